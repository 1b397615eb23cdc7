/*
 * Shows a record screen with its own layout and title; it holds no state, so opening it needs only
 * the plain intent from getStartIntent.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class TallyingGoodsRecordActivity extends TitleBarActivity {

    /**
     * The intent carries no extras, and onParseIntent reads none.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, TallyingGoodsRecordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tallying_goods_record);
        setTitle("点货入库记录");
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
