/*
 * Opens an edit dialog filled with the order's current seller remark and hands the confirmed text
 * to AbnormalRemarkSureListener, which sends it to the server.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.OrderListModel;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class AbnormalRemarkClickListener implements View.OnClickListener {
    /**
     * Its searchAdapter.putInView gives the Context for the dialog and for later toasts.
     * AppendRemarkSuccessRunnable redraws this adapter after a successful save.
     */
    final OrderListAdapter orderAdapter;

    final OrderListModel model;

    AbnormalRemarkClickListener(OrderListAdapter orderAdapter, OrderListModel model) {
        this.orderAdapter = orderAdapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        ZDiscountEditDialog.create(orderAdapter.searchAdapter.putInView.getContext(), 20)
                .setTitle("异常备注")
                .setInputText(model.getJstSellerRemark())
                .setHint2("请输入原因")
                .setSureListener(new AbnormalRemarkSureListener(this))
                .show();
    }

}
