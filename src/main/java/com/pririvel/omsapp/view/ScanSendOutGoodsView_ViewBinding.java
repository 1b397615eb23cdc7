/*
 * Binds the zRecy_list view from the source into the target's field, failing if it is missing or
 * of the wrong type. unbind clears the field again.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class ScanSendOutGoodsView_ViewBinding implements Unbinder {
  private ScanSendOutGoodsView target;

  public ScanSendOutGoodsView_ViewBinding(ScanSendOutGoodsView target, View source) {
    this.target = target;

    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanSendOutGoodsView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zRecyList = null;
  }
}
