/*
 * Turns a tree of nodes into a RecyclerView list with four row kinds, chosen by each node's type:
 * a purchase or return group header, a goods row, a unique-code row under a goods row, and a
 * footer with action buttons. TreeRecyclerAdapter supplies the visible node list, expand/collapse
 * and checked state. bindNode fills each row and sends clicks either back into that tree state or
 * out to the OnPutInViewRecyclerListener. The setters are read only at bind time, so a new value
 * shows on rows bound after it is set. For return goods, the row holds an editable unit price that
 * is checked against a limit, trimmed and stored as a temporary price on the goods bean and its
 * children.
 */
package com.pririvel.omsapp.view.fastsalespurchase.putinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPPutInViewItemModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class FSPPutInViewRecyclerAdapter extends TreeRecyclerAdapter<String,FSPPutInViewItemModel> {

    /**
     * Row kinds. getItemViewType returns Node.type unchanged, so node types must use exactly these
     * values to pick a matching holder.
     */
    private static final int TYPE_TYPE        = 0;  // 类型
    private static final int TYPE_GOODS       = 1;  // 商品
    private static final int TYPE_CODE        = 2;  // 商品唯一码
    private static final int TYPE_FOOTER      = 3;  // 底部按钮

    /**
     * Only changes the label of the footer's prepare button.
     */
    private boolean offline;
    /**
     * When null, the name, spec, style code and goods code texts keep the visibility they had when
     * inflated.
     */
    private FSPGoodsShowConfigModel showConfig;
    private OnPutInViewRecyclerListener listener;

    /**
     * Rows whose bean group code equals this value get the highlighted background; a null value
     * highlights nothing, since equals(null) is false.
     */
    private String groupCode;

    /**
     * Header nodes recorded while their rows are bound, so each stays null until that header has
     * been bound once; the last bound header of each kind is the one kept.
     */
    Node<String,FSPPutInViewItemModel> returnGroupNode;
    Node<String,FSPPutInViewItemModel> purchaseGroupNode;

    public FSPPutInViewRecyclerAdapter(Context context, List<Node<String,FSPPutInViewItemModel>> treeNodes) {
        super(context,treeNodes);
    }

    /**
     * Type 1 expands the return header; any other value expands the purchase header, as recorded
     * by bindNode.
     */
    public void expandGroup(int type){
        if (type == 1){
            expandNode(returnGroupNode,true);
        }else {
            expandNode(purchaseGroupNode,true);
        }
    }

    public void setGroupCode(String groupCode){
        this.groupCode = groupCode;
    }

    public void setShowConfig(FSPGoodsShowConfigModel showConfig) {
        this.showConfig = showConfig;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setListener(OnPutInViewRecyclerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // visibleNodes comes from the base adapter and holds only the expanded part of the tree,
        // so positions index visible rows only.
        Node<String,FSPPutInViewItemModel> node = visibleNodes.get(position);
        if (node != null){
            return node.type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void bindNode(final Node<String,FSPPutInViewItemModel> node, @SuppressLint("RecyclerView") RecyclerView.ViewHolder viewHolder, final int position) {
        // A null node or bean skips binding, so the recycled view keeps whatever it showed before.
        if (node == null || node.bean == null) return;
        int itemViewType = getItemViewType(position);
        final FSPPutInViewItemModel bean = node.bean;
        if (bean == null) return;
        switch (itemViewType) {
            case TYPE_TYPE:
                // Any non-zero return flag makes this the return header; zero makes it the
                // purchase header.
                if (bean.getIsReturn() != 0){
                    returnGroupNode = node;
                }else {
                    purchaseGroupNode = node;
                }

                final GoodsTypeHolder typeHolder = (GoodsTypeHolder) viewHolder;
                typeHolder.arrow.setSelected(node.isExpand());
                typeHolder.title.setSelected(node.isExpand());
                if (bean.getIsReturn() == 0){
                    typeHolder.title.setText("采购商品");
                }else {
                    typeHolder.title.setText("退货商品");
                }

                // Toggles through the base adapter, then reads the new expand state so the arrow
                // and title selection match it without waiting for a rebind.
                typeHolder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleExpandAt(position, true);
                        typeHolder.arrow.setSelected(node.isExpand());
                        typeHolder.title.setSelected(node.isExpand());
                    }
                });
                break;
            case TYPE_FOOTER:
                final GoodsFooterHolder goodsFooterHolder = (GoodsFooterHolder) viewHolder;
                goodsFooterHolder.prepareButton.setText(offline ? "线下备货" : "备货");
                // Only the prepare button is debounced; the other footer buttons use plain click
                // listeners.
                ViewUtil.setDebouncedClickListener(goodsFooterHolder.prepareButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // Every footer button reports the footer node's parent rather than the
                            // footer itself, with code 1 for prepare, 2 for out of stock and 3 for
                            // other.
                            Node parent = node.getParent();
                            listener.onFooterButtonClick(1, parent);
                        }
                    }
                });
                goodsFooterHolder.outOfStockButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            Node parent = node.getParent();
                            listener.onFooterButtonClick(2, parent);
                        }
                    }
                });
                goodsFooterHolder.otherButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            Node parent = node.getParent();

                            listener.onFooterButtonClick(3, parent);
                        }
                    }
                });
                goodsFooterHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            Node parent = node.getParent();
                            // Delete is forwarded only when the parent and its bean exist; the
                            // other buttons forward the parent even when it is null.
                            if (parent == null || parent.bean == null) return;
                            listener.onDeleteClick(parent);
                        }
                    }
                });

                // Highlight when this footer's group matches the selected group code, otherwise
                // the plain background.
                if (bean.getGroupCode().equals(groupCode)){
                    viewHolder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
                }else {
                    viewHolder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_white));
                }

                // 退货商品只显示删除按钮
                boolean isHaveReturnGoods = bean.getIsReturn() != 0;
                // Every child is given a visibility on each bind because the holder is recycled
                // between return and purchase footers. For a return footer, every child except
                // delete is hidden; otherwise all children are shown.
                goodsFooterHolder.controlLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < goodsFooterHolder.controlLayout.getChildCount(); i++) {
                    View view = goodsFooterHolder.controlLayout.getChildAt(i);
                    if (isHaveReturnGoods && view != goodsFooterHolder.deleteButton) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case TYPE_GOODS:
                final GoodsHolder goodsHolder = (GoodsHolder) viewHolder;
                // The click handler flips the CheckedTextView by hand, writes the new state into
                // the tree with setNodeChecked, and then reports the position captured at bind
                // time.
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
                // The checked state is restored from the node on each bind, so a recycled view
                // never shows another row's tick.
                goodsHolder.checkBox.setChecked(node.isChecked());
                String url;
                // An image value that already contains "http" is used as the URL; otherwise the
                // URL is built from a fixed base path, the supplier id and the image name.
                if (bean.getSkuImage().contains("http")){
                    url = bean.getSkuImage();
                }else {
                    url = "http://imgniu.pririvel.com/store/goods/" + bean.getSupplierId() + "/" + bean.getSkuImage();
                }
                // GIFs load through Glide; other images go through ZImageView with a corner radius
                // of 10.
                if (StringUtil.isGif(url)) {
                    Glide.with(context).load(url).into(goodsHolder.image);
                } else {
                    goodsHolder.image.setCornerRadius(10).loadImage(url);
                }

                // A one-element list, so the preview opens at index 0 on this single image.
                final ArrayList<String> list = new ArrayList<>();
                list.add(url);
                goodsHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntentWithSave(context,list,0,false));
                    }
                });
                // Passes the node and the button view so the listener can change the price and
                // update that view.
                goodsHolder.alterPriceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onAlterPriceClick(node,goodsHolder.alterPriceButton);
                        }
                    }
                });

                goodsHolder.nameText.setText(bean.getSkuName());
                goodsHolder.specText.setText("规格：" + bean.getSkuSpec());
                goodsHolder.spuCodeText.setText("款式编码：" + bean.getSpuCode());
                goodsHolder.goodsNoText.setText("商品编码：" + bean.getSkuCode());

                // Visibility flags apply only when a config has been set.
                if (showConfig != null) {
                    goodsHolder.nameText.setVisibility(showConfig.isShowGoodsName() ? View.VISIBLE : View.GONE);
                    goodsHolder.specText.setVisibility(showConfig.isShowGoodsSpce() ? View.VISIBLE : View.GONE);
                    goodsHolder.spuCodeText.setVisibility(showConfig.isShowSpuCode() ? View.VISIBLE : View.GONE);
                    goodsHolder.goodsNoText.setVisibility(showConfig.isShowGoodsNo() ? View.VISIBLE : View.GONE);
                }

                // Purchase goods: the label depends on priceType (1 gives purchase price, anything
                // else member price). A null flg hides the state text, 0 shows under review, and
                // any other value shows price changed.
                if (bean.getIsReturn() == 0){  // 非退货商品
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                    if (bean.getPriceType() == 1){
                        stringBuilder.append("采购价：");
                    }else {
                        stringBuilder.append("会员价：");
                    }

                    if (bean.getFlg() == null) {
                        goodsHolder.priceStateText.setVisibility(View.GONE);
                    } else {
                        goodsHolder.priceStateText.setVisibility(View.VISIBLE);
                        goodsHolder.priceStateText.setText(bean.getFlg() == 0 ? "审核中" : "已改价");
                    }

                    stringBuilder.append(CharSequenceUtil.colorAll(bean.getSkuPrice().toString() , ColorUtil
                            .parseColor("#FC4260")));
                    goodsHolder.priceText.setText(stringBuilder);

                    // Purchase prices are changed only through the alter-price button, never
                    // edited inline.
                    goodsHolder.priceEdit.setVisibility(View.GONE);
                    goodsHolder.alterPriceButton.setVisibility(View.VISIBLE);

                }else {
                    // Return goods: the unit price is edited inline, so the alter-price button and
                    // the state text are hidden.
                    goodsHolder.priceEdit.setVisibility(View.VISIBLE);
                    goodsHolder.priceStateText.setVisibility(View.GONE);
                    goodsHolder.alterPriceButton.setVisibility(View.GONE);
                    goodsHolder.priceText.setText("退货单价：");

                    // The tag keyed by R.id.et_price holds the watcher from this holder's previous
                    // bind. It is removed before setText so that the previous bean's watcher does
                    // not react to the new text and overwrite that bean's price.
                    Object oldWatcher = goodsHolder.priceEdit.getTag(R.id.et_price);
                    if (oldWatcher instanceof TextWatcher) {
                        goodsHolder.priceEdit.removeTextChangedListener((TextWatcher) oldWatcher);
                    }

                    //若tempSkuPrice不为null则为用户手动修改过
                    goodsHolder.priceEdit.setText(bean.getTempSkuPrice() ==null ? bean
                            .getSkuPrice().toString() : bean
                            .getTempSkuPrice().setScale(2, RoundingMode.UP).toString());

                    // Validates each edit, then stores the result as a temporary price on the
                    // goods bean and on each child bean.
                    final TextWatcher watcher = new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (s == null) {
                                    return;
                                }
                                // Empty input is treated as "0.00". money is read before
                                // trimToTwoDecimals runs, so it can still have more than two
                                // decimals when it is compared against the limit.
                                String money = StringUtil.isNotEmpty(s.toString()) ? s.toString().trim() : "0.00";
                                // A leading dot gains a zero, for example ".5" becomes "0.5". The
                                // setText fires this watcher again while it is attached, and the
                                // cursor is moved to the end.
                                if (s.toString().startsWith(".")) {
                                    money = "0" + money;
                                    goodsHolder.priceEdit.setText(money);
                                    goodsHolder.priceEdit.setSelection(goodsHolder.priceEdit.getText()
                                            .length());
                                }

                                // 只允许输入2位小数
                                trimToTwoDecimals(s);

                                // The limit is 500: "500" passes, while "500.01" shows a toast and
                                // fails.
                                boolean isPrice = checkReturnPrice(goodsHolder.priceEdit.getContext(),
                                        new BigDecimal(money), new BigDecimal("500"));
                                if (!isPrice){
                                    // A rejected value is replaced with the bean's original
                                    // skuPrice, not with any earlier temporary price.
                                    goodsHolder.priceEdit.setText(bean.getSkuPrice().toString());
                                    goodsHolder.priceEdit.setSelection(goodsHolder.priceEdit
                                            .getText().length());
                                }else {
                                    if (bean.getIsReturn() != 1 || !isPrice) {
                                        return;
                                    }

                                    // The text is read again after the prefix and trim edits;
                                    // empty becomes "0.00". Rounding is UP to two places, so
                                    // "12.341" is stored as 12.35.
                                    String str = goodsHolder.priceEdit.getText().toString().trim();
                                    str = StringUtil.isEmpty(str) ? "0.00" : str;
                                    BigDecimal  tempSkuPrice = new BigDecimal(str).setScale(2, RoundingMode.UP);

                                    // Each non-null child bean gets the same temporary price. The
                                    // goods bean is set after them, and the listener is told last,
                                    // once all values are in place.
                                    for (Node<String,FSPPutInViewItemModel> node : node.getChildren()){
                                        if (node == null || node.bean == null){
                                            continue;
                                        }
                                        node.bean.setTempSkuPrice(tempSkuPrice); // 保存用户手动修改退货价格
                                    }

                                    bean.setTempSkuPrice(tempSkuPrice);
                                    if (listener != null){
                                        listener.onReturnPriceChanged();
                                    }
                                }
                            }
                    };
                    // The watcher is attached only while the field has focus, so setText during
                    // binding or a reset by another row does not trigger validation or the
                    // callback.
                    goodsHolder.priceEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (hasFocus){
                                goodsHolder.priceEdit.addTextChangedListener(watcher);
                            }else {
                                goodsHolder.priceEdit.removeTextChangedListener(watcher);
                            }

                        }
                    });
                    // Kept on the view so the next bind of this holder can remove it before
                    // setting new text.
                    goodsHolder.priceEdit.setTag(R.id.et_price, watcher);
                    // A view that already has focus when it is rebound gets no focus-change event,
                    // so the watcher is attached here instead.
                    if (goodsHolder.priceEdit.hasFocus()) {
                        goodsHolder.priceEdit.addTextChangedListener(watcher);
                    }
                }

                // Counts children that are unique-code rows, have a unique-code bean and are
                // checked; null children and beans are skipped.
                int codeCount = 0;
                List<Node<String,FSPPutInViewItemModel>> auxiliaryNodeList = node.getChildren();
                for (Node<String,FSPPutInViewItemModel> auxiliary : auxiliaryNodeList) {
                    if (auxiliary == null || auxiliary.bean ==null){
                        continue;
                    }

                    FSPPutInViewItemModel beanCode = auxiliary.bean;
                    if (beanCode.getUniqueCode() == null || auxiliary.type != TYPE_CODE || !auxiliary.isChecked()){
                        continue;
                    }
                    codeCount++;
                }

                goodsHolder.expandText.setText("全选(" + codeCount + ")");
                // The click expands or collapses this goods node. The label below is then set from
                // the node's current expand state.
                goodsHolder.expandText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleExpand(position);
                    }
                });
                if (node.isExpand()){
                    goodsHolder.expandText.setText("收起");
                }else {
                    goodsHolder.expandText.setText("展开");
                }

                // The highlight is applied to the inner goods layout, not the whole item view as
                // in the footer.
                if (bean.getGroupCode().equals(groupCode)){
                    viewHolder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
                }else {
                    viewHolder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_white));
                }
                break;
            case TYPE_CODE:
                // A code row without a unique-code bean is left unbound.
                if (bean.getUniqueCode() == null) return;
                final FSPUniqueCodeBean uniqueCodeBean = bean.getUniqueCode();
                final UniqueCodeHolder uniqueCodeHolder = (UniqueCodeHolder) viewHolder;
                // Same toggle pattern as the goods checkbox: flip by hand, store it in the tree,
                // then notify.
                uniqueCodeHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        uniqueCodeHolder.checkBox.setChecked(!uniqueCodeHolder.checkBox.isChecked());
                        setNodeChecked(node, uniqueCodeHolder.checkBox.isChecked());

                        if (listener != null) {
                            listener.onItemChecked(position);
                        }
                    }
                });
                uniqueCodeHolder.checkBox.setChecked(node.isChecked());

                // Out-of-storage items show stock goods with their input count instead of the code
                // itself.
                if (uniqueCodeBean.isOutOfStorage()){
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append("库存商品 ");
                    builder.append(CharSequenceUtil.colorAll("x" + uniqueCodeBean.getInPutCount(),ColorUtil.parseColor("#fc4260")));
                    uniqueCodeHolder.codeText.setText(builder);
                }else {
                    uniqueCodeHolder.codeText.setText("商品唯一码:" + uniqueCodeBean.getCode());
                }
                // A long press copies the code even when the row shows the stock count, and
                // returns true to consume the event.
                uniqueCodeHolder.codeText.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(uniqueCodeBean.getCode(),context);
                        ToastUtil.showToastAsync(context,"复制成功");

                        return true;
                    }
                });
                // This row sets a plain background color rather than a drawable like the goods and
                // footer rows.
                if (bean.getGroupCode().equals(groupCode)){
                    viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                }else {
                    viewHolder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                }

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default branch builds a footer holder for TYPE_FOOTER and also for any unknown type.
        // Inflating with a null parent means layout params from the root view are not applied.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_GOODS:
                viewHolder = new GoodsHolder(View.inflate(context, R.layout.fsp_putinview_goods_item, null));
                break;
            case TYPE_TYPE:
                viewHolder = new GoodsTypeHolder(View.inflate(context, R.layout.fsp_putinview_goods_type_view, null));
                break;
            case TYPE_CODE:
                viewHolder = new UniqueCodeHolder(View.inflate(context, R.layout.fsp_putinview_uniquecode_item_view, null));
                break;

            default:
                viewHolder = new GoodsFooterHolder(View.inflate(context, R.layout.fsp_putinview_goods_footer_view, null));
                break;
        }
        return viewHolder;
    }

    /**
     * 判断并提示修改的退货单价是否超出有效范围
     * @return true 没有超出有效范围 /false 超出有效范围
     */
    private boolean checkReturnPrice(Context activity, BigDecimal price, BigDecimal max) {
        // A price equal to the limit is allowed. compareTo ignores scale, so "500.00" passes
        // against "500", while 500.01 fails and shows the toast.
        boolean isPrice =  price.compareTo(max) <= 0;
        if (price.compareTo(max) > 0) {
            ToastUtil.showToastAsync(activity, "修改的退货单价不允许超出" + max.toString() + "元");
        }
        return isPrice;
    }

    /**
     *  只允许输入2位小数
     */
    private void trimToTwoDecimals(Editable s) {
        // For "12.345" the dot is at 2 and three digits follow, so delete(5, 6) removes the last
        // digit and leaves "12.34". One character is removed per call, and a leading dot at index
        // 0 is skipped. Changing the Editable inside afterTextChanged fires the watcher again, so
        // a longer tail is cut one character at a time.
        String inputText = s.toString();
        int tmpPos = inputText.indexOf(".");
        if (tmpPos > 0) {
            // 只允许输入2位小数
            if (inputText.length() - tmpPos - 1 > 2) {
                s.delete(tmpPos + 3, tmpPos + 4);
            }
        }
    }


    /**
     * Holder for a goods row; every view is looked up once when the holder is created.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        public ZImageView image;
        public TextView nameText;
        public TextView specText;
        public TextView priceText;
        public TextView alterPriceButton;
        public CheckedTextView checkBox;
        public TextView expandText;
        public TextView priceStateText;
        public EditText priceEdit;
        public TextView spuCodeText;
        public TextView goodsNoText;

        public GoodsHolder(View itemView) {
            super(itemView);
            image = ViewUtil.findChildViewById(itemView, R.id.zimg_sweep_goods);
            nameText = ViewUtil.findChildViewById(itemView, R.id.tv_sweep_product_name);
            goodsNoText = ViewUtil.findChildViewById(itemView, R.id.tv_goods_no);
            specText = ViewUtil.findChildViewById(itemView, R.id.tv_goods_spec);
            spuCodeText = ViewUtil.findChildViewById(itemView, R.id.tv_spu_code);

            priceText = ViewUtil.findChildViewById(itemView, R.id.tv_sweep_product_price);
            alterPriceButton = ViewUtil.findChildViewById(itemView, R.id.tv_alter_the_price);
            checkBox = ViewUtil.findChildViewById(itemView, R.id.ctGoods);
            expandText = ViewUtil.findChildViewById(itemView,R.id.goods_code_open);
            priceStateText = ViewUtil.findChildViewById(itemView,R.id.tv_change_price_state);
            priceEdit = ViewUtil.findChildViewById(itemView,R.id.et_price);
        }
    }

    /**
     * Holder for a unique-code row: a checkbox and the code or stock text.
     */
    class UniqueCodeHolder extends RecyclerView.ViewHolder {
        public CheckedTextView checkBox;
        public TextView codeText;

        public UniqueCodeHolder(View itemView) {
            super(itemView);
            this.checkBox = ViewUtil.findChildViewById(itemView, R.id.ct_code);
            this.codeText = ViewUtil.findChildViewById(itemView, R.id.tv_goods_code);
        }
    }

    /**
     * Holder for a group header; the whole layout is the click target and the arrow and title show
     * the expand state through their selected flag.
     */
    class GoodsTypeHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private ImageView arrow;
        private LinearLayout layout;

        public GoodsTypeHolder(View itemView) {
            super(itemView);
            layout = ViewUtil.findChildViewById(itemView,R.id.ll_filter_type);
            title = ViewUtil.findChildViewById(itemView,R.id.tv_filter);
            arrow = ViewUtil.findChildViewById(itemView,R.id.iv_filter);
        }
    }

    /**
     * Holder for a footer; controlLayout's children are shown or hidden as a set depending on the
     * return flag.
     */
    class GoodsFooterHolder extends RecyclerView.ViewHolder{
        private final TextView prepareButton;
        private final TextView outOfStockButton;
        private final TextView deleteButton;
        private final TextView otherButton;
        private final LinearLayout controlLayout;

        public GoodsFooterHolder(View itemView) {
            super(itemView);
            prepareButton = ViewUtil.findChildViewById(itemView,R.id.tv_prepare_goods);
            outOfStockButton = ViewUtil.findChildViewById(itemView,R.id.tv_outofstock);
            deleteButton = ViewUtil.findChildViewById(itemView,R.id.tv_delete);
            otherButton = ViewUtil.findChildViewById(itemView,R.id.tv_other);
            controlLayout = ViewUtil.findChildViewById(itemView,R.id.ll_control);
        }
    }

    /**
     * Callbacks are made from click, text and focus handlers on the UI thread. onItemChecked comes
     * after the node's checked flag is already updated, and onReturnPriceChanged comes after the
     * temporary prices are stored.
     */
    public interface OnPutInViewRecyclerListener {
        // 选中或取消选择
        void onItemChecked(int position);

        // 点击按钮
        void onFooterButtonClick(int type, Node<String,FSPPutInViewItemModel> node);

        // 删除商品
        void onDeleteClick(Node<String,FSPPutInViewItemModel> node);

        //修改退货价格 回调
        void onReturnPriceChanged();

        // 修改采购价
        void onAlterPriceClick(Node<String,FSPPutInViewItemModel> node,TextView textView);
    }
}
