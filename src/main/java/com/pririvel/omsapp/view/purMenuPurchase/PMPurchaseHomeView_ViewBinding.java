/*
 * Binds PMPurchaseHomeView's five view fields to views in the inflated layout and clears them on
 * unbind. The constructor looks each id up under source, and a missing id or wrong view type
 * throws an exception naming the field. unbind nulls target first, so a repeat call throws.
 */
package com.pririvel.omsapp.view.purMenuPurchase;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class PMPurchaseHomeView_ViewBinding implements Unbinder {
  private PMPurchaseHomeView target;

  public PMPurchaseHomeView_ViewBinding(PMPurchaseHomeView target, View source) {
    this.target = target;

    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The list must be a PMPurchaseStoreListView because the home view calls its filter, reload
    // and totals methods.
    target.purchaseStoreListView = Utils.findRequiredViewAsType(source, R.id.purchase_store_list_view, "field 'purchaseStoreListView'", PMPurchaseStoreListView.class);
    target.storeTotal = Utils.findRequiredViewAsType(source, R.id.store_total, "field 'storeTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    PMPurchaseHomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.etSearch = null;
    target.tvUserName = null;
    target.purchaseStoreListView = null;
    target.storeTotal = null;
  }
}
