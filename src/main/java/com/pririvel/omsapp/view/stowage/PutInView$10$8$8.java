/*
 * Click handler for an order row's seller-remark button. When the order's seller remark is
 * non-null and non-empty, it opens a single-button alert with the seller-remark title and that
 * remark. Otherwise the click does nothing.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

class PutInView$10$8$8 implements View.OnClickListener {
    final PutInView$10$8 orderAdapter;
    final OrderListModel orderListModel;
    final SimpleViewHolder holder;

    PutInView$10$8$8(PutInView$10$8 adapter, OrderListModel model, SimpleViewHolder holder) {
        this.orderAdapter = adapter;
        this.orderListModel = model;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.orderListModel.getSellerRemark() != null && !this.orderListModel.getSellerRemark().equals("")) {
            // As with the buyer remark, the row's itemView supplies the Context, and the single
            // negative button only closes the dialog.
            ZAlertDialog.create(this.holder.itemView.getContext()).title("卖家备注").message(this.orderListModel.getSellerRemark()).negativeText("关闭").singleButton().showDialog();
        }

    }
}
