/*
 * Shows a pull-to-refresh, paged list of stations, each a collapsible row holding a nested list of
 * the vehicles summarized for that station. createRefreshMiner and createLoadMoreMiner build the
 * same summary request and differ only in the page they ask for. parseData commits that page and
 * restores each station's expanded state from taskDataMap, which bindData fills on every bind.
 * parseData also reports the total count to the listener and restarts a one-minute timer on the
 * handler that calls refresh() again. Attaching to a window starts that timer, and detaching
 * cancels it.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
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
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class StartupTakeList extends PTRListDataView<ChargingRecordSummaryModel.StationsBean> {
    /**
     * Refresh resets this to 1. Load-more asks for the next page and raises it once that page is
     * parsed.
     */
    private int page = 1;
    /**
     * Page of the request in flight. Load-more sets it to page + 1, and parseData copies it into
     * page, so page only moves once a response is parsed. For example, page 1 leads to a request
     * for 2, and a parsed reply sets page to 2.
     */
    private int loadingPage = 1;
    /**
     * Sent as the request's "size", and also the cut-off hasMoreData uses to decide whether
     * another page may exist.
     */
    private int pageSize = 10;
    /**
     * Delay after each parse, or after attach, before the timer calls refresh() again: 60 * 1000 =
     * 60000 ms.
     */
    private int refreshIntervalMs = 60 * 1000;//默认刷新时间1分钟
    /**
     * Single receiver of the total from each parsed summary. It may stay null, and parseData
     * checks for that.
     */
    private OnDataListener dataListener;
    private boolean viewAll;//true:查看全部车辆，false:查看待上电车辆
    /**
     * Set by the refresh listener's onRefresh and cleared by the next parseData after one toast,
     * so that parse shows the toast only once.
     */
    private boolean showRefreshToast;//显示刷新成功的toast
    /**
     * Handler() binds to the Looper of the thread that builds the view. scheduleRefresh and
     * onDetachedFromWindow both accept null here.
     */
    public Handler handler = new Handler();
    /**
     * Maps a station's battery swap id to its expanded state as of its last bind. Freshly parsed
     * station objects start with their own open flag, so parseData copies these states back to
     * keep rows expanded or collapsed across refreshes.
     */
    private HashMap<Integer, BatterySwappingTaskData> taskDataMap = new HashMap<>();


    public StartupTakeList(Context context) {
        super(context);
        setMode(0);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView dataView) {

            }

            @Override
            public void onRefresh(SimpleDataView dataView) {
                // Makes the next parseData show the refresh-success toast.
                showRefreshToast = true;
            }
        });
    }

    public StartupTakeList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<ChargingRecordSummaryModel.StationsBean, ?> createAdapter() {

        // Outer adapter, one row per station. Each bind builds a nested adapter for that station's
        // vehicles.
        return new RecyclerViewBaseAdapter<ChargingRecordSummaryModel.StationsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_startup_take_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ChargingRecordSummaryModel.StationsBean station, final int position) {
                TextView tvName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_name);//换电站名称
                ImageView ivMore = ViewUtil.findChildViewById(holder.itemView, R.id.iv_more);//箭头
                TextView tvNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_num);
                TextView tvThreshold = ViewUtil.findChildViewById(holder.itemView, R.id.tv_power_on_threshold);
                // A null threshold shows an empty label, not the text "null".
                tvThreshold.setText(station.getPowerOnThreshold() != null ? "上电阈值:" + station.getPowerOnThreshold().toString() : "");
                TextView tvOperation = ViewUtil.findChildViewById(holder.itemView, R.id.tv_operation);//执行操作
                ZRecyclerView zRecyclerView = ViewUtil.findChildViewById(holder.itemView, R.id.my_task_zRecy_list);
                RelativeLayout mRelMore = ViewUtil.findChildViewById(holder.itemView, R.id.rl_layout);//展开布局
                LinearLayout mLlLayin = ViewUtil.findChildViewById(holder.itemView, R.id.ll_layout_view);//内部View
                tvName.setText(station.getBatterySwapName());
                // Appending "" turns the int into text. TextView.setText(int) would treat the
                // count as a string resource id.
                tvNum.setText(station.getCanPowerOnCount() + "");
                // Flips the flag on the model itself, then rebinds every row. That rebind redraws
                // the arrow and body and also records the new state in taskDataMap.
                mRelMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        station.setOpen(!station.isOpen());
                        notifyDataSetChanged();
                    }
                });
                // Visibility and arrow are set on every bind from the model, because recycled
                // holders keep whatever the previous station left.
                if (station.isOpen()) {
                    ivMore.setImageResource(R.mipmap.icon_down_black);
                    mLlLayin.setVisibility(View.VISIBLE);
                } else {
                    mLlLayin.setVisibility(View.GONE);
                    ivMore.setImageResource(R.mipmap.icon_right_black);
                }
                // Inner adapter, one row per vehicle item of this station.
                RecyclerViewBaseAdapter<ChargingRecordSummaryModel.StationsBean.ItemsBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<ChargingRecordSummaryModel.StationsBean.ItemsBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.startup_take_item, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, final ChargingRecordSummaryModel.StationsBean.ItemsBean item, final int position) {
                        TextView tv_car_no = ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_no);
                        TextView tv_time = ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
                        TextView tv_battery = ViewUtil.findChildViewById(holder.itemView, R.id.tv_battery);
                        TextView tv_parking_space_number = ViewUtil.findChildViewById(holder.itemView, R.id.tv_parking_space_number);
                        String crNo = item.getVehicleCarId();
                        boolean batterySwap = item.isBatterySwapRequired();
                        // Powered vehicles get a clickable, blue, underlined id. Other vehicles
                        // get plain text, and any click listener left from a recycled holder is
                        // removed.
                        if (item.isPowerstate()) {
                            if (batterySwap) {
                                // For example, id "A123" with a required battery of 60 becomes
                                // "A123", a newline, then the swap note with "60%".
                                crNo += "\n需换电" + item.getBookedTaskRequiredBattery() + "%";//有换电任务，显示换电电量
                            }
                            SpannableStringBuilder spannableString = new SpannableStringBuilder(crNo);
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue_1981FB));
                            // Span ends use the length of the id alone, so only the id is blue and
                            // underlined even after the note is appended. In the example that
                            // covers indexes 0 to 4.
                            spannableString.setSpan(colorSpan, 0, item.getVehicleCarId().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            UnderlineSpan underlineSpan = new UnderlineSpan();
                            spannableString.setSpan(underlineSpan, 0, item.getVehicleCarId().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if (batterySwap) {
                                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.color_ff4d4d));
                                // The + 1 skips the newline. In the example the red span runs from
                                // index 5 to the end of the text.
                                spannableString.setSpan(colorSpan1, item.getVehicleCarId().length() + 1, crNo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            tv_car_no.setText(spannableString);
                            tv_car_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ArrayMap<String, Object> data = new ArrayMap<>();
                                    // Sends the item's car id under the key "chargingRecordId"
                                    // with no loading indicator. Success shows a toast, and the
                                    // error callback returns false.
                                    data.put("chargingRecordId", item.getCarId());
                                    ZData.createMiner(UnmannedCarMiners2.class)
                                            .searchChargingRecordVehicle(data, new DataMiner.DataMinerObserver() {
                                                @Override
                                                public void onDataSuccess(DataMiner ddataMiner) {
                                                    ToastUtil.showToastAsync(getContext(), "寻车成功");
                                                }

                                                @Override
                                                public boolean onDataError(DataMiner ddataMiner, DataMiner.DataMinerError d) {
                                                    return false;
                                                }
                                            }).setShowLoading(false).execute();

                                }
                            });
                        } else {
                            tv_car_no.setOnClickListener(null);
                            if (batterySwap) {
                                crNo += "\n需换电" + item.getBookedTaskRequiredBattery() + "%";//未上电，有换电任务，显示换电电量
                                // Red text starts after the id and its newline, the same offset
                                // the powered branch uses.
                                tv_car_no.setText(CharSequenceUtil.colorFrom(crNo, getResources().getColor(R.color.color_ff4d4d), item.getVehicleCarId().length() + 1));
                            } else {
                                tv_car_no.setText(crNo);
                            }
                        }
                        tv_battery.setText(item.getEstimatedBattery() + "%");
                        // Colors the battery text one way at 80 and above and another way below.
                        // For example, 80 gets the first color and 79 the second.
                        tv_battery.setTextColor(item.getEstimatedBattery() >= 80 ? getResources().getColor(R.color.color_83bf24) : getResources().getColor(R.color.color_f6a53b));
                        tv_time.setText(item.getWaitDurationMinutes());
                        tv_parking_space_number.setText(item.getParkingSpaceNo());

                    }
                };
                ArrayList<ChargingRecordSummaryModel.StationsBean.ItemsBean> items = station.getItems();
                // An empty or null item list leaves the new adapter empty. It is still attached,
                // so a recycled holder doesn't keep showing another station's vehicles.
                if (ListUtil.isNotEmptyList(items)) {
                    adapter.setDataAndNotify(items);
                }
                zRecyclerView.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalDivided(zRecyclerView, 0);

                // Runs on every bind, so the map holds the most recent state per station id. A
                // repeated id overwrites the earlier entry.
                StartupTakeList.this.taskDataMap.put(station.getBatterySwapId(), new BatterySwappingTaskData(station.isOpen()));
            }
        };
    }


    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Asks for the page after the committed one without changing page. A load-more that never
        // parses leaves page alone, so the next attempt asks for the same page again.
        loadingPage = page + 1;
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("current", loadingPage);
        data.put("size", pageSize);
        data.put("type", 2);
        data.put("viewAll", viewAll);
        return ZData.createMiner(UnmannedCarMiners2.class)
                .summarizeChargingRecord(data, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Both counters go back to 1, so a refresh always restarts paging from the first page.
        page = 1;
        loadingPage = 1;
        ArrayMap<String, Object> data = new ArrayMap<>();
        data.put("current", page);
        data.put("size", pageSize);
        data.put("type", 2);
        data.put("viewAll", viewAll);
        return ZData.createMiner(UnmannedCarMiners2.class)
                .summarizeChargingRecord(data, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<ChargingRecordSummaryModel.StationsBean> items) {
        // A full page means more may follow. With size 10, 10 stations give true and 9 give false.
        // A total that is an exact multiple of 10 costs one extra request that comes back short.
        return ListUtil.sizeOf(items) >= pageSize;
    }

    @Override
    protected ArrayList<ChargingRecordSummaryModel.StationsBean> parseData(DataMiner dataMiner) {
        // getData may return null. Stations are then null and the listener call is skipped.
        UnmannedCarMiners2.ChargingRecordSummaryEntity data = dataMiner.getResponse();
        final ChargingRecordSummaryModel summary = data.getData();
        // Commits the requested page: 1 after a refresh, page + 1 after a load-more.
        page = loadingPage;
        ArrayList<ChargingRecordSummaryModel.StationsBean> stations = summary != null ? summary.getStations() : null;
        if (ListUtil.isNotEmptyList(stations)) {
            // Restores expanded state by station id. Stations not yet bound keep whatever open
            // flag the response gave them.
            for (ChargingRecordSummaryModel.StationsBean station : stations) {//处理折叠与展开
                if (taskDataMap != null) {
                    BatterySwappingTaskData v = taskDataMap.get(station.getBatterySwapId());
                    if (v != null) {
                        station.setOpen(v.isOpen());
                    }
                }
            }
        }
        if (showRefreshToast) {
            ToastUtil.showToastAsync(getContext(), "刷新成功");
            // The flag is true here, so this sets it to false and the toast appears once per
            // manual refresh.
            showRefreshToast = !showRefreshToast;
        }

        // Every successful parse, refresh or load-more, pushes the next timed refresh a full
        // interval out.
        scheduleRefresh();//触发定时刷新任务
        // The listener call goes through TaskUtil.runOnUiThread, so the receiver can update views
        // directly.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dataListener != null && summary != null) {
                    //将消息发出去
                    dataListener.onTotalNeedPowerOnCount(summary.getTotalNeedPowerOnCount());
                }
            }
        });
        // Returns null when the summary or its station list is missing.
        return stations;
    }

    /**
     * Holds one listener. A later call replaces the earlier one.
     */
    public void setOnMyDataListener(OnDataListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * Refreshes only when the flag actually changes, so setting the same value sends no request.
     * Both request builders read this flag.
     */
    public void setViewAll(boolean viewAll) {
        boolean change = this.viewAll != viewAll;
        this.viewAll = viewAll;
        if (change) {
            refresh();
        }
    }

    //定时刷新任务
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Exceptions from refresh() are printed and swallowed inside the handler callback.
            // Only parseData (and a new attach) schedules the next run, so a refresh that never
            // parses data ends the cycle.
            try {
                refresh();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        // Starts the countdown on attach, so the list refreshes on schedule even before its first
        // parse.
        super.onAttachedToWindow();
        scheduleRefresh();
    }

    /**
     * Removing first keeps at most one pending timer. Every parse, refresh or load-more, and a new
     * attach, restarts the countdown. The handler is read once, as the screen may clear it from
     * the UI thread meanwhile.
     */
    private void scheduleRefresh() {
        Handler refreshHandler = handler;
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshTask);
            refreshHandler.postDelayed(refreshTask, refreshIntervalMs);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending timed refresh before detaching. A later attach schedules it again.
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
        }
        super.onDetachedFromWindow();
    }

    /**
     * Receives the total power-on count from each parsed summary that is not null.
     */
    public interface OnDataListener {
        void onTotalNeedPowerOnCount(int count);
    }
}
