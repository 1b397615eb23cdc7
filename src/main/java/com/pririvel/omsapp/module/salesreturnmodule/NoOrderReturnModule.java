/*
 * Builds the no-order return list screen for a SalesReturnListActivity. createView makes the list
 * view, copies the activity's shop name, address, phone, store id and deduction switch into it,
 * and keeps the view. onShow then resets the list each time the module is shown.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.view.salesreturn.NoOrderReturnListParentView;
import com.jalrator.textile.common.module.Module;

/**
 * 无订单退货Module
 */

public class NoOrderReturnModule extends Module {

    /**
     * Assigned only in createView and read by onShow, so it stays null until the view has been
     * built.
     */
    private NoOrderReturnListParentView parentView;

    @Override
    protected View createView(Context context) {
        parentView = new NoOrderReturnListParentView(context);
        // The context must be a SalesReturnListActivity, or this cast throws ClassCastException.
        SalesReturnListActivity activity = (SalesReturnListActivity) context;
        String shopName = activity.getShopName();
        String storeAddress = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        String storeId = activity.getStoreId();
        int deductionSwitch = activity.getDeductionSwitch();
        parentView.setShopInfo(shopName, storeAddress, shopPhone, storeId, deductionSwitch);
        return parentView;
    }

    @Override
    public void onShow() {
        super.onShow();
        // Skips the reset when onShow runs before createView has assigned parentView.
        if (null != parentView) {
            parentView.resetList();
        }
    }

    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "无订单退货";
    }
}
