/*
 * Binds a tab layout, a view pager and a bottom navigation bar into ChargingManagementActivity,
 * and routes two clickable views to one click handler. The constructor looks up every view from
 * the source layout and attaches debounced listeners. unbind() reverses this: it clears the
 * activity's fields and removes the listeners.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;

/**
 * Holds the activity and the two clickable views, so that unbind() can detach exactly what the
 * constructor attached.
 */
public class ChargingManagementActivity_ViewBinding implements Unbinder {

    private ChargingManagementActivity target;

    private View ivOutView;
    private View llBottomBatterySwapView;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing from the source
     * layout. The quoted strings only label which field or method failed in that error.
     */
    public ChargingManagementActivity_ViewBinding(final ChargingManagementActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayoutMain = Utils.findRequiredViewAsType(source, R.id.tab_layout_main, "field 'tabLayoutMain'", TabLayout.class);
        target.viewpagerMain = Utils.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpagerMain'", ViewPager.class);
        target.llBottomNav = Utils.findRequiredViewAsType(source, R.id.ll_bottom_nav, "field 'llBottomNav'", LinearLayout.class);

        // Both iv_out and ll_bottom_battery_swap call onBottomNavClicked and pass in the view that
        // was tapped. The debouncing listener filters out rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.iv_out, "method 'onBottomNavClicked'");
        ivOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomNavClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bottom_battery_swap, "method 'onBottomNavClicked'");
        llBottomBatterySwapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBottomNavClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChargingManagementActivity target = this.target;
        // target is set to null before anything else. A second call to unbind() therefore throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayoutMain = null;
        target.viewpagerMain = null;
        target.llBottomNav = null;

        // The listeners hold a reference to the activity. Removing them lets the views stop
        // referring to it once the activity is unbound.
        ivOutView.setOnClickListener(null);
        ivOutView = null;
        llBottomBatterySwapView.setOnClickListener(null);
        llBottomBatterySwapView = null;
    }
}
