/*
 * Fills RemarkStockUpView's recycler view field from the inflated layout and clears it again on
 * unbind.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class RemarkStockUpView_ViewBinding implements Unbinder {
  private RemarkStockUpView target;

  public RemarkStockUpView_ViewBinding(RemarkStockUpView target, View source) {
    this.target = target;

    // Throws if the layout has no view with that ID or the view is not a ZRecyclerView.
    target.rcvRemarkGoods = Utils.findRequiredViewAsType(source, R.id.rcv_remark_goods, "field 'rcvRemarkGoods'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    RemarkStockUpView target = this.target;
    // A second unbind throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvRemarkGoods = null;
  }
}
