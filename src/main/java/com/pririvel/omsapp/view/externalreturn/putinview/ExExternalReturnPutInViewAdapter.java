/*
 * Binds a two-level return list to a RecyclerView: goods rows (type 1), their unique-code rows
 * (type 2), and footer rows (any other type, 3 in practice). Each bind of a goods row re-totals
 * the quantity and amount of its unique-code children and writes the quantity back into the goods
 * model. Checkbox taps update the node through the tree base class before notifying the listener.
 * Add, minus, typed count and store-picker actions are only forwarded to the listener. Expand
 * state, checked state and the visible node list live in TreeRecyclerAdapter, and node.type drives
 * both view creation and binding.
 */
package com.pririvel.omsapp.view.externalreturn.putinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.EXScanCodePutInViewItemModel;
import com.pririvel.omsapp.model.EXUniqueCodeBean;
import com.pririvel.omsapp.model.SelectSupplierStoresModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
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
 * Nodes are keyed by String and carry an EXScanCodePutInViewItemModel; goods and unique-code rows
 * share that model type and differ only by node.type.
 */
public class ExExternalReturnPutInViewAdapter extends TreeRecyclerAdapter<String, EXScanCodePutInViewItemModel> {

    /**
     * The checkbox handlers check this for null, but the type, expand-adjacent add/minus and count
     * handlers call it directly, so setListener must run before the list can be tapped.
     */
    private OnPutInViewRecyclerListener listener;

    public void setListener(OnPutInViewRecyclerListener listener) {
        this.listener = listener;
    }

    /**
     * The node list goes straight to the base class, which builds visibleNodes from it.
     */
    public ExExternalReturnPutInViewAdapter(Context context, List<Node<String, EXScanCodePutInViewItemModel>> nodes) {
        super(context, nodes);
    }

