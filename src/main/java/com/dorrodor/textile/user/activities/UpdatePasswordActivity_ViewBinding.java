/*
 * Connects UpdatePasswordActivity's view fields to the views found by id in the given source. It
 * fails with an error naming the field when a required view is missing or has the wrong type. The
 * send-code and show-password views also get debouncing click listeners that forward to
 * onViewClicked. unbind undoes all of this once, clearing the fields and removing the listeners.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeView;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    private UpdatePasswordActivity target;

    /**
     * Kept so that unbind can still remove the click listeners after the activity's own fields are
     * cleared.
     */
    private View sendCodeClickView;
    private View showPasswordClickView;

    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
        this.target = target;

        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
        // The description string goes into the error message if the view is missing, naming both
        // the field and the click method that need it.
        View sendCodeView = Utils.findRequiredView(source, R.id.SendCodeView, "field 'SendCodeView' and method 'onViewClicked'");
        target.sendCodeView = Utils.castView(sendCodeView, R.id.SendCodeView, "field 'SendCodeView'", SendCodeView.class);
        sendCodeClickView = sendCodeView;
        sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWornRegisterCode = Utils.findRequiredViewAsType(source, R.id.tv_worn_register_code, "field 'tvWornRegisterCode'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        View showPasswordView = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
        target.showPassword = Utils.castView(showPasswordView, R.id.show_password, "field 'showPassword'", ImageView.class);
        showPasswordClickView = showPasswordView;
        showPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWornPassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_password, "field 'tvWornPassword'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", Button.class);
        target.tvWornPhone = Utils.findRequiredViewAsType(source, R.id.tv_worn_phone, "field 'tvWornPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target null and throws, so unbind may run only once.
        UpdatePasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAccountName = null;
        target.tvPhone = null;
        target.etRegisterCode = null;
        target.sendCodeView = null;
        target.tvWornRegisterCode = null;
        target.etPassword = null;
        target.showPassword = null;
        target.tvWornPassword = null;
        target.tvSure = null;
        target.tvWornPhone = null;

        // Removing the listeners drops their captured reference to the activity.
        sendCodeClickView.setOnClickListener(null);
        sendCodeClickView = null;
        showPasswordClickView.setOnClickListener(null);
        showPasswordClickView = null;
    }
}
