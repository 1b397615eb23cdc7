/*
 * Renders a flattened tree of inventory-count rows in a RecyclerView, with four row kinds chosen
 * by each node's type: 0 a store header, 1 a goods group, 2 one unique code, 3 a group footer.
 * getItemViewType reads the type from the visible node at a position, onCreateViewHolder inflates
 * the layout for that type, and bindNode fills the views from the node's WaitCountListItemModel.
 * The show buttons on store and goods rows call the inherited toggleExpandRecursive to open or
 * close the subtree, and their label follows node.isExpand(). InventoryNumViewDataUtil.fillNodes
 * builds nodes with these same type numbers.
 */
package com.pririvel.omsapp.view.fspInventory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.WaitCountListItemModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.ui.treerecycler.TreeRecyclerAdapter;

import java.util.List;

public class InventoryNumRecyclerAdapter extends TreeRecyclerAdapter<String, WaitCountListItemModel> {

    public InventoryNumRecyclerAdapter(Context context, List<Node<String, WaitCountListItemModel>> roots) {
        super(context, roots);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the node's own type field, so these numbers must match the cases in
        // bindNode and onCreateViewHolder; a null entry falls back to the superclass type.
        Node<String, WaitCountListItemModel> node = visibleNodes.get(position);
        if (node != null) {
            return node.type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void bindNode(Node<String, WaitCountListItemModel> node, @SuppressLint("RecyclerView") RecyclerView.ViewHolder holder, int position) {
        // Rows without a node or bean are left unbound, so a recycled holder keeps whatever it
        // showed before.
        if (node == null || node.bean == null) return;
        // The type is read again for this position so the cast below matches the holder that
        // onCreateViewHolder made for the same type.
        int type = getItemViewType(position);
        final WaitCountListItemModel model = node.bean;
        if (model == null) return;
        switch (type) {
            case 0: {
                StoreHolder tempHolder = (StoreHolder) holder;
                // The store row reads the store-level fields supplierNameStore and countNumStore,
                // which fillNodes writes onto the first item of each store before building its
                // node.
                tempHolder.storeName.setText(model.getSupplierNameStore());
                tempHolder.totalCount.setText("待清点数: " + model.getCountNumStore());
                tempHolder.showButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the position given at bind time, and
                        // toggleExpandRecursive works from that index in the visible list.
                        toggleExpandRecursive(position);
                    }
                });
                // The label is set on every bind because holders are reused: an expanded node
                // shows 收起 (collapse), a collapsed one 展开 (expand).
                if (node.isExpand()) {
                    tempHolder.showButton.setText("收起");
                } else {
                    tempHolder.showButton.setText("展开");
                }
            }
            break;
            case 1: {
                GoodsHolder tempHolder = (GoodsHolder) holder;
                // A skuImage that already contains http is used as is; otherwise the fixed goods
                // prefix, the supplierId, a slash and the image name are joined, so supplierId 12
                // and a.jpg end in /12/a.jpg.
                String url = (StringUtil.contains(model.getSkuImage(), "http")) ? model.getSkuImage() : "http://images.example/store/goods/" + model.getSupplierId() + "/" + model.getSkuImage();
                tempHolder.image.loadImage(url);
                tempHolder.goodsName.setText(model.getSkuName());
                tempHolder.goodsSpec.setText(model.getSkuSpec());
                tempHolder.goodsCode.setText(model.getSkuCode());
                tempHolder.storeName.setText(model.getSupplierName());
                tempHolder.count.setText("数量: " + model.getCountNum());
                tempHolder.showButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleExpandRecursive(position);
                    }
                });
                if (node.isExpand()) {
                    tempHolder.showButton.setText("收起");
                } else {
                    tempHolder.showButton.setText("展开");
                }
                // The goods card background is reapplied on each bind so every goods row, new or
                // reused, gets the same shape drawable.
                holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_2_solid_ffffff));
            }
            break;
            case 2: {
                // A null code leaves the row unbound, so a reused holder keeps its previous text
                // and long-press handler.
                if (model.getCode() != null) {
                    final String code = model.getCode();
                    UniqueCodeHolder tempHolder = (UniqueCodeHolder) holder;
                    tempHolder.text.setText("商品唯一码:" + code);
                    tempHolder.text.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Long-press copies the bare code without the label prefix; returning
                            // true consumes the event so no normal click follows.
                            Utils.copyText(code, context);
                            ToastUtil.showToastAsync(context, "复制成功");
                            return true;
                        }
                    });
                    holder.itemView.findViewById(R.id.tv_unique_code).setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                }
            }
            break;
            // Footer rows carry no data; the footer layout is shown as inflated.
            case 3: {
            }
            break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Every type other than 0, 1 and 2, including the footer type 3, gets the footer holder,
        // so an unexpected type still yields a row.
        switch (viewType) {
            case 0:
                // Inflating with a null parent means the RecyclerView is not used to resolve the
                // layout root's layout parameters.
                holder = new StoreHolder(View.inflate(context, R.layout.item_inventory_num_list_view, null));
                break;
            case 1:
                holder = new GoodsHolder(View.inflate(context, R.layout.item_inventory_num_store_list_view, null));
                break;
            case 2:
                holder = new UniqueCodeHolder(View.inflate(context, R.layout.item_inventory_num_uniquecode_list_view, null));
                break;
            default:
                holder = new GoodsFooterHolder(View.inflate(context, R.layout.item_inventory_goods_footer_view, null));
        }
        return holder;
    }

    /**
     * Each holder resolves its child views once at creation, so bindNode only sets values and
     * listeners.
     */
    class StoreHolder extends RecyclerView.ViewHolder {
        TextView showButton;
        TextView storeName;
        TextView totalCount;

        public StoreHolder(View itemView) {
            super(itemView);
            showButton = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_show);
            storeName = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_store_name);
            totalCount = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_total_num);
        }
    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        TextView showButton;
        TextView storeName;
        TextView count;
        ZImageView image;
        TextView goodsName;
        TextView goodsSpec;
        TextView goodsCode;

        public GoodsHolder(View itemView) {
            super(itemView);
            showButton = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_show);
            storeName = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_store_name);
            count = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_num);
            image = (ZImageView) ViewUtil.findChildViewById(itemView, R.id.zimg_sweep_goods);
            goodsName = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_name);
            goodsCode = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_code);
            goodsSpec = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_spec);
        }
    }

    class UniqueCodeHolder extends RecyclerView.ViewHolder {
        TextView text;

        public UniqueCodeHolder(View itemView) {
            super(itemView);
            text = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_unique_code);
        }
    }

    /**
     * The footer holder keeps no view references because bindNode writes nothing into footer rows.
     */
    class GoodsFooterHolder extends RecyclerView.ViewHolder {
        public GoodsFooterHolder(View itemView) {
            super(itemView);
        }
    }

}
