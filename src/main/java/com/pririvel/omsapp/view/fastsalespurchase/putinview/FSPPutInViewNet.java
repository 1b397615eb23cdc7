/*
 * Sends each network request of the put-in (stock-up) screen through a miner made by ZData:
 * stock-up, its confirmation, pay QR code, pay status, keyword lookup, cart list, return goods,
 * the take-and-return switch, the out-stock check, and a QR-code cancel. Every observer posts its
 * result with TaskUtil.runOnUiThread, so listener methods run on the UI thread. Every method
 * except loadStockUpData reports both success and failure to the single OnDataCallBack held in
 * callBack. Callers must register that listener with setCallBack before starting a request, or the
 * outcome is dropped. Some methods write extra keys into the parameter map the caller passes in.
 */
package com.pririvel.omsapp.view.fastsalespurchase.putinview;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.model.FSPPutInViewItemModel;
import com.pririvel.omsapp.model.FSPReturnGoodsModel;
import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.List;

public class FSPPutInViewNet {

    private final String TAG = FSPPutInViewNet.class.getSimpleName();

    /**
     * The one listener for all requests. Each runnable reads it only when it runs on the UI
     * thread, so the listener set at delivery time gets the result, not the one set at request
     * time; if it is null then, the result is dropped with no other trace.
     */
    private OnDataCallBack callBack;

    public FSPPutInViewNet() {
    }

