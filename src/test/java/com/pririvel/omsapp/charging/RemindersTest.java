/*
 * Checks the charging record list, the reminder list screen and the lock-screen reminder service.
 * The list tests serve JSON and read the screens' text and rows. The service tests follow the home
 * screen as it starts and stops the service according to the user's notice setting and a user
 * change. They then build the service directly and advance the main looper so its queued notices
 * post. The logged-in user 1001 from the base class shows up in the requests' parameters.
 */
package com.pririvel.omsapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.pririvel.omsapp.activity.ChargingListActivity;
import com.pririvel.omsapp.activity.ChargingManagementActivity;
import com.pririvel.omsapp.activity.MainActivity;
import com.pririvel.omsapp.activity.MessageRemindActivity;
import com.jalrator.textile.common.user.UserChangeEvent;

import org.greenrobot.eventbus.EventBus;
import com.pririvel.omsapp.view.newunmannedcarview2.LockScreenApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.List;

/** Charging records, lock-screen reminders (the foreground service) and the reminder list. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest extends ChargingTestBase {

    @Test
    public void chargingRecordsListTheCarsAndTheRemindLevel() throws Exception {
        reply("zjf-fsd/chargingRecord/list", ok("[{\"carId\":\"WR-001\",\"realBattery\":76,\"parkingOrder\":\"2\",\"startChargingTime\":\"2024-05-01 08:00:00\"},"
                + "{\"carId\":\"WR-002\",\"realBattery\":91,\"parkingOrder\":\"1\",\"startChargingTime\":\"2024-05-01 07:00:00\"}]"));
        // The 90 passed to the intent reappears in the prompt asserted below, and realBattery 76
        // is shown with one decimal as 76.0%.
        Activity list = start(ChargingListActivity.createIntent(app, 90));
        waitFor(() -> shownText(list).contains("WR-001"));
        String shown = shownText(list);
        assertTrue(shown, shown.contains("76.0%") && shown.contains("请优先将已充90%的车辆发车"));
        // Both records must be laid out as visible rows, not just bound.
        assertTrue(rowsShown((ViewGroup) view(list, "recycler_view_pop")) >= 2);
    }

    @Test
    public void theReminderListOpensALoopToItsCustomersAndCages() throws Exception {
        reply("fast-core-extend/takeApp/remind/list", ok("[{\"loopNo\":\"L-01\",\"pendingCageCount\":2,\"customers\":"
                + "[{\"customerName\":\"张三\",\"crossingCount\":1,\"cages\":[{\"crossingNo\":\"C-9\",\"cageFrameNo\":\"K-3\",\"tag\":\"满\"}]}]},"
                + "{\"loopNo\":\"L-02\",\"pendingCageCount\":1,\"customers\":[]}]"));
        Activity remind = openMenu("MessageRemindActivity", Activity.class);
        waitFor(() -> shownText(remind).contains("L-01"));
        assertTrue(shownText(remind).contains("待发货笼筐数：2"));

        ViewGroup list = (ViewGroup) view(remind, "recycler_view");
        assertTrue(rowsShown(list) >= 2);
        // Loops start collapsed: the first loop's header is visible, but its cage K-3 is not shown
        // until the header is tapped.
        assertTrue(inWindow(view(list.getChildAt(0), "layout_header")) && !shownText(remind).contains("K-3"));
        tap(view(list.getChildAt(0), "layout_header"));
        String shown = shownText(remind);
        assertTrue(shown, shown.contains("客户：张三 格口数：1") && shown.contains("K-3"));
    }

    @Test
    public void anEmptyReminderListSaysSo() throws Exception {
        reply("fast-core-extend/takeApp/remind/list", ok("[]"));
        Activity remind = openMenu("MessageRemindActivity", Activity.class);
        // An empty array shows the empty-state text rather than a blank list.
        waitFor(() -> shownText(remind).contains("暂无数据"));
    }

    @Test
    public void theHomeScreenRunsTheServiceWhileTheUserWantsChargingNotices() throws Exception {
        // waitChargingNotice 1 is the setting under which the home screen starts
        // LockScreenApiService; the request carries the user id 1001.
        reply("blade-user/user/getUserWaitChargingNotice", ok("{\"userId\":1001,\"waitChargingNotice\":1}"));
        start(new Intent(app, MainActivity.class));
        assertTrue(waitForRequest("getUserWaitChargingNotice").contains("1001"));
        waitFor(() -> {
            Intent started = shadowOf(app).peekNextStartedService();
            return started != null && LockScreenApiService.class.getName().equals(started.getComponent().getClassName());
        });

        // another user signs in: the service stops
        EventBus.getDefault().post(new UserChangeEvent());
        // Idling runs the main looper so the event's subscriber stops the service before the
        // stopped-service queue is read.
        idle();
        assertEquals(LockScreenApiService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void theServiceShowsEachReminderAsALockScreenNotice() throws Exception {
        // Each reply holds a second item besides the real notice, a plain text in one and a blank
        // message in the other; the test then expects exactly three notifications.
        reply("fsd-core/chargingRecord/msg", ok("[{\"content\":\"WR-001 电量76%，请安排补能\"},{\"content\":\"dropped\"}]"));
        reply("fast-core-extend/takeApp/remind/customerNotify", ok("[{\"msg\":\"张三的笼筐已满\"},{\"msg\":\" \"}]"));
        ServiceController<LockScreenApiService> service = Robolectric.buildService(LockScreenApiService.class).create();
        // Creating the service puts it in the foreground with its running title before any
        // reminder arrives.
        assertEquals("后台服务运行中", shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentTitle());

        assertTrue(waitForRequest("/fsd-core/chargingRecord/msg").startsWith("POST"));
        assertTrue(waitForRequest("customerNotify").contains("uuid=1001"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // one queued notice is shown every 8 s
        for (int i = 0; i < 10 && shadowOf(manager).getAllNotifications().size() < 3; i++) {
            // Each pass sleeps to let the replies land, then advances the looper 8 s so the next
            // queued notice posts; at most 10 passes are made.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        }
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(shown.toString(), 3, shown.size());
        // Notices are matched by content text, with a null text read as empty, so the test does
        // not depend on their order.
        Notification charging = null;
        Notification cage = null;
        for (Notification n : shown) {
            CharSequence text = shadowOf(n).getContentText();
            if ("WR-001 电量76%，请安排补能".contentEquals(text == null ? "" : text)) {
                charging = n;
            } else if ("张三的笼筐已满".contentEquals(text == null ? "" : text)) {
                cage = n;
            }
        }
        // Each kind gets its own title suffix and a content intent for its screen: charging
        // notices open ChargingManagementActivity, cage notices open MessageRemindActivity.
        assertTrue(shadowOf(charging).getContentTitle().toString().endsWith(" · 补能提醒"));
        assertEquals(ChargingManagementActivity.class.getName(),
                shadowOf(charging.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(shadowOf(cage).getContentTitle().toString().endsWith(" · 笼筐满筐待发货处理提醒"));
        assertEquals(MessageRemindActivity.class.getName(),
                shadowOf(cage.contentIntent).getSavedIntent().getComponent().getClassName());

        // Destroying the service must clear the notification with id 100002.
        service.destroy();
        assertEquals(null, shadowOf(manager).getNotification(100002));
    }
}
