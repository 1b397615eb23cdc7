/*
 * Shows one return task. The header fields and a status line come from a task record passed in as
 * JSON with the launch intent, while the event records below are fetched by task id each time the
 * screen resumes. newIntent packs both extras, onParseIntent unpacks them into taskId and
 * recordsBean, and onCreate fills the header from recordsBean. loadRecords passes the network
 * result to the nested adapter on the UI thread. The adapter draws each event row, choosing from
 * the record's type code which sections, icon, background and photo grid to show.
 */
package com.pririvel.omsapp.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SiteByMainTaskModel;
import com.pririvel.omsapp.model.TaskingListModel;
import com.pririvel.omsapp.service.PackingReturnMiners;
import com.pririvel.omsapp.util.ToolUtils;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.PictureSelector.GridImageDisplayAdapter;

import java.util.ArrayList;

public class ReturnTasksDetailsActivity extends TitleBarActivity {

    /**
     * Extra keys shared by newIntent and onParseIntent; changing one without the other means the
     * value is never read back.
     */
    private static final String ID = "taskId";
    private static final String JSONSTR = "jsonStr";
    /**
     * Id sent with every event-list request; it stays 0 when the launching intent carried no id
     * extra.
     */
    private int taskId;
    /**
     * Task snapshot decoded from the JSON extra; null when the extra was missing, empty or failed
     * to parse, in which case onCreate leaves the header views as laid out.
     */
    private TaskingListModel.RecordsBean recordsBean;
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
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.iv_state)
    ImageView ivState;
    /**
     * Created once in onCreate and refilled by each successful loadRecords call.
     */
    private NewTakeGoodsCarMyTaskRecordDetailsAdapter adapter;

    /**
     * 创建启动当前Activity的Intent
     */
    public static Intent newIntent(Context context, int id, String json) {
        // The json argument should be a serialized TaskingListModel.RecordsBean, because
        // onParseIntent decodes it as that type.
        Intent intent = new Intent(context, ReturnTasksDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(JSONSTR, json);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_tasks_details);
        ButterKnife.bind(this);
        setTitle("任务详情");

        // The adapter is attached before any data exists, so loadRecords, which runs from
        // onResume, only has to hand it rows.
        adapter = new NewTakeGoodsCarMyTaskRecordDetailsAdapter();
        zRecyList.setLayoutManager(new LinearLayoutManager(this));
        zRecyList.setAdapter(adapter);

        // recordsBean is filled by onParseIntent; without it none of the header, status text or
        // state icon views are touched.
        if (recordsBean != null) {
            tvStartAndEnd.setText("退货供应商：" + recordsBean.getEndUserName());
            tvTaskId.setText("任务ID: " + recordsBean.getTaskNo());
            tvDepartPerson.setText("发车人: " + recordsBean.getDeparturePerson());
            tvTime.setText("发车时间: " + recordsBean.getDepartureTime());
            tvCarId.setText("车辆编号: " + recordsBean.getEcCarId());

            // Read once here because the status 70 and 80 branches build the same driving summary
            // from it.
            TaskingListModel.RecordsBean.CommonDetailVOBean commonDetailVO = recordsBean.getCommonDetailVO();

            // Only codes 10, 70 and 80 are handled; any other status leaves tvLocation and ivState
            // unchanged.
            switch (recordsBean.getTaskStatus()) {
                case 10:
                    TaskingListModel.RecordsBean.Ongoing1DetailVOBean ongoing1DetailVO = recordsBean.getOngoing1DetailVO();
                    TaskingListModel.RecordsBean.Ongoing2DetailVOBean ongoing2DetailVO = recordsBean.getOngoing2DetailVO();
                    // When both ongoing detail objects are present, the first one wins. Each value
                    // is turned into a String with + "", so a null value shows as the text null.
                    // The figures are drawn in #5C9EFD to set them apart from the surrounding
                    // words.
                    if (ongoing1DetailVO != null) {
                        RxTextTool.of("正在前往" + "【" + recordsBean.getEndUserName() + "】" + "，剩余")
                                .append(ongoing1DetailVO.getRemainingDistanceStr() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append("，预计").append(ongoing1DetailVO.getArrivalTimeStr() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append("到达").into(tvLocation);
                    } else if (ongoing2DetailVO != null) {
                        RxTextTool.of("车辆正在" + "【" + ongoing2DetailVO.getStayPlace() + "】" + "，已停留")
                                .append(ongoing2DetailVO.getStayTime() + "").setForegroundColor(Color.parseColor("#5C9EFD")).into(tvLocation);
                    }
                    // Set even when neither detail object exists, so status 10 always gets this
                    // icon.
                    ivState.setImageResource(R.mipmap.icon_task_ing);
                    break;

                case 70:
                    // Status 70 and 80 print the same time, distance and pass-point summary and
                    // differ only in the icon chosen afterwards.
                    if (commonDetailVO != null) {
                        RxTextTool.of("行驶 ")
                                .append(commonDetailVO.getDrivingTimeStr() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append(" ，共").append(commonDetailVO.getDrivingDistanceStr() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append(" ，").append(commonDetailVO.getPassNumStr() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append("途径点").into(tvLocation);
                    }
                    ivState.setImageResource(R.mipmap.icon_task_completed);
                    break;

                case 80:
                    if (commonDetailVO != null) {
                        RxTextTool.of("行驶 ")
                                .append(commonDetailVO.getDrivingTimeStr() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append(" ，共").append(commonDetailVO.getDrivingDistanceStr() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append(" ，").append(commonDetailVO.getPassNumStr() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append("途径点").into(tvLocation);
                    }
                    // Same summary as status 70, but with the cancel icon.
                    ivState.setImageResource(R.mipmap.icon_task_cancle);
                    break;
            }
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // A missing id extra falls back to 0.
        taskId = intent.getIntExtra(ID, 0);
        String json = intent.getStringExtra(JSONSTR);
        // Decoding only runs for a non-empty string; a parse failure is logged and leaves
        // recordsBean null rather than ending the activity.
        if (StringUtil.isNotEmpty(json)) {
            try {
                recordsBean = new Gson().fromJson(json, TaskingListModel.RecordsBean.class);
            } catch (Exception e) {
                Log.e("recordsBean解析出错", e.getMessage() + "");
            }
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the event list is fetched on first show and fetched again
        // whenever the user comes back to this screen.
        loadRecords();
    }

    private void loadRecords() {
        // Requests the event records for taskId, with the framework's loading display switched off
        // by setShowLoading(false).
        ZData.createMiner(PackingReturnMiners.class)
                .getRefundDetail(taskId, new DataMiner.DataMinerObserver() {

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // The response is cast to MySiteByMainTaskIdEntity, the entity this
                        // request returns. getData is read in the callback, and only the adapter
                        // update is posted to the UI thread.
                        final SiteByMainTaskModel siteByMainTask = ((PackingReturnMiners.MySiteByMainTaskIdEntity) dataMiner.getResponse()).getData();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @SuppressLint("SetTextI18n")
                            @Override
                            public void run() {
                                // A null payload leaves the current list in place instead of
                                // clearing it.
                                if (siteByMainTask != null) {
                                    Log.e("responseData", new Gson().toJson(siteByMainTask));
                                    adapter.setDataAndNotify(siteByMainTask.getEventRecords());
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Each row is one event record and may host a nested three-column grid of photos.
     */
    private static class NewTakeGoodsCarMyTaskRecordDetailsAdapter extends RecyclerViewBaseAdapter<SiteByMainTaskModel.EventRecordsBean, SimpleViewHolder> {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row view gets no layout parameters from the list
            // at inflate time.
            return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_returned_goods_record_detailes, null));
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(SimpleViewHolder holder, SiteByMainTaskModel.EventRecordsBean itemData, int position) {
            TextView tv_no_photo = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_no_photo);
            TextView tv_time = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_time);
            TextView tv_event = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_event);
            TextView tv_user = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_user);
            RecyclerView recyclerView = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.recyclerView);
            TextView tv_remark = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_remark);
            TextView tv_photo = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_photo);
            ImageView iv_state = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_state);
            LinearLayout ll_photo = (LinearLayout) ViewUtil.findChildViewById(holder.itemView, R.id.ll_photo);
            LinearLayout ll_layout_bg = (LinearLayout) ViewUtil.findChildViewById(holder.itemView, R.id.ll_layout_bg);
            View line_top = ViewUtil.findChildViewById(holder.itemView, R.id.line_top);

            // Rows are recycled, so the next lines put the shared views back to a default state:
            // no empty-photo label, no grid adapter, top line shown, completed icon and default
            // background. The type branches below then change only what differs.
            tv_event.setText("记录事件:  " + itemData.getRecordDescription());
            tv_no_photo.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
            line_top.setVisibility(View.VISIBLE);
            // An empty or missing record time shows "--" instead.
            if (StringUtil.isNotEmpty(itemData.getRecordTime())) {
                tv_time.setText(itemData.getRecordTime() + "");
            } else {
                tv_time.setText("--");
            }
            iv_state.setImageResource(R.mipmap.icon_task_detailes_completed);
            ll_layout_bg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_018001);
            tv_user.setText("操作人:  " + itemData.getOperatorAccount());

            // Each branch compares with code.equals(type), so a null record type matches no
            // branch.
            if (SiteByMainTaskModel.recordTypeEnum.RETURN_SUCCESS.getCode().equals(itemData.getRecordType())) {
                ll_photo.setVisibility(View.VISIBLE);
                tv_photo.setText("退货照片:  ");
                tv_remark.setText("退货备注:  " + itemData.getRemarks());
                tv_remark.setVisibility(View.VISIBLE);
                tv_user.setVisibility(View.VISIBLE);
                // The photo field holds a JSON array of strings; for example ["a.jpg","b.jpg"]
                // becomes two cells in a three-column vertical grid.
                if (!ToolUtils.isEmpty(itemData.getPhotoUrl())) {
                    GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.VERTICAL, false);
                    ArrayList<String> objectList = new ArrayList<>();
                    String tmpJson = itemData.getPhotoUrl();
                    if (!TextUtils.isEmpty(tmpJson)) {
                        // A malformed array is logged, toasted and replaced by an empty list,
                        // which then falls through to the no-photo label.
                        try {
                            objectList = new Gson().fromJson(tmpJson, new TypeToken<ArrayList<String>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("图片解析报错", "图片解析报错");
                            ToastUtil.showToastAsync(holder.itemView.getContext(), "图片解析报错");
                            objectList = new ArrayList<>();
                        }
                    }
                    // Only a non-empty list gets a grid adapter; an empty array such as [] shows
                    // the no-photo label.
                    if (ListUtil.isNotEmptyList(objectList)) {
                        GridImageDisplayAdapter mAdapter = new GridImageDisplayAdapter(holder.itemView.getContext(), objectList);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(mAdapter);
                        tv_no_photo.setVisibility(View.GONE);
                    } else {
                        tv_no_photo.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_no_photo.setVisibility(View.VISIBLE);
                }
            } else if (SiteByMainTaskModel.recordTypeEnum.RETURN_CANCEL.getCode().equals(itemData.getRecordType())) {
                ll_photo.setVisibility(View.GONE);
                tv_user.setVisibility(View.VISIBLE);
                iv_state.setImageResource(R.mipmap.icon_task_detailes_cancle);
                tv_remark.setVisibility(View.GONE);
                ll_layout_bg.setBackgroundResource(R.drawable.shape_rectangle_0000_10_stroke_ffffff_1_sloid_dc1f41);
            } else if (SiteByMainTaskModel.recordTypeEnum.RETURN_ARRIVER_LOAD.getCode().equals(itemData.getRecordType())) {
                // Arrival rows show only the event and time; photos, remarks and the operator are
                // all hidden.
                ll_photo.setVisibility(View.GONE);
                tv_remark.setVisibility(View.GONE);
                tv_user.setVisibility(View.GONE);
            } else if (SiteByMainTaskModel.recordTypeEnum.RETURN_LOAD_DEPART.getCode().equals(itemData.getRecordType())) {
                // Departure rows show the operator but no photos or remarks.
                ll_photo.setVisibility(View.GONE);
                tv_remark.setVisibility(View.GONE);
                tv_user.setVisibility(View.VISIBLE);
            } else if (SiteByMainTaskModel.recordTypeEnum.RETURN_LOAD_OPEN_DOOR.getCode().equals(itemData.getRecordType())) {
                // Door-opening rows are handled the same way as departure rows.
                ll_photo.setVisibility(View.GONE);
                tv_user.setVisibility(View.VISIBLE);
                tv_remark.setVisibility(View.GONE);
            } else if (SiteByMainTaskModel.recordTypeEnum.RETURN_LOAD_UPLOAD_VOUCHER.getCode().equals(itemData.getRecordType())) {
                // Voucher rows reuse the photo-grid and remark handling of return-success rows,
                // with receipt labels instead.
                tv_photo.setText("收货凭证:  ");
                ll_photo.setVisibility(View.VISIBLE);
                tv_remark.setText("收货备注:  " + itemData.getRemarks());
                tv_remark.setVisibility(View.VISIBLE);
                tv_user.setVisibility(View.VISIBLE);
                if (!ToolUtils.isEmpty(itemData.getPhotoUrl())) {
                    GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.VERTICAL, false);
                    ArrayList<String> objectList = new ArrayList<>();
                    String tmpJson = itemData.getPhotoUrl();
                    if (!TextUtils.isEmpty(tmpJson)) {
                        try {
                            objectList = new Gson().fromJson(tmpJson, new TypeToken<ArrayList<String>>() {
                            }.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("图片解析报错", "图片解析报错");
                            ToastUtil.showToastAsync(holder.itemView.getContext(), "图片解析报错");
                            objectList = new ArrayList<>();
                        }
                    }
                    if (ListUtil.isNotEmptyList(objectList)) {
                        GridImageDisplayAdapter mAdapter = new GridImageDisplayAdapter(holder.itemView.getContext(), objectList);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(mAdapter);
                        tv_no_photo.setVisibility(View.GONE);
                    } else {
                        tv_no_photo.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_no_photo.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
