/*
 * Chooses the scanner broadcast action and its extra key by whether the device model name contains
 * 5501.
 */
package com.pririvel.omsapp.util;

import android.os.Build;

public class ReceivedCodeUtil {

    public static String getScanAction() {
        return Build.MODEL.contains("5501") ? "com.qs.scancode" : "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED";
    }

    public static String getExtraKey() {
        return Build.MODEL.contains("5501") ? "data" : "data";
    }


    public static void reserved() {

    }
}
