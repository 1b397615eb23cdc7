package com.pririvel.omsapp.util;

/**
 * Small checks on values the unmanned-car screens show.
 */
public class ToolUtils {

    /**
     * True for null, blank text and "null", the text a null object gives when it is appended to
     * "" (callers test {@code "" + bean} this way).
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty() || "null".equals(value.trim());
    }
}
