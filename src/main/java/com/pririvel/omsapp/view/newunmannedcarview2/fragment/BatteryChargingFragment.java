/*
 * Hosts two battery lists in a tabbed pager: a pending-charge list on tab 0 and a pending-complete
 * list on tab 1, with one action button shown for each tab. Selecting a tab updates currentTab,
 * swaps the visible button and restyles the tab labels. On tab 1 it also fetches a charging
 * estimate that fills a memo banner with the counts of batteries above 80% and 90%. Tapping a
 * button opens a scan dialog: a code scanned on tab 0 first asks the server for a pending task,
 * then either submits charging with that task's site or asks the user to pick a site; a code
 * scanned on tab 1 submits completion. Views are bound in onCreateView and the pager is built in
 * onViewCreated, so every UI method depends on that order.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ChargingEstimatedCount;
import com.pririvel.omsapp.model.PendingTaskModel;
import com.pririvel.omsapp.model.SwapSitesMineModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.BatteryPendingChargeList;
import com.pririvel.omsapp.view.newunmannedcarview2.BatteryPendingCompleteList;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.newunmannedcarview2.SelectBatteryBatterySiteView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

/** 电池充电 */
public class BatteryChargingFragment extends Fragment {
    /**
     * Set by the generated binding in onCreateView and set back to null by unbind in
     * onDestroyView. This is why the async callbacks check llMemoLayout and tvMemo for null before
     * touching them.
     */
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.ll_memo_layout)
    LinearLayout llMemoLayout;
    @BindView(R.id.ll_scan_charging)
    LinearLayout llScanCharging;
    @BindView(R.id.ll_complete_charging)
    LinearLayout llCompleteCharging;

    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound view fields; it is set to
     * null once that is done.
     */
    private Unbinder unbinder;
    private ArrayList<String> titles;
    private ArrayList<View> pageViews;
    /**
     * Created in initViews and used twice: as the pager's pages and as refresh targets after a
     * successful submit. onDestroyView detaches their handlers and listener.
     */
    private BatteryPendingChargeList pendingChargeList;
    private BatteryPendingCompleteList pendingCompleteList;
    /**
     * Index of the selected tab, 0 for pending charge and 1 for pending complete. Only the tab
     * listener writes it; button, memo and estimate logic read it, including inside async
     * callbacks.
     */
    private int currentTab = 0;
    /**
     * Last counts taken from the charging estimate. A response with null data leaves them at their
     * previous values.
     */
    private int count80 = 0, count90 = 0;

    /**
     * On tab 0 the memo is hidden at once. On any other tab it defers to loadChargingEstimate,
     * which sets visibility once the server answers. The guard stops it from running after the
     * view is gone.
     */
    private void refreshMemoVisibility() {
        if (!isAdded() || getView() == null || llMemoLayout == null) {
            return;
        }
        if (currentTab == 0) {
            llMemoLayout.setVisibility(View.GONE);
        } else {
            loadChargingEstimate();
        }
    }

    /**
     * 加载充电进度
     */
    private void loadChargingEstimate() {
        // 仅在待完成页面加载
        boolean tabendValid = currentTab == 1;
        // The estimate is fetched only on tab 1, so a call from the list's data listener while tab
        // 0 is showing does nothing.
        if (!tabendValid) {
            return;  // 条件不成立，直接返回
        }

        // Runs with no loading indicator and no error toast. onDataError returns false, so after a
        // failure the memo keeps whatever visibility it already had.
        ZData.createMiner(UnmannedCarMiners2.class)
                // 获取充电进度数据
                .getChargingEstimatedCount(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The result changes views, so it is applied on the UI thread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The response can arrive after the view is destroyed, so the
                                // checks made before the request are repeated here.
                                if (!isAdded() || getView() == null || llMemoLayout == null) {
                                    return;
                                }

                                Context context = getContext();
                                if (context == null) {
                                    return;
                                }

                                // Without this check, a user who switched back to tab 0 while the
                                // request was in flight would see the memo reappear.
                                if (currentTab != 1) {
                                    return;
                                }

                                // 获取并处理数据
                                UnmannedCarMiners2.ChargingEstimatedCountEntity entity =
                                        (UnmannedCarMiners2.ChargingEstimatedCountEntity) dataMiner.getResponse();
                                ChargingEstimatedCount chargingEstimatedCount = entity.getData();

                                if (chargingEstimatedCount == null) {
                                    // 数据为空时：隐藏备忘布局
                                    llMemoLayout.setVisibility(View.GONE);
                                    return;
                                }

                                // 保存充电进度数据
                                count80 = chargingEstimatedCount.getCount80();
                                count90 = chargingEstimatedCount.getCount90();

                                // 根据数据显示/隐藏备忘布局
                                if (count80 > 0 || count90 > 0) {
                                    llMemoLayout.setVisibility(View.VISIBLE);

                                    // 设置充电进度文本
                                    if (tvMemo != null) {
                                        // Each count is appended as its own span, and the color
                                        // set right after it applies only to that span. Only the
                                        // two numbers are red; the surrounding text keeps the
                                        // view's color.
                                        RxTextTool.of("当前有")
                                                .append("" + count80)
                                                .setForegroundColor(Color.parseColor("#ff4d4d"))
                                                .append("块电池充至80%以上，")
                                                .append("" + count90)
                                                .setForegroundColor(Color.parseColor("#ff4d4d"))
                                                .append("块电池充至90%以上")
                                                .into(tvMemo);
                                    }
                                } else {
                                    // 无数据时：隐藏备忘布局
                                    llMemoLayout.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .setShowLoading(false).setShowErrorToast(false).execute();
    }

    public static BatteryChargingFragment newInstance() {
        return new BatteryChargingFragment();
    }

    // 站点选择回调接口
    interface SiteSelectCallback {
        /**
         * Receives the site id picked in the site dialog. It is only called with an id greater
         * than zero.
         */
        void onSiteSelected(int siteId);
    }

    /**
     * 显示站点选择对话框
     */
    private void showSiteSelectDialog(SiteSelectCallback siteCallback, int siteId) {
        // 获取Activity上下文
        Context context = getActivity();
        // Uses the activity as the dialog context and does nothing once the fragment is detached
        // from it.
        if (context == null) {
            return;
        }

        // 创建站点选择对话框
        final SelectBatteryBatterySiteView siteDialogView = new SelectBatteryBatterySiteView(context);

        // 【设置选中站点】传入预填充的站点ID
        siteDialogView.setSelectedSiteId(siteId);

        // 加载站点列表
        siteDialogView.loadSites(0);

        // 显示对话框
        ZAlertDialog.create(context)
                .setTitle("请选择站点")
                .addContentView(siteDialogView)
                .setOkListener(new View.OnClickListener() {
                    // Accepts only a selection with a positive site id. Otherwise it shows a toast
                    // and does not call siteCallback.
                    @Override
                    public void onClick(View v) {
                        // 获取用户选择的站点
                        SwapSitesMineModel selectedSwapSite = siteDialogView.getSelectedBatterySite();
                        if (selectedSwapSite != null && selectedSwapSite.getSwapSiteId() > 0) {
                            if (siteCallback != null) {
                                siteCallback.onSiteSelected(selectedSwapSite.getSwapSiteId());
                            }
                        } else {
                            ToastUtil.showToastAsync(context, "请先选择站点");
                        }
                    }
                })
                .show();
    }

    /**
     * Exactly one of the two action buttons is visible: scan-to-charge on tab 0 and
     * scan-to-complete on any other position.
     */
    private void updateActionButtons() {
        if (currentTab == 0) {
            // 待充电页面：展示"扫码充电"
            llScanCharging.setVisibility(View.VISIBLE);
            llCompleteCharging.setVisibility(View.GONE);
        } else {
            // 待完成页面：展示"完成充电"
            llScanCharging.setVisibility(View.GONE);
            llCompleteCharging.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新Tab样式（选中状态）
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Restyles only tabs whose custom view is a TextView, which initViews installs. A selected
        // tab gets 15sp bold dark grey; an unselected tab returns to the 14sp normal light grey
        // that initViews starts with.
        Context context = getContext();
        if (context == null) return;

        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView tabText = (TextView) customView;

            if (isSelected) {
                // 选中态：深灰色 + 加粗 + 稍大
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                tabText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                tabText.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                // 未选中态：浅灰色 + 正常字体
                tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                tabText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                tabText.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * 提交电池充电（支持可选站点ID）
     *
     * @param batteryNo       电池编码
     * @param batterySwapSiteId 站点ID（为空或不大于0时不传）
     */
    private void submitBatteryWithSite(String batteryNo, Integer batterySwapSiteId) {
        // The activity is captured here and the success toast later uses this captured context.
        Context context = getActivity();
        if (context == null) {
            return;
        }

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("batteryNo", batteryNo);

        // 【可选参数】如果站点ID存在且>0，则传递
        if (batterySwapSiteId != null && batterySwapSiteId > 0) {
            params.put("siteId", batterySwapSiteId);
        }

        ZData.createMiner(UnmannedCarMiners2.class)
                .scanBatteryCharging(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Skips the toast and the refresh once the fragment is detached.
                                if (!isAdded()) {
                                    return;
                                }

                                ToastUtil.showToastAsync(context, "操作成功");

                                // 刷新两个Tab列表
                                if (pendingChargeList != null) {
                                    pendingChargeList.refresh();
                                }
                                if (pendingCompleteList != null) {
                                    pendingCompleteList.refresh();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * 提交电池充电完成
     *
     * @param batteryNo 电池编码
     */
    private void submitBatteryComplete(String batteryNo) {
        // requireActivity throws if the fragment is detached. In this code it is called only from
        // the scan dialog's listener.
        Context context = requireActivity();
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("batteryNo", batteryNo);

        ZData.createMiner(UnmannedCarMiners2.class)
                .completeBatteryCharging(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(context, "操作成功");

                                // 刷新两个Tab列表
                                if (pendingChargeList != null) {
                                    pendingChargeList.refresh();
                                }
                                if (pendingCompleteList != null) {
                                    pendingCompleteList.refresh();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * 检查待处理任务
     * @param batteryNo 电池编码
     */
    private void checkPendingTask(final String batteryNo) {

        // Asks the server whether this battery already has a pending task; the response decides
        // how charging is submitted.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("batteryNo", batteryNo);

        ZData.createMiner(UnmannedCarMiners2.class)
                .checkPendingTask(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 解析返回的任务信息
                                UnmannedCarMiners2.CheckPendingTaskEntity entity =
                                        (UnmannedCarMiners2.CheckPendingTaskEntity) dataMiner.getResponse();
                                PendingTaskModel taskModel = entity.getData();

                                // If there is a pending task, its site id is submitted directly
                                // without asking the user. If not, the site dialog opens
                                // preselected with the site id from the response, and the user's
                                // choice is submitted instead.
                                if (taskModel.isHasPendingTask()) {
                                    // 有待执行任务 → 直接提交充电
                                    submitBatteryWithSite(batteryNo, taskModel.getBatterySwapSiteId());
                                } else {
                                    // 无待执行任务 → 弹出站点选择框
                                    showSiteSelectDialog(
                                            new SiteSelectCallback() {
                                                @Override
                                                public void onSiteSelected(int siteId) {
                                                    // 用户选择站点后，提交充电
                                                    submitBatteryWithSite(batteryNo, siteId);
                                                }
                                            },
                                            taskModel.getBatterySwapSiteId()
                                    );
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                })
                .execute();
    }

    // ========== 弹框方法 ==========

    private DialogView dialog;

    /**
     * 显示扫描弹框
     * @param textColor 弹框类型：0-扫码充电，1-扫码完成充电
     */
    public void showScanDialog(int textColor) {
        // A scan dialog that is still showing is closed first, so the dialog field always refers
        // to the latest one.
        final Context context = requireActivity();

        final DialogView dialog1 = this.dialog;
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }

        NewUnmannedCarScanCodeView newUnmannedCarScanCodeView = new NewUnmannedCarScanCodeView(context);
        newUnmannedCarScanCodeView.tvTitle.setText(CharSequenceUtil.colorAll("扫描充电口附近的二维码", ColorUtil.parseColor("#EE1B1B")));
        newUnmannedCarScanCodeView.tvTitle.setVisibility(View.VISIBLE);
        newUnmannedCarScanCodeView.etCode.setHint("扫描电池编号");

        // The listener dismisses the dialog through the field, which holds the dialog assigned
        // below by the time a code can be scanned.
        newUnmannedCarScanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String code) {
                // A blank code keeps the dialog open and shows a toast so the user can scan again.
                if (StringUtil.isBlank(code)) {
                    ToastUtil.showToastAsync(context, "请输入电池编号");
                    return;
                }
                dialog.dismiss();

                // A value of 0 goes to the charge flow through checkPendingTask; any other value
                // goes to completion.
                if (textColor == 0) {
                    // 待充电：先检查待处理任务再提交充电
                    checkPendingTask(code);
                } else {
                    // 待完成：提交充电完成
                    submitBatteryComplete(code);
                }
            }
        });

        // The dialog has no OK or cancel buttons. It is closed by its close button or after a
        // valid scan.
        this.dialog = ZAlertDialog.create(context)
                .setTitle(textColor == 0 ? "扫码充电" : "扫码完成充电")
                .addContentView(newUnmannedCarScanCodeView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens here, before onViewCreated calls initViews, which needs the bound
        // tabLayout and viewpager.
        View view = inflater.inflate(R.layout.fragment_battery_charging, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // 清理dialog资源
        if (dialog != null) {
            // A dialog that is still showing is dismissed and the field is cleared.
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }

        // 释放子View的引用
        if (pendingChargeList != null) {
            // The pages are detached from their handlers, and the pending-complete list from this
            // fragment's data listener. A later list load then cannot call loadChargingEstimate on
            // a destroyed view.
            pendingChargeList.handler = null;
        }

        if (pendingCompleteList != null) {
            pendingCompleteList.setOnMyDataListener(null);
            pendingCompleteList.refreshHandler = null;
        }

        // 解绑ButterKnife
        if (unbinder != null) {
            // Unbinding sets every bound view field to null, which is why the async callbacks
            // check them for null.
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(); // 初始化UI
    }

    /**
     * The generated binding wires this with a debouncing listener. Each button maps to its own
     * scan dialog type.
     */
    @OnClick({R.id.ll_scan_charging, R.id.ll_complete_charging})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_charging:
                // 待充电：扫码充电弹框
                showScanDialog(0);
                break;
            case R.id.ll_complete_charging:
                // 待完成：扫码完成充电弹框
                showScanDialog(1);
                break;
        }
    }

    /**
     * Builds both lists, starts their first loads, and hands them to a pager whose adapter returns
     * these same prebuilt views instead of creating new ones.
     */
    private void initViews() {
        Context context = requireContext();
        // 初始化Tab标题列表
        titles = new ArrayList<>();
        pageViews = new ArrayList<>();
        titles.add("待充电");
        titles.add("待完成");

        // 创建页面视图
        pendingChargeList = new BatteryPendingChargeList(context);
        pendingCompleteList = new BatteryPendingCompleteList(context);
        // Each finished load of the pending-complete list calls loadChargingEstimate, which
        // returns at once unless tab 1 is selected.
        pendingCompleteList.setOnMyDataListener(new BatteryPendingCompleteList.OnDataListener() {
            @Override
            public void onDataLoaded() {
                loadChargingEstimate();
            }
        });

        // 初始化数据
        pendingChargeList.loadData();
        pendingCompleteList.loadData();

        pageViews.add(pendingChargeList);
        pageViews.add(pendingCompleteList);
        // 创建PagerAdapter
        BasePagerAdapter pagerAdapter = new BasePagerAdapter() {
            @Override
            protected View createView(Context context, int position) {
                return pageViews.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        viewpager.setAdapter(pagerAdapter);

        // setupWithViewPager creates one tab for each adapter title, so the loop below sees two
        // tabs.
        tabLayout.setupWithViewPager(viewpager);

        // Replaces each tab's label with a TextView so updateTabStyle can find it and restyle it.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // 创建自定义Tab视图
                TextView tabTextView = new TextView(context);
                tabTextView.setText(tab.getText());
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14); // 字体大小14sp
                tabTextView.setTextColor(ContextCompat.getColor(context, R.color.color_999999)); // 未选中态颜色
                tabTextView.setGravity(Gravity.CENTER);

                // 【每个Tab固定宽度】
                int tabWidthDp = 70; // 每个tab的宽度(dp)
                // Converts 70dp to pixels using the display density; for example, a density of 2.0
                // gives 140px.
                int tabWidthPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, tabWidthDp,
                        getResources().getDisplayMetrics()
                );
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tabWidthPx, FrameLayout.LayoutParams.MATCH_PARENT);
                tabTextView.setLayoutParams(params);

                // 【文字超出自适应】
                tabTextView.setPadding(8, 0, 8, 0); // 设置内边距
                tabTextView.setSingleLine(true); // 单行显示
                tabTextView.setEllipsize(TextUtils.TruncateAt.END); // 超出显示省略号

                tab.setCustomView(tabTextView);
            }
        }

        // 设置默认选中第一个tab: 待充电
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);

        // This listener is added after tab 0 is already selected, so that selection does not fire
        // it. Tab 0's style and buttons are set by hand below, and currentTab keeps its initial
        // value of 0.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 更新currentTab
                currentTab = tab.getPosition();
                // 更新按钮显示
                updateActionButtons();
                // 刷新备忘布局可见性
                refreshMemoVisibility();
                // 更新Tab按钮样式
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Styles the initially selected tab directly, because the listener was not called for it.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) {
            updateTabStyle(tab, true);
        }
        // 初始化按钮显示
        updateActionButtons();
    }
}
