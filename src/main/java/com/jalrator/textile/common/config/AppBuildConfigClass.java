/*
 * Exposes one mutable static string that names a class for lookup elsewhere.
 */
package com.jalrator.textile.common.config;

public class AppBuildConfigClass {
    // 主模块BuildConfig的类名
    public static String buildConfigClassName = "com.pririvel.omsapp.BuildConfig";
}
