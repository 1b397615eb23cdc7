/*
 * Wires an UnmannedCarTaskRecordScreenView to its layout. It looks up twelve views by id, stores
 * them in the target's fields, and routes clicks on eleven of them to the single
 * target.onViewClicked, which must tell them apart by view id. unbind undoes all of it: it clears
 * the target's fields, detaches every click listener and drops its own references. A second call
 * to unbind throws.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class UnmannedCarTaskRecordScreenView_ViewBinding implements Unbinder {
  private UnmannedCarTaskRecordScreenView target;

  /**
   * The eleven private view fields keep the clickable views so unbind can remove their listeners
   * after the target's own fields have been cleared.
   */
  private View viewTvToday;

  private View viewTvYesterday;

  private View viewTvSeven;

  private View viewTvMonth;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewTvCompleted;

  private View viewTvCancle;

  private View viewTvSelectDestination;

  private View viewTvReset;

  private View viewTvSure;

  /**
   * findRequiredView throws when an id is missing from source, so a layout without any of these
   * views fails here rather than later.
   */
  public UnmannedCarTaskRecordScreenView_ViewBinding(UnmannedCarTaskRecordScreenView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    viewTvToday = view;
    // Each listener captures the constructor's target parameter rather than the field, so it keeps
    // the target reachable until unbind detaches it. DebouncingOnClickListener drops quick repeat
    // clicks, and its gate is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    viewTvYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven, "field 'tvSeven' and method 'onViewClicked'");
    target.tvSeven = Utils.castView(view, R.id.tv_seven, "field 'tvSeven'", TextView.class);
    viewTvSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completed, "field 'tvCompleted' and method 'onViewClicked'");
    target.tvCompleted = Utils.castView(view, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    viewTvCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'onViewClicked'");
    target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
    viewTvSelectDestination = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler view only gets a field; it has no listener, so no private reference is kept for
    // it.
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnmannedCarTaskRecordScreenView target = this.target;
    // Nulling this.target first means any later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToday = null;
    target.tvYesterday = null;
    target.tvSeven = null;
    target.tvMonth = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvCompleted = null;
    target.tvCancle = null;
    target.tvSelectDestination = null;
    target.recyclerViewPop = null;
    target.tvReset = null;
    target.tvSure = null;

    // Removing each listener releases the target reference the listener captured. Setting only the
    // target's fields to null would not release it.
    viewTvToday.setOnClickListener(null);
    viewTvToday = null;
    viewTvYesterday.setOnClickListener(null);
    viewTvYesterday = null;
    viewTvSeven.setOnClickListener(null);
    viewTvSeven = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvCompleted.setOnClickListener(null);
    viewTvCompleted = null;
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvSelectDestination.setOnClickListener(null);
    viewTvSelectDestination = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
