/*
 * Warns the user with a toast when, one second after checkHijack is called, another app appears to
 * be in the foreground. The check finds the top package (from running processes on API 21 and
 * above, otherwise from the top running task). It returns if that package is this app or is in a
 * static whitelist, and otherwise posts the toast to the UI thread. The whitelist and
 * warningMessage are static and shared by every call, and setWarningMessage overrides the text
 * before a check runs.
 */
package com.jalrator.textile.common.tools;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AntiHijack {
    /**
     * Filled once by initWhitelist and never cleared, so later calls reuse the first snapshot of
     * installed apps.
     */
    private static List<String> whitelistPackages = new ArrayList<>();
    public static String warningMessage;

    private static void initWhitelist(Context context) {
        // A scan runs only while the list is empty; it adds the installed system apps, and three
        // fixed package names are appended to form the whitelist.
        if (ListUtil.isEmptyList(whitelistPackages)) {
            PackageManager pm = context.getPackageManager();
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            Collections.sort(packages, new ApplicationInfo.DisplayNameComparator(pm));
            for (ApplicationInfo packageInfo : packages) {
                //是否系统应用
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    whitelistPackages.add(packageInfo.packageName);
                }
            }

            whitelistPackages.add("com.eg.android.AlipayGphone");
            whitelistPackages.add("com.tencent.mqq");
            whitelistPackages.add("com.tencent.mm");

        }

    }

    public static void setWarningMessage(String msg) {
        warningMessage = msg;
    }

    public static void checkHijack(final Context context) {
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                initWhitelist(context);
                String topPkg = null;
                int sdkVersion = 0;
                try {
                    // If Build.VERSION.SDK does not parse, sdkVersion stays 0 and the older
                    // running-task branch is used.
                    sdkVersion = Integer.valueOf(Build.VERSION.SDK);
                } catch (NumberFormatException nfe) {
                }

                if (sdkVersion >= 21) {
                    topPkg = getForegroundProcessName(context);
                } else {
                    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    if (am != null) {
                        //获取正在运行的任务
                        List<ActivityManager.RunningTaskInfo> runningTask = am.getRunningTasks(1);
                        //获取正在运行的stack
                        ActivityManager.RunningTaskInfo cinfo = runningTask.get(0);

                        ComponentName runningActivity = cinfo.topActivity;

                        topPkg = runningActivity.getPackageName();

                    }

                }


                //当前前台是APP的话，就直接返回
                if (StringUtil.equalsNullSafe(topPkg, context.getPackageName())) {
                    return;
                }

                //在白名单里，就直接返回
                boolean inWhitelist = false;
                // A null topPkg matches no entry here, so an unknown foreground app still leads to
                // the warning.
                for (String whitelistPkg : whitelistPackages) {
                    if (whitelistPkg.equals(topPkg)) {
                        inWhitelist = true;
                        break;
                    }
                }

                if (!inWhitelist) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty or null message is replaced by the built-in default and
                            // written back into the shared field, so later checks reuse it.
                            warningMessage = StringUtil.isEmpty(warningMessage) ? "APP已进入后台，填写信息时请谨慎" : warningMessage;
                            Toast toast = Toast.makeText(context, warningMessage, Toast.LENGTH_SHORT);

                            // The toast is anchored at the bottom edge with a 50-pixel vertical
                            // offset.
                            toast.setGravity(Gravity.BOTTOM, 0, 50);
                            toast.show();
                        }
                    });

                }


            }
        }, 1000L);
    }

    /**
     * Returns the processName of the first running process whose importance is
     * IMPORTANCE_FOREGROUND and whose processState field, read by reflection, equals 2. It returns
     * null when the process list is null or no entry qualifies.
     */
    public static String getForegroundProcessName(Context context) {
        Field processStateField = null;
        try {
            processStateField = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> ps = mActivityManager.getRunningAppProcesses();
        if (ps == null) {
            return null;
        }
        //查找处于前台状态的进程
        ActivityManager.RunningAppProcessInfo foregroundApp = null;
        for (int i = 0; i < ps.size(); i++) {
            ActivityManager.RunningAppProcessInfo app = ps.get(i);
            if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Integer state = null;
                try {
                    // If the field lookup failed, processStateField is null and getInt throws; the
                    // catch leaves state null, so this process is skipped.
                    state = processStateField.getInt(app);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (state != null && state == 2) {
                    foregroundApp = app;
                    break;
                }
            }
        }

        return foregroundApp == null ? null : foregroundApp.processName;
    }


}
