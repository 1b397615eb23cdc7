/*
 * Shows a pull-to-refresh list of battery swap stations with vehicles waiting for replenishment,
 * where tapping a station header expands it to show its vehicles. The refresh and load-more miners
 * request pages of the charging record summary, and parseData turns each response into the station
 * list. parseData also reapplies each station's expanded state, taken from a map that row binding
 * keeps keyed by station id. Every parsed response and every attach to the window posts one
 * delayed auto-refresh on the shared handler, and detaching cancels it. setViewAll reloads the
 * list when the flag changes.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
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
import com.pririvel.omsapp.model.BatterySwappingTaskData;
import com.pririvel.omsapp.model.ChargingRecordSummaryModel;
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
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 补货接单列表
 */
public class ReplenishmentTakeList extends PTRListDataView<ChargingRecordSummaryModel.StationsBean> {
    /**
     * The last page that parseData accepted; load-more asks for the page after it.
     */
    private int pageIndex = 1;
    /**
     * The page being requested, copied into pageIndex once its response is parsed.
     */
    private int loadingPageIndex = 1;
    /**
     * Used both as the request's page size and as the full-page threshold in hasMoreData.
     */
    private int pageSize = 10;

    /**
     * Set only by the listener that the context-only constructor registers. parseData shows one
     * toast and clears it, so each pull gives at most one toast.
     */
    private boolean showRefreshToast;  //刷新toast
    /**
     * Sent with every request, so changing it through setViewAll changes what the server returns.
     */
    private boolean viewAll; //展示全部
    /**
     * Delay in milliseconds before the automatic refresh, 60000 being one minute.
     */
    private int refreshIntervalMillis = 60000;
    /**
     * Public and null-checked before each use, so callers may clear it to stop automatic refresh.
     */
    public Handler handler = new Handler();

    /**
     * Maps station id to whether its row is expanded, written on every bind. Entries are never
     * removed, so the state survives refreshes that rebuild the station objects.
     */
    private HashMap<Integer, BatterySwappingTaskData> batterySwappingTasks = new HashMap<>();

    /**
     * Only this constructor registers the refresh listener. A list built from XML therefore never
     * shows the refresh toast.
     */
    public ReplenishmentTakeList(Context context) {
        super(context);
        setMode(0);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView view) {

            }

