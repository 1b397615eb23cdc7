/*
 * Shows a pick-up station's unmanned-car task records, with a filter dialog and a line of driving
 * totals. On create, both the list view and the statistics request start from the same default
 * date range, which ends today. Choosing a filter pushes the values into the list view, reloads
 * it, stores the same values in this activity's fields, and then calls loadStatistics. The list
 * view's StatisticsListener calls loadStatistics too, so those fields must stay in step with the
 * list's filter.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnmannedCarCaskCountModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.unmannedcarview.UnmannedCarTaskRecordListView;
import com.pririvel.omsapp.view.unmannedcarview.UnmannedCarTaskRecordScreenView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

public class UnmannedCarTaskRecordActivity extends TitleBarActivity {
    @BindView(R.id.task_record_list_view)
    UnmannedCarTaskRecordListView taskRecordListView;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_memo)
    TextView tvMemo;

    /**
     * Read from the intent. It scopes both the list and the statistics request.
     */
    private String pickUpCode;
    private int bindUserId;

    private ZAlertBottomDialog screenDialog;

    private String defaultStartDate;

    /**
     * Plain dates without a time of day; loadStatistics widens them to whole days.
     */
    private String startTime;
    private String endTime;
    /**
     * A value of 0 means no filter, and the parameter is left out of the request.
     */
    private int destSiteId;
    private int taskStatus;

    /**
     * Builds the request from the current filter fields and shows the totals in tvMemo. When the
     * response data is null, the previous text stays.
     */
    private void loadStatistics() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("pickUpCode", pickUpCode);
        if (destSiteId != 0) {
            params.put("destSiteId", destSiteId);
        }
        if (StringUtil.isNotEmpty(startTime)) {
            // Start and end are widened to cover both days in full, from 00:00:00 on the start
            // date to 23:59:59 on the end date.
            params.put("startTime", startTime + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endTime)) {
            params.put("endTime", endTime + " 23:59:59");
        }
        if (taskStatus != 0) {
            params.put("taskStatus", taskStatus);
        }

        ZData.createMiner(UnmannedCarMiners.class)
                .pickUpStationCaskCount(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        UnmannedCarMiners.UnmannedCarCaskCountEntity entity = (UnmannedCarMiners.UnmannedCarCaskCountEntity) dataMiner.getResponse();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarCaskCountModel countModel = entity.getData();
                                if (countModel != null) {
                                    tvMemo.setText("累计行驶: " + countModel.getDrivingDistance() + " km" + ", " + formatDrivingHours(countModel.getDrivingTime()) + "h");
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return true;
                    }
                })
                .setCache(false)
                .setShowLoading(false)
                .execute();
    }


    /**
     * 将秒转换为小时，保留一位小数
     *
     * @param seconds 秒
     * @return 小时数（保留一位小数）
     */
    public static String formatDrivingHours(long seconds) {
        // Example: 5400 seconds give 1.5 hours, returned as "1.5 " with a trailing space. The
        // default locale decides the decimal separator.
        double hours = seconds / 3600.0; // 转换为小时
        return String.format("%.1f ", hours); // 保留一位小数
    }


    @Override
    protected void onParseIntent(Intent intent) {
        pickUpCode = intent.getStringExtra("pickUpCode");
        // Defaults to 0 when absent. It is only handed to the filter view.
        bindUserId = intent.getIntExtra("bindUserId", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmanned_car_task_record);
        ButterKnife.bind(this);
        setTitle("任务记录");

        // Offset -89 means the range runs from 89 days before today through today.
        defaultStartDate = DateTimeUtils.formatDaysFromToday(-89);
        taskRecordListView.setDateRange(defaultStartDate, DateTimeUtils.formatNow(DateTimeUtils.datePattern));
        taskRecordListView.setPickUpCode(pickUpCode);
        taskRecordListView.reload();

        // The statistics start with the same range as the list, so the first totals match the rows
        // shown.
        startTime = defaultStartDate;
        endTime = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        loadStatistics();

        taskRecordListView.setStatisticsListener(new UnmannedCarTaskRecordListView.StatisticsListener(){
            @Override
            public void onStatisticsChanged() {
                loadStatistics();
            }
        });
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @OnClick({R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_screen:
                // The dialog and its filter view are built once, then the same ones are reopened
                // on later taps.
                if (screenDialog == null || taskRecordListView == null) {
                    UnmannedCarTaskRecordScreenView taskRecordScreenView = new UnmannedCarTaskRecordScreenView(this);
                    taskRecordScreenView.setBindUserId(bindUserId);
                    taskRecordScreenView.setStatisticsListener(new UnmannedCarTaskRecordScreenView.StatisticsListener() {
                        @Override
                        public void onFilterChanged(String startDate, String endDate, int destSiteId, int taskStatus) {
                            // Grey text marks the default filter and blue marks an active one. The
                            // default end date is compared against today's date at the moment of
                            // filtering.
                            if (startDate.equals(defaultStartDate) && endDate.equals(DateTimeUtils.formatNow(DateTimeUtils.datePattern)) && destSiteId == 0 && taskStatus == 0) {
                                tvScreen.setTextColor(Color.parseColor("#666666"));
                            } else {
                                tvScreen.setTextColor(Color.parseColor("#5C9EFD"));
                            }
                            screenDialog.dismiss();
                            taskRecordListView.setDateRange(startDate, endDate);
                            taskRecordListView.setDestSiteId(destSiteId);
                            taskRecordListView.setTaskStatus(taskStatus);

                            taskRecordListView.reload();

                            // Stored so later loadStatistics calls, including those from the list
                            // listener, use the filter just chosen.
                            UnmannedCarTaskRecordActivity.this.startTime = startDate;
                            UnmannedCarTaskRecordActivity.this.endTime = endDate;
                            UnmannedCarTaskRecordActivity.this.destSiteId = destSiteId;
                            UnmannedCarTaskRecordActivity.this.taskStatus = taskStatus;

                            loadStatistics();
                        }
                    });

                    screenDialog = ZAlertBottomDialog.create(this)
                            .setTitle("筛选")
                            .addContentView(taskRecordScreenView)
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
