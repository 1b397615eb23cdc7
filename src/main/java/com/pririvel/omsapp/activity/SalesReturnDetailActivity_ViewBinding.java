/*
 * Binds the detail view that SalesReturnDetailActivity declares into its field with ButterKnife,
 * and clears it again on unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.SalesReturnDetailView;

public class SalesReturnDetailActivity_ViewBinding implements Unbinder {
  private SalesReturnDetailActivity target;

  public SalesReturnDetailActivity_ViewBinding(SalesReturnDetailActivity target, View source) {
    this.target = target;

    target.tvSalesreturnDetail = Utils.findRequiredViewAsType(source, R.id.tv_salesreturn_detail, "field 'tvSalesreturnDetail'", SalesReturnDetailView.class);
  }

  @Override
  public void unbind() {
    SalesReturnDetailActivity target = this.target;
    // unbind works only once, because the first call drops the stored target, so a second call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalesreturnDetail = null;
  }
}
