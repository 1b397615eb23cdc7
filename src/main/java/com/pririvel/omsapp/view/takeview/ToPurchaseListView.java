/*
 * Shows one store's goods that are waiting to be purchased as a pull-to-refresh list, where each
 * row can expand into its order detail lines so the user can type or scan received counts. Entered
 * counts live only in purchaseMap, keyed "goodsId_orderSn_sysGoodsCode". Per-row totals
 * (calcGoodsTotals) and overall totals (refreshStatistics, pushed through Statistics) are
 * recomputed from that map every time. confirmPurchase checks counts against ordered quantities,
 * then either scrolls to the first over-counted row or fetches credit figures for a confirmation
 * dialog. postPurchase submits the counts and clears them. setStoreId and setStatistics must be
 * called before data loads and rows bind.
 */
package com.pririvel.omsapp.view.takeview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.LocalGoodsPriceBean;
import com.pririvel.omsapp.model.LocalPurchaseBean;
import com.pririvel.omsapp.model.MoneyViewModel;
import com.pririvel.omsapp.model.PostPurchaseStoreModel;
import com.pririvel.omsapp.model.ToPurchaseModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.DeductionView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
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
import com.jalrator.android.framework.util.Validator;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.PrinterPurchaseDataStr;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 待采购商品界面
 */

public class ToPurchaseListView extends PTRListDataView<ToPurchaseModel> {

    /**
     * Used in three places: the refresh request, the image path for relative image names, and the
     * "storeId" submit parameter.
     */
    private String storeId; // 门店id

    /**
     * Receives the summed amount and count across all goods each time refreshStatistics runs. It
     * receives (0, 0) after a successful submission.
     */
    public interface Statistics {
        void updateTotals(Double totalAmount, int totalNum);
    }

    /**
     * Dereferenced without a null check in refreshStatistics, which runs on every row bind. It
     * must therefore be set before the first bind.
     */
    private Statistics statistics;

    private String storeName; // 门店名称

    /**
     * Adapter position of the highlighted goods row, or -1 for none. Set by edit focus, by a
     * matching scan and by an over-count found on confirm. Bind uses it to restore the highlight,
     * and scans and confirm use it to scroll.
     */
    private int selectedIndex = -1; // 选中Index

    /**
     * Assigned in parseData from the last refresh response. postPurchase walks it to zero every
     * count after a submission.
     */
    private ArrayList<ToPurchaseModel> goodsList;

    /**
     * Written by the print button's scan over details. After that scan it holds the first detail
     * whose code contains Chinese, or the last detail.
     */
    private ToPurchaseModel.DetailsBean currentDetail;

    /**
     * Item view currently painted with the highlight background. It is repainted white when
     * another row takes the highlight.
     */
    private View selectedView;

    /**
     * One flag shared by every row, not kept per row. Each bind shows or hides the detail list
     * according to it, so a toggle on one row also opens or closes other rows when they next bind.
     */
    private boolean expanded = false;

    /**
     * Counts entered per detail line. Example key: goods 12, order "A1", code "B7" gives
     * "12_A1_B7". The map is only filled by updatePurchaseCount and scanGoods, and refresh does
     * not clear it, so counts survive a reload.
     */
    HashMap<String, LocalPurchaseBean> purchaseMap;

    public ToPurchaseListView(Context context) {
        super(context);
    }

