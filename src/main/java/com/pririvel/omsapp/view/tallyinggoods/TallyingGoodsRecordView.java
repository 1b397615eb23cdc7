/*
 * Screen body for tallying arrival history: both date fields default to today, and any date change
 * or tap on the error view fetches statistics for that range. The statistics fill in the overall
 * total and, when stores come back, rebuild a tab bar with a combined tab first and one tab per
 * store. Each page is a TallyingGoodsRecordListView that starts loading at once. Every fetch that
 * returns stores replaces all tabs and pages. The view must be created with a
 * TallyingGoodsRecordActivity as its context, which supplies the date picker's fragment manager.
 */
package com.pririvel.omsapp.view.tallyinggoods;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.TallyingGoodsRecordActivity;
import com.pririvel.omsapp.model.TallyingGoodsRecordModel;
import com.pririvel.omsapp.service.ClickGoodsInstockTotalModel;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.view.timepickerview.OnTimeSelectFinishListener;
import com.pririvel.omsapp.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.viewpager.BasePagerAdapter;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.List;

//理货到货历史页面view
public class TallyingGoodsRecordView extends LinearLayout {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ZViewPager viewpager;
    @BindView(R.id.empty_loading)
    DefaultLoadingView emptyLoading;

    /**
     * Taken from the constructor's context; the date picker is shown through its fragment manager.
     */
    private TallyingGoodsRecordActivity activity;
    private TimePickerCustomDialog timePicker;

    public TallyingGoodsRecordView(Context context) {
        this(context, null);
    }

    /**
     * Sends the trimmed texts of both date fields as the range, so the query uses exactly the
     * dates on screen.
     */
    public void getDataTotal() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("startTime", tvStartTime.getText().toString().trim());
        map.put("endTime", tvEndTime.getText().toString().trim());
        ZData.createMiner(TallyingGoodsMiners.class)
                .postStatistics(map, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        // Posted to the UI thread because the handler changes views.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                TallyingGoodsMiners.ClickGoodsInstockTotalEntity entity = (TallyingGoodsMiners.ClickGoodsInstockTotalEntity) miner.getResponse();
                                ClickGoodsInstockTotalModel data = entity.getData();
                                // A response without data leaves the total, the tabs and the empty
                                // view as they were.
                                if (data != null) {
                                    tvAllNum.setText("" + data.getInventoryTotal());
                                    List<ClickGoodsInstockTotalModel.StoreListBean> storeList = data.getStoreList();
                                    if (ListUtil.isNotEmptyList(storeList)) {
                                        // Hiding the empty view lets the tabs and pages show.
                                        emptyLoading.setVisibility(GONE);
                                        buildStoreTabs(storeList);
                                    } else {
                                        emptyLoading.showEmpty();
                                        emptyLoading.setVisibility(VISIBLE);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Tapping the shown view calls getDataTotal again.
                                emptyLoading.setErrorState(error);
                                emptyLoading.setVisibility(VISIBLE);
                            }
                        });
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Replaced on every buildStoreTabs call; the pager adapter reads them by position.
     */
    private ArrayList<String> titles;
    private ArrayList<View> pages;

    private void buildStoreTabs(List<ClickGoodsInstockTotalModel.StoreListBean> storeList) {
        titles = new ArrayList<>();
        pages = new ArrayList<>();
        // Sums the store counts for the combined tab, e.g. counts 3 and 5 give 8.
        int allNum = 0;
        for (ClickGoodsInstockTotalModel.StoreListBean bean : storeList) {
            allNum += bean.getCount();
        }
        ClickGoodsInstockTotalModel.StoreListBean allTabBean = new ClickGoodsInstockTotalModel.StoreListBean();
        // storeId -1 makes the list page request records without a store filter.
        allTabBean.setStoreId(-1);
        allTabBean.setStoreName("全部");
        allTabBean.setCount(allNum);
        // Inserted at index 0 so the combined tab comes first, e.g. "全部(8)", followed by each
        // store as name(count).
        storeList.add(0, allTabBean);
        List<ClickGoodsInstockTotalModel.StoreListBean> list = storeList;
        for (ClickGoodsInstockTotalModel.StoreListBean bean : list) {
            titles.add(bean.getStoreName() + "(" + bean.getCount() + ")");
            // Each page gets its store id and the current date range, and starts loading right
            // away, before it is shown.
            SimpleDataView<ArrayList<TallyingGoodsRecordModel>> view = new TallyingGoodsRecordListView(getContext(), bean.getStoreId(), tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim());
            view.loadData();
            pages.add(view);
            bean.getCount();
        }
        viewpager.setAdapter(new BasePagerAdapter() {
            @Override
            protected View createView(Context context, int position) {
                // Returns the page built in advance for this position instead of creating one.
                return pages.get(position);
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
        // Tab titles come from getPageTitle, so they match titles by position.
        tabLayout.setupWithViewPager(viewpager);
        // Keeps up to two pages on each side of the current one attached.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCurrentItem(0);
    }


    @OnClick({R.id.tv_start_time, R.id.tv_end_time, R.id.empty_loading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // 1 selects the start date; any other value, here 2, selects the end date.
                showTimePicker(1);
                break;
            case R.id.tv_end_time:
                showTimePicker(2);
                break;
            case R.id.empty_loading:
                //失败重新获取
                getDataTotal();
                break;
        }
    }

    private void showTimePicker(final int pickerType) {
        timePicker = new TimePickerCustomDialog();
        timePicker.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean selected, long timeStamp) {
                // Writes the chosen date in the same pattern as the defaults, then refetches so
                // the total and tabs follow the new range.
                if (pickerType == 1) {
                    tvStartTime.setText(DateTimeUtils.formatMillis(timeStamp, DateTimeUtils.datePattern));
                } else {
                    tvEndTime.setText(DateTimeUtils.formatMillis(timeStamp, DateTimeUtils.datePattern));
                }
                getDataTotal();
            }
        });
        if (timePicker != null) {
            // The picker is only shown when it is not already added and an activity is present.
            if (timePicker == null || !timePicker.isAdded()) {
                if (activity != null) {
                    timePicker.show(activity.getSupportFragmentManager(), "zjf_seller");
                }
            }
        }
    }


    public TallyingGoodsRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.tallying_goods_record_view, this, true);
        ButterKnife.bind(this);
        // Throws ClassCastException if the context is not a TallyingGoodsRecordActivity.
        activity = (TallyingGoodsRecordActivity) context;
        String string = DateTimeUtils.formatMillis(System.currentTimeMillis(), DateTimeUtils.datePattern);
        tvStartTime.setText(string);
        // Both ends start at today's date, so the first fetch uses today for start and end.
        tvEndTime.setText(string);
        // Fetches only after the date fields are set, since getDataTotal reads them.
        getDataTotal();
    }
}
