/*
 * Binds one after-sale record per row of a scan list. bindData shows or hides sections according
 * to the shared FSPAfterSaleScanSetting, fills text and status badges from an
 * UnpackAfterSaleListModel, and nests a new FSPAftersalescanGoodsAdapter for that record's goods.
 * Edits confirmed in the row's input fields are written back into the model, and then every row is
 * redrawn. Clicks on the seller remark, the exchange button, the courier selector and the goods
 * rows all go to one StatisticsListener. setScanSetting and setStatisticsListener must be called
 * before rows are bound or clicked, because bindData and the click handlers use those fields
 * without null checks.
 */
package com.pririvel.omsapp.view.aftersalescan.aftersalescanadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPAfterSaleScanSetting;
import com.pririvel.omsapp.model.UnpackAfterSaleGoodsListModel;
import com.pririvel.omsapp.model.UnpackAfterSaleListModel;
import com.jalrator.android.framework.ui.recyclerview.NoScrollLayoutManager;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.LinkMovementClickMethod;
import com.jalrator.textile.common.tools.RxTextTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders are created by createDataViewHolder and filled by bindData. The drawable field is
 * written when a holder is created and read by every later bind, so row creation and binding share
 * state through it.
 */
public class FSPAftersalescanAdapter extends RecyclerViewBaseAdapter<UnpackAfterSaleListModel, FSPAftersalescanAdapter.MyViewHolder> {

    /**
     * A single receiver serves every row and every nested goods list. Handlers read this field
     * when a click happens, not when the row is bound.
     */
    private StatisticsListener listener;
    /**
     * The edit icon shown after the seller remark. It is reloaded with 10dp square bounds each
     * time a holder is created, so all rows use the most recently created instance.
     */
    private Drawable addressIconDrawable;
    /**
     * Display switches read on every bind, both here and in each nested goods adapter.
     */
    private FSPAfterSaleScanSetting scanSetting;

