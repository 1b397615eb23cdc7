/*
 * A LinearLayout that lists candidate goods and lets the user pick exactly one. setDataList marks
 * the first entry selected and hands the list to a RecyclerView adapter. Tapping an entry's
 * selector button makes that entry the only selected one and redraws the list, and getSelectData
 * returns the first selected entry. A toggle text switches every row between the product-name
 * block and the tag and order details by flipping showGoodsInfo, which bindData reads on each
 * rebind; tapping a goods image opens a full-screen preview.
 */
package com.pririvel.omsapp.view.sorting;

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
import com.pririvel.omsapp.model.DistributeModel;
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

public class SortingSelectGoodsView extends LinearLayout{


    /**
     * Filled by ButterKnife.bind in the three-argument constructor.
     */
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    @BindView(R.id.tv_change_show_info)
    TextView tvChangeShowInfo;
    /**
     * Read by bindData on every bind, so a change shows only after notifyDataSetChanged.
     */
    private boolean showGoodsInfo = false;
    private RecyclerViewBaseAdapter<DistributeModel.ChooseListBean, SimpleViewHolder> adapter;

    /**
     * 列表数据
     */
    List<DistributeModel.ChooseListBean> dataList;

    public SortingSelectGoodsView(Context context) {
        this(context, null);
    }

    /**
     * Linear scan that skips null entries and returns the first one whose flag is set, or null if
     * none is set. Call only after setDataList has accepted a non-empty list, because dataList is
     * assigned nowhere else.
     */
    public DistributeModel.ChooseListBean getSelectData(){
        for (DistributeModel.ChooseListBean chooseListBean: dataList) {
            if (chooseListBean != null && chooseListBean.isSelected()){
                return chooseListBean;
            }
        }
        return null;
    }

    @OnClick({R.id.tv_change_show_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_show_info:
                // Each tap inverts the mode. The label then names the other mode: when true, tags
                // are shown and the label offers goods info.
                showGoodsInfo = !showGoodsInfo;
                if (showGoodsInfo) {
                    tvChangeShowInfo.setText("查看商品信息");
                } else {
                    tvChangeShowInfo.setText("查看标签信息");
                }
                // Full rebind, because every row's visible block depends on the flag.
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    public SortingSelectGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public void setDataList(List<DistributeModel.ChooseListBean> dataList) {
        // A null or empty list is ignored, leaving the previous data and selection unchanged.
        if (ListUtil.isEmptyList(dataList)){
            return;
        }
        // Preselects the first entry so getSelectData has a result at once; the flags of the other
        // entries are left as they arrive.
        if (dataList.get(0) != null){
            dataList.get(0).setSelected(true);
        }
        // Stored before the adapter is notified, so the selector handlers, which walk dataList,
        // see this list.
        this.dataList = dataList;
        adapter.setDataAndNotify((ArrayList) dataList);
    }

    /**
     * Inflates the layout into this view and binds it before building the adapter, because
     * recyclerView must be bound before setAdapter is called.
     */
    public SortingSelectGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_scan_put_in_storage_select_goods, this);
        ButterKnife.bind(this);

        adapter = new RecyclerViewBaseAdapter<DistributeModel.ChooseListBean, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                // Rows are inflated with no parent.
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_select_goods, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, DistributeModel.ChooseListBean item, int position) {
                // Row views are looked up again on every bind rather than cached in the holder.
                LinearLayout llLayout = holder.itemView.findViewById(R.id.ll_layout);
                ImageView selectorButton = holder.itemView.findViewById(R.id.selector_button);
                ZImageView goodsImage = holder.itemView.findViewById(R.id.zimg_sweep_goods);
                LinearLayout llGoodProductName = holder.itemView.findViewById(R.id.ll_good_product_name);
                TextView tvGoodProductName = holder.itemView.findViewById(R.id.tv_good_product_name);
                TextView tvGoodsSpec = holder.itemView.findViewById(R.id.tv_goods_spec);
                TextView tvGoodsSkuCode = holder.itemView.findViewById(R.id.tv_goods_sku_code);
                LinearLayout llGoodTagLayout = holder.itemView.findViewById(R.id.ll_good_tag_layout);
                TextView tvUniqueCode = holder.itemView.findViewById(R.id.tv_unique_code);
                TextView tv_store_order_num = holder.itemView.findViewById(R.id.tv_store_order_num);
                TextView tv_goods_tag = holder.itemView.findViewById(R.id.tv_goods_tag);

                tvGoodProductName.setText(item.getGoodsName());
                tvGoodsSpec.setText(item.getGoodsSpec());
                tvGoodsSkuCode.setText(item.getGoodsCode());

                tvUniqueCode.setText("商品唯一码: " + item.getUniqueCode());
                tv_store_order_num.setText("店铺订单号: " + item.getOutOrderSn());
                // The external tag row is shown only when the tag is non-empty according to
                // StringUtil; otherwise it is removed from layout with GONE.
                if (StringUtil.isNotEmpty(item.getOutUniqueTag())) {
                    tv_goods_tag.setText("外部商品标签: " + item.getOutUniqueTag());
                    tv_goods_tag.setVisibility(VISIBLE);
                } else {
                    tv_goods_tag.setVisibility(GONE);
                }
                // When true, the tag block is shown and the name block is hidden; when false, the
                // reverse.
                if (showGoodsInfo) {
                    llGoodTagLayout.setVisibility(VISIBLE);
                    llGoodProductName.setVisibility(GONE);
                } else {
                    llGoodTagLayout.setVisibility(GONE);
                    llGoodProductName.setVisibility(VISIBLE);
                }

                String url;
                // Any value containing "http" is used as-is. Otherwise it is treated as a file
                // name under a fixed base path plus the store id: store 12 with "a.jpg" gives the
                // base followed by "12/a.jpg".
                if (item.getGoodsImage().contains("http")) {
                    url = item.getGoodsImage();
                } else {
                    url = "http://images.example/store/goods/" + item.getStoreId() + "/" + item.getGoodsImage();
                }
                goodsImage.loadImage(url);
                // A one-element list, so the preview opens at index 0 on this image.
                ArrayList<String> images = new ArrayList<>();
                images.add(url);
                goodsImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity
                                .createIntentWithSave(getContext(), images, 0, false));
                    }
                });
                // The background and the selector icon both follow the entry's selected flag.
                llLayout.setBackgroundResource(item.isSelected() ? R.drawable.shape_rectangle_0000_5_solid_fce9ec : R.drawable.shape_rectangle_0000_5_solid_ffffff);
                selectorButton.setImageResource(item.isSelected() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                selectorButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the flag on the tapped row's position and clears it on every other
                        // non-null entry, giving single selection. For example, tapping position 2
                        // in a 4-entry list leaves only entry 2 selected. The position used is the
                        // one captured when this row was bound.
                        for (int i = 0; i < dataList.size(); i++) {
                            DistributeModel.ChooseListBean chooseListBean = dataList.get(i);
                            if (chooseListBean != null) {
                                chooseListBean.setSelected(i == position);
                            }
                        }
                        // Rebinds every row so the old and new selections both redraw.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // Adds vertical dividers between rows.
        RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
    }
}
