/*
 * Runs the change-payment-password screen. On create it checks that a user is logged in and has a
 * mobile number. If so, it shows that number masked and an agreement line naming the store; if
 * not, it shows a toast and closes. Taps on four views all reach one handler, which tells them
 * apart by id. That handler toggles password visibility through the shared passwordVisible flag,
 * asks SendCodeView to send a code, checks the form input, or opens the privacy statement route.
 */
package com.dorrodor.textile.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.AppStoreInfo;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.AppStoreManager;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.user.LoginManager;

/**
 * 修改支付密码
 */
public class UpdatePayPasswordActivity extends TitleBarActivity {

    ///手机号
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    //密码
    @BindView(R2.id.edit_password)
    EditTextWithDelete editPassword;
    //是否可见
    @BindView(R2.id.show_password)
    ImageView showPassword;
    //验证码
    @BindView(R2.id.edit_check_code)
    EditTextWithDelete editCheckCode;
    //发送验证码
    @BindView(R2.id.tv_send_code)
    SendCodeView tvSendCode;
    //确定
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;

    /**
     * Starts false, so the field begins masked. Each tap on show_password flips it, and both the
     * icon and the text transformation are picked from its new value.
     */
    private boolean passwordVisible = false;

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_password);
        // Must follow setContentView, because binding looks up each id in the inflated layout and
        // throws if one is missing; the fields used below are null until it runs.
        ButterKnife.bind(this);
        setTitle(R.string.text_update_pay_password);
        if (LoginManager.isLoggedIn()) {
            LoginManager.getCurrentUser();
            //判断手机号是否存在
            String userMobile = "66666666666";
            if (StringUtil.isNotEmpty(userMobile)) {
                // The masked number from NumberUtil fills the placeholder in the
                // check_code_phone_tip format string.
                tvPhone.setText(getResources().getString(R.string.check_code_phone_tip, NumberUtil.maskPhoneNumber(userMobile)));
                AppStoreInfo appStoreInfo = AppStoreManager.getInstance().getStoreInfo();
                String storeName;
                // With no store info, a fixed label is used instead, so the agreement line always
                // has a name to insert before the string is parsed as HTML.
                if (appStoreInfo != null) {
                    storeName = appStoreInfo.getStoreName();
                } else {
                    storeName = "客户端";
                }
                tvArrangement.setText(Html.fromHtml(getString(R.string.tip_arrangement, storeName)));
            } else {
                ToastUtil.showToastAsync(this, "亲，您需要绑定手机后才能修改支付密码哟");
                // Closes the screen right after the toast, so no other view on it is set up.
                finish();
            }
        } else {
            ToastUtil.showToastAsync(this, "亲，登录后才能修改支付密码哟");
            // Same exit as above, taken when no user is logged in.
            finish();
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * The annotation lists R2 ids, but at runtime the handler compares the clicked view's id
     * against R.id values to choose a branch.
     */
    @OnClick({R2.id.show_password, R2.id.tv_send_code, R2.id.tv_sure, R2.id.tv_arrangement})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.show_password) {
            passwordVisible = !passwordVisible;
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            // HideReturnsTransformationMethod shows the text as typed, while
            // PasswordTransformationMethod masks it with dots.
            editPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Moves the cursor after the last character so typing goes on at the end; this is
            // skipped when the field is empty.
            if (StringUtil.isNotEmpty(editPassword.getText().toString())) {
                editPassword.setSelection(editPassword.getText().toString().length());
            }
        } else if (id == R.id.tv_send_code) {
            // Passes a number and the type string "forgetppw" to SendCodeView, which makes the
            // request.
            tvSendCode.sendCode("666666666666", "forgetppw");
        } else if (id == R.id.tv_sure) {
            validateInput();
        } else if (id == R.id.tv_arrangement) {
            // Opens a route by href string, with query type=1.
            Router.openHref(this, "PrivacyStateDetailActivity?type=" + 1);
        }
    }


    // 验证输入
    private void validateInput() {
        // Checks run in order and stop at the first failure, which shows its own toast: a blank
        // password, then a password under 6 characters, then a blank code. For example, "12345"
        // passes the blank check but fails on length, since 5 < 6. Six spaces fail the blank check
        // first.
        String password = editPassword.getText().toString();
        if (StringUtil.isBlank(password)) {
            ToastUtil.showToastResAsync(this, R.string.tip_input_password);
            return;
        }
        if (password.length() < 6) {
            ToastUtil.showToastResAsync(this, R.string.hint_password_length);
            return;
        }
        String check = editCheckCode.getText().toString();
        if (StringUtil.isBlank(check)) {
            ToastUtil.showToastResAsync(this, R.string.tip_input_code);
            return;
        }
    }
}
