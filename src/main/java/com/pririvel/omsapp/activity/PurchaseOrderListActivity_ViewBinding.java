/*
 * Binds the three views that PurchaseOrderListActivity marks with @BindView. The constructor finds
 * each one by id in source, casts it to its field type and stores it on the target; unbind clears
 * those fields.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.PurchaseOrderListView;

public class PurchaseOrderListActivity_ViewBinding implements Unbinder {
  private PurchaseOrderListActivity target;

  public PurchaseOrderListActivity_ViewBinding(PurchaseOrderListActivity target, View source) {
    this.target = target;

    target.purchaseOrderListView = Utils.findRequiredViewAsType(source, R.id.purchase_order_list_view, "field 'purchaseOrderListView'", PurchaseOrderListView.class);
    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderListActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.purchaseOrderListView = null;
    target.ivOut = null;
    target.etSearch = null;
  }
}
