/*
 * Toggles the checked state of one order row and keeps the row's unique codes and the screen's
 * totals in step with it.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;

class CheckClickListener implements View.OnClickListener {
    final TakeGoodsListView.BillItemHolder.ItemOnClickListener.OrderGoodsListAdpter.ItemClickListener parent;
    final OrderListModel model;

    CheckClickListener(TakeGoodsListView.BillItemHolder.ItemOnClickListener.OrderGoodsListAdpter.ItemClickListener parent,
                       OrderListModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, because every step below reads the new value.
        model.setOrderCheck(!model.isOrderCheck());
        if (model.getUniqueCodeList() != null) {
            // Each unique code's selection is set to the order's new state, so checking an order
            // selects all its codes and unchecking clears them.
            for (int i = 0; i < model.getUniqueCodeList().size(); i++) {
                model.getUniqueCodeList().get(i).setSelectCode(model.isOrderCheck());
            }
        }
        // Order matters: the goods state is updated before the selected goods are collected for
        // the all-goods check, and the total sum is refreshed after both.
        TakeGoodsListView.callUpdateGoodCheckState(parent.parent.view, parent.goods);
        TakeGoodsListView.callUpdateAllGoodCheck(parent.parent.view,
                TakeGoodsListView.getSelectedGoods(parent.parent.view));
        TakeGoodsListView.callRefreshTotalSum(parent.parent.view);
        parent.notifyDataSetChanged();
    }
}
