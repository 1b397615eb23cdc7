/*
 * Stores string settings in one SQLite table "setting", with a text primary-key column k and a
 * text column v. Every read and write is synchronized on the helper instance. Each call opens the
 * database, runs its query or writes, then closes both the cursor and the database in finally.
 * Exceptions are swallowed and logged only in test or staging environments, so a failed read
 * returns null and a failed write is silently skipped. Blank keys are ignored everywhere, and put
 * with a blank value deletes the key instead of storing it.
 */
package com.jalrator.textile.common.setting;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalrator.android.framework.util.CloseableUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.config.Config;

public class KeyValueDBHelper extends SQLiteOpenHelper {
  /**
   * Version passed to SQLiteOpenHelper; onUpgrade does nothing, so raising this number changes no
   * schema.
   */
  private static final int DATABASE_VERSION = 1;
  private static final String TABLE_NAME = "setting";

  private static final String KEY_COLUMN = "k";
  private static final String VALUE_COLUMN = "v";

  KeyValueDBHelper(Context context, String dbName) {
    super(context, dbName, null, DATABASE_VERSION);
  }


  /**
   * Returns null when the key is blank, when no row matches, or when the query throws; at most one
   * row can match because k is the primary key.
   */
  synchronized String getValue(String key) {
    SQLiteDatabase db = null;
    Cursor cursor = null;
    String value = null;
    if (StringUtil.isBlank(key)) {
      return value;
    }
    try {
      db = getReadableDatabase();
      cursor = db.rawQuery("SELECT " + VALUE_COLUMN + " FROM " + TABLE_NAME + " WHERE " + KEY_COLUMN + "=?", new String[]{key});
      if (cursor.moveToNext()) {
        value = cursor.getString(0);
      }
    } catch (Exception e) {
      if (Config.isTestOrStagingEnv()) {
        Logger.logErrorWithThrowable("KeyValueDBHelper", "", e);
      }
    } finally {
      CloseableUtil.closeCursor(cursor);
      // The database is closed after every call, so the next call opens it again through
      // getReadableDatabase or getWritableDatabase.
      CloseableUtil.closeQuietly(db);
    }
    return value;
  }

  synchronized void remove(String key) {
    if (StringUtil.isBlank(key)) {
      return;
    }
    SQLiteDatabase db = null;
    try {
      db = getWritableDatabase();
      db.delete(TABLE_NAME, KEY_COLUMN + "=?", new String[] {key});
    } catch (Exception e) {
      if (Config.isTestOrStagingEnv()) {
        Logger.logErrorWithThrowable("KeyValueDBHelper", "", e);
      }
    } finally {
      CloseableUtil.closeQuietly(db);
    }
  }


  /**
   * Upserts: an existing row gets its value updated, otherwise a new row is inserted. A blank
   * value deletes instead, so put("a", "") removes row a.
   */
  synchronized void put(String key, String value) {
    if (StringUtil.isBlank(key)) {
      return;
    }
    if (StringUtil.isBlank(value)) {
      // remove locks the same monitor, and Java monitors are reentrant, so calling it while
      // holding this lock does not deadlock.
      remove(key);
      return;
    }
    SQLiteDatabase db = null;
    Cursor cursor = null;
    try {
      db = getReadableDatabase();
      cursor = db.rawQuery("SELECT " + VALUE_COLUMN + " FROM " + TABLE_NAME + " WHERE " + KEY_COLUMN + "=?", new String[]{key});
      if (cursor.moveToNext()) {
        ContentValues values = new ContentValues();
        values.put(VALUE_COLUMN, value);
        db.update(TABLE_NAME, values, KEY_COLUMN + "=?", new String[]{key});
      } else {
        ContentValues values = new ContentValues();
        values.put(KEY_COLUMN, key);
        values.put(VALUE_COLUMN, value);
        db.insert(TABLE_NAME, null, values);
      }
    } catch (Exception e) {
      if (Config.isTestOrStagingEnv()) {
        Logger.logErrorWithThrowable("KeyValueDBHelper", "", e);
      }
    } finally {
      CloseableUtil.closeCursor(cursor);
      CloseableUtil.closeQuietly(db);
    }
  }

  /**
   * Runs on first open and creates the key-value table; IF NOT EXISTS makes it harmless when the
   * table already exists.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    StringBuilder create = new StringBuilder();
    create.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME)
      .append(" (")
      .append(KEY_COLUMN).append(" TEXT PRIMARY KEY,")
      .append(VALUE_COLUMN).append(" TEXT")
      .append(");");
    db.execSQL(create.toString());
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

  }

}
