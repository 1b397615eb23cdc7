/*
 * Shows a supplier's returnable goods as a pull-to-refresh list, where each goods row holds a
 * nested list of unique codes and stock entries that the user selects and counts for return.
 * Selection lives in the beans themselves and is mirrored into selectedCodes by updateStatistics,
 * so that after a reload parseData and recalculateSelection can restore it and push totals to the
 * StatisticsListener. Search type 1 matches a scanned code against the loaded list locally, while
 * other types reload from the server with the key. Refund actions first request a preview, which
 * picks a confirm dialog, a discount dialog or a QR code. The QR flow stores tradeNo and polls pay
 * status through handler until state 3, a cancel or stopPolling.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.ChangeRefundPriceModel;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPReturnGoodsModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;
import com.pririvel.omsapp.model.FspPreviewRefundModel;
import com.pririvel.omsapp.model.FspRefundModel;
import com.pririvel.omsapp.model.LocalPurchaseBean;
import com.pririvel.omsapp.model.RefreturnReasonModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.ClickUtils;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.util.SalesReturnDialog;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FSPReturnGoodsListView extends PTRListDataView<FSPReturnGoodsModel> {
    /**
     * When this is 1, the sales return dialog gets the deduction tip and the discount dialog
     * receives true from setDiscountInfo; any other value leaves both off.
     */
    int deductionSwitch;
    /**
     * Posts pollRunnable with a delay and removes it again; the polling loop exists only through
     * the callbacks posted here.
     */
    Handler handler = new Handler();
    HashMap<String, LocalPurchaseBean> localPurchaseMap;
    /**
     * Set by the scan matching steps once a scan is handled. It stops the later barcode and sku
     * stages and suppresses the not-found toast; selectByBarcode resets it for each scan.
     */
    boolean matchFound = false;
    /**
     * Set only when a scan actually raised a count or selected a bean. It breaks the loops over
     * goods so that one scan changes at most one goods row.
     */
    boolean scanTaken = false;
    //轮询支付状态
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                checkPayState();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    private int alipaySwitch;
    /**
     * Keys are model.getUniqueKey() + bean.getCode() joined as one string, and values are the bean
     * objects from the list as it was before a reload. updateStatistics writes this map,
     * recalculateSelection reads it after a reload, and refresh clears it when a listener is set.
     */
    private Map<String, FSPUniqueCodeBean> selectedCodes;
    /**
     * Stays null until the show-config request succeeds; while it is null, bindData leaves the
     * name, spec and code fields at their layout visibility.
     */
    private FSPGoodsShowConfigModel showConfig;
    /**
     * Holds the last total computed by updateStatistics; recalculateSelection reports its own
     * total without writing this field.
     */
    private BigDecimal totalRefund;

    {
        // Runs before either constructor body, so the map exists no matter which constructor built
        // the view.
        selectedCodes = new HashMap<>();
    }
    /**
     * The list returned by the last parseData; selectByBarcode scans this list rather than
     * getData().
     */
    private ArrayList<FSPReturnGoodsModel> goodsList;

    /**
     * Only type 1 triggers a reload, and other values do nothing; the stored searchType is not
     * changed here.
     */
    public void setSelectSearchType(int type) {
        if (type == 1) {
            reload();
        }
    }

    /**
     * This constructor skips the setup done in the two-argument one, so load-more stays at the
     * base default, localPurchaseMap stays null and no item divider is added.
     */
    public FSPReturnGoodsListView(Context context) {
        super(context);
    }

    private StatisticsListener statisticsListener;
    /**
     * Trade number of the QR payment being polled, where null means no poll is active. Poll
     * callbacks compare it with the value captured at request time and drop stale responses.
     */
    private String tradeNo;
    /**
     * Replaced each time a QR code is generated; checkPayState writes the paid state and speaks
     * the price through the dialog that is current at that moment.
     */
    private QrCodeReturnDialog qrCodeDialog;
    //轮询时间
    private int refreshDelay = 1000;

    /**
     * Reached from submitRefund in mode 1 with the single selected code and the previewed amount.
     * deductionSwitch is passed as a boolean, and the list reloads after the dialog reports
     * success.
     */
    private void showDiscountReturnDialog(String code, BigDecimal price) {
        FsDiscountReturnDialog.create(getContext())
                .setDiscountInfo(deductionSwitch == 1, code, price)
                .setSuccessListener(new FsDiscountReturnDialog.DiscountReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        reload();
                    }
                })
                .show();
    }

    /**
     * The supplier id is passed as its decimal string together with the selected code maps and
     * outbound orders. Success reloads the list and then shows a toast.
     */
    private void showRejectReturnDialog(ArrayList<RefreturnReasonModel> reasonList, List<Map<String, Object>> uniqueCodes, List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        FSPReturnGoodsRejectReturnDialog.create(getContext()).setSupplierCodesAndOrders(String.valueOf(supplierId), uniqueCodes, returnProductOutbountOrders)
                .setMode(1).setReasons(reasonList).setSuccessListener(new FSPReturnGoodsRejectReturnDialog.RejectReturnSuccessListener() {
            @Override
            public void onSuccess() {
                reload();
                ToastUtil.showToast(getContext(), "成功");
            }
        }).show();
    }

    /**
     * Used in mode 0 when the preview allows it; the content shows the previewed total.
     */
    private void showSalesReturnDialog(BigDecimal totalPrice, final List<String> uniqueCodes, final List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        SalesReturnDialog.Builder builder = new SalesReturnDialog.Builder(getContext());
        builder.setContent("退款金额：" + totalPrice);
        builder.setTitle("退货");
        builder.setTip("请确认供应商支付站外退货金额后再点击确定！");
        if (deductionSwitch == 1) {
            SpannableStringBuilder content = new SpannableStringBuilder("确认后这部分金额将成为");
            content.append(CharSequenceUtil.colorAll("退款抵扣金额", ColorUtil.parseColor("#fc4260")));
            content.append("，下次采购时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
            builder.setDeductionTip(content);
        }
        // A tap that ClickUtils reports as too fast returns early and leaves the dialog open, so
        // the same selection is not submitted twice in a row.
        builder.setOkButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                submitOutboundRefund(uniqueCodes, returnProductOutbountOrders);
                dialog.dismiss();
            }
        });
        builder.setCancelButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Shown when the preview returns no positive amount, to warn that the goods were taken unpaid
     * and no refund money arrives. OK submits the same lists as a real refund would, after the
     * same fast-click guard.
     */
    private void showRefundConfirmDialog(final List<String> uniqueCodes, final List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append("当前商品");
        message.append(CharSequenceUtil.colorAll("拿货未支付", ColorUtil.parseColor("#fc4260")));
        message.append("，退货后");
        message.append(CharSequenceUtil.colorAll("没有退款金额到账", ColorUtil.parseColor("#fc4260")));
        message.append("，是否退货");
        final ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
        alertDialog.setTitle("提示").addMessage(message).setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                submitOutboundRefund(uniqueCodes, returnProductOutbountOrders);
                alertDialog.dismiss();
            }
        }).show();
    }

    /**
     * Collects codes of selected beans that are not stock entries, in list order. It returns null
     * when there is no data and an empty list when nothing qualifies; submitRefund treats both as
     * empty.
     */
    private List<String> getCodeAllList() {
        ArrayList<FSPReturnGoodsModel> list = getData();
        if (ListUtil.isEmptyList(list)) {
            return null;
        }
        List<String> codeList = new ArrayList<>();
        for (FSPReturnGoodsModel goodsModel : list) {
            if (goodsModel != null) {
                List<FSPUniqueCodeBean> uniqueCodeList = goodsModel.getUniqueCodeList();
                for (FSPUniqueCodeBean bean : uniqueCodeList) {
                    if (bean != null && bean.isSelectCode() && !bean.isOutOfStorage()) {
                        codeList.add(bean.getCode());
                    }
                }
            }
        }
        return codeList;
    }

    /**
     * Builds one map per selected stock bean with num set to its entered count and
     * productOutboundInfoList holding one id map per outbound info. A bean with count 2 and
     * outbound ids 7 and 9 gives {num: 2, productOutboundInfoList: [{productOutboundDetailsId: 7},
     * {productOutboundDetailsId: 9}]}. It returns null when there is no data.
     */
    private List<ArrayMap<String, Object>> getReturnProductOutbountOrderList() {
        List<ArrayMap<String, Object>> orderList = new ArrayList<>();
        ArrayList<FSPReturnGoodsModel> list = getData();
        if (ListUtil.isEmptyList(list)) {
            return null;
        }
        for (FSPReturnGoodsModel goodsModel : list) {
            if (goodsModel != null) {
                List<FSPUniqueCodeBean> uniqueCodeList = goodsModel.getUniqueCodeList();
                for (FSPUniqueCodeBean bean : uniqueCodeList) {
                    if (bean != null && bean.isSelectCode() && bean.isOutOfStorage()) {
                        ArrayMap<String, Object> returnOrderMap = new ArrayMap<>();
                        List<ArrayMap<String, Object>> infoMapList = new ArrayList<>();
                        for (FSPUniqueCodeBean.ProductOutboundInfo info : bean.getProductOutboundInfoList()) {
                            if (info != null) {
                                ArrayMap<String, Object> infoMap = new ArrayMap<>();
                                infoMap.put("productOutboundDetailsId", info.getProductOutboundDetailsId());
                                infoMapList.add(infoMap);
                            }
                        }
                        returnOrderMap.put("num", bean.getInPutCount());
                        returnOrderMap.put("productOutboundInfoList", infoMapList);
                        orderList.add(returnOrderMap);
                    }
                }
            }
        }
        return orderList;
    }

    /**
     * Totals the selected beans of the current data and reports them. A unique code counts once at
     * its return price, while a stock entry counts its entered count times its price. A selected
     * 12.50 code plus a stock entry at 3.00 with count 4 gives count 5 and total 24.50.
     */
    private void updateStatistics() {
        BigDecimal totalPrice = new BigDecimal("0.00");
        // With no data the listener gets zero, 0 and false, and selectedCodes is left as it was.
        if (ListUtil.isEmptyList(getData())) {
            if (statisticsListener != null) {
                statisticsListener.onStatisticsChanged(totalPrice, 0, false);
            }
            return;
        }
        boolean isAllSelect = true;
        int totalCount = 0;
        for (FSPReturnGoodsModel models : getData()) {
            if (models != null) {
                // The all-selected flag follows each model's own check flag, not its beans, so
                // callers must update model checks before calling this.
                if (!models.isCheck()) {
                    isAllSelect = false;
                }
                List<FSPUniqueCodeBean> uniqueCodeList = models.getUniqueCodeList();
                if (uniqueCodeList != null) {
                    for (FSPUniqueCodeBean bean : uniqueCodeList) {
                        if (bean.isSelectCode()) {
                            if (bean.isOutOfStorage()) {
                                totalCount = totalCount + bean.getInPutCount();
                                totalPrice = totalPrice.add(bean.getReturnPrice().multiply(new BigDecimal(bean.getInPutCount())));
                            } else {
                                totalCount++;
                                totalPrice = totalPrice.add(bean.getReturnPrice());
                            }
                            // Every selected bean is saved, including a stock entry whose count is
                            // 0, and deselected ones are removed, so recalculateSelection restores
                            // exactly this state after a reload.
                            selectedCodes.put(models.getUniqueKey() + bean.getCode(), bean);
                        } else {
                            selectedCodes.remove(models.getUniqueKey() + bean.getCode());
                        }
                    }
                }
            }
        }
        totalRefund = totalPrice;
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged(totalPrice, totalCount, isAllSelect);
        }
    }

    /**
     * Asks the server to preview the refund for the selection and picks the next step from the
     * amount and mode. Mode 0 shows the sales return dialog when the preview allows it and
     * otherwise a QR code with a tip; mode 1 shows the discount dialog; mode 2 goes straight to a
     * QR code.
     */
    private void submitRefund(final int mode, final List<String> codes, final List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        // The guard needs both lists to be null or empty; one non-empty list is enough to proceed,
        // and only non-empty lists are put into the params.
        if (ListUtil.isEmptyList(codes) && ListUtil.isEmptyList(returnProductOutbountOrders)) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierId", supplierId);
        if (ListUtil.isNotEmptyList(codes)) {
            params.put("uniqueCodes", codes);
        }
        if (ListUtil.isNotEmptyList(returnProductOutbountOrders)) {
            params.put("returnProductOutbountOrders", returnProductOutbountOrders);
        }
        ZData.createMiner(FSPReturnGoodsMiners.class).previewRefund(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner sender) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final FspPreviewRefundModel previewRefundModel = ((FSPReturnGoodsMiners.FspPreviewRefundEntity) sender.getResponse()).getData();
                        // compareTo above zero sends only positive amounts to the mode branches. A
                        // null amount, 0.00 or a negative amount shows the unpaid-goods
                        // confirmation in every mode.
                        if (previewRefundModel.getRefundAmount() != null && previewRefundModel.getRefundAmount().compareTo(new BigDecimal("0.00")) > 0) {
                            if (mode == 0) {
                                if (previewRefundModel.isShowMode()) {
                                    showSalesReturnDialog(previewRefundModel.getRefundAmount(), codes, returnProductOutbountOrders);
                                } else {
                                    showQrCodeDialog(previewRefundModel.getRefundAmount(), codes, returnProductOutbountOrders, "剩余可退金额不足，请使用二维码退款");
                                }
                            } else if (mode == 1) {
                                // The mode 1 caller passes exactly one code, so index 0 is that
                                // code.
                                showDiscountReturnDialog(codes.get(0), previewRefundModel.getRefundAmount());
                            } else if (mode == 2) {
                                showQrCodeDialog(previewRefundModel.getRefundAmount(), codes, returnProductOutbountOrders, "");
                            }
                        } else {
                            showRefundConfirmDialog(codes, returnProductOutbountOrders);
                        }

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError result) {
                return false;
            }
        }).execute();
    }

    /**
     * Submits the refund for the given codes and orders. If the response still lists codes, or
     * reports the outbound refund as not done, a QR code is opened for the returned amount;
     * otherwise a success toast is shown and the list reloads.
     */
    private void submitOutboundRefund(final List<String> uniqueCodes, final List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierId", supplierId);
        if (ListUtil.isNotEmptyList(uniqueCodes)) {
            params.put("uniqueCodes", uniqueCodes);
        }
        if (ListUtil.isNotEmptyList(returnProductOutbountOrders)) {
            params.put("returnProductOutbountOrders", returnProductOutbountOrders);
        }
        ZData.createMiner(FSPReturnGoodsMiners.class).submitRefund(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner sender) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final FspRefundModel refundModel = ((FSPReturnGoodsMiners.FspRefundEntity) sender.getResponse()).getData();
                        if (ListUtil.isNotEmptyList(refundModel.getUniqueCodes()) || !refundModel.isOutboundRefundResult()) {
                            // The outbound orders go to the QR request only when their refund did
                            // not complete; the codes come from the response, not from the caller.
                            showQrCodeDialog(refundModel.getRefundAmount(), refundModel.getUniqueCodes(), refundModel.isOutboundRefundResult() ? null : returnProductOutbountOrders, "请使用二维码退款");
                        } else {
                            ToastUtil.showToast(getContext(), "操作成功");
                            reload();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError result) {
                return false;
            }
        }).execute();
    }

    /**
     * A model is checked only when every bean in its list is selected, so an empty list counts as
     * checked. A null list changes nothing and skips the statistics update.
     */
    private void updateModelCheck(FSPReturnGoodsModel goodsModel) {
        if (goodsModel.getUniqueCodeList() != null) {
            boolean allcheck = true;
            for (int i = 0; i < goodsModel.getUniqueCodeList().size(); i++) {
                if (!goodsModel.getUniqueCodeList().get(i).isSelectCode()) {
                    allcheck = false;
                }
            }
            goodsModel.setCheck(allcheck);
            updateStatistics();
        }
    }

    /**
     * Handles one scanned code in three stages: an exact unique code among non-stock beans, then
     * the goods barcode, then the sku code. The first unique-code hit is selected and returns at
     * once, even if it was selected already. With no loaded list nothing happens and no toast is
     * shown.
     */
    private void selectByBarcode() {
        matchFound = false;
        scanTaken = false;
        if (goodsList != null) {
            //匹配唯一码
            for (FSPReturnGoodsModel goodsModel : goodsList) {
                if (goodsModel != null) {
                    List<FSPUniqueCodeBean> uniqueCodeList = goodsModel.getUniqueCodeList();
                    for (FSPUniqueCodeBean bean : uniqueCodeList) {
                        if (bean != null && !bean.isOutOfStorage() && searchKey.equals(bean.getCode())) {
                            bean.setSelectCode(true);
                            adapter.notifyDataSetChanged();
                            matchFound = true;
                            updateModelCheck(goodsModel);
                            //匹配到直接返回
                            return;
                        }
                    }
                }
            }
            //匹配商品条码
            if (!matchFound) {
                // A goods row whose barcode matches but has no room sets matchFound without
                // scanTaken, so the loop moves on to the next goods with the same barcode while
                // the sku stage is skipped.
                for (FSPReturnGoodsModel goodsModel : goodsList) {
                    selectMatching(goodsModel, goodsModel.getBarCode());
                    if (scanTaken) {
                        break;
                    }
                }
            }
            //匹配skuCode
            if (!matchFound) {
                for (FSPReturnGoodsModel goodsModel : goodsList) {
                    selectMatching(goodsModel, goodsModel.getSkuCode());
                    if (scanTaken) {
                        break;
                    }
                }
            }
            if (!matchFound) {
                ToastUtil.showToastAsync(getContext(), "条码有误，未找到对应的明细");
            }
        }
    }

    /**
     * Runs after a reload to carry the previous selection over to fresh beans by key and report
     * the totals. A saved count is capped at the new num: a saved 5 with a new num of 3 becomes 3.
     * Beans with no saved entry keep the state the server sent, and unlike updateStatistics this
     * writes neither selectedCodes nor totalRefund.
     */
    private void recalculateSelection(ArrayList<FSPReturnGoodsModel> list) {
        BigDecimal totalPrice = new BigDecimal("0.00");
        int totalCount = 0;
        boolean isAllSelect = true;
        for (FSPReturnGoodsModel goodsModel : list) {
            if (goodsModel != null) {
                List<FSPUniqueCodeBean> uniqueCodeList = goodsModel.getUniqueCodeList();
                if (uniqueCodeList != null) {
                    boolean isSelect = true;
                    for (FSPUniqueCodeBean bean : uniqueCodeList) {
                        if (bean != null) {
                            FSPUniqueCodeBean selected = selectedCodes.get(goodsModel.getUniqueKey() + bean.getCode());
                            if (selected != null) {
                                bean.setSelectCode(selected.isSelectCode());
                                bean.setInPutCount(Math.min(bean.getNum(), selected.getInPutCount()));
                            }
                            if (!bean.isSelectCode()) {
                                isSelect = false;
                            }
                            if (bean.isSelectCode()) {
                                if (bean.isOutOfStorage()) {
                                    totalCount = totalCount + bean.getInPutCount();
                                    totalPrice = totalPrice.add(bean.getReturnPrice().multiply(new BigDecimal(bean.getInPutCount())));
                                } else {
                                    totalCount++;
                                    totalPrice = totalPrice.add(bean.getReturnPrice());
                                }
                            }
                        }
                    }
                    // The row check is rebuilt from its beans, so a row whose beans were all
                    // restored as selected shows as checked again.
                    goodsModel.setCheck(isSelect);
                }
                // A model with a null code list keeps the check flag it arrived with, and that
                // flag still counts toward the all-selected result.
                if (!goodsModel.isCheck()) {
                    isAllSelect = false;
                }
            }
        }
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged(totalPrice, totalCount, isAllSelect);
        }
    }

    /**
     * Requests the pay state for the current tradeNo and keeps the loop alive. An error or an
     * unpaid state posts the next poll after refreshDelay, so polling continues until state 3, a
     * dialog cancel or stopPolling.
     */
    public void checkPayState() {
        final String requestTradeNo = tradeNo;
        ZData.createMiner(FSPReturnGoodsMiners.class).getFmcgReturnPayStatus(tradeNo, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError result) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the dialog was cancelled or a newer QR code replaced tradeNo while
                        // this request was running, the response is dropped and no new poll is
                        // posted, which ends this chain.
                        if (!TextUtils.equals(requestTradeNo, tradeNo)) {
                            return;
                        }
                        handler.postDelayed(pollRunnable, refreshDelay);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner sender) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.equals(requestTradeNo, tradeNo)) {
                            return;
                        }
                        // The next poll is posted before the state is read; for state 3 the
                        // following removeCallbacks cancels that poll again, so the loop stops
                        // without clearing tradeNo.
                        handler.postDelayed(pollRunnable, refreshDelay);
                        FSPReturnGoodsMiners.GetPayStateEntity entity = (FSPReturnGoodsMiners.GetPayStateEntity) sender.getResponse();
                        int payState = entity.getData();
                        if (payState == 3) {
                            handler.removeCallbacks(pollRunnable);
                            qrCodeDialog.setPayState("支付成功");
                            qrCodeDialog.setCancelText("确定");
                            // The amount is spoken only when the dialog has a non-empty price
                            // string.
                            if (!TextUtils.isEmpty(qrCodeDialog.getPrice())) {
                                BaiDuAi.getInstance().speak(getContext(), "已收到退款" + qrCodeDialog.getPrice() + "元");
                            }
                            reload();
                        }
                    }
                });

            }
        }).execute();
    }

    /**
     * Requests a payment QR code for the selection with the same param shape as the refund calls
     * and shows it with the given tip. On success it stores tradeNo, renders the code at 200 by
     * 200 and starts polling after refreshDelay; a null response shows nothing and starts no poll.
     */
    public void showQrCodeDialog(final BigDecimal totalPrice, final List<String> uniqueCodes, final List<ArrayMap<String, Object>> returnProductOutbountOrders, final String topTip) {
        if (ListUtil.isEmptyList(uniqueCodes) && ListUtil.isEmptyList(returnProductOutbountOrders)) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        final ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierId", supplierId);
        if (ListUtil.isNotEmptyList(uniqueCodes)) {
            params.put("uniqueCodes", uniqueCodes);
        }
        if (ListUtil.isNotEmptyList(returnProductOutbountOrders)) {
            params.put("returnProductOutbountOrders", returnProductOutbountOrders);
        }
        ZData.createMiner(FSPReturnGoodsMiners.class).getPayQrCodeV2(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner sender) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FmcgreturnQrCodeModel qrCode = ((FSPReturnGoodsMiners.FmcgreturnQrCodeEntity) sender.getResponse()).getData();
                        if (qrCode != null) {
                            tradeNo = qrCode.getTradeNo();
                            Bitmap qrCodeBitmap = EncodingUtils.createQrCode(qrCode.getDimensionalCode(), 200, 200, null);
                            qrCodeDialog = QrCodeReturnDialog.create(getContext());
                            // The cancel button and a back-press cancel do the same thing: clear
                            // tradeNo so in-flight responses are dropped, remove any queued poll,
                            // and reload.
                            qrCodeDialog.setQrCode(qrCodeBitmap).setPrice(String.valueOf(totalPrice)).setTopTip(topTip).setMemo("注：请使用支付宝或者微信进行扫码付款").setCancelListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tradeNo = null;
                                    handler.removeCallbacks(pollRunnable);
                                    reload();
                                }
                            }).show().setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialogInterface) {
                                    tradeNo = null;
                                    handler.removeCallbacks(pollRunnable);
                                    reload();
                                }
                            });
                            //轮询退款结果
                            handler.postDelayed(pollRunnable, refreshDelay);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError result) {
                return false;
            }
        }).showLoading(getContext(), "正在生成...").execute();
    }

    @Override
    protected RecyclerViewBaseAdapter<FSPReturnGoodsModel, ?> createAdapter() {
        // The row adapter binds each goods header, its selection controls and action button, and
        // builds a new nested adapter for its codes on every bind.
        return new RecyclerViewBaseAdapter<FSPReturnGoodsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_return_goods_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final FSPReturnGoodsModel model, int position) {

                // The holder is never put back in the recycle pool, so a row with a nested list
                // and edit boxes is not reused to show another position.
                holder.setIsRecyclable(false);
                ZImageView skuImage = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                TextView countView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.count_view);
                TextView totalPriceView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
                TextView skuName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                TextView goodsNum = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                TextView goodsSpec = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                TextView spuCode = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_code);
                TextView skuCode = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                ImageView selectorSon = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.selector_son);
                TextView allSelect = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_all_select);
                TextView goodsCodeOpen = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.goods_code_open);
                ZRecyclerView recyclerView = (ZRecyclerView) ViewUtil.findChildViewById(holder.itemView, R.id.recycler_code_list);
                View controlDivider = ViewUtil.findChildViewById(holder.itemView, R.id.control_divider);
                TextView discountReturnView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_discount_return);
                // The discount return button and its divider appear only while alipaySwitch is 0.
                discountReturnView.setVisibility(alipaySwitch == 0 ? View.VISIBLE : View.GONE);
                controlDivider.setVisibility(alipaySwitch == 0 ? View.VISIBLE : View.GONE);
                // 是否编辑选择
                final CheckedTextView checkedView = (CheckedTextView) ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);
                // Row counts use the same rule as updateStatistics, restricted to this row. With
                // purchasedCount 6 and two selected codes at 10.00, the row shows 2/6 and 20.00.
                if (model.getUniqueCodeList() != null) {
                    int count = 0;
                    allSelect.setText("全选（" + model.getPurchasedCount() + "）");
                    BigDecimal dis = new BigDecimal("0.00");
                    List<FSPUniqueCodeBean> uniqueCodeList = model.getUniqueCodeList();
                    if (uniqueCodeList != null) {
                        for (FSPUniqueCodeBean bean : uniqueCodeList) {
                            if (bean.isSelectCode()) {
                                if (bean.isOutOfStorage()) {
                                    count = count + bean.getInPutCount();
                                    dis = dis.add(bean.getReturnPrice().multiply(new BigDecimal(bean.getInPutCount())));
                                } else {
                                    count++;
                                    dis = dis.add(bean.getReturnPrice());
                                }
                            }
                        }
                    }
                    countView.setText(count + "/" + model.getPurchasedCount());
                    SpannableStringBuilder builder = new SpannableStringBuilder("退货总价：¥" + dis);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorUtil.parseColor("#ff2d51"));
                    // The span starts at index 5, just after the five characters of the label, so
                    // the ¥ sign and the amount are colored.
                    builder.setSpan(colorSpan, 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    totalPriceView.setText(builder);
                }

                checkedView.setChecked(model.isCheck());
                // Toggling the row sets every bean to the row's new state, updates the totals and
                // rebinds all rows. The selectorSon icon below does the same for its own view.
                checkedView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkedView.setChecked(!checkedView.isChecked());
                        model.setCheck(checkedView.isChecked());
                        if (model.getUniqueCodeList() != null) {
                            for (int i = 0; i < model.getUniqueCodeList().size(); i++) {
                                model.getUniqueCodeList().get(i).setSelectCode(model.isCheck());
                            }
                        }
                        updateStatistics();
                        notifyDataSetChanged();
                    }
                });
                // The icon mirrors model.isCheck, which updateModelCheck keeps in line with the
                // beans.
                selectorSon.setImageResource(model.isCheck() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                selectorSon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.setCheck(!model.isCheck());
                        if (model.getUniqueCodeList() != null) {
                            for (int i = 0; i < model.getUniqueCodeList().size(); i++) {
                                model.getUniqueCodeList().get(i).setSelectCode(model.isCheck());
                            }
                        }
                        updateStatistics();
                        notifyDataSetChanged();
                    }
                });

                String skuImageUrl = model.getSkuImage();
                skuImage.setCornerRadius(10).loadImage(skuImageUrl);
                // The preview opens a one-image list at index 0 with saving turned off.
                final ArrayList<String> tempList = new ArrayList<>();
                tempList.add(skuImageUrl);
                skuImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), tempList, 0, false));
                    }
                });
                //数据绑定
                skuName.setText(model.getSkuName());
                goodsNum.setText("x" + model.getPurchasedCount());
                goodsSpec.setText("规格：" + model.getSkuSpec());
                spuCode.setText("款式编码：" + model.getSpuCode());
                skuCode.setText("商品编码：" + model.getSkuCode());
                // Each field's visibility follows its flag only once the config has loaded.
                if (showConfig != null) {
                    skuName.setVisibility(showConfig.isShowGoodsName() ? View.VISIBLE : View.GONE);
                    goodsSpec.setVisibility(showConfig.isShowGoodsSpce() ? View.VISIBLE : View.GONE);
                    spuCode.setVisibility(showConfig.isShowSpuCode() ? View.VISIBLE : View.GONE);
                    skuCode.setVisibility(showConfig.isShowGoodsNo() ? View.VISIBLE : View.GONE);
                }
                // The expanded state is kept on the model, so it holds across rebinds of this row.
                if (model.isCodeOpen()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    goodsCodeOpen.setText("收起");
                } else {
                    recyclerView.setVisibility(View.GONE);
                    goodsCodeOpen.setText("展开");
                }
                goodsCodeOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        model.setCodeOpen(!model.isCodeOpen());
                        notifyDataSetChanged();
                    }
                });
                // Blocked while a non-empty type 2 search is active. Otherwise it needs exactly
                // one selected bean in this row that is not a stock entry, and then previews a
                // refund in mode 1.
                discountReturnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isNotEmpty(searchKey) && searchType == 2) {
                            ToastUtil.showToast(getContext(), "请清空查询后进行操作");
                            return;
                        }
                        List<FSPUniqueCodeBean> uniqueCodes = model.getUniqueCodeList();
                        List<String> selectCodes = new ArrayList<>();
                        boolean isOutboundGoods = false;
                        for (FSPUniqueCodeBean bean : uniqueCodes) {
                            if (bean.isSelectCode()) {
                                selectCodes.add(bean.getCode());
                                if (bean.isOutOfStorage()) {
                                    isOutboundGoods = true;
                                }
                            }
                        }
                        if (ListUtil.isEmptyList(selectCodes)) {
                            ToastUtil.showToast(getContext(), "请选择商品！");
                        } else if (ListUtil.sizeOf(selectCodes) > 1) {
                            ToastUtil.showToast(getContext(), "该操作只适用单个商品操作！");
                        } else if (isOutboundGoods) {
                            ToastUtil.showToast(getContext(), "库存商品请使用改价进行退货！");
                        } else {
                            submitRefund(1, selectCodes, null);
                        }
                    }
                });
                //列表中的唯一码展示
                final RecyclerViewBaseAdapter<FSPUniqueCodeBean, MyViewHolder> adapter = new RecyclerViewBaseAdapter<FSPUniqueCodeBean, MyViewHolder>() {
                    @Override
                    protected void bindData(final MyViewHolder holder, final FSPUniqueCodeBean bean, int position) {
                        // A count of 0 shows as an empty box, matching the rule that an empty box
                        // reads as 0.
                        holder.countEdit.setText(bean.getInPutCount() != 0 ? "" + bean.getInPutCount() : "");
                        holder.clearTextWatcher();
                        holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Reacts to the keyboard Done action or to an Enter key-down;
                                // other actions return false so the system handles them.
                                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                                    String inPutCount = holder.countEdit.getText().toString();
                                    // An empty box means 0, and text that is no number keeps the
                                    // count. A value above num is cut to num with a toast. Typing a
                                    // count does not select the bean.
                                    int count = StringUtil.isEmpty(inPutCount) ? 0 : StringUtil.toIntOrDefault(inPutCount, bean.getInPutCount());
                                    if (count > bean.getNum()) {
                                        bean.setInPutCount(bean.getNum());
                                        ToastUtil.showToastAsync(getContext(), "退货数量不得超过商品的总数量");
                                    } else {
                                        bean.setInPutCount(count);
                                    }
                                    Utils.hideKeyboard(getContext());
                                    // updateStatistics saves the new count into selectedCodes only
                                    // if the bean is already selected. The outer list is then
                                    // rebound so the row total and count line refresh, and
                                    // returning true consumes the action.
                                    updateStatistics();
                                    // This is the outer list adapter of the enclosing view, not
                                    // the local nested adapter that shares its name.
                                    FSPReturnGoodsListView.this.adapter.notifyDataSetChanged();
                                    return true;
                                }
                                return false;
                            }
                        });

                        holder.priceView.setText("¥" + bean.getReturnPrice());
                        // A price-changed value of 1 shows the changed mark, and a type of 1 shows
                        // the inventory label.
                        holder.priceChangedView.setVisibility(bean.getReturnPriceChanged() == 1 ? View.VISIBLE : View.GONE);
                        holder.inventoryView.setVisibility(bean.getType() == 1 ? View.VISIBLE : View.GONE);
                        // Return status 14 colors the code and shows the tag; the same value makes
                        // showAlterPriceDialog refuse the selection.
                        holder.codeView.setTextColor(bean.getReturnStatus() == 14 ? getContext().getResources().getColor(R.color.common_10) : getContext().getResources().getColor(R.color.color_333333));
                        holder.tagView.setVisibility(bean.getReturnStatus() == 14 ? View.VISIBLE : View.GONE);
                        holder.label1View.setVisibility(bean.getErrorType() == 1 ? View.VISIBLE : View.GONE);
                        holder.label2View.setVisibility(bean.getErrorType() == 2 ? View.VISIBLE : View.GONE);
                        // A stock entry shows its total num and the count box with a fixed label,
                        // while a unique code shows the code and hides both.
                        if (bean.isOutOfStorage()) {
                            holder.numView.setVisibility(View.VISIBLE);
                            holder.inputLayout.setVisibility(View.VISIBLE);
                            holder.numView.setText("X" + bean.getNum());
                            holder.codeView.setText("库存商品");
                        } else {
                            holder.codeView.setText("唯一码详情: " + bean.getCode());
                            holder.numView.setVisibility(View.GONE);
                            holder.inputLayout.setVisibility(View.GONE);
                        }
                        //唯一码长按复制
                        holder.codeView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                if (StringUtil.isNotEmpty(bean.getCode())) {
                                    Utils.copyText(bean.getCode(), getContext());
                                    ToastUtil.showToastAsync(getContext(), "复制成功");
                                }
                                return true;
                            }
                        });
                        if (bean.isSelectCode()) {
                            holder.selectorCode.setImageResource(R.mipmap.pitch_on_icon);
                        } else {
                            holder.selectorCode.setImageResource(R.mipmap.unselected_icon);
                        }
                        holder.selectorCode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The bean toggle flows through updateModelCheck, which fixes the
                                // row check and the totals, before the outer list is rebound.
                                bean.setSelectCode(!bean.isSelectCode());
                                updateModelCheck(model);
                                FSPReturnGoodsListView.this.adapter.notifyDataSetChanged();
                            }
                        });
                    }

                    @Override
                    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.fsp_return_goods_code_view, null));
                    }
                };
                // The nested list is attached only when the row has codes, and the cast requires
                // the model's list to be an ArrayList.
                if (ListUtil.isNotEmptyList(model.getUniqueCodeList())) {
                    adapter.setDataAndNotify((ArrayList<FSPUniqueCodeBean>) model.getUniqueCodeList());
                    recyclerView.setAdapter(adapter);
                    RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
                }
            }
        };
    }

    /**
     * supplierId is always sent, and searchKey is sent whenever it is non-empty, whatever the
     * search type, including a key left over from a scan.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierId", supplierId);
        if (StringUtil.isNotEmpty(searchKey)) {
            params.put("searchKey", searchKey);
        }
        return ZData.createMiner(FSPReturnGoodsMiners.class).getGoodsListV2(params, observer);
    }

    /**
     * No next-page request exists; the two-argument constructor turns load-more off.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * Loads the display config first and starts the base refresh from both its success and its
     * error callback, so the list loads even when the config fails.
     */
    @Override
    public void refresh() {
        ZData.createMiner(FSPMiners.class).getGoodsShowConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError result) {
                FSPReturnGoodsListView.super.refresh();
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner sender) {
                FSPGoodsShowConfigModel configModel = ((FSPMiners.FSPGoodsShowConfigEntity) sender.getResponse()).getData();
                showConfig = configModel;
                FSPReturnGoodsListView.super.refresh();
            }
        }).execute();
        // This runs right away, before the config returns. With a listener set it drops saved
        // selections, resets the totals and returns to scan mode, so recalculateSelection has
        // nothing to restore after a full refresh.
        if (statisticsListener != null) {
            selectedCodes.clear();
            statisticsListener.onStatisticsReset();
            searchType = 1;
        }

    }

    /**
     * Returns one {"code": code} map per selected non-stock bean, the shape the reject-return
     * dialog takes. It returns null when there is no data.
     */
    public List<Map<String, Object>> getDataAllList() {
        ArrayList<FSPReturnGoodsModel> list = getData();
        if (ListUtil.isEmptyList(list)) {
            return null;
        }
        List<Map<String, Object>> codeList = new ArrayList<>();
        for (FSPReturnGoodsModel goodsModel : list) {
            if (goodsModel != null) {
                List<FSPUniqueCodeBean> uniqueCodeList = goodsModel.getUniqueCodeList();
                for (FSPUniqueCodeBean bean : uniqueCodeList) {
                    if (bean != null && bean.isSelectCode() && !bean.isOutOfStorage()) {
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("code", bean.getCode());
                        codeList.add(map);
                    }
                }
            }
        }
        return codeList;
    }

    /**
     * Opens batch price editing for the selection. Stock entries add their outbound info objects
     * and their counts, while unique codes add the code and count 1. The sku count counts goods
     * rows with at least one selected bean, and cost becomes the lowest return price among the
     * selected beans.
     */
    public void showAlterPriceDialog() {
        if (StringUtil.isNotEmpty(searchKey) && searchType == 2) {
            ToastUtil.showToast(getContext(), "请清空查询后进行操作");
            return;
        }
        List<String> uniqueCodes = new ArrayList<>();
        List returnProductOutbountOrders = new ArrayList<>();
        ArrayList<FSPReturnGoodsModel> list = getData();
        int totalCount = 0;
        int totalSkuCount = 0;
        BigDecimal cost = null;
        boolean isTransfer = false;
        for (FSPReturnGoodsModel goodsModel : list) {
            if (goodsModel != null) {
                List<FSPUniqueCodeBean> uniqueCodeList = goodsModel.getUniqueCodeList();
                boolean isFirstTime = true;
                for (FSPUniqueCodeBean bean : uniqueCodeList) {
                    if (bean != null && bean.isSelectCode()) {
                        if (bean.isOutOfStorage()) {
                            returnProductOutbountOrders.addAll(bean.getProductOutboundInfoList());
                            totalCount = totalCount + bean.getInPutCount();
                        } else {
                            uniqueCodes.add(bean.getCode());
                            totalCount = totalCount + 1;
                        }
                        if (isFirstTime) {
                            totalSkuCount = totalSkuCount + 1;
                            isFirstTime = false;
                        }
                        if (bean.getReturnStatus() == 14) {
                            isTransfer = true;
                        }
                        if (cost == null) {
                            cost = bean.getReturnPrice();
                        } else {
                            // compareTo returns 1 when cost is larger, so cost only moves down:
                            // prices 10, 8 and 12 leave 8.
                            if (cost.compareTo(bean.getReturnPrice()) == 1) {
                                cost = bean.getReturnPrice();
                            }
                        }
                    }
                }
            }
        }
        // Nothing selected, or any selected bean with return status 14, stops the dialog with a
        // toast.
        if (ListUtil.isEmptyList(uniqueCodes) && ListUtil.isEmptyList(returnProductOutbountOrders)) {
            ToastUtil.showToast(getContext(), "请先选择改价商品！");
            return;
        }
        if (isTransfer) {
            ToastUtil.showToast(getContext(), "存在退供转入仓的唯一码");
            return;
        }
        List<AlterPriceTypeBean> list1 = new ArrayList<>();
        list1.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
        list1.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
        list1.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
        // The dialog offers three price modes starting at index 0; on success the keyboard is
        // hidden and the list reloads.
        AlterPriceDialog.create(getContext()).setPriceTypes(list1).setTypeAndCost(3, cost).setTitle("批量修改价格")
                .setSubTitle("商品种类:" + totalSkuCount + "          唯一码数:" + totalCount).setCyclic2(false).setCurrentIndex(0).setUniqueCodesAndOutbounds(uniqueCodes, returnProductOutbountOrders).setVisibleItemCount(list1.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333")).setTextColorOut2(ColorUtil.parseColor("#999999")).setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff")).setTextSize2(16f).setDividerType2(WheelView.DividerType.FILL).setLineSpacing(2.5f).setRefundPriceListener(new AlterPriceDialog.FSPRetuenGoodsPriceSuccessListener() {
            @Override
            public void onSuccess(ArrayList<ChangeRefundPriceModel> list) {
                Utils.hideKeyboard(getContext());
                reload();
            }
        }).show();
    }

    /**
     * Sets every model and bean to the given state, rebinds, and then recomputes totals. With no
     * data it still reports zero through updateStatistics.
     */
    public void selectAll(boolean isChecked) {
        if (getData() != null) {
            for (FSPReturnGoodsModel models : getData()) {
                if (models != null) {
                    models.setCheck(isChecked);
                    List<FSPUniqueCodeBean> uniqueCodeList = models.getUniqueCodeList();
                    if (uniqueCodeList != null) {
                        for (FSPUniqueCodeBean bean : uniqueCodeList) {
                            if (bean != null) {
                                bean.setSelectCode(isChecked);
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        updateStatistics();
    }

    /**
     * Starts a reason-based return for the selection, which requires at least one selected code or
     * stock entry and no active type 2 search.
     */
    public void refundSelected() {
        if (StringUtil.isNotEmpty(searchKey) && searchType == 2) {
            ToastUtil.showToast(getContext(), "请清空查询后进行操作");
            return;
        }
        List<ArrayMap<String, Object>> returnProductOutbountOrderList = getReturnProductOutbountOrderList();
        List<Map<String, Object>> dataAllList = getDataAllList();
        if (ListUtil.isEmptyList(dataAllList) && ListUtil.isEmptyList(returnProductOutbountOrderList)) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        showRefundReasons(dataAllList, returnProductOutbountOrderList);
    }

    /**
     * Previews in mode 2, which leads to a QR code when the amount is positive.
     */
    public void submitExchangeRefund() {
        if (StringUtil.isNotEmpty(searchKey) && searchType == 2) {
            ToastUtil.showToast(getContext(), "请清空查询后进行操作");
            return;
        }
        submitRefund(2, getCodeAllList(), getReturnProductOutbountOrderList());
    }

    /**
     * Previews in mode 0, choosing between the sales return dialog and a QR code.
     */
    public void submitInstantRefund() {
        if (StringUtil.isNotEmpty(searchKey) && searchType == 2) {
            ToastUtil.showToast(getContext(), "请清空查询后进行操作");
            return;
        }
        submitRefund(0, getCodeAllList(), getReturnProductOutbountOrderList());
    }

    /**
     * Loads the return reasons; if the server returns none, nothing is shown.
     */
    public void showRefundReasons(final List<Map<String, Object>> uniqueCodes, final List<ArrayMap<String, Object>> returnProductOutbountOrders) {
        ZData.createMiner(FSPReturnGoodsMiners.class).getRefreturnReasonList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner sender) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<RefreturnReasonModel> reasonList = ((FSPReturnGoodsMiners.RefreturnReasonEntity) sender.getResponse()).getData();
                        if (ListUtil.isNotEmptyList(reasonList)) {
                            showRejectReturnDialog(reasonList, uniqueCodes, returnProductOutbountOrders);
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner sender, DataMiner.DataMinerError result) {
                return false;
            }
        }).execute();
    }

    /**
     * Stores the new list and posts the selection restore to the UI thread, so it runs after this
     * method returns and changes the same bean objects the list shows. An empty list skips the
     * restore and sends no totals.
     */
    @Override
    protected ArrayList<FSPReturnGoodsModel> parseData(final DataMiner sender) {
        goodsList = ((FSPReturnGoodsMiners.GoodsListEntity) sender.getResponse()).getData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ListUtil.isNotEmptyList(goodsList)) {
                    recalculateSelection(goodsList);
                }
            }
        });
        return goodsList;
    }

    public void setAlipaySwitch(int alipaySwitch) {
        this.alipaySwitch = alipaySwitch;
    }

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    /**
     * onStatisticsChanged gets totals from updateStatistics and recalculateSelection, and
     * onStatisticsReset fires from refresh.
     */
    public interface StatisticsListener {
        void onStatisticsChanged(BigDecimal totalPrice, int totalCount, boolean isAll);

        void onStatisticsReset();
    }

    public void setStatisticsListener(StatisticsListener listener) {
        this.statisticsListener = listener;
    }

    /**
     * Turns off load-more, creates localPurchaseMap and adds a transparent 10dp gap between rows.
     */
    public FSPReturnGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        localPurchaseMap = new HashMap<>();
        setItemDecoration(new ListDivider(context, 1, DensityUtil.dip2px(context, 10.0F), ColorUtil.parseColor("#00000000")));
    }

    /**
     * Sent as supplierId with every list, preview, submit and QR request.
     */
    private long supplierId;

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Serves both as the server filter in createRefreshMiner and as the scanned code in the
     * matching methods.
     */
    private String searchKey;

    /**
     * Only stores the key; nothing reloads or scans until search or reload runs.
     */
    public void setText(String searchKey) {
        this.searchKey = searchKey;
    }

    /**
     * A pull-to-refresh goes through refresh, so it also reloads the config and clears saved
     * selections.
     */
    @Override
    public void onRefresh() {
        refresh();
    }

    //未找到可用库存商品时，勾选第一个没有被勾选的唯一码
    public void selectFirstAvailable(FSPReturnGoodsModel goodsModel, List<FSPUniqueCodeBean> list) {
        // Skips null beans, stock entries and beans already selected; if none is left, no flag
        // changes and matchFound stays as the caller had it.
        for (final FSPUniqueCodeBean bean : list) {
            if (bean == null || bean.isOutOfStorage() || bean.isSelectCode()) {
                continue;
            }
            bean.setSelectCode(true);
            adapter.notifyDataSetChanged();
            matchFound = true;
            scanTaken = true;
            updateModelCheck(goodsModel);
            break;
        }
    }

    //根据条码匹配库存商品并增加退货数量
    public void selectMatching(FSPReturnGoodsModel goodsModel, String keyCode) {
        if (goodsModel != null && searchKey.equals(keyCode)) {
            List<FSPUniqueCodeBean> uniqueCodeList = goodsModel.getUniqueCodeList();
            for (FSPUniqueCodeBean bean : uniqueCodeList) {
                if (bean != null && bean.isOutOfStorage()) {
                    if (bean.getInPutCount() < bean.getNum()) {
                        bean.setInPutCount(bean.getInPutCount() + 1);
                        bean.setSelectCode(true);
                        adapter.notifyDataSetChanged();
                        matchFound = true;
                        scanTaken = true;
                        updateModelCheck(goodsModel);
                        return;
                    } else {//改价数量已到达总数量，需要判断是不需要终止匹配
                        //总数量是否只有一个 不需要继续循环匹配
                        if (uniqueCodeList.size() == 1) {
                            matchFound = true;
                            updateModelCheck(goodsModel);
                            return;
                        }
                        //多个数量中，继续匹配
                    }
                }
            }
            //条码匹配完 未匹配到，即库存商品改价数量已经达到最大，未找到可用库存商品
            selectFirstAvailable(goodsModel, uniqueCodeList);
            matchFound = true;
        }
    }

    /**
     * Clearing tradeNo makes any in-flight pay response drop itself, and removing the callback
     * cancels a queued poll.
     */
    public void stopPolling() {
        tradeNo = null;
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * 1 is scan mode and is restored by refresh; with type 2 and a non-empty key, the bulk actions
     * and the discount button refuse to run.
     */
    private int searchType = 1;

    /**
     * Type 1 matches the code against the loaded list without a request; any other type stores the
     * key and reloads from the server.
     */
    public void search(String text, int type) {
        this.searchKey = text;
        this.searchType = type;
        if (type == 1) {
            selectByBarcode();
        } else {
            reload();
        }
    }
    /**
     * Looks up the views of one code row once, when the row is created.
     */
    public static class MyViewHolder extends SimpleViewHolder {
        ImageView selectorCode;
        TextView priceView;
        TextView priceChangedView;
        TextView codeView;
        TextView tagView;
        TextView inventoryView;
        TextView numView;
        LinearLayout inputLayout;
        EditText countEdit;
        TextWatcher textWatcher;
        TextView label1View;
        TextView label2View;

        public MyViewHolder(View itemView) {
            super(itemView);
            selectorCode = itemView.findViewById(R.id.selector_code);
            priceView = itemView.findViewById(R.id.tv_goods_price);
            priceChangedView = itemView.findViewById(R.id.tv_is_change_price);
            codeView = itemView.findViewById(R.id.tv_goods_code);
            tagView = itemView.findViewById(R.id.tv_tag);
            inventoryView = itemView.findViewById(R.id.tv_inventory);
            numView = itemView.findViewById(R.id.tv_num);
            inputLayout = itemView.findViewById(R.id.ll_input_layout);
            countEdit = itemView.findViewById(R.id.et_count);
            label1View = itemView.findViewById(R.id.tv_label1);
            label2View = itemView.findViewById(R.id.tv_label2);
        }

        /**
         * Detaches the stored watcher from the count box, if there is one, and forgets it.
         */
        void clearTextWatcher() {
            if (textWatcher != null) {
                countEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }
}
