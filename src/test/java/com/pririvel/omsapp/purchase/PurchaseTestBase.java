package com.pririvel.omsapp.purchase;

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

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.DialogUtil;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.util.ReceivedCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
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
 * The purchasing screens against the server stand-in: the replies under src/test/resources/purchase
 * are copied to a folder the server reads, and a test may replace one. What the speech and printer
 * stand-ins print is kept for the asserts.
 */
public abstract class PurchaseTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubServer server;
    protected Application app;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream systemOut;

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Path data = Paths.get(getClass().getClassLoader().getResource("purchase").toURI());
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
        GDaoManager.init();
        DialogUtil.init();
        User user = new User();
        user.setUser_id("9");
        user.setUuid("501");
        user.setReal_name("张三");
        user.setNick_name("小张");
        user.setAccount("zhang3");
        LoginManager.login(user);
        // The guard against double taps keeps its last tap across tests, while each test's clock
        // starts again.
        java.lang.reflect.Field last = com.pririvel.omsapp.util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        systemOut = System.out;
        System.setOut(new PrintStream(new Tee(systemOut, out), true, "UTF-8"));
    }

    @After
    public void stopStandIns() {
        // Screens left open would keep their timers and requests going.
        for (Activity screen : new ArrayList<>(screens)) {
            try {
                close(screen);
            } catch (RuntimeException e) {
                screens.remove(screen);
            }
        }
        // The signed-in user is static; later tests start signed out.
        LoginManager.logout();
        System.setOut(systemOut);
        server.stop();
    }

    /** Replaces the reply the server gives for a path. */
    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Opens a menu entry as HomeMenuView does, through the keys the application registered, and
     * brings up the screen it starts.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openMenu(String key, Class<T> screen) {
        Router.openHref(app, key);
        Activity started = startNext();
        assertTrue(key + " opened " + started, screen.isInstance(started));
        return (T) started;
    }

    /** Brings up the activity the app last asked to start. */
    protected Activity startNext() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(cls, intent).setup();
            Activity activity = controller.get();
            screens.add(activity);
            controllers.put(activity, controller);
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets replies already on their way arrive (half a second). */
    protected void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            frame();
        }
    }

    /** The screens started so far. */
    private final List<Activity> screens = new ArrayList<>();
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers =
            new java.util.HashMap<>();

    /** Leaves the screen as the back key would, to its destruction. */
    protected void close(Activity activity) {
        screens.remove(activity);
        controllers.get(activity).pause().stop().destroy();
        idle();
    }

    /**
     * A frame's worth of time. Views added after a layout pass can stay unmeasured under
     * Robolectric; the window is asked for a new pass so they are laid out as on a device.
     */
    private void frame() {
        for (Activity screen : screens) {
            android.view.ViewParent root = screen.getWindow().getDecorView().getParent();
            if (root != null) {
                root.requestLayout();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (10 s at most). */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            frame();
        }
    }

    protected void waitForText(final Activity activity, final String text) throws Exception {
        try {
            waitFor(() -> shownText(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not shown in: " + shownText(activity) + "\nrequests: " + requests());
        }
    }

    /** Waits for a request whose line starts with the given text, and returns the line. */
    protected String waitForRequest(final String start) throws Exception {
        try {
            waitFor(() -> requestLine(start) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no request " + start + " in " + requests());
        }
        return requestLine(start);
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

    protected List<String> requests() {
        return server.requests();
    }

    /** The texts the screen shows, one a line. */
    protected String shownText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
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

    protected View view(Activity activity, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = activity.findViewById(id);
        assertTrue("no view " + idName, view != null);
        return view;
    }

    /** The first view with the id under the parent (a list row's button, say). */
    protected View viewIn(View parent, String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = parent.findViewById(id);
        assertTrue("no view " + idName, view != null);
        return view;
    }

    protected void tap(Activity activity, String idName) {
        view(activity, idName).performClick();
        idle();
    }

    /** Lets a second pass, so guarded taps (ClickUtils) count as new ones. */
    protected void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The dialog shown last. */
    protected android.app.Dialog dialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        return dialog;
    }

    protected String dialogText() {
        return shownIn(dialog());
    }

    protected String shownIn(android.app.Dialog dialog) {
        StringBuilder sb = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    protected void waitForDialogText(String text) throws Exception {
        try {
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && dialogText().contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in the dialog; requests: " + requests());
        }
    }

    protected void tapInDialog(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View view = dialog().findViewById(id);
        assertTrue("no view " + idName + " in the dialog", view != null);
        view.performClick();
        idle();
    }

    /** Taps the view showing the text (or the nearest ancestor that takes taps). */
    protected void clickText(Activity activity, String text) {
        clickTextIn(activity.getWindow().getDecorView(), text);
    }

    protected void clickTextIn(View root, String text) {
        View view = findText(root, text);
        assertTrue("no " + text, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the menu entry of the screen's title bar. */
    protected void tapTitleMenu(Activity activity) {
        ViewGroup bar = (ViewGroup) find(activity.getWindow().getDecorView(),
                com.jalrator.textile.common.activity.titlebar.TitleBar.class);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.LinearLayout) {
                ((ViewGroup) bar.getChildAt(i)).getChildAt(0).performClick();
            }
        }
        idle();
    }

    protected static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into a field and ends it with Enter, as the PDA's keyboard wedge does. */
    protected void type(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /**
     * The PDA scanner's broadcast, heard by the screen on top. Android hands a receiver the
     * activity it was registered from; Robolectric would hand it the base context, so the
     * registered receivers are called here with the activity.
     */
    protected void scan(Activity top, String code) {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = top.getComponentName();
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        Intent intent = new Intent(ReceivedCodeUtil.getScanAction());
        intent.putExtra(ReceivedCodeUtil.getExtraKey(), code);
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(intent.getAction())) {
                for (Activity screen : screens) {
                    if (screen.getBaseContext() == w.getContext()) {
                        w.getBroadcastReceiver().onReceive(screen, intent);
                    }
                }
            }
        }
        idle();
    }

    /** The texts of the toasts shown so far. */
    protected List<String> toasts() {
        List<String> texts = new ArrayList<>();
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

    private static class Tee extends java.io.OutputStream {
        private final java.io.OutputStream a;
        private final java.io.OutputStream b;

        Tee(java.io.OutputStream a, java.io.OutputStream b) {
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
