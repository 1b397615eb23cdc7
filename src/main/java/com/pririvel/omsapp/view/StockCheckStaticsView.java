/*
 * Pull-to-refresh panel that loads stock-check totals through StockCheckMiners.getCheckTotal and
 * shows the stock count and the checked count. createContentView caches the two TextViews that
 * onBindData later fills, so binding relies on the content view having been created first. Tapping
 * the rl_has_check_data area opens StockHistoryCheckActivity, and tapping tv_sure opens
 * StockScanCheckActivity; both taps go through the single onClick below.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StockHistoryCheckActivity;
import com.pririvel.omsapp.activity.StockScanCheckActivity;
import com.pririvel.omsapp.model.StockCheckStaticsModel;
import com.pririvel.omsapp.service.StockCheckMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.util.ViewUtil;

public class StockCheckStaticsView extends PTRDataView<StockCheckStaticsModel> implements View.OnClickListener {
    TextView todayStatisticsText;
    TextView hasCheckText;

    public StockCheckStaticsView(Context context) {
        this(context, null);
    }

    public StockCheckStaticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver observer) {
        return ZData.createMiner(StockCheckMiners.class).getCheckTotal(observer);
    }

    @Override
    protected View createContentView(Context context) {
        View view = View.inflate(context, R.layout.view_stock_statics_check, null);
        todayStatisticsText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_today_data_statistics);
        hasCheckText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_has_check_data);
        // Both clickable views share this listener, and onClick tells them apart by view id.
        ViewUtil.findChildViewById(view, R.id.rl_has_check_data).setOnClickListener(this);
        ViewUtil.findChildViewById(view, R.id.tv_sure).setOnClickListener(this);
        return view;
    }

    @Override
    protected void onBindData(View contentView, StockCheckStaticsModel data) {
        // A null result leaves the counts already on screen untouched.
        if (data != null) {
            // Concatenating with a string makes the number text, so setText doesn't read it as a
            // resource id.
            todayStatisticsText.setText("" + data.getStock());
            hasCheckText.setText("" + data.getCheck());
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.rl_has_check_data:
                getContext().startActivity(StockHistoryCheckActivity.createIntent(getContext()));
                break;
            case R.id.tv_sure:
                getContext().startActivity(StockScanCheckActivity.createIntent(getContext()));
                break;
        }
    }
}
