/*
 * Connects SelectDestinationLoadingView to its inflated layout. The constructor finds the label
 * and the list in source, assigns them to the view's fields, and routes label clicks through a
 * debouncing listener to onViewClicked. unbind reverses this and may run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SelectDestinationLoadingView_ViewBinding implements Unbinder {
  private SelectDestinationLoadingView target;

  /**
   * Kept here so unbind can detach the click listener after the target's field has been cleared.
   */
  private View selectDestinationView;

  public SelectDestinationLoadingView_ViewBinding(final SelectDestinationLoadingView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_destination, "field 'tvSelectDestination' and method 'onViewClicked'");
    target.tvSelectDestination = Utils.castView(view, R.id.tv_select_destination, "field 'tvSelectDestination'", TextView.class);
    selectDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectDestinationLoadingView target = this.target;
    // Because target is nulled just below, a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDestination = null;
    target.recyclerViewPop = null;

    selectDestinationView.setOnClickListener(null);
    selectDestinationView = null;
  }
}
