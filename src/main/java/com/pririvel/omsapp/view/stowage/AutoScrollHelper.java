/*
 * Scrolls a NestedScrollView by itself while a target view sits near its top or bottom edge. The
 * scroll view must be attached first; startAutoScroll then posts this runnable on the main looper.
 * Each run measures the target, scrolls by the computed step and posts itself again 20 ms later,
 * until stopAutoScroll clears the flag and removes pending callbacks.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class AutoScrollHelper implements Runnable {
    private Handler handler;
    private View targetView;
    private NestedScrollView scrollView;
    //每次滚动的距离
    private int scrollDelta;
    private boolean running;

    public AutoScrollHelper(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    /**
     * Both rects are visible global bounds, so shifting the target by the scroll view's top-left
     * puts it in scroll-view coordinates. The edge zone is 20% of the height, and the step grows
     * linearly up to 25 as the target moves deeper into it. For example, height 1000 with no
     * padding gives limit 200; a target top at 50 gives -(150/200)*25 = -18. The top edge is
     * checked first.
     */
    private void updateScrollDelta() {
        Rect rect = new Rect();
        this.targetView.getGlobalVisibleRect(rect);
        Rect scrollRect = new Rect();
        this.scrollView.getGlobalVisibleRect(scrollRect);
        rect.offset(-scrollRect.left, -scrollRect.top);
        int paddingTop = this.scrollView.getPaddingTop();
        int height = this.scrollView.getHeight() - this.scrollView.getPaddingBottom();
        int limit = (int) ((float) this.scrollView.getHeight() * 0.2F);
        int topDiff = rect.top - paddingTop;
        int bottomDiff = height - rect.bottom;
        if (topDiff < limit) {
            this.scrollDelta = (int) (-((float) (limit - topDiff) / (float) limit) * 25.0F);
        } else if (bottomDiff < limit) {
            this.scrollDelta = (int) (((float) (limit - bottomDiff) / (float) limit) * 25.0F);
        } else {
            this.scrollDelta = 0;
        }

    }

    public void attachToScrollView(NestedScrollView view) {
        this.scrollView = view;
    }

    public void startAutoScroll(View view) {
        if (this.scrollView == null) {
            throw new IllegalStateException("Must call attachToRecyclerView() first");
        } else {
            this.targetView = view;
            // The running flag keeps only one callback chain alive, so later calls just swap the
            // target.
            if (!this.running) {
                this.running = true;
                this.handler.post(this);
            }

        }
    }

    public void stopAutoScroll() {
        this.running = false;
        this.targetView = null;
        this.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (this.running) {
            if (this.targetView != null) {
                if (this.scrollView == null) {
                    return;
                }
                //判断是否需要滚动
                this.updateScrollDelta();
                if (this.scrollDelta != 0) {
                    //滚动控件
                    this.scrollView.scrollBy(0, this.scrollDelta);
                }
                //定时滚动
                this.handler.postDelayed(this, 20L);
            }
        }
    }
}
