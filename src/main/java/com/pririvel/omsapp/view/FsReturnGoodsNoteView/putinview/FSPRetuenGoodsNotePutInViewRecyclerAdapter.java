/*
 * Binds a two-level tree of returned goods to a RecyclerView. Each node's type picks the row: 1 is
 * a goods summary, 2 is one unique-code item under it, and any other type is an empty footer.
 * Check clicks go to the inherited setNodeChecked and then to the optional listener with the row
 * position. The goods row adds the purchase prices of its unique-code children into a count and a
 * total. In read-only mode it counts every such child, not only checked ones, and the checkboxes
 * are hidden.
 */
package com.pririvel.omsapp.view.FsReturnGoodsNoteView.putinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPReturnGoodsNoteSummaryListBean;
import com.pririvel.omsapp.model.FmcgReturnListBean;
import com.jalrator.android.framework.image.ZImageView;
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

public class FSPRetuenGoodsNotePutInViewRecyclerAdapter extends TreeRecyclerAdapter<String, FSPReturnGoodsNoteSummaryListBean> {
    /**
     * Set only by the three-argument constructor and false otherwise. When true, the goods row
     * totals all unique-code children regardless of their checked state, and the check views are
     * hidden.
     */
    boolean readOnly;

    public FSPRetuenGoodsNotePutInViewRecyclerAdapter(Context context, List<Node<String, FSPReturnGoodsNoteSummaryListBean>> nodes) {
        super(context, nodes);
    }

    public FSPRetuenGoodsNotePutInViewRecyclerAdapter(Context context, List<Node<String, FSPReturnGoodsNoteSummaryListBean>> nodes, boolean readOnly) {
        super(context, nodes);
        this.readOnly = readOnly;
    }

