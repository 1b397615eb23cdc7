/*
 * Hosts four modules as bottom-navigation tabs and shows one page at a time in the content
 * container. Tab index 1 holds the put-in scanning module. Each page view is built on first show,
 * kept in pageViews and swapped in and out. While the scan tab is current, leaving it by tab
 * click, event or back press is blocked if items are pending, and otherwise needs confirmation in
 * a non-cancelable dialog. Scanner results reach module 1 only while tab 1 is showing. Each resume
 * schedules one delayed login check, guarded by loginCheckScheduled.
 */
package com.pririvel.omsapp.activity;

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
import com.pririvel.omsapp.event.PutInRefreshEvent;
import com.pririvel.omsapp.event.SwitchPositionEvent;
import com.pririvel.omsapp.module.FSPCompletedModule;
import com.pririvel.omsapp.module.FSPHomeModule;
import com.pririvel.omsapp.module.FSPPutInModule;
import com.pririvel.omsapp.module.FSPRecordModule;
import com.pririvel.omsapp.util.ScannerHelper;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FsPurchaseActivity extends BaseActivity {
    /**
     * Order is fixed by the constructor and matters: index 0 is cast to FSPHomeModule and index 1
     * to FSPPutInModule elsewhere.
     */
    private Module[] modules;
    private ViewGroup contentContainer;
    /** 底部标签页 */
    private int currentTab;
    /**
     * Both arrays are sized 4 to match modules; a page slot stays null until that tab is first
     * shown.
     */
    private View[] tabViews;
    private View[] pageViews;
    /**
     * Set when a delayed login check is posted and cleared by checkLoginAndRefresh on every path,
     * so repeated resumes never queue more than one pending check.
     */
    boolean loginCheckScheduled;

    public FsPurchaseActivity() {
        modules = new Module[]{
                new FSPHomeModule(),
                new FSPPutInModule(),
                new FSPRecordModule(),
                new FSPCompletedModule(),
        };
        tabViews = new View[4];
        pageViews = new View[4];
        currentTab = 0;
        loginCheckScheduled = false;
    }

    @Override
    protected void onInitView(Bundle paramBundle) {
        // The saved tab index under "tab" (written by onSaveState) replaces the default of 0 when
        // the activity is recreated.
        if (paramBundle != null) {
            currentTab = paramBundle.getInt("tab");
        }
    }

    @Override
    protected void onSaveState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", currentTab);
        }

    }

    @Override
    protected void onParseIntent(Intent intent) {
        // A non-numeric or missing "INDEX" extra keeps the current tab; for example "2" selects
        // the record module and "x" leaves the tab unchanged.
        currentTab = NumberUtil.parseIntOrDefault(intent.getStringExtra("INDEX"), currentTab);
    }

    @Override
    protected boolean interceptBackPressed() {
        // Only the scan tab intercepts back; returning true consumes the press so the activity
        // stays open until the dialog's OK calls finish().
        if (currentTab == 1) {
            if (((FSPPutInModule)modules[currentTab]).hasPendingItems()) {
                ToastUtil.showToastAsync(this,"您有商品正在备货中,请稍后操作!");
                return true;
            }else{
                DialogView dialog = ZAlertDialog.create(FsPurchaseActivity.this)
                        .setTitle("提示")
                        .addMessage("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成拿货数据不准确！请谨慎选择！")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 退出扫码页面 扫码为 第二次确认
                                Logger.logInfo("FsPurchaseActivity","扫码页面退出二次确认弹框,点击确认按钮");
                                finish();
                            }
                        })
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 暂时不退出扫码页面 重扫码 为第二次确认
                                Logger.logInfo("FsPurchaseActivity","扫码页面退出二次确认弹框,点击取消按钮");

                            }
                        });
                // Non-cancelable, so the user must pick OK or cancel; cancel only logs and the
                // page stays.
                dialog.setCancelable(false);
                dialog.show();
                return true;
            }
        }else{
            return super.interceptBackPressed();
        }
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stowage);
        EventBusHelper.registerWithActivity(this, this);
        contentContainer = (ViewGroup) ViewUtil.findActivityViewById(this, R.id.main_content);
        // Every module gets the application context before any of them is initialized in showTab.
        for (int i = 0; i < modules.length; i++) {
            Module module = modules[i];
            module.context = getApplicationContext();
        }

        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < tabViews.length; i++) {
                    // The tab is found by identity against tabViews; the log prints the old
                    // currentTab, because switchTab has not run yet.
                    if (v == tabViews[i]) {
                        Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(FsPurchaseActivity.this) + " tabViews  showTab  position:  " + currentTab);
                        switchTab(i);
                    }
                }
            }
        };
        LinearLayout tabsContainer = (LinearLayout) ViewUtil.findActivityViewById(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            // Each tab view is added in module order, so its index in tabsContainer equals its
            // module index.
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(tabClickListener);
            tabsContainer.addView(tabViews[i]);
        }
        Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(this) + " onCreate  showTab  position:  " + currentTab);
        // On a restore to tab 1, currentTab and position are both 1, so switchTab skips the leave
        // dialog and shows the page directly.
        switchTab(currentTab);

        ScannerHelper.register(this,new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String barcode) {
                // Barcodes scanned while another tab is shown are dropped.
                if(currentTab == 1) {//当前为扫码页签时处理扫码结果
                    ((FSPPutInModule) modules[1]).handleScanCode(barcode);
                    // The beep is played only when the device model name contains that string.
                    if (Build.MODEL.contains("5501")) {
                        ScanBeepManager.playScanBeep();
                    }
                }
            }
        });
    }

    /**
     *  检查登录状态，需要时登录并刷新当前页面
     */
    private void checkLoginAndRefresh() {
        // If a login screen is already in the activity stack, no second login is started; the flag
        // is still cleared so the next resume can schedule again.
        if (ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
            loginCheckScheduled = false;
            return;
        }
        AppStoreManager.getInstance();
        if (LoginManager.isLoggedOut()) {
            // After a login completes, the current page gets onPageShow again so it can reload
            // with the new session.
            LoginManager.requireLogin(this, new Runnable() {
                @Override
                public void run() {
                    View currentPageView = pageViews[currentTab];
                    if (currentPageView != null && currentPageView instanceof Page) {
                        ((Page) currentPageView).onPageShow();
                    }
                }
            });
        }
        loginCheckScheduled = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPositionEvent(SwitchPositionEvent event) {
        Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(this) + " onSwitchPositionEvent  showTab  position:  " + event.position);
        // Goes through switchTab, so an event-driven switch away from the scan tab is subject to
        // the same pending check and confirmation.
        switchTab(event.position);
    }

    @Override
    protected void onDestroy() {
        Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(this) + " onDestroy");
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
        Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(this) + " onNewIntent  showTab  position:  " + currentTab);
        // currentTab is updated from the new intent before switchTab, so the tab named in the
        // intent is shown.
        onParseIntent(intent);
        switchTab(currentTab);
    }

    @Override
    protected void onPause() {
        Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(this) + " onPause");
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutInRefreshEvent(PutInRefreshEvent event) {
        ((FSPHomeModule)modules[0]).refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(this) + " onResume");
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onDestroy2();
            }
        }
        if(!loginCheckScheduled ){
            loginCheckScheduled = true;
            // The check runs one second after resume; the runnable bails out if the flag was
            // already cleared in the meantime.
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!loginCheckScheduled){
                        return;
                    }
                    checkLoginAndRefresh();
                }
            }, 1000);
        }
    }

    /**
     * 切换导航页签
     */
    private void showTab(int position) {
        Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(this) + "showTab  position:  " + position);
        // currentTab and the selected tab view change before the page swap, including when the
        // target page is already showing.
        currentTab = position;
        updateTabSelection(position);
        for (int i = 0; i < modules.length; i++) {
            View view = pageViews[i];
            // The target page is already attached, so it is neither re-added nor sent onPageShow
            // again; since showTab detaches every other attached page before adding one, no other
            // page should be attached at this point.
            if (i == position && view != null && view.getParent() != null) {
                return;
            } else if (i != position && view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                if (view instanceof Page) {
                    ((Page) view).onPageHide();
                }
            }
        }

        View pageView = pageViews[position];
        // A page is built only on first show: the module is initialized, its view is wrapped in
        // layout params and cached, and onPageCreate runs once.
        if (pageView == null) {
            Module module = modules[position];
            module.initialize(this);
            pageView = module.getView();
            // The page is kept above the nav divider.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Keeps the page from covering the bottom navigation bar.
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            pageView.setLayoutParams(layoutParams);
            pageViews[position] = pageView;
            if (pageView instanceof Page) {
                ((Page) pageView).onPageCreate();
            }
        }
        // Runs both for a newly built page and for a cached page that was detached earlier;
        // onPageShow then fires on each show.
        contentContainer.addView(pageView);
        if (pageView instanceof Page) {
            ((Page) pageView).onPageShow();
        }
    }

    /**
     * 创建底部Tab项视图
     */
    private View createTabView(Module module) {
        View tabView = View.inflate(this, R.layout.home_tab_view, null);
        ImageView tabIcon = (ImageView) tabView.findViewById(R.id.tab_iv);
        TextView tabText = (TextView) tabView.findViewById(R.id.tab_tv);
        tabIcon.setImageResource(module.getSortOrder());
        tabText.setText(module.getTitle());
        // Zero width with weight 1 makes the four tabs share the bar width equally, one quarter
        // each.
        tabView.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        return tabView;
    }

    private void switchTab(int position) {
        // Leaving the scan tab (1) for any other tab is refused with a toast while items are
        // pending; otherwise the switch waits for OK in the dialog. All other switches go straight
        // to showTab.
        if (currentTab == 1 && position != 1) {
            if (((FSPPutInModule) modules[1]).hasPendingItems()) {
                ToastUtil.showToastAsync(this, "您有商品正在备货中,请稍后操作!");
                return;
            }
            DialogView dialog = ZAlertDialog.create(FsPurchaseActivity.this)
                    .setTitle("提示")
                    .addMessage("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成拿货数据不准确！请谨慎选择！")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 切出扫码页面 扫码为 第二次确认
                            Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(FsPurchaseActivity.this) + " 切出扫码页面二次确认弹框,点击确认按钮");
                            // position is captured by the listener, so OK shows the tab that was
                            // asked for when the dialog opened.
                            showTab(position);
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 暂时不切出扫码页面 重扫码 为第二次确认
                            Logger.logInfo("FsPurchaseActivity", Utils.getIdentityHash(FsPurchaseActivity.this) + " 切出扫码页面二次确认弹框,点击取消按钮");

                        }
                    });
            dialog.setCancelable(false);
            dialog.show();
        } else {
            showTab(position);
        }
    }

    /**
     * 更新页签选中态
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            // Exactly one tab view is selected, the one matching position, and all others are
            // cleared.
            tabViews[i].setSelected(i == position);
        }
    }

}
