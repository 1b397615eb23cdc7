/*
 * Shows today's count of registered packages above a statistics view. onCreate sets the layout and
 * title, binds the two views, starts the view's data load and registers a callback. The callback
 * writes each reported total into tvStatisticsNum. The three lifecycle hooks from the base class
 * are left empty.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FSPExpressRegistrationStatisticsView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class FSPExpressRegistrationStatisticsActivity extends TitleBarActivity {

    @BindView(R.id.tv_statistics_num)
    TextView tvStatisticsNum;
    @BindView(R.id.express_registration_view)
    FSPExpressRegistrationStatisticsView expressRegistrationView;

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outBundle) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_express_registration_statistics);
        setTitle("快递登记统计");
        // Binding must come after setContentView because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);

        expressRegistrationView.loadData();

        expressRegistrationView.setStatistics(new FSPExpressRegistrationStatisticsView.Statistics() {
            @Override
            public void onTotalChanged(int total) {
                // The label is a fixed prefix followed by the number, so a total of 5 shows as
                // "今日登记包裹数：5".
                tvStatisticsNum.setText("今日登记包裹数：" + total);
            }
        });
    }
}
