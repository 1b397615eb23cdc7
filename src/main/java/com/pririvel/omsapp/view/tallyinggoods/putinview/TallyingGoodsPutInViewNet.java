/*
 * Sends the server requests for config values, code search, not-in-stock counts, the scan list and
 * pickup through miners from ZData.createMiner(TallyingGoodsMiners.class), and hands results to
 * one OnDataCallBack set with setCallBack. Each method builds its parameters, attaches an observer
 * and calls execute; observers that report back post to the UI thread with TaskUtil.runOnUiThread
 * and check for a null callback there, so results are dropped while no callback is set.
 * setMultiStoreConfig reports nothing back, and queryMultiStoreConfig and loadScanFields report
 * only success.
 */
package com.pririvel.omsapp.view.tallyinggoods.putinview;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.NotInstockNumModel;
import com.pririvel.omsapp.model.TallyingGoodsListModel;
import com.pririvel.omsapp.model.TallyingGoodsPutInViewItemModel;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.List;

public class TallyingGoodsPutInViewNet {
    private final String tag = "FSPPutInViewNet";

    /**
     * Read inside the posted runnables at delivery time, so a callback set or replaced after a
     * request starts still receives that request's result.
     */
    private OnDataCallBack callBack;


    /**
     * 多供应商入库配置
     */
    public void queryMultiStoreConfig() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // Same key that setMultiStoreConfig writes, where "1" means enabled.
        params.put("cfgKey", "CLICK_GOODS_INSTOCK_MULTI_STORE");
        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(params,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner paramDataMiner, DataMiner.DataMinerError paramDataMinerError) {
                        // Failures are not passed on, so the callback hears nothing when this read
                        // fails.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner paramDataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TallyingGoodsMiners.CanMultipleSupplierConfigEntity entity = (TallyingGoodsMiners
                                        .CanMultipleSupplierConfigEntity) paramDataMiner.getResponse();
                                if (callBack != null) {
                                    // Only the exact string "1" maps to true; any other value
                                    // gives false.
                                    callBack.onMultiStoreConfig(StringUtil.equalsNullSafe("1", entity.getData()));
                                }
                            }
                        });
                    }
                }).execute();
    }

    public void searchCode(int storeId, String scanParam, Integer scanType, Runnable runnable) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // scanParam is always sent; scanType is added only when given, and storeId is left out
        // when it is -1.
        params.put("scanParam", scanParam);
        if (scanType != null) {
            params.put("scanType", scanType);
        }
        if (-1 != storeId) {
            params.put("storeId", storeId);
        }
        ZData.createMiner(TallyingGoodsMiners.class)
                .postScanCode(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner paramDataMiner, DataMiner.DataMinerError paramDataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onSearchCode(false, scanParam, null, paramDataMinerError.getMessage(), runnable);
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner paramDataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TallyingGoodsMiners.SearchCodeEntity entity = (TallyingGoodsMiners.SearchCodeEntity) paramDataMiner.getResponse();
                                TallyingGoodsPutInViewItemModel data = entity.getData();
                                // A response without data is reported as a failure with a fixed
                                // scan-failed message, so isSuccess true always comes with
                                // non-null data.
                                if (data != null) {
                                    if (callBack != null) {
                                        callBack.onSearchCode(true, scanParam, data, "", runnable);
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onSearchCode(false, scanParam, null, "扫码失败", runnable);
                                    }
                                }
                            }
                        });
                    }
                }).setShowErrorToast(false).execute();
    }

    /**
     * Only storeId and isInstock go to the server; scanParam, model and runnable are echoed back
     * in onNotInstockNum so the receiver can tie the count to the scan that asked for it.
     */
    public void fetchNotInstockNum(String scanParam, int storeId, int isInstock, TallyingGoodsPutInViewItemModel model, Runnable runnable) {
        ZData.createMiner(TallyingGoodsMiners.class)
                .getNotInstockNum(storeId, isInstock, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner paramDataMiner, DataMiner.DataMinerError paramDataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onNotInstockNum(false, scanParam, null, paramDataMinerError.getMessage(), model, runnable);
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner paramDataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TallyingGoodsMiners.NotInstockNumModelEntity entity = (TallyingGoodsMiners.NotInstockNumModelEntity) paramDataMiner.getResponse();
                                NotInstockNumModel data = entity.getData();
                                if (callBack != null) {
                                    // The response data is passed on as it is, without the null
                                    // check searchCode makes.
                                    callBack.onNotInstockNum(true, scanParam, data, "", model, runnable);
                                }
                            }
                        });
                    }
                }).setShowLoading(false).execute();
    }

    public void loadScanList() {
        ZData.createMiner(TallyingGoodsMiners.class)
                .getScaningCode(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(final DataMiner paramDataMiner, final DataMiner.DataMinerError paramDataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    // Errors are also reported with isSuccess true but a null
                                    // list, so onScanList must handle a null list.
                                    callBack.onScanList(true, null);
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner paramDataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TallyingGoodsMiners.ScaningCodeEntity entity = (TallyingGoodsMiners.ScaningCodeEntity) paramDataMiner.getResponse();
                                ArrayList<TallyingGoodsListModel> models = entity.getData();
                                if (callBack != null) {
                                    callBack.onScanList(true, models);
                                }
                            }
                        });
                    }
                }).execute();
    }

    /**
     * 多供应商入库开关配置
     */
    public void setMultiStoreConfig(boolean userCanInstockOnce) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cfgKey", "CLICK_GOODS_INSTOCK_MULTI_STORE");
        // Writes "1" or "0", the values queryMultiStoreConfig reads back; the response is ignored.
        params.put("cfgValue", userCanInstockOnce ? "1" : "0");
        ZData.createMiner(TallyingGoodsMiners.class).postUpdateConfig(params,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner paramDataMiner, DataMiner.DataMinerError paramDataMinerError) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner paramDataMiner) {
                    }
                }).execute();
    }

    public void loadScanFields() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Read through the same config call as the multi-store setting, reusing its entity type to
        // pull the raw string that goes to onScanFields unparsed.
        map.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(map,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner paramDataMiner, DataMiner.DataMinerError paramDataMinerError) {
                        // Failures are not passed on to onScanFields.
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner paramDataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TallyingGoodsMiners.CanMultipleSupplierConfigEntity entity = (TallyingGoodsMiners.CanMultipleSupplierConfigEntity)
                                        paramDataMiner.getResponse();
                                if (callBack != null) {
                                    callBack.onScanFields(entity.getData());
                                }
                            }
                        });
                    }
                }).execute();
    }

    /**
     * Replaces any earlier receiver; passing null silences all later results.
     */
    public void setCallBack(OnDataCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * 取货
     */
    public void submitPickup(int isPickup, List<String> uniqueCode) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // needPickup carries the int flag as given and uniqueCodes the code list; the result
        // reaches onPickupResult with the error message on failure and a null message on success.
        params.put("needPickup", isPickup);
        params.put("uniqueCodes", uniqueCode);
        ZData.createMiner(TallyingGoodsMiners.class).postSubmit(params,
                new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner paramDataMiner, final DataMiner.DataMinerError paramDataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onPickupResult(false, paramDataMinerError.getMessage());
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner paramDataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onPickupResult(true, null);
                                }
                            }
                        });
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * This class calls every method on the UI thread; msg holds the error text on failure and, on
     * success, an empty string or null depending on the request.
     */
    public interface OnDataCallBack {
        void onPickupResult(boolean isSuccess, String msg);

        void onMultiStoreConfig(boolean success);

        void onNotInstockNum(boolean success, String scanParam, NotInstockNumModel result, String msg, TallyingGoodsPutInViewItemModel model, Runnable runnable);

        void onSearchCode(boolean isSuccess, String scanParam,
                          TallyingGoodsPutInViewItemModel data, String msg, Runnable runnable);

        void onScanList(boolean isSuccess, ArrayList<TallyingGoodsListModel> scaningListData);

        void onScanFields(String scanFields);
    }


}
