/*
 * Wraps the server calls behind the inventory put-in scanning screen. Each public method builds
 * request parameters if it needs any, creates a request through the FSPInventoryMiners miner and
 * starts it. When the response arrives, the work is posted to the UI thread and the result is
 * reported through the single OnDataCallBack set by setCallBack. Every report first checks that
 * callback for null, so results are dropped while none is set. The sorting-config load and update
 * use the same name, page and type keys, so the flag written by updateSortingConfig is the one
 * loadSortingConfig reads back. Nothing here enforces an order between the calls.
 */
package com.pririvel.omsapp.view.fspInventory.putinview;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.FSPPurchaseInStockConfigModel;
import com.pririvel.omsapp.model.FspScanCheckGoodsPutInViewItemModel;
import com.pririvel.omsapp.model.WaitCountModel;
import com.pririvel.omsapp.service.FSPInventoryMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

public class FspScanInventoryPutInViewNet {

    private final String tag = FspScanInventoryPutInViewNet.class.getSimpleName();
    /**
     * The one listener every response is delivered to; it is read on the UI thread when a response
     * is handled, so replacing it while a request is pending sends that result to the new
     * listener.
     */
    private OnDataCallBack callBack;

    /**
     * 加载分拣配置项
     */
    public void loadSortingConfig(){
        // These three keys identify the sorting config entry and must stay identical to those in
        // updateSortingConfig, or the load would read a different entry than the one saved.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", "APP_MAKE_INVENTORY_SORTING_CONFIG");
        params.put("page", "APP_MAKE_INVENTORY");
        params.put("type", "APP_MAKE_INVENTORY_SORTING_CONFIG");

        DataMiner miner = ZData.createMiner(FSPInventoryMiners.class)
                .getInventorySortingConfig(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // Load errors are not forwarded, so the screen keeps whatever sorting
                        // state it already shows.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A response with no model produces no callback at all, not even a
                                // false one.
                                FSPPurchaseInStockConfigModel model = ((FSPInventoryMiners.FSPInventoryAndSortingEntity) dataMiner.getResponse()).getData();
                                if (model!=null){
                                    String param = model.getParam();
                                    if (callBack!=null){
                                        // Only the exact string "1" turns sorting on; "0", null or
                                        // any other value gives false, for example param "0"
                                        // reports false.
                                        callBack.onSortingConfigUpdated(StringUtil.equalsNullSafe("1", param));
                                    }
                                }
                            }
                        });
                    }
                });
        // The request is sent only here, after the observer is attached.
        miner.execute();
    }

    /**
     * 加载已缓存的盘库记录
     */
    public void loadCachedInventory(){
        // Takes no parameters and runs with setShowLoading(false); both outcomes are reported
        // through onInventoryLoaded.
        ZData.createMiner(FSPInventoryMiners.class).getMakeInventoryInfoCache(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack!=null){
                            // Failure is reported with a null list, so the receiver must not read
                            // the data when success is false.
                            callBack.onInventoryLoaded(false, null);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The cached list is passed on unchanged, without filtering or copying
                        // here.
                        ArrayList<FspScanCheckGoodsPutInViewItemModel> data = ((FSPInventoryMiners.InventoryInfoCachEntity) miner.getResponse()).getData();
                        if (callBack!=null){
                            callBack.onInventoryLoaded(true, data);
                        }
                    }
                });
            }
        }).setShowLoading(false).execute();
    }

    /**
     * 搜索条码
     */
    public void searchCode(String code, final Runnable callback){
        // The scanned text is sent as-is under the key uniqueCode; no trimming or empty check is
        // done here.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("uniqueCode", code);
        DataMiner miner = ZData.createMiner(FSPInventoryMiners.class).scanUniqueComplete(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(final DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack!=null){
                            // The server's message and code are forwarded together with the
                            // caller's runnable, so the screen decides whether and when to resume
                            // scanning.
                            callBack.onSearchResult(false, null, error.getMessage(), error.getCode(), callback);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPInventoryMiners.SearchCodeEntity entity = ((FSPInventoryMiners.SearchCodeEntity) miner.getResponse());
                        // A null model marks a scan the server did not resolve to an item, even
                        // though the request itself succeeded.
                        FspScanCheckGoodsPutInViewItemModel model = entity.getData();
                        //有数据 后台校验通过
                        if (model!=null){
                            //外抛
                            if (callBack!=null){
                                callBack.onSearchResult(true, model, entity.getMsg(), entity.getCode(), callback);
                            }
                        }else {
                            if (callBack!=null){
                                // This case still counts as a failure: the message is a fixed text
                                // while the code comes from the response.
                                callBack.onSearchResult(false, null, "扫码失败", entity.getCode(), callback);
                            }
                        }
                    }
                });
            }
        });
        // The error toast is turned off because errors reach the screen through onSearchResult
        // instead.
        miner.setShowLoading(false).setShowErrorToast(false).execute();
    }

    /**
     * 修改分拣配置项
     */
    public void updateSortingConfig(boolean check){
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("name", "APP_MAKE_INVENTORY_SORTING_CONFIG");
        params.put("page", "APP_MAKE_INVENTORY");
        params.put("type", "APP_MAKE_INVENTORY_SORTING_CONFIG");
        // The boolean is stored as "1" or "0", the same form loadSortingConfig compares against.
        params.put("param", check?"1":"0");
        params.put("scope", 1);
        // Both outcomes are ignored, so the callback is never told whether the save worked.
        ZData.createMiner(FSPInventoryMiners.class).saveOrUpdateInventoryConfig(
                params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {

                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).setShowErrorToast(false).execute();
    }

    /**
     * Passing null stops all deliveries, since every report checks for a null callback.
     */
    public void setCallBack(OnDataCallBack callBack){
        this.callBack = callBack;
    }

    /**
     * 提交
     */
    public void submit(){
        // Sends no parameters; success reports a null message and failure reports the miner's
        // error message.
        ZData.createMiner(FSPInventoryMiners.class).completeMakeInventory(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, final DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack!=null){
                            callBack.onSubmit(false, error.getMessage());
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack!=null){
                            callBack.onSubmit(true, null);
                        }
                    }
                });
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * 刷新待盘数量
     */
    public void loadWaitCount(){
        // Errors are ignored and leave the shown count unchanged; only a success reports the
        // count.
        ZData.createMiner(FSPInventoryMiners.class).getWaitCount(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitCountModel data = ((FSPInventoryMiners.WaitCountEntity) miner.getResponse()).getData();
                        if (callBack!=null){
                            callBack.onWaitCount(data.getCount());
                        }
                    }
                });
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * All five methods are invoked on the UI thread through TaskUtil.runOnUiThread, so
     * implementations may touch views directly.
     */
    public interface OnDataCallBack{
        /**
         * restartScanRunnable is the runnable that was given to searchCode, handed back unchanged
         * on both success and failure.
         */
        void onSearchResult(boolean success, FspScanCheckGoodsPutInViewItemModel model, String err, int code, Runnable restartScanRunnable);
        void onInventoryLoaded(boolean success, ArrayList<FspScanCheckGoodsPutInViewItemModel> data);
        void onSortingConfigUpdated(boolean check);
        void onSubmit(boolean success, String err);
        void onWaitCount(int waitCount);
    }
}
