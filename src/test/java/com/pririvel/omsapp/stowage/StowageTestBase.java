package com.pririvel.omsapp.stowage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.jalrator.android.framework.data.DefaultParamsProvider;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.annotation.Endpoint;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.start.Phone;
import com.pririvel.omsapp.util.ReceivedCodeUtil;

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
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Stream;

import standin.StubServer;

/**
 * The stowage screens against the server stand-in, which serves the replies under
 * src/test/resources/stowage (copied, so a test may replace one). A signed-in picker opens the
 * menu entry; started activities are brought up as the phone would; speech and printers print to
 * System.out, kept for the asserts.
 */
public abstract class StowageTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Application app;
    protected StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream systemOut;

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Path data = Paths.get(getClass().getClassLoader().getResource("stowage").toURI());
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
        // Config, once loaded, resets the hosts and then takes this property over them.
        System.setProperty("endpoint.host", server.url());
        Endpoint.javaHost = server.url();
        Endpoint.nodeJsHost = server.url();
        // The app runs on the manifest's BaseApplication (data, settings, database, routes); its
        // requests here carry no default params, so the asserts read them as the screens build them.
        ZData.init(app, new DefaultParamsProvider() {
            @Override
            public ArrayMap<String, Object> getDefaultParams() {
                return new ArrayMap<>();
            }
        });
        ZImage.init(app);
        User user = new User();
        user.setUser_id("900");
        user.setUuid("900");
        user.setReal_name("王五");
        user.setAccess_token("tok");
        LoginManager.login(user);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        systemOut = System.out;
        System.setOut(new PrintStream(new Tee(systemOut, out), true, "UTF-8"));
    }

    @After
    public void stopStandIns() {
        settle();
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i == stack.size() - 1) {
                stack.get(i).pause().stop();
            }
            stack.get(i).destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
        com.jalrator.textile.common.printer.PrinterManager printers = com.jalrator.textile.common.printer.PrinterManager.getInstance();
        printers.disconnect();
        if (printers.getMode() != 0) {
            printers.setMode(0);
            printers.disconnect();
        }
        LoginManager.logout();
        System.setOut(systemOut);
        server.stop();
        System.clearProperty("endpoint.host");
    }

    /** Serves json for path (under the stand-in's data folder). */
    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens a menu path as the home menu does, and brings up the screen it starts. */
    protected Activity openMenu(String href) {
        Router.openHref(app, href);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started for " + href, intent);
        push(intent);
        settle();
        return top();
    }

    @SuppressWarnings("unchecked")
    private void push(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** Brings up what the top screen started and closes what finished. */
    private boolean follow() {
        boolean moved = false;
        Intent started;
        while (!stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivity()) != null) {
            if (started.getComponent() == null) {
                System.out.println("(opened outside the app: " + started + ")");
                continue;
            }
            push(started);
            moved = true;
        }
        while (stack.size() > 1 && top().isFinishing()) {
            stack.remove(stack.size() - 1).pause().stop().destroy();
            stack.get(stack.size() - 1).start().resume();
            moved = true;
        }
        return moved;
    }

    /** Runs the main looper until the app's background work is done and things stay quiet. */
    protected void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            relayoutIfStuck();
            quiet = follow() || backgroundBusy() ? 0 : quiet + 1;
            try {
                Thread.sleep(quiet == 0 ? 10 : 5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * A layout request can be left on the screen's views without reaching the window (a list
     * notified while the window lays out), so no frame lays them out; the window is asked for one.
     */
    private void relayoutIfStuck() {
        if (stack.isEmpty()) {
            return;
        }
        View decor = top().getWindow().getDecorView();
        if (decor.isLayoutRequested() && decor.getParent() != null && !decor.getParent().isLayoutRequested()) {
            decor.getParent().requestLayout();
        }
    }

    private static boolean backgroundBusy() {
        try {
            Field field = TaskUtil.class.getDeclaredField("background");
            field.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(null);
            return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with this id name or, failing that, showing this text; the top dialog first. */
    protected View find(String target) {
        Dialog dialog = topDialog();
        View found = dialog == null ? null : find(dialog.getWindow().getDecorView(), target);
        return found != null ? found : find(top().getWindow().getDecorView(), target);
    }

    protected View find(View root, String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        View byId = id == 0 ? null : findById(root, id);
        return byId != null ? byId : findText(root, target);
    }

    private static View findById(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findById(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view (or its nearest clickable parent) found by id name or text. */
    protected void tap(String target) {
        click(find(target), target);
    }

    /** Taps, inside root (a list row), the view found by id name or text. */
    protected void tapIn(View root, String target) {
        click(root == null ? null : find(root, target), target);
    }

    private void click(View view, String target) {
        assertNotNull("nothing to tap: " + target + " on " + top() + ":\n" + shown(), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    protected void type(String target, String text) {
        ((TextView) find(target)).setText(text);
        settle();
    }

    /** Types into the field and presses the keyboard's search key. */
    protected void typeAndSearch(String target, String text) {
        TextView field = (TextView) find(target);
        field.setText(text);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Types into the field and presses the hardware Enter key (as the PDA scanner does). */
    protected void typeAndEnter(String target, String text) {
        TextView field = (TextView) find(target);
        field.setText(text);
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /** The system picker returns a photo (a small JPEG) to the top screen for this request. */
    protected void pickPhoto(int requestCode) throws Exception {
        File photo = new File(folder.getRoot(), "ticket.jpg");
        // A JPEG's start and end markers: small JPEGs are uploaded as they are.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0, (byte) 0xFF, (byte) 0xD9});
        shadowOf(top()).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        settle();
    }

    /** Connects the label printer stand-in (default mode) from the top screen. */
    protected void connectPrinter() {
        connectPrinter(0);
    }

    /** Connects the printer stand-in in this mode (1: custom label templates) from the top screen. */
    protected void connectPrinter(int mode) {
        android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:55:44:33:22:11");
        com.jalrator.textile.common.printer.PrinterManager.getInstance().setMode(mode);
        com.jalrator.textile.common.printer.PrinterManager.getInstance().connect((com.jalrator.textile.common.activity.BaseActivity) top(),
                new com.jalrator.printer.models.BluetoothDeviceBean(device), false, null);
        settle();
    }

    /** The PDA scanner's broadcast. */
    protected void scan(String code) {
        // The scanner's receiver answers only while its screen is the front task's top activity.
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = top().getComponentName();
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        Intent intent = new Intent(ReceivedCodeUtil.getScanAction());
        intent.putExtra(ReceivedCodeUtil.getExtraKey(), code);
        // Delivered as Android does for a receiver an activity registered: with that activity as
        // the context (Robolectric's own delivery hands over the base context).
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(intent.getAction()) && w.context == top().getBaseContext()) {
                w.broadcastReceiver.onReceive(top(), intent);
            }
        }
        settle();
    }

    protected Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The texts the top screen shows. */
    protected String shown() {
        return String.join("\n", Phone.texts(top().getWindow().getDecorView()));
    }

    protected String dialogText() {
        Dialog dialog = topDialog();
        return dialog == null ? "" : String.join("\n", Phone.texts(dialog.getWindow().getDecorView()));
    }

    protected String toast() {
        return ShadowToast.getLatestToast() == null ? null : Phone.toast();
    }

    /** The first request line that starts with this text, or null. */
    protected String request(String start) {
        for (String line : server.requests()) {
            if (line.startsWith(start)) {
                return line;
            }
        }
        return null;
    }

    /** What the stand-ins printed (speech, printers). */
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
