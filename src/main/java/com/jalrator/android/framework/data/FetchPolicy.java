package com.jalrator.android.framework.data;

import java.io.IOException;

/**
 * How a DataMiner gets its reply; the subclass decides between the server and the cache.
 */
abstract class FetchPolicy {
    private static HttpImp httpImp;
    protected final DataMiner miner;

    FetchPolicy(DataMiner miner) {
        this.miner = miner;
    }

    protected abstract void fetch(boolean isSync);

    static synchronized HttpImp http() {
        if (httpImp == null) {
            httpImp = new OkHttpImp();
        }
        return httpImp;
    }

    protected StringResponse requestString(DataMiner miner) throws IOException {
        return http().fetchString(miner.method, miner.getRequestUrl(), miner.params, miner.requestHeaders(), miner.uploadFiles);
    }
}
