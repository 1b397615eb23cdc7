/*
 * Binds UnmannedCarChangeTaskActivity's views with ButterKnife. The constructor looks up each
 * required view by id, casts it to the field's type, and gives the confirm and add-stop views
 * debounced click listeners that forward to onViewClicked. unbind clears those fields and
 * listeners and can run just once per binding.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class UnmannedCarChangeTaskActivity_ViewBinding implements Unbinder {

    private UnmannedCarChangeTaskActivity target;

    /**
     * Kept so unbind can remove the click listeners from the views.
     */
    private View tvSureView;
    private View tvAddPassingPointsView;

    public UnmannedCarChangeTaskActivity_ViewBinding(final UnmannedCarChangeTaskActivity target, View source) {
        this.target = target;

        View view;
        target.tvDeparturePoint = Utils.findRequiredViewAsType(source, R.id.tv_departure_point, "field 'tvDeparturePoint'", TextView.class);
        target.tvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'tvBatteryLife'", TextView.class);
        // Throws if the layout lacks this id, so the activity's layout must contain every bound
        // view.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        // The debouncing listener drops rapid repeat taps, so one tap on confirm is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_passing_points, "field 'tvAddPassingPoints' and method 'onViewClicked'");
        target.tvAddPassingPoints = Utils.castView(view, R.id.tv_add_passing_points, "field 'tvAddPassingPoints'", TextView.class);
        tvAddPassingPointsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        UnmannedCarChangeTaskActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDeparturePoint = null;
        target.tvBatteryLife = null;
        target.tvSure = null;
        target.recyclerViewPop = null;
        target.recyclerView = null;
        target.tvAddPassingPoints = null;

        // Removing the listeners drops the views' references to the activity.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvAddPassingPointsView.setOnClickListener(null);
        tvAddPassingPointsView = null;
    }
}
