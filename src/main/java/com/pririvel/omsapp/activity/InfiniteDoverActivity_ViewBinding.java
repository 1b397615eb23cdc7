/*
 * Binds the input field and the scan list of InfiniteDoverActivity by required lookups that throw
 * if an id is missing. unbind nulls both fields and throws if it is called again.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class InfiniteDoverActivity_ViewBinding implements Unbinder {
  private InfiniteDoverActivity target;

  public InfiniteDoverActivity_ViewBinding(InfiniteDoverActivity target, View source) {
    this.target = target;

    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditTextWithDelete.class);
    target.zRecyScan = Utils.findRequiredViewAsType(source, R.id.zRecy_scan, "field 'zRecyScan'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    InfiniteDoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check.
    this.target = null;

    target.etPosition = null;
    target.zRecyScan = null;
  }
}
