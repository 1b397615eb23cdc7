/*
 * Covers my orders and order history. openMyOrders opens the control panel, waits for its cards
 * and the strip of proceeding cars, scrolls to the "我的订单(3)" footer and taps it. It then waits for
 * the tab counts and the first order's car V100. From there the tests pause an order, close the
 * cage and depart, start a return, pick a supplier, and filter history. Each checks the JSON
 * bodies the server recorded, with replies swapped where a case needs other data.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.pririvel.omsapp.activity.HistoricalOrdersActivity;
import com.pririvel.omsapp.activity.MyOrderActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarSuperActivity;
import com.pririvel.omsapp.view.newunmannedcarview2.HistoricalOrdersList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My orders (tabs with counts, completing an order, close cage and depart), and order history and its filter. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest extends CarTestBase {

    private Activity openMyOrders() throws Exception {
        Activity panel = openMenu("NewUnmannedCarSuperActivity", NewUnmannedCarSuperActivity.class);
        waitForText(panel, "拿货员发车");
        // the strip of proceeding cars below the list shortens it when it appears
        waitForText(panel, "2 辆发车中");
        // The footer sits below the cards, so it is scrolled into view before it can be tapped.
        scrollToFooter(panel, "我的订单(3)");
        tapText(panel, "我的订单(3)");
        Activity screen = startNext();
        assertTrue(screen instanceof MyOrderActivity);
        waitForText(screen, "收货订单(1)");
        waitForText(page(screen, 0), "V100");
        return screen;
    }

    @Test
    public void ordersShowInTabsAndAnOrderIsCompleted() throws Exception {
        Activity screen = openMyOrders();
        String shown = shownText(screen);
        assertTrue(shown.contains("退货订单(0)") && shown.contains("运营订单(0)") && shown.contains("待用户收货"));
        waitForRows(page(screen, 0));
        // The order list is asked for with an orderTypeFront field in the body.
        assertTrue(requestLine("POST /fsd-core/takeApp/order/selectPageByUser").contains("\"orderTypeFront\":"));
        // The request count is taken before pausing. More than pages + 1 afterwards means the
        // pause was followed by at least one more request.
        int pages = server.requests().size();
        tapText(page(screen, 0), "暂停");
        waitForRequest("POST /fsd-core/orderApp/departCar/orderPause");
        assertTrue(requestLine("POST /fsd-core/orderApp/departCar/orderPause").contains("\"orderId\":901"));
        waitFor(() -> server.requests().size() > pages + 1);
    }

    @Test
    public void anOrderWithTheServersLongIdsIsListedAndPausedByIt() throws Exception {
        // Both ids exceed 2^53, about 9.0e15, so they cannot pass through a double unchanged. The
        // exact 1112146879329234948 in the pause body shows the id kept every digit.
        reply("fsd-core/takeApp/order/selectPageByUser", ok("{\"current\":1,\"size\":10,\"total\":1,\"records\":[{\"id\":1112146879329234948,"
                + "\"orderNo\":\"SO901\",\"status\":40,\"orderType\":40,\"vehicleId\":1113851882710191617,\"vehicleNo\":\"V100\",\"createdAt\":\"2024-05-01 10:00:00\"}]}"));
        Activity screen = openMyOrders();
        tapText(page(screen, 0), "暂停");
        String sent = waitForRequest("POST /fsd-core/orderApp/departCar/orderPause");
        assertTrue(sent, sent.contains("\"orderId\":1112146879329234948"));
    }

    @Test
    public void closeCageAndDepartWaitsForTheTick() throws Exception {
        // With canSelect true, the served returnReservation "门店乙" names the destination in the
        // confirm dialog, and returnOrderId 77 is sent back.
        reply("fsd-core/orderApp/departCar/getVehicleInfo", ok("{\"id\":501,\"vehicleNo\":\"V100\",\"canSelect\":true,\"returnOrderId\":77,\"returnReservation\":\"门店乙\"}"));
        Activity screen = openMyOrders();
        tapText(screen, "关笼并发车");
        scan(waitForDialog("提示"), "et_code", "V100");
        View confirm = waitForDialog("本车将往【门店乙】");
        // OK before the statement is ticked sends nothing. The departure goes out only after the
        // tick.
        tap(confirm, "tv_ok");
        assertTrue(requestLine("POST /fsd-core/orderApp/departCar/closeCageDeparture") == null);
        tapText(confirm, "收到的货已取完，要退的货已装入，人员已远离车辆");
        tap(confirm, "tv_ok");
        waitFor(() -> toasts().contains("发车成功"));
        String sent = requestLine("POST /fsd-core/orderApp/departCar/closeCageDeparture");
        // This depart sends moduleType 40 with the served returnOrderId.
        assertTrue(sent, sent.contains("\"returnOrderId\":77") && sent.contains("\"moduleType\":40"));
    }

    @Test
    public void aReturnDepartureChecksTheBatteryOfTheScannedCar() throws Exception {
        // With canSelect false, the scan leads to the "是否退货" dialog. Accepting it checks the
        // battery of the scanned car by its long id.
        reply("fsd-core/orderApp/departCar/getVehicleInfo", ok("{\"id\":1113851882710191617,\"vehicleNo\":\"V100\",\"canSelect\":false}"));
        Activity screen = openMyOrders();
        tapText(screen, "关笼并发车");
        scan(waitForDialog("提示"), "et_code", "V100");
        tap(waitForDialog("是否退货"), "tv_ok");
        String sent = waitForRequest("POST /fsd-core/takeApp/preselectReturn/checkBattery");
        assertTrue(sent, sent.contains("\"vehicleId\":1113851882710191617"));
    }

    @Test
    public void aSupplierIsPickedFromTheListAfterTheFirstLoadFailed() throws Exception {
        Activity screen = openMyOrders();
        // The failure is set only after openMyOrders, so just the supplier list fails.
        reply("fsd-core/takeApp/loadUserListByUnLoadUser", "{\"code\":500,\"success\":false,\"msg\":\"服务繁忙\"}");
        tapText(page(screen, 0), "自选退货");
        View dialog = waitForDialog("自选退货");
        waitForRequest("POST /fsd-core/takeApp/loadUserListByUnLoadUser");
        // Background work must finish before the reply is swapped, so the first load really
        // receives the failure.
        waitFor(() -> !com.pririvel.omsapp.start.Phone.backgroundBusy());
        reply("fsd-core/takeApp/loadUserListByUnLoadUser", ok("[{\"destinationId\":8,\"destinationUserName\":\"供应商乙\",\"userSiteList\":[{\"siteId\":32,\"siteName\":\"二号站\"}]}]"));
        // Tapping the selector after the failure loads the list again and offers "供应商乙". Choosing
        // it also fills in its first station "二号站".
        tap(dialog, "tv_select_store");
        tapText(dialog, "供应商乙");
        assertEquals("供应商乙", textOf(dialog, "tv_select_store"));
        assertEquals("二号站", textOf(dialog, "tv_select_station"));
    }

    @Test
    public void historyIsFilteredByTheChosenDays() throws Exception {
        Activity orders = openMyOrders();
        tapText(orders, "历史订单");
        Activity screen = startNext();
        assertTrue(screen instanceof HistoricalOrdersActivity);
        waitForText(screen, "订单号:SO901");
        assertTrue(shownText(screen).contains("已完成"));
        waitForRows(screen);
        // The first history request is kept to show history was loaded before any filter.
        String first = requestLine("POST /fsd-core/takeApp/order/selectPageByUser params=");
        tapText(screen, "筛选");
        View filter = waitForDialog("筛选");
        tap(filter, "tv_start_time");
        View picker = waitForDialog("选择时间");
        // Confirming the time picker without changes puts today's date in yyyy-MM-dd into
        // tv_start_time.
        tap(picker, "tv_sure");
        idle();
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, ((android.widget.TextView) view(filter, "tv_start_time")).getText().toString());
        tapText(filter, "当日");
        tapText(filter, "已取消");
        tap(filter, "tv_sure");
        // "当日" and "已取消" give a request from today 00:00:00 to 23:59:59 with statusList [40].
        // Exactly one request carries that start time.
        waitFor(() -> server.requests().stream().filter(l -> l.contains("\"startTime\":\"" + today + " 00:00:00\"")).count() == 1);
        String sent = server.requests().stream().filter(l -> l.contains("startTime")).findFirst().get();
        assertTrue(sent, sent.contains("\"statusList\":[40]") && sent.contains("\"endTime\":\"" + today + " 23:59:59\""));
        assertTrue(first != null);
    }

    @Test
    public void historyFiltersByShipperAndConsigneeApart() throws Exception {
        Activity orders = openMyOrders();
        tapText(orders, "历史订单");
        Activity screen = startNext();
        waitForRows(screen);
        HistoricalOrdersList list = (HistoricalOrdersList) view(screen, "historicalorderslist");
        // The shipper and consignee ids are set separately and must go out under their own keys,
        // shipperUserId 7 and consigneeUserId 8.
        list.setSendGoodsUserId(7);
        list.setConsigneeUserId(8);
        list.loadData();
        String sent = waitForRequest("\"consigneeUserId\":8");
        assertTrue(sent, sent.contains("\"shipperUserId\":7"));
    }
}
