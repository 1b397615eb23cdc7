/*
 * Binds the single destination view from the layout into the activity, failing if the id is
 * missing or the view is not a SelectDestinationAdminView. unbind sets that field back to null and
 * throws if it is called a second time.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview.SelectDestinationAdminView;

public class UnmannedCarAdminSelectDestinationActivity_ViewBinding implements Unbinder {
  private UnmannedCarAdminSelectDestinationActivity target;

  public UnmannedCarAdminSelectDestinationActivity_ViewBinding(
      UnmannedCarAdminSelectDestinationActivity target, View source) {
    this.target = target;

    target.selectAddressView = Utils.findRequiredViewAsType(source, R.id.select_address_view, "field 'selectAddressView'", SelectDestinationAdminView.class);
  }

  @Override
  public void unbind() {
    UnmannedCarAdminSelectDestinationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.selectAddressView = null;
  }
}
