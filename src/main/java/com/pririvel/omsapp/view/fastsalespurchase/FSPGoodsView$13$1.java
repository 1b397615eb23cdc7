/*
 * Runs after the stock-up check succeeds. It reads the CashierDeskAmountModel from the miner's
 * response and hands it to the owning FSPGoodsView.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.jalrator.android.framework.data.DataMiner;

class FSPGoodsView$13$1 implements Runnable {
    final FSPGoodsView$13 this$1;
    final DataMiner miner;

    FSPGoodsView$13$1(final FSPGoodsView$13 this$1, final DataMiner miner) {
        this.this$1 = this$1;
        this.miner = miner;
    }

    @Override
    public void run() {
        final CashierDeskAmountModel data = ((FSPMiners.StockUpValidateEntity) this.miner.getResponse()).getData();
        // A response without data ends the run, with no dialog and no update.
        if (data == null) {
            return;
        }
        // flag was fixed when the observer was built. When set, the model goes to
        // handleStockUpAmount; otherwise confirmStockUp receives it together with the request map.
        if (this.this$1.flag) {
            FSPGoodsView.handleStockUpAmount(this.this$1.view, data);
        } else {
            this.this$1.view.confirmStockUp(data, this.this$1.map);
        }
    }
}
