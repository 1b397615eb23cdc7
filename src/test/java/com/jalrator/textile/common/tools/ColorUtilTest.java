/*
 * Checks that ColorUtil.parseColor reads six-digit hex as an opaque colour, adding alpha FF, and
 * eight-digit hex as ARGB with its own alpha.
 */
package com.jalrator.textile.common.tools;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorUtilTest {

    @Test
    public void parsesOpaqueAndTranslucentHexColours() {
        assertEquals(0xFFFC4063, ColorUtil.parseColor("#FC4063"));
        assertEquals(0xffffebef, ColorUtil.parseColor("#ffffebef"));
        // Even an all-zero, fully transparent value comes back as its own number rather than a
        // default.
        assertEquals(0x00000000, ColorUtil.parseColor("#00000000"));
    }
}
