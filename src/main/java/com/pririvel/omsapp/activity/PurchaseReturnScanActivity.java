/*
 * Screen for returning purchased goods by scanning. It inflates a layout that holds one
 * PurchaseReturnScanParentView, sets the page title and tints the status bar. The back key goes
 * through interceptBackPressed, which asks the user to confirm before leaving while that view
 * still holds list entries, so scanned data is not dropped by accident.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.salesreturn.PurchaseReturnScanParentView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class PurchaseReturnScanActivity extends TitleBarActivity {

    @BindView(R.id.purchase_return_scan_parent_view)
    PurchaseReturnScanParentView purchaseReturnScanParentView;

    @Override
    protected boolean interceptBackPressed() {
        // The null check covers a back press that comes before binding. Only a non-empty list
        // shows the dialog; in every other case the method returns false and does not handle the
        // press here.
        if (purchaseReturnScanParentView != null && !purchaseReturnScanParentView.isListEmpty()) {
            DialogView dialogView = ZAlertDialog.create(this)
                    .setTitle("提示")
                    .addMessage("退出将清空当前页面数据，是否退出")
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming closes the screen, and the scanned list is thrown away
                            // with it.
                            finish();
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
            // Taps outside the dialog cannot dismiss it, so the user must pick one of the two
            // buttons.
            dialogView.setCanceledOnTouchOutside(false);
            dialogView.show();
            // Returning true consumes the back press, so the OK button is then the only way to
            // leave.
            return true;
        }
        return false;
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_return_scan);
        // Binding has to come after setContentView, because the parent view is looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        setTitle("采购扫码退货");

    }
}
