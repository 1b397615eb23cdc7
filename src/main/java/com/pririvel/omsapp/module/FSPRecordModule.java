/*
 * Builds an FSPRecordView as the tab's content and keeps it in recordView; the tab gets the same
 * selector drawable and title as AccountModule.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.fastsalespurchase.FSPRecordView;
import com.jalrator.textile.common.module.Module;

/**
 * "拿货记录"Tab 对应的 Module
 */
public class FSPRecordModule extends Module {
    private FSPRecordView recordView;

    @Override
    protected View createView(Context context) {
        recordView=new FSPRecordView(context);
        return recordView;
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_zj;
    }

    @Override
    public String getTitle() {
        return "拿货记录";
    }
}
