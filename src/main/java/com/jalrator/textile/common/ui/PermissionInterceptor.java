package com.jalrator.textile.common.ui;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.jalrator.textile.common.ui.dialog.ZPermissionMemoDialog;

import java.util.List;

/**
 * Tells the user why permissions are asked: the given text shows in a memo at the top of the
 * window while the platform asks, and goes once the platform has answered.
 */
public class PermissionInterceptor implements IPermissionInterceptor {

    private final String description;
    private ZPermissionMemoDialog memoDialog;

    public PermissionInterceptor(Activity activity, String description) {
        this.description = description;
    }

    @Override
    public void launchPermissionRequest(Activity activity, List<String> permissions, Runnable request) {
        memoDialog = ZPermissionMemoDialog.create(activity).setMemoText(description);
        memoDialog.show();
        request.run();
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> permissions) {
        if (memoDialog != null) {
            memoDialog.dismiss();
            memoDialog = null;
        }
    }
}
