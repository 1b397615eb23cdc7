/*
 * Creates the order return detail view, a SimpleDataView over a list of
 * ReturnDetailsModel.RecordsBean, triggers its load and returns it. The context is used only to
 * construct the view.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.model.ReturnDetailsModel;
import com.pririvel.omsapp.view.SalesReturnDetailView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.textile.common.module.Module;

import java.util.ArrayList;

public class SalesreturnDetailModule extends Module{

    @Override
    protected View createView(Context context) {
        SimpleDataView<ArrayList<ReturnDetailsModel.RecordsBean>> returnDetailsModelSimpleDataView = new SalesReturnDetailView(context);
        // loadData runs before the view is returned, so loading starts as soon as the module
        // builds its view.
        returnDetailsModelSimpleDataView.loadData();
        return returnDetailsModelSimpleDataView;
    }

    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "订单退货";
    }
}
