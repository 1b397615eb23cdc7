package com.jalrator.textile.common.ui.wheelview.listener;

/**
 * Called when the wheel comes to rest on an item after the user moved it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
