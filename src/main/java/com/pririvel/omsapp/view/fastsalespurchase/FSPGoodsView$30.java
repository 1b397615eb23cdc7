/*
 * Observer for the refund preview request; it carries the request map so FSPGoodsView$30$1 can
 * route the refund on the UI thread.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class FSPGoodsView$30 implements DataMiner.DataMinerObserver {
    final FSPGoodsView view;
    final ArrayMap map;

    FSPGoodsView$30(final FSPGoodsView view, final ArrayMap map) {
        this.view = view;
        this.map = map;
    }

    @Override
    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
        return false;
    }

    @Override
    public void onDataSuccess(final DataMiner miner) {
        TaskUtil.runOnUiThread(new FSPGoodsView$30$1(this, miner));
    }
}
