/*
 * Holds a history filter in view state until the user confirms, then hands it to the listener as
 * plain values. Quick-range taps and the date picker both write the two date fields. Type and
 * status toggles keep their choice in their own selected flags. The two user pickers share one
 * lazily loaded user list, and a row tap stores that user's uuid. reset() sets the defaults (both
 * types, both statuses, no dates, no users). setStatisticsListener must be called before the
 * confirm button is tapped, because onClick calls the listener directly.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnLoadUserListModelNormalCallCar;
import com.pririvel.omsapp.service.TakeGoodsCarNewMiners2NormalCallCar;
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
 * Filter panel of the normal call-car order history: date range, order types, status, the sending
 * and the receiving user (both picked from the call-car flow's user list). "确定" hands the choice to
 * the StatisticsListener.
 */
public class HistoricalOrdersScreenViewNormalCallCar extends LinearLayout implements View.OnClickListener {
    private final TextView tvToday, tvYesterday, tvSeven, tvMonth, tvStartTime, tvEndTime;
    private final TextView tvCompleted, tvCancle, tvType2, tvType3, tvSelectSendUser, tvSelectReturnUser;
    private final ZRecyclerView recyclerSendUser, recyclerReturnUser;
    private final UserAdapter sendUserAdapter = new UserAdapter(true);
    private final UserAdapter returnUserAdapter = new UserAdapter(false);
    /**
     * Null until the first successful load; one list feeds both adapters, so both pickers always
     * offer the same users.
     */
    private ArrayList<UnLoadUserListModelNormalCallCar> users;
    /** 0: no user chosen. */
    private int sendUserId;
    /**
     * Same 0-means-none rule as sendUserId; only a row tap in the receiving picker sets it.
     */
    private int returnUserId;
    private StatisticsListener statisticsListener;