    @Override
    public int getItemViewType(int position) {
        // visibleNodes holds only the rows currently shown, so position indexes the flattened,
        // expanded view rather than the full tree; a null entry falls back to the base view type.
        Node<String, EXScanCodePutInViewItemModel> node = visibleNodes.get(position);
        return null == node ? super.getItemViewType(position) : node.type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindNode(Node<String, EXScanCodePutInViewItemModel> node, @SuppressLint("RecyclerView") RecyclerView.ViewHolder holder, final int position) {
        if (null == node) {
            return;
        }
        if (node.bean == null) {
            return;
        }
        int itemViewType = getItemViewType(position);
        EXScanCodePutInViewItemModel model = node.bean;
        if (model == null) {
            return;
        }
        // The view type is taken from the same node, so the holder cast in each case matches what
        // onCreateViewHolder built for that type.
        switch (itemViewType) {
            case 1:         //货号
                GoodsHolder goodsHolder = (GoodsHolder) holder;
                EXScanCodePutInViewItemModel itemModel = node.bean;
                goodsHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CheckedTextView does not toggle itself on click, so the state is flipped
                        // by hand and then copied into the node.
                        goodsHolder.checkBox.setChecked(!goodsHolder.checkBox.isChecked());
                        setNodeChecked(node, goodsHolder.checkBox.isChecked());
                        if (null != listener) {
                            // The position passed is the one captured at bind time, not a fresh
                            // adapter position.
                            listener.onCheckChanged(position);
                        }
                    }
                });
                // Restored from the node on every bind, because holders are recycled across rows.
                goodsHolder.checkBox.setChecked(node.isChecked());
                String imageUrl = itemModel.getSysGoodsImage();
                goodsHolder.image.loadImage(imageUrl);
                // The preview receives a one-item list and opens it at index 0.
                final ArrayList<String> imageList = new ArrayList<>();
                imageList.add(imageUrl);
                goodsHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntentWithSave(context, imageList, 0, false));
                    }
                });
                goodsHolder.spec.setText("规格：" + itemModel.getSysGoodsSpec());
                goodsHolder.goodsNo.setText("商品编码：" + itemModel.getSysGoodsCode());
                // Each label is hidden when its value is empty, even though its text was already
                // set above.
                goodsHolder.spec.setVisibility(StringUtil.isNotEmpty(itemModel.getSysGoodsSpec()) ? View.VISIBLE : View.GONE);
                goodsHolder.goodsNo.setVisibility(StringUtil.isNotEmpty(itemModel.getSysGoodsCode()) ? View.VISIBLE : View.GONE);
                // Only type-2 children with a unique-code bean add to the totals. Unique-code type
                // 1 adds the bean's count, and the amount is the child's price times the child
                // model's own count. Any other type adds one piece at the child's price. Example:
                // a type-1 child with count 3 on both, at 10.00, plus two single children at 5.00,
                // gives num 5 and price 40.00.
                int num = 0;
                BigDecimal price = new BigDecimal("0.00");
                for (Node<String, EXScanCodePutInViewItemModel> n : node.getChildren()) {
                    if (null != n && null != n.bean) {
                        EXScanCodePutInViewItemModel childModel = n.bean;
                        if (null == childModel.getUniqueCodeBean()) {
                            continue;
                        }
                        if (n.type == 2) {
                            if (n.bean.getUniqueCodeBean().getType() == 1) {
                                num += n.bean.getUniqueCodeBean().getAllNum();
                                price = price.add(n.bean.getSysGoodsPrice().multiply(new BigDecimal(n.bean.getAllNum())));
                            } else {
                                num += 1;
                                price = price.add(n.bean.getSysGoodsPrice());
                            }
                        }
                    }
                }
                // The goods model's count is overwritten with the children's sum on every bind, so
                // it always follows the current children rather than any earlier edit.
                itemModel.setAllNum(num);
                goodsHolder.countEdit.setText(num + "");
                // BigDecimal keeps the scale of its parts, so the amount shows as in "40.00".
                goodsHolder.priceView.setText("退货总金额:¥" + price);
                List<SelectSupplierStoresModel> stores = itemModel.getStores();
                // Only the first checked store is shown, and its id goes into the tag. With no
                // checked store, the text returns to the layout's text and the tag is cleared.
                goodsHolder.typeView.setText(goodsHolder.typeDefaultText);
                goodsHolder.typeView.setTag(null);
                if (ListUtil.isNotEmptyList(stores)) {
                    for (SelectSupplierStoresModel storesModel : stores) {
                        if (storesModel.isCheck()) {
                            goodsHolder
                                    .typeView
                                    .setText(storesModel
                                            .getStoreName());
                            goodsHolder
                                    .typeView
                                    .setTag(storesModel.getStoreId());
                            break;
                        }
                    }
                }
                // The TextView itself is handed over so the listener can write the chosen store
                // name and id tag back onto it.
                goodsHolder.typeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onTypeClick(position, node, goodsHolder.typeView);
                    }
                });
                goodsHolder.expandView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The base class expands or collapses the node at this position; the label
                        // below reflects the state at bind time.
                        toggleExpand(position);
                    }
                });
                goodsHolder.expandView.setText(node.isExpand() ? "收起" : "展开");
                goodsHolder.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAddClick(position, node);
                    }
                });
                goodsHolder.minusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMinusClick(position, node);
                    }
                });
                // Drops any watcher still held by a recycled holder before the count field is
                // rewired.
                goodsHolder.clearTextWatcher();
                //点击软键盘修改内容
                goodsHolder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        // Fires on the keyboard's Done action or on Enter key-down; Enter key-up
                        // and other actions return false and are left to the system.
                        if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                            String s = goodsHolder.countEdit.getText()
                                    .toString();
                            // Empty input counts as 0. Text that is not an int, or is out of int
                            // range, is ignored.
                            int pos;
                            try {
                                pos = Integer.parseInt(StringUtil.isEmpty(s) ? "0" : s);
                            } catch (NumberFormatException e) {
                                // Unparsable text still consumes the action, so the keyboard event
                                // goes no further.
                                return true;
                            }
                            // The typed value may be zero or negative. The field itself is not
                            // reset here; the next bind rewrites it with the children's recomputed
                            // sum.
                            listener.onCountInput(pos, position, node);
                            handled = true;
                        }
                        return handled;
                    }
                });
                // The rounded-top goods row, white unique-code rows and rounded-bottom footer
                // stack visually into one card per goods item.
                holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_white));
                break;
            case 2:         //唯一码
                UniqueCodeHolder uniqueHolder = (UniqueCodeHolder) holder;
                final EXUniqueCodeBean uniqueCode = model.getUniqueCodeBean();
                // Binding stops only when the unique-code string is null; an empty string goes on
                // to the "no unique code" branch below.
                if (null == model.getUniqueCode()) {
                    break;
                }
                uniqueHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uniqueHolder.checkBox.setChecked(!uniqueHolder.checkBox.isChecked());
                        setNodeChecked(node, uniqueHolder.checkBox.isChecked());
                        if (null != listener) {
                            listener.onCheckChanged(position);
                        }
                    }
                });
                uniqueHolder.checkBox.setChecked(node.isChecked());
                // The price comes from the unique-code bean, while the goods row's totals use the
                // child model's price.
                uniqueHolder.priceView.setText("¥ " + uniqueCode.getSysGoodsPrice());
                // Cleared first so a recycled holder keeps no copy action from an earlier row;
                // only rows that show a real unique code get one again.
                uniqueHolder.goodsCodeView.setOnLongClickListener(null);
                // Scan type 2 shows the shop order number and scan type 3 shows the external
                // label, both without a quantity. Other scan types show either the unique code or,
                // when it is empty, an "xN" count from the bean.
                if (model.getScanType() == 2) {
                    uniqueHolder.goodsCodeView.setText("店铺订单号:" + model.getOutOrderSn());
                    uniqueHolder.numView.setVisibility(View.GONE);
                } else if (model.getScanType() == 3) {
                    uniqueHolder.goodsCodeView.setText("外部商品标签:" + model.getOutUniqueCode());
                    uniqueHolder.numView.setVisibility(View.GONE);
                } else {
                    if (StringUtil.isEmpty(model.getUniqueCode())) {
                        uniqueHolder.goodsCodeView.setText("无唯一码");
                        uniqueHolder.numView.setVisibility(View.VISIBLE);
                        uniqueHolder.numView.setText("x" + uniqueCode.getAllNum());
                    } else {
                        uniqueHolder.numView.setVisibility(View.GONE);
                        uniqueHolder.goodsCodeView.setText("商品唯一码:" + uniqueCode.getUniqueCode());
                        uniqueHolder.goodsCodeView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                // Copies the model's unique code, while the label shows the bean's
                                // unique code.
                                Utils.copyText(model.getUniqueCode(), context);
                                ToastUtil.showToast(context, "复制成功");
                                return true;
                            }
                        });
                    }
                }
                // Set explicitly because a recycled view could otherwise keep a background from
                // another row.
                holder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                break;
            case 3:     //底部
                holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_white));
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Types 1 and 2 get their own holders; every other view type, including 3, falls through
        // to a footer.
        switch (viewType) {
            case 1:                                 //货号
                view = View.inflate(context, R.layout.ex_external_return_goods_putinview_goods_item, null);
                return new GoodsHolder(view);
            case 2:                                 //唯一码
                view = View.inflate(context, R.layout.ex_external_return_goods_putinview_uniquecode_view, null);
                return new UniqueCodeHolder(view);
        }
        // The footer holder keeps no child views, and bindNode only sets its background.
        view = View.inflate(context, R.layout.ex_external_return_goods_putinview_goods_footer_view, null);
        return new GoodsFooterHolder(view);
    }

    /**
     * Caches the goods-row views once per inflated view, so bindNode only rewrites their contents.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {

        public ZImageView image;
        public TextView goodsNo;
        public TextView spec;
        public TextView priceView;
        public TextView expandView;
        public CheckedTextView checkBox;
        public EditText countEdit;
        private TextView typeView;
        private ImageView addView;
        private ImageView minusView;
        /**
         * Captured from the layout before any bind, so bindNode can restore the placeholder when
         * no store is checked.
         */
        private CharSequence typeDefaultText;
        /**
         * Only clearTextWatcher reads or resets this.
         */
        TextWatcher textWatcher;


        public GoodsHolder(View itemView) {
            super(itemView);
            checkBox = (CheckedTextView) ViewUtil.findChildViewById(itemView, R.id.ctv_check);
            image = (ZImageView) ViewUtil.findChildViewById(itemView, R.id.zimg_sweep_goods);
            goodsNo = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_no);
            spec = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_spec);
            priceView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_sweep_product_price);
            expandView = (TextView) ViewUtil.findChildViewById(itemView, R.id.goods_code_open);
            typeView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_type);
            typeDefaultText = typeView.getText();
            addView = (ImageView) ViewUtil.findChildViewById(itemView, R.id.iv_add);
            minusView = (ImageView) ViewUtil.findChildViewById(itemView, R.id.iv_minus);
            countEdit = (EditText) ViewUtil.findChildViewById(itemView, R.id.et_count);
        }

        /**
         * Idempotent: it does nothing when no watcher is held.
         */
        void clearTextWatcher() {
            if (null != textWatcher) {
                countEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }

    /**
     * Holds the views of one unique-code row; numView is shown only for rows without a unique
     * code.
     */
    class UniqueCodeHolder extends RecyclerView.ViewHolder {

        public CheckedTextView checkBox;
        public TextView goodsCodeView;
        public TextView priceView;
        public TextView numView;


        public UniqueCodeHolder(View itemView) {
            super(itemView);
            checkBox = (CheckedTextView) ViewUtil.findChildViewById(itemView, R.id.ct_code);
            goodsCodeView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_goods_code);
            priceView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_price);
            numView = (TextView) ViewUtil.findChildViewById(itemView, R.id.tv_num);
        }
    }

    class GoodsFooterHolder extends RecyclerView.ViewHolder {
        public GoodsFooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Every callback receives the position captured when the row was bound, together with the
     * row's node.
     */
    public interface OnPutInViewRecyclerListener {
        void onAddClick(int adapterPosition, Node<String, EXScanCodePutInViewItemModel> node);

        void onMinusClick(int adapterPosition, Node<String, EXScanCodePutInViewItemModel> node);

        /**
         * count is the parsed field value, with empty text already mapped to 0.
         */
        void onCountInput(int count, int adapterPosition, Node<String, EXScanCodePutInViewItemModel> node);

        /**
         * typeView is the goods row's store label, whose text and tag bindNode resets from the
         * model on the next bind.
         */
        void onTypeClick(int adapterPosition, Node<String, EXScanCodePutInViewItemModel> node, TextView typeView);

        /**
         * Called after the node's checked state has already been updated through setNodeChecked.
         */
        void onCheckChanged(int position);
    }
}
