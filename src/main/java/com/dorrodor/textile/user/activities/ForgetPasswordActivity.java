/*
 * Runs a password-reset screen: when the account field loses focus, the name is checked for
 * existence and used to look up its bound phone, which fills a read-only phone field. Text
 * watchers check the code, password and confirmation as the user types, and each check toggles its
 * own warning label. Sending a verification code needs that looked-up phone to pass checkPhone.
 * The submit button runs every check before posting the new password, phone and code; on success
 * the user is logged out and the screen closes. Listeners share state through the string fields,
 * which the check methods read instead of re-reading the views.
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
import com.dorrodor.textile.user.model.account.CheckAccountModel;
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
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.user.LoginManager;

public class ForgetPasswordActivity extends TitleBarActivity {
    /**
     * Trimmed copies of the inputs, written by the listeners in bindListeners and read by the
     * check methods and submitForm; each stays null until its listener first writes it, and phone
     * is set only from the lookup response, never from typing.
     */
    private String accountName;
    private String password;
    private String surePassword;
    private String phone;
    private String registerCode;
    /**
     * Flipped by onViewClicked; false selects PasswordTransformationMethod and the hide icon.
     */
    private boolean passwordShown;
    private boolean surePasswordShown;
    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * ForgetPasswordActivity_ViewBinding and are null before that call.
     */
    @BindView(R2.id.et_account_name)
    EditText etAccountName;
    @BindView(R2.id.tv_worn_account_name)
    TextView tvWornAccountName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_worn_phone)
    TextView tvWornPhone;
    @BindView(R2.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R2.id.SendCodeView)
    SendCodeView SendCodeView;
    @BindView(R2.id.tv_worn_register_code)
    TextView tvWornRegisterCode;
    @BindView(R2.id.et_password)
    EditText etPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.tv_worn_password)
    TextView tvWornPassword;
    @BindView(R2.id.et_sure_password)
    EditText etSurePassword;
    @BindView(R2.id.show_sure_password)
    ImageView showSurePassword;
    @BindView(R2.id.tv_worn_sure_password)
    TextView tvWornSurePassword;
    @BindView(R2.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R2.id.tv_go_register)
    TextView tvGoRegister;
    @BindView(R2.id.tv_sure)
    Button tvSure;

    /**
     * Builds an explicit intent with no extras, so onParseIntent has nothing to read.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        setTitle(R.string.forget_password);
        bindListeners();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    /**
     * Must run after ButterKnife.bind, since every view field it touches is still null before
     * that.
     */
    private void bindListeners() {
        etAccountName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the focus-loss edge sends requests, so leaving the field triggers them, not
                // each keystroke; a blank name shows the warning and sends nothing.
                if (!hasFocus) {
                    accountName = etAccountName.getText().toString().trim();
                    if (checkAccountName()) {
                        // Two requests start independently with no order between them, and each
                        // callback makes its view changes through TaskUtil.runOnUiThread. The
                        // fixed "000000" passed here is the same value submitForm sends as
                        // tenantId.
                        ZData.createMiner(AccountMiners.class).checkAccountExist(accountName, "000000", new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                final CheckAccountModel result = ((AccountMiners.CheckAccountEntity) miner.getResponse()).getData();
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A null result leaves the warning as it was; an existing
                                        // account hides it, and an unknown one shows it with
                                        // whatever text the label last held.
                                        if (result != null) {
                                            if (result.isExist()) {
                                                tvWornAccountName.setVisibility(View.INVISIBLE);

                                            }
                                            else {
                                                tvWornAccountName.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                // An error from either lookup changes no view and leaves phone as
                                // it was.
                                return false;
                            }
                        }).execute();
                        ZData.createMiner(AccountMiners.class).getPhoneByAccount(ForgetPasswordActivity.this.accountName, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(DataMiner miner) {
                                final PhoneModel result = ((AccountMiners.PhoneForAccountEntity) miner.getResponse()).getData();
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Either branch hides the phone warning; a missing or
                                        // blank phone sets phone to "", so a later checkPhone from
                                        // submit or send-code shows the warning again.
                                        if (result != null && StringUtil.isNotBlank(result.getPhone())) {
                                            ForgetPasswordActivity.this.phone = result.getPhone();
                                            tvPhone.setText(ForgetPasswordActivity.this.phone);
                                            tvWornPhone.setVisibility(View.INVISIBLE);
                                        }
                                        else {
                                            ForgetPasswordActivity.this.phone = "";
                                            tvPhone.setText("");
                                            tvWornPhone.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
                    }
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After each password edit the confirmation is re-checked too, so the mismatch
                // warning follows changes to the first field; while the confirmation is still
                // blank it is not checked, so no confirmation warning appears yet.
                if (s.toString() != null)
                    password = s.toString().trim();
                checkPassword();
                if (!StringUtil.isBlank(surePassword))
                    checkSurePassword();
            }
        });
        etSurePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    surePassword = s.toString().trim();
                }
                checkSurePassword();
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
                    registerCode = s.toString().trim();
                }
                checkRegisterCode();
            }
        });
        // The submit button gets its listener here through ViewUtil's debounced helper; it is not
        // in the @OnClick list of onViewClicked.
        ViewUtil.setDebouncedClickListener(tvSure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitForm();
            }
        });
    }

    /**
     * Reads the accountName field, not the view, so it reflects the text as of the last focus
     * loss; only the blank branch sets warning text, and the passing branch does not hide the
     * label.
     */
    private boolean checkAccountName() {
        if (StringUtil.isBlank(accountName)) {
            tvWornAccountName.setVisibility(View.VISIBLE);
            tvWornAccountName.setText("请输入账号");
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Only blankness is checked; no length or format rule applies here.
     */
    private boolean checkRegisterCode() {
        if (StringUtil.isBlank(registerCode)) {
            tvWornRegisterCode.setVisibility(View.VISIBLE);
            return false;
        }
        else {
            tvWornRegisterCode.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    /**
     * Three outcomes, each setting its own message on the same label: blank, passing
     * Validator.isStrongPassword, or failing it.
     */
    private boolean checkPassword() {
        if (StringUtil.isBlank(password)) {
            tvWornPassword.setVisibility(View.VISIBLE);
            tvWornPassword.setText("请输入密码");
            return false;
        }
        else if (Validator.isStrongPassword(password)) {
            tvWornPassword.setVisibility(View.INVISIBLE);
            return true;
        }
        else {
            tvWornPassword.setVisibility(View.VISIBLE);
            tvWornPassword.setText("密码至少8位，需同时包含字母、数字和符号（可用符号：!@#$%^&*）");
            return false;
        }
    }

    /**
     * phone comes only from the account lookup, so a blank value means the lookup has not
     * succeeded or returned no phone; a present value must also pass Validator.isChinaMobile.
     */
    private boolean checkPhone() {
        if (StringUtil.isBlank(phone)) {
            tvWornPhone.setVisibility(View.VISIBLE);
            tvWornPhone.setText("该手机号根据账号名获取");
            return false;
        }
        else if (Validator.isChinaMobile(phone)) {
            tvWornPhone.setVisibility(View.INVISIBLE);
            return true;
        }
        else {
            tvWornPhone.setVisibility(View.VISIBLE);
            tvWornPhone.setText("手机格式不正确");
            return false;
        }
    }
    /**
     * Compares against the stored password with StringUtil.equalsNullSafe; both values were
     * trimmed when stored, so for example "Ab1!abcd" and "Ab1!abcd " match.
     */
    private boolean checkSurePassword() {
        if (StringUtil.isBlank(surePassword)) {
            tvWornSurePassword.setVisibility(View.VISIBLE);
            tvWornSurePassword.setText("请输入密码");
            return false;
        }
        else if (StringUtil.equalsNullSafe(password, surePassword)) {
            tvWornSurePassword.setVisibility(View.INVISIBLE);
            return true;
        }
        else {
            tvWornSurePassword.setVisibility(View.VISIBLE);
            tvWornSurePassword.setText("两次输入的密码不一致");
            return false;
        }
    }
    /**
     * When every check passes, the request sends the looked-up phone, not accountName, with the
     * code, the new password and two fixed values, and it is built with setCache(false).
     */
    private void submitForm() {
        // Non-short-circuit '&' so every field shows its own warning
        if (checkAccountName() & checkPassword() & checkSurePassword() & checkPhone() & checkRegisterCode()) {
            ArrayMap<String, Object> parameters = new ArrayMap<>();
            parameters.put("pwd", password);
            parameters.put("mobile", phone);
            parameters.put("smsCode", registerCode);
            parameters.put("tenantId", "000000");
            parameters.put("appCode", "ERP");
            ZData.createMiner(AccountMiners.class)
                    .forgetLoginPassword(parameters, new DataMiner.DataMinerObserver() {
                        @Override
                        public void onDataSuccess(DataMiner miner) {
                            // Success posts logoutTask to the UI thread.
                            TaskUtil.runOnUiThread(logoutTask);
                        }

                        @Override
                        public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                            // On error the form stays filled in and a warning dialog shows the
                            // error's message, which can be dismissed by touching outside it.
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    final DialogView dialogView = ZWarnDialog.create(ForgetPasswordActivity.this)
                                            .setDialogTitle("请注意")
                                            .setContent(error.getMessage());
                                    dialogView.setCanceledOnTouchOutside(true);
                                    dialogView.show();
                                }
                            });
                            return false;
                        }
                    }).setCache(false).execute();
        }
    }
    /**
     * Created with the activity, so it exists before any submit can succeed; it logs out, queues a
     * toast, then finishes this screen, in that order.
     */
    private Runnable logoutTask = new Runnable() {
        @Override
        public void run() {
            LoginManager.logout();
            ToastUtil.showToastAsync(ForgetPasswordActivity.this, "登录密码改变，请重新登录");
            finish();
        }
    };

    /**
     * One handler for six views, dispatched by id; the binding class attaches it to each of them
     * with a debounced listener.
     */
    @OnClick({R2.id.SendCodeView, R2.id.show_password, R2.id.show_sure_password, R2.id.tv_go_login, R2.id.tv_go_register, R2.id.tv_phone})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.show_password) {
            // The flag flips first, so the icon and the transformation both read the new state;
            // shown uses HideReturnsTransformationMethod, which leaves characters visible.
            passwordShown = !passwordShown;
            showPassword.setImageResource(passwordShown ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            etPassword.setTransformationMethod(passwordShown ?
                    HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.show_sure_password) {
            surePasswordShown = !surePasswordShown;
            showSurePassword.setImageResource(surePasswordShown ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            etSurePassword.setTransformationMethod(surePasswordShown ?
                    HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.SendCodeView) {
            // A code is requested only for a phone that passes checkPhone, so the user must first
            // leave the account field with a name that resolves to a valid phone.
            if (checkPhone()) {
                SendCodeView.sendCode(phone, "3");
            }
        } else if (id == R.id.tv_go_login) {
            finish();
        } else if (id == R.id.tv_go_register) {
            // This screen finishes before registration starts, so backing out of registration does
            // not return here.
            finish();
            startActivity(RegisterActivity.createIntent(ForgetPasswordActivity.this));
        } else if (id == R.id.tv_phone) {
            // Tapping the phone field only shows the warning, with its current text, when no phone
            // is known.
            if (StringUtil.isBlank(phone)) {
                tvWornPhone.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onSaveState(Bundle state) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }
}
