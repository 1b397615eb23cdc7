package com.jalrator.android.framework.ui.data;

/**
 * An empty-state view that is told each time it is shown.
 */
public interface EmptyView {
    void onShow();
}
