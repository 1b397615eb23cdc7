/*
 * Hosts the after-sale scan screen, where FSPAfterSaleScanPutInView holds the scanned orders.
 * Leaving by the back key or the exit image first checks that view's data list. When the list is
 * non-empty, a confirmation dialog decides whether to finish; when it is empty, the activity
 * finishes at once. The settings image opens the after-sale scan settings screen, and activity
 * results are passed on to the scan view.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.aftersalescan.FSPAfterSaleScanPutInView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

/**
 * 售后扫描
 */
public class FSPAfterSaleScanActivity extends BaseActivity {
    @BindView(R.id.kx_after_sale_scan_view)
    FSPAfterSaleScanPutInView kxAfterSaleScanView;
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color),0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fsp_after_sale_scan);
        // Binds the four fields and both click handlers; it must run after setContentView because
        // the lookup searches the inflated layout.
        ButterKnife.bind(this);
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
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the OK button finishes the activity. The cancel listener is empty, so choosing cancel
     * leaves the screen and its scanned data in place.
     */
    public void showExitDialog(){
        DialogView dialogView = ZAlertDialog.create(this)
                .setTitle("提示")
                .addMessage("存在待确认收货的售后单\n是否退出当前界面")
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        // Touches outside the dialog do not cancel it, so the user must pick one of the two
        // buttons.
        dialogView.setCanceledOnTouchOutside(false);
        dialogView.show();
    }

    // Ask for confirmation before leaving while scanned orders are still pending
    @Override
    protected boolean interceptBackPressed() {
            // Returning true consumes the back press and leaves the decision to the dialog;
            // returning false hands the press back to BaseActivity.
            if(ListUtil.isNotEmptyList(kxAfterSaleScanView.getData())){
                showExitDialog();
                return true;
            }else {
                return false;
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan view receives every result without any filtering by request code, after the
        // superclass has handled it.
        kxAfterSaleScanView.forwardActivityResult(requestCode,resultCode,data);
    }

    @OnClick({R.id.iv_out, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                // Uses the same check as interceptBackPressed, so the exit image and the back key
                // behave alike, e.g. an empty list finishes without a dialog.
                if(ListUtil.isNotEmptyList(kxAfterSaleScanView.getData())){
                    showExitDialog();
                }else {
                    finish();
                }
                break;
            case R.id.iv_setting:
                // The settings screen is started without a request code, so no result from it
                // reaches onActivityResult.
                startActivity(FSPAfterSaleScanSettingActivity.getAfterSaleScanSettingIntent(this));
                break;
        }
    }
}
