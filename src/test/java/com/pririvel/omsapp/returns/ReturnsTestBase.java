package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.activity.MainActivity;
import com.pririvel.omsapp.start.Phone;
import com.pririvel.omsapp.start.ScreenTestBase;

import org.junit.After;
import org.junit.Before;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The returns screens, opened from the home menu the server stand-in serves (replies under
 * src/test/resources/returns), driven through start's Phone by a signed-in user.
 */
public abstract class ReturnsTestBase extends ScreenTestBase {
    protected Phone phone;

    protected ReturnsTestBase() {
        super("returns");
    }

    @Before
    public void signIn() {
        phone = new Phone(server);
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
    }

    @After
    public void closePhone() {
        phone.closeScreens();
    }

    /** A user's taps come one at a time: the app's guard against double taps lets the next one through. */
    private static void allowNextTap() {
        forgetLastTap(com.pririvel.omsapp.util.ClickUtils.class);
    }

    /** The reply src/test/resources/returns holds for a path (without ".json"). */
    protected String shipped(String path) throws Exception {
        return new String(Files.readAllBytes(Paths.get(getClass().getClassLoader().getResource("returns/" + path + ".json").toURI())),
                StandardCharsets.UTF_8);
    }

    protected void tap(String target) {
        allowNextTap();
        phone.tap(target);
    }

    /** Starts at home and taps the menu entry showing this name. */
    protected void openMenu(String name) {
        phone.launch(MainActivity.class);
        phone.newRequests();
        tap(name);
    }

    /** The scanner's broadcast to the screen on top of Phone's stack. */
    @Override
    protected void scan(String code) {
        phone.scan(code);
    }

    /** The keyboard-mode scan into the field with this id name (the top dialog's first). */
    protected void scan(String idName, String code) {
        scan((EditText) phone.find(idName), code);
        phone.settle();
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

    protected void assertShows(String... texts) throws Exception {
        try {
            // A list just filled is laid out at the next frame.
            waitFor(() -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
                return phone.texts().containsAll(java.util.Arrays.asList(texts));
            });
        } catch (AssertionError e) {
            throw new AssertionError("not all of " + java.util.Arrays.toString(texts) + " shown in " + phone.texts());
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

    /** Whether a view showing exactly this text lies at least partly inside the window. */
    protected boolean onScreen(String text) {
        View view = findText(phone.top(), text);
        return view != null && view.getGlobalVisibleRect(new Rect());
    }

    /** How many rows show of the list with this id name, or of the first list (RecyclerView) inside that view. */
    protected int rowsShown(String idName) {
        View view = phone.find(idName);
        assertNotNull("no " + idName, view);
        ViewGroup list = listIn(view);
        return rowsShown(list != null ? list : (ViewGroup) view);
    }

    /** The popup window shown last. */
    protected PopupWindow popup() {
        PopupWindow popup = phone.popup();
        assertTrue("no popup shows", popup != null);
        return popup;
    }

    /** Taps what shows this text in the popup window shown last. */
    protected void tapInPopup(String text) {
        allowNextTap();
        tapText(popup().getContentView(), text);
        phone.settle();
    }

    /** Taps the view of this popup that has this id name. */
    protected void tapIn(PopupWindow popup, String idName) {
        allowNextTap();
        tap(popup.getContentView(), idName);
        phone.settle();
    }

    /** The text the QR code shown in the top dialog's image view (by id name) encodes. */
    protected String qrCodeText(String idName) throws Exception {
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) phone.topDialog()
                .findViewById(id(idName))).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(source))).getText();
    }
}
