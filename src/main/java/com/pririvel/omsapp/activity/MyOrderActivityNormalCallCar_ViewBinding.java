/*
 * Connects MyOrderActivityNormalCallCar's views to its fields by id, using ButterKnife's Utils
 * helpers. Clicks on four views are forwarded through DebouncingOnClickListener to the activity's
 * single onViewClicked. unbind clears the fields and listeners once.
 */
package com.pririvel.omsapp.activity;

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

public class MyOrderActivityNormalCallCar_ViewBinding implements Unbinder {
  private MyOrderActivityNormalCallCar target;

  /**
   * These four click-bearing views are kept so that unbind can detach their listeners.
   */
  private View viewIvOut;

  private View viewHistoryOrder;

  private View viewCallCar;

  private View viewCallCarCenter;

  public MyOrderActivityNormalCallCar_ViewBinding(final MyOrderActivityNormalCallCar target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The string is the description used
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_order, "field 'tvHistoryOrder' and method 'onViewClicked'");
    // castView requires the view found under iv_history_order to be a TextView, and fails
    // otherwise.
    target.tvHistoryOrder = Utils.castView(view, R.id.iv_history_order, "field 'tvHistoryOrder'", TextView.class);
    viewHistoryOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
    target.ll_call_car = Utils.findRequiredViewAsType(source, R.id.ll_call_car, "field 'll_call_car'", LinearLayout.class);
    // tv_call_car and tv_call_car_center only receive click listeners. No field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_call_car, "method 'onViewClicked'");
    viewCallCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_car_center, "method 'onViewClicked'");
    viewCallCarCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivityNormalCallCar target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.tvHistoryOrder = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.ll_call_car = null;

    // Clearing the listeners drops the views' references to the activity through the click
    // callbacks.
    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewHistoryOrder.setOnClickListener(null);
    viewHistoryOrder = null;
    viewCallCar.setOnClickListener(null);
    viewCallCar = null;
    viewCallCarCenter.setOnClickListener(null);
    viewCallCarCenter = null;
  }
}
