/*
 * Shows the putaway record list, with a header line for the number of items put away today.
 * onCreate binds the views and registers a Statistics callback that writes the count into tvNum.
 * Only then does it call loadData, so the callback is already in place when the view reports a
 * count.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.PutawayRecordView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class PutawayRecordActivity extends TitleBarActivity {
    @BindView(R.id.register_entrance)
    PutawayRecordView registerEntrance;
    @BindView(R.id.tv_boci_type)
    TextView tvNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putaway_record);
        ButterKnife.bind(this);
        setTitle("上架记录");
        registerEntrance.setStatistics(new PutawayRecordView.Statistics() {
            @Override
            public void onTotalCount(String num) {
                // The count arrives as a string and is appended to a fixed label.
                tvNum.setText("今日上架商品数："+num);
            }
        });
        registerEntrance.loadData();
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
}
