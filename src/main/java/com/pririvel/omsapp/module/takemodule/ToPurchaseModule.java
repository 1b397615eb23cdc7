/*
 * Builds the to-purchase list view from a TakeGoodsActivity, copying the store id, shop name,
 * address and phone into it. It keeps the view so that applyFilter can later pass a selected id to
 * the view's search. The title shows a count set through setCount.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.ToPurchaseView;
import com.jalrator.textile.common.module.Modules;

/**
 * 待采购
 */

public class ToPurchaseModule extends Modules {
    /**
     * Defaults to 0 and is read only when getTitle runs.
     */
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Null until createView runs; applyFilter checks this before searching.
     */
    private ToPurchaseView toPurchaseView;

    @Override
    protected View createView(Context context) {
        // Requires a TakeGoodsActivity context, else ClassCastException.
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String name = activity.getShopName();
        String address = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        toPurchaseView = new ToPurchaseView(context);
        toPurchaseView.setStoreId(storeId);
        toPurchaseView.setStoreName(name);
        toPurchaseView.setAddress(address);
        toPurchaseView.setShopPhone(shopPhone);
        return toPurchaseView;
    }

    @Override
    public String getTitle() {
        return "待采购(" + count + ")";
    }

    /**
     * If called before createView, the null check turns this into a no-op, so that filter is not
     * applied to the view created later.
     */
    public void applyFilter(String selectId) {
        if (toPurchaseView != null) {
            toPurchaseView.search(selectId);
        }
    }
}
