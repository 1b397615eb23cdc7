/*
 * Receives the result of the order-remark update and keeps the submitted text so the UI-thread
 * success step can apply it. On error it returns false and changes nothing.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class RemarkUpdateObserver implements DataMiner.DataMinerObserver {
    final OrderRemarkSureListener sureListener;

    final String remark;

    RemarkUpdateObserver(OrderRemarkSureListener sureListener, String remark) {
        this.sureListener = sureListener;
        this.remark = remark;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new RemarkUpdateSuccessRunnable(this));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        return false;
    }
}
