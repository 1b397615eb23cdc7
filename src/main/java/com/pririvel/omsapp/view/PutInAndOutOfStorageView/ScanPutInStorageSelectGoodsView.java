/*
 * Inflates a card list of put-in storage goods and lets the user pick exactly one of them.
 * setDataList preselects the first item and hands the list to the adapter. Tapping a row's
 * selector button clears every other item's selected flag, so getSelectData returns that row's
 * model. The toggle text flips showTagInfo, which each bound row reads to show either its tag
 * block or its product-name block. Tapping a row's image opens a full preview of that one image.
 */
package com.pririvel.omsapp.view.PutInAndOutOfStorageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PutInOutOfStorageModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 出入库-扫码入库-选择商品View
 */

public class ScanPutInStorageSelectGoodsView extends LinearLayout {

    @BindView(R.id.tv_change_show_info)
    TextView tvChangeShowInfo;
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;

    /**
     * Starts false, so rows first show the product name; flipped only by onViewClicked and read
     * during binding through isTagInfoShown.
     */
    private boolean showTagInfo;
    /**
     * The same list instance the adapter displays; selector clicks rewrite its selected flags and
     * getSelectData scans it. Stays null until setDataList receives a non-empty list.
     */
    List<PutInOutOfStorageModel> dataList;
    private RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder> adapter;

    public ScanPutInStorageSelectGoodsView(Context context) {
        this(context, null);
    }

    public ScanPutInStorageSelectGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanPutInStorageSelectGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children, which must happen
        // before bind so the ids it looks up exist.
        LayoutInflater.from(getContext()).inflate(R.layout.view_scan_put_in_storage_select_goods, this);
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<PutInOutOfStorageModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_goods, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, PutInOutOfStorageModel model, final int position) {
                LinearLayout llLayout = holder.itemView.findViewById(R.id.ll_layout);
                final ImageView selectorButton = holder.itemView.findViewById(R.id.selector_button);
                ZImageView zimgSweepGoods = holder.itemView.findViewById(R.id.zimg_sweep_goods);
                LinearLayout llproductName = holder.itemView.findViewById(R.id.ll_good_product_name);//商品名layout
                TextView tvGoodProductName = holder.itemView.findViewById(R.id.tv_good_product_name);//商品名
                TextView tvGoodsSpec = holder.itemView.findViewById(R.id.tv_goods_spec);
                TextView tvGoodsSkucode = holder.itemView.findViewById(R.id.tv_goods_sku_code);
                LinearLayout llTagLayout = holder.itemView.findViewById(R.id.ll_good_tag_layout);//标签layout
                TextView tvUniqueCode = holder.itemView.findViewById(R.id.tv_unique_code);
                TextView tvStoreOrderNum = holder.itemView.findViewById(R.id.tv_store_order_num);
                TextView tvGoodsTag = holder.itemView.findViewById(R.id.tv_goods_tag);
                tvGoodProductName.setText(model.getGoodsName());
                tvGoodsSpec.setText(model.getGoodsSpec());
                tvGoodsSkucode.setText(model.getGoodsCode());
                tvUniqueCode.setText("商品唯一码: " + model.getUniqueCode());
                tvStoreOrderNum.setText("店铺订单号: " + model.getOutOrderSn());
                // The external tag line is hidden when that value is empty, so no bare label is
                // shown.
                if (StringUtil.isNotEmpty(model.getOutUniqueTag())) {
                    tvGoodsTag.setText("外部商品标签: " + model.getOutUniqueTag());
                    tvGoodsTag.setVisibility(VISIBLE);
                } else {
                    tvGoodsTag.setVisibility(GONE);
                }
                // Every row swaps between the tag block and the name block together, driven by the
                // one view-wide flag.
                if (isTagInfoShown()) {
                    llTagLayout.setVisibility(VISIBLE);
                    llproductName.setVisibility(GONE);
                } else {
                    llTagLayout.setVisibility(GONE);
                    llproductName.setVisibility(VISIBLE);
                }
                String goodsImg;
                // A value containing "http" is used as is; otherwise it is treated as a file name
                // and joined to a fixed base path with the store id.
                if (model.getGoodsImage().contains("http")) {
                    goodsImg = model.getGoodsImage();
                } else {
                    goodsImg = "http://images.example/store/goods/" + model.getStoreId() + "/" + model.getGoodsImage();
                }
                zimgSweepGoods.loadImage(goodsImg);
                // A one-element list, so the preview opens at index 0 on this image.
                final ArrayList<String> imageList = new ArrayList<>();
                imageList.add(goodsImg);
                zimgSweepGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScanPutInStorageSelectGoodsView.this.getContext().startActivity(PreviewImageActivity.createIntentWithSave(ScanPutInStorageSelectGoodsView.this.getContext(), imageList, 0, false));
                    }
                });
                // Background and icon both follow isSelected and are reapplied on every rebind,
                // which is how a selection change becomes visible.
                llLayout.setBackgroundResource(model.isSelected() ? R.drawable.shape_rectangle_0000_5_solid_fce9ec : R.drawable.shape_rectangle_0000_5_solid_ffffff);
                selectorButton.setImageResource(model.isSelected() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                selectorButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: tapping row 2 of 4 sets items 0, 1 and 3 to false and
                        // item 2 to true. Null entries are skipped.
                        for (int i = 0; i < dataList.size(); i++) {
                            PutInOutOfStorageModel model = dataList.get(i);
                            if (model != null) {
                                model.setSelected(i == position);
                            }
                        }
                        // Full refresh so every visible row re-reads its selected flag, not just
                        // the tapped one.
                        notifyDataSetChanged();
                    }
                });
            }

        };

        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
    }

    /**
     * Returns the first non-null selected model, or null when no list has been set or nothing is
     * selected.
     */
    public PutInOutOfStorageModel getSelectData() {
        if (dataList == null) {
            return null;
        }
        for (PutInOutOfStorageModel model : dataList) {
            if (model != null && model.isSelected()) {
                return model;
            }
        }
        return null;
    }


    @OnClick(R.id.tv_change_show_info)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_show_info:
                // The assignment toggles the flag and then tests its new value; true means tags
                // are now shown, so the label offers to switch back to goods info.
                if (showTagInfo = !showTagInfo) {
                    tvChangeShowInfo.setText("查看商品信息");
                } else {
                    tvChangeShowInfo.setText("查看标签信息");
                }
                // Rebinds all rows so each one picks up the new display mode.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private boolean isTagInfoShown() {
        return showTagInfo;
    }

    /**
     * A null or empty list is ignored and the previous data stays on screen. Otherwise the first
     * item is marked selected in the caller's own list, giving getSelectData a default.
     */
    public void setDataList(List<PutInOutOfStorageModel> outOfStorageList) {
        if (ListUtil.isEmptyList(outOfStorageList)) {
            return;
        }
        if (outOfStorageList.get(0) != null) {
            outOfStorageList.get(0).setSelected(true);
        }
        dataList = outOfStorageList;
        // The caller must pass an ArrayList for this cast to succeed.
        adapter.setDataAndNotify((ArrayList<PutInOutOfStorageModel>) outOfStorageList);
    }
}
