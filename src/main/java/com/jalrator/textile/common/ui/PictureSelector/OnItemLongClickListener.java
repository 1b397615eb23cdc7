/*
 * Callback for a long press on a RecyclerView item, given its holder, its position and the pressed
 * view.
 */
package com.jalrator.textile.common.ui.PictureSelector;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}
