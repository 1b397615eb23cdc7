/*
 * Hosts a QrCodeReturnView and reloads it whenever the screen comes to the front. Its close icon
 * finishes the activity, and its history label opens QrCodeReturnHistoricalRecordActivity. The
 * three bound fields stay null until setContentView and ButterKnife.bind have run in onCreate.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class QrCodeReturnActivity extends TitleBarActivity {
    @BindView(R.id.view_qr_code_return)
    QrCodeReturnView viewQrCodeReturn;
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.tv_historical_record)
    TextView tvHistoricalRecord;

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_return);
        // Binding has to follow setContentView, because the fields are looked up in the layout
        // that was just inflated.
        ButterKnife.bind( this );
        hideTitleBar();
        viewQrCodeReturn.loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate. The data is
        // therefore fetched again when the history screen closes, and fetched twice on first
        // launch.
        viewQrCodeReturn.loadData();
    }

    @Override
    protected void onSaveState(Bundle outState) {
    }

    @OnClick({R.id.iv_out, R.id.tv_historical_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_historical_record:
                startActivity(new Intent(this,QrCodeReturnHistoricalRecordActivity.class));
                break;
        }
    }
}
