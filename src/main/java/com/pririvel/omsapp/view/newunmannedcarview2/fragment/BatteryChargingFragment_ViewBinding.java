/*
 * Connects the fragment's annotated fields and click method to views in the inflated layout. The
 * constructor looks up each id, casts the view to the field's type and assigns it, then puts a
 * debouncing click listener on both action buttons that forwards to onViewClicked. unbind clears
 * those fields and listeners, and it throws if it is called a second time.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class BatteryChargingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value marks the bindings as already cleared.
   */
  private BatteryChargingFragment target;

  /**
   * Kept so that unbind can remove the click listeners from the two buttons.
   */
  private View scanChargingView;

  private View completeChargingView;

  public BatteryChargingFragment_ViewBinding(final BatteryChargingFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with a message naming the field if the id is missing or the view
    // has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.llMemoLayout = Utils.findRequiredViewAsType(source, R.id.ll_memo_layout, "field 'llMemoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_scan_charging, "field 'llScanCharging' and method 'onViewClicked'");
    target.llScanCharging = Utils.castView(view, R.id.ll_scan_charging, "field 'llScanCharging'", LinearLayout.class);
    scanChargingView = view;
    // DebouncingOnClickListener passes one click through and drops later ones until the main
    // thread resets it, so a quick double tap opens a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complete_charging, "field 'llCompleteCharging' and method 'onViewClicked'");
    target.llCompleteCharging = Utils.castView(view, R.id.ll_complete_charging, "field 'llCompleteCharging'", LinearLayout.class);
    completeChargingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BatteryChargingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.tvMemo = null;
    target.llMemoLayout = null;
    target.llScanCharging = null;
    target.llCompleteCharging = null;

    scanChargingView.setOnClickListener(null);
    scanChargingView = null;
    completeChargingView.setOnClickListener(null);
    completeChargingView = null;
  }
}
