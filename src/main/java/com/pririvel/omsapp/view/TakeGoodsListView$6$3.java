/*
 * Toggles a goods item's check flag and pushes the new value down to every order and every unique
 * code under it. It then recomputes the view's all-goods check and total and redraws the list.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.pririvel.omsapp.model.GoodsListModel;

class TakeGoodsListView$6$3 implements View.OnClickListener {
    final TakeGoodsListView$6 parent;
    final GoodsListModel goods;

    TakeGoodsListView$6$3(final TakeGoodsListView$6 parent, final GoodsListModel goods) {
        this.parent = parent;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        this.goods.setGoodCheck(!this.goods.isGoodCheck());
        // Null order or code lists are skipped. Each code copies the flag of the order that was
        // just set, so all levels end equal: checking a goods with two orders of three codes each
        // sets both orders and all six codes to true.
        if (this.goods.getOrderModels() != null) {
            for (int i = 0; i < this.goods.getOrderModels().size(); i++) {
                this.goods.getOrderModels().get(i)
                        .setOrderCheck(this.goods.isGoodCheck());
                if (this.goods.getOrderModels().get(i)
                        .getUniqueCodeList() != null) {
                    for (int j = 0; j < this.goods.getOrderModels()
                            .get(i).getUniqueCodeList().size(); j++) {
                        this.goods.getOrderModels().get(i)
                                .getUniqueCodeList().get(j)
                                .setSelectCode(this.goods
                                        .getOrderModels().get(i)
                                        .isOrderCheck());
                    }
                }
            }
        }
        // These run after the flags change so that the all-goods check and the total read the new
        // selection.
        TakeGoodsListView.callUpdateAllGoodCheck(this.parent.this$0,
                TakeGoodsListView
                        .getSelectedGoods(this.parent.this$0));
        TakeGoodsListView.callRefreshTotalSum(this.parent.this$0);
        this.parent.notifyDataSetChanged();
    }
}