    /**
     * Rebinds a holder that may be recycled. Each visibility, text, background and listener is set
     * again so values from the previous record do not remain. The exception is where a switch
     * below has no case for the incoming value.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void bindData(final MyViewHolder holder, final UnpackAfterSaleListModel model, int position) {
        final Context context = holder.itemView.getContext();

        // Optional sections follow the scan setting. The after-sale number layout is not touched
        // here, so it always keeps its layout-defined visibility.
        holder.storeNameLayout.setVisibility(scanSetting.isShowStoreName() ? View.VISIBLE : View.GONE);
        holder.storeOrderNumLayout.setVisibility(scanSetting.isShowOutOrderSn() ? View.VISIBLE : View.GONE);
        holder.afterSaleReasonLayout.setVisibility(scanSetting.isShowReason() ? View.VISIBLE : View.GONE);
        holder.sellerMemoLayout.setVisibility(scanSetting.isShowSellerRemarks() ? View.VISIBLE : View.GONE);
        holder.returnMemoLayout.setVisibility(scanSetting.isShowRefundRemarks() ? View.VISIBLE : View.GONE);

        holder.storeNameView.setText(model.getEcStoreName());
        holder.afterSaleNumView.setText(model.getAfterSaleSn());
        holder.storeOrderNumView.setText(model.getOutOrderSn());
        holder.afterSaleReasonView.setText(model.getReason());

        holder.expressNoEdit.setText(model.getRefundLogisticsNo());
        // Prefers the platform courier company, then the input one, then an empty string. For
        // example, a platform value of "" and an input value of "X" shows "X", while a platform
        // value of "Y" shows "Y" regardless of the input value.
        String refundLogisticsCompany = StringUtil.isNotEmpty(model.getRefundLogisticsCompany()) ? model.getRefundLogisticsCompany() : StringUtil.isNotEmpty(model.getInputRefundLogisticsCompany()) ? model.getInputRefundLogisticsCompany() : "";
        holder.expressCompanyView.setText(refundLogisticsCompany);
        // The courier selector is enabled only when the platform value is empty. A
        // platform-supplied company therefore cannot be changed from this row, while an input-only
        // or missing company still opens the picker.
        holder.expressCompanyLayout.setEnabled(StringUtil.isEmpty(model.getRefundLogisticsCompany()));
        holder.buyNickNameEdit.setText(model.getBuyerNickName());
        holder.buyNameEdit.setText(model.getBuyerName());
        holder.buyPhoneEdit.setText(model.getBuyerPhone());
        holder.memoEdit.setText(model.getRemark());

        //清除输入框监听
        holder.clearTextWatchers();

        // Replaces any listener from an earlier bind, so the closure always writes into the
        // current record. It fires on the keyboard Done action or a hardware Enter key-down. The
        // event can be null for IME actions, hence the null check. Other actions and key-ups
        // return false so the default handling still runs.
        holder.expressNoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String refundLogisticsNo = holder.expressNoEdit.getText().toString();
                    if (StringUtil.isEmpty(refundLogisticsNo)) {
                        refundLogisticsNo = "";
                    }
                    // The empty-string branch turns a blank entry into "" before storing, so the
                    // model never gets a null courier number from this field.
                    model.setRefundLogisticsNo(refundLogisticsNo);
                    // Redrawing every row reloads all fields from their models. Text typed but not
                    // confirmed with Done or Enter is overwritten by the stored model value on the
                    // next bind of that row.
                    FSPAftersalescanAdapter.this.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });

        // Same confirm-and-store pattern as the courier number field, writing the buyer nickname.
        holder.buyNickNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String buyerNickName = holder.buyNickNameEdit.getText().toString();
                    if (StringUtil.isEmpty(buyerNickName)) {
                        buyerNickName = "";
                    }
                    model.setBuyerNickName(buyerNickName);
                    FSPAftersalescanAdapter.this.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });

        // Same confirm-and-store pattern, writing the buyer name.
        holder.buyNameEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String buyerName = holder.buyNameEdit.getText().toString();
                    if (StringUtil.isEmpty(buyerName)) {
                        buyerName = "";
                    }
                    model.setBuyerName(buyerName);
                    FSPAftersalescanAdapter.this.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });

        // Same confirm-and-store pattern, writing the buyer phone. No format or length check is
        // applied to the phone text.
        holder.buyPhoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String buyerPhone = holder.buyPhoneEdit.getText().toString();
                    if (StringUtil.isEmpty(buyerPhone)) {
                        buyerPhone = "";
                    }
                    model.setBuyerPhone(buyerPhone);
                    FSPAftersalescanAdapter.this.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });

        // Same confirm-and-store pattern, writing the free-text remark.
        holder.memoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String remark = holder.memoEdit.getText().toString();
                    if (StringUtil.isEmpty(remark)) {
                        remark = "";
                    }
                    model.setRemark(remark);
                    FSPAftersalescanAdapter.this.notifyDataSetChanged();
                    return true;
                }
                return false;
            }
        });

        // Touches reach the ClickableSpan only through this movement method. Without it the span
        // would draw but never receive clicks.
        holder.sellerMemoView.setMovementMethod(LinkMovementClickMethod.getInstance());
        // The click passes the whole record, not only the remark text, to the seller-remark
        // callback.
        ClickableSpan clickableSpan = new ClickableSpan() {
            /**
             * 重写父类点击事件
             */
            @Override
            public void onClick(View v) {
                listener.onSellerRemarkClick(model);
            }

