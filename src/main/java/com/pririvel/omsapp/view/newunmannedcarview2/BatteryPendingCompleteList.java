/*
 * Shows a pull-to-refresh list of battery-charging groups, where each group is a header that can
 * be opened to show a nested list of battery rows. createRefreshMiner builds the request with
 * status 2, and parseData receives each response. parseData first copies each group's open flag
 * back from taskStates, which the adapter fills on every bind. It then shows a toast if the load
 * came from a pull gesture, schedules the next automatic refresh and notifies the listener.
 * Load-more is switched off and its miner is null, so every load replaces the whole list.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.BatteryChargingListModel;
import com.pririvel.omsapp.model.BatterySwappingTaskData;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BatteryPendingCompleteList extends PTRListDataView<BatteryChargingListModel> {
    /**
     * Sent as the "status" parameter of the list request in createRefreshMiner.
     */
    private final int           pendingStatus   = 2;
    private       OnDataListener dataListener;
    /**
     * 刷新间隔
     */
    private int refreshIntervalMs = 60 * 1000;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs this view. parseData only reschedules while this field is non-null.
     */
    public Handler          refreshHandler = new Handler();
    /**
     * Reruns refresh() on a timer. Each parseData removes and reposts this task, so the cycle
     * keeps going only while loads keep reaching parseData.
     */
    private final Runnable  refreshTask    = new Runnable() {
        @Override
        public void run() {
        // The catch keeps an exception from refresh() from being thrown out of the handler's
        // looper; it is only printed.
        try {
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    };


    /**
     * True between a pull gesture and the next parseData. parseData reads it to decide whether to
     * show the success toast.
     */
    private boolean                   refreshing;
    /**
     * Expanded state per batterySwapId. It is written on every bind and read in parseData, so
     * a group stays open across reloads that deliver new model objects.
     */
    private final HashMap<Integer, BatterySwappingTaskData> taskStates = new HashMap<>();

    public BatteryPendingCompleteList(Context context) {
        this(context, null);
    }

    public BatteryPendingCompleteList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more stays off, which matches createLoadMoreMiner returning null.
        setCanLoadMore(false);
        setDividerHeight(0);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView dataView) {
            }

            @Override
            public void onRefresh(SimpleDataView dataView) {
            // This only marks the load as user-started. parseData shows the toast and clears
            // the flag.
            refreshing = true;
            }
        });
    }

    /**
     * The outer adapter binds one group per row. Every bind builds a fresh inner adapter for that
     * group's items.
     */
    @Override
    protected RecyclerViewBaseAdapter<BatteryChargingListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<BatteryChargingListModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
            // The row layout is inflated without a parent, so the layout_ attributes on its root
            // view are not applied.
            return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_battery_pending_complete_list_view, null));
        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void bindData(SimpleViewHolder holder,
                                BatteryChargingListModel item, int position) {
            TextView         tvName     = ViewUtil.findChildViewById(holder.itemView, R.id.tv_name);
            ImageView        ivMore     = ViewUtil.findChildViewById(holder.itemView, R.id.iv_more);
            TextView         tvNum      = ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
            RelativeLayout   rlLayout   = ViewUtil.findChildViewById(holder.itemView, R.id.rl_layout);
            LinearLayout     llLayoutView     = ViewUtil.findChildViewById(holder.itemView, R.id.ll_layout_view);
            ZRecyclerView    zRecyRecyclerView    = ViewUtil.findChildViewById(holder.itemView, R.id.my_task_zRecy_list);

            tvName.setText(item.getBatterySwapName());
            tvNum.setText(String.valueOf(item.getChargingCount()));
            // The toggle flips the flag on the model object itself, then rebinds every row. That
            // rebind applies the visibility and icon below and stores the new flag in taskStates.
            rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setOpen(!item.isOpen());
                notifyDataSetChanged();

            }
            });
            // Open groups show the nested list with a down arrow. Closed groups hide it with GONE,
            // which also removes its space, and show a right arrow.
            if (item.isOpen()) {
            llLayoutView.setVisibility(View.VISIBLE);
            ivMore.setImageResource(R.mipmap.icon_down_black);
            } else {
            llLayoutView.setVisibility(View.GONE);
            ivMore.setImageResource(R.mipmap.icon_right_black);
            }
            // A new inner adapter is made on each bind, so the nested list never keeps rows from
            // whichever group this holder showed before.
            RecyclerViewBaseAdapter<BatteryChargingListModel.ItemsBean, SimpleViewHolder> dataAdapter = new RecyclerViewBaseAdapter<BatteryChargingListModel.ItemsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.battery_pending_complete_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, BatteryChargingListModel.ItemsBean item, int position) {
                TextView         tvBatteryNo     = ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery_no);
                TextView         tvTime     = ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                TextView         tvBattery     = ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery);
                tvBatteryNo.setText(item.getBatteryNo());
                tvTime.setText(item.getChargeDurationstr());
                // Adds a percent sign to the estimate, so 85 shows as "85%". toString is called on
                // the value, so a null estimate throws here.
                tvBattery.setText(item.getEstimatedBattery().toString()+"%");
            }
            };
            ArrayList<BatteryChargingListModel.ItemsBean> beans = item.getItems();
            // A new adapter starts empty, so a group with null or empty items shows an open but
            // empty nested list.
            if (ListUtil.isNotEmptyList(beans)) {
                dataAdapter.setDataAndNotify(beans);
            }
            zRecyRecyclerView.setAdapter(dataAdapter);
            RecyclerViewUtil.setupVerticalDivided(zRecyRecyclerView, 0);
            // Records the current open flag so parseData can restore it after the next load.
            taskStates.put(item.getBatterySwapId(), new BatterySwappingTaskData(item.isOpen()));
        }
        };
    }


    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * Sends {"status": 2} with the loading indicator turned off, so timer refreshes run without a
     * loading view.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("status", pendingStatus);
        return ZData.createMiner(UnmannedCarMiners2.class).listBatteryCharging(params, observer).setShowLoading(false);
    }

    @Override
    protected ArrayList<BatteryChargingListModel> parseData(DataMiner dataMiner) {
        // The response is used without a null check. getData may be null, and that null is
        // returned as is.
        UnmannedCarMiners2.BatteryChargingListEntity closeBoxList         = dataMiner.getResponse();
        ArrayList<BatteryChargingListModel>          batteryChargingListModels = closeBoxList.getData();
        // restore each group's expanded state from the previous load
        if (ListUtil.isNotEmptyList(batteryChargingListModels)) {
        for (BatteryChargingListModel vehicle : batteryChargingListModels) {
            // A group with no saved state keeps the open flag from the server. For example, if
            // group 7 was open at its last bind, it is open again after the reload. Entries for
            // groups missing from this response stay in the map.
            BatterySwappingTaskData taskState = taskStates.get(vehicle.getBatterySwapId());
            if (taskState != null) {
            vehicle.setOpen(taskState.isOpen());
            }
        }
        }
        // Only loads started by a pull gesture get the toast, and clearing the flag here stops the
        // next timer refresh from showing it again.
        if (refreshing) {
        ToastUtil.showToastAsync(getContext(), "刷新成功");
        refreshing = false;
        }
        // Removing the task first means only one automatic refresh is ever pending. For example, a
        // pull at 10 s after a load at 0 s moves the next automatic refresh to 70 s instead of
        // adding a second one at 60 s.
        if (refreshHandler != null) {
        refreshHandler.removeCallbacks(refreshTask);
        refreshHandler.postDelayed(refreshTask, refreshIntervalMs);
        }
        // The listener call is handed to TaskUtil.runOnUiThread instead of being made directly
        // from parseData.
        TaskUtil.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            if (dataListener != null) {
                dataListener.onDataLoaded();
            }
        }
        });
        return batteryChargingListModels;
    }


    /**
     * Holds a single listener; each call replaces the previous one, and null stops the
     * notifications.
     */
    public void setOnMyDataListener(OnDataListener dataListener) {
        this.dataListener = dataListener;
    }

    public interface OnDataListener {
        void onDataLoaded();
    }
}
