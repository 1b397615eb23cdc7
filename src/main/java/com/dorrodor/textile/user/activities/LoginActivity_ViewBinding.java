/*
 * Connects a LoginActivity to the views of its already-inflated layout. The constructor looks up
 * each required view by id inside source, casts it and stores it in the activity's fields. It also
 * routes clicks on ten of these views to the activity's single onViewClicked handler. The
 * clickable views are kept in this object's own fields so that unbind can later detach their
 * listeners. unbind may be called at most once after construction, and it clears both the
 * activity's fields and those listeners.
 */
package com.dorrodor.textile.user.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.SwitchFlavorSpinner;

/**
 * Holds the bound activity plus one reference per clickable view; those references are used only
 * to remove the listeners in unbind.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so its non-null value also serves as the "still bound" flag that
     * unbind checks.
     */
    private LoginActivity target;

    private View viewShowPassword;
    private View viewTvSure;
    private View viewIvSelectArrangement;
    private View viewSendCode;
    private View viewTvWechatLogin;
    private View viewTvSmsLogin;
    private View viewTvAccountPasswordLogin;
    private View viewIvRememberPwd;
    private View viewTvRegister;
    private View viewTvForgetPassword;

    /**
     * Each lookup throws through Utils when an id is missing from source or the view is not of the
     * requested class. A layout change that drops or retypes one of these views therefore fails
     * here at bind time, not later with a null field. The description string only names the field
     * or method in that error message.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // view is reused as scratch for every clickable view, so each one must be saved to its own
        // field before the next lookup overwrites it.
        View view;
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_user_name, "field 'editUserName'", EditTextWithDelete.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditTextWithDelete.class);
        // A clickable view with an activity field is looked up once and then cast, so the same
        // instance is both stored on the activity and given the listener.
        view = Utils.findRequiredView(source, R.id.show_password, "field 'showPassword' and method 'onViewClicked'");
        target.showPassword = Utils.castView(view, R.id.show_password, "field 'showPassword'", ImageView.class);
        viewShowPassword = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click on any
        // such listener has been handled, so a double tap does not call onViewClicked twice. The
        // handler receives the clicked view v and must tell the ten sources apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llLogin and viewBg are stored as plain View, so no cast or type check is applied to
        // them.
        target.llLogin = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
        target.tvArrangement = Utils.findRequiredViewAsType(source, R.id.tv_arrangement, "field 'tvArrangement'", TextView.class);
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        view = Utils.findRequiredView(source, R.id.iv_select_arrangement, "field 'ivSelectArrangement' and method 'onViewClicked'");
        target.ivSelectArrangement = Utils.castView(view, R.id.iv_select_arrangement, "field 'ivSelectArrangement'", ImageView.class);
        viewIvSelectArrangement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.switchFlavorSpinner = Utils.findRequiredViewAsType(source, R.id.SwitchFlavorSpinner, "field 'switchFlavorSpinner'", SwitchFlavorSpinner.class);
        target.llLayoutAccountPassword = Utils.findRequiredViewAsType(source, R.id.ll_layout_account_password, "field 'llLayoutAccountPassword'", LinearLayout.class);
        target.llLayoutPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_layout_phone_login, "field 'llLayoutPhoneLogin'", LinearLayout.class);
        target.llArrangement = Utils.findRequiredViewAsType(source, R.id.ll_arrangement, "field 'llArrangement'", LinearLayout.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", TextView.class);
        target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_code_view, "field 'sendCodeView' and method 'onViewClicked'");
        target.sendCodeView = Utils.castView(view, R.id.send_code_view, "field 'sendCodeView'", SendCodeView.class);
        viewSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'tvWechatLogin' and method 'onViewClicked'");
        target.tvWechatLogin = Utils.castView(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
        viewTvWechatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sms_login, "field 'tvSmsLogin' and method 'onViewClicked'");
        target.tvSmsLogin = Utils.castView(view, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
        viewTvSmsLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_password_login, "field 'tvAccountPasswordLogin' and method 'onViewClicked'");
        target.tvAccountPasswordLogin = Utils.castView(view, R.id.tv_account_password_login, "field 'tvAccountPasswordLogin'", TextView.class);
        viewTvAccountPasswordLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remember_pwd, "field 'ivRememberPwd' and method 'onViewClicked'");
        target.ivRememberPwd = Utils.castView(view, R.id.iv_remember_pwd, "field 'ivRememberPwd'", ImageView.class);
        viewIvRememberPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_register and tv_forget_password only get a listener and have no activity field. Only
        // this binding keeps a reference to them, and unbind has nothing to clear on the activity
        // for them.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        viewTvForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the clears below still reach the
        // activity while a second unbind sees null and throws.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references into the view tree; any activity
        // code that runs after unbind will find them null.
        target.editUserName = null;
        target.editPassword = null;
        target.showPassword = null;
        target.tvSure = null;
        target.llLogin = null;
        target.tvArrangement = null;
        target.viewBg = null;
        target.ivSelectArrangement = null;
        target.switchFlavorSpinner = null;
        target.llLayoutAccountPassword = null;
        target.llLayoutPhoneLogin = null;
        target.llArrangement = null;
        target.editPhone = null;
        target.editSmsCode = null;
        target.sendCodeView = null;
        target.tvMemo = null;
        target.tvWechatLogin = null;
        target.tvSmsLogin = null;
        target.tvAccountPasswordLogin = null;
        target.ivRememberPwd = null;

        // Listeners are removed through the saved references, not the activity's fields, because
        // those were just nulled and two of the views have no activity field. Removing them stops
        // the anonymous listeners, which capture target, from keeping the activity reachable
        // through its views.
        viewShowPassword.setOnClickListener(null);
        viewShowPassword = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
        viewIvSelectArrangement.setOnClickListener(null);
        viewIvSelectArrangement = null;
        viewSendCode.setOnClickListener(null);
        viewSendCode = null;
        viewTvWechatLogin.setOnClickListener(null);
        viewTvWechatLogin = null;
        viewTvSmsLogin.setOnClickListener(null);
        viewTvSmsLogin = null;
        viewTvAccountPasswordLogin.setOnClickListener(null);
        viewTvAccountPasswordLogin = null;
        viewIvRememberPwd.setOnClickListener(null);
        viewIvRememberPwd = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewTvForgetPassword.setOnClickListener(null);
        viewTvForgetPassword = null;
    }
}
