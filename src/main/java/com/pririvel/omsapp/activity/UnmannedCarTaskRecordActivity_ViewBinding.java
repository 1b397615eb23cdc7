/*
 * Binds the views of UnmannedCarTaskRecordActivity's layout to its fields by resource id and sends
 * clicks on the tv_screen view to the activity's onViewClicked. The constructor does the binding,
 * and unbind undoes it by nulling the fields and removing the click listener.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.unmannedcarview.UnmannedCarTaskRecordListView;

/**
 * 无人车任务记录
 */
public class UnmannedCarTaskRecordActivity_ViewBinding implements Unbinder {
    private UnmannedCarTaskRecordActivity target;

    /**
     * Holds the tv_screen view so that unbind can remove the listener from the same view after the
     * target field has been nulled.
     */
    private View tvScreenView;

    public UnmannedCarTaskRecordActivity_ViewBinding(UnmannedCarTaskRecordActivity target, View source) {
        this.target = target;

        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_screen, "field 'tvScreen' and method 'onViewClicked'");
        target.tvScreen = Utils.castView(view, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        tvScreenView = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, and
        // forwards the rest to onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
        target.taskRecordListView = Utils.findRequiredViewAsType(source, R.id.task_record_list_view, "field 'taskRecordListView'", UnmannedCarTaskRecordListView.class);
    }

    @Override
    public void unbind() {
        UnmannedCarTaskRecordActivity target = this.target;
        // A second call to unbind throws instead of passing silently, because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMemo = null;
        target.tvScreen = null;
        target.taskRecordListView = null;

        tvScreenView.setOnClickListener(null);
        tvScreenView = null;

    }
}
