/*
 * Binds the fields of OfflineReturnListParentView to views in its layout and clears them again.
 * The constructor looks up every view by id and type and assigns it; unbind sets all the same
 * fields back to null and may be called once.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class OfflineReturnListParentView_ViewBinding implements Unbinder {
  private OfflineReturnListParentView target;

  /**
   * Each lookup fails if the id is missing or the view has another type, naming the field in the
   * message.
   */
  public OfflineReturnListParentView_ViewBinding(OfflineReturnListParentView target, View source) {
    this.target = target;

    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.purchaseReturnListView = Utils.findRequiredViewAsType(source, R.id.purchase_return_list_view, "field 'purchaseReturnListView'", OfflineReturnListView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.butPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.but_purchase_return, "field 'butPurchaseReturn'", Button.class);
    target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
    target.ctAll = Utils.findRequiredViewAsType(source, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
  }

  @Override
  public void unbind() {
    OfflineReturnListParentView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so this object no longer holds the view.
    this.target = null;

    target.nameOfShop = null;
    target.storeAddress = null;
    target.copy = null;
    target.purchaseReturnListView = null;
    target.tvIsallCheck = null;
    target.butPurchaseReturn = null;
    target.btnRejectReturn = null;
    target.ctAll = null;
    target.tvTotalAmount = null;
    target.dialing = null;
  }
}
