package com.jalrator.android.framework.data;

/**
 * Turns a reply body of another shape into the object a DataMiner hands on (DataMiner.setParser).
 */
public interface JsonParser {
    Object parse(String result);
}
