/*
 * Connects the layout's views to ReceiveDesignateTaskActivity. The constructor looks up the tab
 * strip, pager, loading view and both buttons by id and stores them in the activity's fields. It
 * also routes clicks on the loading view and the two buttons to onViewClicked, which tells them
 * apart by id. unbind reverses this by nulling the activity's fields and detaching the listeners.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class ReceiveDesignateTaskActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; from then on null marks the binding as released.
   */
  private ReceiveDesignateTaskActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View emptyLoadingView;

  private View rejectView;

  private View acceptView;

  public ReceiveDesignateTaskActivity_ViewBinding(final ReceiveDesignateTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, if the id is missing or the view has the
    // wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
    view = Utils.findRequiredView(source, R.id.empty_loading, "field 'emptyLoading' and method 'onViewClicked'");
    target.emptyLoading = Utils.castView(view, R.id.empty_loading, "field 'emptyLoading'", DefaultLoadingView.class);
    emptyLoadingView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    rejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tvAccept' and method 'onViewClicked'");
    target.tvAccept = Utils.castView(view, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveDesignateTaskActivity target = this.target;
    // A second unbind throws rather than working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.emptyLoading = null;
    target.tvReject = null;
    target.tvAccept = null;

    emptyLoadingView.setOnClickListener(null);
    emptyLoadingView = null;
    rejectView.setOnClickListener(null);
    rejectView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
