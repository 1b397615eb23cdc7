/*
 * Finds FSPRecordView's three bound fields in the source view and sends clicks on the date text to
 * onViewClicked. The layout must already be inflated, since each lookup requires the view to
 * exist. unbind nulls the fields and removes the listener, and it throws IllegalStateException if
 * it is called a second time, because target is already null by then.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class FSPRecordView_ViewBinding implements Unbinder {
    private FSPRecordView target;

    /**
     * Kept only so that unbind can remove the click listener added here.
     */
    private View tvFilterDateView;

    public FSPRecordView_ViewBinding(FSPRecordView target, View source) {
        this.target = target;

        View view;
        target.fspRecordListView = Utils.findRequiredViewAsType(source, R.id.fs_record_list, "field 'fspRecordListView'", FSPListRecordView.class);
        target.etStoreName = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'etStoreName'", EditText.class);
        // One lookup serves both the typed field and the click binding, so the id must exist and
        // be a TextView.
        view = Utils.findRequiredView(source, R.id.tv_filter_date, "field 'tvFilterDate' and method 'onViewClicked'");
        target.tvFilterDate = Utils.castView(view, R.id.tv_filter_date, "field 'tvFilterDate'", TextView.class);
        tvFilterDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FSPRecordView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fspRecordListView = null;
        target.etStoreName = null;
        target.tvFilterDate = null;

        tvFilterDateView.setOnClickListener(null);
        tvFilterDateView = null;
    }
}
