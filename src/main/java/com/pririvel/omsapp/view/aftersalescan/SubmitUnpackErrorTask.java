/*
 * After a failed unpack submit, closes the loading dialog and resets the view on the UI thread.
 */
package com.pririvel.omsapp.view.aftersalescan;

import com.jalrator.android.framework.data.LoadingDialog;

class SubmitUnpackErrorTask implements Runnable {
    final SubmitUnpackObserver outer;

    SubmitUnpackErrorTask(SubmitUnpackObserver outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        outer.view.reset();
    }
}
