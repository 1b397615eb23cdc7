/*
 * Shows the return history in a QrCodeReturnHistoricalRecordView titled 历史记录, loaded once when the
 * activity is created. Unlike the main return screen, it keeps its title bar and does not reload
 * on resume.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.QrCodeReturnHistoricalRecordView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class QrCodeReturnHistoricalRecordActivity extends TitleBarActivity {

    /**
     * Holds the history view itself, bound from the layout id tv_historical_record.
     */
    @BindView(R.id.tv_historical_record)
    QrCodeReturnHistoricalRecordView tvHistoricalRecord;

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_return_historical_record );
        ButterKnife.bind( this );
        setTitle( "历史记录" );
        tvHistoricalRecord.loadData();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
