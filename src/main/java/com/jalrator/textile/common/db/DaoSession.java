/*
 * Holds one DAO per entity for a single session. The constructor takes the master's shared config
 * map and gives each DAO its own copied config, with an identity scope of the requested type. It
 * registers each DAO under its entity class, so the base session can route generic calls such as
 * insert or load by entity type. The getters return these same four instances for the session's
 * lifetime.
 */
package com.jalrator.textile.common.db;

import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageStoreModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final UserDao userDao;
    private final HistoryUniqueCodeDao historyUniqueCodeDao;
    private final SortingRecordModelDao sortingRecordModelDao;
    private final NoPurchaseIntoStorageStoreModelDao noPurchaseIntoStorageStoreModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Each DAO is given this session, which NoPurchaseIntoStorageStoreModelDao later stores on
        // the entities it attaches.
        userDao = new UserDao(config(daoConfigMap, UserDao.class, type), this);
        historyUniqueCodeDao = new HistoryUniqueCodeDao(config(daoConfigMap, HistoryUniqueCodeDao.class, type), this);
        sortingRecordModelDao = new SortingRecordModelDao(config(daoConfigMap, SortingRecordModelDao.class, type), this);
        noPurchaseIntoStorageStoreModelDao = new NoPurchaseIntoStorageStoreModelDao(
                config(daoConfigMap, NoPurchaseIntoStorageStoreModelDao.class, type), this);

        registerDao(User.class, userDao);
        registerDao(HistoryUniqueCode.class, historyUniqueCodeDao);
        registerDao(SortingRecordModel.class, sortingRecordModelDao);
        registerDao(NoPurchaseIntoStorageStoreModel.class, noPurchaseIntoStorageStoreModelDao);
    }

    /**
     * Clones the shared DaoConfig so that setting up an identity scope here does not change the
     * master's map entry, which other sessions copy as well; a DAO class missing from the map
     * makes get return null and clone throw NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public HistoryUniqueCodeDao getHistoryUniqueCodeDao() {
        return historyUniqueCodeDao;
    }

    public SortingRecordModelDao getSortingRecordModelDao() {
        return sortingRecordModelDao;
    }

    public NoPurchaseIntoStorageStoreModelDao getNoPurchaseIntoStorageStoreModelDao() {
        return noPurchaseIntoStorageStoreModelDao;
    }
}
