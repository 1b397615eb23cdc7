/*
 * Hosts a three-tab return-goods screen whose tabs are chosen by fromType: 0 gives the FSP home,
 * scan put-in and record modules, and any other value gives the home, out-of-storage put-in and
 * out-of-storage record modules. currentTab, modules, tabViews and pageViews are shared state, and
 * the three arrays line up index for index. Every tab change goes through switchTab, which can
 * block leaving tab 1 or ask for confirmation, then showTab, which builds each page on first use
 * and swaps it into the content container. Scanner results, event-bus events and a delayed login
 * check on resume all act on this same tab state.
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
import com.pririvel.omsapp.module.FSPReturnGoodsHomeModule;
import com.pririvel.omsapp.module.FSPReturnRecordModule;
import com.pririvel.omsapp.module.FSPReturngoodsPutInModule;
import com.pririvel.omsapp.module.NewCreateOutOfStoragePutInModule;
import com.pririvel.omsapp.module.OutOfStorageReturnRecordModule;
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
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Back presses, tab clicks, scans and event-bus events all depend on currentTab and fromType, so
 * both must hold valid values before onCreate builds the modules.
 */
public class FSPReturnGoodsActivity extends BaseActivity {

    /**
     * Index of the visible tab, from 0 to 2. A saved state sets it first, and an INDEX extra in
     * the intent can then override it.
     */
    private int currentTab = 0;
    /**
     * 0 selects the FSP module set and turns on scan forwarding and the exit confirmation; any
     * other value selects the out-of-storage set.
     */
    private int fromType = 0;
    /**
     * Fixed at three entries. Index 0 is the home module in both modes.
     */
    private Module modules[];
    private View tabViews[];
    /**
     * Filled lazily by showTab, so an entry stays null until its tab is first shown.
     */
    private View pageViews[];

    private ViewGroup contentContainer;

    /**
     * Modules that implement this get fromType right after initialize and before getView is
     * called.
     */
    public interface IFromType{
        void setFromType(int mode);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("tab");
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
        // The current value is passed as the fallback, so a missing extra keeps the tab restored
        // from saved state.
        currentTab = NumberUtil.parseIntOrDefault(intent.getStringExtra("INDEX"), currentTab);
        fromType = NumberUtil.parseIntOrDefault(intent.getStringExtra("fromType"), fromType);
    }

