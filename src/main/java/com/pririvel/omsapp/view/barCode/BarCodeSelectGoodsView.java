/*
 * Shows a list of candidate goods in a recycler view and lets the user mark one row as selected,
 * which getSelectData then returns. setDataList stores the list, preselects its first entry and
 * hands it to the adapter. The same list object is read by getSelectData and rewritten by each
 * row's selector button, which leaves only the tapped row selected and redraws every row. A header
 * text flips the showingGoodsInfo flag, and bindData reads that flag to show either the
 * product-name block or the tag block in each row.
 */
package com.pririvel.omsapp.view.barCode;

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
import java.util.List;

public class BarCodeSelectGoodsView extends LinearLayout {
    @BindView(R.id.recycler_view)
    ZRecyclerView recyclerView;
    @BindView(R.id.tv_change_show_info)
    TextView tvChangeShowInfo;
    /**
     * The same list instance that is passed to the adapter, so selection flags changed here show
     * on the next rebind. It stays null until setDataList receives a non-empty list.
     */
    List<ChooseListModel> dataList;
    /**
     * Starts false, so rows first show the product-name block and hide the tag block. Every row's
     * bindData reads it.
     */
    private boolean showingGoodsInfo;
    private RecyclerViewBaseAdapter<ChooseListModel, SimpleViewHolder> adapter;

    /**
     * Scans in list order and returns the first non-null item flagged selected, or null when none
     * is. Right after setDataList with three items and no taps, this returns item 0.
     */
    public ChooseListModel getSelectData() {
        for (ChooseListModel model : dataList) {
            if (model != null && model.isSelected())
                return model;
        }
        return null;
    }

