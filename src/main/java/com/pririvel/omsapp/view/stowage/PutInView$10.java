/*
 * Adapter for the top-level stowage list. Each row is one goods group (SearchCodeModel) with its
 * name, code, image, count, total price, selection icon, action buttons and a nested order list
 * built by PutInView$10$8. Display choices read PutInView's order config, last searched code and
 * offline mode. Each bind also refreshes the view's selected summary and all-selected icon.
 * Listeners PutInView$10$1 to PutInView$10$7 receive the group, and the action buttons also
 * receive the row position.
 */
package com.pririvel.omsapp.view.stowage;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

class PutInView$10 extends RecyclerViewBaseAdapter<SearchCodeModel, SimpleViewHolder> {
    /**
     * The owning view; every nested adapter and listener reaches PutInView state through this
     * field.
     */
    final PutInView putInView;

    PutInView$10(PutInView view) {
        this.putInView = view;
    }

    @Override
    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int layoutViewType) {
        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.sweep_yards_goods_view, null));
    }

    @Override
    protected void bindData(SimpleViewHolder viewHolder, SearchCodeModel searchCodeModel, int position) {
        // A row whose order list is null binds nothing and is hidden, so a recycled holder does not
        // show its previous content.
        if (searchCodeModel.getOrderList() != null) {
            viewHolder.itemView.setVisibility(View.VISIBLE);
            BigDecimal goodsPrices = new BigDecimal(0);
            TextView tvGoodName = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_sweep_product_name);
            TextView tvAlterThePrice = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_alter_the_price);
            // isIsred picks red or grey for the name. The text set here is replaced just below by
            // the config branch.
            if (searchCodeModel.isIsred()) {
                tvGoodName.setTextColor(Color.RED);
                tvGoodName.setText(searchCodeModel.getGoodsName());
            } else {
                tvGoodName.setTextColor(Color.parseColor("#ff4a4a4a"));
                tvGoodName.setText(searchCodeModel.getGoodsName());
            }
            TextView tvGoodsCode = viewHolder.itemView.findViewById(R.id.tv_goods_no);
            // With no order config or an empty show config, name and spec are joined with no
            // separator and the goods code is hidden. For example, name Shirt and spec Red show
            // ShirtRed.
            if (PutInView.getOrderConfig(this.putInView) == null || !StringUtil.isNotEmpty(PutInView.getOrderConfig(this.putInView).getShowConfig())) {
                tvGoodName.setText(searchCodeModel.getGoodsName() + searchCodeModel.getGoodsSpec());
                tvGoodName.setVisibility(View.VISIBLE);
                tvGoodsCode.setVisibility(View.GONE);
            } else {
                // Otherwise the two flags pick name plus spec, name only, spec only, or hide the
                // name view. The code line is set separately by isShowGoodsCode.
                if (PutInView.getOrderConfig(this.putInView).isShowGoodsName() && PutInView.getOrderConfig(this.putInView).isShowGoodsSpce()) {
                    tvGoodName.setText(searchCodeModel.getGoodsName() + searchCodeModel.getGoodsSpec());
                    tvGoodName.setVisibility(View.VISIBLE);
                } else if (PutInView.getOrderConfig(this.putInView).isShowGoodsName() && !PutInView.getOrderConfig(this.putInView).isShowGoodsSpce()) {
                    tvGoodName.setText(searchCodeModel.getGoodsName());
                    tvGoodName.setVisibility(View.VISIBLE);
                } else if (!PutInView.getOrderConfig(this.putInView).isShowGoodsName() && PutInView.getOrderConfig(this.putInView).isShowGoodsSpce()) {
                    tvGoodName.setText(searchCodeModel.getGoodsSpec());
                    tvGoodName.setVisibility(View.VISIBLE);
                } else {
                    tvGoodName.setVisibility(View.GONE);
                }
                if (PutInView.getOrderConfig(this.putInView).isShowGoodsCode()) {
                    tvGoodsCode.setText("编码：" + searchCodeModel.getGoodsCode());
                    tvGoodsCode.setVisibility(View.VISIBLE);
                } else {
                    tvGoodsCode.setVisibility(View.GONE);
                }
            }
            TextView intnum = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_sweep_product_price);

            // The total adds, for each order, its after-difference unit price times its scanned
            // code count, each product rounded HALF_UP to two places first. For example, 10.005 ×
            // 1 gives 10.01 and 3.333 × 3 gives 10.00, for a total of 20.01.
            for (int i = 0; i < searchCodeModel.getOrderList().size(); i++) {
                OrderListModel aimodel = searchCodeModel.getOrderList().get(i);
                String abcd = aimodel.getHasAfterDiffGoodsPrice_BigDecimal().multiply(new BigDecimal(aimodel.getUniqueCodeList().size() + "")).toString();
                goodsPrices = goodsPrices.add(new BigDecimal(abcd).setScale(2, RoundingMode.HALF_UP));
            }

            TextView tv_sweep_product_num = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_sweep_product_num);
            // The count and total are written only when the goods code list is non-null. The count
            // is that list's size, not the per-order code counts used for the total.
            if (searchCodeModel.getGoodsCodelist() != null) {
                tv_sweep_product_num.setText("×" + searchCodeModel.getGoodsCodelist().size());
                intnum.setText(searchCodeModel.getGoodsCodelist().size() + "件共计：¥" + goodsPrices);
            }

            ZImageView ivgoods = (ZImageView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.zimg_sweep_goods);
            String urllist;
            // An image value containing http is used as the URL. Any other value is appended to a
            // fixed base path together with the store id.
            if (searchCodeModel.getGoodsImage().contains("http")) {
                urllist = searchCodeModel.getGoodsImage();
            } else {
                urllist = "http://img.shop.example/store/goods/" + searchCodeModel.getStoreId() + "/" + searchCodeModel.getGoodsImage();
            }
            ivgoods.loadImage(urllist);
            // The one URL is wrapped in a list for the image's click listener, PutInView$10$1.
            ArrayList<String> arrimg = new ArrayList<>();
            arrimg.add(urllist);
            ivgoods.setOnClickListener(new PutInView$10$1(this, arrimg));
            // The top and bottom backgrounds use the same last-searched-code test as the order
            // rows, so the whole group is highlighted together.
            if (searchCodeModel.getGroupCode().equals(PutInView.getLastSearchCode(this.putInView))) {
                viewHolder.itemView.findViewById(R.id.ll_gone).setBackgroundDrawable(this.putInView.getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
                viewHolder.itemView.findViewById(R.id.ll_control).setBackgroundDrawable(this.putInView.getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
            } else {
                viewHolder.itemView.findViewById(R.id.ll_gone).setBackgroundDrawable(this.putInView.getResources().getDrawable(R.drawable.bg_top_radius_white));
                viewHolder.itemView.findViewById(R.id.ll_control).setBackgroundDrawable(this.putInView.getResources().getDrawable(R.drawable.bg_below_half_white));
            }

            ImageView ivSelector = (ImageView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.selector_image);
            if (searchCodeModel.isCodeCheck()) {
                ivSelector.setImageResource(R.mipmap.pitch_on_icon);
            } else {
                ivSelector.setImageResource(R.mipmap.unselected_icon);
            }
            // The summary and all-selected icon are recomputed on every row bind, so they match
            // the selection after any list refresh.
            PutInView.callUpdateSelectedSummary(this.putInView);
            ivSelector.setOnClickListener(new PutInView$10$2(this, searchCodeModel));
            this.putInView.updateSelectorImage(PutInView.isAllChecked(this.putInView));
            ZRecyclerView recyclerViewOrderList = (ZRecyclerView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.recycler_view);
            TextView tvPrepareGoods = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_prepare_goods);
            // Offline mode changes only this label; the same PutInView$10$3 listener is attached
            // in both modes.
            tvPrepareGoods.setText(PutInView.getOfflineMode(this.putInView) ? "线下备货" : "备货");
            TextView tvOutofstock = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_outofstock);
            TextView tvOffTheShelf = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_off_the_shelf);
            TextView tvGoodsCount = (TextView) ViewUtil.findChildViewById(viewHolder.itemView, R.id.tv_goods_count);
            tvPrepareGoods.setOnClickListener(new PutInView$10$3(this, searchCodeModel, position));
            tvOutofstock.setOnClickListener(new PutInView$10$4(this, searchCodeModel, position));
            tvGoodsCount.setOnClickListener(new PutInView$10$5(this, searchCodeModel, position));
            tvOffTheShelf.setOnClickListener(new PutInView$10$6(this, searchCodeModel, position));
            // The price-change listener receives the nested order list and its own label, in
            // addition to the group.
            tvAlterThePrice.setOnClickListener(new PutInView$10$7(this, searchCodeModel, recyclerViewOrderList, tvAlterThePrice));
            //创建自定义Adapter实例
            PutInView$10$8 PutInViewOrderListAdapter = new PutInView$10$8(this, searchCodeModel);
            //装载数据，并刷新
            PutInViewOrderListAdapter.setDataAndNotify(searchCodeModel.getOrderList());
            //设置adapter
            recyclerViewOrderList.setAdapter(PutInViewOrderListAdapter);
            //设置分割线
            RecyclerViewUtil.setupVerticalDivided(recyclerViewOrderList, 0);
        } else {
            viewHolder.itemView.setVisibility(View.GONE);
        }
    }
}
