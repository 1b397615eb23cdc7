/*
 * A filter panel. The user picks a date range from four presets or a date picker, optionally one
 * of two mutually exclusive status toggles, and a site from a list fetched from the server, then
 * confirms. The choices live in the two date labels and in the siteId and recordStatus fields. The
 * confirm click reads them all and hands them to the registered StatisticsListener. The
 * constructor and the reset click install the same defaults: no site, status 0, and a range from
 * 89 days before today up to today.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.StartSitePageModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.timepickerview.OnTimeSelectFinishListener;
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

public class NewUnmannedCarTaskRecordScreenView extends LinearLayout {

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
    /**
     * Must be set through setStatisticsListener before the confirm view is clicked, since
     * onViewClicked calls it directly.
     */
    private StatisticsListener statisticsListener;

    private TimePickerCustomDialog timePickerDialog;

    /**
     * Stays 0 until a row in the site list is tapped, and goes back to 0 on reset; the value
     * reaches onConfirm unchanged.
     */
    private int siteId = 0;
    /**
     * Holds 0 while neither status toggle is selected, 3 while tvCompleted is selected and 4 while
     * tvCancle is selected; selecting one toggle clears the other, so only one code is held at a
     * time.
     */
    private int recordStatus = 0;
    /**
     * The last tapped list entry; only its name and id are copied out of it, and reset sets it
     * back to null.
     */
    private StartSitePageModel.RecordsBean selectedSite;


    private RecyclerViewBaseAdapter<StartSitePageModel.RecordsBean, SimpleViewHolder> adapter;

    /**
     * The latest list from loadRecords, which may be null or empty; the destination click checks
     * it to decide whether to fetch again.
     */
    private ArrayList<StartSitePageModel.RecordsBean> records;

    public NewUnmannedCarTaskRecordScreenView(Context context) {
        this(context, null);
    }

    public NewUnmannedCarTaskRecordScreenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewUnmannedCarTaskRecordScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this must come before ButterKnife.bind, because binding looks up the
        // child views by id in the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_unmanned_car_task_record_screen_new, this);
        ButterKnife.bind(this);
        loadRecords();
        // Each row shows a site name. Tapping a row copies that entry into selectedSite, siteId
        // and the destination label, then hides the list, so the list works like a drop-down.
        adapter = new RecyclerViewBaseAdapter<StartSitePageModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder vh, StartSitePageModel.RecordsBean entry, int position) {
                ((TextView) vh.itemView.findViewById(R.id.tv_title)).setText(entry.getSiteName());

                vh.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedSite = entry;
                        tvSelectDestination.setText(selectedSite.getSiteName());
                        siteId = selectedSite.getSiteId();
                        recyclerViewPop.setVisibility(GONE);
                    }
                });

            }
        };
        recyclerViewPop.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerViewPop, context.getResources().getColor(R.color.color_gray_d1));
        // The default range runs from offset -89 to today, which is 90 dates if today is counted.
        // hasTime false gives it the #666666 color that reset also uses.
        setDateRange(DateTimeUtils.formatDaysFromToday(-89), DateTimeUtils.formatNow(DateTimeUtils.datePattern), false);

    }

    /**
     * Builds a fresh picker on every call. Mode 1 writes the picked date into the start label; any
     * other mode writes the end label. Both use datePattern and the #5C9EFD color. A confirmed
     * pick clears all four preset selections, since the range no longer matches a preset.
     * Cancelling returns before anything changes.
     */
    private void showTimePicker(int mode) {
        timePickerDialog = new TimePickerCustomDialog();
        timePickerDialog.setOnTimeSelectFinishListener(new OnTimeSelectFinishListener() {
            @Override
            public void onTimeSelectFinish(boolean isCancle, long millis) {
                if (isCancle) {
                    return;
                }
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                if (mode == 1) {
                    tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvStartTime.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.datePattern));
                } else {
                    tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
                    tvEndTime.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.datePattern));
                }
            }
        });
        // The picker needs an activity's support fragment manager, so it is shown only when the
        // context is an AppCompatActivity; in any other context the click has no visible effect.
        if (getContext() instanceof AppCompatActivity) {
            FragmentActivity activity = (AppCompatActivity) getContext();
            if (activity != null) {
                Fragment dialog = timePickerDialog;
                // isAdded keeps show from running on a fragment that is already attached.
                if (dialog != null && !dialog.isAdded()) {
                    timePickerDialog.show(activity.getSupportFragmentManager(), "zjf_seller");
                }
            }
        }
    }

    /**
     * 获取网点接口
     **/
    public void loadRecords() {
        // Asks for page 1 with up to 200 sites, without the loading indicator. The reply is
        // handled on the UI thread because it updates the adapter. records is replaced whenever
        // the model is non-null, but the adapter only receives the list when it is non-empty, so
        // an empty reply leaves earlier rows on screen.
        ZData.createMiner(UnmannedCarMiners.class)
                .startSitePage(1, 200, "", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StartSitePageModel model =
                                        ((UnmannedCarMiners.StartSitePageEntity) miner.getResponse()).getData();
                                if (model != null) {
                                    records = model.getRecords();
                                    if (ListUtil.isNotEmptyList(records)) {
                                        adapter.setDataAndNotify(records);
                                    }
                                }
                            }
                        });

                    }

                    // Nothing is changed on error, so records keeps its previous value, and a
                    // later destination click fetches again if it is still empty.
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowLoading(false).execute();

    }


    /**
     * Writes both labels exactly as given and picks their color: #5C9EFD when hasTime is true (the
     * presets) and #666666 when it is false (the defaults). The label text is what the confirm
     * click sends, so these strings are the listener's input.
     */
    public void setDateRange(String startTime, String endTime, boolean hasTime) {
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        if (hasTime) {
            tvStartTime.setTextColor(Color.parseColor("#5C9EFD"));
            tvEndTime.setTextColor(Color.parseColor("#5C9EFD"));
        } else {
            tvStartTime.setTextColor(Color.parseColor("#666666"));
            tvEndTime.setTextColor(Color.parseColor("#666666"));
        }

    }

    @OnClick({R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_completed, R.id.tv_cancle, R.id.tv_select_destination, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Each preset toggles itself, clears the other three presets and then writes its own range
        // with hasTime true.
        switch (view.getId()) {
            case R.id.tv_today:
                tvToday.setSelected(!tvToday.isSelected());
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                setDateRange(DateTimeUtils.formatNow(DateTimeUtils.datePattern), DateTimeUtils.formatNow(DateTimeUtils.datePattern), true);

                break;
            case R.id.tv_yesterday:
                tvToday.setSelected(false);
                tvYesterday.setSelected(!tvYesterday.isSelected());
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                String yesterDay = DateTimeUtils.formatDaysFromToday(-1);
                setDateRange(yesterDay, yesterDay, true);

                break;
            case R.id.tv_seven:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(!tvSeven.isSelected());
                tvMonth.setSelected(false);
                // Offset -6 through today spans seven dates when today counts as day 0.
                setDateRange(DateTimeUtils.formatDaysFromToday(-6), DateTimeUtils.formatNow(DateTimeUtils.datePattern), true);

                break;
            case R.id.tv_month:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(!tvMonth.isSelected());
                // Offset -29 through today spans 30 dates when today counts as day 0.
                setDateRange(DateTimeUtils.formatDaysFromToday(-29), DateTimeUtils.formatNow(DateTimeUtils.datePattern), true);

                break;
            case R.id.tv_start_time:
                showTimePicker(1);
                break;
            case R.id.tv_end_time:
                showTimePicker(2);
                break;
            case R.id.tv_completed:
                tvCompleted.setSelected(!tvCompleted.isSelected());
                tvCancle.setSelected(false);
                // Selecting sets 3 and clears tvCancle; selecting again returns recordStatus to 0.
                recordStatus = tvCompleted.isSelected() ? 3 : 0;
                break;
            case R.id.tv_cancle:
                tvCompleted.setSelected(false);
                tvCancle.setSelected(!tvCancle.isSelected());
                recordStatus = tvCancle.isSelected() ? 4 : 0;
                break;
            case R.id.tv_select_destination:
                // Fetches again only if an earlier load left nothing. The list is shown at once
                // and fills in when the reply arrives.
                if (ListUtil.isEmptyList(records)) {
                    loadRecords();
                }
                recyclerViewPop.setVisibility(VISIBLE);
                break;
            case R.id.tv_reset:
                tvToday.setSelected(false);
                tvYesterday.setSelected(false);
                tvSeven.setSelected(false);
                tvMonth.setSelected(false);
                tvCompleted.setSelected(false);
                tvCancle.setSelected(false);
                recyclerViewPop.setVisibility(GONE);
                selectedSite = null;
                tvSelectDestination.setText("");
                siteId = 0;
                recordStatus = 0;
                // Restores the same state the constructor sets up, including the 90-date default
                // range with hasTime false.
                setDateRange(DateTimeUtils.formatDaysFromToday(-89), DateTimeUtils.formatNow(DateTimeUtils.datePattern), false);
                break;
            case R.id.tv_sure:
                // Sends the trimmed label texts, whether they came from a preset, the picker or
                // the defaults, along with the current siteId and recordStatus.
                statisticsListener.onConfirm(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), siteId, recordStatus);
                break;
        }
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * Callback for the confirm click; its four arguments are the only output of this panel.
     */
    public interface StatisticsListener {
        void onConfirm(String startTime, String endTime, int siteId, int recordStatus);
    }

}
