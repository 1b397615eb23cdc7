/*
 * Runs the fast purchase put-in screen: scanned or typed codes go to dataNet (FSPPutInViewNet),
 * and its callbacks, implemented here, add rows to the shared nodes list that
 * FSPPutInViewRecyclerAdapter draws. Checked rows feed the totals, batch and single price changes,
 * out-of-stock and exception marking, deletion and stock-up submission. Stock-up either submits at
 * once when the supplier's offline pay switch is on, or validates first and then branches to a
 * cashier desk, a refund-to-IOU prompt, or a return-goods dialog that may lead to a QR payment
 * polled through pollRunnable. The supplierId, dataLoaded and submitting fields gate these flows.
 * onPageShow rebuilds the list and onPageDestroy releases it.
 */
package com.pririvel.omsapp.view.fastsalespurchase.putinview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.ErrorAlertDialogEvent;
import com.pririvel.omsapp.event.ErrorRepeatAlertDialogEvent;
import com.pririvel.omsapp.event.PutInRefreshEvent;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPPriceRequest;
import com.pririvel.omsapp.model.FSPPutInViewItemModel;
import com.pririvel.omsapp.model.FSPReturnGoodsModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.model.FSPUpdatePriceModel;
import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;
import com.pririvel.omsapp.model.StockUpErrorMsgModel;
import com.pririvel.omsapp.model.SupplierConfigModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.DateUtil;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.pririvel.omsapp.view.ErrorAlertDialog;
import com.pririvel.omsapp.view.FSPAlterPriceFailGoodsDialog;
import com.pririvel.omsapp.view.StoreDetailDialog;
import com.pririvel.omsapp.view.WheelViewDialog;
import com.pririvel.omsapp.view.fastsalespurchase.FSPReturnGoodsDialogView;
import com.pririvel.omsapp.view.fastsalespurchase.InputAmountView;
import com.pririvel.omsapp.view.pay.CashierDeskDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FSPPutInView extends LinearLayout implements Page, View.OnClickListener,FSPPutInViewNet.OnDataCallBack {
    private static final String TAG = "FSPPutInView";

    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.iv_out)
    ImageView ivOut;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyclerView;
    @BindView(R.id.selector_button)
    CheckedTextView ctAll;
    @BindView(R.id.btn_batch_assign)
    TextView btnBatchAssign; // 批量备货
    @BindView(R.id.btn_batch_assign_offline)
    TextView btnBatchAssignOffline; // 批量备货（线下支付）
    @BindView(R.id.btn_batch_alter_price)
    TextView btnBatchAlterPrice;  // 批量改价
    @BindView(R.id.btn_stockout)
    TextView btnStockout;//     商品缺货
    @BindView(R.id.btn_reference_return)
    TextView btnReferenceReturn; //       引用退货
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.img_zfb)
    ImageView imgZfb;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.tv_qian_tiao)
    TextView tvQianTiao;
    @BindView(R.id.tv_zero_amount)
    TextView tvZeroAmount;
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout mTakingTip;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Supplier shown in the header. bindSupplierInfo sets it on each successful scan and
     * resetSupplierState clears it; the phone and store-detail clicks read it and do nothing while
     * it is null.
     */
    private FSPPutInViewItemModel.TakeGoodsSupplier takeGoodsSupplier;

    /**
     * Mirror of the select-all checkbox. updateCheckAllState recomputes it from the nodes, the
     * checkbox click toggles it, and setAll forces it before onPageDestroy applies it.
     */
    private boolean allChecked = true;
    FSPPutInViewRecyclerAdapter adapter;
    /**
     * The one list of tree rows shared with the adapter. Every add or removal happens on this list
     * and is then pushed to the adapter with setNodes or notifyDataSetChanged, so the two must be
     * kept in step by the caller.
     */
    List<Node<String, FSPPutInViewItemModel>> nodes = new ArrayList<>();
    /**
     * Group of the latest successful scan, handed to the adapter so it can single out that group.
     */
    private String groupCode;
    private FSPPutInViewNet dataNet;
    /**
     * -1 means no supplier yet. It is set from the first taking-list item or from a scan whose
     * supplier differs, each change reloading the supplier config, and goes back to -1 when the
     * list empties. Searches send it as is, so a search before any supplier is known carries -1.
     */
    private long supplierId = -1;
    /**
     * False until a taking list loads successfully and again after clearGroupsAndRelease. Scans
     * and most button clicks are ignored while it is false.
     */
    private boolean dataLoaded = false;
    /**
     * Row index returned by the last successful addScanResult; the scan callback scrolls there
     * after checking it against the adapter count.
     */
    private int scrollPosition = 0;
    /**
     * True from submitWithTruncate until onStockUpSuccess or onStockUpError. Deletion is refused
     * in between, and isSubmitting exposes it to the host.
     */
    boolean submitting = false;
    /**
     * Last scan error dialog. A new search and ErrorAlertDialogEvent both dismiss it before going
     * on.
     */
    ErrorAlertDialog errorAlertDialog;
    /**
     * Amount cut from the payable total, sent as truncateAmount. refreshTotals resets it to 0.00,
     * so after any change of selection it has to be entered again.
     */
    BigDecimal truncateAmount;
    /**
     * Groups waiting on a QR payment, stored by onPayQrCode. onPayState removes them once paid,
     * and confirming the QR close clears the list so nothing is removed later.
     */
    private List<String> groupCodeList;
    /**
     * Trade of the current QR payment; each pollRunnable run queries its state.
     */
    private String tradeNo;
    /**
     * Created on the first QR payment and reused by later ones.
     */
    private QrCodeReturnDialog qrCodeReturnDialog;
    /**
     * Confirmation shown when closing the QR dialog; dismissed if the payment succeeds while it is
     * still open.
     */
    private ZAlertDialog confirmDialog;
    /**
     * Built on the thread that constructs the view, so the polling runnable runs on that thread's
     * looper.
     */
    Handler handler = new Handler();
    private int refreshDelay = 1000;// 支付结果轮询间隔（毫秒）
    /**
     * Latest cashier desk from showCashierDesk. refreshCashierDesk updates its amounts and
     * onStockUpSuccess dismisses it.
     */
    private CashierDeskDialog cashierDeskDialog;
    /**
     * Set by onTakeAndReturnSwitch for the current supplier; it is one of the three conditions for
     * showing the reference-return button.
     */
    private boolean referenceReturnEnabled = false;
    /**
     * The truncation entry is shown unless getZeroWhite receives false; a null answer keeps the
     * default true.
     */
    private boolean zeroEnabled = true;
    /**
     * Taken from the supplier's first config entry. It chooses which of the two batch-assign
     * buttons is visible and whether stock-up submits at once or validates first. A failed config
     * fetch keeps the previous value.
     */
    private boolean offlinePaySwitch;

    public FSPPutInView(Context context) {
        this(context, null);
    }

    public FSPPutInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, binds the views, registers for EventBus through the host
     * activity and wires the listeners and adapter. It ends by fetching the goods display config
     * and the truncation permission; the taking list itself is loaded only in onPageShow.
     */
    public FSPPutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.fsp_put_in_view, this, true);
        ButterKnife.bind(this);
        // Registration is needed for the two @Subscribe handlers at the end of this class.
        EventBusHelper.registerWithActivity(context, this);
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter and an unknown key code both end the input. Posting defers reading the
                // text until the key event has been handled, and returning false lets the field
                // still receive the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String s = etSearch.getText().toString();
                            Logger.logInfo(TAG, Utils.getIdentityHash(FSPPutInView.this) + " etSearch  code:  " + s);
                            onScanCode(s);
                        }
                    });
                }
                return false;
            }
        });
        ctAll.setOnClickListener(this);
        // The submit, offline submit, out-of-stock and reference-return buttons are debounced
        // against repeated taps; the select-all toggle and the batch price button use plain click
        // listeners.
        ViewUtil.setDebouncedClickListener(btnBatchAssign, this);
        ViewUtil.setDebouncedClickListener(btnBatchAssignOffline, this);
        btnBatchAlterPrice.setOnClickListener(this);
        ViewUtil.setDebouncedClickListener(btnStockout, this);
        ViewUtil.setDebouncedClickListener(btnReferenceReturn, this);
        ivOut.setOnClickListener(this);
        imgSite.setOnClickListener(this);
        dialing.setOnClickListener(this);
        adapter = new FSPPutInViewRecyclerAdapter(context, nodes);
        zRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        zRecyclerView.setAdapter(adapter);
        // Adapter callbacks: a check change redraws every row and then resyncs select-all and the
        // totals. Footer buttons, delete and single price change go to the methods below, and a
        // changed return price only recounts.
        adapter.setListener(new FSPPutInViewRecyclerAdapter.OnPutInViewRecyclerListener() {
            @Override
            public void onItemChecked(int position) {
                adapter.notifyDataSetChanged();
                updateCheckAllState();
                refreshTotals();
            }

            @Override
            public void onFooterButtonClick(int type, Node<String, FSPPutInViewItemModel> node) {
                submitNodeOperation(type, node);
            }

            @Override
            public void onDeleteClick(Node<String, FSPPutInViewItemModel> node) {
                confirmDeleteGroup(node);
            }

            @Override
            public void onReturnPriceChanged() {
                refreshTotals();
            }

            @Override
            public void onAlterPriceClick(Node<String, FSPPutInViewItemModel> node, TextView view) {
                requestSinglePrice(node);
            }
        });

        // Network results come back through the OnDataCallBack methods implemented below.
        dataNet = new FSPPutInViewNet();
        dataNet.setCallBack(this);
        tvZero.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showZeroAmountInputDialog();
            }
        });
        getGoodsShowConfig();
        getZeroWhite();
    }

    /**
     * Select-all is checked only when every non-null node is checked, and an empty list leaves it
     * unchecked. Example: three nodes with one unchecked give false, and the loop stops at that
     * node.
     */
    private void updateCheckAllState() {
        if (ListUtil.isNotEmptyList(nodes)) {
            boolean parentChecked = true;
            for (Node<String, FSPPutInViewItemModel> node : nodes) {
                if (node != null && !node.isChecked()) {
                    parentChecked = false;
                    break;
                }
            }
            allChecked = parentChecked;
        } else {
            allChecked = false;
        }
        ctAll.setChecked(allChecked);
    }

    /**
     * Clears the supplier identity and header icons. Called when the list becomes empty and on
     * release, so the next scan or list load picks a supplier afresh and the reference button
     * hides.
     */
    private void resetSupplierState() {
        supplierId = -1;
        imgZfb.setVisibility(GONE);
        imgSite.setVisibility(GONE);
        dialing.setVisibility(GONE);
        tvQianTiao.setVisibility(GONE);
        takeGoodsSupplier = null;
        updateReferenceReturnVisibility();
    }

    /**
     * Removes every node collected for the given groups, then in a second pass the heads
     * collectEmptyTypeHeads finds in what remains, so heads left behind by the first pass are
     * caught. An empty list afterwards also resets the supplier. Callers still have to refresh
     * totals and push nodes to the adapter.
     */
    private void removeGroupsByCodes(List<String> groupCodes) {
        if (ListUtil.isEmptyList(groupCodes)) {
            return;
        }
        List<Node<String, FSPPutInViewItemModel>> removeList = new ArrayList<>();
        if (ListUtil.sizeOf(groupCodes) == 1) {
            FSPPutInViewDataUtil.collectSelectedNodes(nodes, removeList, groupCodes.get(0));
        } else {
            for (String code : groupCodes) {
                FSPPutInViewDataUtil.collectSelectedNodes(nodes, removeList, code);
            }
        }
        nodes.removeAll(removeList);
        List<Node<String, FSPPutInViewItemModel>> emptyList = new ArrayList<>();
        FSPPutInViewDataUtil.collectEmptyTypeHeads(nodes, emptyList);
        nodes.removeAll(emptyList);
        if (ListUtil.isEmptyList(nodes)) {
            resetSupplierState();
        }
        updateCheckAllState();
    }

    /**
     * One-group form of removeGroupsByCodes with the same two passes; the delete paths use it.
     */
    private void removeGroupByCode(String groupCode) {
        List<Node<String, FSPPutInViewItemModel>> removeList = new ArrayList<>();
        FSPPutInViewDataUtil.collectSelectedNodes(nodes, removeList, groupCode);
        nodes.removeAll(removeList);
        List<Node<String, FSPPutInViewItemModel>> emptyList = new ArrayList<>();
        FSPPutInViewDataUtil.collectEmptyTypeHeads(nodes, emptyList);
        nodes.removeAll(emptyList);
        if (ListUtil.isEmptyList(nodes)) {
            resetSupplierState();
        }
        updateCheckAllState();
    }
    /**
     * Builds one price request for this row's SKU with its unique codes and id. It goes in the
     * first request slot when priceType is 1 and the second otherwise, and the dialog opens with a
     * count of 1.
     */
    private void requestSinglePrice(Node<String, FSPPutInViewItemModel> node) {
        // Rows without a bean have nothing to reprice.
        if (node.bean == null) {
            return;
        }
        List<String> uniqueCodes = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Ids are sent as strings.
        ids.add("" + node.bean.getSkuId());
        if (node.bean.getUniqueCodeList() != null) {
            for (FSPUniqueCodeBean bean : node.bean.getUniqueCodeList()) {
                uniqueCodes.add(bean.getCode());
            }
        }
        FSPPriceRequest request1 = null;
        FSPPriceRequest request2 = null;
        if (node.bean.getPriceType() == 1) {
            List<String> sku = new ArrayList<>();
            request1 = new FSPPriceRequest();
            sku.add(node.bean.getSkuCode());
            request1.setSkuCode(sku);
            request1.setUniqueCodeList(uniqueCodes);
            request1.setIds(ids);
        } else {
            List<String> sku = new ArrayList<>();
            request2 = new FSPPriceRequest();
            sku.add(node.bean.getSkuCode());
            request2.setSkuCode(sku);
            request2.setUniqueCodeList(uniqueCodes);
            request2.setIds(ids);
        }
        showBatchAlterPriceDialog(node.bean.getSkuPrice(), request1, request2, 1);
    }

    /**
     * Deletion is refused while a stock-up is in flight. Return groups are removed locally only.
     * Other groups are sent through dataNet.scanCode, and rows are removed only once
     * onScanCodeAction reports success.
     */
    private void confirmDeleteGroup(Node<String, FSPPutInViewItemModel> node) {
        if (submitting) {
            ToastUtil.showToast(getContext(), "您有商品正在备货中,请稍后操作!");
            return;
        }
        boolean isReturn = false;
        if (node.bean != null) {
            isReturn = node.bean.getIsReturn() == 1;
        }
        List<Map<String, Object>> codeList = new ArrayList<>();
        FSPPutInViewDataUtil.collectUniqueCodes(true, codeList, node);
        if (ListUtil.isEmptyList(codeList)) {
            ToastUtil.showToastAsync(getContext(), "请选择删除商品");
            return;
        }
        // isReturn is reassigned above, so the anonymous listener needs this effectively final
        // copy.
        boolean temp = isReturn;
        ZAlertDialog.create(getContext()).setTitle("删除").addMessage("是否确定删除").
                setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (node.bean != null) {
                            // Return rows exist only locally, so they are dropped without a server
                            // call.
                            if (temp) {
                                ToastUtil.showToastAsync(getContext(), "删除成功");
                                removeGroupByCode(node.bean.getGroupCode());
                                refreshTotals();
                                adapter.setNodes(nodes);
                                updateReferenceReturnVisibility();
                            } else {
                                ArrayMap<String, Object> params = new ArrayMap<>();
                                params.put("codeList", codeList);
                                // The group code travels with the request so onScanCodeAction
                                // knows which rows to drop.
                                dataNet.scanCode(params, node.bean.getGroupCode());
                            }
                        }
                    }
                }).show();
    }

    /**
     * type comes from the adapter footer: 1 submits the group for stock-up, 2 marks it out of
     * stock and 3 marks another exception. Any other type collects delete codes, shows no toast
     * when empty and then does nothing further.
     */
    private void submitNodeOperation(int type, Node<String, FSPPutInViewItemModel> node) {
        if (node.bean == null) {
            return;
        }
        boolean isEmpty = true;
        List<String> groupCodeList = new ArrayList<>();
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (type == 1) {
            List<Map<String, Object>> codeList = new ArrayList<>();
            List<Map<String, Object>> returnCodeList = new ArrayList<>();
            ArrayList<ArrayMap<String, Object>> returnInboundOrderList = new ArrayList<>();
            FSPPutInViewDataUtil.collectOutOfStorageItems(returnInboundOrderList, groupCodeList, node);
            // The first list becomes codeList and the second returnCodeList, the same order
            // batchAssign uses.
            FSPPutInViewDataUtil.collectUniqueCodeItems(codeList, returnCodeList, groupCodeList, node);
            // Emptiness is judged on codeList alone, so a selection holding only return items is
            // refused here.
            isEmpty = ListUtil.isEmptyList(codeList);
            params.put("codeList", codeList);
            if (ListUtil.isNotEmptyList(returnInboundOrderList)) {
                params.put("returnProductOutbountOrders", returnInboundOrderList);
            }
            if (ListUtil.isNotEmptyList(returnCodeList)) {
                params.put("returnCodeList", returnCodeList);
            }
        } else {
            List<String> codeList = new ArrayList<>();
            FSPPutInViewDataUtil.collectDeleteCodes(codeList, groupCodeList, node);
            isEmpty = ListUtil.isEmptyList(codeList);
            params.put("codeList", codeList);
        }
        if (isEmpty) {
            if (type == 1) {
                ToastUtil.showToastAsync(getContext(), "请选择采购商品！");
            } else if (type == 2) {
                ToastUtil.showToastAsync(getContext(), "请选择缺货商品！");
            } else if (type == 3) {
                ToastUtil.showToastAsync(getContext(), "请选择其他异常商品！");
            }
            return;
        }
        if (type == 1) {
            // Type 1 follows the supplier's offline-pay switch. Offline submits at once, while
            // online validates first and then continues in onStockUpValidated.
            params.put("supplierId", supplierId);
            if (offlinePaySwitch) {
                submitWithTruncate(params, groupCodeList);
            } else {
                submitWithoutTruncate(params, groupCodeList);
            }
        } else if (type == 2) {
            showOutOfStockDialog(params, groupCodeList);
        } else if (type == 3) {
            showOtherExceptionDialog(params, groupCodeList);
        }
    }

    /**
     * The result arrives in onReturnGoodsList.
     */
    private void referenceReturn() {
        etSearch.requestFocus();
        dataNet.queryReturnGoods(getContext(), supplierId);
    }

    /**
     * Marks a submission in flight before sending, and only onStockUpSuccess or onStockUpError
     * clear the flag. A null truncateAmount is left out of the params.
     */
    private void submitWithTruncate(ArrayMap<String, Object> map, List<String> groupCodeList) {
        submitting = true;
        if (truncateAmount != null) {
            map.put("truncateAmount", truncateAmount);
        }
        dataNet.stockUp(getContext(), map, groupCodeList, offlinePaySwitch);
    }

    /**
     * Takes the id as a string and parses it back; callers pass a long joined to an empty string.
     * Two requests go out: the take-and-return switch, answered in onTakeAndReturnSwitch, and the
     * supplier config list handled here. Errors are ignored, so a failed config fetch leaves
     * offlinePaySwitch as it was.
     */
    private void loadSupplierConfig(String supplierId) {
        User user = LoginManager.getCurrentUser();
        dataNet.queryTakeAndReturnSwitch(Long.parseLong(supplierId));
        // A user uuid that does not parse as an int is sent as 0.
        ZData.createMiner(StowageMiners.class).fetchSupplierConfigList(Long.parseLong(supplierId), StringUtil.toIntOrDefault(user.getUuid(), 0), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.QuerySupplierConfigEntity entity = (StowageMiners.QuerySupplierConfigEntity) dataMiner.getResponse();
                        if (ListUtil.isNotEmptyList(entity.getData())) {
                            ArrayList<SupplierConfigModel> list = entity.getData();
                            // Only the first config entry is read.
                            SupplierConfigModel supplierConfigModel = list.get(0);
                            if (supplierConfigModel != null) {
                                offlinePaySwitch = supplierConfigModel.getOfflinePaySwitch() == 1;
                                // The adapter also needs the switch, so rows are redrawn before
                                // the buttons swap.
                                adapter.setOffline(offlinePaySwitch);
                                adapter.notifyDataSetChanged();
                                updateBatchAssignButtons();
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).execute();
    }

    /**
     * addScanResult returns the row index of the added item, or -1 when nothing was added. Only a
     * real index moves the scroll target, marks the group, refreshes totals and plays the success
     * sound; -1 plays the failure sound.
     */
    private void handleScanResult(FSPPutInViewItemModel model, String code) {
        int position = FSPPutInViewDataUtil.addScanResult(getContext(), nodes, model, code);
        Logger.logInfo(TAG, "handlePosition: " + position);
        if (position != -1) {
            scrollPosition = position;
            groupCode = model.getGroupCode();
            adapter.setGroupCode(groupCode);
            adapter.setNodes(nodes);
            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanSuccessSoundId);
            // Expanding runs 50 ms later, after setNodes has been handed to the adapter; the
            // return flag of the scanned item selects which group expands.
            TaskUtil.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.expandGroup(model.getIsReturn());
                }
            }, 50);
            refreshTotals();
            updateCheckAllState();
        } else {
            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
        }
    }

    /**
     * Exactly one of the two batch buttons is visible at a time; both call batchAssign.
     */
    private void updateBatchAssignButtons() {
        if (offlinePaySwitch) {
            btnBatchAssignOffline.setVisibility(VISIBLE);
            btnBatchAssign.setVisibility(GONE);
        } else {
            btnBatchAssignOffline.setVisibility(GONE);
            btnBatchAssign.setVisibility(VISIBLE);
        }
    }

    /**
     * A null supplier clears the field but leaves the header icons as they were. The IOU label
     * text is set even when its switch hides it.
     */
    private void bindSupplierInfo(FSPPutInViewItemModel.TakeGoodsSupplier supplier) {
        takeGoodsSupplier = supplier;
        if (supplier != null) {
            imgZfb.setVisibility(supplier.getAlipaySwitch() == 1 ? VISIBLE : GONE);
            imgSite.setVisibility(StringUtil.isNotEmpty(supplier.getSupplierAddress()) ? VISIBLE : GONE);
            dialing.setVisibility(StringUtil.isNotEmpty(supplier.getSupplierPhone()) ? VISIBLE : GONE);
            tvQianTiao.setText("欠条 " + supplier.getCurrentAmountYuan().toString());
            tvQianTiao.setVisibility(supplier.getDeductionSwitch() == 1 ? VISIBLE : GONE);
        }
    }

    /**
     * Also retried by searchCodeWithCallback while the config is still null. Errors are ignored.
     */
    private void getGoodsShowConfig() {
        ZData.createMiner(FSPMiners.class).getGoodsShowConfig(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        FSPMiners.FSPGoodsShowConfigEntity entity = (FSPMiners.FSPGoodsShowConfigEntity) dataMiner.getResponse();
                        FSPGoodsShowConfigModel data = entity.getData();
                        goodsShowConfig = data;
                        adapter.setShowConfig(data);
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                return false;
            }
        }).execute();
    }
    /**
     * Null until getGoodsShowConfig succeeds; each search retries the fetch while it is null.
     */
    private FSPGoodsShowConfigModel goodsShowConfig;

    /**
     * Sum of skuPrice over checked, non-return nodes of type 2, one price per node whatever its
     * input count. Example: checked items at 10 and 15 plus a checked return at 8 give 25. Used as
     * the amount shown in the truncation input.
     */
    private BigDecimal getPurchasedTotalAmount() {
        BigDecimal total = new BigDecimal(0);
        for (Node<String, FSPPutInViewItemModel> node : nodes) {
            if (node == null) {
                continue;
            }
            if (node.type != 2) {
                continue;
            }
            if (node.bean != null && node.isChecked()) {
                FSPPutInViewItemModel bean = node.bean;
                if (bean.getIsReturn() == 0) {
                    total = total.add(bean.getSkuPrice());
                }
            }
        }
        return total;
    }

    /**
     * The result arrives in onTakingList.
     */
    private void getTakingList() {
        Logger.logInfo(TAG, Utils.getIdentityHash(FSPPutInView.this) + " getSearchCodeTakingList  start");
        dataNet.loadTakingList();
    }

    /**
     * Reads whether truncation is allowed. A null answer or a failed request keeps zeroEnabled as
     * it was, true by default.
     */
    private void getZeroWhite() {
        ZData.createMiner(FSPMiners.class).getAllowTruncate(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        FSPMiners.AllowTruncateEntity entity = (FSPMiners.AllowTruncateEntity) dataMiner.getResponse();
                        if (entity.getData() != null) {
                            zeroEnabled = entity.getData();
                        }
                        updateZeroVisibility();

                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {

                return false;
            }
        }).execute();
    }

    /**
     * Merges the referenced returns into nodes, expands the return group (flag 1) after 50 ms, and
     * refreshes the totals, select-all and the reference button before the success toast.
     */
    private void referenceReturnGoods(List<FSPPutInViewItemModel> itemList) {
        FSPPutInViewDataUtil.mergeReturnNodes(nodes, itemList);
        adapter.setNodes(nodes);
        TaskUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.expandGroup(1);
            }
        }, 50);
        refreshTotals();
        updateCheckAllState();
        updateReferenceReturnVisibility();
        ToastUtil.showToastAsync(getContext(), "引用成功");
    }

    /**
     * Updates amounts only when showCashierDesk has created a desk; the revalidation from
     * onDeductionChanged lands here with isUpdate true.
     */
    private void refreshCashierDesk(CashierDeskAmountModel dataBean) {
        if (cashierDeskDialog != null) {
            cashierDeskDialog.bindAmountsBasic(dataBean);
        }
    }

    private void searchCode(String code) {
        searchCodeWithCallback(code, null);
    }

    /**
     * An empty code only refocuses the field. Otherwise any open error dialog is closed first so a
     * new scan replaces it, and the search goes out with the current supplierId. The callback
     * travels through dataNet and comes back as errorRunnable in the scan callback.
     */
    private void searchCodeWithCallback(String code, Runnable callback) {
        if (goodsShowConfig == null) {
            getGoodsShowConfig();
        }
        if (StringUtil.isNotEmpty(code)) {
            if (errorAlertDialog != null) {
                errorAlertDialog.dismiss();
            }
            dataNet.searchByKeyword(supplierId, code, callback);
        } else {
            etSearch.requestFocus();
        }
    }

    /**
     * Holds the last price dialog created.
     */
    private AlterPriceDialog alterPriceDialog;

    /**
     * size only feeds the subtitle as the number of goods kinds. The fixed type list offers three
     * modes: set to a price, raise by an amount and lower by an amount. On success, failed items
     * open a list dialog in place of the message.
     */
    private void showBatchAlterPriceDialog(BigDecimal skuPrice, FSPPriceRequest request1, FSPPriceRequest request2, int size) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        List<AlterPriceTypeBean> mPriceTypes = new ArrayList<>();
        mPriceTypes.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
        mPriceTypes.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
        mPriceTypes.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
        alterPriceDialog = AlterPriceDialog.create(getContext()).setParams(map).setPriceRequests(request1, request2, supplierId).setPriceTypes(mPriceTypes).setTypeAndCost(2, skuPrice).setSkuSpuVisible(true).setTitle("批量修改价格").setSubTitle("商品种类:" + size).setCyclic2(false).setCurrentIndex(0).setVisibleItemCount(mPriceTypes.size()).setTextColorCenter2(ColorUtil.parseColor("#333333")).setTextColorOut2(ColorUtil.parseColor("#999999")).setSelectBgColor2(ColorUtil.parseColor("#ffffebef")).setDividerColor2(ColorUtil.parseColor("#00ffffff")).setTextSize2(16f).setDividerType2(WheelView.DividerType.FILL).setLineSpacing(2.5f)
                .setFspPriceSuccessListener(new AlterPriceDialog.FSPAlterPriceSuccessListener() {
            @Override
            public void onSuccess(List<FSPUpdatePriceModel.ChangePriceRespInfosBean> list, ArrayList<FSPUpdatePriceModel.ChangePriceRespInfosBean> failureList, String msg) {
                if (ListUtil.isNotEmptyList(failureList)) {
                    FSPAlterPriceFailGoodsDialog.create(getContext(), failureList).show();
                } else {
                    ToastUtil.showToastAsync(getContext(), msg);
                }
                // Applied whether or not some items failed; updateChangedPrices works only from
                // the returned list.
                FSPPutInViewDataUtil.updateChangedPrices(getContext(), nodes, list);
                adapter.setNodes(nodes);
                refreshTotals();
            }
        });
        alterPriceDialog.show();
    }

    /**
     * Shown when deduction is open but the trade is not take-or-return: the excess return amount
     * goes to the IOU. Confirming submits at once with isDeduction 1 and the trade number from
     * validation.
     */
    private void showDeductionRefundDialog(CashierDeskAmountModel data, ArrayMap<String, Object> param, List<String> groupCodeList) {
        SpannableStringBuilder builder = new SpannableStringBuilder("您与供应商");
        builder.append(CharSequenceUtil.colorAll("开通欠条", ColorUtil.parseColor("#fc4260")));
        builder.append("，超出部分（" + data.getReturnAmountTotal().toString() + "）将");
        builder.append(CharSequenceUtil.colorAll("退至欠条", ColorUtil.parseColor("#fc4260")));
        builder.append("。");
        ZAlertDialog.create(getContext()).setTitle("退款").addMessage(builder).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same keys the cashier desk confirm sets in showCashierDesk.
                param.put("tradeNo", data.getTradeNo());
                param.put("isDeduction", 1);
                param.put("takeOrReturn", data.isTakeOrReturn());
                submitWithTruncate(param, groupCodeList);
            }
        }).show();
    }

    /**
     * Two choices map to excType 6 and 7. Each asks for a second confirmation before validateItems
     * sends the marking with the groups to remove.
     */
    private void showOtherExceptionDialog(ArrayMap<String, Object> params, List<String> groupCodeList) {
        WheelViewDialog dialog = WheelViewDialog.create(getContext());
        List<String> items = new ArrayList<>();
        items.add("下架");
        items.add("门店未开门");
        dialog.setTitle("其他异常");
        dialog.setCurrentItem3(1);
        dialog.setCyclic4(false);
        dialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        dialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        dialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        dialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        dialog.setItemsVisibleCount3(2);
        dialog.setTextSize4(16f);
        dialog.setDividerType4(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier3(2.5f);
        dialog.setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Index 0 is the first entry; any other index takes the second.
                        if (dialog.getCurrentItem() == 0) {
                            ArrayList<String> excType = new ArrayList<>();
                            excType.add("6");
                            params.put("excType", excType);
                            // Offsets 6 to 10 run from the opening quote mark to just past the
                            // closing one in this prompt, and the second prompt uses 6 to 13 the
                            // same way. Changing either text means recounting its offsets.
                            CharSequence str = CharSequenceUtil.colorRange("是否确定标记“下架”异常", ColorUtil.parseColor("#FC4260"), 6, 10);
                            ZAlertDialog.create(getContext()).setTitle("注意").addMessage(str).setOkListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dataNet.validateItems(params, groupCodeList);
                                }
                            }).show();
                        } else {
                            ArrayList<String> excType = new ArrayList<>();
                            excType.add("7");
                            params.put("excType", excType);
                            CharSequence str = CharSequenceUtil.colorRange("是否确定标记“门店未开门”异常", ColorUtil.parseColor("#FC4260"), 6, 13);
                            ZAlertDialog.create(getContext()).setTitle("注意").addMessage(str).setOkListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dataNet.validateItems(params, groupCodeList);
                                }
                            }).show();

                        }
                    }
                });
        dialog.setItems(items);
        dialog.show();
    }

    /**
     * Three reasons: index 0 asks for typed text and sends excType 1 with excMsg, index 1 asks for
     * a date and sends excType 2 with excTime, and the rest send excType 5. All three go through
     * validateItems with the params and groups collected by the caller.
     */
    private void showOutOfStockDialog(ArrayMap<String, Object> params, List<String> groupCodeList) {
        List<String> items = new ArrayList<>();
        items.add("其他原因");
        items.add("到货时间");
        items.add("不确定何时有货");
        WheelViewDialog dialog = WheelViewDialog.create(getContext());
        dialog.setTitle("缺货");
        dialog.setCurrentItem3(1);
        dialog.setCyclic4(false);
        dialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        dialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        dialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        dialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        dialog.setItemsVisibleCount3(3);
        dialog.setTextSize4(16f);
        dialog.setDividerType4(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier3(2.5f);
        dialog.setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog.getCurrentItem() == 0) {
                            ZDiscountEditDialog.create(getContext(), 100).setTitle("缺货原因").setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                                @Override
                                public void onSure(View view, String content) {
                                    params.put("excMsg", content);
                                    List<String> excTypeList = new ArrayList<>();
                                    excTypeList.add("1");
                                    params.put("excType", excTypeList);
                                    dataNet.validateItems(params, groupCodeList);
                                }
                            }).show();
                        } else if (dialog.getCurrentItem() == 1) {
                            showDatePicker(new OnDateSetListener() {
                                @Override
                                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                    // Formatted with DateTimeUtils.datePattern before sending.
                                    String excTime = DateTimeUtils.formatMillis(millseconds, DateTimeUtils.datePattern);
                                    params.put("excTime", excTime);
                                    List<String> excTypeList = new ArrayList<>();
                                    excTypeList.add("2");
                                    params.put("excType", excTypeList);
                                    dataNet.validateItems(params, groupCodeList);
                                }
                            });
                        } else {
                            List<String> excTypeList = new ArrayList<>();
                            excTypeList.add("5");
                            params.put("excType", excTypeList);
                            dataNet.validateItems(params, groupCodeList);
                        }
                    }
                });
        dialog.setItems(items);
        dialog.show();
    }

    /**
     * Confirming merges every return item of the current supplier through referenceReturnGoods.
     */
    private void showReferenceReturnDialog(List<FSPPutInViewItemModel> itemList) {
        ZAlertDialog.create(getContext()).setTitle("引用退货").addMessage("将当前供应商下的退货商品全部引用").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                referenceReturnGoods(itemList);
            }
        }).show();
    }

    /**
     * If seller audit is chosen, the stock-up is submitted directly. Otherwise a QR code is
     * requested, and its result arrives in onPayQrCode. The selection is reset when the params carry
     * return outbound orders.
     */
    private void showReturnGoodsDialog(ArrayMap<String, Object> params, List<String> groupCodeList) {

            FSPReturnGoodsDialogView returnGoodsDialogView = new FSPReturnGoodsDialogView(getContext());
            if (params.containsKey("returnProductOutbountOrders")) {
                returnGoodsDialogView.resetSelection();
            }
            ZAlertDialog.create(getContext()).addContentView(returnGoodsDialogView).setOkListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (returnGoodsDialogView.isSellerAudit()) {
                        // Seller audit goes straight to stockUp with no offline flag and without
                        // setting submitting.
                        dataNet.stockUp(getContext(), params, groupCodeList);
                    } else {
                        dataNet.generateQrCode(getContext(), params, groupCodeList);
                    }
                }
            }).show();

    }

    /**
     * Both bounds come from one timestamp so they refer to the same instant: min is that instant
     * plus 24 hours and max is the instant itself. The context must be an AppCompatActivity for
     * both casts.
     */
    private void showDatePicker(OnDateSetListener dateBack) {
        Calendar calendar = Calendar.getInstance();
        long time = System.currentTimeMillis();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.HOUR_OF_DAY, 24);
        long min = calendar.getTimeInMillis();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time);
        long max = calendar2.getTimeInMillis();
        DateUtil.createDatePickerDialogInRange((AppCompatActivity) getContext(), dateBack, min, max, -1L)
                .show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "ALL");
    }

    /**
     * Sets every non-null node, heads included, and the checkbox, but not allChecked; the click
     * handler updates that flag itself first.
     */
    private void setCheckAll(boolean state) {
        if (ListUtil.isNotEmptyList(nodes)) {
            for (Node<String, FSPPutInViewItemModel> node : nodes) {
                if (node != null) {
                    node.setChecked(state);
                }
            }
        }
        ctAll.setChecked(state);
    }

    /**
     * Null is ignored and keeps the stored amount. A zero amount is still stored but hides the
     * label, and compareTo makes 0 and 0.00 both count as zero.
     */
    private void setZeroAmount(BigDecimal truncateAmount) {
        if (truncateAmount != null) {
            this.truncateAmount = truncateAmount;
            tvZeroAmount.setText("抹零：-" + truncateAmount.toString());
            tvZeroAmount.setVisibility(truncateAmount.compareTo(new BigDecimal("0.00")) == 0 ? GONE : VISIBLE);
        }
    }

    private void updateZeroVisibility() {
        tvZero.setVisibility(zeroEnabled ? VISIBLE : GONE);
    }

    /**
     * The payable amount shown comes from getPurchasedTotalAmount when the dialog opens. Both the
     * dialog's OK button and the input view's own confirm store the amount, and only the latter
     * calls dismiss here.
     */
    private void showZeroAmountInputDialog() {
        InputAmountView inputAmountView = new InputAmountView(getContext());
        BigDecimal purchasedAmount = getPurchasedTotalAmount();
        ZAlertDialog dialog = ZAlertDialog.create(getContext()).setTitle("").hideCancelButton().showCloseButton().setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setZeroAmount(inputAmountView.getAmount());
            }
        });
        inputAmountView.setAmountAndCallBack(purchasedAmount, new InputAmountView.CallBack() {
            @Override
            public void onAmountConfirm(BigDecimal amount) {
                setZeroAmount(amount);
                dialog.dismiss();
            }
        });
        dialog.addContentView(inputAmountView);
        dialog.show();
        inputAmountView.showKeyboard();
    }

    /**
     * Does not set submitting. The request is only validated, and the result comes back through
     * onStockUpValidated with isUpdate false.
     */
    private void submitWithoutTruncate(ArrayMap<String, Object> map, List<String> groupCodeList) {
        if (truncateAmount != null) {
            map.put("truncateAmount", truncateAmount);
        }
        dataNet.validateStockUp(map, groupCodeList, false);
    }

    // 汇总已勾选的拿货与退货金额和数量
    private void refreshTotals() {
        // Counts checked nodes of type 2 only. Out-of-storage items add their input count and
        // multiply the price by it, others count as one. Returns prefer tempSkuPrice over
        // skuPrice. Example: take items at 10 and 10 plus an out-of-storage take at 5 with input
        // count 3 give 35 and 5; a return with skuPrice 8 and tempSkuPrice 6 adds 6 and 1.
        int takeCount = 0;
        BigDecimal takeAmount = new BigDecimal(0);
        BigDecimal returnAmount = new BigDecimal(0);
        int returnCount = 0;
        for (Node<String, FSPPutInViewItemModel> node : nodes) {
            if (node != null && node.type == 2 && node.bean != null && node.isChecked()) {
                FSPPutInViewItemModel model = node.bean;
                FSPUniqueCodeBean uniqueCode = model.getUniqueCode();
                if (model.getIsReturn() == 0) {
                    if (model.isOutOfStorage()) {
                        // An out-of-storage item without a unique code adds nothing but is still
                        // skipped from the plain count.
                        if (uniqueCode != null) {
                            takeCount += uniqueCode.getInPutCount();
                            takeAmount = takeAmount.add(model.getSkuPrice()
                                    .multiply(new BigDecimal(uniqueCode.getInPutCount())));
                        }
                        continue;
                    }
                    takeAmount = takeAmount.add(model.getSkuPrice());
                    takeCount++;
                    continue;
                }
                if (model.isOutOfStorage()) {
                    if (uniqueCode != null) {
                        returnCount += uniqueCode.getInPutCount();
                        returnAmount = returnAmount.add((model.getTempSkuPrice() != null ? model.getTempSkuPrice()
                                : model.getSkuPrice()).multiply(new BigDecimal(uniqueCode.getInPutCount())));
                    }
                    continue;
                }
                returnCount++;
                returnAmount = returnAmount.add(model.getTempSkuPrice() != null ? model.getTempSkuPrice() : model.getSkuPrice());
            }
        }
        RxTextTool.of("拿货金额：").append("¥" + takeAmount).setForegroundColor(Color.parseColor("#FC4260"))
                .append("  拿货数：").setForegroundColor(Color.parseColor("#333333")).append("" + takeCount).setForegroundColor(Color.parseColor("#FC4260"))
                .append("\n").append("退货金额：").append("¥" + returnAmount).setForegroundColor(Color.parseColor("#FC4260"))
                .append("  退货数：").setForegroundColor(Color.parseColor("#333333")).append("" + returnCount)
                .setForegroundColor(Color.parseColor("#FC4260")).into(tvSumPrice);
        // Every recount clears the truncation, so it never applies to a selection other than the
        // one it was entered for.
        setZeroAmount(new BigDecimal("0.00"));
    }

    /**
     * Needs all three: the supplier's switch on, a known supplier and at least one row.
     */
    private void updateReferenceReturnVisibility() {
        btnReferenceReturn.setVisibility(referenceReturnEnabled && supplierId != -1L && ListUtil.isNotEmptyList(nodes) ? VISIBLE : GONE);
    }

    /**
     * Looks only at checked nodes of type 1 that are not returns. The lowest skuPrice among them
     * is passed as the reference cost. priceType 1 codes go into the first request, others into
     * the second, and both requests share the full unique code and id lists. Example: checked
     * prices 12, 8 and 10 give 8 and a count of 3.
     */
    public void batchAlterPrice() {
        List<String> code = new ArrayList<>();
        List<String> code2 = new ArrayList<>();
        List<String> code3 = new ArrayList<>();
        List<String> skuIds = new ArrayList<>();
        FSPPriceRequest request1 = null;
        FSPPriceRequest request2 = null;
        int index = 0;
        BigDecimal skuPrice = null;
        for (Node<String, FSPPutInViewItemModel> node : nodes) {
            if (node == null || !node.isChecked()) {
                continue;
            }
            if (node.type != 1) {
                continue;
            }
            if (node.bean != null && node.bean.getIsReturn() == 0) {
                if (skuPrice == null) {
                    skuPrice = node.bean.getSkuPrice();
                } else {
                    int result = skuPrice.compareTo(node.bean.getSkuPrice());
                    // compareTo yields 1 when the kept price is larger, so the smaller price wins.
                    if (result == 1) {
                        skuPrice = node.bean.getSkuPrice();
                    }
                }
                String skuCode = node.bean.getSkuCode();
                if (node.bean.getPriceType() == 1) {
                    code2.add(skuCode);
                } else {
                    code.add(skuCode);
                }
                index++;
                skuIds.add("" + node.bean.getSkuId());
                if (node.bean.getUniqueCodeList() != null) {
                    for (FSPUniqueCodeBean bean : node.bean.getUniqueCodeList()) {
                        code3.add(bean.getCode());
                    }
                }
            }
        }
        if (index == 0) {
            ToastUtil.showToast(getContext(), "请选择采购商品改价");
            return;
        } else if (ListUtil.isNotEmptyList(code2)) {
            request1 = new FSPPriceRequest();
            request1.setSkuCode(code2);
            request1.setUniqueCodeList(code3);
            request1.setIds(skuIds);
        }
        if (ListUtil.isNotEmptyList(code)) {
            request2 = new FSPPriceRequest();
            request2.setSkuCode(code);
            request2.setUniqueCodeList(code3);
            request2.setIds(skuIds);
        }
        showBatchAlterPriceDialog(skuPrice, request1, request2, index);

    }

    /**
     * Collects delete codes and their groups from every node, so collectDeleteCodes decides what
     * counts as selected. An empty result shows a toast instead of opening the reason dialog.
     */
    public void stockOut() {
        List<String> codeList = new ArrayList<>();
        List<String> groupCodeList = new ArrayList<>();
        for (Node<String, FSPPutInViewItemModel> node : nodes) {
            FSPPutInViewDataUtil.collectDeleteCodes(codeList, groupCodeList, node);
        }
        if (codeList.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择采购商品标记缺货！");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("codeList", codeList);
        showOutOfStockDialog(params, groupCodeList);
    }

    /**
     * Gathers the selected stock-up items from all nodes into the same keys submitNodeOperation
     * uses for one group, and refuses only when codeList is empty. The supplier's offline switch
     * then picks immediate submission or validation first.
     */
    public void batchAssign() {
        etSearch.requestFocus();
        ArrayList<Map<String, Object>> returnCodeList = new ArrayList<>();
        List<Map<String, Object>> uniqueCodeList = new ArrayList<>();
        ArrayList<String> groupCodeList = new ArrayList<>();
        ArrayList<ArrayMap<String, Object>> returnInboundOrderList = new ArrayList<>();
        for (Node<String, FSPPutInViewItemModel> node : nodes) {
            FSPPutInViewDataUtil.collectOutOfStorageItems(returnInboundOrderList, groupCodeList, node);
            // Argument order matches submitNodeOperation: the first list feeds codeList, the
            // second feeds returnCodeList.
            FSPPutInViewDataUtil.collectUniqueCodeItems(returnCodeList, uniqueCodeList, groupCodeList, node);
        }
        if (ListUtil.isEmptyList(returnCodeList)) {
            ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
            return;
        }
        ArrayMap<String, Object> paramsIn = new ArrayMap<>();
        paramsIn.put("codeList", returnCodeList);
        if (ListUtil.isNotEmptyList(uniqueCodeList)) {
            paramsIn.put("returnCodeList", uniqueCodeList);
        }
        paramsIn.put("supplierId", supplierId);
        if (ListUtil.isNotEmptyList(returnInboundOrderList)) {
            paramsIn.put("returnProductOutbountOrders", returnInboundOrderList);
        }
        if (offlinePaySwitch) {
            submitWithTruncate(paramsIn, groupCodeList);
        } else {
            submitWithoutTruncate(paramsIn, groupCodeList);
        }
    }

    /**
     * Clears submitting, closes any cashier desk, speaks the server message or plays the success
     * sound, and drops the submitted groups before recounting.
     */
    @Override
    public void onStockUpSuccess(List<String> groupCodeList, String msg) {
        submitting = false;
        if (cashierDeskDialog != null) {
            cashierDeskDialog.dismiss();
        }
        if (StringUtil.isNotEmpty(msg)) {
            BaiDuAi.getInstance().speak(getContext(), msg);
        } else {
            ScanBeepManager.playSound(ScanBeepManager.stockSuccessSoundId);
        }
        ToastUtil.showToastAsync(getContext(), "备货成功");
        removeGroupsByCodes(groupCodeList);
        refreshTotals();
        adapter.setNodes(nodes);
    }

    /**
     * Reply to the delete sent by confirmDeleteGroup; rows are removed only on success.
     */
    @Override
    public void onScanCodeAction(boolean success, String groupCode) {
        if (success) {
            ToastUtil.showToast(getContext(), "删除成功");
            removeGroupByCode(groupCode);
            refreshTotals();
            adapter.setNodes(nodes);
        } else {
            ToastUtil.showToast(getContext(), "删除失败");
        }
    }

    /**
     * On success the list is rebuilt from scratch and dataLoaded turns true even when data is
     * empty. The supplier comes from the first item, and its config reloads only when it differs.
     * On failure a retry tip appears whose button hides it and requests the list again, and
     * dataLoaded stays as it was.
     */
    @Override
    public void onTakingList(boolean success, List<FSPPutInViewItemModel> data) {
        if (success) {
            nodes.clear();
            dataLoaded = true;
            if (ListUtil.isNotEmptyList(data)) {
                FSPPutInViewDataUtil.buildNodes(nodes, data);
                // A null first item skips the supplier check.
                if (data.get(0) != null && supplierId != data.get(0).getSupplierId()) {
                    supplierId = data.get(0).getSupplierId();
                    loadSupplierConfig("" + supplierId);
                }
                adapter.setNodes(nodes);
                refreshTotals();
                updateCheckAllState();
            }
            updateReferenceReturnVisibility();
        } else {
            mTakingTip.setVisibility(VISIBLE);
            tvOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTakingTip.setVisibility(GONE);
                    getTakingList();
                }
            });
        }
    }

    /**
     * Only state 3 counts as paid. Any other state, a null state or a failed query schedules
     * another poll after refreshDelay, so polling goes on until payment or until removeCallbacks
     * stops it.
     */
    @Override
    public void onPayState(boolean success, Integer state) {
        if (success) {
            // state is an Integer, so the null check comes before unboxing.
            if (state != null && state == 3) {
                handler.removeCallbacks(pollRunnable);
                if (qrCodeReturnDialog != null) {
                    qrCodeReturnDialog.setPayState("支付成功");
                    qrCodeReturnDialog.setCancelText("确定");
                    qrCodeReturnDialog.setCancelListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            qrCodeReturnDialog.dismiss();
                        }
                    });
                }
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                // Removes the groups stored by onPayQrCode, then clears that list, so a repeated paid
                // result for the same trade removes nothing more.
                removeGroupsByCodes(groupCodeList);
                refreshTotals();
                adapter.setNodes(nodes);
                if (groupCodeList != null) {
                    groupCodeList.clear();
                }
            } else {
                handler.postDelayed(pollRunnable, refreshDelay);
            }
        } else {
            handler.postDelayed(pollRunnable, refreshDelay);
        }
    }

    /**
     * Shows a 200 by 200 QR code for the return payment, reusing one dialog across calls, and
     * starts polling. The groups and trade number are stored first because onPayState and
     * pollRunnable read those fields. The dialog is made non-cancelable and not auto-dismissing;
     * its cancel button asks for confirmation, then stops polling, requests loadStockUpData with
     * the QR code id and forgets the groups.
     */
    @Override
    public void onPayQrCode(final boolean success, final FmcgreturnQrCodeModel data, List<String> groupCodeList) {
        if (success && data != null) {
            this.groupCodeList = groupCodeList;
            tradeNo = data.getTradeNo();
            String qrCode = data.getDimensionalCode();
            int QR_WIDTH = 200;
            int QR_HEIGHT = 200;
            Bitmap btp = EncodingUtils.createQrCode(qrCode, QR_WIDTH, QR_HEIGHT, null);
            if (qrCodeReturnDialog == null) {
                qrCodeReturnDialog = QrCodeReturnDialog.create(getContext());
            }
            qrCodeReturnDialog.setCancelable(false);
            qrCodeReturnDialog.setAutoDismiss(false);
            qrCodeReturnDialog.setQrCode(btp).setPrice(String.valueOf(data.getPayAmount())).setMemo("注：请使用支付宝或者微信进行扫码付款").setCancelListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmDialog = ZAlertDialog.create(getContext());
                    confirmDialog.addMessage("关闭二维码退款弹窗，将无法退款，是否确认关闭").setOkListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            qrCodeReturnDialog.dismiss();
                            handler.removeCallbacks(pollRunnable);
                            ArrayMap<String, Object> params = new ArrayMap<>();
                            params.put("qrCodeId", data.getQrCodeId());
                            dataNet.loadStockUpData(getContext(), params);
                            // The field, not the parameter, is cleared, so a later paid result
                            // removes no rows.
                            if (FSPPutInView.this.groupCodeList != null) {
                                FSPPutInView.this.groupCodeList.clear();
                            }

                        }
                    }).show();
                }
            }).show();
            // 5 * 60 * 1000 ms is a five-minute countdown.
            qrCodeReturnDialog.startCountDown(5 * 60 * 1000L);
            // Regenerating re-enters this method with the same data, and onRefresh drops the
            // pending poll.
            qrCodeReturnDialog.setUpdateListener(new QrCodeReturnDialog.UpDateQrCodeClicklistener() {
                @Override
                public void onClick2() {
                    onPayQrCode(success, data, groupCodeList);
                }

                @Override
                public void onRefresh() {
                    handler.removeCallbacks(pollRunnable);
                }
            });
            handler.postDelayed(pollRunnable, refreshDelay);
        }
    }

    /**
     * Sends one payment query per run. Rescheduling happens only in onPayState, which posts at
     * most one further run per result; an exception here is printed.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                dataNet.queryPayState(tradeNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Entry for scanner input. It is ignored until the taking list has loaded, and the field is
     * cleared before searching so the next scan starts empty.
     */
    public void onScanCode(String code) {
        if (!dataLoaded) {
            return;
        }
        if (etSearch != null) {
            etSearch.setText("");
        }
        searchCode(code);
    }

    /**
     * Releases held goods and empties the list, forces select-all off, zeroes the totals and posts
     * PutInRefreshEvent for other subscribers.
     */
    @Override
    public void onPageDestroy() {
        clearGroupsAndRelease();
        setAll(false);
        // allChecked was just set false, so this unchecks the box.
        ctAll.setChecked(allChecked);
        refreshTotals();
        EventBus.getDefault().post(new PutInRefreshEvent());
    }

    public boolean isSubmitting() {
        return submitting;
    }

    /**
     * Clears submitting first. A JSON message is read as a StockUpErrorMsgModel: code 1 shows the
     * failing code with a copy button and speaks an alert, other codes show a generic refund
     * warning. Plain text is shown as is, with a default for blank, and only this path plays the
     * failure sound.
     */
    @Override
    public void onStockUpError(String msg) {
        submitting = false;
        if (Utils.isJson(msg)) {
            StockUpErrorMsgModel errorMsgModel = ZJson.parseObject(msg, StockUpErrorMsgModel.class);
            if (errorMsgModel != null) {
                String exceptionCode = errorMsgModel.getExceptionCode();
                String exceptionMsg = errorMsgModel.getExceptionMsg();
                if ("1".equals(exceptionCode)) {
                    ZWarnDialog.create(getContext()).setDialogTitle("备货失败").setContent("商品“" + exceptionMsg + "”已作废,无法备货").setCopyVisible(true).setCopyListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StringUtil.isNotEmpty(exceptionMsg)) {
                                Utils.copyText(exceptionMsg, getContext());
                                ToastUtil.showToastAsync(getContext(), "唯一码复制成功");
                            }
                        }
                    }).show();
                    BaiDuAi.getInstance().speak(getContext(), "有退款");
                } else {
                    ZWarnDialog.create(getContext()).setDialogTitle("备货失败").setContent("商品有退款，请重试或扫码备货").setCopyVisible(false).show();
                }
            }
        } else {
            if (StringUtil.isBlank(msg)) {
                ZWarnDialog.create(getContext()).setDialogTitle("注意").setContent("备货失败").show();
            } else {
                ZWarnDialog.create(getContext()).setDialogTitle("注意").setContent(msg).show();
            }
            ScanBeepManager.playSound(ScanBeepManager.stockFailureSoundId);
        }
    }

    /**
     * Sends the unique codes of type 1 nodes to deleteTakeGoods with no loading indicator and no
     * observer, so the result is not awaited. dataLoaded goes false, so scans and most buttons
     * stop until the next list load.
     */
    public void clearGroupsAndRelease() {
        dataLoaded = false;
        List<Map<String, Object>> codeList = new ArrayList<>();
        for (Node<String, FSPPutInViewItemModel> node : nodes) {
            if (node != null && node.type == 1) {
                FSPPutInViewDataUtil.collectUniqueCodes(false, codeList, node);
            }
        }
        if (ListUtil.isNotEmptyList(codeList)) {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("codeList", codeList);
            ZData.createMiner(FSPMiners.class).deleteTakeGoods(params, null).setShowLoading(false).execute();
        }
        // The local list is cleared at once without waiting for the delete request.
        nodes.clear();
        adapter.setNodes(nodes);
        resetSupplierState();
    }

    /**
     * Each showing starts from an empty list, and dataLoaded turns true only in onTakingList.
     */
    @Override
    public void onPageShow() {
        nodes.clear();
        adapter.setNodes(nodes);
        getTakingList();
    }

    @Override
    public void onTakeAndReturnSwitch(boolean enabled) {
        this.referenceReturnEnabled = enabled;
        updateReferenceReturnVisibility();
    }

    /**
     * A failed request is silent. An empty reply, an empty merge for this supplier, or returns
     * that are already all in nodes each stop with a toast before the confirmation.
     */
    @Override
    public void onReturnGoodsList(boolean success, List<FSPReturnGoodsModel> data) {
        if (success) {
            if (ListUtil.isEmptyList(data)) {
                ToastUtil.showToastAsync(getContext(), "不存在退货任务，请确认后重试");
                return;
            }
            List<FSPPutInViewItemModel> itemList = FSPPutInViewDataUtil.mergeReturnGoods(supplierId, data);
            if (ListUtil.isEmptyList(itemList)) {
                ToastUtil.showToastAsync(getContext(), "不存在退货任务，请确认后重试");
                return;
            }
            if (FSPPutInViewDataUtil.containsAllReturnCodes(nodes, itemList)) {
                ToastUtil.showToastAsync(getContext(), "退货已全部引用，请勿重复操作");
                return;
            }
            showReferenceReturnDialog(itemList);
        }
    }

    /**
     * Only shows the message; this path never set submitting.
     */
    @Override
    public void onStockUpValidateError(String msg) {
        ZWarnDialog.create(getContext()).setContent(msg).show();
    }

    /**
     * Answer to searchByKeyword. A success without data or unique codes returns without
     * refocusing. Otherwise the supplier header and, if it changed, the supplier config are
     * updated before the row is added. errorRunnable, when given, runs in place of the focus
     * request on both paths.
     */
    @Override
    public void onScanCode(boolean success, String searchCode, FSPPutInViewItemModel data, String errorMsg, Runnable errorRunnable) {
        if (success) {
            if (data == null || ListUtil.isEmptyList(data.getUniqueCodeList())) {
                return;
            }
            Logger.logInfo(TAG, Utils.getIdentityHash(FSPPutInView.this) + " getSearchCode onDataSuccess data: " + ZJson.toJson(data));
            bindSupplierInfo(data.getTakeGoodsSupplier());
            // Comparing first limits the config fetch to supplier changes.
            if (supplierId != data.getSupplierId()) {
                supplierId = data.getSupplierId();
                loadSupplierConfig("" + supplierId);
            }
            handleScanResult(data, searchCode);
            updateReferenceReturnVisibility();
            try {
                // The bounds check keeps the scroll target within the adapter's rows. A scroll
                // exception is swallowed so the focus handling in finally still runs.
                if (scrollPosition >= 0 && scrollPosition <= adapter.getItemCount() - 1) {
                    LinearLayoutManager manager = (LinearLayoutManager) zRecyclerView.getLayoutManager();
                    manager.scrollToPositionWithOffset(scrollPosition, 0);
                }
            } catch (Exception e) {
                // 滚动失败时忽略，仍恢复焦点
            } finally {
                if (errorRunnable != null) {
                    errorRunnable.run();
                }else {

                    etSearch.requestFocus();
                }
                Logger.logInfo(TAG, Utils.getIdentityHash(FSPPutInView.this) + " getOrderlist onDataSuccess requestFocus");
            }
        } else {
            if (errorRunnable != null) {
                errorRunnable.run();
            }else {

                etSearch.requestFocus();
            }
            // Kept in errorAlertDialog so the next search or an ErrorAlertDialogEvent can dismiss
            // it.
            errorAlertDialog = new ErrorAlertDialog(getContext()).create().setTitle("提示(扫描唯一码关闭弹窗)");
            errorAlertDialog.setMsg(errorMsg + "").setMsg2(searchCode + "").setCancelableFlag(true).setPositiveButton("确定", new OnClickListener() {
                @Override
                public void onClick(View view) {
                    etSearch.requestFocus();
                    etSearch.setText("");
                }
            }).setCopyListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNotEmpty(searchCode + "")) {
                        Utils.copyText(searchCode + "", getContext());
                        ToastUtil.showToastAsync(getContext(), "唯一码复制成功");
                    }
                }
            }).show();
            ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
            Logger.logInfo(TAG, Utils.getIdentityHash(FSPPutInView.this) + " getSearchCode onDataError requestFocus");

        }

    }
    /**
     * Creates a new cashier desk on each call and keeps it for refreshCashierDesk and
     * onStockUpSuccess. Confirming submits with the chosen trade and deduction, while toggling
     * deduction revalidates with isUpdate true so only the amounts refresh.
     */
    public void showCashierDesk(CashierDeskAmountModel data, ArrayMap<String, Object> param, List<String> groupCodeList) {
        cashierDeskDialog = CashierDeskDialog.create(getContext()).bindAmounts(data).setCallBack(new CashierDeskDialog.ICallBack() {
            @Override
            public void onConfirm(String tradeNo, int isDeduction, boolean takeOrReturn) {
                param.put("tradeNo", tradeNo);
                param.put("isDeduction", isDeduction);
                param.put("takeOrReturn", takeOrReturn);
                submitWithTruncate(param, groupCodeList);
            }

            @Override
            public void onDeductionChanged(int isDeduction) {
                param.put("isDeduction", isDeduction);
                if (truncateAmount != null) {
                    param.put("truncateAmount", truncateAmount);
                }
                dataNet.validateStockUp(param, groupCodeList, true);
            }
        });
        if (!cashierDeskDialog.isShowing()) {
            cashierDeskDialog.show();
        }
    }

    /**
     * Failure is silent; on success the marked groups leave the list.
     */
    @Override
    public void onOutStock(boolean success, List<String> groupCodeList) {
        if (success) {
            ToastUtil.showToastAsync(getContext(), "状态更改为异常");
            removeGroupsByCodes(groupCodeList);
            refreshTotals();
            adapter.setNodes(nodes);
        }
    }

    /**
     * isUpdate means a deduction toggle from an open cashier desk, so only the amounts refresh.
     * Otherwise a take-or-return trade opens the cashier desk; if it is not take-or-return, open
     * deduction gives the refund-to-IOU prompt and no deduction gives the return-goods dialog. A
     * null result ends the flow.
     */
    @Override
    public void onStockUpValidated(CashierDeskAmountModel dataBean, ArrayMap<String, Object> param, List<String> groupCodeList, boolean isUpdate) {
        Logger.logInfo(TAG, "onStockUpValidateSuccess  map:  " + ZJson.toJson(param) + "groupCodeList:  " + ZJson.toJson(groupCodeList));
        if (dataBean == null) {
            return;
        }
        if (isUpdate) {
            refreshCashierDesk(dataBean);
        } else if (dataBean.getIsDeductionOpen() == 1) {
            if (dataBean.isTakeOrReturn()) {
                showCashierDesk(dataBean, param, groupCodeList);
            } else {
                showDeductionRefundDialog(dataBean, param, groupCodeList);
            }
        } else {
            if (dataBean.isTakeOrReturn()) {
                showCashierDesk(dataBean, param, groupCodeList);
            } else {
                showReturnGoodsDialog(param, groupCodeList);
            }
        }
    }

    /**
     * Apart from exit, phone and store detail, every action waits for dataLoaded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_out:
                ((BaseActivity) getContext()).finish();
                break;
            case R.id.dialing:
                if (takeGoodsSupplier != null) {
                    if (StringUtil.isNotEmpty(takeGoodsSupplier.getSupplierPhone())) {
                        Utils.callPhone(getContext(), takeGoodsSupplier.getSupplierPhone());
                    }
                }
                break;
            case R.id.img_site:
                if (takeGoodsSupplier != null) {
                    StoreDetailDialog.create(getContext()).setStoreInfo(takeGoodsSupplier.getSupplierPhone(), takeGoodsSupplier.getSupplierName(), takeGoodsSupplier.getSupplierAddress(), takeGoodsSupplier.getAlipaySwitch(), takeGoodsSupplier.getDeductionSwitch()).show();
                }
                break;
            case R.id.btn_batch_assign:
                if (dataLoaded) {
                    batchAssign();
                }
                break;
            case R.id.btn_batch_alter_price:
                if (dataLoaded) {
                    batchAlterPrice();
                }
                break;
            case R.id.btn_stockout:
                if (dataLoaded) {
                    stockOut();
                }
                break;
            case R.id.selector_button:
                if (dataLoaded) {
                    // Flip the flag, push it to every node and the checkbox, recount, then redraw.
                    allChecked = !allChecked;
                    setCheckAll(allChecked);
                    refreshTotals();
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_reference_return:
                if (dataLoaded) {
                    referenceReturn();
                }
                break;

            case R.id.btn_batch_assign_offline:
                if (dataLoaded) {
                    batchAssign();
                }
                break;

        }
    }

    /**
     * Treats the event message as a new scan: closes the error dialog, clears and refocuses the
     * field, then searches the message like scanner input.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSendOutFinishEvent(ErrorAlertDialogEvent event) {
        if (errorAlertDialog != null) {
            errorAlertDialog.dismiss();
        }
        etSearch.setText("");
        etSearch.requestFocus();
        onScanCode(event.getMessage());
    }

    /**
     * Builds a dialog each time but shows it only for code 1, exceeding the maximum return count,
     * or code 2, a code already scanned; other codes show nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanSendOutFinishEvent(ErrorRepeatAlertDialogEvent event) {
        errorAlertDialog = new ErrorAlertDialog(getContext()).create().setTitle("提示(扫描唯一码关闭弹窗)");
        if (event.getCode() == 1) {
            errorAlertDialog.create().setTitle("提示(扫描唯一码关闭弹窗)").setMsg("超出库存商品最大退货数量").setMsg2(event.getMessage() + "").setCancelableFlag(true).setPositiveButton("确定", new OnClickListener() {
                @Override
                public void onClick(View view) {
                    etSearch.requestFocus();
                    etSearch.setText("");
                }
            }).setCopyListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNotEmpty(event.getMessage() + "")) {
                        Utils.copyText(event.getMessage() + "", getContext());
                        ToastUtil.showToastAsync(getContext(), "唯一码复制成功");
                    }
                }
            }).show();
        } else if (event.getCode() == 2) {
            errorAlertDialog.create().setTitle("提示(扫描唯一码关闭弹窗)").setMsg("唯一码已扫描，请勿重复拿货").setMsg2(event.getMessage() + "").setCancelableFlag(true).setPositiveButton("确定", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    etSearch.requestFocus();
                    etSearch.setText("");
                }
            }).setCopyListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtil.isNotEmpty(event.getMessage() + "")) {
                        Utils.copyText(event.getMessage() + "", getContext());
                        ToastUtil.showToastAsync(getContext(), "唯一码复制成功");
                    }
                }
            }).show();
        }
    }

    /**
     * Sets only the flag. onPageDestroy applies it to the checkbox afterwards.
     */
    public void setAll(boolean all) {
        this.allChecked = all;
    }

    /**
     * Nothing happens on hide; cleanup waits for onPageDestroy.
     */
    @Override
    public void onPageHide() {
    }
}
