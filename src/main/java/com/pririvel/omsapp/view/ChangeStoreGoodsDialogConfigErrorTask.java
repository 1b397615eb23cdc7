/*
 * Runnable that shows a warning dialog carrying the config request's error message, built from the
 * dialog's content-view context because the observer holds no context of its own.
 */
package com.pririvel.omsapp.view;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

class ChangeStoreGoodsDialogConfigErrorTask implements Runnable{
    final ChangeStoreGoodsDialogConfigObserver observer;
    final DataMiner.DataMinerError error;

    ChangeStoreGoodsDialogConfigErrorTask(ChangeStoreGoodsDialogConfigObserver observer, DataMiner.DataMinerError error){
        this.observer = observer;
        this.error = error;
    }

    @Override
    public void run(){
        ZWarnDialog.create(observer.dialog.getContentView().getContext())
                .setDialogTitle("请注意")
                .setContent(error.getMessage())
                .show();
    }
}
