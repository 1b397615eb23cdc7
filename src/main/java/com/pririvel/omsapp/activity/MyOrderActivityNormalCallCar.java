/*
 * Shows the user's current orders in four tabbed lists and lets the user request a vehicle through
 * a chain of server calls. onCreate asks for the order totals, and only the first successful reply
 * builds the tabs and lists through initTabs; later totals replies just rewrite the tab titles. A
 * handler reloads every list once a minute until onDestroy removes the callback. A call-car click
 * runs validateMultipleCallCar, then checkBookingVehicleDetail, an optional notice dialog,
 * loadAvailableBookingTime and the reservation dialog, and finally callCar. The shared fields
 * callCarEnabled and currentTabIndex together decide whether the call-car bar is shown.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AvailableBookingTimeModelNormalCallCar;
import com.pririvel.omsapp.model.BookingVehicleModelNormalCallCar;
import com.pririvel.omsapp.model.SelectUserOrderTotalModelNormalCallCar;
import com.pririvel.omsapp.service.TakeGoodsCarNewMiners2NormalCallCar;
import com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.MultipleCallNoticeViewNormalCallCar;
import com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.MyOrderCallCarListNormalCallCar;
import com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.NormalCallCarUtils;
import com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.ReservationCallCarViewNormalCallCar;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.OpmSdkCompat;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

import java.util.ArrayList;

/**
 * 我的订单界面
 */
public class MyOrderActivityNormalCallCar extends BaseActivity {
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;
    @BindView(R.id.iv_history_order)
    TextView tvHistoryOrder;
    /**
     * Container of the call-car buttons; updateCallCarButtonVisibility shows it only when calling
     * is enabled and the first tab is current.
     */
    @BindView(R.id.ll_call_car)
    LinearLayout ll_call_car;

    /**
     * Filled in initTabs in the same order as tabTitles, because the pager adapter returns
     * pageViews.get(i) for the tab at index i.
     */
    private ArrayList<View> pageViews;

    /**
     * Its size sets the pager's page count and offscreen limit, so it must hold exactly one entry
     * per element of pageViews.
     */
    private ArrayList<String> tabTitles;
    /**
     * Starts at 0 and is updated by the tab listener; updateCallCarButtonVisibility reads it, so a
     * button-status reply that arrives before the tabs exist treats tab 0 as current.
     */
    private int currentTabIndex;
    /**
     * Stays false until the button-status request answers, so the call-car bar is hidden at first;
     * a failed request sets it to true.
     */
    private boolean callCarEnabled = false;
    /**
     * Requested start tab from the intent; initTabs clamps it into the range of existing pages
     * before using it.
     */
    private int initialTabIndex = 0;

    /**
     * All four lists stay null until the first totals reply reaches initTabs, which is why the
     * timer and callCar check them for null first.
     */
    private MyOrderCallCarListNormalCallCar rideHailingList;
    private MyOrderCallCarListNormalCallCar deliveryList;
    private MyOrderCallCarListNormalCallCar returnList;
    private MyOrderCallCarListNormalCallCar operationList;
    /**
     * Holds the most recently shown reservation dialog; submitReservation dismisses it through
     * this field, because that dialog does not close itself on OK.
     */
    private ZAlertDialog dialog;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * activity.
     */
    Handler handler = new Handler();
    /**
     * Reloads each list that exists and then reposts itself, which forms a repeating one-minute
     * loop (60000 ms) started in onCreate.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            try {
                if (rideHailingList != null) {
                    rideHailingList.reload();
                }
                if (deliveryList != null) {
                    deliveryList.reload();
                }
                if (returnList != null) {
                    returnList.reload();
                }
                if (operationList != null) {
                    operationList.reload();
                }
                // The repost comes after the reloads, so an exception from any reload jumps to the
                // catch, skips the repost and ends the loop.
                if(handler!=null){
                    handler.postDelayed(runnable, 1 * 60000);
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        }
    };

    /**
     * Reads "order_tab_index" with a default of 0; an out-of-range value such as 7 later becomes
     * the last tab (3) and -2 becomes 0.
     */
    @Override
    protected void onParseIntent(Intent intent) {
        if (intent != null) {
            initialTabIndex = intent.getIntExtra("order_tab_index", 0);
        }
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle bundle) {

    }

