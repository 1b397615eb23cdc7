/*
 * Runs the login screen, which has three modes: account and password, phone plus SMS code, and
 * WeChat authorization that either leads to account selection or asks the user to bind a phone.
 * The loginMode field decides three things: which input panel refreshLoginMode reveals, which
 * request the confirm button sends, and which code type is asked for. Successful paths either log
 * in directly or hand off to SelectLoginAccountListActivity; when that screen returns RESULT_OK
 * this screen finishes with RESULT_OK, and any other result drops back to mode 0. The account JSON
 * saved after a password login is read back to prefill the fields, and a back press goes through
 * an exit confirmation that animates out and posts ExitAppEvent.
 */
package com.dorrodor.textile.user.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSON;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.R2;
import com.dorrodor.textile.user.model.account.UserListByMobileModel;
import com.dorrodor.textile.user.service.AccountMiners;
import com.dorrodor.textile.user.service.LoginParser;
import com.dorrodor.textile.user.view.SendCodeView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.config.Config;
import com.jalrator.textile.common.eventbus.ExitAppEvent;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.APKUtil;
import com.jalrator.textile.common.tools.AnimationUtil;
import com.jalrator.textile.common.tools.Generator;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.SwitchFlavorSpinner;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {
    @BindView(R2.id.view_bg)
    View viewBg;
    @BindView(R2.id.edit_user_name)
    EditTextWithDelete editUserName;
    @BindView(R2.id.edit_password)
    EditTextWithDelete editPassword;
    @BindView(R2.id.show_password)
    ImageView showPassword;
    @BindView(R2.id.iv_remember_pwd)
    ImageView ivRememberPwd;
    @BindView(R2.id.tv_sure)
    Button tvSure;
    @BindView(R2.id.iv_select_arrangement)
    ImageView ivSelectArrangement;
    @BindView(R2.id.ll_login)
    View llLogin;
    @BindView(R2.id.tv_arrangement)
    TextView tvArrangement;
    @BindView(R2.id.ll_layout_account_password)
    LinearLayout llLayoutAccountPassword;
    @BindView(R2.id.ll_layout_phone_login)
    LinearLayout llLayoutPhoneLogin;
    @BindView(R2.id.edit_phone)
    TextView editPhone;
    @BindView(R2.id.send_code_view)
    SendCodeView sendCodeView;
    @BindView(R2.id.edit_sms_code)
    TextView editSmsCode;
    @BindView(R2.id.ll_arrangement)
    LinearLayout llArrangement;
    @BindView(R2.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R2.id.tv_account_password_login)
    TextView tvAccountPasswordLogin;
    @BindView(R2.id.SwitchFlavorSpinner)
    SwitchFlavorSpinner switchFlavorSpinner;
    @BindView(R2.id.tv_wechat_login)
    TextView tvWechatLogin;
    @BindView(R2.id.tv_memo)
    TextView tvMemo;
    /**
     * Starts false and changes only when the agreement checkbox is tapped; password, SMS and
     * WeChat login all stop with a toast while it is false.
     */
    private boolean agreeProtocol = false;
    /**
     * False means the password is masked; each tap on the eye icon flips it.
     */
    private boolean passwordVisible;
    /**
     * Written by the two mode-switch links, by queryAccountsByUnionId (set to 2 when WeChat finds
     * no accounts) and by the account-selection callbacks (reset to 0 on a non-OK result); values
     * other than 0, 1 and 2 make the confirm button do nothing.
     */
    private int loginMode = 0; // 0. 账号密码登录 1. 手机号登录 2.绑定手机号登录
    /**
     * Null until WeChat user info arrives in loginByWechat; it is then used for the account query,
     * for binding, and passed on to SelectLoginAccountListActivity.
     */
    private String unionId;

    /**
     * Left empty; layout inflation and view binding happen in onCreate instead.
     */
    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    /**
     * Every back press opens the exit confirmation and reports the press as handled by returning
     * true, so the screen closes only through the dialog's OK button.
     */
    @Override
    protected boolean interceptBackPressed() {
        showExitConfirm();
        return true;
    }

    private void showExitConfirm() {
        ZAlertDialog.create(this)
                .setTitle("App退出提示")
                .addMessage("亲，您需要完成该项操作后才能使用App，您确定要残忍退出吗?")
                .setCancelText("继续完成")
                .setOkText("残忍退出")
                .setOkListener(v -> {
                    // The background fades for 300 ms first; the login container's fade starts
                    // after a 300 ms delay, so the two run one after the other and the screen
                    // finishes about 600 ms after OK.
                    fadeOut(viewBg);
                    TaskUtil.postDelayed(() -> fadeOutAndExit(llLogin), 300);
                })
                .show();
    }

    /**
     * Linear alpha change from 1 to 0 over 300 ms; the view keeps its place in the layout and only
     * becomes transparent.
     */
    private void fadeOut(View target) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("alpha", 1, 0)).setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Fades the container while it grows to 110% over 300 ms, the reverse of scaleIn. Only
     * onAnimationEnd acts, so a cancelled animation never reaches finish.
     */
    private void fadeOutAndExit(View loginContentContainer) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1, 1.1F);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1, 1.1F);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(loginContentContainer,
                PropertyValuesHolder.ofFloat("alpha", 1, 0),
                scaleX, scaleY).setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity is finished first, then ExitAppEvent is posted on the default
                // EventBus so any subscribers can react to the app exiting.
                finish();
                EventBus.getDefault().post(new ExitAppEvent());
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Runs after the base setup, so this main_color call is the last change made to the status
        // bar.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the R2 ids in
        // the inflated views.
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        // LinkMovementMethod is what passes taps to the ClickableSpans set below; without it the
        // links would be drawn but not respond.
        tvArrangement.setMovementMethod(LinkMovementMethod.getInstance());
        tvArrangement.setText(buildPrivacySpannable(this));
        // The entrance animation starts before the saved account is loaded; the two are
        // independent, since loading only fills text.
        playEntranceAnimation();
        loadSavedAccount();
        // The environment spinner appears only in a test build. A selection switches Config to the
        // chosen value and stores it under "Flavor", and the stored value (default "test1") is
        // restored on each start.
        if (APKUtil.isTestEnv(this)) {
            switchFlavorSpinner.setVisibility(View.VISIBLE);
            switchFlavorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String newEnv = (String) switchFlavorSpinner.getSelectedItem();
                    Config.setEnv(newEnv);
                    SettingManager.putString("Flavor", newEnv);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            String flavor = SettingManager.getStringOrDefault("Flavor", "test1");
            switchFlavorSpinner.setFlavor(flavor);
        } else {
            switchFlavorSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the first and the last 《…》 run of tip_arrangement clickable. The first opens
     * PrivacyStateDetailActivity with type=1 and the last with type=2, and each also gets an
     * opaque red foreground span. Example: for "x《A》y《B》" the first pair gives start 1 and end 4,
     * and the last gives start 5 and end 8, so each span covers both brackets. The string must
     * contain at least one pair, otherwise start is -1 and setSpan throws.
     */
    private SpannableString buildPrivacySpannable(final Context context) {
        String string = context.getString(R.string.tip_arrangement);
        int start = string.indexOf("《");
        int end = string.indexOf("》") + 1;
        SpannableString span = new SpannableString(string);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.openHref(context, "PrivacyStateDetailActivity?type=1");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Paints the run in the paint's link color with no underline; the separate
                // ForegroundColorSpan is applied to the same range.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        span.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(0xffff0000), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf selects the final pair; when the text holds only one pair, both clickable
        // spans land on the same range.
        start = string.lastIndexOf("《");
        end = string.lastIndexOf("》") + 1;
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Router.openHref(context, "PrivacyStateDetailActivity?type=2");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        span.setSpan(clickableSpan1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(0xffff0000), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Mirrors the exit animation. The background fade (300 ms) and the container's fade and shrink
     * from 110% (200 ms) start together.
     */
    private void playEntranceAnimation() {
        fadeIn(viewBg);
        scaleIn(llLogin);
    }

    private void fadeIn(View target) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("alpha", 0, 1)).setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void scaleIn(View loginContentContainer) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.1f, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.1f, 1);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(loginContentContainer,
                PropertyValuesHolder.ofFloat("alpha", 0, 1),
                scaleX, scaleY).setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Prefills the form from the JSON {account, password} that loginByPassword writes under
     * key_logined_account_pwd. The remember-password icon is selected only when the stored
     * password is non-empty. A parse failure is swallowed and keeps any text already set. Without
     * that JSON, only the plain key_logined_account value is shown. A missing map key becomes the
     * text "null" through String.valueOf.
     */
    private void loadSavedAccount() {
        String savedPassword = SettingManager.getString("key_logined_account_pwd");
        if (StringUtil.isNotEmpty(savedPassword)) {
            try {
                HashMap<String, Object> map = JSON.parseObject(savedPassword, HashMap.class);
                editUserName.setText(String.valueOf(map.get("account")));
                editPassword.setText(String.valueOf(map.get("password")));
                ivRememberPwd.setSelected(StringUtil.isNotEmpty(String.valueOf(map.get("password"))));
            } catch (Exception ignore) {
            }
        } else {
            String account = SettingManager.getString("key_logined_account");
            if (StringUtil.isNotEmpty(account)) {
                editUserName.setText(account);
            }
        }
        // Added after the fields are prefilled, so the initial setText calls above do not trigger
        // it.
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored. Otherwise the saved JSON is re-read on every edit: if the
                // typed account equals the saved one, the saved password is filled in, and if not,
                // the password is cleared. Example: with saved {"account":"a1","password":"p"},
                // typing "a1" fills "p", while "a12" clears it.
                if (StringUtil.isNotEmpty(s.toString())) {
                    String savedPassword2 = SettingManager.getString("key_logined_account_pwd");
                    if (StringUtil.isNotEmpty(savedPassword2)) {
                        try {
                            HashMap<String, Object> map = JSON.parseObject(savedPassword2, HashMap.class);
                            String password = s.toString().equals(String.valueOf(map.get("account"))) ? String.valueOf(map.get("password")) : "";
                            editPassword.setText(password);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });
        editUserName.setDeleteListener(new EditTextWithDelete.DeleteListener() {
            @Override
            public void onAfterDelete() {

            }

            @Override
            public void onDeleteClick() {
                // Both fields are cleared explicitly, because the watcher skips empty text and
                // would leave the password in place.
                editUserName.setText("");
                editPassword.setText("");
            }
        });
    }

    @OnClick({R2.id.show_password, R2.id.tv_sure, R2.id.tv_register, R2.id.tv_forget_password, R2.id.iv_select_arrangement,
            R2.id.tv_wechat_login, R2.id.tv_sms_login, R2.id.tv_account_password_login, R2.id.send_code_view, R2.id.iv_remember_pwd})
    public void onViewClicked(View view) {
        // The annotation needs R2 ids, while the comparisons below use R.id, which has the same
        // values at runtime.
        final int id = view.getId();
        if (id == R.id.show_password) {
            //眼睛 查看密码  点击图片切换密码是否显示
            passwordVisible = !passwordVisible;
            showPassword.setImageResource(passwordVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hide_password);
            editPassword.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        } else if (id == R.id.tv_register) {
            // Each launch gets a fresh request code from Generator.nextId().
            startActivityForResult(RegisterActivity.createIntent(this), Generator.nextId());
        } else if (id == R.id.tv_forget_password) {
            Intent intent = ForgetPasswordActivity.createIntent(this);
            startActivityForResult(intent, Generator.nextId());
        } else if (id == R.id.tv_sure) {
            // The same confirm button sends a different request in each mode: password login, SMS
            // login, or phone binding.
            if (loginMode == 0) {
                loginByPassword();
            } else if (loginMode == 1) {
                loginBySmsCode();
            } else if (loginMode == 2) {
                bindPhone();
            }
        } else if (id == R.id.iv_select_arrangement) {
            agreeProtocol = !agreeProtocol;
            if (agreeProtocol) {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_select);
            } else {
                ivSelectArrangement.setImageResource(R.mipmap.ic_login_unselect);
            }
        } else if (id == R.id.send_code_view) {
            // The value is trimmed before the empty check, so a phone of only spaces is rejected
            // before any code is sent.
            String phone = editPhone.getText().toString().trim();
            if (StringUtil.isEmpty(phone)) {
                ToastUtil.showToast(this, getString(R.string.tip_phone_empty));
                return;
            }
            // The code type passed on is "2" in SMS-login mode and "15" in every other mode, which
            // includes binding in mode 2.
            sendCodeView.sendCode(phone, loginMode == 1 ? "2" : "15");
        } else if (id == R.id.tv_wechat_login) {
            loginByWechat();
        } else if (id == R.id.tv_sms_login) {
            loginMode = 1;
            refreshLoginMode();
        } else if (id == R.id.tv_account_password_login) {
            loginMode = 0;
            refreshLoginMode();
        } else if (id == R.id.iv_remember_pwd) {
            // Only the selected state changes here; loginByPassword reads it when saving, to
            // decide whether to keep the password. The toast appears only when the option is
            // switched on.
            ivRememberPwd.setSelected(!ivRememberPwd.isSelected());
            if (ivRememberPwd.isSelected()) {
                ToastUtil.showToastAsync(this, "记住密码，下次登录无需输入密码");
            }
        }
    }

    /**
     * Needs a non-blank phone and SMS code, then binds them to the WeChat unionId through
     * bindMobileUnionIdLogin, with a dialog that cannot be cancelled and error toasts turned on.
     * On success it opens account selection with an empty phone, the unionId, type 1, a null list
     * and an empty code key.
     */
    private void bindPhone() {
        final String phone = editPhone.getText().toString();
        if (StringUtil.isBlank(phone)) {
            ToastUtil.showToastResAsync(this, R.string.tip_phone_empty);
            return;
        }
        final String smsCode = editSmsCode.getText().toString();
        if (StringUtil.isBlank(smsCode)) {
            ToastUtil.showToastResAsync(this, R.string.tip_input_code);
            return;
        }
        ZData.createMiner(AccountMiners.class)
                .bindMobileUnionIdLogin(phone, smsCode, 1, unionId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        BaseDataEntity dataEntity = (BaseDataEntity) dataMiner.getResponse();
                        ToastUtil.showToastAsync(LoginActivity.this, "绑定成功");
                        startActivityWithListener(SelectLoginAccountListActivity
                                        .createIntent(LoginActivity.this, "", unionId, 1, null, ""), Generator.nextId(),
                                new OnActivityResultListener() {
                                    @Override
                                    public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                                        // RESULT_OK from account selection is passed up to this
                                        // screen's caller, and the login screen closes; any other
                                        // result returns the form to password mode.
                                        if (resultCode == Activity.RESULT_OK) {
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        } else {
                                            loginMode = 0;
                                            refreshLoginMode();
                                        }
                                    }
                                });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .showLoading(this, "正在绑定...")
                .setCancelable(false)
                .setShowErrorToast(true)
                .execute();
    }

    /**
     * Switches the visible panel and links for loginMode. The hidden panel is made INVISIBLE, not
     * GONE, so it keeps its layout space, and the chosen panel appears with a 600 ms circular
     * reveal. Modes 1 and 2 both clear the phone and code fields so earlier input does not carry
     * over. Mode 2 shows the memo and hides the WeChat link and the agreement row.
     */
    private void refreshLoginMode() {
        if (loginMode == 0) {
            llLayoutPhoneLogin.setVisibility(View.INVISIBLE);
            tvAccountPasswordLogin.setVisibility(View.GONE);
            tvSmsLogin.setVisibility(View.VISIBLE);
            tvWechatLogin.setVisibility(View.VISIBLE);
            llArrangement.setVisibility(View.VISIBLE);
            editPhone.setHint("请输入您的账号");
            tvMemo.setVisibility(View.GONE);
            tvSure.setText("登录");
            AnimationUtil.getInstance().startCircularReveal(llLayoutAccountPassword, 600, null);
        } else if (loginMode == 1) {
            llLayoutAccountPassword.setVisibility(View.INVISIBLE);
            tvAccountPasswordLogin.setVisibility(View.VISIBLE);
            tvSmsLogin.setVisibility(View.GONE);
            tvWechatLogin.setVisibility(View.VISIBLE);
            tvSure.setText("登录");
            tvMemo.setVisibility(View.GONE);
            llArrangement.setVisibility(View.VISIBLE);
            editPhone.setText("");
            editSmsCode.setText("");
            editPhone.setHint("请输入手机号");
            AnimationUtil.getInstance().startCircularReveal(llLayoutPhoneLogin, 600, null);
        } else if (loginMode == 2) {
            // Binding mode reuses the phone panel and only relabels the confirm button; the SMS
            // and password links stay visible so the user can leave this mode.
            tvSure.setText("绑定");
            llLayoutAccountPassword.setVisibility(View.INVISIBLE);
            tvAccountPasswordLogin.setVisibility(View.VISIBLE);
            tvMemo.setVisibility(View.VISIBLE);
            tvSmsLogin.setVisibility(View.VISIBLE);
            tvWechatLogin.setVisibility(View.GONE);
            llArrangement.setVisibility(View.GONE);
            editPhone.setText("");
            editSmsCode.setText("");
            editPhone.setHint("请输入手机号");
            AnimationUtil.getInstance().startCircularReveal(llLayoutPhoneLogin, 600, null);
        }
    }

    /**
     * Needs the agreement and an installed WeChat client. removeAccount(true) drops any cached
     * authorization before showUser(null) asks for the user's profile. The listener callbacks pass
     * their work to TaskUtil.post before touching fields or views.
     */
    private void loginByWechat() {
        if (!agreeProtocol) {
            ToastUtil.showToast(this, "请先阅读并同意协议");
            return;
        }
        if (!APKUtil.isWechatInstalled(this)) {
            ToastUtil.showToast(this, "应用未安装,请先安装应用");
            return;
        }
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.removeAccount(true);
        weChat.SSOSetting(false);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, final int i, HashMap<String, Object> hashMap) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a completed user-info action is acted on; the unionid is read from
                        // the platform's local database and then used to look up accounts.
                        if (i == Platform.ACTION_USER_INFOR) {
                            final PlatformDb platDB = platform.getDb();//获取数平台数据DB
                            unionId = platDB.get("unionid");
                            queryAccountsByUnionId();
                        }
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(LoginActivity.this, "获取信息失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        weChat.showUser(null);
    }

    /**
     * Looks up the accounts linked to unionId. A non-empty list opens account selection, passing
     * the list and code key; a null or empty list switches to mode 2 so the user can bind a phone.
     * Null data does nothing.
     */
    private void queryAccountsByUnionId() {
        ZData.createMiner(AccountMiners.class)
                .loginByWechat(unionId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        AccountMiners.UserListByMobileEntity dataEntity = (AccountMiners.UserListByMobileEntity) dataMiner.getResponse();
                        UserListByMobileModel loginUserData = dataEntity.getData();
                        if (loginUserData != null) {
                            List<UserListByMobileModel.UserListBean> userList = loginUserData.getUserList();
                            if (userList != null && userList.size() > 0) {
                                startActivityWithListener(SelectLoginAccountListActivity.createIntent(LoginActivity.this, "",
                                        unionId, 1, userList, loginUserData.getCodeKey()), Generator.nextId(),
                                        new OnActivityResultListener() {
                                            @Override
                                            public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                                                if (resultCode == Activity.RESULT_OK) {
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                } else {
                                                    loginMode = 0;
                                                    refreshLoginMode();
                                                }
                                            }
                                        });
                            } else {
                                // The mode change is posted with runOnUiThread because it changes
                                // views from inside the data callback.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loginMode = 2;
                                        refreshLoginMode();
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).showLoading(LoginActivity.this, "正在登录...")
                .setCancelable(false)
                .execute();
    }

    /**
     * Checks the phone, then the code, then the agreement, and stops at the first failure with a
     * toast. findUserListByMobile returns the accounts for that phone, and they are passed to
     * account selection with type 0 and an empty unionId. The list is passed on without checking
     * for null or empty.
     */
    private void loginBySmsCode() {
        final String phone = editPhone.getText().toString();
        if (StringUtil.isBlank(phone)) {
            ToastUtil.showToastResAsync(this, R.string.tip_phone_empty);
            return;
        }
        final String smsCode = editSmsCode.getText().toString();
        if (StringUtil.isBlank(smsCode)) {
            ToastUtil.showToastResAsync(this, R.string.tip_input_code);
            return;
        }
        if (!agreeProtocol) {
            ToastUtil.showToast(this, "请先阅读并同意协议");
            return;
        }
        ZData.createMiner(AccountMiners.class)
                .findUserListByMobile(phone, smsCode, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        AccountMiners.UserListByMobileEntity dataEntity = (AccountMiners.UserListByMobileEntity) dataMiner.getResponse();
                        UserListByMobileModel loginUserData = dataEntity.getData();
                        if (loginUserData != null) {
                            List<UserListByMobileModel.UserListBean> userList = loginUserData.getUserList();
                            startActivityWithListener(SelectLoginAccountListActivity.createIntent(LoginActivity.this, phone, "",
                                    0, userList, loginUserData.getCodeKey()), Generator.nextId(),
                                    new OnActivityResultListener() {
                                        @Override
                                        public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                                            if (resultCode == Activity.RESULT_OK) {
                                                setResult(Activity.RESULT_OK);
                                                finish();
                                            } else {
                                                loginMode = 0;
                                                refreshLoginMode();
                                            }
                                        }
                                    });
                        }

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).showLoading(this, "正在登录...")
                .setCancelable(false)
                .execute();
    }

    /**
     * Checks the account, then the password, then the agreement. The request carries the fixed
     * values "password", "all", "000000" and "ERP" unchanged, and LoginParser turns the response
     * into a LoginParser.UserEntity.
     */
    private void loginByPassword() {
        final String account = editUserName.getText().toString();
        if (StringUtil.isBlank(account)) {
            ToastUtil.showToastResAsync(this, R.string.tip_input_account);
            return;
        }

        final String password = editPassword.getText().toString();
        if (StringUtil.isBlank(password)) {
            ToastUtil.showToastResAsync(this, R.string.tip_input_password);
            return;
        }
        if (!agreeProtocol) {
            ToastUtil.showToast(this, "请先阅读并同意协议");
            return;
        }
        ZData.createMiner(AccountMiners.class)
                .loginWithPassword(account, password, "password",
                        "all", "000000", "ERP",
                        new DataMiner.DataMinerObserver() {

                            @Override
                            public boolean onDataError(final DataMiner dataMiner, final DataMiner.DataMinerError error) {
                                TaskUtil.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only HTTP-style code 400 is turned into the
                                        // wrong-account-or-password toast; other codes get no
                                        // extra message from this callback.
                                        if (error.getCode() == 400) {
                                            ToastUtil.showToastAsync(LoginActivity.this, "账号或密码错误");
                                        }
                                    }
                                });
                                return false;
                            }

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                LoginParser.UserEntity dataEntity = (LoginParser.UserEntity) dataMiner.getResponse();
                                // The session is recorded through LoginManager first; the UI work
                                // and the saving of the form are posted afterwards.
                                LoginManager.login(dataEntity.getData());
                                TaskUtil.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Writes the JSON that loadSavedAccount and the account
                                        // watcher read. The password is stored only when
                                        // remember-password is selected. Example: account "a1"
                                        // with the option off saves
                                        // {"account":"a1","password":""}, so the next start fills
                                        // only the account and leaves the option unselected.
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("account", account);
                                        map.put("password", ivRememberPwd.isSelected() ? password : "");
                                        SettingManager.putString("key_logined_account_pwd", JSON.toJSONString(map));
                                        ToastUtil.showToastResAsync(LoginActivity.this, R.string.tip_login_suc);
                                        // Closes the dialog opened by showLoading before RESULT_OK
                                        // is set and the screen finishes.
                                        LoadingDialog.dismiss();
                                        LoginActivity.this.setResult(Activity.RESULT_OK);
                                        LoginActivity.this.finish();
                                    }
                                });
                            }
                        }).setParser(new LoginParser()).showLoading(this, "正在登录...").execute();

    }
}
