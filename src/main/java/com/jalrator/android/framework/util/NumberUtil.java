/*
 * Parses user text into numbers and masks phone numbers. Each parser returns its default for blank
 * input or any parse exception instead of throwing, and the no-default variants supply 0, or 0.00
 * for BigDecimal.
 */
package com.jalrator.android.framework.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    /**
     * 屏蔽手机号
     */
    public static String maskPhoneNumber(String phone){
        if (StringUtil.isNotEmpty(phone) && phone.length() > 7){
            // Only a run of 3+4+4 digits is masked, and the four middle digits become five stars:
            // "13812345678" gives "138*****5678". Text of 8+ chars without such a run comes back
            // unchanged; 7 chars or fewer give "".
            return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1*****$2");
        }else{
            return "";
        }
    }

    //解析金额
    public static BigDecimal parseDecimal(String s) {
        // The default has scale 2, matching the scale of parsed amounts.
        BigDecimal defaultValue = new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        return parseDecimalOrDefault(s, defaultValue);
    }

    public static BigDecimal parseDecimalOrDefault(String s, BigDecimal defaultValue) {
        if (StringUtil.isBlank(s)) {
            return defaultValue;
        }

        BigDecimal result;
        try {
            // UP rounds away from zero for any dropped digit: "1.231" gives 1.24 and "-1.231"
            // gives -1.24. A caller's defaultValue is returned as given, not rescaled.
            result = new BigDecimal(s).setScale(2, RoundingMode.UP);
        } catch (Exception e) {
            result = defaultValue;
        }

        return result;
    }

    //解析金额
    public static double parseDouble(String s) {
        return parseDoubleOrDefault(s, 0);
    }

    public static double parseDoubleOrDefault(String s, double defaultValue) {
        if (StringUtil.isBlank(s)) {
            return defaultValue;
        }

        double result;
        try {
            // Double.parseDouble also accepts forms such as "1e3" and "NaN", so these are not
            // mapped to the default.
            result = Double.parseDouble(s);
        } catch (Exception e) {
            result = defaultValue;
        }

        return result;
    }

    //解析整数
    public static int parseInt(String s) {
        return parseIntOrDefault(s, 0);
    }

    public static int parseIntOrDefault(String s, int defaultValue) {
        if (StringUtil.isBlank(s)) {
            return defaultValue;
        }

        int result;
        try {
            // Integer.parseInt rejects surrounding spaces, decimals and out-of-range values, so "
            // 12", "1.5" or "9999999999" all give the default; isBlank doesn't trim.
            result = Integer.parseInt(s);
        } catch (Exception e) {
            result = defaultValue;
        }

        return result;
    }
}