    @Override
    /*二次确认弹窗*/
    protected boolean interceptBackPressed() {
        // The guard applies only on the scan tab in mode 0; every other case uses the base
        // handling.
        if (fromType == 0 && currentTab == 1) {
            // The cast holds because mode 0 always puts FSPReturngoodsPutInModule at index 1.
            // While items are pending, a toast is shown and the back press is swallowed.
            if ((((FSPReturngoodsPutInModule)modules[1]).hasPendingItems())) {
                ToastUtil.showToastAsync(this, "您有商品正在退货中,请稍后操作!");
                return true;
            }
            // OK finishes the activity and drops the scanned data. Cancel only logs, so the page
            // stays as it was.
            DialogView dialog = ZAlertDialog.create(this).setTitle("提示")
                    .addMessage("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成退货数据不准确！请谨慎选择！")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.logInfo("StowageActivity","扫码页面退出二次确认弹框,点击确认按钮");
                            finish();
                        }
                    }).setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Logger.logInfo("StowageActivity","扫码页面退出二次确认弹框,点击取消按钮");
                            //取消点击事件处理
                        }
                    });
            //设置弹窗点击外部左右无效
            dialog.setCanceledOnTouchOutside(false);
            //弹出弹窗
            dialog.show();
            // Returning true consumes the back press, so the activity stays open unless the user
            // confirms.
            return true;
        } else {
            return super.interceptBackPressed();
        }
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        /*状态栏*/
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fs_return_goods);

        EventBusHelper.registerWithActivity(this, this);

        contentContainer = ViewUtil.findActivityViewById(this, R.id.main_content);

        // The two module sets differ only at indexes 1 and 2, which is why casts on modules[1] are
        // always paired with a fromType check.
        if(fromType == 0){
            tabViews = new View[3];
            pageViews = new View[3];
            modules = new Module[]{
                    new FSPReturnGoodsHomeModule(),
                    new FSPReturngoodsPutInModule(),
                    new FSPReturnRecordModule(),
            };
        }else {
            tabViews = new View[3];
            pageViews = new View[3];
            modules = new Module[]{
                    new FSPReturnGoodsHomeModule(),
                    new NewCreateOutOfStoragePutInModule(),
                    new OutOfStorageReturnRecordModule(),
            };
        }

        // Each module gets the application context before showTab calls initialize on it.
        for (int i = 0; i < modules.length; i++) {
            modules[i].context = getApplicationContext();
        }

        // The clicked view is matched to its slot by identity, so tabViews[i] must stay in the
        // same order as modules[i].
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        switchTab(i);
                    }
                }
            }
        };
        LinearLayout tabBar = ViewUtil.findActivityViewById(this, R.id.main_nav_bar);
        // Tabs are added to the bar in module order, and each created view is stored so
        // updateTabSelection can toggle it.
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(onClickListener);
            tabBar.addView(tabViews[i]);
        }
        // Opening on tab 1 passes straight to showTab, because the guard only applies when leaving
        // tab 1.
        switchTab(currentTab);

        // A barcode is forwarded only while the mode-0 scan tab is visible; scans on any other tab
        // or in the other mode are ignored.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String barcode) {
                // The scan tab is index 1, and it holds FSPReturngoodsPutInModule only for fromType 0.
                if(currentTab == 1 && fromType == 0){
                    ((FSPReturngoodsPutInModule)modules[1]).handleScanCode(barcode);
                    // The beep plays only on devices whose model string contains "5501".
                    if(Build.MODEL.contains("5501")){
                        ScanBeepManager.playScanBeep();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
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
        onParseIntent(intent);
        switchTab(currentTab);
    }

    @Override
    protected void onPause() {
        // Modules whose tab was never opened are not initialized and are skipped here.
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }
        super.onPause();
    }

    /**
     * The cast is valid in both modes because index 0 always holds FSPReturnGoodsHomeModule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutInRefreshEvent(PutInRefreshEvent event) {
        ((FSPReturnGoodsHomeModule)modules[0]).refresh();
    }

    /**
     * Debounce flag: it is set when the delayed check is posted and cleared in
     * checkLoginAndRefresh, so several resumes within a second post only one check.
     */
    boolean refreshPending = false;

    @Override
    protected void onResume() {
        super.onResume();
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onDestroy2();
            }
        }

        if(!refreshPending){
            refreshPending = true;
            // The check runs 1000 ms after the first resume that finds no check pending.
            TaskUtil.postDelayed(new Runnable(){
                @Override
                public void run() {
                    if(!refreshPending){
                        return;
                    }
                    checkLoginAndRefresh();
                }
            }, 1000);

        }
    }

    /**
     * If the login screen is already open, nothing is refreshed. Otherwise, when a user is logged
     * in, the requireLogin callback calls onPageShow on the page for the current tab. It only acts
     * if that page has already been built as a Page.
     */
    private void checkLoginAndRefresh() {
        if (ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
            refreshPending = false;
            return;
        }
        AppStoreManager.getInstance();
        if (LoginManager.isLoggedIn()) {
            /*Login方法*/
            LoginManager.requireLogin(this, new Runnable() {
                @Override
                public void run() {
                    /*重载刷新*/
                    View view = pageViews[currentTab];
                    if (view instanceof Page) {
                        ((Page)view).onPageShow();
                    }
                }
            });
        }

        // Cleared on both paths so the next onResume can post a new check.
        refreshPending = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPositionEvent(SwitchPositionEvent event){
        // Event-driven switches go through the same leave-tab-1 guard as tab clicks.
        switchTab(event.position);
    }

    /**
     * Only leaving tab 1 is guarded. For example, in mode 0 on tab 1, tapping tab 0 shows a toast
     * and stays if items are pending; otherwise it shows a dialog whose OK calls showTab(0). Any
     * other move goes straight to showTab.
     */
    private void switchTab(int index) {
        if(currentTab == 1 && index != 1){
            if(fromType == 0){
                if(((FSPReturngoodsPutInModule)modules[1]).hasPendingItems()){
                    ToastUtil.showToastAsync(this, "您有商品正在退货中,请稍后操作!");
                    return;
                }
                DialogView dialog = ZAlertDialog.create(this).setTitle("提示")
                        .addMessage("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成退货数据不准确！请谨慎选择！")
                        .setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showTab(index);
                            }
                        }).setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //取消点击事件处理
                            }
                        });
                //设置弹窗点击外部左右无效
                dialog.setCanceledOnTouchOutside(false);
                //弹出弹窗
                dialog.show();
            }else {
                // In the other mode, a true result from trySave blocks the switch with a toast. An
                // empty list switches at once, and a non-empty list asks before the added goods
                // are cleared.
                NewCreateOutOfStoragePutInModule tmpModule = (NewCreateOutOfStoragePutInModule)modules[1];
                if(tmpModule.trySave()){
                    ToastUtil.showToastAsync(this, "您有商品正在保存中,请稍后操作!");
                    return;
                }else{
                    if(!tmpModule.isListEmpty()){
                        DialogView dialog = ZAlertDialog.create(this).setTitle("提示")
                                .addMessage("清空当前添加的商品，切换到其他页面")
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showTab(index);
                                    }
                                }).setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //取消点击事件处理
                                    }
                                });
                        //设置弹窗点击外部左右无效
                        dialog.setCanceledOnTouchOutside(false);
                        //弹出弹窗
                        dialog.show();
                    }else{
                        showTab(index);
                    }
                }
            }
        }else{
            showTab(index);
        }
    }

    private void showTab(int index) {

        // currentTab and the tab highlight change before the pages are swapped.
        currentTab = index;
        updateTabSelection(currentTab);

        // Pages other than the target are detached and hidden. If the target is already attached,
        // the method returns early, because adding a view that already has a parent would throw.
        for (int i = 0; i < modules.length; i++) {
            View view = pageViews[i];
            if (i == currentTab) {
                if (view != null && view.getParent() != null) {
                    return;
                } else {
                    continue;
                }
            } else {
                // Remove page when switching to other modules.
                if (view != null && view.getParent() != null) {
                    ((ViewGroup)view.getParent()).removeView(view);
                    if (view instanceof Page) {
                        ((Page)view).onPageHide();
                    }
                }
            }
        }

        // The first visit builds the page in this order: initialize, then setFromType, then
        // getView, then onPageCreate. Later visits reuse the cached view.
        View view = pageViews[index];
        if (view == null) {
            Module module = modules[index];

            module.initialize(this);
            if(module instanceof IFromType){
                ((IFromType)module).setFromType(fromType);
            }
            view = module.getView();

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // This keeps the page above the navigation divider instead of overlapping the tab bar.
            lp.addRule(RelativeLayout.ABOVE, R.id.nav_divider);
            view.setLayoutParams(lp);
            pageViews[index] = view;

            if (view instanceof Page) {
                ((Page)view).onPageCreate();
            }
        }
        // onPageShow runs on every attach, while onPageCreate runs only once per page.
        contentContainer.addView(view);
        if (view instanceof Page) {
            ((Page)view).onPageShow();
        }
    }


    private View createTabView(Module module) {
        View tabView = View.inflate(this, R.layout.home_tab_view, null);
        ImageView tabIv = (ImageView) tabView.findViewById(R.id.tab_iv);
        TextView tabTv = (TextView) tabView.findViewById(R.id.tab_tv);
        tabIv.setImageResource(module.getSortOrder());
        tabTv.setText(module.getTitle());
        // A width of zero with weight 1 splits the bar evenly, so each of the three tabs takes a
        // third.
        tabView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return tabView;
    }

    private void updateTabSelection(int checkIndex) {
        for (int i = 0; i < tabViews.length; i++) {
            // Exactly one tab is marked selected; an index outside 0 to 2 leaves none selected.
            tabViews[i].setSelected(i == checkIndex);
        }
    }
}
