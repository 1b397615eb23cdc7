/*
 * Cancel-button listener with the same steps as FSPGoodsView$25$1$1, so tapping the button and
 * cancelling the dialog end the QR payment in the same way.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;

import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;

class FSPGoodsView$25$1$2 implements View.OnClickListener {
    final FSPGoodsView$25$1 this$2;
    final FmcgreturnQrCodeModel model;

    FSPGoodsView$25$1$2(final FSPGoodsView$25$1 this$2, final FmcgreturnQrCodeModel model) {
        this.this$2 = this$2;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        this.this$2.this$1.view.handler.removeCallbacks(this.this$2.this$1.view.qrCodeRunnable);
        this.this$2.this$1.view.refresh();
        // When the button text is “确定”, the dialog is only dismissed; any other text sends the
        // model's QR code id to cancelQrCode instead.
        if (FSPGoodsView.getQrCodeDialog(this.this$2.this$1.view).getButtonText().equals("确定")) {
            if (FSPGoodsView.getQrCodeDialog(this.this$2.this$1.view) != null) {
                FSPGoodsView.getQrCodeDialog(this.this$2.this$1.view).dismiss();
            }
        } else {
            this.this$2.this$1.view.cancelQrCode(this.model.getQrCodeId());
        }
    }
}
