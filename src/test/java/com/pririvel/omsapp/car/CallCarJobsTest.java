/*
 * Walks the normal call-car jobs through CarTestBase's helpers. Each test opens the car panel,
 * taps 普通叫车 to reach the order screen, drives its dialogs, and then reads the request lines the
 * fake server recorded. The jobs cover calling a car for a chosen delivery user, departing an
 * order after a confirm countdown, opening an order's cage by a scanned car code, and filtering
 * the order history. Tests that change a reply call reply before opening the screen that asks for
 * it.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pririvel.omsapp.activity.HistoricalOrdersActivityNormalCallCar;
import com.pririvel.omsapp.activity.MyOrderActivityNormalCallCar;
import com.pririvel.omsapp.activity.NewUnmannedCarSuperActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Normal call-car (calling a car, an order's cage and departure), and its order history. */
@RunWith(RobolectricTestRunner.class)
public class CallCarJobsTest extends CarTestBase {

    /**
     * Waiting for the order count "叫车订单(1)" and for NC701 on page 0 makes sure the list has loaded
     * before a test taps inside it.
     */
    private Activity openCallCar() throws Exception {
        Activity panel = openMenu("NewUnmannedCarSuperActivity", NewUnmannedCarSuperActivity.class);
        waitForText(panel, "普通叫车");
        tapText(panel, "普通叫车");
        Activity screen = startNext();
        assertTrue(screen instanceof MyOrderActivityNormalCallCar);
        waitForText(screen, "叫车订单(1)");
        waitForText(page(screen, 0), "订单号:NC701");
        return screen;
    }

    @Before
    public void forgetTheLastTap() throws Exception {
        // 叫车 ignores a second tap within a second.
        forgetLastTap(com.pririvel.omsapp.view.newunmannedcarview2.normalcallcarorderlist.NormalCallCarUtils.class);
    }

    /**
     * Counts recorded request lines that begin with the given method and path. A count of 0 proves
     * that a request was never sent.
     */
    private long sent(String start) {
        return server.requests().stream().filter(l -> l.startsWith(start)).count();
    }

    @Test
    public void aCarIsCalledForTheChosenUserAfterTheNotice() throws Exception {
        Activity screen = openCallCar();
        tapText(screen, "叫车");
        // The notice has to be confirmed before the call form appears.
        View notice = waitForDialog("您的叫车正在赶来或有预约车辆，请确认是否继续叫车");
        tap(notice, "tv_ok");
        View form = waitForDialog("叫车");
        // The form asks for the delivery users. Confirming with none chosen gives the 请选择送货用户
        // toast and sends no callCar request.
        waitForRequest("POST /fsd-core/storeApp/unloadingUserList");
        tap(form, "tv_ok");
        waitFor(() -> toasts().contains("请选择送货用户"));
        assertTrue(sent("POST /fsd-core/storeApp/callCar/callCar") == 0);

        // Once the site 九号点 is shown, the test picks user 孙八 and confirms. The body carries
        // deliveryUserId 66, destinationSiteId 9 and the site name.
        waitForText(form, "九号点");
        tap(form, "tv_select_send_user");
        tapText(form, "孙八");
        tap(form, "tv_ok");
        waitForRequest("POST /fsd-core/storeApp/callCar/callCar");
        String call = requestLine("POST /fsd-core/storeApp/callCar/callCar");
        assertTrue(call, call.contains("\"deliveryUserId\":66") && call.contains("\"destinationSiteId\":9") && call.contains("九号点"));
    }

    @Test
    public void aCarCalledWhileTheOrderTotalsFailedLeavesTheScreenUp() throws Exception {
        // The order totals fail with code 500. Calling a car must still leave the order screen
        // showing its 叫车 text.
        reply("fsd-core/storeApp/order/selectUserOrderTotal", "{\"code\":500,\"success\":false,\"msg\":\"服务繁忙\"}");
        Activity panel = openMenu("NewUnmannedCarSuperActivity", NewUnmannedCarSuperActivity.class);
        waitForText(panel, "普通叫车");
        tapText(panel, "普通叫车");
        Activity screen = startNext();
        waitForRequest("GET /fsd-core/storeApp/order/selectUserOrderTotal");
        tapText(screen, "叫车");
        tap(waitForDialog("您的叫车正在赶来或有预约车辆，请确认是否继续叫车"), "tv_ok");
        View form = waitForDialog("叫车");
        waitForText(form, "九号点");
        tap(form, "tv_select_send_user");
        tapText(form, "孙八");
        tap(form, "tv_ok");
        waitForRequest("POST /fsd-core/storeApp/callCar/callCar");
        // Waits until Phone reports no background work, then idles so the reply's callbacks have
        // run before the screen text is read.
        waitFor(() -> !com.pririvel.omsapp.start.Phone.backgroundBusy());
        idle();
        assertTrue(shownText(screen).contains("叫车"));
    }

