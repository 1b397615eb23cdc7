/*
 * Tests the car detail screen, reached by tapping car C031 in the car list, and its
 * driving-records screen. They check the shown battery and distance, the car-info and route
 * requests, opening the door, and the volume sent when the slider is released. They also check
 * that no route polling starts after the screen closes, that the door is refused while the car is
 * still parking, and that the records totals and filter request are right. Checks read the request
 * lines the fake server recorded.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import com.pririvel.omsapp.activity.NewTakeGoodsCarListActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarDetailesActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarTaskRecordActivity;
import com.pririvel.omsapp.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The map SDK is left without the privacy agreement here, so it reaches no outside host; its route
 * search then refuses to start (the screen catches that) while the map view itself still runs.
 * A car's detail over the map (its route, opening its door, its volume), and its driving records with totals and filter. */
@RunWith(RobolectricTestRunner.class)
public class CarDetailJobsTest extends CarTestBase {

    /**
     * Waiting for 粤A123 means the car info has loaded before a test reads or taps the screen.
     */
    private Activity openDetail() throws Exception {
        Activity list = openMenu("NewTakeGoodsCarListActivity", NewTakeGoodsCarListActivity.class);
        waitForExactText(list, "C031");
        tapText(list, "C031");
        Activity screen = startNext();
        assertTrue(screen instanceof NewUnmannedCarDetailesActivity);
        waitForText(screen, "粤A123");
        return screen;
    }

    @Test
    public void detailShowsTheCarItsRouteAndOpensItsDoor() throws Exception {
        Activity screen = openDetail();
        // The screen shows "80.0%" and "12.5km", and the car-info request asks for id=31.
        assertTrue(shownText(screen).contains("80.0%") && shownText(screen).contains("12.5km"));
        assertTrue(requestLine("GET /zjf-fsd/app/unmannedVehicle/getCarInfo").contains("id=31"));
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/carRouting");
        tapText(screen, "开箱");
        waitFor(() -> toasts().contains("开门成功"));
        String sent = requestLine("POST /zjf-fsd/app/unmannedVehicle/openClosePauseDoor");
        // Opening the door sends id 31 with type 2.
        assertTrue(sent, sent.contains("\"id\":31") && sent.contains("\"type\":2"));
        // The volume is sent once the slider is let go.
        tapText(screen, "音量调节");
        waitForDialog("音量调节");
        // Phone.seek moves the slider to 60. The GET volumeControl request must then carry
        // volume=60 and id=31.
        Phone.seek((SeekBar) dialogView("seekBar"), 60);
        String volume = waitForRequest("GET /zjf-fsd/app/unmannedVehicle/volumeControl");
        assertTrue(volume, volume.contains("volume=60") && volume.contains("id=31"));
    }

    @Test
    public void aRouteThatComesAfterTheScreenClosedStartsNoPolling() throws Exception {
        Activity screen = openDetail();
        // The route asked for on opening is still on its way when the user leaves.
        close(screen);
        // Runs the looper against the wall clock for 2 s, every 50 ms, so a late route reply is
        // delivered after the close. Only the single route request made on opening may appear.
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        long routes = requests().stream().filter(l -> l.startsWith("GET /zjf-fsd/app/unmannedVehicle/carRouting")).count();
        assertTrue("route asked " + routes + " times", routes == 1);
    }

    @Test
    public void aDoorIsNotOpenedWhileTheCarIsStillParking() throws Exception {
        // carState 1 makes 开箱 give the 车辆还未停靠完成 toast. requestLine returning null shows that no
        // door request was sent.
        reply("zjf-fsd/app/unmannedVehicle/getCarInfo", ok("{\"id\":31,\"carNo\":\"粤A123\",\"carState\":1}"));
        Activity screen = openDetail();
        tapText(screen, "开箱");
        waitFor(() -> toasts().contains("车辆还未停靠完成，请稍后操作"));
        assertTrue(requestLine("POST /zjf-fsd/app/unmannedVehicle/openClosePauseDoor") == null);
    }

    @Test
    public void drivingRecordsShowTotalsAndFollowTheFilter() throws Exception {
        Activity detail = openDetail();
        tapText(detail, "任务记录");
        Activity screen = startNext();
        assertTrue(screen instanceof NewUnmannedCarTaskRecordActivity);
        // The totals line and a record row must show, and the records request carries carId 31.
        waitForText(screen, "累计行驶: 3.5 km, 1.5 h");
        waitForText(screen, "门店乙");
        waitForRows(screen);
        assertTrue(requestLine("POST /zjf-fsd/app/unmannedVehicle/drivingRecordPage").contains("\"carId\":31"));

        tap(screen, "tv_screen");
        View filter = waitForDialog("筛选");
        // Choosing yesterday and completed makes the count request start at yesterday 00:00:00
        // with taskStatus 3.
        tap(filter, "tv_yesterday");
        tap(filter, "tv_completed");
        tap(filter, "tv_sure");
        // Yesterday's date, made by taking 86400000 ms, one day, off the current time.
        String yesterday = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - 86400000L));
        waitFor(() -> server.requests().stream().anyMatch(l -> l.startsWith("POST /zjf-fsd/app/unmannedVehicle/drivingRecordCount")
                && l.contains("\"startTime\":\"" + yesterday + " 00:00:00\"") && l.contains("\"taskStatus\":3")));
    }
}
