/*
 * Fills one CustomPickerConfig through chained setters, each writing a single field and returning
 * this. The date setters wrap epoch milliseconds in a WheelCalendar. getConfig hands out that same
 * instance rather than a copy, so setters called afterwards still change a config already passed
 * on.
 */
package com.pririvel.omsapp.view.timepickerview;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.pririvel.omsapp.view.timepickerview.custom.CustomPickerConfig;

public class PickerConfigBuilder {

    CustomPickerConfig config = new CustomPickerConfig();

    public CustomPickerConfig getConfig() {
        return config;
    }

    public PickerConfigBuilder setMaxDate(long timeMillis) {
        config.mMaxCalendar = new WheelCalendar(timeMillis);
        return this;
    }

    public PickerConfigBuilder setMinDate(long timeMillis) {
        config.mMinCalendar = new WheelCalendar(timeMillis);
        return this;
    }

    public PickerConfigBuilder setCurrentDate(long timeMillis) {
        config.mCurrentCalendar = new WheelCalendar(timeMillis);
        return this;
    }

    public PickerConfigBuilder setThemeColor(int color){
        config.mThemeColor = color;
        return this;
    }

    public PickerConfigBuilder setType(Type type) {
        config.mType = type;
        return this;
    }
}
