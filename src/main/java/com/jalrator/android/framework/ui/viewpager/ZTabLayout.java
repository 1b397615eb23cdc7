/*
 * Horizontal row of equal-width tabs driven by a ViewPager. setupWithViewPage builds one tab per
 * adapter page through the tab provider and makes each tab's click call setCurrentItem. It also
 * registers a page listener that feeds scroll progress into indicatorPosition and selections into
 * select. select stores the selected index and calls the provider's onSelected and onUnselected
 * hooks, and dispatchDraw paints the indicator from indicatorPosition after the children.
 */
package com.jalrator.android.framework.ui.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与ViewPager联动的标签栏：每页一个等宽标签（由BqTabProvider创建和设置样式），
 * 点击标签切换页面，当前标签下方画一条指示线。
 */
public class ZTabLayout extends LinearLayout {

    /**
     * Builds and styles the tab views.
     */
    public interface BqTabProvider {
        View createTabView(Context context, int index);

        void bindTitle(View view, int index, CharSequence title);

        void onSelected(View view, int index);

        void onUnselected(View view, int index);
    }

    private BqTabProvider tabProvider;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorWidth;
    private int indicatorHeight;
    /**
     * -1 means no tab is selected yet, and dispatchDraw draws no line then.
     */
    private int selected = -1;
    /**
     * Fractional tab index of the line, e.g. 1.5 while halfway from tab 1 to tab 2.
     */
    private float indicatorPosition;
    private ViewPager boundPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public ZTabLayout(Context context) {
        this(context, null);
    }

    public ZTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // Line height is 2dp rounded to pixels, e.g. 6 at density 3.
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Width of the line under the selected tab, in pixels; 0 means the tab's width.
     */
    public void setIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    public void setSelectIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTabProvider(BqTabProvider provider) {
        tabProvider = provider;
    }

    /**
     * Makes one tab per page of the pager's adapter, titled with its page titles. The adapter and
     * the tab provider must be set before.
     */
    public void setupWithViewPage(final ViewPager viewPager) {
        removeAllViews();
        // Resetting to -1 makes the closing select call run even when the current item equals the
        // old selection, so the new tabs get styled.
        selected = -1;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = tabProvider.createTabView(getContext(), i);
            tabProvider.bindTitle(tab, i, adapter.getPageTitle(i));
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            // Zero width with weight 1 splits the row equally, which dispatchDraw relies on when
            // it divides the width by the child count.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Removes the listener from the previously bound pager, so a repeated setup leaves only
        // one listener updating this layout.
        if (boundPager != null && pageChangeListener != null) {
            boundPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                indicatorPosition = position + offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        boundPager = viewPager;
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        if (index == selected) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (i == index) {
                tabProvider.onSelected(getChildAt(i), i);
            } else if (i == selected || selected < 0) {
                tabProvider.onUnselected(getChildAt(i), i);
            }
        }
        selected = index;
        indicatorPosition = index;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (count == 0 || selected < 0) {
            return;
        }
        float tabWidth = (float) getWidth() / count;
        float lineWidth = indicatorWidth > 0 ? indicatorWidth : tabWidth;
        // Centres the line in the tab at indicatorPosition: width 300 with 3 tabs gives tabWidth
        // 100, and with indicatorWidth 40 and position 1.5, left = 150 + 30 = 180, so the line
        // spans 180 to 220.
        float left = tabWidth * indicatorPosition + (tabWidth - lineWidth) / 2;
        canvas.drawRect(left, getHeight() - indicatorHeight, left + lineWidth, getHeight(),
                indicatorPaint);
    }
}
