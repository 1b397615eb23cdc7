/*
 * Finds the list and the input field in the inflated layout by id, checks their types and stores
 * them in the activity. unbind may run only once: a second call throws, and the first call sets
 * both fields back to null.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class PickUpActivity_ViewBinding implements Unbinder {
  private PickUpActivity target;

  public PickUpActivity_ViewBinding(PickUpActivity target, View source) {
    this.target = target;

    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditTextWithDelete.class);
  }

  @Override
  public void unbind() {
    PickUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zRecyList = null;
    target.etPosition = null;
  }
}
