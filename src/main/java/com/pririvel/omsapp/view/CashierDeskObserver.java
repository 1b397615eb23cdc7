/*
 * Receives the result of a cashier-desk amount request and posts CashierDeskRunnable to the UI
 * thread. It carries the view, the updateOnly flag and the request params, so the runnable can
 * choose between refreshing the amount and opening the desk.
 */
package com.pririvel.omsapp.view;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class CashierDeskObserver implements DataMiner.DataMinerObserver {
    final TakeGoodsListView view;
    final boolean updateOnly;
    final ArrayMap params;

    CashierDeskObserver(TakeGoodsListView view, boolean updateOnly, ArrayMap params) {
        this.view = view;
        this.updateOnly = updateOnly;
        this.params = params;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new CashierDeskRunnable(this, dataMiner));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        // No error handling here; false is returned to the data framework.
        return false;
    }
}
