package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 项目统一使用的RecyclerView，布局方式由RecyclerViewUtil设置
 */
public class ZRecyclerView extends RecyclerView {

    public ZRecyclerView(Context context) {
        super(context);
    }

    public ZRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called by RecyclerViewUtil before it sets a new layout manager: holders pooled under the old
     * manager carry its layout params, so the pool is emptied and new holders are created.
     */
    void prepareLayoutManager() {
        getRecycledViewPool().clear();
    }
}
