package com.pririvel.omsapp.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.List;

/**
 * <pre>
 *     desc   : 扫码广播注册辅助类
 * </pre>
 */
public class ScannerHelper {
    /**
     * True only when the given Activity's class is the top activity of the front task; any
     * non-Activity context gives false.
     */
    public static boolean isTopActivity(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }
        String cmpNameTemp;
        String cmpNameCopy = context.getClass().getName();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        if (null != runningTaskInfos && runningTaskInfos.size() > 0) {
            // Only class names are compared, so a second instance of the same class in the back
            // stack also counts as top.
            cmpNameTemp = (runningTaskInfos.get(0).topActivity)
                    .getClassName();
        } else {
            return false;
        }

        return cmpNameCopy.equals(cmpNameTemp);
    }

    /**
     * The context must be a BaseActivity or the cast below throws. Returns null for a null
     * context.
     */
    public static BroadcastReceiver registerScanReceiver(final Context context, final OnCallBack callBack) {
        if (context == null) {
            return null;
        }
        // A one-element array lets the lifecycle listener below reach the receiver created after
        // it is declared.
        final BroadcastReceiver[] receiver = new BroadcastReceiver[1];

        receiver[0] = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts are ignored unless this screen is on top, so a screen underneath does
                // not handle the same scan.
                if (!isTopActivity(context)) {
                    return;
                }

                if (StringUtil.equalsNullSafe(ReceivedCodeUtil.getScanAction(), intent.getAction())) {

                    // The result may be null if the broadcast has no extra under that key; it is
                    // passed on unchanged.
                    String res = intent.getStringExtra(ReceivedCodeUtil.getExtraKey());
                    if (callBack != null) {
                        callBack.onScanResult(res);
                    }
                }

            }
        };

        final IntentFilter filter = new IntentFilter();
        final Context contextFinal = context;
        filter.addAction(ReceivedCodeUtil.getScanAction());
        Log.e("扫描", "广播action: " + ReceivedCodeUtil.getScanAction());
        ((BaseActivity) context).addActivityLifeCycleListener(new BaseActivity.SimpleOnActivityLifeCycleChangedListener() {
            @Override
            public void onActivityPause() {
                super.onActivityPause();
                // The receiver is registered only while resumed. The try guards against a pause
                // that comes before any resume had registered it.
                try {
                    contextFinal.unregisterReceiver(receiver[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onActivityResume() {
                super.onActivityResume();
                contextFinal.registerReceiver(receiver[0], filter);
            }

        });

        return receiver[0];
    }

    public interface OnCallBack {
        void onScanResult(String result);
    }


}
