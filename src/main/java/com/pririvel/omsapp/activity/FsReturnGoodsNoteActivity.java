/*
 * Hosts two tabbed pages backed by Module objects: a bottom nav bar is built from the modules, and
 * a content container holds one page view at a time. Tab changes go through switchTab, which can
 * block leaving the put-in tab (index 1) while it has pending or edited input, and then through
 * showTab, which detaches the old page and lazily creates, caches and shows the new one. The
 * selected index lives in tabIndex, is saved under "tab" and can be overridden by the "INDEX"
 * intent extra. Lifecycle calls are forwarded to modules that are already initialized, and barcode
 * scans reach the put-in module only while its tab is shown.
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
import com.pririvel.omsapp.module.fsreturngoodsnotemodule.FSRetunrnGoodsNoteModule;
import com.pririvel.omsapp.module.fsreturngoodsnotemodule.FSReturnGoodsNotePutInModule;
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
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FsReturnGoodsNoteActivity extends BaseActivity {

    /**
     * Index of the shown tab, 0 or 1; it indexes tabViews, tabPages and modules, so any value
     * written here must stay within that range.
     */
    private int tabIndex = 0;
    /**
     * Nav bar buttons, one per module, filled in onCreate before the first switchTab and before
     * any call to updateTabSelection.
     */
    private View[] tabViews = new View[2];
    /**
     * Page views cached per tab; an entry stays null until showTab first opens that tab, and it is
     * reused on every later visit.
     */
    private View[] tabPages = new View[2];
    private ViewGroup contentContainer;
    /**
     * Position matters: index 0 is the return note list and index 1 the put-in module, and code
     * below casts by these fixed indices.
     */
    private Module modules[] = {new FSRetunrnGoodsNoteModule(), new FSReturnGoodsNotePutInModule()};
    /**
     * Set while a delayed refresh from onResume is queued, so several resumes close together queue
     * only one refresh.
     */
    boolean refreshPending = false;

    /**
     * Does nothing if a LoginActivity is already in the activity stack; otherwise, when logged
     * out, hands a callback to requireLogin that re-shows the current page. Every path clears
     * refreshPending so the next onResume can schedule again.
     */
    private void refreshCurrentPage() {
        if (ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
            refreshPending = false;
            return;
        }

        AppStoreManager.getInstance();
        if (LoginManager.isLoggedOut()) {
            LoginManager.requireLogin(FsReturnGoodsNoteActivity.this, new Runnable() {
                @Override
                public void run() {
                    // tabIndex is read when the callback runs, so this re-shows whichever tab is
                    // current then, not the one that was current when login was requested.
                    View pageView = tabPages[tabIndex];
                    if (pageView != null && pageView instanceof Page) {
                        ((Page) pageView).onPageShow();
                    }
                }
            });
        }

        refreshPending = false;
    }

    private View createTabView(Module module) {
        View view = View.inflate(this, R.layout.home_tab_view, null);
        ImageView iconView = (ImageView) view.findViewById(R.id.tab_iv);
        TextView textView = (TextView) view.findViewById(R.id.tab_tv);

        // The icon resource id is taken from the module's getSortOrder().
        iconView.setImageResource(module.getSortOrder());
        textView.setText(module.getTitle());
        // Zero width with weight 1 makes every tab take an equal share of the nav bar.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Records the tab and marks its button first, then swaps pages in the container; this runs
     * even when the page is already attached.
     */
    private void showTab(int position) {
        Logger.logInfo("FsReturnGoodsNoteActivity", Utils.getIdentityHash(this) + "showTab  position:  "+position);
        this.tabIndex = position;
        updateTabSelection(position);

        for (int i = 0; i < modules.length; i++) {
            View pageView = tabPages[i];
            // If the target page is already attached, the method stops here, so reselecting the
            // current tab does not call onPageShow again; pages at lower indices were already
            // detached by earlier iterations.
            if (i == position && pageView != null && pageView.getParent() != null) {
                return;
            } else if (i != position && pageView != null && pageView.getParent() != null) {
                ViewGroup parent = (ViewGroup) pageView.getParent();
                parent.removeView(pageView);

                if (pageView instanceof Page) {
                    ((Page) pageView).onPageHide();
                }
            }
        }

        View pageView = tabPages[position];
        // On the first visit, the module is initialized with this activity and its view becomes
        // the cached page, laid out above the nav divider, and onPageCreate runs only this once.
        if (pageView == null) {
            Module module = modules[position];
            module.initialize(this);
            pageView = module.getView();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.ABOVE,
                    R.id.nav_divider);
            pageView.setLayoutParams(layoutParams);
            tabPages[position] = pageView;
            if (pageView instanceof Page) {
                ((Page) pageView).onPageCreate();
            }
        }

        // Whether cached or newly built, the page is attached and onPageShow runs on each switch
        // to it.
        contentContainer.addView(pageView);
        if (pageView instanceof Page) {
            ((Page) pageView).onPageShow();
        }
    }

    /**
     * Guard for leaving the put-in tab. For example, with tabIndex 1 and position 0: if input is
     * still being saved, a toast appears and the tab stays; if input was edited, a dialog asks
     * first and only OK switches; any other move goes straight to showTab.
     */
    private void switchTab(final int position) {
        if (tabIndex == 1&&position!=1) {
            FSReturnGoodsNotePutInModule mock = ((FSReturnGoodsNotePutInModule) modules[1]);
            if(mock.hasPendingInput()){
                ToastUtil.showToast(this, "您有商品正在保存中,请稍后操作!");
                return;
            }
            if (mock.isInputEnabled()) {
                ZAlertDialog dialog = ZAlertDialog.create(this);
                dialog.setTitle("提示").addMessage("快销退货单产生过修改是否退出").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTab(position);
                    }
                }).show();
                return;
            }
        }
        showTab(position);
    }

    /**
     * Marks only the chosen button as selected; for example, 1 gives button 0 false and button 1
     * true.
     */
    private void updateTabSelection(int selectedIndex) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == selectedIndex);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Restores the tab that onSaveState stored under the same "tab" key.
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected boolean interceptBackPressed() {
        // On the put-in tab, Back is consumed (returns true) while input is saving or edited; the
        // dialog's OK finishes the whole activity rather than switching tabs.
        if(tabIndex==1){
            FSReturnGoodsNotePutInModule mock = ((FSReturnGoodsNotePutInModule) modules[1]);
            if(mock.hasPendingInput()){
                ToastUtil.showToast(this, "您有商品正在保存中,请稍后操作!");
                return true;
            }
            if (mock.isInputEnabled()) {
                ZAlertDialog dialog = ZAlertDialog.create(this);
                dialog.setTitle("提示").addMessage("快销退货单产生过修改是否退出").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FsReturnGoodsNoteActivity.this.finish();
                    }
                }).show();
                return true;
            }
            return super.interceptBackPressed();
        }else{
        return super.interceptBackPressed();
    }}

    @Override
    protected void onSaveState(Bundle outState) {
        if (outState != null) {
            outState.putInt("tab", tabIndex);
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // INDEX arrives as a string; for example "1" selects the put-in tab, while a value that
        // cannot be parsed keeps the current tabIndex as the default.
        String tabIndex = intent.getStringExtra("INDEX");
        this.tabIndex = NumberUtil.parseIntOrDefault(tabIndex, this.tabIndex);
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
        for (int i = 0; i < modules.length; i++) {
            // Modules get the application context here, before showTab initializes any of them
            // with the activity.
            modules[i].context = this.getApplicationContext();
        }
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked button's index is found by identity; the log line prints the tab
                // that was shown before the switch.
                for (int i = 0; i < tabViews.length; i++) {
                    if (v == tabViews[i]) {
                        Logger.logInfo("FsReturnGoodsNoteActivity", Utils.getIdentityHash(FsReturnGoodsNoteActivity.this) + " tabViews  showTab  position:  "+tabIndex);
                        switchTab(i);
                    }
                }
            }
        };
        LinearLayout navContainer = (LinearLayout) ViewUtil.findActivityViewById(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(tabClickListener);
            navContainer.addView(tabViews[i]);
        }
        Logger.logInfo("FsReturnGoodsNoteActivity", Utils.getIdentityHash(this) + " onCreate  showTab  position:  "+this.tabIndex);
        // Opens the tab held in tabIndex, which starts at 0 unless saved state or the intent
        // changed it; the put-in guards apply even here.
        switchTab(this.tabIndex);
        // Scans are dropped unless the put-in tab (index 1) is current.
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String code) {
                //扫码
                if (tabIndex == 1) {
                    ((FSReturnGoodsNotePutInModule) modules[1]).handleScanResult(code);
                    // extra beep on devices whose model contains "5501"
                    if (Build.MODEL.contains("5501")) {
                        ScanBeepManager.playScanBeep();
                    }
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        Logger.logInfo("FsReturnGoodsNoteActivity", Utils.getIdentityHash(FsReturnGoodsNoteActivity.this) + " onDestroy");

        // Modules that showTab never initialized are skipped.
        for (int i = 0; i < modules.length; i++) {
            if (!modules[i].isInitialized()) {
                continue;
            }

            modules[i].onShow();
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.logInfo("FsReturnGoodsNoteActivity", Utils.getIdentityHash(this) + " onNewIntent  showTab  position:  "+this.tabIndex);
        // A new intent can retarget the tab; because it goes through switchTab, the put-in guards
        // still apply.
        onParseIntent(intent);
        switchTab(this.tabIndex);
    }

    @Override
    protected void onPause() {
        Logger.logInfo("FsReturnGoodsNoteActivity", Utils.getIdentityHash(FsReturnGoodsNoteActivity.this) + " onPause");
        // Only initialized modules receive onHide.
        for (int i = 0; i < modules.length; i++) {
            if (!modules[i].isInitialized())
                continue;
            modules[i].onHide();
        }
        super.onPause();
    }

    /**
     * modules[0] is the FSRetunrnGoodsNoteModule (tab 退货单).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutInRefreshEvent(PutInRefreshEvent event) {
        ((FSRetunrnGoodsNoteModule) modules[0]).refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.logInfo("FsReturnGoodsNoteActivity", Utils.getIdentityHash(FsReturnGoodsNoteActivity.this) + " onResume");

        // As in onPause, modules that were never opened are skipped.
        for (int i = 0; i < modules.length; i++) {
            if (!modules[i].isInitialized()) {
                continue;
            }

            modules[i].onDestroy2();
        }

        // Further resumes within the delay do nothing; after 1000 ms the runnable calls
        // refreshCurrentPage only if the flag is still set.
        if (!refreshPending) {
            refreshPending = true;
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!refreshPending) {
                        return;
                    }

                    refreshCurrentPage();
                }
            }, 1000L);
        }
 }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchPositionEvent(SwitchPositionEvent event) {
        // Unlike tab clicks, this event calls showTab directly, so neither the pending-save check
        // nor the edit confirmation applies.
        showTab(event.position);
    }
}
