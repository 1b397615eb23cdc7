/*
 * Hosts the purchase record list as a page with two filters, a supplier name search box and a
 * pickup date, and passes each filter change to FSPListRecordView before asking it to reload. On
 * construction, the date filter starts at today, formatted with DateTimeUtils.datePattern and
 * shown in tvFilterDate, and the list refreshes once. It refreshes again each time the page is
 * shown. The date picker is created on the first tap and reused afterwards, and it requires the
 * context to be an AppCompatActivity because it uses that activity's fragment manager.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.util.DateUtil;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.StringUtil;

/**
 * 快销采购记录
 */
public class FSPRecordView extends LinearLayout implements Page {
    @BindView(R.id.fs_record_list)
    FSPListRecordView fspRecordListView;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.tv_filter_date)
    TextView tvFilterDate;

    /**
     * Built on first use and kept for later taps; its starting date is the time of that first tap.
     */
    private TimePickerDialog datePickerDialog;

    public FSPRecordView(Context context) {
        this(context, null);
    }

    public FSPRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FSPRecordView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.fsp_record_view, this, true);
        // Binding must run before the fields below are touched, because they are null until it
        // does.
        ButterKnife.bind(this);

        String formatNow = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        tvFilterDate.setText(formatNow);
        fspRecordListView.setPickUpTime(formatNow);
        fspRecordListView.refresh();

        etStoreName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Blank text empties the box, the trimmed value
                // becomes the supplier filter, and returning true consumes the action; any other
                // action returns false so that default handling applies.
                String strName = StringUtil.trimOrNull(v.getText().toString());

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isBlank(strName)) {
                        etStoreName.setText("");
                    }
                    fspRecordListView.setSupplierName(strName);
                    fspRecordListView.reload();

                    KeyboardUtil.hideKeyboard(etStoreName);

                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 开启选择时间选项
     */

    private void showDatePicker() {
        if (datePickerDialog == null) {
            datePickerDialog = DateUtil.createDatePickerDialog((AppCompatActivity) getContext(), new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog dialog, long millseconds) {
                    String dateStr = DateTimeUtils.formatMillis(millseconds, DateTimeUtils.datePattern);
                    tvFilterDate.setText(dateStr);
                    fspRecordListView.setPickUpTime(dateStr);
                    fspRecordListView.reload();
                }
            }, System.currentTimeMillis());
        }

        // The isAdded check keeps an already shown dialog fragment from being shown a second time,
        // for example on a quick second tap.
        if (!datePickerDialog.isAdded()) {
            datePickerDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "ALL");
        }
    }


    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageDestroy() {

    }

    /**
     * Each return to this page reloads the config and the records with the current filters.
     */
    @Override
    public void onPageShow() {
        fspRecordListView.refresh();
    }

    @OnClick(R.id.tv_filter_date)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_filter_date://选择时间
                showDatePicker();
                break;
        }
    }
}
