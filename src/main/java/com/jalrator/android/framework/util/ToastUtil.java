/*
 * Shows custom centered toasts. buildAndShowToast wraps the text in a padded FrameLayout holding a
 * white 16dp TextView and passes it to showViewToast, which cancels the toast kept in currentToast
 * before showing a new one, so at most one of these custom toasts is visible. The Async variants
 * defer to TaskUtil.runOnUiThread; the other methods build Views and Toasts on the calling thread.
 */
package com.jalrator.android.framework.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrator.android.framework.R;

public class ToastUtil {

    /**
     * Holds the last custom toast so the next show or cancelToast can cancel it.
     */
    private static Toast currentToast;

    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
            // Clearing the field makes repeated cancels do nothing.
            currentToast = null;
        }
    }

    public static void showToastResAsync(final Context context, final int resId) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToastRes(context, resId);
            }
        });
    }

    public static void showToastAsync(final Context context, final CharSequence text) {
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(context, text);
            }
        });
    }

    public static void showToastRes(Context context, int resId) {
        // getText keeps styled resource text; an unknown id throws before anything is shown.
        showToast(context, context.getResources().getText(resId));
    }

    public static void showToast(Context context, CharSequence text) {
        buildAndShowToast(context, text, Gravity.CENTER, Toast.LENGTH_LONG);
    }

    public static void buildAndShowToast(Context context, CharSequence text, int gravity,
                                         int duration) {
        // Null context, null text or "" does nothing; whitespace-only text is still shown.
        if (TextUtils.isEmpty(text) || context == null) {
            return;
        }

        // The views are built on the application context, so the toast holds no reference to the
        // passed context.
        context = context.getApplicationContext();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundResource(R.drawable.toast_bg);
        // The 20dp padding is converted to pixels for this device's density.
        int dp20 = DensityUtil.dip2px(context, 20f);
        frameLayout.setPadding(dp20, dp20, dp20, dp20);

        TextView tv = new TextView(context);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // gravity only aligns the text inside the TextView; the toast itself is always centered.
        tv.setGravity(gravity);
        tv.setText(text);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams
                .WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayout.addView(tv, params);

        // The trimmed plain text is kept only for the fallback toast, which loses any spans.
        showViewToast(context, frameLayout, duration, text.toString().trim());
    }

    public static void showViewToast(Context context, View view, int duration, String
            title) {
        try {
            cancelToast();
            currentToast = new Toast(context.getApplicationContext());
            currentToast.setDuration(duration);
            currentToast.setView(view);
            currentToast.setGravity(Gravity.CENTER, 0, 0);
            currentToast.show();

        } catch (Exception ex) {
            // If the custom toast throws, a plain text toast is shown instead; it isn't stored in
            // currentToast, so cancelToast can't cancel it.
            Toast.makeText(context, title, duration).show();
        }
    }
}
