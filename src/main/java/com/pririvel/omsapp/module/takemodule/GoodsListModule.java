/*
 * Builds the waiting-for-pickup goods list view from a TakeGoodsActivity. It copies ten values
 * from the activity into the view: the store id, name, address and phone, four string flags, the
 * pay-time check value and the take value. setCount feeds the number shown in the title.
 * setFromPage, from TakeGoodsActivity.FromTypeInterface, forwards a page value to the view's from
 * type.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.GoodsListView;
import com.jalrator.textile.common.module.Modules;

/**
 * @Description 待拿货
 */

public class GoodsListModule extends Modules implements TakeGoodsActivity.FromTypeInterface {
    /**
     * Defaults to 0 and only affects the string built by getTitle.
     */
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Assigned in createView; setFromPage dereferences it, so setFromPage must not run before
     * createView.
     */
    private GoodsListView goodsListView;

    @Override
    protected View createView(Context context) {
        // The context must be a TakeGoodsActivity or this cast throws ClassCastException.
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String name = activity.getShopName();
        String address = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        String printFlag = activity.getPrintFlag();
        String jdFlag = activity.getJdFlag();
        String isWph = activity.getIsWph();
        String isJit = activity.getIsJit();
        int checkPayTime = activity.getCheckPayTime();
        int isTake = activity.getIsTake();
        goodsListView = new GoodsListView(context);
        goodsListView.setStoreId(storeId);
        goodsListView.setName(name);
        goodsListView.setAddress(address);
        goodsListView.setShopPhone(shopPhone);
        goodsListView.setPrintFlag(printFlag);
        goodsListView.setJdFlag(jdFlag);
        goodsListView.setIsWph(isWph);
        goodsListView.setIsJit(isJit);
        goodsListView.setCheckPayTime(checkPayTime);
        goodsListView.setIsTake(isTake);
        return goodsListView;
    }

    @Override
    public String getTitle() {
        // For example, setCount(12) makes this return 待拿货(12).
        return "待拿货(" + count + ")";
    }

    @Override
    public void setFromPage(int page) {
        goodsListView.setFromType(page);
    }
}
