/*
 * Robolectric tests for task screens: the in-progress list shown to XH users on
 * NewUnmannedCarActivity, a delivery task's legs, a return task's events, the packing-return
 * records with their filter, and a pick-up code's task records. openOldScreen waits until the
 * screen's userType is known, and the stubbed getAppUerType reply picks which buttons appear.
 * Tests follow each tap to the next started activity and check both the text shown and the query
 * parameters or JSON fields the stub server recorded.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pririvel.omsapp.activity.DistributionTasksDetailsActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarActivity;
import com.pririvel.omsapp.activity.PackingReturnRecordActivity;
import com.pririvel.omsapp.activity.ReturnTasksDetailsActivity;
import com.pririvel.omsapp.activity.TaskingListActivity;
import com.pririvel.omsapp.activity.UnmannedCarTaskRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tasks in progress and the delivery/return records, one task's legs or events, a pick-up code's task records. */
@RunWith(RobolectricTestRunner.class)
public class TaskRecordJobsTest extends CarTestBase {

    /**
     * Waits until the screen has read the user type from the server, since the buttons act on it;
     * setAccessible lets the test read the field whatever its declared access.
     */
    private Activity openOldScreen() throws Exception {
        Activity screen = openMenu("NewUnmannedCarActivity", NewUnmannedCarActivity.class);
        java.lang.reflect.Field type = NewUnmannedCarActivity.class.getDeclaredField("userType");
        type.setAccessible(true);
        waitFor(() -> type.get(screen) != null);
        return screen;
    }

    @Test
    public void tasksInProgressOpenTheirDetails() throws Exception {
        // The tasks in progress are offered to unloading-point (XH) users.
        reply("zjf-fsd/app/unmannedVehicle/getAppUerType", ok("{\"type\":\"XH\"}"));
        Activity old = openOldScreen();
        waitFor(() -> view(old, "tv_look_list_xh").isShown());
        tap(old, "tv_look_list_xh");
        Activity tasks = startNext();
        assertTrue(tasks instanceof TaskingListActivity);
        waitForText(tasks, "C031");
        String shown = shownText(tasks);
        // Passing shown as the message prints the whole screen text when a status is missing;
        // either return status is accepted.
        assertTrue(shown, shown.contains("配送中") && (shown.contains("退货完成") || shown.contains("退货到达")));
        // A missing remaining value must not be rendered as the text "null".
        assertTrue(!shown.contains("剩余null"));
        waitForRows(tasks);

        tapText(tasks, "C031");
        Activity legs = startNext();
        assertTrue(legs instanceof DistributionTasksDetailsActivity);
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/getSiteByMainTaskId");
        assertTrue(requestLine("GET /zjf-fsd/app/unmannedVehicle/getSiteByMainTaskId").contains("mainTaskId=81"));
        waitForRows(legs);

        // The tap goes to the task list activity again, not to the legs screen; C032 is a return
        // task, so it opens the events screen, whose query must name task 82.
        tapText(tasks, "C032");
        Activity events = startNext();
        assertTrue(events instanceof ReturnTasksDetailsActivity);
        waitForText(events, "退货备注:  破损");
        assertTrue(shownText(events).contains("记录事件:  退货发车成功"));
        waitForRows(events);
        assertTrue(requestLine("GET /zjf-fsd/app/catTaskEvent/refundDetail").contains("id=82"));
    }

    @Test
    public void theStripAsksForTheFirstPageOfTasksInProgress() throws Exception {
        reply("zjf-fsd/app/unmannedVehicle/getAppUerType", ok("{\"type\":\"XH\"}"));
        openOldScreen();
        String sent = waitForRequest("POST /zjf-fsd/app/task/myCarTaskIngList");
        // The [,}] after each number makes the pattern reject longer values, so "current":10 or
        // "size":100 do not pass as 1 and 10.
        assertTrue(sent, sent.matches(".*\"current\":1[,}].*") && sent.matches(".*\"size\":10[,}].*"));
    }

