/*
 * Keeps one process-wide SettingsConfig whose AppDataSetting mirrors an exception name and type
 * stored in the sp_config preferences. getInstance must run before any AppDataSetting load or
 * save, because both reach the preferences through the static field it fills.
 */
package com.pririvel.omsapp.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class SettingsConfig {

    private static SettingsConfig instance;
    private static SharedPreferences preferences;
    private AppDataSetting settings;

    /**
     * Only the first call's context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized SettingsConfig getInstance(Context context) {
        if (instance == null) {
            preferences = context.getSharedPreferences("sp_config", Context.MODE_PRIVATE);
            instance = new SettingsConfig();
            instance.initSettings();
        }
        return instance;
    }

    public AppDataSetting getAppDataSetting() {
        return settings;
    }

    /**
     * Replaces the settings object with a freshly loaded one, so unsaved changes on the old object
     * are dropped.
     */
    public void initSettings() {
        settings = new AppDataSetting();
        settings.load();
    }

    static SharedPreferences getPreferences() {
        return preferences;
    }

    public static class AppDataSetting implements Serializable {

        /**
         * 异常名称
         */
        private String exceptionName;
        /**
         * 异常类型
         */
        private int exceptionType;

        public String getExceptionName() {
            return exceptionName;
        }

        public int getExceptionType() {
            return exceptionType;
        }

        public void load() {
            // Missing keys default to an empty name and a type of -1.
            exceptionName = getPreferences().getString("exceptionName", "");
            exceptionType = getPreferences().getInt("exceptionType", -1);
        }

        /**
         * Writes the two keys in separate asynchronous commits.
         */
        public void save() {
            getPreferences().edit().putString("exceptionName", exceptionName).apply();
            getPreferences().edit().putInt("exceptionType", exceptionType).apply();
        }

        public void setExceptionName(String exceptionName) {
            this.exceptionName = exceptionName;
        }

        public void setExceptionType(int exceptionType) {
            this.exceptionType = exceptionType;
        }
    }
}
