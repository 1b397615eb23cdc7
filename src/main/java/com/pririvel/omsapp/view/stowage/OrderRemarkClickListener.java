/*
 * Opens an edit dialog filled with the order's current remark. Confirming passes the text to
 * OrderRemarkSureListener, whose success path writes it back into the model and into remarkView.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;
import android.widget.TextView;

import com.pririvel.omsapp.model.OrderListModel;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class OrderRemarkClickListener implements View.OnClickListener {
    final OrderListAdapter orderAdapter;

    final OrderListModel model;

    /**
     * The row's remark text view, set directly by RemarkUpdateSuccessRunnable once the server
     * accepts the new remark.
     */
    final TextView remarkView;

    OrderRemarkClickListener(OrderListAdapter orderAdapter, OrderListModel model, TextView remarkView) {
        this.orderAdapter = orderAdapter;
        this.model = model;
        this.remarkView = remarkView;
    }

    @Override
    public void onClick(View v) {
        //创建输入备注的对话框
        ZDiscountEditDialog.create(orderAdapter.searchAdapter.putInView.getContext(), 100)
                .setTitle("订单备注")
                .setTitle("订单备注")
                .setInputText(model.getOrderRemark())
                .setHint2("请输入原因")
                .setSureListener(new OrderRemarkSureListener(this))
                .show();
    }

}
