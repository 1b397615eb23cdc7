/*
 * Drives the handover screens under Robolectric: the pending and executed tabs, pick-up and return
 * scans for a chosen handover, statistics, unlimited pick-up and the receiving scan. Most tests
 * sign in as user 900, open the handover menu and select the first handover row. They then follow
 * the screen it starts, checking rows, dialogs, toasts and the parameters each server request
 * carried. The handover activity is kept in a field because its pending tab keeps polling. The
 * cleanup step hides every page in its window, so the polling stops before the next test starts.
 */
package com.pririvel.omsapp.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.ui.viewpager.Page;
import com.pririvel.omsapp.activity.InfiniteDoverActivity;
import com.pririvel.omsapp.activity.PickUpActivity;
import com.pririvel.omsapp.activity.PickUpOuterActivity;
import com.pririvel.omsapp.activity.ReturnCountActivity;
import com.pririvel.omsapp.activity.ScanActivity;
import com.pririvel.omsapp.activity.StatisticsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Handover lists, pick-up scan, return count, statistics, unlimited pick-up, receiving scan. */
@RunWith(RobolectricTestRunner.class)
public class PickUpJobsTest extends AreaTestBase {
    /** The handover screen of the test: its pending tab polls the counts until the tab is left. */
    private Activity handovers;

    @After
    public void leaveTheTabs() {
        // Tests that never open the handover screen leave the field null, and there is nothing to
        // stop.
        if (handovers != null) {
            leave(handovers.getWindow().getDecorView());
        }
    }

