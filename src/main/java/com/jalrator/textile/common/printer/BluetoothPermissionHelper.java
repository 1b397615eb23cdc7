/*
 * Decides which Bluetooth runtime permissions apply on the running API level, and checks or
 * requests them. getRequiredPermissions and hasPermissions branch on the same three version
 * ranges, so requestPermissions only prompts when the matching check fails. hasConnectPermission
 * is a narrower check covering just BLUETOOTH_CONNECT.
 */
package com.jalrator.textile.common.printer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 蓝牙相关权限的集中处理。
 *
 * 适配策略：
 * - API 31+：扫描/连接依赖 BLUETOOTH_SCAN / BLUETOOTH_CONNECT；
 * - API 23~30：需要定位权限（ACCESS_COARSE_LOCATION / ACCESS_FINE_LOCATION）；
 * - API < 23：不需要运行时权限。
 */
public final class BluetoothPermissionHelper {

    /** 请求本次流程需要的所有运行时权限，已授权则直接返回 true。 */
    public static boolean requestPermissions(Activity activity) {
        // A null activity returns true, so callers carry on without a prompt. False means a
        // request was just sent and has no answer yet, so callers return early and must be
        // triggered again after the user responds.
        if (activity == null || hasPermissions(activity)) {
            return true;
        }
        // The request is asynchronous; 100 is the requestCode handed back to the activity's
        // permission-result callback.
        ActivityCompat.requestPermissions(activity, getRequiredPermissions(), 100);
        return false;
    }

    public static String[] getRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_SCAN
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
        // Below API 23 the array is empty, matching hasPermissions returning true there.
        return new String[0];
    }

    public static boolean hasPermissions(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // API 31 and above needs both permissions granted.
            return isPermissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT)
                    && isPermissionGranted(context, Manifest.permission.BLUETOOTH_SCAN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 to 30 accepts either location permission, although getRequiredPermissions
            // asks for both.
            return isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return true;
    }

    /**
     * 与 {@link #hasPermissions} 的区别：仅判定 BLUETOOTH_CONNECT。
     *
     * 低版本（API < 31）没有运行时蓝牙权限，恒为 true。
     */
    public static boolean hasConnectPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        return isPermissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
