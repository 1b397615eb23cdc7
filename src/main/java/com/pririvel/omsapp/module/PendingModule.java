/*
 * Builds a PendingView as the tab's content; onDestroy2 only runs the base-class handling.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.PickUpOutView.PendingView;
import com.jalrator.textile.common.module.Module;

/**
 * "待取件"Tab 对应的 Module
 */
public class PendingModule extends Module {
    private PendingView pendingView;

    @Override
    protected View createView(Context context) {
        pendingView=new PendingView(context);
        return pendingView;
    }

    @Override
    public void onDestroy2() {
        super.onDestroy2();
    }

    /**
     * Returns 0, where most other modules return a drawable resource id.
     */
    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public String getTitle() {
        return "待取件";
    }
}
