/*
 * Builds the allocated-goods list view from a TakeGoodsActivity by copying the store id, shop
 * name, address and phone into it. The tab title includes a count supplied from outside through
 * setCount.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.GargoListView;
import com.jalrator.textile.common.module.Modules;

/**
 * @Description 已配货
 */

public class CargoListModule extends Modules {
    /**
     * Defaults to 0 and is read only when getTitle runs, so setCount changes the title but not the
     * view.
     */
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    private GargoListView cargoListView;

    @Override
    protected View createView(Context context) {
        // Requires the context to be a TakeGoodsActivity, else ClassCastException.
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String name = activity.getShopName();
        String address = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        cargoListView = new GargoListView(context);
        cargoListView.setStoreId(storeId);
        cargoListView.setName(name);
        cargoListView.setAddress(address);
        cargoListView.setShopPhone(shopPhone);
        return cargoListView;
    }

    @Override
    public String getTitle() {
        // For example, after setCount(5) this returns 已配货(5).
        return "已配货(" + count + ")";
    }
}
