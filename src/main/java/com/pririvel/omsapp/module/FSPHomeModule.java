/*
 * Holds an FsPurchaseHomeView and reloads it through onPageShow from two places: the public
 * refresh method, and the onDestroy2 hook after the base-class handling. Both paths read the field
 * without a null check, so they need createView to have set it first.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.fastsalespurchase.FsPurchaseHomeView;
import com.jalrator.textile.common.module.Module;

/**
 * "采购单"Tab 对应的 Module
 */
public class FSPHomeModule extends Module {
    private FsPurchaseHomeView fsPurchaseHomeView;

    @Override
    protected View createView(Context context) {
        fsPurchaseHomeView=new FsPurchaseHomeView(context);
        return fsPurchaseHomeView;
    }
    @Override
    public void onDestroy2() {
        super.onDestroy2();
        fsPurchaseHomeView.onPageShow();
    }

    public void refresh() {
        fsPurchaseHomeView.onPageShow();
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
