/*
 * Shows the activity_stock_scan_check layout under a fixed title and does nothing more. It takes
 * no extras, binds no fields and saves no state, so any behavior on this screen comes from the
 * layout's own views.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StockScanCheckActivity extends TitleBarActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, StockScanCheckActivity.class);
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_scan_check);
        setTitle("扫码核对");
    }

    @Override
    protected void onInitView(Bundle state) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

}