    @Test
    public void aTaskReplyThatComesAfterTheScreenClosedStartsNoPolling() throws Exception {
        reply("zjf-fsd/app/unmannedVehicle/getAppUerType", ok("{\"type\":\"XH\"}"));
        // The first page of tasks in progress is still on its way when the user leaves.
        close(openOldScreen());
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        // Advancing the main looper by 61 s lets any polling timer fire, so a count above 1 would
        // show that the late reply started polling.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        Thread.sleep(500);
        long asked = requests().stream().filter(l -> l.startsWith("POST /zjf-fsd/app/task/myCarTaskIngList")).count();
        assertTrue("tasks asked " + asked + " times", asked == 1);
    }

    @Test
    public void aStoppedCarInProgressShowsItsStay() throws Exception {
        reply("zjf-fsd/app/unmannedVehicle/getSiteByMainTaskId", ok("{\"taskId\":71,\"taskNo\":\"T71\",\"taskStatus\":10,"
                + "\"startUserName\":\"一号仓\",\"endUserName\":\"门店乙\",\"ecCarId\":\"C031\",\"details\":[],"
                + "\"ongoing2DetailVO\":{\"stayPlace\":\"一号仓\",\"stayTime\":\"5分钟\"}}"));
        // The screen is opened straight from its intent with task 81, and its stay line is built
        // from the stubbed stayPlace and stayTime.
        Activity legs = start(DistributionTasksDetailsActivity.newIntent(app, 81));
        waitForText(legs, "车辆正在【一号仓】，已停留5分钟");
    }

    @Test
    public void recordsShowTotalsAndFollowTheFilter() throws Exception {
        Activity old = openOldScreen();
        tap(old, "tv_packing_return_record");
        Activity records = startNext();
        assertTrue(records instanceof PackingReturnRecordActivity);
        waitForText(records, "累计任务 6 个，车辆 3 辆，行驶里程 20.5 km");
        waitForText(records, "C033");
        waitForRows(records);

        tap(records, "tv_filtrate");
        View filter = waitForDialog("筛选");
        tap(filter, "tv_end_time");
        tap(waitForDialog("选择时间"), "tv_sure");
        // The picker is confirmed unchanged, so the end time sent is today's date in yyyy-MM-dd
        // form followed by " 23:59:59".
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        tap(filter, "tv_sure");
        waitFor(() -> server.requests().stream().anyMatch(l -> l.startsWith("POST /zjf-fsd/app/task/unLoadCarTaskStatistics")
                && l.contains("\"endTime\":\"" + today + " 23:59:59\"")));
    }

    @Test
    public void pickUpCodeRecordsShowTotalsAndFilterByStation() throws Exception {
        // bindUserId 5 must reach the station list query as bindUuid=5.
        Intent intent = new Intent(app, UnmannedCarTaskRecordActivity.class).putExtra("pickUpCode", "P100").putExtra("bindUserId", 5);
        Activity screen = start(intent);
        waitForText(screen, "累计行驶: 8.0 km, 2.0 h");
        waitForText(screen, "自提点甲");
        waitForRows(screen);
        assertTrue(requestLine("POST /zjf-fsd/app/pickUpStation/car/task").contains("\"pickUpCode\":\"P100\""));

        tap(screen, "tv_screen");
        View filter = waitForDialog("筛选");
        tap(filter, "tv_select_destination");
        waitForRequest("GET /zjf-fsd/app/pickUpStation/list");
        assertTrue(requestLine("GET /zjf-fsd/app/pickUpStation/list").contains("bindUuid=5"));
        tapText(filter, "自提点甲");
        tap(filter, "tv_cancle");
        tap(filter, "tv_sure");
        // Both the count and the list request must carry the chosen station, id 41, once the
        // filter is confirmed; the count also carries taskStatus 4.
        waitFor(() -> server.requests().stream().anyMatch(l -> l.startsWith("POST /zjf-fsd/app/pickUpStation/caskCount")
                && l.contains("\"destSiteId\":41") && l.contains("\"taskStatus\":4")));
        waitFor(() -> server.requests().stream().anyMatch(l -> l.startsWith("POST /zjf-fsd/app/pickUpStation/car/task") && l.contains("\"destSiteId\":41")));
    }
}
