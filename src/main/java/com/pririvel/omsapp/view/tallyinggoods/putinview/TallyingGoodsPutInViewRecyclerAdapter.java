/*
 * Renders a flattened tree of put-in tallying data in a RecyclerView, with four row kinds keyed by
 * each node's type: 0 is a store header, 1 a goods row, 2 a scanned code row and 3 a goods footer.
 * onCreateViewHolder inflates the layout and holder for a type, and bindNode casts the holder back
 * by the same type and fills it from the node's bean. Adapter positions index the base adapter's
 * visibleNodes. selectedGroupCode is the one shared state: goods, code and footer rows whose group
 * code matches it get highlighted backgrounds, so the selected group reads as one block.
 */
package com.pririvel.omsapp.view.tallyinggoods.putinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.TallyingGoodsPutInViewItemModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.CharSequenceUtil;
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

/**
 * Node keys are Strings, and every row carries a TallyingGoodsPutInViewItemModel bean whatever its
 * type.
 */
public class TallyingGoodsPutInViewRecyclerAdapter extends TreeRecyclerAdapter<String, TallyingGoodsPutInViewItemModel> {

    /**
     * Group code of the highlighted group. It stays null until setSelectedGroupCode is called, and
     * then no row matches, because equals on a non-null group code against null is false.
     */
    private String selectedGroupCode;

    public TallyingGoodsPutInViewRecyclerAdapter(Context context, List<Node<String, TallyingGoodsPutInViewItemModel>> dataList) {
        super(context, dataList);
    }

    /**
     * The row type is taken straight from the visible node's type field, which is why
     * onCreateViewHolder and bindNode switch on the same values 0 to 3. A null node falls back to
     * the base implementation.
     */
    @Override
    public int getItemViewType(int position) {
        Node<String, TallyingGoodsPutInViewItemModel> node=visibleNodes.get(position);
        if(node != null) {
            return node.type;
        }
        return super.getItemViewType(position);
    }

