/*
 * Fluent builder for CustomPickerConfigNormalCallCar: the constructor creates one config, each
 * setter writes one field of it and returns the builder, and build returns that same instance.
 * Millisecond values are wrapped in WheelCalendar objects. Since build does not copy, setter calls
 * made after build still change a config already handed out.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.timepicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

public class PickerConfigBuilderNormalCallCar {
    /**
     * The single instance every setter writes and build returns.
     */
    CustomPickerConfigNormalCallCar config;

    public PickerConfigBuilderNormalCallCar() {
        config = new CustomPickerConfigNormalCallCar();
    }

    public CustomPickerConfigNormalCallCar build() {
        return config;
    }

    public PickerConfigBuilderNormalCallCar setCurrentMillis(long millis) {
        // Each setter touches a separate field, so the order of calls in a chain does not matter.
        config.mCurrentCalendar = new WheelCalendar(millis);
        return this;
    }
    public PickerConfigBuilderNormalCallCar setMaxMillis(long millis) {
        config.mMaxCalendar = new WheelCalendar(millis);
        return this;
    }

    public PickerConfigBuilderNormalCallCar setMinMillis(long millis) {
        config.mMinCalendar = new WheelCalendar(millis);
        return this;
    }

    public PickerConfigBuilderNormalCallCar setWheelColor(int color) {
        config.mThemeColor = color;
        return this;
    }

    public PickerConfigBuilderNormalCallCar setPickerType(Type type) {
        config.mType = type;
        return this;
    }
}
