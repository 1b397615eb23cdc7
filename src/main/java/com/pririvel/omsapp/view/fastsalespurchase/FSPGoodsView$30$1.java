/*
 * Decides how a refund proceeds from the preview. A positive refund amount leads either to a
 * refund mode choice or to a QR refund; anything else goes straight to submitRefund with the
 * request map.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import com.pririvel.omsapp.model.FspPreviewRefundModel;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;

import java.math.BigDecimal;

class FSPGoodsView$30$1 implements Runnable {
    final FSPGoodsView$30 this$1;
    final DataMiner miner;

    FSPGoodsView$30$1(final FSPGoodsView$30 this$1, final DataMiner miner) {
        this.this$1 = this$1;
        this.miner = miner;
    }

    @Override
    public void run() {
        final FspPreviewRefundModel data = ((FSPReturnGoodsMiners.FspPreviewRefundEntity) this.miner.getResponse()).getData();
        // compareTo ignores scale, so 0 and 0.00 both count as zero. For example, 12.50 with
        // isShowMode true opens the mode dialog, 12.50 with isShowMode false shows the QR refund
        // prompt, and null or 0.00 submits directly.
        if (data.getRefundAmount() != null && data.getRefundAmount().compareTo(new BigDecimal("0.00")) > 0) {
            if (data.isShowMode()) {
                FSPGoodsView.showRefundModeDialog(this.this$1.view, data.getRefundAmount(), this.this$1.map);
            } else {
                this.this$1.view.showQrCodeRefundDialog(this.this$1.map, "剩余可退金额不足，请使用二维码退款");
            }
        } else {
            FSPGoodsView.submitRefund(this.this$1.view, this.this$1.map);
        }
    }
}
