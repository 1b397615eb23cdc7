/*
 * Connects HistoricalOrdersScreenView's annotated fields and click handler to its inflated views,
 * and later disconnects them. The constructor looks up each view by id in source, casts it to the
 * field's type and assigns it to target's package-visible field. The fourteen clickable views also
 * get a debouncing listener that forwards to onViewClicked, and are kept in this class's own
 * fields. unbind nulls target and all its bound fields, then uses the kept references to remove
 * those listeners; it may run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class HistoricalOrdersScreenView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null as its already-cleared marker.
     */
    private HistoricalOrdersScreenView target;

    /**
     * Own references to each clickable view, one per id in the view's click annotation. They are
     * needed because unbind clears target's fields before detaching the listeners.
     */
    private View viewToday;
    private View viewYesterday;
    private View viewSeven;
    private View viewMonth;
    private View viewStartTime;
    private View viewEndTime;
    private View viewCompleted;
    private View viewCancle;
    private View viewReset;
    private View viewSure;
    private View viewType2;
    private View viewType3;
    private View viewSelectSendUser;
    private View viewSelectReturnUser;

    /**
     * source is the tree searched for ids; target receives the fields and the forwarded clicks.
     */
    public HistoricalOrdersScreenView_ViewBinding(final HistoricalOrdersScreenView target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception raised when the id is missing from
        // source. castView uses its own string when the found view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        viewToday = view;
        // DebouncingOnClickListener drops a click that comes right after one it has just passed
        // on, so a quick double tap reaches onViewClicked once. Each clickable view below is wired
        // the same way: find, cast, keep, listen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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

        view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
        target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
        viewType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_type3, "field 'tvType3' and method 'onViewClicked'");
        target.tvType3 = Utils.castView(view, R.id.tv_type3, "field 'tvType3'", TextView.class);
        viewType3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_select_send_user, "field 'tvSelectSendUser' and method 'onViewClicked'");
        target.tvSelectSendUser = Utils.castView(view, R.id.tv_select_send_user, "field 'tvSelectSendUser'", TextView.class);
        viewSelectSendUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The two recycler lists are bound as fields only, with no listener.
        // findRequiredViewAsType does the lookup and cast in one step.
        target.recyclerSendUser = Utils.findRequiredViewAsType(source, R.id.recycler_send_user, "field 'recyclerSendUser'", ZRecyclerView.class);

        view = Utils.findRequiredView(source, R.id.tv_select_return_user, "field 'tvSelectReturnUser' and method 'onViewClicked'");
        target.tvSelectReturnUser = Utils.castView(view, R.id.tv_select_return_user, "field 'tvSelectReturnUser'", TextView.class);
        viewSelectReturnUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Bound last. unbind clears it with the other fields, but has no listener to remove for
        // it.
        target.recyclerReturnUser = Utils.findRequiredViewAsType(source, R.id.recycler_return_user, "field 'recyclerReturnUser'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field nulled first, so a second call meets the check
        // and throws IllegalStateException.
        HistoricalOrdersScreenView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All sixteen bound fields are cleared here. Any later use of them in the view, such as
        // through onViewClicked, would meet null.
        target.tvToday = null;
        target.tvYesterday = null;
        target.tvSeven = null;
        target.tvMonth = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCompleted = null;
        target.tvCancle = null;
        target.tvReset = null;
        target.tvSure = null;
        target.tvType2 = null;
        target.tvType3 = null;
        target.tvSelectSendUser = null;
        target.recyclerSendUser = null;
        target.tvSelectReturnUser = null;
        target.recyclerReturnUser = null;

        // Listeners are removed through the saved references, since target's fields are already
        // null at this point. Each reference is dropped once its listener is cleared.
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
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewType2.setOnClickListener(null);
        viewType2 = null;
        viewType3.setOnClickListener(null);
        viewType3 = null;
        viewSelectSendUser.setOnClickListener(null);
        viewSelectSendUser = null;
        viewSelectReturnUser.setOnClickListener(null);
        viewSelectReturnUser = null;
    }
}
