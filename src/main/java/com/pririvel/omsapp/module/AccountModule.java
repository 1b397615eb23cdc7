/*
 * Wraps an AccountView as the tab's content: createView builds and keeps the view, and
 * setServiceStock forwards the home-delivery service stock value from StowageActivity to it, so
 * createView must run before any setServiceStock call.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.view.stowage.AccountView;
import com.jalrator.textile.common.module.Module;

/**
 * "拿货记录"Tab 对应的 Module
 */
public class AccountModule extends Module implements StowageActivity.IHomeDeliveryServiceStock {
    private AccountView accountView;

    @Override
    public void setServiceStock(int serviceStock) {
        accountView.setHomeDeliveryServiceStock(serviceStock);
    }

    @Override
    protected View createView(Context context) {
        accountView=new AccountView(context);
        return accountView;
    }

    /**
     * Returns the tab's drawable selector resource id, not a number worked out from tab position.
     */
    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_zj;
    }

    @Override
    public String getTitle() {
        return "拿货记录";
    }
}
