/*
 * Robolectric tests for the 电池充电 and 车辆巡检 tabs of the charging screen, opened by the menu key
 * BatterySwappingTaskListActivity. openScreen stubs the list, pending-count, title and swap-site
 * replies before the screen opens, because the screen loads these on start. Each test selects a
 * tab, taps a scan button, enters a code in the scan dialog, and then checks the request the
 * fragment sent and the toast or dialog that follows. Several tests close the screen while a
 * request is pending and pass if the late reply causes no crash.
 */
package com.pririvel.omsapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pririvel.omsapp.view.newunmannedcarview2.fragment.BatteryChargingFragment;
import com.pririvel.omsapp.view.newunmannedcarview2.fragment.VehicleInspectionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Battery charging (tab 电池充电) and vehicle inspection (tab 车辆巡检) of the charging screen. */
@RunWith(RobolectricTestRunner.class)
public class BatteryAndInspectionTest extends ChargingTestBase {

    /**
     * A fresh screen opened before each test by openScreen.
     */
    private Activity screen;

    @Before
    public void openScreen() throws Exception {
        // Stubs are set before the screen opens because it asks for the lists, the pending count
        // and the user's swap sites at once; site 3 is 星环换电站.
        replyFile("fsd-core/batteryCharging/list");
        replyFile("fsd-core/cs/tireInspection/list");
        reply("fsd-core/cs/tireInspection/pendingCount", ok("{\"pendingVehicleCount\":4}"));
        reply("fsd-core/chargingRecord/titleList", ok("\"\""));
        reply("fsd-core/chargingRecord/swapSites/mine", ok("[{\"swapSiteId\":3,\"batterySwapName\":\"星环换电站\"}]"));
        screen = openMenu("BatterySwappingTaskListActivity", Activity.class);
    }

    @Test
    public void scanABatteryToChargeThenCompleteIt() throws Exception {
        reply("fsd-core/batteryCharging/checkPendingTask", ok("{\"hasPendingTask\":true,\"batterySwapSiteId\":3}"));
        reply("fsd-core/batteryCharging/scan", ok("null"));
        reply("fsd-core/batteryCharging/complete", ok("null"));
        reply("fsd-core/batteryCharging/chargingEstimatedCount", ok("{\"count80\":2,\"count90\":1}"));
        selectTab(screen.getWindow().getDecorView(), "tab_layout_main", "电池充电");
        // The battery tab keeps the bottom navigation visible.
        assertEquals(View.VISIBLE, view(screen, "ll_bottom_nav").getVisibility());
        View battery = fragmentView(screen, BatteryChargingFragment.class);
        waitFor(() -> shownText(battery).contains("BAT-1"));
        waitFor(() -> rowsShownIn(battery) >= 2);
        assertTrue(inWindow(view(battery, "ll_scan_charging")));

        tap(view(battery, "ll_scan_charging"));
        scanInDialog("BAT-9");
        // The pending-task check is answered with a task at site 3, so the scan is sent at once
        // with siteId 3 and no site dialog appears.
        assertTrue(waitForRequest("checkPendingTask").contains("batteryNo=BAT-9"));
        String scan = waitForRequest("/fsd-core/batteryCharging/scan");
        assertTrue(scan, scan.contains("\"batteryNo\":\"BAT-9\"") && scan.contains("\"siteId\":3"));
        waitFor(() -> "操作成功".equals(lastToast()));

        selectTab(battery, "tab_layout", "待完成");
        // The stubbed counts 2 and 1 fill the sentence for 80% and 90%.
        waitFor(() -> shownText(battery).contains("当前有2块电池充至80%以上，1块电池充至90%以上"));
        waitFor(() -> rowsShownIn(battery) >= 2);
        assertTrue(inWindow(view(battery, "tv_memo")) && inWindow(view(battery, "ll_complete_charging")));
        tap(view(battery, "ll_complete_charging"));
        scanInDialog("BAT-1");
        assertTrue(waitForRequest("/fsd-core/batteryCharging/complete").contains("\"batteryNo\":\"BAT-1\""));
    }

    @Test
    public void aBatteryWithoutATaskIsChargedAtTheChosenSite() throws Exception {
        reply("fsd-core/batteryCharging/checkPendingTask", ok("{\"hasPendingTask\":false,\"batterySwapSiteId\":3}"));
        reply("fsd-core/batteryCharging/scan", ok("null"));
        selectTab(screen.getWindow().getDecorView(), "tab_layout_main", "电池充电");
        View battery = fragmentView(screen, BatteryChargingFragment.class);
        tap(view(battery, "ll_scan_charging"));
        scanInDialog("BAT-9");

        // the site of the battery's last task is chosen already
        waitFor(() -> shownText(dialogView()).contains("请选择站点") && shownText(dialogView()).contains("星环换电站"));
        tap(view(dialogView(), "tv_ok"));
        String scan = waitForRequest("/fsd-core/batteryCharging/scan");
        assertTrue(scan, scan.contains("\"siteId\":3"));
    }

