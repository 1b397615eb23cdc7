/*
 * Callback with one method taking a boolean flag and a long time.
 */
package com.pririvel.omsapp.view.timepickerview;

public interface OnTimeSelectFinishListener {
    void onTimeSelectFinish(boolean b, long time);
}
