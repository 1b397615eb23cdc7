/*
 * Runs when the user chooses to continue stock-up in the goods-listing dialog. It opens an edit
 * dialog for a stock-up remark and passes the validated model on to RemarkSureListener.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class RemarkDialogClickListener implements View.OnClickListener {
    final PostStoreValidateRunnable parent;
    final PostStoreValidateModel model;

    RemarkDialogClickListener(PostStoreValidateRunnable parent, PostStoreValidateModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The dialog starts empty, so each continuation needs a new remark; its sure listener
        // reads model and the observer's state through this listener.
        ZDiscountEditDialog.create(parent.parent.view.getContext(), 30)
                .setTitle("备注备货")
                .setCancelText("取消备货")
                .setSureText("备注备货")
                .setHint2("请输入备注内容")
                .setSureListener(new RemarkSureListener(this))
                .show();
    }
}
