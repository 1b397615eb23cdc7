/*
 * Shows warehouse registration statistics. onCreate binds the views, sets the title and starts the
 * WarehouseStatisticsView loading, and the total that view reports is written into
 * tvStatisticsNum.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.WarehouseStatisticsView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class WarehouseStatisticsActivity extends TitleBarActivity {
    @BindView(R.id.tv_statistics_num)
    TextView tvStatisticsNum;
    @BindView(R.id.register_entrance)
    WarehouseStatisticsView registerEntrance;
    /**
     * The base-class hooks are left empty; all setup happens in onCreate.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_statistics);
        ButterKnife.bind(this);
        setTitle("仓内登记统计");
        registerEntrance.loadData();
        // Each total the view reports replaces the whole text, shown after a fixed label prefix.
        registerEntrance.setStatistics(new WarehouseStatisticsView.Statistics() {
            @Override
            public void onTotal(String code) {
                tvStatisticsNum.setText("仓内登记统计："+code);
            }
        });
    }
}
