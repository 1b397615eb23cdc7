/*
 * Looks up a sales-return record by a scanned unique code and passes the outcome to one registered
 * OnDataCallBack. searchByUniqueCode builds the request parameters and runs the after-sale miner's
 * scan-refund call. Both the error path and the success path post to the UI thread before calling
 * onResult. Each call carries a success flag, the refund item or null, an error text, and the
 * caller's runnable. A result that arrives while no callback is set is dropped.
 */
package com.pririvel.omsapp.view.salesreturn.putinview;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.SearchSalesReturnModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;

public class SalesReturnPutInViewNet {
    /**
     * This is the single receiver for results. Until setCallBack is called it is null, and every
     * result is discarded.
     */
    private OnDataCallBack callBack;

    public interface OnDataCallBack {
        void onResult(boolean isSuccess, SearchSalesReturnModel.SearchSalesReturnItemModel orderViewModel, String error, Runnable runnable);
    }

    public void setCallBack(OnDataCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * A storeId of -1 means there is no store filter, so the parameter is left out of the request.
     * The runnable is never run here; it is only handed back through onResult so the caller
     * decides when to run it.
     */
    public void searchByUniqueCode(long storeId, final String code, final Runnable runnable) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (storeId != -1)
            params.put("storeId", storeId);
        params.put("uniqueCode", code);
        ZData.<AfterSaleMiners>createMiner(AfterSaleMiners.class)
                .scannCodeRefund(params, new DataMiner.DataMinerObserver() {

                    // Both handlers post through TaskUtil.runOnUiThread, so onResult runs on the
                    // UI thread whichever thread the miner reports on.
                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError dataMinerError) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The server text for a missing unique code is passed through only
                                // when it matches exactly. Any other error message is replaced by
                                // the generic scan-failed text.
                                String msg = "唯一码不存在";
                                if (!StringUtil.equalsNullSafe(msg, dataMinerError.getMessage())) {
                                    msg = "扫码失败";
                                }
                                if (callBack != null)
                                    callBack.onResult(false, null, msg, runnable);
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                AfterSaleMiners.SearchCodeEntity entity = (AfterSaleMiners.SearchCodeEntity) dataMiner.getResponse();

                                SearchSalesReturnModel data = entity.getData();
                                if (data == null) {
                                    if (callBack != null)
                                        callBack.onResult(false, null, "扫码失败", runnable);
                                    return;
                                }
                                SearchSalesReturnModel.SearchSalesReturnItemModel appRefundListVO = data.getAppRefundListVO();

                                // A response that carries no data or no refund record is reported
                                // as a failure with the generic scan-failed text.
                                if (appRefundListVO == null) {
                                    if (callBack != null)
                                        callBack.onResult(false, null, "扫码失败", runnable);
                                    return;
                                }

                                // On success the error argument is an empty string rather than
                                // null.
                                if (callBack != null)
                                    callBack.onResult(true, appRefundListVO, "", runnable);

                            }
                        });
                    }
                })
                .execute();
    }
}
