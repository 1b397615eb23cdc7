// Stand-in for the pickerview library's Type (com.jzxiang.pickerview.data, not served by Maven Central).
package com.jzxiang.pickerview.data;

/** Which wheels a picker shows. */
public enum Type {
    YEAR_MONTH_DAY,
    MONTH_DAY_HOUR_MIN
}