            /**
             * 重写父类updateDrawState方法，设置字体颜色
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                // super.updateDrawState is not called, so the span keeps the given text color and
                // gets no underline or link color.
                ds.setColor(Color.parseColor("#333333"));
            }
        };
        // Builds the remark as colored text followed by a placeholder word that carries the edit
        // icon and the click span, then writes the result into the remark view. The icon depends
        // on addressIconDrawable having been set by createDataViewHolder.
        RxTextTool.of("").append(model.getSellerRemarks())
                .setForegroundColor(Color.parseColor("#333333"))
                .append("图片")
                .setDrawable(addressIconDrawable)
                .setClickSpan(clickableSpan)
                .into(holder.sellerMemoView);
        // The refund remark is plain text with no span or click handling.
        holder.returnMemoView.setText(model.getRefundRemarks());

        // The exchange-goods button appears only for after-sale type 3, the type labelled as an
        // exchange in the type switch below.
        holder.barterGoodsView.setVisibility(model.getAfterType() == 3 ? View.VISIBLE : View.GONE);

        // Type 10, labelled as pre-inbound below, hides the unpacking badge entirely. For other
        // types, status 1 and status 2 each get their own label and background color. Any other
        // status, including 0, shows the not-unpacked badge with the third background.
        if (model.getAfterType() == 10) {
            holder.stateView.setVisibility(View.GONE);
        } else {
            holder.stateView.setVisibility(View.VISIBLE);
            if (model.getUnPackStatus() == 1) {
                holder.stateView.setText("部分收货");
                holder.stateView.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_f59a23);
            } else if (model.getUnPackStatus() == 2) {
                holder.stateView.setText("已拆包");
                holder.stateView.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_dc1f41);
            } else {
                holder.stateView.setText("未拆包");
                holder.stateView.setBackgroundResource(R.drawable.shape_rectangle_0000_5_solid_008000);
            }
        }

        //平台售后状态
        switch (model.getPlatRefundState()) {
            case 0:
                holder.saleStateView.setText("待商家处理");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 1:
                holder.saleStateView.setText("商家已拒绝");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.common_10));
                break;
            case 2:
                holder.saleStateView.setText("待买家退货");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 3:
                holder.saleStateView.setText("待商家收货");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 4:
                holder.saleStateView.setText("退款成功");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.common_10));
                break;
            case 5:
                holder.saleStateView.setText("退款关闭");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.common_10));
                break;
            case 6:
                holder.saleStateView.setText("待商家寄出");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 7:
                holder.saleStateView.setText("待买家收货");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 8:
                holder.saleStateView.setText("换货成功");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.common_10));
                break;
            case 9:
                holder.saleStateView.setText("换货关闭");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.common_10));
                break;
            case 10:
                holder.saleStateView.setText("维修成功");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 12:
                holder.saleStateView.setText("平台处理中");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.common_10));
                break;
            case 13:
                holder.saleStateView.setText("补寄成功");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 14:
                holder.saleStateView.setText("补寄关闭");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
            case 15:
                holder.saleStateView.setText("待买家修改");
                holder.saleStateView.setTextColor(context.getResources().getColor(R.color.color_333333));
                break;
        }

        //售后类型
        switch (model.getAfterType()) {
            case 0:
                holder.typeView.setText("退货退款");
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.preInStorageLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.typeView.setText("售后仅退款");
                holder.typeView.setTextColor(context.getResources().getColor(R.color.common_10));
                holder.preInStorageLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.typeView.setText("售中仅退款");
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.preInStorageLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.typeView.setText("换货");
                holder.typeView.setTextColor(context.getResources().getColor(R.color.common_10));
                holder.preInStorageLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);
                break;
            case 6:
                holder.typeView.setText("价保");
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.preInStorageLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);
                break;
            case 7:
                holder.typeView.setText("补寄");
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.preInStorageLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);
                break;
            case 9:
                holder.typeView.setText("订单退款");
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.preInStorageLayout.setVisibility(View.GONE);
                holder.otherLayout.setVisibility(View.VISIBLE);
                break;
            case 10:
                holder.typeView.setText("预入库");
                holder.typeView.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder.preInStorageLayout.setVisibility(View.VISIBLE);
                holder.otherLayout.setVisibility(View.GONE);
                break;
        }

        // Flag 0 clears the icon by passing resource 0. Flags 1 to 10 map to icon resources in a
        // non-sequential order, for example 8 to icon_cq1 and 1 to icon_cq2. Any other flag leaves
        // the previous icon in place.
        switch (model.getSellerRemarksFlag()) {
            case 0:
                holder.sellerMemoIcon.setBackgroundResource(0);
                break;
            case 1:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq2);
                break;
            case 2:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq3);
                break;
            case 3:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq5);
                break;
            case 4:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq7);
                break;
            case 5:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq10);
                break;
            case 6:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq4);
                break;
            case 7:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq9);
                break;
            case 8:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq1);
                break;
            case 9:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq8);
                break;
            case 10:
                holder.sellerMemoIcon.setBackgroundResource(R.mipmap.icon_cq6);
                break;
        }

        // orderChannel is a boxed value, so the null test must come first: switching on a null
        // Integer throws NullPointerException. A null channel hides the store icon altogether.
        if (model.getOrderChannel() != null) {
            holder.storeIconView.setVisibility(View.VISIBLE);
            // Channel codes run from -1 to 27, with 26 absent. Each listed code picks one store
            // icon resource.
            switch (model.getOrderChannel()) {
                case -1:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_zjfsc);
                    break;
                case 0:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_xxdp);
                    break;
                case 1:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_jd);
                    break;
                case 2:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_sn);
                    break;
                case 3:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_sntm);
                    break;
                case 4:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_1688);
                    break;
                case 5:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_wph);
                    break;
                case 6:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_yz);
                    break;
                case 7:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_beibei);
                    break;
                case 8:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_tb);
                    break;
                case 9:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_pdd);
                    break;
                case 10:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_hqbs);
                    break;
                case 11:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_yj);
                    break;
                case 12:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_ks);
                    break;
                case 13:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_qm);
                    break;
                case 14:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_zjfht);
                    break;
                case 15:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_dy);
                    break;
                case 16:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_wphjitx);
                    break;
                case 17:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_dy_df);
                    break;
                case 18:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_tm);
                    break;
                case 19:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_jdyc);
                    break;
                case 20:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_jst);
                    break;
                case 21:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_tmgx);
                    break;
                case 22:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_sncs);
                    break;
                case 23:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_jl);
                    break;
                case 24:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_tgc);
                    break;
                case 25:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_sphxd);
                    break;
                case 27:
                    holder.storeIconView.setBackgroundResource(R.mipmap.icon_store_wdt);
                    break;
                // Unlisted codes such as 26, 28 or anything below -1 keep the icon visible with
                // whatever background the recycled view already had.
                default:
                    break;
            }
        } else {
            holder.storeIconView.setVisibility(View.GONE);
        }

        // A fresh goods adapter is created on every bind and seeded with the record's unpack
        // status. Goods rows therefore never carry a previous record's adapter, listener or
        // status.
        final List<UnpackAfterSaleGoodsListModel> goodsList = model.getGoodsList();
        FSPAftersalescanGoodsAdapter goodsAdapter = new FSPAftersalescanGoodsAdapter(model.getUnPackStatus());
        // This cast requires the model to hold an ArrayList. Any other List implementation makes
        // the cast throw ClassCastException here.
        ArrayList<UnpackAfterSaleGoodsListModel> goodsModels = (ArrayList<UnpackAfterSaleGoodsListModel>) goodsList;
        goodsAdapter.setDataAndNotify(goodsModels);
        holder.goodsRecyclerView.setAdapter(goodsAdapter);
        // Goods rows are stacked vertically with a zero-size divider. The non-scrolling layout
        // manager leaves scrolling to the outer list.
        RecyclerViewUtil.setupVerticalDivided(holder.goodsRecyclerView, 0);
        holder.goodsRecyclerView.setLayoutManager(new NoScrollLayoutManager(context));
        // Goods rows read the same display setting object as their parent row.
        goodsAdapter.setSetting(this.scanSetting);
        // Forwards goods-level callbacks to the outer listener under different names.
        // onReturnDirectionClick goes to onGoodsViewClick, onCountChanged to onGoodsRefundClick,
        // onMinusClick to onGoodsRepairClick, onDataChanged to onStatisticsChanged,
        // onSupplierClick to onGoodsExchangeClick and onAddClick to onGoodsDetailClick. Inside
        // these methods the parameter named model is the goods item, which shadows the outer
        // record.
        goodsAdapter.setListener(new FSPAftersalescanGoodsAdapter.StatisticsListener() {
            @Override
            public void onReturnDirectionClick(TextView view, UnpackAfterSaleGoodsListModel model) {
                listener.onGoodsViewClick(view, model);
            }

            @Override
            public void onCountChanged(UnpackAfterSaleGoodsListModel model) {
                listener.onGoodsRefundClick(model);
            }

            @Override
            public void onMinusClick(UnpackAfterSaleGoodsListModel model) {
                listener.onGoodsRepairClick(model);
            }

            @Override
            public void onDataChanged() {
                listener.onStatisticsChanged();
            }

            @Override
            public void onSupplierClick(UnpackAfterSaleGoodsListModel model) {
                listener.onGoodsExchangeClick(model);
            }

            @Override
            public void onAddClick(UnpackAfterSaleGoodsListModel model) {
                listener.onGoodsDetailClick(model);
            }

            @Override
            public void onDeleteClick(int position) {
                // Deletion is reported with the record's full goods list plus the index. The
                // receiver gets the list to act on rather than a single item. goodsList is final
                // so this anonymous class can capture it.
                listener.onGoodsPositionClick(goodsList, position);
            }
        });

        // Sends the whole record to the exchange callback. The button is visible only for type 3,
        // but the handler itself does not check the type.
        holder.barterGoodsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更换货品
                listener.onBarterClick(model);
            }
        });

        // The listener is always attached, but the layout was disabled above when a platform
        // company exists, so the click then does not fire.
        holder.expressCompanyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择物流公司
                listener.onExpressCompanyClick(model, holder.expressCompanyLayout);
            }
        });
    }

    /**
     * Runs once per new holder, before any bind of that holder. The drawable is therefore always
     * set before bindData uses it.
     */
    @Override
    protected MyViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        addressIconDrawable = parent.getContext().getResources().getDrawable(R.mipmap.ic_edit_address);
        // Explicit bounds of 10dp by 10dp set the size of the icon inside the text. A drawable
        // with empty bounds would take no space and show nothing there.
        addressIconDrawable.setBounds(0, 0, DensityUtil.dip2px(parent.getContext(), 10),
                DensityUtil.dip2px(parent.getContext(), 10));

