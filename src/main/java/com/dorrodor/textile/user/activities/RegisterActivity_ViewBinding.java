/*
 * Connects RegisterActivity's annotated fields to views found under a source view, and routes
 * clicks on five of them to onViewClicked. The constructor looks up each id and assigns the result
 * to the activity. Views that also take clicks are kept in fields here so that unbind can detach
 * their listeners. unbind clears every activity field and listener once; a second call throws.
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

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * These references are kept only so unbind can remove the click listeners; the activity's own
     * fields are nulled separately.
     */
    private View viewShowPassword;

    private View viewShowSurePassword;

    private View viewSendCode;

    private View viewGoLogin;

    private View viewSelectArrangement;

    /**
     * Lookups run in field order, so a failing lookup stops the constructor and leaves the earlier
     * fields assigned.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
        target.tvWornAccountName = Utils.findRequiredViewAsType(source, R.id.tv_worn_account_name, "field 'tvWornAccountName'", TextView.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // Clickable views are found once with findRequiredView and then cast for the field, so the
        // same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
        target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
        viewShowPassword = view;
        // ButterKnife's debouncing listener forwards the tap to onViewClicked, which branches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWornPassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_password, "field 'tvWornPassword'", TextView.class);
        target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.show_sure_password, "field 'showSurePassword' and method 'onViewClicked'");
        target.showSurePassword = Utils.castView(view, R.id.show_sure_password, "field 'showSurePassword'", ImageView.class);
        viewShowSurePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWornSurePassword = Utils.findRequiredViewAsType(source, R.id.tv_worn_sure_password, "field 'tvWornSurePassword'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvWornPhone = Utils.findRequiredViewAsType(source, R.id.tv_worn_phone, "field 'tvWornPhone'", TextView.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
        // The SendCodeView field is both a bound view and a click source, so tapping it opens the
        // captcha dialog.
        view = Utils.findRequiredView(source, R.id.SendCodeView, "field 'SendCodeView' and method 'onViewClicked'");
        target.SendCodeView = Utils.castView(view, R.id.SendCodeView, "field 'SendCodeView'", SendCodeView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWornRegisterCode = Utils.findRequiredViewAsType(source, R.id.tv_worn_register_code, "field 'tvWornRegisterCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onViewClicked'");
        target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
        viewGoLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvSure gets no listener here; the activity attaches its click handler in
        // bindInputListeners.
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", Button.class);
        view = Utils.findRequiredView(source, R.id.iv_select_arrangement, "field 'ivSelectArrangement' and method 'onViewClicked'");
        target.ivSelectArrangement = Utils.castView(view, R.id.iv_select_arrangement, "field 'ivSelectArrangement'", ImageView.class);
        viewSelectArrangement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
        target.tvWornArrangement = Utils.findRequiredViewAsType(source, R.id.tv_worn_arrangement, "field 'tvWornArrangement'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Guards against unbinding twice: target is cleared first, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the views after unbind.
        target.etAccountName = null;
        target.tvWornAccountName = null;
        target.etPassword = null;
        target.showPassword = null;
        target.tvWornPassword = null;
        target.etSurePassword = null;
        target.showSurePassword = null;
        target.tvWornSurePassword = null;
        target.etPhone = null;
        target.tvWornPhone = null;
        target.etRegisterCode = null;
        target.SendCodeView = null;
        target.tvWornRegisterCode = null;
        target.tvGoLogin = null;
        target.tvSure = null;
        target.ivSelectArrangement = null;
        target.tvArrangement = null;
        target.tvWornArrangement = null;

        // Each listener is removed before its stored view is dropped, so the views stop calling
        // into the activity.
        viewShowPassword.setOnClickListener(null);
        viewShowPassword = null;
        viewShowSurePassword.setOnClickListener(null);
        viewShowSurePassword = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewGoLogin.setOnClickListener(null);
        viewGoLogin = null;
        viewSelectArrangement.setOnClickListener(null);
        viewSelectArrangement = null;
    }
}
