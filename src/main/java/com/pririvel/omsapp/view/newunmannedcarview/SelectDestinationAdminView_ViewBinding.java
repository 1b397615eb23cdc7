/*
 * Assigns the four bound view fields of SelectDestinationAdminView and routes clicks on the
 * change-departure and confirm views to onViewClicked through debouncing listeners, which ignore
 * clicks arriving too close together. Each lookup fails fast with an error naming the field or
 * method when its id is missing or has the wrong type. unbind clears the fields and detaches both
 * listeners, and may run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class SelectDestinationAdminView_ViewBinding implements Unbinder {
  private SelectDestinationAdminView target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View updateDeparturePointView;

  private View sureView;

  public SelectDestinationAdminView_ViewBinding(final SelectDestinationAdminView target,
      View source) {
    this.target = target;

    // Reused for both click targets, one after the other.
    View view;
    target.tvDeparturePoint = Utils.findRequiredViewAsType(source, R.id.tv_departure_point, "field 'tvDeparturePoint'", TextView.class);
    target.tvBatteryLife = Utils.findRequiredViewAsType(source, R.id.tv_battery_life, "field 'tvBatteryLife'", TextView.class);
    target.etSelectAddress = Utils.findRequiredViewAsType(source, R.id.et_select_address, "field 'etSelectAddress'", EditText.class);
    target.selectEndList = Utils.findRequiredViewAsType(source, R.id.select_departure_point_list, "field 'selectEndList'", NewSelectDeparturePointList.class);
    view = Utils.findRequiredView(source, R.id.tv_update_departure_point, "method 'onViewClicked'");
    updateDeparturePointView = view;
    // Both clicked views go to the same method, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDestinationAdminView target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeparturePoint = null;
    target.tvBatteryLife = null;
    target.etSelectAddress = null;
    target.selectEndList = null;

    // Removing the listeners drops their references to the target, which would otherwise still get
    // clicks after unbind.
    updateDeparturePointView.setOnClickListener(null);
    updateDeparturePointView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
