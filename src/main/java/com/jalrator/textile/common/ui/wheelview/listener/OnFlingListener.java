package com.jalrator.textile.common.ui.wheelview.listener;

import android.view.MotionEvent;

/**
 * Called when the user flings the wheel; the wheel then runs on and reports its resting item
 * through OnItemSelectedListener.
 */
public interface OnFlingListener {
    void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
