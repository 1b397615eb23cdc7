/*
 * Hosts the no-order scan return list inside a title bar, with a status bar in the main colour.
 * When the list is not empty, a back press asks for confirmation before the activity finishes,
 * because leaving discards the scanned data.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.salesreturn.NoOrderReturnScanParentView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * 无订单扫码退货列表页
 */

public class NoOrderReturnScanListActivity extends TitleBarActivity {

    @BindView(R.id.no_order_return_scan_parent_view)
    NoOrderReturnScanParentView noOrderReturnScanParentView;

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Applies R.color.main_color to the status bar with an alpha argument of 0, after the base
        // setup so this colour is the one that remains.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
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
        setContentView(R.layout.activity_no_order_return_scan_list);
        ButterKnife.bind(this);
        setTitle("无订单扫码退货");
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected boolean interceptBackPressed() {
        // Returning true consumes the back press and leaves closing to the dialog; returning
        // false, when the view is null or its list is empty, lets the default back handling run.
        if (null != noOrderReturnScanParentView && !noOrderReturnScanParentView.isListEmpty()) {
            DialogView zAlertDialog = ZAlertDialog.create(this).setTitle("提示")
                    .addMessage("退出将清空当前页面数据，是否退出")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // OK is the only path that finishes the activity; the cancel listener
                            // below does nothing.
                            finish();
                        }
                    }).setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
            // A touch outside does not close the dialog, so one of its buttons must be chosen.
            zAlertDialog.setCanceledOnTouchOutside(false);
            zAlertDialog.show();
            return true;
        }
        return false;
    }
}
