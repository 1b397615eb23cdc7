package com.jalrator.textile.common.db;

import android.content.Context;

/**
 * Opens the app's greenDAO database once, at application start, and hands out its session.
 */
public class GDaoManager {
    private static final String DB_NAME = "textile.db";
    private static GDaoManager instance;

    private final DaoSession daoSession;

    private GDaoManager(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    /**
     * Called once by the application's onCreate.
     */
    public static synchronized void init(Context context) {
        instance = new GDaoManager(context);
    }

    public static GDaoManager getInstance() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
