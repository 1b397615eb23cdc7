/*
 * Binds the single settings view of EXExternalReturnTimeSetActivity into its field and clears it
 * again in unbind. No click listeners are involved, and a repeated unbind throws
 * IllegalStateException.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.externalreturn.EXExternalReturnTimeSetView;

public class EXExternalReturnTimeSetActivity_ViewBinding implements Unbinder {
  private EXExternalReturnTimeSetActivity target;

  public EXExternalReturnTimeSetActivity_ViewBinding(EXExternalReturnTimeSetActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming this field if the id is missing from the
    // layout or the view has another type.
    target.exexternalReturnTimeSetView = Utils.findRequiredViewAsType(source, R.id.exexternal_return_time_set_view, "field 'exexternalReturnTimeSetView'", EXExternalReturnTimeSetView.class);
  }

  @Override
  public void unbind() {
    EXExternalReturnTimeSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exexternalReturnTimeSetView = null;
  }
}
