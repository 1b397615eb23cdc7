/*
 * Shows the signed-in user's orders in three tabs, each backed by a MyOrderCallCarList page, with
 * vehicle and box control buttons above them. onCreate asks the server for per-category order
 * counts. The first answer builds the tabs, the pages and the three lists. Each list later reports
 * back through a listener, which reloads the counts but only rewrites the tab captions. A
 * main-thread handler refreshes the lists every minute until onDestroy. Separate requests decide
 * whether two buttons are shown, and an image picked with Matisse is compressed in the background,
 * uploaded, and the result posted on EventBus.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.IsLoadUserModelNormalCallCar;
import com.pririvel.omsapp.model.SelectUserOrderTotalModel;
import com.pririvel.omsapp.model.UnmannedCarControlModel;
import com.pririvel.omsapp.model.UploadImageModel;
import com.pririvel.omsapp.service.ExExternalReturnGoodsMiners;
import com.pririvel.omsapp.service.TakeGoodsCarNewMiners2NormalCallCar;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.MyOrderCallCarList;
import com.pririvel.omsapp.view.newunmannedcarview2.util.BoxOperationUtil;
import com.pririvel.omsapp.view.newunmannedcarview2.util.MyOrderDepartCarUtil;
import com.zhihu.matisse.Matisse;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.ImageUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.OpmSdkCompat;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Setup is done in onCreate. The BaseActivity hooks for intent parsing, view init and state saving
 * are left empty.
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_remote_vehicle)
    TextView tvRemoteVehicle;
    @BindView(R.id.tv_open_box)
    TextView tvOpenBox;
    @BindView(R.id.tv_close_box_depart_car)
    TextView tvCloseBoxDepartCar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;
    @BindView(R.id.ll_control_car)
    View llControlCar;
    @BindView(R.id.tv_my_order_normal_call_car)
    TextView tvMyOrderNormalCallCar;
    /**
     * Null until setupTabs runs. Both lists then hold three entries, aligned by index with the tab
     * order.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<View> tabPages;
    /**
     * Written by the tab listener only. Nothing in this class reads it back.
     */
    private int selectedTab;

    private MyOrderCallCarList operationCarList;//运营车任务列表
    private MyOrderCallCarList returnCarList;//退货车任务列表
    private MyOrderCallCarList deliveryCarList;//交货车任务列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        OpmSdkCompat.init2(this);
        // true means the first successful answer builds the tabs. If this request fails or returns
        // no data, no tabs or lists are created.
        loadOrderTotals(true);
        // refreshHandler is a field initializer, so it already exists here. The first refresh runs
        // 60000 ms later, and refreshTask tolerates lists that are still null.
        Handler handler = this.refreshHandler;
        if (handler != null) {
            handler.postDelayed(refreshTask, 60 * 1000);
        }
        updateNormalCallCarVisibility();
        updateRemoteVehicleVisibility();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OpmSdkCompat.stopLocation();
        // The task reposts itself. Removing it stops further refreshes of lists that belong to a
        // destroyed activity.
        refreshHandler.removeCallbacks(refreshTask);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @OnClick({R.id.tv_remote_vehicle, R.id.tv_open_box, R.id.tv_close_box, R.id.iv_out, R.id.tv_close_box_depart_car,
            R.id.iv_history_order, R.id.tv_my_order_normal_call_car})
    public void onViewClicked(View view) {
        // Each control click builds a fresh helper with an empty list. The three box actions share
        // LKCZ_MODEL and differ only in the action type.
        switch (view.getId()) {
            case R.id.tv_remote_vehicle:
                new BoxOperationUtil(MyOrderActivity.this, new ArrayList<>()).performAction(UnmannedCarControlModel.LKCZ_MODEL,
                        UnmannedCarControlModel.REMOTE_CONTROL_CAR_ACTION_TYPE);
                break;
            case R.id.tv_open_box:
                new BoxOperationUtil(MyOrderActivity.this, new ArrayList<>()).performAction(UnmannedCarControlModel.LKCZ_MODEL,
                        UnmannedCarControlModel.OPEN_BOX_ACTION_TYPE);
                break;
            case R.id.tv_close_box:
                new BoxOperationUtil(MyOrderActivity.this, new ArrayList<>()).performAction(UnmannedCarControlModel.LKCZ_MODEL,
                        UnmannedCarControlModel.CLOSE_BOX_ACTION_TYPE);
                break;
            case R.id.tv_close_box_depart_car:
                new MyOrderDepartCarUtil(MyOrderActivity.this, new ArrayList<>()).performAction(-1,
                        UnmannedCarControlModel.CLOSE_BOX_DEPART_CAR_ACTION_TYPE);
                break;
            case R.id.iv_history_order:
                startActivity(HistoricalOrdersActivity.createIntent(MyOrderActivity.this));
                break;
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_my_order_normal_call_car:
                startActivity(new Intent(MyOrderActivity.this, MyOrderActivityNormalCallCar.class));
                break;
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle savedInstanceState) {

    }

    /**
     * Shows the normal call-car button only when the response and its data are non-null and
     * isIsLoadUser() is true. An error hides it. View changes are made inside runOnUiThread.
     */
    private void updateNormalCallCarVisibility() {
        ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class)
                .getIsLoadUser(new DataMiner.DataMinerObserver() {

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvMyOrderNormalCallCar.setVisibility(View.GONE);
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseDataEntity entity = (TakeGoodsCarNewMiners2NormalCallCar.IsLoadUserEntity) dataMiner.getResponse();
                                boolean allowed = false;
                                if (entity != null) {
                                    IsLoadUserModelNormalCallCar data = (IsLoadUserModelNormalCallCar) entity.getData();
                                    if (data != null && data.isIsLoadUser()) {
                                        allowed = true;
                                    }
                                }
                                tvMyOrderNormalCallCar.setVisibility(allowed ? View.VISIBLE : View.GONE);
                            }
                        });
                    }

                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * A remote-control button is shown only for a Boolean true. Both an error and a null value
     * hide it.
     */
    private void updateRemoteVehicleVisibility() {
        ZData.createMiner(UnmannedCarMiners2.class)
                .isAllowRemoteControl(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvRemoteVehicle.setVisibility(View.GONE);
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners2.IsAllowRemoteControlEntity entity = (UnmannedCarMiners2.IsAllowRemoteControlEntity) dataMiner.getResponse();
                                Boolean data = entity.getData();
                                // Unboxing a null Boolean would throw, so null counts as not
                                // allowed.
                                boolean allow = data != null && data;
                                tvRemoteVehicle.setVisibility(allow ? View.VISIBLE : View.GONE);
                            }
                        });
                    }
                })
                .execute();
    }

    /**
     * replaceTabs true runs setupTabs, which creates three new lists and refreshes them. false
     * only rewrites the existing tab captions. The list callbacks pass false, so they never
     * rebuild the pager.
     */
    private void loadOrderTotals(final boolean replaceTabs) {
        ZData.createMiner(UnmannedCarMiners2.class)
                .getUserOrderTotal(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // Errors are ignored, so the captions keep their last counts.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SelectUserOrderTotalModel data = ((UnmannedCarMiners2.SelectUserOrderTotalEntity) dataMiner.getResponse()).getData();
                                // Null data leaves the tabs, or their absence, unchanged.
                                if (data == null) {
                                    return;
                                }
                                if (replaceTabs) {
                                    setupTabs(data);
                                } else {
                                    // The indexes follow the order used in setupTabs. For example,
                                    // a delivery count of 5 sets tab 0 to "收货订单(5)". Tabs whose
                                    // custom view is not a TextView are skipped.
                                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                                        if (tab == null) {
                                            continue;
                                        }
                                        View view = tab.getCustomView();
                                        if (view instanceof TextView) {
                                            TextView tabText = (TextView) view;
                                            if (i == 0) {
                                                tabText.setText("收货订单(" + data.getDeliveryOrder() + ")");
                                            } else if (i == 1) {
                                                tabText.setText("退货订单(" + data.getReturnOrderNum() + ")");
                                            } else if (i == 2) {
                                                tabText.setText("运营订单(" + data.getOperationOrderNum() + ")");
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Builds titles, pages and the pager in index order: delivery, return, operation. Tab 0 is
     * left selected and styled.
     */
    private void setupTabs(SelectUserOrderTotalModel data) {
        tabTitles = new ArrayList<>();
        tabPages = new ArrayList<>();
        tabTitles.add("收货订单(" + data.getDeliveryOrder() + ")");
        tabTitles.add("退货订单(" + data.getReturnOrderNum() + ")");
        tabTitles.add("运营订单(" + data.getOperationOrderNum() + ")");

        // The second constructor argument is passed through as given.
        deliveryCarList = new MyOrderCallCarList(this, 2);
        returnCarList = new MyOrderCallCarList(this, 3);
        operationCarList = new MyOrderCallCarList(this, 8);

        // Every list uses the same callback. Each time a list's statistics are ready, all three
        // captions are reloaded from the server.
        deliveryCarList.setStatisticsListener(new MyOrderCallCarList.StatisticsListener() {
            @Override
            public void onStatisticsReady() {
                loadOrderTotals(false);
            }
        });
        returnCarList.setStatisticsListener(new MyOrderCallCarList.StatisticsListener() {
            @Override
            public void onStatisticsReady() {
                loadOrderTotals(false);
            }
        });
        operationCarList.setStatisticsListener(new MyOrderCallCarList.StatisticsListener() {
            @Override
            public void onStatisticsReady() {
                loadOrderTotals(false);
            }
        });

        // Each list starts loading before it is attached to the pager.
        deliveryCarList.refresh();
        returnCarList.refresh();
        operationCarList.refresh();

        tabPages.add(deliveryCarList);
        tabPages.add(returnCarList);
        tabPages.add(operationCarList);

        // createView returns the stored view for the position instead of inflating a new one.
        // Titles and pages must therefore stay the same length.
        viewpager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View createView(Context context, int position) {
                return tabPages.get(position);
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

        // One tab is created per page, with its text taken from getPageTitle.
        tabLayout.setupWithViewPager(viewpager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            // A plain TextView replaces each default tab view so styleTab can change size, color
            // and weight. 14sp unselected.
            TextView view = new TextView(this);
            view.setText(tab.getText());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(ContextCompat.getColor(MyOrderActivity.this, R.color.color_333333));
            view.setGravity(Gravity.CENTER);
            tab.setCustomView(view);
        }
        // A limit of 3 keeps every page in the pager once created. The views held in tabPages are
        // kept rather than requested again.
        viewpager.setOffscreenPageLimit(tabTitles.size());
        viewpager.setCurrentItem(0);
        // The listener is added after the tabs exist. Tab 0 is already selected by then, so no
        // callback fires for it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                styleTab(tab, true);
                // The control bar shows for tabs 0 and 2 and hides for tab 1.
                llControlCar.setVisibility((selectedTab == 0 || selectedTab == 2) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tab 0 is styled here because the listener did not fire for it.
        TabLayout.Tab tab0 = tabLayout.getTabAt(0);
        if (tab0 != null) {
            styleTab(tab0, true);
        }
        // Matches the tab-0 rule from the listener, since tab 0 starts selected.
        llControlCar.setVisibility(View.VISIBLE);
    }

    /**
     * Selected tabs use 16sp, colour 4a94fd and bold. Unselected tabs use 14sp, colour 333333 and
     * the regular face, the same as a newly built tab. Views that are not TextViews are left
     * alone.
     */
    private void styleTab(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (!(view instanceof TextView)) {
            return;
        }
        TextView tabText = (TextView) view;
        if (selected) {
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tabText.setTextColor(ContextCompat.getColor(MyOrderActivity.this, R.color.color_4a94fd));
            tabText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabText.setTextColor(ContextCompat.getColor(MyOrderActivity.this, R.color.color_333333));
            tabText.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1000 with RESULT_OK are handled. Anything else falls
        // through to BaseActivity alone.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // Compression runs off the main thread.
            TaskUtil.runInBackground(new Runnable() {
                @Override
                public void run() {
                    // Proceeds when either the path list or the Uri list is non-empty. Only the
                    // first entry of each is used, so one of path and uri may stay null.
                    if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data)) || ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                        String path = null;
                        Uri uri = null;
                        if (ListUtil.isNotEmptyList(Matisse.obtainPathResult(data))) {
                            path = Matisse.obtainPathResult(data).get(0);
                        }
                        if (ListUtil.isNotEmptyList(Matisse.obtainResult(data))) {
                            uri = Matisse.obtainResult(data).get(0);
                        }
                        String compressPath = ImageUtil.compressImage(MyOrderActivity.this, path, uri);
                        // On failure the loading dialog is dismissed on the UI thread. The toast
                        // call is made from this background thread, and no upload happens.
                        if (compressPath == null) {
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.dismiss();
                                }
                            });
                            ToastUtil.showToastAsync(MyOrderActivity.this, "压缩图片失败，请清理内存后重试。");
                            return;
                        }
                        // uploadImage shows a dialog, so it is started back on the UI thread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                uploadImage(compressPath);
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Sends the file at path as image/jpeg, with the first argument passed as given. Two loading
     * displays are requested, one here and one through showLoading.
     */
    public void uploadImage(String path) {
        LoadingDialog.show(this, "正在解析图片,请稍等");
        ZData.createMiner(ExExternalReturnGoodsMiners.class)
                .uploadFile("QINIU", new UploadFile("image/jpeg", new File(path)), new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                if (error.getCode() == 0) {
                                    UploadImageModel data = ((ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse()).getData();
                                    if (data != null) {
                                        EventBus.getDefault().post(data);
                                    }
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The dialog is dismissed before any subscriber receives the posted
                        // UploadImageModel. Nothing is posted when the data is null.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                UploadImageModel data = ((ExExternalReturnGoodsMiners.UploadImageEntity) dataMiner.getResponse()).getData();
                                if (data != null) {
                                    EventBus.getDefault().post(data);
                                }
                            }
                        });
                    }
                }).showLoading(this, "正在上传图片请稍后...").execute();
    }

    /**
     * new Handler() binds to the Looper of the thread constructing the activity, so refreshTask
     * runs on the main thread.
     */
    Handler refreshHandler = new Handler();

    // Refreshes the three order lists every minute
    Runnable refreshTask = new Runnable() {
        // Lists that are still null are skipped, so the task can run before the first count
        // request returns.
        public void run() {
            try {
                if (deliveryCarList != null) {
                    deliveryCarList.refresh();
                }
                if (returnCarList != null) {
                    returnCarList.refresh();
                }
                if (operationCarList != null) {
                    operationCarList.refresh();
                }
                if (refreshHandler != null) {
                    // Rescheduling makes the cycle repeat every 60000 ms until onDestroy removes
                    // it.
                    refreshHandler.postDelayed(refreshTask, 60 * 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
