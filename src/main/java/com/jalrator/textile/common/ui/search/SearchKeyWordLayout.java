/*
 * A flow layout for keyword tags. setKeyWords replaces all children with tag views. onMeasure and
 * onLayout then walk the children with the same rule: a tag goes on the current line unless it
 * would pass the right edge, in which case a new line starts. Both passes use the same spacing
 * between tags and between lines. Keeping the two walks alike is what makes the laid-out lines
 * match the measured height.
 */
package com.jalrator.textile.common.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;

import java.util.List;

/**
 * Search keywords as tags that wrap onto new lines; tapping one reports its word.
 */
public class SearchKeyWordLayout extends ViewGroup {

    public interface OnKeyWordClickListener {
        void onKeyWordClick(String keyWord);
    }

    /**
     * An 8dp gap, used both between tags on a line and between lines.
     */
    private final int spacing;
    private OnKeyWordClickListener onKeyWordClickListener;

    public SearchKeyWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = DensityUtil.dip2px(context, 8);
    }

    public void setOnKeyWordClickListener(OnKeyWordClickListener listener) {
        this.onKeyWordClickListener = listener;
    }

    public void setKeyWords(List<String> keyWords) {
        removeAllViews();
        // Each tag gets 4dp of padding at top and bottom and 12dp at the sides.
        int padding = DensityUtil.dip2px(getContext(), 4);
        // keyWords must not be null. An empty list leaves no tags, and the layout then measures to
        // its padding alone.
        for (final String keyWord : keyWords) {
            TextView tag = new TextView(getContext());
            tag.setText(keyWord);
            tag.setSingleLine();
            tag.setGravity(Gravity.CENTER);
            tag.setPadding(padding * 3, padding, padding * 3, padding);
            tag.setBackgroundColor(0xFFF2F2F2);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onKeyWordClickListener != null) {
                        // The word reported is the one captured when the tag was built.
                        onKeyWordClickListener.onKeyWordClick(keyWord);
                    }
                }
            });
            addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit nothing wraps, and every tag sits on one line.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A tag is capped at the line width. Being single-line, an overlong word is cut off
            // rather than widening the layout.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test puts a too-wide first tag on the current line instead of opening an
            // empty line before it.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            // x carries a trailing gap, which widest removes. For example, with a line width of
            // 100 and spacing 8, tags of 50 and 30 give x = 58, then 96, and widest = 88. A
            // further 20-wide tag needs 116, so it wraps.
            x += child.getMeasuredWidth() + spacing;
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line adds its height with no spacing after it.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // maxRight is in this view's own coordinates, because child.layout positions are relative
        // to the parent.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // This is onMeasure's break test shifted by the left padding, so lines break at the
            // same tags as long as the final width equals the measured one.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
