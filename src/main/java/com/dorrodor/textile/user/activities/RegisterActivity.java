/*
 * Runs a registration screen. Text watchers copy each trimmed field into a String and rerun that
 * field's validator, which shows or hides the matching warning label. Tapping the send-code view
 * opens a dialog that fetches an image captcha; its submit button passes the phone, the stored
 * captcha key and the typed captcha text to SendCodeView to request an SMS code. The submit button
 * runs every validator, then posts the account, password, phone and SMS code through
 * AccountMiners.addUser. On error it shows a warning dialog, and on success it finishes the
 * activity.
 */
package com.dorrodor.textile.user.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.CaptchaModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.FileUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

/**
 * ButterKnife fills the annotated view fields in onCreate, so no method may touch them before bind
 * has run.
 */
public class RegisterActivity extends TitleBarActivity {

    @BindView(R2.id.et_account_name)
    EditText etAccountName;

    @BindView(R2.id.tv_worn_account_name)
    TextView tvWornAccountName;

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

    @BindView(R2.id.et_phone)
    EditText etPhone;

    @BindView(R2.id.tv_worn_phone)
    TextView tvWornPhone;

    @BindView(R2.id.et_register_code)
    EditText etRegisterCode;

    @BindView(R2.id.SendCodeView)
    SendCodeView SendCodeView;

    @BindView(R2.id.tv_worn_register_code)
    TextView tvWornRegisterCode;

    @BindView(R2.id.tv_go_login)
    TextView tvGoLogin;

    @BindView(R2.id.tv_sure)
    Button tvSure;

    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;

    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;

    @BindView(R2.id.tv_worn_arrangement)
    TextView tvWornArrangement;

    /**
     * These hold trimmed copies of the inputs and are written only by the watchers in
     * bindInputListeners. Each stays null until its field is first edited. The validators and
     * submitRegister read these fields rather than the EditTexts.
     */
    private String accountName;

    private String password;

    private String surePassword;

    private String phone;

    private String registerCode;

    /**
     * Agreement tick state, flipped by taps on ivSelectArrangement; submitRegister sends nothing
     * while it is false.
     */
    private boolean isArrangement = false;

    /**
     * 密码可见
     */
    private boolean isPasswordVisible;
    /**
     * 确认密码可见
     */
    private boolean isPasswordVisibleSure;

