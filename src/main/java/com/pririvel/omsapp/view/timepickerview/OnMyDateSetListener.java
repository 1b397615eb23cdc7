/*
 * Receives the moment TimePickerView picks, as epoch milliseconds, after each wheel change.
 */
package com.pririvel.omsapp.view.timepickerview;

public interface OnMyDateSetListener {
    void onDateSet(long currentTime);
}
