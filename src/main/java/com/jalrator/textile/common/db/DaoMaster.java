/*
 * Builds the schema for four entity tables and puts their DAOs into sessions. The OpenHelper opens
 * the named database at SCHEMA_VERSION and creates all four tables on first open. The DaoMaster
 * constructor registers the same four DAO classes, so newSession can pass each DaoSession the
 * shared daoConfigMap, which that session then copies per DAO.
 */
package com.jalrator.textile.common.db;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Both the superclass constructor and OpenHelper read this constant, so the master and the
     * helper always agree on the version.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UserDao.createTable(db, ifNotExists);
        HistoryUniqueCodeDao.createTable(db, ifNotExists);
        SortingRecordModelDao.createTable(db, ifNotExists);
        NoPurchaseIntoStorageStoreModelDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserDao.class);
        registerDaoClass(HistoryUniqueCodeDao.class);
        registerDaoClass(SortingRecordModelDao.class);
        registerDaoClass(NoPurchaseIntoStorageStoreModelDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables when the database is first opened.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false gives a plain CREATE TABLE: on first creation none of the tables can exist
            // yet, and if one did the statement would fail instead of silently keeping it.
            createAllTables(db, false);
        }
    }
}
