/*
 * Covers the voice settings list, whose rows open a per-function dialog with a single checkbox. It
 * also covers the unmanned-car broadcast screen with its device switch, its scene checkboxes and
 * its megaphone add, poll and delete flow. Each test serves the config replies, acts on the screen
 * and checks the body or query of the request sent. The megaphone tests advance the main looper
 * one second at a time because the screen asks for the device state once a second after an insert.
 * The last test checks that this polling stops when the screen closes.
 */
package com.pririvel.omsapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.jalrator.android.framework.ui.widget.SwitchView;
import com.pririvel.omsapp.activity.UnmannedCarVoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unmanned-car broadcast settings (key UnmannedCarVoiceActivity) and the voice settings list (key VoiceSetListActivity). */
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsTest extends ChargingTestBase {

    @Test
    public void turnOffTheSortingVoice() throws Exception {
        // configValue "1" is read as on, so the dialog's checkbox starts checked; unchecking it
        // must post "0".
        reply("zjf-wms/userConfigKV/voiceConfigList", ok("{\"configType\":\"sorting\",\"configValue\":\"1\"}"));
        reply("zjf-wms/userConfigKV/voiceConfigUpdate", ok("null"));
        Activity voice = openMenu("VoiceSetListActivity", Activity.class);
        String rows = shownText(voice);
        assertTrue(rows, rows.contains("分拣") && rows.contains("无人车") && rows.contains("门店"));

        tap(view(voice, "rl_sorting"));
        // The row tapped decides the configType query, here sorting.
        assertTrue(waitForRequest("voiceConfigList").contains("configType=sorting"));
        waitFor(() -> shownText(dialogView()).contains("分拣语音播报"));
        CheckBox open = findCheckBox();
        assertTrue(open.isChecked());
        open.setChecked(false);
        tap(view(dialogView(), "tv_ok"));

        String update = waitForRequest("voiceConfigUpdate");
        assertTrue(update, update.startsWith("POST") && update.contains("\"configType\":\"sorting\"") && update.contains("\"configValue\":\"0\""));
        waitFor(() -> "保存成功".equals(lastToast()));
    }

    @Test
    public void aFunctionWithoutASettingShowsTheVoiceOff() throws Exception {
        // A null data payload means no setting exists, which the dialog shows as off.
        reply("zjf-wms/userConfigKV/voiceConfigList", ok("null"));
        Activity voice = openMenu("VoiceSetListActivity", Activity.class);
        tap(view(voice, "rl_store"));
        assertTrue(waitForRequest("voiceConfigList").contains("configType=store"));
        waitFor(() -> shownText(dialogView()).contains("门店语音播报"));
        assertFalse(findCheckBox().isChecked());
    }

    @Test
    public void theUnmannedCarRowOpensTheBroadcastSettings() throws Exception {
        Activity voice = openMenu("VoiceSetListActivity", Activity.class);
        tap(view(voice, "rl_unmanned_car"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UnmannedCarVoiceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theBroadcastSwitchesAreSavedAndTheMegaphoneDeleted() throws Exception {
        // status 1 is shown as online; the device reply lists device 2 and the scene reply lists
        // scene 6, and the test waits for the switch and the arrival checkbox to come up checked.
        reply("new-common/storeVoiceConfig/selectByUuid", ok("{\"sn\":\"SN-1\",\"status\":1}"));
        reply("fsd-core/merchantApp/broadcast/device/unload/self", ok("{\"id\":3,\"devices\":[2]}"));
        reply("fsd-core/merchantApp/broadcast/scene/unload/self", ok("{\"id\":4,\"scenes\":[6]}"));
        reply("fsd-core/merchantApp/broadcast/scene/edit", ok("null"));
        reply("fsd-core/merchantApp/broadcast/device/edit", ok("null"));
        reply("new-common/storeVoiceConfig/delete", ok("null"));
        Activity car = openMenu("UnmannedCarVoiceActivity", Activity.class);
        assertTrue(waitForRequest("selectByUuid").contains("uuid=1001"));
        waitFor(() -> shownText(car).contains("编号:   SN-1"));
        assertTrue(shownText(car).contains("在线"));
        SwitchView device = (SwitchView) view(car, "switchview");
        waitFor(() -> device.isChecked() && ((CheckBox) view(car, "checkbox_arrival_of_goods")).isChecked());

        // Checking return of goods appends scene 7 to the served [6], and the edit carries the
        // scene record id 4.
        tap(view(car, "checkbox_return_of_goods"));
        String scenes = waitForRequest("scene/edit");
        assertTrue(scenes, scenes.contains("\"scenes\":[6,7]") && scenes.contains("\"id\":4"));
        // Turning the switch off empties the device list and sends the device record id 3.
        tap(device);
        String devices = waitForRequest("device/edit");
        assertTrue(devices, devices.contains("\"devices\":[]") && devices.contains("\"id\":3"));
        // the switch reloads the devices once the server has the change
        waitFor(() -> server.requests().stream().filter(l -> l.contains("device/unload/self")).count() == 2);

        // Deletion needs the confirm dialog's OK, and the body names the device sn and the user
        // uuid 1001.
        tap(view(car, "tv_megaphone_delete"));
        assertTrue(shownText(dialogView()).contains("确定删除云喇叭吗？"));
        tap(view(dialogView(), "tv_ok"));
        String delete = waitForRequest("storeVoiceConfig/delete");
        assertTrue(delete, delete.contains("\"sn\":\"SN-1\"") && delete.contains("\"uuid\":\"1001\""));
    }

    @Test
    public void aMegaphoneIsAddedWhenItComesOnline() throws Exception {
        reply("new-common/storeVoiceConfig/insert", ok("null"));
        reply("new-common/storeVoiceConfig/selectStatus", ok("1"));
        Activity car = openMenu("UnmannedCarVoiceActivity", Activity.class);
        waitForRequest("selectByUuid");
        // No selectByUuid reply is served here, and the memo about adding a megaphone must be
        // visible.
        assertEquals(android.view.View.VISIBLE, view(car, "ll_megaphone_memo").getVisibility());
        tap(view(car, "tv_how_add"));
        assertEquals("com.jalrator.textile.common.h5.H5Activity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tap(view(car, "tv_add_megaphone"));
        ((android.widget.EditText) view(dialogView(), "et_sn")).setText(" SN-2 ");
        // The sn is typed with surrounding spaces; the insert body must carry it trimmed to SN-2.
        tap(view(dialogView(), "tv_ok"));
        assertTrue(waitForRequest("storeVoiceConfig/insert").contains("\"sn\":\"SN-2\""));
        // the state is asked once a second until the device answers
        for (int i = 0; i < 20 && !"添加成功".equals(lastToast()); i++) {
            // Each pass sleeps for the reply, then advances one second, the poll interval, until
            // the success toast appears or 20 passes run.
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertTrue(waitForRequest("selectStatus").contains("\"sn\":\"SN-2\""));
        assertEquals("添加成功", lastToast());
    }

    @Test
    public void leavingDuringTheMegaphoneCountdownStopsIt() throws Exception {
        reply("new-common/storeVoiceConfig/insert", ok("null"));
        // status 0 keeps the device offline, so the screen keeps polling until it is closed.
        reply("new-common/storeVoiceConfig/selectStatus", ok("0"));
        Activity car = openMenu("UnmannedCarVoiceActivity", Activity.class);
        waitForRequest("selectByUuid");
        tap(view(car, "tv_add_megaphone"));
        ((android.widget.EditText) view(dialogView(), "et_sn")).setText("SN-3");
        tap(view(dialogView(), "tv_ok"));
        // Advances time until the first poll is sent, so the screen is closed in the middle of the
        // countdown.
        for (int i = 0; i < 20 && requestLine("selectStatus") == null; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        waitForRequest("selectStatus");
        close(car);
        // The pause lets a request already under way be recorded before the count is taken.
        Thread.sleep(200);
        long asked = requests().stream().filter(l -> l.contains("selectStatus")).count();
        // Twelve more simulated seconds must add no selectStatus request once the screen is
        // closed.
        for (int i = 0; i < 12; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertEquals(asked, requests().stream().filter(l -> l.contains("selectStatus")).count());
    }

    private CheckBox findCheckBox() {
        // The dialog's content must hold exactly one child, the checkbox, so any other layout
        // fails here.
        android.view.ViewGroup content = (android.view.ViewGroup) view(dialogView(), "content");
        assertEquals(1, content.getChildCount());
        return (CheckBox) content.getChildAt(0);
    }
}
