package com.jalrator.android.framework.ui.data;

import com.jalrator.android.framework.data.DataMiner;

/**
 * What a SimpleDataView shows while it has no data: loading, or the error of the last load.
 */
public interface LoadingView {
    void showLoading();

    void setErrorState(DataMiner.DataMinerError error);

    void setRetryHandler(DataRetryHandler retryHandler);
}
