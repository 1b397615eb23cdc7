/*
 * Shows one car's task records with a filter and a one-line summary of total distance and driving
 * time. The activity reads carId from the intent built by createIntent, then onCreate loads the
 * list view and the summary with the same default date range. The fields startTime, endTime,
 * destSiteId and taskStatus hold the current filter and are the only inputs loadStatistics reads
 * besides carId. Confirming the filter dialog pushes the new values into the list view and into
 * these fields, then reloads both. Each list reload also refreshes the summary through
 * StatisticsListener.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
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
import com.pririvel.omsapp.view.newunmannedcarview.NewUnmannedCarTaskRecordListView;
import com.pririvel.omsapp.view.newunmannedcarview.NewUnmannedCarTaskRecordScreenView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.Map;

public class NewUnmannedCarTaskRecordActivity extends TitleBarActivity {

    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.task_record_list_view)
    NewUnmannedCarTaskRecordListView taskRecordListView;

    /**
     * Car whose records and totals are requested; 0 when the intent had no carId extra.
     */
    private int carId;
    /**
     * Built on the first tap of tv_screen and reused afterwards, so the screen view inside it
     * keeps its selections between openings.
     */
    private ZAlertBottomDialog screenDialog;
    /**
     * Kept so onConfirm can tell whether the filter still matches the default range and set the
     * tv_screen colour to match.
     */
    private String defaultStartTime;
    /**
     * Filter state read by loadStatistics: dates are plain date strings, and a destSiteId or
     * taskStatus of 0 means no filter on that field.
     */
    private String startTime;
    private String endTime;
    private int destSiteId;
    private int taskStatus;
    private int bindUserId;

    /**
     * Builds the request for the summary from carId and the current filter, leaving out zero ids
     * and empty dates. A date gets " 00:00:00" or " 23:59:59" appended, so both the start day and
     * the end day are counted whole.
     */
    private void loadStatistics() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("carId", carId);
        if (destSiteId != 0) {
            params.put("destSiteId", destSiteId);
        }
        if (StringUtil.isNotEmpty(startTime)) {
            params.put("startTime", startTime + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endTime)) {
            params.put("endTime", endTime + " 23:59:59");
        }
        if (taskStatus != 0) {
            params.put("taskStatus", taskStatus);
        }
        // Runs silently: no loading indicator, no error toast, and onDataError returns true
        // without touching tvMemo, so after a failure the previous summary stays on screen.
        ZData.createMiner(UnmannedCarMiners.class).drivingRecordCount(params,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return true;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        final UnmannedCarMiners.UnmannedCarCaskCountEntity entity =
                                (UnmannedCarMiners.UnmannedCarCaskCountEntity) miner.getResponse();
                        // The TextView is only updated inside a Runnable passed to
                        // TaskUtil.runOnUiThread, because views must be changed on the UI thread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarCaskCountModel model = entity.getData();
                                // When the response carries no data, the old text is left
                                // unchanged.
                                if (model != null) {
                                    // With a distance of 12.5 and a drivingTime of 5400, this
                                    // shows "累计行驶: 12.5 km, 1.5 h"; the space before h comes from
                                    // formatDrivingTime.
                                    tvMemo.setText("累计行驶: " + model.getDrivingDistance() + " km, " + formatDrivingTime(model.getDrivingTime()) + "h");
                                }
                            }
                        });
                    }
                }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    //drivingTime: 单位：s转成h，保留1位小数
    public static String formatDrivingTime(long drivingTime) {
        // Divides seconds by 3600.0 and rounds to one decimal, keeping a trailing space: 5400
        // gives "1.5 " and 3599 gives "1.0 ". String.format uses the default locale, so the
        // decimal separator can differ between devices.
        return String.format("%.1f ", drivingTime / 3600.0);
    }

    /**
     * The extra keys must match the ones onParseIntent reads.
     */
    public static Intent createIntent(Context context, int carId, int bindUserId) {
        Intent intent = new Intent(context, NewUnmannedCarTaskRecordActivity.class);
        intent.putExtra("carId", carId);
        intent.putExtra("bindUserId", bindUserId);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // A missing extra falls back to 0.
        carId = intent.getIntExtra("carId", 0);
        bindUserId = intent.getIntExtra("bindUserId", 0);
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unmanned_car_task_record_new);
        ButterKnife.bind(this);
        setTitle("任务记录");
        // The default start date also serves as the reference value for the filter-colour check in
        // onConfirm.
        defaultStartTime = DateTimeUtils.formatDaysFromToday(-89);
        // The list view gets its own copy of the range, so the fields set below must carry the
        // same values or the list and the summary would cover different dates.
        taskRecordListView.setDateRange(defaultStartTime, DateTimeUtils.formatNow(DateTimeUtils.datePattern));
        taskRecordListView.setPickUpCode(carId);
        taskRecordListView.loadData();
        // These fields must be set before loadStatistics, which reads them rather than taking
        // parameters.
        startTime = defaultStartTime;
        endTime = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        loadStatistics();

        // After this point, each reload the list view reports re-runs loadStatistics with whatever
        // filter the fields hold at that moment.
        taskRecordListView.setStatisticsListener(new NewUnmannedCarTaskRecordListView.StatisticsListener() {
            @Override
            public void onReload() {
                loadStatistics();
            }
        });
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_screen)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_screen:
                // The dialog and its screen view are built only when none exists yet, or when the
                // list view reference is null.
                if (screenDialog == null || taskRecordListView == null) {
                    NewUnmannedCarTaskRecordScreenView screenView = new NewUnmannedCarTaskRecordScreenView(this);
                    screenView.setStatisticsListener(new NewUnmannedCarTaskRecordScreenView.StatisticsListener() {
                        @Override
                        public void onConfirm(String startTime, String endTime, int siteId, int taskStatus) {
                            // grey when the filter is at its defaults, highlighted otherwise
                            if (startTime.equals(defaultStartTime) && endTime.equals(DateTimeUtils.formatNow(DateTimeUtils.datePattern)) && siteId == 0 && taskStatus == 0) {
                                tvScreen.setTextColor(Color.parseColor("#666666"));
                            } else {
                                tvScreen.setTextColor(Color.parseColor("#5C9EFD"));
                            }
                            // The dialog is closed first, then the list view receives all three
                            // filter values before loadData, so the reload uses the complete new
                            // filter.
                            screenDialog.dismiss();
                            taskRecordListView.setDateRange(startTime, endTime);
                            taskRecordListView.setDestSiteId(siteId);
                            taskRecordListView.setTaskStatus(taskStatus);
                            taskRecordListView.loadData();

                            // The parameters shadow the fields, hence the qualified this. The
                            // fields must be updated before loadStatistics so the summary uses the
                            // same filter as the list.
                            NewUnmannedCarTaskRecordActivity.this.startTime = startTime;
                            NewUnmannedCarTaskRecordActivity.this.endTime = endTime;
                            NewUnmannedCarTaskRecordActivity.this.destSiteId = siteId;
                            NewUnmannedCarTaskRecordActivity.this.taskStatus = taskStatus;
                            loadStatistics();
                        }
                    });
                    screenDialog = ZAlertBottomDialog.create(this).setTitle("筛选").addContentView(screenView).hideButtons().showCloseIcon();
                }
                if (null != screenDialog) {
                    screenDialog.show();
                }
                break;
            default:
                break;
        }
    }
}
