/*
 * Holds label layout and print speed settings as static strings, set to defaults when the class
 * loads. saveSettings writes them to SettingManager under fixed keys. resetDefaults restores most
 * of the defaults and then saves them, and setAutoConnect stores its flag under its own key.
 */
package com.jalrator.textile.common.printer;

import com.jalrator.textile.common.setting.SettingManager;

@Deprecated
public class PrinterSetting {

    public static String areaLeft;
    public static String areaHorizontal;
    public static String areaVertical;
    public static String areaHeight;
    public static String areaWidth;
    public static String speed;
    public static String barcodeX;
    public static String barcodeY;
    public static String barcodeOffset;
    public static String barcodeWidth;
    public static String textX;
    public static String textY;
    public static String textWidth;
    public static String textSize;
    public static String textLineHeight;

    /**
     * Starts false when the class loads; setAutoConnect is the one method here that both changes
     * and saves it.
     */
    public static boolean autoConnect;

    static {
        areaLeft = "0";
        areaHorizontal = "200";
        areaVertical = "200";
        areaHeight = "240";
        areaWidth = "864";
        speed = "4";
        barcodeX = "8";
        barcodeY = "16";
        barcodeOffset = "5";
        barcodeWidth = "1";
        textX = "0";
        textY = "105";
        textWidth = "552";
        textSize = "8";
        textLineHeight = "24";
    }

    /**
     * This differs from the load-time defaults: speed and barcodeWidth are left as they are, and
     * textY becomes 110 rather than 105.
     */
    public static void resetDefaults() {
        areaLeft = "0";
        areaHorizontal = "200";
        areaVertical = "200";
        areaHeight = "240";
        areaWidth = "864";
        barcodeX = "8";
        barcodeY = "16";
        barcodeOffset = "5";
        textX = "0";
        textY = "110";
        textWidth = "552";
        textSize = "8";
        textLineHeight = "24";
        saveSettings();
    }

    public static void setAutoConnect(boolean value) {
        autoConnect = value;
        SettingManager.putBoolean("AutoConnection", value);
    }

    /**
     * Writes all fifteen string fields, each under its own key; autoConnect is not saved here.
     */
    public static void saveSettings() {
        SettingManager.putString("etAreaLeft", areaLeft);
        SettingManager.putString("etAreaHorizontal", areaHorizontal);
        SettingManager.putString("etAreaVertical", areaVertical);
        SettingManager.putString("etAreaHeight", areaHeight);
        SettingManager.putString("etAreaWidth", areaWidth);
        SettingManager.putString("etSpeed", speed);

        SettingManager.putString("etBarcodeX", barcodeX);
        SettingManager.putString("etBarcodeY", barcodeY);
        SettingManager.putString("etBarcodeOffset", barcodeOffset);
        SettingManager.putString("etBarcodeWidth", barcodeWidth);

        SettingManager.putString("etTextX", textX);
        SettingManager.putString("etTextY", textY);
        SettingManager.putString("etTextWidth", textWidth);
        SettingManager.putString("etTextSize", textSize);
        SettingManager.putString("etTextLineHeight", textLineHeight);
    }
}
