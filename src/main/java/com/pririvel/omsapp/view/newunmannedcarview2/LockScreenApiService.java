/*
 * Runs as a foreground service that polls two backend sources every eight seconds on the main
 * looper while a user is logged in, and shows the results one at a time as lock-screen
 * notifications. Each tick of the poll runnable does one of two things. If the shared noticeQueue
 * is empty, it starts both fetches. Otherwise it pops one queued item and hands it to
 * LockScreenNotificationHelper with a new id. Fetch results arrive through DataMiner callbacks and
 * are re-posted through TaskUtil.post before they are queued. onDestroy stops the loop and cancels
 * every reminder id handed out.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.ChargingManagementActivity;
import com.pririvel.omsapp.activity.MessageRemindActivity;
import com.pririvel.omsapp.model.ChargingRecordMsgModel;
import com.pririvel.omsapp.model.RemindNotifyModel;
import com.pririvel.omsapp.service.UnmannedCarMiners2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

/**
 * 前台服务：定时拉取补能提醒和满筐提醒，并以锁屏通知逐条弹出
 */
public class LockScreenApiService extends Service {
    private Handler handler;
    private Runnable pollRunnable;
    /**
     * Delay between ticks. Each tick either fetches or shows a single notice, so three queued
     * notices need three further ticks (24 s) to drain.
     */
    private long intervalMillis  = 1000 * 8;
    private LockScreenNotificationHelper notificationHelper;
    /**
     * Filled by the two fetch callbacks and drained one item per tick. The poll only fetches again
     * once it is empty, so no new fetch starts while notices are still pending.
     */
    private final Queue<NoticeItem> noticeQueue = new ArrayDeque<>();

    /**
     * One pending notice. The title carries the app name and the subtitle the reminder kind; the
     * helper joins them as "app · subtitle".
     */
    private static class NoticeItem {
        String title;
        String subtitle;
        String content;
        Class<?> targetActivity;

        NoticeItem(String title, String subtitle, String content, Class<?> targetActivity) {
            this.title = title;
            this.subtitle = subtitle;
            this.content = content;
            this.targetActivity = targetActivity;
        }
    }

    /**
     * Builds the low-importance notification that startForeground needs. On API 26+ the channel
     * must exist before anything is posted to it, and creating a channel id that already exists
     * does not duplicate it.
     */
    private Notification createForegroundNotification() {
        String channelId = "lock_screen_channel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "锁屏服务", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, channelId)
                .setContentTitle("后台服务运行中")
                .setContentText("获取提醒")
                .setSmallIcon(R.mipmap.icon_app)
                .build();
    }

    /**
     * Next id for a reminder. It starts one above the foreground id 100001, so reminders never
     * replace the service notification. It grows by one per notice, so each notice shows
     * separately, and onDestroy cancels ids from 100002 up to this value.
     */
    private int notificationId = 100002;

    private void showNextNotice() {
        NoticeItem item = noticeQueue.poll();
        if (item != null) {
            // Post-increment: the first notice gets 100002 and the counter moves to 100003.
            int id = notificationId++;
            notificationHelper.showNotification(id,item.title, item.subtitle, item.content, item.targetActivity);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Notification fgNotification = createForegroundNotification();
        int fgNotificationId = 100001;
        // Called at once in onCreate, before any polling is scheduled.
        startForeground(fgNotificationId, fgNotification);

        handler = new Handler(Looper.getMainLooper());
        notificationHelper = new LockScreenNotificationHelper(getApplicationContext());

        pollRunnable = new Runnable() {
            @Override
            public void run() {
                // With no logged-in user the tick does nothing but still reschedules, so polling
                // resumes by itself after login.
                if (LoginManager.getCurrentUser() != null) {
                    // Example: at tick 0 the queue is empty, so both fetches start; if they queue
                    // one charging notice and two remind notices, ticks 1–3 show them and tick 4
                    // fetches again.
                    if (noticeQueue.isEmpty()) {
                        loadChargingRecords();
                        loadRemindNotices();
                    } else {
                        // 优先弹下一条队列消息（第二条、第三条等）
                        showNextNotice();
                    }
                }

                // Reached in every branch; without it the loop would stop after one tick.
                handler.postDelayed(this, intervalMillis);
            }
        };
        // The first tick runs as soon as the main looper handles it, with no initial delay.
        handler.post(pollRunnable);

    }

    /**
     * Fetches charging record messages and queues at most one notice, built from the first list
     * entry, which opens ChargingManagementActivity when tapped.
     */
    public void loadChargingRecords() {
        final UnmannedCarMiners2 miner = ZData.createMiner(UnmannedCarMiners2.class);
        miner.fetchChargingRecordMsg(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        UnmannedCarMiners2.ChargingRecordMsgEntity entity = (UnmannedCarMiners2.ChargingRecordMsgEntity) dataMiner
                                .getResponse();
                        List<ChargingRecordMsgModel> list = entity.getData();
                        // A null or empty list queues nothing.
                        if (list != null && list.size() > 0) {
                            ChargingRecordMsgModel chargingRecordMsgModel = list.get(0);
                            if (chargingRecordMsgModel != null) {
                                noticeQueue.offer(new NoticeItem(getString(R.string.app_name),"补能提醒", chargingRecordMsgModel.getContent(),ChargingManagementActivity.class));
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // An error queues nothing, so the queue stays empty and the next tick fetches
                // again.
                return false;
            }
        }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * Queues one notice per non-blank message from the customer notify request, passing the
     * current user's uuid parsed as a long.
     */
    public void loadRemindNotices() {
        User currentUser = LoginManager.getCurrentUser();
        final String storehouseId = currentUser == null ? null : currentUser.getUuid();
        // A missing user or a null or blank uuid skips the request entirely.
        if (storehouseId == null || storehouseId.trim().length() == 0) {
            return;
        }
        long longStorehouseId;
        // "42" becomes 42L; a non-numeric uuid such as "abc" throws here and the request is
        // skipped.
        try {
            longStorehouseId = Long.parseLong(storehouseId);
        } catch (NumberFormatException ignored) {
            return;
        }
        ZData.createMiner(UnmannedCarMiners2.class)
                .getCustomerNotify(1, longStorehouseId, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                UnmannedCarMiners2.RemindCustomerNotifyEntity data = (UnmannedCarMiners2.RemindCustomerNotifyEntity) dataMiner.getResponse();
                                List<RemindNotifyModel> list = data.getData();
                                if (list == null) {
                                    return;
                                }
                                // Null entries and blank messages are skipped; the rest are queued
                                // in list order, all opening MessageRemindActivity.
                                for (RemindNotifyModel remindNotifyModel : list) {
                                    if (remindNotifyModel == null || remindNotifyModel.getMsg() == null
                                            || remindNotifyModel.getMsg().trim().length() == 0) {
                                        continue;
                                    }
                                    String msg = remindNotifyModel.getMsg();
                                    noticeQueue.offer(new NoticeItem(getString(R.string.app_name),"笼筐满筐待发货处理提醒", msg,MessageRemindActivity.class));
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).setShowLoading(false).setShowErrorToast(false).execute();
    }

    @Override
    public void onDestroy() {
        // Removes the pending tick so the loop cannot reschedule itself.
        handler.removeCallbacks(pollRunnable);
        noticeQueue.clear();

        if (notificationHelper != null) {
            notificationHelper.cancelLastNotification();
            // Cancels every id handed out, 100002 through notificationId minus one. If nothing was
            // ever shown the counter is still 100002 and the loop body never runs.
            for (int i = 100002; i < notificationId; i++) {
                notificationHelper.cancelNotification(i);
            }
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