    public void setCallBack(OnDataCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Stock-up through stockUpV2. It writes two keys into the caller's own params map, overwriting
     * any earlier values, shows a loading dialog on context and turns off the error toast. The
     * codes list is not added to the request; it is only handed back to onStockUpSuccess together
     * with the text built from the response. A failure reaches onStockUpError with the error's
     * message.
     */
    public void stockUp(Context context, ArrayMap<String, Object> params, final List<String> codes, boolean generateQrCode) {

        // The boolean is sent as an int, for example generateQrCode true gives offlinePaySwitch 1
        // and false gives 0.
        params.put("offlinePaySwitch", generateQrCode ? 1 : 0);

        // fromScan is always 1 on this path; the two-argument-shorter overload below sends params
        // without this key or offlinePaySwitch.
        params.put("fromScan", 1);

        ZData.createMiner(FSPMiners.class)
                .stockUpV2(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        // error is declared final so the runnable can capture it and read its
                        // message later on the UI thread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onStockUpError(error.getMessage());
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    // The response is cast to StockUpEntity only inside the null
                                    // check, so with no listener registered the response is never
                                    // read.
                                    String okBarCode = FSPPutInViewDataUtil.getPayOrReceiveText(((FSPMiners.StockUpEntity) dataMiner.getResponse()).getData());// 成功备货列表
                                    callBack.onStockUpSuccess(codes, okBarCode);
                                }
                            }
                        });
                    }

                })
                .setShowErrorToast(false)
                .showLoading(context, "备货中")
                .execute();
    }

    /**
     * Asks getPayQrCode for a pay QR code with params sent unchanged and a loading dialog on
     * context. Unlike the stock-up calls it does not call setShowErrorToast(false). On success
     * onPayQrCode gets true, the FmcgreturnQrCodeModel from the response and the same codes list,
     * so the listener can link the code to the items it covers.
     */
    public void generateQrCode(Context context, ArrayMap<String, Object> params, final List<String> codes) {
        ZData.createMiner(FSPMiners.class)
                .getPayQrCode(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        // On failure onPayQrCode is called with success false and a null qrCode.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onPayQrCode(false, null, codes);
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Here the cast and getData run before the null check, so the
                                // response is read even when no listener is set.
                                FmcgreturnQrCodeModel fmcgreturnQrCodeModel = ((FSPMiners.FmcgreturnQrCodeEntity) dataMiner.getResponse()).getData();
                                if (callBack != null) {
                                    callBack.onPayQrCode(true, fmcgreturnQrCodeModel, codes);
                                }
                            }
                        });
                    }
                })
                .showLoading(context, "正在生成...")
                .execute();
    }

    /**
     * Polls the pay status for payNo with no loading dialog and no change to the error toast
     * setting. On failure onPayState gets false and -1, so -1 is the state a listener sees
     * whenever the query itself failed. On success the Integer from the response is passed on as
     * received.
     */
    public void queryPayState(String payNo) {
        ZData.createMiner(FSPReturnGoodsMiners.class)
                .getFmcgReturnPayStatus(payNo, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onPayState(false, -1);
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Integer payState = ((FSPReturnGoodsMiners.GetPayStateEntity) dataMiner.getResponse()).getData();
                                if (callBack != null) {
                                    callBack.onPayState(true, payState);
                                }
                            }
                        });
                    }
                }).execute();
    }

    /**
     * Confirms a stock-up through confirmStockUpV2 before it is made. On success the listener gets
     * the CashierDeskAmountModel plus the same params map, codes and offlinePay flag, unchanged.
     * The flag arrives in the callback parameter named generateQrCode, which matches the flag
     * taken by the first stockUp overload. Failures go to onStockUpValidateError with the error
     * message.
     */
    public void validateStockUp(final ArrayMap<String, Object> params, final List<String> codes, final boolean offlinePay) {

        ZData.createMiner(FSPMiners.class)
                .confirmStockUpV2(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onStockUpValidateError(error.getMessage());
                                }
                            }
                        });
                        // This error handler returns true; every other error handler in this class
                        // returns false.
                        return true;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CashierDeskAmountModel cashierDeskAmountModel = ((FSPMiners.StockUpValidateEntity) dataMiner.getResponse()).getData();
                                if (callBack != null) {
                                    callBack.onStockUpValidated(cashierDeskAmountModel, params, codes, offlinePay);
                                }
                            }
                        });
                    }

                }).setShowErrorToast(false)
                .execute();

    }

    /**
     * Plain stock-up through stockUp rather than stockUpV2. params is sent exactly as given, and
     * the response body is never read: onStockUpSuccess always gets an empty string for
     * okBarCodes. Errors reach onStockUpError, the same method the V2 path uses.
     */
    public void stockUp(Context context, ArrayMap<String, Object> params, final List<String> codes) {
        ZData.createMiner(FSPMiners.class)
                .stockUp(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onStockUpError(error.getMessage());
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onStockUpSuccess(codes, "");
                                }
                            }
                        });
                    }
                }).setShowErrorToast(false)
                .showLoading(context, "备货中")
                .execute();
    }

    /**
     * This calls deleteTakeGoods with baseParams; code is not put into the request. code is only
     * echoed back, so onScanCodeAction can tell the listener which code the result belongs to,
     * with true on success and false on error.
     */
    public void scanCode(ArrayMap<String, Object> baseParams, final String code) {
        ZData.createMiner(FSPMiners.class)
                .deleteTakeGoods(baseParams, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onScanCodeAction(false, code);
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    callBack.onScanCodeAction(true, code);
                                }
                            }
                        });
                    }
                }).setShowErrorToast(false)
                .execute();
    }

    /**
     * Builds a new map holding only supplierId, so no state from other requests reaches
     * getGoodsListV2. Shows a loading dialog on context. On failure onReturnGoodsList gets false
     * and a null list; on success it gets the response data cast to an ArrayList.
     */
    public void queryReturnGoods(Context context, long supplierId) {

        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierId", supplierId);

        ZData.createMiner(FSPReturnGoodsMiners.class).getGoodsListV2(params, new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onReturnGoodsList(false, null);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<FSPReturnGoodsModel> list = (ArrayList) ((FSPReturnGoodsMiners.GoodsListEntity) dataMiner.getResponse()).getData();
                        if (callBack != null) {
                            callBack.onReturnGoodsList(true, list);
                        }
                    }
                });
            }
        }).setShowErrorToast(false).showLoading(context, "查询中").execute();
    }

    /**
     * Looks up one item by keyword through the scanCode endpoint. A supplierId of -1 means no
     * supplier filter, so the key is left out. For example, 42 and "abc" send {supplierId: 42,
     * searchKey: "abc"}, while -1 and "abc" send only {searchKey: "abc"}. runnable is never run
     * here; it is passed through to onScanCode so the listener decides whether to run it.
     */
    public void searchByKeyword(final long supplierId, final String keyword, final Runnable runnable) {
        final ArrayMap<String, Object> params = new ArrayMap<>();
        if (supplierId != -1) {
            params.put("supplierId", supplierId);
        }
        params.put("searchKey", keyword);

        ZData.createMiner(FSPMiners.class)
                .scanCode(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callBack != null) {
                                    // On a request error the model is null and err carries the
                                    // error's message.
                                    callBack.onScanCode(false, keyword, null, error.getMessage(), runnable);
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<FSPPutInViewItemModel> list = (ArrayList) ((FSPMiners.SearchCodeEntity) dataMiner.getResponse()).getData();

                                // Only the first element counts; any further items are ignored. If
                                // ListUtil.isNotEmptyList rejects the list or its first element is
                                // null, the call is reported as a failure with the fixed message
                                // "扫码失败". On success err is an empty string.
                                if (ListUtil.isNotEmptyList(list) && list.get(0) != null) {
                                    if (callBack != null) {
                                        callBack.onScanCode(true, keyword, list.get(0), "", runnable);
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.onScanCode(false, keyword, null, "扫码失败", runnable);
                                    }
                                }

                            }
                        });
                    }
                }).setShowErrorToast(false).execute();
    }

    /**
     * Fetches the cart (taking) list with no parameters. On failure onTakingList gets false and
     * null; on success it gets the response data cast to an ArrayList.
     */
    public void loadTakingList() {

        ZData.createMiner(FSPMiners.class).getTakingList(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onTakingList(false, null);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<FSPPutInViewItemModel> list = (ArrayList) ((FSPMiners.SearchCodeTakingListEntity) dataMiner.getResponse()).getData();
                        if (callBack != null) {
                            callBack.onTakingList(true, list);
                        }
                    }
                });
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Asks whether the take-and-return option applies to supplierId. The listener receives only
     * one boolean, so the listener cannot tell a failed request from a switch that is off.
     */
    public void queryTakeAndReturnSwitch(long supplierId) {

        ZData.createMiner(FSPReturnGoodsMiners.class).getTakeAndReturnSwitch(supplierId, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onTakeAndReturnSwitch(false);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Boolean data = ((FSPReturnGoodsMiners.TakeAndReturnSwitchEntity) dataMiner.getResponse()).getData();
                        if (callBack != null) {
                            // Boolean.TRUE.equals maps both null and false to false, so only an
                            // explicit true turns the switch on.
                            callBack.onTakeAndReturnSwitch(Boolean.TRUE.equals(data));
                        }
                    }
                });
            }
        }).setShowErrorToast(false).execute();
    }

    /**
     * Runs the outStock check with baseParams. It shows no loading dialog and does not turn off
     * the error toast. codes is not sent; it is echoed to onOutStock with the success flag so the
     * listener knows which items the result covers.
     */
    public void validateItems(ArrayMap<String, Object> baseParams, final List<String> codes) {

        ZData.createMiner(FSPMiners.class).outStock(baseParams, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onOutStock(false, codes);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callBack != null) {
                            callBack.onOutStock(true, codes);
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * Sends cancelQrCode with baseParams and turns off the error toast. Both handlers do nothing,
     * so no listener method is called whether the request succeeds or fails.
     */
    public void loadStockUpData(Context context, ArrayMap<String, Object> baseParams) {

        ZData.createMiner(FSPMiners.class).cancelQrCode(baseParams, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
            }
        }).setShowErrorToast(false).execute();

    }

    /**
     * One method per request outcome. Every call from this class comes from a runnable posted with
     * TaskUtil.runOnUiThread, so implementations may touch views directly. The lists, codes and
     * maps passed in are the same objects the caller gave to the request method.
     */
    public interface OnDataCallBack {

        /**
         * okBarCodes holds the text from FSPPutInViewDataUtil.getPayOrReceiveText on the stockUpV2
         * path and an empty string on the plain stockUp path.
         */
        void onStockUpSuccess(List<String> codes, String okBarCodes);

        /*码扫描动作回调*/
        void onScanCodeAction(boolean success, String code);

        /*购物车列表数据*/
        void onTakingList(boolean success, List<FSPPutInViewItemModel> list);

        /*查询支付状态回调*/
        void onPayState(boolean success, Integer state);

        /*支付二维码回调*/
        void onPayQrCode(boolean success, FmcgreturnQrCodeModel qrCode, List<String> codes);

        /*备货错误处理*/
        void onStockUpError(String error);

        /*查询其他操作开关回调*/
        void onTakeAndReturnSwitch(boolean show);

        /*查询批发商协非备货支持数量回调*/
        void onReturnGoodsList(boolean success, List<FSPReturnGoodsModel> list);

        /*备货失败信息反馈*/
        void onStockUpValidateError(String error);

        /*扫码回调*/
        void onScanCode(boolean success, String code, FSPPutInViewItemModel scanModel, String err, Runnable runnable);

        /*检查失败回调处理错误信息回调*/
        void onOutStock(boolean success, List<String> codes);

        /*备货校验回调*/
        void onStockUpValidated(CashierDeskAmountModel cashierDeskAmountModel, ArrayMap<String, Object> param, List<String> successCodes, boolean generateQrCode);
    }
}
