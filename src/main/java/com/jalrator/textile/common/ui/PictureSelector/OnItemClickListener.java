/*
 * Callback for a tap on an item, given the tapped view and its position.
 */
package com.jalrator.textile.common.ui.PictureSelector;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
