/*
 * Runnable that reads the user config and chooses the next step of the change. It submits straight
 * away when balance freeze is 0, and otherwise lets the dialog show the amount tip first.
 */
package com.pririvel.omsapp.view;

import com.pririvel.omsapp.model.UserCfgConfigModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.jalrator.android.framework.data.DataMiner;

class ChangeStoreGoodsDialogConfigSuccessTask implements Runnable{
    final ChangeStoreGoodsDialogConfigObserver observer;
    final DataMiner miner;

    ChangeStoreGoodsDialogConfigSuccessTask(ChangeStoreGoodsDialogConfigObserver observer, DataMiner miner){
        this.observer = observer;
        this.miner = miner;
    }

    @Override
    public void run(){
        UserCfgConfigModel config = ((StowageMiners.UserCfgConfigEntity)miner.getResponse()).getData();
        // A null config matches neither branch, so the change is silently dropped.
        if(config != null){
            if(config.getBalanceFreeze() == 0){
                ChangeStoreGoodsDialog.submitAmountChangeFor(observer.dialog, observer.model);
            }else{
                ChangeStoreGoodsDialog.showAmountTipFor(observer.dialog, observer.model);
            }
        }
    }
}
