/*
 * Holds process-wide static state for the data layer: the app Context and params provider from
 * init, the token, the debug flag (default true), and a cache of miner factory proxies.
 * createMiner returns a dynamic proxy per factory interface, each routing calls to the shared
 * DataMinerInvocationHandler. init must run before getContext or getParamsProvider are read, or
 * they return null.
 */
package com.jalrator.android.framework.data;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;

import java.lang.reflect.Proxy;

public class ZData {
    private static Context context;
    private static String token;
    private static ArrayMap<Class<? extends MinerFactory>, Object> minerFactories = new ArrayMap<>();
    private static DefaultParamsProvider paramsProvider;
    public static boolean debug = true;

    public static Context getContext() {
        return context;
    }

    public static String getToken() {
        return token;
    }

    public static DefaultParamsProvider getParamsProvider() {
        return paramsProvider;
    }

    public static <T extends MinerFactory> T createMiner(Class<T> clz) {
        T miner;
        synchronized (minerFactories) {
            //noinspection unchecked
            miner = (T) minerFactories.get(clz);
        }
        // Lookup and insert take the lock separately, so two first calls for the same interface
        // may each build a proxy. The later put wins, and each caller returns the proxy it built.
        if (miner == null) {
            //noinspection unchecked
            miner = (T) Proxy.newProxyInstance(
                    clz.getClassLoader(),
                    new Class<?>[]{clz},
                    DataMinerInvocationHandler.getInstance());
            final T t = miner;
            try {
                synchronized (minerFactories) {
                    minerFactories.put(clz, t);
                }
            } catch (Throwable ignored) {
                // If the put throws, it is retried once on TaskUtil's queue and a second failure
                // is ignored; the proxy is returned either way.
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            synchronized (minerFactories) {
                                minerFactories.put(clz, t);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                });
            }
        }
        return miner;
    }


    public static void init(Context context, DefaultParamsProvider provider) {
        ZData.context = context;
        ZData.paramsProvider = provider;
        LoadingDialog.init(context);
    }

    static void showToast(String message) {
        ToastUtil.showToastAsync(context, message);
    }

    public static void setToken(String token) {
        ZData.token = token;
        // Clearing the token also clears the cookie jar that OkHttpImp's client uses.
        if (token == null) {
            CookieJarUtil.getInstance().getCookieJar().clear();
        }
    }

    public static void setDebug(boolean newValue) {
        debug = newValue;
    }

    static ArrayMap getMinerFactories() {
        return minerFactories;
    }
}
