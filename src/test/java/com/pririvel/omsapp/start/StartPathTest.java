/*
 * Drives the app from its launcher activity through the consent dialog, the update check and login
 * to the home menu. Each test then checks screens, settings, login state and the requests made.
 * Each test builds a Phone over a folder of reply files, may store the consent flag first, and
 * then launches. The Phone is kept in a field so tearDown can close it whatever the outcome. The
 * wrong-password test builds its own folder holding just the update reply and a failing token
 * reply. The link test launches the router activity with a view intent instead of the launcher.
 */
package com.pririvel.omsapp.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;
import com.jalrator.android.framework.data.ZData;
import com.pririvel.omsapp.LaunchingActivity;
import com.pririvel.omsapp.activity.MainActivity;
import com.pririvel.omsapp.activity.StockCheckStaticsActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

/** The start path, run from the launcher as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * Gives each test a fresh directory that is removed after it; only the wrong-password test
     * uses it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The device of the current test: null until start or the link test builds it, which is why
     * tearDown checks for null.
     */
    private Phone phone;

    /**
     * Starts without the consent flag, so the consent dialog is the first thing the user meets.
     */
    private void start(File data) throws Exception {
        start(data, false);
    }

    /**
     * The flag is written after the Phone is built and before launch; tests that pass true go
     * straight to the login fields without a dialog.
     */
    private void start(File data, boolean consented) throws Exception {
        phone = new Phone(Phone.serve(data));
        if (consented) {
            SettingManager.putBoolean("isAggress", true);
        }
        phone.launch(LaunchingActivity.class);
    }

    /**
     * Runs after every test, failed ones included; the null check covers a test that failed before
     * any Phone was built.
     */
    @After
    public void tearDown() {
        if (phone != null) {
            phone.close();
        }
    }

    /**
     * Checks that the manifest's application ran: it is the app's base class, the data layer has a
     * context, and the router maps both an app page and the library's login page to their activity
     * classes.
     */
    @Test
    public void theManifestsApplicationSetsUpDataSettingsAndEveryRoute() {
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication() instanceof com.pririvel.omsapp.BaseApplication);
        assertTrue(ZData.getContext() != null);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals(com.pririvel.omsapp.activity.StowageActivity.class.getName(),
                com.jalrator.textile.common.router.Router.resolveIntent(app, com.jalrator.textile.common.router.Router.hrefOf("stowage")).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(),
                com.jalrator.textile.common.router.Router.resolveIntent(app, com.jalrator.textile.common.router.Router.hrefOf("LoginActivity")).getComponent().getClassName());
    }

    /**
     * Substring search over the request lines; an empty list gives false.
     */
    private static boolean any(List<String> lines, String part) {
        for (String line : lines) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Types both fields by view id, then taps iv_select_arrangement before tv_sure, in that order.
     */
    private void logIn(String account, String password) {
        phone.type("edit_user_name", account);
        phone.type("edit_password", password);
        phone.tap("iv_select_arrangement");
        phone.tap("tv_sure");
    }

    /**
     * Declining leaves no activity on top, keeps the flag false and sends no request, so nothing
     * reaches the server before consent.
     */
    @Test
    public void consentDeclinedClosesTheApp() throws Exception {
        start(new File("stubs/start/data"));
        assertTrue(Phone.texts(phone.topDialog().getWindow().getDecorView()).contains("不同意"));
        phone.tap("不同意");
        assertNull(phone.top());
        assertFalse(SettingManager.getBoolean("isAggress"));
        assertTrue(phone.newRequests().isEmpty());
    }

    /**
     * Accepting stores the flag, then the update-detail request is made and login ends up on top.
     */
    @Test
    public void consentAcceptedGoesOnToTheUpdateCheckAndLogin() throws Exception {
        start(new File("stubs/start/data"));
        phone.tap("同意");
        assertTrue(SettingManager.getBoolean("isAggress"));
        assertTrue(any(phone.newRequests(), "GET /blade-system/apprelease/detail/ params="));
        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    /**
     * The shared update reply is copied so startup still finds one; the token reply carries an
     * error, and its error_description is what the toast must show.
     */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        File data = folder.newFolder("data");
        File update = new File(data, "blade-system/apprelease/detail/.json");
        update.getParentFile().mkdirs();
        Files.copy(new File("stubs/start/data/blade-system/apprelease/detail/.json").toPath(), update.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File token = new File(data, "blade-auth/oauth/token.json");
        token.getParentFile().mkdirs();
        Files.write(token.toPath(), "{\"error\":\"invalid_grant\",\"error_description\":\"用户名或密码错误\"}".getBytes(StandardCharsets.UTF_8));
        start(data, true);
        // Drains the startup requests so the next call returns only what the login sends.
        phone.newRequests();

        logIn("picker01", "wrong");
        // The password grant goes out as form fields in exactly this order, with the typed values.
        assertTrue(any(phone.newRequests(), "username=picker01&scope=all&grant_type=password&app_code=ERP&password=wrong"));
        assertEquals("用户名或密码错误", Phone.toast());
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertTrue(LoginManager.isLoggedOut());
    }

    /**
     * With the shared replies, login reaches the main screen and stores the user id and bearer
     * token from the token reply. The home menu is then fetched. Only entries in the served menu
     * appear, so one known entry must be absent.
     */
    @Test
    public void rightPasswordShowsHomeWithTheServedMenuAndOpensAnEntry() throws Exception {
        start(new File("stubs/start/data"), true);
        logIn("picker01", "123456");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals("1001", LoginManager.getCurrentUser().getUser_id());
        assertEquals("bearer standin-token-1001", ZData.getToken());
        assertTrue(any(phone.newRequests(), "GET /blade-system/erpmenu/appHomeMenu params="));
        List<String> texts = phone.texts();
        assertTrue(texts.containsAll(Arrays.asList("盘点统计", "定时消息提醒", "拿货")));
        assertFalse(texts.contains("无人车"));
        // The user centre's entry: the avatar that opens it shows inside the window.
        View avatar = phone.find("iv_user_header");
        assertTrue(avatar.isShown() && avatar.getGlobalVisibleRect(new Rect()));

        // Menu entries are tapped by their shown text; this one opens its page on top.
        phone.tap("盘点统计");
        assertEquals(StockCheckStaticsActivity.class, phone.top().getClass());
    }

    /**
     * Builds the Phone itself rather than through start, because it launches the router with a
     * view intent for the app scheme. Login comes first; after it the linked page is on top, and
     * back returns to the main screen beneath it.
     */
    @Test
    public void linkWhileTheAppIsNotRunningStartsItThenOpensThePage() throws Exception {
        phone = new Phone(Phone.serve(new File("stubs/start/data")));
        SettingManager.putBoolean("isAggress", true);
        phone.launch(com.jalrator.textile.common.router.RouterActivity.class,
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("omsapp://StockCheckStaticsActivity")));
        assertEquals(LoginActivity.class, phone.top().getClass());
        logIn("picker01", "123456");
        assertEquals(StockCheckStaticsActivity.class, phone.top().getClass());
        phone.back();
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
