/*
 * Builds a to-purchase list view from a TakeGoodsActivity, copying the store id, shop name,
 * address and phone into it. The title shows a count set through setCount. The title text matches
 * ToPurchaseModule's, but this module offers no filter method.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.ToPurchaseDainaView;
import com.jalrator.textile.common.module.Modules;

public class ToPurchaseDainaModule extends Modules{
    /**
     * Defaults to 0 and only affects the string built by getTitle.
     */
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    private ToPurchaseDainaView toPurchaseDainaView;

    @Override
    protected View createView(Context context) {
        // The context must be a TakeGoodsActivity or this cast throws ClassCastException.
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String name = activity.getShopName();
        String address = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        toPurchaseDainaView = new ToPurchaseDainaView(context);
        toPurchaseDainaView.setStoreId(storeId);
        toPurchaseDainaView.setStoreName(name);
        toPurchaseDainaView.setAddress(address);
        toPurchaseDainaView.setShopPhone(shopPhone);
        return toPurchaseDainaView;
    }

    @Override
    public String getTitle() {
        // For example, setCount(7) yields 待采购(7).
        return "待采购(" + count + ")";
    }
}
