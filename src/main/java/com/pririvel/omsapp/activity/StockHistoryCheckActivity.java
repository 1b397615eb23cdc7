/*
 * Hosts a StockCheckRecordView and calls its loadData once, when the screen is created, under a
 * fixed title. createIntent adds no extras and onParseIntent reads none, so the caller passes the
 * view no parameters.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.StockCheckRecordView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StockHistoryCheckActivity extends TitleBarActivity {
    @BindView(R.id.stock_check_record_view)
    StockCheckRecordView stockCheckRecordView;

    public static Intent createIntent(Context context) {
        return new Intent(context, StockHistoryCheckActivity.class);
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_history_check);
        ButterKnife.bind(this);
        // loadData has to follow ButterKnife.bind, because stockCheckRecordView stays null until
        // the binding fills it.
        stockCheckRecordView.loadData();
        setTitle("核对数据");
    }

    @Override
    protected void onInitView(Bundle state) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
