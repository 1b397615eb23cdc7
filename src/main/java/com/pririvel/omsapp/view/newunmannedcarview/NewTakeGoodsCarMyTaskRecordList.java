/*
 * Shows a paged, pull-to-refresh list of vehicle task records, each row opening a detail screen
 * for its task on tap. The host sets filters (date range, status codes, delivering user id)
 * through the setters; both request builders read these fields when they run, so a setter changes
 * nothing until the next request is built. Refresh and load more send the same query with a page
 * size of 10, parseData unwraps the response's records, and hasMoreData stops paging once a page
 * has fewer than 10 rows. Each refresh also notifies the statistics listener so totals shown
 * elsewhere can follow the same filters.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.NewTakeGoodsCarMyTaskRecordDetailesActivity;
import com.pririvel.omsapp.model.MyCarTaskListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;

/**
 * 无人车带货任务列表
 */
public class NewTakeGoodsCarMyTaskRecordList extends PTRListDataView<MyCarTaskListModel.RecordsBean> {
    /**
     * First page is 1. Refresh resets it to 1, and load more sets it from the rows already loaded
     * before building its request.
     */
    private int pageIndex = 1;
    /**
     * Day strings: each request appends 00:00:00 to the start and 23:59:59 to the end so both
     * whole days are covered, and an empty or null value leaves that bound out.
     */
    private String startDate;
    private String endDate;
    /**
     * 0 means no user filter; any other value is sent as a one-element unLoadUuids list.
     */
    private int deliverGoodsUserId;
    /**
     * Sent as taskStatusSet, and a null or empty list sends no status filter. The setter stores
     * the caller's list object itself, so later changes to that list show up in later requests.
     */
    ArrayList<Integer> taskStatusList;

    public NewTakeGoodsCarMyTaskRecordList(Context context) {
        super(context);
    }

    @Override
    protected RecyclerViewBaseAdapter<MyCarTaskListModel.RecordsBean, ?> createAdapter() {
        // One view type only; the child views are looked up from the item view on every bind
        // instead of being kept in the holder.
        return new RecyclerViewBaseAdapter<MyCarTaskListModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so the item root's layout params are not resolved
                // against the RecyclerView.
                SimpleViewHolder holder =
                        new SimpleViewHolder(
                                View.inflate(parent.getContext(),
                                        R.layout.item_new_take_goods_car_my_task_record_list, null));
                return holder;
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindData(SimpleViewHolder holder, MyCarTaskListModel.RecordsBean data, int position) {
                TextView tvStartAndEnd = ViewUtil.findChildViewById(holder.itemView, R.id.tv_start_and_end);//起止
                ImageView tvState = ViewUtil.findChildViewById(holder.itemView, R.id.iv_state);//状态
                TextView tvTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);//发车时间
                TextView tvDepartPerson = ViewUtil.findChildViewById(holder.itemView, R.id.tv_depart_person);//发车人
                TextView tvCarId = ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_id);//车辆编号
                TextView tvLocation = ViewUtil.findChildViewById(holder.itemView, R.id.tv_location);//车辆位置

