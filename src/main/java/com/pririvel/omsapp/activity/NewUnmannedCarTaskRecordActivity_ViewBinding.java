/*
 * ButterKnife binding for the task record screen. The constructor looks up the memo text, the
 * filter text and the list view in the source view and assigns them to the activity's fields. It
 * routes filter-text taps to onViewClicked through a debouncing listener; unbind clears those
 * fields and removes the listener.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview.NewUnmannedCarTaskRecordListView;

public class NewUnmannedCarTaskRecordActivity_ViewBinding implements Unbinder {
    private NewUnmannedCarTaskRecordActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View tvScreenView;

    public NewUnmannedCarTaskRecordActivity_ViewBinding(final NewUnmannedCarTaskRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        // One lookup serves both the field and the click handler; the description string names
        // both for the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        tvScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.taskRecordListView = Utils.findRequiredViewAsType(source, R.id.task_record_list_view, "field 'taskRecordListView'", NewUnmannedCarTaskRecordListView.class);
    }

    @Override
    public void unbind() {
        NewUnmannedCarTaskRecordActivity target = this.target;
        // A second unbind fails here instead of silently clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMemo = null;
        target.tvScreen = null;
        target.taskRecordListView = null;

        tvScreenView.setOnClickListener(null);
        tvScreenView = null;
    }
}