    /**
     * Uses the node's own type as the view type, so each node must carry 1, 2 or a footer type for
     * onCreateViewHolder to pick the matching holder; a null node falls back to the superclass
     * value.
     */
    public int getItemViewType(int position) {
        Node node = visibleNodes.get(position);
        if (node != null)
            return node.type;
        return super.getItemViewType(position);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindNode(Node<String, FSPReturnGoodsNoteSummaryListBean> node, @SuppressLint("RecyclerView") final RecyclerView.ViewHolder holder, int position) {
        if (node != null && node.bean != null) {
            // The type is read again from the visible node at this position, so the holder cast
            // below must match what onCreateViewHolder built for that same type.
            int type = getItemViewType(position);
            FSPReturnGoodsNoteSummaryListBean goods = node.bean;
            if (goods == null) {
                return;
            }
            if (type == 1) {
                final GoodsHolder goodsHolder = (GoodsHolder) holder;
                goodsHolder.checkView.setVisibility(readOnly ? View.GONE : View.VISIBLE);
                goodsHolder.sonSelector.setVisibility(readOnly ? View.GONE : View.VISIBLE);
                // Clicking flips the view first and then passes the new state to setNodeChecked,
                // so the node follows the view. The position is the one captured at bind time.
                goodsHolder.checkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsHolder.checkView.setChecked(!goodsHolder.checkView.isChecked());
                        setNodeChecked(node, goodsHolder.checkView.isChecked());
                        if (null != listener) {
                            listener.onItemChecked(position);
                        }
                    }
                });
                goodsHolder.checkView.setChecked(node.isChecked());

                // Does the same as the checkView handler, so either control checks or unchecks the
                // same goods node.
                goodsHolder.sonSelector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsHolder.sonSelector.setChecked(!goodsHolder.sonSelector.isChecked());
                        setNodeChecked(node, goodsHolder.sonSelector.isChecked());
                        if (null != listener) {
                            listener.onItemChecked(position);
                        }
                    }
                });
                goodsHolder.sonSelector.setChecked(node.isChecked());
                String image = goods.getImage();
                goodsHolder.imageView.loadImage(image);
                // The preview gets a one-element list, so index 0 always opens this row's own
                // image.
                final ArrayList<String> images = new ArrayList<>();
                images.add(image);
                goodsHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntentWithSave(context, images, 0, false));
                    }
                });
                goodsHolder.nameView.setText(goods.getSkuName());
                goodsHolder.specView.setText("规格：" + goods.getColorSpecifications());
                goodsHolder.productCodeView.setText("款式编码：" + goods.getSpuCode());
                goodsHolder.goodsCodeView.setText("商品编码：" + goods.getSkuCode());
                // Starting at scale 2 keeps at least two decimals after adding. For example,
                // prices 10.5 and 2 give 12.50, not 12.5.
                BigDecimal amount = new BigDecimal("0.00");
                int selectedNum = 0;
                List<Node<String, FSPReturnGoodsNoteSummaryListBean>> children = node.getChildren();
                for (Node<String, FSPReturnGoodsNoteSummaryListBean> son : children) {
                    // Only type-2 children with a unique code are counted, so other child nodes
                    // never change the count or the total.
                    if (son != null && son.bean != null && son.bean.getUniqueCode() != null && son.type == 2) {
                        if (readOnly) {
                            selectedNum++;
                            amount = amount.add(son.bean.getUniqueCode().getPurchasePrice());
                        }else {
                            if (son.isChecked()) {
                                selectedNum++;
                                amount = amount.add(son.bean.getUniqueCode().getPurchasePrice());
                            }
                        }
                    }
                }
                // The label shows the number of children minus one. For example, a goods node with
                // 4 children shows 3, whatever their types or checked state.
                goodsHolder.selectAllView.setText("全选（" + (node.getChildren().size() - 1) + "）");
                goodsHolder.countView.setText("" + selectedNum);
                SpannableStringBuilder builder = new SpannableStringBuilder("退货价：\u00a5" + amount);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ColorUtil.parseColor("#ff2d51"));
                // The span starts at index 5, just after the four-character label and the yuan
                // sign, so only the amount turns red. For example, "退货价：¥12.50" colors "12.50".
                builder.setSpan(redSpan, 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                goodsHolder.priceView.setText(builder);
                // Passes the bound position to toggleExpand, and the text below reflects the
                // node's expanded state when it was bound.
                goodsHolder.expandView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleExpand(position);
                    }
                });
                if (node.isExpand())
                    goodsHolder.expandView.setText("收起");
                else
                    goodsHolder.expandView.setText("展开");
            } else if (type == 2) {
                // A unique-code row without its code bean is left unbound, with whatever text and
                // listeners the recycled holder last had.
                if (goods.getUniqueCode() == null) {
                    return;
                }
                final FmcgReturnListBean uniqueCode = goods.getUniqueCode();
                final UniqueCodeHolder uniqueCodeHolder = (UniqueCodeHolder) holder;
                uniqueCodeHolder.checkView.setVisibility(readOnly ? View.GONE : View.VISIBLE);
                // Unlike the goods row, the checked state here belongs to this single unique-code
                // node; the listener is told the position so the caller can refresh totals.
                uniqueCodeHolder.checkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uniqueCodeHolder.checkView.setChecked(!uniqueCodeHolder.checkView.isChecked());
                        setNodeChecked(node, uniqueCodeHolder.checkView.isChecked());
                        if (null != listener) {
                            listener.onItemChecked(position);
                        }
                    }
                });
                uniqueCodeHolder.checkView.setChecked(node.isChecked());
                uniqueCodeHolder.codeView.setText("商品唯一码:" + uniqueCode.getUniqueCode());
                uniqueCodeHolder.codeView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {   //长按事件
                        // Returning true consumes the long press, so copying the code and showing
                        // the toast do not also fire a normal click on the code view.
                        Utils.copyText(uniqueCode.getUniqueCode(), context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 gets the footer holder, which has no views to bind.
        // Views are inflated with a null parent, so root layout params from the item XML are not
        // applied against the RecyclerView.
        switch (viewType) {
            case 1:
                return new GoodsHolder(View.inflate(context, R.layout.fsp_return_goods_note_putinview_goods_item, null));
            case 2:
                return new UniqueCodeHolder(View.inflate(context, R.layout.fsp_return_goods_note_putinview_uniquecode_item_view, null));
            default:
                return new GoodsFooterHolder(View.inflate(context, R.layout.fsp_putinview_goods_note_footer_view, null));
        }

    }

    class GoodsHolder extends RecyclerView.ViewHolder {
        public CheckedTextView checkView;
        public ZImageView imageView;
        public TextView countView, priceView, nameView, specView, productCodeView, goodsCodeView, selectAllView;
        public CheckedTextView sonSelector;
        public TextView expandView;

        public GoodsHolder(View view) {
            super(view);
            checkView = (CheckedTextView) ViewUtil.findChildViewById(view, R.id.ctv_check);
            imageView = (ZImageView) ViewUtil.findChildViewById(view, R.id.zimg_sweep_goods);
            countView = (TextView) ViewUtil.findChildViewById(view, R.id.count_view);
            priceView = (TextView) ViewUtil.findChildViewById(view, R.id.tv_good_product_price);
            nameView = (TextView) ViewUtil.findChildViewById(view, R.id.tv_good_product_name);
            specView = (TextView) ViewUtil.findChildViewById(view, R.id.tv_good_spec);
            productCodeView = (TextView) ViewUtil.findChildViewById(view, R.id.tv_product_code);
            goodsCodeView = (TextView) ViewUtil.findChildViewById(view, R.id.tv_goods_code);
            sonSelector = (CheckedTextView) ViewUtil.findChildViewById(view, R.id.selector_son);
            selectAllView = (TextView) ViewUtil.findChildViewById(view, R.id.tv_all_select);
            expandView = (TextView) ViewUtil.findChildViewById(view, R.id.goods_code_open);
        }
    }

    class UniqueCodeHolder extends RecyclerView.ViewHolder {
        public CheckedTextView checkView;
        public TextView codeView;

        public UniqueCodeHolder(View view) {
            super(view);
            checkView = (CheckedTextView) ViewUtil.findChildViewById(view, R.id.ct_code);
            codeView = (TextView) ViewUtil.findChildViewById(view, R.id.tv_goods_code);
        }
    }

    class GoodsFooterHolder extends RecyclerView.ViewHolder {

        public GoodsFooterHolder(View view) {
            super(view);
        }
    }

    /**
     * Null until setListener is called. Every click handler checks for null, so checking works
     * without a listener and only the callback is skipped.
     */
    private OnPutInViewRecyclerListener listener;

    public interface OnPutInViewRecyclerListener {
        void onItemChecked(int position);
    }

    public void setListener(OnPutInViewRecyclerListener listener) {
        this.listener = listener;
    }
}
