/*
 * Loads a supplier's out-of-storage return goods into a pull-to-refresh list, lets the user edit a
 * return count for each outbound line, and submits those counts as a direct refund, a deduction, a
 * rejection or a QR-code payment. Typed counts live in purchaseMap, keyed by skuId, skuCode and
 * outboundId. parseData seeds that map, the row fields read and write it, updateStatistics and
 * calculateTotals sum it, and buildSubmitList validates it and turns it into request maps.
 * setSupplierId has to come before a refresh, setStatistics before any row binds, and setEtTemp
 * before any click handler runs. The QR path polls the payment status through handler until the
 * payment succeeds, the dialog is cancelled or stopPolling is called.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPStorageReturnGoodsModel;
import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;
import com.pririvel.omsapp.model.LocalGoodsPriceBean;
import com.pririvel.omsapp.model.LocalPurchaseBean;
import com.pririvel.omsapp.model.OOSRefundViewModel;
import com.pririvel.omsapp.model.RefreturnReasonModel;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.view.PutInAndOutOfStorageView.OosDiscountReturnDialog;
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
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each list item is one SKU, and its nested list holds that SKU's outbound lines. Return counts
 * are kept outside the models, so an edit survives rebinding and view recycling.
 */
public class FSPOutOfStorageReturnGoodsListView extends PTRListDataView<FSPStorageReturnGoodsModel> {
    private final int defaultType = 1;
    private final int fallbackType = 0;

    /**
     * Receives the totals that updateStatistics sums up. It is called without a null check on
     * every bind, so it must be set before the list shows any data.
     */
    private Statistics statistics;
    /**
     * Holds return counts under the key skuId_skuCode_outboundId, built the same way in bindData,
     * calculateTotals and buildSubmitList. A line with no entry counts as 0 and is left out of
     * every submission.
     */
    HashMap<String, LocalPurchaseBean> purchaseMap;
    /**
     * Last list returned by the server. The runnable that parseData posts to the UI thread reads
     * this field again when it runs.
     */
    private ArrayList<FSPStorageReturnGoodsModel> goodsList;
    /**
     * Amount from the latest updateStatistics pass. The QR dialog shows this value as the price
     * instead of summing again.
     */
    private double totalAmount = 0;
    /**
     * Trade number of the QR payment being polled, and null when nothing is polled. Each poll
     * response compares it with the value its request started with before it reschedules.
     */
    private String tradeNo;
    /**
     * Dialog of the current QR payment. pollPayState writes the paid state into it.
     */
    private QrCodeReturnDialog qrDialog;
    /**
     * Adapter position of the highlighted row, or -1 for none. A count field taking focus sets it,
     * and so does buildSubmitList when it points at the first row whose count is too high.
     */
    private int selectedPosition = -1;
    /**
     * Item view that carries the highlight now, so it can be reset to white when another row takes
     * the highlight.
     */
    private View selectedView;
    /**
     * One flag shared by all rows. Toggling any row's fold switch changes how every row is drawn
     * on its next bind, and buildSubmitList sets it to true so that a line with too high a count
     * shows up.
     */
    private boolean expanded = false;

