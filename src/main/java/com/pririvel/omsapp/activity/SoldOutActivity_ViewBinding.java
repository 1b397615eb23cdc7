/*
 * Assigns SoldOutActivity's button and list fields from views found under source by id and type,
 * and clears them on unbind. No click listeners are set here, because the activity attaches its
 * own. A second unbind throws, because target is set to null first.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.PickfinislistView;

public class SoldOutActivity_ViewBinding implements Unbinder {
  private SoldOutActivity target;

  public SoldOutActivity_ViewBinding(SoldOutActivity target, View source) {
    this.target = target;

    // Fails if either view is missing or is of the wrong type.
    target.butSoldOut = Utils.findRequiredViewAsType(source, R.id.but_sold_out, "field 'butSoldOut'", Button.class);
    target.piclFinis = Utils.findRequiredViewAsType(source, R.id.picl_finis, "field 'piclFinis'", PickfinislistView.class);
  }

  @Override
  public void unbind() {
    SoldOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.butSoldOut = null;
    target.piclFinis = null;
  }
}
