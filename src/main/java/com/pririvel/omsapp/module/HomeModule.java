/*
 * Hosts a HomeView for the tab and forwards the service stock value from StowageActivity to it. It
 * reloads the view through refresh either on request or in onDestroy2, after the base-class
 * handling.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.stowage.HomeView;
import com.jalrator.textile.common.module.Module;

/**
 * "拿货单"Tab 对应的 Module
 */
public class HomeModule extends Module implements StowageActivity.IHomeDeliveryServiceStock {
    private HomeView homeView;

    /**
     * A value sent before createView is dropped, because the view is null and nothing here stores
     * the value.
     */
    @Override
    public void setServiceStock(int serviceStock) {
        if (homeView != null) {
            homeView.setHomeDeliveryServiceStock(serviceStock);
        }
    }

    @Override
    protected View createView(Context context) {
        homeView = new HomeView(context);
        return homeView;
    }

    @Override
    public void onDestroy2() {
        super.onDestroy2();
        homeView.refresh();
    }

    public void refresh() {
        homeView.refresh();
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_nh;
    }

    @Override
    public String getTitle() {
        return "拿货单";
    }
}
