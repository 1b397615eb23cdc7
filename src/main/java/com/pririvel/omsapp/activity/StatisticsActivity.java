/*
 * Shows a day's handover and return totals passed in by the caller, plus a detail view that loads
 * its own data. createIntent packs a TotalModel under the key "ToDay" and onParseIntent reads it
 * back. onCreate then writes four of its counts into labels and asks the detail view to load.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.TotalModel;
import com.pririvel.omsapp.view.StatisticalDetailView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StatisticsActivity extends TitleBarActivity {
    @BindView(R.id.tv_today_handover)
    TextView tvTodayHandover;
    @BindView(R.id.tv_handover)
    TextView tvHandover;
    @BindView(R.id.tv_today_sendback)
    TextView tvTodaySendback;
    @BindView(R.id.tv_stay_back)
    TextView tvStayBack;
    @BindView(R.id.statisticalDetail)
    StatisticalDetailView statisticalDetail;
    private TotalModel totalModel;

    /**
     * The model travels as an extra, and onParseIntent reads it with getParcelableExtra, so it
     * must be a Parcelable. The key "ToDay" has to match on both sides.
     */
    public static Intent createIntent(Context context, TotalModel totalModel) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("ToDay", totalModel);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // getParcelableExtra returns null when no extra is stored under "ToDay".
        totalModel = intent.getParcelableExtra("ToDay");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // Binding has to come after setContentView because the bound ids belong to that layout.
        // The label writes below depend on the fields it fills.
        ButterKnife.bind(this);
        setTitle("统计明细");
        tvTodayHandover.setText(totalModel.getTodayHandeCount());
        tvHandover.setText(totalModel.getToBeHandeCount());
        tvTodaySendback.setText(totalModel.getTodayReturnCount());
        tvStayBack.setText(totalModel.getToBeReturnCount());
        statisticalDetail.loadData();
    }

    @Override
    protected void onInitView(Bundle state) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
