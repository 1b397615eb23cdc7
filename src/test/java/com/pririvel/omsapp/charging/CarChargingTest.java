/*
 * Robolectric tests for car charging on the first tab of the charging screen, plus the spoken
 * charging hint and the 补能看板 web tab. openScreen stubs the summary and two swap sites, 3 and 5,
 * opens the screen and waits for WR-001 in the list. The inSwapSite reply decides the path: when
 * it is true the charge request goes out at once, and when it is false a site dialog asks for a
 * swap site first. Other tests check polling of the summary and of the hint on main-looper time,
 * and that a refusal arriving after the screen closed does not crash.
 */
package com.pririvel.omsapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Car charging on tab 0 of the charging screen (menu key BatterySwappingTaskListActivity). */
@RunWith(RobolectricTestRunner.class)
public class CarChargingTest extends ChargingTestBase {

    private Activity screen;

    @Before
    public void openScreen() throws Exception {
        replyFile("fsd-core/chargingRecord/summaryV2");
        reply("fsd-core/chargingRecord/titleList", ok("\"\""));
        // Two sites are offered so that choosing 联邦换电站 can be told apart by its id 5.
        reply("fsd-core/chargingRecord/swapSites/mine", ok("[{\"swapSiteId\":3,\"batterySwapName\":\"星环换电站\"},{\"swapSiteId\":5,\"batterySwapName\":\"联邦换电站\"}]"));
        screen = openMenu("BatterySwappingTaskListActivity", Activity.class);
        waitFor(() -> shownText(screen).contains("WR-001"));
    }

    @Test
    public void scanAVehicleInASwapSiteStartsCharging() throws Exception {
        reply("fsd-core/chargingRecord/vehicle/inSwapSite", ok("true"));
        reply("fsd-core/chargingRecord/charge/v2", ok("null"));
        String shown = shownText(screen);
        assertTrue(shown, shown.contains("车辆直充") && shown.contains("待充电") && shown.contains("星环换电站"));
        waitFor(() -> rowsShownIn(screen.getWindow().getDecorView()) >= 2);
        assertTrue(inWindow(view(screen, "ll_scan_charging")));

        tap(view(screen, "ll_scan_charging"));
        scanInDialog("WR-001");

        assertTrue(waitForRequest("inSwapSite").contains("qrCode=WR-001"));
        String charge = waitForRequest("/fsd-core/chargingRecord/charge/v2");
        // The vehicle is inside a swap site, so the charge request must carry no swapSiteId.
        assertTrue(charge, charge.contains("\"scanCode\":\"WR-001\"") && !charge.contains("swapSiteId"));
        waitFor(() -> "开始补能".equals(lastToast()));
    }

    @Test
    public void aVehicleOutsideASwapSiteIsPoweredOnAtTheChosenSite() throws Exception {
        reply("fsd-core/chargingRecord/vehicle/inSwapSite", ok("false"));
        reply("fsd-core/chargingRecord/powerOn/v2", ok("null"));
        selectTab(screen.getWindow().getDecorView(), "tab_layout", "待上电");
        waitFor(() -> textOf(screen.getWindow().getDecorView(), "tv_memo").contains("当前共有1辆车需要上电"));
        waitFor(() -> rowsShownIn(screen.getWindow().getDecorView()) >= 2);
        // On the 待上电 tab the confirm-startup button replaces the scan-charging button.
        assertTrue(inWindow(view(screen, "tv_memo")) && inWindow(view(screen, "ll_confirm_startup")) && !view(screen, "ll_scan_charging").isShown());

        tap(view(screen, "ll_confirm_startup"));
        scanInDialog("WR-002");
        waitFor(() -> shownText(dialogView()).contains("请选择站点"));
        chooseSite("联邦换电站");
        tap(view(dialogView(), "tv_ok"));

        String powerOn = waitForRequest("/fsd-core/chargingRecord/powerOn/v2");
        assertTrue(powerOn, powerOn.contains("\"scanCode\":\"WR-002\"") && powerOn.contains("\"swapSiteId\":5"));
        waitFor(() -> "确认开机".equals(lastToast()));
    }

