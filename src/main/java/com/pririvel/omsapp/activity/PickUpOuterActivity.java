/*
 * Runs a two-tab screen. Each entry in modules gives one tab title in the bottom nav bar and, the
 * first time that tab is shown, one page in main_content. onCreate builds the tabs and shows the
 * first page. After that, showTab swaps pages, keeping each built page in pageViews so later
 * switches only detach and reattach it and fire the Page hide and show callbacks. selectedTab is
 * shared by the intent parser, saved state, the tab clicks and the delayed login check that
 * onResume starts. If the user is logged out when onCreate runs, no tabs or pages are built.
 */
package com.pririvel.omsapp.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.module.ExecutedModule;
import com.pririvel.omsapp.module.PendingModule;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.user.LoginManager;

public class PickUpOuterActivity extends TitleBarActivity {

    /** 注册的模块，每个模块组成导航栏的一个Tab */
    private Module[] modules = new Module[]{

            new PendingModule(),
            new ExecutedModule()

    };

    /**
     * Index of the shown tab. It comes from saved state (key "tab") or the "INDEX" extra and goes
     * to showTab without a range check, so it must lie in 0 to modules.length - 1.
     */
    private int selectedTab = 0;
    /**
     * Holds the pages. It stays null when onCreate returns early for a logged-out user, which is
     * why onNewIntent tests it.
     */
    private ViewGroup mainContent;
    /**
     * Both view arrays are sized from modules, so an array index, a tab index and a module index
     * are the same number. Every slot is filled in onCreate before the first showTab, and
     * updateTabSelection reads every slot.
     */
    private View[] tabViews = new View[modules.length];
    /** 保存每个Tab的页面 */
    private View[] pageViews = new View[modules.length];
    /**
     * Stops onResume from queuing a second delayed login check while one is pending;
     * refreshAfterLogin clears it on both of its exit paths.
     */
    boolean refreshScheduled = false;

    /**
     * Runs one second after a resume. It does nothing while LoginActivity is open. Otherwise, for
     * a logged-out user, it starts the login flow with a callback that calls onPageShow on the
     * current page.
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
                    // Read when the callback runs, so it uses the tab selected at that time. If
                    // onCreate returned early, this slot is null, the instanceof test fails and
                    // nothing happens.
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
     * Inflates one nav bar tab that shows the module's title. The caller attaches the click
     * listener and adds the tab to the bar.
     */
    private View createTabView(Module module) {
        @SuppressLint("InflateParams")
        View tabView = View.inflate(this,
                R.layout.executed_tab_view, null);

        TextView title = (TextView) tabView.findViewById(R.id.tab_tv);
        title.setText(module.getTitle());


        // Weight 1 makes the tabs share the nav bar. The params are set here
        // because inflating with a null parent drops the root's own layout params.
        tabView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return tabView;
    }

    /**
     * 显示Tab
     */
    private void showTab(int position) {
        // The index and highlight are updated before the early return below. Re-selecting the
        // shown tab therefore still sets the highlight but does not fire onPageShow again.
        selectedTab = position;
        updateTabSelection(position);

        int i = 0;

        // Detaches any other attached page and calls its onPageHide. Example: going from tab 0 to
        // tab 1 removes and hides page 0. Tapping tab 1 again finds page 1 attached at i = 1 and
        // returns.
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

        // A cached page skips creation and is only reattached.
        View page = pageViews[position];
        if (page == null) {
            // 懒加载，第一次show时才会调用此方法创建页面
            Module module = modules[position];
            // initialize builds the module's view once per page.
            module.initialize(this);
            page = module.getView();

            // The ABOVE rule keeps the page clear of the nav divider; the rule takes effect
            // because these are RelativeLayout params.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.nav_divider);

            page.setLayoutParams(layoutParams);
            // Cached before onPageCreate, so the next showTab reuses this view instead of
            // initializing the module again.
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
        // Restores the tab chosen before the activity was recreated. With no saved state, the
        // default 0 stays.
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
        // INDEX is read as a string, and the current selectedTab is passed as the default. A
        // missing or non-numeric extra therefore keeps the tab already chosen.
        String tab = intent.getStringExtra("INDEX");
        selectedTab = NumberUtil.parseIntOrDefault(tab, selectedTab);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_outer);
        ButterKnife.bind(this);

        setTitle("交接取件");

        // A logged-out user gets a toast and a bare screen. The return skips mainContent, the nav
        // bar and all pages, yet onResume still schedules the login check.
        if (LoginManager.isLoggedOut()) {
            ToastUtil.showToastAsync(this, "请先登录");
            return;
        }

        setTitleBarOverlay(false);

        mainContent = (ViewGroup) ViewUtil.findActivityViewById(this, R.id.main_content);

        for (int i = 0; i < modules.length; i++) {
            Module module = modules[i];
            // Each module gets the application context before showTab initializes any of them.
            module.context = getApplicationContext();
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the tapped tab by identity; its position in tabViews is the module index.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        showTab(i);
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
        // Safe only here, because every tab view now exists.
        showTab(selectedTab);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads INDEX for a running activity and switches to that tab. The switch is skipped
        // when onCreate returned early and no views exist.
        onParseIntent(intent);
        if (mainContent != null) {
            showTab(selectedTab);
        }
    }

    @Override
    protected void onPause() {
        // Only modules whose page was created get onHide and onShow calls; tabs never opened get
        // none. Modules hide before super.onPause and show after super.onResume.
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
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onShow();
            }
        }

        // Posts one check for a second later. The runnable tests the flag again before calling
        // refreshAfterLogin.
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
