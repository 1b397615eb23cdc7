/*
 * Binds the child views of an FsPurchaseHomeView. The constructor looks up each required view in
 * the source view by resource id, casts it to the expected type and stores it in the matching
 * field of the target. unbind() later sets those fields back to null.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class FsPurchaseHomeView_ViewBinding implements Unbinder {

  private FsPurchaseHomeView target;

  public FsPurchaseHomeView_ViewBinding(FsPurchaseHomeView target, View source) {
    this.target = target;

    target.ivOut = Utils.findRequiredViewAsType(source, R.id.iv_out, "field 'ivOut'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.fsPurchaseStoreListView = Utils.findRequiredViewAsType(source, R.id.fs_purchase_store_list_view, "field 'fsPurchaseStoreListView'", FsPurchaseStoreListView.class);
    target.storeTotal = Utils.findRequiredViewAsType(source, R.id.store_total, "field 'storeTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    FsPurchaseHomeView target = this.target;
    // The first unbind() call nulls the stored target, so a second call reaches this check and
    // throws; each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOut = null;
    target.etSearch = null;
    target.tvUserName = null;
    target.fsPurchaseStoreListView = null;
    target.storeTotal = null;
  }
}
