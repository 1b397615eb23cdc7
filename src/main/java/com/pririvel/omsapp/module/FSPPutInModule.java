/*
 * Hosts an FSPPutInView for scanning: handleScanCode passes each scanned code to the view's
 * onScanCode, and onShow clears its groups before the base show logic runs. hasPendingItems
 * reports whether the view is submitting. Calls made before createView are skipped, except
 * hasPendingItems, which reads the view directly.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.fastsalespurchase.putinview.FSPPutInView;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.Utils;

/**
 * "扫码"Tab 对应的 Module
 */
public class FSPPutInModule extends Module {
    private FSPPutInView putInView;

    @Override
    protected View createView(Context context) {
        putInView =new FSPPutInView(context);
        return putInView;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    @Override
    public void onShow() {
        // Tags the log line with this instance's identity hash, so entries from separate module
        // instances can be told apart.
        Logger.logInfo("FSPPutInModule", Utils.getIdentityHash(this) + " onDestroy");
        if (putInView != null) {
            putInView.clearGroupsAndRelease();
        }
        super.onShow();
    }

    public boolean hasPendingItems() {
        return putInView.isSubmitting();
    }

    public void handleScanCode(String code) {
        Logger.logInfo("FSPPutInModule", Utils.getIdentityHash(this) + " onScanner  code:  " + code);
        if (putInView != null) {
            putInView.onScanCode(code);
        }
    }


    @Override
    public int getSortOrder() {
        return R.mipmap.ic_tab_sanner;
    }

    @Override
    public String getTitle() {
        return "扫码";
    }
}
