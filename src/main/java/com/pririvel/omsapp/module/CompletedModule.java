/*
 * Hosts a CompleteView for the tab: createView builds it and refreshes it at once, onViewCreated
 * refreshes it again, onDestroy2 calls pauseModules on it, and setServiceStock forwards the stock
 * value from StowageActivity. Every path other than createView reads completeView without a null
 * check, so each one needs createView to have run first.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.stowage.CompleteView;
import com.jalrator.textile.common.module.Module;

/**
 * "已备单"Tab 对应的 Module
 */
public class CompletedModule extends Module implements StowageActivity.IHomeDeliveryServiceStock{
    private CompleteView completeView;

    /**
     * Copy of the last value passed to setServiceStock; it is 0 until the first call.
     */
    int homeDeliveryServiceStock;
    @Override
    public void setServiceStock(int serviceStock) {
        homeDeliveryServiceStock=serviceStock;
        completeView.setHomeDeliveryServiceStock(serviceStock);
    }

    @Override
    protected View createView(Context context) {
            completeView=new CompleteView(context);
            completeView.refresh();
        return completeView;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        completeView.refresh();
    }

    @Override
    public void onDestroy2() {
        super.onDestroy2();
        completeView.pauseModules();
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_yb;
    }

    @Override
    public String getTitle() {
        return "已备单";
    }
}
