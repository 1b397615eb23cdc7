/*
 * Tests the unmanned-car control panel opened from the menu. Which cards appear depends on the
 * served roles and whether remote control is allowed. The cage cards scan a code into a dialog and
 * show the server's result in another dialog. Tests swap single replies before opening the panel
 * to reach other branches. They check the recorded request bodies, the car SDK lines captured by
 * printed(), and the intents the panel starts.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pririvel.omsapp.activity.NewUnmannedCarSuperActivity;

import net.mivabex.opmsdk.drive.MdTransparentViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The role-based control panel, and its cage card: open/close, crossing, remote control, supplier. */
@RunWith(RobolectricTestRunner.class)
public class PanelJobsTest extends CarTestBase {

    /**
     * Waiting for a card label means the roles have been served and the cards built.
     */
    private Activity openPanel() throws Exception {
        Activity screen = openMenu("NewUnmannedCarSuperActivity", NewUnmannedCarSuperActivity.class);
        waitForText(screen, "拿货员发车");
        return screen;
    }

    @Test
    public void thePanelStopsPollingTheProceedingCarsOnceClosed() throws Exception {
        Activity screen = openPanel();
        waitForText(screen, "2 辆发车中");
        // Once the panel is closed, three minutes of looper time, with short real sleeps for
        // background threads, must add no selectProceeingOrder request.
        close(screen);
        long asked = server.requests().stream().filter(l -> l.contains("selectProceeingOrder")).count();
        for (int i = 0; i < 3; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
            Thread.sleep(100);
        }
        assertEquals(asked, server.requests().stream().filter(l -> l.contains("selectProceeingOrder")).count());
    }

    @Test
    public void panelShowsCardsByRoleOrderCountAndProceedingCars() throws Exception {
        Activity screen = openPanel();
        waitForText(screen, "2 辆发车中");
        String shown = shownText(screen);
        // With the served default roles, all eight cards are shown.
        for (String card : new String[]{"笼筐关联道口", "打开笼箱", "关闭笼箱", "预约用车", "遥控车辆", "装货点发车", "卸货点发车", "拿货员发车"}) {
            assertTrue(card, shown.contains(card));
        }
        assertTrue(shown.contains("2 辆发车中"));
        waitForRows(view(screen, "rcv_content"));
        scrollToFooter(screen, "我的订单(3)");
        // Opening the panel starts location in the car SDK.
        assertTrue(printed().contains("OpmSDK startLocation"));
        assertTrue(requestLine("POST /fsd-core/takeApp/order/selectProceeingOrder") != null);
    }

    @Test
    public void withoutRemoteControlAndOneRoleOnlyOpeningIsOffered() throws Exception {
        // With remote control refused and only the ZH role, the panel offers opening the cage but
        // not remote control, closing or loading-point departure. It never asks for proceeding
        // orders.
        reply("fsd-core/takeApp/isAllowRemoteControl", ok("false"));
        reply("fsd-core/takeApp/getUserRole", ok("{\"roleList\":[\"ZH\"]}"));
        Activity screen = openMenu("NewUnmannedCarSuperActivity", NewUnmannedCarSuperActivity.class);
        waitForText(screen, "打开笼箱");
        String shown = shownText(screen);
        assertTrue(!shown.contains("遥控车辆") && !shown.contains("关闭笼箱") && !shown.contains("装货点发车"));
        assertTrue(requestLine("POST /fsd-core/takeApp/order/selectProceeingOrder") == null);
    }

    @Test
    public void scanOpensTheCageAndShowsTheReturn() throws Exception {
        Activity screen = openPanel();
        tapText(screen, "打开笼箱");
        scan(waitForDialog(""), "et_code", "V100");
        waitForRequest("POST /fsd-core/orderApp/departCar/v1/scanCodeOpenCage");
        // The scanned code goes out as vehicleQrCode, and the result dialog shows the served
        // return note.
        assertTrue(requestLine("POST /fsd-core/orderApp/departCar/v1/scanCodeOpenCage").contains("\"vehicleQrCode\":\"V100\""));
        View result = waitForDialog("车辆V100正在开笼");
        assertTrue(shownText(result).contains("【退货：供应商甲家的货】破损"));
    }

    @Test
    public void closeNeedsACodeThenClosesTheScannedCage() throws Exception {
        Activity screen = openPanel();
        tapText(screen, "关闭笼箱");
        View scanView = waitForDialog("");
        // A blank code counts as none: the toast asks for a car number and no close request is
        // made.
        scan(scanView, "et_code", " ");
        waitFor(() -> toasts().contains("请输入车辆编号"));
        assertTrue(requestLine("POST /fsd-core/orderApp/departCar/scanCodeCloseCage") == null);
        scan(scanView, "et_code", "V200");
        waitForDialog("车辆V200正在关笼");
        assertTrue(requestLine("POST /fsd-core/orderApp/departCar/scanCodeCloseCage").contains("V200"));
    }

