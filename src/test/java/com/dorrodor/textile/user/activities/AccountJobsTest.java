package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrodor.textile.user.UserTestBase;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountJobsTest extends UserTestBase {

    /** B4: register with captcha, SMS code and the agreement. */
    @Test
    public void register() throws Exception {
        Router.openHref(app, "RegisterActivity");
        Activity screen = startNext();
        type(screen, "et_account_name", "newshop");
        type(screen, "et_password", "abc12345!");
        type(screen, "et_sure_password", "abc12345!");
        type(screen, "et_phone", "13800138000");
        tap(screen, "SendCodeView");
        waitForRequest("GET /blade-auth/oauth/captchaApp");
        View check = topDialog().getWindow().getDecorView();
        ((TextView) view(check, "et_numer_code")).setText("42");
        view(check, "tv_submit").performClick();
        String sent = waitForRequest("GET /blade-user/phone/getCodeAndOauth");
        assertTrue(sent, sent.contains("mobile=13800138000") && sent.contains("Captcha-Key=cap-1") && sent.contains("Captcha-Code=42"));

        type(screen, "et_register_code", "6789");
        tap(screen, "iv_select_arrangement");
        tap(screen, "tv_sure");
        sent = waitForRequest("POST /zjf-oms/user/add");
        assertTrue(sent, sent.contains("\"account\":\"newshop\"") && sent.contains("\"smsCode\":\"6789\""));
        waitForToast("注册成功");
        assertTrue(screen.isFinishing());
    }

    /** B4 rules: every empty or wrong field shows its warning and nothing is sent; a server refusal shows its message. */
    @Test
    public void registerRules() throws Exception {
        Activity screen = start(RegisterActivity.class);
        tap(screen, "tv_sure");
        assertTrue(shown(screen).containsAll(java.util.Arrays.asList("请输入账号", "请输入密码", "请输入手机号", "请输入验证码", "请阅读并同意协议")));
        type(screen, "et_password", "abcdefgh");
        type(screen, "et_sure_password", "abcdefgX");
        assertTrue(shown(screen).contains("两次输入的密码不一致"));
        assertTrue(shown(screen).contains("密码至少8位，需同时包含字母、数字和符号（可用符号：!@#$%^&*）"));
        assertNull(requestLine("POST"));

        reply("zjf-oms/user/add", "{\"code\":400,\"success\":false,\"msg\":\"账号已存在\"}");
        type(screen, "et_account_name", "taken");
        type(screen, "et_password", "abc12345!");
        type(screen, "et_sure_password", "abc12345!");
        type(screen, "et_phone", "13800138000");
        type(screen, "et_register_code", "6789");
        tap(screen, "iv_select_arrangement");
        tap(screen, "tv_sure");
        waitFor(() -> topDialog() != null && texts(topDialog().getWindow().getDecorView()).contains("账号已存在"));
        assertFalse(screen.isFinishing());
    }

    /** B5: the account's phone is looked up, the code sent to it, and the new password set; the user is logged out. */
    @Test
    public void forgetPassword() throws Exception {
        loginAs("7", "zhang");
        Router.openHref(app, "ForgetPasswordActivity");
        Activity screen = startNext();
        view(screen, "et_account_name").requestFocus();
        type(screen, "et_account_name", "zhang");
        view(screen, "et_register_code").requestFocus();
        String sent = waitForRequest("GET /blade-user/user/accountIsExist");
        assertTrue(sent, sent.contains("account=zhang"));
        waitForRequest("GET /blade-user/getUserPhoneByAccount params=account=zhang");
        waitFor(() -> shown(screen).contains("13800138000"));

        tap(screen, "SendCodeView");
        sent = waitForRequest("GET /blade-user/phone/getCode");
        assertTrue(sent, sent.contains("type=3") && sent.contains("mobile=13800138000"));
        waitFor(() -> shown(screen).contains("60s") || shown(screen).contains("59s"));

        type(screen, "et_register_code", "1234");
        type(screen, "et_password", "new12345!");
        type(screen, "et_sure_password", "new12345!");
        tap(screen, "tv_sure");
        sent = waitForRequest("POST /blade-user/forgetLoginPwd");
        assertTrue(sent, sent.contains("\"pwd\":\"new12345!\"") && sent.contains("\"mobile\":\"13800138000\""));
        waitForToast("登录密码改变，请重新登录");
        assertTrue(LoginManager.isLoggedOut());
        assertTrue(screen.isFinishing());
    }

    /** B5 rules: an unknown account shows its warning; without a phone no code can be sent. */
    @Test
    public void forgetPasswordRules() throws Exception {
        reply("blade-user/user/accountIsExist", "{\"code\":200,\"data\":{\"exist\":false}}");
        reply("blade-user/getUserPhoneByAccount", "{\"code\":200,\"data\":{\"phone\":\"\"}}");
        Activity screen = start(ForgetPasswordActivity.class);
        view(screen, "et_account_name").requestFocus();
        type(screen, "et_account_name", "nobody");
        view(screen, "et_register_code").requestFocus();
        waitForRequest("GET /blade-user/getUserPhoneByAccount");
        waitFor(() -> view(screen, "tv_worn_account_name").getVisibility() == View.VISIBLE);
        tap(screen, "SendCodeView");
        assertTrue(shown(screen).contains("该手机号根据账号名获取"));
        assertNull(requestLine("GET /blade-user/phone/getCode"));
    }

    /** B6: from the user centre, change the password by SMS; the user is logged out and sent to login. */
    @Test
    public void updatePassword() throws Exception {
        loginAs("7", "zhang");
        UserCenterActivity centre = start(UserCenterActivity.class);
        tap(centre, "rl_update_password");
        Activity screen = startNext();
        waitForRequest("GET /blade-user/getUserPhoneByAccount params=account=zhang");
        waitFor(() -> shown(screen).contains("13800138000"));
        tap(screen, "SendCodeView");
        waitForRequest("GET /blade-user/phone/getCode");
        type(screen, "et_register_code", "5555");
        type(screen, "et_password", "pass1234#");
        tap(screen, "tv_sure");
        String sent = waitForRequest("POST /blade-user/updatepwd");
        assertTrue(sent, sent.contains("\"newPwd\":\"pass1234#\"") && sent.contains("\"repeatPwd\":\"pass1234#\"") && sent.contains("\"smsCode\":\"5555\""));
        waitForToast("登录密码改变，请重新登录");
        assertTrue(LoginManager.isLoggedOut());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(centre.isFinishing());
    }

    /** B6 rule: a weak password is refused on the screen and not sent. */
    @Test
    public void updatePasswordRefusesWeakPassword() throws Exception {
        loginAs("7", "zhang");
        Activity screen = start(UpdatePasswordActivity.class);
        waitFor(() -> shown(screen).contains("13800138000"));
        type(screen, "et_register_code", "5555");
        type(screen, "et_password", "12345678");
        tap(screen, "tv_sure");
        assertTrue(shown(screen).contains("密码至少8位，需同时包含字母、数字和符号（可用符号：!@#$%^&*）"));
        assertNull(requestLine("POST /blade-user/updatepwd"));
    }

    /** B8: agreeing on the cancellation screen logs out and opens login. */
    @Test
    public void accountCancellation() throws Exception {
        loginAs("7", "zhang");
        UserCenterActivity centre = start(UserCenterActivity.class);
        tap(centre, "rl_log_off");
        Activity screen = startNext();
        assertTrue(shown(screen).contains("注销账号"));
        tap(screen, "btn_agree_cancellation");
        assertTrue(screen.isFinishing());
        assertTrue(LoginManager.isLoggedOut());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(centre.isFinishing());
    }

    /** B9: the agreement link of the user centre opens the agreement page. */
    @Test
    public void agreementPage() throws Exception {
        UserCenterActivity centre = start(UserCenterActivity.class);
        TextView links = (TextView) view(centre, "tv_arrangement");
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        spans[0].onClick(links);
        Activity page = startNext();
        assertTrue(shown(page).contains("用户协议"));
        WebView web = (WebView) findWebView(page.getWindow().getDecorView());
        assertEquals(com.jalrator.textile.common.config.Config.agreementUrl, shadowOf(web).getLastLoadedUrl());

        spans[1].onClick(links);
        page = startNext();
        assertTrue(shown(page).contains("隐私权政策"));
    }

    private static View findWebView(View view) {
        if (view instanceof WebView) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
