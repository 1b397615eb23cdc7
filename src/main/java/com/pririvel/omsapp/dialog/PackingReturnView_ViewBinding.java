/*
 * Binds seventeen views of an inflated layout to fields of a PackingReturnView and sends clicks on
 * fifteen of them to one handler on that target. The constructor looks up each view by resource
 * id, casts it to the field's type and stores it in the target. For each clickable view it also
 * keeps a private reference and installs a debouncing listener that calls target.onViewClicked
 * with the clicked view. unbind undoes all of this: it clears the target's fields, removes every
 * listener and drops the kept references, and it can run only once per binding.
 */
package com.pririvel.omsapp.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class PackingReturnView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here means the bindings were already cleared, and that is what the
     * second unbind call checks.
     */
    private PackingReturnView target;

    /**
     * Each view* field keeps a clickable view so unbind can still remove its listener after the
     * target's matching field has been set to null.
     */
    private View viewToday;
    private View viewYesterday;
    private View viewSeven;
    private View viewMonth;
    private View viewStartTime;
    private View viewEndTime;
    private View viewCompleted;
    private View viewCancle;
    private View viewSelectDestination;
    private View viewIng;
    private View viewReset;
    private View viewSure;
    private View viewSelfDelivery;
    private View viewAccountReturnGoods;
    private View viewSelectReturnGoods;

    /**
     * Utils.findRequiredView throws when an id is missing from source, and the quoted description,
     * naming the field and method, goes into the error. A layout without one of these ids
     * therefore fails here, at construction, not on first click.
     */
    public PackingReturnView_ViewBinding(final PackingReturnView target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; every listener captures the final target, not
        // this variable, so reassigning it does not change which object handles the click.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        viewToday = view;
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so a
        // double tap on a button triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fifteen listeners call this same method and pass the clicked view, so the
                // handler can only tell the buttons apart through v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
        target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
        viewYesterday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seven, "field 'tvSeven' and method 'onViewClicked'");
        target.tvSeven = Utils.castView(view, R.id.tv_seven, "field 'tvSeven'", TextView.class);
        viewSeven = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onViewClicked'");
        target.tvCompleted = Utils.castView(view, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
        viewCompleted = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        viewCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'onViewClicked'");
        target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
        viewSelectDestination = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ing, "field 'tvIng' and method 'onViewClicked'");
        target.tvIng = Utils.castView(view, R.id.tv_ing, "field 'tvIng'", TextView.class);
        viewIng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound in one step with findRequiredViewAsType and given no listener, so it needs no
        // view* field and unbind only clears the target's reference.
        target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        viewReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_self_delivery, "field 'tvSelfDelivery' and method 'onViewClicked'");
        target.tvSelfDelivery = Utils.castView(view, R.id.tv_self_delivery, "field 'tvSelfDelivery'", TextView.class);
        viewSelfDelivery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_return_goods, "field 'tvAccountReturnGoods' and method 'onViewClicked'");
        target.tvAccountReturnGoods = Utils.castView(view, R.id.tv_account_return_goods, "field 'tvAccountReturnGoods'", TextView.class);
        viewAccountReturnGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like recyclerViewPop, this list view is bound without a click listener.
        target.recyclerViewReturnGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_return_goods, "field 'recyclerViewReturnGoods'", ZRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_return_goods, "field 'tvSelectReturnGoods' and method 'onViewClicked'");
        target.tvSelectReturnGoods = Utils.castView(view, R.id.tv_select_return_goods, "field 'tvSelectReturnGoods'", TextView.class);
        viewSelectReturnGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reads and then nulls this.target before doing anything else, so a second call throws
     * IllegalStateException instead of calling setOnClickListener on view* fields that are already
     * null.
     */
    @Override
    public void unbind() {
        PackingReturnView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set on the target, including the two recycler views,
        // so the target no longer holds the layout's views.
        target.tvToday = null;
        target.tvYesterday = null;
        target.tvSeven = null;
        target.tvMonth = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCompleted = null;
        target.tvCancle = null;
        target.tvSelectDestination = null;
        target.tvIng = null;
        target.recyclerViewPop = null;
        target.tvReset = null;
        target.tvSure = null;
        target.tvSelfDelivery = null;
        target.tvAccountReturnGoods = null;
        target.recyclerViewReturnGoods = null;
        target.tvSelectReturnGoods = null;

        // Each listener captures the target, so each view keeps the target reachable until its
        // listener is removed here.
        viewToday.setOnClickListener(null);
        viewToday = null;
        viewYesterday.setOnClickListener(null);
        viewYesterday = null;
        viewSeven.setOnClickListener(null);
        viewSeven = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewCompleted.setOnClickListener(null);
        viewCompleted = null;
        viewCancle.setOnClickListener(null);
        viewCancle = null;
        viewSelectDestination.setOnClickListener(null);
        viewSelectDestination = null;
        viewIng.setOnClickListener(null);
        viewIng = null;
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewSelfDelivery.setOnClickListener(null);
        viewSelfDelivery = null;
        viewAccountReturnGoods.setOnClickListener(null);
        viewAccountReturnGoods = null;
        viewSelectReturnGoods.setOnClickListener(null);
        viewSelectReturnGoods = null;
    }
}
