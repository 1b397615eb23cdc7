/*
 * Receives the result of the stock-up validation for the given items and index. Errors go to
 * StockUpValidateErrorRunnable and success to StockUpValidateSuccessRunnable, both on the UI
 * thread. onDataError returns true here, unlike the delete, stock-down, out-of-stock and stock-up
 * result observers, which return false.
 */
package com.pririvel.omsapp.view.stowage;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.List;

class StockUpValidateObserver implements DataMiner.DataMinerObserver {

    final List items;
    final ArrayMap params;
    final int index;
    final PutInView view;

    StockUpValidateObserver(PutInView view, ArrayMap params, List items, int index) {
        this.view = view;
        this.params = params;
        this.items = items;
        this.index = index;
    }

    @Override
    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new StockUpValidateErrorRunnable(this, error));
        return true;
    }

    @Override
    public void onDataSuccess(final DataMiner dataMiner) {

        TaskUtil.runOnUiThread(new StockUpValidateSuccessRunnable(this, dataMiner));
    }

}
