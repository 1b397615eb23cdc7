/*
 * Hosts a FSPGoodsView for one order. The order id, mode and status given to the constructor are
 * passed into the view when it is created. The title shows a count that callers set from outside.
 * Purchased-total reads and zero-amount writes pass through to the view once it exists.
 */
package com.pririvel.omsapp.module.fsptakemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.fastsalespurchase.FSPGoodsView;
import com.jalrator.textile.common.module.Modules;

import java.math.BigDecimal;

public class FSPGoodsListModule extends Modules {
    private FSPGoodsView goodsView;
    private long orderId;
    private int mode;
    /**
     * Read only when getTitle builds the label, so a new count shows only once the title is
     * fetched again.
     */
    public int count;
    private int status;

    /**
     * Leaves orderId, mode and status at 0, and those zeros still reach setStoreParams.
     */
    public FSPGoodsListModule() {
    }


    @Override
    protected View createView(Context context) {
        goodsView = new FSPGoodsView(context);
        goodsView.setStoreParams(orderId, mode,status);
        return goodsView;
    }

    @Override
    public String getTitle() {
        return "待采购" + "(" + count + ")";
    }

    public BigDecimal getPurchasedTotalAmount() {
        if (goodsView != null) {
            return goodsView.getPurchasedTotalAmount();
        } else {
            // Before createView this returns zero with scale 2 instead of null.
            return new BigDecimal("0.00");
        }
    }
    public void setCount(int count) {
        this.count=count;
    }

    public void setZeroAmount(BigDecimal longs) {
        // A null amount and a missing view are both ignored, so the value is dropped without
        // notice.
        if(longs!=null) {

            if (goodsView != null) {
                goodsView.setZeroAmount(longs);
            }
        }
    }

    public FSPGoodsListModule(long orderId, int mode,int status) {
        this.orderId = orderId;
        this.mode = mode;
        this.status = status;

    }


}
