/*
 * Maps SortingRecordModel objects to a seven-column table with an autoincrement ID key. Besides
 * the key, TIME is the only NOT NULL column, backed by a primitive long; the five String fields
 * are optional text. bindValues fills slot n+1 for property ordinal n, and readEntity reads column
 * offset+n for the same ordinal. An insert copies the row id back onto the entity.
 */
package com.jalrator.textile.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrator.textile.common.model.SortingRecordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SORTING_RECORD_MODEL".
 */
public class SortingRecordModelDao extends AbstractDao<SortingRecordModel, Long> {

    public static final String TABLENAME = "SORTING_RECORD_MODEL";

    /**
     * Properties of entity SortingRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 6 fix both the statement slot (ordinal + 1) and the cursor column (offset
         * + ordinal); e.g. OutOrderSn, ordinal 2, binds to slot 3 and reads from offset + 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "ID");
        public final static Property GoodsUniqueCode = new Property(1, String.class, "goodsUniqueCode", false, "GOODS_UNIQUE_CODE");
        public final static Property OutOrderSn = new Property(2, String.class, "outOrderSn", false, "OUT_ORDER_SN");
        public final static Property WaveType = new Property(3, String.class, "waveType", false, "WAVE_TYPE");
        /**
         * Typed long rather than Long, which is why TIME is NOT NULL and is bound without a null
         * check.
         */
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property StockNum = new Property(5, String.class, "stockNum", false, "STOCK_NUM");
        public final static Property OutUniqueTag = new Property(6, String.class, "outUniqueTag", false, "OUT_UNIQUE_TAG");
    }

    public SortingRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ifNotExists true adds IF NOT EXISTS, so calling this on an existing database leaves the
        // table as it is; false makes a second call fail.
        db.execSQL("CREATE TABLE " + constraint + "\"SORTING_RECORD_MODEL\" (" + //
                "\"ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_UNIQUE_CODE\" TEXT ," + // 1: goodsUniqueCode
                "\"OUT_ORDER_SN\" TEXT ," + // 2: outOrderSn
                "\"WAVE_TYPE\" TEXT ," + // 3: waveType
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"STOCK_NUM\" TEXT ," + // 5: stockNum
                "\"OUT_UNIQUE_TAG\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SortingRecordModel entity) {
        // Clears the bindings left by the previous entity; without this, a null field would keep
        // that entity's value in its slot.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodsUniqueCode = entity.getGoodsUniqueCode();
        if (goodsUniqueCode != null) {
            stmt.bindString(2, goodsUniqueCode);
        }

        String outOrderSn = entity.getOutOrderSn();
        if (outOrderSn != null) {
            stmt.bindString(3, outOrderSn);
        }

        String waveType = entity.getWaveType();
        if (waveType != null) {
            stmt.bindString(4, waveType);
        }
        // Bound unconditionally because the field cannot be null; a record whose time was never
        // set stores 0.
        stmt.bindLong(5, entity.getTime());

        String stockNum = entity.getStockNum();
        if (stockNum != null) {
            stmt.bindString(6, stockNum);
        }

        String outUniqueTag = entity.getOutUniqueTag();
        if (outUniqueTag != null) {
            stmt.bindString(7, outUniqueTag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SortingRecordModel entity) {
        // Same binding order as the DatabaseStatement overload above; the two must stay in step so
        // that either statement type writes the same row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String goodsUniqueCode = entity.getGoodsUniqueCode();
        if (goodsUniqueCode != null) {
            stmt.bindString(2, goodsUniqueCode);
        }

        String outOrderSn = entity.getOutOrderSn();
        if (outOrderSn != null) {
            stmt.bindString(3, outOrderSn);
        }

        String waveType = entity.getWaveType();
        if (waveType != null) {
            stmt.bindString(4, waveType);
        }
        stmt.bindLong(5, entity.getTime());

        String stockNum = entity.getStockNum();
        if (stockNum != null) {
            stmt.bindString(6, stockNum);
        }

        String outUniqueTag = entity.getOutUniqueTag();
        if (outUniqueTag != null) {
            stmt.bindString(7, outUniqueTag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when the key column is NULL, keeping "no key" apart from a
        // real id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SortingRecordModel readEntity(Cursor cursor, int offset) {
        SortingRecordModel entity = new SortingRecordModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SortingRecordModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsUniqueCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOutOrderSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWaveType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read without an isNull check because TIME is declared NOT NULL.
        entity.setTime(cursor.getLong(offset + 4));
        entity.setStockNum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOutUniqueTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(SortingRecordModel entity, long rowId) {
        // Sets the assigned row id on the entity, so later updates and deletes can find the row by
        // its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SortingRecordModel entity) {
        if (entity != null) {
            // Returns null both for a null entity and for one not yet inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SortingRecordModel entity) {
        // A null id means the record has not been inserted; a null entity throws here, unlike in
        // getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update calls on stored records through this DAO.
        return true;
    }

}
