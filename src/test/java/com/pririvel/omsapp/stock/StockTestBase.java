package com.pririvel.omsapp.stock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrator.android.framework.image.ZImage;
import com.jalrator.textile.common.router.Router;
import com.pririvel.omsapp.start.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import standin.StubServer;

/**
 * The stock screens against the server stand-in: the replies under src/test/resources/stock are
 * copied to a folder the server reads, and a test may replace one. The TTS and printer stand-ins
 * print to System.out, which is kept for the asserts.
 */
public abstract class StockTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubServer server;
    private Phone phone;
    protected Application app;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream systemOut;

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ButterKnife turns its clicks back on by a post to the main looper; one a test left
        // queued is dropped with the looper, which would leave every later click ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Path data = Paths.get(getClass().getClassLoader().getResource("stock").toURI());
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
        // The app runs on the manifest's BaseApplication (data, settings, database, every route);
        // the start harness starts the server stand-in and points the app's hosts at it.
        server = Phone.serve(folder.getRoot());
        phone = new Phone(server);
        // LaunchingActivity sets up images after the privacy consent, which these tests skip.
        ZImage.init(app);
        systemOut = System.out;
        System.setOut(new PrintStream(new TeeStream(systemOut, out), true, "UTF-8"));
    }

    @After
    public void stopStandIns() {
        System.setOut(systemOut);
        phone.close();
    }

    /** Replaces the reply the server gives for a path. */
    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens a menu entry (a key Routers registered) as HomeMenuView does, and brings up the screen. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openMenu(String key, Class<T> screen) {
        Router.openHref(app, key);
        Activity activity = startNext();
        assertTrue(activity.getClass().getName(), screen.isInstance(activity));
        return (T) activity;
    }

    /** Brings up the activity the app last asked to start. */
    protected Activity startNext() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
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

    protected void waitForRequest(final String start) throws Exception {
        waitFor(() -> requestLine(start) != null);
    }

    /** The first request line that starts with the given text, or null. */
    protected String requestLine(String start) {
        for (String line : requests()) {
            if (line.startsWith(start)) {
                return line;
            }
        }
        return null;
    }

    /** The request lines, without the parameters the app adds to every request. */
    protected List<String> requests() {
        List<String> lines = new java.util.ArrayList<>();
        for (String line : server.requests()) {
            int from = line.indexOf(" params=") + 8;
            int to = line.indexOf(" body=", from);
            List<String> kept = new java.util.ArrayList<>();
            for (String pair : line.substring(from, to).split("&")) {
                if (!pair.isEmpty() && !DEFAULT_PARAMS.contains(pair.substring(0, pair.indexOf('=') + 1))) {
                    kept.add(pair);
                }
            }
            lines.add(line.substring(0, from) + String.join("&", kept) + line.substring(to));
        }
        return lines;
    }

    private static final List<String> DEFAULT_PARAMS = java.util.Arrays.asList("SystemName=", "SystemVersion=",
            "AppVersion=", "AppChannel=", "os=", "UDID=", "timestamp=", "Model=", "Format=");

    /** The texts the screen shows, one a line. */
    protected String shownText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        for (String text : Phone.texts(view)) {
            sb.append(text).append('\n');
        }
    }

    protected View view(Activity activity, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = activity.findViewById(id);
        assertTrue("no view " + idName, view != null);
        return view;
    }

    protected void tap(Activity activity, String idName) {
        view(activity, idName).performClick();
        idle();
    }

    /** The PDA scanner types the code into the focused field and ends it with Enter. */
    protected void scan(EditText field, String code) {
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** The dialogs showing, the last shown first. */
    protected List<android.app.Dialog> dialogs() {
        List<android.app.Dialog> showing = new java.util.ArrayList<>();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                showing.add(0, d);
            }
        }
        return showing;
    }

    protected String dialogText() {
        StringBuilder sb = new StringBuilder();
        for (android.app.Dialog d : dialogs()) {
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    protected void waitForDialogText(final String text) throws Exception {
        try {
            waitFor(() -> dialogText().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in dialog: " + dialogText());
        }
    }

    protected void tapInDialog(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (android.app.Dialog d : dialogs()) {
            View view = d.findViewById(id);
            if (view != null) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no view " + idName + " in a dialog");
    }

    protected void tapTextInDialog(String text) {
        for (android.app.Dialog d : dialogs()) {
            View view = findText(d.getWindow().getDecorView(), text);
            if (view != null) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no '" + text + "' in a dialog");
    }

    protected TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the toasts shown so far (ToastUtil shows each in a view of its own). */
    protected List<String> toasts() {
        List<String> texts = new java.util.ArrayList<>();
        for (android.widget.Toast toast : shadowOf(app).getShownToasts()) {
            View view = toast.getView();
            texts.add(view instanceof ViewGroup ? ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString()
                    : ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    /** What the stand-ins printed (speech, printers). */
    protected String printed() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a;
        private final java.io.OutputStream b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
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
