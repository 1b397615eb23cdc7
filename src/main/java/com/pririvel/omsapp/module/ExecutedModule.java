/*
 * Supplies a new ExecutedView as the tab's content and keeps no reference to it, so nothing here
 * can reach the view afterwards.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.view.PickUpOutView.ExecutedView;
import com.jalrator.textile.common.module.Module;

/**
 * "已执行"Tab 对应的 Module
 */
public class ExecutedModule extends Module {
    @Override
    protected View createView(Context context) {

        return new ExecutedView(context);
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
        return "已执行";
    }
}
