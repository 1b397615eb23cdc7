/*
 * Binds the header text views, the status icon and the detail list of
 * DistributionTasksDetailsActivity from its layout. The constructor fills the activity's fields,
 * and unbind() sets them back to null.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

/**
 * Binds fields only. No click handlers are attached, so unbind() only clears references.
 */
public class DistributionTasksDetailsActivity_ViewBinding implements Unbinder {

    private DistributionTasksDetailsActivity target;

    /**
     * Each lookup throws if the id is missing or the view is not of the stated class. The quoted
     * text names the failing field in that error.
     */
    public DistributionTasksDetailsActivity_ViewBinding(DistributionTasksDetailsActivity target,
                                                        View source) {
        this.target = target;

        target.tvStartAndEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_and_end, "field 'tvStartAndEnd'", TextView.class);
        target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
        target.tvDepartPerson = Utils.findRequiredViewAsType(source, R.id.tv_depart_person, "field 'tvDepartPerson'", TextView.class);
        target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvPassingPoints = Utils.findRequiredViewAsType(source, R.id.tv_passing_points, "field 'tvPassingPoints'", TextView.class);
        target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    }

    @Override
    public void unbind() {
        DistributionTasksDetailsActivity target = this.target;
        // Clearing target first makes a second unbind() call fail fast instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, a data callback that arrives after unbinding would find these
        // fields null.
        target.tvStartAndEnd = null;
        target.tvTaskId = null;
        target.tvDepartPerson = null;
        target.tvCarId = null;
        target.tvTime = null;
        target.tvLocation = null;
        target.tvPassingPoints = null;
        target.zRecyList = null;
        target.ivState = null;
    }
}
