/*
 * Assigns the memo dialog view's three fields from a source tree and clears them again on unbind.
 * Each lookup throws if its id is missing or has the wrong type. Like any Unbinder here, unbind
 * may run only once: a second call throws IllegalStateException.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class UnmannedCarMemoDialogViewNormalCallCar_ViewBinding implements Unbinder {
  private UnmannedCarMemoDialogViewNormalCallCar target;

  public UnmannedCarMemoDialogViewNormalCallCar_ViewBinding(
      UnmannedCarMemoDialogViewNormalCallCar target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UnmannedCarMemoDialogViewNormalCallCar target = this.target;
    // Guards against a double unbind, since the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
