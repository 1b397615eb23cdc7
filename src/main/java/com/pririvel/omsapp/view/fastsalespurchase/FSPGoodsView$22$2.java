/*
 * Chooses the next cashier step from the checked amount model. With flag set, handleCashierAmount
 * takes it; otherwise take-or-return comes first, then deduction, then plain payment.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.jalrator.android.framework.data.DataMiner;

class FSPGoodsView$22$2 implements Runnable {
    final FSPGoodsView$22 this$1;
    final DataMiner miner;

    FSPGoodsView$22$2(final FSPGoodsView$22 this$1, final DataMiner miner) {
        this.this$1 = this$1;
        this.miner = miner;
    }

    @Override
    public void run() {
        final CashierDeskAmountModel data = ((FSPMiners.StockUpValidateEntity) this.miner.getResponse()).getData();
        if (data == null) {
            return;
        }
        if (this.this$1.flag) {
            FSPGoodsView.handleCashierAmount(this.this$1.view, data);
        } else if (data.getIsDeductionOpen() == 1) {
            if (data.isTakeOrReturn()) {
                this.this$1.view.showTakeOrReturnDialog(data, this.this$1.map);
            } else {
                FSPGoodsView.showDeductionDialog(this.this$1.view, data, this.this$1.map);
            }
        } else if (data.isTakeOrReturn()) {
            this.this$1.view.showTakeOrReturnDialog(data, this.this$1.map);
        } else {
            FSPGoodsView.showPayDialog(this.this$1.view, data, this.this$1.map);
        }
    }
}
