/*
 * Shows a store's offline return goods as a pull-to-refresh list, loaded in one refundGoodsList
 * request, and lets the user reject, return or discount-return the goods row by row or by checked
 * selection. Each row's PurchaseReturnListModel carries the selection state: the check flag and
 * curNum, the quantity chosen. The row's checkbox and counter write that state, and
 * calculateStatistics reads it to push totals to the StatisticsListener. The public bulk methods
 * walk the same models. On success each dialog or refund request calls refresh, and parseData then
 * resets quantities and statistics. setStoreId must come before loading, because storeId feeds the
 * list request, relative image paths and every action request.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.OfflineReturnOrderPreviewModel;
import com.pririvel.omsapp.model.PurchaseGoodsRequest;
import com.pririvel.omsapp.model.PurchaseReturnListModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class OfflineReturnListView extends PTRListDataView<PurchaseReturnListModel> {

    /**
     * Store whose returns are shown. It stays null until setStoreId, and is read by the list
     * request, image paths and every dialog or refund request.
     */
    private String storeId;

    /**
     * Optional receiver of selection totals. Every call site checks it for null, so an unset
     * listener just means no totals are reported.
     */
    private StatisticsListener statisticsListener;

    /**
     * Reports the checked rows' summed amount and unit count, and whether every non-null row is
     * checked. Empty data always reports zero, zero and false.
     */
    public interface StatisticsListener {
        void onStatisticsChanged(BigDecimal refundAmount, int refundTotalNum, boolean allChecked);
    }

    public OfflineReturnListView(Context context) {
        this(context, null);
    }

    /**
     * The whole list comes from one request starting at page 0, so load-more is off and
     * createLoadMoreMiner returns null.
     */
    public OfflineReturnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        setMode(0);
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseReturnListModel, ?> createAdapter() {
        // Each row binds directly to its model, so edits on the counter or checkbox survive
        // rebinding and are what the bulk methods and statistics read.
        return new RecyclerViewBaseAdapter<PurchaseReturnListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(
                        View.inflate(parent.getContext(), R.layout.view_offline_return_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PurchaseReturnListModel model, int position) {
                // Turns off RecyclerView reuse for this holder, so its listeners, which hold this
                // row's model, are never rebound to another row's views.
                holder.setIsRecyclable(false);

                ZImageView zImageView = (ZImageView) ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                CountView3 countView = (CountView3) ViewUtil.findChildViewById(holder.itemView, R.id.count_view);
                TextView tvPrice = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
                TextView tvGoodsName = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                TextView tvRefundNum = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                TextView tvGoodsSpec = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                TextView tvCode = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);

                final TextView tvTotalAmount = (TextView) ViewUtil.findChildViewById(holder.itemView,
                        R.id.tv_total_refund_amount);

                // Keeps curNum at least 1 to match the counter's minimum below, so a row never
                // starts at a zero quantity.
                if (model.getCurNum() < 1) {
                    model.setCurNum(1);
                }

                // The unit price label, with only the "¥" amount coloured by the span.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("退货单价：");
                SpannableStringBuilder priceSpannableStringBuilder = new SpannableStringBuilder(
                        "¥" + model.getRefundPrice().toString());
                priceSpannableStringBuilder.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0,
                        priceSpannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(priceSpannableStringBuilder);
                tvPrice.setText(spannableStringBuilder);

                // The row total is rounded up (away from zero) to two places, e.g. price 3.333 × 2
                // = 6.666 becomes 6.67. The statistics and the confirm dialog round the same way,
                // so the figures agree.
                SpannableStringBuilder totalAmountBuilder = new SpannableStringBuilder();
                totalAmountBuilder.append("本次退货总额：");
                SpannableStringBuilder refundAmountSpannableStringBuilder = new SpannableStringBuilder(
                        "¥" + model.getRefundPrice().multiply(new BigDecimal(model.getCurNum()))
                                .setScale(2, RoundingMode.UP));
                refundAmountSpannableStringBuilder
                        .setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0,
                                refundAmountSpannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalAmountBuilder.append(refundAmountSpannableStringBuilder);
                tvTotalAmount.setText(totalAmountBuilder);

                final CheckedTextView checkedTextView = (CheckedTextView) ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);
                // The counter runs from 1 to refundNum, the full returnable quantity, and starts
                // at curNum, which parseData set to refundNum.
                countView.setCount(model.getCurNum());
                countView.setMin(1);
                countView.setMax(model.getRefundNum());
                // Each count change writes curNum back to the model, rebuilds this row's total
                // label the same way as above, and recomputes the footer statistics.
                countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int cur) {
                        model.setCurNum(cur);
                        SpannableStringBuilder totalAmountBuilder = new SpannableStringBuilder();
                        totalAmountBuilder.append("本次退货总额：");
                        SpannableStringBuilder refundAmountSpannableStringBuilder = new SpannableStringBuilder(
                                "¥" + model.getRefundPrice().multiply(new BigDecimal(model.getCurNum()))
                                        .setScale(2, RoundingMode.UP));
                        refundAmountSpannableStringBuilder
                                .setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FC4260")), 0,
                                        refundAmountSpannableStringBuilder.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        totalAmountBuilder.append(refundAmountSpannableStringBuilder);
                        tvTotalAmount.setText(totalAmountBuilder);

                        calculateStatistics();
                    }
                });

                // The toggle flips the view first and then copies its state into the model, so
                // model and checkbox stay equal before the statistics are recomputed.
                checkedTextView.setChecked(model.isCheck());
                checkedTextView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkedTextView.setChecked(!checkedTextView.isChecked());
                        model.setCheck(checkedTextView.isChecked());
                        calculateStatistics();
                    }
                });

                String imageUrl;
                // An image value containing "http" is used as-is; anything else is treated as a
                // file name under a fixed store path built from storeId.
                if (model.getGoodsImage().contains("http")) {
                    imageUrl = model.getGoodsImage();
                } else {
                    imageUrl = "http://images.example/store/goods/" + storeId + "/" + model.getGoodsImage();
                }
                zImageView.loadImage(imageUrl);
                // The preview screen gets a one-item list holding this row's resolved URL, opened
                // at index 0.
                final ArrayList<String> tempList = new ArrayList<>();
                tempList.add(imageUrl);
                zImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(
                                PreviewImageActivity.createIntentWithSave(getContext(), tempList, 0, false));
                    }
                });

                tvGoodsName.setText(model.getGoodsName());

                // Shows the full returnable count, not the chosen curNum.
                tvRefundNum.setText("x" + model.getRefundNum());
                tvGoodsSpec.setText("规格：" + model.getGoodsSpec());
                tvCode.setText("商品编码：" + model.getGoodsCode());

                TextView refusalView = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_refusal);
                // Single-row reject: sends this row's chosen quantity and refund goods ids to the
                // reject dialog, ignoring the check flags.
                refusalView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int size = model.getCurNum();
                        List<PurchaseGoodsRequest> requestList = new ArrayList<>();
                        requestList.add(new PurchaseGoodsRequest(model.getGoodsName(), size, model.getRefundGoodsIds()));
                        showRejectReturnDialog(requestList);
                    }
                });

                TextView returnOfGoods = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_return_of_goods);
                // Single-row return: passes the chosen quantity and a total computed with the same
                // rounding as the row label into the confirm flow.
                returnOfGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int size = model.getCurNum();
                        List<PurchaseGoodsRequest> requestList = new ArrayList<>();
                        requestList.add(new PurchaseGoodsRequest(model.getGoodsName(), size, model.getRefundGoodsIds()));
                        BigDecimal totalAmount = model.getRefundPrice().multiply(new BigDecimal(size)).setScale(2,
                                RoundingMode.UP);
                        showReturnConfirmDialog(size, totalAmount, requestList);
                    }
                });

                TextView discountReturn = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_discount_return);
                // Single-row discount return: passes the unit price, not the row total, so the
                // dialog works from the per-unit refund price.
                discountReturn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int curNum = model.getCurNum();
                        List<PurchaseGoodsRequest> requestList = new ArrayList<>();
                        requestList.add(new PurchaseGoodsRequest(model.getGoodsName(), curNum, model.getRefundGoodsIds()));
                        showDiscountReturnDialog(curNum, model.getRefundPrice(), requestList);
                    }
                });
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Fetches the whole return list for storeId in one request; parseData unpacks the
        // response.
        return ZData
                .createMiner(AfterSaleMiners.class)
                .refundGoodsList(storeId, dataMinerObserver);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    /**
     * Sets the same flag on every non-null row. It does nothing on empty data, so the listener is
     * not notified in that case.
     */
    public void setAllChecked(boolean check) {
        if (ListUtil.isEmptyList(getData())) {
            return;
        }
        for (PurchaseReturnListModel purchaseReturnListModel : getData()) {
            if (purchaseReturnListModel != null) {
                purchaseReturnListModel.setCheck(check);
            }
        }
        // Rebinds all rows so the checkboxes show the new flags, then reports the new totals.
        adapter.notifyDataSetChanged();
        calculateStatistics();
    }

    /**
     * Sums the checked rows into one request list, a unit count and a total, and opens the same
     * confirm flow as a single-row return. For example, checked rows of 2.50 × 3 and 1.001 × 1
     * give size 4 and 7.50 + 1.01 = 8.51.
     */
    public void onDiscountReturnClick() {
        List<PurchaseGoodsRequest> requestList = new ArrayList<>();
        BigDecimal totalAmount = new BigDecimal("0.00");
        int size = 0;
        ArrayList<PurchaseReturnListModel> data = getData();
        if (ListUtil.isEmptyList(data)) {
            return;
        }
        for (PurchaseReturnListModel purchaseReturnListModel : data) {
            if (purchaseReturnListModel == null) {
                continue;
            }
            if (purchaseReturnListModel.isCheck()) {
                int num = purchaseReturnListModel.getCurNum();
                size += num;
                totalAmount = totalAmount.add(
                        purchaseReturnListModel.getRefundPrice().multiply(new BigDecimal(num)).setScale(2,
                                RoundingMode.UP));
                requestList.add(new PurchaseGoodsRequest(purchaseReturnListModel.getGoodsName(), num,
                        purchaseReturnListModel.getRefundGoodsIds()));
            }
        }

        // A zero unit count means nothing was checked (or the checked rows hold zero), so the user
        // is asked to pick goods instead.
        if (size == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        showReturnConfirmDialog(size, totalAmount, requestList);
    }

    /**
     * Gathers every checked row, with its chosen quantity, into one reject dialog.
     */
    public void onRejectClick() {
        List<PurchaseGoodsRequest> requestList = new ArrayList<>();
        ArrayList<PurchaseReturnListModel> data = getData();
        if (ListUtil.isEmptyList(data)) {
            return;
        }
        for (PurchaseReturnListModel purchaseReturnListModel : data) {
            if (purchaseReturnListModel == null) {
                continue;
            }
            if (purchaseReturnListModel.isCheck()) {
                requestList.add(new PurchaseGoodsRequest(purchaseReturnListModel.getGoodsName(),
                        purchaseReturnListModel.getCurNum(), purchaseReturnListModel.getRefundGoodsIds()));
            }
        }

        // Here emptiness is judged by the request list rather than a unit count, so a checked row
        // with a zero quantity still counts as a selection.
        if (ListUtil.isEmptyList(requestList)) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }

        showRejectReturnDialog(requestList);
    }

    /**
     * The list is reloaded on success, and that reload also resets the statistics through
     * parseData.
     */
    private void showDiscountReturnDialog(int totalNum, BigDecimal amount, final List<PurchaseGoodsRequest> dataList) {
        DiscountReturnDialog
                .create(getContext())
                .setData(totalNum, amount, storeId, dataList, 0)
                .setMode(1)
                .setSuccessListener(new DiscountReturnDialog.DiscountReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        refresh();
                        ToastUtil.showToast(getContext(), "成功");
                    }
                })
                .show();
    }

    /**
     * Opens the reject dialog for the given goods; on success the list reloads and a toast is
     * shown.
     */
    private void showRejectReturnDialog(final List<PurchaseGoodsRequest> dataList) {
        RejectReturnDialog.create(getContext())
                .setStoreAndGoods(storeId, dataList)
                .setRefundType(1)
                .setSuccessListener(new RejectReturnDialog.RejectReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        refresh();
                        ToastUtil.showToast(getContext(), "成功");
                    }
                })
                .show();
    }

    /**
     * Two steps: a moenyView preview request for the goods, then a confirmation dialog whose OK
     * button sends the refund request with the same storeId and goodsDetails. refundNum and
     * refundTotalAmount are only used when the preview returns no data.
     */
    private void showReturnConfirmDialog(final int refundNum, final BigDecimal refundTotalAmount,
                                         final List<PurchaseGoodsRequest> dataList) {
        ArrayMap<String, Object> values = new ArrayMap<>();
        values.put("storeId", storeId);
        values.put("goodsDetails", dataList);

        // The preview runs with the loading indicator turned off; its result is handled on the UI
        // thread because it builds views.
        ZData.createMiner(AfterSaleMiners.class).moenyView(values, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Assumes the preview response is an OfflineReturnOrderPreviewEntity. A
                        // null data payload falls through to the local figures.
                        OfflineReturnOrderPreviewModel model = ((AfterSaleMiners.OfflineReturnOrderPreviewEntity) miner
                                .getResponse()).getData();

                        View contentView = LayoutInflater.from(getContext())
                                .inflate(R.layout.purchase_return_layout, null);
                        TextView tvNum = contentView.findViewById(R.id.tv_num);
                        TextView tvPrice = contentView.findViewById(R.id.tv_price);
                        TextView tvTip = contentView.findViewById(R.id.tv_tip);

                        if (model != null) {
                            tvNum.setText("退货数量：" + model.getTotalGoodsNum());
                            // The server total is goods plus invoice amounts, with both parts
                            // listed, e.g. 10.00 goods and 0.60 invoice show 10.60 in total.
                            tvPrice.setText(
                                    "退货金额：" + model.getTotalGoodsAmount().add(model.getTotalInvoiceAmount()).toString()
                                            + "(商品: " + model.getTotalGoodsAmount().toString() + "; 开票: "
                                            + model
                                            .getTotalInvoiceAmount().toString() + ")");
                        } else {
                            // Fallback to the locally computed quantity and per-row rounded total
                            // passed in by the caller.
                            tvNum.setText("退货数量：" + refundNum);
                            tvPrice.setText("退货金额：" + refundTotalAmount.toString());
                        }

                        SpannableStringBuilder tipBuilder = new SpannableStringBuilder("确定并");
                        tipBuilder.append(
                                CharSequenceUtil.colorAll("等待商户同意", ColorUtil.parseColor("#fc4260")));
                        tipBuilder.append("后，系统将自动从商家余额中扣款！");
                        tvTip.setText(tipBuilder);

                        // Nothing is refunded until OK is pressed; closing the dialog sends no
                        // request.
                        ZAlertDialog.create(getContext())
                                .setTitle("退货")
                                .addContentView(contentView)
                                .setOkListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ArrayMap<String, Object> values = new ArrayMap<>();
                                        values.put("storeId", storeId);
                                        values.put("goodsDetails", dataList);
                                        // A new value map is built for the refund call, carrying
                                        // the same store and goods as the preview. On success the
                                        // list reloads on the UI thread.
                                        ZData.createMiner(AfterSaleMiners.class).refund
                                                (values, new DataMiner.DataMinerObserver() {
                                                    @Override
                                                    public void onDataSuccess(final DataMiner miner) {
                                                        TaskUtil.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                refresh();

                                                                ToastUtil
                                                                        .showToast(getContext(), "成功");
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                                        return false;
                                                    }
                                                }).execute();
                                    }
                                })
                                .show();
                    }
                });

            }

            @Override
            public boolean onDataError(
                    DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();

    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Unpacks the list response, clears the footer statistics and starts every row at its full
     * returnable quantity.
     */
    @Override
    protected ArrayList<PurchaseReturnListModel> parseData(
            DataMiner miner) {
        ArrayList<PurchaseReturnListModel> parseListData = ((AfterSaleMiners.PurchaseReturnListEntity) miner.getResponse())
                .getData();

        // The reset is posted to the UI thread because the listener updates views; it runs on
        // every reload, even when the new list is empty.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statisticsListener != null) {
                    statisticsListener.onStatisticsChanged(new BigDecimal("0.00"), 0, false);
                }
            }
        });

        // Setting curNum to refundNum means a freshly loaded row defaults to returning everything.
        if (ListUtil.isNotEmptyList(parseListData)) {
            for (PurchaseReturnListModel model : parseListData) {
                if (model != null) {
                    model.setCurNum(model.getRefundNum());
                }
            }
        }
        return parseListData;
    }

    /**
     * Recomputes totals from the current models, not from the views, and reports them to the
     * listener if one is set.
     */
    private void calculateStatistics() {
        BigDecimal totalRefundAmount = new BigDecimal("0.00");
        int totalRefundNum = 0;

        // With no data the report is zero amount, zero units and not all checked.
        if (ListUtil.isEmptyList(getData())) {
            if (statisticsListener != null) {
                statisticsListener.onStatisticsChanged(totalRefundAmount, totalRefundNum, false);
            }
            return;
        }

        // Starts true and turns false at the first unchecked non-null row. Null rows are skipped,
        // so they neither block all-checked nor add to the totals.
        boolean allChecked = true;
        for (PurchaseReturnListModel model : getData()) {
            if (model != null) {
                if (!model.isCheck()) {
                    allChecked = false;
                    continue;
                }
                totalRefundNum += model.getCurNum();
                // Each row product is rounded up to two places before adding, as the rows show it.
                totalRefundAmount = totalRefundAmount
                        .add(model.getRefundPrice().multiply(new BigDecimal(model.getCurNum()))
                                .setScale(2, RoundingMode.UP));
            }
        }
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged(totalRefundAmount, totalRefundNum, allChecked);
        }
    }

    /**
     * May be set or replaced at any time; the next recompute or reload reports to it.
     */
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }
}
