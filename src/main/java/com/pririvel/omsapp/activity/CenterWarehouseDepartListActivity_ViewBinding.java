/*
 * Gives CenterWarehouseDepartListActivity its exit icon, swipe layout and order view, and routes
 * exit-icon clicks to its onViewClicked method. unbind() sets the fields to null and detaches the
 * click listener, and it can run only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview2.CenterWarehouseDepartView;

public class CenterWarehouseDepartListActivity_ViewBinding implements Unbinder {
  private CenterWarehouseDepartListActivity target;

  /**
   * Kept so that unbind() can remove the click listener it set on the exit icon.
   */
  private View ivOutView;

  public CenterWarehouseDepartListActivity_ViewBinding(final CenterWarehouseDepartListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    ivOutView = view;
    // DebouncingOnClickListener lets rapid repeated taps through only once, so finish() is not run
    // several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.centerWarehouseDepartView = Utils.findRequiredViewAsType(source, R.id.centerWarehouseDepartView, "field 'centerWarehouseDepartView'", CenterWarehouseDepartView.class);
  }

  @Override
  public void unbind() {
    CenterWarehouseDepartListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.swiperefreshlayout = null;
    target.centerWarehouseDepartView = null;

    // Removing the listener lets go of the anonymous listener's reference to the activity.
    ivOutView.setOnClickListener(null);
    ivOutView = null;
  }
}
