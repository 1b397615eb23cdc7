/*
 * Renders a tree of sales-return put-in rows as a flat RecyclerView list. It uses the visible
 * nodes kept by TreeRecyclerAdapter, and each node's type picks the row kind: 1 is the goods
 * header, 2 an order, 3 a unique code, 4 an order footer, and any other type the goods footer.
 * onCreateViewHolder and bindNode share this numbering, so a new row kind must be added to both.
 * The goods header derives its unit count and total from its order children, and the order footer
 * derives the same figures for a single order. Checkbox taps, expand toggles and footer actions go
 * back to the host through OnPutInViewRecyclerListener.
 */
package com.pririvel.omsapp.view.salesreturn.putinview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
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

public class SalesReturnPutInViewRecyclerAdapter extends TreeRecyclerAdapter<String, SalesReturnPutInViewItemModel> {
    /**
     * Rows whose bean carries this SKU get the highlight background. When it is null no row
     * matches, because equals(null) returns false.
     */
    private String selectedSkuId;
    /**
     * Used only to build the image path for goods images that are not full URLs.
     */
    private String storeId;
    /**
     * Decides whether the goods footer shows the offline refund action. It is read on each bind,
     * so a change shows only after rows are rebound.
     */
    private boolean offlineRefundFlag;

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public SalesReturnPutInViewRecyclerAdapter(Context context, List<Node<String, SalesReturnPutInViewItemModel>> data) {
        super(context, data);

    }

    public void setOfflineRefundFlag(boolean offlineRefundFlag) {
        this.offlineRefundFlag = offlineRefundFlag;
    }

    /**
     * Receives check changes and footer actions. Every click handler skips the call when this is
     * null.
     */
    private OnPutInViewRecyclerListener listener;

    public void setListener(OnPutInViewRecyclerListener listener) {
        this.listener = listener;
    }

    /**
     * The node's own type becomes the view type, so onCreateViewHolder builds the holder that
     * bindNode later casts to. The superclass value is used only when the visible slot holds null.
     */
    @Override
    public int getItemViewType(int position) {

        Node node = visibleNodes.get(position);

        if (node != null)
            return node.type;

        return super.getItemViewType(position);
    }

