/*
 * Receives the user-config result for one change and posts follow-up work as runnables. It keeps
 * the dialog and the price preview so ChangeStoreGoodsDialogConfigSuccessTask can carry on the
 * submit flow; errors go to ChangeStoreGoodsDialogConfigErrorTask, which ends the flow.
 */
package com.pririvel.omsapp.view;

import com.pririvel.omsapp.model.ChangeStoreGoodsPreModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class ChangeStoreGoodsDialogConfigObserver implements DataMiner.DataMinerObserver{
    final ChangeStoreGoodsDialog dialog;
    final ChangeStoreGoodsPreModel model;

    ChangeStoreGoodsDialogConfigObserver(ChangeStoreGoodsDialog dialog, ChangeStoreGoodsPreModel model){
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error){
        TaskUtil.runOnUiThread(new ChangeStoreGoodsDialogConfigErrorTask(this, error));
        return false;
    }

    @Override
    public void onDataSuccess(DataMiner dataMiner){
        TaskUtil.runOnUiThread(new ChangeStoreGoodsDialogConfigSuccessTask(this, dataMiner));
    }
}
