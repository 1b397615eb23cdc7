/*
 * Drives the account screens end to end under Robolectric through the Phone helper. Each test
 * types, taps and launches activities, then checks the requests the server recorded, the toasts,
 * the dialog text and which activity is on top. Most tests use the default replies; some first
 * replace one with reply so the screen meets a refusal or empty data. A null from requestLine is
 * how a test proves nothing was sent.
 */
package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrodor.textile.user.UserTestBase;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends UserTestBase {

    /**
     * The exact warning the screens show for a password that breaks the rule. Tests compare the
     * whole text, so any change in wording must be made here too.
     */
    private static final String WEAK = "密码至少8位，需同时包含字母、数字和符号（可用符号：!@#$%^&*）";

    /** Register from the login screen, with captcha, SMS code and the agreement. */
    @Test
    public void register() throws Exception {
        phone.launch(LoginActivity.class);
        phone.tap("tv_register");
        assertTrue(phone.top() instanceof RegisterActivity);
        phone.type("et_account_name", "newshop");
        phone.type("et_password", "abc12345!");
        phone.type("et_sure_password", "abc12345!");
        phone.type("et_phone", "13800138000");
        phone.tap("获取验证码");
        // The code button first fetches a captcha and opens a check dialog. The SMS code request
        // comes only after the captcha answer is submitted.
        waitForRequest("GET /blade-auth/oauth/captchaApp");
        assertTrue(dialogText().contains("请完成安全验证"));
        phone.type("et_numer_code", "42");
        phone.tap("提交");
        String sent = waitForRequest("GET /blade-user/phone/getCodeAndOauth");
        // cap-1 is the key from the default captcha reply, so the SMS request must carry that key
        // and the typed answer as parameters.
        assertTrue(sent, sent.contains("mobile=13800138000") && sent.contains("Captcha-Key=cap-1") && sent.contains("Captcha-Code=42"));

        phone.type("et_register_code", "6789");
        // The agreement must be ticked before submit, or the form stops with its warning, as
        // registerRules shows.
        phone.tap("iv_select_arrangement");
        phone.tap("tv_sure");
        sent = waitForRequest("POST /zjf-oms/user/add");
        assertTrue(sent, sent.contains("\"account\":\"newshop\"") && sent.contains("\"smsCode\":\"6789\""));
        assertTrue(toasts().contains("注册成功"));
        assertTrue(phone.top() instanceof LoginActivity);
    }

    /** A captcha image sent as plain base64, without the data URL's prefix, shows too. */
    @Test
    public void registerCaptchaImageWithoutPrefixShows() throws Exception {
        // Replaced before launch, so the very first captcha request gets the bare base64 reply.
        reply("blade-auth/oauth/captchaApp", ok("{\"key\":\"cap-2\",\"image\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==\"}"));
        phone.launch(RegisterActivity.class);
        phone.type("et_phone", "13800138000");
        phone.tap("获取验证码");
        waitForRequest("GET /blade-auth/oauth/captchaApp");
        // Polls until the dialog image holds a decoded bitmap, which shows the data without a
        // prefix was accepted.
        waitFor(() -> ((android.widget.ImageView) dialogView("ziv_image")).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable);
    }

    /** Registration rules: a bar is no symbol of the password rule. */
    @Test
    public void registerPasswordWithABarIsWeak() throws Exception {
        phone.launch(RegisterActivity.class);
        phone.type("et_password", "abc12345|");
        // The warning appears while typing, before any submit, although the password is long
        // enough and mixes letters and digits.
        assertTrue(phone.texts().contains(WEAK));
    }

    /** Registration rules: every empty or wrong field shows its warning and nothing is sent; a server refusal shows its message. */
    @Test
    public void registerRules() throws Exception {
        phone.launch(RegisterActivity.class);
        phone.tap("tv_sure");
        // An empty submit shows all five warnings at once instead of stopping at the first.
        assertTrue(phone.texts().containsAll(Arrays.asList("请输入账号", "请输入密码", "请输入手机号", "请输入验证码", "请阅读并同意协议")));
        phone.type("et_password", "abcdefgh");
        phone.type("et_sure_password", "abcdefgX");
        assertTrue(phone.texts().containsAll(Arrays.asList("两次输入的密码不一致", WEAK)));
        // Nothing has been posted at all, not just no registration.
        assertNull(requestLine("POST"));

        // A 400 reply with success false and a msg is shown in a dialog, and the register screen
        // stays open.
        reply("zjf-oms/user/add", "{\"code\":400,\"success\":false,\"msg\":\"账号已存在\"}");
        phone.type("et_account_name", "taken");
        phone.type("et_password", "abc12345!");
        phone.type("et_sure_password", "abc12345!");
        phone.type("et_phone", "13800138000");
        phone.type("et_register_code", "6789");
        phone.tap("iv_select_arrangement");
        phone.tap("tv_sure");
        assertTrue(dialogText().contains("账号已存在"));
        assertTrue(phone.top() instanceof RegisterActivity);
    }

    /** From the login screen, the account's phone is looked up, the code sent to it and the new password set; the user is logged out. */
    @Test
    public void forgetPassword() throws Exception {
        phone.launch(LoginActivity.class);
        phone.tap("tv_forget_password");
        assertTrue(phone.top() instanceof ForgetPasswordActivity);
        // The account lookups start when focus leaves the account field, so that field is focused
        // before typing and the code field after.
        phone.find("et_account_name").requestFocus();
        phone.type("et_account_name", "zhang");
        phone.find("et_register_code").requestFocus();
        phone.settle();
        // Two lookups follow: whether the account exists, then its phone, whose number fills the
        // form.
        assertTrue(waitForRequest("GET /blade-user/user/accountIsExist").contains("account=zhang"));
        assertTrue(waitForRequest("GET /blade-user/getUserPhoneByAccount").contains("account=zhang"));
        assertTrue(phone.texts().contains("13800138000"));

        phone.tap("获取验证码");
        String sent = waitForRequest("GET /blade-user/phone/getCode");
        // The code request carries type=3 and the phone found by the lookup.
        assertTrue(sent, sent.contains("type=3") && sent.contains("mobile=13800138000"));
        // The countdown text is matched by pattern, 0s to 69s, so the test does not depend on
        // which second it reads.
        assertTrue(phone.texts().toString(), phone.texts().stream().anyMatch(t -> t.matches("[1-6]?[0-9]s")));

        phone.type("et_register_code", "1234");
        phone.type("et_password", "new12345!");
        phone.type("et_sure_password", "new12345!");
        phone.tap("tv_sure");
        sent = waitForRequest("POST /blade-user/forgetLoginPwd");
        // The new password is sent together with the phone from the lookup.
        assertTrue(sent, sent.contains("\"pwd\":\"new12345!\"") && sent.contains("\"mobile\":\"13800138000\""));
        assertTrue(toasts().contains("登录密码改变，请重新登录"));
        assertTrue(phone.top() instanceof LoginActivity);
    }

    /** Password reset rules: an unknown account shows its warning; without a phone no code can be sent. */
    @Test
    public void forgetPasswordRules() throws Exception {
        // Both replies are replaced before launch: the account does not exist and has an empty
        // phone.
        reply("blade-user/user/accountIsExist", "{\"code\":200,\"data\":{\"exist\":false}}");
        reply("blade-user/getUserPhoneByAccount", "{\"code\":200,\"data\":{\"phone\":\"\"}}");
        phone.launch(ForgetPasswordActivity.class);
        phone.find("et_account_name").requestFocus();
        phone.type("et_account_name", "nobody");
        phone.find("et_register_code").requestFocus();
        phone.settle();
        assertEquals(View.VISIBLE, phone.find("tv_worn_account_name").getVisibility());
        phone.tap("获取验证码");
        // With no phone, the code button shows this hint and makes no code request.
        assertTrue(phone.texts().contains("该手机号根据账号名获取"));
        assertNull(requestLine("GET /blade-user/phone/getCode"));
    }

    /** From the user centre, change the password by SMS; the user is logged out and sent to login. */
    @Test
    public void updatePassword() throws Exception {
        loginAs("7", "zhang");
        phone.launch(UserCenterActivity.class);
        phone.tap("修改登录密码");
        // The phone is looked up by the logged-in user's name from loginAs.
        assertTrue(waitForRequest("GET /blade-user/getUserPhoneByAccount").contains("account=zhang"));
        assertTrue(phone.texts().containsAll(Arrays.asList("zhang", "13800138000")));
        phone.tap("获取验证码");
        waitForRequest("GET /blade-user/phone/getCode");
        phone.type("et_register_code", "5555");
        phone.type("et_password", "pass1234#");
        phone.tap("tv_sure");
        String sent = waitForRequest("POST /blade-user/updatepwd");
        // Only one password field is typed here, yet the request carries that value as both newPwd
        // and repeatPwd.
        assertTrue(sent, sent.contains("\"newPwd\":\"pass1234#\"") && sent.contains("\"repeatPwd\":\"pass1234#\"") && sent.contains("\"smsCode\":\"5555\""));
        assertTrue(toasts().contains("登录密码改变，请重新登录"));
        assertTrue(LoginManager.isLoggedOut());
        assertTrue(phone.top() instanceof LoginActivity);
    }

    /** Password change rule: a weak password is refused on the screen and not sent. */
    @Test
    public void updatePasswordRefusesWeakPassword() throws Exception {
        loginAs("7", "zhang");
        phone.launch(UpdatePasswordActivity.class);
        phone.type("et_register_code", "5555");
        // Eight digits only: long enough, but with no letter or symbol.
        phone.type("et_password", "12345678");
        phone.tap("tv_sure");
        assertTrue(phone.texts().contains(WEAK));
        assertNull(requestLine("POST /blade-user/updatepwd"));
    }

    /**
     * (Nothing opens the screen.) Logged out it closes with a toast; logged in, the form
     * checks the password, its length and the code, one toast at a time, and sends nothing.
     */
    @Test
    public void updatePayPasswordRules() throws Exception {
        phone.launch(UpdatePayPasswordActivity.class);
        assertTrue(toasts().contains("亲，登录后才能修改支付密码哟"));
        // Logged out, the screen finishes at once and leaves no activity on top.
        assertNull(phone.top());

        loginAs("7", "zhang");
        phone.launch(UpdatePayPasswordActivity.class);
        assertTrue(phone.texts().contains("修改支付密码"));
        phone.tap("tv_sure");
        // Phone.toast gives the latest toast, so each check follows one tap: empty password, then
        // five digits that are too short, then six digits that pass on to the missing code.
        assertEquals("请输入密码", Phone.toast());
        phone.type("edit_password", "12345");
        phone.tap("tv_sure");
        assertEquals("密码长度不能少于6位", Phone.toast());
        phone.type("edit_password", "123456");
        phone.tap("tv_sure");
        assertEquals("请输入验证码", Phone.toast());
        assertNull(requestLine("POST"));
    }

    /** Agreeing on the cancellation screen logs out and opens login. */
    @Test
    public void accountCancellation() throws Exception {
        loginAs("7", "zhang");
        phone.launch(UserCenterActivity.class);
        phone.tap("注销账号");
        assertTrue(phone.top() instanceof AccountCancellationActivity);
        phone.tap("同意注销");
        assertTrue(LoginManager.isLoggedOut());
        assertTrue(phone.top() instanceof LoginActivity);
    }

    /** The agreement and privacy links of the user centre open their pages. */
    @Test
    public void agreementPages() throws Exception {
        phone.launch(UserCenterActivity.class);
        TextView links = (TextView) phone.find("tv_arrangement");
        // The two clickable spans are taken in text order: the first opens the agreement, the
        // second the privacy page.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        spans[0].onClick(links);
        phone.settle();
        assertTrue(phone.texts().contains("用户协议"));
        // The page's WebView is found by walking the top activity's view tree, and its last loaded
        // URL must be the configured agreement address.
        WebView web = findWebView(phone.top().getWindow().getDecorView());
        assertEquals(com.jalrator.textile.common.config.Config.agreementUrl, shadowOf(web).getLastLoadedUrl());
        // Back returns to the user centre, so the same span array can be clicked again.
        phone.back();

        spans[1].onClick(links);
        phone.settle();
        assertTrue(phone.texts().contains("隐私权政策"));
    }

    private static WebView findWebView(View view) {
        // Searches depth-first in child order and returns the first WebView found, or null when
        // the tree has none.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
