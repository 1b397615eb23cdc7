/*
 * Shows the message of a failed store-validate request in a warning dialog;
 * PostStoreValidateObserver posts it to the UI thread from onDataError.
 */
package com.pririvel.omsapp.view;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

class ErrorDialogRunnable implements Runnable {
    final PostStoreValidateObserver parent;
    final DataMiner.DataMinerError error;

    ErrorDialogRunnable(PostStoreValidateObserver parent, DataMiner.DataMinerError error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public void run() {
        // The dialog's context is the TakeGoodsListView held by the observer.
        ZWarnDialog.create(parent.view.getContext())
                .setContent(error.getMessage()).show();
    }
}
