/*
 * Posts high-importance, publicly visible notifications that open a given activity when tapped.
 * The constructor creates the channel on API 26+, so one instance must be constructed before
 * showNotification posts to that channel. showNotification records the id it used so
 * cancelLastNotification can remove that notification, while cancelNotification removes any id
 * passed in.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.pririvel.omsapp.R;

public class LockScreenNotificationHelper {
    private Context context;
    private NotificationManager notificationManager;
    /**
     * Id of the most recent notification shown; it is 0 until the first show.
     */
    private int notificationId;

    public LockScreenNotificationHelper(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    private void createChannel() {
        NotificationChannel channel = new NotificationChannel(
                "vehicle_progress_channel",
                "WMS",
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription("WMS消息通知");
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        notificationManager.createNotificationChannel(channel);
    }

    public void cancelLastNotification() {
        notificationManager.cancel(notificationId);
    }

    public void cancelNotification(int id) {
        notificationManager.cancel(id);
    }

    public void showNotification(int id, String appName, String title, String message, Class<?> targetActivity) {
        this.notificationId = id;
        Intent intent = new Intent(context, targetActivity);
        // NEW_TASK is required to start an activity from a non-activity context, such as the
        // application context the service passes. CLEAR_TOP with SINGLE_TOP reuses an existing
        // instance instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The request code is the target class's hashCode, so all notices for the same activity
        // share one PendingIntent and FLAG_UPDATE_CURRENT refreshes it. FLAG_IMMUTABLE is
        // mandatory on API 31+.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                targetActivity.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        // Example: appName "X" with title "补能提醒" gives "X · 补能提醒"; a null or blank title gives
        // just "X".
        String resolvedTitle = title;
        if (resolvedTitle != null && resolvedTitle.trim().length() > 0) {
            resolvedTitle = appName + " · " + title;
        } else {
            resolvedTitle = appName;
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "vehicle_progress_channel")
                .setSmallIcon(R.mipmap.icon_app)
                .setContentTitle(resolvedTitle)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(resolvedTitle + "\n" + message))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        String manufacturer = Build.MANUFACTURER;

        // Build.MANUFACTURER is matched case-insensitively.
        if ("Xiaomi".equalsIgnoreCase(manufacturer)) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        // Only Huawei devices get the extra "importance" entry in the notification extras.
        if ("Huawei".equalsIgnoreCase(manufacturer)) {
            try {
                Bundle extras = new Bundle();
                extras.putString("importance", "HIGH");
                builder.addExtras(extras);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Category and accent colour are applied only on API 21+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(NotificationCompat.CATEGORY_PROGRESS)
                    .setColor(ContextCompat.getColor(context, R.color.color_4a94fd));
        }

        // Android 8.0 以下没有通知渠道，优先级由通知自身决定
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // On devices below API 26 this resets priority to HIGH, overriding the Xiaomi MAX set
            // above.
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }

        Notification notification = builder.build();
        // Posting with an id already on screen replaces that notification rather than adding
        // another.
        notificationManager.notify(notificationId, notification);
    }


}