            @Override
            public void onRefresh(SimpleDataView view) {
                // Only pull-to-refresh sets the flag, so timed and viewAll refreshes stay silent.
                showRefreshToast = true;
            }
        });
    }

    public ReplenishmentTakeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<ChargingRecordSummaryModel.StationsBean, ?> createAdapter() {
        // Outer adapter with one row per station. Each row holds its own nested list of vehicles.
        return new RecyclerViewBaseAdapter<ChargingRecordSummaryModel.StationsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_replenishment_take_list_view, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, ChargingRecordSummaryModel.StationsBean station, int position) {
                TextView mTitle = ViewUtil.findChildViewById(holder.itemView, R.id.tv_name); // 换电站名称
                ImageView mMore = ViewUtil.findChildViewById(holder.itemView, R.id.iv_more); // 下拉箭头
                TextView mNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_num); // 换电站待补货数量
                TextView mThresholdTextView = ViewUtil.findChildViewById(holder.itemView, R.id.tv_charging_threshold); // 换电站充电阈值
                TextView operationTextView = ViewUtil.findChildViewById(holder.itemView, R.id.tv_operation); // 操作
                RelativeLayout titleView = ViewUtil.findChildViewById(holder.itemView, R.id.rl_layout); // 换电站数量布局
                LinearLayout mLlLayout = ViewUtil.findChildViewById(holder.itemView, R.id.ll_layout_view); // 换电站子View布局
                ZRecyclerView mZRecy = ViewUtil.findChildViewById(holder.itemView, R.id.my_task_zRecy_list); // 换电站列表数据

                mTitle.setText(station.getBatterySwapName());
                // Concatenation makes a String, so the count is shown as text and is never taken
                // as a resource id.
                mNum.setText(station.getPendingChargingCount() + "");

                // When the threshold is null the text is set to blank, so a recycled row does not
                // keep another station's value.
                String chargingThreshold = station.getChargingThreshold() != null ?
                        "充电阈值:" + station.getChargingThreshold().toString() : "";
                mThresholdTextView.setText(chargingThreshold);
                // Flips the flag on the bean and rebinds every row. bindData then records the new
                // state in batterySwappingTasks.
                titleView.setOnClickListener(v -> {
                    station.setOpen(!station.isOpen());
                    notifyDataSetChanged();
                });
                // Expanded rows show a down arrow and the vehicle list. Collapsed rows hide the
                // list and show a right arrow.
                if (station.isOpen()) {
                    mMore.setImageResource(R.mipmap.icon_down_black);
                    mLlLayout.setVisibility(View.VISIBLE);
                } else {
                    mLlLayout.setVisibility(View.GONE);
                    mMore.setImageResource(R.mipmap.icon_right_black);
                }
                //内层适配器
                RecyclerViewBaseAdapter<ChargingRecordSummaryModel.StationsBean.ItemsBean, SimpleViewHolder> nestedAdapter = new RecyclerViewBaseAdapter<ChargingRecordSummaryModel.StationsBean.ItemsBean, SimpleViewHolder>() {
                    // Inflates one vehicle row. A new nested adapter is built on every outer bind.
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.replenishment_take_item, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, ChargingRecordSummaryModel.StationsBean.ItemsBean bean, int position) {
                        TextView carNoView = ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_no);
                        TextView timeView = ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                        TextView batteryView = ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery);
                        TextView mParkingSpaceNoView = ViewUtil.findChildViewById(holder.itemView, R.id.tv_parking_space_number);
                        carNoView.setText(bean.getVehicleCarId());                                                    // 车辆编号
                        // A vehicle whose power state is true gets a blue underlined id that sends
                        // a find-vehicle request. Otherwise colour, underline and click listener
                        // are all reset, because holders are recycled.
                        if (bean.isPowerstate()) {
                            carNoView.setTextColor(getResources().getColor(R.color.blue_1981FB));
                            carNoView.setPaintFlags(carNoView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);           // 加下划线
                            carNoView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ArrayMap<String, Object> params = new ArrayMap<>();
                                    // Sends the vehicle's car id under the chargingRecordId key.
                                    // Only success gives feedback, a toast.
                                    params.put("chargingRecordId", bean.getCarId());
                                    ZData.createMiner(UnmannedCarMiners2.class).searchChargingRecordVehicle(params, new DataMiner.DataMinerObserver() {
                                                @Override
                                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                                                    return false;
                                                }

                                                @Override
                                                public void onDataSuccess(DataMiner dataMiner) {
                                                    ToastUtil.showToastAsync(getContext(), "寻车成功");
                                                }
                                            }
                                    ).setShowLoading(false).execute();
                                }
                            });
                        } else {
                            carNoView.setTextColor(getResources().getColor(R.color.color_333333));
                            carNoView.setPaintFlags(carNoView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG)); // 去掉下划线
                            carNoView.setOnClickListener(null);
                        }
                        timeView.setText(bean.getWaitDurationMinutes()); // 等待时间（分钟）
                        batteryView.setText(bean.getRealBattery() + "%");
                        // 当前电量大于标准电量
                        if (bean.getRealBattery() > bean.getRealBatteryConfig()) {
                            // The normal colour is used only when the real battery is strictly
                            // above the configured level. With 30 against 30 the text turns red.
                            batteryView.setTextColor(getResources().getColor(R.color.color_333333));
                        } else {
                            batteryView.setTextColor(getResources().getColor(R.color.color_ff4d4d)); // 当前电量
                        }
                        mParkingSpaceNoView.setText(bean.getParkingSpaceNo());
                    }

                };
                // If a station has no items, no data is set on the new adapter, so its expanded
                // section shows an empty list.
                ArrayList<ChargingRecordSummaryModel.StationsBean.ItemsBean> items = station.getItems();
                if (ListUtil.isNotEmptyList(items)) {
                    nestedAdapter.setDataAndNotify(items);
                }
                mZRecy.setAdapter(nestedAdapter); // 换电站数量列表数据
                RecyclerViewUtil.setupVerticalDivided(mZRecy, 0);

                // Written after every bind, so the map reflects the last drawn state that
                // parseData reapplies.
                batterySwappingTasks.put(station.getBatterySwapId(), new BatterySwappingTaskData(station.isOpen()));
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // The page number is bumped once the requested page is parsed. After a refresh sets it to
        // 1, load-more asks for pages 2, 3, and so on.
        loadingPageIndex = pageIndex + 1;
        // pageIndex only moves in parseData. Calling load-more again before a response is parsed
        // asks for the same page.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", loadingPageIndex);
        params.put("size", pageSize);
        params.put("type", 1);
        params.put("viewAll", viewAll);
        return ZData.createMiner(UnmannedCarMiners2.class).summarizeChargingRecord(params, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both counters go back to 1, so the next load-more requests page 2.
        pageIndex = 1;
        loadingPageIndex = 1;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("current", pageIndex);
        params.put("size", pageSize);
        params.put("type", 1);
        params.put("viewAll", viewAll);
        // Same parameters as load-more, except current is always 1.
        return ZData.createMiner(UnmannedCarMiners2.class).summarizeChargingRecord(params, observer).setShowLoading(false);
    }

    @Override
    protected ArrayList<ChargingRecordSummaryModel.StationsBean> parseData(DataMiner dataMiner) {
        // If the response has no data, stations stays null and the restore loop is skipped.
        UnmannedCarMiners2.ChargingRecordSummaryEntity dataEntity = (UnmannedCarMiners2.ChargingRecordSummaryEntity) dataMiner.getResponse();
        ArrayList<ChargingRecordSummaryModel.StationsBean> stations = dataEntity.getData() != null ? dataEntity.getData().getStations() : null;
        // The page counts as loaded even when it holds no stations.
        pageIndex = loadingPageIndex;
        if (ListUtil.isNotEmptyList(stations)) {
            for (ChargingRecordSummaryModel.StationsBean station : stations) {
                if (batterySwappingTasks != null) {
                    BatterySwappingTaskData batterySwappingTaskData = batterySwappingTasks.get(station.getBatterySwapId());
                    if (batterySwappingTaskData != null) {
                        // Reopens stations that were expanded before the reload, matching them by
                        // station id.
                        station.setOpen(batterySwappingTaskData.isOpen());
                    }
                }
            }
        }
        if (showRefreshToast) {
            ToastUtil.showToastAsync(getContext(),"刷新成功");
            // Toggling a true flag sets it back to false.
            showRefreshToast = !showRefreshToast ;
        }

        // Any parsed response, whether from refresh or load-more, restarts the one-minute timer.
        scheduleRefresh();
        return stations;
    }

    /**
     * The handler is read once, as the screen may clear it from the UI thread meanwhile.
     */
    private void scheduleRefresh() {
        Handler refreshHandler = handler;
        if (refreshHandler != null) {
            // 只保留一个定时刷新任务
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler.postDelayed(refreshTask, refreshIntervalMillis);
        }
    }

    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Only parseData (and a new attach) posts a new task. If refresh() throws here,
            // nothing is rescheduled until another load succeeds.
            try {
                // refresh leads back to parseData, which posts the next run, so the timer
                // continues only while loads succeed.
                refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancelled the pending task, so attaching has to post it again.
        scheduleRefresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled before super, so no timed refresh runs against a detached view.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean hasMoreData(ArrayList<ChargingRecordSummaryModel.StationsBean> data) {
        // A full page means there may be more. With a page size of 10, 10 stations gives true and
        // 9 gives false. A last page of exactly 10 costs one extra request that returns fewer.
        return ListUtil.sizeOf(data) >= pageSize;
    }

    public void setViewAll(boolean viewAll) {
        // Setting the same value sends no request.
        boolean viewAllChange = this.viewAll != viewAll;
        this.viewAll = viewAll;
        if (viewAllChange) {
            refresh();
        }
    }
}
