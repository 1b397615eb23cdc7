/*
 * Update listener for the QR dialog: an update click requests a new return QR code with the
 * original request map, and a refresh removes the pending qrCodeRunnable from the view's handler.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;

class FSPGoodsView$25$1$3 implements QrCodeReturnDialog.UpDateQrCodeClicklistener {
    final FSPGoodsView$25$1 this$2;

    FSPGoodsView$25$1$3(final FSPGoodsView$25$1 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public void onUpdateClick() {
        this.this$2.this$1.view.requestReturnQrCode(this.this$2.this$1.map);
    }

    @Override
    public void onRefresh() {
        this.this$2.this$1.view.handler.removeCallbacks(this.this$2.this$1.view.qrCodeRunnable);
    }
}
