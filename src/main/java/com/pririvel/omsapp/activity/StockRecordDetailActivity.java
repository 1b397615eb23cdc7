/*
 * Shows the details of one stock record, identified by a group code and a take-record id that
 * arrive as extras. createIntent writes both, onParseIntent reads them back, and onCreate hands
 * them to the detail view before it loads. The status bar is tinted with the main color.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.StockRecordDetailView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StockRecordDetailActivity extends TitleBarActivity {
    @BindView(R.id.stock_record_detail)
    StockRecordDetailView stockRecordDetail;
    private String groupCode;
    private long takeRecordId;

    public static Intent createIntent(Context context, String groupCode, long takeRecordId) {
        Intent intent = new Intent(context, StockRecordDetailActivity.class);
        intent.putExtra("groupCode", groupCode);
        // takeRecordId is stored as a long extra, so it has to be read back with getLongExtra.
        // Another getter would return its default instead.
        intent.putExtra("takeRecordId", takeRecordId);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        groupCode = intent.getStringExtra("groupCode");
        // If the caller left out takeRecordId, the default 0 is used, and that 0 reaches
        // setTakeRecordId unchanged.
        takeRecordId = intent.getLongExtra("takeRecordId", 0l);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record_detail);
        setTitle("备货详情");
        ButterKnife.bind(this);
        // Both keys must be set before loadData, because the view loads with whatever they hold
        // at that moment.
        stockRecordDetail.setGroupCode(groupCode);
        stockRecordDetail.setTakeRecordId(takeRecordId);
        stockRecordDetail.loadData();
    }

    @Override
    protected void onInitView(Bundle state) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