    @Test
    public void anOrderDepartsAfterTheCountdownAndNotTwiceInHalfAMinute() throws Exception {
        Activity screen = openCallCar();
        tapText(page(screen, 0), "发车");
        View confirm = waitForDialog("请确认笼筐货物是否属于送货用户，避免发错货");
        assertTrue(shownText(confirm).contains("孙八"));
        tap(confirm, "tv_ok");
        // The first confirm sends no departure. Only after 4 s of looper time does a second tap on
        // the same button send it.
        assertTrue(sent("POST /fsd-core/storeApp/departCar/departure") == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        tap(confirm, "tv_ok");
        waitForRequest("POST /fsd-core/storeApp/departCar/departure");
        String depart = requestLine("POST /fsd-core/storeApp/departCar/departure");
        // The departure body names delivery user 66, order 701 and moduleType 70.
        assertTrue(depart, depart.contains("\"deliveryUserId\":66") && depart.contains("\"orderId\":701") && depart.contains("\"moduleType\":70"));

        // Departing again within half a minute is refused with a toast ending in "秒后操作!".
        tapText(page(screen, 0), "发车");
        waitFor(() -> toasts().toString().contains("秒后操作!"));
    }

    @Test
    public void scanningTheCarOpensTheOrdersCage() throws Exception {
        Activity screen = openCallCar();
        // The rows must be laid out before their 开箱 button can be tapped.
        waitForRows(page(screen, 0));
        tapText(page(screen, 0), "开箱");
        View scan = waitForDialog("提示");
        // A code of a single space is refused with the 请输入无人车编号 toast.
        scan(scan, "et_code", " ");
        waitFor(() -> toasts().contains("请输入无人车编号"));
        scan(scan, "et_code", "V700");
        waitForRequest("POST /fsd-core/storeApp/departCar/orderScanCodeOpenCage");
        String open = requestLine("POST /fsd-core/storeApp/departCar/orderScanCodeOpenCage");
        assertTrue(open, open.contains("\"orderId\":701") && open.contains("\"vehicleQrCode\":\"V700\""));
    }

    @Test
    public void anOrderWithTheServersLongIdsOpensItsCageByThem() throws Exception {
        // 1113433370626912256 is far above 2^53, about 9.0e15, the largest range a double holds
        // exactly. The orderId in the request must match it digit for digit.
        reply("fsd-core/storeApp/order/selectPageByUser", ok("{\"current\":1,\"size\":10,\"total\":1,\"records\":[{\"id\":1113433370626912256,\"orderNo\":\"NC701\","
                + "\"status\":30,\"orderType\":1,\"vehicleId\":1113676187387993089,\"vehicleNo\":\"V700\",\"deliveryUserId\":66,\"deliveryUserName\":\"孙八\"}]}"));
        Activity screen = openCallCar();
        tapText(page(screen, 0), "开箱");
        scan(waitForDialog("提示"), "et_code", "V700");
        String open = waitForRequest("POST /fsd-core/storeApp/departCar/orderScanCodeOpenCage");
        assertTrue(open, open.contains("\"orderId\":1113433370626912256"));
    }

    @Test
    public void theBookingTimePickerDoesNotComeBackEmptyWhenThePhoneTurns() throws Exception {
        // Tomorrow's date in yyyy-MM-dd, so the stubbed 08:00–18:00 booking window lies ahead of
        // the current time.
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 86400000L));
        reply("fsd-core/storeApp/callCar/availableBookingTime", ok("{\"canBooking\":true,\"gtAvailableBookingTime\":\"" + day + " 08:00:00\","
                + "\"ltAvailableBookingTime\":\"" + day + " 18:00:00\"}"));
        Activity screen = openCallCar();
        tapText(screen, "叫车");
        tap(waitForDialog("您的叫车正在赶来或有预约车辆，请确认是否继续叫车"), "tv_ok");
        View form = waitForDialog("叫车");
        tap(form, "tv_reservation");
        tap(form, "tv_reservation_time");
        waitFor(() -> dialogs().stream().anyMatch(d -> d.findViewById(id("select_day")) != null));
        // recreate() rebuilds the activity as a configuration change would. Afterwards no dialog
        // holding the select_day view is left showing.
        screen.recreate();
        idle();
        assertTrue(dialogs().stream().noneMatch(d -> d.findViewById(id("select_day")) != null));
    }

    @Test
    public void remoteControlWithoutCredentialsInTheReplyOpensNothing() throws Exception {
        // Auth data of null must end in the 车辆信息获取失败 toast and start no activity.
        reply("fsd-core/storeApp/departCar/obtainXsqAuth", ok("null"));
        reply("fsd-core/storeApp/order/selectPageByUser", ok("{\"current\":1,\"size\":10,\"total\":1,\"records\":[{\"id\":701,\"orderNo\":\"NC701\","
                + "\"status\":30,\"orderType\":1,\"vehicleId\":55,\"vehicleNo\":\"V700\",\"deliveryUserId\":66,\"deliveryUserName\":\"孙八\",\"canRemoteControl\":true}]}"));
        Activity screen = openCallCar();
        tapText(page(screen, 0), "遥控车辆");
        waitForRequest("POST /fsd-core/storeApp/departCar/obtainXsqAuth");
        waitForToast("车辆信息获取失败");
        assertTrue(shadowOf(app).peekNextStartedActivity() == null);
    }

    @Test
    public void historyOfCalledCarsIsFilteredByStatusAndUser() throws Exception {
        Activity orders = openCallCar();
        tapText(orders, "历史订单");
        Activity screen = startNext();
        assertTrue(screen instanceof HistoricalOrdersActivityNormalCallCar);
        waitForText(screen, "订单号:NC701");
        waitForRows(screen);
        // The first history request asks for orderTypeFront 6, types [1,2,3] and statuses [40,50].
        String first = server.requests().stream().filter(l -> l.contains("\"orderTypeFront\":6")).findFirst().orElse("");
        assertTrue(first, first.contains("\"orderTypeFront\":6") && first.contains("\"orderTypeForHistoryList\":[1,2,3]") && first.contains("\"statusList\":[40,50]"));

        tapText(screen, "筛选");
        View filter = waitForDialog("筛选");
        assertEquals("请选择送货用户", ((TextView) view(filter, "tv_select_send_user")).getHint().toString());
        tap(filter, "tv_select_send_user");
        waitForRequest("POST /fsd-core/storeApp/unloadingUserList");
        tapText(filter, "孙八");
        // Picking 孙八, 已完成 and 退货订单 narrows the request to shipperUserId 66, statusList [50] and
        // orderTypeForHistoryList [2].
        tapText(filter, "已完成");
        tapText(filter, "退货订单");
        tap(filter, "tv_sure");
        waitFor(() -> server.requests().stream().anyMatch(l -> l.contains("\"shipperUserId\":66")));
        String filtered = server.requests().stream().filter(l -> l.contains("\"shipperUserId\":66")).findFirst().orElse("");
        assertTrue(filtered, filtered.contains("\"statusList\":[50]") && filtered.contains("\"orderTypeForHistoryList\":[2]"));
    }

    @Test
    public void aQuickRangeTappedAgainIsLeftOutOfTheFilter() throws Exception {
        Activity orders = openCallCar();
        tapText(orders, "历史订单");
        Activity screen = startNext();
        waitForText(screen, "订单号:NC701");
        tapText(screen, "筛选");
        View filter = waitForDialog("筛选");
        tapText(filter, "当日");
        // A second tap on 当日 deselects it, so the request carries neither startTime nor endTime.
        tapText(filter, "当日");
        tapText(filter, "已完成");
        tap(filter, "tv_sure");
        waitFor(() -> server.requests().stream().anyMatch(l -> l.contains("\"statusList\":[50]")));
        String sent = server.requests().stream().filter(l -> l.contains("\"statusList\":[50]")).findFirst().orElse("");
        assertTrue(sent, !sent.contains("startTime") && !sent.contains("endTime"));
    }
}
