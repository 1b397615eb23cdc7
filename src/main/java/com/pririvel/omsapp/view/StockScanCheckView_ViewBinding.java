/*
 * Wires a StockScanCheckView's search box and list fields to views looked up by id in a source
 * view, and clears them again on unbind.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class StockScanCheckView_ViewBinding implements Unbinder {
  private StockScanCheckView target;

  public StockScanCheckView_ViewBinding(StockScanCheckView target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditTextWithDelete.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    StockScanCheckView target = this.target;
    // Unbinding works only once: the target reference is dropped first, so a second unbind call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.zRecyList = null;
  }
}
