// Stand-in for the pickerview library's WheelCalendar (com.jzxiang.pickerview.data, not served by
// Maven Central).
package com.jzxiang.pickerview.data;

/** A point in time for a picker; 0 means none given. */
public class WheelCalendar {

    public final long millis;

    public WheelCalendar(long millis) {
        this.millis = millis;
    }
}
