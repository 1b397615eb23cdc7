/*
 * Builds the purchase-anomaly list view from a TakeGoodsActivity by copying the store id, shop
 * name, address and phone into it. The tab title carries a count set through setCount.
 */
package com.pririvel.omsapp.module.takemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.view.takeview.PurchaseAnomalyView;
import com.jalrator.textile.common.module.Modules;

/**
 * @Description 采购异常
 */

public class PurchaseAnomalyModule extends Modules {
    /**
     * Defaults to 0 and is only read by getTitle, so changing it does not touch the view.
     */
    public int count;

    public void setCount(int count) {
        this.count = count;
    }

    private PurchaseAnomalyView anomalyView;

    @Override
    protected View createView(Context context) {
        // Requires a TakeGoodsActivity context; any other context makes this cast throw
        // ClassCastException.
        TakeGoodsActivity activity = (TakeGoodsActivity) context;
        String storeId = activity.getStoreId();
        String name = activity.getShopName();
        String address = activity.getStoreAddress();
        String shopPhone = activity.getShopPhone();
        anomalyView = new PurchaseAnomalyView(context);
        anomalyView.setStoreId(storeId);
        anomalyView.setStoreName(name);
        anomalyView.setAddress(address);
        anomalyView.setShopPhone(shopPhone);
        return anomalyView;
    }

    @Override
    public String getTitle() {
        // For example, setCount(3) yields 采购异常(3).
        return "采购异常(" + count + ")";
    }
}
