/*
 * Lists scanned put-in-storage collation goods as single-choice cards in a ZRecyclerView and lets
 * the caller read the chosen one. setDataList preselects the first item and gives the same list to
 * the adapter. Tapping an item's selector button marks only that position selected and redraws the
 * list. A header toggle switches every card between a product-name block and a tag block, and
 * tapping an image opens a preview. getSelectData scans dataList for the selected model.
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
import com.pririvel.omsapp.model.ScanPutInStorageCollateModel;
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

public class ScanPutInStorageCollateSelectGoodsView extends LinearLayout {
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    @BindView(R.id.tv_change_show_info)
    TextView tvChangeShowInfo;
    /**
     * Starts false, so cards first show the product-name block and hide the tag block.
     */
    private boolean showProductInfo;
    private RecyclerViewBaseAdapter<ScanPutInStorageCollateModel, SimpleViewHolder> adapter;
    /**
     * The same list object is handed to the adapter, and selection flags are changed in place on
     * its models, so both see each change. It stays null until setDataList receives a non-empty
     * list, and getSelectData and selector taps read it.
     */
    List<ScanPutInStorageCollateModel> dataList;

    public ScanPutInStorageCollateSelectGoodsView(Context context) {
        this(context, null);
    }

    public ScanPutInStorageCollateSelectGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanPutInStorageCollateSelectGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_scan_put_in_storage_select_goods, this);
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<ScanPutInStorageCollateModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                // Each row is inflated without a parent, and the holder wraps the new view.
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_goods, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, ScanPutInStorageCollateModel item, final int position) {
                LinearLayout llLayout = (LinearLayout) holder.itemView.findViewById(R.id.ll_layout);
                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                ZImageView zImageView = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                LinearLayout llGoodProductName = (LinearLayout) holder.itemView.findViewById(R.id.ll_good_product_name);
                TextView tvGoodProductName = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                TextView tvGoodsSpec = (TextView) holder.itemView.findViewById(R.id.tv_goods_spec);
                TextView tvGoodsSkuCode = (TextView) holder.itemView.findViewById(R.id.tv_goods_sku_code);
                LinearLayout llGoodTagLayout = (LinearLayout) holder.itemView.findViewById(R.id.ll_good_tag_layout);
                TextView tvUniqueCode = (TextView) holder.itemView.findViewById(R.id.tv_unique_code);
                TextView tvStoreOrderNum = (TextView) holder.itemView.findViewById(R.id.tv_store_order_num);
                TextView tvGoodsTag = (TextView) holder.itemView.findViewById(R.id.tv_goods_tag);

                tvGoodProductName.setText(item.getGoodsName());
                tvGoodsSpec.setText(item.getGoodsSpec());
                tvGoodsSkuCode.setText(item.getGoodsCode());
                tvUniqueCode.setText("商品唯一码: " + item.getUniqueCode());
                tvStoreOrderNum.setText("店铺订单号: " + item.getOutOrderSn());
                // The external tag line shows only when outUniqueTag is non-empty; otherwise it is
                // removed from layout with GONE.
                if (StringUtil.isNotEmpty(item.getOutUniqueTag())) {
                    tvGoodsTag.setText("外部商品标签: " + item.getOutUniqueTag());
                    tvGoodsTag.setVisibility(VISIBLE);
                } else {
                    tvGoodsTag.setVisibility(GONE);
                }
                // When showProductInfo is true, the tag block shows and the name block hides; when
                // it is false, the reverse.
                if (showProductInfo) {
                    llGoodTagLayout.setVisibility(VISIBLE);
                    llGoodProductName.setVisibility(GONE);
                } else {
                    llGoodTagLayout.setVisibility(GONE);
                    llGoodProductName.setVisibility(VISIBLE);
                }

                String goodsImage = "";
                // An image value containing "http" is used as is; otherwise a path is built from a
                // fixed image host, the store id and the file name.
                if (item.getGoodsImage().contains("http")) {
                    goodsImage = item.getGoodsImage();
                } else {
                    goodsImage = "http://images.storefront.example/store/goods/" + item.getStoreId() + "/" + item.getGoodsImage();
                }
                zImageView.loadImage(goodsImage);
                // The preview gets a one-image list and opens at index 0 with saving turned off.
                final ArrayList<String> imageList = new ArrayList<>();
                imageList.add(goodsImage);
                zImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ScanPutInStorageCollateSelectGoodsView.this.getContext().startActivity(PreviewImageActivity.createIntentWithSave(ScanPutInStorageCollateSelectGoodsView.this.getContext(), imageList, 0, false));
                    }
                });

                // A selected item gets the tinted background and the checked icon; all others get
                // white and the unchecked icon.
                llLayout.setBackgroundResource(item.isSelected() ? R.drawable.shape_rectangle_0000_5_solid_fce9ec : R.drawable.shape_rectangle_0000_5_solid_ffffff);
                imageView.setImageResource(item.isSelected() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound. Example: with three items,
                        // tapping position 2 sets index 2 to selected and indexes 0 and 1 to
                        // unselected. Null entries are skipped.
                        for (int i = 0, size = dataList.size(); i < size; i++) {
                            ScanPutInStorageCollateModel model = dataList.get(i);
                            if (model != null) {
                                model.setSelected(i == position);
                            }
                        }
                        // The whole list is rebound so that the previously selected card redraws
                        // as unselected.
                        notifyDataSetChanged();
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
    }


    /**
     * Returns the first non-null selected model, or null when none is selected. Because
     * setDataList preselects index 0 and taps select one item at a time, this is the last tapped
     * item or the first item. It reads dataList, so setDataList must have run with a non-empty
     * list first.
     */
    public ScanPutInStorageCollateModel getSelectData() {
        for (ScanPutInStorageCollateModel model :
                dataList) {
            if (model != null && model.isSelected()) {
                return model;
            }
        }
        return null;
    }


    @OnClick({R.id.tv_change_show_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_show_info:
                // The label names the view the next tap switches to: while tags are shown, it
                // offers product information, and the reverse.
                showProductInfo = !showProductInfo;
                if (showProductInfo) {
                    tvChangeShowInfo.setText("查看商品信息");
                } else {
                    tvChangeShowInfo.setText("查看标签信息");
                }
                // All rows are redrawn because every bound card reads showProductInfo.
                adapter.notifyDataSetChanged();
                break;
        }

    }


    /**
     * An empty list returns early and leaves the previous data in place. Index 0 is preselected
     * unless it is null. The cast requires an ArrayList, and any other List type throws
     * ClassCastException.
     */
    public void setDataList(List<ScanPutInStorageCollateModel> list) {
        if (ListUtil.isEmptyList(list)) {
            return;
        }
        if (list.get(0) != null) {
            list.get(0).setSelected(true);
        }
        dataList = list;
        adapter.setDataAndNotify((ArrayList<ScanPutInStorageCollateModel>) list);
    }
}
