/*
 * Wires the nine view fields of PMPToPurchaseView to views in an inflated layout and releases them
 * again. The constructor looks up each id under source and assigns the typed view to the target's
 * field. unbind clears the same fields and the stored target, and it can run only once because a
 * second call finds target null and throws.
 */
package com.pririvel.omsapp.view.purMenuPurchase;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class PMPToPurchaseView_ViewBinding implements Unbinder {
  private PMPToPurchaseView target;

  public PMPToPurchaseView_ViewBinding(PMPToPurchaseView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field when the id is absent or the
    // view has another type. The layout must therefore contain all nine ids with these types.
    target.nameOfShop = Utils.findRequiredViewAsType(source, R.id.nameOfShop, "field 'nameOfShop'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
    target.dialing = Utils.findRequiredViewAsType(source, R.id.dialing, "field 'dialing'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.btnBatchAssign = Utils.findRequiredViewAsType(source, R.id.btn_batch_assign, "field 'btnBatchAssign'", Button.class);
    target.pmpToPurchaseListView = Utils.findRequiredViewAsType(source, R.id.pmp_to_purchase_list_view, "field 'pmpToPurchaseListView'", PMPToPurchaseListView.class);
  }

  @Override
  public void unbind() {
    PMPToPurchaseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above.
    this.target = null;

    target.nameOfShop = null;
    target.storeAddress = null;
    target.copy = null;
    target.dialing = null;
    target.etSearch = null;
    target.tvAmount = null;
    target.tvTotalPrice = null;
    target.btnBatchAssign = null;
    target.pmpToPurchaseListView = null;
  }
}
