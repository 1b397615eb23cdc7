/*
 * Runs a two-tab purchase screen with a bottom nav bar. Each module gives a tab and, the first
 * time that tab is shown, a page that is cached in pageViews. showTab detaches the other page and
 * attaches the chosen one, driving the Page callbacks. selectedTab is shared by saved state, the
 * INDEX extra, tab clicks, the scanner callback and the delayed login check posted from onResume.
 * A hardware scanner listener is registered in onCreate and acts on codes only while tab 1 is
 * selected. Each lifecycle step and tab switch is logged together with
 * Utils.getIdentityHash(this).
 */
package com.pririvel.omsapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.module.FSPPutInModule;
import com.pririvel.omsapp.module.PurMenuPurchaseHomeModule;
import com.pririvel.omsapp.module.PurMenuPurchaseRecordModule;
import com.pririvel.omsapp.util.ScannerHelper;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.user.LoginManager;

public class PurMenuPurchaseActivity extends BaseActivity {

    /** 注册的模块，每个模块组成导航栏的一个Tab */
    private Module[] modules = new Module[]{
            new PurMenuPurchaseHomeModule(),
            new PurMenuPurchaseRecordModule()
    };

    /**
     * Tab index; showTab, the scanner callback and onSaveState all read it. It must lie in 0 to
     * modules.length - 1, because showTab indexes the arrays with it.
     */
    private int selectedTab = 0;
    /**
     * Set in onCreate with no login check first, so it exists before the first showTab and
     * onNewIntent can call showTab without testing it.
     */
    private ViewGroup mainContent;
    /**
     * Sized from modules, so a tab index, a page slot and a module index are the same number.
     */
    private View[] tabViews = new View[modules.length];
    /** 保存每个Tab的页面 */
    private View[] pageViews = new View[modules.length];
    /**
     * Set in onResume and cleared when refreshAfterLogin runs. Repeated resumes inside the 1 s
     * delay therefore queue only one login check.
     */
    boolean refreshScheduled = false;

    /**
     * Skips everything while LoginActivity is open. Otherwise, for a logged-out user, it starts
     * the login flow with a callback that reloads the current page through onPageShow.
     */
    private void refreshAfterLogin() {
        if (ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
            refreshScheduled = false;
            return;
        }
        AppStoreManager.getInstance();

        if (LoginManager.isLoggedOut()) {
            LoginManager.requireLogin(this, new Runnable() {
                @Override
                public void run() {
                    // The slot is read when the callback runs, so it uses the tab selected then. A
                    // slot with no built page is null and is skipped by the instanceof test.
                    View page = pageViews[selectedTab];
                    if (page instanceof Page) {
                        ((Page) page).onPageShow();
                    }
                }
            });
        }
        refreshScheduled = false;
    }

    /**
     * Width 0 with weight 1 splits the nav bar width evenly between the tabs, whatever each tab
     * holds.
     */
    private View createTabView(Module module) {
        @SuppressLint("InflateParams")
        View tabView = View.inflate(this, R.layout.home_tab_view, null);

        ImageView icon = (ImageView) tabView.findViewById(R.id.tab_iv);
        TextView title = (TextView) tabView.findViewById(R.id.tab_tv);

        icon.setImageResource(module.getSortOrder());
        title.setText(module.getTitle());

        tabView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return tabView;
    }

