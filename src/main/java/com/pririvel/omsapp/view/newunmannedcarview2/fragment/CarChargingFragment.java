/*
 * Runs a two-tab screen for vehicle energy work: the first page is a ReplenishmentTakeList of
 * vehicles waiting to charge and the second is a StartupTakeList of vehicles waiting to power on.
 * A scanned or typed code goes through showScanDialog, then checkQrCode, which asks the server
 * whether the vehicle is already in a swap site. If it is, startCharging or confirmStartup runs at
 * once; if not, showSiteSelectDialog first asks for a site. Alongside this, refreshStatus polls
 * for charging hints every 5 seconds and speaks any non-empty hint. A filter popup switches both
 * lists between personal and all records. onViewCreated starts the polling and onDestroyView stops
 * it.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.SwapSitesMineModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.newunmannedcarview2.NewUnmannedCarScanCodeView;
import com.pririvel.omsapp.view.newunmannedcarview2.ReplenishmentTakeList;
import com.pririvel.omsapp.view.newunmannedcarview2.SelectBatteryBatterySiteView;
import com.pririvel.omsapp.view.newunmannedcarview2.StartupTakeList;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

public class CarChargingFragment extends Fragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;
    @BindView(R.id.ll_scan_charging)
    LinearLayout llScanCharging;
    @BindView(R.id.ll_confirm_startup)
    LinearLayout llConfirmStartup;
    @BindView(R.id.ll_memo_layout)
    LinearLayout llMemoLayout;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.ll_view_all_filter)
    LinearLayout llViewAllFilter;
    @BindView(R.id.tv_view_all_filter)
    TextView tvViewAllFilter;
    @BindView(R.id.iv_view_all_filter)
    ImageView ivViewAllFilter;


    //======================业务相关=========================================
    private int currentTab;
    /**
     * Latest count of vehicles needing power-on, as reported by startupList's listener; the memo
     * bar shows it only on tab 1 and only when it is above zero.
     */
    private int memoCount;
    /**
     * Holds the most recent scan dialog; showScanDialog dismisses any open one first, so at most
     * one is shown from this field.
     */
    private DialogView scanDialog;
    private DialogView failureDialog;
    private ReplenishmentTakeList replenishmentList;
    private StartupTakeList startupList;
    /**
     * titles and pageViews are parallel lists: index 0 is the charging page and index 1 is the
     * startup page. The adapter takes its count from titles, so both lists must keep the same
     * length.
     */
    private ArrayList<String> titles;
    private ArrayList<View> pageViews;
    private Unbinder unbinder;
    /**
     * Gap between the end of one poll and the next request. The repost happens only after a
     * response arrives, so the real period is 5000 ms plus the request time.
     */
    private final int refreshDelayMillis = 5000;
    /**
     * onDestroyView removes the pending task and then sets this to null, which ends polling.
     * onViewCreated creates a new one when the view is built again.
     */
    private Handler handler = new Handler();
    /**
     * Exceptions from refreshStatus are printed, not thrown out of the Handler. A poll that throws
     * before its request is sent never reaches the callbacks, and those callbacks are what re-post
     * this task.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                refreshStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * false means personal records and true means all records. It is shared by the filter popup
     * and both lists, and it survives view rebuilds because it is a field of the fragment.
     */
    private boolean viewAll = false;
    /**
     * Built lazily on the first filter click and then reused. onDestroyView clears it only if it
     * is showing at that moment.
     */
    private OrderTypeFilterPopupView filterPopup;

    public static CarChargingFragment newInstance() {
        return new CarChargingFragment();
    }

    /**
     * viewAll is pushed into both lists before loadData, so their first load already uses the
     * current filter. Both pages are built once here, and the adapter only hands back these
     * instances. The method ends by starting the polling chain.
     */
    private void setupViews() {
        final Context context = requireContext();
        // 初始化标题
        titles = new ArrayList<>();
        pageViews = new ArrayList<>();
        titles.add("待充电");
        titles.add("待上电");
        //初始化列表
        replenishmentList = new ReplenishmentTakeList(context);
        startupList = new StartupTakeList(context);
        replenishmentList.setViewAll(viewAll);
        startupList.setViewAll(viewAll);
        //监听待上电任务数量
        startupList.setOnMyDataListener(new StartupTakeList.OnDataListener() {
            @Override
            public void onTotalNeedPowerOnCount(int count) {
                memoCount = count;
                updateMemoLayout();
            }
        });
        replenishmentList.loadData();
        startupList.loadData();
        pageViews.add(replenishmentList);
        pageViews.add(startupList);

        // createView returns the prebuilt list for each position, so paging never creates new list
        // views, and any reload state stays inside those instances.
        viewpager.setAdapter(new BasePagerAdapter() {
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
        });
        // setupWithViewPager creates the tabs from getPageTitle, so the custom-view loop below
        // must run after it, or there would be no tabs to style.
        tabLayout.setupWithViewPager(viewpager);

        // 设置TabLayout的文字样式
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // 创建自定义TextView设置样式
                TextView textView = new TextView(context);
                textView.setText(tab.getText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                textView.setGravity(Gravity.CENTER);
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                textView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));
                textView.setPadding(8, 0, 8, 0);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);

                tab.setCustomView(textView);
            }
        }

        // A limit equal to the page count (2) keeps both list pages alive, so switching tabs does
        // not drop either one.
        viewpager.setOffscreenPageLimit(titles.size());
        viewpager.setCurrentItem(0);
        // Tab 0 shows the scan-to-charge button and tab 1 shows the confirm-startup button. The
        // memo bar is recalculated because its visibility depends on currentTab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentTab = tab.getPosition();
                if (currentTab == 0) {
                    llScanCharging.setVisibility(View.VISIBLE);
                    llConfirmStartup.setVisibility(View.GONE);

                } else {
                    llScanCharging.setVisibility(View.GONE);
                    llConfirmStartup.setVisibility(View.VISIBLE);
                }
                updateMemoLayout();
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 设置第一个Tab为选中状态的样式
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        // Tab 0 is already selected by setupWithViewPager before the listener above exists, so
        // onTabSelected never fires for it and the selected style has to be set by hand.
        if (tab != null) {
            updateTabStyle(tab, true);
        }

        // Sends the first poll; every later poll is posted from refreshStatus's callbacks.
        refreshStatus();
    }

    /**
     * Returns early when the fragment is detached or the views are unbound, because a late count
     * callback could otherwise touch views that are gone. For memoCount 3 on tab 1, the text reads
     * that 3 vehicles need power-on, with the 3 drawn in #ff4d4d.
     */
    private void updateMemoLayout() {
        if (!isAdded() || getView() == null) {
            return;
        }
        if (llMemoLayout == null) {
            return;
        }
        if (currentTab == 0) {
            llMemoLayout.setVisibility(View.GONE);
        } else {
            //如果没有待办数量、隐藏待办视图
            if (memoCount <= 0) {
                llMemoLayout.setVisibility(View.GONE);
            } else {
                llMemoLayout.setVisibility(View.VISIBLE);
                if (tvMemo != null) {
                    RxTextTool.of("当前共有")
                            .append("" + memoCount).setForegroundColor(Color.parseColor("#ff4d4d"))
                            .append("辆车需要上电")
                            .into(tvMemo);
                }
            }
        }
    }

    /**
     * Shows a site picker with sites loaded via loadSites(0). Pressing OK with no site, or with a
     * site id of 0 or less, shows a toast and does not call the callback; otherwise the callback
     * receives the positive id.
     */
    private void showSiteSelectDialog(SiteSelectCallback callback) {
        final Context context = getActivity();
        if (context == null) {
            return;
        }

        SelectBatteryBatterySiteView batterySiteView = new SelectBatteryBatterySiteView(context);
        batterySiteView.loadSites(0);
        ZAlertDialog.create(context).setTitle("请选择站点")
                .addContentView(batterySiteView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SwapSitesMineModel site = batterySiteView.getSelectedBatterySite();
                        if (site == null || site.getSwapSiteId() <= 0) {
                            ToastUtil.showToastAsync(context, "请先选择站点");
                            return;
                        }
                        if (callback != null) {
                            callback.onSiteSelected(site.getSwapSiteId());
                        }
                    }
                })
                .show();
    }

    /**
     * Carries the chosen site id from showSiteSelectDialog back to the code that scanned the
     * vehicle.
     */
    interface SiteSelectCallback {
        void onSiteSelected(int siteId);
    }

    /**
     * The first call builds two options, type 0 for personal and type 1 for all, with the current
     * viewAll checked, and makes the popup single-select. Later calls reuse the same popup, so its
     * checked state comes from the popup's own last selection.
     */
    private void showFilterPopup() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        if (filterPopup == null) {
            ArrayList<FiltrateTypeModel> typeList = new ArrayList<>();
            FiltrateTypeModel myOrder = new FiltrateTypeModel();
            myOrder.setTypeStr("个人");
            myOrder.setType(0);
            myOrder.setCheck(!viewAll);
            typeList.add(myOrder);

            FiltrateTypeModel allOrder = new FiltrateTypeModel();
            allOrder.setTypeStr("全部");
            allOrder.setType(1);
            allOrder.setCheck(viewAll);
            typeList.add(allOrder);

            filterPopup = OrderTypeFilterPopupView.create(context);
            filterPopup.setData(typeList).setSingleSelect(true);
            // On dismiss the filter button's highlight is cleared. Only type 1 counts as all; a
            // null type means personal. If the choice matches the current viewAll, nothing else
            // happens; otherwise the label is updated and the new value is pushed into both lists.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    llViewAllFilter.setSelected(false);
                    ivViewAllFilter.setSelected(false);

                    FiltrateTypeModel selectedTypeModel = filterPopup.getSelectedType();
                    if (selectedTypeModel == null) {
                        return;
                    }

                    boolean isViewAll = selectedTypeModel.getType() != null && selectedTypeModel.getType() == 1;
                    if (viewAll == isViewAll) {
                        return;
                    }
                    viewAll = isViewAll;
                    tvViewAllFilter.setText(viewAll ? "全部" : "个人");
                    if (replenishmentList != null) {
                        replenishmentList.setViewAll(viewAll);
                    }
                    if (startupList != null) {
                        startupList.setViewAll(viewAll);
                    }
                }
            });
        }

        // Both views are highlighted while the popup is open, and the dismiss listener removes the
        // highlight.
        llViewAllFilter.setSelected(true);
        ivViewAllFilter.setSelected(true);
        filterPopup.showAsDropDown(llViewAllFilter, 0, 0);
    }

    /**
     * Selected tabs get 15sp bold color_333333 text; unselected tabs go back to the 14sp normal
     * color_999999 set in setupViews. Tabs whose custom view is not a TextView are left as they
     * are.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView textView = (TextView) customView;
            if (isSelected) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * The two action buttons open the same scan dialog with a different type, 0 for charging and 1
     * for confirming startup.
     */
    @OnClick({R.id.ll_scan_charging, R.id.ll_confirm_startup, R.id.ll_view_all_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_charging:
                showScanDialog(0);
                break;
            case R.id.ll_confirm_startup:
                showScanDialog(1);
                break;
            case R.id.ll_view_all_filter:
                showFilterPopup();
                break;
        }
    }

    /**
     * swapSiteId is sent only when it is positive; checkQrCode passes null when the vehicle is
     * already in a swap site. Loading and the miner's own error toast are turned off, so an error
     * shows only in showErrorDialog.
     */
    private void startCharging(String scanCode, Integer swapSiteId) {
        final Context context = getActivity();
        if (context == null) {
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("scanCode", scanCode);
        if (swapSiteId != null && swapSiteId > 0) {
            param.put("swapSiteId", swapSiteId);
        }

        ZData.createMiner(UnmannedCarMiners2.class)
                .chargeVehicle(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(context, "开始补能");
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorDialog(dataMinerError.getMessage());
                            }
                        });
                        return false;
                    }
                })
                .setShowLoading(false)
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Has the same shape as startCharging but calls powerOnChargingRecord, and shows its own toast
     * on success.
     */
    private void confirmStartup(String scanCode, Integer swapSiteId) {
        final Context context = getActivity();
        if (context == null) {
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("scanCode", scanCode);
        if (swapSiteId != null && swapSiteId > 0) {
            param.put("swapSiteId", swapSiteId);
        }
        ZData.createMiner(UnmannedCarMiners2.class)
                .powerOnChargingRecord(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(context, "确认开机");
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorDialog(dataMinerError.getMessage());
                            }
                        });
                        return false;
                    }
                })
                .setShowLoading(false).setShowErrorToast(false)
                .execute();
    }

    /**
     * type decides what happens after the location check: 0 leads to startCharging and 1 leads to
     * confirmStartup. The callbacks capture type and qrCode, so the later site choice still goes
     * to the right action. onDataError shows nothing here.
     */
    private void checkQrCode(int type, String qrCode) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("qrCode", qrCode);
        ZData.createMiner(UnmannedCarMiners2.class)
                .queryInSwapSite(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The response is treated as an inSwapSiteEntity. A null data flag
                                // counts as not in a swap site, which leads to the site picker.
                                UnmannedCarMiners2.inSwapSiteEntity inSwapSiteEntity = (UnmannedCarMiners2.inSwapSiteEntity) dataMiner.getResponse();
                                Boolean inSwapSite = inSwapSiteEntity.getData();
                                if (inSwapSite != null && inSwapSite) {
                                    if (type == 0) {
                                        startCharging(qrCode, null);
                                    } else {
                                        confirmStartup(qrCode, null);
                                    }
                                } else {
                                    showSiteSelectDialog(new SiteSelectCallback() {
                                        @Override
                                        public void onSiteSelected(int selectedSwapSiteId) {
                                            if (type == 0) {
                                                startCharging(qrCode, selectedSwapSiteId);
                                            } else {
                                                confirmStartup(qrCode, selectedSwapSiteId);
                                            }
                                        }
                                    });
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

    /**
     * Shows nothing if the fragment is not attached to an activity at the time this runs.
     */
    public void showErrorDialog(String msg) {
        // The title and OK button are found by id inside the dialog's content view and recolored.
        // Because hideCancelButton removes the cancel button, a single acknowledge button remains.
        Context context = getActivity();
        if (context == null) {
            return;
        }
        DialogView mdialog = ZAlertDialog.create(context)
                .setTitle("失败提示")
                .hideCancelButton()
                .addMessage(msg);
        TextView tvTitle = mdialog.getContentView().findViewById(R.id.tv_title);
        TextView tvOkBtn = mdialog.getContentView().findViewById(R.id.tv_ok);
        tvTitle.setTextColor(context.getResources().getColor(R.color.color_ff4d4d));
        tvOkBtn.setTextColor(context.getResources().getColor(R.color.color_4a94fd));
        tvOkBtn.setText("我知道了");
        mdialog.show();
    }

    /**
     * 扫码对话框
     *
     * @param type 扫码类型 0：扫码充电, 1: 扫码确认开机
     */
    public void showScanDialog(int type) {
        // requireActivity throws if the fragment is not attached, unlike other methods here that
        // return quietly. Blank input gets a toast and the dialog stays open for another try.
        Context context = requireActivity();
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
        }
        NewUnmannedCarScanCodeView scanCodeView = new NewUnmannedCarScanCodeView(context);
        scanCodeView.setStatisticsListener(new NewUnmannedCarScanCodeView.StatisticsListener() {
            @Override
            public void onCodeScanned(String text) {
                if (StringUtil.isBlank(text)) {
                    ToastUtil.showToastAsync(context, "请输入拿货车编号");
                    return;
                }
                // scanDialog is read when the scan arrives, not when the listener is made. It is
                // assigned below before show returns, so it points to this dialog unless a newer
                // one has replaced it.
                scanDialog.dismiss();
                checkQrCode(type, text);
            }
        });

        scanDialog = ZAlertDialog.create(context)
                .setTitle(type == 0 ? "扫码充电" : "扫码记录开机")
                .addContentView(scanCodeView)
                .hideAllButtons()
                .showCloseButton()
                .show();
    }


    /**
     * The Unbinder is kept so that onDestroyView can release the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_charging, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView sets handler to null to end polling. Without recreating it here, a rebuilt
        // view would still poll once in setupViews but could never post the next poll.
        if (handler == null) {
            handler = new Handler();
        }
        // 在这里处理ViewPager和TabLayout的初始化和逻辑
        setupViews();
    }

    /**
     * The pending poll is removed and handler is set to null before unbinding, so a response that
     * arrives later sees a null handler and does not re-post. The lists lose their handler
     * references and the startup listener, so late callbacks do not reach this fragment.
     */
    @Override
    public void onDestroyView() {
        // 清理弹窗
        if (scanDialog != null && scanDialog.isShowing()) {
            scanDialog.dismiss();
            scanDialog = null;
        }
        if (failureDialog != null && failureDialog.isShowing()) {
            failureDialog.dismiss();
            failureDialog = null;
        }
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            filterPopup = null;
        }
        // 清理Handler和Runnable
        if (handler != null) {
            // Removing the pending task stops any poll that is waiting to run; setting handler to
            // null stops callbacks of in-flight requests from posting a new one.
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
        // 清理列表的引用
        if (replenishmentList != null) {
            replenishmentList.handler = null;
        }
        if (startupList != null) {
            startupList.setOnMyDataListener(null);
            startupList.handler = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * Each cycle sends one request, and both the success path and the error path post refreshTask
     * again after refreshDelayMillis, which gives a steady poll. The cycle ends when handler is
     * null or when the context is gone at success time.
     */
    public void refreshStatus() {
        if (getContext() == null) {
            return;
        }

        // 查询充电提示并语音播报，之后定时轮询
        ZData.createMiner(UnmannedCarMiners2.class)
                .getChargingRecordTitles(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may have detached while the request was running.
                                // Returning here also skips the repost, which ends polling for a
                                // detached fragment.
                                Context context = getContext();
                                if (context == null) {
                                    return;
                                }

                                UnmannedCarMiners2.ChargingRecordEntity ticketTips = (UnmannedCarMiners2.ChargingRecordEntity) dataMiner.getResponse();
                                String uniqueHint = ticketTips.getData();
                                if (StringUtil.isNotEmpty(uniqueHint)) {
                                    BaiDuAi.getInstance().speak(context, uniqueHint);
                                }
                                if (handler != null) {
                                    handler.postDelayed(refreshTask, refreshDelayMillis);
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (handler != null) {
                                    handler.postDelayed(refreshTask, refreshDelayMillis);
                                }
                            }
                        });
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }
}
