/*
 * Wires the list view of FSPExchangeGoodsActivity. The constructor finds the required view in
 * source and assigns it to the target's field. unbind clears both that field and the target
 * reference, so a second unbind throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class FSPExchangeGoodsActivity_ViewBinding implements Unbinder {
    private FSPExchangeGoodsActivity target;

    public FSPExchangeGoodsActivity_ViewBinding(FSPExchangeGoodsActivity target, View source) {
        this.target = target;

        target.rcvGoodsList = Utils.findRequiredViewAsType(source, R.id.rcv_goods_list, "field 'rcvGoodsList'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        FSPExchangeGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvGoodsList = null;
    }
}
