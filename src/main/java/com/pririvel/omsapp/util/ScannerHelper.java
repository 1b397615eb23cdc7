package com.pririvel.omsapp.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.activity.BaseActivity;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * <pre>
 *     desc   : 扫码广播注册辅助类
 * </pre>
 */
public class ScannerHelper {
    /**
     * The listener that hears each screen's scans through register: the latest one registered, null
     * once it is unregistered.
     */
    private static final Map<Context, OnCallBack[]> listeners = new WeakHashMap<>();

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

    /**
     * Listens from this call on while the screen (a BaseActivity) is in front, as registerScanReceiver
     * does from its next resume: a page or scan dialog made while its screen shows hears the scanner
     * at once. One listener per screen: the latest call's replaces the one before (a dialog opened
     * again, a page shown again), until unregister takes it away.
     */
    public static void register(Context context, OnCallBack callBack) {
        if (!listeners.containsKey(context)) {
            final OnCallBack[] latest = new OnCallBack[1];
            listeners.put(context, latest);
            BroadcastReceiver receiver = registerScanReceiver(context, result -> {
                if (latest[0] != null) {
                    latest[0].onScanResult(result);
                }
            });
            // The listener, and through it the screen, is let go when the screen is destroyed.
            ((BaseActivity) context).addActivityLifeCycleListener(new BaseActivity.SimpleOnActivityLifeCycleChangedListener() {
                @Override
                public void onActivityDestroy() {
                    listeners.remove(context);
                }
            });
            if (((BaseActivity) context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                context.registerReceiver(receiver, new IntentFilter(ReceivedCodeUtil.getScanAction()));
            }
        }
        listeners.get(context)[0] = callBack;
    }

    /**
     * The screen's scans stop reaching the listener that register gave (a dialog closed, a page
     * taken off the screen); a later call's listener stays.
     */
    public static void unregister(Context context, OnCallBack callBack) {
        OnCallBack[] latest = listeners.get(context);
        if (latest != null && latest[0] == callBack) {
            latest[0] = null;
        }
    }

    public interface OnCallBack {
        void onScanResult(String result);
    }


}