    @Test
    public void scanAVehicleAndSubmitItsInspection() throws Exception {
        reply("fsd-core/cs/tireInspection/scan", ok("{\"taskId\":51,\"vehicleCode\":\"WR-007\",\"inspectionSiteName\":\"星环枢纽\"}"));
        reply("fsd-core/cs/tireInspection/submit", ok("true"));
        selectTab(screen.getWindow().getDecorView(), "tab_layout_main", "车辆巡检");
        View inspection = fragmentView(screen, VehicleInspectionFragment.class);
        waitFor(() -> shownText(inspection).contains("WR-007") && shownText(inspection).contains("当前共有4辆车未处理"));
        waitFor(() -> rowsShownIn(inspection) >= 2);
        assertTrue(inWindow(view(inspection, "tv_summary")) && inWindow(view(inspection, "ll_scan_inspection")));

        tap(view(inspection, "ll_scan_inspection"));
        scanInDialog("WR-007");
        assertTrue(waitForRequest("/fsd-core/cs/tireInspection/scan").contains("\"scanCode\":\"WR-007\""));
        waitFor(() -> shownText(dialogView()).contains("确认巡检") && shownText(dialogView()).contains("星环枢纽"));
        View confirm = dialogView();
        tap(view(confirm, "tv_ok"));
        // Confirming with no result chosen only gives a toast; the dialog stays open.
        assertEquals("请选择巡检结果", lastToast());

        // the dialog stays open with each result to pick by its own word
        assertTrue(inWindow(findText(confirm, "已充气")) && inWindow(findText(confirm, "正常（误报）")) && inWindow(findText(confirm, "已报修")));
        tap(findText(confirm, "正常（误报）"));
        tap(view(confirm, "tv_ok"));
        String submit = waitForRequest("/fsd-core/cs/tireInspection/submit");
        // Choosing 正常（误报） must be sent as FALSE_POSITIVE for task 51.
        assertTrue(submit, submit.contains("\"taskId\":51") && submit.contains("\"inspectionResult\":\"FALSE_POSITIVE\""));
        waitFor(() -> "巡检已完成".equals(lastToast()));
    }

    @Test
    public void leavingBeforeTheSubmitIsAnsweredDoesNotCrash() throws Exception {
        reply("fsd-core/cs/tireInspection/scan", ok("{\"taskId\":51,\"vehicleCode\":\"WR-007\",\"inspectionSiteName\":\"星环枢纽\"}"));
        reply("fsd-core/cs/tireInspection/submit", ok("true"));
        selectTab(screen.getWindow().getDecorView(), "tab_layout_main", "车辆巡检");
        tap(view(fragmentView(screen, VehicleInspectionFragment.class), "ll_scan_inspection"));
        scanInDialog("WR-007");
        waitFor(() -> shownText(dialogView()).contains("确认巡检"));
        View confirm = dialogView();
        tap(findText(confirm, "已充气"));
        // the user leaves while the submit is on its way
        view(confirm, "tv_ok").performClick();
        close(screen);

        waitForRequest("/fsd-core/cs/tireInspection/submit");
        waitFor(() -> "巡检已完成".equals(lastToast()));
        // the pending count asked for again after the submit arrives on the closed screen too
        waitFor(() -> requests().stream().filter(l -> l.contains("/tireInspection/pendingCount")).count() == 2);
        // A few more idles let late callbacks run; the test passes if none of them throws.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void photosPickedForAnInspectionAreUploadedAndSent() throws Exception {
        reply("fsd-core/cs/tireInspection/scan", ok("{\"taskId\":52,\"vehicleCode\":\"WR-007\",\"inspectionSiteName\":\"星环枢纽\"}"));
        reply("fsd-core/cs/tireInspection/submit", ok("true"));
        reply("zjf-oms/files/uploadFile", ok("{\"fullPath\":\"tire/52.jpg\"}"));
        // The permissions are granted up front so the photo picker starts without a prompt.
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        selectTab(screen.getWindow().getDecorView(), "tab_layout_main", "车辆巡检");
        tap(view(fragmentView(screen, VehicleInspectionFragment.class), "ll_scan_inspection"));
        scanInDialog("WR-007");
        waitFor(() -> shownText(dialogView()).contains("确认巡检"));
        View confirm = dialogView();

        tap(findText(confirm, "+ 添加照片"));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = new File(app.getCacheDir(), "tyre.jpg");
        // A small file in the cache dir stands as the picked photo, returned to the screen as the
        // picker's result.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3});
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertTrue(waitForRequest("/zjf-oms/files/uploadFile").contains("filename=\"tyre.jpg\""));
        waitFor(() -> textOf(confirm, "tv_photo_button").equals("已上传 1 张照片"));

        tap(findText(confirm, "已报修"));
        tap(view(confirm, "tv_ok"));
        String submit = waitForRequest("/fsd-core/cs/tireInspection/submit");
        // The submitted photo URL is the upload's fullPath tire/52.jpg with a host prefix, and 已报修
        // is sent as REPAIR_REPORTED.
        assertTrue(submit, submit.contains("\"photoUrls\":[\"http://cdn.example/tire/52.jpg\"]") && submit.contains("REPAIR_REPORTED"));
    }

    @Test
    public void aVehicleWithoutAnInspectionIsToldSo() throws Exception {
        // A null scan answer gives the no-inspection toast; below, a failed reply shows the
        // server's own message as the toast.
        reply("fsd-core/cs/tireInspection/scan", ok("null"));
        selectTab(screen.getWindow().getDecorView(), "tab_layout_main", "车辆巡检");
        tap(view(fragmentView(screen, VehicleInspectionFragment.class), "ll_scan_inspection"));
        scanInDialog("WR-008");
        waitFor(() -> "该车当前没有未处理巡检".equals(lastToast()));

        reply("fsd-core/cs/tireInspection/scan", fail(500, "车辆不存在"));
        tap(view(fragmentView(screen, VehicleInspectionFragment.class), "ll_scan_inspection"));
        scanInDialog("XX");
        waitFor(() -> "车辆不存在".equals(lastToast()));
    }
}
