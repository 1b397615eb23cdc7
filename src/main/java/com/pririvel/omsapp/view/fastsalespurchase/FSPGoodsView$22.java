/*
 * Observer for the cashier amount request; it holds the view, the flag and the request map for
 * FSPGoodsView$22$2.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class FSPGoodsView$22 implements DataMiner.DataMinerObserver {
    final FSPGoodsView view;
    final boolean flag;
    final ArrayMap map;

    FSPGoodsView$22(final FSPGoodsView view, final boolean flag, final ArrayMap map) {
        this.view = view;
        this.flag = flag;
        this.map = map;
    }

    @Override
    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new FSPGoodsView$22$1(this, error));
        return true;
    }

    @Override
    public void onDataSuccess(final DataMiner miner) {
        TaskUtil.runOnUiThread(new FSPGoodsView$22$2(this, miner));
    }
}
