/*
 * Binds the price input field of NewCreateOutOfStorageChangePriceView by id, and fails when the
 * layout lacks it or it is not an EditText. unbind nulls the field and throws if the binding was
 * already cleared, so it may run only once.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class NewCreateOutOfStorageChangePriceView_ViewBinding implements Unbinder {
  private NewCreateOutOfStorageChangePriceView target;

  public NewCreateOutOfStorageChangePriceView_ViewBinding(NewCreateOutOfStorageChangePriceView target,
                                                          View source) {
    this.target = target;

    target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'etInputPrice'", EditText.class);
  }

  @Override
  public void unbind() {
    NewCreateOutOfStorageChangePriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputPrice = null;
  }
}
