/*
 * Shows the unmanned-car screen, whose layout depends on a user type fetched from the server at
 * startup. onCreate binds the views and calls loadUserType. The type "NH_ADMIN" gets a single
 * filterable, searchable list; any other returned type gets a two-page tab view, built by
 * setupTabs, with a car list and a task record view. Calling a car goes through showCallCarDialog,
 * then on OK loadUnmannedCarNotice, and on success the tab car list is refreshed. Network
 * callbacks switch to the UI thread before touching views, and a Handler refreshes the tab car
 * list once a minute until onDestroy clears it.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AppUerTypeModel;
import com.pririvel.omsapp.model.CallCarNoticeModel;
import com.pririvel.omsapp.model.UnmannedCarNewModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.newunmannedcarview.AdminUnmannedCarListScreenView;
import com.pririvel.omsapp.view.newunmannedcarview.NewTakeGoodsCarList;
import com.pririvel.omsapp.view.newunmannedcarview.NewTakeGoodsCarMyTaskRecordView;
import com.pririvel.omsapp.view.unmannedcarview.CallCarMapView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.util.ArrayList;

/**
 * Relies on BaseActivity for its lifecycle hooks; onInitView, onSaveState and onParseIntent are
 * left empty, so all setup happens in onCreate and in the server callbacks.
 */
