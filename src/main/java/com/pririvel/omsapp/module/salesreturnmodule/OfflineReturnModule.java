/*
 * Builds the offline return list view and fills it with the shop name, address, phone, store id
 * and deduction switch from the hosting SalesReturnListActivity. The module keeps no reference to
 * the view after returning it.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.view.salesreturn.OfflineReturnListParentView;
import com.jalrator.textile.common.module.Module;

/**
 * 线下退货Module
 */

public class OfflineReturnModule extends Module {
    @Override
    protected View createView(Context context) {
        OfflineReturnListParentView offlineReturnListParentView = new OfflineReturnListParentView(context);
        // This cast requires the context to be a SalesReturnListActivity, else ClassCastException.
        SalesReturnListActivity activity = (SalesReturnListActivity) context;
        offlineReturnListParentView.bindData(activity.getShopName(),activity.getStoreAddress(),activity.getShopPhone(),activity.getStoreId(),activity.getDeductionSwitch());
        return offlineReturnListParentView;
    }

    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "线下退货";
    }
}
