/*
 * ButterKnife.bind(this) in FSPPurchaseSelctStockView uses this class to fill recyclerViewPop from
 * the inflated layout, and unbind clears that field.
 */
package com.pririvel.omsapp.view.fspPurchaseInstock;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class FSPPurchaseSelctStockView_ViewBinding implements Unbinder {
  private FSPPurchaseSelctStockView target;

  public FSPPurchaseSelctStockView_ViewBinding(FSPPurchaseSelctStockView target, View source) {
    this.target = target;

    target.recyclerViewPop = Utils.findRequiredViewAsType(source, R.id.recycler_view_pop, "field 'recyclerViewPop'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    FSPPurchaseSelctStockView target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPop = null;
  }
}
