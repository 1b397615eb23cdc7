/*
 * Connects a TallyingGoodsRecordView to its layout. The constructor looks up six required child
 * views by id, stores them in the target's fields, and sends clicks on the start-time, end-time
 * and empty-loading views to the target's onViewClicked. The three clickable views are also kept
 * here so that unbind can detach their listeners. unbind may run only once; after it, the target's
 * bound fields are null.
 */
package com.pririvel.omsapp.view.tallyinggoods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class TallyingGoodsRecordView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats null as "already released".
     */
    private TallyingGoodsRecordView target;

    /**
     * These three views are held only so unbind can remove the click listeners attached to them.
     */
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View emptyLoadingView;

    public TallyingGoodsRecordView_ViewBinding(final TallyingGoodsRecordView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        // A DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handling are found and cast in one step. A missing id or a wrong
        // view type throws during construction.
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
        view = Utils.findRequiredView(source, R.id.empty_loading, "field 'emptyLoading' and method 'onViewClicked'");
        target.emptyLoading = Utils.castView(view, R.id.empty_loading, "field 'emptyLoading'", DefaultLoadingView.class);
        emptyLoadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TallyingGoodsRecordView target = this.target;
        // A second unbind throws instead of touching the fields of a view that was already
        // released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvAllNum = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.emptyLoading = null;

        // Listeners are cleared before the references are dropped, so the views no longer reach
        // the target through their anonymous listeners.
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        emptyLoadingView.setOnClickListener(null);
        emptyLoadingView = null;
    }
}
