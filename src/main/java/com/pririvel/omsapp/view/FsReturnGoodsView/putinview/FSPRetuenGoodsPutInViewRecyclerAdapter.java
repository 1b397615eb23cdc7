/*
 * Binds a tree of returned goods to a RecyclerView: each goods node shows image, name, spec and
 * code, its children are unique-code rows, and a footer row carries two actions. The base
 * TreeRecyclerAdapter supplies visibleNodes, check state and expand state. getItemViewType reads
 * each visible node's type, onCreateViewHolder builds the matching holder, and bindNode fills it.
 * The goods row recomputes its checked count and total return price from its children on every
 * bind. Rows whose group code equals the one given to setGroupCode get a tinted background, and
 * checkbox taps and footer actions are reported through OnPutInViewRecyclerListener.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.putinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPReturnGoodsPutInViewItemModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.ui.treerecycler.TreeRecyclerAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Node keys are Strings and every node's bean is the same item model type, so goods, unique-code
 * and footer nodes are told apart only by Node.type.
 */
public class FSPRetuenGoodsPutInViewRecyclerAdapter extends TreeRecyclerAdapter<String, FSPReturnGoodsPutInViewItemModel> {

    /**
     * Optional; every callback site checks it for null, so taps still update check state when no
     * listener is set.
     */
    private OnPutInViewRecyclerListener listener;
    /**
     * Compared with each bean's group code to choose the highlighted background; while it is null
     * no row matches, so every row gets the white variant.
     */
    private String groupCode ;
    /**
     * When null, bindNode leaves the name, spec and code views at whatever visibility the layout
     * or an earlier bind gave them.
     */
    private FSPGoodsShowConfigModel showConfig ;


    public FSPRetuenGoodsPutInViewRecyclerAdapter(Context context, List<Node<String, FSPReturnGoodsPutInViewItemModel>> list) {
        super(context, list);
    }

    public void setListener(OnPutInViewRecyclerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the node rather than the position, so the three layouts follow
        // whatever visible nodes the base adapter holds after expanding or collapsing.
        Node node = visibleNodes.get(position);
        if (node != null) {
            return node.type;
        }
        // Falls back to the base type for a null entry; onCreateViewHolder maps any type other
        // than 1 or 2 to the footer layout.
        return super.getItemViewType(position);
    }

