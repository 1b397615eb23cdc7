/*
 * Event wrapping one FSPAfterSaleScanSetting reference that the getter hands back as the same
 * object; the field is package-visible.
 */
package com.pririvel.omsapp.event;

import com.pririvel.omsapp.model.FSPAfterSaleScanSetting;

public class FSPAfterSaleScanSettingEvent {

    FSPAfterSaleScanSetting setting;

    public FSPAfterSaleScanSettingEvent(FSPAfterSaleScanSetting setting) {
        this.setting = setting;
    }

    public FSPAfterSaleScanSetting getSetting() {
        return setting;
    }
}
