/*
 * Opens an edit dialog for one order row's exception remark, pre-filled with the current seller
 * remark. SellerRemarkSureListener then appends the text on the server.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class SellerRemarkClickListener implements View.OnClickListener {
    final TakeGoodsListView.BillItemHolder.ItemOnClickListener.OrderGoodsListAdpter.ItemClickListener parent;
    final OrderListModel model;

    SellerRemarkClickListener(TakeGoodsListView.BillItemHolder.ItemOnClickListener.OrderGoodsListAdpter.ItemClickListener parent,
                              OrderListModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Pre-filling from getJstSellerRemark lets the user see the existing remark; the sure
        // listener keeps this listener to reach the model and the view.
        ZDiscountEditDialog.create(parent.parent.view.getContext(), 20).setTitle("异常备注")
                .setInputText(model.getJstSellerRemark())
                .setHint2("请输入原因")
                .setSureListener(new SellerRemarkSureListener(this))
                .show();
    }
}
