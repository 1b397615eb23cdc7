/*
 * Holds a single PersistentCookieJar that caches cookies in memory and persists them to
 * SharedPreferences using ZData's context. The holder class creates the instance on the first
 * getInstance call, so ZData.getContext must be usable by then.
 */
package com.jalrator.android.framework.data;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

public class CookieJarUtil {

    /**
     * cookie管理, 请通过此处访问cookie内容
     */
    private PersistentCookieJar cookieJar;

    private CookieJarUtil() {
        cookieJar = new PersistentCookieJar(
                new SetCookieCache(), new SharedPrefsCookiePersistor(ZData.getContext()));
    }

    public static CookieJarUtil getInstance() {
        return CookieJarUtil.CookieJarUtilHolder.getInstance();
    }

    /**
     * Every caller receives the same jar instance.
     */
    public PersistentCookieJar getCookieJar() {
        return cookieJar;
    }

    /**
     * The JVM initialises INSTANCE once, when the holder is first used.
     */
    private static class CookieJarUtilHolder {
        private static final CookieJarUtil INSTANCE = new CookieJarUtil();

        static CookieJarUtil getInstance() {
            return INSTANCE;
        }
    }
}