    /**
     * Each case casts the holder to the class that onCreateViewHolder built for that view type, so
     * the two switches must stay in step. Rows whose node or bean is null are left unbound.
     */
    @Override
    public void bindNode(final Node<String, TallyingGoodsPutInViewItemModel> node, @SuppressLint("RecyclerView") final RecyclerView.ViewHolder holder, final int position) {
        if (node == null || node.bean == null) {
            return;
        }
        int viewType = getItemViewType(position);
        TallyingGoodsPutInViewItemModel mIndentBean = node.bean;
        if(mIndentBean == null){
            return;
        }
        switch (viewType){
            case 0:
                StoreHolder dirHolder = (StoreHolder) holder;
                dirHolder.getUserNameView().setText(mIndentBean.getStoreName());
                // The label is built in three parts: the fixed text, the pending count in a colour
                // span, then the unit. For example, a count of 7 gives 未入库7件.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("未入库");
                spannableStringBuilder.append(CharSequenceUtil.colorAll(mIndentBean.getNotInstockNum() + "", ColorUtil.parseColor("#FF2D51")));
                spannableStringBuilder.append("件");
                dirHolder.getReadyTakeNumView().setText(spannableStringBuilder);
                break;
            case 1:
                GoodsHolder goodsHolder = (GoodsHolder) holder;
                String ruleTipColor = mIndentBean.getTipColor();
                String ruleTip = mIndentBean.getRuleTip();
                String url;
                // An image value containing "http" is used as a full URL. Any other value is
                // treated as a file name and placed after a fixed image path and the store id; for
                // example, store 12 and a.jpg end in /12/a.jpg.
                if (mIndentBean.getGoodsImage().contains("http")) {
                    url = mIndentBean.getGoodsImage();
                } else {
                    url = "http://img.shop.example/store/goods/" + mIndentBean.getStoreId() + "/" + mIndentBean.getGoodsImage();
                }
                goodsHolder.goodsImage.loadImage(url);
                // The preview screen gets a one-element list holding the same URL, opened at index
                // 0.
                final ArrayList<String> imageList = new ArrayList<>();
                imageList.add(url);
                goodsHolder.goodsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntentWithSave(context, imageList,
                                0, false));
                    }
                });
                goodsHolder.productName.setText(mIndentBean.getGoodsName());
                goodsHolder.goodsNo.setText("商品编码："+mIndentBean.getGoodsCode());
                // The quantity counts only children of type 2 that have a unique-code object. For
                // example, children of type 2 with a code, type 2 with a code and type 3 give
                // "X2".
                int number = 0;
                for (Node<String, TallyingGoodsPutInViewItemModel> account : node.getChildren()) {
                    if(account == null || account.bean == null) continue;
                    if(account.bean.getUniqueCode() != null && account.type == 2)
                        number += 1;
                }
                goodsHolder.quantityView.setText("X" + number);
                goodsHolder.goodsPriceView.setText(mIndentBean.getGoodsPrice().toString());
                // The click passes the position captured at bind time to the base adapter's
                // toggleExpand. The label below follows the node's current state: 收起 when expanded
                // and 展开 when collapsed.
                goodsHolder.expandButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleExpand(position);
                    }
                });
                if (node.isExpand()) {
                    goodsHolder.expandButton.setText("收起");
                } else {
                    goodsHolder.expandButton.setText("展开");
                }
                // Only goods rows in the selected group show a rule tip and the highlighted top
                // background. Other goods rows hide the tip and use the plain top background.
                if(mIndentBean.getGroupCode().equals(selectedGroupCode)){
                    // The tip is shown only when both the colour code and the tip text are
                    // non-empty.
                    goodsHolder.ruleTipView.setVisibility(!StringUtil.isNotEmpty(ruleTipColor) || !StringUtil.isNotEmpty(ruleTip) ? View.GONE: View.VISIBLE);
                    goodsHolder.ruleTipView.setText(ruleTip);
                    // Colour codes "1" to "5" each pick their own background drawable. Any other
                    // value, including null, falls back to the same drawable as "1".
                    if(StringUtil.equalsNullSafe("1", ruleTipColor)){
                        goodsHolder.ruleTipView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_5_solid_ff4d4d));
                    } else if(StringUtil.equalsNullSafe("2", ruleTipColor)){
                        goodsHolder.ruleTipView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_5_solid_ff8d1a));
                    } else if(StringUtil.equalsNullSafe("3", ruleTipColor)){
                        goodsHolder.ruleTipView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_5_solid_00bc75));
                    } else if(StringUtil.equalsNullSafe("4", ruleTipColor)){
                        goodsHolder.ruleTipView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_5_solid_2a82e4));
                    } else if(StringUtil.equalsNullSafe("5", ruleTipColor)){
                        goodsHolder.ruleTipView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_5_solid_ac33c1));
                    } else{
                        goodsHolder.ruleTipView.setBackground(context.getResources().getDrawable(R.drawable.shape_rectangle_0000_5_solid_ff4d4d));
                    }

                    // ll_goods is looked up on each bind rather than held in GoodsHolder. Its
                    // top-rounded background opens the highlighted block that the code rows and
                    // footer continue.
                    holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
                }else {
                    goodsHolder.ruleTipView.setVisibility(View.GONE);
                    holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_white));
                }
                break;
            case 2:
                // A code row with no unique-code object returns early and sets nothing.
                if(mIndentBean.getUniqueCode()==null){
                    return;
                }
                String content;
                String code;
                final String finalCode;
                // scanType 1 shows the goods unique code, 2 shows the store order number, and any
                // other value shows the external goods tag. finalCode holds that same value for
                // the long-click copy.
                if(mIndentBean.getUniqueCode().getScanType()==1){//扫描的是商品唯一码
                    code = mIndentBean.getUniqueCode().getUniqueCode();
                    finalCode = code;
                    content = "商品唯一码:" + code;
                } else if (mIndentBean.getUniqueCode().getScanType()==2){
                    code = mIndentBean.getUniqueCode().getOutOrderSn();
                    finalCode = code;
                    content = "店铺订单号:" + code;
                }else {//扫描的是外部商品标签
                    code = mIndentBean.getUniqueCode().getOutUniqueTag();
                    finalCode = code;
                    content = "外部商品标签:" + code;
                }
                UniqueCodeHolder uniqueCodeHolder = (UniqueCodeHolder) holder;
                uniqueCodeHolder.uniqueCodeView.setText(content);
                // A long press copies the shown code without its label and shows 复制成功. Returning
                // true consumes the press.
                uniqueCodeHolder.uniqueCodeView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(finalCode, context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
                // Code rows in the selected group take the flat highlight colour, so they join the
                // goods row above and the footer below.
                if(mIndentBean.getGroupCode().equals(selectedGroupCode)){
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                } else{
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                }

                break;
            case 3:
                // The footer's bottom-half background closes the group's block, highlighted or
                // plain to match the rows above it.
                if(mIndentBean.getGroupCode().equals(selectedGroupCode)){
                    holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
                } else{
                    holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_white));
                }
                break;
        }
    }

    /**
     * Layouts are inflated without a parent. Any type outside 0 to 3 gets a footer holder, the
     * same as type 3.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case 0:
                return new StoreHolder(View.inflate(context, R.layout.tallying_goods_putinview_store_view, null));
            case 1:
                return new GoodsHolder(View.inflate(context, R.layout.tallying_goods_putinview_goods_item, null));
            case 2:
                return new UniqueCodeHolder(View.inflate(context, R.layout.tallying_goods_putinview_uniquecode_item_view, null));
            case 3:
                return new GoodsFooterHolder(View.inflate(context, R.layout.tallying_goods_putinview_goods_footer_view, null));
        }
        return new GoodsFooterHolder(View.inflate(context, R.layout.tallying_goods_putinview_goods_footer_view, null));
    }

    /**
     * Holds the store header's name view and pending-count view, which bindNode reads through the
     * getters.
     */
    class StoreHolder extends RecyclerView.ViewHolder {
        private View filterTypeView;
        private TextView userNameView;
        private TextView readyTakeNumView;

        public StoreHolder(View itemView) {
            super(itemView);
            filterTypeView = ViewUtil.findChildViewById(itemView, R.id.rl_filter_type);
            userNameView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_user_name);
            readyTakeNumView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_ready_take_num);
        }


        public TextView getUserNameView() {
            return userNameView;
        }

        public TextView getReadyTakeNumView() {
            return readyTakeNumView;
        }
    }

    /**
     * 商品信息
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        public ZImageView goodsImage;
        public TextView productName;
        public TextView goodsNo;
        public TextView quantityView;
        public TextView goodsPriceView;
        public TextView expandButton;
        public TextView ruleTipView;

        /**
         * Finds every view once by id, so that bindNode can set them through the public fields on
         * each rebind.
         */
        public GoodsHolder(View itemView) {
            super(itemView);
            goodsImage = (ZImageView) ViewUtil.findChildViewById(itemView, R.id.zimg_sweep_goods);
            productName = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_sweep_product_name);
            goodsNo = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_no);
            expandButton = (TextView) ViewUtil.findChildViewById(itemView, R.id.goods_code_open);
            quantityView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_num);
            goodsPriceView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_price);
            ruleTipView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_ruleTip);
        }
    }

    /**
     * Holds no views; bindNode only changes the background of its itemView.
     */
    class GoodsFooterHolder extends RecyclerView.ViewHolder {
        public GoodsFooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the single text view that shows the labelled scanned code and takes the long press.
     */
    class UniqueCodeHolder extends RecyclerView.ViewHolder {
        public TextView uniqueCodeView;

        public UniqueCodeHolder(View itemView) {
            super(itemView);
            uniqueCodeView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_unique_code);
        }
    }

    /**
     * Only stores the code. Nothing here refreshes the list, so the caller has to trigger a rebind
     * for the new highlight to show.
     */
    public void setSelectedGroupCode(String groupCode){
        this.selectedGroupCode = groupCode;
    }
}
