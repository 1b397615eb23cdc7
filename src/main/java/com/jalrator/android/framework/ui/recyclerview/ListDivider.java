/*
 * Draws a solid divider after each item of a linear RecyclerView and reserves room for it.
 * getItemOffsets adds dividerSize below each item in a vertical list, or to the right of each item
 * in a horizontal one. onDraw paints a rectangle of the same thickness in that gap, using
 * drawHorizontal for vertical lists and drawVertical for horizontal ones. The orientation given
 * here must match the layout manager's, because both offsets and drawing follow this field and not
 * the manager. The drawFirst and drawLast flags only affect drawing in vertical lists.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.util.DensityUtil;

public class ListDivider extends RecyclerView.ItemDecoration {

    /**
     * Default thickness in dp, turned into pixels through DensityUtil.dip2px by the three-argument
     * constructor.
     */
    public static final float AUTO_FIT = 0.5f; // 默认分割线尺寸(dp)
    private Paint paint;
    private int dividerSize;
    private int orientation;
    private boolean drawFirst = true;
    private boolean drawLast = false;
    private int firstOffset = 0;
    private float insetLeft, insetRight, insetTop, insetBottom;

    /**
     * The size is used as pixels exactly as given. Because setOrientation checks its argument, the
     * constructor throws IllegalArgumentException for any value other than the two
     * LinearLayoutManager constants.
     */
    public ListDivider(Context context, int orientation, int size, int color) {
        dividerSize = size;
        paint = new Paint();
        paint.setColor(color);
        setOrientation(orientation);
    }

    public ListDivider(Context context, int orientation, int color) {
        this(context, orientation, DensityUtil.dip2px(context, AUTO_FIT), color);
    }

    /**
     * Paints a vertical bar in the right-hand gap of each visible child, spanning the list's
     * padded height. For a child whose right edge plus right margin is 400 and a dividerSize of 2,
     * the bar covers x 400 to 402. Every child gets one, since drawFirst and drawLast are not
     * consulted here.
     */
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            c.drawRect(left + insetLeft, top + insetTop, right - insetRight, bottom - insetBottom,
                    paint);
        }
    }

    /**
     * Paints a horizontal bar under each visible child across the padded width. A child with
     * bottom 300, bottom margin 8 and dividerSize 2 gets a bar from y 308 to 310. The parent must
     * have an adapter, because its item count is used to find the last item.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            RecyclerView.Adapter adapter = parent.getAdapter();
            // count is the last adapter position. With 10 items, the item at position 9 gets no
            // line unless drawLast is set, although getItemOffsets still reserves its gap.
            int count = adapter.getItemCount() - 1;
            // With drawFirst false, only the line under position 0 is left out.
            if (!drawFirst && position == 0) {
                continue;
            }
            if (position == count && !drawLast) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerSize;
            c.drawRect(left + insetLeft, top + insetTop, right - insetRight, bottom - insetBottom,
                    paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            if (firstOffset != 0 && parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, 0, dividerSize + firstOffset);
            } else {
                outRect.set(0, 0, 0, dividerSize);
            }
        } else {
            // Horizontal lists reserve the gap on the right of every item, where drawVertical
            // paints.
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    /**
     * 是否在列表底部画一条分割线
     */
    public ListDivider setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
        return this;
    }

    /**
     * 是否在列表顶部画一条分割线
     */
    public ListDivider setDrawFirst(boolean drawFirst) {
        this.drawFirst = drawFirst;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Orientation names the scrolling direction, so a vertical list needs horizontal lines and
        // the reverse.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != LinearLayoutManager.HORIZONTAL
                && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
