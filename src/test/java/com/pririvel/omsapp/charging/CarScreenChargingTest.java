/*
 * Drives the swap-station car screen from a shared setup that registers the screen's route, serves
 * an HD user type and an enabled delivery setting, and waits for the depart label. Each test then
 * taps a control and checks the requests sent and what the screen shows or starts. Scans go
 * through the dialog helper, so a scan only counts while a scan dialog with a code field is open.
 */
package com.pririvel.omsapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalrator.textile.common.router.Router;
import com.pririvel.omsapp.activity.ChargingListActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Record a charging stop, and start charging, on the car screen (key NewUnmannedCarActivity) of a swap-station user. */
@RunWith(RobolectricTestRunner.class)
public class CarScreenChargingTest extends ChargingTestBase {

    private Activity car;

    @Before
    public void openCarScreen() throws Exception {
        Router.registerHref("NewUnmannedCarActivity", NewUnmannedCarActivity.class);
        reply("zjf-fsd/app/unmannedVehicle/getAppUerType", ok("{\"type\":\"HD\"}"));
        reply("zjf-fsd/app/unmannedVehicle/getDeliverySetting", ok("\"enable\""));
        // Kept in a field so every test starts on the already loaded screen; the wait below holds
        // each test until the depart label is drawn.
        car = openMenu("NewUnmannedCarActivity", Activity.class);
        waitFor(() -> shownText(car).contains("换电站发车"));
    }

    @Test
    public void recordAChargingStopForTheScannedCar() throws Exception {
        reply("zjf-fsd/app/unmannedVehicle/getActualInfo/v2", ok("{\"id\":21,\"carNo\":\"WR-001\"}"));
        reply("zjf-fsd/chargingRecord/save", ok("null"));
        tap(view(car, "ll_start_charg_layout"));
        // The charging stop must be confirmed in this dialog, which is also where the scan is
        // taken.
        assertTrue(shownText(dialogView()).contains("请确认车辆已关机并开始充电"));
        scanInDialog("WR-001");

        assertTrue(waitForRequest("getActualInfo/v2").contains("scanCode=WR-001"));
        // The save body carries id 21 from the getActualInfo reply, not the scanned WR-001, so the
        // record is tied to the car the server resolved.
        assertTrue(waitForRequest("/zjf-fsd/chargingRecord/save").contains("{\"id\":21}"));
        waitFor(() -> "操作成功".equals(lastToast()));
    }

    @Test
    public void closingTheBoxAsksForTheCarWhileTheUserTypeIsUnknown() throws Exception {
        // Overrides the setup's successful user-type reply with a failure, so the second screen
        // opened below gets no type.
        reply("zjf-fsd/app/unmannedVehicle/getAppUerType", "{\"code\":500,\"success\":false,\"msg\":\"服务异常\",\"data\":null}");
        reply("zjf-fsd/app/unmannedVehicle/getActualInfo/v2", ok("{\"id\":21,\"carNo\":\"WR-001\"}"));
        Activity other = openMenu("NewUnmannedCarActivity", Activity.class);
        // Two requests are expected: one from the setup's screen and one from this screen; waiting
        // for both keeps the taps from running before this screen has asked for its type.
        waitFor(() -> requests().stream().filter(l -> l.startsWith("GET /zjf-fsd/app/unmannedVehicle/getAppUerType")).count() == 2);
        tap(view(other, "ll_depart_layout"));
        assertTrue(view(dialogView(), "et_code").isShown());
        // With the type unknown, the close control also opens the scan dialog, and the scan
        // resolves the car through getActualInfo.
        tap(view(other, "ll_close_layout"));
        scanInDialog("WR-001");
        assertTrue(waitForRequest("getActualInfo/v2").contains("scanCode=WR-001"));
    }

    @Test
    public void theChargingListOpensFromTheCarScreen() {
        // The started activity is read from the application's started-activity queue, not from a
        // visible screen.
        tap(view(car, "tv_look_list"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargingListActivity.class.getName(), next.getComponent().getClassName());
    }
}
