/*
 * A pager page that shows a single return-record list and reloads it when the page is built and
 * again each time it is shown. The layout is inflated into this view, and ButterKnife then fills
 * recordListView from it.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.Page;

public class FSPReturnRecordView extends LinearLayout implements Page {
    @BindView(R.id.record_list)
    FSPReturnRecordListView recordListView;


    public FSPReturnRecordView(Context context) {
        this(context, null);
    }

    public FSPReturnRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The inflate-then-bind order matters, because binding looks up R.id.record_list in the
     * inflated children. If bind ran first, recordListView would still be null when loadData is
     * called.
     */
    public FSPReturnRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fsp_return_record_view, this, true);
        ButterKnife.bind(this);
        // Records load once here and again in onPageShow, so every return to the page fetches
        // them afresh.
        recordListView.loadData();
    }

    @Override
    public void onPageHide() {

    }


    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onPageShow() {
        recordListView.loadData();
    }
}
