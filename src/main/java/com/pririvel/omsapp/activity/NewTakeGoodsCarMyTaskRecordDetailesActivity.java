/*
 * Shows one main task's details: a summary header and a list of its stops, loaded from the main
 * task id passed in the intent. getStartIntent stores the id, onParseIntent reads it back, and
 * onCreate binds the views and attaches the list adapter. Each onResume calls loadTaskDetail,
 * which fetches the task through UnmannedCarMiners, keeps it in taskDetail and fills the header
 * and list on the UI thread. Tapping the change-task label opens UnmannedCarChangeTaskActivity
 * with the stop list. When that screen returns RESULT_OK, its "map" extra plus the task id goes to
 * submitTaskUpdate, which reloads the task when it succeeds. The click handler only works once
 * taskDetail holds a loaded task.
 */
package com.pririvel.omsapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.MyTaskDetailesModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity whose header views are injected by ButterKnife. None of the bound fields below can be
 * used before ButterKnife.bind runs in onCreate.
 */
public class NewTakeGoodsCarMyTaskRecordDetailesActivity extends TitleBarActivity {
    @BindView(R.id.iv_state)
    ImageView                                 ivState;
    @BindView(R.id.tv_location)
    TextView                                  tvLocation;
    @BindView(R.id.tv_change_task)
    TextView                                  tvChangeTask;
    @BindView(R.id.tv_start_and_end)
    TextView                                  tvStartAndEnd;
    @BindView(R.id.tv_task_id)
    TextView                                  tvTaskId;
    @BindView(R.id.tv_depart_person)
    TextView                                  tvDepartPerson;
    @BindView(R.id.tv_time)
    TextView                                  tvTime;
    @BindView(R.id.tv_car_id)
    TextView                                  tvCarId;
    @BindView(R.id.tv_passing_points)
    TextView                                  tvPassingPoints;
    @BindView(R.id.zRecy_list)
    ZRecyclerView                             zRecyList;
    /**
     * The most recently loaded task. It is null until the first successful load and is replaced on
     * every reload. Both the click handler and the UI runnable in loadTaskDetail read it, so a
     * change screen always starts from the latest fetched data.
     */
    private MyTaskDetailesModel               taskDetail;
    private NewTakeGoodsCarMyTaskRecordDetailesAdapter taskAdapter;
    /**
     * Id of the main task to show. It is 0 when the intent carried no "mainTaskId" extra.
     */
    private int                               mainTaskId;

    /**
     * The extra key "mainTaskId" must stay identical to the one read in onParseIntent, or the
     * screen will load task 0.
     */
    public static Intent getStartIntent(Context context, int mainTaskId) {
        Intent intent = new Intent(context, NewTakeGoodsCarMyTaskRecordDetailesActivity.class);
        intent.putExtra("mainTaskId", mainTaskId);
        return intent;
    }

    @Override protected void onParseIntent(Intent intent) {
        // Falls back to 0 when the extra is absent, and that value is then sent as-is to
        // getSiteByMainTaskId.
        mainTaskId = intent.getIntExtra("mainTaskId", 0);
    }

    /**
     * Saves nothing. All displayed data is fetched again by loadTaskDetail in onResume.
     */
    @Override protected void onSaveState(Bundle outState) {

    }

