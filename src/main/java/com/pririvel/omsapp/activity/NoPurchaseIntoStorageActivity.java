/*
 * Hosts the no-purchase storage entry view with a main-colour status bar. All work happens in that
 * view; the activity only binds it and, on destroy, asks it to save its scan records.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.nopurchaseintostorage.NoPurchaseIntoStorageView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;

/**
 * 无进货入库
 */

public class NoPurchaseIntoStorageActivity extends BaseActivity {

    @BindView(R.id.no_purchase_into_storage_view)
    NoPurchaseIntoStorageView noPurchaseIntoStorageView;

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_purchase_into_storage);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy on every destroy, so the view's scan records are saved
        // whenever the activity goes away, not only when the user closes it.
        noPurchaseIntoStorageView.saveScanRecords();
    }
}
