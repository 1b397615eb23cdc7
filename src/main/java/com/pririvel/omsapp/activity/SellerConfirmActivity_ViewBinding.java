/*
 * Binds the seller confirm view into SellerConfirmActivity's field with ButterKnife and sets it
 * back to null on unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.SellerConfirmView;

public class SellerConfirmActivity_ViewBinding implements Unbinder {
  private SellerConfirmActivity target;

  public SellerConfirmActivity_ViewBinding(SellerConfirmActivity target, View source) {
    this.target = target;

    target.viewSellerConfirm = Utils.findRequiredViewAsType(source, R.id.view_seller_confirm, "field 'viewSellerConfirm'", SellerConfirmView.class);
  }

  @Override
  public void unbind() {
    SellerConfirmActivity target = this.target;
    // Only the first unbind succeeds; afterwards the stored target is null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSellerConfirm = null;
  }
}
