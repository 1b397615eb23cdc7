/*
 * Wires a CarChargingFragment to its inflated layout with ButterKnife. The constructor looks up
 * each view by id under source, stores it in the fragment's fields, and gives three linear layouts
 * click listeners that all call the fragment's onViewClicked. unbind reverses this: it nulls the
 * fragment's fields and detaches the listeners. It may run only once per binding.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class CarChargingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a repeated call.
   */
  private CarChargingFragment target;

  /**
   * Kept apart from target.llViewAllFilter because unbind nulls the fragment field first but still
   * needs this view to remove its listener.
   */
  private View llViewAllFilterView;

  private View llScanChargingView;

  private View llConfirmStartupView;

  /**
   * Every lookup runs here, so source must already contain all nine ids; findRequiredView fails on
   * a missing id and puts the quoted field description in the error.
   */
  public CarChargingFragment_ViewBinding(final CarChargingFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.llMemoLayout = Utils.findRequiredViewAsType(source, R.id.ll_memo_layout, "field 'llMemoLayout'", LinearLayout.class);
    // Fetched as a plain View so the one reference can be cast into the field, remembered for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_view_all_filter, "field 'llViewAllFilter' and method 'onViewClicked'");
    target.llViewAllFilter = Utils.castView(view, R.id.ll_view_all_filter, "field 'llViewAllFilter'", LinearLayout.class);
    llViewAllFilterView = view;
    // The debouncing listener ignores clicks until it re-enables itself on the main thread, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable layouts share this handler, so onViewClicked has to tell them apart
        // by the view it receives.
        target.onViewClicked(clickedView);
      }
    });
    target.tvViewAllFilter = Utils.findRequiredViewAsType(source, R.id.tv_view_all_filter, "field 'tvViewAllFilter'", TextView.class);
    target.ivViewAllFilter = Utils.findRequiredViewAsType(source, R.id.iv_view_all_filter, "field 'ivViewAllFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan_charging, "field 'llScanCharging' and method 'onViewClicked'");
    target.llScanCharging = Utils.castView(view, R.id.ll_scan_charging, "field 'llScanCharging'", LinearLayout.class);
    llScanChargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_confirm_startup, "field 'llConfirmStartup' and method 'onViewClicked'");
    target.llConfirmStartup = Utils.castView(view, R.id.ll_confirm_startup, "field 'llConfirmStartup'", LinearLayout.class);
    llConfirmStartupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CarChargingFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.tvMemo = null;
    target.llMemoLayout = null;
    target.llViewAllFilter = null;
    target.tvViewAllFilter = null;
    target.ivViewAllFilter = null;
    target.llScanCharging = null;
    target.llConfirmStartup = null;

    // Removing each listener drops the anonymous listener, which holds target, from the view.
    llViewAllFilterView.setOnClickListener(null);
    llViewAllFilterView = null;
    llScanChargingView.setOnClickListener(null);
    llScanChargingView = null;
    llConfirmStartupView.setOnClickListener(null);
    llConfirmStartupView = null;
  }
}
