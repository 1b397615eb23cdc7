/*
 * Shows one store's goods that are waiting to be stocked as a pull-to-refresh card list, and
 * drives the actions taken on the items the user ticks. A refresh loads the whole list in one
 * request, and each item's counter starts at its full quantity. Ticking items or changing counters
 * recomputes the totals and sends them to the listener. The batch price change, the two-step
 * stock-in with its payment dialog, and both print actions act only on ticked items. The stock-in
 * and print requests are built by the same request-body builder, and a successful price change,
 * goods exchange or stock-in refreshes the list.
 */
package com.pririvel.omsapp.view.stocklist;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.DoStockDetail;
import com.pririvel.omsapp.model.DoStockMoneyModel;
import com.pririvel.omsapp.model.LocalPurchaseBean;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.ToStockListModel;
import com.pririvel.omsapp.service.StockListMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.pririvel.omsapp.view.ChangeStoreGoodsDialog;
import com.pririvel.omsapp.view.DeductionView;
import com.pririvel.omsapp.view.StockBillDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.CountView;
import com.jalrator.textile.common.ui.CountView3;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List view over the server's detail beans; the item objects themselves hold the tick state and
 * the current counter value, so adapter binds, totals and request bodies all read the same fields.
 */
public class ToStockListView extends PTRListDataView<ToStockListModel.DetailsBean> {

    /**
     * Used in four places: the refresh request, the path prefix for relative image names, the
     * goods-exchange dialog and every request body; set it before the first refresh.
     */
    private String storeId;
    private String storeName;
    /**
     * Optional receiver for the product counts and selection totals; every call site checks it for
     * null.
     */
    private StatisticsListener statisticsListener;
    /**
     * Search text for the refresh request; while it is empty, neither it nor queryType is sent.
     */
    private String queryText;
    /**
     * Defaults to 1 and is sent only together with a non-empty queryText.
     */
    private Integer queryType = 1;
    HashMap<String, LocalPurchaseBean> purchaseBeanMap;

    public ToStockListView(Context context) {
        super(context);
    }

    public ToStockListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Paging is off, which matches createLoadMoreMiner returning null: the whole list arrives
        // in one refresh.
        setCanLoadMore(false);

        purchaseBeanMap  = new HashMap<String, LocalPurchaseBean>();



