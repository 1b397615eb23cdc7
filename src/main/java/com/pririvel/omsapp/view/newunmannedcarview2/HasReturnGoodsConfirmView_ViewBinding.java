/*
 * ButterKnife binding for HasReturnGoodsConfirmView. It resolves the vehicle number and content
 * text views by id under source. unbind nulls both fields and may be called only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class HasReturnGoodsConfirmView_ViewBinding implements Unbinder {
  private HasReturnGoodsConfirmView target;

  public HasReturnGoodsConfirmView_ViewBinding(HasReturnGoodsConfirmView target, View source) {
    this.target = target;

    target.tvVehicleNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_no, "field 'tvVehicleNo'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HasReturnGoodsConfirmView target = this.target;
    // The target is cleared just below, so a repeated unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVehicleNo = null;
    target.tvContent = null;
  }
}
