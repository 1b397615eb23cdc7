/*
 * Fetches a miner's data from the network first and falls back to the disk cache. A response whose
 * code NetworkError accepts is delivered to the miner. It is then stored under the miner's cache
 * key when caching is enabled and the miner reports its result valid. Any other outcome delivers
 * cached data with code 200 if some exists, or else an error code with null content.
 */
package com.jalrator.android.framework.data;

import android.util.Log;

import com.jalrator.android.framework.data.cache.Cache;
import com.jalrator.android.framework.data.cache.DiskCache;
import com.jalrator.android.framework.data.util.NetworkStatus;

import java.net.HttpURLConnection;

/**
 * 优先尝试请求最新的数据,如果失败并且fallbackToCache为true则使用本地最后一次的缓存数据,
 * 如果成功,则根据配置决定是否存储外部数据
 */

class PreferRemoteFetchPolicy extends FetchPolicy {
    protected boolean fallbackToCache = true;
    public PreferRemoteFetchPolicy(DataMiner miner) {
        super(miner);
    }
    @Override
    protected void fetch(boolean isSync) {
        StringResponse response = null;
        // Set to true once a response code passes validation, even if caching or later steps then
        // throw. It alone decides whether the cache fallback below runs.
        boolean saveCache = false;
        boolean netWorkAvailable = NetworkStatus.isNetworkAvailable(ZData.getContext());
        if (netWorkAvailable) {
            try {
                response = requestString(miner);
                saveCache = NetworkError.isValidResponse(response.code);
                if (saveCache) {
                    miner.deliverResult(response.code, response.content);
                    if (ZData.debug) {
                        Log.d(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "请求到最新数据");
                    }
                    if(isSync)
                        Thread.yield();
                    if (miner.cacheEnabled) {
                        // Checked only after deliverResult has run; the raw response content is
                        // written to disk only when this returns true.
                        if (miner.isResultValid()) {
                            DiskCache.getInstance().put(miner.getCacheKey(), response.content, miner.cacheOptions, miner.cacheExtras);
                            if (ZData.debug) {
                                Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "请求成功，保存/更新缓存数据");
                            }
                        } else {
                            if (ZData.debug) {
                                Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "有网络，请求失败，不保存缓存");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (ZData.debug) {
                    Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(),
                            "[" + Thread.currentThread().getName() + "] " + "请求网络失败", e);
                }
            }
        } else {
            if (ZData.debug) {
                Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "当前无网络连接");
            }
            if(isSync){
                try {
                    // In synchronous mode an offline fetch pauses 400 ms before falling back;
                    // interruption is ignored.
                    Thread.sleep(400);
                } catch (InterruptedException ignored) {}
            }
        }
        if (!saveCache) {
            if (fallbackToCache) {
                Cache cache = DiskCache.getInstance().get(miner.getCacheKey());
                if (cache != null) {
                    miner.deliverResult(HttpURLConnection.HTTP_OK, cache.data);
                    if (ZData.debug) {
                        Log.i(DataMiner.class.getSimpleName() + " - " + getClass().getSimpleName(), "请求失败, 通知缓存的老数据");
                    }
                    return;
                }
            }
            // Uses the server's code when a response arrived. It uses 2 when the network was up
            // but the request threw (for example on a timeout), and 1 when there was no network.
            int errorCode;
            if (response != null) {
                errorCode = response.code;
            } else {
                if (netWorkAvailable) {
                    errorCode = 2;
                } else {
                    errorCode = 1;
                }
            }
            miner.deliverResult(errorCode, null);
        }
    }
}
