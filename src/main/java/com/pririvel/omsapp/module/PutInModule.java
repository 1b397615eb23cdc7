/*
 * Hosts a PutInVieContain for scanning in the stowage flow: scanned codes go to searchPutIn,
 * setServiceStock forwards the stock value from StowageActivity, and onShow resets its pages
 * before the base show logic runs. hasPendingItems and trySave let callers ask about unsaved data
 * and about a save in progress.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.stowage.PutInVieContain;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.Utils;

/**
 * "扫码"Tab 对应的 Module
 */
public class PutInModule extends Module implements StowageActivity.IHomeDeliveryServiceStock {
    private PutInVieContain putInContainer;

    @Override
    public void setServiceStock(int serviceStock) {
        if (putInContainer != null) {
            putInContainer.setHomeDeliveryServiceStock(serviceStock);
        }
    }

    @Override
    protected View createView(Context context) {
        putInContainer=new PutInVieContain(context);
        return putInContainer;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    @Override
    public void onShow() {
        Logger.logInfo("PutInModule", Utils.getIdentityHash(this) + " onDestroy");
        if (putInContainer != null) {
            putInContainer.resetPages();
        }
        super.onShow();
    }

    /**
     * Returns false when the view is missing, so nothing counts as pending before createView has
     * run.
     */
    public boolean hasPendingItems() {
        return putInContainer != null && putInContainer.hasPendingData();
    }

    /**
     * Reports whether a save is in progress without starting one. Unlike hasPendingItems it has no
     * null check, so it needs createView to have run.
     */
    public boolean trySave() {
        return putInContainer.isSavingInProgress();
    }

    public void handleScanCode(String code) {
        Logger.logInfo("PutInModule", Utils.getIdentityHash(this) + " onScanner  code:  " + code);
        if (putInContainer != null) {
            putInContainer.searchPutIn(code);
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