    /**
     * 显示Tab
     */
    private void showTab(int position) {
        // The log line records the requested position before any state changes.
        Logger.logInfo("FsPurchaseActivity",Utils.getIdentityHash(this) +"showTab  position:  "+position);
        // The index and highlight are set before the early return below. Re-tapping the shown tab
        // keeps the highlight right but does not call onPageShow again.
        selectedTab = position;
        updateTabSelection(position);

        int i = 0;

        // Example: going from tab 0 to tab 1 detaches page 0 and calls its onPageHide. A second
        // tap on tab 1 finds page 1 attached at i = 1 and returns.
        for (; i < modules.length;i++) {
            final View page = pageViews[i];
            if (i == position && page != null
                    && page.getParent() != null) {
                // 当前模块已经显示
                return;
            }
            if (i != position && page != null
                    && page.getParent() != null) {
                // 移除其它模块
                ((ViewGroup) page.getParent()).removeView(page);
                if (page instanceof Page) {
                    ((Page) page).onPageHide();
                }
            }
        }

        // A page already in pageViews skips creation and is only reattached below.
        View page = pageViews[position];
        if (page == null) {
            // 懒加载，第一次show时才会调用此方法创建页面
            Module module = modules[position];
            // initialize creates the page once. onPageCreate is called once per page; onPageShow is called on
            // every attach.
            module.initialize(this);
            page = module.getView();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // Keeps the page above the nav divider inside main_content.
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.nav_divider);

            page.setLayoutParams(layoutParams);
            // Cached before onPageCreate, so the module is never initialized a second time.
            pageViews[position] = page;
            if (page instanceof Page) {
                ((Page) page).onPageCreate();
            }

        }
        mainContent.addView(page);
        if (page instanceof Page) {
            ((Page) page).onPageShow();
        }

    }

    /**
     * Single step the tab click listener uses to switch tabs; it only forwards to showTab.
     */
    private void selectTab(int position){
        showTab(position);
    }

    /**
     * 更新Tab的选中状态
     */
    private void updateTabSelection(int position) {
        // For a valid position, only that tab ends up selected.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == position);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Brings back the tab chosen before recreation; without saved state the default 0 stays.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", selectedTab);
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // INDEX arrives as a string. The current selectedTab is the default, so a missing or
        // non-numeric value keeps the present tab.
        String tab = intent.getStringExtra("INDEX");
        selectedTab = NumberUtil.parseIntOrDefault(tab, selectedTab);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Recolors the status bar with main_color after the base class setup.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color),0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold main_content and main_nav_bar, since both are looked up below and
        // used without a null check.
        setContentView(R.layout.activity_stowage);
        mainContent = (ViewGroup) ViewUtil.findActivityViewById(this, R.id.main_content);

        // Every module gets the application context before showTab initializes any of them.
        for (int i = 0; i < modules.length; i++) {
            Module module = modules[i];
            module.context = getApplicationContext();
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the tapped view by identity; its index in tabViews is the module index.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        Logger.logInfo("PurMenuPurchaseActivity",Utils.getIdentityHash(PurMenuPurchaseActivity.this)+" tabViews  showTab  position:  "+selectedTab);
                        selectTab(i);
                    }
                }
            }
        };

        LinearLayout navBar = (LinearLayout) ViewUtil.findActivityViewById(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(clickListener);
            navBar.addView(tabViews[i]);
        }
        Logger.logInfo("PurMenuPurchaseActivity",Utils.getIdentityHash(this)+" onCreate  showTab  position:  "+selectedTab);
        // Runs only after every tab view exists, because updateTabSelection reads them all.
        showTab(selectedTab);
        // The callback reads selectedTab when a code arrives, so scans are acted on only while tab
        // 1 is shown and are dropped on tab 0. The beep plays only on devices whose model name
        // contains "5501".
        ScannerHelper.register(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String code) {
                if (selectedTab == 1) {
                    //采购入库
                    ((FSPPutInModule) modules[1]).handleScanCode(code);
                    if (Build.MODEL.contains("5501")) {
                         ScanBeepManager.playScanBeep();
                    }

                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        Logger.logInfo("PurMenuPurchaseActivity",Utils.getIdentityHash(this)+" onDestroy");

        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onShow();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logInfo("PurMenuPurchaseActivity",Utils.getIdentityHash(this)+" onNewIntent  showTab  position:  "+selectedTab);
        onParseIntent(intent);
        // The log line above runs before onParseIntent, so it records the tab shown before this
        // intent's INDEX is applied.
        showTab(selectedTab);
    }

    @Override
    protected void onPause() {
        Logger.logInfo("PurMenuPurchaseActivity",Utils.getIdentityHash(this)+" onPause");

        // Only modules that have been initialized get onHide, and they get it before the base
        // onPause runs.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }
        super.onPause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Logger.logInfo("PurMenuPurchaseActivity",Utils.getIdentityHash(this)+" onResume");

        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onDestroy2();
            }
        }

        // Posts one login check for a second later. The flag stops a repeat resume from posting
        // another, and the runnable tests the flag again before acting.
        if(!refreshScheduled) {
            refreshScheduled = true;
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!refreshScheduled) {
                        return;
                    }
                    refreshAfterLogin();
                }
            },1000);
        }

    }
}
