/*
 * Connects the activity's view fields to views found in a source view and undoes that in unbind.
 * The constructor looks up each id, casts it to the field's type, and throws if it is missing.
 * Four of the views get click listeners that call the activity's single onViewClicked. It keeps
 * its own references to those four, so unbind can detach their listeners after the activity's
 * fields are cleared. unbind works once; a second call throws.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.textile.common.ui.EditTextWithDelete;

public class UpdatePayPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as the sign that the bindings are already
   * cleared.
   */
  private UpdatePayPasswordActivity target;

  /**
   * These view fields let unbind still reach the clickable views after it has nulled the target's
   * fields.
   */
  private View viewShowPassword;

  private View viewSure;

  private View viewArrangement;

  private View viewSendCode;

  public UpdatePayPasswordActivity_ViewBinding(final UpdatePayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
    // Clickable views are found untyped first, then cast, so an error message names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
    target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
    viewShowPassword = view;
    // The listener filters out rapid repeat clicks before passing the view on; onViewClicked then
    // picks its branch by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The code field has no click handler, so it is found and cast in one step.
    target.editCheckCode = Utils.findRequiredViewAsType(source, R.id.edit_check_code, "field 'editCheckCode'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", SendCodeView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrangement, "field 'tvArrangement' and method 'onViewClicked'");
    target.tvArrangement = Utils.castView(view, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
    viewArrangement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePayPasswordActivity target = this.target;
    // Throws instead of silently returning when unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.editPassword = null;
    target.showPassword = null;
    target.editCheckCode = null;
    target.tvSendCode = null;
    target.tvSure = null;
    target.tvArrangement = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer hold it.
    viewShowPassword.setOnClickListener(null);
    viewShowPassword = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewArrangement.setOnClickListener(null);
    viewArrangement = null;
  }
}
