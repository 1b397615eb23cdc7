/*
 * ViewPager whose swipe handling can be switched off at runtime, while paging from code keeps
 * working.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的ViewPager：关闭后只能通过setCurrentItem切换页面
 */
public class ZViewPager extends ViewPager {
    private boolean scrollable = true;

    public ZViewPager(Context context) {
        super(context);
    }

    public ZViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, returning false here and in onTouchEvent keeps the pager from
        // taking touches, so they stay with its children or parent.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
