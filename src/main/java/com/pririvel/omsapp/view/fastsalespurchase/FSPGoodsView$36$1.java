/*
 * Finishes a refund submission. If the response lists unique codes, the refund falls back to the
 * QR refund dialog with the same map; otherwise a success toast “操作成功” appears and the view
 * refreshes.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import com.pririvel.omsapp.model.FspRefundModel;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.ToastUtil;

class FSPGoodsView$36$1 implements Runnable {
    final FSPGoodsView$36 this$1;
    final DataMiner miner;

    FSPGoodsView$36$1(final FSPGoodsView$36 this$1, final DataMiner miner) {
        this.this$1 = this$1;
        this.miner = miner;
    }

    @Override
    public void run() {
        final FspRefundModel data = (FspRefundModel) ((FSPReturnGoodsMiners.FspRefundEntity) this.miner.getResponse()).getData();
        // A non-empty unique code list is the only case that keeps the refund flow going instead
        // of ending it.
        if (ListUtil.isNotEmptyList(data.getUniqueCodes())) {
            this.this$1.view.showQrCodeRefundDialog(this.this$1.map, "请使用二维码退款");
        } else {
            ToastUtil.showToast(this.this$1.view.getContext(), "操作成功");
            this.this$1.view.refresh();
        }
    }
}
