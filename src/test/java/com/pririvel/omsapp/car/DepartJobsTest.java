/*
 * Opens the role-based control panel from the menu and drives its depart cards, finding each card
 * with holderOf so a tap hits that card's own button. Every flow scans a car code into a dialog,
 * after which the card either asks for confirmation or departs at once. The tests check the
 * recorded request paths and bodies, including the moduleType each card sends. The delivery-user
 * picker is started from the recorded intent, and its result is handed back to the panel by hand.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.pririvel.omsapp.activity.NewUnmannedCarSuperActivity;
import com.pririvel.omsapp.activity.SelectUnloadingUserListActivity;
import com.pririvel.omsapp.view.newunmannedcarview2.GridUnmannedCarControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The panel's depart cards: from the loading point (picking the user to deliver to), and from the unloading point. */
@RunWith(RobolectricTestRunner.class)
public class DepartJobsTest extends CarTestBase {

    /**
     * Waiting for a card label means the panel has received the roles and built its cards.
     */
    private Activity openPanel() throws Exception {
        Activity screen = openMenu("NewUnmannedCarSuperActivity", NewUnmannedCarSuperActivity.class);
        waitForText(screen, "拿货员发车");
        return screen;
    }

    @Test
    public void closeCageDepartNeedsTheUserPickedForDelivery() throws Exception {
        Activity screen = openPanel();
        tapText(holderOf(screen, "装货点发车", GridUnmannedCarControlView.class), "关笼并发车");
        scan(waitForDialog(""), "et_code", "V100");
        View confirm = waitForDialog("发车确认");
        // The scanned code is looked up with getVehicleInfo before the confirm dialog opens.
        assertTrue(requestLine("GET /fsd-core/orderApp/departCar/getVehicleInfo").contains("vehicleQrCode=V100"));

        // Confirming before a delivery user is picked only gives the toast, and closeCageDeparture
        // is never sent.
        tap(confirm, "tv_ok");
        waitFor(() -> toasts().contains("请选择送货用户"));
        assertTrue(requestLine("POST /fsd-core/orderApp/departCar/closeCageDeparture") == null);

        tapText(confirm, "选择送货用户");
        // getNextStartedActivity takes the intent the confirm dialog started for the picker.
        Intent pick = shadowOf(app).getNextStartedActivity();
        Activity picker = start(pick);
        waitForText(picker, "赵六");
        waitForRows(picker);
        assertTrue(requestLine("POST /fsd-core/takeApp/unloadingUserList").contains("\"id\":501"));
        // select_get_goods is found inside the row that holds "赵六", so the right user is ticked.
        tap(holderOf(picker, "赵六", android.widget.LinearLayout.class), "select_get_goods");
        tap(picker, "tv_sure");
        // The picker's result is delivered to the panel by hand, and idle lets the dialog show the
        // picked name.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertTrue(shownText(confirm).contains("赵六"));

        tap(confirm, "tv_ok");
        waitFor(() -> toasts().contains("发车成功"));
        String sent = requestLine("POST /fsd-core/orderApp/departCar/closeCageDeparture");
        // The picked user goes out as deliveryUserId 88 inside hubWarehouseDeliveryClerkParam,
        // with moduleType 20 for this card.
        assertTrue(sent, sent.contains("\"hubWarehouseDeliveryClerkParam\":{\"deliveryUserId\":88}") && sent.contains("\"moduleType\":20"));
    }

    @Test
    public void departFromTheUnloadingPointAndNotAgainWithinHalfAMinute() throws Exception {
        Activity screen = openPanel();
        View card = holderOf(screen, "卸货点发车", GridUnmannedCarControlView.class);
        // The unloading-point card departs right after the scan, with no confirm dialog, and sends
        // moduleType 30.
        tapText(card, "发车");
        scan(waitForDialog(""), "et_code", "V300");
        waitFor(() -> toasts().contains("发车成功"));
        String sent = requestLine("POST /fsd-core/orderApp/departCar/departure");
        assertTrue(sent, sent.contains("\"vehicleQrCode\":\"V300\"") && sent.contains("\"moduleType\":30"));

        // A second departure of the same car soon after gives a toast counting the seconds left.
        // The count of exactly one departure request shows nothing was sent.
        tapText(card, "发车");
        scan(waitForDialog(""), "et_code", "V300");
        waitFor(() -> toasts().toString().contains("秒后操作！"));
        assertTrue(server.requests().stream().filter(l -> l.startsWith("POST /fsd-core/orderApp/departCar/departure")).count() == 1);
    }

    @Test
    public void aFailedDepartureMayBeRetriedAtOnce() throws Exception {
        reply("fsd-core/orderApp/departCar/closeCageDeparture", "{\"code\":500,\"success\":false,\"msg\":\"车辆离线\"}");
        Activity screen = openPanel();
        View card = holderOf(screen, "拿货员发车", GridUnmannedCarControlView.class);
        tapText(card, "关笼并发车");
        scan(waitForDialog(""), "et_code", "V400");
        // After the failure toast the same card departs again. The second recorded request shows a
        // failure does not hold back the next try.
        waitFor(() -> toasts().contains("车辆离线"));
        tapText(card, "关笼并发车");
        scan(waitForDialog(""), "et_code", "V400");
        waitFor(() -> server.requests().stream().filter(l -> l.startsWith("POST /fsd-core/orderApp/departCar/closeCageDeparture")).count() == 2);
        // The "拿货员发车" card sends moduleType 10.
        assertTrue(requestLine("POST /fsd-core/orderApp/departCar/closeCageDeparture").contains("\"moduleType\":10"));
    }

    @Test
    public void aSearchWithoutMatchesEmptiesTheUserList() throws Exception {
        Activity screen = openPanel();
        tapText(holderOf(screen, "装货点发车", GridUnmannedCarControlView.class), "关笼并发车");
        scan(waitForDialog(""), "et_code", "V100");
        tapText(waitForDialog("发车确认"), "选择送货用户");
        Activity picker = start(shadowOf(app).getNextStartedActivity());
        waitForText(picker, "赵六");
        // The reply is changed only after the picker has loaded "赵六", so the empty list answers
        // just the search.
        reply("fsd-core/takeApp/unloadingUserList", ok("[]"));
        EditText search = (EditText) view(picker, "et_search");
        search.setText("无此人");
        // IME_ACTION_SEARCH is passed as the keyboard's search key would, which makes the picker
        // ask for the list again.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> server.requests().stream().filter(l -> l.startsWith("POST /fsd-core/takeApp/unloadingUserList")).count() == 2);
        waitFor(() -> !shownText(picker).contains("赵六"));
    }
}
