/*
 * Connects each bound field of NoOrderReturnScanParentView to its view in a source tree, and
 * clears those fields again on unbind. The constructor looks up every view by id and checks its
 * type. unbind may run only once per instance.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class NoOrderReturnScanParentView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private NoOrderReturnScanParentView target;

  public NoOrderReturnScanParentView_ViewBinding(NoOrderReturnScanParentView target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has a different type. That way a layout mismatch shows up at bind time instead of as a later
    // null access.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.noOrderReturnScanView = Utils.findRequiredViewAsType(source, R.id.no_order_return_scan_view, "field 'noOrderReturnScanView'", NoOrderReturnScanView.class);
    target.tvIsallCheck = Utils.findRequiredViewAsType(source, R.id.tv_isall_check, "field 'tvIsallCheck'", TextView.class);
    target.butPurchaseReturn = Utils.findRequiredViewAsType(source, R.id.but_purchase_return, "field 'butPurchaseReturn'", Button.class);
    target.btnRejectReturn = Utils.findRequiredViewAsType(source, R.id.btn_reject_return, "field 'btnRejectReturn'", Button.class);
    target.ctAll = Utils.findRequiredViewAsType(source, R.id.ct_all, "field 'ctAll'", CheckedTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.butQrCodeReturn = Utils.findRequiredViewAsType(source, R.id.but_qr_code_return, "field 'butQrCodeReturn'", Button.class);
  }

  @Override
  public void unbind() {
    NoOrderReturnScanParentView target = this.target;
    // A second unbind call throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any repeat call hits the check above.
    this.target = null;

    // Only the view fields are nulled; storePhone and the icon drawables stay. isListEmpty copes
    // with the child becoming null here.
    target.etSearch = null;
    target.nameOfShop = null;
    target.storeAddress = null;
    target.copy = null;
    target.noOrderReturnScanView = null;
    target.tvIsallCheck = null;
    target.butPurchaseReturn = null;
    target.btnRejectReturn = null;
    target.ctAll = null;
    target.tvTotalAmount = null;
    target.llStore = null;
    target.butQrCodeReturn = null;
  }
}
