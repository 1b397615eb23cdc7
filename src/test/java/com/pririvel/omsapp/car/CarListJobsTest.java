/*
 * Drives the older car-list screen under Robolectric against the served replies, and checks both
 * what the screen shows and the request lines the server recorded. openList opens the screen from
 * the menu and waits until the served car C031 is shown. openMyTasks builds on it by selecting the
 * second tab. Tests that need another answer call reply for that path before they open the screen,
 * so the screen's first request already gets that answer. Mid-test replies change only the
 * requests that follow.
 */
package com.pririvel.omsapp.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.pririvel.omsapp.activity.NewTakeGoodsCarListActivity;
import com.pririvel.omsapp.activity.NewTakeGoodsCarMyTaskRecordDetailesActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarSearchListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The older car list: list and calling a car, search, my tasks and their filter, changing a task. */
@RunWith(RobolectricTestRunner.class)
public class CarListJobsTest extends CarTestBase {

    /**
     * Waiting for "C031" means the car-list reply has arrived and been bound, so later taps can
     * find the rows and their buttons.
     */
    private Activity openList() throws Exception {
        Activity screen = openMenu("NewTakeGoodsCarListActivity", NewTakeGoodsCarListActivity.class);
        waitForText(screen, "C031");
        return screen;
    }

    @Test
    public void carsAreListedAndACarIsCalled() throws Exception {
        Activity screen = openList();
        assertTrue(shownText(screen).contains("一号仓"));
        // Rows on tab 0 must be laid out before tapText can find the "叫车" button inside a row.
        waitForRows(page(screen, 0));
        tapText(screen, "叫车");
        // The call button only opens a notice naming the destination "门店乙" from the served car.
        // Confirming it with tv_ok is what sends callCar.
        View notice = waitForDialog("门店乙");
        tap(notice, "tv_ok");
        waitForDialog("叫车成功");
        // requestLine gives null when no recorded request starts with that text, so a non-null
        // line shows the call went out.
        assertTrue(requestLine("POST /zjf-fsd/app/unmannedVehicle/callCar") != null);
    }

    @Test
    public void aCallAnsweredWithoutDataLeavesTheListAsItIs() throws Exception {
        // A success whose data is null must be handled without clearing or breaking the list.
        reply("zjf-fsd/app/unmannedVehicle/callCar", ok("null"));
        Activity screen = openList();
        tapText(screen, "叫车");
        View notice = waitForDialog("门店乙");
        tap(notice, "tv_ok");
        // The request is awaited first, then background work is awaited, then the main looper is
        // idled. This way the assert sees the screen after the reply was handled, not before it
        // arrived.
        waitForRequest("POST /zjf-fsd/app/unmannedVehicle/callCar");
        waitFor(() -> !com.pririvel.omsapp.start.Phone.backgroundBusy());
        idle();
        assertTrue(shownText(screen).contains("C031"));
    }

    @Test
    public void centreWarehouseAccountsMayNotCallCars() throws Exception {
        // With account type ZXC_NHY, the call button gives the toast below and no callCarNotice
        // request is made.
        reply("zjf-fsd/app/unmannedVehicle/getAppUerType", ok("{\"type\":\"ZXC_NHY\"}"));
        Activity screen = openList();
        tap(screen, "tv_call_car");
        waitFor(() -> toasts().contains("中心仓账号请到ERP后台叫车"));
        assertTrue(requestLine("POST /zjf-fsd/app/unmannedVehicle/callCarNotice") == null);
    }

