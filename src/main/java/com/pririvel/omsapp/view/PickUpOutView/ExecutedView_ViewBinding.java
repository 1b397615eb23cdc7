/*
 * Assigns ExecutedView's three annotated fields from the views under source, matched by id, and
 * clears them again on unbind.
 */
package com.pririvel.omsapp.view.PickUpOutView;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.PickUpOuterView;

public class ExecutedView_ViewBinding implements Unbinder {
  private ExecutedView target;

  public ExecutedView_ViewBinding(ExecutedView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so the
    // inflated layout must hold all three.
    target.butPickup = Utils.findRequiredViewAsType(source, R.id.but_pickup, "field 'butPickup'", Button.class);
    target.butProduct = Utils.findRequiredViewAsType(source, R.id.but_product, "field 'butProduct'", Button.class);
    target.pickUpView = Utils.findRequiredViewAsType(source, R.id.pick_up_view, "field 'pickUpView'", PickUpOuterView.class);
  }

  @Override
  public void unbind() {
    ExecutedView target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butPickup = null;
    target.butProduct = null;
    target.pickUpView = null;
  }
}
