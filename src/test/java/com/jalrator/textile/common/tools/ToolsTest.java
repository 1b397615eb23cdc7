package com.jalrator.textile.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Rules the screens ask the tools about. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolsTest {

    /** Screens skip opening the login screen while one is alive. */
    @Test
    public void activitiesManagerKnowsWhichActivitiesAreAlive() {
        ActivitiesManager.init(RuntimeEnvironment.getApplication());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        assertTrue(ActivitiesManager.hasActivity(Activity.class.getName()));
        controller.destroy();
        assertFalse(ActivitiesManager.hasActivity(Activity.class.getName()));
    }

    /** A server error text is parsed as a model only when it is JSON. */
    @Test
    public void isJsonAcceptsObjectsAndArraysOnly() {
        assertTrue(Utils.isJson("{\"exceptionCode\":\"1\"}"));
        assertTrue(Utils.isJson("[1]"));
        assertFalse(Utils.isJson("库存不足"));
        assertFalse(Utils.isJson(null));
    }

    /** The update dialog offers install only for a downloaded package. */
    @Test
    public void updatePackageIsNamedFromItsUrlAndNeedsDownloading() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("app-2.1.apk", APKUtil.getApkFileName("http://127.0.0.1/dl/app-2.1.apk?t=1"));
        assertFalse(APKUtil.isApkDownloaded(app, "http://127.0.0.1/dl/app-2.1.apk"));
        assertEquals(-1, APKUtil.installApk((Uri) null, app, "app-2.1.apk"));
    }
}
