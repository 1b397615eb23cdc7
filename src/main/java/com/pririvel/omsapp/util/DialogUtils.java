package com.pririvel.omsapp.util;

import android.content.Context;

import com.jalrator.android.framework.data.LoadingDialog;

/**
 * The loading dialog of a scan screen, shown while a scanned code is sent.
 */
public class DialogUtils {
    private final Context context;

    public DialogUtils(Context context) {
        this.context = context;
    }

    public void show() {
        LoadingDialog.show(context);
    }

    public void dismiss() {
        LoadingDialog.dismiss();
    }
}
