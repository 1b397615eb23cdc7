/*
 * Shows a pull-to-refresh, paged list of driving task records that can be filtered by task status,
 * destination site, car id and date range. The setters only store filter values; they take effect
 * the next time the base class asks for a refresh or load-more miner. Both miners build the same
 * query, but refresh asks for page 1 and resets the paging state, while load-more asks for
 * pageIndex + 1. parseData advances pageIndex only for the current load-more miner and decides
 * hasMore from the page size. Rows are grouped by day, with a header only on the first record of
 * each day.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.UnmannedCarTaskRecordsModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.VerticalDashedLine;

import java.util.ArrayList;

public class NewUnmannedCarTaskRecordListView extends PTRListDataView<UnmannedCarTaskRecordsModel.RecordsBean> {

     //按状态
    private int taskStatus;
    //自提点
    private int destSiteId;
    //提车码
    private  int carId;

    /**
     * Date part only; the miners append " 00:00:00" to the start and " 23:59:59" to the end, so
     * both end days are fully included.
     */
    private String startDate;
    private String endDate;



    /**
     * Page numbers start at 1. A refresh resets this to 1 and each load-more that returns data
     * increments it, so the first load-more after a refresh asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * The most recent load-more miner, used in parseData to tell its result from a refresh result.
     */
    private DataMiner loadMoreMiner;
    /**
     * Set from the size of each parsed page in parseData.
     */
    private boolean hasMore = false;
    //事件监听
    private   StatisticsListener statisticsListener;

    public NewUnmannedCarTaskRecordListView(Context context) {
        this(context, null);
    }

    public NewUnmannedCarTaskRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDividerHeight(0);
    }

    /**
     * 统计
     */
    public interface StatisticsListener {
        void onReload();
    }


    @Override
    protected RecyclerViewBaseAdapter<UnmannedCarTaskRecordsModel.RecordsBean, ?> createAdapter() {
        // Each row is inflated fresh and its children are looked up by id on every bind.
        return new RecyclerViewBaseAdapter<UnmannedCarTaskRecordsModel.RecordsBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_task_record_list_new, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, UnmannedCarTaskRecordsModel.RecordsBean l, int position) {
                TextView tvDayTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_day_time);
                ImageView ivState = ViewUtil.findChildViewById(holder.itemView, R.id.iv_state);
                VerticalDashedLine lineView = ViewUtil.findChildViewById(holder.itemView, R.id.view_line);
                TextView tvStartTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_start_time);
                TextView tvAddress = ViewUtil.findChildViewById(holder.itemView, R.id.tv_address);
                TextView tvEndTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_end_time);
                TextView tvDriverLen = ViewUtil.findChildViewById(holder.itemView, R.id.tv_distance);
                TextView tvTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_driving_time);
                ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> data = NewUnmannedCarTaskRecordListView.this.getData();

                // The day header appears for position 0 and whenever the previous record's day
                // differs. For example, days X, X, Y give headers at positions 0 and 2 only.
                if (ListUtil.isNotEmptyList(data)) {
                    if (position == 0) {
                        tvDayTime.setVisibility(View.VISIBLE);
                    } else {
                        UnmannedCarTaskRecordsModel.RecordsBean recordsBean = data.get(position - 1);
                        if (recordsBean != null) {
                            tvDayTime.setVisibility(!recordsBean.getDay().equals(l.getDay()) ? View.VISIBLE : View.GONE);
                        }

                    }
                } else {
                    tvDayTime.setVisibility(View.VISIBLE);
                }
                tvDayTime.setText(l.getDay());
                // Status 3 selects the completed icon, a visible dashed line and the "完成" suffix.
                // Any other status gets the cancelled icon, an invisible line that still keeps its
                // space, and "取消".
                ivState.setImageResource(l.getTaskStatus()==3 ? R.mipmap.icon_depart_ok : R.mipmap.icon_depart_cancle);
                lineView.setVisibility(l.getTaskStatus()==3 ? View.VISIBLE : View.INVISIBLE);
                tvStartTime.setText(l.getTime());
                tvEndTime.setText( l.getEndTime() + (
                        l.getTaskStatus()==3 ?
                                "完成" :
                                "取消"));
                tvDriverLen.setText(l.getDistanceStr());
                tvAddress.setText(l.getDestSiteName());
                // getDrivingTime is shown with a "min" suffix.
                tvTime.setText(l.getDrivingTime() + "min");
            }
        };
    }
    //按状态
    public void setTaskStatus(int taskStatus) {
        this.taskStatus =taskStatus;
    }
    //自提点
    public void setDestSiteId(int destSiteId) {
        this.destSiteId =destSiteId;
    }
    //提车码
    public void  setPickUpCode(int carId){
        this.carId=carId;
    }

    /**
     * Neither value is checked here; an empty or null string simply leaves that bound out of the
     * query.
     */
    public  void setDateRange(String startDate,String endDate){
        this.startDate=startDate;
        this.endDate=endDate;
    }


    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // This asks for the page after pageIndex; pageIndex is advanced in parseData once the
        // page has arrived.
        ArrayMap<String, Object> queryStr = new ArrayMap<>();
        queryStr.put("current", pageIndex + 1);
        // The page size of 10 must stay equal to the threshold in parseData, or hasMore is
        // computed wrongly.
        queryStr.put("size", 10);
        // carId is always sent, even when it is 0, unlike destSiteId and taskStatus, which are
        // sent only when non-zero.
        queryStr.put("carId",carId);
        if (destSiteId != 0){
        queryStr.put("destSiteId",destSiteId );}
        if(StringUtil.isNotEmpty(startDate))
            queryStr.put("startTime", startDate+" 00:00:00");
        if(StringUtil.isNotEmpty(endDate))
            queryStr.put("endTime", endDate+" 23:59:59");
        if (taskStatus != 0)
            queryStr.put("taskStatus",taskStatus );
        DataMiner miner = ZData.createMiner(UnmannedCarMiners.class).drivingRecordPage(queryStr, dataMinerObserver).setShowLoading(false);
        // Kept so that parseData can tell this page apart; a later load-more replaces it and a
        // refresh clears it.
        loadMoreMiner = miner;
        return miner;
    }


    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Resetting here means a refresh result never advances pageIndex, since loadMoreMiner is
        // null when it is parsed.
        pageIndex = 1;
        loadMoreMiner = null;
        ArrayMap<String, Object> queryStr = new ArrayMap<>();
        queryStr.put("current", pageIndex);
        queryStr.put("size", 10);
        queryStr.put("carId",carId);
        if (destSiteId != 0)
            queryStr.put("destSiteId",destSiteId );
        if(StringUtil.isNotEmpty(startDate))
            queryStr.put("startTime", startDate+" 00:00:00");
        if(StringUtil.isNotEmpty(endDate))
            queryStr.put("endTime", endDate+" 23:59:59");
        if (taskStatus != 0)
            queryStr.put("taskStatus",taskStatus );
        DataMiner miner = ZData.createMiner(UnmannedCarMiners.class).drivingRecordPage(queryStr, dataMinerObserver).setShowLoading(false);
        return miner;
    }
    @Override
    protected boolean hasMoreData(ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> data) {
        // Returns the flag set in the latest parseData and ignores the list passed in.
        return hasMore;
    }

    @Override
    protected ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> parseData(DataMiner dataMiner) {
        UnmannedCarMiners.UnmannedCarTaskRecordsEntity unmannedCarHistoryListEntity = dataMiner.getResponse();
        UnmannedCarTaskRecordsModel unmannedCarTaskRecordsModel = unmannedCarHistoryListEntity.getData();
        ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> dataList = unmannedCarTaskRecordsModel.getRecords();
        // Example: a refresh returns 10 records, so pageIndex stays 1 and hasMore is true.
        // Load-more then asks for current=2 and gets 4, so pageIndex becomes 2 and hasMore becomes
        // false.
        if (dataMiner == loadMoreMiner) {
            pageIndex++;
        }
        // a full page means more records may follow
        hasMore = ListUtil.sizeOf(dataList) >= 10;
        return dataList;
    }

    @Override
    public void  reload(){
        // The listener is told after super.reload() has been called, and only if one has been set.
        super.reload();
        if (this.statisticsListener != null) {
            statisticsListener.onReload();
        }

    }


    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

}
