/*
 * Creates the purchase return detail view, starts its load at once and returns it. The context is
 * used only to construct the view.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.model.PurchaseSalesReturnDetailModel;
import com.pririvel.omsapp.view.salesreturn.PurchaseSalesReturnDetailView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.textile.common.module.Module;

import java.util.ArrayList;

public class PurchaseSalesreturnDetailModule extends Module{

    @Override
    protected View createView(Context context) {
        // Held as a SimpleDataView over a list of PurchaseSalesReturnDetailModel.RecordsBean, so
        // only the SimpleDataView API is used here.
        SimpleDataView<ArrayList<PurchaseSalesReturnDetailModel.RecordsBean>> purchaseSalesReturnDetailView=new PurchaseSalesReturnDetailView(context);
        purchaseSalesReturnDetailView.loadData();
        return purchaseSalesReturnDetailView;
    }

    @Override
    public String getTitle() {
        return "采购退货";
    }

    @Override
    public int getSortOrder() {
        return 0;
    }
}
