/*
 * Builds an FSPCompletedView as the tab's content, keeps it in completedView, and reports the
 * tab's selector drawable and title.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.fastsalespurchase.FSPCompletedView;
import com.jalrator.textile.common.module.Module;

/**
 * "已备单"Tab 对应的 Module
 */
public class FSPCompletedModule extends Module {
    private FSPCompletedView completedView;

    @Override
    protected View createView(Context context) {
        completedView=new FSPCompletedView(context);
        return completedView;
    }

    /**
     * Uses the same selector_tab_yb drawable as CompletedModule, so both tabs show the same icon
     * states.
     */
    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_yb;
    }

    @Override
    public String getTitle() {
        return "已备单";
    }
}
