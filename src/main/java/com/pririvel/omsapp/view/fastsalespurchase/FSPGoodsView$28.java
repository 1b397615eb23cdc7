/*
 * Observer for the return reason request; it keeps the list and reasons it was built with so
 * FSPGoodsView$28$1 can pass them to showReturnReasonDialog.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.List;

class FSPGoodsView$28 implements DataMiner.DataMinerObserver {
    final FSPGoodsView view;
    final List list;
    final ArrayList reasons;

    FSPGoodsView$28(final FSPGoodsView view, final List list, final ArrayList reasons) {
        this.view = view;
        this.list = list;
        this.reasons = reasons;
    }

    @Override
    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
        return false;
    }

    @Override
    public void onDataSuccess(final DataMiner miner) {
        // Success is handled through TaskUtil.runOnUiThread, while errors only return false.
        TaskUtil.runOnUiThread(new FSPGoodsView$28$1(this, miner));
    }
}
