/*
 * View helpers that add colored dividers to a parent, read a view's screen position and cast
 * findViewById results. setDebouncedClickListener wraps a click listener so the view is disabled
 * on each click and re-enabled 300 ms later by a RestoreViewEnableTask posted through
 * TaskUtil.postDelayed, which holds the view only weakly.
 */
package com.jalrator.android.framework.util;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class ViewUtil {

    public static void addHorizontalDivider(ViewGroup parent, int dividerColor, int height) {
        View divider = new View(parent.getContext());
        divider.setBackgroundColor(dividerColor);
        // The divider spans the parent's width at a fixed height in pixels, using the parent's
        // default layout params.
        parent.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public static void addVerticalDivider(ViewGroup parent, int dividerColor, int width) {
        View divider = new View(parent.getContext());
        divider.setBackgroundColor(dividerColor);
        // The divider spans the parent's height at a fixed width in pixels.
        parent.addView(divider, width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public static void setDebouncedClickListener(final View view,
                                                 final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling first makes taps ignored while the listener runs and for the next 300
                // ms; if the listener throws, no restore is posted and the view stays disabled.
                v.setEnabled(false);
                listener.onClick(v);
                // The restore always sets enabled to true, overriding any setEnabled(false) the
                // listener made.
                TaskUtil.postDelayed(new RestoreViewEnableTask(v), 300L);
            }
        });
    }

    public static <T extends View> T findActivityViewById(Activity activity, int id) {
        // T is inferred at the call site, so a wrong type fails there with ClassCastException.
        return activity.findViewById(id);
    }

    public static <T extends View> T findChildViewById(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * 获取在屏幕中的位置
     */
    public static Point getScreenLocation(View v){
        int[] location = new int[2];
        // A null view leaves the array at zeros, giving (0, 0).
        if (v != null){
            v.getLocationOnScreen(location);
        }
        int x = location[0];
        int y = location[1];

        return new Point(x, y);
    }

    private static class RestoreViewEnableTask implements Runnable {
        /**
         * The weak reference keeps a pending task from holding the view alive; if the view is
         * collected, run does nothing.
         */
        WeakReference<View> viewRef;

        public RestoreViewEnableTask(View view) {
            viewRef = new WeakReference<View>(view);
        }

        @Override
        public void run() {
            View view = viewRef.get();
            if (view != null) {
                view.setEnabled(true);
            }
        }
    }
}