    @Test
    public void cageIsLinkedToTheScannedCrossing() throws Exception {
        Activity screen = openPanel();
        tapText(screen, "笼筐关联道口");
        // Two scans in a row: first the cage, then the crossing. The second dialog names the
        // current cage K1, and the result shows the crossing with its owner.
        scan(waitForDialog("请先扫描笼筐编号后再扫描道口编号"), "et_code", "K1");
        scan(waitForDialog("当前笼筐：K1"), "et_code", "D9");
        View result = waitForDialog("关联成功");
        assertTrue(shownText(result).contains("道口编号：D9(王五)"));
        assertTrue(requestLine("POST /fsd-core/takeApp/cageFrame/cageFrameCrossingBind").contains("\"crossingNo\":\"D9\""));
    }

    @Test
    public void unknownCageIsReportedAndNothingIsBound() throws Exception {
        // When the cage lookup answers frameNotExistError, the dialog reports it and no crossing
        // lookup follows.
        reply("fsd-core/takeApp/cageFrame/findCageFrameCrossing", ok("{\"frameNotExistError\":true}"));
        Activity screen = openPanel();
        tapText(screen, "笼筐关联道口");
        scan(waitForDialog("请先扫描笼筐编号"), "et_code", "K404");
        waitForDialog("笼筐不存在");
        assertTrue(requestLine("POST /fsd-core/takeApp/cageFrame/findCrossing") == null);
    }

    @Test
    public void remoteControlHandsTheTokenToTheCarSdkAndOpensItsScreen() throws Exception {
        Activity screen = openPanel();
        tapText(screen, "遥控车辆");
        scan(waitForDialog(""), "et_code", "V100");
        // The served user id 12 and token T1 are passed to the car SDK before its remote-control
        // screen starts.
        waitFor(() -> printed().contains("OpmSDK setToken userId=12 token=T1"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MdTransparentViewActivity.class.getName(), intent.getComponent().getClassName());
        // The SDK screen gets the served VIN as vin and the scanned code as vinId.
        assertEquals("VIN100", intent.getStringExtra("vin"));
        assertEquals("V100", intent.getStringExtra("vinId"));
    }

    @Test
    public void supplierIsPreselectedFromTheOpenCageResult() throws Exception {
        Activity screen = openPanel();
        tapText(screen, "打开笼箱");
        scan(waitForDialog(""), "et_code", "V100");
        tapText(waitForDialog("选退货商户"), "选退货商户");
        // The picker opens on the supplier and station from the open-cage result, "供应商甲" and
        // "一号站".
        View picker = waitForDialog("供应商甲");
        assertTrue(shownText(picker).contains("一号站"));
        // Each selector opens its list at the first tap.
        tap(picker, "tv_select_store");
        waitForRows(view(picker, "recycler_view_pop"));
        assertTrue(shownText(picker).contains("供应商乙"));
        tap(picker, "tv_select_station");
        waitForRows(view(picker, "station_recycler_view_pop"));
        assertTrue(shownText(picker).contains("三号站"));
        tap(picker, "tv_ok");
        // OK keeps the preselected pair, sending loadUserId 7 and siteId 31 with the scanned car.
        waitFor(() -> toasts().contains("预选成功"));
        String sent = requestLine("POST /fsd-core/takeApp/preSelectReturn");
        assertTrue(sent, sent.contains("\"loadUserId\":7") && sent.contains("\"siteId\":31") && sent.contains("V100"));
    }

    @Test
    public void aSupplierWithoutStationsIsNotSentWithTheFirstSuppliersStation() throws Exception {
        // The second supplier has an empty station list.
        reply("fsd-core/takeApp/loadUserListByUnLoadUser", ok("[{\"destinationId\":7,\"destinationUserName\":\"供应商甲\",\"userSiteList\":[{\"siteId\":31,\"siteName\":\"一号站\"}]},"
                + "{\"destinationId\":8,\"destinationUserName\":\"供应商乙\",\"userSiteList\":[]}]"));
        Activity screen = openPanel();
        tapText(screen, "打开笼箱");
        scan(waitForDialog(""), "et_code", "V100");
        tapText(waitForDialog("选退货商户"), "选退货商户");
        View picker = waitForDialog("一号站");
        tap(picker, "tv_select_store");
        tapText(picker, "供应商乙");
        // Switching to a supplier without stations clears the first supplier's station. OK then
        // gives the toast and sends no preSelectReturn.
        assertTrue(!shownText(picker).contains("一号站"));
        tap(picker, "tv_ok");
        waitForToast("请先选择商户站点");
        assertTrue(requestLine("POST /fsd-core/takeApp/preSelectReturn") == null);
    }

    @Test
    public void proceedingCarsAreListedFromTheStrip() throws Exception {
        Activity screen = openPanel();
        // "立即查看" on the proceeding-cars strip starts the list screen, checked by its simple class
        // name.
        tapText(screen, "立即查看");
        Activity list = startNext();
        assertEquals("CenterWarehouseDepartListActivity", list.getClass().getSimpleName());
        waitForText(list, "C02");
        assertTrue(shownText(list).contains("李四"));
        waitForRows(list);
    }
}
