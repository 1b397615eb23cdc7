/*
 * Connects AppointmentCarView to its inflated layout. The constructor finds each annotated view by
 * id and assigns it to the matching field, and gives four of them click listeners that forward to
 * onViewClicked. unbind undoes both steps and may run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class AppointmentCarView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private AppointmentCarView target;

  /**
   * The four clickable views are kept in fields like this one so unbind can detach their listeners
   * after the target's fields are nulled.
   */
  private View reviseLoadingView;

  private View reviseTimeView;

  private View selectTimeView;

  private View layoutView;

  public AppointmentCarView_ViewBinding(final AppointmentCarView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has the wrong class; the quoted text names the field in that message.
    target.tvSelectLoadingOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_loading_order_number, "field 'tvSelectLoadingOrderNumber'", TextView.class);
    target.tvSelectLoading = Utils.findRequiredViewAsType(source, R.id.tv_select_loading, "field 'tvSelectLoading'", TextView.class);
    // Clickable views are found first and cast separately, so the same reference can be stored,
    // assigned and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_revise_loading, "field 'tvReviseLoading' and method 'onViewClicked'");
    target.tvReviseLoading = Utils.castView(view, R.id.tv_revise_loading, "field 'tvReviseLoading'", TextView.class);
    reviseLoadingView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click on any
    // debounced view is still being handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSelectAddress = Utils.findRequiredViewAsType(source, R.id.et_select_address, "field 'etSelectAddress'", EditText.class);
    target.tvSelectTimeOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_time_order_number, "field 'tvSelectTimeOrderNumber'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_revise_time, "field 'tvReviseTime' and method 'onViewClicked'");
    target.tvReviseTime = Utils.castView(view, R.id.tv_revise_time, "field 'tvReviseTime'", TextView.class);
    reviseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select_time, "field 'etSelectTime' and method 'onViewClicked'");
    // The view behind et_select_time must be a TextView or a subclass, or this cast throws.
    target.etSelectTime = Utils.castView(view, R.id.et_select_time, "field 'etSelectTime'", TextView.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarNumOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_num_order_number, "field 'tvCarNumOrderNumber'", TextView.class);
    target.tvCarNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_num_title, "field 'tvCarNumTitle'", TextView.class);
    target.tvCanUseCarNum = Utils.findRequiredViewAsType(source, R.id.tv_can_use_car_num, "field 'tvCanUseCarNum'", TextView.class);
    target.etCarNum = Utils.findRequiredViewAsType(source, R.id.et_car_num, "field 'etCarNum'", EditText.class);
    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
    // The root layout is clickable too; its clicks reach onViewClicked, which hides the port list.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AppointmentCarView target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectLoadingOrderNumber = null;
    target.tvSelectLoading = null;
    target.tvReviseLoading = null;
    target.etSelectAddress = null;
    target.tvSelectTimeOrderNumber = null;
    target.tvSelectTime = null;
    target.tvReviseTime = null;
    target.etSelectTime = null;
    target.tvCarNumOrderNumber = null;
    target.tvCarNumTitle = null;
    target.tvCanUseCarNum = null;
    target.etCarNum = null;
    target.recyclerViewPop = null;
    target.layout = null;

    // Removing the listeners keeps these views from holding listeners that still reference the
    // target.
    reviseLoadingView.setOnClickListener(null);
    reviseLoadingView = null;
    reviseTimeView.setOnClickListener(null);
    reviseTimeView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
