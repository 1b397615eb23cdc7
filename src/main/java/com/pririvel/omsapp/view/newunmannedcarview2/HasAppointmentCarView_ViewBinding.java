/*
 * ButterKnife binding for HasAppointmentCarView. It finds the required text and icon views under
 * source and assigns them to the target's fields. unbind nulls both fields and can run only once.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class HasAppointmentCarView_ViewBinding implements Unbinder {
  private HasAppointmentCarView target;

  public HasAppointmentCarView_ViewBinding(HasAppointmentCarView target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HasAppointmentCarView target = this.target;
    // The target is cleared on the first unbind, so any repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivIcon = null;
  }
}
