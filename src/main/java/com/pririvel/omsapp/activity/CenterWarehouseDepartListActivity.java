/*
 * Shows a list of proceeding orders in a CenterWarehouseDepartView inside a pull-to-refresh
 * layout. onCreate inflates the layout, binds the views with ButterKnife, runs a first load and
 * makes each swipe run the same load again. loadData sends an empty parameter map through the
 * UnmannedCarMiners2 selectProceedingOrder call. Both of its callbacks post their view work
 * through TaskUtil.runOnUiThread, and both turn off the refresh spinner, so the spinner stops
 * whether the call succeeds or fails. The exit icon finishes the activity.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SelectProceeingOrderModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.pririvel.omsapp.view.newunmannedcarview2.CenterWarehouseDepartView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.ArrayList;

public class CenterWarehouseDepartListActivity extends BaseActivity {
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.centerWarehouseDepartView)
    CenterWarehouseDepartView centerWarehouseDepartView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Callers should use this to open the screen, since the screen reads no extras from the
     * intent.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, CenterWarehouseDepartListActivity.class);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Sets the status bar to the app's main colour after the base class setup has run, so this
        // colour wins.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * The request has no parameters, so each call, first load or refresh, asks for the same list.
     * setShowLoading(false) leaves progress to the swipe layout's spinner.
     */
    public void loadData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        ZData.createMiner(UnmannedCarMiners2.class).selectProceedingOrder(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);
                    }
                });
                // The error itself is not shown on this screen; only the spinner is reset.
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);
                        // The response is cast to SelectProceeingOrderEntity with no check, so any
                        // other response type throws ClassCastException on the UI thread.
                        UnmannedCarMiners2.SelectProceeingOrderEntity data = (UnmannedCarMiners2.SelectProceeingOrderEntity) dataMiner.getResponse();
                        ArrayList<SelectProceeingOrderModel> listDatas = data.getData();
                        // setData runs only when ListUtil judges the list non-empty, so an empty
                        // result leaves the previously shown orders in place.
                        if (ListUtil.isNotEmptyList(listDatas))
                            centerWarehouseDepartView.setData(listDatas);
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_warehouse_depart_list);
        // Binding must happen before loadData and before the listener is set, because both use
        // swiperefreshlayout and would otherwise meet a null field.
        ButterKnife.bind(this);
        loadData();
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }


    @OnClick(R.id.iv_out)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The switch has room for more clickable IDs, but only the exit icon is wired.
            case R.id.iv_out:
                finish();
                break;
        }
    }
}
