/*
 * Hosts a FSPTakeGoodsExcView for one order. createView binds the order id, mode and status from
 * the constructor to the view, and the title carries a count set from outside.
 */
package com.pririvel.omsapp.module.fsptakemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.fastsalespurchase.FSPTakeGoodsExcView;
import com.jalrator.textile.common.module.Modules;

public class FSPTakeGoodsExcModule extends Modules {
    private FSPTakeGoodsExcView goodsView;
    private long orderId;
    private int mode;
    public int count;
    private int status;

    /**
     * Leaves orderId, mode and status at 0, which bindSupplier still receives.
     */
    public FSPTakeGoodsExcModule() {
    }


    @Override
    protected View createView(Context context) {
        goodsView = new FSPTakeGoodsExcView(context);
        goodsView.bindSupplier(orderId, mode,status);
        return goodsView;
    }

    @Override
    public String getTitle() {
        // With count 3 the title is "采购异常(3)".
        return "采购异常" + "(" + count + ")";
    }

    public void setCount(int count) {
        this.count=count;
    }

    public FSPTakeGoodsExcModule(long orderId, int mode, int status) {
        this.orderId = orderId;
        this.mode = mode;
        this.status = status;

    }


}
