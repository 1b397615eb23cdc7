/*
 * Binds the record-detail activity's views from its layout into the activity's fields and sends
 * taps on the change-task text to the activity's onViewClicked, and unbind undoes this. The
 * constructor must run once against the inflated layout before the fields are used. unbind may run
 * only once after that, because a second call finds target already null and throws. The
 * change-task view is also kept here, so its listener can still be removed after the activity's
 * field is cleared.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class NewTakeGoodsCarMyTaskRecordDetailesActivity_ViewBinding implements Unbinder {
    private NewTakeGoodsCarMyTaskRecordDetailesActivity target;

    private View changeTaskView;

    public NewTakeGoodsCarMyTaskRecordDetailesActivity_ViewBinding(final NewTakeGoodsCarMyTaskRecordDetailesActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the id is missing from the layout or the view is not
        // of the given type, and the quoted string names the field in that error.
        target.tvStartAndEnd = Utils.findRequiredViewAsType(source, R.id.tv_start_and_end, "field 'tvStartAndEnd'", TextView.class);
        target.tvTaskId = Utils.findRequiredViewAsType(source, R.id.tv_task_id, "field 'tvTaskId'", TextView.class);
        target.tvDepartPerson = Utils.findRequiredViewAsType(source, R.id.tv_depart_person, "field 'tvDepartPerson'", TextView.class);
        target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvPassingPoints = Utils.findRequiredViewAsType(source, R.id.tv_passing_points, "field 'tvPassingPoints'", TextView.class);
        // The change-task view is fetched once as a plain View, so the same object can be cast
        // into the field and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.tv_change_task, "field 'tvChangeTask' and method 'onViewClicked'");
        target.tvChangeTask = Utils.castView(view, R.id.tv_change_task, "field 'tvChangeTask'", TextView.class);
        changeTaskView = view;
        // The debouncing listener drops a tap that comes right after another, so a quick double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewTakeGoodsCarMyTaskRecordDetailesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind fails the check above.
        this.target = null;

        target.tvStartAndEnd = null;
        target.tvTaskId = null;
        target.tvDepartPerson = null;
        target.tvCarId = null;
        target.tvTime = null;
        target.tvLocation = null;
        target.tvPassingPoints = null;
        target.tvChangeTask = null;
        target.zRecyList = null;
        target.ivState = null;

        // The listener is removed through the saved view, because target.tvChangeTask was nulled
        // just above.
        changeTaskView.setOnClickListener(null);
        changeTaskView = null;
    }
}
