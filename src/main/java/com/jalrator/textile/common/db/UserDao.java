/*
 * Maps the User entity to the USER table for greenDAO. createTable lays out 22 columns, the two
 * bindValues overloads write an entity's fields into a statement, and readKey and the readEntity
 * pair rebuild an entity from a cursor row. All of them depend on one column order, the ordinals
 * in Properties: column n of the table is bound at parameter n+1 and read at cursor position
 * offset+n. The key is the text column USER_ID, which the entity supplies itself rather than
 * SQLite, so the key hooks below only ever hand back user_id.
 */
package com.jalrator.textile.common.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.jalrator.textile.common.model.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, String> {

    /**
     * Table name used by greenDAO for this DAO; it must match the quoted name in createTable's
     * SQL.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (the fourth argument). The
         * ordinals 0 to 21 below must stay in step with the column order in createTable, the
         * parameter indexes in bindValues and the offsets in readEntity.
         */
        public final static Property User_id = new Property(0, String.class, "user_id", true, "USER_ID");
        public final static Property Uuid = new Property(1, String.class, "uuid", false, "UUID");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property User_name = new Property(3, String.class, "user_name", false, "USER_NAME");
        public final static Property Real_name = new Property(4, String.class, "real_name", false, "REAL_NAME");
        public final static Property Nick_name = new Property(5, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Tenant_id = new Property(7, String.class, "tenant_id", false, "TENANT_ID");
        public final static Property Client_id = new Property(8, String.class, "client_id", false, "CLIENT_ID");
        public final static Property App_id = new Property(9, String.class, "app_id", false, "APP_ID");
        public final static Property Role_id = new Property(10, String.class, "role_id", false, "ROLE_ID");
        public final static Property Role_name = new Property(11, String.class, "role_name", false, "ROLE_NAME");
        public final static Property Dept_id = new Property(12, String.class, "dept_id", false, "DEPT_ID");
        public final static Property Access_token = new Property(13, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Refresh_token = new Property(14, String.class, "refresh_token", false, "REFRESH_TOKEN");
        public final static Property Token_type = new Property(15, String.class, "token_type", false, "TOKEN_TYPE");
        /**
         * expires_in, is_zjf and is_old_system_user are primitive properties. Their columns are
         * INTEGER NOT NULL, and they are bound on every write.
         */
        public final static Property Expires_in = new Property(16, int.class, "expires_in", false, "EXPIRES_IN");
        public final static Property Scope = new Property(17, String.class, "scope", false, "SCOPE");
        public final static Property License = new Property(18, String.class, "license", false, "LICENSE");
        public final static Property Jti = new Property(19, String.class, "jti", false, "JTI");
        /**
         * A boolean stored as INTEGER: bindValues writes 1 or 0, and readEntity treats any nonzero
         * value as true.
         */
        public final static Property Is_zjf = new Property(20, boolean.class, "is_zjf", false, "IS_ZJF");
        public final static Property Is_old_system_user = new Property(21, int.class, "is_old_system_user", false, "IS_OLD_SYSTEM_USER");
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER" (...), so
        // running it against an existing table does nothing instead of failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each column's trailing comment gives its Properties ordinal. Only the key and the three
        // primitive columns are NOT NULL, so every other text column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"USER_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"UUID\" TEXT ," + // 1: uuid
                "\"ACCOUNT\" TEXT ," + // 2: account
                "\"USER_NAME\" TEXT ," + // 3: user_name
                "\"REAL_NAME\" TEXT ," + // 4: real_name
                "\"NICK_NAME\" TEXT ," + // 5: nick_name
                "\"AVATAR\" TEXT ," + // 6: avatar
                "\"TENANT_ID\" TEXT ," + // 7: tenant_id
                "\"CLIENT_ID\" TEXT ," + // 8: client_id
                "\"APP_ID\" TEXT ," + // 9: app_id
                "\"ROLE_ID\" TEXT ," + // 10: role_id
                "\"ROLE_NAME\" TEXT ," + // 11: role_name
                "\"DEPT_ID\" TEXT ," + // 12: dept_id
                "\"ACCESS_TOKEN\" TEXT ," + // 13: access_token
                "\"REFRESH_TOKEN\" TEXT ," + // 14: refresh_token
                "\"TOKEN_TYPE\" TEXT ," + // 15: token_type
                "\"EXPIRES_IN\" INTEGER NOT NULL ," + // 16: expires_in
                "\"SCOPE\" TEXT ," + // 17: scope
                "\"LICENSE\" TEXT ," + // 18: license
                "\"JTI\" TEXT ," + // 19: jti
                "\"IS_ZJF\" INTEGER NOT NULL ," + // 20: is_zjf
                "\"IS_OLD_SYSTEM_USER\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Every parameter is cleared first because a statement can be reused across entities. A
        // null field below is simply not bound, so it goes in as NULL rather than keeping the
        // previous entity's value.
        stmt.clearBindings();

        String user_id = entity.getUser_id();
        if (user_id != null) {
            // Parameters are 1-based while ordinals are 0-based. Ordinal 0 (user_id) goes to index
            // 1, and ordinal 21 (is_old_system_user) goes to index 22.
            stmt.bindString(1, user_id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }

        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(5, real_name);
        }

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(6, nick_name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String tenant_id = entity.getTenant_id();
        if (tenant_id != null) {
            stmt.bindString(8, tenant_id);
        }

        String client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindString(9, client_id);
        }

        String app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindString(10, app_id);
        }

        String role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindString(11, role_id);
        }

        String role_name = entity.getRole_name();
        if (role_name != null) {
            stmt.bindString(12, role_name);
        }

        String dept_id = entity.getDept_id();
        if (dept_id != null) {
            stmt.bindString(13, dept_id);
        }

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(14, access_token);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(15, refresh_token);
        }

        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(16, token_type);
        }
        // Bound even when 0, since the column is NOT NULL and the getter returns a primitive int.
        stmt.bindLong(17, entity.getExpires_in());

        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(18, scope);
        }

        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(19, license);
        }

        String jti = entity.getJti();
        if (jti != null) {
            stmt.bindString(20, jti);
        }
        // Converts the boolean to the stored form: true is written as 1, false as 0.
        stmt.bindLong(21, entity.getIs_zjf() ? 1L: 0L);
        stmt.bindLong(22, entity.getIs_old_system_user());
    }

    /**
     * Same mapping as the DatabaseStatement overload above, but for a raw Android SQLiteStatement.
     * The two must be changed together, or an entity would be written differently depending on
     * which statement type greenDAO passes in.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(1, user_id);
        }

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(2, uuid);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }

        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }

        String real_name = entity.getReal_name();
        if (real_name != null) {
            stmt.bindString(5, real_name);
        }

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(6, nick_name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String tenant_id = entity.getTenant_id();
        if (tenant_id != null) {
            stmt.bindString(8, tenant_id);
        }

        String client_id = entity.getClient_id();
        if (client_id != null) {
            stmt.bindString(9, client_id);
        }

        String app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindString(10, app_id);
        }

        String role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindString(11, role_id);
        }

        String role_name = entity.getRole_name();
        if (role_name != null) {
            stmt.bindString(12, role_name);
        }

        String dept_id = entity.getDept_id();
        if (dept_id != null) {
            stmt.bindString(13, dept_id);
        }

        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(14, access_token);
        }

        String refresh_token = entity.getRefresh_token();
        if (refresh_token != null) {
            stmt.bindString(15, refresh_token);
        }

        String token_type = entity.getToken_type();
        if (token_type != null) {
            stmt.bindString(16, token_type);
        }
        stmt.bindLong(17, entity.getExpires_in());

        String scope = entity.getScope();
        if (scope != null) {
            stmt.bindString(18, scope);
        }

        String license = entity.getLicense();
        if (license != null) {
            stmt.bindString(19, license);
        }

        String jti = entity.getJti();
        if (jti != null) {
            stmt.bindString(20, jti);
        }
        stmt.bindLong(21, entity.getIs_zjf() ? 1L: 0L);
        stmt.bindLong(22, entity.getIs_old_system_user());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column. offset is where this entity's columns start in the cursor
        // row, so with offset 0 the key is read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a fresh User and fills it through the three-argument readEntity, so both read
        // paths share one column mapping.
        User entity = new User();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Each text column is checked with isNull so a NULL stays null instead of being read as a
        // string. Cursor position offset+n maps to ordinal n; for example, with offset 3 the scope
        // column (ordinal 17) is read from position 20.
        entity.setUser_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReal_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNick_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTenant_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClient_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setApp_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRole_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRole_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDept_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAccess_token(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRefresh_token(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setToken_type(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // The NOT NULL integer columns are read without a null check.
        entity.setExpires_in(cursor.getInt(offset + 16));
        entity.setScope(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLicense(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setJti(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Any nonzero value gives true, which matches the 1 or 0 that bindValues writes.
        entity.setIs_zjf(cursor.getShort(offset + 20) != 0);
        entity.setIs_old_system_user(cursor.getInt(offset + 21));
    }

    @Override
    protected final String updateKeyAfterInsert(User entity, long rowId) {
        // The key is the text user_id, not SQLite's row id, so rowId is ignored and the entity
        // keeps the key it was inserted with.
        return entity.getUser_id();
    }

    @Override
    public String getKey(User entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // An entity whose user_id is null counts as having no key; since USER_ID is NOT NULL, such
        // a row cannot be inserted.
        return entity.getUser_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored User rows in place, matched by user_id.
        return true;
    }

}
