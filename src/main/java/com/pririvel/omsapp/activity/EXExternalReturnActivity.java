/*
 * Hosts the external-return scanning view and protects its scanned data on exit. Both the back key
 * and the iv_out button check the view's data. If items are present, a confirmation dialog decides
 * whether to finish. Activity results are forwarded to the view, getScanTime runs on each resume,
 * and iv_set opens the scan-time settings screen.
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
import com.pririvel.omsapp.view.externalreturn.putinview.ExExternalReturnPutInView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;

public class EXExternalReturnActivity extends BaseActivity {

    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.ex_external_return_view)
    ExExternalReturnPutInView exExternalReturnView;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    @Override
    protected void onParseIntent(Intent intent) {

    }

    /**
     * Uses the same non-empty check as the iv_out click, so the back key and the on-screen exit
     * button both warn before scanned items are dropped.
     */
    @Override
    protected boolean interceptBackPressed() {
        if (ListUtil.isNotEmptyList(exExternalReturnView.getData())) {

            showExitDialog();
            return true;

        } else {

            return false;
        }


    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Replaces the status bar colour set by the base class with the app's main colour.
        StatusBarUtil.setColor(this,
                getResources().getColor(R.color.main_color), 0);
    }

    /**
     * Only the OK listener finishes the activity. The cancel listener is empty, so choosing it
     * keeps the activity and its scanned data.
     */
    public void showExitDialog() {
        DialogView dialog = ZAlertDialog.create(EXExternalReturnActivity.this)
                .setTitle("提示").addMessage(
                        "退出当前界面会清空当前扫描的商品信息\n造成退货数据不准").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
        // An outside touch does not cancel the dialog, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);


        // Every result, whatever its request code, is handed to the scanning view after the base
        // class has seen it.
        exExternalReturnView.onAddGoodsResult(requestCode, resultCode, data);


    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_external_return);
        // Binding here gives exExternalReturnView a value before onResume calls into it.
        ButterKnife.bind(this);

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the return from EXExternalReturnTimeSetActivity opened
        // by iv_set.
        exExternalReturnView.getScanTime();
    }

    /**
     * iv_out repeats the back-key rule: it asks first when scanned data exists and finishes at
     * once otherwise. iv_set starts the time-settings screen without checking the data.
     */
    @OnClick({R.id.iv_out, R.id.iv_set})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_out:

                if (ListUtil.isNotEmptyList(exExternalReturnView.getData())) {
                    showExitDialog();
                } else {
                    finish();
                }
                break;

            case R.id.iv_set:
                startActivity(new Intent(this, EXExternalReturnTimeSetActivity.class));
                break;
        }
    }
}
