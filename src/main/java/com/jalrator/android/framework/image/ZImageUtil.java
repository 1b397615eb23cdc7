package com.jalrator.android.framework.image;

/**
 * 图片加载状态的判断
 */
public class ZImageUtil {

    /**
     * True when the image pipeline is not running (never started, or reset), so ZImage.init
     * must run before images load.
     */
    public static boolean needInit() {
        return !ZImage.isInitialized();
    }

    /**
     * True when more than four fifths of the heap the app may use is taken.
     */
    public static boolean islow() {
        Runtime rt = Runtime.getRuntime();
        long used = rt.totalMemory() - rt.freeMemory();
        return used > rt.maxMemory() / 5 * 4;
    }
}
