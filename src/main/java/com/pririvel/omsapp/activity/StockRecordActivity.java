/*
 * Lists stock records filtered by a date and an optional store name, with a back icon and a date
 * chooser. Both filters are pushed into the StockRecordView. onCreate seeds it with today's date
 * and calls loadData, while the date picker callback and the keyboard search action each set a new
 * filter and call reload. The picker dialog is built on the first tap and reused afterwards.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.util.DateUtil;
import com.pririvel.omsapp.view.stocklist.StockRecordView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class StockRecordActivity extends BaseActivity {
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.tv_filter_date)
    TextView tvFilterDate;
    @BindView(R.id.stock_record_view)
    StockRecordView stockRecordView;
    /**
     * Created lazily in showDatePicker and kept afterwards, so later taps reuse the same instance.
     */
    private TimePickerDialog datePicker;

    public static Intent createIntent(Context context) {
        return new Intent(context, StockRecordActivity.class);
    }

    /**
     * Both ids route here, and the switch on the clicked view's id chooses between closing the
     * screen and opening the date picker.
     */
    @OnClick({R.id.iv_out, R.id.tv_filter_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_out:
                finish();
                break;
            case R.id.tv_filter_date:
                showDatePicker();
                break;
        }
    }

    private void showDatePicker() {
        if (datePicker == null) {
            // The picker's starting time is the moment of its first opening. The callback formats
            // the chosen millis with the same datePattern that onCreate uses, so the label and the
            // view's date filter always share one format.
            datePicker = DateUtil.createDatePickerDialog(this
                    , new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerDialog, long millis) {
                            String date = DateTimeUtils.formatMillis(millis, DateTimeUtils.datePattern);
                            tvFilterDate.setText(date);
                            stockRecordView.setDate(date);
                            stockRecordView.reload();
                        }
                    }, System.currentTimeMillis());
        }

        // show is skipped while the dialog fragment is still attached, so a tap while it is open
        // does not add it a second time.
        if (!datePicker.isAdded()) {
            datePicker.show(getSupportFragmentManager(), "ALL");
        }
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Tints the status bar with the main color after the base setup has run.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_record);
        setTitle("备货记录");
        ButterKnife.bind(this);
        // Today's date is set before loadData, so the first load is already filtered by the date
        // the label shows.
        String date = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        tvFilterDate.setText(date);
        stockRecordView.setDate(date);
        stockRecordView.loadData();

        // The listener is called for every editor action, but only IME_ACTION_SEARCH is handled.
        // Returning false for any other action leaves it to the default handling.
        etStoreName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String storeName = StringUtil.trimOrNull(v.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank entry empties the field so stray spaces disappear from the box. The
                    // trimmed value is still what the view receives as the store filter.
                    if (StringUtil.isBlank(storeName)) {
                        etStoreName.setText("");
                    }
                    // A new store filter is followed by reload, as on the date path. The keyboard
                    // is hidden once the search has been issued.
                    stockRecordView.setStoreName(storeName);
                    stockRecordView.reload();
                    KeyboardUtil.hideKeyboard(etStoreName);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onInitView(Bundle state) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

}
