/*
 * Activity base that adds a TitleBar in the main colour to the content wrapper after
 * BaseActivity's setup and fills its menus from subclass hooks. refreshMenus builds a fresh
 * more-menu and main menu through onCreateMoreMenu and onCreateMenu, installs both, and routes
 * selections to onMenuItemSelected; invalidateMenu reruns it. Title setters, hideTitleBar and
 * setTitleBarOverlay all act on the bar, so they depend on onCreate having created it.
 */
package com.jalrator.textile.common.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.titlebar.TitleBar;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;

/**
 * 基类
 */

public abstract class TitleBarActivity extends BaseActivity {
    private TitleBar titleBar;


    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Colours the status bar after the parent's translucent setup.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    /**
     * 创建TitleBar 参数
     */
    protected ViewGroup.LayoutParams createTitleBarParams(int width, int height) {
        return TitleBar.createLayoutParams(width, height);
    }


    private void refreshMenus() {
        // Fresh TitleBarMenu objects are built on every call, so the hooks must add all their
        // items again each time.
        TitleBarMenu menu = new TitleBarMenu(this);
        onCreateMoreMenu(menu);
        titleBar.setMoreMenu(menu);
        menu = new TitleBarMenu(this);
        onCreateMenu(menu);
        titleBar.setMenu(menu);
        titleBar.setOnMenuSelectedListener(new TitleBar.OnMenuSelectedListener() {
            @Override
            public void onMenuItemSelected(TitleBarMenuItem item) {
                TitleBarActivity.this.onMenuItemSelected(item);
            }
        });
        // Runs last, once both menus and the selection listener are in place.
        titleBar.refreshMenus();
    }

    public void onCreateMoreMenu(TitleBarMenu menu) {

    }

    public void onMenuItemSelected(TitleBarMenuItem item) {

    }

    public void onCreateMenu(TitleBarMenu menu) {
    }

    public void invalidateMenu() {
        refreshMenus();
    }

    /**
     * 获取Titlebar 的偏移量
     */
    protected int getTitleBarOffset() {
        return TitleBar.getTitleBarHeight(this);
    }


    /**
     * GONE frees the bar's space in the vertical wrapper.
     */
    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // titleBar is assigned only after super.onCreate, which runs onInitView, so bar methods
        // such as setTitle cannot be used inside onInitView.
        super.onCreate(savedInstanceState);
        titleBar = new TitleBar(this, null);
        //设置背景色
        titleBar.setBackgroundColor(getResources().getColor(R.color.main_color));
        titleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.title_bar_height)));
        getContentLayout().addView(titleBar);
        refreshMenus();
    }

    public void setTitleBarOverlay(boolean overlay) {
        // Overlay here only toggles whether the bar's divider is shown.
        titleBar.setDividerVisible(overlay);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleBar.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleBar.setTitle(titleId);
    }

    public void setCustomTitle(View titleView) {
        titleBar.setCustomTitle(titleView);
    }

}
