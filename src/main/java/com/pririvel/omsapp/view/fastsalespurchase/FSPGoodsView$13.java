/*
 * Observer for a stock-up check request; it keeps the view, the flag and the request map so the
 * success path can reach them later.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class FSPGoodsView$13 implements DataMiner.DataMinerObserver {
    final FSPGoodsView view;
    final boolean flag;
    final ArrayMap map;

    FSPGoodsView$13(final FSPGoodsView view, final boolean flag, final ArrayMap map) {
        this.view = view;
        this.flag = flag;
        this.map = map;
    }

    @Override
    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
        // Errors get no local handling beyond returning false.
        return false;
    }

    @Override
    public void onDataSuccess(final DataMiner miner) {
        // Success work is wrapped in FSPGoodsView$13$1, which reads these fields, and queued
        // through TaskUtil.runOnUiThread.
        TaskUtil.runOnUiThread(new FSPGoodsView$13$1(this, miner));
    }
}
