/*
 * Runnable that reports a failed stock-up validation. It shows a warning dialog with the error's
 * message on the PutInView's context, then logs the view's identity hash together with the request
 * params as JSON. It reads putInView and params from the PutInView$15 task that created it.
 */
package com.pririvel.omsapp.view.stowage;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

class PutInView$15$1 implements Runnable {
    final DataMiner.DataMinerError error;
    final PutInView$15 outerTask;

    PutInView$15$1(final PutInView$15 owner, final DataMiner.DataMinerError e) {
        super();
        outerTask = owner;
        error = e;
    }

    @Override
    public void run() {
        ZWarnDialog.create(outerTask.putInView.getContext())
                .message(error.getMessage())
                .showDialog();
        // The identity hash separates log lines from different PutInView instances.
        Logger.logInfo("PutInView", Utils.getIdentityHash(outerTask.putInView) + " stockUpValidate onDataError" + ZJson.toJson(outerTask.params));
    }
}
