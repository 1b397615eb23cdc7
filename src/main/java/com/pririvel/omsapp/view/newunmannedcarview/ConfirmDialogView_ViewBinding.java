/*
 * Assigns ConfirmDialogView's icon and text fields from the inflated layout and nulls them in
 * unbind. It throws IllegalStateException if either id is missing or has the wrong type, or if
 * unbind runs twice.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class ConfirmDialogView_ViewBinding implements Unbinder {
  private ConfirmDialogView target;

  public ConfirmDialogView_ViewBinding(ConfirmDialogView target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvContent = null;
  }
}
