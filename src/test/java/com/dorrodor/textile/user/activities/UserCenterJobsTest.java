package com.dorrodor.textile.user.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.dorrodor.textile.user.UserTestBase;
import com.jalrator.android.framework.ui.widget.SwitchView;
import com.jalrator.textile.common.setting.SettingManager;
import com.pririvel.omsapp.event.UpdateProgressEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCenterJobsTest extends UserTestBase {

    /** The charging-push switch shows the server's choice; turning it off asks first, then sends 0. */
    @Test
    public void chargingPushSwitch() throws Exception {
        loginAs("7", "zhang");
        phone.launch(UserCenterActivity.class);
        assertTrue(waitForRequest("GET /blade-user/user/getUserWaitChargingNotice").contains("userId=7"));
        SwitchView push = (SwitchView) phone.find("switchview_msg");
        assertTrue(push.isChecked());

        phone.tap("switchview_msg");
        assertTrue(dialogText().contains("确认关闭吗？应用内有新的消息时将不再主动推送"));
        phone.tap("确认");
        assertTrue(waitForRequest("GET /blade-user/user/updateWaitChargingNotice").contains("waitChargingNotice=0"));
        assertFalse(push.isChecked());
    }

    /** The log switch stores the choice for the next start; "上报日志" hands the log to the mail app. */
    @Test
    public void logSwitchAndReport() throws Exception {
        loginAs("7", "zhang");
        phone.launch(UserCenterActivity.class);
        phone.tap("log_switchview");
        assertEquals("1", SettingManager.getString("saveLog"));
        assertTrue(toasts().contains("开启日志记录,重启App即可生效!"));

        tapHere("上报日志");
        waitFor(() -> toasts().contains("日志已上报成功"));
        Intent mail = waitForStart();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("zhang：Android日志上报", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * A newer version on the server opens the update dialog: title, message, then its buttons one
     * under another; 取消 closes it and 官网下载 opens the update page.
     */
    @Test
    public void checkUpdateShowsNewVersion() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        reply("blade-system/apprelease/detail/", ok("{\"message\":\"修复了若干问题\",\"appVersion\":\"2.0\",\"apkUrl\":\"http://127.0.0.1/apk/oms-2.0.apk\",\"updateUrl\":\"https://example.com/oms\"}"));
        phone.launch(UserCenterActivity.class);
        phone.tap("检查更新");
        assertTrue(waitForRequest("GET /blade-system/apprelease/detail/").contains("appId=3"));
        int[] at = new int[2];
        int above = -1;
        for (String word : new String[] {"发现新版本", "修复了若干问题", "立即下载", "官网下载", "取消"}) {
            View shown = phone.find(word);
            assertTrue(word + " not shown", shown != null);
            shown.getLocationOnScreen(at);
            assertTrue(word + " not below the one before", at[1] > above);
            above = at[1];
        }

        phone.tap("取消");
        assertEquals(null, phone.topDialog());
        phone.tap("检查更新");
        tapHere("官网下载");
        Intent page = waitForStart();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://example.com/oms", page.getDataString());
    }

    /** Update rules: without the install permission the settings prompt comes first, and its cancel still offers the update; a current version shows nothing. */
    @Test
    public void checkUpdateRules() throws Exception {
        phone.launch(UserCenterActivity.class);
        phone.tap("检查更新");
        assertTrue(dialogText().contains("需要应用安装权限，请去设置中开启此权限"));
        phone.tap("tv_cancel");
        assertTrue(dialogText().contains("发现新版本"));
        phone.back();

        reply("blade-system/apprelease/detail/", "{\"code\":200,\"data\":{\"appVersion\":\"1.0\",\"apkUrl\":\"http://127.0.0.1/a.apk\"}}");
        phone.tap("检查更新");
        assertEquals(3, server.requests().size());
        assertEquals(null, phone.topDialog());
    }

    private final List<Integer> progress = new ArrayList<>();

    @Subscribe
    public void onProgress(UpdateProgressEvent event) {
        progress.add(event.progress);
    }

    /**
     * "立即下载" starts and binds the update service, which downloads through DownloadManager
     * (the phone fetches the package from the stand-in) and, at progress 200, hands it to the
     * installer. (Robolectric's download cursor reads sizes as 0, so the progress in between is not
     * seen.)
     */
    @Test
    public void downloadRunsTo200AndInstalls() throws Exception {
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reply("blade-system/apprelease/detail/", ok("{\"message\":\"修复了若干问题\",\"appVersion\":\"2.0\",\"apkUrl\":\"" + server.url() + "/apk/oms-2.0.apk\"}"));
        EventBus.getDefault().register(this);
        phone.launch(UserCenterActivity.class);
        phone.tap("检查更新");
        phone.tap("立即下载");

        waitForRequest("GET /apk/oms-2.0.apk");
        waitFor(() -> progress.contains(200));
        Intent install = waitForStart();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().startsWith("content://downloads/all_downloads/"));
        EventBus.getDefault().unregister(this);
    }
}
