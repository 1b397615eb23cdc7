/*
 * Builds the filter panel for the task records and keeps its state in three places: the text of
 * the start and end date views, destSiteId and taskStatus. The quick-range buttons and the date
 * picker rewrite the date texts, the station list sets destSiteId, and the completed and cancelled
 * buttons set taskStatus. Reset restores the defaults the constructor sets. Stations are fetched
 * for bindUserId only when the destination is opened and none are held yet, and confirm reads
 * everything back and hands it to the listener.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnmannedCarPickUpStationListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.timepickerview.TimePickerCustomDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * Filter panel of the pick-up code task records: a date range (90 days by default), one of the
 * bound user's pick-up stations and completed or cancelled; "确定" hands them to the listener.
 */
public class UnmannedCarTaskRecordScreenView extends LinearLayout {
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_select_destination)
    TextView tvSelectDestination;
    @BindView(R.id.recycler_view_pop)
    ZRecyclerView recyclerViewPop;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private StatisticsListener statisticsListener;
    /**
     * User whose pick-up stations loadStations requests; it has to be set before the destination
     * list is first opened.
     */
    private int bindUserId;
    /** 0: no station chosen. */
    private int destSiteId;
    /** 3 completed, 4 cancelled, 0 either. */
    private int taskStatus;
    /**
     * Null until the first station reply arrives; onViewClicked checks it to decide whether to
     * fetch.
     */
    private ArrayList<UnmannedCarPickUpStationListModel> stations;
    private final RecyclerViewBaseAdapter<UnmannedCarPickUpStationListModel, SimpleViewHolder> adapter;

    public UnmannedCarTaskRecordScreenView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_unmanned_car_task_record_screen_new, this);
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<UnmannedCarPickUpStationListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder vh, UnmannedCarPickUpStationListModel station, int position) {
                ((TextView) vh.itemView.findViewById(R.id.tv_title)).setText(station.getEcPickUpStationName());
                // A tap on a station shows its name, sets the id that confirm will send, then
                // folds the list away.
                vh.itemView.setOnClickListener(v -> {
                    tvSelectDestination.setText(station.getEcPickUpStationName());
                    destSiteId = station.getId();
                    recyclerViewPop.setVisibility(GONE);
                });
            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // Default range runs from 89 days back through today, 90 days counting both ends, and is
        // shown grey as not chosen.
        setDateRange(DateTimeUtils.formatDaysFromToday(-89), DateTimeUtils.formatNow(DateTimeUtils.datePattern), false);
    }

    public void setBindUserId(int bindUserId) {
        this.bindUserId = bindUserId;
    }

    /** Blue for a range the user chose, grey for the default one. */
    private void setDateRange(String startDate, String endDate, boolean chosen) {
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
        int color = Color.parseColor(chosen ? "#5C9EFD" : "#666666");
        tvStartTime.setTextColor(color);
        tvEndTime.setTextColor(color);
    }

    /** Highlights the one quick range tapped (a second tap clears it); null clears all. */
    private void selectQuickRange(TextView range) {
        for (TextView view : new TextView[]{tvToday, tvYesterday, tvSeven, tvMonth}) {
            // A view ends up selected only if it is the one tapped and was not selected before.
            // Tapping Today twice selects it and then clears it, and tapping Yesterday after Today
            // moves the highlight. Null matches no view, so all four clear.
            view.setSelected(view == range && !view.isSelected());
        }
    }

    private void showTimePicker(TextView target) {
        TimePickerCustomDialog dialog = new TimePickerCustomDialog();
        // The picked day overwrites only the tapped view's text, so start and end are chosen one
        // at a time. A manual pick also drops any quick-range highlight.
        dialog.setOnTimeSelectFinishListener((selected, millis) -> {
            selectQuickRange(null);
            target.setTextColor(Color.parseColor("#5C9EFD"));
            target.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.datePattern));
        });
        // The cast requires the view to sit in an AppCompatActivity, whose fragment manager shows
        // the dialog.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "zjf_seller");
    }

    private void loadStations() {
        ZData.createMiner(UnmannedCarMiners.class).pickUpStationList(bindUserId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // The reply is applied on the UI thread, as it feeds the adapter. An empty reply
                // is kept in stations but is not given to the adapter.
                TaskUtil.runOnUiThread(() -> {
                    stations = ((UnmannedCarMiners.UnmannedCarPickUpStationListEntity) miner.getResponse()).getData();
                    if (ListUtil.isNotEmptyList(stations)) {
                        adapter.setDataAndNotify(stations);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_start_time, R.id.tv_end_time,
            R.id.tv_completed, R.id.tv_cancle, R.id.tv_select_destination, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Today is computed on every click, so a panel left open past midnight uses the new day.
        String today = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        switch (view.getId()) {
            case R.id.tv_today:
                selectQuickRange(tvToday);
                setDateRange(today, today, true);
                break;
            case R.id.tv_yesterday:
                selectQuickRange(tvYesterday);
                // Yesterday is a one-day range: both ends are the day before today.
                setDateRange(DateTimeUtils.formatDaysFromToday(-1), DateTimeUtils.formatDaysFromToday(-1), true);
                break;
            case R.id.tv_seven:
                selectQuickRange(tvSeven);
                // Six days back through today is 7 days counting both ends; the month button below
                // goes 29 back, which is 30 days.
                setDateRange(DateTimeUtils.formatDaysFromToday(-6), today, true);
                break;
            case R.id.tv_month:
                selectQuickRange(tvMonth);
                setDateRange(DateTimeUtils.formatDaysFromToday(-29), today, true);
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:
                showTimePicker((TextView) view);
                break;
            case R.id.tv_completed:
            case R.id.tv_cancle:
                // Completed and cancelled exclude each other; a second tap clears the status.
                boolean completed = view.getId() == R.id.tv_completed;
                // Worked through: with nothing selected, tapping completed gives status 3. Tapping
                // cancel next selects it, clears completed and gives 4. Tapping cancel again
                // clears both and gives 0.
                boolean select = !view.isSelected();
                tvCompleted.setSelected(completed && select);
                tvCancle.setSelected(!completed && select);
                taskStatus = select ? (completed ? 3 : 4) : 0;
                break;
            case R.id.tv_select_destination:
                if (ListUtil.isEmptyList(stations)) {
                    // Fetches only when no stations are held. The list is shown at once and fills
                    // when the reply arrives.
                    loadStations();
                }
                recyclerViewPop.setVisibility(VISIBLE);
                break;
            case R.id.tv_reset:
                selectQuickRange(null);
                tvCompleted.setSelected(false);
                tvCancle.setSelected(false);
                recyclerViewPop.setVisibility(GONE);
                tvSelectDestination.setText("");
                destSiteId = 0;
                taskStatus = 0;
                // Restores the constructor's defaults: no quick range, no status, no station, and
                // the grey 90-day range.
                setDateRange(DateTimeUtils.formatDaysFromToday(-89), today, false);
                break;
            case R.id.tv_sure:
                // Dates are read back, trimmed, from the views' text. A listener must have been
                // set, because it is called without a null check.
                statisticsListener.onFilterChanged(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), destSiteId, taskStatus);
                break;
        }
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public interface StatisticsListener {
        void onFilterChanged(String startDate, String endDate, int destSiteId, int taskStatus);
    }
}
