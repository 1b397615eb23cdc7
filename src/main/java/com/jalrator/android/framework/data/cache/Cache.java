package com.jalrator.android.framework.data.cache;

/**
 * One stored reply: its body and when it was stored, with the options and extras the miner gave.
 */
public class Cache {
    public String data;
    public long time;
    public int options;
    public String extras;
}
