/*
 * Receives the result of the stock-up request and posts both outcomes to the UI thread. Errors go
 * to StockUpResultFailureRunnable with the error. Success goes to StockUpResultSuccessRunnable
 * with the miner, whose response it reads. The params, speech text and group codes are kept for
 * those runnables.
 */
package com.pririvel.omsapp.view.stowage;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.List;

class StockUpResultObserver implements DataMiner.DataMinerObserver {
    final PutInView view;
    final ArrayMap params ;
    final String speechText ;
    final List codes;

    StockUpResultObserver(PutInView view, ArrayMap params, String speechText, List codes) {
        this.view = view;
        this.params = params;
        this.speechText = speechText;
        this.codes = codes;
    }

    @Override
    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new StockUpResultFailureRunnable(this, error));
        return false;
    }

    @Override
    public void onDataSuccess(final DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new StockUpResultSuccessRunnable(this, dataMiner));
    }
}
