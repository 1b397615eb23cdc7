/*
 * A pager page that inflates a layout holding the return record list, binds it with ButterKnife,
 * and refreshes the list at construction and again each time the page is shown; create and destroy
 * do nothing.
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

public class OutOfStorageReturnRecordView extends LinearLayout implements Page {

    @BindView(R.id.record_list)
    OutOfStorageReturnRecordListView recordListView;

    public OutOfStorageReturnRecordView(Context context) {
        this(context, null);
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {
        // Each show refreshes, which resets the list to page 1, so returning to the page reloads
        // from the start.
        recordListView.refresh();
    }

    @Override
    public void onPageDestroy() {

    }

    public OutOfStorageReturnRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public OutOfStorageReturnRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.oos_return_record_view, this, true);
        ButterKnife.bind(this);
        recordListView.refresh();
    }
}
