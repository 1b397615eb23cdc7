/*
 * Shows a purchase order's pending goods as a pull-to-refresh list with one sticky header, and
 * lets staff count received items by scanning barcodes or typing quantities before sending them to
 * stock. Loaded rows are indexed by system goods code in purchaseDetails, and the counts per code
 * live in scanCounts; both maps drive row rendering, the running totals sent to the listener, and
 * the submit request. setHeadData and setEtSearch have to be called before data loads or codes are
 * scanned, because loading reads orderSn and the load callbacks and onScanCode use the search
 * field. Submitting first asks the server for the credit and balance amounts, then confirms
 * stock-in once the user accepts the dialog.
 */
package com.pririvel.omsapp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.InWarehouseSuccessEvent;
import com.pririvel.omsapp.model.ConfirmInventoryRequest;
import com.pririvel.omsapp.model.InWarehouseCheckModel;
import com.pririvel.omsapp.model.OrdinaryMoneyViewModel;
import com.pririvel.omsapp.model.PurchaseTakeDetailModel;
import com.pririvel.omsapp.model.WaitCheckExBean;
import com.pririvel.omsapp.model.WaitCheckStatisticsBean;
import com.pririvel.omsapp.service.OMSMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.DataMinerGroup;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.DataView;
import com.jalrator.android.framework.ui.data.PTRHeaderListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.Validator;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.BarPrinterBeanForPurchase;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.PrinterPurchaseDataStr;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：库管-扫描单个采购单-待验货扫描清单
 */
public class WaitCheckListView extends PTRHeaderListDataView<PurchaseTakeDetailModel> implements View.OnClickListener{

    /**
     * Search box supplied by the host through setEtSearch; it is cleared and given focus after
     * every load and scan so the next scan goes into it.
     */
    private EditText searchEditText;
    /**
     * Order header data; it supplies orderSn and storeId as well as the header text and the phone
     * number that gets copied.
     */
    private WaitCheckExBean headData;
    /**
     * Code of the row most recently scanned or focused. It starts as an empty string so the equals
     * calls made while binding and on focus changes always have a non-null receiver.
     */
    private String lastScanCode = "";
    /**
     * Count entered for each system goods code during this session. A code is missing when nothing
     * has been entered for it, and it is removed again when its quantity field is left empty.
     */
    private HashMap<String, Integer> scanCounts;
    private TextView copyButton;
    /**
     * Row view that currently has the highlighted background, kept so the previous row can be set
     * back to white when another row becomes selected.
     */
    private View selectedItemView;
    private WaitCheckListDataChangeListener dataChangeListener;
    /**
     * Loaded rows keyed by system goods code, rebuilt on every parse. When two rows share a code,
     * the later row replaces the earlier one.
     */
    private HashMap<String, PurchaseTakeDetailModel> purchaseDetails;
    private long storeId;
    private ImageView phoneIcon;
    private String orderSn;

    public WaitCheckListView(Context context) {
        this(context, null);
    }