    @Test
    public void adminsSearchCarsByCode() throws Exception {
        // The NH_ADMIN type makes the search field show its hint. Tapping the field starts the
        // search screen rather than typing in place.
        reply("zjf-fsd/app/unmannedVehicle/getAppUerType", ok("{\"type\":\"NH_ADMIN\"}"));
        Activity screen = openList();
        assertEquals("请输入无人车编号", ((TextView) view(screen, "et_search")).getHint().toString());
        tap(screen, "et_search");
        Activity search = startNext();
        assertTrue(search instanceof NewUnmannedCarSearchListActivity);
        EditText field = (EditText) view(search, "et_search");
        field.setText("C031");
        com.pririvel.omsapp.start.Phone.enter(field);
        // The typed code must reach the server as the outCode query parameter of carList.
        waitFor(() -> server.requests().stream().anyMatch(l -> l.startsWith("GET /zjf-fsd/app/unmannedVehicle/carList") && l.contains("outCode=C031")));
        waitForText(search, "C031");
        waitForRows(search);
    }

    /**
     * openMyTasks selects tab 1 and draws 60 frames so the pager can settle and build page 1. It
     * then waits for the first served task's route, which shows the myCarTaskList reply is bound.
     */
    private Activity openMyTasks() throws Exception {
        Activity screen = openList();
        ((TabLayout) view(screen, "tab_layout")).getTabAt(1).select();
        drawFrames(view(screen, "viewpager"), 60);
        waitForText(page(screen, 1), "起止：一号仓-门店乙");
        return screen;
    }

    @Test
    public void myTasksShowTotalsAndFollowTheFilter() throws Exception {
        Activity screen = openMyTasks();
        waitForText(screen, "累计任务 4 个，车辆 2 辆，行驶里程 12.5 km");
        waitForRows(page(screen, 1));
        // getGlobalVisibleRect returns false when a view lies wholly off screen. Both asserts
        // therefore prove the totals line and the 筛选 button are visible on page 1.
        assertTrue("totals below the screen", view(page(screen, 1), "tv_memo").getGlobalVisibleRect(new android.graphics.Rect()));
        assertTrue("筛选 below the screen", view(page(screen, 1), "tv_screen").getGlobalVisibleRect(new android.graphics.Rect()));
        tapText(page(screen, 1), "筛选");
        View filter = waitForDialog("筛选");
        // tv_select_user loads the unloading users from the server, so the test waits for that
        // request before tapping "吴十" in the list.
        tap(filter, "tv_select_user");
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/unloadingUserList");
        tapText(filter, "吴十");
        tap(filter, "tv_ongoing");
        tap(filter, "tv_sure");
        // The picked user goes out in unLoadUuids, and the list is asked for again with the filter
        // applied.
        waitFor(() -> server.requests().stream().anyMatch(l -> l.startsWith("POST /zjf-fsd/app/unmannedVehicle/myCarTaskList") && l.contains("\"unLoadUuids\":[77]")));
        String list = server.requests().stream().filter(l -> l.contains("\"unLoadUuids\":[77]")).findFirst().get();
        // With tv_ongoing chosen, the same request carries taskStatusSet [70,80].
        assertTrue(list, list.contains("\"taskStatusSet\":[70,80]"));
    }

    @Test
    public void aTaskUnderWayWithoutItsFirstDetailShowsWhereTheCarStays() throws Exception {
        // The served task has status 10 and only ongoing2DetailVO. The row must build its line
        // from stayPlace and stayTime: "车辆正在【门店乙】，已停留5分钟".
        reply("zjf-fsd/app/unmannedVehicle/myCarTaskList", ok("{\"records\":[{\"taskId\":73,\"taskStatus\":10,\"startUserName\":\"一号仓\","
                + "\"endUserName\":\"门店乙\",\"ecCarId\":\"C033\",\"ongoing2DetailVO\":{\"stayPlace\":\"门店乙\",\"stayTime\":\"5分钟\"}}]}"));
        Activity screen = openMyTasks();
        waitForText(page(screen, 1), "车辆正在【门店乙】，已停留5分钟");
    }

