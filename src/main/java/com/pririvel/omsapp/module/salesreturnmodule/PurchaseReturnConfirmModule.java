/*
 * Creates a SellerConfirmView with type 1, starts its data load and returns it. It differs from
 * SalesReturnConfirmModule only in that type value and in its title.
 */
package com.pririvel.omsapp.module.salesreturnmodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.SellerConfirmView;
import com.jalrator.textile.common.module.Module;

public class PurchaseReturnConfirmModule extends Module{
    @Override
    protected View createView(Context context) {
        SellerConfirmView sellerConfirmView=new SellerConfirmView(context);
        sellerConfirmView.setType(1);
        sellerConfirmView.loadData();
        return sellerConfirmView;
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
