/*
 * Robolectric tests for the reservation list reached from the NewUnmannedCarSuperActivity menu:
 * booking a car through the 预约用车 form, the booking time picker surviving a screen recreation, and
 * opening an arrived order's cage. Each test first calls openReservations, which checks that the
 * list loaded and that its page request asked for the reservation order type. Each test then
 * drives the dialogs by view id or shown text and asserts on the request lines the app sent to the
 * stub server.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pririvel.omsapp.activity.MyReservationActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarSuperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reservations: booking a car (site, time, count), and an arrived reservation's cage. */
@RunWith(RobolectricTestRunner.class)
public class ReservationJobsTest extends CarTestBase {

    /**
     * Shared entry for every test: it taps 预约用车 on the menu panel, requires the next activity to
     * be MyReservationActivity with order SO901 listed, and checks that the page query carried
     * orderTypeFront 7.
     */
    private Activity openReservations() throws Exception {
        Activity panel = openMenu("NewUnmannedCarSuperActivity", NewUnmannedCarSuperActivity.class);
        waitForText(panel, "预约用车");
        tapText(panel, "预约用车");
        Activity screen = startNext();
        assertTrue(screen instanceof MyReservationActivity);
        waitForText(screen, "订单号:SO901");
        assertTrue(requestLine("POST /fsd-core/takeApp/order/selectPageByUser").contains("\"orderTypeFront\":7"));
        return screen;
    }

    @Test
    public void aCarIsBookedForTheSiteTimeAndCountChosen() throws Exception {
        Activity screen = openReservations();
        // The first form is confirmed with no site chosen, so it must be refused with the 请选择装货点
        // toast; the site list request is awaited first so the refusal comes from the empty choice
        // rather than from sites still loading.
        tap(screen, "tv_resercation_car");
        View refused = waitForDialog("预约用车");
        waitForRequest("GET /fsd-core/takeApp/listLoadUserSite");
        tap(refused, "tv_ok");
        waitFor(() -> toasts().contains("请选择装货点"));

        // The refused form closed with its toast; the user opens a new one.
        waitFor(() -> dialog() == null);
        tapText(screen, "预约用车");
        View form = waitForDialog("预约用车");
        // the count and the two 修改 links wait for a site and a time
        assertTrue(!view(form, "et_car_num").isShown() && findText(form, "修改") == null);
        View address = view(form, "et_select_address");
        androidx.recyclerview.widget.RecyclerView sites = (androidx.recyclerview.widget.RecyclerView) view(form, "recycler_view_pop");
        waitFor(() -> sites.getAdapter().getItemCount() > 0);
        // The site popup opens when the search field gains focus once the sites have arrived.
        address.clearFocus();
        address.requestFocus();
        waitForRows(sites);
        tapText(form, "三号装货点");
        tap(form, "et_select_time");
        View picker = waitForDialog("确定");
        tap(picker, "tv_sure");
        // The picker is confirmed without changes, so the test expects the current hour on the
        // hour: at 14:37 the form shows "14:00" and the request carries "14:00:00".
        String time = new java.text.SimpleDateFormat("HH").format(new java.util.Date()) + ":00";
        waitFor(() -> shownText(form).contains(time));
        assertTrue(view(form, "et_car_num").isShown() && view(form, "tv_revise_loading").isShown() && view(form, "tv_revise_time").isShown());
        ((EditText) view(form, "et_car_num")).setText("2");
        tap(form, "tv_ok");
        waitForDialog("预约成功");
        String sent = requestLine("POST /fsd-core/takeApp/callCar/callCar");
        // Passing the message as the first argument prints the whole request when any of the
        // checks fails; site id 13 is the id of 三号装货点 in the stubbed site list.
        assertTrue(sent, sent.contains("\"usingCount\":2") && sent.contains("\"usingTime\":\"" + time + ":00\"")
                && sent.contains("\"destinationSiteId\":13") && sent.contains("三号装货点"));
    }

    @Test
    public void theBookingTimePickerClosesWhenThePhoneTurns() throws Exception {
        Activity screen = openReservations();
        tap(screen, "tv_resercation_car");
        tap(waitForDialog("预约用车"), "et_select_time");
        waitFor(() -> dialogs().stream().anyMatch(d -> d.findViewById(id("select_time")) != null));
        // Recreating the activity stands in for turning the phone; afterwards no open dialog may
        // still hold the select_time view.
        screen.recreate();
        idle();
        assertTrue(dialogs().stream().noneMatch(d -> d.findViewById(id("select_time")) != null));
    }

    @Test
    public void anArrivedReservationsCageIsOpened() throws Exception {
        Activity screen = openReservations();
        waitForRows(screen);
        // holderOf limits the tap to the row showing SO901, so 开箱 opens that order's cage and the
        // request must carry orderId 901.
        tapText(holderOf(screen, "订单号:SO901", androidx.recyclerview.widget.RecyclerView.class), "开箱");
        waitForDialog("正在开笼");
        assertTrue(requestLine("POST /fsd-core/orderApp/departCar/orderOpenCage").contains("\"orderId\":901"));
    }
}