    /**
     * A depth-first walk over the view tree. It calls onPageHide on every Page it meets, including
     * pages nested inside other pages.
     */
    private static void leave(View view) {
        if (view instanceof Page) {
            ((Page) view).onPageHide();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                leave(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Stores the screen for cleanup before any wait, so a failing wait still leaves its polling to
     * be stopped. It returns once the user name from the first row shows.
     */
    private PickUpOuterActivity openHandovers() throws Exception {
        login(1);
        PickUpOuterActivity screen = openMenu("pinkup", PickUpOuterActivity.class);
        handovers = screen;
        waitForText(screen, "zhangsan");
        return screen;
    }

    /** Checks the first handover row, as a tap on it does. */
    private void selectFirstHandover(Activity screen) {
        // listIn finds the handover list inside the window's view tree. Only the first row is
        // tapped, whose uuid is H-1 in the replies.
        RecyclerView list = listIn(screen.getWindow().getDecorView());
        list.getChildAt(0).performClick();
        idle();
    }

    @Test
    public void pendingListWithCountsExecutedTabAndExecute() throws Exception {
        PickUpOuterActivity screen = openHandovers();
        waitForText(screen, "44");
        assertTrue(rowsShown(listIn(screen.getWindow().getDecorView())) >= 2);
        // The pending tab shows the per-state counts from selectHandoverCount next to the rows.
        assertShows(screen, "5", "2", "11", "22", "33", "55", "66", "待取件", "已执行");
        // handoverId is the signed-in user's id, and the list starts at page 1 with 20 rows.
        assertRequest("GET /zjf-wms/spdHandover/page/app/v1", "current=1", "execution=false", "handoverId=900", "size=20");
        assertRequest("GET /zjf-wms/spdHandover/selectHandoverCount", "handoverUserId=900");

        // Executing a row sends that row's uuid.
        tapText(screen, "确定执行");
        waitForToast("已执行");
        assertRequest("GET /zjf-wms/spdorderwarehouseapp/execute", "uuid=H-1");

        // Switching tabs reloads the list with execution=true, and executed rows have no execute
        // button.
        tapText(screen, "已执行");
        waitFor(() -> requests().stream().anyMatch(l -> l.startsWith("GET /zjf-wms/spdHandover/page/app/v1") && l.contains("execution=true")));
        waitForText(screen, "zhangsan");
        assertFalse(shownText(screen).contains("确定执行"));
    }

    @Test
    public void needsALogin() throws Exception {
        Activity screen = openMenu("pinkup", PickUpOuterActivity.class);
        // Kept so the cleanup still runs, even though the screen stops at the login toast.
        handovers = screen;
        waitForToast("请先登录");
        // Without a signed-in user, no list request is sent and the tabs are not built.
        assertEquals(null, requestLine("GET /zjf-wms/spdHandover/page/app/v1"));
        assertFalse(shownText(screen).contains("待取件"));
    }

    @Test
    public void newIntentWithoutALoginKeepsTheScreenEmpty() throws Exception {
        Activity screen = openMenu("pinkup", PickUpOuterActivity.class);
        handovers = screen;
        waitForToast("请先登录");
        // onNewIntent is protected, so it is called by reflection. A new intent still builds
        // nothing while no user is signed in.
        ReflectionHelpers.callInstanceMethod(screen, "onNewIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, new Intent(app, PickUpOuterActivity.class)));
        idle();
        assertFalse(shownText(screen).contains("待取件"));
    }

    @Test
    public void indexExtraOpensTheExecutedTab() throws Exception {
        login(1);
        // The INDEX extra is a string. 1 opens the executed tab directly, seen from the
        // execution=true request.
        handovers = start(new Intent(app, PickUpOuterActivity.class).putExtra("INDEX", "1"));
        waitFor(() -> requests().stream().anyMatch(l -> l.startsWith("GET /zjf-wms/spdHandover/page/app/v1") && l.contains("execution=true")));
    }

    @Test
    public void scannedParcelsArePickedUpForTheSelectedHandover() throws Exception {
        PickUpOuterActivity screen = openHandovers();
        tap(screen, "but_pickup");
        // Pick-up needs a selected handover, and the button only warns until a row is checked.
        waitForToast("请选择需要交接的用户");

        selectFirstHandover(screen);
        tap(screen, "but_pickup");
        Activity pickUp = startNext();
        assertTrue(pickUp instanceof PickUpActivity);
        scan("YT1");
        waitForText(pickUp, "YT1");
        // The request joins the signed-in user's name and id with the scanned number and the
        // selected row's uuid.
        assertRequest("GET /zjf-wms/spdorderwarehouseapp/handoverPickUp", "handoAccount=zhangsan", "handoverId=900", "ewbNo=YT1", "uuid=H-1");
        scan("YT3");
        waitForText(pickUp, "YT3");
        assertTrue(rowsShown(listIn(pickUp.getWindow().getDecorView())) >= 2);

        // From here pick-ups fail. The reply's msg appears in a dialog, and the number is not
        // added to the list.
        reply("zjf-wms/spdorderwarehouseapp/handoverPickUp", "{\"code\":500,\"success\":false,\"msg\":\"运单不属于该用户\"}");
        scan("YT2");
        waitForDialogText("运单不属于该用户");
        assertFalse(shownText(pickUp).contains("YT2"));

        int sent = requests().size();
        scan("");
        waitForDialogText("该单号不能为空");
        // An empty scan is refused on the screen; the request count stays the same.
        assertEquals(sent, requests().size());
    }

    @Test
    public void aKeyboardScanIsPickedUpWithoutItsSpaceAndLineBreak() throws Exception {
        PickUpOuterActivity screen = openHandovers();
        selectFirstHandover(screen);
        tap(screen, "but_pickup");
        Activity pickUp = startNext();
        // Typed input in et_position carries a trailing space and line break, but only YT1 is
        // sent.
        scan(pickUp.getWindow().getDecorView(), "et_position", "YT1 \n");
        waitForText(pickUp, "YT1");
        assertRequest("GET /zjf-wms/spdorderwarehouseapp/handoverPickUp", "ewbNo=YT1");
    }

    @Test
    public void returnedParcelsAreCounted() throws Exception {
        PickUpOuterActivity screen = openHandovers();
        tap(screen, "but_product");
        // Returns also need a selected handover first.
        waitForToast("请选择需要退件的用户");
        selectFirstHandover(screen);
        tap(screen, "but_product");
        Activity count = startNext();
        assertTrue(count instanceof ReturnCountActivity);
        scan("RT9");
        waitForText(count, "RT9");
        scan("RT8");
        waitForText(count, "RT8");
        assertTrue(rowsShown(listIn(count.getWindow().getDecorView())) >= 2);
        // A return sends the scanned number as logisticsNo with the selected row's uuid.
        assertRequest("GET /zjf-wms/returnTask/returnExpress", "logisticsNo=RT9", "uuid=H-1");
    }

    @Test
    public void statisticsShowTheCountsAndEachUser() throws Exception {
        PickUpOuterActivity screen = openHandovers();
        waitForText(screen, "44");
        tap(screen, "tv_statistics");
        Activity stats = startNext();
        assertTrue(stats instanceof StatisticsActivity);
        waitForText(stats, "lisi");
        assertTrue(rowsShown(listIn(stats.getWindow().getDecorView())) >= 2);
        // The statistics screen repeats the totals and adds one row per handover user.
        assertShows(stats, "22", "11", "55", "44", "7", "8", "9", "10");
        assertRequest("GET /zjf-wms/spdHandover/handoverStatiDetails", "handoverUserId=900");
    }

    @Test
    public void unlimitedPickUpFromItsButtonAndItsKey() throws Exception {
        PickUpOuterActivity screen = openHandovers();
        waitForRequest("GET /blade-system/erpmenu/appHomeMenu");
        // The button only gets its click listener once the home menu reply has come back, so the
        // tap waits for it.
        waitFor(() -> view(screen, "but_infinite_dover").hasOnClickListeners());
        tap(screen, "but_infinite_dover");
        Activity dover = startNext();
        assertTrue(dover instanceof InfiniteDoverActivity);
        scan("ZT5");
        waitForText(dover, "ZT5");
        scan("ZT6");
        waitForText(dover, "ZT6");
        assertTrue(rowsShown(listIn(dover.getWindow().getDecorView())) >= 2);
        assertRequest("GET /zjf-wms/spdorderwarehouseapp/unlimitedPickup", "ewbNo=ZT5", "handoAccount=zhangsan", "handoverId=900");

        // The same screen also opens from its own menu key, Infinite_dover.
        assertTrue(openMenu("Infinite_dover", InfiniteDoverActivity.class) != null);
    }

    @Test
    public void buttonStaysOffWhenTheMenuEntryIsOff() throws Exception {
        // A home menu reply whose only child entry has type 0 leaves the button without a click
        // listener.
        reply("blade-system/erpmenu/appHomeMenu", "{\"code\":200,\"success\":true,\"data\":[{\"name\":\"交接取件\",\"children\":[{\"type\":\"0\"}]}]}");
        PickUpOuterActivity screen = openHandovers();
        waitForRequest("GET /blade-system/erpmenu/appHomeMenu");
        idle();
        assertFalse(view(screen, "but_infinite_dover").hasOnClickListeners());
    }

    @Test
    public void receivingScanListsAcceptedCodes() throws Exception {
        login(1);
        // This reply is keyed to IN2, while IN1 and IN3 below are still accepted.
        reply("zjf-wms/spdorderwarehouseapp/warehousingScanning@IN2", "{\"code\":500,\"success\":false,\"msg\":\"重复入仓\"}");
        ScanActivity screen = openMenu("scan", ScanActivity.class);
        // The first storage request shows its memo above the system's prompt.
        assertTrue(dialogText(), dialogText().contains("会访问您的存储权限"));
        scan("IN1");
        waitForText(screen, "IN1");
        scan("IN3");
        waitForText(screen, "IN3");
        assertTrue(rowsShown(listIn(screen.getWindow().getDecorView())) >= 2);
        // The receiving request carries the signed-in user's name and id with the scanned number.
        assertRequest("GET /zjf-wms/spdorderwarehouseapp/warehousingScanning", "ewbNo=IN1", "warehouseAccount=zhangsan", "warehouseUserId=900");

        scan("IN2");
        waitForToast("重复入仓");
        // The duplicate reply's msg is shown as a toast, and IN2 stays out of the list.
        assertFalse(shownText(screen).contains("IN2"));
    }
}
