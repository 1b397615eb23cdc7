/*
 * Scans package codes, looks each one up on the server and shows the purchase orders found as a
 * flat list of nodes, from which the user can print labels or submit an order into storage. Server
 * results pile up in goodsList, and every change rebuilds flatNodes from it through
 * ToPurchaseDainaViewDataUtil and hands them to the adapter, whose selection count drives the
 * package-count label. Submitting takes two server calls: getMoneyView picks one of two submit
 * dialogs, and confirming that dialog calls storeWithPackNos, after which the submitted node is
 * removed and the list rebuilt. storeId and storeName come from the setters or from the latest
 * scan result, and are cleared when the list empties or on reset.
 */
package com.pririvel.omsapp.view.takeview.dainaflat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.PurchasetakedainaappGoodsListModel;
import com.pririvel.omsapp.model.PurchasetakedainaappMoneyViewModel;
import com.pririvel.omsapp.model.ToPurchaseDainaViewItemModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.pririvel.omsapp.view.coverlet.UploadReceiptEvent;
import com.pririvel.omsapp.view.takeview.ToPurchaseDainaSubmitView;
import com.pririvel.omsapp.view.takeview.ToPurchaseDainaSubmitView2;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.PrinterPurchaseDataStr;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Page so the hosting pager can tell it when it is shown or destroyed; onPageShow
 * pushes the store to the adapter and onPageDestroy clears all scanned data.
 */
