/*
 * Connects the view fields of ReturnTasksDetailsActivity to views in its layout and later releases
 * them. The constructor fills all eight fields in one pass, and unbind sets them back to null so
 * the activity no longer holds its views. The stored activity reference doubles as the marker of
 * whether the binding is still active.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ReturnTasksDetailsActivity_ViewBinding implements Unbinder {
    private ReturnTasksDetailsActivity activity;

    public ReturnTasksDetailsActivity_ViewBinding(ReturnTasksDetailsActivity activity, View source) {
        this.activity = activity;
        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has a different type, so a layout change that drops or retypes one of these views
        // fails at bind time.
        activity.tvStartAndEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_and_end, "field 'tvStartAndEnd'", TextView.class);
        activity.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
        activity.tvDepartPerson = Utils.findRequiredViewAsType(source, R.id.tv_depart_person, "field 'tvDepartPerson'", TextView.class);
        activity.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        activity.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        activity.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
        activity.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReturnTasksDetailsActivity activity = this.activity;
        // A second unbind call finds activity already null and throws.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first marks the binding as released before the fields are nulled.
        this.activity = null;
        activity.tvStartAndEnd = null;
        activity.tvTaskId = null;
        activity.tvDepartPerson = null;
        activity.tvCarId = null;
        activity.tvTime = null;
        activity.tvLocation = null;
        activity.zRecyList = null;
        activity.ivState = null;
    }
}
