/*
 * Lets the user narrow the task list by date range, receiving user and task state, then reports
 * the choices through StatisticsListener when confirm is tapped. The constructor inflates the
 * layout, sends every button to onClick and ends with reset, so the panel opens on the default
 * range with all three states on. The quick ranges and the time picker write dates straight into
 * the start and end text views, and confirm reads them back from there, so those two views are the
 * only store of the range. The user list is fetched when the user field is tapped while no users
 * are held, and the picked user's id is kept in deliverGoodsUserId.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnloadingUserListModel;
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
 * Filter panel of "my tasks": a date range (90 days by default), the user the goods went to, and
 * the task states shown (completed 70, in progress 10, cancelled 80; all by default). "确定" hands
 * them to the listener.
 */
public class NewUnmannedCarMyTaskRecordScreenView extends LinearLayout implements View.OnClickListener {
    /**
     * The start and end views hold the dates as display text; whatever they show when confirm is
     * tapped is what the listener receives.
     */
    private final TextView tvToday, tvYesterday, tvSeven, tvMonth, tvStartTime, tvEndTime;
    private final TextView tvCompleted, tvOngoing, tvCancle, tvSelectUser;
    private final ZRecyclerView recyclerUser;
    private final RecyclerViewBaseAdapter<UnloadingUserListModel, SimpleViewHolder> userAdapter;
    /**
     * Null until a load succeeds; while it is null or empty, each tap on the user field requests
     * the list again.
     */
    private ArrayList<UnloadingUserListModel> users;
    /** 0: any user. */
    private int deliverGoodsUserId;
    /**
     * Must be set before confirm is tapped, because onClick calls it without a null check.
     */
    private StatisticsListener statisticsListener;

