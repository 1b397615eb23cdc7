/*
 * Shows the vehicle charging records in a list with pull-to-refresh. createIntent puts a battery
 * percentage in the intent, and onParseIntent reads it back (80 when the extra is missing); the
 * tip text set in onCreate uses that value. loadChargingList asks the UnmannedCarMiners data miner
 * for the records and, on the UI thread, stops the refresh spinner and hands any non-null list to
 * the list view. The list is loaded once in onCreate and again on each swipe.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ChargingRecordListModel;
import com.pririvel.omsapp.service.UnmannedCarMiners;
import com.pririvel.omsapp.view.newunmannedcarview.ChargingListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class ChargingListActivity extends BaseActivity {

    @BindView(R.id.iv_out)
    ImageView ivOut;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.charginglistview)
    ChargingListView charginglistview;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Percentage shown in the tip text; it is filled only from the intent extra.
     */
    private int remindBatteryPercent;

    /**
     * Callers pass the percentage shown in the tip text; the key "remindBattery" must match the
     * one read in onParseIntent.
     */
    public static Intent createIntent(Context context, int remindBattery) {
        Intent intent = new Intent(context, ChargingListActivity.class);
        intent.putExtra("remindBattery", remindBattery);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // Example: when an intent has no "remindBattery" extra, the field becomes 80 and the tip
        // reads 80%.
        remindBatteryPercent = intent.getIntExtra("remindBattery",80);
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
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }
    /**
     * Only the back arrow is wired here; finish closes this screen.
     */
    @OnClick(R.id.iv_out)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
        }
    }

    /**
     * Runs with the miner's loading dialog turned off, so the swipe spinner is the only progress
     * display; a new call is not guarded against one already in flight.
     */
    public void loadChargingList(){
        ZData.createMiner(UnmannedCarMiners.class)
                .chargingRecordList(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // The result callbacks are posted to the UI thread because they change
                        // views.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The spinner is stopped on failure as well, so a failed swipe
                                // does not leave it spinning.
                                swiperefreshlayout.setRefreshing(false);
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataminer) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                swiperefreshlayout.setRefreshing(false);
                                // The response is cast to ChargingRecordListEntity, so the miner
                                // call must return that type.
                                UnmannedCarMiners.ChargingRecordListEntity entity =
                                        (UnmannedCarMiners.ChargingRecordListEntity) dataminer.getResponse();
                                ArrayList<ChargingRecordListModel> chargingRecordListModels = entity.getData();
                                // When the response has no list, the view keeps whatever items it
                                // showed before.
                                if (chargingRecordListModels != null) {
                                    charginglistview.setData(chargingRecordListModels);
                                }
                            }
                        });
                    }
                }).setShowLoading(false).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_list);
        // Binding must come before loadChargingList and the refresh listener because both use
        // swiperefreshlayout.
        ButterKnife.bind(this);
        // The first load does not start the spinner, so setRefreshing(false) in the callbacks has
        // no visible effect for it.
        loadChargingList();
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadChargingList();
            }
        });
        // The tip asks the user to send out vehicles charged to the given percentage first and
        // says they leave this list automatically once powered on; with 80 the text includes 80%.
        tvTip.setText("请优先将已充"+remindBatteryPercent+"%的车辆发车,开机后自动从该列表移除");
    }
}
