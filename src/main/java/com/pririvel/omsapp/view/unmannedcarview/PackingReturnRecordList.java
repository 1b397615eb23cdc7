/*
 * Shows a pull-to-refresh, paged list of car delivery and return tasks, filtered by date range,
 * task status, task type and optional unloading and return user numbers. createRefreshMiner and
 * createLoadMoreMiner build the same request map from the public filter fields and differ only in
 * the page number. parseData takes the records from the response, and hasMoreData uses the page
 * size to decide whether paging continues. The adapter from createAdapter renders each record by
 * type and status and opens a detail screen on tap. Filters changed through the setters are read
 * at the next request, not applied to rows already shown.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.pririvel.omsapp.model.TaskingListModel;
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

public class PackingReturnRecordList extends PTRListDataView<TaskingListModel.RecordsBean> {
    /**
     * Page number starting at 1; createRefreshMiner resets it and createLoadMoreMiner raises it before each
     * request.
     */
    public int pageIndex = 1;
    /**
     * The number of records asked for per page. hasMoreData and the page number derived in
     * createLoadMoreMiner both rely on it, so changing it mid-list changes which page is requested
     * next.
     */
    public int pageSize = 10;
    /**
     * Holds date-only text. The request maps append a start or end time of day to it, and an empty
     * value drops that bound from the request.
     */
    public String startDate;
    public String endDate;
    /**
     * 0 means no filter; any other value is sent as a one-element list.
     */
    public int deliverGoodsUser;//未装货人用户号
    public int returnGoodsUser;//退货人用户号
    /**
     * Sent as taskStatusSet. The codes should match the switch in bindData, where an unlisted code
     * only resets the label colour.
     */
    public ArrayList<Integer> taskStatus = new ArrayList<>();//任务状态 【10:进行中;70:已完成; 80:已取消】
    public ArrayList<Integer> taskType = new ArrayList<>();//任务类型【0配送任务,3退货任务】

    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setDeliverGoodsUser(int deliverGoodsUser) {
        this.deliverGoodsUser = deliverGoodsUser;
    }

    public void setReturnGoodsUser(int returnGoodsUser) {
        this.returnGoodsUser = returnGoodsUser;
    }

    /**
     * Replaces the list built in the constructor instead of adding to it; an empty list leaves the
     * status filter out of the request.
     */
    public void setTaskStatus(ArrayList<Integer> taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskType(ArrayList<Integer> taskType) {
        this.taskType = taskType;
    }

    public PackingReturnRecordList(Context context) {
        this(context, null);
    }

    public PackingReturnRecordList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(0);
        // The default window runs from formatDaysFromToday(-89) to today's date in datePattern,
        // and the request maps append times of day to both.
        startDate = DateTimeUtils.formatDaysFromToday(-89);
        endDate = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        // By default every status and task type named in the field comments is requested.
        taskStatus.add(70);
        taskStatus.add(10);
        taskStatus.add(80);
        taskType.add(0);
        taskType.add(3);
    }

    @Override
    protected RecyclerViewBaseAdapter<TaskingListModel.RecordsBean, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<TaskingListModel.RecordsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_packing_return_list_view, null));
            }

            @SuppressLint("SetTextI18n")
            @Override
            protected void bindData(SimpleViewHolder holder, TaskingListModel.RecordsBean bean, int i) {
                TextView tv_start = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_start);//起点
                LinearLayout ll_bg = (LinearLayout) ViewUtil.findChildViewById(holder.itemView, R.id.ll_bg);
                TextView tv_end = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_end);
                TextView iv_state = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_state);
                TextView tv_car_id = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_id);
                TextView tv_location = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_location);
                tv_start.setText("" + bean.getStartUserName());
                tv_end.setText("" + bean.getEndUserName());
                //任务类型(0配送任务,3退货任务)
                if (bean.getTaskType() == 3) {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_0000_10_solid_red));
                } else {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_0000_10_solid_green));
                }
                tv_car_id.setText("" + bean.getEcCarId());
                // The first detail object feeds the in-progress text, and the second feeds the
                // stay time of completed rows that are not yet opened.
                TaskingListModel.RecordsBean.Ongoing1DetailVOBean bean1 = bean.getOngoing1DetailVO();
                TaskingListModel.RecordsBean.Ongoing2DetailVOBean bean2 = bean.getOngoing2DetailVO();
                //任务状态 【10:进行中;70:已完成; 80:已取消】
                switch (bean.getTaskStatus()) {
                    case 10:
                        if (bean.getTaskType() == 3) {
                            iv_state.setText("退货中");
                        } else {
                            iv_state.setText("配送中");
                        }
                        if (!ToolUtils.isEmpty(bean1 + "")) {
                            RxTextTool.of("剩余")
                                    .append(bean1.getRemainingDistanceStr() + "")
                                    .setForegroundColor(Color.parseColor("#5C9EFD"))
                                    .append("，预计")
                                    .append(bean1.getRemainingTimeStr() + "")
                                    .setForegroundColor(Color.parseColor("#5C9EFD"))
                                    .into(tv_location);
                        }
                        iv_state.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                        break;
                    case 70:
                        if (bean.getTaskType() == 3) {
                            if (bean.isIsOpen()) {
                                iv_state.setText("退货完成");
                                RxTextTool.of("发车时间：")
                                        .append(bean.getDepartureTime() + "")
                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                        .into(tv_location);
                            } else {
                                iv_state.setText("退货完成,待开门");
                                // Stay time comes from the second detail object; otherwise the
                                // text is cleared so a reused row does not keep older text.
                                if (!ToolUtils.isEmpty(bean2 + "")) {
                                    RxTextTool.of("停留")
                                            .append(bean2.getStayTime() + "")
                                            .setForegroundColor(Color.parseColor("#5C9EFD"))
                                            .into(tv_location);
                                } else {
                                    tv_location.setText("");
                                }
                            }
                        } else {
                            if (bean.isIsOpen()) {
                                iv_state.setText("配送完成");
                                RxTextTool.of("发车时间：")
                                        .append(bean.getDepartureTime() + "")
                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                        .into(tv_location);
                            } else {
                                iv_state.setText("配送完成,待开门");
                                if (!ToolUtils.isEmpty(bean2 + "")) {
                                    RxTextTool.of("停留")
                                            .append(bean2.getStayTime() + "")
                                            .setForegroundColor(Color.parseColor("#5C9EFD"))
                                            .into(tv_location);
                                } else {
                                    tv_location.setText("");
                                }
                            }
                        }
                        iv_state.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                        break;
                    case 80:
                        if (bean.getTaskType() == 3) {
                            iv_state.setText("退货取消");
                        } else {
                            iv_state.setText("配送取消");
                        }
                        RxTextTool.of("发车时间：")
                                .append(bean.getDepartureTime() + "")
                                .setForegroundColor(Color.parseColor("#5C9EFD"))
                                .into(tv_location);
                        // Cancelled rows use color_FA541C for the label. Every other branch sets
                        // color_333333, which is needed because holders are reused and would
                        // otherwise keep the cancelled colour.
                        iv_state.setTextColor(getContext().getResources().getColor(R.color.color_FA541C));
                        break;
                    default:
                        iv_state.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                        break;
                }
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<TaskingListModel.RecordsBean>() {
            @Override
            public void onItemClick(View view, TaskingListModel.RecordsBean bean, int i) {
                // Return tasks open ReturnTasksDetailsActivity with the id and the whole record as
                // JSON; other types open DistributionTasksDetailsActivity with only the id.
                if (bean.getTaskType() == 3) {
                    getContext().startActivity(ReturnTasksDetailsActivity.newIntent(getContext(), bean.getTaskId(), new Gson().toJson(bean)));
                } else {
                    getContext().startActivity(DistributionTasksDetailsActivity.newIntent(getContext(), bean.getTaskId()));
                }
            }
        });
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Derived from the rows already loaded, so the first next page after createRefreshMiner asks for page 2.
        pageIndex = ListUtil.sizeOf(getData()) / pageSize + 1;
        ArrayMap map = new ArrayMap<>();
        // The key names and value shapes here must match those in createRefreshMiner, since both
        // call getMyCarTaskList and paging assumes the filters stay the same.
        map.put("current", pageIndex);
        map.put("size", pageSize);
        if (StringUtil.isNotEmpty(startDate)) {
            // Appending the start and end of day makes the first and last dates count as whole
            // days.
            map.put("startTime", startDate + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            map.put("endTime", endDate + " 23:59:59");
        }
        if (ListUtil.isNotEmptyList(taskStatus)) {
            map.put("taskStatusSet", taskStatus);
        }
        if (ListUtil.isNotEmptyList(taskType)) {
            map.put("taskTypes", taskType);
        }
        if (deliverGoodsUser != 0) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(deliverGoodsUser);
            map.put("unLoadUuids", list);
        }
        if (returnGoodsUser != 0) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(returnGoodsUser);
            map.put("refundUuids", list);
        }
        // The full request map is logged as JSON at error level before every page request.
        Log.e("map请求", new Gson().toJson(map));
        return ZData.createMiner(PackingReturnMiners.class).getMyCarTaskList(map, observer).setShowLoading(false);
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // A refresh always starts again from page 1, dropping the page position reached by
        // load-more.
        pageIndex = 1;
        ArrayMap map = new ArrayMap<>();
        map.put("current", pageIndex);
        map.put("size", pageSize);
        if (StringUtil.isNotEmpty(startDate)) {
            map.put("startTime", startDate + " 00:00:00");
        }
        if (StringUtil.isNotEmpty(endDate)) {
            map.put("endTime", endDate + " 23:59:59");
        }
        if (ListUtil.isNotEmptyList(taskStatus)) {
            map.put("taskStatusSet", taskStatus);
        }
        if (ListUtil.isNotEmptyList(taskType)) {
            map.put("taskTypes", taskType);
        }
        if (deliverGoodsUser != 0) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(deliverGoodsUser);
            map.put("unLoadUuids", list);
        }
        if (returnGoodsUser != 0) {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(returnGoodsUser);
            map.put("refundUuids", list);
        }
        Log.e("map请求", new Gson().toJson(map));
        return ZData.createMiner(PackingReturnMiners.class).getMyCarTaskList(map, observer).setShowLoading(false);
    }

    @Override
    protected boolean hasMoreData(ArrayList<TaskingListModel.RecordsBean> records) {
        // A full page means more may follow: 10 records with pageSize 10 return true and lead to
        // another request, which may come back empty, while 7 records or an empty list return
        // false.
        return ListUtil.isNotEmptyList(records)
                && ListUtil.sizeOf(records) >= pageSize;
    }

    @Override
    protected ArrayList<TaskingListModel.RecordsBean> parseData(DataMiner dataMiner) {
        // Casts the response to TaskingListEntity and returns its records list as the page; a
        // response of any other type would throw ClassCastException here.
        PackingReturnMiners.TaskingListEntity taskingList = (PackingReturnMiners.TaskingListEntity) dataMiner.getResponse();
        TaskingListModel data = taskingList.getData();
        Log.e("数据源", new Gson().toJson(data.getRecords()));
        return data.getRecords();
    }
}