    public HistoricalOrdersScreenViewNormalCallCar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_historical_orders_screen, this);
        tvToday = findViewById(R.id.tv_today);
        tvYesterday = findViewById(R.id.tv_yesterday);
        tvSeven = findViewById(R.id.tv_seven);
        tvMonth = findViewById(R.id.tv_month);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvCompleted = findViewById(R.id.tv_completed);
        tvCancle = findViewById(R.id.tv_cancle);
        tvType2 = findViewById(R.id.tv_type2);
        tvType3 = findViewById(R.id.tv_type3);
        tvSelectSendUser = findViewById(R.id.tv_select_send_user);
        tvSelectReturnUser = findViewById(R.id.tv_select_return_user);
        // This panel's users are the sending and the receiving user, not the layout's delivery and
        // payment-collection persons.
        tvSelectSendUser.setHint("请选择送货用户");
        tvSelectReturnUser.setHint("请选择收货用户");
        recyclerSendUser = findViewById(R.id.recycler_send_user);
        recyclerReturnUser = findViewById(R.id.recycler_return_user);
        // One listener serves every tappable id and onClick dispatches on the id; tv_reset and
        // tv_sure are only looked up here and need no fields.
        for (int id : new int[]{R.id.tv_today, R.id.tv_yesterday, R.id.tv_seven, R.id.tv_month, R.id.tv_start_time,
                R.id.tv_end_time, R.id.tv_completed, R.id.tv_cancle, R.id.tv_reset, R.id.tv_sure, R.id.tv_type2,
                R.id.tv_type3, R.id.tv_select_send_user, R.id.tv_select_return_user}) {
            findViewById(id).setOnClickListener(this);
        }
        recyclerSendUser.setAdapter(sendUserAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerSendUser, context.getResources().getColor(R.color.color_gray_d1));
        recyclerReturnUser.setAdapter(returnUserAdapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerReturnUser, context.getResources().getColor(R.color.color_gray_d1));
        // Called at construction, so a new panel starts with every type and status selected and no
        // dates or users.
        reset();
    }

    private void reset() {
        tvType2.setSelected(true);
        tvType3.setSelected(true);
        tvCompleted.setSelected(true);
        tvCancle.setSelected(true);
        // Passing null matches no view, so all four quick ranges end up unselected.
        selectQuickRange(null);
        recyclerSendUser.setVisibility(GONE);
        recyclerReturnUser.setVisibility(GONE);
        tvSelectSendUser.setText("");
        tvSelectReturnUser.setText("");
        sendUserId = 0;
        returnUserId = 0;
        // With false, both date fields are blanked and greyed, whatever a quick range or the
        // picker wrote before.
        setDateRange("", "", false);
    }

    /** Highlights the one quick range tapped (a second tap clears it); null clears all. */
    private void selectQuickRange(TextView range) {
        for (TextView view : new TextView[]{tvToday, tvYesterday, tvSeven, tvMonth}) {
            // Tapping an unselected tvSeven gives tvSeven true and the other three false; tapping
            // it again gives all four false, and the caller then passes that false on to
            // setDateRange, which blanks the dates.
            view.setSelected(view == range && !view.isSelected());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Today is formatted on every click, including clicks that don't touch the dates.
        String today = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        if (id == R.id.tv_today) {
            selectQuickRange(tvToday);
            setDateRange(today, today, tvToday.isSelected());
        } else if (id == R.id.tv_yesterday) {
            selectQuickRange(tvYesterday);
            // Yesterday is both the start and the end, so the range covers one day.
            setDateRange(DateTimeUtils.formatDaysFromToday(-1), DateTimeUtils.formatDaysFromToday(-1), tvYesterday.isSelected());
        } else if (id == R.id.tv_seven) {
            selectQuickRange(tvSeven);
            // Offsets -6 to 0 give seven days counting today: if today is day 10, the range is
            // days 4 through 10.
            setDateRange(DateTimeUtils.formatDaysFromToday(-6), today, tvSeven.isSelected());
        } else if (id == R.id.tv_month) {
            selectQuickRange(tvMonth);
            // Offsets -29 to 0 give thirty days counting today.
            setDateRange(DateTimeUtils.formatDaysFromToday(-29), today, tvMonth.isSelected());
        } else if (id == R.id.tv_start_time || id == R.id.tv_end_time) {
            showTimePickerDialog(id == R.id.tv_start_time ? tvStartTime : tvEndTime);
        } else if (id == R.id.tv_completed || id == R.id.tv_cancle || id == R.id.tv_type2 || id == R.id.tv_type3) {
            // Each toggle flips on its own; deselecting both of a pair gives an empty list for
            // that pair on confirm.
            view.setSelected(!view.isSelected());
        } else if (id == R.id.tv_reset) {
            reset();
        } else if (id == R.id.tv_select_send_user || id == R.id.tv_select_return_user) {
            // The list is requested only while users is null or empty. The picker opens at once
            // and fills when the response arrives, and an empty response leads to another request
            // on the next tap.
            if (ListUtil.isEmptyList(users)) {
                loadUserList();
            }
            (id == R.id.tv_select_send_user ? recyclerSendUser : recyclerReturnUser).setVisibility(VISIBLE);
        } else if (id == R.id.tv_sure) {
            ArrayList<Integer> orderTypes = new ArrayList<>();
            if (tvType2.isSelected()) {
                orderTypes.add(2);
            }
            if (tvType3.isSelected()) {
                orderTypes.add(3);
            }
            ArrayList<Integer> statuses = new ArrayList<>();
            if (tvCompleted.isSelected()) {
                statuses.add(40);
            }
            if (tvCancle.isSelected()) {
                statuses.add(50);
            }
            // Dates go out as the trimmed field text, so an empty string means no bound; each id
            // is 0 unless a user row was tapped.
            statisticsListener.onStatisticsSelected(tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(),
                    sendUserId, returnUserId, orderTypes, statuses);
        }
    }

    private void showTimePickerDialog(TextView target) {
        TimePickerCustomDialog dialog = new TimePickerCustomDialog();
        dialog.setOnTimeSelectFinishListener((selected, timeMillis) -> {
            // A picked date cancels any quick range but leaves the other date field's text as it
            // was; only the target field is recoloured.
            selectQuickRange(null);
            target.setTextColor(Color.parseColor("#5C9EFD"));
            target.setText(DateTimeUtils.formatMillis(timeMillis, DateTimeUtils.datePattern));
        });
        // The context must be an AppCompatActivity, because the cast needs it to reach the
        // fragment manager.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "zjf_seller");
    }

    /** With isSelected false both fields are emptied, whatever the dates given. */
    public void setDateRange(String startTime, String endTime, boolean isSelected) {
        // The same colour is applied to both fields, so they always look alike.
        int color = Color.parseColor(isSelected ? "#5C9EFD" : "#666666");
        tvStartTime.setTextColor(color);
        tvEndTime.setTextColor(color);
        tvStartTime.setText(isSelected ? startTime : "");
        tvEndTime.setText(isSelected ? endTime : "");
    }

    private void loadUserList() {
        ZData.createMiner(TakeGoodsCarNewMiners2NormalCallCar.class).postUnloadingUserList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(() -> {
                    // users takes the response data even when it is empty; the adapters are filled
                    // only for a non-empty list.
                    users = ((TakeGoodsCarNewMiners2NormalCallCar.UnloadingUserListEntity) miner.getResponse()).getData();
                    if (ListUtil.isNotEmptyList(users)) {
                        sendUserAdapter.setDataAndNotify(users);
                        returnUserAdapter.setDataAndNotify(users);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // A failed request leaves users unchanged, so the next picker tap asks again.
                return false;
            }
        }).setShowLoading(false).execute();
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.statisticsListener = listener;
    }

    private class UserAdapter extends RecyclerViewBaseAdapter<UnLoadUserListModelNormalCallCar, SimpleViewHolder> {
        /**
         * true binds the row to the sending field, id and list; false binds it to the receiving
         * ones.
         */
        private final boolean sender;

        UserAdapter(boolean sender) {
            this.sender = sender;
        }

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_car_screen_select_address_popwindow, null));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, UnLoadUserListModelNormalCallCar item, int position) {
            TextView textView = holder.itemView.findViewById(R.id.tv_title);
            textView.setText(item.getShortName());
            // A row tap shows the user's short name, stores its uuid in the matching id, and hides
            // that picker.
            holder.itemView.setOnClickListener(v -> {
                (sender ? tvSelectSendUser : tvSelectReturnUser).setText(item.getShortName());
                if (sender) {
                    sendUserId = item.getUuid();
                } else {
                    returnUserId = item.getUuid();
                }
                (sender ? recyclerSendUser : recyclerReturnUser).setVisibility(GONE);
            });
        }
    }

    /**
     * Receives the filter on "确定": order types 2 and/or 3, statuses 40 and/or 50; a user id of 0
     * means none was chosen.
     */
    public interface StatisticsListener {
        void onStatisticsSelected(String startTime, String endTime, int sendId, int returnId, ArrayList<Integer> orderType, ArrayList<Integer> orderStatus);
    }
}
