/*
 * Submits a stock action for one goods item through TakeGoodsListView.callSubmitStockAction,
 * always passing the constant 2 from this button.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.pririvel.omsapp.model.GoodsListModel;

class TakeGoodsListView$6$5 implements View.OnClickListener {
    final TakeGoodsListView$6 parent;
    final GoodsListModel goods;

    TakeGoodsListView$6$5(final TakeGoodsListView$6 parent, final GoodsListModel goods) {
        this.parent = parent;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        TakeGoodsListView.callSubmitStockAction(this.parent.this$0, this.goods, 2);
    }
}
