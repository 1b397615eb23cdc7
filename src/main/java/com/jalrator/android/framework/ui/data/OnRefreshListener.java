package com.jalrator.android.framework.ui.data;

/**
 * Told when the user pulls a list to refresh it and when the list loads its next page.
 */
public interface OnRefreshListener {
    void onRefresh(SimpleDataView view);

    void onLoadMore(SimpleDataView view);
}
