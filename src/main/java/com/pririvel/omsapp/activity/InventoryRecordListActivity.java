/*
 * Shows the list of counting records, filtered by a typed code and a chosen date. The list view
 * keeps both filters itself. The key handler passes the box text to setCode, and the date picker
 * passes its formatted date to setTime. Each filter change is followed by refresh so the list
 * reloads. The date label starts at today's date, and the picker dialog is built on first use and
 * reused after that.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.util.DateUtil;
import com.pririvel.omsapp.view.fspInventory.InventoryRecordListView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.textile.common.activity.TitleBarActivity;

/**
 * description：清点记录列表
 */
public class InventoryRecordListActivity extends TitleBarActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_time_screen)
    TextView tvTimeScreen;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.list_view)
    InventoryRecordListView listView;

    /**
     * 选中时间
     */
    private String selectedTime;

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_record_list);
        setTitle("清点记录");
        ButterKnife.bind(this);
        // The label starts at today's date in datePattern, while no time is passed to the list
        // until the user picks a date.
        tvTimeScreen.setText(DateTimeUtils.formatNow(DateTimeUtils.datePattern));
        listView.refresh();

        // Focus goes to the search box so input lands there without a tap.
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // KEYCODE_UNKNOWN is accepted along with Enter. The read is posted so it runs
                // after the current key event has been handled, and returning false leaves the key
                // to the EditText's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etSearch.getText().toString();
                            listView.setCode(code);
                            listView.refresh();
                        }
                    });
                }
                return false;
            }
        });
    }

    /**
     * Created lazily on the first tap of the date row and kept for later taps.
     */
    private TimePickerDialog timePickerDialog;

    @Override
    protected void onInitView(Bundle state) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @OnClick(R.id.ll_layout)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_layout:
                // The dialog opens at the current time. Each chosen date is formatted with
                // datePattern, shown in the label and set on the list before the list reloads.
                if (timePickerDialog == null) {
                    timePickerDialog = DateUtil.createDatePickerDialog(this, new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            selectedTime = DateTimeUtils.formatMillis(millseconds, DateTimeUtils.datePattern);
                            tvTimeScreen.setText(selectedTime);
                            listView.setTime(selectedTime);
                            listView.refresh();
                        }
                    }, System.currentTimeMillis());
                }
                // isAdded stops the same dialog fragment from being shown a second time if the row
                // is tapped again while it is open.
                if (!timePickerDialog.isAdded()) {
                    timePickerDialog.show(getSupportFragmentManager(), "ALL");
                }
                break;
        }
    }
}