    /**
     * purchaseMap is created only in this constructor, which is the one used when the view is
     * inflated from layout XML.
     */
    public ToPurchaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This view loads everything in one request. createLoadMoreMiner returns null to
        // match.
        setCanLoadMore(false);
        purchaseMap = new HashMap<>();
        // The divider colour has zero alpha, so no line is drawn between rows.
        ListDivider divider = new ListDivider(context,
                1,
                DensityUtil.dip2px(context, 15),
                ColorUtil.parseColor("#00000000")
        );
        setItemDecoration(divider);
    }

    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Each outer row binds one goods model and builds a fresh nested adapter for its detail lines.
     * That is why a full notifyDataSetChanged also rebuilds every visible detail list.
     */
    @Override
    protected RecyclerViewBaseAdapter<ToPurchaseModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<ToPurchaseModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_purchase_list_item, null));
            }

            @Override
            protected void bindData(final SimpleViewHolder holder, final ToPurchaseModel model, final int position) {
                // 商品图片
                ZImageView img_img = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                // Image names that contain "http" are used as they are. Any other name is joined
                // to a fixed base path followed by storeId and the name.
                String urlData = "";
                if (model.getGoodsImage().contains("http")) {
                    urlData = model.getGoodsImage();
                } else {
                    urlData = "http://images.example/store/goods/" + storeId + "/" + model.getGoodsImage();
                }
                img_img.loadImage(urlData);

                // The preview activity gets a one-item list and opens at index 0.
                final ArrayList<String> imageUrls = new ArrayList<>();//保存预览图片地址
                imageUrls.add(urlData);

                img_img.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageUrls, 0, false));
                    }
                });

                // Overall totals are pushed to the listener on every row bind, so the callback
                // fires once per bound row.
                refreshStatistics();

                // 总数和总量
                final LocalGoodsPriceBean localGoodsPriceBean = calcGoodsTotals(model.getGoodsId(), model.getDetails());

                TextView tv_product_name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                TextView tv_product_num = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                final TextView tv_product_price = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);

                tv_product_name.setText(model.getGoodsName());
                tv_product_num.setText("X" + model.getGoodsNum());

                String money = "本次采购总额：" + "¥" + localGoodsPriceBean.getAloneTotalAmountBig().toString();
                SpannableString content = new SpannableString(money);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
                // "本次采购总额：" is 7 characters long, so the red span starts at the "¥" and covers the
                // amount.
                content.setSpan(span, 7, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_product_price.setText(content);

                final TextView tv_purchase_num = ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_num);
                String num = "本次采购数：" + localGoodsPriceBean.getAloneTotalNum();
                SpannableString spannableString = new SpannableString(num);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
                // "本次采购数：" is 6 characters long, so only the number after it is coloured.
                spannableString.setSpan(foregroundColorSpan, 6, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_purchase_num.setText(spannableString);

                // 内部数据使用小的recyclerview
                final LinearLayout ll_unfold = ViewUtil.findChildViewById(holder.itemView, R.id.linear_unfold);
                final ZRecyclerView recyclerView = ViewUtil.findChildViewById(holder.itemView, R.id.ll_linear);
                final ImageView iv_icon = ViewUtil.findChildViewById(holder.itemView, R.id.iv_icon);
                final TextView tv_unfold = ViewUtil.findChildViewById(holder.itemView, R.id.tv_unfold);
                final TextView tv_print = ViewUtil.findChildViewById(holder.itemView, R.id.tv_print);

                // 默认不让子recyclerview获取焦点
                recyclerView.setFocusableInTouchMode(false);
                // Recycled holders may still show the expanded state of another row. The state is
                // reset here and then overridden by the expanded flag further down.
                recyclerView.setVisibility(View.GONE);
                tv_unfold.setText("展开");
                iv_icon.setImageResource(R.mipmap.unfold_icon);

                // The child binder captures model and the outer position. Edits in a detail line
                // therefore update this goods row's key and highlight this goods row.
                RecyclerViewBaseAdapter<ToPurchaseModel.DetailsBean, SimpleViewHolder> zRecyclerViewAdapter = new RecyclerViewBaseAdapter<ToPurchaseModel.DetailsBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        View itemView = View.inflate(parent.getContext(),
                                R.layout.view_purchase_list_childitem, null);
                        return new SimpleViewHolder(itemView);
                    }

                    @Override
                    protected void bindData(SimpleViewHolder childHolder, final ToPurchaseModel.DetailsBean detailsBean, final int childPosition) {
                        // This key format must match the one built in updatePurchaseCount,
                        // calcGoodsTotals, scanGoods and confirmPurchase, or the counts would not
                        // be found.
                        String key = model.getGoodsId() + "_" + detailsBean.getOrderSn() + "_" + detailsBean.getSysGoodsCode();
                        // A detail line with no map entry shows 0.
                        final int count = getPurchaseCount(key);

                        TextView tv_purchase_orderSn = ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_purchase_orderSn);
                        TextView tv_sysgoods_code = ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_sysgoods_code);
                        TextView tv_db_num = ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_should_num);
                        TextView tv_vip_icon = ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_vip_icon);
                        final TextView tv_purchase_price = ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_purchase_price);

                        tv_purchase_orderSn.setText("采购单号：" + detailsBean.getOrderSn());
                        tv_sysgoods_code.setText("系统商品编码：" + detailsBean.getSysGoodsCode());
                        tv_db_num.setText("X" + detailsBean.getGoodsNum());

                        // The VIP price and its badge are shown only when the VIP price is above
                        // 0. Otherwise the regular price is shown.
                        if (detailsBean.getGoodsVipPrice() > 0) {
                            tv_purchase_price.setText("采购价格：" + "¥" + detailsBean.getGoodsVipPrice());
                            tv_vip_icon.setVisibility(View.VISIBLE);
                        } else {
                            tv_purchase_price.setText("采购价格：" + "¥" + detailsBean.getGoodsPrice());
                            tv_vip_icon.setVisibility(View.GONE);
                        }

                        final EditText et_search = ViewUtil.findChildViewById(childHolder.itemView, R.id.et_search);

                        TextView tv_bgname = ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_bg_name);

                        et_search.setText(String.valueOf(count));

                        final TextView tv_hint = ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_hint);
                        //数量大于应到数，即计数异常
                        if (count > detailsBean.getGoodsNum()) {
                            tv_hint.setVisibility(View.VISIBLE);
                            et_search.setTextColor(getResources().getColor(R.color.common_10));
                            et_search.setBackground(getResources().getDrawable(R.drawable.bg_red_border_edittext));
                        } else {
                            tv_hint.setVisibility(View.GONE);
                            et_search.setTextColor(getResources().getColor(R.color.color_666666));
                            et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                        }

                        // Pressing the keyboard's Done action commits the text. A focus loss
                        // commits it through the listener below.
                        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    String countS = v.getText().toString();
                                    // Empty text counts as 0. Text that is not an int leaves the
                                    // stored count. The full rebind below then redraws every row
                                    // and its totals from purchaseMap.
                                    if (!StringUtil.equalsNullSafe(countS, "")) {
                                        // -1 serves as the "not a number" marker. Typing -1 is
                                        // therefore ignored the same way unparsable text is.
                                        int count = StringUtil.toIntOrDefault(countS, -1);
                                        if (-1 != count) {
                                            updatePurchaseCount(count, model.getGoodsId(), detailsBean.getSysGoodsCode(), detailsBean.getOrderSn(), model.getDetails());
                                        }
                                    } else {
                                        updatePurchaseCount(0, model.getGoodsId(), detailsBean.getSysGoodsCode(), detailsBean.getOrderSn(), model.getDetails());
                                    }
                                    // Rebinding the whole outer list rebuilds the nested adapters,
                                    // redraws red or grey states from the map, and reruns
                                    // refreshStatistics through the bind.
                                    ToPurchaseListView.this.adapter.notifyDataSetChanged();
                                    return true;
                                }
                                return false;
                            }
                        });

                        // Gaining focus moves the row highlight to this goods row. Losing focus
                        // commits the typed count and updates only this row's views without
                        // rebinding.
                        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    Log.e("EditText", "获取焦点" + v.hashCode());
                                    if (selectedView != null) {
                                        // The old view is repainted white only when the highlight
                                        // moves to a different goods row.
                                        if (selectedIndex != position) {
                                            selectedView.setBackgroundResource(R.drawable.bg_rect_half_white);
                                        }
                                    }

                                    selectedIndex = position;
                                    selectedView = holder.itemView;
                                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
                                } else {
                                    Log.e("EditText", "失去焦点" + v.hashCode());
                                    //输入的数字
                                    String countSW = StringUtil.trimOrNull(et_search.getText().toString());
                                    if (!StringUtil.equalsNullSafe(countSW, "")) {
                                        int count = StringUtil.toIntOrDefault(countSW, -1);
                                        // For a parsed count, the map is updated first so that
                                        // showTotals and refreshStatistics read the new value. The
                                        // text is then rewritten in normal form, for example "05"
                                        // becomes "5".
                                        if (-1 != count) {
                                            updatePurchaseCount(count, model.getGoodsId(), detailsBean.getSysGoodsCode(), detailsBean.getOrderSn(), model.getDetails());

                                            boolean isExCount = false;//计数是否异常
                                            if (count > (detailsBean.getGoodsNum())) {
                                                isExCount = true;
                                            }

                                            et_search.setText(String.valueOf(count));

                                            // Only this goods row's total labels are refreshed.
                                            // Other rows and the nested list are left as they are.
                                            showTotals(tv_product_price, tv_purchase_num, model);

                                            if (isExCount) {
                                                tv_hint.setVisibility(View.VISIBLE);
                                                et_search.setTextColor(getResources().getColor(R.color.common_10));
                                                et_search.setBackground(getResources().getDrawable(R.drawable.bg_red_border_edittext));
                                            } else {
                                                tv_hint.setVisibility(View.GONE);
                                                et_search.setTextColor(getResources().getColor(R.color.color_666666));
                                                et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                                            }
                                        }
                                        // This runs after any non-empty input, even when the parse
                                        // failed and nothing was stored.
                                        refreshStatistics();//刷新统计总量
                                    } else {//输入为空串，那么就输入0
                                        updatePurchaseCount(0, model.getGoodsId(), detailsBean.getSysGoodsCode(), detailsBean.getOrderSn(), model.getDetails());
                                        et_search.setText(String.valueOf(0));
                                        et_search.setTextColor(getResources().getColor(R.color.color_666666));
                                        tv_hint.setVisibility(View.GONE);
                                        et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                                        showTotals(tv_product_price, tv_purchase_num, model);
                                        refreshStatistics();//刷新统计总量
                                    }
                                }
                            }
                        });
                    }
                };
                // Data is set before the adapter is attached, so the child list lays out in full
                // on its first pass.
                zRecyclerViewAdapter.setDataAndNotify(model.getDetails());
                recyclerView.setAdapter(zRecyclerViewAdapter);
                RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
                // 展开收缩

                ll_unfold.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            expanded = false;
                            recyclerView.setVisibility(View.GONE);
                            tv_unfold.setText("展开");
                            iv_icon.setImageResource(R.mipmap.unfold_icon);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            iv_icon.setImageResource(R.mipmap.pack_up_icon);
                            tv_unfold.setText("收起");
                            expanded = true;
                        }
                    }
                });

                // Applies the shared flag. The click listener above only changes state when
                // tapped, so this is what decides the initial state of a bound row.
                if (expanded) {
                    recyclerView.setVisibility(View.VISIBLE);
                    tv_unfold.setText("收起");
                    iv_icon.setImageResource(R.mipmap.pack_up_icon);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    tv_unfold.setText("展开");
                    iv_icon.setImageResource(R.mipmap.unfold_icon);
                }

                // 恢复selectedIndex选中之前选中的内容
                if (selectedIndex == position) {
                    if (selectedView != null) {
                        selectedView.setBackgroundResource(R.drawable.bg_rect_half_white);
                    }

                    selectedView = holder.itemView;
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_white);
                }

                tv_print.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any detail whose system code contains Chinese sets the flag and stops
                        // the loop.
                        boolean containChinese = false;
                        for (int i = 0; i < model.getDetails().size(); i++) {
                            currentDetail = model.getDetails().get(i);
                            if (Validator.containsChinese(currentDetail.getSysGoodsCode())) {
                                containChinese = true;
                                break;
                            }
                        }
                        // Printing needs a connected printer. Otherwise only a toast is shown.
                        if (PrinterManager.getInstance().isConnected()) {
                            if (containChinese) {
                                // When a code contains Chinese, printing waits for the user to
                                // confirm in the dialog. Cancelling prints nothing.
                                ZAlertDialog.create(getContext())
                                        .addMessage("您打印的系统商品条码非英文和数字组合，无法显示条码，是否仍要打印？")
                                        .setCancelText("不打印")
                                        .setOkText("打印")
                                        .setOkListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //启动子线程
                                                TaskUtil.runInBackground(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Printer mode 0 selects printBarcodes. Every other
                                                        // mode selects printLabels. Either one runs on a
                                                        // background thread.
                                                        if (PrinterManager.getInstance().getMode() == 0) {
                                                            printBarcodes(model);
                                                        } else {
                                                            printLabels(model);
                                                        }
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            } else {
                                //启动子线程
                                TaskUtil.runInBackground(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (PrinterManager.getInstance().getMode() == 0) {
                                            printBarcodes(model);
                                        } else {
                                            printLabels(model);
                                        }
                                    }
                                });
                            }
                        } else {
                            ToastUtil.showToastAsync(getContext(), "请链接打印机");
                        }
                    }
                });
            }
        };
    }

    /**
     * Loads the whole list for storeId in one request, which matches setCanLoadMore(false).
     */
    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        return ZData.createMiner(StowageMiners.class)
                .fetchPurchaseGoodsList(storeId, observer);
    }

    @Override
    protected ArrayList<ToPurchaseModel> parseData(DataMiner miner) {
        // Keeps a reference to the parsed list in goodsList as well as returning it. postPurchase
        // depends on that reference.
        return goodsList = (ArrayList) ((StowageMiners.ToPurchaseEntity) miner.getResponse()).getData();
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        return null;
    }

    /**
     * 显示单个商品的本次采购总额和采购数
     *
     * @param amount 采购总额控件
     * @param num    采购数控件
     * @param model  商品
     */
    private void showTotals(TextView amount, TextView num, ToPurchaseModel model) {
        // Builds the same two labels as the row bind, so the focus-loss path can update one row
        // without rebinding the list.
        LocalGoodsPriceBean localGoodsPriceBean = calcGoodsTotals(model.getGoodsId(), model.getDetails());

        String moneyS = "本次采购总额：" + "¥" + localGoodsPriceBean.getAloneTotalAmountBig().toString();
        SpannableString span_amount = new SpannableString(moneyS);
        ForegroundColorSpan span_amount_color = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
        span_amount.setSpan(span_amount_color, 7, span_amount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amount.setText(span_amount);

        String numS = "本次采购数：" + localGoodsPriceBean.getAloneTotalNum();
        SpannableString span_num = new SpannableString(numS);
        ForegroundColorSpan span_num_color = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
        span_num.setSpan(span_num_color, 6, span_num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        num.setText(span_num);
    }

    /**
     * 更新商品采购总数
     *
     * @param count         采购总数
     * @param goodsId       商品id
     * @param sysGoodsCode  系统商品编码
     * @param orderCode     采购单号
     * @param detailsBeans  商品规格明细
     */
    private void updatePurchaseCount(int count, int goodsId, String sysGoodsCode, String orderCode, ArrayList<ToPurchaseModel.DetailsBean> detailsBeans) {
        // This key also identifies the entry read by getPurchaseCount, calcGoodsTotals and
        // confirmPurchase.
        String key = goodsId + "_" + orderCode + "_" + sysGoodsCode;

        LocalPurchaseBean localPurchaseBean = purchaseMap.get(key);
        if (localPurchaseBean == null) {
            // A new entry copies its prices from the first detail whose order number and system
            // goods code match. If no detail matches, nothing is stored and the
            // count stays 0.
            for (int i = 0; i < detailsBeans.size(); i++) {
                if (StringUtil.equalsNullSafe(detailsBeans.get(i).getOrderSn(), orderCode)
                        && StringUtil.equalsNullSafe(detailsBeans.get(i).getSysGoodsCode(), sysGoodsCode)) {
                    LocalPurchaseBean localPurchase = new LocalPurchaseBean();
                    localPurchase.setCount(count);
                    localPurchase.setGoodsVipPrice(detailsBeans.get(i).getGoodsVipPrice());
                    localPurchase.setPrice(detailsBeans.get(i).getGoodsPrice());
                    purchaseMap.put(key, localPurchase);
                    break;
                }
            }
        } else {
            // An existing entry keeps the prices captured when it was created. Only its count
            // changes.
            localPurchaseBean.setCount(count);
        }
    }

    /**
     * 获取指定商品采购总数
     *
     * @param key 商品id_采购单号_系统商品编码
     * @return 商品采购总数
     */
    private int getPurchaseCount(String key) {
        // A missing entry reads as 0, so untouched detail lines count as zero everywhere.
        LocalPurchaseBean localPurchaseBean = purchaseMap.get(key);

        if (localPurchaseBean != null) {
            return localPurchaseBean.getCount();
        }

        return 0;
    }

    //计算每个商品对应的总量

    /**
     * 根据规格计算出每个商品对应的总数
     *
     * @param goodsId      商品id
     * @param detailsBeans 商品规格明细
     * @return 采购总额和采购总数
     */
    private LocalGoodsPriceBean calcGoodsTotals(int goodsId, ArrayList<ToPurchaseModel.DetailsBean> detailsBeans) {
        // Sums count and price × count over this goods' detail lines that have map entries.
        // Example: a VIP line priced 8.5 with count 2 and a regular line priced 10 with count 1
        // give num 3 and amount 27.0.
        double aloneTotalAmount = 0;
        int aloneTotalNum = 0;
        LocalGoodsPriceBean localGoodsPriceBean = new LocalGoodsPriceBean();

        for (int i = 0; i < detailsBeans.size(); i++) {
            ToPurchaseModel.DetailsBean detailsBean = detailsBeans.get(i);
            // Null details are skipped, and so are details without map entries. Goods with no
            // entries total 0 and 0.
            if (detailsBean == null) {
                continue;
            }

            String key = goodsId + "_" + detailsBean.getOrderSn() + "_" + detailsBean.getSysGoodsCode();

            LocalPurchaseBean localPurchaseBean = purchaseMap.get(key);
            if (localPurchaseBean != null) {
                aloneTotalNum += localPurchaseBean.getCount();
                // The stored entry's VIP price decides which price applies. The multiplier price
                // itself is read from the current detail.
                if (localPurchaseBean.getGoodsVipPrice() > 0) {
                    aloneTotalAmount += detailsBean.getGoodsVipPrice() * localPurchaseBean.getCount();
                } else {
                    aloneTotalAmount += detailsBean.getGoodsPrice() * localPurchaseBean.getCount();
                }
            }
        }

        localGoodsPriceBean.setAloneTotalAmount(aloneTotalAmount);
        localGoodsPriceBean.setAloneTotalNum(aloneTotalNum);

        return localGoodsPriceBean;
    }

    /**
     * 更新统计总量
     */
    private void refreshStatistics() {
        // Adds calcGoodsTotals for every non-null goods model in the adapter data. A null list
        // still pushes 0 and 0 to the listener.
        double totalAmount = 0;
        int totalNum = 0;
        ArrayList<ToPurchaseModel> goodList = getData();
        if (goodList != null) {
            for (int i = 0; i < goodList.size(); i++) {
                ToPurchaseModel toPurchaseModel = goodList.get(i);
                if (toPurchaseModel == null) {
                    continue;
                }

                LocalGoodsPriceBean localGoodsPriceBean = calcGoodsTotals(toPurchaseModel.getGoodsId(), toPurchaseModel.getDetails());

                double aloneTotalAmount = localGoodsPriceBean.getAloneTotalAmount();

                int aloneTotalNum = localGoodsPriceBean.getAloneTotalNum();

                totalAmount += aloneTotalAmount;
                totalNum += aloneTotalNum;
            }
        }
        statistics.updateTotals(totalAmount, totalNum);
    }

    /**
     * 根据扫码更新数据
     *
     * @param sysGoodsCode 扫描到的系统商品编码
     */
    private void scanGoods(String sysGoodsCode) {
        // Adds one to the first detail, in list order across all goods, whose code equals the scan
        // and whose count is below its ordered number. It then returns with selectedIndex set to
        // that goods position. Example: a code in two orders with goodsNum 2 and 1 takes scans 1–2
        // on the first, scan 3 on the second, and scan 4 warns.
        ArrayList<ToPurchaseModel> goodList = getData();
        if (goodList != null) {
            boolean show = false;//是否弹框
            boolean isMatch = false;//是否有选中商品

            for (int i = 0; i < goodList.size(); i++) {

                ToPurchaseModel toPurchaseModel = goodList.get(i);
                if (toPurchaseModel == null) {
                    continue;
                }

                for (int j = 0; j < toPurchaseModel.getDetails().size(); j++) {
                    ToPurchaseModel.DetailsBean detailsBean = toPurchaseModel.getDetails().get(j);

                    // The scanned code must be non-null, because equals is called on it.
                    if (sysGoodsCode.equals(detailsBean.getSysGoodsCode())) {
                        String key = toPurchaseModel.getGoodsId() + "_" + detailsBean.getOrderSn() + "_" + detailsBean.getSysGoodsCode();
                        LocalPurchaseBean localPurchaseBean = purchaseMap.get(key);
                        if (localPurchaseBean == null) {
                            LocalPurchaseBean localPurchase = new LocalPurchaseBean();
                            // A first scan creates the entry with count 1 and copies the detail's
                            // prices, matching what updatePurchaseCount would store.
                            localPurchase.setCount(1);
                            localPurchase.setGoodsVipPrice(detailsBean.getGoodsVipPrice());
                            localPurchase.setPrice(detailsBean.getGoodsPrice());
                            selectedIndex = i;
                            purchaseMap.put(key, localPurchase);
                            return;
                        } else if (localPurchaseBean.getCount() < detailsBean.getGoodsNum()) {
                            localPurchaseBean.setCount(localPurchaseBean.getCount() + 1);
                            selectedIndex = i;
                            return;
                        } else {
                            // Reached only when a matching detail is already full. The search
                            // continues, so a later matching detail with room can still take the
                            // scan.
                            isMatch = true;
                        }
                    }
                }
            }

            // No matching code anywhere gives the "not in this order" warning. Matches that were
            // all full give the over-count warning instead. Both warnings play the failure beep.
            if (!isMatch) {
                ZWarnDialog.create(getContext())
                        .setContent("提示：扫描的商品条码不是本采购单内的条码，请查证后重试。")
                        .show();
                ScanBeepManager.playSound(ScanBeepManager.failureSoundId);
            } else {
                show = true;
            }

            if (show) {
                ZWarnDialog.create(getContext())
                        .setContent(sysGoodsCode + "\n" + "扫描商品数量已超过采购数，请查证后继续。")
                        .show();
                ScanBeepManager.playSound(ScanBeepManager.failureSoundId);
            }
        } else {
            // With no data loaded, any scan is reported as not belonging to the order.
            ZWarnDialog.create(getContext())
                    .setContent("提示：扫描的商品条码不是本采购单内的条码，请查证后重试。")
                    .show();
            ScanBeepManager.playSound(ScanBeepManager.failureSoundId);
        }
    }

    /**
     * 确认采购
     */
    public void confirmPurchase() {
        // Builds one {id, orderSn, receiveNum} map for each detail whose count is above 0.
        // totalCount adds every stored count. When any count exceeds its ordered number, nothing
        // is submitted: the list rebinds, scrolls and highlights the first such goods row.
        ArrayMap<String, Object> params = new ArrayMap<>();
        ArrayList details = new ArrayList();

        ArrayList<ToPurchaseModel> goodList = getData();
        if (goodList != null) {

            int totalCount = 0;
            // index starts at the last position and is lowered to the smallest goods position with
            // an over-count. It is only used when isExCount is true.
            int index = goodList.size() - 1;
            boolean isExCount = false;
            for (int i = 0; i < goodList.size(); i++) {
                ToPurchaseModel toPurchaseModel = goodList.get(i);
                if (toPurchaseModel == null) {
                    continue;
                }

                for (int j = 0; j < toPurchaseModel.getDetails().size(); j++) {
                    ArrayMap detailsMap = new ArrayMap();

                    ToPurchaseModel.DetailsBean detailsBean = toPurchaseModel.getDetails().get(j);
                    String key = toPurchaseModel.getGoodsId() + "_" + detailsBean.getOrderSn() + "_" + detailsBean.getSysGoodsCode();

                    LocalPurchaseBean localPurchaseBean = purchaseMap.get(key);
                    if (localPurchaseBean != null) {
                        if (localPurchaseBean.getCount() > detailsBean.getGoodsNum()) {
                            if (i < index) {
                                index = i;
                            }
                            isExCount = true;
                            // Forces every row open on the rebind, so the red detail lines are
                            // visible.
                            expanded = true;
                        }

                        if (localPurchaseBean.getCount() > 0) {
                            detailsMap.put("id", detailsBean.getId());
                            detailsMap.put("orderSn", detailsBean.getOrderSn());
                            detailsMap.put("receiveNum", localPurchaseBean.getCount());

                            details.add(detailsMap);
                        }

                        totalCount += localPurchaseBean.getCount();
                    }
                }
            }

            //出现计数异常，定位到第一个计数异常的商品
            if (isExCount) {
                selectedIndex = index;
                getRecyclerView().getAdapter().notifyDataSetChanged();
                // A layout manager that is null or not a LinearLayoutManager ends in the catch,
                // and no scroll happens.
                try {
                    LinearLayoutManager mLayoutManager =
                            (LinearLayoutManager) getRecyclerView().getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // An empty goods list still reaches this branch. Empty details and a total of 0
                // are then sent to loadMoneyView.
                params.put("details", details);
                params.put("storeId", storeId);
                params.put("storeName", storeName);

                // 获取授信余额,并弹窗确认
                loadMoneyView(params, totalCount);
            }


        }
    }

    //获取授信余额视图

    private void loadMoneyView(final ArrayMap<String, Object> params, final int goodsNum) {
        // Sends the same params to fetch credit figures and builds the dialog on the UI thread.
        // Tapping OK is the only path to postPurchase, and it submits this same params map.
        ZData.createMiner(StowageMiners.class)
                .fetchMoneyView(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.MoneyViewEntity entity = (StowageMiners.MoneyViewEntity) dataMiner.getResponse();

                                MoneyViewModel moneyViewModel = entity.getData();
                                // Null data shows no dialog, so nothing is submitted.
                                if (moneyViewModel != null) {

                                    // The message lists the item total, the credit amount, the
                                    // payable amount and a payment-order note. The figures and the
                                    // note are in red.
                                    SpannableStringBuilder spannableString = new SpannableStringBuilder(
                                            "入库商品总数：" + goodsNum + "\n\n" +
                                                    "账期金额：");

                                    spannableString.append(CharSequenceUtil.colorAll(moneyViewModel.getCreditAmount() + "元" + "\n\n",
                                            ColorUtil.parseColor("#FC4260")));

                                    spannableString.append("应付金额：");
                                    spannableString.append(CharSequenceUtil.colorAll(moneyViewModel.getBalanceAmount()
                                            .toString() + "元" + "\n\n", ColorUtil.parseColor("#FC4260")));

                                    spannableString.append(CharSequenceUtil.colorAll("优先账期支付，账期金额不足时使用余额支付",
                                            ColorUtil.parseColor("#FC4260")));

                                    final DeductionView deductionView = new DeductionView(getContext());

                                    ZAlertDialog alertDialog =
                                            ZAlertDialog.create(getContext())
                                                    .setTitle("采购确定")
                                                    .setOkListener(new OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // deductionAmount is added only when the box is
                                                            // checked and the amount is above 0.00.
                                                            if (deductionView.isDeductionChecked() && (deductionView.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0)) {
                                                                params.put("deductionAmount", deductionView.getDeductionAmount());
                                                            }
                                                            postPurchase(params);
                                                        }
                                                    });

                                    //可抵扣金额不为空且大于0，并且应付金额大于0时，显示抵扣视图
                                    BigDecimal canDductionAmount = moneyViewModel.getCanDeductionAmount();
                                    // Worked values: canDeduction 5.00 with balance 20 gives i = 1
                                    // and the deduction view. canDeduction 0.00 gives con2 true
                                    // and i = 0. A null canDeduction or a balance of 0 also gives
                                    // i = 0 and a plain message.
                                    boolean con1 = null != canDductionAmount;
                                    boolean con2 = con1 && canDductionAmount.compareTo(new BigDecimal("0.00")) < 1;

                                    int i = con1 ? 1 : 0;
                                    i = con2 ? 0 : i;

                                    BigDecimal accountAmount = moneyViewModel.getBalanceAmount();
                                    boolean con3 = accountAmount.compareTo(new BigDecimal(0)) >= 1;
                                    i = con3 ? i : 0;

                                    if (1 == i) {
                                        // In the deduction case the message text is placed inside
                                        // DeductionView instead of being added to the dialog
                                        // separately.
                                        deductionView.setDeductionData(spannableString, canDductionAmount, moneyViewModel.getBalanceAmount(), true);
                                        alertDialog.addContentView(deductionView);
                                    } else {
                                        alertDialog.addMessage(spannableString);
                                    }

                                    alertDialog.show();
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
     * 提交商品采购数据
     *
     * @param params 采购参数
     */
    private void postPurchase(ArrayMap<String, Object> params) {
        // Posts the purchase. Errors with a code other than 200 show their message on the UI
        // thread. Success is handled only when the response code is 200.
        ZData.createMiner(StowageMiners.class).storePurchaseDetail(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                final DataMiner.DataMinerError fError = error;
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (fError.getCode() != 200) {
                            ZWarnDialog.create(getContext())
                                    .setContent(fError.getMessage())
                                    .show();
                        }
                    }
                });
                return true;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final StowageMiners.PostPurchaseStoreEntity entity = (StowageMiners.PostPurchaseStoreEntity) dataMiner.getResponse();

                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (entity.getCode() == 200) {
                            PostPurchaseStoreModel postPurchaseStoreModel = entity.getData();
                            // After reloading, every detail count in the previous goodsList is set
                            // to 0 and the list reloads again. Totals are zeroed, and other
                            // subscribers are told through a TakeGoodsEvent.
                            refresh();


                            if (goodsList.size() != 0) {
                                for (int i = 0; i < goodsList.size(); i++) {
                                    ToPurchaseModel toPurchaseModel = goodsList.get(i);
                                    for (int j = 0; j < toPurchaseModel.getDetails().size(); j++) {
                                        ToPurchaseModel.DetailsBean detailsBean = toPurchaseModel.getDetails().get(j);
                                        // Resetting through updatePurchaseCount also creates zero
                                        // entries for details that had none.
                                        updatePurchaseCount(0, toPurchaseModel.getGoodsId(), detailsBean.getSysGoodsCode(), detailsBean.getOrderSn(), toPurchaseModel.getDetails());
                                    }
                                }
                                refresh();
                                statistics.updateTotals((double) 0, 0);
                            } else {
                                // When the last loaded list was empty, the host is closed if it is
                                // an Activity.
                                if (getContext() instanceof Activity) {
                                    ((Activity) getContext()).finish();
                                }
                            }

                            //实际抵扣金额不为空且大于0
                            BigDecimal deductionAmount = postPurchaseStoreModel.getDeductionAmount();
                            // The actual deducted amount is reported only when it is present and
                            // above 0.
                            if (null != deductionAmount && deductionAmount.compareTo(new BigDecimal(0)) > 0) {
                                ToastUtil.showToast(getContext(), "操作成功，实际抵扣金额为" + deductionAmount.toString() + "元");
                            }

                            EventBus.getDefault().post(new TakeGoodsEvent());
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * 打印标签
     */
    private void printLabels(ToPurchaseModel model) {
        // Builds one JSON string per detail line. Each string wraps a one-item PrinterData list
        // holding the order number, the system code, and the goods name joined directly to its
        // spec. The list of strings is serialised again as the render data for a fixed template.
        PrinterPurchaseDataStr printerPurchaseDataStr;
        PrinterPurchaseDataStr.PrinterData printerData;

        ArrayList<String> strings = new ArrayList<>();
        List<PrinterPurchaseDataStr.PrinterData> printerDataList;

        if (model.getDetails() != null) {
            for (int i = 0; i < model.getDetails().size(); i++) {
                printerPurchaseDataStr = new PrinterPurchaseDataStr();
                printerDataList = new ArrayList<>();
                printerData = new PrinterPurchaseDataStr.PrinterData();

                ToPurchaseModel.DetailsBean detailsBean = model.getDetails().get(i);
                printerData.setOrderSn(detailsBean.getOrderSn());
                printerData.setSysGoodsCode(detailsBean.getSysGoodsCode());
                printerData.setGoodsName(model.getGoodsName() + model.getGoodsSpce());

                printerDataList.add(printerData);
                printerPurchaseDataStr.setZjf_purchase_label(printerDataList);
                strings.add(ZJson.toJson(printerPurchaseDataStr));
            }
        }

        if (ListUtil.isNotEmptyList(strings)) {
            PrintDataModel dataModel = new PrintDataModel();
            dataModel.setRenderDataArray(ZJson.toJson(strings));
            dataModel.setTemplateId(1634957293L);
            // The context must be an Activity, because of this cast. The method runs on the
            // background thread started by the print button.
            PrinterManager.getInstance()
                    .printData(((Activity) getContext()), dataModel);
        }
    }

    /**
     * 打印条码
     */
    private void printBarcodes(ToPurchaseModel model) {
        // One bean is reused, overwritten and printed once per detail line, so each detail gets
        // its own barcode label.
        BarPrinterBeanForPurchase barPrinterBeanForPurchase = new BarPrinterBeanForPurchase();
        if (model.getDetails() != null) {
            for (int i = 0; i < model.getDetails().size(); i++) {
                barPrinterBeanForPurchase.setSysGoodsCode(model.getDetails().get(i).getSysGoodsCode());
                barPrinterBeanForPurchase.setGoodsName(model.getGoodsName());
                barPrinterBeanForPurchase.setGoodsSpce(model.getGoodsSpce());
                barPrinterBeanForPurchase.setOrderSn(model.getDetails().get(i).getOrderSn());
                PrinterManager.printPurchaseLabel(getContext(), barPrinterBeanForPurchase);
            }
        }
    }

    /**
     * 扫码调用
     *
     * @param barcodeValue 扫描到的条码
     */
    public void onGoodsScanned(String barcodeValue) {
        // Entry point for the scanner. It applies the scan, rebinds every row, then scrolls to
        // selectedIndex. When the scan matched nothing, selectedIndex keeps its previous value and
        // the scroll goes there.
        scanGoods(barcodeValue);
        getAdapter().notifyDataSetChanged();

        try {
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) getRecyclerView().getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(selectedIndex, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
