/*
 * Builds a SettingView as the tab's content, keeps it in settingView, and gives the tab the
 * selector_tab_sz drawable and a fixed title. It has no lifecycle handling of its own.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.stowage.SettingView;
import com.jalrator.textile.common.module.Module;

/**
 * "设置"Tab 对应的 Module
 */
public class SettingModule extends Module {
    private SettingView settingView;

    @Override
    protected View createView(Context context) {

        settingView=new SettingView(context);
        return settingView;
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_sz;
    }

    @Override
    public String getTitle() {
        return "设置";
    }
}
