/*
 * Receives the result of the append-seller-remark request. On success it hands the follow-up to
 * the UI thread through AppendRemarkSuccessRunnable. On error it changes nothing and returns
 * false.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class AppendRemarkObserver implements DataMiner.DataMinerObserver {
    final AbnormalRemarkSureListener sureListener;

    AppendRemarkObserver(AbnormalRemarkSureListener sureListener) {
        this.sureListener = sureListener;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new AppendRemarkSuccessRunnable(this));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }
}
