/*
 * Shows a pull-to-refresh list of goods still to be bought from one supplier, lets the user set
 * how many units to take from each purchase order by typing or by scanning barcodes, and submits
 * the result for payment. Entered counts live in purchaseMap, keyed by goods code plus "_" plus
 * purchase order number. parseData seeds every count with the order's shortage, the row editors
 * and handleScan change counts, and calculateGoodsTotal and updateStatistics read them to fill row
 * totals and the Statistics callback. submitOrder stops when any count exceeds its shortage.
 * Otherwise it either pays offline directly or fetches cashier amounts and opens a
 * CashierDeskDialog, which later calls submitOfflinePurchase. setSupplierId and setStatistics need
 * to be called before loadData, since the list request, the config lookup and each row bind use
 * them.
 */
package com.pririvel.omsapp.view.purMenuPurchase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.model.LocalGoodsPriceBean;
import com.pririvel.omsapp.model.LocalPurchaseBean;
import com.pririvel.omsapp.model.PMPPurchaseListModel;
import com.pririvel.omsapp.model.SupplierConfigModel;
import com.pririvel.omsapp.service.PMPMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.fastsalespurchase.putinview.FSPPutInViewDataUtil;
import com.pririvel.omsapp.view.pay.CashierDeskDialog;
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
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.PrinterPurchaseDataStr;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PMPToPurchaseListView extends PTRListDataView<PMPPurchaseListModel> {

    /**
     * Supplier id sent with the list request, parsed as a long for the config lookup, and used to
     * build relative image URLs; must be set through setSupplierId before loadData.
     */
    private String supplierId;
    /**
     * Adapter position of the highlighted row, or -1 when none is highlighted. Editor focus, scans
     * and the first over-limit row in submitOrder set it, and it is used as the scroll target.
     */
    private int selectedPosition = -1;
    /**
     * Entered count per purchase order line, keyed as skuCode + "_" + purchaseOrderNo (for example
     * "A100_P7"); every reader treats a missing key as a count of 0.
     */
    HashMap<String, LocalPurchaseBean> purchaseMap;
    /**
     * Item view that currently carries the highlight background, kept so the next selection can
     * turn it back to white without a rebind.
     */
    private View selectedItemView;
    /**
     * Expand state shared by every row's order list. Toggling any one row sets it, and each rebind
     * then opens or closes all rows to match. submitOrder also sets it so that over-limit lines
     * become visible.
     */
    private boolean overLimit = false;
    /**
     * Whether the supplier config enables offline payment. submitOrder uses it to choose between
     * paying at once and opening the cashier desk, and it is sent back as offlinePaySwitch.
     */
    private boolean offlinePay;

    /**
     * Last list returned by parseData; submitOfflinePurchase walks it to zero the counts after a
     * successful payment.
     */
    private ArrayList<PMPPurchaseListModel> dataList;
    private Statistics statistics;
    /**
     * Dialog opened by showCashierDialog, kept so later amount updates can be bound into it and so
     * it can be dismissed once payment succeeds.
     */
    private CashierDeskDialog cashierDialog;

    public PMPToPurchaseListView(Context context) {
        super(context);
    }


    /**
     * Adds each model's row totals from calculateGoodsTotal into one amount and one quantity and
     * pushes them to statistics, which must already be set. Null models are skipped, and a null
     * list reports 0.0 and 0. Example: rows totalling 55.0/5 and 20.0/2 report 75.0 and 7.
     */
    private void updateStatistics() {
        ArrayList<PMPPurchaseListModel> data = getData();
        double totalCashier = 0.0;
        int totalNum = 0;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                PMPPurchaseListModel model = data.get(i);
                if (model != null) {
                    LocalGoodsPriceBean priceBean = calculateGoodsTotal(model.getSkuCode(), model.getDetailsList());
                    double aloneTotalAmount = priceBean.getAloneTotalAmount();
                    int aloneTotalNum = priceBean.getAloneTotalNum();
                    totalCashier += aloneTotalAmount;
                    totalNum += aloneTotalNum;
                }
            }
        }
        statistics.onTotalChanged(totalCashier, totalNum);
    }

    /**
     * Builds and shows the cashier dialog for the given amounts. Both callbacks capture the same
     * requestParams map and change it in place, so a deduction change made before confirming is
     * carried into the final payment request.
     */
    public void showCashierDialog(CashierDeskAmountModel amountModel, ArrayMap<String, Object> requestParams) {
        //保存信息
        cashierDialog = CashierDeskDialog.create(getContext())
                .bindAmounts(amountModel)
                .setCallBack(new CashierDeskDialog.ICallBack() {
                    @Override
                    public void onConfirm(String tradeNo, int isDeduction, boolean usewalletAmount) {
                        // Confirming adds the trade number and the final deduction choice to the
                        // order params, then sends them through the payment request.
                        requestParams.put("tradeNo", tradeNo);
                        requestParams.put("isDeduction", isDeduction);
                        submitOfflinePurchase(requestParams);
                    }

                    @Override
                    public void onDeductionChanged(int status) {
                        // Changing the deduction asks for the amounts again with updateOnly set,
                        // so the reply is bound into this open dialog instead of opening a new
                        // one.
                        requestParams.put("isDeduction", status);
                        requestCashierAmount(requestParams, true);
                    }
                });

        if (!cashierDialog.isShowing()) {
            //弹起收银台信息
            cashierDialog.show();
        }
    }

    @Override
    protected RecyclerViewBaseAdapter<PMPPurchaseListModel, ?> createAdapter() {
        // Row adapter. Each goods row shows its details and totals and hosts a nested list with
        // one editable count per purchase order line for that goods code.
        return new RecyclerViewBaseAdapter<PMPPurchaseListModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pmp_view_purchase_list_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final PMPPurchaseListModel model, final int position) {
                ZImageView zimg_sweep_goods = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                String imageUrl;
                // An image name that already contains "http" is used as a full URL; any other
                // value is treated as a file name under the supplier's folder, built from
                // supplierId.
                if (model.getSkuImage().contains("http")) {
                    imageUrl = model.getSkuImage();
                } else {
                    imageUrl = "http://cdn.example/store/goods/" + supplierId + "/" + model.getSkuImage();
                }
                zimg_sweep_goods.loadImage(imageUrl);
                // Single-item list, so the preview screen opens on this image at index 0.
                final ArrayList<String> images = new ArrayList<String>();
                images.add(imageUrl);

                zimg_sweep_goods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), images, 0, false));
                    }
                });

                //计算统计数据
                updateStatistics();

                //个人统计
                LocalGoodsPriceBean priceBean = calculateGoodsTotal(model.getSkuCode(), model.getDetailsList());

                //商品基本信息
                TextView product_name = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                product_name.setText("货品名称：" + model.getSkuName());
                TextView tv_good_spec = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                tv_good_spec.setText("规格：" + model.getSkuSpec());
                TextView tv_spu_code = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_spu_code);
                tv_spu_code.setText("款式编码：" + model.getSpuCode());
                final TextView tv_sku_code = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_sku_code);
                tv_sku_code.setText("商品编码：" + model.getSkuCode());
                // A long press copies the goods code and returns true, so the press is consumed.
                tv_sku_code.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        Utils.copyText(model.getSkuCode(), getContext());
                        ToastUtil.showToastAsync(getContext(), "复制成功");
                        return true;
                    }
                });
                TextView tv_good_product_num = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                tv_good_product_num.setText("X" + model.getProductCount());


                // 总采购额及总采购数
                final TextView tv_good_product_price = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
                // Row totals come from the counts in purchaseMap, not from the server's product
                // count shown just above.
                SpannableString string = new SpannableString("本次采购总额：¥" + priceBean.getAloneTotalAmountBig().toString());
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
                // The span starts at index 7, right after the seven-character label 本次采购总额：, so
                // only ¥ and the amount take the highlight colour. The count line below uses 6 for
                // its six-character label.
                string.setSpan(colorSpan, 7, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_good_product_price.setText(string);
                final TextView tv_purchase_num = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_purchase_num);
                SpannableString string1 = new SpannableString("本次采购数：" + priceBean.getAloneTotalNum());
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
                string1.setSpan(colorSpan1, 6, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_purchase_num.setText(string1);

                //采购单管理
                final LinearLayout linear_unfold = (LinearLayout) ViewUtil.findChildViewById(holder.itemView, R.id.linear_unfold);
                final ZRecyclerView childRecycler = ViewUtil.findChildViewById(holder.itemView, R.id.ll_linear);
                final ImageView iv_icon = (ImageView) ViewUtil.findChildViewById(holder.itemView, R.id.iv_icon);
                final TextView tv_unfold = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_unfold);
                TextView tv_print = (TextView) ViewUtil.findChildViewById(holder.itemView, R.id.tv_print);
                // The nested list starts collapsed and unfocusable in touch mode; the overLimit
                // check below then decides whether it is actually shown.
                childRecycler.setFocusableInTouchMode(false);
                childRecycler.setVisibility(View.GONE);
                tv_unfold.setText("展开");
                iv_icon.setImageResource(R.mipmap.unfold_icon);
                // Toggles this row's order list and records the new state in overLimit, which
                // every row reads on its next bind.
                linear_unfold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (childRecycler.getVisibility() == View.VISIBLE) {
                            overLimit = false;
                            childRecycler.setVisibility(View.GONE);
                            tv_unfold.setText("展开");
                            iv_icon.setImageResource(R.mipmap.unfold_icon);
                        } else {
                            childRecycler.setVisibility(View.VISIBLE);
                            iv_icon.setImageResource(R.mipmap.pack_up_icon);
                            tv_unfold.setText("收起");
                            overLimit = true;
                        }
                    }
                });
                if (overLimit) {
                    childRecycler.setVisibility(View.VISIBLE);
                    tv_unfold.setText("收起");
                    iv_icon.setImageResource(R.mipmap.pack_up_icon);
                } else {
                    childRecycler.setVisibility(View.GONE);
                    tv_unfold.setText("展开");
                    iv_icon.setImageResource(R.mipmap.unfold_icon);
                }

                // Only the row at selectedPosition gets the highlight. When that row is bound into
                // a view, the previously tracked view is first reset to white, so the old view
                // loses the highlight.
                if (selectedPosition == position) {
                    // 这里直接改变颜色
                    // 将之前被点击的那个选中item置为未选中状态
                    if (selectedItemView != null) {
                        selectedItemView.setBackgroundResource(R.drawable.bg_rect_half_white);
                    }
                    selectedItemView = holder.itemView;
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
                } else {
                    // 将颜色还原
                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_white);
                }

                // Printing needs a connected printer. If any line's goods code contains Chinese
                // characters, the user must confirm first because no barcode can be shown for that
                // code. The print itself runs off the UI thread, and only when the printer mode is
                // not 0.
                tv_print.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean isChinese = false;
                        for (PMPPurchaseListModel.DetailsListBean bean : model.getDetailsList()) {
                            if (Validator.containsChinese(bean.getSkuCode())) {
                                isChinese = true;
                                break;
                            }
                        }
                        if (PrinterManager.getInstance().isConnected()) {
                            if (isChinese) {
                                ZAlertDialog.create(getContext())
                                        .addMessage("您打印的系统商品编码非英文和数字组合，无法显示条码，是否仍要打印？")
                                        .setCancelText("不打印")
                                        .setOkText("打印")
                                        .setOkListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                TaskUtil.runInBackground(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (PrinterManager.getInstance().getMode() != 0) {
                                                            printLabels(model);
                                                        }
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            } else {
                                TaskUtil.runInBackground(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (PrinterManager.getInstance().getMode() != 0) {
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
                // A new child adapter is built on every bind of the parent row, so any
                // notifyDataSetChanged on the outer list rebuilds these editors from purchaseMap.
                RecyclerViewBaseAdapter childAdapter = new RecyclerViewBaseAdapter<PMPPurchaseListModel.DetailsListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_pmp_purchase_list_childitem, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder childHolder, final PMPPurchaseListModel.DetailsListBean bean, final int childPosition) {
                        // Current count for this order line, or 0 when the map holds no entry for
                        // it.
                        int currentCount = getPurchasedCount(model.getSkuCode() + "_" + bean.getPurchaseOrderNo());

                        TextView tv_purchase_orderSn = (TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_purchase_orderSn);
                        tv_purchase_orderSn.setText("采购单号：" + bean.getPurchaseOrderNo());

                        TextView tv_should_num = (TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_should_num);
                        tv_should_num.setText("X" + bean.getShortageNum());

                        TextView tv_purchase_price = (TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_purchase_price);
                        tv_purchase_price.setText("采购价格：¥" + bean.getPrice());

                        final EditText et_search = (EditText) ViewUtil.findChildViewById(childHolder.itemView, R.id.et_search);
                        et_search.setText(String.valueOf(currentCount));
                        final TextView tv_hint = (TextView) ViewUtil.findChildViewById(childHolder.itemView, R.id.tv_hint);
                        // A count above the line's shortage shows the hint and the error-styled
                        // border; an equal or lower count gets normal styling. Example: shortage 3
                        // with count 5 shows the warning.
                        final boolean isExcess = currentCount > bean.getShortageNum();
                        if (isExcess) {
                            tv_hint.setVisibility(View.VISIBLE);
                            et_search.setTextColor(getResources().getColor(R.color.common_10));
                            et_search.setBackground(getResources().getDrawable(R.drawable.bg_red_border_edittext));
                        } else {
                            tv_hint.setVisibility(View.GONE);
                            et_search.setTextColor(getResources().getColor(R.color.color_666666));
                            et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                        }

                        // 完成按钮动作监听
                        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Only the Done action commits the text; other actions return
                                // false so the keyboard handles them.
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    String orderNum = v.getText().toString();
                                    if (!StringUtil.equalsNullSafe(orderNum, "")) {
                                        // Text that is not a whole number, such as a lone sign or
                                        // a number beyond int range, leaves the stored count.
                                        // Empty text counts as 0.
                                        int purNumber = StringUtil.toIntOrDefault(orderNum, -1);
                                        if (-1 != purNumber) {
                                            updateLocalPurchase(purNumber, model.getSkuCode(), bean.getPurchaseOrderNo(), model.getDetailsList());
                                        }
                                    } else {
                                        updateLocalPurchase(0, model.getSkuCode(), bean.getPurchaseOrderNo(), model.getDetailsList());
                                    }
                                    // Rebinds every row so that row totals, statistics and excess
                                    // styling reflect the new count; this also rebuilds the nested
                                    // editors.
                                    PMPToPurchaseListView.this.adapter.notifyDataSetChanged();
                                    return true;
                                }
                                return false;
                            }
                        });

                        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                // Gaining focus moves the highlight to this row and makes it the
                                // scroll target for later scans. Losing focus commits whatever
                                // text is left, so leaving a field without pressing Done still
                                // saves it.
                                if (hasFocus) {
                                    Log.e("EditText", "获取焦点" + view.hashCode());
                                    // 将之前被点击的那个选中item置为未选中状态
                                    if (selectedItemView != null && selectedPosition != position) {
                                        selectedItemView.setBackgroundResource(R.drawable.bg_rect_half_white);
                                    }
                                    // 将选中位置记录下来
                                    selectedPosition = position;
                                    selectedItemView = holder.itemView;

                                    holder.itemView.setBackgroundResource(R.drawable.bg_rect_half_e4eff3);
                                } else {
                                    Log.e("EditText", "失去焦点" + view.hashCode());
                                    // Blank or whitespace-only text is treated like an empty field
                                    // and stored as 0.
                                    String s = StringUtil.trimOrNull(et_search.getText().toString());

                                    if (!StringUtil.equalsNullSafe(s, "")) {
                                        int purNumber = StringUtil.toIntOrDefault(s, -1);
                                        // Unlike the Done path, this updates the row's own views
                                        // in place rather than rebinding the whole list.
                                        if (-1 != purNumber) {
                                            // 更新标志数量
                                            updateLocalPurchase(purNumber, model.getSkuCode(), bean.getPurchaseOrderNo(), model.getDetailsList());
                                            // This local flag shadows the one computed at bind
                                            // time, so the styling follows the newly committed
                                            // count.
                                            final boolean isExcess = purNumber > bean.getShortageNum();
                                            et_search.setText(String.valueOf(purNumber));
                                            showGoodsTotals(tv_good_product_price, tv_purchase_num, model);
                                            if (isExcess) {
                                                tv_hint.setVisibility(View.VISIBLE);
                                                et_search.setTextColor(getResources().getColor(R.color.common_10));
                                                et_search.setBackground(getResources().getDrawable(R.drawable.bg_red_border_edittext));
                                            } else {
                                                tv_hint.setVisibility(View.GONE);
                                                et_search.setTextColor(getResources().getColor(R.color.color_666666));
                                                et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                                            }
                                        }
                                        // 更新统计
                                        updateStatistics();
                                    } else {
                                        // An empty field resets the line to 0, rewrites the field
                                        // and clears the excess styling.
                                        updateLocalPurchase(0, model.getSkuCode(), bean.getPurchaseOrderNo(), model.getDetailsList());
                                        et_search.setText(String.valueOf(0));
                                        et_search.setTextColor(getResources().getColor(R.color.color_666666));
                                        tv_hint.setVisibility(View.GONE);
                                        et_search.setBackground(getResources().getDrawable(R.drawable.bg_gray_edittext));
                                        showGoodsTotals(tv_good_product_price, tv_purchase_num, model);
                                        updateStatistics();
                                    }

                                }
                            }
                        });
                    }
                };
                // The nested list is given its rows before the adapter is attached, and a vertical
                // divider setup is applied afterwards.
                childAdapter.setDataAndNotify(model.getDetailsList());
                childRecycler.setAdapter(childAdapter);
                RecyclerViewUtil.setupVerticalDivided(childRecycler, 0);
            }
        };
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // The list request filters by supplierId only. Paging is switched off, so
        // createLoadMoreMiner returns null.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("supplierId", supplierId);
        return ZData.createMiner(PMPMiners.class).getPurchaseList(params, dataMinerObserver);
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    @Override
    public void loadData() {
        // After the base load starts, the supplier config is fetched separately, so offlinePay
        // reflects the current setting.
        super.loadData();
        loadSupplierConfig(supplierId);
    }

    /**
     * Asks the server to price the order held in requestParams. With updateOnly false the reply
     * opens the cashier dialog; with true it only refreshes the amounts of the dialog already
     * shown. The reply is handled on the UI thread because it touches the dialog.
     */
    private void requestCashierAmount(final ArrayMap<String, Object> requestParams, final boolean updateOnly) {
        ZData.createMiner(PMPMiners.class).confirmPurchase(requestParams, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PMPMiners.PMPAmountEntity amountEntity = (PMPMiners.PMPAmountEntity) dataMiner.getResponse();
                        CashierDeskAmountModel amountModel = amountEntity.getData();
                        if (updateOnly) {
                            updateCashierDesk(amountModel);
                        } else {
                            showCashierDialog(amountModel, requestParams);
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
     * Binds new amounts into the open dialog; does nothing if no dialog has been created yet.
     */
    private void updateCashierDesk(CashierDeskAmountModel amountModel) {
        if (cashierDialog != null) {
            cashierDialog.bindAmountsBasic(amountModel);
        }
    }

    private void loadSupplierConfig(String supplierConfigId) {
        User currentUser = LoginManager.getCurrentUser();
        // supplierId must be a numeric string, since Long.parseLong throws otherwise; a
        // non-numeric user uuid falls back to 0.
        ZData.createMiner(StowageMiners.class).fetchSupplierConfigList(
                Long.parseLong(supplierConfigId), StringUtil.toIntOrDefault(currentUser.getUuid(), 0),
                new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.QuerySupplierConfigEntity configEntity = (StowageMiners.QuerySupplierConfigEntity) dataMiner.getResponse();
                                // Only the first config entry is read; an empty list leaves
                                // offlinePay unchanged.
                                if (ListUtil.isNotEmptyList(configEntity.getData())) {
                                    ArrayList<SupplierConfigModel> models = configEntity.getData();
                                    SupplierConfigModel currentModel = models.get(0);
                                    if (currentModel != null) {
                                        // A switch value of 1 enables offline payment and any
                                        // other value disables it; statistics is told only if it
                                        // has been set.
                                        offlinePay = currentModel.getOfflinePaySwitch() == 1 ? true : false;
                                        if (statistics != null) {
                                            statistics.onOfflinePayChanged(offlinePay);
                                        }
                                    }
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
     * Constructor used when the view is inflated from a layout. It turns off load-more, creates
     * the count map and adds transparent spacing of 15dp, converted to pixels, between rows.
     */
    public PMPToPurchaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanLoadMore(false);
        purchaseMap = new HashMap<>();
        setItemDecoration(new ListDivider(context, 1, DensityUtil.dip2px(context, 15.0F), ColorUtil.parseColor("#00000000")));
    }


    /**
     * Count stored for a key, or 0 when the key has never been set.
     */
    private int getPurchasedCount(String key) {
        LocalPurchaseBean purchaseBean = purchaseMap.get(key);
        if (purchaseBean != null) {
            return purchaseBean.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Sums one goods row's entered counts, and each line's price times its count, looking up every
     * order line by skuCode + "_" + purchaseOrderNo. Lines without an entry add nothing. Example:
     * lines at 12.5 with count 2 and 10.0 with count 3 give amount 55.0 and quantity 5.
     */
    private LocalGoodsPriceBean calculateGoodsTotal(String skuCode, ArrayList<PMPPurchaseListModel.DetailsListBean> detailsList) {
        LocalGoodsPriceBean priceBean = new LocalGoodsPriceBean();
        double aloneTotal = 0.00;
        int aloneTotalNum = 0;
        for (int i = 0; i < detailsList.size(); i++) {
            PMPPurchaseListModel.DetailsListBean bean = detailsList.get(i);
            if (bean != null) {
                String tempKey = skuCode + "_" + bean.getPurchaseOrderNo();
                LocalPurchaseBean purchaseBean = purchaseMap.get(tempKey);
                if (purchaseBean != null) {
                    aloneTotalNum += purchaseBean.getCount();
                    // The price comes from the server's order line rather than from the map entry,
                    // so entries created by handleScan, which carry no price, still add their
                    // amount.
                    aloneTotal += bean.getPrice() * purchaseBean.getCount();
                }
            }
        }
        priceBean.setAloneTotalAmount(aloneTotal);
        priceBean.setAloneTotalNum(aloneTotalNum);
        return priceBean;
    }

    /**
     * Sets the count for one order line. An existing entry is updated in place. A new entry is
     * created only if orderSn matches a line in detailsList, and it takes that line's price, so an
     * unknown order number changes nothing.
     */
    private void updateLocalPurchase(int num, String skuCode, String orderSn, ArrayList<PMPPurchaseListModel.DetailsListBean> detailsList) {
        String tempKey = skuCode + "_" + orderSn;
        LocalPurchaseBean purchaseBean = purchaseMap.get(tempKey);
        if (purchaseBean == null) {
            // 如果没有数据，刷一次新数据
            for (int j = 0; j < detailsList.size(); j++) {
                if (StringUtil.equalsNullSafe(detailsList.get(j).getPurchaseOrderNo(), orderSn)) {
                    purchaseBean = new LocalPurchaseBean();
                    purchaseBean.setCount(num);
                    purchaseBean.setPrice(detailsList.get(j).getPrice());
                    purchaseMap.put(tempKey, purchaseBean);
                    break;
                }
            }
        } else {
            purchaseBean.setCount(num);
        }
    }

    /**
     * Recomputes and redraws one row's amount and quantity lines, with the same label offsets as
     * bindData, without rebinding the list.
     */
    private void showGoodsTotals(TextView view1, TextView view2, PMPPurchaseListModel model) {
        // 个人统计
        LocalGoodsPriceBean priceBean = calculateGoodsTotal(model.getSkuCode(), model.getDetailsList());
        SpannableString string = new SpannableString("本次采购总额：¥" + priceBean.getAloneTotalAmountBig().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
        string.setSpan(colorSpan, 7, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view1.setText(string);
        SpannableString string1 = new SpannableString("本次采购数：" + priceBean.getAloneTotalNum());
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
        string1.setSpan(colorSpan1, 6, string1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view2.setText(string1);
    }

    /**
     * Handles a scanned barcode. handleScan updates the counts, every row is rebound, and the row
     * at selectedPosition is scrolled to the top. The try block stops a failed layout-manager cast
     * or a failed scroll from escaping.
     */
    public void onBarcodeScanned(String barcode) {
        // 加减库存逻辑
        handleScan(barcode);
        // 扫描完之后，状态改变了，进行一次刷新操作。
        getAdapter().notifyDataSetChanged();
        try {
            ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(selectedPosition, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one unit for a scanned barcode to the first order line whose goods code matches and
     * still has room. Lines are tried in list order: a missing entry starts at 1, an entry below
     * the shortage goes up by one, and a full line is passed over. Example: the code is on P1 with
     * shortage 2 and count 2, then on P2 with no entry; P1 is skipped and P2 gets count 1.
     */
    private void handleScan(String barcode) {
        boolean ifSuitGoods = false; //扫描的这个商品是否在当前列表中
        boolean ifOverNum = false;   //扫描商品数量超出了采购单内数量
        ArrayList<PMPPurchaseListModel> data = getData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                PMPPurchaseListModel model = data.get(i);
                if (model != null) {
                    ArrayList<PMPPurchaseListModel.DetailsListBean> detailsList = model.getDetailsList();
                    for (int j = 0; j < detailsList.size(); j++) {
                        PMPPurchaseListModel.DetailsListBean detailsListBean = detailsList.get(j);
                        // The barcode is compared with the line's own goods code, but the map key
                        // uses the parent row's goods code, matching the key built everywhere
                        // else.
                        if (barcode.equals(detailsListBean.getSkuCode())) {
                            String tempKey = model.getSkuCode() + "_" + detailsListBean.getPurchaseOrderNo();
                            LocalPurchaseBean purchaseBean = purchaseMap.get(tempKey);
                            if (purchaseBean == null) {
                                purchaseBean = new LocalPurchaseBean();
                                purchaseBean.setCount(1);
                                // Selecting the parent row lets onBarcodeScanned scroll to it; the
                                // return stops after one unit.
                                selectedPosition = i;
                                purchaseMap.put(tempKey, purchaseBean);
                                return;
                            } else if (purchaseBean.getCount() < detailsListBean.getShortageNum()) {
                                purchaseBean.setCount(purchaseBean.getCount() + 1);
                                selectedPosition = i;
                                return;
                            } else {
                                // A matching but full line. The loop keeps looking in case a later
                                // order for the same code still has room.
                                ifSuitGoods = true;
                            }
                        }
                    }
                }
            }
            // Reaching here means no line took the unit. With no match at all, the code is
            // reported as not on this purchase list; with only full matches, the over-quantity
            // warning is shown instead. Both cases play the failure beep.
            if (!ifSuitGoods) {
                //本采购单内并没有这个商品
                ZWarnDialog.create(getContext())
                        .setContent("提示：扫描的商品条码不是本采购单内的条码，请查证后重试。")
                        .show();
                ScanBeepManager.playSound(ScanBeepManager.failureSoundId);
            } else {
                ifOverNum = true;
            }
            if (ifOverNum) {
                ZWarnDialog.create(getContext())
                        .setContent(barcode + "\n扫描商品数量已超过采购数，请查证后继续。")
                        .show();
                ScanBeepManager.playSound(ScanBeepManager.failureSoundId);
            }
        } else {
            //本采购单内并没有这个商品
            ZWarnDialog.create(getContext())
                    .setContent("提示：扫描的商品条码不是本采购单内的条码，请查证后重试。")
                    .show();
            // With no data loaded, any scan is reported as not on the list.
            ScanBeepManager.playSound(ScanBeepManager.failureSoundId);
        }
    }

    /**
     * Collects every order line with a count above 0 into entries of skuCode, skuId,
     * purchaseOrderNo and count, and sends them with the supplier id. If any count exceeds its
     * shortage, nothing is sent; the list instead expands, highlights and scrolls to the first
     * offending row. Nothing happens when no data is loaded.
     */
    public void submitOrder() {
        final ArrayMap<String, Object> requestParams = new ArrayMap<>();
        requestParams.put("supplierId", supplierId);
        boolean isOverDetails = false;  //选择的数量是否超过申请数量
        int firstSelectedPosition = 0; //第一个超出申请数量的位置
        ArrayList<PMPPurchaseListModel> data = getData();
        final ArrayList<SimpleArrayMap> orderDetails = new ArrayList<>();
        if (data != null) {
            // Starts at the last index so the smaller-index test below keeps the earliest
            // offending row. Example: if rows 4 and 1 both exceed, the result is 1.
            firstSelectedPosition = data.size() - 1;
            for (int i = 0; i < data.size(); i++) {
                PMPPurchaseListModel model = data.get(i);
                if (model != null) {
                    for (PMPPurchaseListModel.DetailsListBean bean : model.getDetailsList()) {
                        SimpleArrayMap readyData = new ArrayMap();
                        String tempKey = model.getSkuCode() + "_" + bean.getPurchaseOrderNo();
                        LocalPurchaseBean purchaseBean = purchaseMap.get(tempKey);
                        if (purchaseBean != null) {
                            if (purchaseBean.getCount() > bean.getShortageNum()) {
                                isOverDetails = true;
                                if (i < firstSelectedPosition) {
                                    firstSelectedPosition = i;
                                }
                                // Forces every row's order list open on the rebind, so the
                                // offending lines are visible.
                                overLimit = true;
                            }
                        }
                        // Zero and missing counts are left out of the request, so a line the user
                        // cleared is not ordered.
                        if (purchaseBean != null && purchaseBean.getCount() > 0) {
                            readyData.put("skuCode", bean.getSkuCode());
                            readyData.put("skuId", bean.getSkuId());
                            readyData.put("purchaseOrderNo", bean.getPurchaseOrderNo());
                            readyData.put("count", purchaseBean.getCount());
                            orderDetails.add(readyData);
                        }

                    }
                }
            }

            if (isOverDetails) {
                // 数量超出，刷新并滚动到第一个超出的位置
                selectedPosition = firstSelectedPosition;
                getRecyclerView().getAdapter().notifyDataSetChanged();
                try {
                    ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(selectedPosition, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //进行查看赋值并调取支付页面
                requestParams.put("list", orderDetails);
                // An offline supplier pays at once with no cashier step; otherwise the amounts are
                // fetched first and the cashier dialog takes over.
                if (offlinePay) {
                    //线下支付
                    submitOfflinePurchase(requestParams);
                } else {
                    //获取收银台金额
                    requestCashierAmount(requestParams, false);
                }
            }
        }
    }

    @Override
    protected ArrayList<PMPPurchaseListModel> parseData(DataMiner dataMiner) {
        // Seeds each order line's count with its shortage, so a fresh list starts with every short
        // quantity selected. Existing entries are updated in place, so a refresh also replaces
        // earlier edits with the new shortages.
        PMPMiners.PurchaseListEntity entity = (PMPMiners.PurchaseListEntity) dataMiner.getResponse();
        dataList = entity.getData();
        for (PMPPurchaseListModel model : dataList) {
            for (PMPPurchaseListModel.DetailsListBean bean : model.getDetailsList()) {
                updateLocalPurchase(bean.getShortageNum(), model.getSkuCode(), bean.getPurchaseOrderNo(), model.getDetailsList());
            }
        }
        return dataList;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    @Override
    public void reload() {
        // Reload goes through loadData, so the supplier config is fetched again as well.
        loadData();
    }

    /**
     * The callback receives totals from updateStatistics and the offline-pay flag; it must be set
     * before any row binds.
     */
    public void setStatistics(Statistics statistics) {
        this.statistics = statistics;
    }

    private void submitOfflinePurchase(ArrayMap<String, Object> requestParams) {
        // Sends the payment flag as 1 or 0 alongside the order list. Requests coming from the
        // cashier dialog also carry the trade number and the deduction choice.
        requestParams.put("offlinePaySwitch", offlinePay ? 1 : 0);
        // 提交采购支付信息
        ZData.createMiner(PMPMiners.class)
                .payPurchase(requestParams, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success, any open cashier dialog is closed first.
                                if (cashierDialog != null) {
                                    cashierDialog.dismiss();
                                }
                                // With loaded data, every order line count is set to 0 and the
                                // totals are reset. With an empty list there is nothing left to
                                // buy, so the hosting Activity is finished.
                                if (dataList.size() != 0) {
                                    for (PMPPurchaseListModel model : dataList) {
                                        for (PMPPurchaseListModel.DetailsListBean bean : model.getDetailsList()) {
                                            updateLocalPurchase(0, model.getSkuCode(), bean.getPurchaseOrderNo(), model.getDetailsList());
                                        }
                                    }
                                    //更新统计数据
                                    statistics.onTotalChanged(0.0, 0);
                                } else {
                                    //没有数据之后，关闭页面
                                    if (getContext() instanceof Activity) {
                                        ((Activity) getContext()).finish();
                                    }
                                }
                                // The server reply is turned into spoken text; if that gives
                                // nothing, a fixed success phrase is spoken instead.
                                PMPMiners.PurchasePayEntity payEntity = (PMPMiners.PurchasePayEntity) dataMiner.getResponse();
                                String originContent = FSPPutInViewDataUtil.getPaidText(payEntity.getData());
                                if (StringUtil.isNotEmpty(originContent)) {
                                    BaiDuAi.getInstance().speak(getContext(), originContent);
                                } else {
                                    BaiDuAi.getInstance().speak(getContext(), "采购成功");
                                }
                                ToastUtil.showToast(getContext(), "采购成功");
                                // Posts a TakeGoodsEvent for other subscribers, then refreshes,
                                // which runs parseData again and reseeds counts from the new
                                // shortages.
                                EventBus.getDefault().post(new TakeGoodsEvent());
                                // 更新
                                refresh();
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, final DataMiner.DataMinerError error) {
                        // On error, the server message is shown in a warning dialog on the UI
                        // thread, and the method returns true.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ZWarnDialog.create(getContext())
                                        .setContent(error.getMessage())
                                        .show();
                            }
                        });
                        return true;
                    }
                })
                .execute();
    }

    private void printLabels(PMPPurchaseListModel model) {
        // Builds one JSON render entry per order line, each wrapping a single label with the order
        // number, goods code, name and supplier name. It then sends the JSON array of those
        // entries with a fixed template id. The context must be an Activity.
        List<String> mPrintJsonList = new ArrayList<>();
        if (model.getDetailsList() != null) {
            for (int i = 0; i < model.getDetailsList().size(); i++) {
                PrinterPurchaseDataStr printerPurchaseDataStr = new PrinterPurchaseDataStr();
                List<PrinterPurchaseDataStr.PrinterData> printerDataList = new ArrayList<>();
                PrinterPurchaseDataStr.PrinterData mPrinterData = new PrinterPurchaseDataStr.PrinterData();
                PMPPurchaseListModel.DetailsListBean bean = model.getDetailsList().get(i);
                mPrinterData.setOrderSn(bean.getPurchaseOrderNo());
                mPrinterData.setSysGoodsCode(bean.getSkuCode());
                mPrinterData.setSysGoodsName(bean.getSkuName());
                mPrinterData.setStoreName(bean.getSupplierName());
                printerDataList.add(mPrinterData);
                printerPurchaseDataStr.setZjf_purchase_label(printerDataList);
                mPrintJsonList.add(ZJson.toJson(printerPurchaseDataStr));
            }
        }
        if (ListUtil.isNotEmptyList(mPrintJsonList)) {
            PrintDataModel printDataModel = new PrintDataModel();
            printDataModel.setRenderDataArray(ZJson.toJson(mPrintJsonList));
            printDataModel.setTemplateId(1634961857L);
            PrinterManager.getInstance().printData((Activity) getContext(), printDataModel);
        }
    }

    /**
     * Callback for the host screen. It receives the summed amount and quantity after each
     * recalculation, and the supplier's offline-pay setting once the config loads.
     */
    public interface Statistics {
        void onTotalChanged(Double totalCashier, int totalNum);

        void onOfflinePayChanged(boolean offlinePay);
    }
}
