/*
 * Vertical LinearLayoutManager whose only change is refusing vertical scrolling, so a nested list
 * lays out every row and drags reach the outer list.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 不能滚动的纵向线性布局，用于嵌在外层列表里的子列表：子列表全部展开，滑动交给外层
 */
public class NoScrollLayoutManager extends LinearLayoutManager {

    public NoScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
