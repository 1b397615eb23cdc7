/*
 * Binds PurchaseEndView's purchaseEndList field to the purchase_end_list view found in source, and
 * fails if that view is absent or is not a PurchaseEndListView; unbind then nulls the field once.
 */
package com.pririvel.omsapp.view.coverlet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class PurchaseEndView_ViewBinding implements Unbinder {
  private PurchaseEndView target;

  public PurchaseEndView_ViewBinding(PurchaseEndView target, View source) {
    this.target = target;

    target.purchaseEndList = Utils.findRequiredViewAsType(source, R.id.purchase_end_list, "field 'purchaseEndList'", PurchaseEndListView.class);
  }

  @Override
  public void unbind() {
    PurchaseEndView target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseEndList = null;
  }
}
