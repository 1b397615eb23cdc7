package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Grid for a few cells inside a scrolling page: rows of equal-width cells, as many rows as the
 * adapter's count needs, all shown at once (no recycling, no scrolling of its own).
 */
public class SimpleGridView extends LinearLayout {

    public interface Adapter {
        int getCount();

        int getColumnCount();

        View getView(Context context, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public SimpleGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the cells now, replacing any earlier ones; a last row that is not full keeps its
     * cells at column width.
     */
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int columns = Math.max(1, adapter.getColumnCount());
        LinearLayout row = null;
        for (int position = 0; position < count; position++) {
            if (position % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(columns);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            LinearLayout cell = new LinearLayout(getContext());
            final View view = adapter.getView(getContext(), position);
            cell.addView(view);
            final int index = position;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(view, index);
                    }
                }
            });
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
