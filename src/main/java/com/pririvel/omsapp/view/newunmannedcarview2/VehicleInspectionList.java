/*
 * Shows a pull-to-refresh, paged list of vehicle inspection tasks. Refresh and load-more each set
 * the page to request and build a request through createMiner from the homeport and source
 * filters. parseData then commits that page as pageIndex, reports the total to the listener on the
 * UI thread and returns the page's records. Each parse and each error schedules an automatic
 * refresh one minute later, and detaching from the window stops this. Rows are colored and labeled
 * by task source: AUTO_ALERT, PERIODIC, or any other value.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.TireInspectionPageModel;
import com.pririvel.omsapp.model.VehicleInspectionTaskModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.util.ArrayList;

public class VehicleInspectionList extends PTRListDataView<VehicleInspectionTaskModel> {

    /**
     * Receives the total that parseData reads from each response, delivered through
     * TaskUtil.runOnUiThread.
     */
    public interface OnDataListener {
        void onTotalChanged(int total);
    }

    /**
     * Pages are numbered from 1. A refresh resets this to 1, and load-more increments it once the
     * requested page is parsed.
     */
    private int pageIndex = 1;
    /**
     * Page being requested. It is copied into pageIndex only after a response is parsed, so a
     * failed load-more leaves pageIndex alone. Example: pageIndex is 2, load-more asks for 3 and
     * fails, pageIndex stays 2, and the retry asks for 3 again.
     */
    private int loadingPageIndex = 1;
    /**
     * Sent as the request size and also used by hasMoreData as the full-page threshold.
     */
    private int pageSize = 10;
    /**
     * Both filters start as "ALL", are sent as request parameters, and start a refresh when
     * changed through their setters.
     */
    private String homeportCode = "ALL";
    private String sourceFilter = "ALL";
    /**
     * Last total from parseData: the page's total when a page came back, otherwise the record
     * count.
     */
    private int totalCount;
    private OnDataListener dataListener;

    /**
     * Set to null by cancelRefresh; from then on scheduleRefresh posts nothing.
     */
    private Handler handler = new Handler();
    /**
     * Catches any exception from refreshList, prints it and swallows it, so it never propagates
     * out of the handler's callback.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            try {
                refreshList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * 60 * 1000 ms is one minute between automatic refreshes.
     */
    private int refreshIntervalMillis = 60 * 1000;
    private ArrayList<VehicleInspectionTaskModel> inspectionTasks = new ArrayList<>();

    /**
     * Both constructors run the same mode setting and setUp.
     */
    public VehicleInspectionList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
        setUp();
    }

    public VehicleInspectionList(Context context) {
        super(context);
        setMode(0);
        setUp();
    }

    private void setUp() {
        addSampleTasks();
    }

    /**
     * Builds the request from the current filters and loadingPageIndex, so change those before
     * calling this.
     */
    private DataMiner createMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("homeportCode", homeportCode);
        params.put("source", sourceFilter);
        params.put("current", loadingPageIndex);
        params.put("size", pageSize);
        return ZData.createMiner(UnmannedCarMiners2.class).listTireInspections(params, observer).setShowLoading(false);
    }

    /**
     * Adds six fixed tasks to inspectionTasks; buildTask gives each one a badge name from
     * resolveSourceName.
     */
    private void addSampleTasks() {
        inspectionTasks.add(
                buildTask(10001, "X3S0970", "AUTO_ALERT", 1,
                        "联邦大厦停车场", "左前轮严重低压"));
        inspectionTasks.add(
                buildTask(10002, "X3S1114", "AUTO_ALERT", 1,
                        "联邦大厦停车场", "右后轮严重低压"));
        inspectionTasks.add(
                buildTask(10003, "X3S1071", "AUTO_ALERT", 2927,
                        "震蒙大道停车场", "右前轮、右后轮严重低压"));
        inspectionTasks.add(
                buildTask(10004, "X3S0599", "PERIODIC", 2927,
                        "震蒙大道停车场", "左后轮严重低压"));
        inspectionTasks.add(
                buildTask(10005, "X3S0455", "PERIODIC", 1060,
                        "星环枢纽换电区", "左前轮严重低压"));
        inspectionTasks.add(
                buildTask(10006, "X3S1832", "MANUAL", 1105,
                        "星环枢纽充电区", "人工安排检查"));
    }

    private VehicleInspectionTaskModel buildTask(int taskId, String vehicleCode, String source,
                                                int inspectionSiteId, String inspectionSiteName,
                                                String inspectionItem) {
        VehicleInspectionTaskModel task = new VehicleInspectionTaskModel();
        task.setTaskId(taskId);
        task.setVehicleCode(vehicleCode);
        task.setSource(source);
        task.setSourceName(resolveSourceName(source));
        task.setInspectionSiteId(inspectionSiteId);
        task.setInspectionSiteName(inspectionSiteName);
        task.setInspectionItem(inspectionItem);
        return task;
    }

    /**
     * removeCallbacks before postDelayed keeps at most one refresh pending, so two calls within a
     * minute restart the countdown instead of queuing two refreshes. It shares the lock with
     * cancelRefresh, so the null check and the post cannot interleave with the handler being
     * cleared.
     */
    private synchronized void scheduleRefresh() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler.postDelayed(refreshTask, refreshIntervalMillis);
        }
    }

    /**
     * Any source other than "AUTO_ALERT" or "PERIODIC", including null or "MANUAL", maps to the
     * third label.
     */
    private String resolveSourceName(String source) {
        if ("AUTO_ALERT".equals(source)) {
            return "异常巡检";
        }
        if ("PERIODIC".equals(source)) {
            return "月度巡检";
        }
        return "人工安排";
    }

    @Override
    protected RecyclerViewBaseAdapter<VehicleInspectionTaskModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<VehicleInspectionTaskModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                View view = View.inflate(parent.getContext(), R.layout.item_vehicle_inspection_task, null);
                return new SimpleViewHolder(view);
            }

            @Override
            protected void bindData(SimpleViewHolder o, VehicleInspectionTaskModel vehicleInspectionTaskModel, int position) {
                // Views are looked up again on every bind, not cached in the holder.
                View sourceBar = ViewUtil.findChildViewById(o.itemView, R.id.view_source_bar);
                TextView tvVehicleNo = (TextView) ViewUtil.findChildViewById(o.itemView, R.id.tv_vehicle_no);
                TextView tvSourceBadge = (TextView) ViewUtil.findChildViewById(o.itemView, R.id.tv_source_badge);
                TextView tvAbnormalCount = (TextView) ViewUtil.findChildViewById(o.itemView, R.id.tv_abnormal_Count);
                TextView tvSiteName = (TextView) ViewUtil.findChildViewById(o.itemView, R.id.tv_site_name);
                TextView tvInspectionItem = (TextView) ViewUtil.findChildViewById(o.itemView, R.id.tv_inspection_item);

                tvVehicleNo.setText(vehicleInspectionTaskModel.getVehicleCode());

                String source = vehicleInspectionTaskModel.getSource();
                tvSourceBadge.setText(vehicleInspectionTaskModel.getSourceName());
                // The abnormal-count text appears only for AUTO_ALERT tasks with a count above
                // zero; a count of 3 puts 3 into the text. Otherwise the view is hidden and its
                // text cleared, so a recycled row never keeps an earlier row's count.
                if ("AUTO_ALERT".equals(source) && vehicleInspectionTaskModel.getAbnormalCount() > 0) {
                    tvAbnormalCount.setVisibility(View.VISIBLE);
                    tvAbnormalCount.setText("第" + vehicleInspectionTaskModel.getAbnormalCount() + "次异常");
                } else {
                    tvAbnormalCount.setVisibility(View.GONE);
                    tvAbnormalCount.setText("");
                }

                // Every branch sets the bar color, badge background and badge text color, so a
                // recycled row is fully overwritten. The else branch covers MANUAL, null and any
                // unknown source.
                if ("AUTO_ALERT".equals(source)) {
                    sourceBar.setBackgroundColor(Color.parseColor("#E93B50"));
                    tvSourceBadge.setBackgroundResource(R.drawable.shape_inspection_badge_alert);
                    tvSourceBadge.setTextColor(Color.parseColor("#C9273D"));
                } else if ("PERIODIC".equals(source)) {
                    sourceBar.setBackgroundColor(Color.parseColor("#DD8A14"));
                    tvSourceBadge.setBackgroundResource(R.drawable.shape_inspection_badge_periodic);
                    tvSourceBadge.setTextColor(Color.parseColor("#B46600"));
                } else {
                    sourceBar.setBackgroundColor(Color.parseColor("#7252C6"));
                    tvSourceBadge.setBackgroundResource(R.drawable.shape_inspection_badge_manual);
                    tvSourceBadge.setTextColor(Color.parseColor("#6745BA"));
                }
                tvSiteName.setText(vehicleInspectionTaskModel.getInspectionSiteName());
                // Any source that is not MANUAL, null included, gets the item in bold highlight.
                // MANUAL gets plain dark text.
                if (!"MANUAL".equals(source)) {
                    tvInspectionItem.setText(vehicleInspectionTaskModel.getInspectionItem());
                    tvInspectionItem.setTextColor(Color.parseColor("#E93B50"));
                    tvInspectionItem.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    tvInspectionItem.setText(vehicleInspectionTaskModel.getInspectionItem());
                    tvInspectionItem.setTextColor(Color.parseColor("#20242A"));
                    tvInspectionItem.setTypeface(Typeface.DEFAULT);
                }
            }
        };
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Ask for the next page: after page 1 has loaded, load-more asks for page 2.
        loadingPageIndex = pageIndex + 1;
        return createMiner(dataMinerObserver);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // A refresh restarts paging, so both counters go back to the first page before the request
        // is built.
        pageIndex = 1;
        loadingPageIndex = 1;
        return createMiner(dataMinerObserver);
    }

    @Override
    protected boolean hasMoreData(ArrayList<VehicleInspectionTaskModel> vehicleInspectionTaskModels) {
        // A page shorter than pageSize ends paging; for example, 7 of 10 gives false. A full page
        // of 10 allows one more request, which may return fewer rows.
        return ListUtil.sizeOf(vehicleInspectionTaskModels) >= pageSize;
    }

    @Override
    protected ArrayList<VehicleInspectionTaskModel> parseData(DataMiner dataMiner) {
        // Scheduling comes first, so the one-minute timer restarts on every response that reaches
        // parsing, whatever the parsing below does.
        scheduleRefresh();
        UnmannedCarMiners2.TireInspectionListEntity entity =
                (UnmannedCarMiners2.TireInspectionListEntity) dataMiner.getResponse();
        TireInspectionPageModel page = entity.getData();
        // Commits the requested page now that its response has arrived.
        pageIndex = loadingPageIndex;
        ArrayList<VehicleInspectionTaskModel> list =
                page != null ? page.getRecords() : null;
        // Prefers the server's total and falls back to the record count when the page is missing.
        int count = page != null ? (int) page.getTotal() : ListUtil.sizeOf(list);
        totalCount = count;
        final int finalCount = count;
        // Posted through TaskUtil.runOnUiThread, so the listener can update views whatever thread
        // parseData runs on.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dataListener != null) {
                    dataListener.onTotalChanged(finalCount);
                }
            }
        });
        return list;
    }

    /**
     * Public entry point used by the timer task and by both filter setters.
     */
    public void refreshList() {
        refresh();
    }

    /**
     * Clearing the handler makes all later scheduleRefresh calls do nothing, so no further
     * automatic refresh is posted.
     */
    public synchronized void cancelRefresh() {
        if (handler != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
        }
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
        // Reschedules first, so polling continues after a failed request.
        scheduleRefresh();
        return super.onDataError(dataMiner, dataMinerError);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels before the parent's detach, so no pending refresh runs against a detached view.
        cancelRefresh();
        super.onDetachedFromWindow();
    }

    public void setHomeportFilter(String homeportCode) {
        // An unchanged value returns without reloading. A new value refreshes, and
        // createRefreshMiner resets paging to page 1 with the new filter.
        if (this.homeportCode.equals(homeportCode)) {
            return;
        }
        this.homeportCode = homeportCode;
        refreshList();
    }

    /**
     * The listener may be null; parseData checks for null before calling it.
     */
    public void setOnDataListener(OnDataListener listener) {
        this.dataListener = listener;
    }

    public void setSourceFilter(String sourceFilter) {
        // An unchanged value is ignored. A new value reloads from page 1 through refreshList.
        if (this.sourceFilter.equals(sourceFilter)) {
            return;
        }
        this.sourceFilter = sourceFilter;
        refreshList();
    }

}
