package com.pririvel.omsapp.printer;

import com.pririvel.omsapp.start.Phone;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.util.ReceivedCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import standin.StubServer;

/**
 * The screens of sorting, pick-up, scans and printing against the server stand-in (replies under
 * src/test/resources/printer, copied to a folder a test may change) and the device stand-ins,
 * whose printed lines are kept for the asserts.
 */
public abstract class AreaTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubServer server;
    protected Application app;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream systemOut;
    /** The screen in front (the last one started). */
    protected Activity front;

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Path data = Paths.get(getClass().getClassLoader().getResource("printer").toURI());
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
        ZData.init(app, new DefaultParamsProvider() {
            @Override
            public ArrayMap<String, Object> getDefaultParams() {
                return new ArrayMap<>();
            }
        });
        ZImage.init(app);
        GDaoManager.init();
        SettingManager.init(app);
        LoginManager.logout();
        systemOut = System.out;
        System.setOut(new PrintStream(new Tee(systemOut, out), true, "UTF-8"));
    }

    @After
    public void stopStandIns() {
        Phone.drain();
        LoginManager.logout();
        System.setOut(systemOut);
        server.stop();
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

    /** Replaces the reply the server gives for a path. */
    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens a menu entry as HomeMenuView does, and brings up the screen it starts. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openMenu(String key, Class<T> screen) {
        Router.registerHref(key, screen);
        Router.openHref(app, key);
        return (T) startNext();
    }

    /** Brings up the activity the app last asked to start, as the front task's top. */
    protected Activity startNext() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            front = activity;
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.topActivity = new ComponentName(app, cls);
            shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    protected void waitForText(final Activity activity, final String text) throws Exception {
        try {
            waitFor(() -> shownText(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not shown in: " + shownText(activity));
        }
    }

    protected void waitForDialogText(final String text) throws Exception {
        try {
            waitFor(() -> dialogText().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in the dialog: " + dialogText());
        }
    }

    protected void waitForToast(final String text) throws Exception {
        try {
            waitFor(() -> toasts().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast '" + text + "' in " + toasts());
        }
    }

    /** The first request line that starts with the given text, or null. */
    protected String requestLine(String start) {
        for (String line : server.requests()) {
            if (line.startsWith(start)) {
                return line;
            }
        }
        return null;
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

    protected void waitForRequest(final String start) throws Exception {
        waitFor(() -> requestLine(start) != null);
    }

    protected List<String> requests() {
        return server.requests();
    }

    /** The texts the screen shows, one a line. */
    protected String shownText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The texts of the dialogs that show. */
    protected String dialogText() {
        StringBuilder sb = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), sb);
            }
        }
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    protected int id(String idName) {
        return app.getResources().getIdentifier(idName, "id", app.getPackageName());
    }

    protected View view(Activity activity, String idName) {
        View view = activity.findViewById(id(idName));
        assertTrue("no view " + idName, view != null);
        return view;
    }

    protected void tap(Activity activity, String idName) {
        view(activity, idName).performClick();
        idle();
    }

    /** The view of the latest showing dialog that holds it, or null. */
    protected View dialogView(String idName) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            View view = dialog.isShowing() ? dialog.findViewById(id(idName)) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    protected void tapInDialog(String idName) {
        View view = dialogView(idName);
        assertTrue("no dialog shows " + idName, view != null);
        view.performClick();
        idle();
    }

    /** A keyboard-mode scanner types the code into the field and ends it with Enter. */
    protected void typeAndEnter(EditText field, String code) {
        field.requestFocus();
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // KeyUtil reports a single press once no second press came within 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * The PDA scanner's broadcast, handed to the receivers registered for it with the screen in
     * front as their context, as the platform does (Robolectric would hand them its ContextImpl).
     */
    protected void scan(String code) {
        Intent intent = new Intent(ReceivedCodeUtil.getScanAction()).putExtra(ReceivedCodeUtil.getExtraKey(), code);
        for (android.content.BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
            receiver.onReceive(front, intent);
        }
        idle();
    }

    /** The texts of the toasts shown so far (ToastUtil shows each in a view of its own). */
    protected List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            View view = toast.getView();
            if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof TextView) {
                texts.add(((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString());
            } else if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            } else {
                texts.add(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
        }
        return texts;
    }

    /** What the stand-ins printed (speech, printers, scale). */
    protected String printed() {
        synchronized (out) {
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            synchronized (b) {
                b.write(c);
            }
        }

        @Override
        public void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            synchronized (b) {
                b.write(buf, off, len);
            }
        }
    }
}
