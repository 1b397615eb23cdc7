/*
 * Connects an AppointmentCarView to the views inside a given source view, and detaches them again
 * later. The constructor finds each bound id, casts the view to the field's type and assigns it to
 * the target. For the four clickable views it also installs a listener that forwards clicks to the
 * target's onViewClicked. Those four views are kept so that unbind can remove their listeners
 * after clearing every field. unbind may run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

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
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private AppointmentCarView target;

  /**
   * Kept only so unbind can remove the click listener from this view; the three fields below serve
   * the same purpose.
   */
  private View viewReviseLoading;

  private View viewReviseTime;

  private View viewSelectTime;

  private View viewLayout;

  public AppointmentCarView_ViewBinding(final AppointmentCarView target, View source) {
    this.target = target;

    // Reused for each of the four views that need both a field and a click listener.
    View view;
    // The description strings appear in the exception thrown when an id is missing or its view has
    // a different type.
    target.tvSelectLoadingOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_loading_order_number, "field 'tvSelectLoadingOrderNumber'", TextView.class);
    target.tvSelectLoading = Utils.findRequiredViewAsType(source, R.id.tv_select_loading, "field 'tvSelectLoading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_revise_loading, "field 'tvReviseLoading' and method 'onViewClicked'");
    target.tvReviseLoading = Utils.castView(view, R.id.tv_revise_loading, "field 'tvReviseLoading'", TextView.class);
    viewReviseLoading = view;
    // Debouncing drops a repeated click that arrives before the previous one has been handled,
    // then forwards the click to onViewClicked, where the view's id picks the action.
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
    viewReviseTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select_time, "field 'etSelectTime' and method 'onViewClicked'");
    target.etSelectTime = Utils.castView(view, R.id.et_select_time, "field 'etSelectTime'", TextView.class);
    viewSelectTime = view;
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
    // A click on the outer layout is what hides the site list in onViewClicked.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onViewClicked'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", LinearLayout.class);
    viewLayout = view;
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
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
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

    // Removing the listeners stops clicks from reaching a target whose fields are now null.
    viewReviseLoading.setOnClickListener(null);
    viewReviseLoading = null;
    viewReviseTime.setOnClickListener(null);
    viewReviseTime = null;
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
