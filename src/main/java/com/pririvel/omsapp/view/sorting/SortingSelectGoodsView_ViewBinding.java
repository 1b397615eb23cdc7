/*
 * Binds the toggle text and the list of a SortingSelectGoodsView from a root view and releases
 * them again. The toggle gets a debouncing click listener that forwards to onViewClicked. Its raw
 * view is kept so unbind can detach that listener, and unbind throws if called a second time.
 */
package com.pririvel.omsapp.view.sorting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class SortingSelectGoodsView_ViewBinding implements Unbinder {
  private SortingSelectGoodsView target;

  private View viewChangeShowInfo;

  public SortingSelectGoodsView_ViewBinding(final SortingSelectGoodsView target, View source) {
    this.target = target;

    View view;
    // The lookup is kept apart from the cast so that the raw view can be stored for later listener
    // removal.
    view = Utils.findRequiredView(source, R.id.tv_change_show_info, "field 'tvChangeShowInfo' and method 'onViewClicked'");
    target.tvChangeShowInfo = Utils.castView(view, R.id.tv_change_show_info, "field 'tvChangeShowInfo'", TextView.class);
    viewChangeShowInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    SortingSelectGoodsView target = this.target;
    // The target is cleared on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChangeShowInfo = null;
    target.recyclerView = null;

    // Removing the listener drops its captured reference to target.
    viewChangeShowInfo.setOnClickListener(null);
    viewChangeShowInfo = null;
  }
}
