/*
 * Extends the library's PickerConfig with a public wheelColor field; the builder fills the
 * inherited fields.
 */
package com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.timepicker;

import com.jzxiang.pickerview.config.PickerConfig;

public class CustomPickerConfigNormalCallCar extends PickerConfig{

    public int wheelColor = 0xFFE8E8E8;

}
