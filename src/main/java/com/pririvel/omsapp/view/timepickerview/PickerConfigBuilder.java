package com.pririvel.omsapp.view.timepickerview;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.pririvel.omsapp.view.timepickerview.custom.CustomPickerConfig;

/**
 * Setters return this so calls chain. getConfig hands out the same mutable instance, so later
 * setter calls still change it.
 */
public class PickerConfigBuilder {

    CustomPickerConfig config = new CustomPickerConfig();

    public CustomPickerConfig getConfig() {
        return config;
    }

    public PickerConfigBuilder setMaxDate(long timeMillis) {
        config.q = new WheelCalendar(timeMillis);
        return this;
    }

    public PickerConfigBuilder setMinDate(long timeMillis) {
        config.p = new WheelCalendar(timeMillis);
        return this;
    }

    public PickerConfigBuilder setCurrentDate(long timeMillis) {
        config.r = new WheelCalendar(timeMillis);
        return this;
    }

    public PickerConfigBuilder setThemeColor(int color){
        config.b = color;
        return this;
    }

    public PickerConfigBuilder setType(Type type) {
        config.a = type;
        return this;
    }
}