    @OnClick(R.id.tv_change_show_info)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_show_info:
                // The flag is flipped first and the label is then chosen from the new value, so
                // the text matches the state bindData will read.
                showingGoodsInfo = !showingGoodsInfo;
                if (showingGoodsInfo) {
                    tvChangeShowInfo.setText("查看商品信息");
                } else {
                    tvChangeShowInfo.setText("查看标签信息");
                }
                // Every visible row has to rebind, because bindData is the only place the two
                // blocks' visibility is set from the flag.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    public BarCodeSelectGoodsView(Context context) {
        this(context, null);
    }

    public BarCodeSelectGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * A null or empty list is ignored and the previous data stays shown. Otherwise the first
     * entry, if not null, is flagged selected before display, so a list of three starts with item
     * 0 selected. Other entries keep whatever flag they already carry.
     */
    public void setDataList(List<ChooseListModel> dataList) {
        if (ListUtil.isEmptyList(dataList))
            return;
        if (dataList.get(0) != null) {
            dataList.get(0).setSelected(true);
        }
        this.dataList = dataList;
        // The cast requires the caller's list to be an ArrayList at run time; any other List type
        // throws ClassCastException here.
        adapter.setDataAndNotify((ArrayList<ChooseListModel>) dataList);
    }

    public BarCodeSelectGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before ButterKnife.bind, which looks up
        // recyclerView and tvChangeShowInfo inside it. The adapter is built after binding so
        // recyclerView is already set when the adapter is attached.
        LayoutInflater.from(getContext()).inflate(R.layout.view_scan_put_in_storage_select_goods, this);
        ButterKnife.bind(this);
        adapter = new RecyclerViewBaseAdapter<ChooseListModel, SimpleViewHolder>() {

            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_goods, null));
            }

            @Override
            protected void bindData(final SimpleViewHolder holder, final ChooseListModel data, final int position) {
                LinearLayout ll_layout;
                ImageView selector_button;
                ZImageView img_goods;
                LinearLayout ll_goods_product_name;
                TextView tv_goods_product_name, tv_goods_spec, tv_goods_sku_code;
                LinearLayout ll_goods_tag_layout;
                TextView tv_unique_code, tv_store_order_num, tv_goods_tag;
                ll_layout = (LinearLayout) holder.itemView.findViewById(R.id.ll_layout);
                selector_button = (ImageView) holder.itemView.findViewById(R.id.selector_button);
                img_goods = (ZImageView) holder.itemView.findViewById(R.id.zimg_sweep_goods);
                ll_goods_product_name = (LinearLayout) holder.itemView.findViewById(R.id.ll_good_product_name);
                tv_goods_product_name = (TextView) holder.itemView.findViewById(R.id.tv_good_product_name);
                tv_goods_spec = (TextView) holder.itemView.findViewById(R.id.tv_goods_spec);
                tv_goods_sku_code = (TextView) holder.itemView.findViewById(R.id.tv_goods_sku_code);
                ll_goods_tag_layout = (LinearLayout) holder.itemView.findViewById(R.id.ll_good_tag_layout);
                tv_unique_code = (TextView) holder.itemView.findViewById(R.id.tv_unique_code);
                tv_store_order_num = (TextView) holder.itemView.findViewById(R.id.tv_store_order_num);
                tv_goods_tag = (TextView) holder.itemView.findViewById(R.id.tv_goods_tag);

                tv_goods_product_name.setText(data.getGoodsName());
                tv_goods_spec.setText(data.getGoodsSpec());
                tv_goods_sku_code.setText(data.getGoodsCode());
                tv_unique_code.setText("商品唯一码: " + data.getUniqueCode());
                tv_store_order_num.setText("店铺订单号: " + data.getOutOrderSn());
                // The tag line is hidden when the outer unique tag is empty, so rows without a tag
                // show no bare label.
                if (StringUtil.isNotEmpty(data.getOutUniqueTag())) {
                    tv_goods_tag.setText("外部商品标签: " + data.getOutUniqueTag());
                    tv_goods_tag.setVisibility(View.VISIBLE);
                } else {
                    tv_goods_tag.setVisibility(View.GONE);
                }

                if (showingGoodsInfo) {
                    ll_goods_tag_layout.setVisibility(View.VISIBLE);
                    ll_goods_product_name.setVisibility(View.GONE);
                } else {
                    ll_goods_tag_layout.setVisibility(View.GONE);
                    ll_goods_product_name.setVisibility(View.VISIBLE);
                }

                final String url;
                // An image value containing "http" is used as a full URL. Anything else is treated
                // as a file name under a fixed path that ends in the row's store id, so store 12
                // with "a.jpg" loads that path followed by "12/a.jpg".
                if (data.getGoodsImage().contains("http")) {
                    url = data.getGoodsImage();
                } else {
                    String urlPre = "http://images.example/store/goods/" + data.getStoreId() + "/";
                    url = urlPre + data.getGoodsImage();
                }
                img_goods.loadImage(url);
                // The preview screen takes a list and a start index, so the single URL is wrapped
                // in a one-item list and opened at index 0.
                final ArrayList<String> imageList = new ArrayList<>();
                imageList.add(url);
                img_goods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imageList, 0, false));
                    }
                });

                ll_layout.setBackgroundResource(data.isSelected() ? R.drawable.shape_rectangle_0000_5_solid_fce9ec
                        : R.drawable.shape_rectangle_0000_5_solid_ffffff);
                selector_button.setImageResource(data.isSelected() ? R.mipmap.pitch_on_icon : R.mipmap.unselected_icon);
                selector_button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        // A tap rewrites every non-null item's flag against the position captured
                        // at bind time. With four items and a tap on row 2, items 0, 1 and 3
                        // become unselected and item 2 becomes selected. The full refresh then
                        // redraws the old and new selection together.
                        for (int i = 0; i < dataList.size(); i++) {
                            ChooseListModel model = dataList.get(i);
                            if (model != null)
                                model.setSelected(i == position);
                        }
                        notifyDataSetChanged();
                    }
                });
            }

        };
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerView, 0);
    }
}
