/*
 * Renders a tree of nodes as flat RecyclerView rows, with the row type read straight from each
 * visible node: type 1 for goods headers, type 2 for unique-code rows, and any other value for
 * footers. A header counts its type-2 children that carry a unique code and toggles expansion
 * through the base adapter's toggleExpand. Header, code and footer rows each pick a highlighted or
 * a white background by comparing the model's group code with currentGroupCode, so all rows of one
 * group change together. setCurrentGroupCode only stores the value; rows show it once they are
 * bound again.
 */
package com.pririvel.omsapp.view.fspInventory.putinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FspScanCheckGoodsPutInViewItemModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.ui.treerecycler.TreeRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FspScanInventoryPutInViewRecyclerAdapter extends TreeRecyclerAdapter<String, FspScanCheckGoodsPutInViewItemModel> {

    /**
     * While this is null, equals(null) returns false for every row, so no row is highlighted.
     */
    private String currentGroupCode;

    public FspScanInventoryPutInViewRecyclerAdapter(Context context, List<Node<String, FspScanCheckGoodsPutInViewItemModel>> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        // The position indexes only visible nodes, that is, rows under expanded parents.
        Node<String, FspScanCheckGoodsPutInViewItemModel> node = visibleNodes.get(position);
        if (node!=null){
            // Values 0 to 3 pick the holder in onCreateViewHolder, so bindNode's casts rely on the
            // node type matching the holder that was created for it.
            return node.type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindNode(final Node<String, FspScanCheckGoodsPutInViewItemModel> node, @SuppressLint("RecyclerView") RecyclerView.ViewHolder holder, final int position) {
        // Rows whose node or bean is missing are left unbound.
        if (node==null||node.bean==null)return;
        int itemViewType = getItemViewType(position);
        FspScanCheckGoodsPutInViewItemModel model = node.bean;
        if (model==null)return;
        if (itemViewType==1){
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            // A value containing "http" is used as a full URL; otherwise one is built as fixed
            // base + supplierId + "/" + image name, for example supplier 12 and image a.jpg give
            // base/12/a.jpg.
            String skuImage = model.getSkuImage().contains("http")?model.getSkuImage():"http://img.shop.example/store/goods/"+model.getSupplierId()+"/"+ model.getSkuImage();
            goodsHolder.skuImageView.loadImage(skuImage);
            // The preview receives a one-item list and opens at index 0.
            final ArrayList<String> list = new ArrayList<>();
            list.add(skuImage);
            goodsHolder.skuImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(PreviewImageActivity.createIntentWithSave(context,list,0, false));
                }
            });
            goodsHolder.skuNameText.setText(model.getSkuName());
            goodsHolder.skuCodeText.setText("商品编码："+model.getSkuCode());
            // Counts only children that are code rows with a non-null unique code, so a node with
            // three codes and a footer child shows 3.
            int count = 0;
            for (Node<String, FspScanCheckGoodsPutInViewItemModel> cuNode : node.getChildren()) {
                if (cuNode!=null&&cuNode.bean!=null&&
                        cuNode.bean.getUniqueCode()!=null&&
                        cuNode.type==2){
                    count++;
                }
            }
            goodsHolder.numText.setText("数量："+count);
            goodsHolder.specText.setText(model.getSkuSpec());
            goodsHolder.supplierText.setText("供应商："+model.getSupplier());
            goodsHolder.expandText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time is the one passed to toggleExpand.
                    toggleExpand(position);
                }
            });
            // The label follows the node's current expand state and changes when the row is bound
            // again after toggling.
            if (node.isExpand()){
                goodsHolder.expandText.setText("收起");
            }else {
                goodsHolder.expandText.setText("展开");
            }
            // Group code equality decides the header background; a model with a null group code
            // would throw here.
            if (model.getGroupCode().equals(currentGroupCode)){
                holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
            }else {
                holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_white));
            }
        }else if (itemViewType==2){
            // Code rows without a UniqueCode keep their previous text and background.
            if (model.getUniqueCode()!=null){
                final FspScanCheckGoodsPutInViewItemModel.UniqueCode uniqueCode = model.getUniqueCode();
                UniqueCodeHolder uniqueCodeHolder = (UniqueCodeHolder) holder;
                uniqueCodeHolder.codeText.setText("商品唯一码:"+uniqueCode.getCode());
                uniqueCodeHolder.sortingBoxText.setText(uniqueCode.getSortingBoxName());
                // The sorting box label is hidden when its name is empty, so rows without a box
                // take no space for it.
                uniqueCodeHolder.sortingBoxText.setVisibility(StringUtil.isNotEmpty(uniqueCode.getSortingBoxName())?View.VISIBLE:View.GONE);
                // A long press copies the code to the clipboard and confirms with a toast;
                // returning true consumes the event.
                uniqueCodeHolder.codeText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(uniqueCode.getCode(), context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
                if (model.getGroupCode().equals(currentGroupCode)){
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                }else {
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                }
            }
        }else if (itemViewType==3){
            if (model.getGroupCode().equals(currentGroupCode)){
                holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
            }else {
                holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_white));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0, type 3 and any unknown type all get the footer holder; views are inflated
        // without a parent.
        if (viewType==0) return new GoodsFooterHolder(View.inflate(context, R.layout.fsp_scan_inventory_putinview_goods_footer_view, null));
        if (viewType==1) return new GoodsHolder(View.inflate(context, R.layout.fsp_scan_inventory_putinview_goods_item, null));
        if (viewType==2) return new UniqueCodeHolder(View.inflate(context, R.layout.fsp_scan_inventory_putinview_uniquecode_item_view, null));
        return new GoodsFooterHolder(View.inflate(context, R.layout.fsp_scan_inventory_putinview_goods_footer_view, null));
    }

    /**
     * 商品
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        public ZImageView skuImageView;
        public TextView skuNameText;
        public TextView skuCodeText;
        public TextView expandText;
        public TextView numText;
        public TextView specText;
        public TextView supplierText;

        public GoodsHolder(View itemView) {
            super(itemView);
            skuImageView = ((ZImageView) ViewUtil.findChildViewById(itemView, R.id.zimg_sweep_goods));
            skuNameText = ((TextView) ViewUtil.findChildViewById(itemView, R.id.tv_sweep_product_name));
            skuCodeText = ((TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_no));
            expandText = ((TextView) ViewUtil.findChildViewById(itemView, R.id.goods_code_open));
            numText = ((TextView) ViewUtil.findChildViewById(itemView, R.id.tv_num));
            specText = ((TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_spec));
            supplierText = ((TextView) ViewUtil.findChildViewById(itemView, R.id.tv_store));
        }
    }

    /**
     * 商品唯一码
     */
    class UniqueCodeHolder extends RecyclerView.ViewHolder {
        public TextView codeText;
        public TextView sortingBoxText;

        public UniqueCodeHolder(View itemView) {
            super(itemView);
            codeText = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_unique_code);
            sortingBoxText = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_sorting_box_name);
        }
    }

    /**
     * 商品footer
     */
    class GoodsFooterHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no child views because footer rows only have their background set.
         */
        public GoodsFooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Stores the group to highlight; the caller must refresh the list for visible rows to show it.
     */
    public void setCurrentGroupCode(String code){
        this.currentGroupCode = code;
    }
}
