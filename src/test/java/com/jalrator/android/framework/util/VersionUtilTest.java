/*
 * Checks VersionUtil's comparison of dotted version strings and its reading of the installed
 * version name.
 */
package com.jalrator.android.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The version rule the update check rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionUtilTest {

    @Test
    public void comparesDottedVersionsAsNumbers() {
        // Segments compare as numbers: 9 < 10, although the text "1.9" sorts after "1.10".
        assertTrue(VersionUtil.compareVersion("1.9", "1.10") < 0);
        assertTrue(VersionUtil.compareVersion("2.0.1", "2.0") > 0);
        // A missing trailing segment counts as 0, so "1.0" and "1.0.0" are equal.
        assertEquals(0, VersionUtil.compareVersion("1.0", "1.0.0"));
    }

    @Test
    public void installedVersionComesFromTheManifest() {
        assertEquals("1.0", VersionUtil.getVersionName(RuntimeEnvironment.getApplication()));
    }
}