    /**
     * Milliseconds between two payment status polls.
     */
    private int refreshDelay = 1000;
    /**
     * A Handler made without arguments binds to the looper of the thread that constructs this
     * view, so payPollTask runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Catches anything that pollPayState throws. Only the poll callbacks repost this task, so an
     * exception thrown before the request starts ends the polling.
     */
    Runnable payPollTask = new Runnable() {
        @Override
        public void run() {

            try {
                pollPayState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private String storeName;
    /**
     * Field outside the list that each click handler focuses first. Moving focus off a row's count
     * field fires that field's focus-loss listener, which stores the typed count before
     * buildSubmitList reads purchaseMap. Each handler calls requestFocus on it without a null
     * check.
     */
    EditText etTemp;
    /**
     * Sent with the list request and with every submission.
     */
    private String supplierId;
    /**
     * When this is 1, every row shows the discount-return button, and the refund dialog uses the
     * deduction title and tip.
     */
    int deductionSwitch;

    public FSPOutOfStorageReturnGoodsListView(Context context) {
        super(context);
    }

    /**
     * Turns off load-more, which matches createLoadMoreMiner returning null. It also creates the
     * count map that every lookup reads, and spaces the rows with a transparent divider sized from
     * 15dp.
     */
    public FSPOutOfStorageReturnGoodsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        this.purchaseMap = new HashMap<>();//采购数量
        setItemDecoration(new ListDivider(context, 1, DensityUtil.dip2px(context, 15.0F), ColorUtil.parseColor("#00000000")));
    }


    /**
     * Requests the out-storage goods of the current supplier. The response goes to parseData.
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("supplierId", supplierId);
        return ZData.createMiner(FSPReturnGoodsMiners.class).getOutStorageGoodsList(map, dataMinerObserver);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    /**
     * Outer adapter with one item per SKU. Each bind rebuilds the row's nested adapter of outbound
     * lines and then recomputes the totals of all rows.
     */
    @Override
    protected RecyclerViewBaseAdapter<FSPStorageReturnGoodsModel, ?> createAdapter() {

        return new RecyclerViewBaseAdapter<FSPStorageReturnGoodsModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_out_of_storagereturn_goods_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, FSPStorageReturnGoodsModel item, int position) {
                ZImageView zImageView = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                zImageView.loadImage(item.getSkuImage());
                // The preview gets a list holding only this SKU's image and opens it at index 0.
                final ArrayList<String> list = new ArrayList<>();
                list.add(item.getSkuImage());
                zImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), list, 0, false));
                    }
                });
                // This SKU's totals come from purchaseMap and not from the counts in the model.
                LocalGoodsPriceBean calculateTotals = calculateTotals(item.getSkuId(),item.getList());

                TextView goodName = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                goodName.setText("货品名称: " + item.getSkuName());
                TextView goodNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                TextView tvDiscountReturn = ViewUtil.findChildViewById(holder.itemView, R.id.tv_discount_return);
               tvDiscountReturn.setVisibility(deductionSwitch == 1 ? View.VISIBLE : View.GONE);
                goodNum.setText("X" + item.getPurchasedCount());

                TextView goodSpec = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                goodSpec.setText("规格: " + item.getSkuSpec());
                TextView goodSpuCode = ViewUtil.findChildViewById(holder.itemView, R.id.tv_spu_code);
                goodSpuCode.setText("款式编码: " + item.getSpuCode());
                TextView goodsNo = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_no);
                goodsNo.setText("商品编码: " + item.getSkuCode());
                TextView totalPrice = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
                // The label ends with the currency sign at index 7, so coloring from 7 to the end
                // turns the sign and the amount red.
                SpannableString styledText = new SpannableString("本次退货总额：¥" + calculateTotals.getAloneTotalAmountBig().toString());
                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 7, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                totalPrice.setText(styledText);
                TextView tvPurchaseNum = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_num);
                // The label is six characters long, so coloring from index 6 turns only the number
                // red.
                SpannableString purchaseNumText = new SpannableString("本次退货数：" + calculateTotals.getAloneTotalNum());
                purchaseNumText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 6, purchaseNumText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvPurchaseNum.setText(purchaseNumText);
                LinearLayout linearLayout = ViewUtil.findChildViewById(holder.itemView, R.id.linear_unfold);
                ZRecyclerView recommendRecyclerView = ViewUtil.findChildViewById(holder.itemView, R.id.ll_linear);
                ImageView imgIv = ViewUtil.findChildViewById(holder.itemView, R.id.iv_icon);
                TextView tvFold = ViewUtil.findChildViewById(holder.itemView, R.id.tv_unfold);
                recommendRecyclerView.setFocusableInTouchMode(false);
                // The row starts folded because the view may be recycled. The shared expanded
                // check further down then sets its final state.
                recommendRecyclerView.setVisibility(View.GONE);
                tvFold.setText("展开");
                imgIv.setImageResource(R.mipmap.unfold_icon);
                // Shows or hides this row's nested list and writes the shared expanded flag. Every
                // other row applies that flag when it next binds.
                linearLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recommendRecyclerView.getVisibility() == View.VISIBLE) {
                            expanded = false;
                            recommendRecyclerView.setVisibility(View.GONE);
                            tvFold.setText("展开");
                            imgIv.setImageResource(R.mipmap.unfold_icon);
                        } else {
                            recommendRecyclerView.setVisibility(View.VISIBLE);
                            imgIv.setImageResource(R.mipmap.pack_up_icon);
                            tvFold.setText("收起");
                            expanded = true;
                        }
                    }
                });
                // Submits only this SKU with type 1. etTemp takes focus first so that a count
                // still being typed gets stored. A null or empty submit list gives a toast
                // instead; that happens when no count is positive or some count is above its
                // line's available count.
                tvDiscountReturn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        etTemp.requestFocus();
                        List<FSPStorageReturnGoodsModel> list = new ArrayList<>();
                        list.add(item);
                        List<Map<String, Object>> submitList = buildSubmitList(list);
                        if (ListUtil.isEmptyList(submitList)) {
                            ToastUtil.showToast(getContext(), "请检查输入数量");
                        } else {
                            submitReturnOrder(submitList, 1);
                        }

                    }
                });
                if (expanded) {
                    recommendRecyclerView.setVisibility(View.VISIBLE);
                    tvFold.setText("收起");
                    imgIv.setImageResource(R.mipmap.pack_up_icon);
                } else {
                    recommendRecyclerView.setVisibility(View.GONE);
                    tvFold.setText("展开");
                    imgIv.setImageResource(R.mipmap.unfold_icon);
                }
                // Moves the highlight here when this is the selected position and resets the view
                // that held it before. Other rows get the white background, so a recycled view
                // drops an old highlight.
                if (selectedPosition == position) {
                    if (selectedView != null) {
                        selectedView.setBackgroundResource(R.drawable.bg_rect_half_white);
                    }
                    selectedView = holder.itemView;
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_white);
                }
                // Nested adapter for the SKU's outbound lines. Its bind code captures the outer
                // item, its position and the row's total views, so a focus-loss edit can update
                // the outer row without a rebind.
                RecyclerViewBaseAdapter<FSPStorageReturnGoodsModel.ListBean, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<FSPStorageReturnGoodsModel.ListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.fsp_out_of_storage_return_goods_code_view, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder h, FSPStorageReturnGoodsModel.ListBean itemData, int codePosition) {
                        // Same composite key used by purchaseMap everywhere else. With skuId 12,
                        // skuCode A1 and outboundId 7 the key is 12_A1_7.
                        String sk = item.getSkuId() + "_" + itemData.getSkuCode() + "_" + itemData.getOutboundId();
                        int purchaseCount = getPurchaseCount(sk);
                        TextView orderSn = ViewUtil.findChildViewById(h.itemView, R.id.tv_purchase_orderSn);
                        orderSn.setText("出库单号：" + itemData.getOutboundNo());
                        TextView shouldNum = ViewUtil.findChildViewById(h.itemView, R.id.tv_should_num);
                        shouldNum.setText("X" + itemData.getCount());
                        TextView price = ViewUtil.findChildViewById(h.itemView, R.id.tv_purchase_price);
                        price.setText("退货单价：¥" + itemData.getPrice());
                        EditText etSearch = ViewUtil.findChildViewById(h.itemView, R.id.et_search);
                        etSearch.setText(String.valueOf(purchaseCount));
                        TextView tvHint = ViewUtil.findChildViewById(h.itemView, R.id.tv_hint);
                        boolean showHint = false;
                        // A count above the line's available count turns the field red and shows
                        // the hint. buildSubmitList later refuses such a count.
                        if (purchaseCount > itemData.getCount()) {
                            showHint = true;
                        }
                        if (showHint) {
                            tvHint.setVisibility(View.VISIBLE);
                            etSearch.setTextColor(getResources().getColor(R.color.common_10));
                            etSearch.setBackground(getResources().getDrawable(R.drawable.bg_red_border_edittext));
                        } else {
                            tvHint.setVisibility(View.GONE);
                            etSearch.setTextColor(getResources().getColor(R.color.color_666666));
                            etSearch.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                        }
                        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // As on focus loss, text that is no number leaves the stored
                                // count unchanged, while empty text is stored as 0. The full
                                // rebind afterwards redraws every row from purchaseMap.
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    //TextView中的文本内容即为输入的内容
                                    String purchaseNumText = v.getText().toString();
                                    if (!StringUtil.equalsNullSafe(purchaseNumText, "")) {
                                        int parseInt = StringUtil.toIntOrDefault(purchaseNumText, -1);
                                        if (-1 != parseInt) {
                                            updatePurchaseCount(parseInt, item.getSkuId(), itemData.getSkuCode(), itemData.getOutboundId(), item.getList());
                                        }
                                    } else {
                                        updatePurchaseCount(0, item.getSkuId(), itemData.getSkuCode(), itemData.getOutboundId(), item.getList());
                                    }
                                    FSPOutOfStorageReturnGoodsListView.this.adapter.notifyDataSetChanged();
                                    return true;
                                }
                                return false;
                            }
                        });
                        // Taking focus highlights this row. Losing focus commits the text to
                        // purchaseMap and then refreshes this row's totals and the overall
                        // statistics directly, without a full rebind.
                        etSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    Log.e("EditText", "获取焦点" + view.hashCode());

                                    if (selectedView != null) {
                                        // position is the outer adapter position captured when
                                        // this row was bound.
                                        int sp = selectedPosition;
                                        if (sp != position) {
                                            selectedView.setBackgroundResource(R.drawable.bg_rect_half_white);
                                        }
                                    }
                                    selectedPosition = position;
                                    selectedView = holder.itemView;
                                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
                                } else {
                                    Log.e("EditText", "失去焦点" + view.hashCode());
                                    // -1 marks text that is no number. Such text leaves the stored
                                    // count and the field as they are, but the statistics are
                                    // still recomputed.
                                    String lastText = StringUtil.trimOrNull(etSearch.getText().toString());
                                    if (!StringUtil.equalsNullSafe(lastText, "")) {
                                        int parseInt = StringUtil.toIntOrDefault(lastText, -1);
                                        if (-1 != parseInt) {
                                            updatePurchaseCount(parseInt, item.getSkuId(), itemData.getSkuCode(), itemData.getOutboundId(), item.getList());
                                            boolean showHint = false;
                                            if (parseInt > itemData.getCount()) {
                                                showHint = true;
                                            }
                                            // Writes the parsed number back into the field, so the
                                            // field always shows exactly what was stored.
                                            etSearch.setText(String.valueOf(parseInt));
                                            bindTotals(totalPrice, tvPurchaseNum, item);
                                            if (showHint) {
                                                tvHint.setVisibility(View.VISIBLE);
                                                etSearch.setTextColor(getResources().getColor(R.color.common_10));
                                                etSearch.setBackground(getResources().getDrawable(R.drawable.bg_red_border_edittext));
                                            } else {
                                                tvHint.setVisibility(View.GONE);
                                                etSearch.setTextColor(getResources().getColor(R.color.color_666666));
                                                etSearch.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                                            }
                                        }
                                        updateStatistics();

                                    } else {
                                        // Empty text means 0. The line keeps its map entry with
                                        // count 0, so it adds nothing to the totals and is skipped
                                        // when submitting.
                                        updatePurchaseCount(0, item.getSkuId(), itemData.getSkuCode(), itemData.getOutboundId(), item.getList());
                                        etSearch.setText(String.valueOf(0));
                                        etSearch.setTextColor(getResources().getColor(R.color.color_666666));
                                        tvHint.setVisibility(View.GONE);
                                        etSearch.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));

                                        bindTotals(totalPrice, tvPurchaseNum, item);
                                        updateStatistics();
                                    }
                                }

                            }

                        });


                    }
                };
                // The model's list must really be an ArrayList for this cast to succeed.
                adapter.setDataAndNotify((ArrayList<FSPStorageReturnGoodsModel.ListBean>) item.getList());
                recommendRecyclerView.setAdapter(adapter);
                RecyclerViewUtil.setupVerticalDivided(recommendRecyclerView, 0);

                // Runs on every bind, so the Statistics listener gets a full recount over all rows
                // each time any row binds.
                updateStatistics();

            }
        };
    }

    /**
     * Clearing tradeNo also stops a poll that is already in flight from rescheduling, because its
     * callback compares its own trade number with this field.
     */
    public void stopPolling() {
        tradeNo = null;
        handler.removeCallbacks(payPollTask);
    }

    public void setDeductionSwitch(int deductionSwitch) {
        this.deductionSwitch = deductionSwitch;
    }

    public void setEtTemp(EditText etTemp) {
        this.etTemp = etTemp;
    }

    public void setStatistics(Statistics stat) {
        this.statistics = stat;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Sums calculateTotals over every SKU row. For example, one row with 3 items worth 7.5 and
     * another with 2 items worth 4.0 report 11.5 and 5, and 11.5 becomes totalAmount.
     */
    private void updateStatistics() {
        int totalCount = 0;
        Double totalPrice = 0d;

        ArrayList<FSPStorageReturnGoodsModel> list = getData();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                FSPStorageReturnGoodsModel item = list.get(i);
                if (item != null) {
                    LocalGoodsPriceBean calculateTotals = calculateTotals(item.getSkuId(),item.getList());
                    Double dp = calculateTotals.getAloneTotalAmount();
                    int dc = calculateTotals.getAloneTotalNum();
                    totalPrice += dp;
                    totalCount += dc;
                }
            }

        }
        totalAmount = totalPrice;
        statistics.onStatisticsChanged(totalPrice, totalCount);
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Submits all rows with type 0. After the server's preview, the refund confirmation dialog
     * appears.
     */
    public void onRefundClick() {
        etTemp.requestFocus();
        List<Map<String, Object>> submitList = buildSubmitList(getData());
        if (ListUtil.isEmptyList(submitList)){
            ToastUtil.showToast(getContext(), "请检查输入数量");
            return;
        }
        submitReturnOrder(submitList, 0);
    }

    /**
     * Asks the server for a preview of the return for the given lines. Type 1 opens the
     * discount-return dialog and any other type opens the refund confirmation. If the response
     * carries no data, nothing is shown.
     */
    private void submitReturnOrder(List<Map<String, Object>> submitList, final int type) {
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.put("supplierId", supplierId);
        param.put("list", submitList);
        param.put("type", type);
        ZData.createMiner(FSPReturnGoodsMiners.class).getDeductionRefundView(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                // The observer may be called off the UI thread, so the dialogs are built inside
                // runOnUiThread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPReturnGoodsMiners.OOSRefundViewEntity entity = (FSPReturnGoodsMiners.OOSRefundViewEntity) dataMiner.getResponse();
                        final OOSRefundViewModel viewModel = entity.getData();
                        if (viewModel != null) {
                            //抵扣
                            if (type == 1) {
                               showDiscountReturnDialog(viewModel);
                            } else {
                                //直接退款
                               showRefundConfirmDialog(viewModel);
                            }
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).showLoading(getContext(), "正在生成...").execute();
    }

    /**
     * Shows the count and amount from the preview. Confirming submits the preview's trade number,
     * and on success it shows a toast and refreshes, which reloads the counts from the server.
     */
    private void showRefundConfirmDialog(final OOSRefundViewModel viewModel) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.purchase_return_layout, null);
        TextView tvNum = contentView.findViewById(R.id.tv_num);
        TextView tvPrice = contentView.findViewById(R.id.tv_price);
        TextView tvTip = contentView.findViewById(R.id.tv_tip);
        tvNum.setText("退货数量：" + viewModel.getCount());
        tvPrice.setText("退货总额：" + viewModel.getAmount().toString());
        // deductionSwitch picks both the title and which of the two tip texts follows below.
        String title=deductionSwitch ==1?"退货生成抵扣":"退货";
        if(deductionSwitch==1){
            CharSequence content = CharSequenceUtil.colorAll("退款抵扣金额", ColorUtil.parseColor("#fc4260"));
            SpannableStringBuilder tipContent = new SpannableStringBuilder().append("确认后这部分金额将成为").append(content).append("，下次采购可以抵扣。提交后无需商户审核，所以请和商户确认金额无误！");
            tvTip.setText(tipContent);
        }else{
           String highLightText ="等待商户同意";
            CharSequence content = CharSequenceUtil.colorAll(highLightText, ColorUtil.parseColor("#fc4260"));
            SpannableStringBuilder tipContent = new SpannableStringBuilder().append("确定并").append(content).append("后，系统将自动从商家余额中扣款！");
            tvTip.setText(tipContent);
        }



        ZAlertDialog.create(getContext())
                .setTitle(title)
                .addContentView(contentView)
                .setOkListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Only the trade number goes to the server here, so the lines that are
                        // submitted are the ones the preview request carried.
                        ZData.createMiner(FSPReturnGoodsMiners.class)
                                .submitDeductionRefund(viewModel.getTradeNo(), new  DataMiner.DataMinerObserver() {

                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUtil.showToast(getContext(), "操作成功");
                                                refresh();
                                            }
                                        });

                                    }

                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                        return false;
                                    }
                                })
                                .execute();
                    }
                }).show();
    }

    /**
     * Hands the preview's count, reduction price and trade number to the discount dialog, which
     * does the submission itself. This view only refreshes when that dialog reports success.
     */
    private void showDiscountReturnDialog(OOSRefundViewModel viewModel) {
        OosDiscountReturnDialog.create(getContext())
                .setReturnInfo(viewModel.getCount(), viewModel.getReductionPrice(), deductionSwitch, viewModel.getTradeNo())
                .setSuccessListener(new OosDiscountReturnDialog.DiscountReturnSuccessListener() {
                    @Override
                    public void onReturnSuccess() {
                        refresh();
                    }
                })
                .show();
    }

    /**
     * Loads the rejection reasons, then opens the reject dialog with the submit list that is
     * already built. An empty or missing reason list opens nothing.
     */
    public void fetchRefundReasons(final List<Map<String, Object>> list) {
        ZData.createMiner(FSPReturnGoodsMiners.class).getRefreturnReasonList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPReturnGoodsMiners.RefreturnReasonEntity entity = (FSPReturnGoodsMiners.RefreturnReasonEntity) dataMiner.getResponse();
                        ArrayList<RefreturnReasonModel> reasonList = entity.getData();
                        if (ListUtil.isNotEmptyList(reasonList)) {
                            showRejectReturnDialog(reasonList, list);
                        }
                    }
                });

            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * The supplier, the submit list and the reasons go straight to the dialog. On success the list
     * reloads and a toast appears.
     */
    private void showRejectReturnDialog(ArrayList<RefreturnReasonModel> reasonList, final List<Map<String, Object>> list) {
        FSPReturnGoodsRejectReturnDialog.create(getContext())
                .setSupplierAndCodes(String.valueOf(supplierId), list)
                .setMode(2)
                .setReasons(reasonList)
                .setSuccessListener(new FSPReturnGoodsRejectReturnDialog.RejectReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        refresh();
                        ToastUtil.showToast(getContext(), "成功");
                    }
                }).show();
    }

    /**
     * The argument is the full composite skuId_skuCode_outboundId key. A key with no entry gives
     * 0.
     */
    private int getPurchaseCount(String skuCode) {
        int purchaseCount = 0;
        LocalPurchaseBean pb = purchaseMap.get(skuCode);
        if (pb != null) {
            purchaseCount = pb.getCount();
        }
        return purchaseCount;
    }

    /**
     * Adds up the count and the price times count of each line that has a map entry. For example,
     * lines priced 2.5 with count 4 and 1.0 with count 3 give 7 items worth 13.0, and lines
     * without an entry add nothing.
     */
    private LocalGoodsPriceBean calculateTotals(String skuId,List<FSPStorageReturnGoodsModel.ListBean> items) {
        LocalGoodsPriceBean calculateTotals = new LocalGoodsPriceBean();
        double aloneTotalAmount = 0;
        int aloneTotalNum = 0;
        for (int i = 0; i < items.size(); i++) {
            FSPStorageReturnGoodsModel.ListBean bean=items.get(i);
            if (bean != null) {
                String sk = skuId + "_" + bean.getSkuCode() + "_" + bean.getOutboundId();
                LocalPurchaseBean pb = purchaseMap.get(sk);
                if (pb != null) {
                    aloneTotalNum = aloneTotalNum + pb.getCount();
                    aloneTotalAmount = aloneTotalAmount + bean.getPrice().doubleValue()*pb.getCount();

                }
            }


        }
        calculateTotals.setAloneTotalAmount(aloneTotalAmount);
        calculateTotals.setAloneTotalNum(aloneTotalNum);
        return calculateTotals;
    }

    /**
     * Sets the count under the composite key and creates the entry on first use. A new entry is
     * made only when some line of the SKU has this skuCode, and it takes its price from the first
     * such line; when no line matches, nothing is stored.
     */
    private void updatePurchaseCount(int count, String skuId, String skuCode, int outboundId, List<FSPStorageReturnGoodsModel.ListBean> item) {
        String sk = skuId + "_" + skuCode + "_" + outboundId;
        LocalPurchaseBean pb = purchaseMap.get(sk);
        if (pb == null) {
            // only the first item with a matching sku code gets an entry
            for (int i = 0; i < item.size(); i++) {
                if (StringUtil.equalsNullSafe(item.get(i).getSkuCode(), skuCode)) {
                    pb = new LocalPurchaseBean();
                    pb.setCount(count);
                    pb.setPrice(item.get(i).getPrice().doubleValue());
                    purchaseMap.put(sk, pb);
                    return;
                }
            }
        } else {
            pb.setCount(count);
        }

    }

    /**
     * Redraws one row's total labels after a focus-loss edit, without rebinding the row. Its
     * labels differ from the ones in bindData but have the same lengths, so the span offsets 7 and
     * 6 still start at the currency sign and at the number.
     */
    private void bindTotals(TextView totalPrice, TextView tvPurchaseNum, FSPStorageReturnGoodsModel item) {
        LocalGoodsPriceBean calculateTotals = calculateTotals(item.getSkuId(),item.getList());
        SpannableString textnum = new SpannableString("本次采购总额：¥" + calculateTotals.getAloneTotalAmountBig().toString());
        textnum.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 7, textnum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalPrice.setText(textnum);
        SpannableString purchaseNumText = new SpannableString("本次采购数：" + calculateTotals.getAloneTotalNum());
        purchaseNumText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 6, purchaseNumText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPurchaseNum.setText(purchaseNumText);
    }

    /**
     * Turns the counts in purchaseMap into one request map per SKU, each holding a nested list of
     * outbound entries. It returns null for a null or empty input and also when any count is above
     * its line's available count. In that second case it first highlights the first offending row
     * and scrolls to it. When all counts are zero it returns an empty list. Callers treat null and
     * empty the same way and show a toast.
     */
    public List<Map<String, Object>> buildSubmitList(List<FSPStorageReturnGoodsModel> list) {
        List<Map<String, Object>> itemList = new ArrayList<>();
        if (ListUtil.isEmptyList(list)) {
            return null;
        }
        // Starts at the last index and drops to the lowest row index that has an over-count line.
        // For example, offending rows 3 and 1 out of 5 end with goalI at 1.
        int goalI = list.size() - 1;
        boolean needScrollTo = false;
        for (int i = 0; i < list.size(); i++) {
            FSPStorageReturnGoodsModel item = list.get(i);
            if (item != null) {
                List<Map<String, Object>> ilist = new ArrayList<>();
                for (FSPStorageReturnGoodsModel.ListBean itemData:item.getList()) {
                    if (itemData != null) {
                        String sk = String.valueOf(item.getSkuId()) + "_" + itemData.getSkuCode() + "_" + itemData.getOutboundId();
                        LocalPurchaseBean pb = purchaseMap.get(sk);
                        //如果输入全部为0 那么不提交
                        if (pb != null) {
                            // An over-count line blocks the whole submission, but the loop keeps
                            // going so goalI can find the first offending row.
                            if (pb != null && pb.getCount() > itemData.getCount()) {
                                if (i < goalI) {
                                    goalI = i;
                                }
                                expanded = true;
                                needScrollTo = true;
                            }
                            // Zero counts are skipped, so a SKU whose counts are all zero adds no
                            // entry.
                            if (pb != null && pb.getCount() > 0) {
                                Map<String, Object> select = new ArrayMap<>();
                                select.put("outboundId", itemData.getOutboundId());
                                select.put("outboundNo", itemData.getOutboundNo());
                                select.put("count", pb.getCount());
                                select.put("detailId", itemData.getDetailId());
                                ilist.add(select);
                            }
                        }
                    }

                }
                if (ListUtil.isNotEmptyList(ilist)) {
                    Map<String, Object> newItem = new ArrayMap<>();
                    newItem.put("list", ilist);
                    newItem.put("skuId", item.getSkuId());
                    newItem.put("skuName", item.getSkuName());
                    newItem.put("skuCode", item.getSkuCode());
                    newItem.put("supplierId", item.getSupplierId());
                    newItem.put("supplier", item.getSupplierName());
                    itemList.add(newItem);
                }

            }

        }
        // Redraws every row, now expanded with the offending row highlighted, then scrolls that
        // row to the top.
        if (needScrollTo) {
            selectedPosition = goalI;
            getRecyclerView().getAdapter().notifyDataSetChanged();
            try {
                // The cast assumes a LinearLayoutManager. Any exception here is caught, so a
                // failed scroll still returns null.
                LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
                layoutManager.scrollToPositionWithOffset(selectedPosition, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        } else {
            return itemList;
        }
    }

    /**
     * Called by updateStatistics with the summed amount and item count of all rows.
     */
    public interface Statistics {
        void onStatisticsChanged(Double totalPrice, int totalCount);
    }

    /**
     * Validates the counts, then hands the submit list to the rejection flow through
     * fetchRefundReasons.
     */
    public void onRejectClick() {
        etTemp.requestFocus();
        List<Map<String, Object>> submitList = buildSubmitList(getData());
        if (ListUtil.isEmptyList(submitList)){
            ToastUtil.showToast(getContext(), "请检查输入数量");
            return;
        }
        SimpleArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.put("supplierId", supplierId);
        param.put("list", submitList);
        fetchRefundReasons(submitList);
    }


    /**
     * Reads the list from the response and seeds purchaseMap, so each outbound line starts with
     * its full available count as its return count. Entries that already exist are overwritten, so
     * a refresh discards the user's edits.
     */
    @Override
    protected ArrayList<FSPStorageReturnGoodsModel> parseData(DataMiner dataMiner) {
        FSPReturnGoodsMiners.OutStorageGoodsListEntity entity = (FSPReturnGoodsMiners.OutStorageGoodsListEntity) dataMiner.getResponse();
        goodsList = entity.getData();//返回的数据
        // An empty or missing result clears the displayed data, if any was loaded before, and
        // that clear is posted to the UI thread.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ((goodsList == null || goodsList.size() <= 0) && getData() != null) {
                    getData().clear();
                }
            }
        });
        // A null result returns before seeding, so purchaseMap keeps the entries of the previous
        // load.
        if (goodsList == null) {
            return null;
        }
        for (FSPStorageReturnGoodsModel item : goodsList) {
            for (FSPStorageReturnGoodsModel.ListBean itemData:item.getList()){
                updatePurchaseCount(itemData.getCount(), item.getSkuId(), itemData.getSkuCode(), itemData.getOutboundId(), item.getList());
            }

        }
        return goodsList;
    }

    /**
     * Requests a payment QR code for the validated lines. On success it stores tradeNo, shows a
     * 200x200 code with totalAmount as the price, and starts polling after refreshDelay.
     * Cancelling the dialog, by its button or by dismissing it, clears tradeNo, removes the
     * pending poll and reloads.
     */
    public void onQrCodeClick() {
        etTemp.requestFocus();
        final List<Map<String, Object>> submitList = buildSubmitList(getData());
        if (ListUtil.isEmptyList(submitList)) {
            ToastUtil.showToast(getContext(), "请检查输入数量");
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<String, Object>();
        param.put("supplierId", supplierId);
        param.put("list", submitList);
        ZData.createMiner(FSPReturnGoodsMiners.class)
                .getOutboundPayQrCode(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FmcgreturnQrCodeModel model = ((FSPReturnGoodsMiners.FmcgreturnQrCodeEntity) dataMiner.getResponse()).getData();
                                if (model != null) {
                                    // Has to be set before the first post, because pollPayState
                                    // sends this value and compares against it.
                                    tradeNo = model.getTradeNo();
                                    Bitmap qrCode = EncodingUtils.createQrCode(model.getDimensionalCode(), 200, 200, null);

                                    qrDialog = QrCodeReturnDialog.create(getContext());
                                    qrDialog.setQrCode(qrCode).setPrice(String.valueOf(totalAmount)).setMemo("注：请使用支付宝或者微信进行扫码付款").setCancelListener(new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            tradeNo = null;
                                            handler.removeCallbacks(payPollTask);
                                            refresh();

                                        }
                                    }).show().setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            tradeNo = null;
                                            handler.removeCallbacks(payPollTask);
                                            refresh();
                                        }
                                    });


                                    // Only the first poll is posted here; every later one is
                                    // reposted by the previous poll's response.
                                    handler.postDelayed(payPollTask, refreshDelay);
                                }
                            }
                        });

                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        return false;
                    }
                }).showLoading(getContext(), "正在生成...").execute();
    }

    /**
     * Sends the current tradeNo and keeps polling while that number stays unchanged, on success
     * and on error alike.
     */
    public void pollPayState() {
        // Captured so that the response can tell whether polling was stopped, or restarted with a
        // new trade number, while the request was out.
        final String requestTradeNo = tradeNo;
        ZData.createMiner(FSPReturnGoodsMiners.class).getOutboundPayStatus(tradeNo, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.equals(requestTradeNo, tradeNo)) {
                            handler.postDelayed(payPollTask, refreshDelay);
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
                        // The next poll is posted before the status is read. When the status is 3,
                        // the removeCallbacks below drops this very post.
                        if (TextUtils.equals(requestTradeNo, tradeNo)) {
                            handler.postDelayed(payPollTask, refreshDelay);
                        }
                        Integer status = ((FSPReturnGoodsMiners.GetPayStateEntity) dataMiner.getResponse()).getData();
                        // status 3: payment succeeded, stop polling
                        if (status.intValue() == 3) {
                            handler.removeCallbacks(payPollTask);
                            // qrDialog is the dialog from the QR request that set tradeNo. The
                            // refresh that follows reloads the counts from the server.
                            qrDialog.setPayState("支付成功");
                            qrDialog.setCancelText("确定");
                            refresh();
                        }
                    }
                });
            }
        }).execute();
    }


}
