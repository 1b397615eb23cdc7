package com.jalrator.android.framework.ui.data;

import com.jalrator.android.framework.data.DataMiner;

/**
 * An error-state view that shows the error itself.
 */
public interface ErrorView {
    void setError(DataMiner.DataMinerError error);
}
