/*
 * Lets staff scan or type a unique code and collect the matching return items as tree nodes, shown
 * through SalesReturnPutInViewRecyclerAdapter. A code typed into the search box goes to
 * SalesReturnPutInViewNet, which answers through onResult; a found item is merged into the shared
 * nodes list by SalesReturnPutInViewDataUtil. When the result's store differs from the current
 * one, store info is reloaded. Checked code nodes drive the bottom total and the check-all box.
 * The bulk buttons and the per-item footer actions gather checked entries, open a confirm, reject,
 * trade-in or offline-refund dialog and post the request through AfterSaleMiners. On success the
 * matching nodes are removed and the total, check-all state and adapter are refreshed, in that
 * order.
 */
package com.pririvel.omsapp.view.salesreturn.putinview;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ReturnOfGoodsModel;
import com.pririvel.omsapp.model.SalesReturnStoreInfoModel;
import com.pririvel.omsapp.model.SearchSalesReturnModel;
import com.pririvel.omsapp.service.AfterSaleMiners;
import com.pririvel.omsapp.util.SalesReturnDialog;
import com.pririvel.omsapp.view.salesreturn.OfflineReturnDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SalesReturnPutInView extends LinearLayout implements Page, SalesReturnPutInViewNet.OnDataCallBack {

    private final String TAG = "SalesReturnPutInView";
    /**
     * Starts true, so a check-all tap before any item updates this flag unchecks everything;
     * updateCheckAllState overwrites it whenever the list or a check changes.
     */
    private boolean allChecked = true;
    /**
     * Index into the reject-type picker list, sent as "type" with a refusal; it is not reset
     * between dialogs, so a refusal with no new pick reuses the last choice, or 0 if none was
     * made.
     */
    private int returnType;
    /**
     * Filled from the reject dialog's text box only when OK is pressed, and may be empty.
     */
    private String returnReason;
    /**
     * Sku of the most recently merged search result, handed to the adapter to mark the selected
     * item.
     */
    private String skuId;
    /**
     * Live, trimmed copy of the trade-in reason box, kept by a TextWatcher and cleared when the
     * discount popup is dismissed.
     */
    private String tradeInReason;
    /**
     * Live, trimmed copy of the discount amount box, kept by a TextWatcher and cleared when the
     * discount popup is dismissed.
     */
    private String refundAmount;
    /**
     * The store's deduction switch from getStoreInfo; 1 shows the IOU deduction tip in the refund
     * and discount dialogs, and it stays 0 until store info has arrived.
     */
    private int deductionSwitch;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;
    @BindView(R.id.tv_boci_type)
    TextView tvBociType;
    @BindView(R.id.but_offline_return)
    Button butOfflineReturn;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout llLayoutTakingTip;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.but_sales_return)
    Button butSalesReturn;
    @BindView(R.id.btn_reject_return)
    Button btnRejectReturn;
    @BindView(R.id.ll_store_info)
    LinearLayout llStoreInfo;
    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.copy)
    TextView copy;
    /**
     * Holds nodes of every level (type 1 sku, type 2 order, type 3 unique code) in one flat list,
     * with children also reachable through getChildren; the adapter is built on this same list, so
     * edits here show after setNodes or notifyDataSetChanged.
     */
    public List<Node<String, SalesReturnPutInViewItemModel>> nodes = new ArrayList<>();
    /**
     * Filled from store info and used by the copy and call buttons, which treat null or empty as
     * "no phone".
     */
    String storePhone;


    /**
     * -1 means no store is loaded yet; it is sent with every code search and compared against each
     * result to decide whether store info must be reloaded.
     */
    private long storeId = -1;
    /**
     * Adapter index of the last inserted item, used by onResult as the scroll target.
     */
    private int position = 0;
    boolean busy = false;
    SalesReturnPutInViewRecyclerAdapter adapter;
    private SalesReturnPutInViewNet net;
    private Drawable diIcon;
    private Drawable alipayIcon;
    private boolean offlineRefund;

    public SalesReturnPutInView(Context context) {
        this(context, null);
    }

    public SalesReturnPutInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so inflation, binding and listener setup happen once per
     * instance.
     */
    public SalesReturnPutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view before ButterKnife.bind, so the @BindView ids
        // exist when the fields are bound.
        View.inflate(getContext(), R.layout.sales_return_put_in_view, this);

        ButterKnife.bind(this);

        // Focus starts in the search box so scanner input lands there without a tap.
        etSearch.requestFocus();


        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both ENTER and UNKNOWN key codes start a search, but not on the key-up of the
                // same press. Returning false lets the EditText still process the key.
                if (event.getAction() != KeyEvent.ACTION_UP
                        && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN)) {
                    // The read is posted, so it runs after this key event is finished rather than
                    // inside the listener.
                    SalesReturnPutInView.this.etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            final String code = SalesReturnPutInView.this.etSearch.getText().toString();
                            // resetAndSearch clears the box before searching, so the captured code
                            // is used and the box is ready for the next scan.
                            resetAndSearch(code);
                        }
                    });
                }
                return false;
            }
        });

        // The adapter receives the field list itself, so nodes must stay the same list object for
        // the view and the adapter to agree.
        adapter = new SalesReturnPutInViewRecyclerAdapter(context, nodes);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        zRecyclerView.setAdapter(adapter);
        adapter.setListener(new SalesReturnPutInViewRecyclerAdapter.OnPutInViewRecyclerListener() {
            @Override
            public void onItemChecked(int viewType) {
                // A check on one level may change others, so the whole list is redrawn before the
                // check-all box and total are recomputed from the node states.
                adapter.notifyDataSetChanged();
                updateCheckAllState();
                updateTotal();
            }

            @Override
            public void onFooterClick(int function, Node<String, SalesReturnPutInViewItemModel> node) {
                // Footer actions need the node's model, so nodes without a bean do nothing.
                if (node.bean == null) {
                    return;
                }
                ArrayList<String> refundSkuIds = new ArrayList<>();
                // The single node is wrapped in a list so offlineReturn can treat it the same way
                // as the bulk button treats all nodes.
                if (1 == function) {//线下退款
                    ArrayList<Node<String, SalesReturnPutInViewItemModel>> nodes = new ArrayList<>();
                    nodes.add(node);
                    offlineReturn(nodes);
                } else if (2 == function) {//拒绝退款
                    ArrayList<Map<String, Object>> list = new ArrayList<>();
                    // Only this node's checked entries are gathered into refundSkuIds and the
                    // request list; an empty request list means nothing under it is checked.
                    SalesReturnPutInViewDataUtil.collectCheckedSkus(refundSkuIds, node, list);
                    if (list.size() == 0) {
                        ToastUtil.showToastAsync(getContext(), "请选择订单！");
                        return;
                    }
                    showRejectDialog(refundSkuIds, list);
                } else if (3 == function) {//退货退款
                    ArrayList<Map<String, Object>> list = new ArrayList<>();
                    // The running total starts at zero and only this node's checked codes are
                    // summed, so the dialog shows the amount for this one item.
                    BigDecimal bigDecimal = SalesReturnPutInViewDataUtil.sumRefundAmount(refundSkuIds, node, list, new BigDecimal(0));
                    if (list.size() == 0) {
                        ToastUtil.showToastAsync(getContext(), "请选择订单！");
                        return;
                    }
                    ArrayMap<String, Object> map2 = new ArrayMap<>();
                    // The server expects the return entries under the key "appReturnGoodss".
                    map2.put("appReturnGoodss", list);
                    showRefundDialog(refundSkuIds, map2, bigDecimal);
                } else if (4 == function) {//以换代退
                    // returnSingleOrder fills refundSkuIds itself while walking the node, so the
                    // list starts empty here.
                    returnSingleOrder(refundSkuIds, node);
                }
            }
        });

        // The network helper reports every search back through onResult on this view.
        net = new SalesReturnPutInViewNet();
        net.setCallBack(this);

        // Both icons get fixed 15dp square bounds once here, and getStoreInfo reuses them each
        // time it builds the store name line.
        diIcon = getContext().getResources().getDrawable(R.mipmap.di_icon);
        diIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));
        alipayIcon = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        alipayIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));

    }

    /**
     * 确认退款弹框
     *
     * @param sku    要移除的sku列表
     * @param map    请求参数
     * @param amount 退款金额
     */
    private void showRefundDialog(List<String> sku, ArrayMap<String, Object> map, BigDecimal amount) {
        // Shows the refund amount and, on OK, posts the prepared map as a return-of-goods request.
        // The dialog closes as soon as the request is started, so the result arrives after it is
        // gone. On success the given skus are removed unless the response code is 1.
        SalesReturnDialog.Builder builder = new SalesReturnDialog.Builder(getContext());
        builder.setContent("退款金额：" + amount);
        builder.setTitle("退货");
        // The tip only appears once store info has loaded with the deduction switch on; before
        // that deductionSwitch is still 0.
        if (deductionSwitch == 1) {
            //设置抵扣提示语，只有总开关打开时显示
            SpannableStringBuilder deductionTip=new SpannableStringBuilder("确认后这部分金额将成为");
            deductionTip.append(CharSequenceUtil.colorAll("用户的欠条金额",ColorUtil.parseColor("#fc4260")));
            deductionTip.append("，下次备货时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
            builder.setDeductionTip(deductionTip);
        }
        builder.setOkButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ZData.createMiner(AfterSaleMiners.class)
                        .returnOfGoods(map, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner miner) {
                                // The success callback updates views and the shared node list, so
                                // the work is moved onto the UI thread.
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        ReturnOfGoodsModel returnOfGoodsModel = ((AfterSaleMiners.ReturnOfGoodsEntity) miner.getResponse()).getData();
                                        if (returnOfGoodsModel != null) {
                                            // Code 1 keeps every node in place and only shows the
                                            // warning that the storage fee exceeds the return
                                            // amount; any other code counts as success.
                                            if (returnOfGoodsModel.getCode() == 1) {
                                                showDeductionWarning();
                                            } else {
                                                ToastUtil.showToastAsync(getContext(), "成功");
                                                // Nodes are pruned first, so updateTotal and the
                                                // adapter both see the list without the returned
                                                // items.
                                                removeSkus(sku);
                                                updateTotal();
                                                adapter.setNodes(nodes);
                                            }

                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {

                                return false;
                            }
                        }).execute();
                dialog.dismiss();
            }
        });
        builder.setCancelButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    /**
     * An informational popup with only a confirm button; nothing is removed, so the user can
     * change the selection and retry.
     */
    private void showDeductionWarning() {
        ZAlertDialog.create(getContext())
                .setTitle("提示")
                .addMessage("商品的仓储服务费高于商品退货金额，请与用户确认后再重新发起退货！")
                .hideCancelButton()
                .show();
    }

    /**
     * 拒绝退款弹框
     *
     * @param skuIds skuIds
     * @param list   请求参数
     */
    private void showRejectDialog(List<String> skuIds, ArrayList<Map<String, Object>> list) {

        // Builds a popup with a reason box and a type selector and, on OK, posts a refusal for the
        // given entries. The popup is dismissed right after the request starts; only a successful
        // reply removes the skus and refreshes the list.
        View popupWindowView = View.inflate(getContext(), R.layout.edittext_dialog_layout, null);
        TextView tv_title = popupWindowView.findViewById(R.id.tv_title);
        LinearLayout layout = popupWindowView.findViewById(R.id.layout);
        TextView tv_name = popupWindowView.findViewById(R.id.tv_name);
        EditText editText = popupWindowView.findViewById(R.id.editText);
        TextView tv_cancel = popupWindowView.findViewById(R.id.tv_cancel);
        TextView tv_ok = popupWindowView.findViewById(R.id.tv_ok);
        tv_title.setText("拒退");
        final PopupWindow window = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.showAtLocation(popupWindowView, Gravity.CENTER, 0, 0);
        window.showAsDropDown(popupWindowView, 100, 100);
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        // Tapping the type row opens the picker, which writes the chosen label into tv_name and
        // its index into returnType.
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showReturnTypePicker(tv_name); // 退换类型选择
            }
        });
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reason is read at confirm time and no emptiness check is made before
                // sending.
                returnReason = editText.getText().toString();
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("list", list);
                map.put("returnReason", returnReason);
                // returnType is the picker index and keeps its previous value if the picker was
                // not used in this dialog.
                map.put("type", returnType);

                ZData.createMiner(AfterSaleMiners.class)
                        .refuseReturnDetails(map, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner miner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Same order as after a refund: prune, recompute the
                                        // total, then hand the list back to the adapter.
                                        removeSkus(skuIds);
                                        updateTotal();
                                        adapter.setNodes(nodes);
                                        ToastUtil.showToastAsync(getContext(), "拒退成功");
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
                window.dismiss();
            }
        });
    }

    /**
     * The flag is true only if every non-null node on every level is checked; one unchecked node
     * makes it false, and an empty list also gives false, so the box is never shown checked with
     * nothing listed.
     */
    private void updateCheckAllState() {
        if (ListUtil.isNotEmptyList(nodes)) {
            boolean check = true;
            for (Node<String, SalesReturnPutInViewItemModel> node : nodes) {
                if (node != null && !node.isChecked()) {
                    check = false;
                }
            }
            allChecked = check;
        } else {
            allChecked = false;
        }
        ctAll.setChecked(allChecked);
    }


    /**
     * Removes the checked nodes that belong to each given sku, as matched by
     * SalesReturnPutInViewDataUtil. When the list becomes empty the store is forgotten, so the
     * next scan reloads store info.
     */
    private void removeSkus(List<String> skuIds) {
        if (ListUtil.isEmptyList(skuIds)) {
            return;
        }
        ArrayList<Node<String, SalesReturnPutInViewItemModel>> toRemove = new ArrayList<>();
        // The single-sku branch makes the same helper call as the loop would, just once.
        if (ListUtil.sizeOf(skuIds) == 1) {
            SalesReturnPutInViewDataUtil.collectCheckedNodesBySku(nodes, toRemove, skuIds.get(0));
        } else {
            for (String skuId : skuIds) {
                SalesReturnPutInViewDataUtil.collectCheckedNodesBySku(nodes, toRemove, skuId);
            }
        }
        // Nodes are collected first and removed afterwards, so the list is not modified while the
        // helper walks it.
        nodes.removeAll(toRemove);
        if (ListUtil.isEmptyList(nodes)) {
            // Resetting to -1 makes the next onResult see a store change and call getStoreInfo
            // again.
            storeId = -1;
            llStoreInfo.setVisibility(GONE);
        }
        updateCheckAllState();
    }


    /**
     * Removes the selected nodes matching the codes that the offline refund dialog reports as
     * done, with the same empty-list store reset as removeSkus.
     */
    private void removeOrders(List<String> orderCodes) {
        if (ListUtil.isEmptyList(orderCodes)) {
            return;
        }
        ArrayList<Node<String, SalesReturnPutInViewItemModel>> toRemove = new ArrayList<>();
        SalesReturnPutInViewDataUtil.collectSelectedNodes(nodes, toRemove, orderCodes);
        nodes.removeAll(toRemove);
        if (ListUtil.isEmptyList(nodes)) {
            storeId = -1;
            llStoreInfo.setVisibility(GONE);
        }
        updateCheckAllState();
    }


    /**
     * Collects the checked, non-empty unique codes under one type-1 sku node and sends them as a
     * single trade-in. Every code must belong to the same order: the first order seen sets
     * curOrderSn, and a checked code from a different order makes the action fail. For example,
     * two codes from order A pass, while one from A and one from B are refused. The sku is added
     * to skuIds once, so only that sku's nodes are removed on success.
     */
    private void returnSingleOrder(List<String> skuIds, Node<String, SalesReturnPutInViewItemModel> node) {
        ArrayList<String> refundCodeList = new ArrayList<>();
        ArrayList<String> orderSnList = new ArrayList<>();
        boolean singleOrder = true;
        String curOrderSn = "";
        String skuId = "";
        // Only a sku-level node is walked; any other node type yields no codes and ends at the
        // empty-selection toast.
        if (node.type == 1) {
            if (ListUtil.isNotEmptyList(node.getChildren())) {
                for (Node<String, SalesReturnPutInViewItemModel> orderNode : node.getChildren()) {
                    if (orderNode != null && orderNode.type == 2) {
                        if (orderNode.bean != null && ListUtil.isNotEmptyList(orderNode.getChildren())) {
                            // The sku comes from the parent node and is set whenever an order node
                            // has children, even if none of them is checked.
                            skuId = node.bean.getSkuId();
                            for (Node<String, SalesReturnPutInViewItemModel> codeNode : orderNode.getChildren()) {
                                if (codeNode != null && codeNode.type == 3 && codeNode.isChecked()) {
                                    if (codeNode.bean != null && codeNode.bean.getOrderViewModel() != null && codeNode.bean.getOrderViewModel().getUniqueCodeViewModel() != null && StringUtil.isNotEmpty(codeNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode())) {
                                        refundCodeList.add(codeNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode());
                                        if (!skuIds.contains(node.bean.getSkuId())) {
                                            skuIds.add(node.bean.getSkuId());
                                        }
                                        // The first order number found is kept and listed; later
                                        // codes are only compared against it.
                                        if (TextUtils.isEmpty(curOrderSn)) {
                                            if (orderNode.bean.getOrderViewModel() != null) {
                                                curOrderSn = orderNode.bean.getOrderViewModel().getOrderSn();
                                                orderSnList.add(curOrderSn);
                                            }
                                        }
                                        // The comparison uses getOrderSn as returned, so codes
                                        // under one order node always match each other.
                                        if (orderNode.bean.getOrderViewModel() != null && !curOrderSn.equals(orderNode.bean.getOrderViewModel().getOrderSn())) {
                                            singleOrder = false;
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
        if (refundCodeList.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择订单！");
            return;
        }
        if (!singleOrder) {
            ToastUtil.showToastAsync(getContext(), "该操作只适用单笔订单操作！");
            return;
        }
        // skuIds now holds the parent sku, so a successful trade-in removes that sku's checked
        // nodes.
        showDiscountDialog(skuIds, skuId, orderSnList, refundCodeList);
    }

    /**
     * Walks sku, order and code levels of the given nodes. It sums the refund amount of each
     * checked code that has a unique code, and tracks whether all of them share one order-plus-sku
     * key. A mixed selection is not refused here; the flag is passed to the offline dialog. For
     * example, order "A" with sku 5 gives the key "A5", and a second code under sku 6 gives "A6",
     * so singleOrderGoods becomes false.
     */
    private void offlineReturn(List<Node<String, SalesReturnPutInViewItemModel>> nodes) {
        if (ListUtil.isEmptyList(nodes)) {
            return;
        }
        // Starting from "0.00" gives the sum a scale of two decimals even when amounts are whole
        // numbers.
        BigDecimal bigDecimal = new BigDecimal("0.00");
        boolean singleOrderGoods = true;
        String curOrderSkuId = "";
        ArrayList<String> refundCodeList = new ArrayList<>();
        for (Node<String, SalesReturnPutInViewItemModel> child : nodes) {
            if (child.type == 1) {
                if (ListUtil.isNotEmptyList(child.getChildren())) {
                    for (Node<String, SalesReturnPutInViewItemModel> orderNode : child.getChildren()) {
                        if (orderNode != null && orderNode.type == 2) {
                            if (orderNode.bean != null && ListUtil.isNotEmptyList(orderNode.getChildren())) {
                                for (Node<String, SalesReturnPutInViewItemModel> codeNode : orderNode.getChildren()) {
                                    if (codeNode != null && codeNode.type == 3 && codeNode.isChecked()) {
                                        if (codeNode.bean != null && codeNode.bean.getOrderViewModel() != null && codeNode.bean.getOrderViewModel().getUniqueCodeViewModel() != null && StringUtil.isNotEmpty(codeNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode())) {
                                            refundCodeList.add(codeNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode());
                                            bigDecimal = bigDecimal.add(codeNode.bean.getRefundAmount());
                                            if (TextUtils.isEmpty(curOrderSkuId)) {
                                                if (orderNode.bean.getOrderViewModel() != null) {
                                                    curOrderSkuId = orderNode.bean.getOrderViewModel().getOrderSn() + orderNode.bean.getSkuId();
                                                }
                                            }
                                            if (orderNode.bean.getOrderViewModel() != null && !curOrderSkuId.equals(orderNode.bean.getOrderViewModel().getOrderSn() + orderNode.bean.getSkuId())) {
                                                singleOrderGoods = false;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (refundCodeList.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择订单！");
            return;
        }

        showOfflineDialog(singleOrderGoods, bigDecimal, refundCodeList);
    }

    /**
     * SalesReturnPutInViewDataUtil merges the result into nodes and returns its adapter position,
     * or -1 when nothing was inserted. On -1 nothing here changes, so onResult scrolls to the
     * previously stored position.
     */
    private void selectItem(final SearchSalesReturnModel.SearchSalesReturnItemModel addingModel) {
        int posNew = SalesReturnPutInViewDataUtil.insertSearchedItem(getContext(), nodes, addingModel);
        Logger.logError(TAG, "handlePosition: " + posNew);
        if (posNew != -1) {
            position = posNew;
            skuId = String.valueOf(addingModel.getSkuId());
            adapter.setSelectedSkuId(skuId);
            // The adapter gets the current store id as text, which is "-1" when no store is
            // loaded.
            adapter.setStoreId(String.valueOf(storeId));
            adapter.setNodes(nodes);
            updateTotal();
            updateCheckAllState();
        }
    }

    /**
     * Watchers are attached to the fresh EditTexts of each new discount popup, so they do not pile
     * up across dialogs. They keep refundAmount and tradeInReason in step with the boxes, and the
     * OK handler reads those fields.
     */
    private void addAmountWatchers(EditText etAmount, EditText etReason) {
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("Morgan", "内容改变之前调用:" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("Morgan", "内容改变之后调用:" + s);
                if (s == null) {
                    return;
                }

                if (s.toString() != null) {
                    refundAmount = s.toString().trim();
                }
                // An amount starting with a dot gets a leading zero, so ".5" becomes "0.5";
                // setText fires this watcher again with the new text, which refreshes
                // refundAmount.
                if (s.toString().startsWith(".")) {
                    etAmount.setText("0" + refundAmount);
                    etAmount.setSelection(etAmount.getText().length());
                }

                // Runs on every change, so each edit is checked for too many decimals or digits.
                limitDecimals(s);
            }
        });

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    tradeInReason = s.toString().trim();
                }
            }
        });
    }

    /**
     * With a dot after the first character, more than two decimals causes the character at pos+3
     * to be deleted. For example, "12.345" has pos 2 and length 6, so 6-2-1 = 3 > 2 and index 5 is
     * removed, giving "12.34". Otherwise, including text with no dot, text longer than seven
     * characters loses its eighth character. Each call deletes at most one character, and that
     * deletion changes the Editable and fires the watcher again.
     */
    private void limitDecimals(Editable s) {
        String string = s.toString();
        int pos = string.indexOf(".");

        if (pos > 0) {
            int length = string.length();
            if ((length - pos) - 1 > 2) {
                s.delete(pos + 3, pos + 4);
            }
        } else {
            if (s.length() > 7) {
                s.delete(7, 8);
            }
        }

    }

    /**
     * The flag tells the dialog whether the selection is one order-and-sku; the store id is passed
     * as text. On success only the codes that the dialog reports are removed.
     */
    private void showOfflineDialog(boolean b, BigDecimal amount, ArrayList<String> refundCodeList) {

        OfflineReturnDialog.create(getContext())
                .setOrderRefund(b, amount, String.valueOf(storeId), refundCodeList)
                .setSuccessListener(new OfflineReturnDialog.OfflineReturnSuccessListener() {
                    @Override
                    public void onRefundSuccess(List<String> orderCodeList) {
                        removeOrders(orderCodeList);
                        updateTotal();
                        adapter.setNodes(nodes);
                        ToastUtil.showToastAsync(getContext(), "成功");
                    }
                })
                .show();
    }

    private void searchByCode(String code) {
        searchByCodeThen(code, null);
    }

    /**
     * The runnable is carried through the network helper and comes back as afterSearch in
     * onResult. An empty code only puts focus back in the search box, so the runnable is not run.
     */
    private void searchByCodeThen(String code, Runnable runnable) {
        if (StringUtil.isNotEmpty(code)) {
            net.searchByUniqueCode(storeId, code, runnable);
        } else {
            etSearch.requestFocus();
        }
    }


    /**
     * Sums the refund amount of every checked code node (type 3) in the flat list and counts them.
     * The sum colours the label from index 4, the first character after the currency sign. For
     * example, checked codes of 10.50 and 3 give "¥13.50" and "全选(2)".
     */
    private void updateTotal() {
        int count = 0;
        BigDecimal bigDecimal = new BigDecimal(0);
        for (Node<String, SalesReturnPutInViewItemModel> node : nodes) {
            if (node != null && node.type == 3 && node.bean != null && node.isChecked()) {
                BigDecimal amount = node.bean.getRefundAmount();
                bigDecimal = bigDecimal.add(amount);
                count++;
            }
        }
        CharSequence charSequence = CharSequenceUtil.colorFrom("退款：\u00a5" + bigDecimal
                , ColorUtil.parseColor("#FC4260"), 4);
        tvBociType.setText(charSequence);
        tvIsallCheck.setText("全选(" + count + ")");
    }

    /**
     * Sets every non-null node on every level but does not redraw the list; callers must refresh
     * the adapter and total afterwards.
     */
    private void setCheckAll(boolean boo) {
        if (ListUtil.isNotEmptyList(nodes)) {
            for (Node<String, SalesReturnPutInViewItemModel> node : nodes) {
                if (node != null) {
                    node.setChecked(boo);
                }
            }
        }
        ctAll.setChecked(boo);
    }

    /**
     * 折价退款弹框
     *
     * @param skuIds         要移除的skuIds
     * @param skuId          退款商品的skuId
     * @param orderSnList    退款商品对应的orderSn
     * @param refundCodeList 退款商品对应的uniqueCode
     */
    private void showDiscountDialog(List<String> skuIds, String skuId, ArrayList<String> orderSnList, ArrayList<String> refundCodeList) {

        // Builds a full-screen popup on a translucent black backdrop for a discounted return of
        // the chosen codes. The amount and reason come from the watcher-fed fields, and both are
        // cleared on dismiss so the next popup starts blank. Unlike the reject popup, this one
        // closes only after the request succeeds, so a failed request leaves it open.
        View popupWindowView = View.inflate(getContext(), R.layout.discount_dialog_layout, null);
        TextView tvDeductionTip = popupWindowView.findViewById(R.id.tv_deduction_tip);
        TextView tv_title = popupWindowView.findViewById(R.id.tv_title);
        EditText etAmount = popupWindowView.findViewById(R.id.edit_price);
        EditText etReason = popupWindowView.findViewById(R.id.editText);
        TextView tv_cancel_ = popupWindowView.findViewById(R.id.tv_cancel);
        TextView tv_ok_ = popupWindowView.findViewById(R.id.tv_ok);
        SpannableStringBuilder deductionTip=new SpannableStringBuilder("确认后这部分金额将成为");
        deductionTip.append(CharSequenceUtil.colorAll("用户的欠条金额",ColorUtil.parseColor("#fc4260")));
        deductionTip.append("，下次备货时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
        tvDeductionTip.setText(deductionTip);
        // The tip text is always built but only shown when the store's deduction switch is 1.
        tvDeductionTip.setVisibility(deductionSwitch == 1 ? VISIBLE : GONE);
        tv_title.setText("折价退货");
        final PopupWindow window = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0x7f000000));
        window.showAtLocation(popupWindowView, Gravity.CENTER, 0, 0);
        window.showAsDropDown(popupWindowView, 100, 100);
        window.setOutsideTouchable(false);
        window.setFocusable(true);


        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                refundAmount = "";
                tradeInReason = "";
            }
        });
        addAmountWatchers(etAmount, etReason);


        tv_cancel_.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        tv_ok_.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must hold non-blank text; whitespace alone counts as blank because
                // the watchers trim.
                if (StringUtil.isBlank(refundAmount) || StringUtil.isBlank(tradeInReason)) {
                    ToastUtil.showToastAsync(getContext(), "折价金额和退款原因不能为空");
                    return;
                }
                // Amounts below one cent are refused, so "0", "0.0" and "0.00" all show the
                // zero-amount toast.
                if (!(new Double(refundAmount) >= 0.01)) {
                    ToastUtil.showToastAsync(getContext(), "输入金额不能为0");
                    return;
                }
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("orderSns", orderSnList);
                map.put("refundAmount", refundAmount);
                // Integer.valueOf throws on text that is not a decimal integer, so skuId must be
                // one here.
                map.put("skuId", Integer.valueOf(skuId));
                map.put("tradeInReason", tradeInReason);
                map.put("uniqueCodeList", refundCodeList);
                ZData.createMiner(AfterSaleMiners.class)
                        .tradeInReturn(map, new DataMiner.DataMinerObserver() {
                            @Override
                            public void onDataSuccess(final DataMiner miner) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        removeSkus(skuIds);
                                        updateTotal();
                                        adapter.setNodes(nodes);
                                        ToastUtil.showToastAsync(getContext(), "成功");
                                        // Dismissing here also fires the dismiss listener, which
                                        // clears the stored amount and reason.
                                        window.dismiss();
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                return false;
                            }
                        }).execute();
            }
        });
    }

    /**
     * The code is passed in, so the box can be cleared first without losing the text that is
     * searched.
     */
    public void resetAndSearch(String code) {
        if (etSearch != null) {
            etSearch.setText("");
        }
        searchByCode(code);
    }

    public boolean isBusy() {
        return busy;
    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageDestroy() {

    }

    public boolean isOfflineRefund() {
        return offlineRefund;
    }

    /**
     * 退换类型选择
     */
    public void showReturnTypePicker(final TextView tv_name) {
        // Shows a small list popup of return types; a tap puts the label into the given text view
        // and stores its list index in returnType. The index is what gets sent, so the order of
        // nameList entries decides the value each label stands for.
        final ArrayList<String> nameList = new ArrayList<>();
        nameList.add("未收到");
        nameList.add("实物不符");
        nameList.add("外观不良");
        nameList.add("水洗过");
        nameList.add("其他");
        nameList.add("拆包审核异常");

        View base = View.inflate(getContext(), R.layout.deposit_bank_pop, null);
        ZRecyclerView recyclerView = (ZRecyclerView) base.findViewById(R.id.zrecy_list);
        //创建一个PopupWindow选择
        final PopupWindow window = new PopupWindow(base, ViewGroup.LayoutParams.WRAP_CONTENT, 200, true);

        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE)); //必须要有背景，否则点击外部不会消失
        window.setOutsideTouchable(true); //设置true点击其他地方关闭弹窗
        window.setFocusable(true);
        window.showAtLocation(base, Gravity.CENTER, 0, 50);
        window.showAsDropDown(base, 100, 150);

        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter =
                new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.pop_type_list, null));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, final String s, final int position) {
                        TextView textView = holder.itemView.findViewById(R.id.pop_type_name);
                        textView.setText(s);
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tv_name.setText(s);
                                // The adapter position equals the index in nameList, giving values
                                // 0 to 5.
                                returnType = position;
                                window.dismiss();
                            }
                        });
                    }
                };
        adapter.setDataAndNotify(nameList);
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.setupVerticalDivided(recyclerView, getResources().getColor(R.color.line_color));
    }

    @Override
    public void onResult(boolean success, SearchSalesReturnModel.SearchSalesReturnItemModel data, String code, Runnable afterSearch) {
        if (success) {
            if (data == null) {
                if (afterSearch != null) {
                    afterSearch.run();
                } else {
                    etSearch.requestFocus();
                }
                return;
            }
            Logger.logInfo(TAG, Utils.getIdentityHash(this) + " getSearchCode onDataSuccess data: " + ZJson.toJson(data));
            // Because storeId starts at -1 and is reset when the list empties, the first result
            // after that always reloads store info.
            if (storeId != data.getStoreId()) {
                storeId = data.getStoreId();
                getStoreInfo();
            }
            // The item is merged before scrolling, so position already refers to the new item when
            // insertion succeeded.
            selectItem(data);
            try {
                // Bounds are checked against the adapter's current item count, because a stale
                // position could point past the end after removals.
                if (position >= 0 && position <= adapter.getItemCount() - 1) {
                    LinearLayoutManager manager = (LinearLayoutManager) zRecyclerView.getLayoutManager();
                    manager.scrollToPositionWithOffset(position, 0);
                }
            } catch (Exception e) {
                // 滚动失败时忽略，仍然恢复焦点
            } finally {
                // The finally block runs the follow-up or restores focus even when scrolling
                // throws.
                if (afterSearch != null) {
                    afterSearch.run();
                } else {
                    etSearch.requestFocus();
                }
                Logger.logInfo(TAG, Utils.getIdentityHash(this) + " getOrderlist onDataSuccess requestFocus");
            }
        } else {
            if (afterSearch != null) {
                afterSearch.run();
            } else {
                etSearch.requestFocus();
            }
            ScanBeepManager.playSound(ScanBeepManager.scanFailureSoundId);
            Logger.logInfo(TAG, Utils.getIdentityHash(this) + " getSearchCode onDataError requestFocus");
        }
    }

    /**
     * Loads the current store's name, address, phone and switches, then shows the store panel. The
     * name line gets the Alipay icon when the Alipay switch is 1 and the deduction icon when the
     * deduction switch is 1. The deduction switch is stored because the refund and discount
     * dialogs read it.
     */
    public void getStoreInfo() {
        ZData.createMiner(AfterSaleMiners.class)
                .getRefundStoreByStoreId(storeId + "", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SalesReturnStoreInfoModel model = ((AfterSaleMiners.SalesReturnStoreInfoEntity) miner.getResponse()).getData();
                                if (model != null) {
                                    llStoreInfo.setVisibility(VISIBLE);
                                    // With an empty store name, the name view keeps its previous
                                    // text.
                                    if (StringUtil.isNotEmpty(model.getStoreName())) {
                                        RxTextTool.of(model.getStoreName())
                                                .append(model.getAliPaySwitch() == 1 ? "图片" : "")
                                                .setDrawable(alipayIcon)
                                                .append(model.getDeductionSwitch() == 1 ? "图片" : "")
                                                .setDrawable(diIcon)
                                                .into(nameOfShop);
                                    }
                                    storeAddress.setText(model.getStoreAddress());
                                    storePhone = model.getStorePhone();
                                    deductionSwitch = model.getDeductionSwitch();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
    }

    /**
     * The bulk buttons act on the checked entries across all nodes, while the check-all box, copy
     * and phone buttons work on local state.
     */
    @OnClick({R.id.but_sales_return, R.id.btn_reject_return, R.id.ct_all,
            R.id.but_offline_return, R.id.copy, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_sales_return: {//退货退款
                // An empty list ends silently, while a list with nothing checked shows the
                // selection toast.
                if (ListUtil.isEmptyList(nodes)) {
                    return;
                }
                ArrayList<String> refundSkuIds = new ArrayList<>();
                ArrayList<Map<String, Object>> list = new ArrayList<>();
                BigDecimal bigDecimal = new BigDecimal(0);
                for (Node<String, SalesReturnPutInViewItemModel> node : nodes) {
                    // The running total is passed through each call and returned, so it covers the
                    // checked codes of every node.
                    bigDecimal = SalesReturnPutInViewDataUtil.sumRefundAmount(refundSkuIds, node, list, bigDecimal);
                }

                if (list.size() == 0) {
                    ToastUtil.showToastAsync(getContext(), "请选择订单！");
                    return;
                }

                ArrayMap<String, Object> map2 = new ArrayMap<>();
                map2.put("appReturnGoodss", list);
                showRefundDialog(refundSkuIds, map2, bigDecimal);
                break;
            }
            case R.id.btn_reject_return: {//拒绝退款
                if (ListUtil.isEmptyList(nodes)) {
                    return;
                }
                ArrayList<String> refundSkuIds = new ArrayList<>();
                ArrayList<Map<String, Object>> list = new ArrayList<>();
                for (Node<String, SalesReturnPutInViewItemModel> node : nodes) {
                    SalesReturnPutInViewDataUtil.collectCheckedSkus(refundSkuIds, node, list);
                }

                if (list.size() == 0) {
                    ToastUtil.showToastAsync(getContext(), "请选择订单！");
                    return;
                }

                showRejectDialog(refundSkuIds, list);
                break;
            }
            case R.id.but_offline_return:
                // The whole list is passed, so the single-order flag covers the full selection.
                offlineReturn(nodes);
                break;
            case R.id.ct_all:
                // The flag is flipped before being applied to every node, so each tap toggles
                // between all checked and none checked.
                allChecked = !allChecked;
                setCheckAll(allChecked);
                updateTotal();
                adapter.notifyDataSetChanged();
                break;
            case R.id.copy:
                // 复制Textview文本
                if (storePhone != null && !storePhone.equals("")) {
                    Utils.copyText(storePhone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                } else {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                }
                break;
            case R.id.iv_phone:
                // 打电话
                if (storePhone != null && !storePhone.equals("")) {
                    Utils.callPhone(getContext(), storePhone);
                } else {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                }
                break;
            default:
                break;
        }

    }

    /**
     * 设置线下退款按钮是否可显示
     *
     * @param flag true显示，false不显示
     */
    public void setOfflineRefundFlag(boolean flag) {
        // Controls both the bottom offline-refund button and the adapter's per-item offline
        // action, and keeps the flag for isOfflineRefund.
        offlineRefund = flag;
        if (flag) {
            butOfflineReturn.setVisibility(VISIBLE);
        } else {
            butOfflineReturn.setVisibility(GONE);
        }
        if (adapter != null) {
            adapter.setOfflineRefundFlag(flag);
        }
    }
}