public class NewTakeGoodsCarListActivity extends BaseActivity {
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_operation_car)
    TextView tvOperationCar;
    @BindView(R.id.tv_call_car)
    TextView tvCallCar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;
    /**
     * tabTitles and pageViews are filled together in setupTabs, and the adapter indexes both by
     * the same position, so they must stay the same length.
     */
    private ArrayList<String> tabTitles;
    private ArrayList<View> pageViews;
    /**
     * Null until setupTabs runs, so only users whose type is not "NH_ADMIN" have it; the timer and
     * the call-car result both check it for null before refreshing.
     */
    private NewTakeGoodsCarList carList;
    private NewTakeGoodsCarMyTaskRecordView myTaskRecordView;
    /**
     * Starts empty and is replaced by the server value in loadUserType; until that arrives, both
     * type checks in onViewClicked treat the user as none of the listed types.
     */
    private String userType = "";

    @BindView(R.id.ll_layout_btn)
    LinearLayout llLayoutBtn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    TextView etSearch;

    /**
     * Separate list shown instead of the tabs for "NH_ADMIN"; it is the list the filter dialog
     * drives.
     */
    @BindView(R.id.admin_take_goods_car_list)
    NewTakeGoodsCarList adminTakeGoodsCarList;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    /**
     * Created on the first filter tap and reused afterwards, so the same screen view instance is
     * shown each time.
     */
    private ZAlertBottomDialog filterDialog;

    /**
     * Single handler for the four clickable views; the binding class routes their clicks here and
     * this switches on the view id.
     */
    @OnClick({R.id.iv_out, R.id.tv_operation_car, R.id.tv_call_car, R.id.iv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_operation_car:
                // For these seven types the operation button just closes this screen; every other
                // type, including the empty value before loading, opens NewUnmannedCarActivity.
                if (StringUtil.equalsNullSafe(userType, "ZXC_ADMIN")
                        || StringUtil.equalsNullSafe(userType, "ZXC_FHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_SHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_NHY_FHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_NHY_SHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_NHY_FHY_SHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_NHY")
                ) {
                    finish();
                } else {
                    startActivity(new Intent(this, NewUnmannedCarActivity.class));
                }
                break;
            case R.id.tv_call_car:
                // The same seven types get a toast and return before any request is made; all
                // others go on to the call-car flow.
                if (StringUtil.equalsNullSafe(userType, "ZXC_ADMIN")
                        || StringUtil.equalsNullSafe(userType, "ZXC_FHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_SHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_NHY_FHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_NHY_SHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_NHY_FHY_SHY")
                        || StringUtil.equalsNullSafe(userType, "ZXC_NHY")) {
                    ToastUtil.showToast(this, "中心仓账号请到ERP后台叫车");
                    return;
                }
                showCallCarDialog();
                break;
            case R.id.iv_filter:
                if (filterDialog == null) {
                    // The listener reads the filterDialog field, which is assigned below before
                    // the dialog can be shown, so it is set when onFilter fires.
                    AdminUnmannedCarListScreenView adminUnmannedCarListScreenView = new AdminUnmannedCarListScreenView(this);
                    adminUnmannedCarListScreenView.setCallBackListener(new AdminUnmannedCarListScreenView.CallBackListener() {
                        @Override
                        public void onFilter(int battery, int carStatus) {
                            filterDialog.dismiss();
                            // Both filter values are stored on the admin list before refresh, so
                            // the reload uses the new battery and status pair together.
                            adminTakeGoodsCarList.setBattery(battery);
                            adminTakeGoodsCarList.setCarStatus(carStatus);
                            adminTakeGoodsCarList.refresh();
                        }
                    });
                    filterDialog = ZAlertBottomDialog.create(this)
                            .setTitle("筛选")
                            .addContentView(adminUnmannedCarListScreenView)
                            .hideButtons();
                }
                if (filterDialog != null) {
                    filterDialog.show();
                }
                break;
        }
    }

    @Override
    protected void setupStatusBar() {
        // Runs the base status bar setup first, so this color is applied last.
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, since the binding looks up each id
        // in the content view and fails on a missing one.
        setContentView(R.layout.activity_take_goods_car_list_new);
        ButterKnife.bind(this);
        // The search field acts as a button: a tap opens the search list screen instead of taking
        // text here.
        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewUnmannedCarSearchListActivity.getStartIntent(NewTakeGoodsCarListActivity.this));
            }
        });
        // Layout choices wait for the user type; until it returns, this class has configured
        // neither the tabs nor the admin list.
        loadUserType();
    }

    /**
     * Fetches the user type without a loading indicator and switches the layout on it. A null
     * model leaves userType empty and the layout untouched; onDataError does nothing here and
     * returns false.
     */
    public void loadUserType() {
        ZData.createMiner(UnmannedCarMiners.class).getAppUerType(new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The response is read and the views changed inside the posted runnable, so all
                // view work happens on the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppUerTypeModel appUerTypeModel = ((UnmannedCarMiners.AppUerTypeEntity) dataMiner.getResponse()).getData();
                        if (appUerTypeModel != null) {
                            userType = appUerTypeModel.getType();
                            // Admin branch: hides the tabs, pager and call button, shows the
                            // title, filter and search, and loads the standalone list directly.
                            if (StringUtil.equalsNullSafe(userType, "NH_ADMIN")) {
                                tabLayout.setVisibility(View.GONE);
                                tvTitle.setVisibility(View.VISIBLE);
                                ivFilter.setVisibility(View.VISIBLE);
                                etSearch.setVisibility(View.VISIBLE);
                                adminTakeGoodsCarList.setVisibility(View.VISIBLE);
                                viewpager.setVisibility(View.GONE);
                                tvCallCar.setVisibility(View.GONE);
                                adminTakeGoodsCarList.setUserType(userType);
                                adminTakeGoodsCarList.loadData();
                            } else {
                                tabLayout.setVisibility(View.VISIBLE);
                                tvTitle.setVisibility(View.GONE);
                                ivFilter.setVisibility(View.GONE);
                                etSearch.setVisibility(View.GONE);
                                adminTakeGoodsCarList.setVisibility(View.GONE);
                                adminTakeGoodsCarList.setUserType(userType);
                                viewpager.setVisibility(View.VISIBLE);
                                tvCallCar.setVisibility(View.VISIBLE);
                                setupTabs();
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Despite its name, sends the callCar request with an empty parameter map and reports the
     * outcome. It is reached only from the OK button of the dialog built in showCallCarDialog.
     */
    private void loadUnmannedCarNotice() {
        ArrayMap<String, Object> map = new ArrayMap<String, Object>();
        ZData.createMiner(UnmannedCarMiners.class).callCar(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The response is unpacked on the callback thread and captured as final so the UI
                // runnable can use it.
                final UnmannedCarNewModel unmannedCarNewModel = ((UnmannedCarMiners.UnmannedCarNewEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (unmannedCarNewModel == null) {
                            return;
                        }
                        String title = unmannedCarNewModel.getMsg();
                        // A non-empty phone is appended on its own line in parentheses; for
                        // message "M" and phone "123" the title becomes "M\n(123)".
                        if (StringUtil.isNotEmpty(unmannedCarNewModel.getPhone())) {
                            title = title + "\n(" + unmannedCarNewModel.getPhone() + ")";
                        }
                        // Failure shows a warning with the combined title and a copy action.
                        // Success shows only the plain message, and its OK refreshes the tab car
                        // list when one exists, which is never the case for "NH_ADMIN" users.
                        if (!unmannedCarNewModel.isSuccess()) {
                            ZWarnDialog.create(NewTakeGoodsCarListActivity.this).setDialogTitle("注意").setContent(title)
                                    .setCopyListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Copy acts only when a phone exists, so tapping it
                                            // with no phone does nothing.
                                            if (StringUtil.isNotEmpty(unmannedCarNewModel.getPhone())) {
                                                Utils.copyText(unmannedCarNewModel.getPhone(), NewTakeGoodsCarListActivity.this);
                                                ToastUtil.showToast(NewTakeGoodsCarListActivity.this, "复制成功");
                                            }
                                        }
                                    }).show();
                        } else {
                            ZAlertDialog.create(NewTakeGoodsCarListActivity.this).setTitle("提示").addMessage(unmannedCarNewModel.getMsg()).setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (carList != null) {
                                        carList.refresh();
                                    }
                                }
                            }).show();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * Asks the server for the call-car notice and shows it in a map view inside a confirmation
     * dialog; the request itself is sent only from that dialog's OK. A null notice shows nothing.
     */
    private void showCallCarDialog() {
        ZData.createMiner(UnmannedCarMiners.class).callCarNotice(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                final CallCarNoticeModel callCarNoticeModel = ((UnmannedCarMiners.CallCarNoticeEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callCarNoticeModel != null) {
                            CallCarMapView callCarView = new CallCarMapView(NewTakeGoodsCarListActivity.this);
                            callCarView.setData(callCarNoticeModel);
                            ZAlertDialog.create(NewTakeGoodsCarListActivity.this).addContentView(callCarView)
                                    .setOkListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadUnmannedCarNotice();
                                        }
                                    }).show();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Builds the two tab pages for non-admin users, links them to the TabLayout, gives each tab a
     * styled TextView, and starts the periodic refresh.
     */
    private void setupTabs() {
        tabTitles = new ArrayList<>();
        pageViews = new ArrayList<>();

        tabTitles.add("无人车");
        tabTitles.add("我的任务");

        // Only the car list loads data here; the task record view is created without a load call.
        carList = new NewTakeGoodsCarList(this);
        carList.setUserType(userType);
        carList.loadData();
        myTaskRecordView = new NewTakeGoodsCarMyTaskRecordView(this);

        pageViews.add(carList);
        pageViews.add(myTaskRecordView);

        // 适配器
        BasePagerAdapter adapter = new BasePagerAdapter() {
            @Override
            protected View createView(Context context, int position) {
                return pageViews.get(position);
            }

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        viewpager.setAdapter(adapter);

        // 关联 ViewPager 和 TabLayout
        tabLayout.setupWithViewPager(viewpager);

        // 为每个 Tab 设置自定义的 TextView
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // 创建一个简单的自定义视图，包含 TextView
                TextView textView = new TextView(this);
                textView.setText(tab.getText());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                // 设置默认文字颜色（未选中）
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                textView.setGravity(Gravity.CENTER);
                // 设置宽度和内边距
                int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                textView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                textView.setPadding(8, 0, 8, 0);
                // 单行显示，超出部分省略
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                tab.setCustomView(textView);
            }
        }

        // 默认选中第一页
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);

        // 添加 Tab 选中监听器，用于动态改变颜色
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The button row is shown only while the first tab is selected.
                if (tab.getPosition() == 0) {
                    llLayoutBtn.setVisibility(View.VISIBLE);
                } else {
                    llLayoutBtn.setVisibility(View.GONE);
                }
                styleTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 初始设置当前选中Tab的样式
        TabLayout.Tab initialTab = tabLayout.getTabAt(0);
        if (initialTab != null) {
            styleTab(initialTab, true);
        }

        // The first refresh comes one minute after the tabs are set up; refreshRunnable then
        // reschedules itself.
        if (handler != null) {
            handler.postDelayed(refreshRunnable, 60 * 1000);
        }
    }


    // 辅助方法：根据选中状态设置Tab的样式
    private void styleTab(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView instanceof TextView) {
            TextView textView = (TextView) customView;
            if (isSelected) {
                // 选中状态样式：实心字体，指定颜色
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_333333)); // 选中颜色
                // 设置为实心字体（粗体）
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                // 未选中状态样式：普通字体，灰色
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_999999)); // 未选中颜色
                // 恢复正常字体
                textView.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    /**
     * Shared by setupTabs and refreshRunnable; it is set to null in onDestroy, which is how the
     * runnable knows to stop rescheduling.
     */
    Handler handler = new Handler();
    private int refreshIntervalMillis = 1000;
    /**
     * Refreshes the tab car list and reposts itself 60 000 ms later, forming a once-a-minute loop.
     * If refresh throws, the exception is printed and the repost is skipped, which ends the loop.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (carList != null) {
                    carList.refresh();
                }
                if (handler != null) {
                    handler.postDelayed(refreshRunnable, 60 * 1000);// 每分钟刷新
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes every pending callback, including the queued refresh, then nulls the handler
            // so a runnable that is already running does not post again.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
