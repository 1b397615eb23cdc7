/*
 * Receives the result of a seller-remark append and, on success, posts SellerRemarkSaveRunnable to
 * the UI thread.
 */
package com.pririvel.omsapp.view;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class SellerRemarkSaveObserver implements DataMiner.DataMinerObserver {
    final SellerRemarkSureListener parent;

    SellerRemarkSaveObserver(SellerRemarkSureListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new SellerRemarkSaveRunnable(this));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        // Failures are not handled here; false is returned to the data framework.
        return false;
    }
}
