package com.dorrodor.textile.user;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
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
 * The user screens against the server stand-in, which answers from the replies under
 * src/test/resources/user (a test may replace one). Does what BaseApplication.onCreate does for
 * these screens.
 */
public abstract class UserTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubServer server;
    protected Application app;

    @Before
    public void startStandIns() throws Exception {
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
        server = new StubServer(0, folder.getRoot());
        Endpoint.javaHost = server.url();
        Endpoint.nodeJsHost = server.url();
        ZData.init(app, ArrayMap::new);
        SettingManager.init(app);
        GDaoManager.init();
        LoginManager.logout();
        ZImage.init(app);
        UserRouter.registerRoutes();
    }

    @After
    public void stopStandIns() {
        server.stop();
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

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app, screen));
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent of the activity the app last asked to start (asserted to exist). */
    protected Intent nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** Brings up the activity the app last asked to start. */
    protected Activity startNext() throws Exception {
        Intent intent = nextStarted();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return start(cls, intent);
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

    /** Waits for a request whose line starts with the text, and returns the line. */
    protected String waitForRequest(final String start) throws Exception {
        waitFor(() -> requestLine(start) != null);
        return requestLine(start);
    }

    protected String requestLine(String start) {
        for (String line : server.requests()) {
            if (line.startsWith(start)) {
                return line;
            }
        }
        return null;
    }

    protected void waitForToast(final String text) throws Exception {
        try {
            waitFor(() -> toasts().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast '" + text + "' in " + toasts());
        }
    }

    /** The texts of the toasts shown so far (ToastUtil shows each in a view of its own). */
    protected List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            View view = toast.getView();
            if (view != null) {
                texts.addAll(texts(view));
            } else {
                texts.add(ShadowToast.getTextOfLatestToast());
            }
        }
        return texts;
    }

    /** The texts a view tree shows. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The dialog shown last, while it shows; else null. */
    protected Dialog topDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    protected View view(View root, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = root.findViewById(id);
        assertNotNull("no view " + idName, view);
        return view;
    }

    protected View view(Activity activity, String idName) {
        return view(activity.getWindow().getDecorView(), idName);
    }

    protected void tap(Activity activity, String idName) {
        view(activity, idName).performClick();
        idle();
    }

    protected void type(Activity activity, String idName, String text) {
        ((TextView) view(activity, idName)).setText(text);
        idle();
    }
}