                tvStartAndEnd.setText("起止：" + data.getStartUserName() + "-" + data.getEndUserName());
                tvTime.setText("发车时间: " + data.getDepartureTime());
                tvDepartPerson.setText("发车人: " + data.getDeparturePerson());
                tvCarId.setText("车辆编号: " + data.getEcCarId());
                MyCarTaskListModel.RecordsBean.CommonDetailVOBean commonDetailVO = data.getCommonDetailVO();
                // Cleared first because row views are recycled: a status not matched below, or a
                // case whose detail object is null, would otherwise keep the previous row's text.
                tvLocation.setText("");
                // Statuses other than 10, 70 and 80 leave the location line empty and do not set
                // the state icon.
                switch (data.getTaskStatus()) {
                    case 10://进行中
                        MyCarTaskListModel.RecordsBean.Ongoing1DetailVOBean ongoing1DetailVO = data.getOngoing1DetailVO();
                        MyCarTaskListModel.RecordsBean.Ongoing2DetailVOBean ongoing2DetailVO = data.getOngoing2DetailVO();
                        // The first detail takes precedence: if present and not empty, it shows
                        // the destination with remaining distance and arrival time highlighted.
                        // Otherwise the stay detail shows place and time stayed, and with neither
                        // the line stays empty.
                        if (ongoing1DetailVO != null && !ongoing1DetailVO.isEmpty()) {
                            RxTextTool.of("正在前往" + "【" + ongoing1DetailVO.getDestination() + "】，" + "剩余")
                                    .append(ongoing1DetailVO.getRemainingDistanceStr()).setForegroundColor(Color.parseColor("#5C9EFD"))
                                    .append("，预计").append(ongoing1DetailVO.getArrivalTimeStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append("到达").into(tvLocation);
                        } else if (ongoing2DetailVO != null) {
                            RxTextTool.of("车辆正在" + "【" + ongoing2DetailVO.getStayPlace() + "】，" + "已停留").append(ongoing2DetailVO.getStayTime()).setForegroundColor(Color.parseColor("#5C9EFD")).into(tvLocation);
                        }
                        tvState.setImageResource(R.mipmap.icon_task_ing);
                        break;
                    case 70://完成
                        // Status 70 and 80 render the same driving summary (time, distance, number
                        // of points passed) from commonDetailVO and differ only in the icon.
                        if (commonDetailVO != null) {
                            RxTextTool.of("行驶 ").append(commonDetailVO.getDrivingTimeStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append(" ，共")
                                    .append(commonDetailVO.getDrivingDistanceStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append(" ，")
                                    .append(commonDetailVO.getPassNumStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append("途径点").into(tvLocation);
                        }
                        tvState.setImageResource(R.mipmap.icon_task_completed);
                        break;
                    case 80://取消
                        if (commonDetailVO != null) {
                            RxTextTool.of("行驶 ").append(commonDetailVO.getDrivingTimeStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append(" ，共")
                                    .append(commonDetailVO.getDrivingDistanceStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append(" ，")
                                    .append(commonDetailVO.getPassNumStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append("途径点").into(tvLocation);
                        }
                        tvState.setImageResource(R.mipmap.icon_task_cancle);
                        break;
                }
                // A new listener on every bind captures this row's data, so a recycled view opens
                // the task it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(NewTakeGoodsCarMyTaskRecordDetailesActivity.getStartIntent(getContext(), data.getTaskId()));
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Derived from the rows already loaded, so a failed load-more asks for the same page again.
        // With 10 per page, page 2 holds records 11–20.
        pageIndex = ListUtil.sizeOf(getData()) / 10 + 1;
        // Filter keys are built exactly as in createRefreshMiner; the two must stay in step or
        // later pages would be filtered differently from the first.
        ArrayMap<String, Object> humps = new ArrayMap<>();
        humps.put("current", pageIndex);
        // Page size must stay equal to the threshold in hasMoreData.
        humps.put("size",10);
        if (StringUtil.isNotEmpty(startDate)) {
            humps.put("startTime", startDate+" 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            humps.put("endTime", endDate+" 23:59:59");
        }
        if (ListUtil.isNotEmptyList(taskStatusList)) {
            humps.put("taskStatusSet", taskStatusList);
        }
        if (deliverGoodsUserId != 0) {
            ArrayList<Integer> userIdList = new ArrayList<>();
            userIdList.add(deliverGoodsUserId);
            humps.put("unLoadUuids", userIdList);
        }
        return ZData.createMiner(UnmannedCarMiners.class).myCarTaskList(humps, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Reset so a refresh always asks for the first page, however far load more had gone.
        pageIndex=1;
        ArrayMap<String, Object> humps = new ArrayMap<>();
        humps.put("current", pageIndex);
        humps.put("size",10);
        if (StringUtil.isNotEmpty(startDate)) {
            humps.put("startTime", startDate+" 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            humps.put("endTime", endDate+" 23:59:59");
        }
        if (ListUtil.isNotEmptyList(taskStatusList)) {
            humps.put("taskStatusSet", taskStatusList);
        }
        if (deliverGoodsUserId != 0) {
            ArrayList<Integer> userIdList = new ArrayList<>();
            userIdList.add(deliverGoodsUserId);
            humps.put("unLoadUuids", userIdList);
        }
        return ZData.createMiner(UnmannedCarMiners.class).myCarTaskList(humps, dataMinerObserver).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<MyCarTaskListModel.RecordsBean> dataList) {
        // A full page means another may follow: 10 rows keeps paging on, 7 rows stops it.
        return ListUtil.sizeOf(dataList) >= 10;
    }

    @Override
    protected ArrayList<MyCarTaskListModel.RecordsBean> parseData(DataMiner miner) {
        // Casts the response to MyCarTaskListEntity and returns its records list directly, without
        // copying or filtering.
        UnmannedCarMiners.MyCarTaskListEntity entity = (UnmannedCarMiners.MyCarTaskListEntity) miner.getResponse();
        MyCarTaskListModel data = entity.getData();
        ArrayList<MyCarTaskListModel.RecordsBean> records = data.getRecords();
        return records;
    }

    /**
     * Only stores the range; a refresh must follow for the new dates to be requested.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onRefresh() {
        // Runs on every refresh, so the statistics are requested again each time the list reloads
        // from the first page.
        super.onRefresh();
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged();
        }
    }

    /**
     * Null until set; onRefresh skips the notification while it is null.
     */
    private StatisticsListener statisticsListener;

    public interface StatisticsListener {
        void onStatisticsChanged();
    }

    public void setDeliverGoodsUser(int deliverGoodsUserId) {
        this.deliverGoodsUserId = deliverGoodsUserId;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    public void setTaskStatus(ArrayList<Integer> taskStatusList) {
        this.taskStatusList = taskStatusList;
    }

    /**
     * setMode(0) is applied only in this constructor, the one Android uses when the view is
     * inflated from XML.
     */
    public NewTakeGoodsCarMyTaskRecordList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
    }
}
