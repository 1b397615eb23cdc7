package com.jalrator.android.framework.data;

import androidx.collection.ArrayMap;

/**
 * The parameters sent with every request (ZData.init), in the URL query.
 */
public interface DefaultParamsProvider {
    ArrayMap<String, Object> getDefaultParams();
}
