/*
 * Base holder type of RecyclerViewWrarBaseAdapter; it adds nothing to RecyclerView.ViewHolder
 * beyond its constructor.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 最简单的ViewHolder：只持有item view，子view由调用方按id查找
 */
public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
