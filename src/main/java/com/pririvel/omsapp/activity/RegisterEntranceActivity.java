/*
 * Shows the day's parcel registration statistics. It binds the layout, starts RegisterEntranceView
 * loading its data, and registers a callback that writes the count into the header label.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.RegisterEntranceView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class RegisterEntranceActivity extends TitleBarActivity {

    @BindView(R.id.tv_statistics_num)
    TextView tvStatisticsNum;
    @BindView(R.id.register_entrance)
    RegisterEntranceView registerEntrance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_entrance);
        ButterKnife.bind(this);
        setTitle("快递登记统计");

        registerEntrance.loadData();
        registerEntrance.setStatistics(new RegisterEntranceView.Statistics() {
            @Override
            public void showTotal(int dataSize) {
                // Example: showTotal(7) sets the label to "今日登记包裹数：7". This is the only place in
                // the activity that sets the label.
                tvStatisticsNum.setText("今日登记包裹数：" + dataSize);
            }
        });
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }
}
