/*
 * Static facade over one KeyValueDBHelper backed by "setting.db". init must run before any get,
 * put or remove, because those use dbHelper directly. Ints and longs are stored as decimal
 * strings, and booleans as 1 or 0.
 */
package com.jalrator.textile.common.setting;

import android.content.Context;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.LogCatUtil;

public class SettingManager {
  private static KeyValueDBHelper dbHelper;

  /**
   * True for any stored nonzero int; a missing or unparsable value reads as 0, which is false.
   */
  public static boolean getBoolean(String key)  {
    return getInt(key) != 0;
  }

  public static int getInt(String key)  {
    return getIntOrDefault(key, 0);
  }

  
  /**
   * A missing value makes Integer.parseInt throw, and so does text like "1.5"; the exception is
   * swallowed and defaultValue is returned. For example, stored "abc" with default 7 returns 7.
   */
  public static int getIntOrDefault(String key, int defaultValue) {
    String value = getString(key);
    if (StringUtil.isBlank(key)) {
      return defaultValue;
    }
    int r = defaultValue;
    try {
      r = Integer.parseInt(value);
    } catch (Exception ignored){

    }
    return r;
  }


  public static long getLongOrDefault(String key, long defaultValue) {
    String value = getString(key);
    if (StringUtil.isBlank(key)) {
      return defaultValue;
    }
    long r = defaultValue;
    try {
      r = Long.parseLong(value);
    } catch (Exception ignored){

    }
    return r;
  }

  public static String getString(String key) {
    return dbHelper.getValue(key);
  }
  
   public static String getStringOrDefault(String key,String deault) {
		// Reads the setting twice and returns the default when StringUtil.isEmpty reports the
		// stored value empty.
		return StringUtil.isEmpty(getString(key)) ? deault : getString(key);
	}

  public static void init(Context context) {
    // Calling init again replaces the helper with a new one on the same database file, and also
    // initialises LogCatUtil.
    dbHelper = new KeyValueDBHelper(context, "setting.db");
    LogCatUtil.init(context);
  }

  public static void remove(String key) {
    dbHelper.remove(key);
  }

  public static void putInt(String key, int value) {
    putString(key, Integer.toString(value));
  }

  public static void putLong(String key, long value){
    putString(key, Long.toString(value));
  }

  /**
   * A blank value removes the key, so putString(key, "") acts as a delete.
   */
  public static void putString(String key, String value) {
    dbHelper.put(key, value);
  }
  public static void putBoolean(String key,boolean value){
   
	  putInt(key, value ? 1 : 0);
  }
}
