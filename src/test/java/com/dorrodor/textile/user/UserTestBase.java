package com.dorrodor.textile.user;

import static org.robolectric.Shadows.shadowOf;

import com.karumi.dexter.Dexter;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.start.Phone;
import com.pririvel.omsapp.start.ScreenTestBase;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;

/**
 * The user screens, acted on through start's Phone, against the server stand-in answering from the
 * replies under src/test/resources/user (a test may replace one).
 */
public abstract class UserTestBase extends ScreenTestBase {
    protected Phone phone;

    protected UserTestBase() {
        super("user");
    }

    @Before
    public void startPhone() throws Exception {
        // Dexter keeps its request in a static: one an earlier test left pending would refuse ours.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        phone = new Phone(server);
    }

    @After
    public void closePhone() {
        phone.closeScreens();
    }

    protected void loginAs(String userId, String userName) {
        User user = new User();
        user.setUser_id(userId);
        user.setUser_name(userName);
        user.setAccess_token("tok");
        user.setToken_type("bearer");
        LoginManager.login(user);
    }

    /**
     * Taps without letting the phone follow the activities started, so an intent for another app
     * (mail, installer) can be read with waitForStart.
     */
    protected void tapHere(String target) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the ones the phone followed already
        }
        phone.find(target).performClick();
        idle();
    }
}