    /**
     * The layout must be set and bound before any request can reply and touch views. The totals
     * request is made with isFirst true so that its reply builds the tabs, and the timer's first
     * tick comes one minute after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_normal_call_car);
        ButterKnife.bind(this);
        OpmSdkCompat.init2(this);
        loadOrderTotals(true);
        if(handler!=null){
            handler.postDelayed(runnable, 1 * 60000);
        }
        loadCallCarButtonStatus();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * Sends the assembled call-car parameters with a loading message and error toasts turned on;
     * after a success only the first-tab list is refreshed, on the UI thread through
     * TaskUtil.post.
     */
    private void callCar(ArrayMap<String, Object> params){

        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                //刷新叫车订单列表
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (rideHailingList != null) {
                            rideHailingList.refresh();
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        };

        TakeGoodsCarNewMiners2NormalCallCar miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class);
        miner.postCallCar(params, observer)
                .setShowErrorToast(true)
                .showLoading(this,"正在叫车中,请稍后")
                .execute();
    }

    /**
     * First step of the call-car flow; type is 0 from tv_call_car and 1 from tv_call_car_center
     * and is passed unchanged down the chain. The Boolean from the reply becomes the
     * multipleAvailable argument of checkBookingVehicleDetail.
     */
    private void validateMultipleCallCar(int type) {
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2NormalCallCar.CallCarMultipleValidateEntity entity =
                                (TakeGoodsCarNewMiners2NormalCallCar.CallCarMultipleValidateEntity) dataMiner.getResponse();
                        Boolean booleanData = entity.getData();
                        checkBookingVehicleDetail(type, booleanData);
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        };
        TakeGoodsCarNewMiners2NormalCallCar miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class);
        miner.getCallCarMultipleValidate(observer)
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Decides whether the call-car bar may appear. An error reply enables it, and a success reply
     * with null data leaves callCarEnabled as it was. Both paths update the views on the UI
     * thread.
     */
    private void loadCallCarButtonStatus() {
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        callCarEnabled = true;
                        updateCallCarButtonVisibility();
                    }
                });
                return false;
            }
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2NormalCallCar.getCallCarButtonStatusEntity entity =
                                (TakeGoodsCarNewMiners2NormalCallCar.getCallCarButtonStatusEntity) dataMiner.getResponse();
                        Boolean result = entity.getData();
                        if (result != null) {
                            callCarEnabled = result;
                            updateCallCarButtonVisibility();
                        }
                    }
                });
            }
        };
        ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class)
                .getCallCarButtonStatus(observer)
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * The two call-car buttons pass through NormalCallCarUtils.isDoubleClick first, so a repeated
     * tap returns early and does not start a second request chain.
     */
    @OnClick({R.id.iv_out, R.id.iv_history_order,R.id.tv_call_car,R.id.tv_call_car_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.iv_history_order:
                Intent intent = HistoricalOrdersActivityNormalCallCar.createIntent(this);
                startActivity(intent);
                break;
            case R.id.tv_call_car_center:
                if (NormalCallCarUtils.isDoubleClick()) {
                    return;
                }
                validateMultipleCallCar(1);
                break;
            case R.id.tv_call_car:
                if (NormalCallCarUtils.isDoubleClick()) {
                    return;
                }
                validateMultipleCallCar(0);
                break;
        }
    }

    /**
     * Reads the dialog's fields and builds the request; returning early with a toast leaves the
     * dialog open, since it does not close on OK. Each path needs a delivery user (sendUserUuid 0
     * means none was chosen). The destination is added only when callCarSiteId is nonzero, and the
     * dialog is dismissed before callCar runs.
     */
    private void submitReservation(boolean isCanBooking, ReservationCallCarViewNormalCallCar reservationCallCarView) {
        if (isCanBooking) {
            // When booking is possible, selectedTab 0 sends an immediate call without usingTime;
            // any other tab is a reservation.
            if (reservationCallCarView.selectedTab == 0) {
                if( reservationCallCarView.sendUserUuid==0){
                    ToastUtil.showToastAsync(this, "请选择送货用户");
                    return;
                }
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("usingCount", 1);
                params.put("deliveryUserId", reservationCallCarView.sendUserUuid);
                params.put("deliveryUserName", reservationCallCarView.tvSelectSendUser.getText().toString().trim());
                // 如果有目的地信息，可以添加到参数中
                if (reservationCallCarView.callCarSiteId != 0) {
                    params.put("destinationSiteId", reservationCallCarView.callCarSiteId);
                    params.put("destinationSiteName", reservationCallCarView.tvCallCar.getText().toString());
                }
                dialog.dismiss();
                callCar(params);
            }else {
                // 验证预约时间是否已选择
                if (StringUtil.isEmpty(reservationCallCarView.reservationTime)) {
                    ToastUtil.showToastAsync(this, "请选择用车时间");
                    return;
                }
                if( reservationCallCarView. sendUserUuid==0){
                    ToastUtil.showToastAsync(this, "请选择送货用户");
                    return;
                }
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("usingCount", 1);
                params.put("usingTime", reservationCallCarView.reservationTime);
                params.put("deliveryUserId", reservationCallCarView.sendUserUuid);
                params.put("deliveryUserName", reservationCallCarView.tvSelectSendUser.getText().toString().trim());
                // 如果有目的地信息，可以添加到参数中
                if (reservationCallCarView.callCarSiteId != 0) {
                    params.put("destinationSiteId", reservationCallCarView.callCarSiteId);
                    params.put("destinationSiteName", reservationCallCarView.tvCallCar.getText().toString());
                }
                dialog.dismiss();
                //提交叫车数据
                callCar(params);
            }
        }else {
            // When booking is not possible, the selected tab is ignored and the call is always
            // sent without a time.
            if(reservationCallCarView. sendUserUuid==0){
                ToastUtil.showToastAsync(this, "请选择送货用户");
                return;
            }
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("usingCount", 1);
            params.put("deliveryUserId", reservationCallCarView.sendUserUuid);
            params.put("deliveryUserName", reservationCallCarView.tvSelectSendUser.getText().toString().trim());
            // 如果有目的地信息，可以添加到参数中
            if (reservationCallCarView.callCarSiteId != 0) {
                params.put("destinationSiteId", reservationCallCarView.callCarSiteId);
                params.put("destinationSiteName", reservationCallCarView.tvCallCar.getText().toString());
            }
            dialog.dismiss();
            //提交叫车数据
            callCar(params);
        }
    }

    /**
     * Builds the four titles from the first totals reply, for example "送货订单(3)" when the delivery
     * count is 3. It also creates the four lists, each with its own type number, and starts their
     * first load.
     */
    private void initTabs(SelectUserOrderTotalModelNormalCallCar data) {


        //  初始化数据
        tabTitles = new ArrayList<>();
        pageViews = new ArrayList<>();
        tabTitles.add("叫车订单" + "(" + data.getRideHailingOrderNum() + ")");

        tabTitles.add("送货订单" + "(" + data.getDeliveryOrder() + ")");
        tabTitles.add("退货订单" + "(" + data.getReturnOrderNum() + ")");
        tabTitles.add("运营订单" + "(" + data.getOperationOrderNum() + ")");

        rideHailingList = new MyOrderCallCarListNormalCallCar(MyOrderActivityNormalCallCar.this, 1);
        deliveryList = new MyOrderCallCarListNormalCallCar(MyOrderActivityNormalCallCar.this, 2);
        returnList = new MyOrderCallCarListNormalCallCar(MyOrderActivityNormalCallCar.this, 3);
        operationList = new MyOrderCallCarListNormalCallCar(MyOrderActivityNormalCallCar.this, 8);

        // Any list that reports a statistics change triggers loadOrderTotals(false), which only
        // rewrites the title counts and never rebuilds the tabs.
        rideHailingList.setStatisticsListener(new MyOrderCallCarListNormalCallCar.StatisticsListener() {
            @Override
            public void onStatisticsChanged() {
                loadOrderTotals(false);
            }
        });
        deliveryList.setStatisticsListener(new MyOrderCallCarListNormalCallCar.StatisticsListener() {
            @Override
            public void onStatisticsChanged() {
                loadOrderTotals(false);
            }
        });
        returnList.setStatisticsListener(new MyOrderCallCarListNormalCallCar.StatisticsListener() {
            @Override
            public void onStatisticsChanged() {
                loadOrderTotals(false);
            }
        });
        operationList.setStatisticsListener(new MyOrderCallCarListNormalCallCar.StatisticsListener() {
            @Override
            public void onStatisticsChanged() {
                loadOrderTotals(false);
            }
        });
        rideHailingList.reload();
        deliveryList.reload();
        returnList.reload();
        operationList.reload();
        // The order here must match tabTitles, since page i is shown under title i.
        pageViews.add(rideHailingList);
        pageViews.add(deliveryList);
        pageViews.add(returnList);
        pageViews.add(operationList);

        viewpager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View createView(Context context, int i) {
                return pageViews.get(i);
            }

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        // setupWithViewPager creates one tab per adapter page using getPageTitle, so the tabs
        // exist only after the adapter is set.
        tabLayout.setupWithViewPager(viewpager);

        // Each tab gets a plain TextView as its custom view; updateTabStyle and the title refresh
        // in loadOrderTotals work only through this custom view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                TextView titleView = new TextView(this);
                titleView.setText(tab.getText());
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                titleView.setGravity(Gravity.CENTER);
                tab.setCustomView(titleView);
            }
        }

        // With the limit equal to the page count, all four pages stay attached, so switching tabs
        // does not drop a list.
        viewpager.setOffscreenPageLimit(tabTitles.size());
        // Clamps into the range 0 to size minus 1; with four pages, 5 becomes 3 and -1 becomes 0.
        currentTabIndex = Math.max(0, Math.min(initialTabIndex, pageViews.size() - 1));
        viewpager.setCurrentItem(currentTabIndex);

        // Registered after setCurrentItem, so the initial selection does not reach this listener;
        // that is why the initial tab is styled by hand below.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Store the index before updating visibility, because
                // updateCallCarButtonVisibility reads currentTabIndex.
                currentTabIndex = tab.getPosition();

                updateTabStyle(tab, true);
                updateCallCarButtonVisibility();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        TabLayout.Tab initialTab = tabLayout.getTabAt(currentTabIndex);
        if (initialTab != null) {
            updateTabStyle(initialTab, true);
        }

        updateCallCarButtonVisibility();
    }

    /**
     * The bar shows only when both conditions hold: callCarEnabled is true and the first tab is
     * current. Otherwise it is GONE.
     */
    private void updateCallCarButtonVisibility() {
        if (callCarEnabled) {
            ll_call_car.setVisibility(currentTabIndex == 0 ? View.VISIBLE : View.GONE);
        } else {
            ll_call_car.setVisibility(View.GONE);
        }
    }

    /**
     * Last dialog of the call-car flow. type picks the title ("叫车" for 0, anything else "叫车送枢纽"),
     * and the booking flag and time bounds from loadAvailableBookingTime go into the view. OK
     * keeps the dialog open so that submitReservation can reject missing input.
     */
    private void showReservationDialog(int type, boolean isCanBooking, String gtTime, String ltTime) {
        ReservationCallCarViewNormalCallCar reservationCallCarView = new ReservationCallCarViewNormalCallCar(MyOrderActivityNormalCallCar.this);
        
        reservationCallCarView.setMode(type);
        reservationCallCarView.setActivity(MyOrderActivityNormalCallCar.this);
        reservationCallCarView.setReservationData(isCanBooking, gtTime, ltTime);
        String title = type == 0 ? "叫车" : "叫车送枢纽";
        dialog = ZAlertDialog.create(MyOrderActivityNormalCallCar.this)
                .addContentView(reservationCallCarView)
                .setTitle(title).setDismissOnOk(false)
                .setOkListener(v -> submitReservation(isCanBooking, reservationCallCarView));

        TextView ok = (TextView) dialog.getContentView().findViewById(R.id.tv_ok);
        ok.setText("确定");
        ok.setTextColor(getResources().getColor(R.color.color_4a94fd));
        dialog.show();
    }

    /**
     * Warns before another call; its OK continues the flow at loadAvailableBookingTime with the
     * same type, while cancelling ends it.
     */
    private void showMultipleCallNotice(int type, String content) {
        MultipleCallNoticeViewNormalCallCar noticeView = new MultipleCallNoticeViewNormalCallCar(MyOrderActivityNormalCallCar.this);
        noticeView.setContent(content);
        DialogView confirm = ZAlertDialog.create(MyOrderActivityNormalCallCar.this)
                .addContentView(noticeView)
                .setOkListener((v) -> loadAvailableBookingTime(type));
        TextView ok = (TextView) confirm.getContentView().findViewById(R.id.tv_ok);
        ok.setText("确定");
        ok.setTextColor(getResources().getColor(R.color.color_4a94fd));
        confirm.show();
    }

    /**
     * Chooses between going straight on and warning first. The flow skips the notice only when the
     * vehicle detail is not after now and multipleAvailable is false. If either one is true, the
     * notice is shown. A null model ends the flow silently.
     */
    private void checkBookingVehicleDetail(int type, boolean multipleAvailable) {
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2NormalCallCar.BookingVehicleEntity entity = (TakeGoodsCarNewMiners2NormalCallCar.BookingVehicleEntity) dataMiner.getResponse();
                        BookingVehicleModelNormalCallCar model = entity.getData();
                        if (model != null) {
                            if (!model.isAfterNow() && !multipleAvailable) {
                                loadAvailableBookingTime(type);
                                return;
                            }
                            showMultipleCallNotice(type,"您的叫车正在赶来或有预约车辆，请确认是否继续叫车");
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        };
        TakeGoodsCarNewMiners2NormalCallCar miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class);
        miner.getBookingVehicleDetail(observer)
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Fetches whether booking is possible and the two time bounds, shows a loading message, and
     * opens the reservation dialog only when the reply has data.
     */
    private void loadAvailableBookingTime(int type) {
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2NormalCallCar.AvailableBookingTimeEntity entity = (TakeGoodsCarNewMiners2NormalCallCar.AvailableBookingTimeEntity) dataMiner.getResponse();
                        AvailableBookingTimeModelNormalCallCar model = entity.getData();
                        if (model != null) {
                            showReservationDialog(type, model.isCanBooking(), model.getGtAvailableBookingTime(), model.getLtAvailableBookingTime());
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        };
        TakeGoodsCarNewMiners2NormalCallCar miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class);
        miner.getAvailableBookingTime(observer)
                .setShowErrorToast(false)
                .showLoading(this, "loading...")
                .execute();
    }

    /**
     * With isFirst true a successful reply builds the whole tab UI. Otherwise it rewrites the four
     * title counts in place. Null data, or a failed request, changes nothing.
     */
    private void loadOrderTotals(boolean isFirst) {
        DataMiner.DataMinerObserver observer = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {

                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        TakeGoodsCarNewMiners2NormalCallCar.SelectUserOrderTotalEntity entity = (TakeGoodsCarNewMiners2NormalCallCar.SelectUserOrderTotalEntity) dataMiner.getResponse();
                        SelectUserOrderTotalModelNormalCallCar data = entity.getData();
                        if (data != null) {
                            if (isFirst) {
                                initTabs(data);
                            } else {
                                // 更新tab文本
                                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                                    if (tab != null) {
                                        View customView = tab.getCustomView();
                                        if (customView instanceof TextView) {
                                            TextView titleView = (TextView) customView;
                                            if (i == 0) {
                                                titleView.setText("叫车订单" + "(" + data.getRideHailingOrderNum() + ")");
                                            } else if (i == 1) {
                                                titleView.setText("送货订单" + "(" + data.getDeliveryOrder() + ")");
                                            } else if (i == 2) {
                                                titleView.setText("退货订单" + "(" + data.getReturnOrderNum() + ")");
                                            } else if (i == 3) {
                                                titleView.setText("运营订单" + "(" + data.getOperationOrderNum() + ")");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        };
        TakeGoodsCarNewMiners2NormalCallCar miner = ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class);
        miner.getSelectUserOrderTotal(observer)
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Selected tabs get 16sp bold text in color_4A94FD. Unselected tabs go back to the 14sp normal
     * color_333333 text that initTabs gave every tab at the start.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView titleView = (TextView) customView;
            if (selected) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                titleView.setTextColor(ContextCompat.getColor(this, R.color.color_4A94FD));
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                titleView.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                titleView.setTypeface(Typeface.DEFAULT);
            }
        }
    }
}
