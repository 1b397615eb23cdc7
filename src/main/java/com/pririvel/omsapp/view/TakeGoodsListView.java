/*
 * Shows a pull-to-refresh list of goods waiting to be picked up at one store, and runs the
 * stock-up, exception, price-change, transfer, payment and label-printing actions on the goods the
 * user has checked. Each goods row holds orders, and each order holds unique codes, and each level
 * carries its own check flag; the helpers keep those flags consistent and turn them into request
 * maps. Loading is chained: onRefresh fetches spec enums and then loadData, which reads the
 * offline-pay switch and the order config, for fromType 0 also a payment whitelist, and only then
 * calls the base loadData, which uses createRefreshMiner and parseData. Stock-up goes from
 * requestStockUp through a server validation, which picks direct pick-up, a payment dialog, the
 * sum-pay dialog or the cashier desk, and ends in requestPickUpGoods or requestSummaryPay. Filter
 * fields, printState, the user whitelists and the cached goodsList are shared by all these paths
 * and are read at request time.
 */
package com.pririvel.omsapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.model.GoodsListBean;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.PrintRequestItem;
import com.pririvel.omsapp.model.SummaryPayModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.coverlet.UploadReceiptEvent;
import com.pririvel.omsapp.view.fastsalespurchase.putinview.FSPPutInViewDataUtil;
import com.pririvel.omsapp.view.pay.CashierDeskDialog;
import com.pririvel.omsapp.view.stowage.DesignateView;
import com.pririvel.omsapp.view.stowage.SumPayNhzsDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakeGoodsListView extends PTRListDataView<GoodsListModel> {

    /**
     * Sent as storeId in the list, spec, stock-up, transfer and sum-pay requests, and used as the
     * key for the offline-pay switch lookup.
     */
    private String storeId;

    private int isTake;

    /**
     * Filled from the offline-pay switch response and only replaced when that response has
     * non-null data. submitStockAction uses it to choose stock-up type 3 when true and type 1 when
     * false, and it is passed to the host through onCheckChanged.
     */
    private boolean scanMode;

    private String storeName;

    /**
     * Sent in the list and spec requests and copied into the transfer request.
     */
    private Integer isMatchGoods;

    /**
     * Sent as orderType in the list and spec requests and handed to each nested order adapter.
     */
    private Integer vphFlag;

    /**
     * Sent as hasInitPrice in both the list and spec requests, even when null.
     */
    private Integer hasInitPrice;

    /**
     * Sent as hasSellerRemark in both the list and spec requests, even when null.
     */
    private Integer hasSellerRemark;

    /**
     * Stays null until getOrderConfig succeeds. While it is null, or its print config is blank,
     * generic labels print name plus spec and no goods code.
     */
    private OrderConfigModel orderConfigModel;

    public void setGoodsInfoType(int goodsInfoType) {
        this.goodsInfoType = goodsInfoType;
    }

    /**
     * Picks which text filter is sent: 1 sends goodsNameFilter and 2 sends goodsCodeFilter, each
     * only when non-empty. Any other value sends neither.
     */
    int goodsInfoType = 1;

    private String goodsNameFilter;

    private String goodsCodeFilter;

    /**
     * Replaced by parseData on every successful list load and null before the first one.
     * Check-state walks, sums, batch requests, transfer and printing all read this list, so they
     * act on the latest loaded models.
     */
    private ArrayList<GoodsListModel> goodsList;

    /**
     * Host callback for the all-check state, the selected count and sum, and the scan-mode flag.
     * Every call site checks it for null, so the view works without a host listener.
     */
    private OnSendItemData onSendItemData;

    /**
     * Sent under the key delayFlag in both the list and spec requests.
     */
    private int delayFlay;

    /**
     * 0 makes loadData fetch the payment whitelist first. 2 adds type=2 to the list and spec
     * requests and allows the partial-success speech after pick-up. In the sum-pay request it
     * becomes storeType 1, 2 or 3, and it is passed to the price dialog as its submit mode.
     */
    private int fromType = 0;
    /**
     * Selected size filter, sent only when non-empty and cleared whenever the server's size enum
     * changes or disappears.
     */
    private String sizes;
    /**
     * Beans behind the size filter. A reset clears this list in place, so anyone holding the list
     * from getSizeBean sees it empty.
     */
    private List<GoodsListBean> sizeBean = new ArrayList<>();
    private List<GoodsListBean> coloursBean = new ArrayList<>();
    /**
     * Selected colour filter, sent only when non-empty and cleared by resetColoursFilter.
     */
    private String colours;
    /**
     * Last size enum returned by fetchGoodsSpecEnum, kept as a string. loadGoodsSpecs compares
     * each new response with it to detect a change.
     */
    private String returnSizes;
    /**
     * Last colour enum from fetchGoodsSpecEnum as a string, compared the same way as returnSizes.
     */
    private String returnColours;

    public void setVphFlag(Integer vphFlag) {
        this.vphFlag = vphFlag;
    }

    /**
     * Most recently created cashier desk. A deduction change re-reviews the amounts and rebinds
     * them onto this instance.
     */
    private CashierDeskDialog cashierDeskDialog;

    /**
     * Kept as a field so the transfer success callback can dismiss the dialog, which does not
     * close itself on OK.
     */
    private ZAlertDialog transferDialog;

    /**
     * Sent as timeSort in the list request only; the spec request does not carry it.
     */
    private Integer timeSort;

    /**
     * Set by the host. In showSumPayDialog, 1 pays straight through summarizePay, 4 may go through
     * a review and the cashier desk, and other values send nothing. It also decides between beep
     * and speech after pick-up.
     */
    private int checkPayTime;

    /**
     * Sent under the key priority in the list and spec requests.
     */
    private Integer priorityState;

    /**
     * Captured once in the constructor, so a later login change is not seen by the whitelist
     * checks that use it.
     */
    private User currentUser;

    /**
     * User uuids from the tallying whitelist request, null until it returns. Members with isPay 1
     * skip the payment branches, and may get the success beep instead of speech.
     */
    private ArrayList<String> tallyingWhiteList;

    /**
     * Added to the list, spec, validation, pick-up, confirm, abnormal and print requests.
     */
    private Integer printState;

    /**
     * Uuids from the payment whitelist fetch. It is handed to the receipt views, and users in it
     * also send checkPrice and refundRemark when confirming a payment.
     */
    private ArrayList<String> uploadReceiptUuids;

    /**
     * Uuids from fetchUuidWhiteList. Users in it may only start stock-up type 2 from this view.
     */
    private ArrayList<String> stowageWhiteList;

    /**
     * Latest deduction view. onUploadReceiptEvent pushes receipt paths into it, and its imagePath
     * becomes the tickets entry on confirm.
     */
    private IouDeductionView iouDeductionView;
    /**
     * Latest plain receipt view, filled by onUploadReceiptEvent the same way; its imageUrl is sent
     * as tickets.
     */
    private UploadReceiptView uploadReceiptView;
    /**
     * Latest sum-pay dialog, kept so onUploadReceiptEvent can show an uploaded ticket image on it.
     */
    private SumPayNhzsDialog sumPayDialog;

    /**
     * Overwritten with the nested adapter of whichever type-4 row was bound last.
     */
    private RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> orderAdapter;

    private Integer canChangeSupplier;

    /**
     * Sends the selection with its type to validateStoreV2, then routes by the isPay and payType
     * the server returns. The same map object travels on to requestPickUpGoods or the payment
     * dialogs, so keys added here stay in later requests.
     */
    private void requestStockUp(final ArrayMap<String, Object> arrayMap, final int type) {
        User user = LoginManager.getCurrentUser();
        // The check is skipped when there is no logged-in user or the stowage whitelist is null or
        // empty, so users may be blocked only after that list has loaded.
        if(user!=null && ListUtil.isNotEmptyList(stowageWhiteList)){
            if(stowageWhiteList.contains(user.getUuid())){
                if(type!=2){//白名单人员需到扫码页面备货，其他异常除外
                    ToastUtil.showToast(getContext(), "请到扫码页面备货!");
                    return;
                }

            }
        }
        // type and printState are written into the caller's map, which is later reused as the
        // pick-up request body.
        arrayMap.put("type", type);
        arrayMap.put("printState", printState);
        ZData.createMiner(StowageMiners.class)
                .validateStoreV2(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // Validation errors show a type-specific partial-success warning. Types
                        // other than 1, 2 and 3 show nothing here.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type ==1 ) {
                                    ZWarnDialog.create(getContext())
                                            .setDialogTitle("注意")
                                            .setContent("部分确认备货成功。\n" +
                                                    "失败原因：当前商品存在和仓库中拿货情况不一致的情况。请选择不足拿货或者异常拿货")
                                            .show();
                                } else if (type == 3) {
                                    ZWarnDialog.create(getContext())
                                            .setDialogTitle("注意")
                                            .setContent("部分缺货拿货成功。\n" +
                                                    "失败原因：当前商品存在和仓库中拿货情况不一致的情况。请选择确认备货或者异常拿货")
                                            .show();
                                } else if (type == 2) {
                                    ZWarnDialog.create(getContext())
                                            .setDialogTitle("注意")
                                            .setContent("部分异常拿货成功。\n" +
                                                    "失败原因：当前商品存在和仓库中拿货情况不一致的情况。请选择确认备货或者不足拿货")
                                            .show();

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
                                // Runs on the UI thread because the branches below open dialogs.
                                StowageMiners.PostStoreValidateEntity entity = (StowageMiners.PostStoreValidateEntity) miner.getResponse();


                                PostStoreValidateModel data = entity.getData();
                                if(data!=null){
                                    String uuid = currentUser != null ? currentUser.getUuid() : null;
                                    // Tallying-whitelist users with isPay 1 go straight to pick-up
                                    // whatever the payType, bypassing sum-pay and the cashier
                                    // desk.
                                    if(ListUtil.containsItem(tallyingWhiteList, uuid) && data.getIsPay()!=null && data.getIsPay() == 1){
                                        requestPickUpGoods(
                                                arrayMap
                                                ,null);
                                    }else {
                                        // isPay null means no payment step, so pick-up starts
                                        // directly.
                                        if (data.getIsPay() == null) {
                                            requestPickUpGoods(
                                                    arrayMap
                                                    ,null);
                                        } else if (data.getIsPay() == 1) {
                                            // For isPay 1, payType 1 or 2 picks up directly, 4
                                            // opens the sum-pay dialog with the validated total,
                                            // and 3 opens the cashier desk. Other payType values
                                            // do nothing.
                                            if (data.getPayType() == 1 || data.getPayType() == 2) {
                                                requestPickUpGoods(
                                                        arrayMap
                                                        ,null);
                                            } else if (data.getPayType() == 4) {
                                                showSumPayDialog(
                                                        data.getTotalAmount()
                                                );
                                            } else if (data.getPayType() == 3) {
                                                showCashierDesk(
                                                        data.cashierDeskAmountModel()
                                                        , arrayMap
                                                );
                                            }
                                        } else if (data.getIsPay() == 2) {
                                            // isPay 2 opens the payment dialog, which sends the
                                            // pick-up after the user confirms. Other isPay values
                                            // end the flow silently.
                                            showPaymentDialog(
                                                    data
                                                    , arrayMap
                                                    , type
                                            );
                                        }
                                    }
                                }
                            }
                        });

                    }


                })
                .execute();
    }

    /**
     * Asks summaryPayReview for cashier amounts. With isDeduction true it only rebinds the amounts
     * on the open cashier desk; otherwise it opens a new desk built from the same map. Errors do
     * nothing here.
     */
    private void requestStockUpWithFlag(final ArrayMap<String, Object> arrayMap, final boolean isDeduction) {
        ZData.createMiner(StowageMiners.class)
                .summaryPayReview(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FSPMiners.StockUpValidateEntity entity = (FSPMiners.StockUpValidateEntity) miner.getResponse();
                                CashierDeskAmountModel data = entity.getData();
                                if(isDeduction){
                                    updateCashierAmount(data);
                                }else{
                                    showCashierDesk(data, arrayMap);
                                }

                            }
                        });

                    }
                })
                .execute();
    }

    /**
     * Sends xiaJia with printState. On success the list reloads, the host's all-check and sum are
     * reset to false and zero, and a TakeGoodsEvent is posted so other screens can update.
     */
    private void requestConfirmOperation(ArrayMap<String, Object> arrayMap) {
        arrayMap.put("printState", printState);
        ZData.createMiner(StowageMiners.class)
                .xiaJia(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                                if (onSendItemData != null) {
                                    onSendItemData.onCheckAll(false);
                                    onSendItemData.onSumChanged(0, BigDecimal.valueOf(0));
                                }
                                ToastUtil.showToastAsync(getContext(), "操作成功");
                                EventBus.getDefault().post(new TakeGoodsEvent());
                            }
                        });

                    }
                })
                .execute();
    }

    /**
     * Sends fetchLess with the errorMsg that the reason dialogs put into the map. On success it
     * reloads, resets the host selection and posts a TakeGoodsEvent.
     */
    private void requestMarkAbnormal(ArrayMap<String, Object> arrayMap) {
        arrayMap.put("printState", printState);
        ZData.createMiner(StowageMiners.class)
                .fetchLess(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                refresh();
                                if (onSendItemData != null) {
                                    onSendItemData.onCheckAll(false);
                                    onSendItemData.onSumChanged(0, BigDecimal.valueOf(0));
                                }
                                ToastUtil.showToastAsync(getContext(), "状态更改为异常");
                                EventBus.getDefault().post(new TakeGoodsEvent());
                            }
                        });

                    }
                })
                .execute();
    }

    /**
     * Recomputes the selected count and amount from goodsList and pushes them to the host. Every
     * check-state change calls it so the footer total follows the selection.
     */
    private void refreshTotalSum(){
        calculateSum(goodsList, new OnSumListener() {
            @Override
            public void onSum(int selectedCount, BigDecimal amount) {
                if (onSendItemData != null) {
                    onSendItemData.onSumChanged(selectedCount, amount);
                }
            }
        });
    }

    //改价方法
    private void showAlterPriceDialog(
            final ArrayMap<String, Object> arrayMap
            , final GoodsListModel goodsListModel
            , final String goodsIdStr
            , final ZRecyclerView finalEmptyRv
            , final TextView finalRefundTv
    ) {
        // Three adjustment modes are offered with ids 0, 1 and 2; index 0 is preselected and all
        // three are visible at once.
        List<AlterPriceTypeBean> alterPriceTypeBeans = new ArrayList<>();
        alterPriceTypeBeans.add(new AlterPriceTypeBean(0, "统一改为"));
        alterPriceTypeBeans.add(new AlterPriceTypeBean(1, "统一上调"));
        alterPriceTypeBeans.add(new AlterPriceTypeBean(2, "统一下调"));
        AlterPriceDialog.create(getContext())
                .setParams(arrayMap)
                .setPriceTypes(alterPriceTypeBeans)
                .setSubmitMode(fromType)
                .setCyclic2(false)
                .setCurrentIndex(0)
                .setVisibleItemCount(alterPriceTypeBeans.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacing(2.5f)
                .setPriceSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<AlterPriceResultModel> alterPriceResultModels) {
                        // Results are applied to the same goods row and views that opened the
                        // dialog, so the row's totals and the scroll target stay local to it.
                        applyAlterPriceResults(alterPriceResultModels, goodsListModel, goodsIdStr, finalEmptyRv, finalRefundTv);
                    }
                })
                .setRefreshListener(new AlterPriceDialog.onRefreshDataListener() {
                    @Override
                    public void onRefresh() {
                        // The dialog can ask for a full reload through this listener.
                        refresh();
                    }
                })
                .show();
    }

    /**
     * Applies price-change results to the orders of one goods row, then recomputes the row's
     * total, credit and balance from all of its orders. Only orders whose id is both in the
     * results and in the submitted id string are touched. The first failing order's index is used
     * to scroll, and a warning tells partial failure apart from total failure.
     */
    private void applyAlterPriceResults(
            List<AlterPriceResultModel> alterPriceResultModels
            , GoodsListModel goodsListModel
            , String goodsIdStr
            , ZRecyclerView finalEmptyRv
            , TextView finalRefundTv
    ) {
        // With no row or no results there is nothing to apply, and the totals are left as they
        // were.
        if (goodsListModel == null || alterPriceResultModels == null || alterPriceResultModels.size() <= 0) {
            return;
        }

        boolean isChange = false;
        int changePriceFailPosition = -1;
        boolean isChangePriceFail = false;
        BigDecimal commonGoodsPrice = new BigDecimal(0);
        BigDecimal creditGoodsPrice = new BigDecimal(0);
        BigDecimal balanceGoodsPrice = new BigDecimal(0);
        ArrayList<OrderListModel> orderlist = goodsListModel.getOrderModels();
        if (orderlist != null && orderlist.size() > 0) {
            for (int i = 0; i < orderlist.size(); i++) {
                OrderListModel orderListModel = orderlist.get(i);
                if (orderListModel != null) {
                    for (AlterPriceResultModel alterPriceResultModel : alterPriceResultModels) {
                        if (alterPriceResultModel != null && alterPriceResultModel.getTakeGoodsDetailsId() != null) {
                            if (StringUtil.equalsNullSafe(alterPriceResultModel.getTakeGoodsDetailsId(), orderListModel.getId())) {
                                // goodsIdStr is the comma-joined id list from the price button, so
                                // an id like "11" matches only an exact element of "11,12".
                                if (Arrays.asList(goodsIdStr.split(",")).contains(orderListModel.getId())) {
                                    int status = alterPriceResultModel.getStatus();
                                    // Status 1 changes the price, status 0 marks a failure, and
                                    // any other value only records the status on the order.
                                    if (status != 0) {
                                         if (status == 1) {
                                             if(orderListModel.getAfterDiffGoodsPrice() != null){
                                                 // With an after-diff price, the new price becomes
                                                 // that price rounded up to two places, and
                                                 // goodsPrice is it plus diffPrice. Example: newPrice
                                                 // 12.341 becomes 12.35; with diffPrice 1.50 the
                                                 // goodsPrice is 13.85. RoundingMode.UP rounds away
                                                 // from zero.
                                                 orderListModel.setAfterDiffGoodsPrice(new BigDecimal(alterPriceResultModel.getNewPrice() + "").setScale(2, RoundingMode.UP));
                                                 orderListModel.setGoodsPrice(NumberUtil.parseDouble((orderListModel.getAfterDiffGoodsPrice().add(orderListModel.getDiffPrice())).setScale(2, RoundingMode.UP).toString()));
                                             }else {
                                                 orderListModel.setGoodsPrice(alterPriceResultModel.getNewPrice());
                                             }
                                            isChange = true;
                                        }
                                    } else {
                                        if (!isChangePriceFail) {
                                             // Only the first failing order index is kept, so the
                                             // scroll lands on the topmost failure.
                                             changePriceFailPosition = i;
                                            isChangePriceFail = true;
                                        }

                                    }
                                    orderListModel.setAlterPriceStatus(alterPriceResultModel.getStatus());
                                }
                            }
                        }
                    }
                    // Totals are rebuilt from every non-null order, changed or not. Example: order
                    // A with payMeth 6 and amount 10 and order B with another payMeth and amount
                    // 20 give total 30, credit 10 and balance 20.
                    commonGoodsPrice = commonGoodsPrice.add(orderListModel.getHasAfterDiffGoodsAmount());
                    if(orderListModel.getPayMeth() == 6){
                        creditGoodsPrice = creditGoodsPrice.add(orderListModel.getHasAfterDiffGoodsAmount());
                    }else{
                        balanceGoodsPrice = balanceGoodsPrice.add(orderListModel.getHasAfterDiffGoodsAmount());
                    }


                }
            }
        }

        goodsListModel.setGoodsTotalPrice(commonGoodsPrice);
        goodsListModel.setCreditGoodsPrice(creditGoodsPrice);
        goodsListModel.setBalanceGoodsPrice(balanceGoodsPrice);
        // The whole list is redrawn and the host sum recomputed, because the totals of a checked
        // row feed calculateSum.
        adapter.notifyDataSetChanged();
        refreshTotalSum();

        if (changePriceFailPosition != -1) {
            ScrollToItem(changePriceFailPosition, finalEmptyRv, finalRefundTv);
        }

        // Some failed and at least one changed: a cancelable partial-failure dialog with its own
        // sound. When all succeed, no dialog appears.
        if (isChangePriceFail && isChange) {
            DialogView warnDialog = ZWarnDialog.create(getContext()).setContent("部分改价失败");
            warnDialog.setCancelable(true);
            warnDialog.show();
            ScanBeepManager.playSound(ScanBeepManager.partChangePriceFailureSoundId);
        }

        // All matched results failed and none changed: a full-failure dialog with a different
        // sound.
        if (isChangePriceFail && !isChange) {
            DialogView warnDialog = ZWarnDialog.create(getContext()).setContent("改价失败");
            warnDialog.setCancelable(true);
            warnDialog.show();
            ScanBeepManager.playSound(ScanBeepManager.changePriceFailureSoundId);
        }
    }

    /**
     * Scrolls the outer list by the vertical distance between a nested order row and the row's
     * total label. Example: order row at screen y 900 and label at 300 gives dy 600, which moves
     * the content up by 600. Only attached children of the nested list can be found by getChildAt.
     */
    private void ScrollToItem(int position, ZRecyclerView RecyclerView, TextView finalRefundTv) {
        Point refundPoint = ViewUtil.getScreenLocation(finalRefundTv);//总价坐标
        View item = null;
        if (position >= 0 && position < RecyclerView.getChildCount()) {
            item = RecyclerView.getChildAt(position);
        }
        Point position1 = ViewUtil.getScreenLocation(item);//指定item坐标
        int dy = position1.y - refundPoint.y;
        // Any exception from scrolling is swallowed, so a failed scroll never blocks the
        // price-change result.
        try {
            getRecyclerView().scrollBy(0, dy);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the payment confirmation for isPay 2. Type 2 with a positive refundable amount
     * becomes a displacement dialog. Otherwise it shows either a deduction dialog or a plain
     * receipt dialog, and both send the pick-up on OK with a voice text for the amount due.
     */
    private void showPaymentDialog(final PostStoreValidateModel data, final ArrayMap<String, Object> arrayMap, final int type) {
        // compareTo(...) == 1 means strictly greater than zero, so a refundable amount of 0.00
        // skips displacement.
        if(type == 2 && data.getCanRefundAmount().compareTo(new BigDecimal(0)) == 1){
            final DisplaceStockUpView displaceStockUpView = new DisplaceStockUpView(getContext());
            displaceStockUpView.setDisplaceData(data.getTotalAmount(),data.getCanRefundAmount(),data.getOfflineAmount());
            final ZAlertDialog zAlertDialog = ZAlertDialog.create(getContext())
                    .setTitle("置换备货")
                    .addContentView(displaceStockUpView)
                    .setCancelText("取消置换")
                    .setOkText("置换备货")
                    ;
                    zAlertDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A missing amount shows a toast and returns; setDismissOnOk(false)
                            // below keeps the dialog open so the user can enter one.
                            BigDecimal amount = displaceStockUpView.getInputDisplaceAmount();
                            if(amount == null)
                            {
                                ToastUtil.showToast(getContext(),"请输入置换金额");
                                return;
                            }
                            // The refund amount is sent as a string, together with the type, to
                            // the pick-up request.
                            arrayMap.put("refundAmount",amount.toString());
                            arrayMap.put("type",type);
                            requestPickUpGoods(arrayMap,null);
                            zAlertDialog.dismiss();
                        }
                    });
                    zAlertDialog.setDismissOnOk(false);
                    zAlertDialog.show();
            return;
        }
        // Type is set here for the deduction and receipt paths; the displacement path sets it in
        // its own listener.
        arrayMap.put("type", type);
        final BigDecimal creditAount = data.getCreditAmount();
        BigDecimal balanceAount = data.getBalanceAmount();
        final BigDecimal alipayAmount = data.getAlipayAmount();
        BigDecimal offlineAmount = data.getOfflineAmount() ;
        BigDecimal deductionAmount = data.getDeductionAmount();
        BigDecimal daifaDeductionAmount = data.getDaifaDeductionAmount();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean isDeduction = true;
        String title = "备货";
        // Type 3 lists only the positive balance, credit and alipay parts, always lists the
        // offline amount with a settlement reminder, and never offers a deduction.
        if(type == 3){
            title = "线下备货";
            if(balanceAount.compareTo(new BigDecimal(0)) == 1){
                spannableStringBuilder.append("余额支付："+ balanceAount +"\n");
            }
            if(creditAount.compareTo(new BigDecimal(0)) == 1){
                spannableStringBuilder.append("账期支付："+ creditAount +"\n");
            }
            if(alipayAmount.compareTo(new BigDecimal(0)) == 1){
                spannableStringBuilder.append("支付宝："+ alipayAmount +"\n");
            }
            spannableStringBuilder.append("线下支付："+offlineAmount);
            spannableStringBuilder.append(CharSequenceUtil.colorAll("\n\n注意：线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
            isDeduction = false;
        }else{
            // Outside type 3, a deduction is offered only when balance or alipay is positive, the
            // applicable deduction is positive and there is no positive offline amount. Example:
            // balance 50, deduction 20, offline 0 gives true; offline 5 makes it false.
            if((balanceAount.compareTo(new BigDecimal(0)) >=1 || alipayAmount.compareTo(new BigDecimal(0)) >=1))
            {
                isDeduction = true;
            }else{
                isDeduction = false;
            }
            // isDaifa 1 checks the daifa deduction amount; any other value checks the plain
            // deduction amount.
            if(data.getIsDaifa() == 1){
                if(daifaDeductionAmount.compareTo(new BigDecimal(0)) < 1){
                    isDeduction = false;
                }
            }else{
                if(deductionAmount.compareTo(new BigDecimal(0)) < 1){
                    isDeduction = false;
                }
            }

            if(offlineAmount.compareTo(new BigDecimal(0)) == 1) isDeduction = false;
            // For daifa with a deduction, the shown balance already has the daifa deduction taken
            // off. Example: balance 50 and daifa deduction 20 shows 30.
            if(data.getIsDaifa() == 1 && isDeduction){
                balanceAount = balanceAount.subtract(data.getDaifaDeductionAmount());
            }

            spannableStringBuilder.append("余额支付：");

            // When tax is positive, the balance line adds a breakdown of goods amount and invoice
            // tax.
            if(data.getGoodsTaxAmount().compareTo(new BigDecimal(0)) == 1){
                spannableStringBuilder.append(CharSequenceUtil.colorAll("¥" + balanceAount + "(商品: " + data.getGoodsTotalAmount() + "; 开票: " + data.getGoodsTaxAmount() + ")\n", ColorUtil.parseColor("#FC4260")));
            }else{
                spannableStringBuilder.append(CharSequenceUtil.colorAll("¥" + balanceAount + "\n", ColorUtil.parseColor("#FC4260")));
            }
            spannableStringBuilder.append("账期支付：");
            spannableStringBuilder.append( CharSequenceUtil.colorAll("¥" + creditAount, ColorUtil.parseColor("#FC4260")));
            if (alipayAmount.compareTo(new BigDecimal(0)) == 1) {
                spannableStringBuilder.append("\n支付宝：" + alipayAmount);
            }
            // A positive offline amount is only reached here when no deduction is offered, and its
            // note says that part must also be paid offline this time.
            if (offlineAmount.compareTo(new BigDecimal(0)) == 1) {
                spannableStringBuilder.append("\n线下支付：" + offlineAmount);
                spannableStringBuilder.append(CharSequenceUtil.colorAll("\n\n注意：部分商品之前已经线下支付过，所以此次也必须线下支付。线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
            }
        }
        if(isDeduction)
        {
            // Total due in the deduction dialog. Example: reduced balance 30, credit 10 and alipay
            // 0 give 40.
            final BigDecimal totalAmount = balanceAount.add(creditAount).add(alipayAmount);
            iouDeductionView = new IouDeductionView(getContext());
            iouDeductionView.setPriceInfo(data.getIsDaifa()==1,data.getDaifaDeductionAmount());

            // The receipt whitelist tells the view which users get the extra price-check inputs.
            iouDeductionView.setUpLoadReceiptUuidList( uploadReceiptUuids);
            ZAlertDialog zAlertDialog = ZAlertDialog.create(getContext()).setTitle(title).setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //余额支付减去欠款扣减金额
                    BigDecimal waitDeductionAount = totalAmount;
                    // The deduction is only applied when it is checked and above 0.00. Only the
                    // non-daifa case sends deductionAmount to the server and lowers the total;
                    // the daifa deduction is already in the reduced balance.
                    if(iouDeductionView.isDeductionChecked() && iouDeductionView.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0){
                        if(data.getIsDaifa() != 1){
                            arrayMap.put("deductionAmount", iouDeductionView.getDeductionAmount());
                            waitDeductionAount = waitDeductionAount.subtract(iouDeductionView.getDeductionAmount());
                        }
                    }
                    // imagePath is filled from onUploadReceiptEvent, and is sent as a one-element
                    // tickets list.
                    if(StringUtil.isNotEmpty(iouDeductionView.imagePath)){
                        final ArrayList<String> urls = new ArrayList<>();
                        urls.add(iouDeductionView.imagePath);
                        arrayMap.put("tickets", urls);
                    }

                    // Only receipt-whitelist users send checkPrice and refundRemark.
                    User user = LoginManager.getCurrentUser();
                    if(user!=null && ListUtil.isNotEmptyList(uploadReceiptUuids)){
                        if (uploadReceiptUuids.contains(user.getUuid())) {
                            arrayMap.put("checkPrice", iouDeductionView.getCheckPrice());
                            arrayMap.put("refundRemark", iouDeductionView.getRefundRemark());
                        }
                    }
                    // The voice text uses the amount left after any deduction. It is null when
                    // that amount is not positive, which leads to the success beep instead.
                    requestPickUpGoods(
                            arrayMap
                            ,buildArrivalVoiceText(waitDeductionAount)
                    );
                }
            });
            // For daifa the deduction offered in the view is the plain deduction minus the daifa
            // deduction, because the daifa part was already taken from the balance. Example: 25
            // minus 20 offers 5.
            BigDecimal deductionAmount1 = deductionAmount;
            if(data.getIsDaifa()==1){
                deductionAmount1 = deductionAmount1.subtract(data.getDaifaDeductionAmount());
            }
            iouDeductionView.setDeductionInfo(spannableStringBuilder,deductionAmount1,totalAmount,false);
            zAlertDialog.addContentView(iouDeductionView);
            zAlertDialog.show();
        }else{
             // Kept in a field so a receipt upload event can fill its image.
             uploadReceiptView = new UploadReceiptView(getContext());
            uploadReceiptView.tvContent.setText(spannableStringBuilder);
            uploadReceiptView.setUpLoadReceiptUuidList(uploadReceiptUuids);
            // Copied to a final local for the listener; in this branch the balance was never
            // reduced by a daifa deduction.
            final BigDecimal balance = balanceAount;
            ZAlertDialog.create(getContext())
                    .setTitle(title)
                    .addContentView(uploadReceiptView)
                    .setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Voice amount is balance plus credit plus alipay, with no deduction
                            // taken off.
                            BigDecimal waitDeductionAount = balance.add(creditAount).add(alipayAmount);
                            if(StringUtil.isNotEmpty(uploadReceiptView.imageUrl)){
                                final ArrayList<String> urls = new ArrayList<>();
                                urls.add(uploadReceiptView.imageUrl);
                                arrayMap.put("tickets", urls);
                            }
                            User user = LoginManager.getCurrentUser();
                            if(user!=null && ListUtil.isNotEmptyList(uploadReceiptUuids)){
                                if(uploadReceiptUuids.contains(user.getUuid())){
                                    arrayMap.put("checkPrice",uploadReceiptView.getCheckPrice());
                                    arrayMap.put("refundRemark",uploadReceiptView.getRefundRemark());
                                }
                            }
                            requestPickUpGoods(
                                    arrayMap
                                    ,buildArrivalVoiceText(waitDeductionAount)
                            );
                        }
                    })
                    .show();
        }

        // For type 2 this point is reached only when the refundable amount is not positive, so the
        // toast appears alongside the payment dialog opened above.
        if (type == 2) {
            if(data.getCanRefundAmount().compareTo(new BigDecimal(0)) != 1){
                ToastUtil.showToast(getContext(),"商品不可置换");
            }
        }
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    public TakeGoodsListView(Context context) {
        this(context, null);
    }

    /**
     * The view loads every goods row in one request and cannot page.
     */
    public TakeGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is switched off here; createLoadMoreMiner returns null, and the whole list
        // comes from one request.
        setCanLoadMore(false);
        setMode(0);
        // The user is captured and both whitelist fetches start here, so they may still be loading
        // when the first actions run. Registering with the event bus lets onUploadReceiptEvent
        // receive receipt uploads.
        currentUser = LoginManager.getCurrentUser();
        getWhiteList();
        EventBusHelper.registerWithActivity(context,this);
    }

    /**
     * Item type 4 gets a row with a nested order list, a total label and a price-change button.
     * Every other type gets a single price line.
     */
    @Override
    protected RecyclerViewBaseAdapter<GoodsListModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<GoodsListModel, SimpleViewHolder>() {
            @Override
            protected int getDataViewType(int position) {
                return getItem(position).getItemType();
            }

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                if (viewType == 4) {
                    return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_stock_up_two_count, parent, false));
                } else {
                    return new SimpleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wait_stock_up_one_count, parent, false));
                }
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final GoodsListModel itemData, int position) {
                if (itemData.getItemType() == 4) {
                    TextView name = holder.itemView.findViewById(R.id.store_name);
                    TextView goodsCount = holder.itemView.findViewById(R.id.tv_total_price);
                    final ZRecyclerView rv = holder.itemView.findViewById(R.id.rv_list);
                    final TextView refundTv = holder.itemView.findViewById(R.id.tv_total_refund);
                    // 改价按钮
                    View redOut = holder.itemView.findViewById(R.id.tv_red_out);
                    // The total label text comes from the model's after-diff amount and diffPrice.
                    name.setText(itemData.getStoreName());
                    goodsCount.setText(itemData.getOrderCount() + "");
                    refundTv.setText(itemData.getTotlePriceTv(itemData.getHasAfterDiffGoodsAmount(), itemData.getDiffPrice()));

                    // A new nested adapter is made on every bind. Its callbacks push check changes
                    // upward, from unique code to order, from order to goods and from goods to
                    // all, and then recompute the sum.
                    GoodsDetailListAdapter goodsDetailListAdapterNew = new GoodsDetailListAdapter(getContext(), TakeGoodsListView.this, itemData, false, vphFlag, true, false) {
                        @Override
                        public void onCheckBoxChanged(boolean isChecked, GoodsListModel itemData) {
                            // A goods checkbox change re-derives the all-check flag for the host
                            // before summing.
                            updateAllGoodCheck(goodsList);
                            refreshTotalSum();
                        }

                        @Override
                        public void onOrderCheckedChanged(boolean isCheck, GoodsListModel bean) {
                            // An order change decides whether its goods row counts as fully
                            // checked.
                            updateGoodCheckState(bean);
                            refreshTotalSum();
                        }

                        @Override
                        public void onUniqueCodeCheckedChanged(boolean isCheck, GoodsListModel itemData, OrderListModel orderListModel) {
                            // Order state is updated before goods state, because the goods flag is
                            // derived from the order flags.
                            updateOrderCheckState(orderListModel);
                            updateGoodCheckState(itemData);
                            refreshTotalSum();
                        }
                    };
                    orderAdapter = goodsDetailListAdapterNew;
                    rv.setAdapter(goodsDetailListAdapterNew);
                    goodsDetailListAdapterNew.setAllData(itemData.getOrderModels());

                    // Collects the id of each checked order, or of each order with at least one
                    // selected code, adding each id once thanks to the break. Ids are joined with
                    // commas, so ["11","12"] becomes "11,12", and sent as orderIdArr with
                    // diffPriceModifyFlag true.
                    redOut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> list = new ArrayList<>();
                            List<OrderListModel> orderModels = itemData.getOrderModels();
                            if (orderModels != null) {
                                for (int b = 0; b < orderModels.size(); b++) {
                                    OrderListModel orderListModel = orderModels.get(b);
                                    if (orderListModel.isOrderCheck()) {
                                        list.add(orderListModel.getId());
                                    } else if (orderListModel.getUniqueCodeList() != null) {
                                        for (int i = 0; i < orderListModel.getUniqueCodeList().size(); i++) {
                                            OrderListModel.UniqueCodeListModel uniqueCodeListModel = orderListModel.getUniqueCodeList().get(i);
                                            if (uniqueCodeListModel.isSelectCode()) {
                                                list.add(orderListModel.getId());
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (list.size() > 0) {

                                ArrayMap<String, Object> arrayMap = new ArrayMap<>();
                                StringBuilder ids = new StringBuilder();
                                for (int c = 0; c < list.size(); c++) {
                                    ids.append(list.get(c));
                                    if (c != list.size() - 1) {
                                        ids.append(",");
                                    }
                                }
                                arrayMap.put("orderIdArr", ids.toString());
                                arrayMap.put("diffPriceModifyFlag", true);

                                // The same id string is passed on so only these orders accept the
                                // returned results.
                                showAlterPriceDialog(arrayMap, itemData, ids.toString(), rv, refundTv);
                            } else {
                                ToastUtil.showToast(getContext(), "请选择商品");
                            }
                        }
                    });
                } else {
                    // Prefers the after-diff amount and falls back to goodsPrice when it is null.
                    TextView mName = holder.itemView.findViewById(R.id.text_name);
                    if (itemData.getHasAfterDiffGoodsAmount()!=null){
                        mName.setText("￥" + itemData.getHasAfterDiffGoodsAmount()+"");
                    }else {
                        mName.setText("￥" + itemData.getGoodsPrice()+"");
                    }
                }
            }
        };
    }


    /**
     * These setters only store values; they take effect on the next refresh or request that reads
     * them and start no load of their own.
     */
    public void setIsTake(int isTake) {
        this.isTake = isTake;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setIsMatchGoods(Integer isMatchGoods) {
        this.isMatchGoods = isMatchGoods;
    }

    public void setHasInitPrice(Integer hasInitPrice) {
        this.hasInitPrice = hasInitPrice;
    }

    public void setHasSellerRemark(Integer hasSellerRemark) {
        this.hasSellerRemark = hasSellerRemark;
    }

    public void setGoodsName(String goodsName) {
        this.goodsNameFilter = goodsName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCodeFilter = goodsCode;
    }

    public void setOnSendItemData(OnSendItemData onSendItemData) {
        this.onSendItemData = onSendItemData;
    }

    public void setReturnColours(String returnColours) {
        this.returnColours = returnColours;
    }

    public void setReturnSizes(String returnSizes) {
        this.returnSizes = returnSizes;
    }

    public void setDelayFlay(int delayFlay) {
        this.delayFlay = delayFlay;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setTimeSort(Integer timeSort) {
        this.timeSort = timeSort;
    }

    public void setPrintState(Integer printState) {
        this.printState = printState;
    }

    public void setPriorityState(Integer priorityState) {
        this.priorityState = priorityState;
    }

    public Integer getPriorityState() {
        return priorityState;
    }

    public Integer getHasInitPrice() {
        return hasInitPrice;
    }

    public Integer getHasSellerRemark() {
        return hasSellerRemark;
    }

    /**
     * Returns the live list, which resetSizesFilter clears in place.
     */
    public List<GoodsListBean> getSizeBean() {
        return this.sizeBean;
    }

    public List<GoodsListBean> getColoursBean() {
        return this.coloursBean;
    }

    public String getSizes() {
        return this.sizes;
    }

    public String getColours() {
        return this.colours;
    }

    /**
     * Replaces the list object; later resets clear the new list, and the null checks skip a null
     * one.
     */
    public void setColoursBean(List<GoodsListBean> coloursBean) {
        this.coloursBean = coloursBean;
    }

    public void setSizeBean(List<GoodsListBean> sizeBean) {
        this.sizeBean = sizeBean;
    }

    public void setSizes(String sizes) {
        this.sizes = sizes;
    }

    public void setColours(String colours) {
        this.colours = colours;
    }
    public String getReturnSizes() {
        return this.returnSizes;
    }

    public String getReturnColours() {
        return this.returnColours;
    }

    /**
     * Appends to the current size bean list, which is the list a later reset clears.
     */
    public void addSizeBean(GoodsListBean bean) {
        this.sizeBean.add(bean);

    }

    public void addColoursBean(GoodsListBean bean) {
        this.coloursBean.add(bean);
    }

    public Integer getCanChangeSupplier() {
        return this.canChangeSupplier;
    }

    public void setCanChangeSupplier(Integer canChangeSupplier) {
        this.canChangeSupplier = canChangeSupplier;
    }

    /**
     * Only status 2 events are used. The path goes to each receipt view or dialog still
     * referenced, including ones from dialogs that have already closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadReceiptEvent(UploadReceiptEvent event){
        if(event !=null && event.status == 2){
            if(uploadReceiptView!=null){
                uploadReceiptView.setImageData(event.receiptPath);
            }
            if(iouDeductionView!=null){
                iouDeductionView.setImageData(event.receiptPath);
            }
            if(sumPayDialog!=null){
                sumPayDialog.showTicketImage(event.receiptPath);
            }
        }
    }
    @Override
    public void onRefresh() {
        loadGoodsSpecs();
        loadData();
    }

    /**
     * Host contract: onCheckAll mirrors the all-checked state, onSumChanged the selected count and
     * amount, onCheckChanged the scan-mode switch.
     */
    public interface OnSendItemData {
        void onCheckAll(boolean flag);

        void onSumChanged(int selectedCount, BigDecimal amount);

        void onCheckChanged(boolean isChecked);
    }

    @Override
    public void loadData() {
        // The offline-pay switch is fetched separately and does not delay the list.
        getNoPayTakeGoods();
        ZData.createMiner(OMSMiners.class)
                .getOrderConfig(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // The list still loads when the config fails, using whatever
                        // orderConfigModel held before.
                        if(fromType == 0){
                            getAllWhiteList();
                        }else{
                            TakeGoodsListView.super.loadData();
                        }
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity) miner.getResponse();
                        orderConfigModel = entity.getData();
                        if(fromType == 0){
                            getAllWhiteList();
                        }else{
                            TakeGoodsListView.super.loadData();
                        }
                    }
                })
        .execute();

    }

    /**
     * Loads the payment whitelist into uploadReceiptUuids and then loads the list. On error the
     * list still loads with the previous whitelist, and error toasts are turned off.
     */
    private void getAllWhiteList(){
        ZData.createMiner(StowageMiners.class)
                .fetchWhiteList("zjf:wms:ACTUAL_PAYMENT_KEY",new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        TakeGoodsListView.super.loadData();
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.WhiteListEntity entity = (StowageMiners.WhiteListEntity) miner.getResponse();
                                uploadReceiptUuids = entity.getData();
                                TakeGoodsListView.super.loadData();
                            }

                        });
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Reads the offline-pay switch for storeId into scanMode, redraws and tells the host. Null
     * data or an error keeps the old value.
     */
    private void getNoPayTakeGoods() {
        ZData.createMiner(StowageMiners.class)
                .fetchOfflinePaySwitch(storeId, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.QueryOfflinePaySwitchEntity entity = (StowageMiners.QueryOfflinePaySwitchEntity) miner.getResponse();
                                if (entity.getData() != null) {
                                    scanMode = entity.getData();
                                    adapter.notifyDataSetChanged();
                                    if (onSendItemData != null) {
                                        onSendItemData.onCheckChanged(scanMode);
                                    }
                                }
                            }
                        });
                    }
                })
                .execute();
    }

    /**
     * Prints each returned label locally, choosing the format per model. platType 1 with qmChannel
     * 5 or 16 uses the JstWph bean, other platType 1 models the JST bean, and everything else the
     * generic barcode bean. An empty or null list only shows a toast. It is synchronized so two
     * responses do not interleave their labels.
     */
    private synchronized void printBarCodes(ArrayList<PrintBarCodesModel> printBarCodesModels) {
        if (ListUtil.isEmptyList(printBarCodesModels)) {
            ToastUtil.showToastAsync(getContext(), "暂无打印数据");
            return;
        }
        // strName and strCode are declared before the loop and only reassigned on the branches
        // below that set them.
        String strName = "";
        String strCode = "";
        PrintBarCodesModel printBarCodesModel;
        for (int i = 0; i < printBarCodesModels.size(); i++) {
            printBarCodesModel = printBarCodesModels.get(i);
            if (printBarCodesModel != null) {


                if (printBarCodesModel.getPlatType() == 1) {
                    if (printBarCodesModel.getQmChannel() == 5 || printBarCodesModel.getQmChannel() == 16) {
                        BarPrinterBeanForJstWph bar = new BarPrinterBeanForJstWph(
                                printBarCodesModel.getQmChannel()
                                , printBarCodesModel.getGoodsUniqueCode()
                                , printBarCodesModel.getOutOrderSn()
                                , printBarCodesModel.getGoodsNum()
                                , printBarCodesModel.getWaveName()
                                , printBarCodesModel.getWaveType()
                                , printBarCodesModel.getEcSpuId()
                                , printBarCodesModel.getDiffDateStr()
                                , printBarCodesModel.getEcSkuId()
                                , printBarCodesModel.getGoodsSpce()
                                , printBarCodesModel.getPrintTime()
                                , printBarCodesModel.getPickLabel()
                                , printBarCodesModel.getPlatform()
                                , printBarCodesModel.getDistributeLine()
                        );
                        PrinterManager.printJstWphLabel(getContext(), bar);
                    } else {
                        BarPrinterBeanForJST bar = new BarPrinterBeanForJST(
                                printBarCodesModel.getGoodsUniqueCode()
                                , printBarCodesModel.getOutOrderSn()
                                , printBarCodesModel.getGoodsNum()
                                , printBarCodesModel.getWaveName()
                                , printBarCodesModel.getWaveType()
                                , printBarCodesModel.getEcSpuId()
                                , printBarCodesModel.getDiffDateStr()
                                , printBarCodesModel.getEcSkuId()
                                , printBarCodesModel.getGoodsSpce()
                                , printBarCodesModel.getPlatform()
                                , printBarCodesModel.getPayTime()
                                , printBarCodesModel.getPrintTime()
                                , printBarCodesModel.getPickLabel()
                        );
                        PrinterManager.printJstLabel(getContext(), bar);
                    }
                } else {
                    // With a non-blank print config, the name line follows its flags: name and
                    // spec, name only, or spec only. The code is added only when goods code
                    // printing is on.
                    if (orderConfigModel != null && StringUtil.isNotBlank(orderConfigModel.getPrintConfig())) {
                        if (orderConfigModel.isPrintGoodsName() && orderConfigModel.isPrintGoodsSpce()) {
                            strName = printBarCodesModel.getGoodsName() + printBarCodesModel.getGoodsSpce();
                        } else if (orderConfigModel.isPrintGoodsName() && !orderConfigModel.isPrintGoodsSpce()) {
                            strName = printBarCodesModel.getGoodsName();
                        } else if (!orderConfigModel.isPrintGoodsName() && orderConfigModel.isPrintGoodsSpce()) {
                            strName = printBarCodesModel.getGoodsSpce();
                        }
                        if (orderConfigModel.isPrintGoodsCode()) {
                            strCode = printBarCodesModel.getGoodsCode();
                        }

                    } else {
                        // Without a usable config, labels print name plus spec and no goods code.
                        strName = printBarCodesModel.getGoodsName() + printBarCodesModel.getGoodsSpce();
                    }
                    BarPrinterBean bar = new BarPrinterBean(
                            printBarCodesModel.getGoodsUniqueCode()
                            , "订单号" + printBarCodesModel.getOrderSn()
                            , printBarCodesModel.getBasketName()
                            , printBarCodesModel.getGoodsNum()
                            , printBarCodesModel.getWaveName()
                            , printBarCodesModel.getWaveType()
                            , strName
                            , printBarCodesModel.getDiffDateStr()
                            , strCode
                            , printBarCodesModel.getOrderChannel()
                            , printBarCodesModel.getEcStoreName()
                            , printBarCodesModel.getPrintMark()
                            , printBarCodesModel.getDistributeLine());
                    PrinterManager.printBarcode(getContext(), bar);
                }
            }
        }
    }
    /**
     * Offers five shortage reasons. Index 0 opens the free-text reason dialog; any other index
     * sends that text as errorMsg to requestMarkAbnormal.
     */
    private void showDelayReasonDialog(final ArrayMap<String, Object> arrayMap, final String title) {
        final WheelViewDialog timeDialog = WheelViewDialog.create(getContext());

        final List<String> listTime = new ArrayList<>();
        listTime.add("其他原因");
        listTime.add("明天有货");
        listTime.add("后天有货");
        listTime.add("三天后有货");
        listTime.add("不确定何时有货");

        // The title is given by the caller, for example the single or batch shortage title.
        timeDialog.setTitle(title);
        timeDialog.setCurrentItem3(1);
        timeDialog.setCyclic4(false);
        timeDialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        timeDialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        timeDialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        timeDialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        timeDialog.setItemsVisibleCount3(3);
        timeDialog.setTextSize4(16);
        timeDialog.setDividerType4(WheelView.DividerType.FILL);
        timeDialog.setLineSpacingMultiplier3(2.5f);
        timeDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("TakeGoodsListView",timeDialog.getCurrentItem() + "timeDialog");
                if(timeDialog.getCurrentItem() == 0){
                    showShortageReasonDialog(arrayMap);
                }else{
                    arrayMap.put("errorMsg", listTime.get(timeDialog.getCurrentItem()));
                    requestMarkAbnormal(arrayMap);
                }
            }
        });
        timeDialog.setItems(listTime);
        timeDialog.show();

    }
    /**
     * Index 0 sends the selection to requestConfirmOperation with no errorMsg; index 1 sends its
     * text as errorMsg to requestMarkAbnormal.
     */
    private void showOtherExceptionDialog(final ArrayMap<String, Object> arrayMap) {
        final WheelViewDialog timeDialog = WheelViewDialog.create(getContext());

        final List<String> listTime = new ArrayList<>();
        listTime.add("下架");
        listTime.add("门店未开门");

        timeDialog.setTitle("其他异常");
        timeDialog.setCurrentItem3(1);
        timeDialog.setCyclic4(false);
        timeDialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        timeDialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        timeDialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        timeDialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        timeDialog.setItemsVisibleCount3(2);
        timeDialog.setTextSize4(16);
        timeDialog.setDividerType4(WheelView.DividerType.FILL);
        timeDialog.setLineSpacingMultiplier3(2.5f);
        timeDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(timeDialog.getCurrentItem() == 0){
                    requestConfirmOperation(arrayMap);
                }else{
                    arrayMap.put("errorMsg", listTime.get(timeDialog.getCurrentItem()));
                    requestMarkAbnormal(arrayMap);
                }
            }
        });
        timeDialog.setItems(listTime);
        timeDialog.show();

    }
    /**
     * A blank reason shows a toast and sends nothing; otherwise the text becomes errorMsg for
     * requestMarkAbnormal.
     */
    private void showShortageReasonDialog(final ArrayMap<String, Object> arrayMap) {
        ZDiscountEditDialog
                .create(getContext(), 100)
                .setTitle("缺货原因")
                .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                    @Override
                    public void onSure(View view, String remark) {
                        if (StringUtil.isBlank(remark)) {
                            ToastUtil.showToast(getContext(), "缺货原因不能为空");
                        } else {
                            arrayMap.put("errorMsg", remark);
                            requestMarkAbnormal(arrayMap);
                        }
                    }
                })
                .show();
    }
    /**
     * The flag stays true only if every goods row is checked; an empty list gives true. The host
     * is told and the list redrawn.
     */
    private void updateAllGoodCheck(ArrayList<GoodsListModel> items) {
        boolean flag = true;
        for (int i = 0; i < items.size(); i++) {
            GoodsListModel itemDara = items.get(i);
            if (!itemDara.isGoodCheck()) {
                flag = itemDara.isGoodCheck();
            }
        }
        if (onSendItemData != null) {
            onSendItemData.onCheckAll(flag);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A goods row is checked exactly when all of its orders are checked; an empty order list
     * counts as checked and a null list leaves the flag alone.
     */
    private void updateGoodCheckState(GoodsListModel itemData) {
        if (itemData.getOrderModels() != null) {
            boolean isCheck = true;
            for (int i = 0; i < itemData.getOrderModels().size(); i++) {
                if (!itemData.getOrderModels().get(i).isOrderCheck()) {
                    isCheck = false;
                }
            }
            itemData.setGoodCheck(isCheck);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置订单选中状态
     */
    private void updateOrderCheckState(OrderListModel orderListModel) {
        boolean isCheck = true;
        if (orderListModel.getUniqueCodeList() != null) {
            for (int i = 0; i < orderListModel.getUniqueCodeList().size(); i++) {
                if (!orderListModel.getUniqueCodeList().get(i).isSelectCode()) {
                    isCheck = false;
                }
            }
            orderListModel.setOrderCheck(isCheck);
        }

    }


    /**
     * Sums the selection with a precedence per level. A checked goods row adds its total price and
     * goodsNum. Otherwise a checked order adds its after-diff amount and goodsCount, and otherwise
     * each selected code adds the per-unit price and 1. Example: order A checked with 30 and count
     * 3, plus two selected codes at 10 on order B, gives amount 50 and count 5.
     */
    public void calculateSum(ArrayList<GoodsListModel> items, OnSumListener onSumListener) {
        int selectedCount = 0;
        BigDecimal amount = new BigDecimal(0);
        for (int i = 0; i < items.size(); i++) {
            GoodsListModel bean = items.get(i);

            if (bean.isGoodCheck()) {
                amount = amount.add(bean.getGoodsTotalPrice());
                selectedCount += bean.getGoodsNum();
            }else{
                if(bean.getOrderModels() != null){
                    for(int j = 0;j<bean.getOrderModels().size();j++){
                        OrderListModel orderListModel = bean.getOrderModels().get(j);
                        if(orderListModel.isOrderCheck()){
                            amount = amount.add(orderListModel.getHasAfterDiffGoodsAmount());
                            selectedCount += orderListModel.getGoodsCount();
                        }else{
                            if(orderListModel.getUniqueCodeList() != null){
                                for(int k = 0;k < orderListModel.getUniqueCodeList().size();k++){
                                    OrderListModel.UniqueCodeListModel changePriceModel = orderListModel.getUniqueCodeList().get(k);
                                    if(changePriceModel.isSelectCode()){
                                        // A code without a per-unit price still adds to the count
                                        // but not to the amount.
                                        if(orderListModel.getHasAfterDiffGoodsPrice_BigDecimal()!=null){
                                            amount = amount.add(orderListModel.getHasAfterDiffGoodsPrice_BigDecimal());
                                        }
                                        selectedCount++;
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }
        if (onSumListener != null) {
            onSumListener.onSum(selectedCount, amount);
        }

    }

    public interface OnSumListener {
        void onSum(int selectCount, BigDecimal amount);
    }

    /**
     * Caches the loaded rows before the base class takes them, and resets the host's all-check and
     * sum on the UI thread because the models behind any earlier selection are replaced.
     */
    @Override
    protected ArrayList<GoodsListModel> parseData(DataMiner miner) {
        StowageMiners.GoodsListEntity entity = (StowageMiners.GoodsListEntity) miner.getResponse();
        goodsList = entity.getData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onSendItemData != null) {
                    onSendItemData.onCheckAll(false);
                    onSendItemData.onSumChanged(0, BigDecimal.valueOf(0));
                }
            }
        });
        return super.parseData(miner);
    }

    @Override
    protected DataMiner createRefreshMiner(final DataMiner.DataMinerObserver observer) {

        // A TakeGoodsEvent is posted at the start of every list refresh.
        EventBus.getDefault().post(new TakeGoodsEvent());
        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();

        arrayMap.put("delayFlag", delayFlay);
        arrayMap.put("isMatchGoods", isMatchGoods);
        arrayMap.put("storeId", storeId);
        arrayMap.put("orderType", vphFlag);

        arrayMap.put("printState", printState);
        arrayMap.put("priority", priorityState);
        arrayMap.put("timeSort", timeSort);


        // Only one text filter is sent, chosen by goodsInfoType.
        if (goodsInfoType == 1) {
            if (StringUtil.isNotEmpty(goodsNameFilter)) {
                arrayMap.put("goodsName", goodsNameFilter);
            }
        } else if (goodsInfoType == 2) {
            if (StringUtil.isNotEmpty(goodsCodeFilter)) {
                arrayMap.put("goodsCode", goodsCodeFilter);
            }
        }
        if (fromType == 2) {
            arrayMap.put("type", 2);
        }
        arrayMap.put("hasInitPrice", hasInitPrice);
        arrayMap.put("hasSellerRemark", hasSellerRemark);
        // Size and colour filters are sent only when non-empty; a reset makes them empty, which
        // drops them from the request.
        if(StringUtil.isNotEmpty(this.sizes)) {
            arrayMap.put("sizes",this.sizes);
        }
        if(StringUtil.isNotEmpty(this.colours)) {
            arrayMap.put("colours",this.colours);
        }
        Log.e("aaaaaaaaaa", new Gson().toJson(arrayMap));

        return ZData.createMiner(StowageMiners.class).fetchGoodsListV2(arrayMap, observer);
    }

    /**
     * Collects the whole selection across all rows. A checked row adds one entry per id in its
     * comma list, for example "11,12" gives two entries. Otherwise a checked order adds its id,
     * and an order with selected codes adds its id plus the code list. Type 4 goes to the batch
     * shortage dialog; other types go to requestStockUp. A null goodsList does nothing.
     */
    public void requestBatchStockUp(final int type) {
        if (goodsList != null) {
            final ArrayList<ArrayMap<String, Object>> arrInfoArrs = new ArrayList<>();
            ArrayMap<String, Object> arrayMap;
            for (int i = 0; i < goodsList.size(); i++) {
                GoodsListModel data = goodsList.get(i);
                arrayMap = new ArrayMap<>();
                //如果选中了商品
                if (data.isGoodCheck()) {
                    // takeGoodsDetailsIds must be non-null for a checked row, since it is split
                    // without a check.
                    String[] takeGoodsDetailsIds = data.getTakeGoodsDetailsIds().split(",");
                    for (int n = 0; n < takeGoodsDetailsIds.length; n++) {
                        final ArrayMap<String, Object> ids = new ArrayMap<>();
                        ids.put("takeGoodsDetailsId", takeGoodsDetailsIds[n]);
                        arrInfoArrs.add(ids);
                    }
                    Log.d("ssss", arrInfoArrs.toString());
                } else {
                    //判断是否选中了订单或者出库码
                    if (data.getOrderModels() != null) {
                        for (int j = 0; j < data.getOrderModels().size(); j++) {
                            ArrayMap<String, Object> orderMap = new ArrayMap<>();
                            OrderListModel order = data.getOrderModels().get(j);
                            if (order != null) {
                                if (order.isOrderCheck()) {
                                    //若选中了订单
                                    orderMap.put("takeGoodsDetailsId", order.getId());
                                    arrInfoArrs.add(orderMap);
                                } else {
                                    if (order.getUniqueCodeList() != null) {
                                        ArrayMap<String, Object> goodsUniqueCode = new ArrayMap<>();
                                        List<String> uniqueCodes = new ArrayList<>();
                                        for (OrderListModel.UniqueCodeListModel uniqueCode : order.getUniqueCodeList()) {
                                            if (uniqueCode != null) {
                                                if (uniqueCode.isSelectCode()) {
                                                    uniqueCodes.add(uniqueCode.getUniqueCode());
                                                }
                                            }
                                        }
                                        //若选中了出库码
                                        if (uniqueCodes.size() > 0) {
                                            goodsUniqueCode.put("takeGoodsDetailsId", order.getId());
                                            goodsUniqueCode.put("uniqueCodes", uniqueCodes);
                                            arrInfoArrs.add(goodsUniqueCode);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (arrayMap.size() > 0) {
                    arrInfoArrs.add(arrayMap);
                }
            }

            // Nothing selected shows a toast and sends no request.
            if (arrInfoArrs.size() == 0) {
                ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
                return;
            }

            // The entries are wrapped with the store id and name, the body that validation and the
            // shortage flow both send.
            final ArrayMap<String, Object> arrayMap1 = new ArrayMap<>();
            arrayMap1.put("storeGoodsAdds", arrInfoArrs);
            arrayMap1.put("storeId", storeId);
            arrayMap1.put("storeName", storeName);
            Log.d("arrayMapStockUp", ZJson.toJson(arrayMap1));
            if (type == 4) {
                showDelayReasonDialog(arrayMap1, "批量缺货");
            } else {
                requestStockUp(arrayMap1, type);
            }
        }
    }

    /**
     * Builds the same per-entry selection as requestBatchStockUp, wrapped in one store item, and
     * opens the transfer dialog. An empty goodsList returns silently.
     */
    public void showTransferDialog(int takeListNum) {
        if (ListUtil.isEmptyList(goodsList)) {
            return;
        }
        final ArrayList<ArrayMap<String, Object>> takeGoodsList = new ArrayList<>();
        ArrayMap<String, Object> arrayMap;
        for (int i = 0; i < goodsList.size(); i++) {
            GoodsListModel data = goodsList.get(i);
            arrayMap = new ArrayMap<>();
            if (data.isGoodCheck()) {
                String[] takeGoodsDetailsIds = data.getTakeGoodsDetailsIds().split(",");
                for (int n = 0; n < takeGoodsDetailsIds.length; n++) {
                    ArrayMap<String, Object> ids = new ArrayMap<>();
                    ids.put("takeGoodsDetailsId", takeGoodsDetailsIds[n]);
                    takeGoodsList.add(ids);
                }
            } else if (data.getOrderModels() != null) {
                for (int j = 0; j < data.getOrderModels().size(); j++) {
                    ArrayMap<String, Object> orderMap = new ArrayMap<>();
                    OrderListModel order = data.getOrderModels().get(j);
                    if (order != null) {
                        if (order.isOrderCheck()) {
                            orderMap.put("takeGoodsDetailsId", order.getId());
                            takeGoodsList.add(orderMap);
                        } else if (order.getUniqueCodeList() != null) {
                            ArrayMap<String, Object> goodsUniqueCode = new ArrayMap<>();
                            List<String> uniqueCodes = new ArrayList<>();
                            for (OrderListModel.UniqueCodeListModel uniqueCode : order.getUniqueCodeList()) {
                                if (uniqueCode != null && uniqueCode.isSelectCode()) {
                                    uniqueCodes.add(uniqueCode.getUniqueCode());
                                }
                            }
                            if (uniqueCodes.size() > 0) {
                                goodsUniqueCode.put("takeGoodsDetailsId", order.getId());
                                goodsUniqueCode.put("uniqueCodes", uniqueCodes);
                                takeGoodsList.add(goodsUniqueCode);
                            }
                        }
                    }
                }
            }
            if (arrayMap.size() > 0) {
                takeGoodsList.add(arrayMap);
            }
        }
        if (takeGoodsList.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        ArrayMap<String, Object> storeItem = new ArrayMap<>();
        storeItem.put("takeGoodsList", takeGoodsList);
        storeItem.put("storeId", storeId);
        storeItem.put("storeName", storeName);
        final ArrayList<ArrayMap<String, Object>> storeItems = new ArrayList<>();
        storeItems.add(storeItem);
        final DesignateView designateView = new DesignateView(getContext());
        designateView.setTakeListNum(takeListNum);
        // OK does not dismiss the dialog, so it stays open while no picker is chosen or the
        // request fails, and closes only on success.
        transferDialog = ZAlertDialog.create(getContext())
                .setTitle("转交任务")
                .addContentView(designateView)
                .setDismissOnOk(false)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no picker chosen, a toast is shown and no request is sent.
                        if (designateView.selectedChildUser == null) {
                            ToastUtil.showToastAsync(getContext(), "请选择拿货员");
                            return;
                        }
                        ArrayMap<String, Object> transferMap = new ArrayMap<>();
                        transferMap.put("isMatchGoods", isMatchGoods);
                        transferMap.put("transferTo", designateView.selectedChildUser.getId());
                        transferMap.put("transferToName", designateView.selectedChildUser.getName());
                        transferMap.put("storeItems", storeItems);
                        ZData.createMiner(StowageMiners.class)
                                .transferTo(transferMap, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public void onDataSuccess(DataMiner miner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                transferDialog.dismiss();
                                                ToastUtil.showToastAsync(getContext(), "转交成功");
                                                refresh();
                                            }
                                        });
                                    }

                                    @Override
                                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                        return false;
                                    }
                                })
                                .execute();
                    }
                });
        transferDialog.show();
    }

    /**
     * Sends the final fetchStore request with printState. On failure it shows the server message,
     * or a generic failure text when that is blank, and plays the failure sound.
     */
    private void requestPickUpGoods(ArrayMap<String, Object> arrayMap, final String message) {
        arrayMap.put("printState", printState);
        ZData.createMiner(StowageMiners.class)
                .fetchStore(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(StringUtil.isBlank(error.getMessage()))
                                {
                                    ZWarnDialog.create(getContext())
                                            .setDialogTitle("注意")
                                            .setContent("备货失败")
                                            .show();

                                }else{
                                    ZWarnDialog.create(getContext())
                                            .setDialogTitle("注意")
                                            .setContent(error.getMessage())
                                            .show();
                                }
                                ScanBeepManager.playSound(ScanBeepManager.stockFailureSoundId);//播放备货失败声效
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.StoreEntity entity = (StowageMiners.StoreEntity) miner.getResponse();
                                AliPayBillModel model = entity.getData();
                                // An alipay bill from the response is shown before the reload.
                                if (model != null && model.isAliPay()) {
                                    StockBillDialog.create(getContext(), model).show();
                                }

                                // After success the list reloads and the host selection is reset,
                                // since the picked rows leave the list.
                                refresh();
                                if (onSendItemData != null) {
                                    onSendItemData.onCheckAll(false);
                                    onSendItemData.onSumChanged(0, BigDecimal.valueOf(0));
                                }
                                // Partial success with failed codes is spoken and its message
                                // toasted only when fromType is 2.
                                if (model != null
                                        && ListUtil.isNotEmptyList(model.getFailUniqueCodes())
                                        && fromType == 2
                                        ) {
                                    BaiDuAi.getInstance().speak(getContext(), "部分备货成功");
                                    ToastUtil.showToastAsync(getContext(), model.getFailMsg());
                                } else {
                                    //checkPayTime为1且tallyingWhiteList中包含当前用户，或没有语音内容时播放成功声音
                                    String uuid = null;
                                    if(currentUser!=null){
                                        uuid = currentUser.getUuid();
                                    }
                                    // && binds before ||, so the beep plays when the user is in
                                    // the tallying list with checkPayTime 1, or when there is no
                                    // voice text. Example: a non-listed user with an amount text
                                    // hears it spoken.
                                    if (ListUtil.containsItem(tallyingWhiteList, uuid) && checkPayTime == 1 || StringUtil.isEmpty(message)) {
                                        ScanBeepManager.playSound(ScanBeepManager.stockSuccessSoundId);//播放备货成功声效
                                    } else {
                                        BaiDuAi.getInstance().speak(getContext(), message);
                                    }
                                }
                                EventBus.getDefault().post(new TakeGoodsEvent());
                            }
                        });
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Sends summarizePay. On success it speaks the balance text, then toasts the caller's message,
     * else the credit text, else a default success text. It always reloads and re-reads the
     * offline switch; a null model skips the speech and toast.
     */
    private void requestSummaryPay(ArrayMap<String, Object> arrayMap, final String message) {
        ZData.createMiner(StowageMiners.class)
                .summarizePay(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.SummaryPaymentEntity entity = (StowageMiners.SummaryPaymentEntity) miner.getResponse();
                                SummaryPayModel summaryPayModel = entity.getData();
                                if (summaryPayModel != null) {
                                    String balanceText = FSPPutInViewDataUtil.getPaidAmountTextWithUnit(summaryPayModel.getBalanceTotalAmount(), summaryPayModel.getCreditTotalAmount());
                                    String creditText = FSPPutInViewDataUtil.getPaidAmountText(summaryPayModel.getBalanceTotalAmount(), summaryPayModel.getCreditTotalAmount());
                                    BaiDuAi.getInstance().speak(getContext(), balanceText);
                                    if (StringUtil.isNotEmpty(message)) {
                                        ToastUtil.showToast(getContext(), message);
                                    } else if (StringUtil.isNotEmpty(creditText)) {
                                        ToastUtil.showToast(getContext(), creditText);
                                    } else {
                                        ToastUtil.showToast(getContext(), "拿货成功");
                                    }
                                }
                                refresh();
                                getNoPayTakeGoods();

                            }
                        });
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }

    /**
     * Returns a spoken sentence with the amount when it is positive, for example 40.00 gives a
     * text ending in 40.00元; zero or less returns null, which callers take as no speech.
     */
    private String buildArrivalVoiceText(final BigDecimal balanceAount){
        String textVoice = null;
        if(balanceAount.compareTo(new BigDecimal(0)) == 1){
            textVoice = "示例商城已支付" + balanceAount.toString() + "元";
        }
        Logger.logInfo("TakeGoodsListView","到账语音提醒: " + textVoice);
        return textVoice;
    }



    /**
     * Handles one goods row. Action 1 validates a stock-up with type 3 when scanMode is on and 1
     * otherwise, action 2 opens the other-exception picker, and action 3 opens the shortage
     * picker. An empty selection shows a per-action toast; another action with a selection does
     * nothing.
     */
    private void submitStockAction(GoodsListModel goodsListModel, int action) {
        ArrayList<ArrayMap<String, Object>> storeArr = new ArrayList<>();
        ArrayMap<String, Object> storeArrMap = new ArrayMap<>();
        if (goodsListModel != null) {
            if (goodsListModel.isGoodCheck()) {
                String[] takeGoodsDetailsIds = goodsListModel.getTakeGoodsDetailsIds().split(",");
                for (int n = 0; n < takeGoodsDetailsIds.length; n++) {
                    ArrayMap<String, Object> ids = new ArrayMap<>();
                    ids.put("takeGoodsDetailsId", takeGoodsDetailsIds[n]);
                    storeArr.add(ids);
                }
            } else if (goodsListModel.getOrderModels() != null) {
                for (int j = 0; j < goodsListModel.getOrderModels().size(); j++) {
                    OrderListModel orderModel = goodsListModel.getOrderModels().get(j);
                    // A fresh map per order keeps each order's id in its own entry.
                    storeArrMap = new ArrayMap<>();
                    if (orderModel != null) {
                        if (orderModel.isOrderCheck()) {
                            storeArrMap.put("takeGoodsDetailsId", orderModel.getId());
                            storeArr.add(storeArrMap);
                        } else if (orderModel.getUniqueCodeList() != null) {
                            ArrayMap<String, Object> codesMap = new ArrayMap<>();
                            List<String> uniqueCodes = new ArrayList<>();
                            for (OrderListModel.UniqueCodeListModel codeListModel : orderModel.getUniqueCodeList()) {
                                if (codeListModel != null) {
                                    if (codeListModel.isSelectCode()) {
                                        uniqueCodes.add(codeListModel.getUniqueCode());
                                    }
                                }
                            }
                            if (uniqueCodes.size() > 0) {
                                codesMap.put("takeGoodsDetailsId", orderModel.getId());
                                codesMap.put("uniqueCodes", uniqueCodes);
                                storeArr.add(codesMap);
                            }
                        }
                    }
                }
            }
        }

        if(storeArr.size()==0){
            if (action == 1) {
                ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
            } else if (action == 2) {
                ToastUtil.showToastAsync(getContext(), "请选择其他异常商品！");
            } else if (action == 3) {
                ToastUtil.showToastAsync(getContext(), "请选择缺货商品！");
            }
            return;
        }

        final ArrayMap<String, Object> requestArrMap = new ArrayMap<>();
        requestArrMap.put("storeGoodsAdds", storeArr);
        requestArrMap.put("storeId", storeId);
        requestArrMap.put("storeName",storeName);

        //请求操作
        Log.d("arrayMapStockUp", ZJson.toJson(requestArrMap));
        if (action == 1) {
            int type = scanMode ? 3 : 1;
            requestStockUp(requestArrMap, type);
            return;
        }

        if (action == 2) {
            showOtherExceptionDialog(requestArrMap);
            return;
        }

        if (action == 3) {
            showDelayReasonDialog(requestArrMap, "缺货");
            return;
        }
    }

    /**
     * Opens the sum-pay dialog with the amount of the current selection; the count is not used.
     */
    public void showSelectedSumPay() {
        calculateSum(goodsList, new OnSumListener() {
            @Override
            public void onSum(int selectCount, BigDecimal amount) {
                showSumPayDialog(amount);
            }
        });
    }

    /**
     * Builds the sum-pay request from the dialog. checkPayTime 1 sends checkPayAmount as
     * storeAmount and pays directly. checkPayTime 4 sends discount, need-pay and store amounts. If
     * all three are zero or less, it goes to summarizePay with a message chosen by allTake;
     * otherwise it reviews and opens the cashier desk.
     */
    public void showSumPayDialog(final BigDecimal amount) {

        sumPayDialog = SumPayNhzsDialog.create(getContext(), checkPayTime,storeName, amount);
        sumPayDialog.setCallBackListener(new SumPayNhzsDialog.OnCallBackListener() {
            @Override
            public void onConfirm(int allTake, BigDecimal needPayAmount, BigDecimal storeAmount,
                                  BigDecimal discountAmount, BigDecimal checkPayAmount, String tip,
                                  ArrayList<String> tickets) {
                ArrayMap<String, Object> requestMap = new ArrayMap<>();
                requestMap.put("allTake", allTake);
                requestMap.put("checkPayTime", checkPayTime);
                if(checkPayTime==1){
                    requestMap.put("storeAmount", checkPayAmount);
                }else{
                    requestMap.put("discountAmount", discountAmount);
                    requestMap.put("needPayAmount", needPayAmount);
                    requestMap.put("storeAmount", storeAmount);
                }
                requestMap.put("remark", tip);
                requestMap.put("storeId", storeId);
                requestMap.put("storeName", storeName);
                requestMap.put("tickets", tickets);
                // fromType 0 maps to storeType 1, 1 to 2, and any other value to 3.
                int storeType = 1;
                if(fromType ==0 ){
                    storeType = 1;
                }else if(fromType == 1){
                    storeType = 2;
                }else{
                    storeType = 3;
                }
                requestMap.put("storeType", storeType);
                if(checkPayTime  == 1){
                    requestSummaryPay(requestMap, "");
                }else if(checkPayTime == 4){
                    if (needPayAmount.compareTo(new BigDecimal("0.00")) <= 0
                            && storeAmount.compareTo(new BigDecimal("0.00")) <= 0 && discountAmount.compareTo(new BigDecimal("0.00")) <= 0) {
                        // allTake 0 with nothing to pay gets the zero-amount message; any other
                        // allTake gets the hidden message. The message is toasted only after the
                        // request succeeds.
                        if (allTake == 0) {
                            requestSummaryPay(requestMap, "实付金额不能为0");
                        } else {
                            requestSummaryPay(requestMap, "隐藏成功");
                        }
                    } else {
                        requestStockUpWithFlag(requestMap, false);
                    }
                }
            }
        });
        sumPayDialog.show();
    }

    /**
     * Confirm adds tradeNo and isDeduction to the map and pays through summarizePay. A deduction
     * toggle writes isDeduction and re-reviews, which updates this desk's amounts in place.
     */
    public void showCashierDesk(final CashierDeskAmountModel cashierDeskAmountModel, final ArrayMap<String, Object> arrayMap) {
        cashierDeskDialog = CashierDeskDialog.createWithTitle(getContext(),storeName)
                .bindAmounts(cashierDeskAmountModel)
                .setCallBack(new CashierDeskDialog.ICallBack() {
                    @Override
                    public void onConfirm(String tradeNo, int isDeduction, boolean isZHFlag) {
                        arrayMap.put("tradeNo",tradeNo);
                        arrayMap.put("isDeduction",isDeduction);
                        requestSummaryPay(arrayMap, "");
                    }

                    @Override
                    public void onDeductionChanged(int isDeduction) {
                        arrayMap.put("isDeduction",isDeduction);
                        requestStockUpWithFlag(arrayMap,true);
                    }
                });
        if(cashierDeskDialog.isShowing()) return;
        cashierDeskDialog.show();

    }

    /**
     * Starts two independent whitelist requests with error toasts off. Each list stays null until
     * its response arrives, and on error it keeps its old value.
     */
    public void getWhiteList(){
        ZData.createMiner(TallyingGoodsMiners.class)
                .getWhiteList(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TallyingGoodsMiners.WhiteListEntity entity = (TallyingGoodsMiners.WhiteListEntity) miner.getResponse();
                                tallyingWhiteList = entity.getData();
                            }
                        });
                    }
                })
                .setShowErrorToast(false)
                .execute();

        ZData.createMiner(StowageMiners.class)
                .fetchUuidWhiteList(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.WhiteListEntity entity = (StowageMiners.WhiteListEntity) miner.getResponse();
                                stowageWhiteList = entity.getData();
                            }
                        });
                    }
                })
                .setShowErrorToast(false)
                .execute();
    }
    /**
     * Does nothing when no cashier desk has been created yet.
     */
    private void updateCashierAmount(CashierDeskAmountModel cashierDeskAmountModel){
        if(cashierDeskDialog!=null){
            cashierDeskDialog.bindAmountsBasic(cashierDeskAmountModel);
        }
    }

    /**
     * Turns one row's selection into print request items, with the same precedence as stock-up: a
     * checked row gives one item per id, a checked order gives its id, and otherwise an order
     * gives its id with the selected codes.
     */
    private List<PrintRequestItem> buildPrintRequestItems(GoodsListModel itemData) {
        List<PrintRequestItem> printRequestItems = new ArrayList<>();
        if (itemData != null) {
            if (itemData.isGoodCheck()) {
                String[] takeGoodsDetailsIds = itemData.getTakeGoodsDetailsIds().split(",");
                for (int j = 0; j < takeGoodsDetailsIds.length; j++) {
                    PrintRequestItem printRequestItem = new PrintRequestItem();
                    printRequestItem.setTakeGoodsDetailsId(takeGoodsDetailsIds[j]);
                    printRequestItems.add(printRequestItem);
                }
            } else {
                if (itemData.getOrderModels() != null) {
                    for (int j = 0; j < itemData.getOrderModels().size(); j++) {
                        OrderListModel orderListModel = itemData.getOrderModels().get(j);
                        if (orderListModel.isOrderCheck()) {
                            PrintRequestItem printRequestItem = new PrintRequestItem();
                            printRequestItem.setTakeGoodsDetailsId(orderListModel.getId());
                            printRequestItems.add(printRequestItem);
                        } else {
                            List<String> uniqueCodes = new ArrayList<>();
                            if (orderListModel.getUniqueCodeList() != null) {
                                for (int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                                    OrderListModel.UniqueCodeListModel uniqueCode = orderListModel.getUniqueCodeList().get(k);
                                    if (uniqueCode.isSelectCode()) {
                                        uniqueCodes.add(uniqueCode.getUniqueCode());
                                    }
                                }
                                if (ListUtil.isNotEmptyList(uniqueCodes)) {
                                    PrintRequestItem printRequestItem = new PrintRequestItem();
                                    printRequestItem.setUniqueCodes(uniqueCodes);
                                    printRequestItem.setTakeGoodsDetailsId(orderListModel.getId());
                                    printRequestItems.add(printRequestItem);
                                }
                            }
                        }
                    }
                }
            }
        }
        return printRequestItems;
    }

    /**
     * Builds barcode request maps for printer mode 0. Each map carries takeGoodsDetailsId, isError
     * "0" and an orders list. The list is empty for a checked row or order, and for a partly
     * selected order it holds one map of comma-joined codes.
     */
    private List<ArrayMap<String, Object>> buildPrintBarCodeMaps(GoodsListModel goodsListModel) {
        List<ArrayMap<String, Object>> arrayMaps = new ArrayList<>();
        if (goodsListModel != null) {
            if (goodsListModel.isGoodCheck()) {
                String[] takeGoodsDetailsIds = goodsListModel.getTakeGoodsDetailsIds().split(",");
                for (int j = 0; j < takeGoodsDetailsIds.length; j++) {
                    ArrayMap<String, Object> takeGoodsMaps = new ArrayMap<>();
                    List<ArrayMap<String, Object>> orderMaps = new ArrayList<>();
                    takeGoodsMaps.put("takeGoodsDetailsId", takeGoodsDetailsIds[j]);
                    takeGoodsMaps.put("orders", orderMaps);
                    takeGoodsMaps.put("isError", "0");
                    arrayMaps.add(takeGoodsMaps);
                }
            } else {
                if (goodsListModel.getOrderModels() != null) {
                    for (int j = 0; j < goodsListModel.getOrderModels().size(); j++) {
                        OrderListModel orderListModel = goodsListModel.getOrderModels().get(j);
                        //如果选中了订单则获取订单id
                        if (orderListModel.isOrderCheck()) {
                            //若选中了订单 向arrayMaps添加key为takeGoodsDetailsId, value为订单id的值
                            ArrayMap<String, Object> takeGoodsMaps = new ArrayMap<>();
                            List<ArrayMap<String, Object>> orderMaps = new ArrayList<>();
                            takeGoodsMaps.put("orders", orderMaps);
                            takeGoodsMaps.put("isError", "0");
                            takeGoodsMaps.put("takeGoodsDetailsId", orderListModel.getId());
                            arrayMaps.add(takeGoodsMaps);
                        } else if (orderListModel.getUniqueCodeList() != null) {
                            //没有选择订单则存放待选的出库码
                            List<ArrayMap<String, Object>> orderMaps = new ArrayList<>();
                            ArrayMap<String, Object> uniqueCodesMap = new ArrayMap<>();
                            String uniquesStr = "";
                            for (int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                                OrderListModel.UniqueCodeListModel uniqueCode = orderListModel.getUniqueCodeList().get(k);
                                //若选中了出库码
                                if (uniqueCode.isSelectCode()) {
                                    // Joins selected codes with commas and no leading comma, so
                                    // selecting c1 and c3 gives "c1,c3".
                                    uniquesStr = uniquesStr + (StringUtil.isNotEmpty(uniquesStr)?"," + uniqueCode.getUniqueCode() : uniqueCode.getUniqueCode());
                                }
                            }
                            // Orders with no selected code are skipped, so they add no entry.
                            if(StringUtil.isBlank(uniquesStr)) continue;
                            uniqueCodesMap.put("uniqueCodes", uniquesStr);
                            orderMaps.add(uniqueCodesMap);
                            ArrayMap<String, Object> takeGoodsMaps = new ArrayMap<>();
                            takeGoodsMaps.put("orders", orderMaps);
                            takeGoodsMaps.put("isError", "0");
                            takeGoodsMaps.put("takeGoodsDetailsId", orderListModel.getId());
                            arrayMaps.add(takeGoodsMaps);
                        }
                    }
                }
            }
        }
        return arrayMaps;
    }

    /**
     * Asks the server for render data for the items and passes it to the printer manager. The cast
     * needs the view to sit in an Activity context. An empty response prints nothing and shows no
     * message.
     */
    private void printRequestItems(List<PrintRequestItem> printRequestItems) {
        if (ListUtil.isEmptyList(printRequestItems)) {
            ToastUtil.showToastAsync(getContext(), "请选择打印商品");
            return;
        }

        final ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("storeGoodsAdds", printRequestItems);
        arrayMap.put("printState", printState);
        arrayMap.put("isError", "0");
        Log.d("arrayMapPrints", ZJson.toJson(arrayMap));
        ZData.createMiner(StowageMiners.class)
                .fetchPrintData(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        ToastUtil.showToastAsync(getContext(), "打印请求失败，请重新打印");
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        StowageMiners.GetPrintDataEntity entity = (StowageMiners.GetPrintDataEntity) miner.getResponse();
                        String renderDataArray = entity.getData();
                        if (StringUtil.isNotEmpty(renderDataArray)) {
                            PrintDataModel printData = new PrintDataModel();
                            printData.setRenderDataArray(renderDataArray);
                            PrinterManager.getInstance().printData((Activity) getContext(), printData);
                        }
                    }
                })
                .showLoading(getContext(),"正在请求打印请稍后")
                .execute();
    }

    /**
     * Sends the barcode maps to printBarCodes and prints the returned labels locally through
     * printBarCodes; an empty map list only shows a toast.
     */
    private void requestStockUpWithPrint(List<ArrayMap<String, Object>> arrayMaps) {
        if (arrayMaps.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择打印商品！");
            return;
        }

        ArrayMap<String, Object> requestArrMap = new ArrayMap<>();
        requestArrMap.put("printBarCodeDtoList", arrayMaps);
        Log.d("arrayMapPrints", ZJson.toJson(arrayMaps));
        requestArrMap.put("printState", printState);
        ZData.createMiner(StowageMiners.class)
                .printBarCodes(requestArrMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        ToastUtil.showToastAsync(getContext(), "打印请求失败，请重新打印");
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        StowageMiners.PrintBarCodesEntity entity = (StowageMiners.PrintBarCodesEntity) miner.getResponse();
                        ArrayList<PrintBarCodesModel> data = entity.getData();
                        printBarCodes(data);
                    }
                }).showLoading(getContext(),"正在请求打印请稍后").execute();
    }

    public void setCheckPayTime(int checkPayTime) {
        this.checkPayTime = checkPayTime;
    }

    /**
     * Fetches size and colour enums with the list filters except timeSort and the size and colour
     * selections. A new enum the first time is just stored. A changed enum clears the selection,
     * keeps the new enum and reloads. A missing enum clears both and reloads only if a filter was
     * set. The reload calls this method again, but the stored enum now matches, so it stops.
     */
    public void loadGoodsSpecs() {

        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("delayFlag", delayFlay);
        arrayMap.put("isMatchGoods", isMatchGoods);
        arrayMap.put("storeId", storeId);
        arrayMap.put("orderType", vphFlag);

        arrayMap.put("printState", printState);
        arrayMap.put("priority", priorityState);

        if (goodsInfoType == 1) {
            if (StringUtil.isNotEmpty(goodsNameFilter)) {
                arrayMap.put("goodsName", goodsNameFilter);
            }
        } else if (goodsInfoType == 2) {
            if (StringUtil.isNotEmpty(goodsCodeFilter)) {
                arrayMap.put("goodsCode", goodsCodeFilter);
            }
        }
        if (fromType == 2) {
            arrayMap.put("type", 2);
        }
        arrayMap.put("hasInitPrice", hasInitPrice);
        arrayMap.put("hasSellerRemark", hasSellerRemark);

        ZData.createMiner(StowageMiners.class)
                .fetchGoodsSpecEnum(arrayMap, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.goodsSpecEnumEntity entity = (StowageMiners.goodsSpecEnumEntity) miner.getResponse();
                                if(entity.getData() != null) {

                                    if (entity.getData().getColours() != null) {
                                        if (StringUtil.isEmpty(returnColours)) {
                                            returnColours = "" + entity.getData().getColours();
                                        }else {
                                            // Only a real change clears the chosen colours;
                                            // resetColoursFilter(false) keeps the new enum so the
                                            // next comparison matches.
                                            if(!returnColours.equals("" + entity.getData().getColours()))
                                            {
                                                returnColours = "" + entity.getData().getColours();
                                                resetColoursFilter(false);
                                                Log.e("xxxxxxxx", "变更颜色");
                                                refresh();
                                            }
                                        }
                                    } else {
                                        boolean hadColours = StringUtil.isNotEmpty(colours);
                                        resetColoursFilter(true);
                                        if (hadColours) refresh();
                                    }
                                    if (entity.getData().getSizes() != null) {
                                        if(StringUtil.isEmpty(returnSizes)) {
                                            returnSizes = "" + entity.getData().getSizes();
                                        }else {
                                            if(!returnSizes.equals("" + entity.getData().getSizes()))
                                            {
                                                returnSizes = "" + entity.getData().getSizes();
                                                resetSizesFilter(false);
                                                Log.e("xxxxxxxx", "变更尺寸");
                                                refresh();
                                            }
                                        }

                                    } else {
                                        boolean hadSizes = StringUtil.isNotEmpty(sizes);
                                        resetSizesFilter(true);
                                        if (hadSizes) refresh();
                                    }
                                } else {
                                    // With no data at all, both filters and enums are cleared, and
                                    // a reload happens only when some filter was active.
                                    boolean hadFilter = StringUtil.isNotEmpty(sizes) || StringUtil.isNotEmpty(colours);
                                    resetSizesFilter(true);
                                    resetColoursFilter(true);
                                    if (hadFilter) refresh();
                                }
                            }
                        });
                    }
                }).execute();
    }

    /**
     * isReset true also forgets the stored enum, so the next response is treated as the first one.
     */
    private void resetSizesFilter(boolean isReset) {
        if(isReset) returnSizes = "";
        sizes = "";
        if (sizeBean != null) {
            sizeBean.clear();
        }
    }

    private void resetColoursFilter(boolean isReset) {
        if(isReset) returnColours = "";
        colours = "";
        if (coloursBean != null) {
            coloursBean.clear();
        }
    }

    /**
     * Sets the same flag on every row, order and unique code, then recomputes the sum and redraws.
     * A null goodsList does nothing.
     */
    public void setAllChecked(boolean checked) {
        if (goodsList != null) {
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setGoodCheck(checked);
                ArrayList<OrderListModel> orderModels = goodsList.get(i).getOrderModels();
                if (orderModels != null) {
                    for (int j = 0; j < orderModels.size(); j++) {
                        OrderListModel orderListModel = orderModels.get(j);
                        orderListModel.setOrderCheck(checked);
                        for (int k = 0; orderListModel.getUniqueCodeList() != null && k < orderListModel.getUniqueCodeList().size(); k++) {
                            orderListModel.getUniqueCodeList().get(k).setSelectCode(checked);
                        }
                    }
                }
            }
            refreshTotalSum();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs a connected printer. Mode 0 sends barcode maps and prints the returned labels one by
     * one; any other mode sends print request items and prints the render data the server returns.
     */
    public void printSelected() {
        if (goodsList != null) {
            if (!PrinterManager.getInstance().isConnected()) {
                ToastUtil.showToastAsync(getContext(), "请链接打印机");
                return;
            }
            if (PrinterManager.getInstance().getMode() == 0) {
                List<ArrayMap<String, Object>> arrayMaps = new ArrayList<>();
                for (GoodsListModel goodsListModel : goodsList) {
                    if (goodsListModel != null) {
                        List<ArrayMap<String, Object>> goodsArrayMaps = buildPrintBarCodeMaps(goodsListModel);
                        if (ListUtil.isNotEmptyList(goodsArrayMaps)) {
                            arrayMaps.addAll(goodsArrayMaps);
                        }
                    }
                }
                requestStockUpWithPrint(arrayMaps);
            } else {
                List<PrintRequestItem> printRequestItems = new ArrayList<>();
                for (GoodsListModel goodsListModel : goodsList) {
                    if (goodsListModel != null) {
                        List<PrintRequestItem> goodsItems = buildPrintRequestItems(goodsListModel);
                        if (ListUtil.isNotEmptyList(goodsItems)) {
                            printRequestItems.addAll(goodsItems);
                        }
                    }
                }
                printRequestItems(printRequestItems);
            }
        }
    }

}
