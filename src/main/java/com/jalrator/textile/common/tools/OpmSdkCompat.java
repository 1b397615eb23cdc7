package com.jalrator.textile.common.tools;

import android.content.Context;

import net.mivabex.opmsdk.OpmSDK;

/**
 * Starts and stops the unmanned-car SDK for the screens that use it.
 */
public class OpmSdkCompat {

    /**
     * Hands the SDK the application's context; the SDK's own screens read their settings through it.
     */
    public static void init(Context context) {
        OpmSDK.getInstance().applicationContext = context.getApplicationContext();
    }

    /**
     * As {@link #init}, and starts the SDK's location reporting, which {@link #stopLocation} ends.
     */
    public static void init2(Context context) {
        init(context);
        OpmSDK.getInstance().startLocation();
    }

    public static void stopLocation() {
        OpmSDK.getInstance().stopLocation();
    }

    /**
     * Stops the location reporting and lets the SDK go of the context.
     */
    public static void release() {
        stopLocation();
        OpmSDK.getInstance().applicationContext = null;
    }
}
