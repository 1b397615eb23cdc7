package com.pririvel.omsapp.model;

import com.jalrator.textile.common.model.BaseModel;

/**
 * One function's voice setting in the user's key-value config: configValue "1" speaks, "0" is
 * silent.
 */
public class VoiceConfigModel implements BaseModel {
    private String configType;
    private String configValue;

    public String getConfigType() {
        return configType;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
