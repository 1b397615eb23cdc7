package com.pririvel.omsapp.printer;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.start.ScreenTestBase;

import java.util.List;

/**
 * The screens of sorting, pick-up, scans and printing against the server stand-in (replies under
 * src/test/resources/printer, copied to a folder a test may change) and the device stand-ins,
 * whose printed lines are kept for the asserts.
 */
public abstract class AreaTestBase extends ScreenTestBase {

    protected AreaTestBase() {
        super("printer");
    }

    /** Signs in the user zhangsan (id 900); isOldSystemUser 2 marks a new-system user. */
    protected User login(int isOldSystemUser) {
        User user = new User();
        user.setUser_id("900");
        user.setUser_name("zhangsan");
        user.setAccess_token("tok");
        user.setToken_type("bearer");
        user.setIs_old_system_user(isOldSystemUser);
        LoginManager.login(user);
        return user;
    }

    /** Asserts that a request starting so was made and carried each of the given parameters. */
    protected void assertRequest(String start, String... params) {
        String line = requestLine(start);
        assertTrue("no request " + start + " in " + requests(), line != null);
        String query = line.substring(line.indexOf(" params=") + 8, line.indexOf(" body="));
        List<String> sent = java.util.Arrays.asList(query.split("&"));
        for (String param : params) {
            assertTrue(param + " not sent: " + line, sent.contains(param));
        }
    }

    /** Asserts that the screen shows each text as a whole line. */
    protected void assertShows(Activity activity, String... texts) {
        List<String> lines = java.util.Arrays.asList(shownText(activity).split("\n"));
        for (String text : texts) {
            assertTrue("'" + text + "' not shown in " + lines, lines.contains(text));
        }
    }
}
