/*
 * Robolectric tests for the scan-a-car screen NewUnmannedCarActivity and the car detail reached
 * from NewTakeGoodsCarListActivity. They cover opening a scanned car's box after a timed confirm,
 * choosing stops in SelectDestinationActivity before departure, and the rule that a scan dialog
 * listens to the PDA scanner only while it is shown. Most tests go through openScreen, which waits
 * until the screen knows the user type. Stub replies set per test change which path the screen
 * takes, and the assertions read the request lines the stub server recorded.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pririvel.omsapp.activity.NewTakeGoodsCarListActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarActivity;
import com.pririvel.omsapp.activity.SelectDestinationActivity;
import com.pririvel.omsapp.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.Map;

/**
 * The older scan-a-car screen: opening a scanned car's box, choosing the stops before departing; the
 * scan dialogs, there and on a car's detail, and the PDA scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanFlowJobsTest extends CarTestBase {

    /**
     * Opens the screen and blocks until its userType field is filled from the server's answer;
     * tapping a button before that point would act on an unknown type.
     */
    private Activity openScreen() throws Exception {
        Activity screen = openMenu("NewUnmannedCarActivity", NewUnmannedCarActivity.class);
        // The screen's buttons act by the user type, which the server's answer sets.
        java.lang.reflect.Field type = NewUnmannedCarActivity.class.getDeclaredField("userType");
        // setAccessible lets the test read the field whatever its declared access.
        type.setAccessible(true);
        waitFor(() -> type.get(screen) != null);
        return screen;
    }

    @Test
    public void theScannedCarsBoxOpensAfterTheWait() throws Exception {
        Activity screen = openScreen();
        tap(screen, "ll_open_layout");
        scan(waitForDialog("提示"), "et_code", "C031");
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/getActualInfo/v2");
        assertTrue(requestLine("GET /zjf-fsd/app/unmannedVehicle/getActualInfo/v2").contains("scanCode=C031"));
        // The confirm button's label starts with "确定(", and a tap on it sends nothing until 5
        // seconds of main-looper time have passed; the second tap, after idleFor, must send
        // scanCodeOpenDoor.
        View confirm = waitForDialog("确定(");
        tap(confirm, "tv_ok");
        assertTrue(requestLine("POST /zjf-fsd/app/unmannedVehicle/scanCodeOpenDoor") == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(confirm, "tv_ok");
        waitForRequest("POST /zjf-fsd/app/unmannedVehicle/scanCodeOpenDoor");
        assertTrue(requestLine("POST /zjf-fsd/app/unmannedVehicle/scanCodeOpenDoor").contains("\"scanCode\":\"C031\""));
        waitForDialog("车辆");
    }

    @Test
    public void aClosedScanDialogHearsNoMoreScans() throws Exception {
        Activity screen = openScreen();
        tap(screen, "ll_open_layout");
        tap(waitForDialog("提示"), "iv_close");
        assertTrue(dialog() == null);
        // With the dialog closed, a scan from the PDA scanner must reach no listener; Phone.drain
        // lets any pending work finish before the test asserts that no car lookup was sent.
        scan("C031");
        Phone.drain();
        assertTrue(requestLine("GET /zjf-fsd/app/unmannedVehicle/getActualInfo/v2") == null);

        // A scan dialog opened again hears the PDA scanner at once.
        tap(screen, "ll_open_layout");
        waitForDialog("提示");
        scan("C031");
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/getActualInfo/v2");
        // Exactly one lookup proves that the reopened dialog heard the scan and that the closed
        // dialog's listener did not fire a second time.
        assertEquals(1, requests().stream().filter(l -> l.startsWith("GET /zjf-fsd/app/unmannedVehicle/getActualInfo/v2")).count());
    }

    @Test
    public void theCarDetailsSecondScanDialogHearsTheScannerOnlyWhileItShows() throws Exception {
        // The stubbed car is in state 2 and not at the current loading point, which leads the
        // depart button to ask for a second scan.
        reply("zjf-fsd/app/unmannedVehicle/getCarInfo", ok("{\"id\":31,\"carNo\":\"粤A123\",\"carState\":2,"
                + "\"carBusinessStatus\":2,\"canSelectDestination\":true}"));
        reply("zjf-fsd/app/unmannedVehicle/verifyVehicleAtCurrentLoadingPoint", ok("false"));
        Activity list = openMenu("NewTakeGoodsCarListActivity", NewTakeGoodsCarListActivity.class);
        waitForExactText(list, "C031");
        tapText(list, "C031");
        Activity screen = startNext();
        waitForText(screen, "粤A123");
        // The cage is not closed: the second scan is asked for; the user closes it.
        tap(screen, "ll_depart_car_layout");
        tap(waitForDialog("提示"), "iv_close");
        // The screen goes off and on again.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(screen);
        scan("C031");
        Phone.drain();
        assertTrue(requestLine("GET /zjf-fsd/app/unmannedVehicle/getActualInfo/v2") == null);

        tap(screen, "ll_depart_car_layout");
        waitForDialog("提示");
        scan("C031");
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/getActualInfo/v2");
    }

    @Test
    public void anUnknownCarCodeIsReported() throws Exception {
        // A lookup answered with null must raise the 车辆编码错误 dialog and must never reach the
        // open-door request.
        reply("zjf-fsd/app/unmannedVehicle/getActualInfo/v2", ok("null"));
        Activity screen = openScreen();
        tap(screen, "ll_open_layout");
        scan(waitForDialog("提示"), "et_code", "X999");
        waitForDialog("车辆编码错误");
        assertTrue(requestLine("POST /zjf-fsd/app/unmannedVehicle/scanCodeOpenDoor") == null);
    }

    @Test
    public void stopsAreChosenBeforeTheCarDeparts() throws Exception {
        // A DN user type sends the depart scan to SelectDestinationActivity for choosing stops.
        reply("zjf-fsd/app/unmannedVehicle/getAppUerType", ok("{\"type\":\"DN\"}"));
        Activity screen = openScreen();
        tap(screen, "ll_depart_layout");
        scan(waitForDialog("提示"), "et_code", "C031");
        Intent pick = waitForStart();
        Activity stops = start(pick);
        assertTrue(stops instanceof SelectDestinationActivity);
        waitForText(stops, "续航18.5km");
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/getCurrentLoadUserSite");
        tap(stops, "tv_sure");
        // Confirming with no stop picked is refused with a toast, and the screen stays open.
        waitFor(() -> toasts().contains("请选择至少一个途径点用户"));

        waitForText(stops, "吴十");
        waitForRows(view(stops, "recycler_view_pop"));
        tapText(stops, "吴十");
        tap(stops, "tv_sure");
        // The stop screen's result intent is handed back to the scan screen by hand as the result
        // of the pick request; after that, the refused-delivery query must carry uuid 77 of 吴十 and
        // be followed by the cage-close check.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(stops).getResultIntent());
        waitForRequest("POST /zjf-fsd/app/unmannedVehicle/getRefuseDeliveryUsers");
        assertTrue(requestLine("POST /zjf-fsd/app/unmannedVehicle/getRefuseDeliveryUsers").contains("\"uuids\":[\"77\"]"));
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/verifyVehicleCloseCageStatus");
    }

    @Test
    public void withoutALoadSiteTheCarsStartSiteIsReturned() throws Exception {
        reply("zjf-fsd/app/unmannedVehicle/getAppUerType", ok("{\"type\":\"DN\"}"));
        // With no current load site, the result map must carry start site 3, 一号仓, taken from the
        // car, and passNum 1 for the single stop picked.
        reply("zjf-fsd/app/unmannedVehicle/getCurrentLoadUserSite", ok("null"));
        Activity screen = openScreen();
        tap(screen, "ll_depart_layout");
        scan(waitForDialog("提示"), "et_code", "C031");
        Activity stops = start(waitForStart());
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/getCurrentLoadUserSite");
        waitForText(stops, "吴十");
        waitForRows(view(stops, "recycler_view_pop"));
        tapText(stops, "吴十");
        tap(stops, "tv_sure");
        Map<?, ?> map = (Map<?, ?>) shadowOf(stops).getResultIntent().getSerializableExtra("map");
        assertEquals(3, map.get("startSiteId"));
        assertEquals("一号仓", map.get("startSiteName"));
        assertEquals(1, map.get("passNum"));
    }
}