    public NewUnmannedCarMyTaskRecordScreenView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_unmanned_car_my_task_record_screen, this);
        tvToday = findViewById(R.id.tv_today);
        tvYesterday = findViewById(R.id.tv_yesterday);
        tvSeven = findViewById(R.id.tv_seven);
        tvMonth = findViewById(R.id.tv_month);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvCompleted = findViewById(R.id.tv_completed);
        tvOngoing = findViewById(R.id.tv_ongoing);
        tvCancle = findViewById(R.id.tv_cancle);
        tvSelectUser = findViewById(R.id.tv_select_user);
        recyclerUser = findViewById(R.id.recycler_view_pop);
        // Reset and confirm have no field of their own, so they are wired only here and told apart
        // by id in onClick.
        for (int id : new int[]{R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_start_time, R.id.tv_end_time,
                R.id.tv_completed, R.id.tv_ongoing, R.id.tv_cancle, R.id.tv_select_user, R.id.tv_reset, R.id.tv_sure}) {
            findViewById(id).setOnClickListener(this);
        }
        userAdapter = new RecyclerViewBaseAdapter<UnloadingUserListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder vh, UnloadingUserListModel user, int position) {
                ((TextView) vh.itemView.findViewById(R.id.tv_title)).setText(user.getShortName());
                // The listener is set on every bind and captures that row's user, so a recycled
                // row always reports the user it now shows; picking also closes the list.
                vh.itemView.setOnClickListener(v -> {
                    tvSelectUser.setText(user.getShortName());
                    deliverGoodsUserId = user.getUuid();
                    recyclerUser.setVisibility(GONE);
                });
            }
        };
        recyclerUser.setAdapter(userAdapter);
        // Draws grey dividers between the user rows.
        RecyclerViewUtil.setupVerticalDivided(recyclerUser, context.getResources().getColor(R.color.color_gray_d1));
        // Runs last because it touches every view found above.
        reset();
    }

    private void reset() {
        // Passing null turns off every quick-range highlight, since none equals null.
        selectQuickRange(null);
        tvCompleted.setSelected(true);
        tvOngoing.setSelected(true);
        tvCancle.setSelected(true);
        recyclerUser.setVisibility(GONE);
        tvSelectUser.setText("");
        deliverGoodsUserId = 0;
        // From -89 up to today inclusive is 90 days; false keeps the grey default colour so the
        // range reads as not chosen.
        setDateRange(DateTimeUtils.formatDaysFromToday(-89), DateTimeUtils.formatNow(DateTimeUtils.datePattern), false);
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
            // Example: with Today selected, tapping Today again yields false for all four; tapping
            // Seven instead selects only Seven and clears Today.
            view.setSelected(view == range && !view.isSelected());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Worked out on every click and used as the end of the quick ranges.
        String today = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        if (id == R.id.tv_today) {
            selectQuickRange(tvToday);
            setDateRange(today, today, true);
        } else if (id == R.id.tv_yesterday) {
            selectQuickRange(tvYesterday);
            // Yesterday is a one-day range with the same start and end.
            setDateRange(DateTimeUtils.formatDaysFromToday(-1), DateTimeUtils.formatDaysFromToday(-1), true);
        } else if (id == R.id.tv_seven) {
            selectQuickRange(tvSeven);
            // From -6 up to today is 7 days; the -29 below gives 30.
            setDateRange(DateTimeUtils.formatDaysFromToday(-6), today, true);
        } else if (id == R.id.tv_month) {
            selectQuickRange(tvMonth);
            setDateRange(DateTimeUtils.formatDaysFromToday(-29), today, true);
        } else if (id == R.id.tv_start_time || id == R.id.tv_end_time) {
            // Both ends share one picker; the view that was tapped is the one it writes to.
            showTimePicker((TextView) view);
        } else if (id == R.id.tv_completed || id == R.id.tv_ongoing || id == R.id.tv_cancle) {
            // The three states toggle independently, so all three can be off at once.
            view.setSelected(!view.isSelected());
        } else if (id == R.id.tv_select_user) {
            if (ListUtil.isEmptyList(users)) {
                // The list is shown at once even while loading; rows appear when the request
                // returns.
                loadUsers();
            }
            recyclerUser.setVisibility(VISIBLE);
        } else if (id == R.id.tv_reset) {
            reset();
        } else if (id == R.id.tv_sure) {
            // States are added in the order completed, in progress, cancelled; with none selected
            // an empty list is sent, not null.
            ArrayList<Integer> states = new ArrayList<>();
            if (tvCompleted.isSelected()) {
                states.add(70);
            }
            if (tvOngoing.isSelected()) {
                states.add(10);
            }
            if (tvCancle.isSelected()) {
                states.add(80);
            }
            // Trimming drops any spaces around the date text before it is handed on.
            statisticsListener.onFilterConfirmed(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), deliverGoodsUserId, states);
        }
    }

    private void showTimePicker(TextView target) {
        TimePickerCustomDialog dialog = new TimePickerCustomDialog();
        dialog.setOnTimeSelectFinishListener((selected, millis) -> {
            // A picked date no longer matches any quick range, so all highlights clear; only the
            // tapped end turns blue, and the other keeps its colour.
            selectQuickRange(null);
            target.setTextColor(Color.parseColor("#5C9EFD"));
            target.setText(DateTimeUtils.formatMillis(millis, DateTimeUtils.datePattern));
        });
        // The view's context must be an AppCompatActivity, or this cast throws ClassCastException.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "zjf_seller");
    }

    private void loadUsers() {
        ZData.createMiner(UnmannedCarMiners.class).unloadingUserListByKeyWord("", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                // The field and the adapter are updated on the UI thread, whatever thread delivers
                // the callback.
                TaskUtil.runOnUiThread(() -> {
                    users = ((UnmannedCarMiners.UnloadingUserListEntity) miner.getResponse()).getData();
                    // An empty result leaves the adapter as it was, and because users is then
                    // empty the next tap loads again.
                    if (ListUtil.isNotEmptyList(users)) {
                        userAdapter.setDataAndNotify(users);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // On error users is left as it was, so if it is still empty the next tap on the
                // user field tries again.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public interface StatisticsListener {
        void onFilterConfirmed(String startDate, String endDate, int deliverGoodsUserId, ArrayList<Integer> taskStates);
    }
}
