/*
 * Keeps one static dialog with a spinner and a message, reused as long as it belongs to the target
 * activity. init registers lifecycle callbacks that record the last resumed activity in a weak
 * reference and forget the dialog when its owner is destroyed. show and dismiss hand their work to
 * the UI thread through TaskUtil before touching the dialog. The target is the activity of the
 * given context, else the recorded front one, and the dialog is rebuilt whenever the target
 * differs from its owner.
 */
package com.jalrator.android.framework.data;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalrator.android.framework.util.ContextUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.lang.ref.WeakReference;

/**
 * The one loading dialog of the app. It is shown on the activity of the given context, or, when
 * the context is none, on the activity in front. Calls may come from any thread.
 */
public class LoadingDialog {
    private static final String DEFAULT_MESSAGE = "加载中...";
    private static Dialog dialog;
    private static TextView messageView;
    /**
     * Weak so a recorded activity can still be collected; it starts empty, so a show without an
     * activity context does nothing until some activity has resumed.
     */
    private static WeakReference<Activity> front = new WeakReference<>(null);

    /**
     * Follows which activity is in front (ZData.init).
     */
    static void init(Context context) {
        // Only an Application can register lifecycle callbacks; any other context leaves front
        // empty.
        if (!(context instanceof Application)) {
            return;
        }
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                front = new WeakReference<>(activity);
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                // Only the reference is dropped; the next show then builds a fresh dialog.
                if (dialog != null && dialog.getOwnerActivity() == activity) {
                    dialog = null;
                }
            }
        });
    }

    public static void show(Context context) {
        showCancelable(context, DEFAULT_MESSAGE, true);
    }

    public static void show(Context context, String message) {
        showCancelable(context, message, true);
    }

    public static void showCancelable(final Context context, final String message, final boolean cancelable) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = ContextUtil.getActivity(context);
                if (activity == null) {
                    activity = front.get();
                }
                // A finishing activity cannot take a new window, so the call returns without
                // showing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Moving to another activity first dismisses the old dialog, then builds one owned
                // by the new activity.
                if (dialog == null || dialog.getOwnerActivity() != activity) {
                    dismissNow();
                    dialog = create(activity);
                }
                // messageView belongs to the dialog created last, which after the check above is
                // the current one.
                messageView.setText(message == null ? DEFAULT_MESSAGE : message);
                dialog.setCancelable(cancelable);
                dialog.show();
            }
        });
    }

    public static void dismiss() {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissNow();
            }
        });
    }

    private static void dismissNow() {
        if (dialog != null && dialog.isShowing()) {
            // dismiss can throw once the owner's window is gone; the dialog reference is kept
            // either way.
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // The window went with its activity.
            }
        }
    }

    private static Dialog create(Activity activity) {
        Dialog d = new Dialog(activity);
        d.setOwnerActivity(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 16 dp in pixels, used around the layout and between spinner and text.
        int padding = DensityUtil.dip2px(activity, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        messageView = new TextView(activity);
        messageView.setPadding(padding, 0, 0, 0);
        layout.addView(messageView);
        d.setContentView(layout);
        return d;
    }
}
