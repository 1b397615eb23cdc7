package com.jalrator.android.framework.ui.data;

/**
 * A LoadingView for lists, which also has an empty state.
 */
public interface ListLoadingView extends LoadingView {
    void showEmpty();

    void setCanPTRWhenEmpty(boolean canPtrWhenEmpty);
}
