// Stand-in for the pickerview library's OnWheelChangedListener (com.jzxiang.pickerview.wheel, not
// served by Maven Central).
package com.jzxiang.pickerview.wheel;

/** Hears a wheel move from oldValue to newValue. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
