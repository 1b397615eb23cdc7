package com.jalrator.textile.common.db;

import com.jalrator.android.framework.data.ZData;

/**
 * Opens the app's greenDAO database at application start and hands out its session.
 */
public class GDaoManager {
    private static final String DB_NAME = "textile.db";
    private static GDaoManager instance;

    private final DaoSession daoSession;

    private GDaoManager() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(ZData.getContext().getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Called once by the application's onCreate, after ZData.init has been given the context.
     */
    public static synchronized void init() {
        instance = new GDaoManager();
    }

    public static GDaoManager getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
