/*
 * Hosts a single StockCheckStaticsView and asks it to reload. The view reloads in onCreate and
 * again in every onResume, so coming back to this screen from another one loads again. On first
 * launch onResume follows onCreate, so both reloads run.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.StockCheckStaticsView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StockCheckStaticsActivity extends TitleBarActivity {
    @BindView(R.id.stock_check_statics_view)
    StockCheckStaticsView stockCheckStaticsView;

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_statics_check);
        // Binding after setContentView fills stockCheckStaticsView, which reload needs.
        ButterKnife.bind(this);
        setTitle("留存核对");
        stockCheckStaticsView.reload();
    }

    @Override
    protected void onInitView(Bundle state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        stockCheckStaticsView.reload();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