    @Test
    public void aPageOfMyTasksThatFailedIsAskedForAgain() throws Exception {
        // Builds ten records with taskIds 100 to 109. For example, i=0 gives no leading comma and
        // ends at "门店乙", so openMyTasks still finds its route. i=3 gives
        // ",{"taskId":103,...,"endUserName":"门店3"}". Ten rows are enough that reaching the last
        // one asks for page 2.
        StringBuilder tasks = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            tasks.append(i == 0 ? "" : ",").append("{\"taskId\":").append(100 + i)
                    .append(",\"taskStatus\":70,\"startUserName\":\"一号仓\",\"endUserName\":\"").append(i == 0 ? "门店乙" : "门店" + i).append("\"}");
        }
        reply("zjf-fsd/app/unmannedVehicle/myCarTaskList", ok("{\"records\":[" + tasks + "]}"));
        Activity screen = openMyTasks();
        androidx.recyclerview.widget.RecyclerView list = listIn(page(screen, 1));
        // The next page fails once (no network, a server error), and the user scrolls to the end again.
        reply("zjf-fsd/app/unmannedVehicle/myCarTaskList", "{\"code\":500,\"success\":false,\"msg\":\"服务异常\",\"data\":null}");
        // Scrolling to row 9 (the last) and drawing makes the list ask for "current":2, which gets
        // the 500 reply set above.
        list.scrollToPosition(9);
        drawFrames(list, 2);
        waitFor(() -> server.requests().stream().anyMatch(l -> l.contains("myCarTaskList") && l.contains("\"current\":2")));
        // The failure's msg is shown as a toast.
        waitFor(() -> toasts().contains("服务异常"));
        // From here page 2 succeeds with one task ending at "门店末".
        reply("zjf-fsd/app/unmannedVehicle/myCarTaskList", ok("{\"records\":[{\"taskId\":110,\"taskStatus\":70,\"startUserName\":\"一号仓\",\"endUserName\":\"门店末\"}]}"));
        // Each look scrolls to the top and then back to the end, so the list reaches its end again
        // and retries page 2. It repeats until the new row is shown.
        waitFor(() -> {
            list.scrollToPosition(0);
            drawFrames(list, 1);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            drawFrames(list, 1);
            return findText(page(screen, 1), "起止：一号仓-门店末") != null;
        });
        // At least two page-2 requests: the failed one and the retry that loaded "门店末".
        long pages = server.requests().stream().filter(l -> l.contains("myCarTaskList") && l.contains("\"current\":2")).count();
        assertTrue("page 2 asked " + pages + " times", pages >= 2);
    }

    @Test
    public void aTaskOpensAndItsStopsAreSentBackChanged() throws Exception {
        Activity screen = openMyTasks();
        tapText(page(screen, 1), "起止：一号仓-门店乙");
        // Tapping the route starts the detail screen. The recorded intent is turned into a running
        // activity by start.
        Activity detail = start(waitForStart());
        assertTrue(detail instanceof NewTakeGoodsCarMyTaskRecordDetailesActivity);
        waitForRequest("GET /zjf-fsd/app/unmannedVehicle/getSiteByMainTaskId");
        // The detail asks for the stops of the tapped task, id 71 in the served list.
        assertTrue(requestLine("GET /zjf-fsd/app/unmannedVehicle/getSiteByMainTaskId").contains("mainTaskId=71"));
        waitForText(detail, "门店乙");
        waitForRows(view(detail, "zRecy_list"));
        // The change button appears only after the stops load, so tapping earlier would miss it.
        waitFor(() -> view(detail, "tv_change_task").getVisibility() == View.VISIBLE);
        tap(detail, "tv_change_task");
        Intent open = waitForStart();
        Activity change = start(open);
        waitForRows(view(change, "recycler_view_pop"));
        tap(change, "tv_sure");
        // Robolectric does not pass results between activities by itself. The change screen's
        // result intent is handed to the detail with the same intent that started it.
        shadowOf(detail).receiveResult(open, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        waitForRequest("POST /zjf-fsd/app/unmannedVehicle/updateTaskDetail");
        String sent = requestLine("POST /zjf-fsd/app/unmannedVehicle/updateTaskDetail");
        // The update carries the task id 71 and the changed taskDetailList.
        assertTrue(sent, sent.contains("\"id\":71") && sent.contains("taskDetailList"));
    }
}