        // Adds a 10dp fully transparent divider, so the cards are separated by plain space.
        setItemDecoration(new ListDivider(context, 1,
                DensityUtil.dip2px(context, 10.0F), ColorUtil.parseColor("#00000000")));

    }

    public void setStatisticsListener(StatisticsListener listener) {
        statisticsListener = listener;
    }

    /**
     * No load-more request exists because paging is disabled in the two-argument constructor.
     */
    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver callback) {
        return null;
    }

    /**
     * Runs for each refresh response. It posts the listener calls to the UI thread so the listener
     * can update views. It reports the server's product and goods counts and resets the selection
     * totals to zero with select-all off, then seeds every item's counter.
     */
    @Override
    protected ArrayList<ToStockListModel.DetailsBean> parseData(DataMiner dataMiner) {
        final ToStockListModel model = ((StockListMiners.ToStockListEntity) dataMiner.getResponse()).getData();
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (statisticsListener != null) {
                    statisticsListener.onProductCountChanged(model.getProductNum(), model.getGoodsNum());
                }

                if (statisticsListener != null) {
                    statisticsListener.onStatisticsChanged(new BigDecimal("0.00"), 0, false);
                }
            }
        });
        if (ListUtil.isNotEmptyList(model.getDetails())) {
            for (ToStockListModel.DetailsBean details : model.getDetails()) {
                if (details != null) {
                    // Each counter starts at the full quantity to stock; for example, goodsNum 5
                    // gives curNum 5, which bindData then clamps to the range 1 to 5.
                    details.setCurNum(details.getGoodsNum());
                }
            }
        }

        return model.getDetails();
    }

    @Override
    protected RecyclerViewBaseAdapter<ToStockListModel.DetailsBean, ?> createAdapter() {
        // Inflates one card per item and wires the checkbox, counter, image preview and exchange
        // button to that item object.
        return new RecyclerViewBaseAdapter<ToStockListModel.DetailsBean, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_stock_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final ToStockListModel.DetailsBean item, int position) {


                // Holders are not returned to the recycled pool, so each row's views keep the
                // listeners bound here for its own item and are never rebound to another item.
                holder.setIsRecyclable(false);

                ZImageView image = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                CountView3 countView = ViewUtil.findChildViewById(holder.itemView, R.id.count_view);
                TextView price = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
                TextView name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                TextView number = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                TextView tvGoodSpec = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                TextView tvStyleCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_code);
                TextView tvGoodCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                TextView tvChangeStore = ViewUtil.findChildViewById(holder.itemView, R.id.tv_change_store);

                //是否可换货
                tvChangeStore.setVisibility(item.getIsCanReplaceGoods() == 1 ? View.VISIBLE : View.GONE);
                // The exchange dialog gets the goods id as a string, the name, the store and the
                // item's ids; after a successful exchange it shows a toast and reloads the list
                // from the server.
                tvChangeStore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChangeStoreGoodsDialog.create(getContext())
                                .setReplaceParams(item.getGoodsId()+"", item.getGoodsName(), storeId,  storeName,item.getIds())
                                .setListener(new ChangeStoreGoodsDialog.IOnChangeGoodsListener() {
                                    @Override
                                    public void onChanged() {
                                        ToastUtil.showToast(getContext(), "换货成功！");
                                        refresh();
                                    }
                                }).show();
                    }
                });

                // Price text is "purchase price ¥x", followed by a white-on-red badge when the
                // status is 2 (price changed) or 1 (under review). A null or any other status
                // shows no badge. alterPrice refuses to run while any ticked item has status 1.
                SpannableStringBuilder priceStrBuilder = new SpannableStringBuilder();
                priceStrBuilder.append("采购价：" + "¥" + item.getGoodsPrice().toString());
                if(item.getUpdatePriceStatus() != null) {
                    if (item.getUpdatePriceStatus() == 2) {
                        SpannableStringBuilder changePrice = new SpannableStringBuilder("已改价");
                        changePrice.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#ffffff")),
                                0, changePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        changePrice.setSpan(new BackgroundColorSpan(ColorUtil.parseColor("#ee1b1b")),
                                0, changePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceStrBuilder.append(changePrice);
                    } else if (item.getUpdatePriceStatus() == 1) {
                        SpannableStringBuilder changePrice = new SpannableStringBuilder("审");
                        changePrice.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#ffffff")),
                                0, changePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        changePrice.setSpan(new BackgroundColorSpan(ColorUtil.parseColor("#ee1b1b")),
                                0, changePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceStrBuilder.append(changePrice);
                    }
                }
                price.setText(priceStrBuilder);
                final CheckedTextView selectTv = ViewUtil.findChildViewById(holder.itemView, R.id.ctv_check);

                // Keeps the counter's lower bound of 1; a curNum of 0 or less is raised to 1 here,
                // so the totals never count a ticked item as zero pieces.
                if (item.getCurNum() < 1) {
                    item.setCurNum(1);
                }
                countView.setCount(item.getCurNum());
                countView.setMin(1);
                countView.setMax(item.getGoodsNum());
                // The counter writes straight into the item and recomputes the totals, so the
                // request bodies use the edited count without going through the view.
                countView.setOnCountChangedListener(new CountView.OnCountChangedListener() {
                    @Override
                    public void onCountChanged(int count) {
                        item.setCurNum(count);
                        updateStatistics();
                    }
                });

                // The tick state comes from the item on every bind. A click flips the view first
                // and then copies the new state back to the item before the totals are recomputed.
                selectTv.setChecked(item.isCheck());
                selectTv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectTv.setChecked(!selectTv.isChecked());
                        item.setCheck(selectTv.isChecked());
                        updateStatistics();
                    }
                });

                String imageUrl;
                // An image value that already contains "http" is used as is; otherwise it is
                // treated as a file name under the store-specific folder built from storeId.
                if (item.getImage().contains("http")) {
                    imageUrl = item.getImage();
                } else {
                    imageUrl = "http://img.shop.example/store/goods/" + storeId + "/" + item.getImage();
                }
                image.loadImage(imageUrl);
                // The preview opens a one-image list at index 0, with the final argument set to
                // false.
                final ArrayList<String> imageList = new ArrayList();
                imageList.add(imageUrl);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageList, 0, false));

                    }
                });
                name.setText("货品名称：" + item.getGoodsName());
                number.setText("x" + item.getGoodsNum());
                tvGoodSpec.setText("规格："+item.getGoodsSpec());
                tvStyleCode.setText("款式编码："+item.getStyleCode());
                tvGoodCode.setText("商品编码："+item.getGoodsCode());
            }
        };
    }

    /**
     * Always sends storeId. queryType and text are added only for non-empty search text, so
     * calling setQueryType alone changes nothing until text is set.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver callback) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("storeId", storeId);
        if (StringUtil.isNotEmpty(queryText)) {
            params.put("queryType", queryType);
            params.put("text", queryText);
        }
        return ZData.createMiner(StockListMiners.class).getGoodsList(params, callback);
    }

    /**
     * Takes effect on the next refresh; it does not trigger one.
     */
    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }

    /**
     * Stored only; the caller must refresh to apply the search.
     */
    public void setText(String text) {
        queryText = text;
    }

    /**
     * Sent in request bodies and to the exchange dialog; it does not affect the list query.
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Callbacks for the screen's summary area; parseData, updateStatistics and setAllChecked
     * invoke them.
     */
    public interface StatisticsListener {
        /**
         * priceTotal is the sum of price times counter over ticked items, count is the sum of
         * their counters, and isChecked says whether no non-null item is unticked.
         */
        void onStatisticsChanged(BigDecimal priceTotal, int count, boolean isChecked);

        /**
         * Both values come straight from the refresh response, not from the local list.
         */
        void onProductCountChanged(int productCount, int totalCount);
    }

    /**
     * Recomputes the totals from the item objects. For example, A at 10.00 with counter 2 ticked
     * and B at 5.50 with counter 1 unticked give total 20.00, count 2 and all-checked false. Null
     * entries are skipped and leave the all-checked flag unchanged. An empty or null list reports
     * 0.00, 0 and false.
     */
    private void updateStatistics() {
        // Starts at scale 2; multiplying a price by a whole-number BigDecimal keeps the price's
        // scale, so the sum stays in currency precision.
        BigDecimal priceTotal = new BigDecimal("0.00");
        if (ListUtil.isEmptyList(getData())) {
            if (statisticsListener != null) {
                statisticsListener.onStatisticsChanged(priceTotal, 0, false);
            }
            return;
        }
        boolean isAllChecked = true;
        int curNum = 0;
        for (ToStockListModel.DetailsBean item : getData()) {
            if (item != null) {
                if (item.isCheck()) {
                    curNum += item.getCurNum();
                    priceTotal = priceTotal.add(item.getGoodsPrice().multiply(new BigDecimal(item.getCurNum())));
                } else {
                    isAllChecked = false;
                }
            }
        }
        if (statisticsListener != null) {
            statisticsListener.onStatisticsChanged(priceTotal, curNum, isAllChecked);
        }
    }

    /**
     * Sets every item's tick, redraws all rows so the checkboxes match, then reports the totals.
     * When the data is null, only the zero totals are reported.
     */
    public void setAllChecked(boolean isChecked) {
        if (getData() != null) {
            for (ToStockListModel.DetailsBean item : getData()) {
                if (item != null) {
                    item.setCheck(isChecked);
                }
            }
            adapter.notifyDataSetChanged();
        }
        updateStatistics();
    }

    /**
     * Gathers the ticked goods ids and their lowest price, then opens the batch price dialog. If
     * any ticked item is under review (status 1), it shows a warning and nothing is sent.
     */
    public void alterPrice() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        List<Long> goodsIds = new ArrayList<>();
        ArrayList<ToStockListModel.DetailsBean> data = getData();
        //初始价格取所选商品中的最低价
        BigDecimal minPrice = null;
        boolean isAuditing = false;
        if (data != null) {
            for (ToStockListModel.DetailsBean item : getData()) {
                if (item != null && item.isCheck()) {
                    if (item.getUpdatePriceStatus() != null && item.getUpdatePriceStatus() == 1) {
                        isAuditing = true;
                        // Stopping early leaves goodsIds partly filled, but the warning branch
                        // below returns before they are used.
                        break;
                    }
                    if (minPrice == null) {
                        minPrice = item.getGoodsPrice();
                    } else if (minPrice.compareTo(item.getGoodsPrice()) == 1) {
                        minPrice = item.getGoodsPrice();
                    }
                    goodsIds.add(Long.valueOf(item.getGoodsId()));
                }
            }
        }
        if (isAuditing) {
            DialogView dialogView = ZWarnDialog.create(getContext()).setDialogTitle("请注意")
                    .setContent("部分商品正在改价审核，无需重复改价！");
            dialogView.setCancelable(true);
            dialogView.show();
            return;
        }
        // With no ticked items there are no ids to send, so the user is only asked to select
        // goods.
        if (ListUtil.isEmptyList(goodsIds)) {
            ToastUtil.showToast(getContext(), "请先选择改价商品！");
            return;
        }
        params.put("goodsIds", goodsIds);
        List<AlterPriceTypeBean> priceTypes = new ArrayList<>();
        priceTypes.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
        priceTypes.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
        priceTypes.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
        // Offers three modes (set to, raise by, lower by) on a non-cyclic wheel starting at the
        // first mode, with the initial type 1 and minPrice. A successful change refreshes the list
        // so the new prices and review badges show.
        AlterPriceDialog.create(getContext())
                .setParams(params)
                .setPriceTypes(priceTypes)
                .setTypeAndCost(1, minPrice)
                .setTitle("批量修改价格")
                .setSubTitle("商品种类:" + goodsIds.size())
                .setCyclic2(false)
                .setCurrentIndex(0)
                .setVisibleItemCount(priceTypes.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16.0F)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacing(2.5F)
                .setPriceSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<AlterPriceResultModel> results) {
                        refresh();
                    }
                }).show();
    }

    /**
     * Stock-in takes two requests: postStoreMoney returns the payment breakdown for the ticked
     * items, and the confirm button of the resulting dialog calls submitStockIn. Both use the same
     * params map, which may gain a deductionAmount entry in between.
     */
    public void confirmStock() {
        final ArrayMap<String, Object> params = getRequestData();
        List<DoStockDetail> details = (List<DoStockDetail>) params.get("details");
        // A ticked list is required; an empty details list means no counts to stock.
        if (ListUtil.isEmptyList(details)) {
            ZWarnDialog.create(getContext()).setContent("本次采购数不能为0!").show();
            return;
        }

        ZData.createMiner(StockListMiners.class).postStoreMoney(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final DoStockMoneyModel model = ((StockListMiners.DoStockMoneyEntity) dataMiner.getResponse()).getData();
                        if (model == null) {
                            return;
                        }

                        // The deduction panel is offered only when the balance or company Alipay
                        // amount is above zero, the deduction amount is above zero, and
                        // checkPayTime is not 1. For example, a balance of 30 with a deduction of
                        // 5 qualifies, while the same balance with a deduction of 0 does not.
                        BigDecimal deductionAmount = model.getDeductionAmount();
                        boolean hasDeduction = model.getBalanceAmount().compareTo(new BigDecimal(0)) > 0
                                || model.getCompanyAlipayAmount().compareTo(new BigDecimal(0)) > 0;
                        // compareTo below 1 means the deduction is zero or negative.
                        if (deductionAmount.compareTo(new BigDecimal(0)) < 1) {
                            hasDeduction = false;
                        }
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();

                        // Each payment line is added only for a positive amount: balance, credit
                        // term and Alipay, in that order.
                        if (model.getBalanceAmount().compareTo(new BigDecimal(0)) == 1) {
                            spannableString.append("余额支付：" + model.getBalanceAmount());
                        }
                        if (model.getCreditAmonut().compareTo(new BigDecimal(0)) == 1) {
                            spannableString.append("\n账期支付：" + model.getCreditAmonut());
                        }
                        if (model.getCompanyAlipayAmount().compareTo(new BigDecimal(0)) == 1) {
                            spannableString.append("\n支付宝：" + model.getCompanyAlipayAmount());
                        }


                        // When checkPayTime is 1, a coloured note says the stocking amount is
                        // settled to the manufacturer only after the user counts the arrived
                        // goods, and the deduction panel is suppressed.
                        if (model.getCheckPayTime() == 1) {

                            spannableString.append("\n" + CharSequenceUtil.colorAll("注意：备货金额将会在用户", ColorUtil.parseColor("#333333")));
                            spannableString.append(CharSequenceUtil.colorAll("到货清点后", ColorUtil.parseColor("#FC4064")));
                            spannableString.append(CharSequenceUtil.colorAll("再结算给厂家", ColorUtil.parseColor("#333333")));

                            hasDeduction = false;
                        }

                        if (hasDeduction) {
                            // The payable total is balance plus credit plus Alipay. For example,
                            // 30 + 20 + 10 = 60; with a ticked deduction of 5, params gets
                            // deductionAmount 5 and the spoken amount is 55.
                            final BigDecimal deduction = model.getBalanceAmount().add(model.getCreditAmonut()).add(model.getCompanyAlipayAmount());

                            final DeductionView deductionView = new DeductionView(getContext());
                            ZAlertDialog alertDialog = ZAlertDialog.create(getContext())
                                    .setTitle("备货")
                                    .setOkListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            BigDecimal payAmount;
                                            // The deduction is applied only when it is both ticked
                                            // and positive; otherwise the full total is paid and
                                            // no deductionAmount is sent.
                                            if (deductionView.isDeductionChecked() && deductionView.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0) {
                                                params.put("deductionAmount", deductionView.getDeductionAmount());
                                                payAmount = deduction.subtract(deductionView.getDeductionAmount());
                                            } else {
                                                payAmount = deduction;
                                            }
                                            submitStockIn(params, buildPaidMessage(payAmount));
                                        }
                            });
                            deductionView.setDeductionData(spannableString, deductionAmount, deduction, false);
                            alertDialog.addContentView(deductionView);
                            alertDialog.show();
                        } else {
                            // Without a deduction, the dialog shows the breakdown text, and
                            // confirming reports the full sum of the three amounts.
                            ZAlertDialog.create(getContext())
                                    .setTitle("备货")
                                    .addMessage(spannableString)
                                    .setOkListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            BigDecimal payAmount = model.getBalanceAmount().add(model.getCreditAmonut()).add(model.getCompanyAlipayAmount());
                                            submitStockIn(params, buildPaidMessage(payAmount));
                                        }
                                    }).show();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    /**
     * Performs the actual stock-in with the prepared params. On success it shows the bill dialog
     * for Alipay payments, then either speaks the paid-amount message or plays the stock beep when
     * there is no message. It then shows a toast and reloads the list.
     */
    private void submitStockIn(ArrayMap<String, Object> params, final String speakText) {
        ZData.createMiner(StockListMiners.class).postStore(params, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final AliPayBillModel aliPayBillModel = ((StockListMiners.DoStockEntity) dataMiner.getResponse()).getData();
                        if (aliPayBillModel != null && aliPayBillModel.isAliPay()) {
                            StockBillDialog.create(getContext(), aliPayBillModel).show();
                        }
                        if (StringUtil.isNotEmpty(speakText)) {
                            BaiDuAi.getInstance().speak(getContext(), speakText);
                        } else {
                            ScanBeepManager.playSound(ScanBeepManager.stockSuccessSoundId);
                        }
                        ToastUtil.showToast(getContext(), "备货成功");
                        refresh();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Returns a spoken sentence stating the paid amount in yuan for a positive amount, such as
     * 55.00. It returns null for zero or less, which makes submitStockIn play the beep instead.
     */
    private String buildPaidMessage(BigDecimal amount) {
        if (amount.compareTo(new BigDecimal(0)) == 1) {
            return "示例平台已支付" + amount.toString() + "元";
        }
        return null;
    }

    /**
     * Sends the same body as stock-in and prints the rendering data string the server returns,
     * provided it is not empty. The context is cast to Activity, so this view must sit inside an
     * Activity.
     */
    public void printStockData() {
        final ArrayMap<String, Object> params = getRequestData();
        List<DoStockDetail> details = (List<DoStockDetail>) params.get("details");
        if (ListUtil.isEmptyList(details)) {
            ZWarnDialog.create(getContext()).setContent("请选中打印商品!").show();
        } else {
            final DataMiner dataMiner = ZData.createMiner(StockListMiners.class).postKuaimaiPrintUniqueCode(params, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    final String data = ((StockListMiners.StockPrintEntity) dataMiner.getResponse()).getData();
                    if (StringUtil.isNotEmpty(data)) {
                        PrintDataModel printData = new PrintDataModel();
                        printData.setRenderDataArray(data);
                        PrinterManager.getInstance().printData((Activity) getContext(), printData);
                    }
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            });
            dataMiner.execute();
        }
    }

    /**
     * Requests per-piece barcode records for the ticked items and hands them to printBarCodes on
     * the data callback, without posting to the UI thread.
     */
    public void printBarCodeLabels() {
        final ArrayMap<String, Object> params = getRequestData();
        List<DoStockDetail> details = (List<DoStockDetail>) params.get("details");
        if (ListUtil.isEmptyList(details)) {
            ZWarnDialog.create(getContext()).setContent("请选中打印商品!").show();
        } else {
            final DataMiner dataMiner = ZData.createMiner(StockListMiners.class).postDefaultPrintUniqueCode(params, new DataMiner.DataMinerObserver() {
                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    ArrayList<PrintBarCodesModel> barCodes = ((StowageMiners.PrintBarCodesEntity) dataMiner.getResponse()).getData();
                    printBarCodes(barCodes);
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                    return false;
                }
            });
            dataMiner.execute();
        }
    }

    /**
     * Synchronized, so overlapping responses print their labels one batch at a time on this view.
     * It uses the async toast because it runs inside the data callback.
     */
    private synchronized void printBarCodes(ArrayList<PrintBarCodesModel> barCodesModels) {
        if (ListUtil.isEmptyList(barCodesModels)) {
            ToastUtil.showToastAsync(getContext(), "暂无打印数据");
            return;
        }

        for (int i = 0; i < barCodesModels.size(); i++) {
            PrintBarCodesModel barCodesModel = barCodesModels.get(i);
            if (barCodesModel == null) {
                continue;
            }
            // Records with platform type 1 use one of two platform label layouts, picked by
            // channel: 5 or 16 selects the first, any other value the second. All other records
            // print the generic barcode label.
            if (barCodesModel.getPlatType() == 1) {
                if (barCodesModel.getQmChannel() == 5 || barCodesModel.getQmChannel() == 16) {
                    BarPrinterBeanForJstWph barPrinterBeanForJstWph = new BarPrinterBeanForJstWph(barCodesModel.getQmChannel(), barCodesModel.getGoodsUniqueCode(), barCodesModel.getOutOrderSn(),
                            barCodesModel.getGoodsNum(), barCodesModel.getWaveName(), barCodesModel.getWaveType(),
                            barCodesModel.getEcSpuId(), barCodesModel.getDiffDateStr(), barCodesModel.getEcSkuId(),
                            barCodesModel.getGoodsSpce(), barCodesModel.getPrintTime(), barCodesModel.getPickLabel(),
                            barCodesModel.getPlatform(), barCodesModel.getDistributeLine());
                    PrinterManager.printJstWphLabel(getContext(), barPrinterBeanForJstWph);
                } else {

                    //打印聚水潭标签
                    BarPrinterBeanForJST barPrinterBeanForJST = new BarPrinterBeanForJST(barCodesModel.getGoodsUniqueCode(), barCodesModel.getOutOrderSn(), barCodesModel.getGoodsNum(), barCodesModel.getWaveName(), barCodesModel.getWaveType(), barCodesModel.getEcSpuId(), barCodesModel.getDiffDateStr(), barCodesModel.getEcSkuId(), barCodesModel.getGoodsSpce(), barCodesModel.getPlatform(), barCodesModel.getPayTime(), barCodesModel.getPrintTime(), barCodesModel.getPickLabel());
                    PrinterManager.printJstLabel(getContext(), barPrinterBeanForJST);
                }
            } else {
                // Name and spec are joined with no separator to form the label's goods text.
                String goodsName=barCodesModel.getGoodsName()+barCodesModel.getGoodsSpce();
                // The order number is prefixed with an "order number" caption, and an empty string
                // is passed in the ninth argument.
                BarPrinterBean barPrinterBean = new BarPrinterBean(barCodesModel.getGoodsUniqueCode(), "订单号" + barCodesModel.getOrderSn(), barCodesModel.getBasketName(), barCodesModel.getGoodsNum(), barCodesModel.getWaveName(),
                        barCodesModel.getWaveType(), goodsName, barCodesModel.getDiffDateStr(),"" , barCodesModel.getOrderChannel(), barCodesModel.getEcStoreName(), barCodesModel.getPrintMark(),barCodesModel.getDistributeLine());
                PrinterManager.printBarcode(getContext(), barPrinterBean);
            }
        }
    }

    /**
     * Builds the body shared by stock-in and both print actions. Only checked items are included,
     * each with its current counter value. With none checked, details is an empty list, which
     * callers treat as "nothing selected". A null getData() also gives an empty details list.
     */
    private ArrayMap<String, Object> getRequestData() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId", storeId);
        params.put("storeName", storeName);
        List<DoStockDetail> details = new ArrayList<>();
        if (getData() != null) {
            for (ToStockListModel.DetailsBean item : getData()) {
                if (item != null && item.isCheck()) {
                    // Each detail carries the name, ids, the edited counter value (not the
                    // original quantity) and the goods id.
                    details.add(new DoStockDetail(item.getGoodsName(), item.getIds(), item.getCurNum(), item.getGoodsId()));
                }
            }
        }


        params.put("details", details);
        // Logs the full JSON request body at error level with an empty tag each time a body is
        // built.
        Logger.logError("", ZJson.toJson(params));
        return params;

    }
}
