/*
 * Pulls one pick-up code's car task records from the server ten at a time and shows them as rows,
 * with a day header on the first row of each day. The setters only store the filters.
 * createPageMiner reads them when the framework asks for a refresh or a further page, so new
 * filters take effect on the next reload. pageIndex is the last page parsed and loadingPageIndex
 * the one being requested; reload also tells the statistics listener.
 */
package com.pririvel.omsapp.view.unmannedcarview;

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

import java.util.ArrayList;

/**
 * Paged task records of the cars that served one pick-up code, grouped under day headers. The
 * filters set here are read by the next page request.
 */
public class UnmannedCarTaskRecordListView extends PTRListDataView<UnmannedCarTaskRecordsModel.RecordsBean> {
    /**
     * Page length sent to the server, and also the count hasMoreData compares against.
     */
    private static final int PAGE_SIZE = 10;
    private String pickUpCode;
    private int destSiteId;
    private int taskStatus;
    private String startDate;
    private String endDate;
    /**
     * Last page whose reply was parsed; loadingPageIndex below is the page being requested.
     */
    private int pageIndex = 1;
    private int loadingPageIndex = 1;
    private StatisticsListener statisticsListener;

    public UnmannedCarTaskRecordListView(Context context) {
        this(context, null);
    }

    public UnmannedCarTaskRecordListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows are drawn with no divider between them.
        setDividerHeight(0);
    }

    /**
     * Told on each reload, so the totals can follow the list.
     */
    public interface StatisticsListener {
        void onStatisticsChanged();
    }

    @Override
    protected RecyclerViewBaseAdapter<UnmannedCarTaskRecordsModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<UnmannedCarTaskRecordsModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_task_record_list_new, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, UnmannedCarTaskRecordsModel.RecordsBean record, int position) {
                TextView tvDayTime = ViewUtil.findChildViewById(holder.itemView, R.id.tv_day_time);
                ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> data = getData();
                // A day header opens the list and each new day.
                boolean newDay = position == 0 || ListUtil.sizeOf(data) < position
                        || !String.valueOf(data.get(position - 1).getDay()).equals(record.getDay());
                // The header shows on the first row, when position is past the list size, or when
                // the previous record's day differs. For days A, A, B the header shows at
                // positions 0 and 2 and hides at 1. The day text is set even when the header is
                // hidden.
                tvDayTime.setVisibility(newDay ? View.VISIBLE : View.GONE);
                tvDayTime.setText(record.getDay());
                // Status 3 is completed; any other ended in a cancel.
                boolean completed = record.getTaskStatus() == 3;
                ((ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_state)).setImageResource(completed ? R.mipmap.icon_depart_ok : R.mipmap.icon_depart_cancle);
                // The line uses INVISIBLE, not GONE, so a cancelled row still keeps the line's
                // space in the layout.
                ViewUtil.findChildViewById(holder.itemView, R.id.view_line).setVisibility(completed ? View.VISIBLE : View.INVISIBLE);
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_start_time)).setText(record.getTime());
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_end_time)).setText(record.getEndTime() + (completed ? "完成" : "取消"));
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_distance)).setText(record.getDistanceStr());
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_address)).setText(record.getDestSiteName());
                ((TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_driving_time)).setText(record.getDrivingTime() + "min");
            }
        };
    }

    private DataMiner createPageMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> body = new ArrayMap<>();
        // current takes loadingPageIndex, already set by the refresh or load-more caller, so the
        // page sent and the page parseData commits agree.
        body.put("current", loadingPageIndex);
        body.put("size", PAGE_SIZE);
        body.put("pickUpCode", pickUpCode);
        // 0 or an empty date: no filter on it.
        if (destSiteId != 0) {
            body.put("destSiteId", destSiteId);
        }
        if (StringUtil.isNotEmpty(startDate)) {
            // Date-only filters are widened to whole days: start d is sent as d 00:00:00 and end d
            // as d 23:59:59, so the same start and end day covers that whole day.
            body.put("startTime", startDate + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            body.put("endTime", endDate + " 23:59:59");
        }
        if (taskStatus != 0) {
            body.put("taskStatus", taskStatus);
        }
        return ZData.createMiner(UnmannedCarMiners.class).pickUpStationCarTask(body, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // A refresh restarts at page 1 and drops any page counter left by earlier loads.
        pageIndex = 1;
        loadingPageIndex = 1;
        return createPageMiner(observer);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Asks for the page after the last parsed one. pageIndex moves only in parseData, so if
        // this request fails, the next load-more asks for the same page again (after page 2, page
        // 3 both times).
        loadingPageIndex = pageIndex + 1;
        return createPageMiner(observer);
    }

    @Override
    protected boolean hasMoreData(ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> data) {
        // A full page suggests more: 10 records lead to another request, 7 stop paging. When the
        // total is an exact multiple of 10, one more request is made before paging stops.
        return ListUtil.sizeOf(data) >= PAGE_SIZE;
    }

    @Override
    protected ArrayList<UnmannedCarTaskRecordsModel.RecordsBean> parseData(DataMiner dataMiner) {
        UnmannedCarMiners.UnmannedCarTaskRecordsEntity entity = dataMiner.getResponse();
        // Only a reply that reached parsing commits the requested page number.
        pageIndex = loadingPageIndex;
        return entity.getData().getRecords();
    }

    @Override
    public void reload() {
        // The listener is called after super.reload returns on every reload, so totals can be
        // fetched again with the same filters.
        super.reload();
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged();
        }
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public void setDestSiteId(int destSiteId) {
        this.destSiteId = destSiteId;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }
}
