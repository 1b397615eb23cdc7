package com.pririvel.omsapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** V2: the voice settings list (key VoiceSetListActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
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

    private static CheckBox findCheckBox() {
        android.view.ViewGroup content = (android.view.ViewGroup) byId(dialogView(), "content");
        assertEquals(1, content.getChildCount());
        return (CheckBox) content.getChildAt(0);
    }
}
