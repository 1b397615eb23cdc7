/*
 * Receives the result of an off-shelf request for the row at position. A failure is only logged,
 * with params as JSON. A success posts a StockDownSuccessRunnable to the UI thread, which removes
 * that row by the stored index, updates the summary and adapter, and shows a toast.
 */
package com.pririvel.omsapp.view.stowage;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.tools.Utils;

class StockDownObserver implements DataMiner.DataMinerObserver {
    final PutInView view;
    final ArrayMap params;
    final int position;

    StockDownObserver(PutInView view, ArrayMap params, int position) {
        this.view = view;
        this.params = params;
        this.position = position;
    }

    @Override
    public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
        Logger.logDebug("PutInView", Utils.getIdentityHash(view) + " 下架 xiajia " + " error" + ZJson.toJson(params));
        return false;
    }

    @Override
    public void onDataSuccess(final DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new StockDownSuccessRunnable(this));

    }
}
