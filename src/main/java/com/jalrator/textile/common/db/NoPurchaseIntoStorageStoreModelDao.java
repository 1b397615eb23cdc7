/*
 * Maps NoPurchaseIntoStorageStoreModel objects to an eight-column table keyed by an autoincrement
 * _id. The goods list gets no rows of its own: GoodsModelConverter turns it into one TEXT column
 * on write and back into the list on read. Both bindValues overloads and readEntity share one
 * column order, slot n+1 for property ordinal n. A new column therefore has to go in at the same
 * position in Properties, createTable, both binders and readEntity. Entities passing through
 * attachEntity get the session this DAO was built with.
 */
package com.jalrator.textile.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrator.textile.common.model.nopurchaseintostorage.GoodsModelConverter;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NO_PURCHASE_INTO_STORAGE_STORE_MODEL".
 */
public class NoPurchaseIntoStorageStoreModelDao extends AbstractDao<NoPurchaseIntoStorageStoreModel, Long> {

    public static final String TABLENAME = "NO_PURCHASE_INTO_STORAGE_STORE_MODEL";

    /**
     * Properties of entity NoPurchaseIntoStorageStoreModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key property and its column are both named _id, unlike the ID columns of the other
         * tables.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property StoreId = new Property(1, Long.class, "storeId", false, "STORE_ID");
        public final static Property StoreName = new Property(2, String.class, "storeName", false, "STORE_NAME");
        /**
         * The primitive-typed properties (isCheckAll, warehouseId) map to NOT NULL columns and are
         * always bound, while the boxed and String ones may be left NULL.
         */
        public final static Property IsCheckAll = new Property(3, boolean.class, "isCheckAll", false, "IS_CHECK_ALL");
        public final static Property User_id = new Property(4, String.class, "user_id", false, "USER_ID");
        public final static Property WarehouseId = new Property(5, long.class, "warehouseId", false, "WAREHOUSE_ID");
        public final static Property WarehouseName = new Property(6, String.class, "warehouseName", false, "WAREHOUSE_NAME");
        public final static Property NoPurchaseIntoStorageGoodsModelList = new Property(7, String.class, "noPurchaseIntoStorageGoodsModelList", false, "NO_PURCHASE_INTO_STORAGE_GOODS_MODEL_LIST");
    }

    /**
     * Kept so attachEntity can hand the session to each entity it attaches.
     */
    private DaoSession daoSession;

    /**
     * One converter instance per DAO, used in both directions for the goods-list column.
     */
    private final GoodsModelConverter noPurchaseIntoStorageGoodsModelListConverter = new GoodsModelConverter();

    public NoPurchaseIntoStorageStoreModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NO_PURCHASE_INTO_STORAGE_STORE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"STORE_ID\" INTEGER ," + // 1: storeId
                "\"STORE_NAME\" TEXT ," + // 2: storeName
                "\"IS_CHECK_ALL\" INTEGER NOT NULL ," + // 3: isCheckAll
                "\"USER_ID\" TEXT ," + // 4: user_id
                "\"WAREHOUSE_ID\" INTEGER NOT NULL ," + // 5: warehouseId
                "\"WAREHOUSE_NAME\" TEXT ," + // 6: warehouseName
                "\"NO_PURCHASE_INTO_STORAGE_GOODS_MODEL_LIST\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoPurchaseIntoStorageStoreModel entity) {
        // Clears earlier bindings so that a null field of this entity is stored as NULL rather
        // than as the previous entity's value.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(2, storeId);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(3, storeName);
        }
        // The flag is stored as 1 or 0 because SQLite has no boolean type; readEntity treats any
        // non-zero value as true.
        stmt.bindLong(4, entity.getIsCheckAll() ? 1L: 0L);

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
        stmt.bindLong(6, entity.getWarehouseId());

        String warehouseName = entity.getWarehouseName();
        if (warehouseName != null) {
            stmt.bindString(7, warehouseName);
        }

        // A null result from the converter leaves slot 8 unbound, so the column holds NULL.
        String noPurchaseIntoStorageGoodsModelList = noPurchaseIntoStorageGoodsModelListConverter.convertToDatabaseValue(entity.getNoPurchaseIntoStorageGoodsModelList());
        if (noPurchaseIntoStorageGoodsModelList != null) {
            stmt.bindString(8, noPurchaseIntoStorageGoodsModelList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NoPurchaseIntoStorageStoreModel entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long storeId = entity.getStoreId();
        if (storeId != null) {
            stmt.bindLong(2, storeId);
        }

        String storeName = entity.getStoreName();
        if (storeName != null) {
            stmt.bindString(3, storeName);
        }
        stmt.bindLong(4, entity.getIsCheckAll() ? 1L: 0L);

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(5, user_id);
        }
        stmt.bindLong(6, entity.getWarehouseId());

        String warehouseName = entity.getWarehouseName();
        if (warehouseName != null) {
            stmt.bindString(7, warehouseName);
        }

        String noPurchaseIntoStorageGoodsModelList = noPurchaseIntoStorageGoodsModelListConverter.convertToDatabaseValue(entity.getNoPurchaseIntoStorageGoodsModelList());
        if (noPurchaseIntoStorageGoodsModelList != null) {
            stmt.bindString(8, noPurchaseIntoStorageGoodsModelList);
        }
    }

    @Override
    protected final void attachEntity(NoPurchaseIntoStorageStoreModel entity) {
        // Runs the base attach first, then stores this DAO's session on the entity through
        // __setDaoSession.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NoPurchaseIntoStorageStoreModel readEntity(Cursor cursor, int offset) {
        NoPurchaseIntoStorageStoreModel entity = new NoPurchaseIntoStorageStoreModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NoPurchaseIntoStorageStoreModel entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStoreId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setStoreName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Reads the NOT NULL flag column as a short with no null check; 1 gives true and 0 gives
        // false.
        entity.setIsCheckAll(cursor.getShort(offset + 3) != 0);
        entity.setUser_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // No isNull check, because WAREHOUSE_ID is declared NOT NULL and the field is a primitive
        // long.
        entity.setWarehouseId(cursor.getLong(offset + 5));
        entity.setWarehouseName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // The converter only sees non-null text: a NULL column gives a null list without calling
        // it. With offset 0, the list text is read from column 7.
        entity.setNoPurchaseIntoStorageGoodsModelList(cursor.isNull(offset + 7) ? null : noPurchaseIntoStorageGoodsModelListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
    }

    @Override
    protected final Long updateKeyAfterInsert(NoPurchaseIntoStorageStoreModel entity, long rowId) {
        // Writes the row id SQLite assigned back onto the entity, so a just-inserted model has its
        // _id set; e.g. the first insert into an empty table gives _id 1.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NoPurchaseIntoStorageStoreModel entity) {
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoPurchaseIntoStorageStoreModel entity) {
        // Throws NullPointerException on a null entity, unlike getKey.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update calls write existing rows through this DAO.
        return true;
    }

}
