// Stand-in for the pickerview library's OnDateSetListener (com.jzxiang.pickerview.listener, not
// served by Maven Central).
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/** Hears the time the user confirmed in a TimePickerDialog. */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
