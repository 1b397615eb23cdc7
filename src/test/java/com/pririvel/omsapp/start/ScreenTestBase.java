package com.pririvel.omsapp.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

import standin.StubServer;

/**
 * The shared base of the screen tests of an area, on the manifest's BaseApplication.
 * <p>
 * Before each test: the replies under src/test/resources/&lt;area&gt; (the folder the subclass names
 * in its constructor; null: none) are copied to {@link #folder}, which the server stand-in
 * {@link #server} serves on 127.0.0.1 ({@link Phone#serve}); requests carry no default parameters;
 * images are set up; System.out is kept for {@link #printed()}. After each test: the app's background
 * work is drained, every activity started through {@link #start} is closed, the user logged out, the
 * database closed, System.out restored and the server stopped.
 * <p>
 * A subclass adds what is particular to its area in its own {@code @Before}/{@code @After} (run after /
 * before these). Waits idle the main looper until a condition holds, 10 s at most. Helpers that
 * take an id name ("tv_ok") look it up under a root view or an activity's window and fail if it is missing.
 * <p>
 * Names kept where the area bases differed: waitFor (was await), waitForRequest (awaitRequest; it
 * gives the line), view (byId), shownText (texts; one text a line), scan(root, id, code) (scanInto),
 * scan(field, code) (typeAndEnter), openMenu(key, class) (openKey).
 */
