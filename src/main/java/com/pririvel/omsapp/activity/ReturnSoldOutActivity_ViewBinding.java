/*
 * Binds the code field, the scan list and the count label of ReturnSoldOutActivity from a source
 * view, and nulls them on unbind. Each lookup throws with the quoted field name if the id is
 * missing or has another type.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ReturnSoldOutActivity_ViewBinding implements Unbinder {
  private ReturnSoldOutActivity target;

  public ReturnSoldOutActivity_ViewBinding(ReturnSoldOutActivity target, View source) {
    this.target = target;

    target.editOnlyCode = Utils.findRequiredViewAsType(source, R.id.edit_only_code, "field 'editOnlyCode'", EditTextWithDelete.class);
    target.zRecyScan = Utils.findRequiredViewAsType(source, R.id.zRecy_scan, "field 'zRecyScan'", ZRecyclerView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnSoldOutActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOnlyCode = null;
    target.zRecyScan = null;
    target.tvSum = null;
  }
}
