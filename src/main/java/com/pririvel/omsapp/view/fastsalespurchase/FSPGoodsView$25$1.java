/*
 * Builds and shows the QR payment dialog once the return QR code request succeeds. It stores the
 * trade number, renders the code as a 200 by 200 bitmap, and attaches FSPGoodsView$25$1$2, $25$1$1
 * and $25$1$3 as the dialog's button, cancel and update listeners. It then posts a delayed
 * qrCodeRunnable, which those listeners remove.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.graphics.Bitmap;

import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;

class FSPGoodsView$25$1 implements Runnable {
    final FSPGoodsView$25 this$1;
    final DataMiner miner;

    FSPGoodsView$25$1(final FSPGoodsView$25 this$1, final DataMiner miner) {
        this.this$1 = this$1;
        this.miner = miner;
    }

    @Override
    public void run() {
        final FmcgreturnQrCodeModel data = ((FSPMiners.FmcgreturnQrCodeEntity) this.miner.getResponse()).getData();
        if (data == null) {
            return;
        }
        FSPGoodsView.setTradeNo(this.this$1.view, data.getTradeNo());
        final Bitmap createQrCode = EncodingUtils.createQrCode(data.getDimensionalCode(), 200, 200, null);
        // The new dialog is stored on the view before it is configured, because every later step
        // and each listener reads it back through getQrCodeDialog.
        FSPGoodsView.setQrCodeDialog(this.this$1.view, QrCodeReturnDialog.create(this.this$1.view.getContext()));
        FSPGoodsView.getQrCodeDialog(this.this$1.view).startCountDown(300000L);
        // With cancelling and auto-dismiss both off, the dialog closes only through the listener
        // logic.
        FSPGoodsView.getQrCodeDialog(this.this$1.view).setCancelable(false);
        FSPGoodsView.getQrCodeDialog(this.this$1.view).setAutoDismiss(false);
        FSPGoodsView.getQrCodeDialog(this.this$1.view).setQrCode(createQrCode).setPrice(String.valueOf(data.getPayAmount())).setMemo("注：请使用支付宝或者微信进行扫码付款").setCancelListener(new FSPGoodsView$25$1$2(this, data)).show().setOnCancelListener(new FSPGoodsView$25$1$1(this, data));
        FSPGoodsView.getQrCodeDialog(this.this$1.view).setUpdateListener(new FSPGoodsView$25$1$3(this));
        this.this$1.view.handler.postDelayed(this.this$1.view.qrCodeRunnable, FSPGoodsView.getDelayMillis(this.this$1.view));
    }
}
