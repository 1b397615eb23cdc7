/*
 * Shows a pull-to-refresh list of purchase records: one card per record with the supplier, the
 * pickup time and a nested list of goods, and each good carries its own list of unique codes that
 * can be opened and closed. Loading runs in a fixed order: loadData first fetches the goods
 * display config into goodsShowConfig, and only then hands off to the parent's loadData. The
 * record request itself is built in createRefreshMiner from the pickUpTime and supplierName
 * filters, and its response is mapped in parseData. Load-more is switched off, and rows read
 * goodsShowConfig when they are bound.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.bumptech.glide.Glide;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPRecordModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.service.FSPMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

/**
 * 快销采购记录
 */
public class FSPListRecordView extends PTRListDataView<FSPRecordModel> {
    /**
     * Filters for the record request. They are read only in createRefreshMiner, so a change takes
     * effect on the next load or reload.
     */
    private String pickUpTime;
    private String supplierName;

    /**
     * Icons placed after the supplier name for records whose alipay or deduction switch is 1. Both
     * are loaded once in the constructor and shared by every row.
     */
    Drawable deductionIcon;
    Drawable alipayIcon;

    /**
     * Decides which goods text lines are visible. It is null until the config request first
     * succeeds, and a later failed request leaves the previous value in place.
     */
    private FSPGoodsShowConfigModel goodsShowConfig;

    public FSPListRecordView(Context context) {
        this(context, null);
    }

    public FSPListRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // No dividers between cards and no paging; setCanLoadMore(false) goes with
        // createLoadMoreMiner returning null.
        setDividerHeight(0);
        setCanLoadMore(false);

