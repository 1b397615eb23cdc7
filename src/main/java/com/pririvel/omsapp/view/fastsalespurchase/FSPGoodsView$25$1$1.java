/*
 * Cancel handler for the QR payment dialog. It stops the view's pending qrCodeRunnable and
 * refreshes the view, then either dismisses the dialog when its button reads “确定” or passes this
 * model's QR code id to cancelQrCode.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.content.DialogInterface;

import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;

class FSPGoodsView$25$1$1 implements DialogInterface.OnCancelListener {
    final FSPGoodsView$25$1 this$2;
    final FmcgreturnQrCodeModel model;

    FSPGoodsView$25$1$1(final FSPGoodsView$25$1 this$2, final FmcgreturnQrCodeModel model) {
        this.this$2 = this$2;
        this.model = model;
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        // The callback is removed first so the delayed qrCodeRunnable posted by FSPGoodsView$25$1
        // does not run after the user has backed out.
        this.this$2.this$1.view.handler.removeCallbacks(this.this$2.this$1.view.qrCodeRunnable);
        this.this$2.this$1.view.refresh();
        if (FSPGoodsView.getQrCodeDialog(this.this$2.this$1.view).getButtonText().equals("确定")) {
            if (FSPGoodsView.getQrCodeDialog(this.this$2.this$1.view) != null) {
                FSPGoodsView.getQrCodeDialog(this.this$2.this$1.view).dismiss();
            }
        } else {
            this.this$2.this$1.view.cancelQrCode(this.model.getQrCodeId());
        }
    }
}
