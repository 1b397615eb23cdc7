/*
 * Android page for one store that shows purchase orders to collect and lets the user search, print
 * labels, report a problem, or submit a collection. The host sets the store id, name, address and
 * phone first; onPageShow passes the id to the embedded ToPurchaseDainaListView and loads it. The
 * list calls back into this view for print, anomaly and submit. Submitting first asks
 * PutInOutOfStorageMiners.getMoneyView for a money summary, which decides between two dialogs;
 * both then call saveAndPrint. Receipt images arrive later through an EventBus subscription and go
 * to whichever submit view was last created.
 */
package com.pririvel.omsapp.view.takeview;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.PurchasetakedainaappGoodsListModel;
import com.pririvel.omsapp.model.PurchasetakedainaappMoneyViewModel;
import com.pririvel.omsapp.service.PutInOutOfStorageMiners;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.WheelViewDialog;
import com.pririvel.omsapp.view.coverlet.UploadReceiptEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.TakeGoodsEvent;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.PrinterPurchaseDataStr;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Store page that lists purchase orders to collect, with search, printing, abnormal reporting and
 * submit dialogs. Call the store setters before the page is selected, because onPageShow reads
 * them.
 */
public class ToPurchaseDainaView extends LinearLayout implements Page {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.et_goods_info)
    EditText etGoodsInfo;
    @BindView(R.id.iv_goods_info_search)
    ImageView ivGoodsInfoSearch;
    @BindView(R.id.take_goods_list)
    ToPurchaseDainaListView takeGoodsList;

    /**
     * Store fields are written only through the public setters and read when the page is shown,
     * when building request params, and by the copy and dial buttons.
     */
    private String storeName;
    private String shopPhone;
    private String address;
    private String storeId;
    /**
     * Kept as fields so onUploadReceiptEvent can hand a receipt path to the open dialog; each new
     * submit dialog replaces the earlier reference.
     */
    private ToPurchaseDainaSubmitView submitView;
    private ToPurchaseDainaSubmitView2 submitView2;
    /**
     * Only the second submit dialog is stored here, because its content-view callbacks must
     * dismiss it; its buttons are hidden.
     */
    private ZAlertDialog submitDialog;
    @BindView(R.id.tv_goods_info_filter_type)
    TextView tvGoodsInfoFilterType;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Built lazily on the first filter click and then reused, so the selected entry persists
     * between openings.
     */
    private OrderTypeFilterPopupView filterPopup;
    /**
     * Search filter type, 1 to 4, matching the menu entries built in showFilterMenu; the default 1
     * is the first entry. afterTextChanged reads it on every edit.
     */
    int filterType = 1;

    public ToPurchaseDainaView(Context context) {
        this(context, null);
    }

    public ToPurchaseDainaView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks the annotated
     * views up in the inflated tree.
     */
    public ToPurchaseDainaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_to_purchase_daina, this, true);
        ButterKnife.bind(this);

        // Registers this view with the event bus so onUploadReceiptEvent can receive receipt
        // uploads.
        EventBusHelper.registerWithActivity(context, this);
        etGoodsInfo.requestFocus();
        // Returning false leaves the key event to the EditText's normal handling. The list
        // refreshes only on the key-up of Enter, so a single press triggers one refresh, not two.
        etGoodsInfo.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                takeGoodsList.refresh();
            }
            return false;
        });

        etGoodsInfo.addTextChangedListener(new TextWatcher() {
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
                // The type is set before the search text so the list filters the trimmed text with
                // the current filter type. Clearing the field leaves an empty search string, not
                // null.
                String topStr = s.toString().trim();
                takeGoodsList.setType(filterType);
                takeGoodsList.setSearch(topStr);

            }
        });

        takeGoodsList.setOnCallBack(new ToPurchaseDainaListView.OnCallBack() {
            @Override
            public void onSubmit(PurchasetakedainaappGoodsListModel.DetailsBean bean, String orderSn) {
                submitPurchaseOrder(bean, orderSn);
            }

            @Override
            public void onAnomaly(String orderSn) {
                showAbnormalDialog(orderSn);
            }

            @Override
            public void onPrint(PurchasetakedainaappGoodsListModel.DetailsBean bean) {
                // Printing needs at least one goods line; an empty or null list returns silently,
                // with no toast.
                ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods = bean.getGoods();
                if (ListUtil.isEmptyList(goods)) {
                    return;
                }
                // The flag becomes true when any goods code contains Chinese characters; the first
                // match ends the scan.
                boolean isCodeEnglish = false;
                for (int j = 0; j < goods.size(); j++) {
                    if (Validator.containsChinese(goods.get(j).getSysGoodsCode())) {
                        isCodeEnglish = true;
                        break;
                    }
                }

                // With no printer connected, only a toast is shown and nothing is queued.
                if (PrinterManager.getInstance().isConnected()) {
                    if (isCodeEnglish) {
                        ZAlertDialog.create(getContext())
                                .addMessage("您打印的系统商品条码非英文和数字组合，无法显示条码，是否仍要打印？")
                                .setCancelText("不打印")
                                .setOkText("打印")
                                .setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The confirmed path runs one print pass on a background
                                        // thread, with no repeat count. Mode 0 uses per-item
                                        // barcode labels; any other mode uses the template render.
                                        TaskUtil.runInBackground(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (PrinterManager.getInstance().getMode() == 0) {
                                                    printBarcodes(goods, bean.getOrderSn());
                                                } else {
                                                    printPurchaseLabels(goods, bean.getOrderSn());
                                                }
                                            }
                                        });

                                    }
                                }).show();
                    } else {
                        TaskUtil.runInBackground(new Runnable() {
                            @Override
                            public void run() {
                                // Adds up each non-null line's entered quantity. Each unit is one
                                // full pass over all goods. For example, quantities 2 and 3 give
                                // totalNum 5, so printBarcodes runs five times and prints ten
                                // labels.
                                int totalNum = 0;
                                for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean : goods) {
                                    if (goodsBean != null) {
                                        totalNum += goodsBean.getInPutNum();
                                    }
                                }
                                if (totalNum <= 0) {
                                    // showToastAsync is used because this runs off the UI thread.
                                    ToastUtil.showToastAsync(getContext(), "打印数量不能为0，请输入本次采购数");
                                    return;
                                }
                                // 按本次采购总数重复打印
                                for (int j = 0; j < totalNum; j++) {
                                    if (PrinterManager.getInstance().getMode() == 0) {
                                        printBarcodes(goods, bean.getOrderSn());
                                    } else {
                                        printPurchaseLabels(goods, bean.getOrderSn());
                                    }
                                }
                            }
                        });
                    }

                } else {
                    ToastUtil.showToastAsync(getContext(), "请链接打印机");
                }
            }
        });
    }

    /**
     * Builds one JSON render item per goods line. Each item wraps a one-element PrinterData list
     * under the purchase-label key, and the list of JSON strings is serialized again as the render
     * array. Name and spec are joined with no separator.
     */
    private void printPurchaseLabels(ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods, String orderSn) {
        List<String> datas = new ArrayList<String>();
        if (goods != null) {
            for (int i = 0; i < goods.size(); i++) {
                PrinterPurchaseDataStr printerPurchaseDataStr = new PrinterPurchaseDataStr();
                List<PrinterPurchaseDataStr.PrinterData> printerData = new ArrayList<PrinterPurchaseDataStr.PrinterData>();
                PrinterPurchaseDataStr.PrinterData data = new PrinterPurchaseDataStr.PrinterData();
                PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goods1 = goods.get(i);
                data.setOrderSn(orderSn);
                data.setSysGoodsCode(goods1.getSysGoodsCode());
                data.setGoodsName(goods1.getGoodsName() + goods1.getGoodsSpce());
                printerData.add(data);
                printerPurchaseDataStr.setZjf_purchase_label(printerData);
                datas.add(ZJson.toJson(printerPurchaseDataStr));
            }
        }
        // Printing is skipped when goods is null or empty. The Activity cast means this view must
        // be hosted by an Activity context.
        if (ListUtil.isNotEmptyList(datas)) {
            PrintDataModel printDataModel1 = new PrintDataModel();
            printDataModel1.setRenderDataArray(ZJson.toJson(datas));
            printDataModel1.setTemplateId(1634957293L);
            PrinterManager.getInstance().printData((Activity) getContext(), printDataModel1);
        }
    }

    /**
     * A single bean is reused and overwritten for each goods line, and printPurchaseLabel is
     * called once per line. Each call therefore prints one label per line, carrying the shared
     * order number.
     */
    private void printBarcodes(ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods, String orderSn) {
        BarPrinterBeanForPurchase barPrinterBeanForPurchase = new BarPrinterBeanForPurchase();
        if (goods != null) {
            for (int i = 0; i < goods.size(); i++) {
                PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean
                        goods1 = goods.get(i);
                barPrinterBeanForPurchase.setSysGoodsCode(goods1.getSysGoodsCode());
                barPrinterBeanForPurchase.setGoodsName(goods1.getGoodsName());
                barPrinterBeanForPurchase.setGoodsSpce(goods1.getGoodsSpce());
                barPrinterBeanForPurchase.setOrderSn(orderSn);
                PrinterManager.printPurchaseLabel(getContext(), barPrinterBeanForPurchase);
            }
        }
    }

    /**
     * Reports an abnormal pickup for the order. The second argument is the reason code that
     * showAbnormalDialog passes in: 1 or 2.
     */
    private void commitTakeGoods(String orderSn, int i) {
        ZData.createMiner(PutInOutOfStorageMiners.class)
                .addError(orderSn, i, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        // The observer may be called off the main thread, so the list refresh and
                        // the event post are moved to the UI thread.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(getContext(), "操作成功");
                                // 刷新
                                takeGoodsList.refresh();
                                // TakeGoodsEvent is posted only on success, so other subscribers
                                // update only after the report is accepted.
                                EventBus.getDefault().post(new TakeGoodsEvent());
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The list is refreshed on failure too, so it reflects the current
                                // server state.
                                takeGoodsList.refresh();
                            }
                        });
                        return false;
                    }
                }).setShowLoading(false).execute();
    }

    /**
     * Sums the entered quantity and value of every non-null goods line. For example, 4 at 2.50 and
     * 3 at 1.00 give count 7 and price 13.00. The order number sent is bean.getOrderSn(), while
     * the orderSn argument is used only as the dialog title.
     */
    private void submitPurchaseOrder(PurchasetakedainaappGoodsListModel.DetailsBean bean, String orderSn) {
        BigDecimal totalPrice = new BigDecimal("0");
        int totalNum = 0;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId", storeId);
        params.put("storeName", storeName);
        params.put("orderSn", bean.getOrderSn());
        // Each detail pairs a goods id with its entered receive quantity. This same shape is sent
        // again by saveAndPrint.
        ArrayList<ArrayMap> details = new ArrayList<>();
        ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods = bean.getGoods();
        if (ListUtil.isNotEmptyList(goods)) {
            for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean : goods) {
                if (goodsBean != null) {
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("id", goodsBean.getId());
                    map.put("receiveNum", goodsBean.getInPutNum()); // 录入的数量
                    details.add(map);
                    totalNum += goodsBean.getInPutNum();
                    totalPrice = totalPrice.add(goodsBean.getGoodsPrice()
                            .multiply(new BigDecimal(goodsBean.getInPutNum())));
                }
            }
        }
        params.put("details", details);

        // Copied into finals so the anonymous observer can capture them.
        final int count = totalNum;
        final BigDecimal price = totalPrice;
        ZData.createMiner(PutInOutOfStorageMiners.class)
                .getMoneyView(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PurchasetakedainaappMoneyViewModel data =
                                        ((PutInOutOfStorageMiners.PurchasetakedainaappMoneyViewEntity) miner.getResponse()).getData();
                                // A null summary shows no dialog. isPayDetail 1 opens the dialog
                                // with server credit and balance amounts; any other value opens
                                // the second dialog, prefilled with the locally computed count and
                                // price.
                                if (data != null) {
                                    if (data.getIsPayDetail() == 1) {
                                        showSubmitDialog(bean, orderSn, count, data.getCreditAmount(), data.getBalanceAmount(), data.getNeedReceipt());
                                    } else {
                                        showSecondSubmitDialog(bean, orderSn, count, price, data.getNeedReceipt());
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // On error no dialog opens and the list is left unchanged.
                        return false;
                    }
                }).execute();
    }


    /**
     * Sends the final collection request. type is sent as isPayDetail (1 from the first dialog, 0
     * from the second), and needTake is 1 or 2 depending on which button of the second dialog was
     * used.
     */
    private void saveAndPrint(PurchasetakedainaappGoodsListModel.DetailsBean bean, int type, int isPrint, int packageNum, String count, String imageData, int purchaseNum, int needTake) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("storeId", storeId);
        params.put("storeName", storeName);
        params.put("orderSn", bean.getOrderSn());
        params.put("isPayDetail", type);
        params.put("isPrint", isPrint);      // 0不打印 1打印
        params.put("packNum", packageNum);     // 包裹数量
        params.put("purchaseNum", purchaseNum);// 商品数量
        params.put("needTake", needTake);
        params.put("purchaseAmount", count); // 这一单的总钱
        // The receipts array is added only when an image path exists, so a submit without a
        // receipt omits the key entirely.
        if (StringUtil.isNotEmpty(imageData)) {
            ArrayList<Object> receipts = new ArrayList<>();
            receipts.add(imageData);
            params.put("receipts", receipts);
        }
        // Details are rebuilt from the current entered quantities, not from the totals computed
        // earlier.
        ArrayList<ArrayMap> details = new ArrayList<>();
        ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goods = bean.getGoods();
        if (ListUtil.isNotEmptyList(goods)) {
            for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsBean : goods) {
                if (goodsBean != null) {
                    ArrayMap<String, Object> map = new ArrayMap<>();
                    map.put("id", goodsBean.getId());
                    map.put("receiveNum", goodsBean.getInPutNum());
                    details.add(map);
                }
            }
        }
        params.put("details", details);

        ZData.createMiner(PutInOutOfStorageMiners.class)
                .storeGoods(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PutInOutOfStorageMiners.PurchasetakedainaappMoneystoreEntity entity =
                                        (PutInOutOfStorageMiners.PurchasetakedainaappMoneystoreEntity) miner.getResponse();
                                // The response data is used as a ready-made render array for the
                                // printer. The list is refreshed first, so it updates even when
                                // printing is then skipped.
                                String data = entity.getData();
                                if (takeGoodsList != null) {
                                    takeGoodsList.refresh();
                                }

                                // Printing needs a non-empty response, the print box ticked
                                // (isPrint 1) and a connected printer. When the printer is
                                // disconnected only a toast is shown, and the save already done
                                // stays.
                                if (StringUtil.isNotEmpty(data) && isPrint == 1) {
                                    if (!PrinterManager.getInstance().isConnected()) {
                                        ToastUtil.showToastAsync(getContext(), "请链接打印机");
                                        return;
                                    }
                                    PrintDataModel printDataModel = new PrintDataModel();
                                    printDataModel.setRenderDataArray(data);
                                    PrinterManager.getInstance().printData((Activity) getContext(), printDataModel);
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


    @Override
    public void onPageCreate() {

    }

    /**
     * Reads the fields set earlier, so the store setters must run before this. Every show reloads
     * the list.
     */
    @Override
    public void onPageShow() {
        takeGoodsList.setStoreId(storeId);
        nameOfShop.setText(storeName);
        storeAddress.setText(address);
        takeGoodsList.loadData();
    }

    @Override
    public void onPageHide() {

    }

    /**
     * Offers two fixed reasons: out of stock, and store not open. Wheel index 0 maps to reason
     * code 1, and any other index to code 2.
     */
    private void showAbnormalDialog(String orderSn) {
        WheelViewDialog dialog = WheelViewDialog.create(getContext());
        List<String> data = new ArrayList<>();
        data.add("缺货");
        data.add("门店未开门");
        dialog.setTitle("采购异常");
        // The setters ending in 3 and 4 are this dialog's own styling API. They set the initial
        // item, non-cyclic scrolling, colours, two visible rows, text size and spacing.
        dialog.setCurrentItem3(0);
        dialog.setCyclic4(false);
        dialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        dialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        dialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        dialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        dialog.setItemsVisibleCount3(2);
        dialog.setTextSize4(16);
        dialog.setDividerType4(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier3(2.5f);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.getCurrentItem() == 0) {
                    commitTakeGoods(orderSn, 1);
                } else {
                    commitTakeGoods(orderSn, 2);
                }
            }
        });

        // Items are set after styling and before show, so the wheel is filled when it first
        // appears.
        dialog.setItems(data);
        dialog.show();
    }

    /**
     * Address is shown only on the next onPageShow; setting it afterwards does not update the
     * label.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Phone is read on demand by the copy and dial buttons, so a new value takes effect right
     * away.
     */
    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Copy and dial both treat a null or empty phone as missing and show the same toast instead.
     */
    @OnClick({R.id.copy, R.id.dialing, R.id.iv_goods_info_search, R.id.tv_goods_info_filter_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.copy:
                if (shopPhone != null && !shopPhone.equals("")) {
                    Utils.copyText(shopPhone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                } else {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                }
                break;
            case R.id.dialing:
                if (shopPhone != null && !shopPhone.equals("")) {
                    Utils.callPhone(getContext(), shopPhone);
                } else {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                }
                break;
            case R.id.tv_goods_info_filter_type:
                showFilterMenu();
                break;
            case R.id.iv_goods_info_search:
                break;
        }
    }

    /**
     * Only status 3 events are used; other statuses are ignored. Both submit views get the path
     * when they exist, even if their dialog was already closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadReceiptEvent(UploadReceiptEvent event) {
        if (event != null && event.status == 3) {
            if (submitView != null) {
                submitView.setImageData(event.receiptPath);
            }
            if (submitView2 != null) {
                submitView2.setImageData(event.receiptPath);
            }
        }
    }

    /**
     * The four filter entries map labels to types 1 to 4, the same values held in filterType and
     * passed to the list.
     */
    private void showFilterMenu() {
        if (filterPopup == null) {
            ArrayList<FiltrateTypeModel> data = new ArrayList<>();
            FiltrateTypeModel m0 = new FiltrateTypeModel();
            m0.setTypeStr("用户简称");
            m0.setType(1);
            data.add(m0);

            FiltrateTypeModel m1 = new FiltrateTypeModel();
            m1.setTypeStr("用户名");
            m1.setType(2);
            data.add(m1);

            FiltrateTypeModel m2 = new FiltrateTypeModel();
            m2.setTypeStr("采购单号");
            m2.setType(3);
            data.add(m2);

            FiltrateTypeModel m3 = new FiltrateTypeModel();
            m3.setTypeStr("备注");
            m3.setType(4);
            data.add(m3);

            filterPopup = OrderTypeFilterPopupView.create(getContext())
                    .setData(data)
                    .setSingleSelect(true);
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // A null selection leaves the label, hint, text and type unchanged.
                    FiltrateTypeModel selectedType = filterPopup.getSelectedType();
                    if (selectedType != null) {
                        tvGoodsInfoFilterType.setText(selectedType.getTypeStr());
                        // The text is cleared only when the type changes. That triggers
                        // afterTextChanged while filterType still holds the old type, so the list
                        // gets setType(old) and an empty search, and then the explicit setType
                        // below applies the new type.
                        if (filterType != selectedType.getType()) {
                            etGoodsInfo.setText("");
                        }
                        filterType = selectedType.getType();
                        if (filterType == 1) {
                            etGoodsInfo.setHint("请输入用户简称");
                        }
                        if (filterType == 2) {
                            etGoodsInfo.setHint("请输入用户名");
                        }
                        if (filterType == 3) {
                            etGoodsInfo.setHint("请输入采购单号");
                        }
                        if (filterType == 4) {
                            etGoodsInfo.setHint("请输入备注");
                        }
                        takeGoodsList.setType(selectedType.getType());
                    }
                }
            });
        }
        // Drops below the search row with no offset, whether the popup was just built or reused.
        filterPopup.showAsDropDown(llSearch, 0, 0);
    }

    /**
     * Shown when the server reports payment details. The order number is the title, and the
     * content view shows the count with the credit and balance amounts. The OK button validates
     * before saving.
     */
    private void showSubmitDialog(PurchasetakedainaappGoodsListModel.DetailsBean bean, String orderSn, int totalNum, BigDecimal creditAmount, BigDecimal balanceAmount, int needReceipt) {
        submitView = new ToPurchaseDainaSubmitView(getContext());
        submitView.showSummary(totalNum, creditAmount, balanceAmount);
        submitView.setNeedReceipt(needReceipt);
        DialogView dialog = ZAlertDialog.create(getContext())
                .setTitle(orderSn)
                .addContentView(submitView)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = submitView.etCount.getText().toString().trim();
                        // A package count must be present; at least 1 is required only when
                        // printing is ticked.
                        if (StringUtil.isEmpty(s) || (submitView.checkbox.isChecked() && Integer.parseInt(s) <= 0)) {
                            ToastUtil.showToastAsync(getContext(), "包裹数不能小于1");
                            return;
                        }
                        // Printing is ticked but no printer is connected, so the submit is refused
                        // before any request.
                        if (submitView.checkbox.isChecked() && !PrinterManager.getInstance().isConnected()) {
                            ToastUtil.showToastAsync(getContext(), "请链接打印机");
                            return;
                        }
                        // A receipt is required only when the server's needReceipt flag is 1.
                        if (needReceipt == 1 && StringUtil.isEmpty(submitView.imagePath)) {
                            ToastUtil.showToastAsync(getContext(), "请上传小票后提交");
                            return;
                        }
                        // This path sends isPayDetail 1 and an empty purchase amount. The parsed
                        // package count is passed for both packNum and purchaseNum.
                        saveAndPrint(bean, 1, submitView.checkbox.isChecked() ? 1 : 0, Integer.parseInt(s), "", submitView.imagePath, Integer.parseInt(s), 1);
                    }
                });
        // The title colour is changed through the dialog's content view, so the tv_title id must
        // exist in ZAlertDialog's layout.
        TextView titleTv = (TextView) dialog.getContentView().findViewById(R.id.tv_title);
        titleTv.setTextColor(getContext().getResources().getColor(R.color.color_ff4d4d));

        dialog.show();

    }

    /**
     * Shown when the server sends no payment details. The user enters package count, goods count
     * and amount, prefilled from the local totals. The content view has its own buttons, which
     * report back through OnCallBack.
     */
    private void showSecondSubmitDialog(PurchasetakedainaappGoodsListModel.DetailsBean bean, String orderSn, int totalNum, BigDecimal price, int needReceipt) {
        submitView2 = new ToPurchaseDainaSubmitView2(getContext());
        submitView2.setNeedReceipt(needReceipt);
        submitView2.setOnCallBack(new ToPurchaseDainaSubmitView2.OnCallBack() {
            @Override
            public void onSubmitOk() {
                String s = submitView2.etCount.getText().toString().trim();
                // The same package rule as the first dialog: the field must be present, and at
                // least 1 is required only when printing is ticked.
                if (StringUtil.isEmpty(s) || (submitView2.checkbox.isChecked() && Integer.parseInt(s) <= 0)) {
                    ToastUtil.showToastAsync(getContext(), "包裹数不能小于1");
                    return;
                }
                String countGoods = submitView2.etCountGoods.getText().toString().trim();
                // The confirm path also requires a goods count of at least 1.
                if (StringUtil.isEmpty(countGoods) || Integer.parseInt(countGoods) <= 0) {
                    ToastUtil.showToastAsync(getContext(), "采购商品数不能小于1");
                    return;
                }
                if (submitView2.checkbox.isChecked() && !PrinterManager.getInstance().isConnected()) {
                    ToastUtil.showToastAsync(getContext(), "请链接打印机");
                    return;
                }
                // Sends isPayDetail 0, the typed amount, and needTake 1. The dialog closes as soon
                // as the request is started, not when it finishes.
                saveAndPrint(bean, 0, submitView2.checkbox.isChecked() ? 1 : 0, Integer.parseInt(s), submitView2.etPrice.getText().toString().trim(), submitView2.imagePath, Integer.parseInt(countGoods), 1);
                submitDialog.dismiss();
            }

            @Override
            public void onSubmitNoOk() {
                String s = submitView2.etCount.getText().toString().trim();
                if (StringUtil.isEmpty(s) || (submitView2.checkbox.isChecked() && Integer.parseInt(s) <= 0)) {
                    ToastUtil.showToastAsync(getContext(), "包裹数不能小于1");
                    return;
                }
                // The goods count is parsed below without the at-least-1 check used in onSubmitOk.
                String countGoods = submitView2.etCountGoods.getText().toString().trim();
                if (submitView2.checkbox.isChecked() && !PrinterManager.getInstance().isConnected()) {
                    ToastUtil.showToastAsync(getContext(), "请链接打印机");
                    return;
                }
                // Same as the confirm path, except needTake is 2.
                saveAndPrint(bean, 0, submitView2.checkbox.isChecked() ? 1 : 0, Integer.parseInt(s), submitView2.etPrice.getText().toString().trim(), submitView2.imagePath, Integer.parseInt(countGoods), 2);
                submitDialog.dismiss();
            }

            @Override
            public void onCancel() {
                submitDialog.dismiss();
            }
        });
        // Prefills the entered fields with the count and price summed in submitPurchaseOrder.
        submitView2.setGoodsCountAndPrice(totalNum, price);
        // Stored in the field before the callbacks can run, since each callback dismisses
        // submitDialog.
        submitDialog = ZAlertDialog.create(getContext())
                .setTitle(orderSn)
                .addContentView(submitView2)
                .hideAllButtons();
        TextView titleTv = (TextView) submitDialog.getContentView().findViewById(R.id.tv_title);
        titleTv.setTextColor(getContext().getResources().getColor(R.color.color_ff4d4d));

        submitDialog.show();
    }
}
