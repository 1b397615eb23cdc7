/*
 * Butter Knife binding for ReturnGoodsSelectDestinationLoadingView. The constructor looks up each
 * required child of source by id, casts it and stores it in the target's package-visible fields.
 * It also wires the store-select, copy and station-select views to the target's single
 * onViewClicked handler. unbind reverses this exactly once: it nulls every field, detaches the
 * three listeners and drops its own reference to the target.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ReturnGoodsSelectDestinationLoadingView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as already cleared.
   */
  private ReturnGoodsSelectDestinationLoadingView target;

  /**
   * Kept only so that unbind can detach the click listener set on this view. copyView and
   * stationSelectView below serve the same purpose.
   */
  private View storeSelectView;

  private View copyView;

  private View stationSelectView;

  public ReturnGoodsSelectDestinationLoadingView_ViewBinding(
      final ReturnGoodsSelectDestinationLoadingView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the layout lacks the id,
    // so a missing view surfaces at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_select_store, "field 'tvSelectStore' and method 'onViewClicked'");
    target.tvSelectStore = Utils.castView(view, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    storeSelectView = view;
    // Butter Knife's debouncing listener filters out rapid repeated taps, so a quick double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler, so the target must tell them apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. It is used for views that only need
    // a field and no listener.
    target.storeRecyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'storeRecyclerViewPop'", ZRecyclerView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Same pattern as the store selector: the view is kept in copyView so its listener can be
    // removed on unbind.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'imageRecycler'", ZRecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.stationRecyclerViewPop = Utils.findRequiredViewAsType(source, R.id.station_recycler_view_pop, "field 'stationRecyclerViewPop'", ZRecyclerView.class);
    // The third clickable view, kept in stationSelectView.
    view = Utils.findRequiredView(source, R.id.tv_select_station, "field 'tvSelectStation' and method 'onViewClicked'");
    target.tvSelectStation = Utils.castView(view, R.id.tv_select_station, "field 'tvSelectStation'", TextView.class);
    stationSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are field-only. Any id missing from the inflated layout makes
    // construction fail.
    target.tvArrivalBattery = Utils.findRequiredViewAsType(source, R.id.tv_arrival_battery, "field 'tvArrivalBattery'", TextView.class);
    target.tvReturnNeedBattery = Utils.findRequiredViewAsType(source, R.id.tv_return_need_battery, "field 'tvReturnNeedBattery'", TextView.class);
    target.tvBatteryReason = Utils.findRequiredViewAsType(source, R.id.tv_battery_reason, "field 'tvBatteryReason'", TextView.class);
    target.tvVehicleQrCode = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_qr_code, "field 'tvVehicleQrCode'", TextView.class);
    target.cbDepartConfirm = Utils.findRequiredViewAsType(source, R.id.cb_depart_confirm, "field 'cbDepartConfirm'", CheckBox.class);
    target.tvDepartTip = Utils.findRequiredViewAsType(source, R.id.tv_depart_tip, "field 'tvDepartTip'", TextView.class);
    target.llDepartTip = Utils.findRequiredViewAsType(source, R.id.ll_depart_tip, "field 'llDepartTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnGoodsSelectDestinationLoadingView target = this.target;
    // A second unbind call throws, because the target reference was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    target.tvSelectStore = null;
    target.storeRecyclerViewPop = null;
    target.tvPhone = null;
    target.tvCopy = null;
    target.imageRecycler = null;
    target.editText = null;
    target.tvNum = null;
    target.stationRecyclerViewPop = null;
    target.tvSelectStation = null;
    target.tvArrivalBattery = null;
    target.tvReturnNeedBattery = null;
    target.tvBatteryReason = null;
    target.tvVehicleQrCode = null;
    target.cbDepartConfirm = null;
    target.tvDepartTip = null;
    target.llDepartTip = null;

    // The anonymous listeners capture the target, so detaching them stops the views from keeping
    // the unbound target reachable through their click handlers.
    storeSelectView.setOnClickListener(null);
    storeSelectView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    stationSelectView.setOnClickListener(null);
    stationSelectView = null;
  }
}
