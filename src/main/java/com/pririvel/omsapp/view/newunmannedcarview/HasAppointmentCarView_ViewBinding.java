/*
 * Looks up the content TextView and icon ImageView of a HasAppointmentCarView in its source view,
 * casts them, and nulls both on unbind.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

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

    // Each lookup throws if the id is absent or has another type, naming the field in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    HasAppointmentCarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.tvContent = null;
    target.ivIcon = null;
  }
}
