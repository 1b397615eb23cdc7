/*
 * A screen that shows the list of tasks in progress and links to the packing-return record screen.
 * onCreate inflates the layout, binds the views, sets the title and tells the list view to load
 * its data. Tapping the "more record" label opens PackingReturnRecordActivity.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.unmannedcarview.TaskingList;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class TaskingListActivity extends TitleBarActivity {


    @BindView(R.id.take_goods_car_list)
    TaskingList takeGoodsCarList;
    @BindView(R.id.tv_more_record)
    TextView tvMoreRecord;

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasking_list);
        ButterKnife.bind(this);
        setTitle("任务中列表");
        // This must come after ButterKnife.bind, because takeGoodsCarList is null until binding
        // runs.
        takeGoodsCarList.loadData();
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

    /**
     * Only tv_more_record is bound to this handler, so the switch always takes its first case for
     * bound clicks.
     */
    @OnClick(R.id.tv_more_record)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_record:
                startActivity(new Intent(TaskingListActivity.this, PackingReturnRecordActivity.class));
                break;
            default:
                break;
        }
    }
}
