package com.pririvel.omsapp.charging;

import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.start.ScreenTestBase;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The server stand-in (it starts with no replies; a test serves the files of src/test/resources/charge
 * it needs) and a logged-in user.
 */
public abstract class ChargeTestBase extends ScreenTestBase {

    protected ChargeTestBase() {
        super(null);
    }

    @Before
    public void logIn() {
        User user = new User();
        user.setUser_id("1001");
        user.setUuid("1001");
        user.setAccount("13800000000");
        LoginManager.login(user);
    }

    /** Lets replies still on their way reach the screens before the base closes them. */
    @After
    public void letRepliesArrive() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** Serves a copy of the test resource charge/path.json. */
    protected void replyFile(String path) throws Exception {
        reply(path, new String(Files.readAllBytes(new File(getClass().getResource("/charge/" + path + ".json").toURI()).toPath()),
                StandardCharsets.UTF_8));
    }

    protected static String fail(int code, String msg) {
        return "{\"code\":" + code + ",\"success\":false,\"msg\":\"" + msg + "\",\"data\":null}";
    }
}
