/*
 * Hosts the store-audit home screen, which is a single FSPStoreAuditHomeView bound from the
 * layout. The activity colors the status bar with main_color and asks the view to refresh on every
 * resume, so coming back from another screen reloads it.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPStoreAuditHomeView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;

/**
 * 商户审核首页
 */
public class FSPStoreAuditHomeActivity extends BaseActivity {

    @BindView(R.id.store_audit_home_view)
    FSPStoreAuditHomeView storeAuditHomeView;

    /**
     * Takes no extras, which is why onParseIntent has nothing to read.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, FSPStoreAuditHomeActivity.class);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources()
                .getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_store_audit_home);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first start, after onCreate has bound the view, so the initial load
        // happens here.
        storeAuditHomeView.refresh();
    }
}
