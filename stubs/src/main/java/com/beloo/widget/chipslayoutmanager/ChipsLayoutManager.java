// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, not served by Maven Central):
// a RecyclerView layout manager that lays items left to right in rows, starting a new row when an
// item does not fit or a row holds the most items allowed, and scrolls the rows vertically.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

import java.util.ArrayList;
import java.util.List;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {

    private int childGravity = Gravity.CENTER_VERTICAL;
    private boolean scrollingEnabled = true;
    private IChildGravityResolver gravityResolver;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private final List<Rect> frames = new ArrayList<>();
    private int scroll;
    private int contentHeight;

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {

        /** Vertical Gravity of an item within its row. */
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        /** The most items a row holds. */
        public Builder setMaxViewsInRow(int max) {
            maxViewsInRow = max;
            return this;
        }

        /** Orientation: this stand-in lays out rows only. */
        public Builder setOrientation(int orientation) {
            return this;
        }

        /** Whether the rows scroll. */
        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        /** The last row is laid out like the others. */
        public Builder withLastRow(boolean withLastRow) {
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        frames.clear();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int count = state.getItemCount();
        for (int start = 0; start < count; ) {
            List<int[]> sizes = new ArrayList<>();
            int used = 0;
            int rowHeight = 0;
            while (start + sizes.size() < count && sizes.size() < maxViewsInRow) {
                // Each item is attached to be measured (a shown one comes back from the scrap), so fill
                // keeps those still shown attached (a held row stays held) and recycles the others.
                View view = findViewByPosition(start + sizes.size());
                if (view == null) {
                    view = recycler.getViewForPosition(start + sizes.size());
                    addView(view);
                }
                measureChildWithMargins(view, 0, 0);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
                int w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
                int h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
                if (!sizes.isEmpty() && used + w > width) {
                    break;
                }
                sizes.add(new int[]{w, h});
                used += w;
                rowHeight = Math.max(rowHeight, h);
            }
            int gravity = gravityResolver == null ? Gravity.LEFT
                    : Gravity.getAbsoluteGravity(gravityResolver.getItemGravity(start), getLayoutDirection());
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            int left = getPaddingLeft() + (horizontal == Gravity.RIGHT ? width - used
                    : horizontal == Gravity.CENTER_HORIZONTAL ? (width - used) / 2 : 0);
            int vertical = childGravity & Gravity.VERTICAL_GRAVITY_MASK;
            for (int[] size : sizes) {
                int dy = vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? rowHeight - size[1] : (rowHeight - size[1]) / 2;
                frames.add(new Rect(left, top + dy, left + size[0], top + dy + size[1]));
                left += size[0];
            }
            start += sizes.size();
            top += rowHeight;
        }
        contentHeight = top + getPaddingBottom();
        scroll = Math.max(0, Math.min(scroll, contentHeight - getHeight()));
        fill(recycler);
    }

    /** Attaches the items that show at the current scroll (those attached stay so), and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < frames.size(); i++) {
            Rect frame = frames.get(i);
            if (frame.bottom > scroll && frame.top < scroll + getHeight()) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                layoutDecoratedWithMargins(view, frame.left, frame.top - scroll, frame.right, frame.bottom - scroll);
            }
        }
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            recycler.recycleView(scrap.get(i).itemView);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    /** The scroll the list reports (the rows above the top, those shown, all rows), so it knows it can scroll. */
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scroll;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return Math.min(getHeight(), contentHeight);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int next = Math.max(0, Math.min(scroll + dy, contentHeight - getHeight()));
        int done = next - scroll;
        scroll = next;
        fill(recycler);
        return done;
    }
}
