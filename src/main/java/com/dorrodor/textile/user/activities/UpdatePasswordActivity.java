/*
 * Lets the logged-in user reset their password with an SMS code. onCreate looks up the phone
 * number for the current user name. Text watchers keep password and smsCode in step with the
 * inputs and validate them as the user types. The send-code button checks the phone and then asks
 * SendCodeView to send a code, and the confirm button runs every validator before posting the new
 * password with the code. On success the session is cleared, the login screen is opened, a
 * PassWordUpdateEvent is posted and the screen closes; on failure the server's message is shown in
 * a dialog.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.event.PassWordUpdateEvent;
import com.dorrodor.textile.user.model.account.PhoneModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.user.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class UpdatePasswordActivity extends TitleBarActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, UpdatePasswordActivity.class);
    }

    @BindView(R2.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R2.id.SendCodeView)
    SendCodeView sendCodeView;
    @BindView(R2.id.tv_worn_register_code)
    TextView tvWornRegisterCode;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.tv_worn_password)
    TextView tvWornPassword;
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.tv_worn_phone)
    TextView tvWornPhone;

    /**
     * Form state: accountName and phone come only from the current user and the server lookup,
     * never from typing, while smsCode and password mirror the trimmed input fields.
     */
    private String accountName;
    private String phone;
    private String smsCode;
    private String password;
    /**
     * Starts false, matching the masked password input; each tap on show_password flips it.
     */
    private boolean passwordVisible;
    /**
     * Posted to the UI thread after a successful update. It clears the session, opens the login
     * screen, shows the notice, announces the change on the EventBus and closes this screen.
     */
    private Runnable passwordChangedTask = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            Router.openHref(UpdatePasswordActivity.this, "LoginActivity");
            ToastUtil.showToastAsync(UpdatePasswordActivity.this, "登录密码改变，请重新登录");
            EventBus.getDefault().post(new PassWordUpdateEvent());
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        setTitle(R.string.text_update_password2);

        User user = LoginManager.getCurrentUser();
        // Without a current user or a user name nothing is fetched, so accountName stays null and
        // hasAccountName blocks every submit without showing any warning.
        if (user != null && StringUtil.isNotEmpty(user.getUser_name())) {
            tvAccountName.setText(user.getUser_name());
            accountName = user.getUser_name();
            ZData.createMiner(AccountMiners.class).getPhoneByAccount(accountName, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    // The response is read on the callback thread; only the field and label
                    // updates are posted to the UI thread.
                    final PhoneModel phoneModel = ((AccountMiners.PhoneForAccountEntity) dataMiner.getResponse()).getData();
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A missing or blank phone leaves phone null, so validatePhone later
                            // shows the empty-phone warning and no code can be sent.
                            if (phoneModel != null && StringUtil.isNotBlank(phoneModel.getPhone())) {
                                phone = phoneModel.getPhone();
                                tvPhone.setText(phone);
                            }
                        }
                    });

                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            }).execute();
        }

        setListeners();
    }

    /**
     * 验证密码
     */
    private boolean validatePassword() {
        // Sets the warning text and its visibility itself, so callers only use the boolean.
        // INVISIBLE rather than GONE keeps the warning's space, so the layout does not shift.
        if (StringUtil.isBlank(password)) {
            tvWornPassword.setVisibility(View.VISIBLE);
            tvWornPassword.setText("请输入密码");
            return false;
        } else if (!Validator.isStrongPassword(password)) {
            tvWornPassword.setVisibility(View.VISIBLE);
            tvWornPassword.setText("密码至少8位，需同时包含字母、数字和符号（可用符号：!@#$%^&*）");
            return false;
        } else {
            tvWornPassword.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    /**
     * Checks the phone fetched in onCreate, not user input; both sending a code and submitting
     * depend on it.
     */
    private boolean validatePhone() {
        if (StringUtil.isBlank(phone)) {
            tvWornPhone.setVisibility(View.VISIBLE);
            tvWornPhone.setText("手机号不能为空");
            return false;
        } else if (!Validator.isChinaMobile(phone)) {
            tvWornPhone.setVisibility(View.VISIBLE);
            tvWornPhone.setText("手机格式不正确");
            return false;
        } else {
            tvWornPhone.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    private void setListeners() {

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    // The stored value is trimmed, so leading or trailing spaces are never part of
                    // the password that is sent.
                    password = s.toString().trim();
                }
                // Validating on every change shows or clears the warning as the user types.
                validatePassword();
            }
        });

        etRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    smsCode = s.toString().trim();
                }
                validateRegisterCode();
            }
        });

        // Debounced so that quick repeated taps do not send several update requests.
        ViewUtil.setDebouncedClickListener(tvSure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPasswordUpdate();
            }
        });

    }

    private boolean hasAccountName() {
        return StringUtil.isBlank(accountName) == false;
    }

    private boolean validateRegisterCode() {
        // Only blankness is checked; no text is set here, so the warning shows whatever text the
        // layout gives it.
        if (StringUtil.isBlank(smsCode)) {
            tvWornRegisterCode.setVisibility(View.VISIBLE);
            return false;
        } else {
            tvWornRegisterCode.setVisibility(View.INVISIBLE);
        }
        return true;
    }

    private void submitPasswordUpdate() {
        // The single & evaluates all four checks even after one fails, so every warning is
        // refreshed in one tap. For example, with a blank password and a blank code both warnings
        // appear, where && would stop after the password check.
        if (hasAccountName() & validatePassword() & validatePhone() & validateRegisterCode()) {

            ArrayMap<String, Object> params = new ArrayMap<>();
            // The same password fills both the new and the repeat field because the screen has
            // only one password input.
            params.put("newPwd", password);
            params.put("repeatPwd", password);
            params.put("mobile", phone);
            params.put("smsCode", smsCode);
            params.put("tenantId", "000000");
            params.put("appCode", "ERP");
            params.put("type", "1");

            // Error toasts are turned off for this request because onDataError shows the message
            // in a dialog instead.
            ZData.createMiner(AccountMiners.class).updatePassword(params, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(final DataMiner dataMiner) {
                    TaskUtil.runOnUiThread(passwordChangedTask);
                }

                @Override
                public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog shows the server's error message and can be closed by
                            // touching outside it.
                            DialogView dialogView = ZWarnDialog.create(UpdatePasswordActivity.this).setDialogTitle("请注意")
                                    .setContent(error.getMessage());
                            dialogView.setCanceledOnTouchOutside(true);
                            dialogView.show();
                        }
                    });
                    return false;
                }
            }).setShowErrorToast(false).execute();
        }
    }

    @OnClick({R2.id.SendCodeView, R2.id.show_password})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.SendCodeView) {
            // A code is sent only once the fetched phone is valid; otherwise the phone warning is
            // shown.
            if (validatePhone()) {
                sendCodeView.sendCode(phone, "3");
            }
        } else if (id == R.id.show_password) {
            passwordVisible = !passwordVisible;
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            // HideReturnsTransformationMethod shows the text in plain form, and
            // PasswordTransformationMethod masks it again.
            etPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }
}
