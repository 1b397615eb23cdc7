package com.jalrator.android.framework.ui.data;

/**
 * Loads again after an error or an empty result (a tap on the loading view).
 */
public interface DataRetryHandler {
    void retry();
}
