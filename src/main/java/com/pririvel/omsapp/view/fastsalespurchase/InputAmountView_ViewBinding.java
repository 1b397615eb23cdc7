/*
 * Binds the amount EditText of an InputAmountView from its source view. unbind() clears the field
 * and nulls the stored target, so a second unbind() call throws.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class InputAmountView_ViewBinding implements Unbinder {

  private InputAmountView target;

  public InputAmountView_ViewBinding(InputAmountView target, View source) {
    this.target = target;

    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
  }

  @Override
  public void unbind() {
    InputAmountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
  }
}
