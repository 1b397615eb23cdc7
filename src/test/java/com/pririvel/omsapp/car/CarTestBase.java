package com.pririvel.omsapp.car;

import com.pririvel.omsapp.start.Phone;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import standin.StubServer;

/**
 * The unmanned-car screens against the server stand-in: the replies under src/test/resources/car
 * are copied to a folder the server reads, and a test may replace one. What the stand-ins print
 * (the car SDK, speech) is kept for the asserts.
 */
@Config(qualifiers = "w480dp-h4000dp")
public abstract class CarTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubServer server;
    protected Application app;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream systemOut;
    private final java.util.List<org.robolectric.android.controller.ActivityController<? extends Activity>> started = new java.util.ArrayList<>();

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Path data = Paths.get(getClass().getClassLoader().getResource("car").toURI());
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
        SettingManager.init(app);
        systemOut = System.out;
        System.setOut(new PrintStream(new Tee(systemOut, out), true, "UTF-8"));
    }

    @After
    public void stopStandIns() {
        Phone.drain();
        // Screens are closed so their timers and polls end with the test.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        System.setOut(systemOut);
        server.stop();
    }

    /** Replaces the reply the server gives for a path. */
    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A success envelope around the data. */
    protected static String ok(String data) {
        return "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":" + data + "}";
    }

    /** Opens a menu entry as HomeMenuView does, and brings up the screen it starts. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openMenu(String key, Class<T> screen) {
        Router.registerHref(key, screen);
        Router.openHref(app, key);
        return (T) startNext();
    }

    /** Brings up the activity the app last asked to start. */
    protected Activity startNext() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        return start(intent);
    }

    /** Waits for the app to ask for an activity, and gives that intent. */
    protected Intent waitForStart() throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            idle();
            return controller.get();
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

    protected void waitForText(final View root, final String text) throws Exception {
        try {
            waitFor(() -> shownText(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not shown in: " + shownText(root));
        }
    }

    protected void waitForText(final Activity activity, final String text) throws Exception {
        try {
            waitFor(() -> shownText(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not shown in: " + shownText(activity));
        }
    }

    /** Waits for the top dialog to show the text, and gives its window's root view. */
    protected View waitForDialog(final String text) throws Exception {
        try {
            waitFor(() -> dialog() != null && shownText(dialog()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in the dialog: " + (dialog() == null ? null : shownText(dialog())));
        }
        return dialog();
    }

    /** The root view of the latest dialog still showing, or null. */
    protected View dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i).getWindow().getDecorView();
            }
        }
        return null;
    }

    protected void waitForRequest(final String start) throws Exception {
        try {
            waitFor(() -> requestLine(start) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no request " + start + " in " + server.requests());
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

    protected String shownText(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    /** The texts a view shows, one a line. */
    protected String shownText(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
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

    protected View view(View root, String idName) {
        View view = root.findViewById(id(idName));
        assertTrue("no view " + idName, view != null);
        return view;
    }

    protected View view(Activity activity, String idName) {
        return view(activity.getWindow().getDecorView(), idName);
    }

    /** A tab's page of the screen's pager (every tab may list the same served order, each its own way). */
    protected View page(Activity screen, int position) {
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view(screen, "viewpager");
        return ((com.jalrator.android.framework.ui.viewpager.BasePagerAdapter) pager.getAdapter()).getItemView(screen, position);
    }

    /** A user's tap: a disabled or hidden view ignores it. */
    protected void tap(View root, String idName) {
        View view = view(root, idName);
        if (view.isEnabled() && view.getVisibility() == View.VISIBLE) {
            view.performClick();
        }
        idle();
    }

    protected void tap(Activity activity, String idName) {
        tap(activity.getWindow().getDecorView(), idName);
    }

    /** Taps the first visible view in root that shows the text (or the clickable view holding it). */
    protected void tapText(View root, String text) {
        try {
            waitFor(() -> find(root, text) != null);
        } catch (Exception | AssertionError e) {
            throw new AssertionError("nothing shows '" + text + "' in: " + shownText(root));
        }
        View view = find(root, text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The PDA scanner in keyboard mode: the code typed into the field, then its scan key (Enter). */
    protected void scanInto(View root, String idName, String code) {
        EditText field = (EditText) view(root, idName);
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // KeyUtil tells a single press from a double one after half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The nearest view of the given class holding a view that shows the text (a card, a list row). */
    protected View holderOf(Activity activity, String text, Class<?> holder) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue("nothing shows '" + text + "'", view != null);
        while (!holder.isInstance(view)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Waits for a view showing exactly the text. */
    protected void waitForExactText(Activity activity, String text) throws Exception {
        waitFor(() -> find(activity.getWindow().getDecorView(), text) != null);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The PDA scanner's broadcast, as the app's scan receivers hear it. */
    protected void scan(String code) {
        Intent intent = new Intent(com.pririvel.omsapp.util.ReceivedCodeUtil.getScanAction());
        intent.putExtra(com.pririvel.omsapp.util.ReceivedCodeUtil.getExtraKey(), code);
        app.sendBroadcast(intent);
        idle();
    }

    /** The texts of the toasts shown so far. */
    protected java.util.List<String> toasts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (android.widget.Toast toast : shadowOf(app).getShownToasts()) {
            View view = toast.getView();
            texts.add(view instanceof ViewGroup ? shownText(view).trim() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    /** What the stand-ins printed (the car SDK, speech). */
    protected String printed() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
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
