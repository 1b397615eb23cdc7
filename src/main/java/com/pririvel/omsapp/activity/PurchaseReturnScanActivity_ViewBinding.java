/*
 * Connects PurchaseReturnScanActivity to its layout. The constructor finds the required parent
 * view in the source view and stores it in the activity's field, and unbind clears that field.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.salesreturn.PurchaseReturnScanParentView;

public class PurchaseReturnScanActivity_ViewBinding implements Unbinder {
  private PurchaseReturnScanActivity target;

  public PurchaseReturnScanActivity_ViewBinding(PurchaseReturnScanActivity target, View source) {
    this.target = target;

    target.purchaseReturnScanParentView = Utils.findRequiredViewAsType(source, R.id.purchase_return_scan_parent_view, "field 'purchaseReturnScanParentView'", PurchaseReturnScanParentView.class);
  }

  @Override
  public void unbind() {
    PurchaseReturnScanActivity target = this.target;
    // Target is set to null on the first call, so calling unbind a second time throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseReturnScanParentView = null;
  }
}
