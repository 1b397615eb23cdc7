/*
 * Single-choice goods picker. setDataList hands ChooseListModel items to a recycler adapter. Each
 * row shows either the goods image, name, spec and code, or, once toggled, its unique code, store
 * order number and optional external tag. Tapping a row's selector marks that row alone as
 * selected, and getSelectData returns the selected item. The adapter reads the shared dataList and
 * showTagInfo fields when it binds, so changes to them appear only after a notifyDataSetChanged.
 */
package com.pririvel.omsapp.view.stowage;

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
import com.pririvel.omsapp.model.ChooseListModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

public class PutInViewSelectGoodsView extends LinearLayout {
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    private RecyclerViewBaseAdapter<ChooseListModel, SimpleViewHolder> adapter;
    /**
     * Shared with the row click handler, which rewrites the selected flag of every entry. It stays
     * null until setDataList receives a non-empty list.
     */
    ArrayList<ChooseListModel> dataList;
    @BindView(R.id.tv_change_show_info)
    TextView tvChangeShowInfo;

    /**
     * False shows the product-name block in every row and true shows the tag block; only the
     * toggle view flips it.
     */
    private boolean showTagInfo;

    public PutInViewSelectGoodsView(Context context) {
        this(context, null);
    }

    public PutInViewSelectGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public PutInViewSelectGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view before ButterKnife.bind so that the recycler view
        // and the toggle exist when bound; the adapter is then attached to the bound recyclerView.
        LayoutInflater.from(getContext()).inflate(R.layout.view_scan_put_in_storage_select_goods, this);
        ButterKnife.bind(this);

        this.adapter = new RecyclerViewBaseAdapter<ChooseListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_goods, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, ChooseListModel item, final int position) {
                // Views are looked up on every bind because SimpleViewHolder keeps no references
                // to them.
                LinearLayout ll_layout = (LinearLayout) holder.itemView.findViewById(R.id.ll_layout);
                ImageView selector_button = (ImageView) holder.itemView.findViewById(R.id.selector_button);


                ZImageView zimg_sweep_goods = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                LinearLayout ll_good_product_name = (LinearLayout) holder.itemView.findViewById(R.id.ll_good_product_name);
                TextView tv_good_product_name = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                TextView tv_goods_spec = (TextView) holder.itemView.findViewById(R.id.tv_goods_spec);
                TextView tv_goods_sku_code = (TextView) holder.itemView.findViewById(R.id.tv_goods_sku_code);

                LinearLayout ll_good_tag_layout = (LinearLayout) holder.itemView.findViewById(R.id.ll_good_tag_layout);
                TextView tv_unique_code = (TextView) holder.itemView.findViewById(R.id.tv_unique_code);
                TextView tv_store_order_num = (TextView) holder.itemView.findViewById(R.id.tv_store_order_num);
                TextView tv_goods_tag = (TextView) holder.itemView.findViewById(R.id.tv_goods_tag);

                tv_good_product_name.setText(item.getGoodsName());
                tv_goods_spec.setText(item.getGoodsSpec());
                tv_goods_sku_code.setText(item.getGoodsCode());

                tv_unique_code.setText("商品唯一码: " + item.getUniqueCode());
                tv_store_order_num.setText("店铺订单号: " + item.getOutOrderSn());
                // The tag line is hidden when the external tag is empty, so in tag mode such rows
                // show only the unique code and the order number.
                if (StringUtil.isNotEmpty(item.getOutUniqueTag())) {
                    tv_goods_tag.setText("外部商品标签: " + item.getOutUniqueTag());
                    tv_goods_tag.setVisibility(VISIBLE);
                } else {
                    tv_goods_tag.setVisibility(GONE);
                }

                // Exactly one of the two blocks is visible per row, chosen by the shared flag, so
                // one toggle switches all rows alike.
                if (showTagInfo) {
                    ll_good_tag_layout.setVisibility(VISIBLE);
                    ll_good_product_name.setVisibility(GONE);
                } else {
                    ll_good_tag_layout.setVisibility(GONE);
                    ll_good_product_name.setVisibility(VISIBLE);
                }
                // An image value containing "http" is used as a full URL. Otherwise it is treated
                // as a file name and joined under the CDN path with the item's store id, so store
                // 12 and "a.jpg" end in ".../12/a.jpg".
                String img_url;
                if (item.getGoodsImage().contains("http")) {
                    img_url = item.getGoodsImage();
                } else {
                    img_url = "http://cdn.example/store/goods/" + item.getStoreId() + "/" + item.getGoodsImage();
                }
                zimg_sweep_goods.loadImage(img_url);
                // A one-element list lets the preview open at index 0 on this row's picture.
                final ArrayList<String> images = new ArrayList<>();
                images.add(img_url);
                zimg_sweep_goods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), images, 0, false));
                    }
                });

                // The background and the selector icon both follow the item's selected flag, so
                // the selected row is the one highlighted.
                ll_layout.setBackgroundResource(item.isSelected() ? R.drawable.shape_rectangle_0000_5_solid_fce9ec : R.drawable.shape_rectangle_0000_5_solid_ffffff);
                selector_button.setImageResource(item.isSelected() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                selector_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // single choice: only the clicked row stays selected
                        for (int i = 0; i < dataList.size(); i++) {
                            ChooseListModel model = dataList.get(i);
                            // position is the row index captured at bind time. Null entries are
                            // skipped and keep no flag.
                            if (model != null) model.setSelected(i == position);
                        }
                       // Redrawing all rows is needed so that the previously selected row loses
                       // its highlight.
                       notifyDataSetChanged();
                    }
                });
            }
        };
        this.recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);

    }

    /**
     * Returns the first non-null selected model, or null if none is selected. Through the row
     * handler at most one is ever selected, but a list passed in with several preselected yields
     * the earliest. setDataList must have run with a non-empty list first.
     */
    public ChooseListModel getSelectData() {
        for (ChooseListModel model : dataList) {
            if (model != null && model.isSelected()) return model;
        }
        return null;
    }

    @OnClick({R.id.tv_change_show_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_show_info:
                // The label switches to name the other mode, and every row is rebound in the new
                // mode.
                showTagInfo = !showTagInfo;
                tvChangeShowInfo.setText(showTagInfo ? "查看商品信息" : "查看标签信息");
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Null or empty input is ignored and the current list is kept. Otherwise, when no item is
     * selected yet, the first item, if non-null, is preselected so a default choice exists.
     */
    public void setDataList(ArrayList<ChooseListModel> dataList) {
        if (ListUtil.isEmptyList(dataList)) return;
        // The field is assigned first because getSelectData reads it; in the opposite order the
        // check would run on the previous list.
        this.dataList = dataList;
        // If the first entry is null, no default is chosen, even when later entries exist.
        if (dataList.get(0) != null && getSelectData() == null) dataList.get(0).setSelected(true);
        this.adapter.setDataAndNotify(this.dataList);
    }
}