        // Each icon gets fixed 15dp square bounds here, because a drawable shown inside text is
        // drawn at its bounds. For example, at density 2 dip2px turns 15dp into 30px per side.
        deductionIcon = getContext().getResources().getDrawable(R.mipmap.di_icon);
        deductionIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15f), DensityUtil.dip2px(getContext(), 15f));
        alipayIcon = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        alipayIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15f), DensityUtil.dip2px(getContext(), 15f));
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver observer) {
        // Paging is off, so no load-more request is built.
        return null;
    }

    @Override
    protected RecyclerViewBaseAdapter<FSPRecordModel, ?> createAdapter() {
        // Outer adapter that binds one card per FSPRecordModel.
        RecyclerViewBaseAdapter<FSPRecordModel, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<FSPRecordModel, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_record_item, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, FSPRecordModel data, int position) {
                TextView tv_store_name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_store_name);
                TextView tv_create_time = ViewUtil.findChildViewById(holder.itemView, R.id.tv_create_time);
                ZRecyclerView rcv_goods = ViewUtil.findChildViewById(holder.itemView, R.id.rcv_goods);

                // A placeholder text is appended only when the matching switch equals 1, and
                // setDrawable pairs it with that icon, so with both switches 0 only the name
                // remains. The + "" turns a null supplier into the text null instead of passing
                // null.
                RxTextTool.of(data.getSupplier() + "").append(data.getAlipaySwitch() == 1 ? "图片" : "").setDrawable(alipayIcon)
                        .append(data.getDeductionSwitch() == 1 ? "图片" : "").setDrawable(deductionIcon).into(tv_store_name);

                tv_create_time.setText(data.getPickUpTime());

                // A new goods adapter is built every time a record card is bound, so the nested
                // list starts fresh for whichever record a recycled card now shows.
                RecyclerViewBaseAdapter<FSPRecordModel.GoodListBean, SimpleViewHolder> goodsAdapter = new RecyclerViewBaseAdapter<FSPRecordModel.GoodListBean, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.view_fsp_record_goods_item, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, FSPRecordModel.GoodListBean d, int position) {
                        ZImageView zimg_sweep_goods = ViewUtil.findChildViewById(holder.itemView, R.id.zimg_sweep_goods);
                        TextView tv_good_product_price = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_price);
                        TextView tv_good_product_name = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_name);
                        TextView tv_good_product_num = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_product_num);
                        TextView tv_good_product_size = ViewUtil.findChildViewById(holder.itemView, R.id.tv_good_spec);
                        TextView tv_product_code = ViewUtil.findChildViewById(holder.itemView, R.id.tv_product_code);

                        TextView tv_goods_code = ViewUtil.findChildViewById(holder.itemView, R.id.tv_goods_code);
                        TextView tvGoStockHistoryDetail = ViewUtil.findChildViewById(holder.itemView, R.id.tv_go_stock_history_detail);
                        ZRecyclerView rcvUniqueCode = ViewUtil.findChildViewById(holder.itemView, R.id.rcv_unique_code);

                        // URLs for which StringUtil.isMmecImageUrl is true are loaded by Glide
                        // straight into the view, without rounded corners. All other URLs go
                        // through ZImageView's own loader with corner radius 10.
                        String pics = d.getSkuImage();
                        if (!StringUtil.isMmecImageUrl(pics)) {
                            zimg_sweep_goods.setCornerRadius(10).loadImage(pics);
                        } else {
                            Glide.with(zimg_sweep_goods.getContext()).load(pics).into(zimg_sweep_goods);
                        }

                        // Tapping the image opens the preview screen on this single image,
                        // starting at index 0.
                        ArrayList<String> lookPics = new ArrayList<>();
                        lookPics.add(d.getSkuImage());
                        zimg_sweep_goods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FSPListRecordView.this.getContext().startActivity(PreviewImageActivity.createIntentWithSave(FSPListRecordView.this.getContext(), lookPics
                                        ,0, false));
                            }
                        });

                        // The label depends on the parent record's priceType, not on the good.
                        // Type 1 gives 采购价 and any other value gives 会员价, followed by the price in
                        // red; for example, type 1 with price 12.5 shows 采购价：¥12.5.
                        SpannableStringBuilder builder;
                        if (data.getPriceType() == 1) {
                            builder = new SpannableStringBuilder("采购价：");
                        } else {
                            builder = new SpannableStringBuilder("会员价：");
                        }

                        builder.append(CharSequenceUtil.colorAll("¥" + d.getSkuPrice(), ColorUtil.parseColor("#FC4260")));
                        tv_good_product_price.setText(builder);
                        tv_good_product_name.setText(d.getSkuName());
                        tv_good_product_num.setText("x" + d.getPurchasedCount());
                        tv_good_product_size.setText("规格：" + d.getSkuSpec());
                        tv_product_code.setText("款式编码：" + d.getSpuCode());
                        tv_goods_code.setText("商品编码：" + d.getSkuCode());

                        // Without a config, these four lines keep whatever visibility the item
                        // view already has.
                        if (goodsShowConfig != null) {
                            //商品名称
                            tv_good_product_name.setVisibility(goodsShowConfig.isShowGoodsName() ? View.VISIBLE : View.GONE);
                            //规格
                            tv_good_product_size.setVisibility(goodsShowConfig.isShowGoodsSpce() ? View.VISIBLE : View.GONE);
                            //款式编码
                            tv_product_code.setVisibility(goodsShowConfig.isShowSpuCode() ? View.VISIBLE : View.GONE);
                            //商品编码
                            tv_goods_code.setVisibility(goodsShowConfig.isShowGoodsNo() ? View.VISIBLE : View.GONE);
                        }

                        // The open flag is stored on the good itself, so the open state survives
                        // rebinding. notifyDataSetChanged here resolves to the enclosing goods
                        // adapter, so only this card's goods list is redrawn.
                        tvGoStockHistoryDetail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                d.setCodeOpen(!d.isCodeOpen());
                                notifyDataSetChanged();
                            }
                        });
                        // When open, the code list is shown and the toggle reads 收起; when closed,
                        // the list is hidden and the toggle reads 展开.
                        if (d.isCodeOpen()) {
                            rcvUniqueCode.setVisibility(View.VISIBLE);
                            tvGoStockHistoryDetail.setText("收起");
                        } else {
                            rcvUniqueCode.setVisibility(View.GONE);
                            tvGoStockHistoryDetail.setText("展开");
                        }

                        // Innermost adapter showing one 唯一码详情 line per unique code. It is filled
                        // even while its list is hidden, so opening the list needs no new data.
                        RecyclerViewBaseAdapter<FSPUniqueCodeBean, SimpleViewHolder> itemAdapter = new RecyclerViewBaseAdapter<FSPUniqueCodeBean, SimpleViewHolder>() {
                            @Override
                            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.fsp_goods_record_code_view, null));
                            }

                            @Override
                            protected void bindData(SimpleViewHolder holder, FSPUniqueCodeBean d, int position) {
                                TextView tv_goods_code = holder.itemView.findViewById(R.id.tv_goods_code);

                                tv_goods_code.setText("唯一码详情：" + d.getCode());
                            }
                        };
                        rcvUniqueCode.setAdapter(itemAdapter);
                        RecyclerViewUtil.setupVerticalDivided(rcvUniqueCode, 0);
                        // setData2 is given an ArrayList through a raw cast, so getUniqueCodeList
                        // must return an ArrayList or null.
                        itemAdapter.setData2((ArrayList) d.getUniqueCodeList());
                    }
                };
                rcv_goods.setAdapter(goodsAdapter);
                RecyclerViewUtil.setupVerticalDivided(rcv_goods, 0);
                goodsAdapter.setData2((ArrayList) data.getGoodList());
            }
        };
        return adapter;
    }

    @Override
    protected DataMiner createRefreshMiner(DataMiner.DataMinerObserver observer) {
        // Both filters are sent as they are, including null. supplierName stays null until a
        // search is made, and FSPRecordView sets pickUpTime to today before its first refresh.
        ArrayMap<String, Object> requestData = new ArrayMap<>();
        requestData.put("supplierName", supplierName);
        requestData.put("pickUpTime", pickUpTime);
        DataMiner dataMiner = ZData.createMiner(FSPMiners.class).getDeliveryRecordPage(requestData, observer);
        return dataMiner;
    }

    @Override
    protected ArrayList<FSPRecordModel> parseData(DataMiner dataMiner) {
        // Reads the record list from the response data; the raw cast expects that data to be an
        // ArrayList of FSPRecordModel.
        return (ArrayList) ((FSPMiners.RecordListEntity) dataMiner.getResponse()).getData();
    }

    /**
     * Every load, including each refresh, first refetches the goods display config and then loads
     * the list whether that fetch succeeded or failed.
     */
    @Override
    public void loadData() {
        ZData.createMiner(FSPMiners.class).getGoodsShowConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                FSPListRecordView.super.loadData();
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The config is stored before the list load starts, so the new rows bind with it.
                FSPGoodsShowConfigModel data = ((FSPMiners.FSPGoodsShowConfigEntity) dataMiner.getResponse()).getData();
                goodsShowConfig = data;
                FSPListRecordView.super.loadData();
            }
        }).execute();
    }

    public void setPickUpTime(String pickUpTime) {
        this.pickUpTime = pickUpTime;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }


    /**
     * Goes through loadData so that the config is refetched together with the records.
     */
    @Override
    public void refresh() {
        loadData();
    }

}