    public WaitCheckListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Paging is turned off because the full order detail arrives in a single request.
        setCanLoadMore(false);
        setItemDecoration(new ListDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 10f), context.getResources().getColor(R.color.common_bg_dark)));

        scanCounts = new HashMap<>();
        purchaseDetails = new HashMap<>();

        // Success and failure both reset the scan box, so after a refresh the scanner keeps typing
        // into the search field and not into a row's quantity field.
        setOnDataListener(new DataView.OnDataListener<ArrayList<PurchaseTakeDetailModel>>() {
            @Override
            public void onLoadFailed() {
                searchEditText.setText("");
                searchEditText.requestFocus();
            }

            @Override
            public void onDataLoaded(ArrayList<PurchaseTakeDetailModel> purchaseTakeDetailModels) {
                searchEditText.setText("");
                searchEditText.requestFocus();
            }
        });
    }

    /**
     * One header row holds the store and order information plus the copy and phone controls.
     */
    @Override
    protected int getHeaderCount() {
        return 1;
    }

    @Override
    protected void bindHeader(int i, View view, DataMinerGroup dataMinerGroup) {
        TextView storeNameTV = ViewUtil.findChildViewById(view, R.id.tv_store_name);
        TextView purchaseOrderSnTV = ViewUtil.findChildViewById(view, R.id.tv_purchase_orderSn);
        // If headData has not been set yet, the header is left empty and not filled with null
        // text.
        if (headData != null) {
            storeNameTV.setText(headData.getStoreName() + "(" + headData.getWarehouseName() + ")");
            purchaseOrderSnTV.setText("采购单号：" + headData.getOrderSn());
        }
    }

    @Override
    protected View createHeaderView(int i) {
        // Click handlers are attached here, once, when the header is inflated; bindHeader only
        // fills in the text.
        View view = View.inflate(getContext(), R.layout.header_wait_check_list_view, null);
        copyButton = ViewUtil.findChildViewById(view, R.id.tv_copy);
        phoneIcon = ViewUtil.findChildViewById(view, R.id.iv_phone);
        phoneIcon.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        return view;
    }

    /**
     * The header at position 0 stays pinned at the top while the list scrolls.
     */
    @Override
    protected int getStickHeaderPosition() {
        return 0;
    }

    @Override
    protected RecyclerViewBaseAdapter<PurchaseTakeDetailModel, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<PurchaseTakeDetailModel, SimpleViewHolder>(){
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                return new SimpleViewHolder(View.inflate(viewGroup.getContext(), R.layout.item_wait_check_list_view, null));
            }

            @Override
            protected void bindData(SimpleViewHolder simpleViewHolder, final PurchaseTakeDetailModel model, int i) {
                if (model == null) {
                    return;
                }

                ZImageView iconImage = simpleViewHolder.itemView.findViewById(R.id.zimg_sweep_goods);
                final EditText purchaseNumEdit = simpleViewHolder.itemView.findViewById(R.id.et_purchase_num);
                TextView unReceivedNumTV = simpleViewHolder.itemView.findViewById(R.id.tv_unReceive_num);
                TextView goodNameTV = simpleViewHolder.itemView.findViewById(R.id.tv_already_goodname);
                TextView goodNoTV = simpleViewHolder.itemView.findViewById(R.id.tv_goods_no);
                TextView goodsPriceTV = simpleViewHolder.itemView.findViewById(R.id.tv_goods_price);
                final TextView purchaseAmountTitleTV = simpleViewHolder.itemView.findViewById(R.id.tv_purchase_amount_title);
                final TextView purchaseAmountTV = simpleViewHolder.itemView.findViewById(R.id.tv_purchase_amount);
                final TextView countWornTV = simpleViewHolder.itemView.findViewById(R.id.tv_count_worn);
                final TextView printerTV = simpleViewHolder.itemView.findViewById(R.id.tv_printer);
                goodsPriceTV.setText("¥" + model.getHandlePrice());
                unReceivedNumTV.setText("×" + model.getUnReceiveNum());
                goodNameTV.setText(model.getGoodsName() + model.getGoodsSpce());
                goodNoTV.setText("商品编码：" + model.getSysGoodsCode());

                // Highlights the row whose code matches lastScanCode and sets the previously
                // highlighted row back to white, so at most one tracked row is shown as selected
                // when views are recycled.
                if (lastScanCode.equals(model.getSysGoodsCode())) {
                    if (selectedItemView != null) {
                        selectedItemView.setBackgroundResource(R.drawable.bg_rect_white_10);
                    }
                    selectedItemView = simpleViewHolder.itemView;
                    simpleViewHolder.itemView.setBackgroundResource(R.drawable.bg_rect_e4eff3_10);
                } else {
                    simpleViewHolder.itemView.setBackgroundResource(R.drawable.bg_rect_white_10);
                }

                // Image values that contain "http" are loaded as they are; any other value is
                // treated as a file name under the store's image folder, built with storeId.
                if (!StringUtil.isEmpty(model.getGoodsImage())) {
                    String goodsImage = model.getGoodsImage();
                    if (goodsImage.contains("http")) {
                        iconImage.loadImage(goodsImage);
                    }else {
                        iconImage.loadImage("http://images.example/store/goods/" + storeId + "/" + goodsImage);
                    }
                }
                // Rebuilds the quantity field from scanCounts and shows the over-count warning in
                // red when the count is above the unreceived number. For example, 4 counted
                // against 3 unreceived turns the warning on, and 3 against 3 does not.
                Integer purchasedNum = scanCounts.get(model.getSysGoodsCode());
                if (purchasedNum != null) {
                    if (purchasedNum > model.getUnReceiveNum()) {
                        countWornTV.setVisibility(View.VISIBLE);
                        purchaseAmountTitleTV.setTextColor(Color.parseColor("#FC4260"));
                        purchaseNumEdit.setBackgroundResource(R.drawable.bg_round_0000_5_stroke_fc4260);
                    }else{
                        countWornTV.setVisibility(View.GONE);
                        purchaseAmountTitleTV.setTextColor(Color.parseColor("#666666"));
                        purchaseNumEdit.setBackgroundResource(R.drawable.bg_round_0000_5_solid_f5f5f5);
                    }
                    purchaseNumEdit.setText("" + purchasedNum);
                    // The line amount is the count times the handle price, for example 3 units at
                    // 20 shows 60.
                    purchaseAmountTV.setText("¥" + purchasedNum * model.getHandlePrice());
                }else{
                    // Rows with no entry in scanCounts show zero and the normal styling, so a
                    // recycled view never keeps another row's warning.
                    purchaseNumEdit.setText("0");
                    purchaseAmountTV.setText("¥" + "0.00");
                    countWornTV.setVisibility(View.GONE);
                    purchaseAmountTitleTV.setTextColor(Color.parseColor("#666666"));
                    purchaseNumEdit.setBackgroundResource(R.drawable.bg_round_0000_5_solid_f5f5f5);
                }

                printerTV.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Codes that are not purely letters and digits cannot be drawn as a
                        // barcode, so the user must confirm before printing; after that both paths
                        // use the same choice of printer.
                        if (!Validator.isAlphanumeric(model.getSysGoodsCode())) {
                            ZAlertDialog.create(getContext())
                                    .addMessage("您打印的系统商品条码非英文和数字组合，无法显示条码，是否仍要打印？")
                                    .setCancelText("不打印")
                                    .setOkText("打印")
                                    .setOkListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Printer mode 0 prints a barcode label through
                                            // printBarcode; every other mode prints a template
                                            // label through printLabel.
                                            if (PrinterManager.getInstance().getMode() == 0) {
                                                printBarcode(model);
                                            } else {
                                                printLabel(model);
                                            }
                                        }
                                    })
                                    .show();
                        } else {
                            if (PrinterManager.getInstance().getMode() == 0) {
                                printBarcode(model);
                            } else {
                                printLabel(model);
                            }
                        }
                    }
                });

                // Manual editing path. Gaining focus makes this row the selected one, and losing
                // focus commits the typed value into scanCounts.
                purchaseNumEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            lastScanCode = model.getSysGoodsCode();
                            if (selectedItemView != null) {
                                selectedItemView.setBackgroundResource(R.drawable.bg_rect_white_10);
                            }
                            selectedItemView = simpleViewHolder.itemView;
                            simpleViewHolder.itemView.setBackgroundResource(R.drawable.bg_rect_e4eff3_10);
                        }else {
                            // When focus moves away, the highlight is kept only if this row is
                            // still the last scanned code.
                            if (!lastScanCode.equals(model.getSysGoodsCode())) {
                                simpleViewHolder.itemView.setBackgroundResource(R.drawable.bg_rect_white_10);
                            }
                            if (!StringUtil.isEmpty(purchaseNumEdit.getText().toString().trim())) {
                                // Text that cannot be parsed falls back to -1, and the handler
                                // then returns without changing the stored count. A typed value of
                                // -1 takes the same path.
                                int newPurchaseNum = NumberUtil.parseIntOrDefault(purchaseNumEdit.getText().toString().trim(), -1);
                                if (-1 == newPurchaseNum) {
                                    return;
                                }
                                // A typed value may exceed the unreceived number, which a scan
                                // would refuse. The row is only styled as a warning here, and
                                // submitPurchase later stops on it.
                                if (newPurchaseNum > model.getUnReceiveNum()) {
                                    countWornTV.setVisibility(View.VISIBLE);
                                    purchaseAmountTitleTV.setTextColor(Color.parseColor("#FC4260"));
                                    purchaseNumEdit.setBackgroundResource(R.drawable.bg_round_0000_5_stroke_fc4260);
                                }else{
                                    countWornTV.setVisibility(View.GONE);
                                    purchaseAmountTitleTV.setTextColor(Color.parseColor("#666666"));
                                    purchaseNumEdit.setBackgroundResource(R.drawable.bg_round_0000_5_solid_f5f5f5);
                                }
                                purchaseNumEdit.setText("" + newPurchaseNum);
                                purchaseAmountTV.setText("¥" + newPurchaseNum * model.getHandlePrice());

                                // Storing the value also recomputes the statistics and sends them
                                // to the listener.
                                setScanCount(model.getSysGoodsCode(), newPurchaseNum);
                            }else{
                                // Clearing the field removes the count for the code, so it drops
                                // out of both the statistics and the submit request.
                                if (scanCounts.containsKey(model.getSysGoodsCode())) {
                                    scanCounts.remove(model.getSysGoodsCode());
                                    notifyStatisticsChanged();
                                    purchaseAmountTV.setText("¥" + 0 * model.getHandlePrice());
                                }
                                countWornTV.setVisibility(View.GONE);
                                purchaseAmountTitleTV.setTextColor(Color.parseColor("#666666"));
                                purchaseNumEdit.setBackgroundResource(R.drawable.bg_round_0000_5_solid_f5f5f5);
                            }
                        }
                    }
                });

            }
        };
    }

    @Override
    protected DataMiner loadHeaderData(int i, DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    @Override
    protected DataMiner createLoadMoreMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        return null;
    }

    @Override
    protected DataMiner loadListData(DataMiner dataMiner, DataMiner.DataMinerObserver dataMinerObserver) {
        // Loads the order's detail rows by the orderSn taken from setHeadData; if that was never
        // called, orderSn is null here.
        return ZData.createMiner(OMSMiners.class).getPurchaseTakeDetailByOrderSn(orderSn, dataMinerObserver);
    }

    @Override
    protected ArrayList<PurchaseTakeDetailModel> parseData(DataMiner dataMiner) {
        OMSMiners.GetPurchaseTakeDetailVOByOrderSnEntity entity = dataMiner.getResponse();
        // A null list turns into an empty list, and a list whose only entry is null or has id 0
        // with no goods code is emptied, so the view shows no data and not a blank row.
        ArrayList<PurchaseTakeDetailModel> list = entity.getData();
        if (list != null) {
            // 只有一条空记录时视为无数据
            if (list.size() == 1) {
                PurchaseTakeDetailModel takeDetailModel = list.get(0);
                if (takeDetailModel == null
                        || takeDetailModel.getId() == 0 && StringUtil.isEmpty(takeDetailModel.getSysGoodsCode())) {
                    list.clear();
                }
            }
        }else{
            list = new ArrayList<>();
        }
        // The lookup map and row positions are rebuilt before the list is handed back, so scans
        // match the rows that are about to be shown.
        updateDetails(list);
        return list;
    }

    /**
     *  点击事件
     * @param v view
     */
    @Override
    public void onClick(View v) {
        // The phone icon and the copy text do the same thing: they copy the merchant's phone to
        // the clipboard, or report that no phone number is set.
        switch (v.getId()) {
            case R.id.iv_phone:
            case R.id.tv_copy:
                if (headData != null && !StringUtil.isEmpty((headData.getPhone()))) {
                    Utils.copyText(headData.getPhone() , getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }else{
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                }
                break;
            default:
                break;
        }
    }

    /**
     *  设置搜索 EditText
     * @param editText editText
     */
    public void setEtSearch(EditText editText) {
        this.searchEditText = editText;
    }

    /**
     *  设置头布局数据
     * @param data data
     */
    public void setHeadData(WaitCheckExBean data) {
        // Besides the header, this sets orderSn for loading and storeId for image paths, so it
        // must be called before the list is refreshed.
        this.headData = data;
        if (data != null) {
            orderSn = data.getOrderSn();
            storeId = data.getStoreId();
        }
    }

    /**
     *  设置统计数据改变监听
     * @param listener listener
     */
    public void setWaitCheckListDataChangeListener(WaitCheckListDataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    /**
     *  提交采购数量
     */
    public void submitPurchase() {
        // Builds one request for each row with a positive count and sums those counts. It also
        // records whether any row exceeds its unreceived number, and the lowest position among
        // such rows.
        final List<ConfirmInventoryRequest> requests = new ArrayList<>();
        // maxNo starts at the last position and is lowered to each over-count row's position when
        // that is smaller. For example, with 5 rows and rows 3 and 1 over count, it ends at 1, the
        // first offending row in the list.
        int maxNo = this.purchaseDetails.size() - 1;
        int count = 0;
        boolean outsize = false;
        for (PurchaseTakeDetailModel item : this.purchaseDetails.values()) {
            if (item != null) {
                String code = item.getSysGoodsCode();
                Integer num = this.scanCounts.get(code);
                if (num != null && num > 0) {
                    count += num;
                    if (num > item.getUnReceiveNum()) {
                        outsize = true;
                        if (item.getPosition() < maxNo) {
                            maxNo = item.getPosition();
                        }
                    }
                    ConfirmInventoryRequest request = new ConfirmInventoryRequest();
                    request.setNum(num);
                    request.setId(item.getId());
                    requests.add(request);
                }
            }
        }

        // Zero or negative counts never reach the server; the user is warned and nothing is sent.
        if (count <= 0) {
            ZWarnDialog.create(getContext())
                    .setContent("本次采购数不能为0！")
                    .show();
            return;
        }

        // If any row is over count, the list scrolls to the first such row and the submit stops
        // without a message. Casting or scrolling errors are ignored, so the stop still happens.
        if (outsize) {
            try {
                LinearLayoutManager manager = (LinearLayoutManager) this.getRecyclerView().getLayoutManager();
                manager.scrollToPositionWithOffset(maxNo, 0);
            }catch (Exception ignored){
            }
            return;
        }
        // Kept in a final local so the dialog callback can show the total item count.
        final int totalCount = count;
        ArrayMap<String, Object> params = new ArrayMap<>();
        if (headData != null) {
            params.put("id", headData.getPurchaseId());
        }
        params.put("detail", requests);
        ZData.createMiner(OMSMiners.class)
                .getOrdinaryMoneyView(params, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        // The dialog is built on the UI thread because the reply may arrive on
                        // another thread. When the reply has no data model, no dialog appears and
                        // the submit ends quietly.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                OMSMiners.OrdinaryMoneyViewEntity entity = dataMiner.getResponse();
                                OrdinaryMoneyViewModel moneyModel = entity.getData();
                                if (moneyModel != null) {
                                    SpannableStringBuilder builder = new SpannableStringBuilder("入库商品总数：" + totalCount + "\n\n");
                                    builder.append("账期入库商品总额：");
                                    CharSequence amount = CharSequenceUtil.colorAll(
                                            moneyModel.getCreditAmount() + "元\n\n",
                                            ColorUtil.parseColor("#FC4260"));
                                    builder.append(amount);
                                    builder.append("余额入库商品总额：");
                                    amount = CharSequenceUtil.colorAll(
                                            moneyModel.getBalanceAmount() + "元",
                                            ColorUtil.parseColor("#FC4260"));
                                    builder.append(amount);
                                    ZAlertDialog alert = ZAlertDialog.create(getContext())
                                            .setTitle("入库确定")
                                            .setOkListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The same request list is sent again, this time to
                                                    // confirmInventory, once the user presses OK.
                                                    ArrayMap<String, Object> params = new ArrayMap<>();
                                                    if(headData != null){
                                                    params.put("id",headData.getPurchaseId());
                                                    }
                                                    params.put("detail", requests);
                                                    confirmInventory(params);
                                                }
                                            });
                                    alert.addMessage(builder);
                                    alert.show();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        return false;
                    }
                }).execute();
    }

    /**
     *  打印标签
     * @param detail detail
     */
    private void printLabel(PurchaseTakeDetailModel detail) {
        // Wraps a single label record for this row, with order number, goods code, and name plus
        // spec, as JSON for a fixed print template. The context must be an Activity because of the
        // cast.
        PrinterPurchaseDataStr p = new PrinterPurchaseDataStr();
        List<PrinterPurchaseDataStr.PrinterData> printerPurchaseList = new ArrayList<>();
        PrinterPurchaseDataStr.PrinterData data = new PrinterPurchaseDataStr.PrinterData();
        data.setOrderSn(detail.getOrderSn());
        data.setSysGoodsCode(detail.getSysGoodsCode());
        data.setGoodsName(detail.getGoodsName()+detail.getGoodsSpce());
        printerPurchaseList.add(data);
        p.setZjf_purchase_label(printerPurchaseList);

        PrintDataModel printData = new PrintDataModel();
        printData.setRenderData(ZJson.toJson(p));
        printData.setTemplateId(1634957293L);
        PrinterManager.getInstance().printData((Activity) getContext(), printData);
    }

    /**
     *  打印条码
     * @param detail detail
     */
    private void printBarcode(PurchaseTakeDetailModel detail) {
        // Barcode path: name and spec are passed separately, and the printer class lays out the
        // label.
        BarPrinterBeanForPurchase printerBeanForPurchase = new BarPrinterBeanForPurchase();
        printerBeanForPurchase.setGoodsName(detail.getGoodsName());
        printerBeanForPurchase.setGoodsSpce(detail.getGoodsSpce());
        printerBeanForPurchase.setOrderSn(detail.getOrderSn());
        printerBeanForPurchase.setSysGoodsCode(detail.getSysGoodsCode());
        PrinterManager.printPurchaseLabel(getContext(), printerBeanForPurchase);
    }

    /**
     *  获取统计数据
     * @return result
     */
    private WaitCheckStatisticsBean getStatisticsData() {
        // Adds up the count and the amount for each loaded row that has a count. For example,
        // counts A:2 and B:1 at prices 10 and 5 give num 3 and amount 25. Counts for codes that
        // are not in purchaseDetails are not included.
        WaitCheckStatisticsBean statisticsBean = new WaitCheckStatisticsBean();
        int num = 0;
        double amount = 0;
        for (PurchaseTakeDetailModel item : purchaseDetails.values()) {
            if (item != null) {
                String code = item.getSysGoodsCode();
                Integer num1 = scanCounts.get(code);
                if (num1 != null) {
                    num += num1;
                    amount += num1 * item.getHandlePrice();
                }
            }
        }
        statisticsBean.setCurPurchaseAmount(amount);
        statisticsBean.setCurPurchaseNum(num);
        return statisticsBean;
    }

    /**
     *  确定入库
     * @param data data
     */
    private void confirmInventory(final ArrayMap<String, Object> data) {
        // Final stock-in request. It shares its parameters with the money preview, and the result
        // decides whether to reset the session, close the screen, or warn.
        DataMiner miner = ZData.createMiner(OMSMiners.class)
                .confirmInventory(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner d, DataMiner.DataMinerError e) {
                        // Server errors are shown as a warning dialog with the server's message
                        // instead of the default toast, which is turned off when the miner runs.
                        final String content = e.getMessage();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ZWarnDialog.create(getContext())
                                        .setContent(content)
                                        .show();
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner d) {
                        OMSMiners.ConfirmInventoryEntity entity = d.getResponse();
                        final InWarehouseCheckModel checkModel = entity.getData();
                        final int status = checkModel.getStatus();
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Statuses 0 and 1 both mean stock-in succeeded: the whole order
                                // done, or this batch done. Each clears all counts, pushes zeroed
                                // statistics, reloads the list, and posts a success event.
                                switch (status) {
                                    case 0:
                                        scanCounts.clear();
                                        notifyStatisticsChanged();
                                        String message = "采购单全部完成，入库成功。";
                                        // The deduction amount is added to the message only when
                                        // it is above zero.
                                        if (checkModel.getRealDeductionAmount().compareTo(new BigDecimal(0)) > 0) {
                                            message = "实际抵扣" + checkModel.getRealDeductionAmount().toString() + "元，采购单全部完成，入库成功。";
                                        }
                                        ToastUtil.showToastAsync(getContext(), message);

                                        refresh();
                                        EventBus.getDefault().post(new InWarehouseSuccessEvent());
                                        break;
                                    case 1:
                                        scanCounts.clear();
                                        notifyStatisticsChanged();
                                        String backMessage = "本次采购完成，入库成功。";
                                        if (checkModel.getRealDeductionAmount().compareTo(new BigDecimal(0)) > 0) {
                                            backMessage = "实际抵扣" + checkModel.getRealDeductionAmount().toString() + "元，本次采购完成，入库成功。";
                                        }
                                        ToastUtil.showToastAsync(getContext(), backMessage);

                                        refresh();
                                        EventBus.getDefault().post(new InWarehouseSuccessEvent());
                                        break;
                                    // Status 2 means the order changed on the server; closing the
                                    // warning finishes the host Activity, so the user has to
                                    // reopen the order.
                                    case 2:
                                        ZWarnDialog.create(getContext())
                                                .setContent("采购单状态已发生改变，请刷新后重试。")
                                                .setCloseListener(new OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ((Activity)getContext()).finish();
                                                    }
                                                })
                                                .show();
                                        break;
                                    // Status 3 is the server's own over-count check, and counts
                                    // are kept so the user can correct them.
                                    case 3:
                                        ZWarnDialog.create(getContext())
                                                .setContent("扫描商品数量已超过采购数，请查证后继续。")
                                                .show();
                                        break;
                                    default:
                                        ZWarnDialog.create(getContext())
                                                .setContent("入库失败。")
                                                .show();
                                        break;
                                }
                            }
                        });
                    }
                });

        miner.setShowErrorToast(false).execute();
    }

    /**
     *  扫描标签
     * @param barCode barCode
     */
    public void onScanCode(String barCode) {
        // The search box is reset before any check, so an empty or rejected scan still leaves it
        // ready for the next scan.
        searchEditText.setText("");
        searchEditText.requestFocus();

        if (StringUtil.isEmpty(barCode)) {
            return;
        }

        // Codes not in the loaded order are refused with a warning and the failure beep, and the
        // count stays unchanged.
        if (!purchaseDetails.containsKey(barCode)) {
            ZWarnDialog.create(getContext())
                    .setContent("提示：扫描的商品条码不是本采购单内的条码，请查证后重试。")
                    .show();
            ScanBeepManager.playSound(ScanBeepManager.failureSoundId);
            return;
        }

        // Set before the limit check, so even a refused over-count scan makes this the highlighted
        // row on the next bind.
        lastScanCode = barCode;
        int scanCount = scanCounts.get(barCode) != null ? scanCounts.get(barCode) : 0;

        int unReceiveNum = 0;
        int position = -1;
        PurchaseTakeDetailModel detailModel = purchaseDetails.get(barCode);
        if (detailModel != null) {
            unReceiveNum = detailModel.getUnReceiveNum();
            position = detailModel.getPosition();
        }

        // A scan may bring the count up to the unreceived number and no further. For example, with
        // 3 unreceived, the fourth scan of that code is refused.
        if (scanCount >= unReceiveNum) {
            ZWarnDialog.create(getContext())
                    .setContent("扫描商品数量已超过采购数，请查证后继续。")
                    .show();
            ScanBeepManager.playSound(ScanBeepManager.failureSoundId);
            return;
        }

        increaseScanCount(barCode);
        // A full rebind applies the new count and moves the highlight to the scanned row.
        getAdapter().notifyDataSetChanged();

        // Scrolls so the scanned row sits at the top; any casting or scrolling error is ignored.
        try {
            LinearLayoutManager manager = (LinearLayoutManager) this.getRecyclerView().getLayoutManager();
            manager.scrollToPositionWithOffset(position, 0);
        }catch (Exception ignored){
        }

    }

    /**
     *  设置当前商品扫描数量
     * @param code code
     * @param scanCount scanCount
     */
    public void setScanCount(String code, int scanCount) {
        // Replaces the count for the code instead of adding to it. Callers outside the class can
        // set a count this way, and every call sends new statistics.
        scanCounts.put(code, scanCount);
        notifyStatisticsChanged();
    }

    /**
     *  提交统计数据改变
     */
    private void notifyStatisticsChanged() {
        // Statistics are computed only when a listener is set, since nothing else reads them.
        if (dataChangeListener != null) {
            WaitCheckStatisticsBean statisticsBean = getStatisticsData();
            dataChangeListener.onStatisticsChanged(statisticsBean);
        }
    }

    /**
     *  同步采购汇总数据
     * @param list list
     */
    private void updateDetails(ArrayList<PurchaseTakeDetailModel> list) {
        // Positions set here are indexes in the parsed list; scrolling and submitPurchase later
        // use them as adapter positions.
        if (purchaseDetails == null) {
            purchaseDetails = new HashMap<>();
        }
        purchaseDetails.clear();
        int total = 0;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PurchaseTakeDetailModel item = list.get(i);
                if (item != null) {
                    item.setPosition(i);
                    purchaseDetails.put(item.getSysGoodsCode(), item);
                    // The total counts every non-null row's unreceived number, including rows
                    // whose code duplicates another row, and is reported to the listener on each
                    // load.
                    total += item.getUnReceiveNum();
                }
            }
        }

        if (dataChangeListener != null) {
            dataChangeListener.onTotalChanged(total);
        }
    }

    /**
     *  增加当前商品扫描数量
     * @param code code
     */
    private void increaseScanCount(String code) {
        // Adds one to an existing count for the code, or starts it at 1 for a code not yet in the
        // map, then sends the updated statistics.
        if (scanCounts.containsKey(code)) {
            int count = 0;
            if (scanCounts.get(code) != null) {
                count = scanCounts.get(code);
                count++;
            }
            scanCounts.put(code, count);
        }else{
            scanCounts.put(code, 1);
        }

        notifyStatisticsChanged();
    }

    /**
     *  待验货清单数据改变监听
     */
    public interface WaitCheckListDataChangeListener {
        /**
         * Called with the current count and amount whenever scanCounts changes through this class.
         */
        void onStatisticsChanged(WaitCheckStatisticsBean statisticsBean);

        /**
         * Called after each load with the sum of the unreceived numbers.
         */
        void onTotalChanged(int total);
    }
}