public class ToPurchaseDainaPutInView extends LinearLayout implements Page {
    /**
     * Built once in the constructor around flatNodes, so it and this view refer to the same node
     * list.
     */
    private ToPurchaseDainaRecyclerAdapter adapter;
    /**
     * Every order merged in from scans; flatNodes is always rebuilt from this list, never edited
     * on its own.
     */
    private final ArrayList<PurchasetakedainaappGoodsListModel> goodsList = new ArrayList<>();
    /**
     * Cleared and refilled in place rather than replaced, because the adapter was constructed with
     * this same instance.
     */
    private final ArrayList<Node<String, ToPurchaseDainaViewItemModel>> flatNodes = new ArrayList<>();
    /**
     * Kept after its dialog opens so onUploadReceiptEvent can hand it the uploaded receipt path.
     */
    private ToPurchaseDainaSubmitView submitView;
    private ToPurchaseDainaSubmitView2 submitView2;
    /**
     * Only the second submit dialog is stored here, because its own callbacks must dismiss it.
     */
    private ZAlertDialog alertDialog;
    /**
     * Sent with each lookup when non-empty and with both submit requests; each scan that returns
     * an order overwrites it.
     */
    private String storeId;
    private String storeName;

    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.take_goods_list)
    ZRecyclerView takeGoodsList;
    @BindView(R.id.tv_package_count)
    TextView tvPackageCount;
    @BindView(R.id.tv_reset)
    TextView tvReset;

    /**
     * Delegates to the three-argument constructor, where all setup happens.
     */
    public ToPurchaseDainaPutInView(Context context) {
        this(context, null);
    }

    public ToPurchaseDainaPutInView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Views must be inflated before ButterKnife binds them, and they must be bound before any
     * listener or adapter is set on them.
     */
    public ToPurchaseDainaPutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_to_purchase_daina_flat, this, true);
        ButterKnife.bind(this);
        // Registration is tied to the activity so onUploadReceiptEvent receives receipt events on
        // the main thread.
        EventBusHelper.registerWithActivity(context, this);
        takeGoodsList.setLayoutManager(new LinearLayoutManager(context));
        RecyclerViewUtil.setupVerticalDivided(takeGoodsList, 0);
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Either key code starts a search; posting delays reading the text until after the
                // current key event has been handled, and returning false leaves the event
                // unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etSearch.post(new Runnable() {
                        public void run() {
                            String code = etSearch.getText().toString();
                            Logger.logInfo("ToPurchaseDainaPutInView", Utils.getIdentityHash(ToPurchaseDainaPutInView.this) + " etSearch  code:  " + code);
                            clearSearchAndSearch(code);
                        }
                    });
                }
                return false;
            }
        });
        adapter = new ToPurchaseDainaRecyclerAdapter(context, flatNodes);
        takeGoodsList.setAdapter(adapter);
        // At this point storeId holds nothing unless a subclass set it; setStoreId and onPageShow
        // push later values to the adapter.
        adapter.setGoodsDirectory(storeId);
        updatePackageCount(0);
        ivScan.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The camera result goes through the same clearSearchAndSearch path as typed or
                // keyed input.
                ActivityFunction.requestCameraScan((BaseActivity) getContext(), 100, new BaseActivity.OnActivityResultListener() {
                    public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        // Only results for request 100 start a search.
                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                            String code = data.getStringExtra("SCAN_RESULT");
                            clearSearchAndSearch(code);
                        }
                    }
                });
            }
        });
        tvReset.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                showResetDialog();
            }
        });
        this.adapter.setOnFlatListListener(new ToPurchaseDainaRecyclerAdapter.OnFlatListListener() {
            // If every package of the order is selected, the order is submitted at once; otherwise
            // a confirmation dialog is shown first, and its OK button leads to the same
            // submitPutIn call.
            public void onSubmit(PurchasetakedainaappGoodsListModel.DetailsBean model, String orderSn, final Node<String, ToPurchaseDainaViewItemModel> node) {
                if (isAllPackagesSelected(model)) {
                    submitPutIn(model, orderSn, node);
                    return;
                }
                ZAlertDialog.create(getContext()).setTitle("\u63d0\u793a")
                        .addMessage("\u91c7\u8d2d\u5355\u5bf9\u5e94\u7684\u5305\u88f9\u672a\u5168\u90e8\u62ff\u8d27\uff0c\u662f\u5426\u7ee7\u7eed")
                        .setCancelText("\u53d6\u6d88")
                        .setOkText("\u786e\u5b9a")
                        .setOkListener(new OnClickListener() {
                            public void onClick(View view) {
                                submitPutIn(model, orderSn, node);
                            }
                        })
                        .show();
            }

            // Nothing happens for an order without goods, and a toast is shown when no printer is
            // connected.
            public void onPrint(PurchasetakedainaappGoodsListModel.DetailsBean model) {
                final ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods = model.getGoods();
                if (ListUtil.isEmptyList(goods)) {
                    return;
                }
                // The search stops at the first system goods code that contains Chinese
                // characters; one such code is enough to require confirmation.
                boolean isChinese = false;
                for (int j = 0; j < goods.size(); j++) {
                    PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean = goods.get(j);
                    if (Validator.containsChinese(goodsBean.getSysGoodsCode())) {
                        isChinese = true;
                        break;
                    }
                }
                if (PrinterManager.getInstance().isConnected()) {
                    // In this branch, confirming prints the goods list once, not once per
                    // purchased unit as in the else branch.
                    if (isChinese) {
                        ZAlertDialog.create(getContext()).addMessage("\u60a8\u6253\u5370\u7684\u7cfb\u7edf\u5546\u54c1\u6761\u7801\u975e\u82f1\u6587\u548c\u6570\u5b57\u7ec4\u5408\uff0c\u65e0\u6cd5\u663e\u793a\u6761\u7801\uff0c\u662f\u5426\u4ecd\u8981\u6253\u5370\uff1f")
                                .setCancelText("\u4e0d\u6253\u5370")
                                .setOkText("\u6253\u5370")
                                .setOkListener(new OnClickListener() {
                                    public void onClick(View v) {
                                        TaskUtil.runInBackground(new Runnable() {
                                            public void run() {
                                                // Printer mode 0 prints individual barcode labels;
                                                // any other mode renders the fixed label template.
                                                if (PrinterManager.getInstance().getMode() == 0) {
                                                    printBarcodes(goods, model.getOrderSn());
                                                } else {
                                                    printSysGoodsLabels(goods, model.getOrderSn());
                                                }
                                            }
                                        });
                                    }
                                }).show();
                    } else {
                        TaskUtil.runInBackground(new Runnable() {
                            public void run() {
                                // Null goods are skipped. For example, goods with input counts 3
                                // and 2 give num 5, so five print runs happen and each one prints
                                // both goods.
                                int num = 0;
                                for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean : goods) {
                                    if (goodsBean != null) {
                                        num += goodsBean.getInPutNum();
                                    }
                                }
                                // A total of zero or less shows a toast and prints nothing.
                                if (num <= 0) {
                                    ToastUtil.showToastAsync(getContext(), "\u6253\u5370\u6570\u91cf\u4e0d\u80fd\u4e3a0\uff0c\u8bf7\u8f93\u5165\u672c\u6b21\u91c7\u8d2d\u6570");
                                    return;
                                }
                                // one print run per purchased unit
                                for (int i = 0; i < num; i++) {
                                    if (PrinterManager.getInstance().getMode() == 0) {
                                        printBarcodes(goods, model.getOrderSn());
                                    } else {
                                        printSysGoodsLabels(goods, model.getOrderSn());
                                    }
                                }
                            }
                        });
                    }
                } else {
                    ToastUtil.showToastAsync(getContext(), "\u8bf7\u94fe\u63a5\u6253\u5370\u673a");
                }
            }

            // Forwards the adapter's selection count to the package-count label.
            public void onSelectionCountChanged(int nodesCount) {
                updatePackageCount(nodesCount);
            }

            public void onChanged() {

            }

            public void onAnomaly(String message) {

            }
        });
    }

    /**
     * Clears the field before the search so the next scan starts empty; the code has already been
     * read into the argument.
     */
    private void clearSearchAndSearch(String code) {
        if (etSearch != null) {
            etSearch.setText("");
        }
        searchPackNo(code);
    }

    /**
     * A null order or one with no packages counts as fully selected, and null package items are
     * skipped. For example, packages [selected, null, unselected] give false.
     */
    private boolean isAllPackagesSelected(PurchasetakedainaappGoodsListModel.DetailsBean model) {
        if (model == null || ListUtil.isEmptyList(model.getPackages())) {
            return true;
        }
        for (PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem item : model.getPackages()) {
            if (item != null && !item.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds one JSON string per goods item, each wrapping a one-element PrinterData list, then
     * serialises the list of strings again as the render data for a fixed template id. Nothing is
     * printed when goods is null or empty, and the context must be an Activity for the cast to
     * succeed.
     */
    private void printSysGoodsLabels(ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods, String orderSn) {
        List<String> templateDataList = new ArrayList<>();
        if (goods != null) {
            for (int j = 0; j < goods.size(); j++) {
                PrinterPurchaseDataStr printerGoodsData = new PrinterPurchaseDataStr();
                List<PrinterPurchaseDataStr.PrinterData> templateData = new ArrayList();
                PrinterPurchaseDataStr.PrinterData printerData = new PrinterPurchaseDataStr.PrinterData();
                PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean = goods.get(j);
                printerData.setOrderSn(orderSn);
                printerData.setSysGoodsCode(goodsBean.getSysGoodsCode());
                // Name and spec are joined into one field here, while printBarcodes sets them
                // separately.
                printerData.setGoodsName(goodsBean.getGoodsName() + goodsBean.getGoodsSpce());
                templateData.add(printerData);
                printerGoodsData.setZjf_purchase_label(templateData);
                templateDataList.add(ZJson.toJson(printerGoodsData));
            }
        }
        if (ListUtil.isNotEmptyList(templateDataList)) {
            PrintDataModel model = new PrintDataModel();
            model.setRenderDataArray(ZJson.toJson(templateDataList));
            model.setTemplateId(1634957293L);
            PrinterManager.getInstance().printData((Activity) getContext(), model);
        }
    }

    /**
     * One bean is reused and overwritten for each goods item, and a print call is made per item,
     * so the number of labels equals the size of goods.
     */
    private void printBarcodes(ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods, String orderSn) {
        BarPrinterBeanForPurchase printerData = new BarPrinterBeanForPurchase();
        if (goods != null) {
            for (int j = 0; j < goods.size(); j++) {
                PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean = goods.get(j);
                printerData.setSysGoodsCode(goodsBean.getSysGoodsCode());
                printerData.setGoodsName(goodsBean.getGoodsName());
                printerData.setGoodsSpce(goodsBean.getGoodsSpce());
                printerData.setOrderSn(orderSn);
                PrinterManager.printPurchaseLabel(getContext(), printerData);
            }
        }
    }

    /**
     * Gathers the selected package numbers, builds the id and receiveNum detail list, and adds up
     * a local total before asking the server for money details. The callback then opens one of two
     * submit dialogs.
     */
    private void submitPutIn(final PurchasetakedainaappGoodsListModel.DetailsBean model, final String orderSn, final Node<String, ToPurchaseDainaViewItemModel> node) {
        BigDecimal bigDecimalGoods = new BigDecimal("0");
        // Captured before the request and passed through unchanged to whichever dialog opens, and
        // from there to submitPutInOrder.
        final ArrayList<String> selectedPackNos = adapter == null ? new ArrayList<String>() : adapter.getSelectedPackNos(model);
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("storeId", storeId);
        param.put("storeName", storeName);
        param.put("orderSn", model.getOrderSn());
        ArrayList<ArrayMap<String, Object>> details = new ArrayList<>();
        if (ListUtil.isNotEmptyList(model.getGoods())) {
            for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean : model.getGoods()) {
                if (null != goodsBean) {
                    ArrayMap<String, Object> goodsMap = new ArrayMap<>();
                    goodsMap.put("id", goodsBean.getId());
                    goodsMap.put("receiveNum", goodsBean.getInPutNum());
                    details.add(goodsMap);
                    goodsBean.getInPutNum();
                    // The total is the sum of price times input count. For example, 2.50 × 4 plus
                    // 1.00 × 3 gives 13.00. It is used only by the second dialog.
                    bigDecimalGoods = bigDecimalGoods.add(goodsBean.getGoodsPrice().multiply(new BigDecimal(goodsBean.getInPutNum())));
                }
            }
        }
        param.put("details", details);
        final BigDecimal allmoney = bigDecimalGoods;
        // On error nothing is shown to the user; on success the response is read on the UI thread,
        // because it opens a dialog.
        ZData.createMiner(PutInOutOfStorageMiners.class).getMoneyView(param, new DataMiner.DataMinerObserver() {
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        PurchasetakedainaappMoneyViewModel moneyView = ((PutInOutOfStorageMiners.PurchasetakedainaappMoneyViewEntity) miner.getResponse()).getData();
                        if (moneyView != null) {
                            // isPayDetail 1 opens the first dialog with the server's credit and
                            // balance amounts; any other value opens the second dialog with the
                            // locally computed total. A null response opens neither dialog.
                            if (1 == moneyView.getIsPayDetail()) {
                                showSubmitDialog(model, orderSn, moneyView.getTakeNum(), moneyView.getCreditAmount(), moneyView.getBalanceAmount(), moneyView.getNeedReceipt(), selectedPackNos, node);
                            } else {
                                showSubmitDialog2(model, orderSn, moneyView.getTakeNum(), allmoney, moneyView.getNeedReceipt(), selectedPackNos, node);
                            }
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * Called from the first dialog with isPayDetail 1 and needTake 1, and from the second dialog
     * with isPayDetail 0 and needTake 1 or 2. The second dialog's amount is the text typed into
     * its price field, and the first dialog passes an empty string.
     */
    private void submitPutInOrder(PurchasetakedainaappGoodsListModel.DetailsBean model, int isPayDetail, int isPrint, int packNum, String purchaseAmount, String imagePath, int purchaseNum, int type, List<String> selectedPackNos, final Node<String, ToPurchaseDainaViewItemModel> node) {
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("storeId", storeId);
        param.put("storeName", storeName);
        param.put("orderSn", model.getOrderSn());
        param.put("isPayDetail", isPayDetail);
        param.put("isPrint", isPrint);
        param.put("packNum", packNum);
        param.put("purchaseNum", purchaseNum);
        param.put("needTake", type);
        param.put("purchaseAmount", purchaseAmount);
        // Sends a new list holding the selected numbers, or an empty list when none are selected,
        // so the key is always present.
        param.put("packNos", ListUtil.isNotEmptyList(selectedPackNos) ? new ArrayList<>(selectedPackNos) : new ArrayList<String>());
        // A receipt list is added only when an image path was uploaded.
        if (StringUtil.isNotEmpty(imagePath)) {
            ArrayList<String> receipts = new ArrayList<>();
            receipts.add(imagePath);
            param.put("receipts", receipts);
        }
        ArrayList<ArrayMap<String, Object>> details = new ArrayList<>();
        if (ListUtil.isNotEmptyList(model.getGoods())) {
            for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBeans : model.getGoods()) {
                if (null != goodsBeans) {
                    ArrayMap<String, Object> goodsMap = new ArrayMap<>();
                    goodsMap.put("id", goodsBeans.getId());
                    goodsMap.put("receiveNum", goodsBeans.getInPutNum());
                    details.add(goodsMap);
                }
            }
        }
        param.put("details", details);
        ZData.createMiner(PutInOutOfStorageMiners.class).storeWithPackNos(param, new DataMiner.DataMinerObserver() {
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        // The response data is a string of render data used for printing.
                        String printerData = ((PutInOutOfStorageMiners.PurchasetakedainaappMoneystoreEntity) miner.getResponse()).getData();
                        // The submitted node is removed from goodsList and flatNodes is rebuilt
                        // from a copy; clearStoreIfEmpty runs after the removal so submitting the
                        // last order also clears the store.
                        ToPurchaseDainaViewDataUtil.removeNode(goodsList, node);
                        flatNodes.clear();
                        flatNodes.addAll(ToPurchaseDainaViewDataUtil.buildNodes(new ArrayList<>(goodsList)));
                        clearStoreIfEmpty();
                        if (adapter != null) {
                            adapter.setNodes(flatNodes);
                            updatePackageCount(adapter.getSelectedCount());
                        }
                        // Printing needs both print requested and render data returned. A
                        // disconnected printer only stops the print, because the list has already
                        // been updated.
                        if (StringUtil.isNotEmpty(printerData) && isPrint == 1) {
                            if (!PrinterManager.getInstance().isConnected()) {
                                ToastUtil.showToastAsync(getContext(), "\u8bf7\u94fe\u63a5\u6253\u5370\u673a");
                                return;
                            }
                            PrintDataModel printDataModel = new PrintDataModel();
                            printDataModel.setRenderDataArray(printerData);
                            PrinterManager.getInstance().printData((Activity) getContext(), printDataModel);
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * An empty code only refocuses the field. storeId is included only when non-empty, and the
     * code is sent as packNo.
     */
    private void searchPackNo(final String code) {
        if (StringUtil.isEmpty(code)) {
            etSearch.requestFocus();
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        if (StringUtil.isNotEmpty(storeId)) {
            param.put("storeId", storeId);
        }
        param.put("packNo", code);
        ZData.createMiner(PutInOutOfStorageMiners.class).getByPackNo(param, new DataMiner.DataMinerObserver() {
            // Failure refocuses the search field and plays the error beep, both on the UI thread.
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        etSearch.requestFocus();
                        ScanBeepManager.playErrorBeep();
                    }
                });
                return false;
            }

            public void onDataSuccess(final DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    public void run() {
                        // The result, which may be null, becomes a list of zero or one orders; a
                        // non-null result also sets the store, with storeId turned into a String
                        // by the + "" concatenation.
                        PurchasetakedainaappGoodsListModel model = ((PutInOutOfStorageMiners.PurchaseTakeDainaAppGoodsScanEntity) miner.getResponse()).getData();
                        ArrayList<PurchasetakedainaappGoodsListModel> models = new ArrayList<>();
                        if (model != null) {
                            models.add(model);
                            storeId = model.getStoreId() + "";
                            storeName = model.getStoreName();
                        }
                        // Runs even for an empty list, so the nodes are rebuilt and the count
                        // refreshed either way.
                        updateScannedNodes(models, code);
                        etSearch.requestFocus();
                    }
                });
            }
        }).execute();
    }

    /**
     * Clears everything only after the user confirms; reset() skips this dialog.
     */
    private void showResetDialog() {
        ZAlertDialog.create(getContext())
                .setTitle("\u63d0\u793a")
                .addMessage("\u5b58\u5728\u5df2\u626b\u63cf\u7684\u91c7\u8d2d\u5355\u672a\u91c7\u8d2d\uff0c\u662f\u5426\u91cd\u7f6e\uff1f")
                .setCancelText("\u53d6\u6d88")
                .setOkText("\u786e\u5b9a")
                .setOkListener(new OnClickListener() {
                    public void onClick(View view) {
                        clearAll();
                    }
                }).show();
    }

    /**
     * The package count is the number of selected packages and is shown read-only, because the
     * editable row is hidden. The dialog's own OK button checks the inputs in order: package count
     * when printing, purchase count, printer connection when printing, and a receipt when type is
     * 1.
     */
    private void showSubmitDialog(final PurchasetakedainaappGoodsListModel.DetailsBean model, final String orderSn, final int purchaseNum, BigDecimal allcreditAmount, BigDecimal allmoney, final int type, final List<String> selectedPackNos, final Node<String, ToPurchaseDainaViewItemModel> node) {
        this.submitView = new ToPurchaseDainaSubmitView(getContext());
        submitView.showSummary(purchaseNum, allcreditAmount, allmoney);
        submitView.setNeedReceipt(type);
        final int packNum = ListUtil.sizeOf(selectedPackNos);
        View llChangePackNum = submitView.findViewById(R.id.ll_change_pack_num);
        View llOnlyShowPackNum = submitView.findViewById(R.id.ll_only_show_pack_num);
        TextView tvPackNum = submitView.findViewById(R.id.tv_pack_num);
        if (llChangePackNum != null) {
            llChangePackNum.setVisibility(View.GONE);
        }
        if (llOnlyShowPackNum != null) {
            llOnlyShowPackNum.setVisibility(View.VISIBLE);
        }
        if (tvPackNum != null) {
            tvPackNum.setText(String.valueOf(packNum));
        }
        TextView tvPrintPackTip = submitView.findViewById(R.id.tv_print_pack_tip);
        if (tvPrintPackTip != null) {
            tvPrintPackTip.setText("\u91cd\u6253\u5305\u88f9\u7801");
        }
        final DialogView dialogView = ZAlertDialog.create(getContext())
                .setTitle(orderSn)
                .addContentView(this.submitView).setOkListener(new OnClickListener() {
                    public void onClick(View view6) {
                        // A package count of zero only blocks submission when the print box is
                        // checked.
                        if (submitView.checkbox.isChecked() && packNum <= 0) {
                            ToastUtil.showToastAsync(getContext(), "\u5305\u88f9\u6570\u4e0d\u80fd\u5c0f\u4e8e1");
                            return;
                        }
                        if (purchaseNum <= 0) {
                            ToastUtil.showToastAsync(getContext(), "\u91c7\u8d2d\u5546\u54c1\u6570\u4e0d\u80fd\u5c0f\u4e8e1");
                            return;
                        }
                        if (submitView.checkbox.isChecked() && !PrinterManager.getInstance().isConnected()) {
                            ToastUtil.showToastAsync(getContext(), "\u8bf7\u94fe\u63a5\u6253\u5370\u673a");
                            return;
                        }

                        if (type == 1 && StringUtil.isEmpty(submitView.imagePath)) {
                            ToastUtil.showToastAsync(getContext(), "\u8bf7\u4e0a\u4f20\u5c0f\u7968\u540e\u63d0\u4ea4");
                            return;
                        }
                        // Always sent with isPayDetail 1, an empty purchaseAmount and needTake 1;
                        // a failed check returns early and leaves the dialog open.
                        submitPutInOrder(model, 1, submitView.checkbox.isChecked() ? 1 : 0, packNum, "", submitView.imagePath, purchaseNum, 1, selectedPackNos, node);
                    }
                });
        // The title view is looked up inside the dialog's content, so the layout must contain
        // tv_title.
        TextView tvTitle = dialogView.getContentView().findViewById(R.id.tv_title);
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_ff4d4d));
        dialogView.show();
    }

    /**
     * The dialog's buttons are hidden, and submitView2 supplies its own cancel, OK and no-OK
     * actions. The view is pre-filled with the server's take count and the locally computed total.
     */
    private void showSubmitDialog2(final PurchasetakedainaappGoodsListModel.DetailsBean model, final String orderSn, int purchaseNum, BigDecimal money, final int type, final List<String> selectedPackNos, final Node<String, ToPurchaseDainaViewItemModel> node) {
        this.submitView2 = new ToPurchaseDainaSubmitView2(getContext());
        submitView2.setNeedReceipt(type);
        final int packNum = ListUtil.sizeOf(selectedPackNos);
        View llChangePackNum = submitView2.findViewById(R.id.ll_change_pack_num);
        View llOnlyShowPackNum = submitView2.findViewById(R.id.ll_only_show_pack_num);
        TextView tvPackNum = submitView2.findViewById(R.id.tv_pack_num);
        if (llChangePackNum != null) {
            llChangePackNum.setVisibility(View.GONE);
        }
        if (llOnlyShowPackNum != null) {
            llOnlyShowPackNum.setVisibility(View.VISIBLE);
        }
        if (tvPackNum != null) {
            tvPackNum.setText(String.valueOf(packNum));
        }
        TextView tvPrintPackTip = submitView2.findViewById(R.id.tv_print_pack_tip);
        if (tvPrintPackTip != null) {
            tvPrintPackTip.setText("\u91cd\u6253\u5305\u88f9\u7801");
        }
        submitView2.setOnCallBack(new ToPurchaseDainaSubmitView2.OnCallBack() {
            public void onCancel() {
                alertDialog.dismiss();
            }

            // Uses the selected-package count and the typed goods count, and sends needTake 1.
            public void onSubmitOk() {
                if (submitView2.checkbox.isChecked() && packNum <= 0) {
                    ToastUtil.showToastAsync(getContext(), "\u5305\u88f9\u6570\u4e0d\u80fd\u5c0f\u4e8e1");
                    return;
                }
                String goodsCount = submitView2.etCountGoods.getText().toString().trim();
                // An empty count or one of zero or less keeps the dialog open with a toast.
                if (StringUtil.isEmpty(goodsCount) || Integer.parseInt(goodsCount) <= 0) {
                    ToastUtil.showToastAsync(getContext(), "\u91c7\u8d2d\u5546\u54c1\u6570\u4e0d\u80fd\u5c0f\u4e8e1");
                    return;
                }
                if (submitView2.checkbox.isChecked() && !PrinterManager.getInstance().isConnected()) {
                    ToastUtil.showToastAsync(getContext(), "\u8bf7\u94fe\u63a5\u6253\u5370\u673a");
                    return;
                }
                submitPutInOrder(model, 0, submitView2.checkbox.isChecked() ? 1 : 0, packNum, submitView2.etPrice.getText().toString().trim(), submitView2.imagePath, Integer.parseInt(goodsCount), 1, selectedPackNos, node);
                // Dismissed only after the request has started; any failed check returns earlier,
                // so the dialog stays open.
                alertDialog.dismiss();
            }

            // Uses the typed package count instead of the selection, and sends needTake 2.
            public void onSubmitNoOk() {
                String pack = submitView2.etCount.getText().toString().trim();
                // The typed package count must be present; its value is only checked when printing is checked.
                if (StringUtil.isEmpty(pack) || (submitView2.checkbox.isChecked() && Integer.parseInt(pack) <= 0)) {
                    ToastUtil.showToastAsync(getContext(), "\u5305\u88f9\u6570\u4e0d\u80fd\u5c0f\u4e8e1");
                    return;
                }
                String goodsCount = submitView2.etCountGoods.getText().toString().trim();
                if (StringUtil.isEmpty(goodsCount) || Integer.parseInt(goodsCount) <= 0) {
                    ToastUtil.showToastAsync(getContext(), "\u91c7\u8d2d\u5546\u54c1\u6570\u4e0d\u80fd\u5c0f\u4e8e1");
                    return;
                }
                if (submitView2.checkbox.isChecked() && !PrinterManager.getInstance().isConnected()) {
                    ToastUtil.showToastAsync(getContext(), "\u8bf7\u94fe\u63a5\u6253\u5370\u673a");
                    return;
                }
                submitPutInOrder(model, 0, submitView2.checkbox.isChecked() ? 1 : 0, Integer.parseInt(pack), submitView2.etPrice.getText().toString().trim(), submitView2.imagePath, Integer.parseInt(goodsCount), 2, selectedPackNos, node);
                alertDialog.dismiss();
            }
        });
        this.submitView2.setGoodsCountAndPrice(purchaseNum, money);
        // Assigned before show(), so the callbacks above can find the field when the user taps.
        alertDialog = ZAlertDialog.create(getContext())
                .setTitle(orderSn)
                .addContentView(submitView2).hideAllButtons();
        TextView tvTitle = alertDialog.getContentView().findViewById(R.id.tv_title);
        tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_ff4d4d));
        alertDialog.show();
    }

    /**
     * mergeUpdate merges the new orders into goodsList for this code and returns the rebuilt
     * nodes. When isChanged is reported, the error beep and a toast follow, but the nodes are
     * applied in every case.
     */
    private void updateScannedNodes(ArrayList<PurchasetakedainaappGoodsListModel> newData, String code) {
        ToPurchaseDainaViewDataUtil.UpdateNodeResult result = ToPurchaseDainaViewDataUtil.mergeUpdate(goodsList, newData, code);
        if (result.isChanged()) {
            ScanBeepManager.playErrorBeep();
            ToastUtil.showToastAsync(getContext(), "\u5f53\u524d\u5305\u88f9\u7801\u5df2\u626b\u63cf\uff0c\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c");
        }
        flatNodes.clear();
        flatNodes.addAll(result.getNodes());
        clearStoreIfEmpty();
        if (adapter != null) {
            // The store is pushed to the adapter again because the scan may have changed storeId.
            adapter.setGoodsDirectory(storeId);
            adapter.setNodes(flatNodes);
            updatePackageCount(adapter.getSelectedCount());
        }
    }

    /**
     * Negative counts are shown as 0.
     */
    private void updatePackageCount(int count) {
        if (tvPackageCount != null) {
            tvPackageCount.setText("\u5305\u88f9\u6570\uff1a" + Math.max(count, 0));
        }
    }

    /**
     * Resets the search field, the store and both lists. When there is no adapter, the label is
     * set to 0 directly.
     */
    private void clearAll() {
        if (goodsList == null || flatNodes == null) {
            return;
        }
        if (etSearch != null) {
            etSearch.setText("");
            etSearch.requestFocus();
        }
        storeId = "";
        storeName = "";
        goodsList.clear();
        flatNodes.clear();
        if (adapter != null) {
            adapter.clearAll();
        } else {
            updatePackageCount(0);
        }
    }

    /**
     * Only an empty goodsList clears the store, so a later scan starts without a storeId.
     */
    private void clearStoreIfEmpty() {
        if (ListUtil.isEmptyList(goodsList)) {
            storeId = "";
            storeName = "";
            if (adapter != null) {
                adapter.setGoodsDirectory("");
            }
        }
    }

    /**
     * Reports whether any scanned order is still waiting.
     */
    public boolean hasGoods() {
        return ListUtil.isNotEmptyList(goodsList);
    }

    /**
     * Clears everything without asking, unlike the reset button.
     */
    public void reset() {
        clearAll();
    }

    @Override
    public void onPageDestroy() {
        clearAll();
    }

    @Override
    public void onPageHide() {

    }

    /**
     * Pushes the current storeId to the adapter again whenever the page returns.
     */
    @Override
    public void onPageShow() {
        if (adapter != null) {
            adapter.setGoodsDirectory(storeId);
        }
    }

    /**
     * Only events with status 4 are used. The path is given to whichever submit views exist; both
     * fields keep their last view after its dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadReceiptEvent(UploadReceiptEvent event) {
        if (event != null && event.status == 4) {
            if (submitView != null) {
                submitView.setImageData(event.receiptPath);
            }
            if (submitView2 != null) {
                submitView2.setImageData(event.receiptPath);
            }
        }
    }

    /**
     * Also updates the adapter, whereas setStoreName only stores the value.
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
        if (adapter != null) {
            adapter.setGoodsDirectory(storeId);
        }
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
