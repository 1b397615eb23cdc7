/*
 * Tracks live activities in a static list through lifecycle callbacks registered on the
 * application. An activity is added when created and removed when destroyed, and hasActivity scans
 * the list by class name. Activities created before init runs are never recorded.
 */
package com.jalrator.textile.common.tools;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are created and not yet destroyed.
 */
public class ActivitiesManager {
    /**
     * Holds each activity until its onActivityDestroyed removes it.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static Application registeredWith;

    public static synchronized void init(Application application) {
        // Calling init again with the same application does nothing, so its callbacks are
        // registered only once; a different application clears the list first.
        if (registeredWith == application) {
            return;
        }
        registeredWith = application;
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * True when an activity of that class (full name) is alive.
     */
    public static boolean hasActivity(String className) {
        for (Activity activity : activities) {
            // getName gives the binary name, e.g. "a.b.Outer$Inner" for a nested class, so
            // className must use that form.
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }
}
