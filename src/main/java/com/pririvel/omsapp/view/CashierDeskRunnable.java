/*
 * Runs on the UI thread after a cashier-desk request succeeds and routes the returned amount model
 * either to an amount update or to opening the cashier desk.
 */
package com.pririvel.omsapp.view;

import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.jalrator.android.framework.data.DataMiner;

class CashierDeskRunnable implements Runnable {
    final CashierDeskObserver parent;
    final DataMiner miner;

    CashierDeskRunnable(CashierDeskObserver parent, DataMiner miner) {
        this.parent = parent;
        this.miner = miner;
    }

    @Override
    public void run() {
        // The response is cast to FSPMiners.StockUpValidateEntity, so the request behind this
        // miner must return that type.
        FSPMiners.StockUpValidateEntity entity = (FSPMiners.StockUpValidateEntity) miner.getResponse();
        CashierDeskAmountModel model = entity.getData();
        // A response without data leaves the screen unchanged.
        if (model == null) return;

        // With updateOnly true only the shown amount changes; otherwise the desk opens with the
        // params captured when the request was made.
        if (parent.updateOnly) {
            TakeGoodsListView.callUpdateCashierAmount(parent.view, model);
        } else {
            parent.view.showCashierDesk(model, parent.params);
        }
    }
}