    @Override
    public void bindNode(final Node<String, FSPReturnGoodsPutInViewItemModel> node, @SuppressLint("RecyclerView") RecyclerView.ViewHolder holder, final int position) {
        // Rows without a bean are left unbound, so a recycled holder keeps what it showed before.
        if (node == null || node.bean == null) return;
        int type = getItemViewType(position);
        final FSPReturnGoodsPutInViewItemModel bean = node.bean;
        if (bean == null) return;
        // 1: goods row, 2: unique code row, 3: goods footer
        switch (type) {
            case 1:
                final GoodsHolder goodsHolder = (GoodsHolder) holder;
                // CheckedTextView does not toggle itself on click, so the handler flips it first,
                // passes the new state to setNodeChecked from the base adapter, and reports the
                // position captured at bind time.
                goodsHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsHolder.checkBox.setChecked(!goodsHolder.checkBox.isChecked());
                        setNodeChecked(node, goodsHolder.checkBox.isChecked());
                        if (listener != null) {
                            listener.onItemChecked(position);
                        }
                    }
                });
                goodsHolder.checkBox.setChecked(node.isChecked());
                String url = bean.getSkuImage();
                goodsHolder.imageView.loadImage(url);
                // The preview receives a one-element list holding this row's image URL, opened at
                // index 0.
                final ArrayList<String> list = new ArrayList<>();
                list.add(url);
                goodsHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntentWithSave(context, list, 0, false));
                    }
                });
                goodsHolder.nameView.setText(bean.getSkuName());
                goodsHolder.specView.setText("规格：" + bean.getSkuSpec());
                goodsHolder.noView.setText("商品编码：" + bean.getSkuCode());
                if (showConfig != null) {
                    goodsHolder.nameView.setVisibility(showConfig.isShowGoodsName() ? View.VISIBLE : View.GONE);
                    goodsHolder.specView.setVisibility(showConfig.isShowGoodsSpce() ? View.VISIBLE : View.GONE);
                    goodsHolder.noView.setVisibility(showConfig.isShowGoodsNo() ? View.VISIBLE : View.GONE);
                }

                // Count and total cover only children of type 2 that are checked and have a unique
                // code; for example, two checked children priced 12.5 and 7 give a count of 2 and
                // a total of 19.50, the two-decimal scale coming from the 0.00 start value.
                int checkCount = 0;
                BigDecimal curPriceTotal = new BigDecimal("0.00") ;
                for (Node<String, FSPReturnGoodsPutInViewItemModel> node1:node.getChildren()){
                    if (node1==null||node1.bean==null){
                        continue;
                    }
                    if (node1.bean.getUniqueCode()==null){
                        continue;
                    }
                    if (node1.type != 2) {
                        continue;
                    }
                    if (node1.isChecked()){
                        checkCount++;
                        curPriceTotal = curPriceTotal.add(node1.bean.getUniqueCode().getReturnPrice()) ;
                    }
                }
                goodsHolder.detailToggleView.setText("详情(" + checkCount + ")");
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("退货总价：");
                builder.append(CharSequenceUtil.colorAll("¥"+curPriceTotal.toString(), ColorUtil.parseColor("#FC4260")));
                goodsHolder.priceView.setText(builder);
                goodsHolder.detailToggleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleExpand(position);
                    }
                });
                // The final toggle label depends on the expand state and reuses the checked count
                // from above; a tap calls toggleExpand from the base adapter, which changes which
                // children are visible.
                if (node.isExpand()) {
                    goodsHolder.detailToggleView.setText("收起(" + checkCount + ")");
                } else {
                    goodsHolder.detailToggleView.setText("展开(" + checkCount + ")");
                }
                // The goods row, its unique-code rows and its footer all use this same group-code
                // test, so a matching group gets the tinted variant on each of its rows.
                if (bean.getGroupCode().equals(groupCode)){
                    holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
                } else {
                    holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_white));
                }
                break;
            case 2:
                // A unique-code row whose bean has no code object stays unbound.
                if (bean.getUniqueCode() == null) {
                    return;
                }
                final FSPUniqueCodeBean uniqueCode = bean.getUniqueCode();
                final UniqueCodeHolder uniqueHolder = (UniqueCodeHolder) holder;
                // Same manual toggle as the goods row, so checking a code here changes the count
                // and total the parent goods row shows on its next bind.
                uniqueHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uniqueHolder.checkBox.setChecked(!uniqueHolder.checkBox.isChecked());
                        setNodeChecked(node, uniqueHolder.checkBox.isChecked());
                        if (listener != null) {
                            listener.onItemChecked(position);
                        }
                    }
                });
                uniqueHolder.checkBox.setChecked(node.isChecked());
                uniqueHolder.priceView.setText("¥" + uniqueCode.getReturnPrice());
                // The price-changed marker shows only when the flag equals 1, and the inventory
                // label only when the code's type equals 1.
                uniqueHolder.priceChangedView.setVisibility(uniqueCode.getReturnPriceChanged() == 1 ? View.VISIBLE : View.GONE);
                uniqueHolder.inventoryView.setVisibility(uniqueCode.getType() == 1 ? View.VISIBLE : View.GONE);
                // Out-of-storage entries show an input count in place of the code text, yet a long
                // press still copies the value of getCode.
                if (uniqueCode.isOutOfStorage()) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("库存商品 ");
                    spannableStringBuilder.append(CharSequenceUtil.colorAll("x" + uniqueCode.getInPutCount(), ColorUtil.parseColor("#fc4260")));
                    uniqueHolder.codeView.setText(spannableStringBuilder);
                } else {
                    uniqueHolder.codeView.setText("商品唯一码:" + uniqueCode.getCode());
                }
                uniqueHolder.codeView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so no click is delivered after
                        // it.
                        Utils.copyText(uniqueCode.getCode(), context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
                if (bean.getGroupCode().equals(groupCode)){
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                } else {
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                }
                break;
            case 3:

                GoodsFooterHolder footerHolder = (GoodsFooterHolder) holder;

                // Both footer buttons report the parent goods node, not the footer node, with
                // action 1 for the QR code view and 2 for the reject view.
                footerHolder.qrCodeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!= null){
                            Node fatherNode = node.getParent();
                            listener.onFooterAction(1,fatherNode);
                        }
                    }
                });

                footerHolder.rejectView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!= null){
                            Node fatherNode = node.getParent();
                            listener.onFooterAction(2,fatherNode);
                        }
                    }
                });

                if (bean.getGroupCode().equals(groupCode)){
                    holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
                } else {
                    holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_white));
                }

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType comes from getItemViewType; each layout is inflated with a null parent, so the
        // layout params of its root element are not applied.
        switch (viewType) {
            case 1:
                holder = new GoodsHolder(View.inflate(context, R.layout.fsp_return_goods_putinview_goods_item, null));
                break;
            case 2:
                holder = new UniqueCodeHolder(View.inflate(context, R.layout.fsp_return_goods_putinview_uniquecode_item_view, null));
                break;
            default:
                holder = new GoodsFooterHolder(View.inflate(context, R.layout.fsp_return_goods_putinview_goods_footer_view, null));
                break;
        }
        return holder;
    }

    /**
     * Read only while binding, so a new value shows on rows as they are next bound; nothing here
     * refreshes rows already on screen.
     */
    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    /**
     * Holds the two footer action views, looked up once when the holder is created.
     */
    class GoodsFooterHolder extends RecyclerView.ViewHolder{

        private final TextView qrCodeView;
        private final TextView rejectView;

        public GoodsFooterHolder(View itemView) {
            super(itemView);
            qrCodeView = (TextView)ViewUtil.findChildViewById(itemView,R.id.tv_qr_code_return);
            rejectView = (TextView)ViewUtil.findChildViewById(itemView,R.id.tv_reject_return);
        }
    }

    /**
     * Views are looked up once and reused across rebinds; each bind resets check state, texts,
     * click listeners and background, so stale values from a recycled row do not carry over.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {

        public CheckedTextView checkBox;
        public ZImageView imageView;
        public TextView nameView;
        public TextView specView;
        public TextView priceView;
        public TextView noView;
        public TextView detailToggleView;

        public GoodsHolder(View itemView) {
            super(itemView);
            imageView = (ZImageView) ViewUtil.findChildViewById(itemView, R.id.zimg_sweep_goods);
            nameView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_sweep_product_name);
            noView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_no);
            specView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_spec);
            priceView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_sweep_product_price);
            checkBox = (CheckedTextView) ViewUtil.findChildViewById(itemView, R.id.ctGoods);
            detailToggleView = (TextView) ViewUtil.findChildViewById(itemView, R.id.goods_code_open);
        }
    }

    /**
     * Same lookup-once pattern as GoodsHolder, for a single unique-code row.
     */
    class UniqueCodeHolder extends RecyclerView.ViewHolder {

        public CheckedTextView checkBox;
        public TextView codeView;
        public TextView priceView;
        public TextView priceChangedView;
        public TextView inventoryView;

        public UniqueCodeHolder(View itemView) {
            super(itemView);
            checkBox = (CheckedTextView) ViewUtil.findChildViewById(itemView, R.id.ct_code);
            codeView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_code);
            priceView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_price);
            priceChangedView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_is_change_price);
            inventoryView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_inventory);
        }
    }

    /**
     * Like setGroupCode, read only during binding, so a change shows on rows as they are next
     * bound.
     */
    public void setShowConfig(FSPGoodsShowConfigModel showConfig) {
        this.showConfig = showConfig;
    }

    /**
     * onItemChecked gets the adapter position captured at bind time; onFooterAction gets action
     * code 1 or 2 and the goods node that owns the footer.
     */
    public interface OnPutInViewRecyclerListener {
        void onItemChecked(int position);
        void onFooterAction (int action ,Node<String, FSPReturnGoodsPutInViewItemModel> bean);
    }
}
