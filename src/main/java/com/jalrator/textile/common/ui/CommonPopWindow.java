/*
 * Each build inflates the layout into a new focusable PopupWindow and passes its root view to the
 * listener before anything is shown. The static current field tracks the popup on screen across
 * all instances, so showing one first closes the other. The dim is set on the activity's window
 * when showing and undone by the dismiss listener, whatever closes the popup.
 */
package com.jalrator.textile.common.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * One popup at a time, built from a layout: getBuilder() ... build(context) makes it and hands
 * its view to the ViewClickListener to wire up; showAt/showBelow show it, and the static dismiss()
 * closes whichever is showing. While it shows, the activity's window is dimmed to the background
 * alpha.
 */
public class CommonPopWindow {

    public interface ViewClickListener {
        void onViewClick(PopupWindow popupWindow, View view, int layoutResId);
    }

    /**
     * Shared by every instance; cleared only by dismiss() or by the dismiss listener of that same
     * popup.
     */
    private static PopupWindow current;

    private final PopupWindow popupWindow;
    private final Context context;
    /**
     * Alpha of the activity window while the popup shows; 1 leaves it undimmed.
     */
    private final float backgroundAlpha;

    private CommonPopWindow(Context context, Builder builder) {
        this.context = context;
        this.backgroundAlpha = builder.backgroundAlpha;
        View view = LayoutInflater.from(context).inflate(builder.layoutResId, null);
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // showing.
        popupWindow = new PopupWindow(view, builder.width, builder.height, true);
        // Zero, the builder default, keeps the platform's default animation.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        if (builder.backgroundDrawable != null) {
            popupWindow.setBackgroundDrawable(builder.backgroundDrawable);
        }
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // Runs however the popup closes, by back, an outside tap or dismiss(), so the dim is
        // always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                // Checks identity, so a popup closing after another became current does not clear
                // the newer one.
                if (current == popupWindow) {
                    current = null;
                }
            }
        });
        // Called last, after the dismiss listener is set, so the caller's wiring may dismiss the
        // popup and still get the alpha restored.
        if (builder.listener != null) {
            builder.listener.onViewClick(popupWindow, view, builder.layoutResId);
        }
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static void dismiss() {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        // Cleared even when the popup is no longer showing, so a stale reference is not kept.
        current = null;
    }

    public CommonPopWindow showAt(View parent, int gravity, int x, int y) {
        beforeShow();
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public CommonPopWindow showBelow(View anchor) {
        beforeShow();
        popupWindow.showAsDropDown(anchor);
        return this;
    }

    private void beforeShow() {
        // The previous popup is closed first because its dismiss listener resets the alpha to 1;
        // done after, it would undo the dim just set. Showing the same popup twice also closes it
        // before reopening.
        dismiss();
        current = popupWindow;
        setWindowAlpha(backgroundAlpha);
    }

    private void setWindowAlpha(float alpha) {
        // Only an activity context has a window to dim; other contexts show the popup without
        // dimming.
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = alpha;
            window.setAttributes(params);
        }
    }

    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        /**
         * Both sizes default to wrap content, so the popup sizes to its layout.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        /**
         * Defaults: an outside tap closes the popup and the background is not dimmed.
         */
        private boolean outsideTouchable = true;
        private float backgroundAlpha = 1f;
        private Drawable backgroundDrawable;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        /**
         * The context should be the activity the popup shows over, for the dim to apply.
         */
        public CommonPopWindow build(Context context) {
            return new CommonPopWindow(context, this);
        }
    }
}
