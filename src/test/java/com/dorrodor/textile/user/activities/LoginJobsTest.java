package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;

import com.dorrodor.textile.user.UserTestBase;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends UserTestBase {

    /** Log in with an SMS code, then pick one of the phone's accounts (back from the list: password login). */
    @Test
    public void smsLogin() throws Exception {
        LoginActivity login = smsCodeToAccountList();
        phone.back();
        assertEquals(login, phone.top());
        assertTrue(phone.texts().containsAll(Arrays.asList("[请输入账号]", "验证码登录")));

        phone.tap("验证码登录");
        phone.type("edit_phone", "13800138000");
        phone.tap("send_code_view");
        String sent = waitForRequest("GET /blade-user/phone/getCode");
        assertTrue(sent, sent.contains("type=2") && sent.contains("mobile=13800138000"));
        phone.type("edit_sms_code", "2468");
        phone.tap("tv_sure");
        sent = waitForRequest("GET /blade-user/user/findUserListByMobile");
        assertTrue(sent, sent.contains("code=2468"));
        assertTrue(phone.top() instanceof SelectLoginAccountListActivity);
        assertTrue(phone.texts().containsAll(Arrays.asList("选择需要登入的账号", "shop_a", "shop_b", "李四")));

        tapText(((android.view.ViewGroup) phone.find("zRecy_list")).getChildAt(1), "登录");
        phone.settle();
        sent = waitForRequest("GET /blade-user/user/findToken");
        assertTrue(sent, sent.contains("id=12") && sent.contains("codeKey=ck-9") && sent.contains("mobile=13800138000") && sent.contains("type=0"));
        assertEquals("shop_b", LoginManager.getCurrentUser().getUser_name());
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    /** Turning the phone keeps the account typed on the login screen. */
    @Test
    public void typedAccountSurvivesRotation() throws Exception {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        int field = app.getResources().getIdentifier("edit_user_name", "id", app.getPackageName());
        ((EditText) screen.get().findViewById(field)).setText("picker01");
        screen.recreate();
        // Lets the screen's entrance animations end, as the phone does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("picker01", ((EditText) screen.get().findViewById(field)).getText().toString());
        screen.pause().stop().destroy();
    }

    /** SMS login rules: no code or no agreement sends nothing; an empty phone sends no code. */
    @Test
    public void smsLoginRules() throws Exception {
        phone.launch(LoginActivity.class);
        phone.tap("验证码登录");
        phone.tap("send_code_view");
        assertTrue(toasts().contains("请输入手机号"));
        phone.type("edit_phone", "13800138000");
        phone.tap("tv_sure");
        assertTrue(toasts().contains("请输入验证码"));
        phone.type("edit_sms_code", "2468");
        phone.tap("tv_sure");
        assertTrue(toasts().contains("请先阅读并同意协议"));
        assertNull(requestLine("GET /blade-user/user/findUserListByMobile"));
    }

    /**
     * WeChat sign-in is not rebuilt: without WeChat the user is told to install it; with it,
     * the sign-in stand-in fails and the user is told so, and no account is asked for.
     */
    @Test
    public void wechatLogin() throws Exception {
        phone.launch(LoginActivity.class);
        phone.tap("iv_select_arrangement");
        phone.tap("微信登录");
        assertTrue(toasts().contains("应用未安装,请先安装应用"));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        phone.tap("微信登录");
        assertTrue(toasts().contains("获取信息失败"));
        assertNull(requestLine("GET /blade-user/user/appWechat/login"));
        assertTrue(phone.top() instanceof LoginActivity);
    }

    /** A token reply without data logs nobody in; the account list stays open. */
    @Test
    public void smsLoginTokenWithoutData() throws Exception {
        reply("blade-user/user/findToken", "{\"code\":200,\"success\":true,\"msg\":\"操作成功\"}");
        LoginActivity login = smsCodeToAccountList();

        tapText(((android.view.ViewGroup) phone.find("zRecy_list")).getChildAt(1), "登录");
        phone.settle();
        waitForRequest("GET /blade-user/user/findToken");
        phone.settle();
        assertTrue(phone.top() instanceof SelectLoginAccountListActivity);
        assertTrue(!toasts().contains("登录成功"));
        assertTrue(!login.isFinishing());
    }

    /** Login with an SMS code up to the phone's account list; returns the login screen. */
    private LoginActivity smsCodeToAccountList() {
        phone.launch(LoginActivity.class);
        LoginActivity login = (LoginActivity) phone.top();
        phone.tap("验证码登录");
        phone.type("edit_phone", "13800138000");
        phone.type("edit_sms_code", "2468");
        phone.tap("iv_select_arrangement");
        phone.tap("tv_sure");
        assertTrue(phone.top() instanceof SelectLoginAccountListActivity);
        return login;
    }
}
