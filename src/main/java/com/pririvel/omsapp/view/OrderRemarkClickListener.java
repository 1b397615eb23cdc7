/*
 * Opens an edit dialog for one order's remark, pre-filled with the current remark.
 * OrderRemarkSureListener then sends the new text to the server.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class OrderRemarkClickListener implements View.OnClickListener {
    final TakeGoodsListView.BillItemHolder.ItemOnClickListener.OrderGoodsListAdpter.ItemClickListener parent;
    final OrderListModel model;

    OrderRemarkClickListener(TakeGoodsListView.BillItemHolder.ItemOnClickListener.OrderGoodsListAdpter.ItemClickListener parent,
                             OrderListModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The dialog starts from model.getOrderRemark(), so the user edits the existing remark
        // rather than typing a new one. The sure listener keeps a reference back to this listener
        // to reach the model and the view.
        ZDiscountEditDialog.create(parent.parent.view.getContext(), 100).setTitle("订单备注")
                .setInputText(model.getOrderRemark())
                .setHint2("请输入原因")
                .setSureListener(new OrderRemarkSureListener(this))
                .show();
    }
}