    @Override protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    /**
     * Left empty because the layout, binding and adapter setup all happen in onCreate.
     */
    @Override protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * setContentView must come before ButterKnife.bind so the annotated views exist to be found.
     * The adapter is attached here so that later setDataAndNotify calls have a list to update.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_take_goods_car_my_task_record_detailes);
        ButterKnife.bind(this);
        setTitle("任务详情");
        taskAdapter = new NewTakeGoodsCarMyTaskRecordDetailesAdapter();
        zRecyList.setLayoutManager(new LinearLayoutManager(this));
        zRecyList.setAdapter(taskAdapter);
    }

    /**
     * Reloads on every resume, not only the first, so returning from the background or another
     * screen shows fresh status. This is also where the first load starts.
     */
    @Override protected void onResume() {
        super.onResume();
        loadTaskDetail();
    }

    /**
     * Handles the change-task label. It does nothing until a task has loaded and the task has at
     * least one stop entry.
     */
    @OnClick(R.id.tv_change_task) public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_change_task) {
            //修改任务
            if (taskDetail == null) return;
            // Statuses 70 and 80 are the completed and cancelled cases, as labelled in the switch
            // in loadTaskDetail. Such tasks are refused with a toast before any screen opens.
            if (taskDetail.getTaskStatus() == 70 || taskDetail.getTaskStatus() == 80) {
                ToastUtil.showToastAsync(this, "已完成、已取消任务无法修改");
                return;
            }

            ArrayList<MyTaskDetailesModel.DetailsBean> details = taskDetail.getDetails();
            // An empty list or a null first entry stops here. Only the first entry is
            // null-checked, but the whole list is passed on.
            if (ListUtil.isEmptyList(details)) return;
            MyTaskDetailesModel.DetailsBean detailsBean = details.get(0);
            if (detailsBean == null) return;
            // Generator.nextId() supplies a fresh request code for each launch. The anonymous
            // listener receives that screen's result instead of onActivityResult.
            startActivityWithListener(
                    UnmannedCarChangeTaskActivity.createIntent(this, taskDetail.getMile(), details), Generator.nextId(), new OnActivityResultListener() {
                        @Override public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                            if (resultCode == RESULT_OK) {
                                Bundle extras = data.getExtras();
                                if (extras != null) {
                                    try {
                                        // An unchecked cast of the "map" extra. If that extra
                                        // holds some other Serializable type, the
                                        // ClassCastException below is caught, logged, and no
                                        // update is sent.
                                        HashMap<String, Object> map = (HashMap<String, Object>) extras.getSerializable("map");
                                        ArrayMap<String, Object> params = new ArrayMap<>();
                                        if (map != null) {
                                            // The task id is put after putAll, so it overrides any
                                            // "id" the returned map contains. For example, a map
                                            // with id=5 on task 12 is submitted with id=12.
                                            params.putAll(map);
                                            params.put("id", taskDetail.getTaskId());
                                            submitTaskUpdate(params);
                                        }
                                    } catch (ClassCastException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    private void loadTaskDetail() {
        // Fetches the task for mainTaskId without a loading indicator. The observer stores the
        // result and then updates the views inside a runnable posted with TaskUtil.runOnUiThread.
        ZData.createMiner(UnmannedCarMiners.class).getSiteByMainTaskId(mainTaskId, new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                // The response is cast to MyTaskDetailesEntity. The field is assigned before the
                // runnable is posted, and the runnable reads the field rather than a captured
                // local.
                UnmannedCarMiners.MyTaskDetailesEntity e = (UnmannedCarMiners.MyTaskDetailesEntity) dataMiner.getResponse();
                MyTaskDetailesModel data = e.getData();
                taskDetail = data;
                TaskUtil.runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n") @Override public void run() {
                        // If the response carried no task, every view keeps whatever the previous
                        // load put there.
                        if (taskDetail == null) return;
                        tvStartAndEnd.setText("起止：" + taskDetail.getStartUserName() + "-" + taskDetail.getEndUserName());
                        tvTaskId.setText("任务ID: " + taskDetail.getTaskNo());
                        tvDepartPerson.setText("发车人: " + taskDetail.getDeparturePerson());
                        tvTime.setText("发车时间: " + taskDetail.getDepartureTime());
                        tvCarId.setText("车辆ID: " + taskDetail.getEcCarId());
                        MyTaskDetailesModel.CommonDetailVOBean commonDetailVOBean = taskDetail.getCommonDetailVO();
                        // Only statuses 10, 70 and 80 change the location text, the state icon and
                        // the change-label colour. Any other status leaves those three as they
                        // were after the previous load and only refreshes the text lines above.
                        switch (taskDetail.getTaskStatus()) {
                            case 10:
                                MyTaskDetailesModel.Ongoing1DetailVOBean ongoing1DetailVOBean = taskDetail.getOngoing1DetailVO();
                                MyTaskDetailesModel.Ongoing2DetailVOBean ongoing2DetailVOBean = taskDetail.getOngoing2DetailVO();
                                //驾驶中
                                if (!ongoing1DetailVOBean.isEmpty()) {
                                    // RxTextTool colours the segment appended just before each
                                    // setForegroundColor call. Here only the remaining distance
                                    // and the arrival time are blue, and the surrounding words
                                    // keep the default colour.
                                    RxTextTool.of("正在前往【" + ongoing1DetailVOBean.getDestination() +
                                            "】，剩余").append(ongoing1DetailVOBean.getRemainingDistanceStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append("，预计").append(
                                            ongoing1DetailVOBean.getArrivalTimeStr()).setForegroundColor(Color.parseColor("#5C9EFD")).append("到达").into(tvLocation);
                                } else if (ongoing2DetailVOBean != null) {
                                    RxTextTool.of("车辆正在【" + ongoing2DetailVOBean.getStayPlace() + "】，" + "已停留").append(ongoing2DetailVOBean.getStayTime()).setForegroundColor(
                                            Color.parseColor("#5C9EFD")).into(tvLocation);
                                }
                                ivState.setImageResource(R.mipmap.icon_task_ing);
                                // An in-progress task gets the normal label colour. Statuses 70
                                // and 80 get grey instead, matching the click handler that rejects
                                // those two statuses.
                                tvChangeTask.setTextColor(getResources().getColor(R.color.pickerview_timebtn_nor));
                                break;
                            // Builds a completed-trip summary of driving time, distance and number
                            // of stops passed, each value coloured blue. Nothing is written when
                            // the common detail block is null.
                            case 70://已完成
                                if (commonDetailVOBean != null) {
                                    RxTextTool.of("行驶 ")
                                              .append(commonDetailVOBean.getDrivingTimeStr())
                                              .setForegroundColor(Color.parseColor("#5C9EFD"))
                                              .append(" ，共")
                                              .append(commonDetailVOBean.getDrivingDistanceStr())
                                              .setForegroundColor(Color.parseColor("#5C9EFD"))
                                              .append(" ，")
                                              .append(commonDetailVOBean.getPassNumStr())
                                              .setForegroundColor(Color.parseColor("#5C9EFD"))
                                              .append("途径点")
                                              .into(tvLocation);
                                }
                                ivState.setImageResource(R.mipmap.icon_task_completed);
                                tvChangeTask.setTextColor(getResources().getColor(R.color.color_999999));
                                break;
                            // Uses the same summary text as the completed case. Only the state
                            // icon differs.
                            case 80://已取消
                                if (commonDetailVOBean != null) {
                                    RxTextTool.of("行驶 ")
                                              .append(commonDetailVOBean.getDrivingTimeStr())
                                              .setForegroundColor(Color.parseColor("#5C9EFD"))
                                              .append(" ，共")
                                              .append(commonDetailVOBean.getDrivingDistanceStr())
                                              .setForegroundColor(Color.parseColor("#5C9EFD"))
                                              .append(" ，")
                                              .append(commonDetailVOBean.getPassNumStr())
                                              .setForegroundColor(Color.parseColor("#5C9EFD"))
                                              .append("途径点")
                                              .into(tvLocation);
                                }
                                ivState.setImageResource(R.mipmap.icon_task_cancle);
                                tvChangeTask.setTextColor(getResources().getColor(R.color.color_999999));
                                break;
                        }

                        // Whether the change label shows depends only on isIsDaiNa, not on the
                        // status. A completed task can therefore show a grey label whose taps are
                        // rejected with the toast.
                        tvChangeTask.setVisibility(taskDetail.isIsDaiNa() ? View.VISIBLE : View.GONE);
                        ArrayList<MyTaskDetailesModel.DetailsBean> detailsBeans = taskDetail.getDetails();
                        // Hands the whole stop list to the adapter. Position 0 is drawn as the
                        // departure stop, the last position as the destination, and every position
                        // in between as a waypoint.
                        taskAdapter.setDataAndNotify(detailsBeans);
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Sends the edited fields to updateTaskDetailesById. On success it shows a toast and reloads,
     * and on error it simply returns false.
     */
    private void submitTaskUpdate(ArrayMap<String, Object> params) {
        ZData.createMiner(UnmannedCarMiners.class).updateTaskDetailesById(params, new DataMiner.DataMinerObserver() {
            @Override public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        ToastUtil.showToastAsync(NewTakeGoodsCarMyTaskRecordDetailesActivity.this, "修改成功");
                        // The reload makes the header and list show the server's view of the task
                        // after the change.
                        loadTaskDetail();
                    }
                });
            }

            @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * A static nested adapter, so it holds no reference to the activity. Each row is built only
     * from its own stop entry, its position and the list size.
     */
    private static class NewTakeGoodsCarMyTaskRecordDetailesAdapter extends RecyclerViewBaseAdapter<MyTaskDetailesModel.DetailsBean, SimpleViewHolder> {
        @Override protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item root's layout_width and layout_height
            // attributes are not applied as layout params.
            return new SimpleViewHolder(
                    View.inflate(parent.getContext(), R.layout.item_new_take_goods_car_my_task_record_detailes_list, null));
        }

        /**
         * Every branch sets the visibility of each view it uses, because a recycled holder may
         * still carry settings left by a row in a different position.
         */
        @SuppressLint("SetTextI18n") @Override protected void bindData(SimpleViewHolder holder, MyTaskDetailesModel.DetailsBean data, int position) {
            TextView tvStartAndEnd = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_start_and_end);
            TextView tvArriveTime = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_arrive_time);
            TextView tvDepartureTime = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_departure_time);
            TextView tvCarId = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_car_id);
            TextView tvTaskId = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_task_id);
            ImageView iv = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_state);
            LinearLayout llLayoutBg = (LinearLayout) ViewUtil.findChildViewById(holder.itemView, R.id.ll_layout_bg);
            View lineTop = ViewUtil.findChildViewById(holder.itemView, R.id.line_top);
            View lineBottom = ViewUtil.findChildViewById(holder.itemView, R.id.line_bottom);
            // Position 0 is checked first. A one-item list is therefore drawn as a departure stop
            // and never reaches the destination branch.
            switch (position) {
                // The departure row shows the site name, start time, car and sub-task id. It hides
                // the arrival time and the connector line above it, and always uses the green
                // completed styling whatever its status.
                case 0:
                    tvStartAndEnd.setText("发车站点:  " + data.getSiteName());
                    tvDepartureTime.setText("发车时间:  " + data.getStartTime());
                    tvCarId.setText("执行车辆:  " + data.getEcCarId());
                    tvTaskId.setText("子任务ID:  " + data.getTaskNo());
                    tvArriveTime.setVisibility(View.GONE);
                    tvDepartureTime.setVisibility(View.VISIBLE);
                    tvCarId.setVisibility(View.VISIBLE);
                    tvTaskId.setVisibility(View.VISIBLE);
                    lineTop.setVisibility(View.GONE);
                    lineBottom.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.mipmap.icon_task_detailes_completed);
                    llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);
                    break;
                default:
                    // True only for the last position once the list has two or more items. For
                    // example, in a 4-item list position 3 is the destination and positions 1–2
                    // are waypoints.
                    if (getDataList().size() - 1 == position) {
                        //目的站点
                        tvArriveTime.setText("到达时间:  " + data.getArrivalTime());
                        // The destination shows only the arrival time. Its bottom line is
                        // INVISIBLE rather than GONE, so the row keeps the same height as rows
                        // that show the line.
                        tvDepartureTime.setVisibility(View.GONE);
                        tvArriveTime.setVisibility(View.VISIBLE);
                        tvCarId.setVisibility(View.GONE);
                        tvTaskId.setVisibility(View.GONE);
                        lineTop.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.INVISIBLE);
                        // Status decides the icon and background: 30 is green completed, 20 is
                        // orange in-progress, 80 is red cancelled, and any other value is grey.
                        // The stop name uses the destination user name when it is non-empty,
                        // otherwise the destination name.
                        if (data.getTaskStatus() == 30) {
                            tvStartAndEnd.setText("目的站点:  " + (StringUtil.isNotEmpty(data.getDestinationUserName()) ? data.getDestinationUserName() : data.getDestinationName()));
                            iv.setImageResource(R.mipmap.icon_task_detailes_completed);
                            llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);
                        } else if (data.getTaskStatus() == 20) {
                            tvStartAndEnd.setText("目的站点:  " + (StringUtil.isNotEmpty(data.getDestinationUserName()) ? data.getDestinationUserName() : data.getDestinationName()));
                            iv.setImageResource(R.mipmap.icon_task_detailes_ing);
                            llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_f59a23);
                        } else if (data.getTaskStatus() == 80) {
                            // Picks who cancelled the stop. Source 1 keeps "外部", source 2 uses the
                            // update account, source 3 uses "运营", and any other source gives an
                            // empty name. For example, source 2 with account "u01" yields
                            // "(u01取消)", and source 0 yields "(取消)".
                            String cancelName = "外部";
                            if (data.getOperationSource() == 1) {
                                //外部取消，保留默认文案
                            } else if (data.getOperationSource() == 2) {
                                cancelName = data.getUpdateAccount();
                            } else if (data.getOperationSource() == 3) {
                                cancelName = "运营";
                            } else {
                                cancelName = "";
                            }
                            tvStartAndEnd.setText(
                                    "目的站点:  " + (StringUtil.isNotEmpty(data.getDestinationUserName()) ? data.getDestinationUserName() : data.getDestinationName()) + "(" + cancelName + "取消" +
                                    ")");
                            iv.setImageResource(R.mipmap.icon_task_detailes_cancle);
                            llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_dc1f41);
                        } else {
                            tvStartAndEnd.setText("目的站点:  " + (StringUtil.isNotEmpty(data.getDestinationUserName()) ? data.getDestinationUserName() : data.getDestinationName()));
                            iv.setImageResource(R.mipmap.icon_task_detailes_end);
                            llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_acacac);
                        }

                    } else {
                        // Waypoint rows show all four detail lines and both connector lines, so
                        // the dots join into one continuous track.
                        tvDepartureTime.setVisibility(View.VISIBLE);
                        tvArriveTime.setVisibility(View.VISIBLE);
                        tvCarId.setVisibility(View.VISIBLE);
                        tvTaskId.setVisibility(View.VISIBLE);
                        tvArriveTime.setText("到达时间:  " + data.getArrivalTime());
                        tvDepartureTime.setText("发车时间:  " + data.getStartTime());
                        tvCarId.setText("执行车辆:  " + data.getEcCarId());
                        tvTaskId.setText("子任务ID:  " + data.getTaskNo());

                        lineTop.setVisibility(View.VISIBLE);
                        lineBottom.setVisibility(View.VISIBLE);
                        // Uses the same status-to-style mapping as the destination row; only the
                        // "途径点" label prefix differs.
                        if (data.getTaskStatus() == 30) {
                            tvStartAndEnd.setText("途径点:  " + (StringUtil.isNotEmpty(data.getDestinationUserName()) ? data.getDestinationUserName() : data.getDestinationName()));
                            iv.setImageResource(R.mipmap.icon_task_detailes_completed);
                            llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);
                        } else if (data.getTaskStatus() == 20) {
                            tvStartAndEnd.setText("途径点:  " + (StringUtil.isNotEmpty(data.getDestinationUserName()) ? data.getDestinationUserName() : data.getDestinationName()));
                            iv.setImageResource(R.mipmap.icon_task_detailes_ing);
                            llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_f59a23);
                        } else if (data.getTaskStatus() == 80) {
                            // Applies the same source-to-name rule as the destination row,
                            // including an empty name for unknown sources.
                            String cancelName = "外部";
                            if (data.getOperationSource() == 1) {
                                //外部取消，保留默认文案
                            } else if (data.getOperationSource() == 2) {
                                cancelName = data.getUpdateAccount();
                            } else if (data.getOperationSource() == 3) {
                                cancelName = "运营";
                            } else {
                                cancelName = "";
                            }

                            tvStartAndEnd.setText(
                                    "途径点:  " + (StringUtil.isNotEmpty(data.getDestinationUserName()) ? data.getDestinationUserName() : data.getDestinationName()) + "(" + cancelName +
                                    "取消)");
                            iv.setImageResource(R.mipmap.icon_task_detailes_cancle);
                            llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_dc1f41);
                        } else {
                            tvStartAndEnd.setText("途径点:  " + (StringUtil.isNotEmpty(data.getDestinationUserName()) ? data.getDestinationUserName() : data.getDestinationName()));
                            iv.setImageResource(R.mipmap.icon_task_detailes_end);
                            llLayoutBg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_acacac);
                        }

                    }


                    // Breaks out of the default case, which covers every position after the first,
                    // including the destination row.
                    break;
            }

        }

    }
}
