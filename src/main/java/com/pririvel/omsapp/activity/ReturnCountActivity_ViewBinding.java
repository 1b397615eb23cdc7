/*
 * Looks up the activity's input field and list by id in the given view and writes them into its
 * fields, then nulls them on unbind.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class ReturnCountActivity_ViewBinding implements Unbinder {
  private ReturnCountActivity target;

  public ReturnCountActivity_ViewBinding(ReturnCountActivity target, View source) {
    this.target = target;

    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditTextWithDelete.class);
    target.zRecyList = Utils.findRequiredViewAsType(source, R.id.zRecy_list, "field 'zRecyList'", ZRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReturnCountActivity target = this.target;
    // Unbinding can run only once; a second call throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPosition = null;
    target.zRecyList = null;
  }
}
