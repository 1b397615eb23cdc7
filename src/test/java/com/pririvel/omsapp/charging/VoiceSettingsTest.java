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

/** V1 the unmanned-car broadcast settings (key UnmannedCarVoiceActivity) and V2 the voice settings list (key VoiceSetListActivity). */
@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsTest extends ChargingTestBase {

    @Test
    public void turnOffTheSortingVoice() throws Exception {
        reply("zjf-wms/userConfigKV/voiceConfigList", ok("{\"configType\":\"sorting\",\"configValue\":\"1\"}"));
        reply("zjf-wms/userConfigKV/voiceConfigUpdate", ok("null"));
        Activity voice = openKey("VoiceSetListActivity");
        String rows = texts(voice.getWindow().getDecorView());
        assertTrue(rows, rows.contains("分拣") && rows.contains("无人车") && rows.contains("门店"));

        tap(byId(voice, "rl_sorting"));
        assertTrue(awaitRequest("voiceConfigList").contains("configType=sorting"));
        await(() -> texts(dialogView()).contains("分拣语音播报"));
        CheckBox open = findCheckBox();
        assertTrue(open.isChecked());
        open.setChecked(false);
        tap(byId(dialogView(), "tv_ok"));

        String update = awaitRequest("voiceConfigUpdate");
        assertTrue(update, update.startsWith("POST") && update.contains("\"configType\":\"sorting\"") && update.contains("\"configValue\":\"0\""));
        await(() -> "保存成功|".equals(lastToast()));
    }

    @Test
    public void aFunctionWithoutASettingShowsTheVoiceOff() throws Exception {
        reply("zjf-wms/userConfigKV/voiceConfigList", ok("null"));
        Activity voice = openKey("VoiceSetListActivity");
        tap(byId(voice, "rl_store"));
        assertTrue(awaitRequest("voiceConfigList").contains("configType=store"));
        await(() -> texts(dialogView()).contains("门店语音播报"));
        assertFalse(findCheckBox().isChecked());
    }

    @Test
    public void theUnmannedCarRowOpensTheBroadcastSettings() throws Exception {
        Activity voice = openKey("VoiceSetListActivity");
        tap(byId(voice, "rl_unmanned_car"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(UnmannedCarVoiceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theBroadcastSwitchesAreSavedAndTheMegaphoneDeleted() throws Exception {
        reply("new-common/storeVoiceConfig/selectByUuid", ok("{\"sn\":\"SN-1\",\"status\":1}"));
        reply("fsd-core/merchantApp/broadcast/device/unload/self", ok("{\"id\":3,\"devices\":[2]}"));
        reply("fsd-core/merchantApp/broadcast/scene/unload/self", ok("{\"id\":4,\"scenes\":[6]}"));
        reply("fsd-core/merchantApp/broadcast/scene/edit", ok("null"));
        reply("fsd-core/merchantApp/broadcast/device/edit", ok("null"));
        reply("new-common/storeVoiceConfig/delete", ok("null"));
        Activity car = openKey("UnmannedCarVoiceActivity");
        assertTrue(awaitRequest("selectByUuid").contains("uuid=1001"));
        await(() -> texts(car.getWindow().getDecorView()).contains("编号:   SN-1"));
        assertTrue(texts(car.getWindow().getDecorView()).contains("在线"));
        SwitchView device = (SwitchView) byId(car, "switchview");
        await(() -> device.isChecked() && ((CheckBox) byId(car, "checkbox_arrival_of_goods")).isChecked());

        tap(byId(car, "checkbox_return_of_goods"));
        String scenes = awaitRequest("scene/edit");
        assertTrue(scenes, scenes.contains("\"scenes\":[6,7]") && scenes.contains("\"id\":4"));
        tap(device);
        String devices = awaitRequest("device/edit");
        assertTrue(devices, devices.contains("\"devices\":[]") && devices.contains("\"id\":3"));
        // the switch reloads the devices once the server has the change
        await(() -> server.requests().stream().filter(l -> l.contains("device/unload/self")).count() == 2);

        tap(byId(car, "tv_megaphone_delete"));
        tap(byId(dialogView(), "tv_ok"));
        String delete = awaitRequest("storeVoiceConfig/delete");
        assertTrue(delete, delete.contains("\"sn\":\"SN-1\"") && delete.contains("\"uuid\":\"1001\""));
    }

    @Test
    public void aMegaphoneIsAddedWhenItComesOnline() throws Exception {
        reply("new-common/storeVoiceConfig/insert", ok("null"));
        reply("new-common/storeVoiceConfig/selectStatus", ok("1"));
        Activity car = openKey("UnmannedCarVoiceActivity");
        awaitRequest("selectByUuid");
        assertEquals(android.view.View.VISIBLE, byId(car, "ll_megaphone_memo").getVisibility());
        tap(byId(car, "tv_how_add"));
        assertEquals("com.jalrator.textile.common.h5.H5Activity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        tap(byId(car, "tv_add_megaphone"));
        ((android.widget.EditText) byId(dialogView(), "et_sn")).setText(" SN-2 ");
        tap(byId(dialogView(), "tv_ok"));
        assertTrue(awaitRequest("storeVoiceConfig/insert").contains("\"sn\":\"SN-2\""));
        // the state is asked once a second until the device answers
        for (int i = 0; i < 20 && !"添加成功|".equals(lastToast()); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertTrue(awaitRequest("selectStatus").contains("\"sn\":\"SN-2\""));
        assertEquals("添加成功|", lastToast());
    }

    private static CheckBox findCheckBox() {
        android.view.ViewGroup content = (android.view.ViewGroup) byId(dialogView(), "content");
        assertEquals(1, content.getChildCount());
        return (CheckBox) content.getChildAt(0);
    }
}
