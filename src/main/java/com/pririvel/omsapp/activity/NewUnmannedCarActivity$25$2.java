/*
 * Shows the result of the request from NewUnmannedCarActivity$25 on the UI thread. On success it
 * closes the confirm dialog, if there is one, and asks the activity for the retry-start dialog
 * with the original value. On failure it shows the message in a warning dialog.
 */
package com.pririvel.omsapp.activity;

import com.pririvel.omsapp.model.UnmannedCarNewModel;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

class NewUnmannedCarActivity$25$2 implements Runnable {
    final NewUnmannedCarActivity$25 parent;
    final UnmannedCarNewModel model;
    NewUnmannedCarActivity$25$2(NewUnmannedCarActivity$25 NewUnmannedCarActivity$25_this, UnmannedCarNewModel unmannedCarNewModel) {
        parent = NewUnmannedCarActivity$25_this;
        model = unmannedCarNewModel;
    }
    @Override
    public void run() {
        // The loading dialog closes first for both outcomes.
        LoadingDialog.dismiss();
        String msg = model.getMsg();
        if (StringUtil.isNotEmpty(model.getPhone())) {
            // Example: message busy and phone 123 become busy, a line break, then (123). The phone
            // is shown only in the failure dialog.
            msg =msg+"\n("+model.getPhone()+")";
        }
        if (model.isSuccess()) {
            if (NewUnmannedCarActivity.getConfirmDialog(parent.activity)!=null) {
                NewUnmannedCarActivity.getConfirmDialog(parent.activity).dismiss();
            }
            NewUnmannedCarActivity.invokeShowRetryStartDialog(parent.activity, parent.value);
        } else {
            // Closing this warning copies the phone through NewUnmannedCarActivity$25$2$1.
            ZWarnDialog
                    .create(parent.activity)
                    .setDialogTitle("注意")
                    .setContent( msg)
                    .setCloseListener(new NewUnmannedCarActivity$25$2$1(this))
                    .show();
        }
    }
}
