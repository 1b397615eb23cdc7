/*
 * Shows one main distribution task, identified by mainTaskId from the launching intent. Each time
 * the activity resumes, it asks PackingReturnMiners for the task's site data. The callback posts a
 * UI update that fills the header text views and picks the location text and status icon from
 * taskStatus. It then gives the task's detail list to the nested adapter. The adapter draws the
 * first detail as the departure site, the last as the destination, and every other detail as an
 * intermediate stop, each coloured by its own status.
 */
package com.pririvel.omsapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SiteByMainTaskIdModel;
import com.pririvel.omsapp.service.PackingReturnMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;

/**
 * The layout must supply every view bound below. The adapter is attached once in onCreate and
 * refilled by each later load.
 */
public class DistributionTasksDetailsActivity extends TitleBarActivity {


    /**
     * Only delegates to the base class. The status bar keeps whatever styling TitleBarActivity
     * applies.
     */
    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @BindView(R.id.tv_start_and_end)
    TextView tvStartAndEnd;
    @BindView(R.id.tv_task_id)
    TextView tvTaskId;
    @BindView(R.id.tv_depart_person)
    TextView tvDepartPerson;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_passing_points)
    TextView tvPassingPoints;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.iv_state)
    ImageView ivState;
    /**
     * Created once in onCreate. loadTaskDetails replaces its contents on every successful load.
     */
    private NewTakeGoodsCarMyTaskRecordDetailesAdapter adapter;

    /**
     * Stays 0 when the intent carries no PARAM_TASK_ID extra. That 0 is then sent as the task id
     * in the request.
     */
    private int mainTaskId;

    @Override
    protected void onParseIntent(Intent intent) {
        // Reads the extra under the same key that newIntent writes, so callers should start this
        // screen through newIntent.
        mainTaskId = intent.getIntExtra(PARAM_TASK_ID, 0);
    }

    /**
     * Nothing is written to the bundle. The task id exists only in the intent.
     */
    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_tasks_details);
        // Must run before zRecyList is used on the next lines, otherwise the bound fields are
        // still null.
        ButterKnife.bind(this);
        setTitle("任务详情");
        // The list starts empty and remains so until the first successful response arrives.
        adapter = new NewTakeGoodsCarMyTaskRecordDetailesAdapter();
        zRecyList.setLayoutManager(new LinearLayoutManager(this));
        zRecyList.setAdapter(adapter);

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * Builds the only intent shape onParseIntent understands: this activity as the component, with
     * the id stored under PARAM_TASK_ID.
     */
    public static Intent newIntent(Context context, int mainTaskId) {
        Intent intent = new Intent(context, DistributionTasksDetailsActivity.class);
        intent.putExtra(PARAM_TASK_ID, mainTaskId);
        return intent;
    }

    /**
     * The single key shared by newIntent and onParseIntent. Changing it in one place alone would
     * drop the id.
     */
    private static final String PARAM_TASK_ID = "mainTaskId";

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the screen when the user returns to it, not only
        // when it is first created.
        loadTaskDetails();
    }

    private void loadTaskDetails() {
        // setShowLoading(false) runs the request without the miner's loading indicator. execute()
        // starts it, and the observer below receives the result.
        ZData.<PackingReturnMiners>createMiner(PackingReturnMiners.class)
                .getSiteByMainTaskId(mainTaskId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        // The response is cast to SiteByMainTaskEntity. getData() may still return
                        // null, and that case is checked inside the posted runnable.
                        final SiteByMainTaskIdModel taskModel =
                                ((PackingReturnMiners.SiteByMainTaskEntity) miner.getResponse()).getData();
                        // Every view change below goes through TaskUtil.runOnUiThread rather than
                        // touching views directly inside the data callback.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            @SuppressLint("SetTextI18n")
                            public void run() {
                                // When the data is null, nothing changes: the header, the status
                                // area and the list all keep what they showed before.
                                if (taskModel != null) {

                                    // String concatenation turns a null getter result into the
                                    // text "null" after each label, so missing fields show up that
                                    // way.
                                    tvStartAndEnd.setText("配送供应商：" + taskModel.getStartUserName());
                                    tvTaskId.setText("任务ID: " + taskModel.getTaskNo());
                                    tvDepartPerson.setText("发车人: " + taskModel.getDeparturePerson());
                                    tvTime.setText("发车时间: " + taskModel.getDepartureTime());
                                    tvCarId.setText("车辆编号: " + taskModel.getEcCarId());
                                    // Only the status 70 and 80 branches read this. Both skip
                                    // their text when it is null.
                                    SiteByMainTaskIdModel.CommonDetailVOBean commonDetailVO =
                                            taskModel.getCommonDetailVO();
                                    // A taskStatus other than 10, 70 or 80 leaves tvLocation and
                                    // ivState unchanged. Only the header and the list are updated
                                    // in that case.
                                    switch (taskModel.getTaskStatus()) {
                                        // Status 10 uses the ongoing icon. Its location text comes
                                        // from ongoing1 (remaining trip) or, failing that,
                                        // ongoing2 (current stay).
                                        case 10:
                                            final SiteByMainTaskIdModel.Ongoing1DetailVOBean
                                                    ongoing1DetailVO = taskModel.getOngoing1DetailVO();
                                            final SiteByMainTaskIdModel.Ongoing2DetailVOBean
                                                    ongoing2DetailVO = taskModel.getOngoing2DetailVO();
                                            // The remaining-distance text takes priority. The stay
                                            // text is used only when ongoing1 is missing or empty. If neither
                                            // applies, tvLocation keeps its earlier text.
                                            if (ongoing1DetailVO != null && !ongoing1DetailVO.isEmpty()) {
                                                // The distance and arrival time are each followed by
                                                // setForegroundColor with the same blue, which sets
                                                // them apart from the fixed wording around them.
                                                RxTextTool.of("正在前往【" + taskModel.getEndUserName() + "】，" +
                                                        "剩余")
                                                        .append("" +
                                                                ongoing1DetailVO.getRemainingDistanceStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append("，预计")
                                                        .append("" + ongoing1DetailVO.getArrivalTimeStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append("到达")
                                                        .into(tvLocation);
                                            } else if (ongoing2DetailVO != null) {
                                                // Built only when ongoing1 is missing or empty and
                                                // ongoing2 exists. The place and stay time are shown
                                                // with the time highlighted.
                                                RxTextTool.of("车辆正在【" + ongoing2DetailVO.getStayPlace
                                                        () + "】，已停留")
                                                        .append("" + ongoing2DetailVO.getStayTime())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .into(tvLocation);

                                            }
                                            // Set whichever text branch ran, including neither.
                                            ivState.setImageResource(R.mipmap.icon_task_ing);
                                            break;
                                        // Status 70 and status 80 build the same driving summary:
                                        // driving time, total distance and number of pass-through
                                        // points, each value in blue. Only the icon differs:
                                        // completed here, cancelled below.
                                        case 70:
                                            if (commonDetailVO != null) {
                                                RxTextTool.of("行驶 ")
                                                        .append("" + commonDetailVO.getDrivingTimeStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append(" ，共")
                                                        .append("" +
                                                                commonDetailVO.getDrivingDistanceStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append(" ，")
                                                        .append("" + commonDetailVO.getPassNumStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append("途径点")
                                                        .into(tvLocation);

                                            }
                                            // Set even when commonDetailVO is null, in which case
                                            // tvLocation keeps its earlier text.
                                            ivState.setImageResource(R.mipmap
                                                    .icon_task_completed);
                                            break;
                                        case 80:
                                            if (commonDetailVO != null) {

                                                RxTextTool.of("行驶 ")
                                                        .append("" + commonDetailVO.getDrivingTimeStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append(" ，共")
                                                        .append("" +
                                                                commonDetailVO.getDrivingDistanceStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append(" ，")
                                                        .append("" + commonDetailVO.getPassNumStr())
                                                        .setForegroundColor(Color.parseColor("#5C9EFD"))
                                                        .append("途径点")
                                                        .into(tvLocation);

                                            }
                                            // The cancelled icon. It is likewise set whether or
                                            // not the summary text was built.
                                            ivState.setImageResource(R.mipmap.icon_task_cancle);
                                            break;
                                    }
                                    ArrayList<SiteByMainTaskIdModel.DetailsBean> details = taskModel
                                            .getDetails();
                                    // Replaces the adapter's rows with this response's details and
                                    // redraws the list, so rows from an earlier load do not
                                    // remain.
                                    adapter.setDataAndNotify(details);
                                }
                            }
                        });

                    }

                    // Returns false and touches no view, so a failed load leaves the screen as the
                    // last success left it.
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowLoading(false).execute();

    }


    /**
     * Renders each detail as a timeline row. The row's role comes from its position: index 0 is
     * departure, the last index is the destination, and anything between is a pass-through stop.
     */
    private static class NewTakeGoodsCarMyTaskRecordDetailesAdapter extends
            RecyclerViewBaseAdapter<SiteByMainTaskIdModel
            .DetailsBean,
            SimpleViewHolder> {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // View.inflate with a null parent drops the root layout_* attributes of the item
            // layout, so the row uses the RecyclerView's default item size.
            return new SimpleViewHolder(View.inflate(parent.getContext(),
                    R.layout
                            .item_new_take_goods_car_my_task_record_detailes_list, null));
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(SimpleViewHolder holder,
                                      SiteByMainTaskIdModel.DetailsBean model, int position) {
            // Every child view is looked up again on each bind rather than cached in the holder.
            TextView tvStartAndEnd =
                    (TextView) ViewUtil.findChildViewById(holder.itemView,
                            R.id.tv_start_and_end);
            TextView tvArriveTime =
                    (TextView) ViewUtil.findChildViewById(holder.itemView,
                            R.id.tv_arrive_time);
            TextView tvDepartureTime = (TextView) ViewUtil.findChildViewById(holder
                    .itemView,
                    R.id.tv_departure_time);
            TextView tvCarId = (TextView) ViewUtil.findChildViewById(holder
                    .itemView,
                    R.id.tv_car_id);
            TextView tvTaskId = (TextView) ViewUtil.findChildViewById(holder
                    .itemView,
                    R.id.tv_task_id);
            ImageView iv_state =
                    (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_state);
            LinearLayout llLayoutBg =
                    (LinearLayout) ViewUtil.findChildViewById(holder.itemView, R.id
                            .ll_layout_bg);
            View lineTop = ViewUtil
                    .findChildViewById(holder.itemView, R.id.line_top);
            View lineBottom = ViewUtil
                    .findChildViewById(holder.itemView, R.id.line_bottom);
            // Example: with three details, index 0 takes this branch, index 2 the destination
            // branch and index 1 the stop branch. A single-detail list only ever hits this branch,
            // so it never shows a destination row.
            if (position == 0) {
                tvStartAndEnd.setText("发车站点:  " + model.getSiteName());
                tvDepartureTime.setText("发车时间:  " + model.getStartTime());
                tvCarId.setText("执行车辆:  " + model.getEcCarId());
                tvTaskId.setText("子任务ID:  " + model.getTaskNo());

                // The departure row shows no arrival time and no upper connector line. The
                // timeline starts here.
                tvArriveTime.setVisibility(View.GONE);
                tvDepartureTime.setVisibility(View.VISIBLE);
                tvCarId.setVisibility(View.VISIBLE);
                tvTaskId.setVisibility(View.VISIBLE);

                lineTop.setVisibility(View.GONE);
                lineBottom.setVisibility(View.VISIBLE);

                // The departure row always gets the completed icon and the green background,
                // whatever its taskStatus.
                iv_state.setImageResource(R.mipmap.icon_task_detailes_completed);
                llLayoutBg.setBackgroundResource(R.drawable
                        .shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);
            } else if ((getDataList().size() - 1) == position) {
                tvArriveTime.setText("到达时间:  " + model.getArrivalTime());
                // The destination row shows only the site and the arrival time. Departure time,
                // vehicle and subtask id are hidden.
                tvDepartureTime.setVisibility(View.GONE);
                tvArriveTime.setVisibility(View.VISIBLE);
                tvCarId.setVisibility(View.GONE);
                tvTaskId.setVisibility(View.GONE);

                lineTop.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the lower line's space, so the last row lines
                // up with the rows above it.
                lineBottom.setVisibility(View.INVISIBLE);
                // Status 30 means completed (green), 20 means ongoing (amber), 80 means cancelled
                // (red), and any other value means ended (grey). The same mapping is repeated for
                // the intermediate rows below.
                if (model.getTaskStatus() == 30) {
                    // The destination user name is used when it is not empty. Otherwise the row
                    // falls back to the destination name.
                    tvStartAndEnd.setText("目的站点:  " + (StringUtil
                            .isNotEmpty(model.getDestinationUserName()) ?
                            model.getDestinationUserName() : model
                            .getDestinationName()));
                    iv_state.setImageResource(R.mipmap
                            .icon_task_detailes_completed);
                    llLayoutBg.setBackgroundResource(R.drawable
                            .shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);
                } else if (model.getTaskStatus() == 20) {
                    tvStartAndEnd.setText("目的站点:  " + (StringUtil
                            .isNotEmpty(model.getDestinationUserName()) ?
                            model.getDestinationUserName() : model
                            .getDestinationName()));
                    iv_state.setImageResource(R.mipmap
                            .icon_task_detailes_ing);
                    llLayoutBg.setBackgroundResource(R.drawable
                            .shape_rectangle_0000_10_stroke_ffffff_1_sloid_f59a23);
                } else if (model.getTaskStatus() == 80) {
                    // Operation source 1 and 3 map to fixed words, and 2 uses the account that
                    // made the update. Any other value leaves the string empty, so the suffix
                    // reads as "(" + "" + "取消)".
                    String OperationSource = "";
                    if (model.getOperationSource() == 1) {
                        OperationSource = "外部";
                    } else if (model.getOperationSource() == 2) {
                        OperationSource = model.getUpdateAccount();
                    } else if (model.getOperationSource() == 3) {
                        OperationSource = "运营";
                    }
                    // Example: source 2 with update account "ops01" and destination user name
                    // "Site A" gives the label, then "Site A(ops01取消)".
                    tvStartAndEnd.setText("目的站点:  " +
                            (StringUtil.isNotEmpty(model
                                    .getDestinationUserName()) ?
                                    model.getDestinationUserName() :
                                    model
                                            .getDestinationName()) + "(" + OperationSource + "取消)");
                    iv_state.setImageResource(R.mipmap
                            .icon_task_detailes_cancle);
                    llLayoutBg.setBackgroundResource(R.drawable
                            .shape_rectangle_0000_10_stroke_ffffff_1_sloid_dc1f41);
                } else {
                    tvStartAndEnd.setText("目的站点:  " + (StringUtil
                            .isNotEmpty(model.getDestinationUserName()) ?
                            model.getDestinationUserName() : model
                            .getDestinationName()));
                    iv_state.setImageResource(R.mipmap
                            .icon_task_detailes_end);
                    llLayoutBg.setBackgroundResource(R.drawable
                            .shape_rectangle_0000_10_stroke_ffffff_1_sloid_acacac);

                }
            } else {

                // Rows are recycled, and the first and last branches hide some of these views. A
                // middle row therefore makes all four text views and both lines visible again
                // before filling them.
                tvDepartureTime.setVisibility(View.VISIBLE);
                tvArriveTime.setVisibility(View.VISIBLE);
                tvCarId.setVisibility(View.VISIBLE);
                tvTaskId.setVisibility(View.VISIBLE);
                tvArriveTime.setText("到达时间:  " + model.getArrivalTime());
                tvDepartureTime.setText("发车时间:  " + model.getStartTime());
                tvCarId.setText("执行车辆:  " + model.getEcCarId());
                tvTaskId.setText("子任务ID:  " + model.getTaskNo());
                lineTop.setVisibility(View.VISIBLE);
                lineBottom.setVisibility(View.VISIBLE);
                // The same status mapping as the destination row, but with the pass-through stop
                // label.
                if (model.getTaskStatus() == 30) {
                    tvStartAndEnd.setText("途径点:  " + (StringUtil
                            .isNotEmpty(model.getDestinationUserName()) ?
                            model.getDestinationUserName() : model
                            .getDestinationName()));
                    iv_state.setImageResource(R.mipmap
                            .icon_task_detailes_completed);
                    llLayoutBg.setBackgroundResource(R.drawable
                            .shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);
                } else if (model.getTaskStatus() == 20) {
                    tvStartAndEnd.setText("途径点:  " + (StringUtil
                            .isNotEmpty(model.getDestinationUserName()) ?
                            model.getDestinationUserName() : model
                            .getDestinationName()));
                    iv_state.setImageResource(R.mipmap
                            .icon_task_detailes_ing);
                    llLayoutBg.setBackgroundResource(R.drawable
                            .shape_rectangle_0000_10_stroke_ffffff_1_sloid_f59a23);
                } else if (model.getTaskStatus() == 80) {
                    // Same operation-source mapping as the destination row. An unknown source
                    // again leaves the text before "取消" empty.
                    String OperationSource = "";
                    if (model.getOperationSource() == 1) {
                        OperationSource = "外部";
                    } else if (model.getOperationSource() == 2) {
                        OperationSource = model.getUpdateAccount();
                    } else if (model.getOperationSource() == 3) {
                        OperationSource = "运营";
                    }
                    tvStartAndEnd.setText("途径点:  " +
                            (StringUtil.isNotEmpty(model
                                    .getDestinationUserName()) ?
                                    model.getDestinationUserName() :
                                    model
                                            .getDestinationName()) + "(" + OperationSource + "取消)");
                    iv_state.setImageResource(R.mipmap
                            .icon_task_detailes_cancle);
                    llLayoutBg.setBackgroundResource(R.drawable
                            .shape_rectangle_0000_10_stroke_ffffff_1_sloid_dc1f41);
                } else {
                    tvStartAndEnd.setText("途径点:  " + (StringUtil
                            .isNotEmpty(model.getDestinationUserName()) ?
                            model.getDestinationUserName() : model
                            .getDestinationName()));
                    iv_state.setImageResource(R.mipmap
                            .icon_task_detailes_end);
                    llLayoutBg.setBackgroundResource(R.drawable
                            .shape_rectangle_0000_10_stroke_ffffff_1_sloid_acacac);
                }
            }
        }
    }
}
