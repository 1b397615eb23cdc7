/*
 * Shows a purchase-order screen for one supplier, with two tabs. Each tab is backed by a module
 * whose view is built the first time the tab is chosen and is then swapped in and out of
 * mainContent. The launch extras (supplier id, alipay and deduction switches, and the starting
 * tab) are read into fields that onCreate uses to build both modules, the tab bar and the tv_zero
 * click handler before it selects the starting tab. Tab titles are refreshed by loadGoodsTotal on
 * create, on every tab change and on each TakeGoodsEvent. A separate request decides whether
 * tv_zero appears on the first tab, and each onResume schedules a login check one second later.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.CloseSelfEvent;
import com.pririvel.omsapp.model.FSPGoodsListTotalModel;
import com.pririvel.omsapp.module.fsptakemodule.FSPGoodsListModule;
import com.pririvel.omsapp.module.fsptakemodule.FSPTakeGoodsExcModule;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.view.fastsalespurchase.InputAmountView;
import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StowageEvent;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.module.Modules;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FSPGoodsActivity extends TitleBarActivity {
    private ViewGroup mainContent;
    private TextView tvZero;
    /**
     * Index of the tab currently selected: 0 is the goods-list module and 1 is the exception
     * module. It is saved to and restored from the "tab" key.
     */
    private int tabIndex = 0;
    private View[] tabViews;
    /**
     * Each createTabView call overwrites this field, so after onCreate it holds the title view of
     * the last tab only. loadGoodsTotal looks the title up per tab instead.
     */
    private TextView tabTextView;

    /**
     * Caches each module's page view at the same index as modules. An entry stays null until its
     * tab is selected for the first time.
     */
    private View[] pageViews;
    private long supplierId;
    private int alipaySwitch;
    private int deductionSwitch;
    /**
     * Requested tab index, passed to selectTab. Both arrays have length 2, so a value outside 0–1
     * makes selectTab index past the end of pageViews and throw.
     */
    private int type;
    private Modules[] modules;
    /**
     * Stays false until loadAllowTruncate receives a non-null flag. It controls tv_zero only while
     * tab 0 is selected.
     */
    private boolean allowTruncate = false;

    /**
     * Inflates one tab cell and sets its title from the module. The width wraps the content, the
     * height matches the bar and the weight is 0.
     */
    private View createTabView(Modules module) {
        View tabView = View.inflate(this, R.layout.take_goods_tab_view, null);
        tabTextView = (TextView) tabView.findViewById(R.id.tab_tv);
        tabTextView.setText(module.getTitle());
        tabView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return tabView;
    }

    /**
     * The extra keys used here must match those read in onParseIntent, or the values fall back to
     * their defaults there.
     */
    public static Intent createIntent(Context context, long supplierId, int alipay,
                                      int deductionSwitch, int type) {
        Intent intent = new Intent(context, FSPGoodsActivity.class);
        intent.putExtra("supplierId", supplierId);
        intent.putExtra("alipaySwitch", alipay);
        intent.putExtra("deductionSwitch", deductionSwitch); // 是否开启抵扣功能
        intent.putExtra("type", type);
        return intent;
    }


    /**
     * Refreshes the tab counts on the main thread whenever any TakeGoodsEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void TakeGoods(TakeGoodsEvent event) {
        loadGoodsTotal();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            tabIndex = savedInstanceState.getInt("tab");
        }
    }

    @Override
    protected void onSaveState(Bundle outBundle) {
        if (outBundle != null) {
            outBundle.putInt("tab", tabIndex);
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // A missing extra becomes 0, so without "type" the screen opens on the goods-list tab.
        supplierId = intent.getLongExtra("supplierId", 0L);
        alipaySwitch = intent.getIntExtra("alipaySwitch", 0);
        deductionSwitch = intent.getIntExtra("deductionSwitch", 0);
        type = intent.getIntExtra("type", 0);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseSelfEvent(CloseSelfEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_goods);
        // Registering here lets the @Subscribe handlers in this class receive TakeGoodsEvent and
        // CloseSelfEvent.
        EventBusHelper.registerWithActivity(this, this);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        setTitleBarOverlay(false);
        setTitle("采购单");
        ButterKnife.bind(this);

        mainContent = (ViewGroup) ViewUtil.findActivityViewById(this, R.id.main_content);
        tvZero = (TextView) ViewUtil.findActivityViewById(this, R.id.tv_zero);
        tabViews = new View[2];
        pageViews = new View[2];
        // The order matters: index 0 must be the goods-list module and index 1 the exception
        // module, because later code casts modules[0] and modules[1] to those types. Both modules
        // take the supplierId and switches that were parsed from the intent.
        modules = new Modules[]{new FSPGoodsListModule(supplierId, alipaySwitch,deductionSwitch),
                new FSPTakeGoodsExcModule(supplierId, alipaySwitch,deductionSwitch)}; //返配
        for (int idx = 0; idx < modules.length; ++idx) {
            modules[idx].context = getApplicationContext();
        }
        // 设置导航1-2的关联
        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds which tab was clicked by comparing it with each stored tab view. It
                // selects that tab, posts the new index as a string (for example "1"), and then
                // recomputes tv_zero's visibility.
                for (int idx = 0; idx < tabViews.length; ++idx) {
                    if (v == tabViews[idx]) {
                        selectTab(idx);
                        EventBus.getDefault().post(new StowageEvent(String.valueOf(tabIndex)));
                        updateZeroVisibility();
                    }
                }
            }
        };
        LinearLayout mainNavBar = (LinearLayout) ViewUtil.findActivityViewById(this,
                R.id.main_nav_bar);
        for (int idx = 0; idx < modules.length; ++idx) {
            tabViews[idx] = createTabView(modules[idx]);
            tabViews[idx].setOnClickListener(tabClickListener);
            mainNavBar.addView(tabViews[idx]);
        }
        tvZero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAmountDialog();
            }
        });
        // The first selection builds that tab's page and ends with its own loadGoodsTotal call, so
        // together with the next line onCreate sends the count request twice.
        selectTab(type);
        loadGoodsTotal();
        loadAllowTruncate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reading the extras updates type, so the selectTab call that follows switches to the
        // tab given by the new intent.
        onParseIntent(intent);
        // 传递从列表重新输入的选项卡type刷新选项卡，才可以实现选项卡跳转效果
        selectTab(type);
    }

    @Override
    protected void onPause() {
        for (int idx = 0; idx < modules.length; ++idx) {
            if (modules[idx].isInitialized()) {
                modules[idx].onShow();
            }
        }
        super.onPause();
    }

    private void loadGoodsTotal() {
        // The long id is turned into a string by concatenation, so 42 is sent as "42".
        ZData.createMiner(FSPMiners.class).getProductListTotal(supplierId + "",
                new DataMiner.DataMinerObserver() {


                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The response is applied on the UI thread because it writes to the tab
                        // TextViews.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPMiners.FSPGoodsListTotalEntity entity = (FSPMiners.FSPGoodsListTotalEntity) dataMiner.getResponse();
                                FSPGoodsListTotalModel data = entity.getData();
                                // When the response has no data, the tab titles keep their earlier
                                // text.
                                if (null == data) {
                                    return;
                                }
                                List<String> listTitle = new ArrayList<>();
                                Modules[] modules = FSPGoodsActivity.this.modules;

                                //待收
                                FSPGoodsListModule goodsListModule = (FSPGoodsListModule) modules[0];
                                // Titles are read only after both counts have been set, so the
                                // list below holds the module titles as they are after this
                                // update.
                                goodsListModule.setCount(data.getProductTotal());

                                //返配
                                FSPTakeGoodsExcModule excModule = (FSPTakeGoodsExcModule) FSPGoodsActivity.this.modules[1];
                                excModule.setCount(data.getExcProductTotal());

                                listTitle.add(goodsListModule.getTitle());
                                listTitle.add(excModule.getTitle());

                                // listTitle is filled in module order, so entry idx goes to the
                                // tab view at the same index.
                                for (int idx = 0; idx < tabViews.length; ++idx) {
                                    TextView itemTvTitle = (TextView) tabViews[idx].findViewById(R.id.tab_tv);
                                    itemTvTitle.setText(listTitle.get(idx));
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On this one brand and model only, the image loader is reset and initialized again on
        // every resume.
        if (StringUtil.equalsNullSafe(Build.BRAND, "HONOR")
                && StringUtil.equalsNullSafe(Build.MODEL, "OXF-AN10")) {
            Logger.logDebug("TakeGoodsActivity", "ZImage.initialize");
            ZImage.reset();
            ZImage.init(getApplicationContext());
        }

        Logger.logDebug("TakeGoodsActivity", Utils.getIdentityHash(this) + " onResume");

        for (int idx = 0; idx < modules.length; ++idx) {
            if (modules[idx].isInitialized()) {
                modules[idx].onHide();
            }
        }

        // 延时一秒检查登录, 已有待执行的检查时不再重复
        if (!loginCheckPending) {
            // The flag is set before posting, so more resumes within that second do not queue a
            // second check.
            loginCheckPending = true;
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!loginCheckPending) {
                        return;
                    }
                    checkLogin();
                }
            }, 1000);
        }

    }


    /**
     * Set when a delayed login check is scheduled and cleared when checkLogin runs, so only one
     * check is queued at a time.
     */
    boolean loginCheckPending = false;

    /**
     * 选择某个tab
     *
     * @param index tab索引
     */
    private void selectTab(int index) {
        // tabIndex is updated first so that code reading it later, such as the StowageEvent post
        // and the login callback, sees the new tab.
        this.tabIndex=index;
        updateTabSelection(index);
        // remove the previous page;
        for (int idx = 0; idx < modules.length; ++idx) {
            View pageView = pageViews[idx];
            if (idx == index) {
                if (pageView != null && pageView.getParent() != null) {
                    // already populated
                    return;
                }
            } else {
                if (pageView != null && pageView.getParent() != null) {
                    ((ViewGroup) pageView.getParent()).removeView(pageView);
                    if (pageView instanceof Page) {
                        ((Page) pageView).onPageHide();
                    }
                }
            }
        }

        // 创建/显示指定的page页面
        View pageView = pageViews[index];
        if (pageView == null) {
            Modules module = modules[index];
            // A module is initialized only the first time its tab is selected. Later selections
            // reuse the cached view in pageViews.
            module.initialize(this);
            pageView = module.getView();
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ABOVE, R.id.nav_divider); // 在div之上
            pageView.setLayoutParams(lp);

            pageViews[index] = pageView;
            if (pageView instanceof Page) {
                ((Page) pageView).onPageCreate();
            }
        }

        // The cached page view was detached when another tab was selected, so it can be added back
        // to mainContent here.
        mainContent.addView(pageView);
        if (pageView instanceof Page) {
            ((Page) pageView).onPageShow();
        }
        // 刷新各tab的数量
        loadGoodsTotal();
    }

    private void updateZeroVisibility() {
        // tv_zero is visible only when tab 0 is selected and allowTruncate is true. Every other
        // case hides it.
        if (tabIndex == 0) {
            tvZero.setVisibility(allowTruncate ? View.VISIBLE : View.GONE);
        } else {
            tvZero.setVisibility(View.GONE);
        }
    }

    private void loadAllowTruncate() {
        ZData.createMiner(FSPMiners.class).getAllowTruncate(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPMiners.AllowTruncateEntity entity = (FSPMiners.AllowTruncateEntity) dataMiner.getResponse();
                        Boolean flag = entity.getData();
                        // A null flag keeps the previous value, false at first, but visibility is
                        // still recomputed from it.
                        if (flag != null) {
                            allowTruncate = flag;
                        }
                        updateZeroVisibility();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    private void showAmountDialog() {
        // The amount view starts with the goods-list module's purchased total. There are two ways
        // to confirm: the dialog's OK button and the view's own callback. Both pass the amount to
        // setZeroAmount on module 0, and only the callback dismisses the dialog itself.
        final InputAmountView amountView = new InputAmountView(FSPGoodsActivity.this);
        final ZAlertDialog dialog = ZAlertDialog.create(FSPGoodsActivity.this)
                .setTitle("").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FSPGoodsListModule module = (FSPGoodsListModule) modules[0];
                        module.setZeroAmount(amountView.getAmount());
                    }
                });

        amountView.setAmountAndCallBack(((FSPGoodsListModule) modules[0]).getPurchasedTotalAmount(), new InputAmountView.CallBack() {
            @Override
            public void onAmountConfirm(BigDecimal amount) {
                ((FSPGoodsListModule) modules[0]).setZeroAmount(amount);
                dialog.dismiss();
            }
        });
        dialog.addContentView(amountView);
        dialog.show();
        amountView.showKeyboard();
    }

    /**
     * 更新导航
     */
    private void updateTabSelection(int index) {
        for (int idx = 0; idx < tabViews.length; ++idx) {
            View btn = tabViews[idx];
            // Only the tab at index is marked selected; every other tab is cleared, which keeps
            // exactly one tab highlighted.
            btn.setSelected(idx == index ? true : false);
        }
    }

    /**
     * 检查登录
     */
    private void checkLogin() {
        if (ActivitiesManager.hasActivity(LoginActivity.class.getName())) {
            // 已经在登录页面了, 不需要再进登录页
            loginCheckPending = false;
            return;
        }

        AppStoreManager.getInstance();
        // When the user is logged out, login is requested. The callback calls onPageShow on the
        // current tab's page so it loads again after login.
        if (LoginManager.isLoggedOut()) {
            LoginManager.requireLogin(this, new Runnable() {
                @Override
                public void run() {
                    // 回到主页后重新加载当前tab
                    View pageView = pageViews[tabIndex];
                    if (pageView instanceof Page) {
                        ((Page) pageView).onPageShow();
                    }
                }
            });
        }
        // The flag is cleared on both paths, so the next onResume can schedule a new check.
        loginCheckPending = false;
    }

}
