package com.pririvel.omsapp.stowage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.start.Phone;
import com.pririvel.omsapp.start.ScreenTestBase;

import org.junit.After;
import org.junit.Before;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The stowage screens against the server stand-in (replies under src/test/resources/stowage),
 * driven through start's Phone: a signed-in picker opens the menu entry, and each step settles.
 */
public abstract class StowageTestBase extends ScreenTestBase {
    protected Phone phone;

    protected StowageTestBase() {
        super("stowage");
    }

    @Before
    public void logIn() {
        phone = new Phone(server);
        User user = new User();
        user.setUser_id("900");
        user.setUuid("900");
        user.setReal_name("王五");
        user.setAccess_token("tok");
        LoginManager.login(user);
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After
    public void closeScreens() {
        phone.closeScreens();
        PrinterManager printers = PrinterManager.getInstance();
        printers.disconnect();
        if (printers.getMode() != 0) {
            printers.setMode(0);
            printers.disconnect();
        }
    }

    /** Brings up the screen of a menu path, with the intent the home menu's Router.openHref starts. */
    protected Activity openMenu(String href) {
        Intent intent = Router.resolveIntent(app, Router.hrefOf(href));
        try {
            phone.launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
        return phone.top();
    }

    /**
     * Runs the main looper until the app's background work is done and things stay quiet: as
     * Phone.settle, which is called when a screen opens or closes, but over half the quiet time.
     */
    protected void settle() {
        long end = System.currentTimeMillis() + 15000;
        int quiet = 0;
        while (quiet < 10 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            relayoutIfStuck();
            // Started activities are logged for the whole app; Phone reads the log through its top's shadow.
            boolean moved = shadowOf(phone.top()).peekNextStartedActivityForResult() != null || phone.top().isFinishing();
            if (moved) {
                phone.settle();
            }
            quiet = moved || Phone.backgroundBusy() ? 0 : quiet + 1;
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
        View decor = phone.top().getWindow().getDecorView();
        if (decor.isLayoutRequested() && decor.getParent() != null && !decor.getParent().isLayoutRequested()) {
            decor.getParent().requestLayout();
        }
    }

    /** Taps the view (or its nearest clickable parent) found by id name or text, the top dialog first. */
    protected void tap(String target) {
        View view = phone.find(target);
        assertNotNull("nothing to tap: " + target + " on " + phone.top() + ":\n" + shownText(phone.top()), view);
        Phone.click(view);
        settle();
    }

    protected void type(String target, String text) {
        ((TextView) phone.find(target)).setText(text);
        settle();
    }

    /** Types into the field and presses the keyboard's search key. */
    protected void typeAndSearch(String target, String text) {
        TextView field = (TextView) phone.find(target);
        field.setText(text);
        com.pririvel.omsapp.start.Phone.enter(field);
        settle();
    }

    /** The PDA scanner in keyboard mode, then the app's work settles. */
    protected void typeAndEnter(String target, String code) {
        scan((EditText) phone.find(target), code);
        settle();
    }

    /** How many rows show of the list with this id name (or of the first list inside that view). */
    protected int rowsShown(String listIdName) {
        View view = phone.find(listIdName);
        assertNotNull("no list " + listIdName, view);
        return rowsShown(listIn(view));
    }

    /** Scrolls the list with this id name to its last row, as a user's swipe would. */
    protected void scrollToEnd(String listIdName) {
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) phone.find(listIdName);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** The system picker returns a photo (a small JPEG) to the top screen for this request. */
    protected void pickPhoto(int requestCode) throws Exception {
        File photo = new File(folder.getRoot(), "ticket.jpg");
        // A JPEG's start and end markers: small JPEGs are uploaded as they are.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 0, (byte) 0xFF, (byte) 0xD9});
        shadowOf(phone.top()).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        settle();
    }

    /** Connects the label printer stand-in (default mode) from the top screen. */
    protected void connectPrinter() {
        connectPrinter(0);
    }

    /** Connects the printer stand-in in this mode (1: custom label templates) from the top screen. */
    protected void connectPrinter(int mode) {
        android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:55:44:33:22:11");
        PrinterManager.getInstance().setMode(mode);
        PrinterManager.getInstance().connect((com.jalrator.textile.common.activity.BaseActivity) phone.top(),
                new com.jalrator.printer.models.BluetoothDeviceBean(device), false, null);
        settle();
    }

    /** The PDA scanner's broadcast to the top screen. */
    @Override
    protected void scan(String code) {
        Phone.scan(phone.top(), code);
        settle();
    }
}
