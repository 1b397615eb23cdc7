/*
 * Checks ZImageUtil.needInit against the image loader's lifecycle: it is true after ZImage.reset,
 * false after ZImage.init, and true again after a second reset. A ZImageView is also expected to
 * get a controller when it loads an image on an initialised loader.
 */
package com.jalrator.android.framework.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start-up and re-init rule of the image loader: init after consent, and
 *  `if (ZImageUtil.needInit()) { reset(); init(); }` before a photo is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZImageTest {

    @Test
    public void needsInitUntilInitAndAgainAfterReset() {
        Application app = RuntimeEnvironment.getApplication();
        // Starting from a reset makes the first assertion independent of any earlier init.
        ZImage.reset();
        assertTrue(ZImageUtil.needInit());
        ZImage.init(app);
        // A second init in a row is expected to leave the loader initialised without failing.
        ZImage.init(app);
        assertFalse(ZImageUtil.needInit());

        ZImageView view = new ZImageView(app);
        view.loadImage(app.getCacheDir() + "/ticket.jpg");
        // A controller is expected even though no file was written at this path.
        assertNotNull(view.getController());

        ZImage.reset();
        assertTrue(ZImageUtil.needInit());
        ZImage.init(app);
        assertFalse(ZImageUtil.needInit());
    }
}
