// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served by Maven Central): its
// last child lies over its first; dragging the top child to the left reveals the first child,
// which sits at the right edge. setLockDrag(true) locks the drag.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends FrameLayout {

    private final ViewDragHelper drag;
    private boolean locked;
    private boolean opened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        drag = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return !locked && child == front() && reveal() > 0;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(-reveal(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return reveal();
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                settle(xvel < 0 || (xvel == 0 && -child.getLeft() > reveal() / 2), true);
            }
        });
    }

    private View front() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 1);
    }

    private int reveal() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    private void settle(boolean open, boolean animation) {
        // The stub records the new state as soon as a settle starts, so isOpened turns true before
        // the slide ends, unlike the library, where isOpened stays false until opening finishes.
        opened = open;
        View front = front();
        if (front == null) {
            return;
        }
        int left = getPaddingLeft() - (open ? reveal() : 0);
        if (animation && drag.smoothSlideViewTo(front, left, front.getTop())) {
            postInvalidateOnAnimation();
        } else if (!animation) {
            front.offsetLeftAndRight(left - front.getLeft());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View front = front();
        if (front != null) {
            View back = getChildAt(0);
            back.offsetLeftAndRight(getWidth() - getPaddingRight() - back.getRight());
            front.offsetLeftAndRight(opened ? -reveal() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (drag.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    public boolean isOpened() {
        return opened;
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    /** Locks (true) or frees the drag. */
    public void setLockDrag(boolean lock) {
        locked = lock;
    }
}
