/*
 * Builds the order return list view and binds it to the hosting SalesReturnListActivity's shop
 * name, address, phone, store id and deduction switch. These are the same five values that the
 * offline and no-order return modules pass.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.view.salesreturn.SalesReturnListParentView;
import com.jalrator.textile.common.module.Module;

public class SalesReturnModule extends Module{
    @Override
    protected View createView(Context context) {
        SalesReturnListParentView salesReturnListParentView=new SalesReturnListParentView(context);
        // The context must be a SalesReturnListActivity, or this cast throws ClassCastException.
        SalesReturnListActivity activity= (SalesReturnListActivity) context;
        salesReturnListParentView.bindShop(activity.getShopName(),activity.getStoreAddress(),activity.getShopPhone(),activity.getStoreId(),activity.getDeductionSwitch());
        return salesReturnListParentView;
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
