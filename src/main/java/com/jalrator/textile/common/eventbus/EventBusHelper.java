/*
 * Registers an object with the default EventBus and adds a listener so that it is unregistered
 * when the BaseActivity it belongs to is destroyed. A null owner or a context that is not a
 * BaseActivity makes the call do nothing.
 */
package com.jalrator.textile.common.eventbus;

import android.content.Context;

import com.jalrator.textile.common.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void registerWithActivity(Context context, final Object owner) {
        if (owner == null || !(context instanceof BaseActivity)) {
            return;
        }

        if (!EventBus.getDefault().isRegistered(owner)) {
            EventBus.getDefault().register(owner);
        }

        ((BaseActivity) context).addActivityLifeCycleListener(new BaseActivity.SimpleOnActivityLifeCycleChangedListener() {
            @Override
            public void onActivityDestroy() {
                EventBus.getDefault().unregister(owner);
            }
        });
    }

}