    @Test
    public void aRefusedChargeIsShownInAFailureDialog() throws Exception {
        reply("fsd-core/chargingRecord/vehicle/inSwapSite", ok("true"));
        reply("fsd-core/chargingRecord/charge/v2", fail(500, "车辆电量已满"));
        tap(view(screen, "ll_scan_charging"));
        // A code of only spaces is refused with a toast before any request is sent.
        scanInDialog("   ");
        assertEquals("请输入拿货车编号", lastToast());
        scanInDialog("WR-001");

        waitForRequest("/fsd-core/chargingRecord/charge/v2");
        // The server's refusal message must appear in a failure dialog, not only in a toast.
        waitFor(() -> shownText(dialogView()).contains("失败提示") && shownText(dialogView()).contains("车辆电量已满"));
    }

    @Test
    public void aSummaryWithoutDataKeepsTheStartupListPolling() throws Exception {
        // The summary answers null; each round notes how many type 2 summary requests were sent,
        // advances 60 s, and expects at least one more, so two rounds show polling survives an
        // empty answer.
        reply("fsd-core/chargingRecord/summaryV2", ok("null"));
        for (int round = 0; round < 2; round++) {
            long asked = server.requests().stream().filter(l -> l.contains("summaryV2") && l.contains("\"type\":2")).count();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(60));
            waitFor(() -> server.requests().stream().filter(l -> l.contains("summaryV2") && l.contains("\"type\":2")).count() > asked);
            // The test waits until background work settles so the next round starts from a stable
            // count.
            waitFor(() -> !com.pririvel.omsapp.start.Phone.backgroundBusy());
        }
    }

    @Test
    public void aRefusalArrivingAfterTheScreenClosedShowsNothing() throws Exception {
        reply("fsd-core/chargingRecord/vehicle/inSwapSite", ok("false"));
        reply("fsd-core/chargingRecord/charge/v2", fail(500, "车辆电量已满"));
        tap(view(screen, "ll_scan_charging"));
        scanInDialog("WR-001");
        waitFor(() -> shownText(dialogView()).contains("请选择站点"));
        chooseSite("联邦换电站");
        // the user leaves while the charge request is on its way
        view(dialogView(), "tv_ok").performClick();
        // The screen closes while the refused charge is pending; the idles that follow let the
        // late reply arrive, and the test passes if it shows nothing and throws nothing.
        close(screen);

        waitForRequest("/fsd-core/chargingRecord/charge/v2");
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void theServersChargingHintIsSpoken() throws Exception {
        reply("fsd-core/chargingRecord/titleList", ok("\"3号车位车辆请充电\""));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream old = System.out;
        // The spoken hint is checked through standard output, so it is captured here and restored
        // in the finally block for later tests.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            // the hint is polled every 5 s
            for (int i = 0; i < 6 && !out.toString("UTF-8").contains("3号车位车辆请充电"); i++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
                waitFor(() -> server.requests().size() > 0);
                Thread.sleep(300);
                idle();
            }
        } finally {
            System.setOut(old);
        }
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains("SpeechSynthesizer speak") && out.toString("UTF-8").contains("'3号车位车辆请充电'"));
    }

    @Test
    public void theEnergyBoardTabLoadsTheBoardPage() throws Exception {
        com.jalrator.textile.common.ui.CommonWevView web = (com.jalrator.textile.common.ui.CommonWevView)
                view(fragmentView(screen, com.pririvel.omsapp.view.newunmannedcarview2.fragment.EnergyBoardFragment.class), "web_view");
        // The web view has no URL until its tab is chosen, so the board page is loaded only on
        // selection.
        assertEquals(null, web.getUrl());
        selectTab(screen.getWindow().getDecorView(), "tab_layout_main", "补能看板");
        // The board tab hides the bottom navigation, and its page must come from the stub server's
        // energyBoard path.
        assertEquals(View.GONE, view(screen, "ll_bottom_nav").getVisibility());
        String url = web.getUrl();
        assertTrue(url, url.startsWith(server.url() + "/fsd-core/h5/energyBoard"));
    }
}
