package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CarTaskStatisticsModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;

/**
 * 无人车记录取货
 */
public class NewTakeGoodsCarMyTaskRecordView extends LinearLayout {
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.my_task_record_list_view)
    NewTakeGoodsCarMyTaskRecordList myTaskRecordListView;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    private String defaultStartDate;
    private String startDate;
    private String endDate;
    private int deliverGoodsUserId;
    /**
     * Default filter includes all three statuses the list can draw: completed, in progress and
     * cancelled.
     */
    private ArrayList<Integer> taskStatusList = new ArrayList<>();
    private ZAlertBottomDialog screenDialog;

    public NewTakeGoodsCarMyTaskRecordView(Context context) {
        this(context, null);
    }

    public NewTakeGoodsCarMyTaskRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewTakeGoodsCarMyTaskRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.take_goods_car_my_record_view, this);
        ButterKnife.bind(this);
        //永远获取初始状态为近90天
        defaultStartDate = DateTimeUtils.formatDaysFromToday(-89);
        taskStatusList.add(70);
        taskStatusList.add(10);
        taskStatusList.add(80);
        // Today minus 89 days, through today, spans 90 days inclusive.
        startDate = defaultStartDate;
        endDate = DateTimeUtils.formatNow(DateTimeUtils.datePattern);

        // Statistics are built from this view's own filter fields, which must stay equal to the
        // list's. The first totals come from this call, not from the listener.
        getCaskCount();
        //获取数据
        myTaskRecordListView.setDateRange(defaultStartDate, DateTimeUtils.formatNow(DateTimeUtils.datePattern));
        // Still 0 here, so the first loadData has no user filter.
        myTaskRecordListView.setDeliverGoodsUser(deliverGoodsUserId);
        // The list shares this same ArrayList instance.
        myTaskRecordListView.setTaskStatus(taskStatusList);
        myTaskRecordListView.loadData();
        myTaskRecordListView.setStatisticsListener(new NewTakeGoodsCarMyTaskRecordList.StatisticsListener() {
            @Override
            public void onStatisticsChanged() {
                getCaskCount();
            }
        });
    }

    /**
     * Sends the same filter keys as the list requests but without "current" or "size".
     */
    public void getCaskCount() {
        ArrayMap<String, Object> humps = new ArrayMap<>();
        if (StringUtil.isNotEmpty(startDate)) {
            humps.put("startTime", startDate + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            humps.put("endTime", endDate + " 23:59:59");
        }
        if (ListUtil.isNotEmptyList(taskStatusList)) {
            humps.put("taskStatusSet", taskStatusList);
        }
        if (deliverGoodsUserId != 0) {
            ArrayList<Integer> userIdList = new ArrayList<>();
            userIdList.add(deliverGoodsUserId);
            humps.put("unLoadUuids", userIdList);
        }
        ZData.createMiner(UnmannedCarMiners.class)
                .carTaskStatistics(humps, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        UnmannedCarMiners.CarTaskStatisticsEntity data = (UnmannedCarMiners.CarTaskStatisticsEntity) dataMiner.getResponse();
                        CarTaskStatisticsModel model = data.getData();
                        // tvMemo is only touched inside TaskUtil.runOnUiThread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                RxTextTool.a("累计任务 ").a(model.getTotalTaskCount() + "").g(Color.parseColor("#5C9EFD")).a(" 个，车辆 ")
                                        .a(model.getTotalTaskCarCount() + "").g(Color.parseColor("#5C9EFD")).a(" 辆，行驶里程 ")
                                        .a(model.getTotalTaskCarDistance() + "").g(Color.parseColor("#5C9EFD")).a(" km")
                                        .c(tvMemo);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // On error tvMemo keeps whatever it showed before.
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    @OnClick({R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_screen:
                // The dialog and screen view are built on the first tap and reused on later taps.
                if (screenDialog == null) {
                    NewUnmannedCarMyTaskRecordScreenView screenView = new NewUnmannedCarMyTaskRecordScreenView(getContext());
                    screenView.setStatisticsListener(new NewUnmannedCarMyTaskRecordScreenView.StatisticsListener() {
                        @Override
                        public void onFilterConfirmed(final String starDate,final String endDate,final int deliverGoodsUserId, ArrayList<Integer> list) {
                            // Both the list and this view's copies are updated before any request
                            // is made. Both build their requests from these fields.
                            screenDialog.dismiss();
                            myTaskRecordListView.setDateRange(starDate, endDate);
                            myTaskRecordListView.setDeliverGoodsUser(deliverGoodsUserId);
                            myTaskRecordListView.setTaskStatus(list);
                            NewTakeGoodsCarMyTaskRecordView.this.startDate = starDate;
                            NewTakeGoodsCarMyTaskRecordView.this.endDate = endDate;
                            NewTakeGoodsCarMyTaskRecordView.this.deliverGoodsUserId = deliverGoodsUserId;
                            NewTakeGoodsCarMyTaskRecordView.this.taskStatusList = list;
                            // Totals and list are reloaded together so they describe the same
                            // filter.
                            getCaskCount();
                            myTaskRecordListView.refresh();
                        }
                    });
                    screenDialog = ZAlertBottomDialog.create(getContext())
                            .setTitle("筛选")
                            .addContentView(screenView)
                            .hideButtons()
                            .showCloseIcon();
                }
                if (screenDialog != null) {
                    screenDialog.show();
                }
                break;
        }
    }
}
