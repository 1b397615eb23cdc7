/*
 * Handles a failed stock-up request on the UI thread. It clears the view's stockUpInProgress flag
 * and shows a warning dialog with the server's message, or a default text when that message is
 * blank. It then plays the failure sound and logs the params.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

class StockUpResultFailureRunnable implements Runnable {
    private final StockUpResultObserver owner;
    private final DataMiner.DataMinerError error;

    StockUpResultFailureRunnable(StockUpResultObserver owner, DataMiner.DataMinerError error) {
        this.owner=owner;
        this.error = error;
    }

    @Override
    public void run() {

        // Cleared here and in StockUpResultSuccessRunnable, so the flag ends as false on either
        // outcome.
        owner.view.stockUpInProgress = false;
        if (StringUtil.isBlank(error.getMessage())) {
            ZWarnDialog.create(owner.view.getContext()).setDialogTitle("注意").setContent("备货失败").show();
        } else {
            ZWarnDialog.create(owner.view.getContext()).setDialogTitle("注意").setContent(error.getMessage()).show();
        }
        ScanBeepManager.playSound(ScanBeepManager.stockFailureSoundId);
        Logger.logDebug("PutInView", Utils.getIdentityHash(owner.view) + " 备货失败 " + ZJson.toJson(owner.params));
    }
}