    /**
     * Binds one visible node according to its view type. Holders are reused across nodes, so
     * listeners, texts and backgrounds are set again on every bind. A null node or bean, or a
     * non-goods row without an order model, returns early and leaves the holder as it was.
     */
    @Override
    public void bindNode(final Node<String, SalesReturnPutInViewItemModel> node, @SuppressLint("RecyclerView") RecyclerView.ViewHolder holder, final int position) {
        if (node == null || node.bean == null)
            return;

        int type = getItemViewType(position);

        SalesReturnPutInViewItemModel bean = node.bean;

        if (bean == null)
            return;

        switch (type) {
            case 1:
                final GoodsHolder goodsHolder = (GoodsHolder) holder;
                // CheckedTextView does not toggle itself on click, so the handler flips the state
                // and stores it in the node through setNodeChecked. It then reports the position
                // captured when this row was bound.
                goodsHolder.goodsCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goodsHolder.goodsCheckBox.setChecked(!goodsHolder.goodsCheckBox.isChecked());
                        setNodeChecked(node, goodsHolder.goodsCheckBox.isChecked());

                        if (listener != null) listener.onItemChecked(position);
                    }
                });
                // The shown state comes from the node, not from whatever the recycled view held
                // before.
                goodsHolder.goodsCheckBox.setChecked(node.isChecked());

                String imgUrl;
                // An image value containing http is used as a complete URL. Otherwise it is
                // treated as a file name under the store's image folder, which is built from
                // storeId.
                if (bean.getGoodsImage().contains("http")) {
                    imgUrl = bean.getGoodsImage();
                } else {
                    imgUrl = "http://imgcdn.example/store/goods/" + storeId + "/" + bean.getGoodsImage();
                }

                goodsHolder.goodsImageView.loadImage(imgUrl);
                // A one-item list makes the preview open on this image at index 0.
                final ArrayList<String> list = new ArrayList<>();
                list.add(imgUrl);

                goodsHolder.goodsImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(PreviewImageActivity.createIntentWithSave(context, list, 0, false));
                    }
                });

                goodsHolder.productNameView.setText(bean.getGoodsName());

                // Units and amount are summed only over children of type 2 that carry an order
                // model. Unique-code rows, footers and null children are skipped.
                BigDecimal price = new BigDecimal(0);
                int num = 0;
                boolean isSame = false;
                for (Node childrenNode : node.getChildren()) {

                    if (childrenNode == null || childrenNode.bean == null)
                        continue;

                    if (! (
                            ((SalesReturnPutInViewItemModel) childrenNode.bean)
                                    .getOrderViewModel() != null && (childrenNode.type == 2)
                    ))
                        continue;

                    SalesReturnPutInViewItemModel childModel = (SalesReturnPutInViewItemModel) childrenNode.bean;
                    //x件共计：¥xx
                    int users = ListUtil.sizeOf(childrenNode.getChildren()) - 1;
                    if (users < 0) users = 0;

                    num += users;

                    // Each order adds its refund amount times its units. The product goes through
                    // String.valueOf, so BigDecimal receives the printed decimal text, and is then
                    // rounded half-up to 2 places. A refund amount of 10.5 with 2 units adds
                    // 21.00, the same figure the order footer shows for that order.
                    price = price.add(new BigDecimal(String.valueOf(childModel.getOrderViewModel().getRefundAmount() * users)).setScale(2, BigDecimal.ROUND_HALF_UP));

                    // The flag becomes true as soon as any order's refund amount differs from the
                    // goods row's own amount, and it turns the total text red.
                    if (childModel.getRefundAmount() != bean.getRefundAmount()) {
                        isSame = true;
                    }
                }

                goodsHolder.productNumView.setText("X" + num);
                goodsHolder.productPriceView.setText(num + "件共计：¥" + price);

                RecyclerViewUtil.setupHorizontalDivided(goodsHolder.goodsTypeRecycler, 0);

                ArrayList<Integer> goodsFlags = bean.getGoodsFlags();
                // A new tag adapter is created on each bind and fed the goods flags. Flags 1 and 2
                // each get their own label and background color. A null or other flag leaves the
                // inflated text and background untouched.
                RecyclerViewBaseAdapter<Integer, SimpleViewHolder> goodsTypeAdapter = new RecyclerViewBaseAdapter<Integer, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        View view = View.inflate(parent.getContext(), R.layout.item_goods_type, null);
                        // Tags are spaced by a 5dp left margin, converted to pixels for the device
                        // density.
                        int margion = DensityUtil.dip2px(parent.getContext(), 5.0F);
                        ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(margion, 0, 0, 0);
                        view.setLayoutParams(params);
                        SimpleViewHolder holder = new SimpleViewHolder(view);
                        return holder;
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, Integer flag, int pos) {
                        TextView tv = holder.itemView.findViewById(R.id.tv_goods_type);
                        if (flag != null && flag == 1) {
                            tv.setText("拿货");
                            tv.setBackgroundColor(ColorUtil.parseColor("#1100E2"));
                        } else if (flag != null && flag == 2) {
                            tv.setText("档口");
                            tv.setBackgroundColor(ColorUtil.parseColor("#ff2d51"));
                        }
                    }
                };
                goodsHolder.goodsTypeRecycler.setAdapter(goodsTypeAdapter);
                goodsTypeAdapter.setDataAndNotify(goodsFlags);

                if (isSame) {
                    goodsHolder.productPriceView.setTextColor(Color.RED);
                } else {
                    goodsHolder.productPriceView.setTextColor(Color.parseColor("#ff4a4a4a"));
                }

                // The goods header uses a top-rounded drawable, highlighted or white depending on
                // the SKU match. Order, unique-code and order-footer rows use flat colors, and the
                // goods footer uses a bottom drawable.
                if (bean.getSkuId().equals(selectedSkuId)) {
                    holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
                } else {
                    holder.itemView.findViewById(R.id.ll_goods).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_top_radius_white));
                }
                break;
            case 2:
                if (bean.getOrderViewModel() == null)
                    return;
                SalesReturnPutInViewItemModel.OrderViewModel orderViewModel = bean.getOrderViewModel();

                final OrderHolder orderHolder = (OrderHolder) holder;
                // This uses the same manual toggle as the goods checkbox, but applies it to the
                // order node.
                orderHolder.orderCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderHolder.orderCheckBox.setChecked(!orderHolder.orderCheckBox.isChecked());
                        setNodeChecked(node, orderHolder.orderCheckBox.isChecked());

                        if (listener != null) listener.onItemChecked(position);
                    }
                });
                orderHolder.orderCheckBox.setChecked(node.isChecked());
                orderHolder.orderNumberView.setText("仓库订单号：" + orderViewModel.getOrderSn());
                // The toggle expands or collapses the node at the bound position through the
                // superclass. Its label reads collapse while the node is expanded and expand
                // otherwise.
                orderHolder.goodsCodeOpenView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleExpand(position);
                    }
                });
                orderHolder.goodsCodeOpenView.setText(node.isExpand() ? "收起" : "展开");

                if (bean.getSkuId().equals(selectedSkuId)) {
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                } else {
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                }
                break;
            case 3:
                // A unique-code row needs both the order model and its unique-code model; without
                // either the holder is left unchanged.
                if (bean.getOrderViewModel() == null
                        || bean.getOrderViewModel().getUniqueCodeViewModel() == null
                )
                    return;
                final SalesReturnPutInViewItemModel.OrderViewModel.UniqueCodeViewModel uniqueCodeViewModel = bean.getOrderViewModel().getUniqueCodeViewModel();

                final UniqueCodeHolder uniqueCodeHolder = (UniqueCodeHolder) holder;
                uniqueCodeHolder.codeCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uniqueCodeHolder.codeCheckBox.setChecked(!uniqueCodeHolder.codeCheckBox.isChecked());
                        setNodeChecked(node, uniqueCodeHolder.codeCheckBox.isChecked());

                        if (listener != null) listener.onItemChecked(position);
                    }
                });
                uniqueCodeHolder.codeCheckBox.setChecked(node.isChecked());
                uniqueCodeHolder.goodsCodeView.setText("商品唯一码:" + uniqueCodeViewModel.getUniqueCode());

                // A long press copies the unique code and shows a copied toast. Returning true
                // consumes the event.
                uniqueCodeHolder.goodsCodeView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Utils.copyText(uniqueCodeViewModel.getUniqueCode(), context);
                        ToastUtil.showToastAsync(context, "复制成功");
                        return true;
                    }
                });

                if (bean.getSkuId().equals(selectedSkuId)) {
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                } else {
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                }
                break;
            case 4:
                if (bean.getOrderViewModel() == null)
                    return;
                SalesReturnPutInViewItemModel.OrderViewModel orderFooterModel = bean.getOrderViewModel();

                OrderFooterHolder orderFooterHolder = (OrderFooterHolder) holder;
                orderFooterHolder.userNameView.setText(orderFooterModel.getRefundAccount());
                orderFooterHolder.userPhoneView.setText(orderFooterModel.getRefundMobile());
                // The refusal marker is shown only when the order's return status is set, and
                // hidden with GONE otherwise so it takes no space.
                orderFooterHolder.refuseIconView.setVisibility(orderFooterModel.isReturnStatus() ? View.VISIBLE : View.GONE);

                int orderNum = 0;
                // This follows the same unit rule as the goods header: the parent's child count
                // minus one. It is 0 when there is no parent or the parent has one child or none.
                if (node.getParent() != null && ListUtil.sizeOf(node.getParent().getChildren()) - 1 > 0) {
                    orderNum = ListUtil.sizeOf(node.getParent().getChildren()) - 1;
                }

                orderFooterHolder.orderNumView.setText("X" + orderNum);

                // The total is the refund amount times the units, converted through String.valueOf
                // and rounded half-up to 2 places. A refund amount of 10.5 with 2 units therefore
                // shows 2件共计：¥21.00.
                float v = orderFooterModel.getRefundAmount() * orderNum;

                BigDecimal bigDecimal = new BigDecimal(String.valueOf(v));
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);

                orderFooterHolder.orderPriceView.setText(orderNum + "件共计：¥" + bigDecimal);
                if (bean.getSkuId().equals(selectedSkuId)) {
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                } else {
                    holder.itemView.setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                }
                break;
            default:
                // Every type other than 1 to 4 lands here, matching the default branch of
                // onCreateViewHolder, so this cast fits the holder built there.
                final GoodsFooterHolder goodsFooterHolder = (GoodsFooterHolder) holder;
                Log.e("offlineRefundFlag2222", offlineRefundFlag + "");
                // The offline refund action appears only while offlineRefundFlag is true; the
                // other three actions are always visible.
                if (offlineRefundFlag)
                    goodsFooterHolder.offlineReturnView.setVisibility(View.VISIBLE);
                else
                    goodsFooterHolder.offlineReturnView.setVisibility(View.GONE);

                // Each footer action reports its fixed code together with the footer's parent
                // node, which is the group the buttons act on. Nothing is reported while no
                // listener is set.
                goodsFooterHolder.offlineReturnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            Node parent = node.getParent();
                            /**
                             * code		类型（1-线下退款 2-拒收 3-退货 4-折扣）
                             */
                            listener.onFooterClick(1,parent);
                        }
                    }
                });
                goodsFooterHolder.refusalView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            Node parent = node.getParent();
                            /**
                             * code		类型（1-线下退款 2-拒收 3-退货 4-折扣）
                             */
                            listener.onFooterClick(2,parent);
                        }
                    }
                });
                goodsFooterHolder.returnOfGoodsView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            Node parent = node.getParent();
                            /**
                             * code		类型（1-线下退款 2-拒收 3-退货 4-折扣）
                             */
                            listener.onFooterClick(3,parent);
                        }
                    }
                });
                goodsFooterHolder.discountReturnView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            Node parent = node.getParent();
                            /**
                             * code		类型（1-线下退款 2-拒收 3-退货 4-折扣）
                             */
                            listener.onFooterClick(4,parent);
                        }
                    }
                });

                // The goods footer closes the group with a bottom drawable, highlighted when the
                // group's SKU is the selected one.
                if (bean.getSkuId().equals(selectedSkuId)) {
                    holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
                } else {
                    holder.itemView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_below_half_white));
                }
                break;
        }
    }

    /**
     * Holders are built for the same type numbering that bindNode switches on, and unknown types
     * fall to the goods footer here just as they do there. Layouts are inflated with no parent
     * view.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        switch (type) {
            case 1:
                GoodsHolder goodsHolder = new GoodsHolder(View.inflate(context, R.layout.sales_return_putinview_goods_item, null));
                return goodsHolder;
            case 2:
                OrderHolder orderHolder = new OrderHolder(View.inflate(context, R.layout.sales_return_putinview_order_item_view, null));
                return orderHolder;
            case 3:
                UniqueCodeHolder uniqueCodeHolder = new UniqueCodeHolder(View.inflate(context, R.layout.sales_return_putinview_uniquecode_item_view, null));
                return uniqueCodeHolder;
            case 4:
                OrderFooterHolder orderFooterHolder = new OrderFooterHolder(View.inflate(context, R.layout.sales_return_putinview_order_footer_view, null));
                return orderFooterHolder;
            default:
                GoodsFooterHolder goodsFooterHolder = new GoodsFooterHolder(View.inflate(context, R.layout.sales_return_putinview_goods_footer_view, null));
                return goodsFooterHolder;
        }
    }

    /**
     * Only stores the value. Nothing here refreshes rows, so highlight changes show once rows are
     * bound again.
     */
    public void setSelectedSkuId(String selectedSkuId) {
        this.selectedSkuId = selectedSkuId;
    }

    /**
     * Holds the goods header views, looked up once when the layout is inflated.
     */
    class GoodsHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutView;
        public LinearLayout goodsLayout;
        public CheckedTextView goodsCheckBox;
        public ZImageView goodsImageView;
        public TextView productNameView;
        public TextView productNumView;
        public TextView productPriceView;
        public ZRecyclerView goodsTypeRecycler;

        public GoodsHolder(View itemView) {
            super(itemView);

            layoutView = ViewUtil.findChildViewById(itemView, R.id.ll_layout);
            goodsLayout = ViewUtil.findChildViewById(itemView, R.id.ll_goods);
            goodsCheckBox = ViewUtil.findChildViewById(itemView, R.id.ct_goods);
            goodsImageView = ViewUtil.findChildViewById(itemView, R.id.zimg_sweep_goods);
            productNameView = ViewUtil.findChildViewById(itemView, R.id.tv_good_product_name);
            productNumView = ViewUtil.findChildViewById(itemView, R.id.tv_good_product_num);
            productPriceView = ViewUtil.findChildViewById(itemView, R.id.tv_good_product_price);
            goodsTypeRecycler = ViewUtil.findChildViewById(itemView, R.id.rcv_goods_type);
        }
    }

    /**
     * Holds the order row's checkbox, order number text and expand control.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        public CheckedTextView orderCheckBox;
        public TextView orderNumberView;
        public TextView goodsCodeOpenView;

        public OrderHolder(View itemView) {
            super(itemView);

            orderCheckBox = ViewUtil.findChildViewById(itemView, R.id.ct_order);
            orderNumberView = ViewUtil.findChildViewById(itemView, R.id.tv_order_number);
            goodsCodeOpenView = ViewUtil.findChildViewById(itemView, R.id.goods_code_open);
        }
    }

    /**
     * Holds the unique-code row's checkbox and code text; the code text also carries the
     * long-press copy action.
     */
    class UniqueCodeHolder extends RecyclerView.ViewHolder {
        public CheckedTextView codeCheckBox;
        public TextView goodsCodeView;

        public UniqueCodeHolder(View itemView) {
            super(itemView);

            codeCheckBox = ViewUtil.findChildViewById(itemView, R.id.ct_code);
            goodsCodeView = ViewUtil.findChildViewById(itemView, R.id.tv_goods_code);
        }
    }

    /**
     * Holds the order footer's refund account, phone, refusal marker, unit count and total.
     */
    class OrderFooterHolder extends RecyclerView.ViewHolder {
        public TextView userNameView;
        public TextView userPhoneView;
        public TextView refuseIconView;
        public TextView orderPriceView;
        public TextView orderNumView;

        public OrderFooterHolder(View itemView) {
            super(itemView);

            userNameView = ViewUtil.findChildViewById(itemView, R.id.tv_sweep_user_name);
            userPhoneView = ViewUtil.findChildViewById(itemView, R.id.tv_sweep_user_phone);
            refuseIconView = ViewUtil.findChildViewById(itemView, R.id.tv_seller_refuse_icon);
            orderPriceView = ViewUtil.findChildViewById(itemView, R.id.tv_order_price);
            orderNumView = ViewUtil.findChildViewById(itemView, R.id.tv_sweep_order_num);
        }
    }

    /**
     * Holds the four action buttons of the goods footer, each bound to a fixed action code.
     */
    class GoodsFooterHolder extends RecyclerView.ViewHolder {

        private final TextView offlineReturnView;
        private final TextView refusalView;
        private final TextView returnOfGoodsView;
        private final TextView discountReturnView;

        public GoodsFooterHolder(View itemView) {
            super(itemView);
            offlineReturnView = ViewUtil.findChildViewById(itemView, R.id.tv_offline_return);
            refusalView = ViewUtil.findChildViewById(itemView, R.id.tv_refusal);
            returnOfGoodsView = ViewUtil.findChildViewById(itemView, R.id.tv_return_of_goods);
            discountReturnView = ViewUtil.findChildViewById(itemView, R.id.tv_discount_return);
        }
    }

    public interface OnPutInViewRecyclerListener {
        /**
         * Called after the node's checked state has already been updated, with the adapter
         * position captured at bind time.
         */
        void onItemChecked(int position);

        /**
         *
         * @param code		类型（1-线下退款 2-拒收 3-退货 4-折扣）
         * @param node	当前组的节点
         */
        void onFooterClick(int code, Node<String, SalesReturnPutInViewItemModel> node);
    }
}
