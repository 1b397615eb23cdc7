package com.jalrator.android.framework.data;

/**
 * Marks an interface of request methods (@GET / @POST) that ZData.createMiner implements.
 */
public interface MinerFactory {
}
