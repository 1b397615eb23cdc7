package com.dorrodor.textile.user;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.jalrator.android.framework.image.ZImage;
import com.karumi.dexter.Dexter;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.start.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import standin.StubServer;

/**
 * The user screens on the Phone harness, against the server stand-in answering from the replies
 * under src/test/resources/user (a test may replace one).
 */
public abstract class UserTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubServer server;
    protected Phone phone;
    protected Application app;

    @Before
    public void startPhone() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Path data = Paths.get(getClass().getClassLoader().getResource("user").toURI());
        try (Stream<Path> files = Files.walk(data)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = folder.getRoot().toPath().resolve(data.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(p, to);
                }
            }
        }
        // Dexter keeps its request in a static: one an earlier test left pending would refuse ours.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
        server = Phone.serve(folder.getRoot());
        phone = new Phone(server);
        ZImage.init(app);
        UserRouter.registerRoutes();
    }

    @After
    public void closePhone() {
        phone.close();
    }

    protected void loginAs(String userId, String userName) {
        User user = new User();
        user.setUser_id(userId);
        user.setUser_name(userName);
        user.setAccess_token("tok");
        user.setToken_type("bearer");
        LoginManager.login(user);
    }

    /** Replaces the reply the server gives for a path. */
    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The first request line that starts with the text (method and path), asserted to exist. */
    protected String request(String start) {
        String line = requestLine(start);
        assertNotNull("no request " + start + " in " + server.requests(), line);
        return line;
    }

    protected String requestLine(String start) {
        for (String line : server.requests()) {
            if (line.startsWith(start)) {
                return line;
            }
        }
        return null;
    }

    /** The texts of the toasts shown so far (ToastUtil shows each in a view of its own). */
    protected List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            if (toast.getView() != null) {
                texts.addAll(Phone.texts(toast.getView()));
            } else {
                texts.add(ShadowToast.getTextOfLatestToast());
            }
        }
        return texts;
    }

    protected List<String> dialogTexts() {
        Dialog dialog = phone.topDialog();
        return dialog == null ? new ArrayList<String>() : Phone.texts(dialog.getWindow().getDecorView());
    }

    protected View view(String idName) {
        View view = phone.find(idName);
        assertNotNull("no view " + idName, view);
        return view;
    }

    protected Activity top() {
        return phone.top();
    }

    /**
     * Taps without letting the phone follow the activities started, so an intent for another app
     * (mail, installer) can be read with nextStarted.
     */
    protected void tapHere(String target) throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the ones the phone followed already
        }
        view(target).performClick();
        idle();
    }

    protected Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }
}
