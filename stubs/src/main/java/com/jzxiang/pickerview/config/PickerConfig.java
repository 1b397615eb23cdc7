// Stand-in for the pickerview library's PickerConfig (com.jzxiang.pickerview.config, not served by
// Maven Central).
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class PickerConfig {

    /** The wheels shown; null shows all five. */
    public Type mType;
    /** Theme colour of the dialog's title bar. */
    public int mThemeColor = 0xFF2196F3;
    /** Whether the wheels wrap around. */
    public boolean cyclic = true;
    /** Earliest time that may be picked; 0: fifty years before the current one. */
    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    /** Latest time that may be picked; 0: fifty years after the current one. */
    public WheelCalendar mMaxCalendar = new WheelCalendar(0);
    /** The time the wheels open on; 0: now. */
    public WheelCalendar mCurrentCalendar = new WheelCalendar(System.currentTimeMillis());

    public String cancelText = "Cancel";
    public String sureText = "Sure";
    public String titleText = "";
    public String yearText = "";
    public String monthText = "";
    public String dayText = "";
    public int wheelTextColor;
    public int wheelTextSize;
    public OnDateSetListener callBack;
}
