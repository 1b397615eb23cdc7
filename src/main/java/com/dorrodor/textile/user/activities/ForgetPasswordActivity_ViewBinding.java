/*
 * Connects ForgetPasswordActivity's annotated fields to the views of its layout and routes clicks
 * on six of them to onViewClicked. The constructor finds each view by id in the source view, casts
 * it to the field's type and assigns it onto the activity. For the clickable ones it also keeps a
 * private reference and installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses this once: it nulls the activity's fields, detaches each
 * stored listener and clears the references, and a second call throws IllegalStateException.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder{
    /**
     * Non-null from construction until unbind, which uses null here to mark bindings as already
     * cleared.
     */
    private ForgetPasswordActivity target;

    /**
     * Kept only so unbind can remove the click listeners installed on them.
     */
    private View phoneView;
    private View sendCodeView;
    private View showPasswordView;
    private View showSurePasswordView;
    private View goLoginView;
    private View goRegisterView;

    /**
     * Each lookup passes a description naming the field, so a layout without that id fails here
     * with that name instead of leaving a null field to fail later.
     */
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;
        target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
        target.tvWornAccountName = Utils.findRequiredViewAsType(source, R.id.tv_worn_account_name, "field 'tvWornAccountName'", TextView.class);
        // Clickable views are found first and cast afterwards because the same view object is also
        // stored and given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {target.onViewClicked(clickedView); }
        });
        target.tvWornPhone = Utils.findRequiredViewAsType(source, R.id.tv_worn_phone, "field 'tvWornPhone'", TextView.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.SendCodeView, "field 'SendCodeView' and method 'onViewClicked'");
        target.SendCodeView = Utils.castView(view, R.id.SendCodeView, "field 'SendCodeView'", SendCodeView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {target.onViewClicked(clickedView); }
        });
        target.tvWornRegisterCode = Utils.findRequiredViewAsType(source, R.id.tv_worn_register_code, "field 'tvWornRegisterCode'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
        target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
        showPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {target.onViewClicked(clickedView); }
        });
        target.tvWornPassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_password, "field 'tvWornPassword'", TextView.class);
        target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.show_sure_password, "field 'showSurePassword' and method 'onViewClicked'");
        target.showSurePassword = Utils.castView(view, R.id.show_sure_password, "field 'showSurePassword'", ImageView.class);
        showSurePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {target.onViewClicked(clickedView); }
        });
        target.tvWornSurePassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_sure_password, "field 'tvWornSurePassword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onViewClicked'");
        target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
        goLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {target.onViewClicked(clickedView); }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_register, "field 'tvGoRegister' and method 'onViewClicked'");
        target.tvGoRegister = Utils.castView(view, R.id.tv_go_register, "field 'tvGoRegister'", TextView.class);
        goRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {target.onViewClicked(clickedView); }
        });
        // tvSure gets no listener here; the activity installs its click handler in bindListeners.
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", Button.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the nulling is what makes a second unbind hit the check above.
        this.target = null;

        target.etAccountName = null;
        target.tvWornAccountName = null;
        target.tvPhone = null;
        target.tvWornPhone = null;
        target.etRegisterCode = null;
        target.SendCodeView = null;
        target.tvWornRegisterCode = null;
        target.etPassword = null;
        target.showPassword = null;
        target.tvWornPassword = null;
        target.etSurePassword = null;
        target.showSurePassword = null;
        target.tvWornSurePassword = null;
        target.tvGoLogin = null;
        target.tvGoRegister = null;
        target.tvSure = null;

        // Each forwarding listener captures the activity, so removing it stops the views from
        // holding the activity.
        phoneView.setOnClickListener(null);
        phoneView = null;
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        showPasswordView.setOnClickListener(null);
        showPasswordView = null;
        showSurePasswordView.setOnClickListener(null);
        showSurePasswordView = null;
        goLoginView.setOnClickListener(null);
        goLoginView = null;
        goRegisterView.setOnClickListener(null);
        goRegisterView = null;
    }
}