        // The row is inflated with no parent, so it is not attached here; the RecyclerView adds it
        // when the holder is used.
        return new MyViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_after_sale_scan_list_item, null));
    }

    /**
     * Storing the setting does not redraw anything. Only rows bound after this call reflect the
     * new setting, and the setting must be present before the first bind.
     */
    public void setScanSetting(FSPAfterSaleScanSetting scanSetting) {
        this.scanSetting = scanSetting;
    }

    /**
     * Looks up every child view once per inflated row, so each bind only assigns values and
     * listeners.
     */
    public static class MyViewHolder extends SimpleViewHolder {
        TextView typeView;
        TextView stateView;
        ImageView storeIconView;
        TextView saleStateView;
        TextView storeNameView;
        LinearLayout storeNameLayout;
        TextView afterSaleNumView;
        LinearLayout afterSaleNumLayout;
        TextView storeOrderNumView;
        LinearLayout storeOrderNumLayout;
        TextView afterSaleReasonView;
        LinearLayout afterSaleReasonLayout;
        ImageView sellerMemoIcon;
        TextView sellerMemoView;
        LinearLayout sellerMemoLayout;
        TextView returnMemoView;
        LinearLayout returnMemoLayout;
        TextView barterGoodsView;

        ZRecyclerView goodsRecyclerView;
        LinearLayout preInStorageLayout;
        LinearLayout otherLayout;
        EditText expressNoEdit;
        LinearLayout expressCompanyLayout;
        TextView expressCompanyView;
        EditText buyNickNameEdit;
        EditText buyNameEdit;
        EditText buyPhoneEdit;
        EditText memoEdit;
        /**
         * The single watcher shared by the five input fields. clearTextWatchers detaches it and
         * sets this field back to null.
         */
        TextWatcher textWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            typeView = (TextView) itemView.findViewById(R.id.tv_type);
            stateView = (TextView) itemView.findViewById(R.id.tv_state);
            storeIconView = (ImageView) itemView.findViewById(R.id.iv_store_icon);
            saleStateView = (TextView) itemView.findViewById(R.id.tv_sale_state);

            storeNameView = (TextView) itemView.findViewById(R.id.tv_store_name);
            storeNameLayout = (LinearLayout) itemView.findViewById(R.id.ll_store_name);
            afterSaleNumView = (TextView) itemView.findViewById(R.id.tv_after_sale_num);
            afterSaleNumLayout = (LinearLayout) itemView.findViewById(R.id.ll_after_sale_num);
            storeOrderNumView = (TextView) itemView.findViewById(R.id.tv_store_order_num);
            storeOrderNumLayout = (LinearLayout) itemView.findViewById(R.id.ll_store_order_num);
            afterSaleReasonView = (TextView) itemView.findViewById(R.id.tv_after_sale_reason);
            afterSaleReasonLayout = (LinearLayout) itemView.findViewById(R.id.ll_after_sale_reason);

            sellerMemoIcon = (ImageView) itemView.findViewById(R.id.iv_seller_memo);
            sellerMemoView = (TextView) itemView.findViewById(R.id.tv_seller_memo);
            sellerMemoLayout = (LinearLayout) itemView.findViewById(R.id.ll_seller_memo);

            returnMemoView = (TextView) itemView.findViewById(R.id.tv_return_memo);
            returnMemoLayout = (LinearLayout) itemView.findViewById(R.id.ll_return_memo);

            barterGoodsView = (TextView) itemView.findViewById(R.id.tv_barter_goods);//更换货品
            goodsRecyclerView = (ZRecyclerView) itemView.findViewById(R.id.zRecy_list);
            otherLayout = (LinearLayout) itemView.findViewById(R.id.ll_other_layout);
            preInStorageLayout = (LinearLayout) itemView.findViewById(R.id.ll_pre_in_storage_layout);
            expressNoEdit = (EditText) itemView.findViewById(R.id.et_express_no);
            expressCompanyLayout = (LinearLayout) itemView.findViewById(R.id.ll_express_company_layout);
            expressCompanyView = (TextView) itemView.findViewById(R.id.tv_express_company);
            buyNickNameEdit = (EditText) itemView.findViewById(R.id.et_buy_nick_name);
            buyNameEdit = (EditText) itemView.findViewById(R.id.et_buy_name);
            buyPhoneEdit = (EditText) itemView.findViewById(R.id.et_buy_phone);
            memoEdit = (EditText) itemView.findViewById(R.id.et_memo);
        }

        /**
         * Removes the shared watcher from all five input fields, then nulls the field. A second
         * call finds null and does nothing, so calling it on every bind is harmless.
         */
        void clearTextWatchers() {
            if (textWatcher != null) {
                expressNoEdit.removeTextChangedListener(textWatcher);
                buyNickNameEdit.removeTextChangedListener(textWatcher);
                buyNameEdit.removeTextChangedListener(textWatcher);
                buyPhoneEdit.removeTextChangedListener(textWatcher);
                memoEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }

    /**
     * Replaces the single receiver. Rows that are already bound use the new one on their next
     * click, because every handler reads the field at click time.
     */
    public void setStatisticsListener(StatisticsListener listener) {
        this.listener = listener;
    }

    /**
     * Goods-level events come first, relayed from each nested goods adapter. onStatisticsChanged
     * is raised whenever a goods adapter reports a data change. Record-level events carry the
     * whole UnpackAfterSaleListModel.
     */
    public interface StatisticsListener {
        void onStatisticsChanged();

        void onGoodsRefundClick(UnpackAfterSaleGoodsListModel model);

        void onGoodsRepairClick(UnpackAfterSaleGoodsListModel model);

        void onGoodsExchangeClick(UnpackAfterSaleGoodsListModel model);

        void onGoodsDetailClick(UnpackAfterSaleGoodsListModel model);

        void onGoodsViewClick(TextView view, UnpackAfterSaleGoodsListModel model);

        /**
         * Receives the record's whole goods list and the index of the affected row, rather than a
         * single goods model.
         */
        void onGoodsPositionClick(List<UnpackAfterSaleGoodsListModel> models, int currentPosition);

        //商家备注
        void onSellerRemarkClick(UnpackAfterSaleListModel model);

        //更换货品
        void onBarterClick(UnpackAfterSaleListModel model);

        //物流公司
        void onExpressCompanyClick(UnpackAfterSaleListModel model, View view);
    }
}
