/*
 * Assigns the purchase list view from the source view to the target's field, with no click
 * handling. unbind clears that field and throws if it is called again.
 */
package com.pririvel.omsapp.view.coverlet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class PurchaseEndDainaView_ViewBinding implements Unbinder {
  private PurchaseEndDainaView target;

  public PurchaseEndDainaView_ViewBinding(PurchaseEndDainaView target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a
    // PurchaseEndDainaListView.
    target.purchaseEndList = Utils.findRequiredViewAsType(source, R.id.purchase_end_list, "field 'purchaseEndList'", PurchaseEndDainaListView.class);
  }

  @Override
  public void unbind() {
    PurchaseEndDainaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseEndList = null;
  }
}
