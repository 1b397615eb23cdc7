/*
 * Shows the delivery and return task list together with a one-line summary of task count, vehicle
 * count and distance, and lets the user filter both. The list view holds the filter state (date
 * range, statuses, types, delivery and return user ids), and loadTaskStatistics reads those fields
 * to build its request. The stats reload whenever the list is pulled to refresh and whenever the
 * filter dialog is confirmed. The filter setters must run before loadTaskStatistics and the list
 * refresh so that both use the new filter.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.dialog.PackingReturnView;
import com.pririvel.omsapp.model.UnLoadCarTaskStatisticsModel;
import com.pririvel.omsapp.service.PackingReturnMiners;
import com.pririvel.omsapp.view.unmannedcarview.PackingReturnRecordList;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.dialog.ZAlertBottomDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：配送/退货记录
 */
public class PackingReturnRecordActivity extends TitleBarActivity {

    @BindView(R.id.take_goods_car_list)
    PackingReturnRecordList takeGoodsCarList;

    @BindView(R.id.tv_car_task_statistics)
    TextView tvCarTaskStatistics;
    @BindView(R.id.tv_filtrate)
    TextView tvFiltrate;

    /**
     * Built on the first filter click and reused after that, so the filter view inside it keeps
     * the user's last choices between openings.
     */
    private ZAlertBottomDialog filterDialog;
    /**
     * Sends only the filters that are set, so an empty date, an empty list or a zero user id
     * leaves that key out of the request.
     */
    private void loadTaskStatistics(){
        ArrayMap<String,Object> params = new ArrayMap<>();
        // Dates are padded to whole days: a start date D becomes "D 00:00:00" and an end date E
        // becomes "E 23:59:59", so both end days are included.
        if (StringUtil.isNotEmpty(takeGoodsCarList.startDate))params.put("startTime", takeGoodsCarList.startDate + " 00:00:00");
        if (StringUtil.isNotEmpty(takeGoodsCarList.endDate))params.put("endTime", takeGoodsCarList.endDate + " 23:59:59");
        if (ListUtil.isNotEmptyList(takeGoodsCarList.taskStatus))params.put("taskStatusSet", takeGoodsCarList.taskStatus);
        if (ListUtil.isNotEmptyList(takeGoodsCarList.taskType))params.put("taskTypes", takeGoodsCarList.taskType);
        // A user id of 0 means no user is chosen, so the key is left out. A chosen id is sent as a
        // one-item list, because the request keys take sets of ids.
        if (takeGoodsCarList.deliverGoodsUser != 0){
            List<Integer> list = new ArrayList<>();
            list.add(takeGoodsCarList.deliverGoodsUser);
            params.put("unLoadUuids", list);
        }
        if (takeGoodsCarList.returnGoodsUser != 0){
            List<Integer> list = new ArrayList<>();
            list.add(takeGoodsCarList.returnGoodsUser);
            params.put("refundUuids", list);
        }

        // The data callback may run off the main thread, so the summary text is set through
        // TaskUtil.runOnUiThread.
        ZData.createMiner(PackingReturnMiners.class).getUnLoadCarTaskStatistics(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final UnLoadCarTaskStatisticsModel data = ((PackingReturnMiners.unLoadCarTaskStatisticsEntity) dataMiner.getResponse()).getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Builds "累计任务 N 个，车辆 M 辆，行驶里程 K km" with each number shown in blue. For
                        // example, 12 tasks, 3 cars and 45.6 km fill N, M and K.
                        RxTextTool.of("累计任务 ")
                                .append(data.getTotalTaskCount() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append(" 个，车辆 ")
                                .append(data.getTotalTaskCarCount() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append(" 辆，行驶里程 ")
                                .append(data.getTotalTaskCarDistance() + "").setForegroundColor(Color.parseColor("#5C9EFD"))
                                .append(" km")
                                .into(tvCarTaskStatistics);
                    }
                });
            }

            // Returning false with the error toast turned off means a failed stats call shows
            // nothing and leaves the old summary text in place.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowErrorToast(false).execute();

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packing_return_record_acitvity);
        ButterKnife.bind(this);
        setTitle("配送和退货记录");
        loadTaskStatistics();
        // The first list load and the first stats load are started here. The listener is attached
        // afterwards, so later pull-to-refresh actions also reload the stats.
        takeGoodsCarList.refresh();
        takeGoodsCarList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView simpleDataView) {}

            @Override
            public void onRefresh(SimpleDataView simpleDataView) {
                loadTaskStatistics();
            }
        });
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @OnClick(R.id.tv_filtrate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filtrate:
                if (filterDialog == null){
                    PackingReturnView packingReturnView = new PackingReturnView(this);
                    // On confirm, the dialog is dismissed and each filter value is copied into the
                    // list. The stats and the list are then reloaded, both reading the values just
                    // set.
                    packingReturnView.setCallBack(new PackingReturnView.CallBack() {
                        @Override
                        public void onFilterConfirm(String startDate, String endDate, int loadUuid, ArrayList<Integer> mTaskStatus,
                                                    int refundUuid, ArrayList<Integer> mTaskType) {
                            filterDialog.dismiss();
                            takeGoodsCarList.setDateRange(startDate, endDate);
                            takeGoodsCarList.setDeliverGoodsUser(loadUuid);
                            takeGoodsCarList.setTaskStatus(mTaskStatus);
                            takeGoodsCarList.setReturnGoodsUser(refundUuid);
                            takeGoodsCarList.setTaskType(mTaskType);
                            loadTaskStatistics();
                            takeGoodsCarList.refresh();
                        }
                    });
                    filterDialog = ZAlertBottomDialog.create(this)
                            .setTitle("筛选")
                            .addContentView(packingReturnView)
                            .hideButtons()
                            .showCloseIcon();
                }
                if (filterDialog != null)filterDialog.show();
                break;
        }
    }
}
