/*
 * Wires MyOrderActivity's layout views into the activity and sends clicks from seven views to its
 * single onViewClicked method. The constructor looks up each view by id under source and stores it
 * in the activity's field where one exists. It also keeps its own reference to every clickable
 * view so unbind can detach the listener later. unbind clears the activity fields and the
 * listeners, and it can run only once per binding.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.ZViewPager;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  /**
   * Each private View field holds a clickable view only so that unbind can still reach it after
   * the activity's fields are nulled.
   */
  private View viewIvOut;

  private View viewNormalCallCar;

  private View viewOpenBox;

  private View viewCloseBoxDepartCar;

  private View viewRemoteVehicle;

  private View viewHistoryOrder;

  private View viewCloseBox;

  /**
   * findRequiredView throws if an id is absent under source, so the layout must contain all ten
   * ids: eight stored in activity fields, plus iv_history_order and tv_close_box, which are used
   * only for clicks.
   */
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_out, "field 'ivOut' and method 'onViewClicked'");
    target.ivOut = Utils.castView(view, R.id.iv_out, "field 'ivOut'", ImageView.class);
    viewIvOut = view;
    // All click listeners call the same onViewClicked, which must tell the views apart by id; the
    // debouncing listener drops a click that comes right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ZViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_my_order_normal_call_car, "field 'tvMyOrderNormalCallCar' and method 'onViewClicked'");
    target.tvMyOrderNormalCallCar = Utils.castView(view, R.id.tv_my_order_normal_call_car, "field 'tvMyOrderNormalCallCar'", TextView.class);
    viewNormalCallCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llControlCar is kept as a plain View with no cast, so any view type in the layout fits; it
    // gets no listener.
    target.llControlCar = Utils.findRequiredView(source, R.id.ll_control_car, "field 'llControlCar'");
    view = Utils.findRequiredView(source, R.id.tv_open_box, "field 'tvOpenBox' and method 'onViewClicked'");
    target.tvOpenBox = Utils.castView(view, R.id.tv_open_box, "field 'tvOpenBox'", TextView.class);
    viewOpenBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_box_depart_car, "field 'tvCloseBoxDepartCar' and method 'onViewClicked'");
    target.tvCloseBoxDepartCar = Utils.castView(view, R.id.tv_close_box_depart_car, "field 'tvCloseBoxDepartCar'", TextView.class);
    viewCloseBoxDepartCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remote_vehicle, "field 'tvRemoteVehicle' and method 'onViewClicked'");
    target.tvRemoteVehicle = Utils.castView(view, R.id.tv_remote_vehicle, "field 'tvRemoteVehicle'", TextView.class);
    viewRemoteVehicle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The history icon and tv_close_box are looked up only to attach listeners; the activity has
    // no field for them, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.iv_history_order, "method 'onViewClicked'");
    viewHistoryOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_box, "method 'onViewClicked'");
    viewCloseBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvMyOrderNormalCallCar = null;
    target.llControlCar = null;
    target.tvOpenBox = null;
    target.tvCloseBoxDepartCar = null;
    target.tvRemoteVehicle = null;

    // Listeners are detached through the binding's own references, which include the two
    // click-only views the activity never held.
    viewIvOut.setOnClickListener(null);
    viewIvOut = null;
    viewNormalCallCar.setOnClickListener(null);
    viewNormalCallCar = null;
    viewOpenBox.setOnClickListener(null);
    viewOpenBox = null;
    viewCloseBoxDepartCar.setOnClickListener(null);
    viewCloseBoxDepartCar = null;
    viewRemoteVehicle.setOnClickListener(null);
    viewRemoteVehicle = null;
    viewHistoryOrder.setOnClickListener(null);
    viewHistoryOrder = null;
    viewCloseBox.setOnClickListener(null);
    viewCloseBox = null;
  }
}