public abstract class ScreenTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubServer server;
    protected Application app;
    /** The screen in front (the last one started); scans are handed to it. */
    protected Activity front;
    private final String area;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream systemOut;
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** @param area the folder under src/test/resources whose replies the server starts with, or null */
    protected ScreenTestBase(String area) {
        this.area = area;
    }

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ButterKnife turns its clicks back on by a post to the main looper; one a test left
        // queued is dropped with the looper, which would leave every later click ignored.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Dexter asks for one set of permissions at a time in the process; a request a test left
        // open would refuse every later one, and the app's permission memo would stay over the screen.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.karumi.dexter.Dexter.class, "instance", null);
        if (area != null) {
            Path data = Paths.get(getClass().getClassLoader().getResource(area).toURI());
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
        }
        server = Phone.serve(folder.getRoot());
        ZData.init(app, ArrayMap::new);
        // LaunchingActivity sets up images after the privacy consent, which these tests skip.
        ZImage.init(app);
        systemOut = System.out;
        System.setOut(new PrintStream(new Tee(systemOut, out), true, "UTF-8"));
    }

    @After
    public void stopStandIns() {
        Phone.drain();
        // Screens are finished and closed so their timers and polls end with the test.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).get().finish();
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        LoginManager.logout();
        GDaoManager.getInstance().getDaoSession().getDatabase().close();
        System.setOut(systemOut);
        server.stop();
        System.clearProperty("endpoint.host");
    }

    // ---- the server

    /** Replaces the reply the server gives for a path (without ".json"). */
    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A success envelope around the data. */
    protected static String ok(String data) {
        return "{\"code\":200,\"success\":true,\"msg\":\"操作成功\",\"data\":" + data + "}";
    }

    /** The request lines the server received ("METHOD /path params=... body=..."), in order. */
    protected List<String> requests() {
        return server.requests();
    }

    /** The first request line that contains the text (e.g. "GET /path" or a path part), or null. */
    protected String requestLine(String text) {
        for (String line : requests()) {
            if (line.contains(text)) {
                return line;
            }
        }
        return null;
    }

    /** Waits for a request line that contains the text, and gives it. */
    protected String waitForRequest(String text) throws Exception {
        waitFor(() -> requestLine(text) != null);
        return requestLine(text);
    }

    // ---- screens

    /** Opens a menu key (Routers registered it) as HomeMenuView does, and brings up the screen it starts. */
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
        return start(intent);
    }

    /** Waits for the app to ask for an activity, and gives that intent. */
    protected Intent waitForStart() throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Builds the intent's activity (closed after the test) as the front task's top, and idles. */
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            started.add(controller);
            front = controller.setup().get();
            Phone.front(front);
            idle();
            return front;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Closes a screen started through start as the back key does: finished and destroyed. */
    protected void close(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get() == activity) {
                activity.finish();
                controller.pause().stop().destroy();
                started.remove(controller);
                idle();
                return;
            }
        }
        throw new AssertionError(activity + " was not started here");
    }

    /**
     * The app's guard against double taps (the static lastClickTime of guard) forgets its last
     * tap: it keeps that time across tests, while each test's clock starts again.
     */
    protected static void forgetLastTap(Class<?> guard) {
        try {
            java.lang.reflect.Field last = guard.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; an AssertionError it throws counts as not yet. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        AssertionError last = null;
        while (true) {
            idle();
            try {
                if (condition.call()) {
                    return;
                }
            } catch (AssertionError e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out (" + last + "); requests: " + server.requests());
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the text to show under root (within any shown text). */
    protected void waitForText(View root, String text) throws Exception {
        try {
            waitFor(() -> shownText(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not shown in: " + shownText(root));
        }
    }

    protected void waitForText(Activity activity, String text) throws Exception {
        waitForText(activity.getWindow().getDecorView(), text);
    }

    // ---- what shows

    /** The texts the activity's window shows, one a line. */
    protected static String shownText(Activity activity) {
        return shownText(activity.getWindow().getDecorView());
    }

    /** The non-empty texts of the visible TextViews under root, one a line. */
    protected static String shownText(View root) {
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

    /**
     * How many rows of the list the screen shows once its next frame is drawn (a list just filled
     * is laid out then): children laid out with a height and at least partly inside the window (a
     * list squeezed to no height lays out none).
     */
    protected static int rowsShown(ViewGroup list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        int shown = 0;
        android.graphics.Rect rect = new android.graphics.Rect();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.getVisibility() == View.VISIBLE && row.getHeight() > 0 && row.getGlobalVisibleRect(rect)) {
                shown++;
            }
        }
        return shown;
    }

    /**
     * Draws frames as a phone does (Robolectric draws none): the clock moves a frame at a time and
     * every view under root computes its scroll, so a pager's page slides in to its end.
     */
    protected static void drawFrames(View root, int frames) {
        for (int frame = 0; frame < frames; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Phone.computeScroll(root);
        }
    }

    /** The first list shown under root (a screen, a page, a list view): the one whose rows are counted. */
    protected static RecyclerView listIn(View root) {
        if (root instanceof RecyclerView && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView list = listIn(group.getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    protected static RecyclerView listIn(Activity screen) {
        return listIn(screen.getWindow().getDecorView());
    }

    /**
     * Waits for the first list shown under root to show at least two rows inside the window (a
     * frame is drawn at each look, see rowsShown).
     */
    protected void waitForRows(View root) throws Exception {
        try {
            waitFor(() -> listIn(root) != null && rowsShown(listIn(root)) >= 2);
        } catch (AssertionError e) {
            throw new AssertionError("no two rows of a list show: " + listIn(root));
        }
    }

    protected void waitForRows(Activity screen) throws Exception {
        waitForRows(screen.getWindow().getDecorView());
    }

    /** The first visible TextView under root that shows exactly the text, or null. */
    protected static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /** The resource id of an id name. */
    protected int id(String idName) {
        return app.getResources().getIdentifier(idName, "id", app.getPackageName());
    }

    /** The view with this id name under root; fails if there is none. */
    protected View view(View root, String idName) {
        View view = root.findViewById(id(idName));
        assertTrue("no view " + idName, view != null);
        return view;
    }

    protected View view(Activity activity, String idName) {
        return view(activity.getWindow().getDecorView(), idName);
    }

    /** The text of the TextView with this id name under root. */
    protected String textOf(View root, String idName) {
        return ((TextView) view(root, idName)).getText().toString();
    }

    /** The texts of the toasts shown so far (ToastUtil shows each in a view of its own). */
    protected List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            texts.add(toast.getView() != null ? shownText(toast.getView()).trim() : ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    /** The text of the latest toast, or null. */
    protected String lastToast() {
        List<String> texts = toasts();
        return texts.isEmpty() ? null : texts.get(texts.size() - 1);
    }

    /** Waits for a toast showing exactly the text. */
    protected void waitForToast(String text) throws Exception {
        try {
            waitFor(() -> toasts().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast '" + text + "' in " + toasts());
        }
    }

    /** What the stand-ins printed (speech, printers, scale, the car SDK). */
    protected String printed() {
        synchronized (out) {
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    // ---- dialogs

    /** The dialogs showing, the last shown first. */
    protected static List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                showing.add(0, d);
            }
        }
        return showing;
    }

    /** The root view of the latest dialog still showing, or null. */
    protected static View dialog() {
        List<Dialog> showing = dialogs();
        return showing.isEmpty() ? null : showing.get(0).getWindow().getDecorView();
    }

    /** Waits for the latest dialog to show the text, and gives its root view. */
    protected View waitForDialog(String text) throws Exception {
        try {
            waitFor(() -> dialog() != null && shownText(dialog()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in the dialog: " + (dialog() == null ? null : shownText(dialog())));
        }
        return dialog();
    }

    /** The texts of all dialogs showing. */
    protected static String dialogText() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : dialogs()) {
            collect(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /** Waits for a showing dialog to show the text. */
    protected void waitForDialogText(String text) throws Exception {
        try {
            waitFor(() -> dialogText().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in the dialog: " + dialogText());
        }
    }

    /** The view with this id name in the latest showing dialog that holds one, or null. */
    protected View dialogView(String idName) {
        for (Dialog d : dialogs()) {
            View view = d.findViewById(id(idName));
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Taps the view with this id name in the latest showing dialog that holds one. */
    protected void tapInDialog(String idName) {
        View view = dialogView(idName);
        assertTrue("no view " + idName + " in a dialog", view != null);
        tap(view);
    }

    /** Taps the TextView showing exactly the text in the latest showing dialog that holds one. */
    protected void tapTextInDialog(String text) {
        for (Dialog d : dialogs()) {
            View view = findText(d.getWindow().getDecorView(), text);
            if (view != null) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no '" + text + "' in a dialog");
    }

    // ---- the user

    /** Clicks the view and idles. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** A user's tap on the view with this id name: a disabled or hidden view ignores it. */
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

    /** Waits for a visible view showing exactly the text and taps it as a finger does (Phone.click), and idles. */
    protected void tapText(View root, String text) {
        try {
            waitFor(() -> findText(root, text) != null);
        } catch (Exception | AssertionError e) {
            throw new AssertionError("nothing shows '" + text + "' in: " + shownText(root));
        }
        Phone.click(findText(root, text));
        idle();
    }

    protected void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** The PDA scanner's broadcast to the screen in front (Phone.scan). */
    protected void scan(String code) {
        Phone.scan(front, code);
        idle();
    }

    /** The PDA scanner in keyboard mode: the code typed into the field, then its scan key (Phone.enter). */
    protected void scan(EditText field, String code) {
        field.requestFocus();
        field.setText(code);
        Phone.enter(field);
    }

    /** The keyboard-mode scan into the EditText with this id name under root. */
    protected void scan(View root, String fieldIdName, String code) {
        scan((EditText) view(root, fieldIdName), code);
    }

    private static class Tee extends OutputStream {
        private final OutputStream a;
        private final OutputStream b;

        Tee(OutputStream a, OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws IOException {
            a.write(c);
            synchronized (b) {
                b.write(c);
            }
        }

        @Override
        public void write(byte[] buf, int off, int len) throws IOException {
            a.write(buf, off, len);
            synchronized (b) {
                b.write(buf, off, len);
            }
        }
    }
}
