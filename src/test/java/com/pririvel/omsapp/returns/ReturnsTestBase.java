package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalrator.android.framework.image.ZImage;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.activity.MainActivity;
import com.pririvel.omsapp.start.Phone;
import com.pririvel.omsapp.util.ReceivedCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import standin.StubServer;

/**
 * The returns screens, opened from the home menu the server stand-in serves (replies under
 * src/test/resources/returns, copied to a folder a test may change), driven through start's Phone.
 */
public abstract class ReturnsTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected Phone phone;
    protected StubServer server;
    protected Application app;

    @Before
    public void startStandIns() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Path data = Paths.get(getClass().getClassLoader().getResource("returns").toURI());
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
        // LaunchingActivity sets up images after the privacy consent, which these tests skip.
        server = Phone.serve(folder.getRoot());
        phone = new Phone(server);
        ZImage.init(app);
        // The permissions the screens ask for are granted, so the checks answer without a prompt.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE",
                "android.permission.ACCESS_WIFI_STATE", "android.permission.CAMERA", "android.permission.MODIFY_AUDIO_SETTINGS",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.WRITE_SETTINGS", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
        User user = new User();
        user.setUser_id("900");
        user.setUuid("501");
        user.setUser_name("zhangsan");
        user.setReal_name("张三");
        user.setAccess_token("tok");
        user.setToken_type("bearer");
        user.setIs_old_system_user(2);
        LoginManager.login(user);
        allowNextTap();
    }

    /** A user's taps come one at a time: the app's guard against double taps lets the next one through. */
    protected static void allowNextTap() {
        try {
            Field last = com.pririvel.omsapp.util.ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopStandIns() {
        phone.close();
    }

    /**
     * Phone.settle, then again until the app's background pool and the main looper stay still for
     * a moment: a task just handed to the pool's new thread counts as neither queued nor active.
     */
    protected void settle() {
        try {
            Field field = com.jalrator.android.framework.util.TaskUtil.class.getDeclaredField("background");
            field.setAccessible(true);
            java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) field.get(null);
            long end = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < end) {
                phone.settle();
                long scheduled = pool.getTaskCount();
                Thread.sleep(20);
                if (pool.getActiveCount() == 0 && pool.getTaskCount() == scheduled && scheduled == pool.getCompletedTaskCount()
                        && shadowOf(android.os.Looper.getMainLooper()).isIdle()) {
                    return;
                }
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void tap(String target) {
        allowNextTap();
        phone.tap(target);
        settle();
    }

    protected void back() {
        phone.back();
        settle();
    }

    /** Starts at home and taps the menu entry showing this name; returns the screen it opened. */
    protected Activity openMenu(String name) {
        phone.launch(MainActivity.class);
        settle();
        phone.newRequests();
        tap(name);
        return phone.top();
    }

    /** Replaces the reply the server gives for a path. */
    protected void reply(String path, String json) throws Exception {
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The PDA scanner's broadcast, handed to the receivers registered for it with the screen in
     * front as their context and as the front task's top, as the platform does.
     */
    protected void scan(String code) {
        Activity front = phone.top();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, front.getClass());
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent intent = new Intent(ReceivedCodeUtil.getScanAction()).putExtra(ReceivedCodeUtil.getExtraKey(), code);
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
            receiver.onReceive(front, intent);
        }
        settle();
    }

    /** A keyboard-mode scanner: types the code into the field and ends it with Enter. */
    protected void typeAndEnter(String idName, String code) {
        android.widget.EditText field = (android.widget.EditText) view(idName);
        field.requestFocus();
        field.setText(code);
        field.setSelection(code.length());
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        settle();
    }

    /**
     * The first of these request lines for this method and path ("GET /a/b"); fails when there is
     * none or when it does not carry each of the given parts (a parameter "k=v" or a body part).
     */
    protected String request(List<String> lines, String methodAndPath, String... parts) {
        for (String line : lines) {
            if (line.startsWith(methodAndPath + " ")) {
                for (String part : parts) {
                    boolean param = line.contains("params=" + part + "&") || line.contains("&" + part + "&")
                            || line.contains("&" + part + " body=") || line.contains("params=" + part + " body=");
                    assertTrue(part + " not sent: " + line, param || line.substring(line.indexOf(" body=")).contains(part));
                }
                return line;
            }
        }
        throw new AssertionError("no request " + methodAndPath + " in " + lines);
    }

    protected void assertShows(String... texts) {
        List<String> shown = phone.texts();
        for (String text : texts) {
            assertTrue("'" + text + "' not shown in " + shown, shown.contains(text));
        }
    }

    protected void assertDialogShows(String... texts) {
        assertNotNull("no dialog", phone.topDialog());
        List<String> shown = Phone.texts(phone.topDialog().getWindow().getDecorView());
        for (String text : texts) {
            assertTrue("'" + text + "' not in the dialog " + shown, shown.contains(text));
        }
    }

    protected void assertToast(String text) {
        assertEquals(text, Phone.toast());
    }

    protected void assertTop(Class<? extends Activity> screen) {
        assertEquals(screen, phone.top().getClass());
    }

    /** The texts of the popup window shown last. */
    protected List<String> popupTexts() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue("no popup shows", popup != null && popup.isShowing());
        return Phone.texts(popup.getContentView());
    }

    /** Taps the row of the popup window shown last that shows this text. */
    protected void tapInPopup(String text) {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue("no popup shows", popup != null && popup.isShowing());
        View found = find(popup.getContentView(), text);
        assertNotNull("'" + text + "' not in the popup " + Phone.texts(popup.getContentView()), found);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        found.performClick();
        settle();
    }

    /** Picks the item with this title from the popup menu shown last. */
    protected void pickFromMenu(String title) {
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull("no popup menu", menu);
        android.view.Menu items = menu.getMenu();
        for (int i = 0; i < items.size(); i++) {
            if (items.getItem(i).getTitle().toString().startsWith(title)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(items.getItem(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no " + title + " in the menu");
    }

    /** The popup window shown last. */
    protected PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue("no popup shows", popup != null && popup.isShowing());
        return popup;
    }

    /** The view of this popup that has this id name. */
    protected View in(PopupWindow popup, String idName) {
        View view = popup.getContentView().findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        assertNotNull("no " + idName + " in the popup", view);
        return view;
    }

    /** Taps a view (or the nearest parent that takes taps). */
    protected void tap(View view) {
        allowNextTap();
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text the QR code shown in the top dialog's image view (by id name) encodes. */
    protected String qrCodeText(String idName) throws Exception {
        View view = phone.topDialog().findViewById(app.getResources().getIdentifier(idName, "id", app.getPackageName()));
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(source))).getText();
    }

    protected View view(String idName) {
        View view = phone.find(idName);
        assertNotNull("no view " + idName, view);
        return view;
    }
}
