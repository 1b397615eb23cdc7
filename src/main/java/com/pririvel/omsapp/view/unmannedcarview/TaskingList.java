/*
 * Shows a pull-to-refresh, paged list of ongoing car tasks fetched from PackingReturnMiners,
 * filtered by task status, task type, date range and optional deliver and return users.
 * createRefreshMiner and createLoadMoreMiner, overridden from PTRListDataView, build the same
 * request map except for the page number. parseData extracts each page and commits the page
 * counter, and hasMoreData decides whether another page is worth requesting. Each row is colored
 * and labelled by task type and status, and tapping it opens the return or distribution detail
 * screen. Filter setters affect only requests built after they are called.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.DistributionTasksDetailsActivity;
import com.pririvel.omsapp.activity.ReturnTasksDetailsActivity;
import com.pririvel.omsapp.model.TaskingListingModel;
import com.pririvel.omsapp.service.PackingReturnMiners;
import com.pririvel.omsapp.util.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;

public class TaskingList extends PTRListDataView<TaskingListingModel> {
    /**
     * Pages are 1-based. Refresh resets to 1; load-more asks for the next page and increments once
     * it is parsed, so the first load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Page number of the request in flight; it becomes currentPage only when parseData runs.
     */
    private int loadingPage = 1;
    /**
     * Sent as the size parameter and also used by hasMoreData as the full-page threshold.
     */
    private int pageSize = 50;

    /**
     * Keeps the caller's list object itself, replacing the default list that holds 10. Later
     * changes the caller makes to that list show up in the next request, and an empty list drops
     * the taskStatusSet filter.
     */
    public void setTaskStatus(ArrayList<Integer> taskStatus) {
        this.taskStatusList = taskStatus;
    }
    private ArrayList<Integer> taskStatusList = new ArrayList<>();
    private ArrayList<Integer> taskTypeList = new ArrayList<>();
    public void setTaskType(ArrayList<Integer> taskType) {
        this.taskTypeList = taskType;
    }
    /**
     * A user id of 0 means no filter. Any other value is sent as a one-element list, under
     * unLoadUuids for the deliver user and refundUuids for the return user.
     */
    private int returnGoodsUserId;
    private int deliverGoodsUserId;
    private String startDate;
    private String endDate;
    public TaskingList(Context context) {
        this(context, null);
    }

    public void setDeliverGoodsUser(int deliverGoodsUser){
        this.deliverGoodsUserId=deliverGoodsUser;
    }
    public void setReturnGoodsUser(int returnGoodsUser){
        this.returnGoodsUserId=returnGoodsUser;
    }

    public TaskingList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);

        // The default range starts at an offset of -89 days from today and ends today. The request
        // builders append 00:00:00 and 23:59:59 so both end days are covered in full.
        startDate = DateTimeUtils.formatDaysFromToday(-89);
        endDate = DateTimeUtils.formatNow(DateTimeUtils.datePattern);

        // The default filters are status 10 and task types 1 and 2, so type 3 tasks are only
        // requested once setTaskType supplies a list containing 3.
        taskStatusList.add(10);
        taskTypeList.add(1);
        taskTypeList.add(2);
    }

    @Override
    protected RecyclerViewBaseAdapter<TaskingListingModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<TaskingListingModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_tasking_list_view, null));
            }

            @Override
            @SuppressLint("SetTextI18n")
            protected void bindData(SimpleViewHolder holder, final TaskingListingModel item, int position) {
                TextView mTvStart = ViewUtil.findChildViewById(holder.itemView, R.id.tv_start);
                LinearLayout mLl = ViewUtil.findChildViewById(holder.itemView, R.id.ll_bg);
                TextView mTvEnd = ViewUtil.findChildViewById(holder.itemView, R.id.tv_end);
                TextView mIvState = ViewUtil.findChildViewById(holder.itemView, R.id.iv_state);
                TextView tvCarName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_id);
                TextView mTvRemarks = ViewUtil.findChildViewById(holder.itemView, R.id.tv_location);
                    // Concatenating with an empty string turns any value, a number or null
                    // included, into plain text before setText.
                    mTvStart.setText("" + item.getStartUserName());
                    mTvEnd.setText("" + item.getEndUserName());
                    if (item.getTaskType() == 3) {        //任务类型
                        mLl.setBackground(TaskingList.this.getResources().getDrawable(R.drawable.shape_rectangle_0000_10_solid_red));
                    } else {
                        mLl.setBackground(TaskingList.this.getResources().getDrawable(R.drawable.shape_rectangle_0000_10_solid_green));
                    }
                    tvCarName.setText("" + item.getEcCarId());
                TaskingListingModel.Ongoing1DetailVOBean ongoing1DetailVOBean = item.getOngoing1DetailVO();
                TaskingListingModel.Ongoing2DetailVOBean ongoing2DetailVOBean = item.getOngoing2DetailVO();
                // Rows are recycled, and the cancelled case overrides the state color. The view's
                // first text colors are therefore cached in its tag and restored on every bind
                // before the status switch. Without this, a reused row that once showed a
                // cancelled task would keep the cancelled color.
                ColorStateList stateColors = (ColorStateList) mIvState.getTag(R.id.iv_state);
                if (stateColors == null) {
                    stateColors = mIvState.getTextColors();
                    mIvState.setTag(R.id.iv_state, stateColors);
                }
                mIvState.setTextColor(stateColors);

                switch (item.getTaskStatus()) {      //任务状态 10:进行中 70:到达 80:取消
                    case 10:
                        if (item.getTaskType() == 3) {        //任务类型
                            mIvState.setText("退货中 ");
                        } else {
                            mIvState.setText("配送中 ");
                        }
                        if (!ToolUtils.isEmpty("" + ongoing1DetailVOBean)) {
                            RxTextTool.of("剩余").append("" + ongoing1DetailVOBean.getRemainingDistanceStr()).setForegroundColor(Color.parseColor("#5C9EFD")).
                                    append("，预计").append("" + ongoing1DetailVOBean.getRemainingTimeStr()).setForegroundColor(Color.parseColor("#5C9EFD")).into(mTvRemarks);
                        }
                        break;
                    // Arrived tasks split on isIsOpen. Once opened, the row shows the departure
                    // time. Otherwise it shows the stay time from the second ongoing detail, or
                    // clears the remark when that detail is empty.
                    case 70:
                        if (item.getTaskType() == 3) {        //任务类型
                            if (item.isIsOpen()) {
                                mIvState.setText("退货完成");
                                RxTextTool.of("发车时间：").append("" + item.getDepartureTime()).setForegroundColor(Color.parseColor("#5C9EFD")).into(mTvRemarks);
                            } else {
                                mIvState.setText("退货到达,待开门");
                                if (!ToolUtils.isEmpty("" + ongoing2DetailVOBean)) {
                                    RxTextTool.of("停留").append("" + ongoing2DetailVOBean.getStayTime()).setForegroundColor(Color.parseColor("#5C9EFD")).into(mTvRemarks);
                                } else {
                                    mTvRemarks.setText("");
                                }

                            }
                        } else {
                            if (item.isIsOpen()) {
                                mIvState.setText("配送到达");
                                RxTextTool.of("发车时间：").append("" + item.getDepartureTime()).setForegroundColor(Color.parseColor("#5C9EFD")).into(mTvRemarks);
                            } else {
                                mIvState.setText("配送到达,待开门");
                                if (!ToolUtils.isEmpty("" + ongoing2DetailVOBean)) {
                                    RxTextTool.of("停留").append("" + ongoing2DetailVOBean.getStayTime()).setForegroundColor(Color.parseColor("#5C9EFD")).into(mTvRemarks);
                                } else {
                                    mTvRemarks.setText("");
                                }
                            }
                        }
                        break;
                    case 80:
                        if (item.getTaskType() == 3) {        //任务类型
                            mIvState.setText("退货取消");
                        } else {
                            mIvState.setText("配送取消");
                        }
                        RxTextTool.of("发车时间：").append("" + item.getDepartureTime()).setForegroundColor(Color.parseColor("#5C9EFD")).into(mTvRemarks);
                        // Only the cancelled state changes the text color, and the cached colors
                        // undo it on the next bind of this holder.
                        mIvState.setTextColor(TaskingList.this.getContext().getResources().getColor(R.color.color_FA541C));
                        break;

                }

            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<TaskingListingModel>() {
            @Override
            public void onItemClick(View view, TaskingListingModel taskingListingModel, int position) {
                if (taskingListingModel.getTaskType()==3){   //任务类型 3：退货任务
                    // Return tasks also pass the whole row model serialized with Gson, while other
                    // tasks pass only the task id.
                    getContext().startActivity(ReturnTasksDetailsActivity.newIntent(getContext(),taskingListingModel.getTaskId(),new Gson().toJson(taskingListingModel)));
                }else {
                    getContext().startActivity(DistributionTasksDetailsActivity.newIntent(getContext(),taskingListingModel.getTaskId()));
                }
            }
        });
    }


    /**
     * currentPage changes only in refresh and in parseData. After a refresh it is 1, so this asks
     * for page 2. If that response never reaches parseData, currentPage stays 1 and the next
     * attempt asks for page 2 again rather than skipping to 3.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Advanced only once the requested page is parsed.
        loadingPage = currentPage + 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", loadingPage);
        map.put("size", pageSize);

        // Empty dates, empty lists and zero user ids are left out of the map; with every filter
        // absent the request carries only current and size.
        if(StringUtil.isNotEmpty(startDate)) {
            map.put("startTime", startDate + " 00:00:00");
        }

        if(StringUtil.isNotEmpty(endDate)) {
            map.put("endTime", endDate + " 23:59:59");
        }
        if (ListUtil.isNotEmptyList(taskStatusList)){
            map.put("taskStatusSet",taskStatusList);
        }
        if (ListUtil.isNotEmptyList(taskTypeList)){
            map.put("taskTypes",taskTypeList);
        }

        if (deliverGoodsUserId!=0){
            ArrayList<Integer> list = new ArrayList<>();
            list.add(deliverGoodsUserId);
            map.put("unLoadUuids",list);
        }


        if (returnGoodsUserId!=0){
            ArrayList<Integer> list = new ArrayList<>();
            list.add(returnGoodsUserId);
            map.put("refundUuids",list);
        }
        Log.e("map请求",new Gson().toJson(map));
        return ZData.createMiner(PackingReturnMiners.class)
                .getMyCarTaskIngList(map, observer).setShowLoading(false);
    }

    /**
     * Resets both counters. For example, after three loaded pages a refresh drops currentPage from
     * 3 to 1, so the next load-more asks for page 2 again.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        currentPage = 1;
        loadingPage = 1;
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("current", currentPage);
        map.put("size", pageSize);

        if(StringUtil.isNotEmpty(startDate)) {
            map.put("startTime", startDate + " 00:00:00");
        }

        if(StringUtil.isNotEmpty(endDate)) {
            map.put("endTime", endDate + " 23:59:59");
        }
        if (ListUtil.isNotEmptyList(taskStatusList)){
            map.put("taskStatusSet",taskStatusList);
        }
        if (ListUtil.isNotEmptyList(taskTypeList)){
            map.put("taskTypes",taskTypeList);
        }
        if (deliverGoodsUserId!=0){
            ArrayList<Integer> list = new ArrayList<>();
            list.add(deliverGoodsUserId);
            map.put("unLoadUuids",list);
        }
        if (returnGoodsUserId!=0){
            ArrayList<Integer> list = new ArrayList<>();
            list.add(returnGoodsUserId);
            map.put("refundUuids",list);
        }
        Log.e("map请求",new Gson().toJson(map));
        return ZData.createMiner(PackingReturnMiners.class)
                .getMyCarTaskIngList(map, observer).setShowLoading(false);
    }

    /**
     * A page suggests more data only when it is full. With pageSize 50, a page of 50 rows returns
     * true and a page of 49 returns false. A final page of exactly 50 therefore leads to one
     * further request.
     */
    @Override
    protected boolean hasMoreData(ArrayList<TaskingListingModel> data) {
        return ListUtil.isNotEmptyList(data) && ListUtil.sizeOf(data) >= pageSize;
    }

    /**
     * Commits loadingPage as currentPage as soon as a response is parsed, whatever its row count.
     * The response is cast to TaskingListingEntity, so any other response type throws here.
     */
    @Override
    protected ArrayList<TaskingListingModel> parseData(DataMiner dataMiner) {
        PackingReturnMiners.TaskingListingEntity jsonObject = (PackingReturnMiners.TaskingListingEntity) dataMiner.getResponse();
        ArrayList<TaskingListingModel> data = jsonObject.getData();
        currentPage = loadingPage;
        Log.e("数据个数",new Gson().toJson(data.size()));

        return data;
    }

}
