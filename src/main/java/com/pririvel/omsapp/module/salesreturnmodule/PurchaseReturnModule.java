/*
 * Builds the purchase return list view for a SalesReturnListActivity and passes it the shop name,
 * address, phone and store id. Unlike the offline, no-order and order return modules, it does not
 * pass the deduction switch.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.view.salesreturn.PurchaseReturnListParentView;
import com.jalrator.textile.common.module.Module;

public class PurchaseReturnModule extends Module{
    @Override
    protected View createView(Context context) {
        PurchaseReturnListParentView purchaseReturnListParentView=new PurchaseReturnListParentView(context);
        // The context must be a SalesReturnListActivity, otherwise this cast throws
        // ClassCastException.
        SalesReturnListActivity activity = (SalesReturnListActivity) context;
         purchaseReturnListParentView.setStoreInfo(activity.getShopName(),activity.getStoreAddress(),activity.getShopPhone(),activity.getStoreId());
        return purchaseReturnListParentView;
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
