/*
 * Builds the sold-goods list view and copies eight values from the hosting TakeGoodsActivity into
 * it: the store id, name, address, phone and four string flags. Unlike GoodsListModule, it passes
 * neither the pay-time check nor the take value. setFromPage forwards a page value to the view,
 * and setCount feeds the title.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.SoldListView;
import com.jalrator.textile.common.module.Modules;

public class SoldModule extends Modules implements TakeGoodsActivity.FromTypeInterface {
    /**
     * Defaults to 0 and is read only when getTitle builds the title.
     */
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Assigned in createView and dereferenced by setFromPage, so setFromPage must only be called
     * after the view exists.
     */
    private SoldListView soldListView;

    @Override
    protected View createView(Context context) {
        soldListView = new SoldListView(context);
        // The view is created before this cast, but a context that is not a TakeGoodsActivity
        // still makes the cast throw ClassCastException.
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String name = activity.getShopName();
        String address = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        String printFlag = activity.getPrintFlag();
        String jdFlag = activity.getJdFlag();
        String isWph = activity.getIsWph();
        String isJit = activity.getIsJit();
        soldListView.setStoreId(storeId);
        soldListView.setName(name);
        soldListView.setAddress(address);
        soldListView.setShopPhone(shopPhone);
        soldListView.setPrintFlag(printFlag);
        soldListView.setJdFlag(jdFlag);
        soldListView.setIsWph(isWph);
        soldListView.setIsJit(isJit);
        return soldListView;
    }

    @Override
    public String getTitle() {
        // For example, setCount(2) gives 拿货异常 (2), with a space before the parenthesis.
        return "拿货异常 (" + count + ")";
    }

    @Override
    public void setFromPage(int page) {
        soldListView.setFromType(page);
    }
}
