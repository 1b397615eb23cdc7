/*
 * Handles the sure button of the stock-up remark dialog. An empty remark is refused with a toast;
 * otherwise the remark goes into the request params and the payment dialog opens.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class RemarkSureListener implements ZDiscountEditDialog.OnSureClickListener {
    final RemarkDialogClickListener parent;

    RemarkSureListener(RemarkDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSure(View view, String value) {
        if (StringUtil.isEmpty(value)) {
            // The dialog stays open for another try, and no payment dialog is shown.
            ToastUtil.showToastAsync(parent.parent.parent.view.getContext(), "备注内容不能为空");
        } else {
            // The note is added to the shared params map before it is passed on, so the payment
            // step sees it under "note".
            parent.parent.parent.params.put("note", value);
            TakeGoodsListView.callShowPaymentDialog(parent.parent.parent.view, parent.model, parent.parent.parent.params, parent.parent.parent.payType);
        }
    }
}
