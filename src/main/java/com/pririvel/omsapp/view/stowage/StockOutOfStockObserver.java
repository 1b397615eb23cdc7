/*
 * Receives the result of an out-of-stock request that covers the group codes in codes. A failure
 * is only logged, with params as JSON. A success posts a StockOutOfStockSuccessRunnable to the UI
 * thread, which deletes each listed group code from the view and updates the summary.
 */
package com.pririvel.omsapp.view.stowage;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.tools.Utils;

import java.util.List;

class StockOutOfStockObserver implements DataMiner.DataMinerObserver {
    final PutInView view;
    final ArrayMap params;
    /**
     * A raw List whose entries are cast to String when read, so it must hold only strings.
     */
    final List codes;

    StockOutOfStockObserver(PutInView view, ArrayMap params, List codes) {
        this.view = view;
        this.params = params;
        this.codes = codes;
    }

    @Override
    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
        Logger.logDebug("PutInView", Utils.getIdentityHash(view) + " 缺货 OOS " + " error" + ZJson.toJson(params));
        return false;
    }

    @Override
    public void onDataSuccess(final DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new StockOutOfStockSuccessRunnable(this));
    }
}
