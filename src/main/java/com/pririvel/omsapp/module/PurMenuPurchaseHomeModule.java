/*
 * Hosts a PMPurchaseHomeView for the tab and, in onDestroy2, reloads it through onPageShow after
 * the base-class handling. Unlike FSPHomeModule it has no public refresh method, so onDestroy2 is
 * the only place here that reloads the view.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.purMenuPurchase.PMPurchaseHomeView;
import com.jalrator.textile.common.module.Module;

/**
 * "采购单"Tab 对应的 Module
 */
public class PurMenuPurchaseHomeModule extends Module {

    private PMPurchaseHomeView purchaseHomeView;

    @Override
    protected View createView(Context context) {

        purchaseHomeView=new PMPurchaseHomeView(context);
        return purchaseHomeView;
    }
    @Override
    public void onDestroy2() {
        super.onDestroy2();
        purchaseHomeView.onPageShow();
    }
    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_nh;
    }

    @Override
    public String getTitle() {
        return "采购单";
    }
}