    /**
     * 获取图形验证码
     */
    private void requestCaptcha() {
        // Fetches a new image captcha without a loading indicator. The result is applied inside a
        // UI-thread runnable because it sets a bitmap on a view, and it also overwrites
        // captchaKey.
        ZData.createMiner(AccountMiners.class).getCaptcha(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError err) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                AccountMiners.CaptchaEntity data = (AccountMiners.CaptchaEntity) miner.getResponse();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CaptchaModel model = data.getData();
                        // A response without a model leaves the previous key and image in place.
                        if (model != null) {
                            captchaKey = model.getKey();
                            // For example, "abc,XYZ" has its comma at index 3, so decoding starts
                            // at index 4 with "XYZ". With no comma, indexOf gives -1, the start
                            // becomes 0 and the whole string is decoded.
                            String image = model.getImage();
                            // Everything up to and including the comma in the image string is cut
                            // off before decoding.
                            Bitmap bitmap = FileUtil.base64ToBitmap(image.substring(image.indexOf(",") + 1));
                            // A failed decode leaves the image view showing whatever it had
                            // before.
                            if (bitmap != null) {
                                captchaImage.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * No intent extras are read, and all view setup is done in onCreate instead of onInitView.
     */
    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every annotated view
        // inside it.
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle(R.string.register);
        // LinkMovementMethod is what lets the ClickableSpans in the agreement text receive taps;
        // without it the links render but do nothing.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(createAgreementSpan(this));
        // Listeners are attached only after bind because they reference the bound EditTexts and
        // the submit button.
        bindInputListeners();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    //================================================ cerificationCode start =================================

    private ZImageView captchaImage;
    /**
     * This is the key that came with the latest captcha image. It is sent together with the typed
     * captcha text when the SMS code is requested. It stays null until a captcha response with a
     * model arrives.
     */
    private String captchaKey;

    //================================================ cerificationCode end   =================================

    //========================================= check start ======================================================

    /**
     * 校验手机号
     *
     * @return boolean
     */
    private boolean validatePhone() {
        // Blank input and a number rejected by Validator.isChinaMobile both show the label, each
        // with its own message, and return false. Only a valid number hides the label, using
        // INVISIBLE so the layout keeps its space.
        boolean flag = true;
        if (StringUtil.isBlank(phone)) {
            flag = false;
            tvWornPhone.setVisibility(View.VISIBLE);
            tvWornPhone.setText("请输入手机号");
        } else {
            if (Validator.isChinaMobile(phone)) {
                tvWornPhone.setVisibility(View.INVISIBLE);
            } else {
                flag = false;
                tvWornPhone.setVisibility(View.VISIBLE);
                tvWornPhone.setText("手机格式不正确");
            }
        }
        return flag;
    }

    /**
     * 校验密码
     *
     * @return boolean
     */
    private boolean validatePassword() {
        // Follows the same pattern as validatePhone, but Validator.isStrongPassword decides the
        // second case. The text shown on rejection describes the rule to the user; the check
        // itself is done only by the validator.
        boolean flag = true;
        if (StringUtil.isBlank(password)) {
            flag = false;
            tvWornPassword.setVisibility(View.VISIBLE);
            tvWornPassword.setText("请输入密码");
        } else {
            if (Validator.isStrongPassword(password)) {
                tvWornPassword.setVisibility(View.INVISIBLE);
            } else {
                flag = false;
                tvWornPassword.setVisibility(View.VISIBLE);
                tvWornPassword.setText("密码至少8位，需同时包含字母、数字和符号（可用符号：!@#$%^&*）");
            }
        }
        return flag;
    }

    /**
     * 校验账号
     *
     * @return boolean
     */
    private boolean validateAccountName() {
        // The limit applies to StringUtil.length of the trimmed name: a count of 18 passes, while
        // 19 shows the 18-character warning and returns false.
        boolean flag = true;
        if (StringUtil.isBlank(accountName)) {
            flag = false;
            tvWornAccountName.setVisibility(View.VISIBLE);
            tvWornAccountName.setText("请输入账号");
        } else {
            if (StringUtil.length(accountName) > 18) {
                flag = false;
                tvWornAccountName.setVisibility(View.VISIBLE);
                tvWornAccountName.setText("限制18个字符");
            } else {
                tvWornAccountName.setVisibility(View.INVISIBLE);
            }
        }
        return flag;
    }

    /**
     * 校验确认密码
     *
     * @return boolean
     */
    private boolean validateSurePassword() {
        // Compares against the current password field, so changing the first password can make an
        // earlier match fail. The password watcher reruns this check for that reason.
        boolean flag = true;
        if (StringUtil.isBlank(surePassword)) {
            flag = false;
            tvWornSurePassword.setVisibility(View.VISIBLE);
            tvWornSurePassword.setText("请输入密码");
        } else {
            if (StringUtil.equalsNullSafe(password, surePassword)) {
                tvWornSurePassword.setVisibility(View.INVISIBLE);
            } else {
                flag = false;
                tvWornSurePassword.setVisibility(View.VISIBLE);
                tvWornSurePassword.setText("两次输入的密码不一致");
            }
        }
        return flag;
    }

    /**
     * 校验我已阅读并同意
     *
     * @return boolean
     */
    private boolean validateArrangement() {
        // Only changes the warning's visibility; its text comes from the layout.
        if (isArrangement) {
            tvWornArrangement.setVisibility(View.INVISIBLE);
            return true;
        } else {
            tvWornArrangement.setVisibility(View.VISIBLE);
            return false;
        }
    }


    /**
     * 校验验证码
     *
     * @return boolean
     */
    private boolean validateRegisterCode() {
        // Only checks that a code was entered; its format is not examined here.
        boolean flag = true;
        if (StringUtil.isBlank(registerCode)) {
            flag = false;
            tvWornRegisterCode.setVisibility(View.VISIBLE);
        } else {
            tvWornRegisterCode.setVisibility(View.INVISIBLE);
        }
        return flag;
    }

    //========================================= check end   =========================================================

    //======================================== button start ===========================================================

    /**
     * 提交注册信息：
     * account用户名，password密码，mobile手机号，smsCode验证码
     */
    private void submitRegister() {
        // 非短路与：每一项都要校验以显示全部提示
        if (validateAccountName() & validatePassword() & validateSurePassword()
                & validatePhone() & validateRegisterCode() & validateArrangement()) {

            // Request body for addUser. The last two entries are constant values sent with every
            // registration.
            ArrayMap<String, Object> map = new ArrayMap<>();
            map.put("account", accountName);
            map.put("password", password);
            map.put("mobile", phone);
            map.put("smsCode", registerCode);
            map.put("tenantId", "000000");
            map.put("appCode", "ERP");

            // On error, a dismissible warning dialog shows the message from err, built inside a
            // UI-thread runnable. The error toast is switched off so that this dialog is the only
            // error display.
            ZData.createMiner(AccountMiners.class).addUser(map, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError err) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogView view = ZWarnDialog.create(RegisterActivity.this)
                                    .setDialogTitle("请注意")
                                    .setContent(err.getMessage());
                            view.setCanceledOnTouchOutside(true);
                            view.show();
                        }
                    });
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    // On success a toast is queued and the activity finishes, returning to
                    // whichever screen started it.
                    ToastUtil.showToastAsync(RegisterActivity.this, "注册成功");
                    RegisterActivity.this.finish();
                }
            }).setShowErrorToast(false).execute();

        }
    }

    /**
     * 我已阅读并同意相关协议
     *
     * @return SpannableString
     */
    private SpannableString createAgreementSpan(final Context context) {
        // Expects tip_arrangement to hold two 《…》 titles. The first pair, found with indexOf, and
        // the last pair, found with lastIndexOf, each get a click span and a red colour span;
        // adding 1 to the end includes the closing bracket. For "读《A》和《B》" the spans cover 1–4 and
        // 5–8. If the string has a single pair, both spans cover the same range.
        String str = context.getString(R.string.tip_arrangement);
        SpannableString spannableString = new SpannableString(str);
        int start = str.indexOf("《");
        int end = str.indexOf("》") + 1;

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.openHref(context, "PrivacyStateDetailActivity?type=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Takes the paint's link colour and turns off the default underline.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int aStart = str.lastIndexOf("《");
        int aEnd = str.lastIndexOf("》") + 1;
        ClickableSpan secondClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The type query value is the only thing that differs between the two links.
                Router.openHref(context, "PrivacyStateDetailActivity?type=2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(secondClickableSpan, aStart, aEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), aStart, aEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    //======================================== button end  =============================================================

    public static Intent createIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    private DialogView safeDialog;

    /**
     * Phone problems are reported by toast here and the dialog is not opened, so a captcha is
     * requested only for a number that passes the same checks as validatePhone.
     */
    private void showSafeCertificationDialog() {
        if (StringUtil.isBlank(phone)) {
            ToastUtil.showToastResAsync(this, R.string.tip_phone_empty);
            return;
        }
        if (!Validator.isChinaMobile(phone)) {
            ToastUtil.showToastResAsync(this, R.string.tip_phone_error);
            return;
        }
        requestCaptcha();
        View view = LinearLayout.inflate(this, R.layout.dialog_view_register_safe_certification, null);
        captchaImage = view.findViewById(R.id.ziv_image);
        final TextView reLoadCode = view.findViewById(R.id.tv_refresh_code);
        final EditText obtainNumberCode = view.findViewById(R.id.et_numer_code);
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captcha text must not be blank. validatePhone runs again and also refreshes
                // the phone warning label.
                if (StringUtil.isBlank(obtainNumberCode.getText().toString().trim())) {
                    ToastUtil.showToastAsync(RegisterActivity.this, "请输入数字验证码");
                    return;
                }
                if (validatePhone()) {
                    // Sends the stored captchaKey with the typed text, then closes the dialog.
                    // safeDialog is already set, because it is assigned when the dialog is shown
                    // at the end of this method, before any click can be handled.
                    SendCodeView.sendCodeByPhone(phone, "1", captchaKey, obtainNumberCode.getText().toString().trim());
                    safeDialog.dismiss();
                }
            }
        });
        reLoadCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces both captchaKey and the image with a new captcha.
                requestCaptcha();
            }
        });
        // The dialog has no buttons of its own; it closes through the close icon or the dismiss in
        // the submit handler.
        safeDialog = ZAlertDialog.create(this)
                .addContentView(view)
                .setTitle("请完成安全验证")
                .setBackgroundRes(R.drawable.shape_rectangle_0000_30_solid_ffffff_common)
                .hideButtons()
                .showCloseIcon()
                .show();
    }

    /**
     * One handler serves the five views bound to it, and each branch is picked by view id.
     */
    @OnClick({R2.id.show_password, R2.id.show_sure_password, R2.id.SendCodeView, R2.id.tv_go_login, R2.id.iv_select_arrangement})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.show_password) {
            // Each eye icon flips its own flag and switches its field between plain text and
            // masked dots, so the two password fields toggle independently.
            isPasswordVisible = !isPasswordVisible;
            showPassword.setImageResource(isPasswordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            etPassword.setTransformationMethod(isPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.show_sure_password) {
            isPasswordVisibleSure = !isPasswordVisibleSure;
            showSurePassword.setImageResource(isPasswordVisibleSure ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            etSurePassword.setTransformationMethod(isPasswordVisibleSure ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.SendCodeView) {
            Utils.hideKeyboard(this);
            showSafeCertificationDialog();
        } else if (id == R.id.tv_go_login) {
            // Going to login simply closes this screen.
            finish();
        } else if (id == R.id.iv_select_arrangement) {
            isArrangement = !isArrangement;
            if (isArrangement) {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
            } else {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
            }
            // Refreshes the warning at once: unticking shows it and ticking hides it, without
            // waiting for submit.
            validateArrangement();
        }
    }

    /**
     * Each watcher stores the trimmed text and revalidates on every change, so warnings update
     * while the user types; only afterTextChanged does any work.
     */
    private void bindInputListeners() {
        etAccountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    accountName = editable.toString().trim();
                }
                validateAccountName();
            }
        });
        etRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    registerCode = editable.toString().trim();
                }
                validateRegisterCode();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    password = editable.toString().trim();
                }
                validatePassword();
                // The confirmation is rechecked against the new password only after something has
                // been typed into it. This keeps an empty confirm field from showing its warning
                // while the first password is being entered.
                if (!StringUtil.isBlank(surePassword)) {
                    validateSurePassword();
                }
            }
        });
        etSurePassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    surePassword = editable.toString().trim();
                }
                validateSurePassword();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString() != null) {
                    phone = editable.toString().trim();
                }
                validatePhone();
            }
        });
        // The submit button is wired here rather than through onViewClicked.
        ViewUtil.setDebouncedClickListener(tvSure, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRegister();
            }
        });
    }
}
