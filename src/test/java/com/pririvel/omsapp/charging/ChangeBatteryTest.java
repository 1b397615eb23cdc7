/*
 * Walks the three-step battery swap: scan the old battery, then the new one, then the vehicle,
 * whose scanVehicle reply supplies the vehicle id and, when present, its swap site. Completing
 * posts an exchange built from all three. scanStep checks that each step's scan control is on
 * screen before tapping it, so the steps are scanned in order. The second test covers a vehicle
 * with no site, where a site must be picked in a dialog, and shows that the scanned batteries
 * survive closing and reopening the screen.
 */
package com.pririvel.omsapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pririvel.omsapp.activity.ChangeBatteryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Swap a vehicle's battery (key ChangeBatteryActivity, or 换电 at the foot of the charging screen). */
@RunWith(RobolectricTestRunner.class)
public class ChangeBatteryTest extends ChargingTestBase {

    /**
     * Carries site 3, which the exchange body must report as siteId 3; the site name is what step
     * 3 shows.
     */
    private static final String VEHICLE = "{\"vehicleId\":21,\"vehicleNo\":\"WR-001\",\"batterySwapSite\":{\"batterySwapSiteId\":3,\"batterySwapName\":\"星环换电站\"}}";

    @Test
    public void swapTheBatteryOfAScannedVehicle() throws Exception {
        reply("fsd-core/batteryCharging/scanVehicle", ok(VEHICLE));
        reply("fsd-core/batteryCharging/exchange", ok("null"));
        Activity charging = openMenu("BatterySwappingTaskListActivity", Activity.class);
        // The swap entry sits on the charging tab, so the tab is selected and its page scrolled
        // into the window first.
        selectTab(charging.getWindow().getDecorView(), "tab_layout_main", "电池充电");
        tap(view(charging, "ll_bottom_battery_swap"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangeBatteryActivity.class.getName(), next.getComponent().getClassName());
        Activity swap = start(next);

        scanStep(swap, 1, "BAT-OLD");
        scanStep(swap, 2, "BAT-NEW");
        scanStep(swap, 3, "WR-001");
        assertTrue(waitForRequest("scanVehicle").contains("vehicleQrCode=WR-001"));
        waitFor(() -> textOf(swap.getWindow().getDecorView(), "tv_step3_site").contains("所在补能点：星环换电站"));
        assertEquals("BAT-OLD", textOf(swap.getWindow().getDecorView(), "tv_step1_code"));
        // Once step 1 is scanned, its code shows and its scan control hides.
        assertTrue(inWindow(view(swap, "tv_step1_code")) && !view(swap, "ll_step1_scan").isShown());

        tap(view(swap, "tv_complete_swap"));
        String exchange = waitForRequest("/fsd-core/batteryCharging/exchange");
        assertTrue(exchange, exchange.contains("\"oldBatteryNo\":\"BAT-OLD\"") && exchange.contains("\"backupBatteryNo\":\"BAT-NEW\"")
                && exchange.contains("\"vehicleId\":21") && exchange.contains("\"siteId\":3"));
        waitFor(swap::isFinishing);
        assertEquals("换电完成", lastToast());
    }

    @Test
    public void aVehicleWithoutASiteNeedsOneChosenAndProgressIsKept() throws Exception {
        reply("fsd-core/batteryCharging/scanVehicle", ok("{\"vehicleId\":22,\"vehicleNo\":\"WR-002\"}"));
        reply("fsd-core/batteryCharging/exchange", ok("null"));
        // Supplies the only site the picker offers; its swapSiteId 5 becomes the exchange's
        // siteId.
        reply("fsd-core/chargingRecord/swapSites/mine", ok("[{\"swapSiteId\":5,\"batterySwapName\":\"联邦换电站\"}]"));
        Activity swap = openMenu("ChangeBatteryActivity", Activity.class);
        scanStep(swap, 1, "BAT-OLD");
        scanStep(swap, 2, "BAT-NEW");

        // leaving and coming back keeps the scanned batteries
        close(swap);
        Activity again = openMenu("ChangeBatteryActivity", Activity.class);
        assertEquals("BAT-NEW", textOf(again.getWindow().getDecorView(), "tv_step2_code"));
        scanStep(again, 3, "WR-002");
        waitForRequest("scanVehicle");
        waitFor(() -> view(again, "tv_complete_swap").isShown());

        tap(view(again, "tv_complete_swap"));
        // The reply for WR-002 has no batterySwapSite, so completing first asks for a station
        // instead of posting.
        assertEquals("请选择当前所在充电站", lastToast());
        tap(view(again, "tv_step3_site"));
        chooseSite("联邦换电站");
        tap(view(dialogView(), "tv_ok"));
        tap(view(again, "tv_complete_swap"));
        String exchange = waitForRequest("/fsd-core/batteryCharging/exchange");
        assertTrue(exchange, exchange.contains("\"siteId\":5") && exchange.contains("\"vehicleId\":22"));
    }

    /**
     * Asserting that the control is in the window first means a step whose control is hidden or
     * scrolled off fails here rather than being tapped anyway.
     */
    private void scanStep(Activity swap, int step, String code) {
        assertTrue(inWindow(view(swap, "ll_step" + step + "_scan")));
        tap(view(swap, "ll_step" + step + "_scan"));
        scanInDialog(code);
    }
}
