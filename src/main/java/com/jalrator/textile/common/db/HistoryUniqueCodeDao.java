/*
 * Maps HistoryUniqueCode objects to a two-column table: an autoincrement ID key and a nullable
 * UNIQUE_CODE text. Writes go through bindValues, which fills statement slot 1 with the id and
 * slot 2 with the code, leaving slots for null fields unbound so SQLite stores NULL. Reads go
 * through readEntity at a cursor offset, and after an insert the new row id is copied back onto
 * the entity as its key.
 */
package com.jalrator.textile.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrator.textile.common.model.HistoryUniqueCode;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_UNIQUE_CODE".
 */
public class HistoryUniqueCodeDao extends AbstractDao<HistoryUniqueCode, Long> {

    public static final String TABLENAME = "HISTORY_UNIQUE_CODE";

    /**
     * Properties of entity HistoryUniqueCode.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key; the ordinals match the cursor offsets read in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property UniqueCode = new Property(1, String.class, "uniqueCode", false, "UNIQUE_CODE");
    }

    public HistoryUniqueCodeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_UNIQUE_CODE\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNIQUE_CODE\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryUniqueCode entity) {
        // Clears values from the previous entity so that a null field here does not reuse the last
        // bound value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // With no id bound the key column gets NULL and SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }

        String uniqueCode = entity.getUniqueCode();
        if (uniqueCode != null) {
            stmt.bindString(2, uniqueCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryUniqueCode entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uniqueCode = entity.getUniqueCode();
        if (uniqueCode != null) {
            stmt.bindString(2, uniqueCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryUniqueCode readEntity(Cursor cursor, int offset) {
        HistoryUniqueCode entity = new HistoryUniqueCode();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryUniqueCode entity, int offset) {
        // offset lets the same reader work when this entity's columns start part way through a
        // row; e.g. offset 3 reads ID from column 3 and UNIQUE_CODE from column 4.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUniqueCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoryUniqueCode entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryUniqueCode entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryUniqueCode entity) {
        // Throws on a null entity, whereas getKey returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
