/*
 * Shows a tree of user, order, goods and footer nodes as one flat RecyclerView list, picking the
 * row layout from each node's type (1 user, 2 order, 3 goods, 4 order footer, 5 user footer). The
 * whole tree lives in allNodes and the rows on screen in visibleNodes, which rebuildTree
 * recomputes through ToPurchaseDainaTreeHelper after every data load or expand toggle, before
 * notifyDataSetChanged redraws. Goods rows change each goods bean's input count in place through
 * plus and minus buttons, a text watcher and the keyboard's done key. Order rows and order footers
 * fill those counts, show totals and package codes, and toggle expansion. Actions the host must
 * handle (print, submit, anomaly, data change and selected package count) go to an optional
 * OnFlatListListener.
 */
package com.pririvel.omsapp.view.takeview.dainaflat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PurchasetakedainaappGoodsListModel;
import com.pririvel.omsapp.model.ToPurchaseDainaViewItemModel;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.ui.treerecycler.TreeRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ToPurchaseDainaRecyclerAdapter extends TreeRecyclerAdapter<String, ToPurchaseDainaViewItemModel> {

    /**
     * Background of a selected package cell in the package grid; selected cells draw white text on
     * it.
     */
    private static final int greenColor = Color.parseColor("#59D68A");
    /**
     * Text color of an unselected package cell, drawn on a white background.
     */
    private static final int darkTextColor = Color.parseColor("#333333");
    /**
     * May stay null; every call site checks it before calling, so the adapter also works without a
     * host listener.
     */
    private OnFlatListListener flatListListener;
    /**
     * Read on every goods bind to build image paths, so set it before goods rows are bound.
     */
    private String goodsDirectory;

    /**
     * Callbacks the adapter fires from row clicks and data changes; the adapter does no printing,
     * submitting or reporting itself.
     */
    public interface OnFlatListListener {
        void onPrint(PurchasetakedainaappGoodsListModel.DetailsBean order);

        void onAnomaly(String orderCode);

        /**
         * seller is the label built as shortName(account) from the nearest user ancestor, and
         * orderNode is the footer node that was clicked, not the order node.
         */
        void onSubmit(PurchasetakedainaappGoodsListModel.DetailsBean order, String seller, Node<String, ToPurchaseDainaViewItemModel> orderNode);

        /**
         * Receives the number of selected packages across all order nodes, hidden ones included.
         */
        void onSelectionCountChanged(int selectedCount);

        /**
         * Fired after goods input counts change through the buttons, the done key or the order
         * fill action.
         */
        void onChanged();
    }

    /**
     * Visible rows are computed at once, with float grouping off, so the list matches datas before
     * the first layout.
     */
    public ToPurchaseDainaRecyclerAdapter(Context context, List<Node<String, ToPurchaseDainaViewItemModel>> datas) {
        super(context, datas);
        rebuildTree(false);
    }

    public void setOnFlatListListener(OnFlatListListener flatListListener) {
        this.flatListListener = flatListListener;
    }

    public void setGoodsDirectory(String goodsDirectory) {
        this.goodsDirectory = goodsDirectory;
    }

    @Override
    public void setNodes(List<Node<String, ToPurchaseDainaViewItemModel>> datas) {
        // Recomputes the visible rows for the new tree, redraws everything, then reports the new
        // data's selected package count to the host.
        super.setNodes(datas);
        rebuildTree(false);
        notifyDataSetChanged();
        notifySelectedCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the node's own type, 1 to 5; onCreateViewHolder and bindNode rely on
        // this mapping.
        Node node = visibleNodes.get(position);
        if (node != null) {
            return node.type;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void toggleExpand(int position) {
        // Row taps always rebuild with float grouping off.
        toggleExpandAt(position, false);
    }

    @Override
    public void toggleExpandAt(int position, boolean isFloatGroup) {
        Node<String, ToPurchaseDainaViewItemModel> node = visibleNodes.get(position);
        // Leaf nodes, such as goods rows, have nothing to expand.
        if (node == null || node.isLeaf()) {
            return;
        }
        // Order nodes use setExpand2, user nodes keep their orders' saved expand states through
        // toggleUserNode, and every other type uses plain setExpand.
        if (node.type == 2) {
            node.setExpand2(!node.isExpand());
        } else if (node.type == 1) {
            toggleUserNode(node);
        } else {
            node.setExpand(!node.isExpand());
        }
        // Rows have to be recomputed after the flag changes; otherwise visibleNodes keeps the old
        // shape and positions no longer match nodes.
        rebuildTree(isFloatGroup);
        notifyDataSetChanged();
    }


    @Override
    public void bindNode(final Node<String, ToPurchaseDainaViewItemModel> node, RecyclerView.ViewHolder viewHolder, int position) {
        // Rows whose node or bean is missing are left unbound.
        if (node == null || node.bean == null) return;
        // Type 5 has no data to bind, and any type outside 1 to 5 is ignored here.
        switch (getItemViewType(position)) {
            case 1:
                bindUserHolder((UserHolder) viewHolder, node, position);
                break;
            case 2:
                bindOrderHolder((OrderHolder) viewHolder, node, position);
                break;
            case 3:
                bindGoodsHolder((GoodsHolder) viewHolder, node);
                break;
            case 4:
                bindOrderFooterHolder((OrderFooterHolder) viewHolder, node);
                break;
            case 5:
                bindUserFooterHolder((UserFooterHolder) viewHolder, node);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 to 4 gets the user footer layout, so an unexpected type still
        // yields a holder.
        switch (viewType) {
            case 1:
                return new UserHolder(inflateItemView(parent, R.layout.to_purchase_daina_flat_user_item));
            case 2:
                return new OrderHolder(inflateItemView(parent, R.layout.to_purchase_daina_flat_order_item));
            case 3:
                return new GoodsHolder(inflateItemView(parent, R.layout.view_purchase_daina_list_child_goods_item));
            case 4:
                return new OrderFooterHolder(inflateItemView(parent, R.layout.to_purchase_daina_flat_order_footer_item));
            case 5:
            default:
                return new UserFooterHolder(inflateItemView(parent, R.layout.to_purchase_daina_flat_user_footer_item));
        }
    }

    // 保存 watcher，重新绑定时先移除旧的
    static class GoodsHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused across rebinds, so all listeners are
         * replaced on every bind.
         */
        ZImageView goodsImage;
        TextView nameText;
        TextView specText;
        TextView priceText;
        TextView stockText;
        TextView numText;
        ImageView addButton;
        ImageView minusButton;
        EditText countEdit;
        TextWatcher textWatcher;

        GoodsHolder(View view) {
            super(view);
            goodsImage = (ZImageView) ViewUtil.findChildViewById(view, R.id.zimg_sweep_goods);
            nameText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_good_product_name);
            specText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_good_spec);
            priceText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_price);
            stockText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_in_storage_num);
            numText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_num);
            addButton = (ImageView) ViewUtil.findChildViewById(view, R.id.iv_add);
            minusButton = (ImageView) ViewUtil.findChildViewById(view, R.id.iv_minus);
            countEdit = (EditText) ViewUtil.findChildViewById(view, R.id.et_count);
        }

        void clearTextWatcher() {
            if (textWatcher != null) {
                countEdit.removeTextChangedListener(textWatcher);
                textWatcher = null;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindGoodsHolder(final GoodsHolder holder, final Node<String, ToPurchaseDainaViewItemModel> node) {
        // Captured by the listeners below, which write counts straight into this bean, not into a
        // copy.
        final PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodModel = node.bean.getGoodsModel();
        if (goodModel == null) return;

        // Must run before countEdit.setText, because setText triggers text watchers and the
        // previous watcher would write this bean's count into the goods bean bound earlier.
        holder.clearTextWatcher();

        String goodsImage = goodModel.getGoodsImage();
        // An empty image name gives an empty path, a name containing "http" is used as is, and any
        // other name is appended to the base path plus goodsDirectory; for example directory "d"
        // and name "a.jpg" end in "d/a.jpg".
        goodsImage = StringUtil.isNotEmpty(goodsImage)
                ? (goodsImage.contains("http") ? goodsImage : "http://images.example/store/goods/" + goodsDirectory + "/" + goodsImage)
                : "";
        holder.goodsImage.loadImage(goodsImage);
        holder.nameText.setText(goodModel.getGoodsName());
        holder.specText.setText(goodModel.getGoodsSpce());
        holder.priceText.setText("采购价格:\u00a5" + goodModel.getGoodsPrice());
        holder.stockText.setText(String.valueOf(goodModel.getSupplierStockedNum()));
        holder.numText.setText("x" + goodModel.getPurchaseTakeNum());
        // A zero count shows as empty text rather than "0".
        holder.countEdit.setText(goodModel.getInPutNum() != 0 ? String.valueOf(goodModel.getInPutNum()) : "");

        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text stores 0; "12" stores 12, and text that fails to parse, such as
                // "abc", also stores 0 because the exception is swallowed.
                String str = s == null ? "" : s.toString().trim();
                int count = 0;
                if (StringUtil.isNotEmpty(str)) {
                    try {
                        count = Integer.parseInt(str);
                    } catch (Exception e) {
                    }
                }
                // Writes without redrawing or calling onChanged; the footer total only refreshes
                // after a button, the done key or another redraw.
                goodModel.setInPutNum(count);
            }
        };
        holder.countEdit.addTextChangedListener(holder.textWatcher);

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper limit is checked against stocked or requested quantities.
                goodModel.setInPutNum(goodModel.getInPutNum() + 1);
                // A full redraw refreshes both this row and the order footer's submit total, then
                // tells the host.
                onDataChanged();
            }
        });

        holder.minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the count from going below zero; at zero the click does nothing and
                // nothing is redrawn.
                if (goodModel.getInPutNum() <= 0) {
                    return;
                }
                goodModel.setInPutNum(goodModel.getInPutNum() - 1);
                onDataChanged();
            }
        });

        holder.countEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the soft keyboard's done action and a hardware Enter key-down;
                // returning true consumes the event, and false leaves other keys to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String countStr = holder.countEdit.getText().toString();
                    // Empty text is turned into "0" before conversion, so clearing the field and
                    // pressing done stores 0.
                    countStr = StringUtil.isEmpty(countStr) ? "0" : countStr;
                    goodModel.setInPutNum(StringUtil.toIntOrDefault(countStr, 0));
                    onDataChanged();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Header row for one user node, showing contact details, order and item totals and the expand
     * label.
     */
    static class UserHolder extends RecyclerView.ViewHolder {
        TextView shortNameText;
        TextView nameText;
        TextView phoneText;
        TextView danNumText;
        TextView jianNumText;

        TextView unfoldText;

        UserHolder(View view) {
            super(view);
            shortNameText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_short_name);
            nameText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_name);
            phoneText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_phone);
            danNumText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_dan_num);
            jianNumText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_jian_num);
            unfoldText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_unfold);
        }
    }

    /**
     * index is the adapter position at bind time and is used later as the toggle target.
     */
    private void bindUserHolder(UserHolder holder, final Node<String, ToPurchaseDainaViewItemModel> node, final int index) {
        final PurchasetakedainaappGoodsListModel userModel = node.bean.getUserModel();
        if (userModel == null) return;

        // The account is wrapped in parentheses, the same format the submit callback uses for the
        // seller label.
        holder.nameText.setText("(" + userModel.getAccount() + ")");
        holder.shortNameText.setText(userModel.getShortName());
        holder.phoneText.setText(userModel.getMobile());
        holder.danNumText.setText(String.valueOf(userModel.getOrderNum()));
        holder.jianNumText.setText(String.valueOf(userModel.getGoodsNum()));

        holder.unfoldText.setText(node.isExpand() ? "↑收起" : "↓展开");

        // Tapping the phone number dials it when one exists and shows a toast otherwise.
        holder.phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNotEmpty(userModel.getMobile())) {
                    Utils.callPhone(context, userModel.getMobile());
                } else {
                    ToastUtil.showToastAsync(context, "该商家尚未添加手机号");
                }
            }
        });

        holder.unfoldText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggleExpand runs first, so node.isExpand() on the next line already returns the
                // new state, and that state is stored in the user model's open flag.
                toggleExpand(index);
                userModel.setOpen(node.isExpand());
            }
        });
    }

    /**
     * Row for one order node, showing its code, time, quantities, remark and the fill action.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {

        TextView purchaseCodeText;

        TextView timeText;

        TextView purchaseAllNumText;

        TextView purchaseJianNumText;

        TextView yipeiNumText;

        TextView memoText;

        TextView fillText;

        OrderHolder(View view) {
            super(view);

            purchaseCodeText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_purchase_code);
            timeText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_time);
            purchaseAllNumText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_purchase_all_num);
            purchaseJianNumText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_purchase_jian_num);
            yipeiNumText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_yipei_num);
            memoText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_memo);
            fillText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_fill);
        }
    }

    private void bindOrderHolder(OrderHolder holder, Node<String, ToPurchaseDainaViewItemModel> node, int index) {
        final PurchasetakedainaappGoodsListModel.DetailsBean orderModel = node.bean.getOrderModel();
        if (orderModel == null) return;

        holder.purchaseCodeText.setText(orderModel.getOrderSn());
        holder.timeText.setText(orderModel.getCreateTime());
        holder.purchaseAllNumText.setText(String.valueOf(orderModel.getPurchaseNum()));
        holder.purchaseJianNumText.setText(String.valueOf(orderModel.getPurchaseTakeNum()));
        holder.yipeiNumText.setText(String.valueOf(orderModel.getSupplierStockedNum()));
        holder.memoText.setText(orderModel.getRemark());
        // The fill action is shown only while this order node is expanded, that is, while its
        // goods rows can be seen.
        holder.fillText.setVisibility(node.isExpand() ? View.VISIBLE : View.GONE);

        holder.fillText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fill copies each goods bean's supplier stocked quantity into its input count;
                // for example stocked 5 and input 2 becomes input 5. An empty goods list does
                // nothing at all, with no redraw and no callback.
                if (ListUtil.isNotEmptyList(orderModel.getGoods())) {
                    for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean : orderModel.getGoods()) {
                        if (goodsBean != null) {
                            goodsBean.setInPutNum(goodsBean.getSupplierStockedNum());
                        }

                    }
                    // Redraws so the goods rows and the footer total show the filled counts, then
                    // tells the host.
                    notifyDataSetChanged();
                    if (flatListListener != null) {
                        flatListListener.onChanged();
                    }
                }
            }
        });
    }

    /**
     * The user footer binds nothing, so its holder keeps no view references.
     */
    static class UserFooterHolder extends RecyclerView.ViewHolder {

        UserFooterHolder(View view) {
            super(view);

        }

    }

    private void bindUserFooterHolder(UserFooterHolder holder, Node<String, ToPurchaseDainaViewItemModel> node) {
        // 用户 footer 无需绑定数据
    }

    /**
     * Footer under one order: expand toggle, print, submit with total, anomaly report and the
     * package code grid.
     */
    static class OrderFooterHolder extends RecyclerView.ViewHolder {

        LinearLayout unfoldLayout;

        TextView unfoldText;

        ImageView iconImage;

        TextView printText;

        TextView submitText;

        TextView anomalyText;

        SimpleGridView packNoGrid;

        OrderFooterHolder(View view) {
            super(view);

            unfoldLayout = (LinearLayout) ViewUtil.findChildViewById(view, R.id.linear_unfold);
            unfoldText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_unfold);
            iconImage = (ImageView) ViewUtil.findChildViewById(view, R.id.iv_icon);
            printText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_print);
            submitText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_submit);
            anomalyText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_purchase_anomaly);
            packNoGrid = (SimpleGridView) ViewUtil.findChildViewById(view, R.id.grid_pack_no);
        }

    }

    /**
     * Counts selected package items over allNodes, so collapsed orders count too; for example two
     * orders with 3 and 1 selected packages give 4. Only type 2 nodes with an order model are
     * examined, and a null or empty tree gives 0.
     */
    public int getSelectedCount() {
        if (ListUtil.isEmptyList(allNodes)) {
            return 0;
        }
        int selectedCount = 0;
        for (Node<String, ToPurchaseDainaViewItemModel> node : allNodes) {
            if (node == null || node.type != 2 || node.bean == null) {
                continue;
            }
            PurchasetakedainaappGoodsListModel.DetailsBean orderModel = node.bean.getOrderModel();
            if (orderModel == null || ListUtil.isEmptyList(orderModel.getPackages())) {
                continue;
            }
            for (PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem packageItem : orderModel.getPackages()) {
                if (packageItem != null && packageItem.isSelected()) {
                    selectedCount++;
                }
            }
        }
        return selectedCount;
    }

    /**
     * Returns a new list the caller owns; a null order or null package list gives an empty list,
     * and packages without a pack number are skipped even if selected.
     */
    public ArrayList<String> getSelectedPackNos(PurchasetakedainaappGoodsListModel.DetailsBean orderModel) {
        ArrayList<String> selectedPackNos = new ArrayList<>();
        List<PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem> sourcePackages = orderModel != null && orderModel.getPackages() != null ? orderModel.getPackages() : new ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem>();
        if (ListUtil.isEmptyList(sourcePackages)) {
            return selectedPackNos;
        }
        for (PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem packageItem : sourcePackages) {
            if (packageItem == null || StringUtil.isEmpty(packageItem.getPackNo())) {
                continue;
            }
            if (isPackageSelected(orderModel, packageItem)) {
                selectedPackNos.add(packageItem.getPackNo());
            }
        }
        return selectedPackNos;
    }

    /**
     * Empties both lists in place instead of replacing them, then redraws and reports a selection
     * count of 0 to the host.
     */
    public void clearAll() {
        if (allNodes != null) {
            allNodes.clear();
        }
        if (visibleNodes != null) {
            visibleNodes.clear();
        }
        notifyDataSetChanged();
        notifySelectedCount();
    }

    private void bindOrderFooterHolder(OrderFooterHolder holder, Node<String, ToPurchaseDainaViewItemModel> node) {
        final PurchasetakedainaappGoodsListModel.DetailsBean orderModel = node.bean.getOrderModel();
        if (orderModel == null) return;

        // The footer is expected to be a child of its order node; expansion is read from and
        // written to that parent.
        Node<String, ToPurchaseDainaViewItemModel> parent = node.getParent();
        // The label and icon say expanded only when the parent is an order node that is expanded.
        boolean isOpen = parent != null && parent.type == 2 && parent.isExpand();
        holder.unfoldText.setText(isOpen ? "收起" : "展开");
        holder.iconImage.setImageResource(isOpen ? R.mipmap.pack_up_icon : R.mipmap.unfold_icon);

        holder.unfoldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A footer whose parent is missing or not an order node ignores the tap.
                if (parent == null || parent.type != 2) {
                    return;
                }
                // Toggles the order the same way a tap on the order row does, and saves the new
                // state in the order model's open flag.
                parent.setExpand2(!parent.isExpand());
                orderModel.setOpen(parent.isExpand());
                rebuildTree(false);
                notifyDataSetChanged();
            }
        });

        // Walks up the ancestors to the first user node that has a bean; it stays null if none is
        // found.
        Node<String, ToPurchaseDainaViewItemModel> userNode = null;
        Node tempNode = node.getParent();
        while (tempNode != null) {
            if (tempNode.type == 1 && tempNode.bean != null) {
                userNode = tempNode;
                break;
            }
            tempNode = tempNode.getParent();
        }
        // With no user model the submit tap below does nothing, because there is no seller label
        // to send.
        final PurchasetakedainaappGoodsListModel userModel = userNode == null ? null : userNode.bean.getUserModel();

        // The total comes from ToPurchaseDainaViewDataUtil, and a positive total is appended in
        // parentheses; for example 3 gives the label with "(3)".
        int selectedCount = ToPurchaseDainaViewDataUtil.getTotalInputNum(orderModel);
        holder.submitText.setText(selectedCount > 0 ? "确定采购(" + selectedCount + ")" : "确定采购");

        holder.printText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flatListListener != null) {
                    flatListListener.onPrint(orderModel);
                }
            }
        });

        holder.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flatListListener != null && userModel != null) {
                    // Builds the seller label as shortName(account), matching the user header row.
                    String shoperStr = userModel.getShortName() + "(" + userModel.getAccount() + ")";
                    flatListListener.onSubmit(orderModel, shoperStr, node);
                }
            }
        });


        holder.anomalyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flatListListener != null) {
                    flatListListener.onAnomaly(orderModel.getOrderSn());
                }
            }
        });

        // The grid is rebuilt on every footer bind so package selection colors follow the current
        // data.
        bindPackageGrid(holder.packNoGrid, orderModel);
    }

    private void bindPackageGrid(SimpleGridView gridView, PurchasetakedainaappGoodsListModel.DetailsBean orderModel) {
        if (gridView == null) {
            return;
        }
        // The listener and adapter below close over this list; a missing order or package list
        // gives an empty grid.
        final List<PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem> packages = orderModel == null || orderModel.getPackages() == null ? new ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem>() : orderModel.getPackages();

        gridView.setOnItemClickListener(new SimpleGridView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against positions outside the package list, for example a stale click
                // after the data shrank.
                if (position < 0 || position >= ListUtil.sizeOf(packages)) {
                    return;
                }
                PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem packageItem = packages.get(position);
                if (packageItem == null) {
                    return;
                }
                // The dialog shows the pack number, or empty text when there is none.
                String packNoName = StringUtil.isNotEmpty(packageItem.getPackNo()) ? packageItem.getPackNo() : "";
                ZAlertDialog.create(context)
                        .setTitle("包裹码")
                        .addMessage(packNoName)
                        .show();
            }
        });

        gridView.setAdapter(new SimpleGridView.Adapter() {
            @Override
            public View getView(Context context, int position) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_to_purchase_daina_seller_grid, null);
                TextView packOrderText = (TextView) ViewUtil.findChildViewById(view, R.id.tv_pack_order);
                PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem packageItem = packages.get(position);
                // Selected cells get a green background with white text, and unselected cells a
                // white background with dark text.
                boolean isSelected = isPackageSelected(orderModel, packageItem);

                packOrderText.setBackgroundColor(isSelected ? greenColor : Color.WHITE);
                packOrderText.setTextColor(isSelected ? Color.WHITE : darkTextColor);

                // The label is the package count, a dash, then the item's order value; for example
                // 4 packages and order 2 give "4-2".
                packOrderText.setText(ListUtil.sizeOf(packages) + "-" + packageItem.getOrder());

                return view;
            }

            @Override
            public int getCount() {
                return ListUtil.sizeOf(packages);
            }


            @Override
            public int getColumnCount() {
                // The grid lays cells out five per row.
                return 5;
            }
        });
    }

    /**
     * Selection comes only from the package item's own flag; a null package counts as unselected.
     */
    private boolean isPackageSelected(PurchasetakedainaappGoodsListModel.DetailsBean orderModel,
                                      PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem packageItem) {
        return packageItem != null && packageItem.isSelected();
    }

    private View inflateItemView(ViewGroup parent, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates against the parent without attaching it, so the RecyclerView can add the view
        // itself while the parent's layout params still apply.
        return inflater.inflate(layoutId, parent, false);
    }

    private void rebuildTree(boolean isFloatGroup) {
        // Replaces visibleNodes with a new list built from allNodes, so positions from before this
        // call no longer apply.
        visibleNodes = ToPurchaseDainaTreeHelper.filterVisibleNodes(allNodes, isFloatGroup);
    }

    /**
     * 切换用户节点的展开状态，并保留其下订单节点原有的展开状态
     */
    private void toggleUserNode(Node<String, ToPurchaseDainaViewItemModel> userNode) {
        // Saves each order child and its expand flag before the user node is toggled.
        List<Node<String, ToPurchaseDainaViewItemModel>> orderNodes = new ArrayList<>();
        List<Boolean> orderExpand = new ArrayList<>();
        if (ListUtil.isNotEmptyList(userNode.getChildren())) {
            for (Node<String, ToPurchaseDainaViewItemModel> child : userNode.getChildren()) {
                if (child != null && child.type == 2) {
                    orderNodes.add(child);
                    orderExpand.add(child.isExpand());
                }
            }
        }

        // Flips only the user node; the loop below then puts each order child's saved flag back
        // with setExpand2.
        userNode.setExpand(!userNode.isExpand());

        for (int i = 0; i < orderNodes.size(); i++) {
            orderNodes.get(i).setExpand2(orderExpand.get(i));
        }
    }

    /**
     * A full redraw is used so the edited goods row and its order footer total both update, then
     * the host is told.
     */
    private void onDataChanged() {
        notifyDataSetChanged();
        if (flatListListener != null) {
            flatListListener.onChanged();
        }
    }

    /**
     * The count is recomputed from all nodes on every call, and nothing happens when no listener
     * is set.
     */
    private void notifySelectedCount() {
        if (flatListListener != null) {
            flatListListener.onSelectionCountChanged(getSelectedCount());
        }
    }
}
