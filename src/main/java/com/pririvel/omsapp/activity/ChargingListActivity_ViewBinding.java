/*
 * Connects ChargingListActivity to its layout. The constructor finds the title, back arrow, list
 * view, refresh layout and tip by id and stores them on the activity; only the back arrow gets a
 * click listener, which forwards to onViewClicked. unbind nulls those fields, removes that
 * listener and may be called only once.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview.ChargingListView;

public class ChargingListActivity_ViewBinding implements Unbinder {
  private ChargingListActivity target;

  /**
   * Kept only so unbind can remove the back arrow's listener.
   */
  private View ivOutView;

  public ChargingListActivity_ViewBinding(ChargingListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Fetched as a plain View so one instance serves as the field, the stored reference and the
    // click source.
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    ivOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.charginglistview = Utils.findRequiredViewAsType(source, R.id.charginglistview, "field 'charginglistview'", ChargingListView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargingListActivity target = this.target;
    // The cleared target marks this binding as unbound, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivOut = null;
    target.charginglistview = null;
    target.swiperefreshlayout = null;
    target.tvTip = null;

    // Removing the listener drops the view's hold on the activity that the anonymous listener
    // captured.
    ivOutView.setOnClickListener(null);
    ivOutView = null;
  }
}
