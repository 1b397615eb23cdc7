/*
 * Receives the result of an unpack submit and moves both outcomes to the UI thread. Errors go to
 * SubmitUnpackErrorTask, and successes go to SubmitUnpackTask with the response.
 */
package com.pririvel.omsapp.view.aftersalescan;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

class SubmitUnpackObserver implements DataMiner.DataMinerObserver {
    final FSPAfterSaleScanPutInView view;
    /**
     * Untyped lists. SubmitUnpackTask casts the unpackList elements to unpack models and appends
     * maps to resultList in place, so the caller's list sees those entries.
     */
    final ArrayList unpackList;
    final ArrayList resultList;

    SubmitUnpackObserver(FSPAfterSaleScanPutInView view, ArrayList unpackList, ArrayList resultList) {
        this.view = view;
        this.unpackList = unpackList;
        this.resultList = resultList;
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new SubmitUnpackErrorTask(this));
        return false;
    }

    @Override
    public void onDataSuccess(final DataMiner miner) {
        TaskUtil.runOnUiThread(new SubmitUnpackTask(this, miner));
    }
}
