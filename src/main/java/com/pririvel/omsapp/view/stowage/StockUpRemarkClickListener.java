/*
 * Runs when the user chooses to continue stocking up from the related-goods alert. It opens an
 * edit dialog for a remark, and the dialog's confirm button runs StockUpRemarkSureListener with
 * this listener.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;

class StockUpRemarkClickListener implements android.view.View.OnClickListener {
    final StockUpValidateSuccessRunnable owner;
    /**
     * Not read here; StockUpRemarkSureListener can reach it through this listener.
     */
    final PostStoreValidateModel model;

    StockUpRemarkClickListener(StockUpValidateSuccessRunnable owner, PostStoreValidateModel model) {
        this.owner=owner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        ZDiscountEditDialog.create(owner.owner.view.getContext(), 30)
                .setTitle("备注备货")
                .setCancelText("取消备货")
                .setSureText("备注备货")
                .setHint2("请输入备注内容")
                .setSureListener(new StockUpRemarkSureListener(this))
                .show();
    }
}
