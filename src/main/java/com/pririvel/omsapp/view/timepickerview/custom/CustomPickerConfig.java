/*
 * Extends the library's PickerConfig with one extra public int field, lightGray.
 */
package com.pririvel.omsapp.view.timepickerview.custom;

import com.jzxiang.pickerview.config.PickerConfig;

public class CustomPickerConfig extends PickerConfig {
    public int lightGray = 0xFFE8E8E8;
}
