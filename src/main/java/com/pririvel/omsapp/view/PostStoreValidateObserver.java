/*
 * Receives the result of a store-validate request made before payment. Success is handed to
 * PostStoreValidateRunnable and errors to ErrorDialogRunnable, both on the UI thread, keeping the
 * params and payType needed later for the payment dialog.
 */
package com.pririvel.omsapp.view;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class PostStoreValidateObserver implements DataMiner.DataMinerObserver {
    final TakeGoodsListView view;
    final ArrayMap params;
    final int payType;

    PostStoreValidateObserver(TakeGoodsListView view, ArrayMap params, int payType) {
        this.view = view;
        this.params = params;
        this.payType = payType;
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        TaskUtil.runOnUiThread(new ErrorDialogRunnable(this,error));
        // True is returned here, while the remark observers return false.
        return true;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner) {
        TaskUtil.runOnUiThread(new PostStoreValidateRunnable(this,dataMiner));
    }
}
