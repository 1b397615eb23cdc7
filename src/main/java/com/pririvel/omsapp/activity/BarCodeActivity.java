/*
 * Reprints the label for a single goods item that has been looked up by a scanned or typed code. A
 * scanner broadcast, or an editor action in the search box, calls searchOrder. searchOrder first
 * refreshes the order configuration, then runs the code search on the UI thread whether or not
 * that refresh succeeded. A successful search fills the goods panel and stores searchCode and
 * uniqueCode; an ambiguous one opens a selection dialog and searches again with the chosen type
 * and uuid. The print button reads those two fields and, depending on the printer mode, prints a
 * locally built label or server-rendered print data. The shared orderConfig decides which name,
 * spec and code fields are shown and printed.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.ChooseListModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.PrintRequestItem;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.util.KeyUtil;
import com.pririvel.omsapp.util.ReceivedCodeUtil;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.barCode.BarCodeSelectGoodsView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.model.BarPrinterBean;
import com.jalrator.textile.common.model.BarPrinterBeanForJST;
import com.jalrator.textile.common.model.BarPrinterBeanForJstWph;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZSelectGoodsDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 补打条码
 */
public class BarCodeActivity extends TitleBarActivity implements View.OnClickListener {

    @BindView(R.id.but_sold_out)
    Button butSoldOut;
    @BindView(R.id.zimg_picture)
    ZImageView zimgPicture;
    @BindView(R.id.iv_jd)
    ImageView ivJd;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.tv_goods_no)
    TextView tvGoodsNo;
    @BindView(R.id.tv_barcode_name)
    TextView tvBarcodeName;
    @BindView(R.id.tv_barcode_num)
    TextView tvBarcodeNum;
    @BindView(R.id.tv_barcode_serial)
    TextView tvBarcodeSerial;
    @BindView(R.id.tv_wph_icon)
    TextView tvWphIcon;
    @BindView(R.id.tv_barcode_price)
    TextView tvBarcodePrice;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;

    /**
     * Latest search result for the item. Null means nothing is printable, and the print button
     * then asks for a code; the field is set by a successful search and cleared again by an
     * ambiguous result or a failed search.
     */
    private SearchCodeModel searchCode;
    /**
     * Unique code of the last definite search result. Both print paths send it to the server to
     * identify the item.
     */
    private String uniqueCode;
    /**
     * Order configuration whose show and print flags drive the panel and the local label. It is
     * refetched before every search, keeps its previous value when that fetch fails, and is null
     * until a fetch first succeeds.
     */
    private OrderConfigModel orderConfig;

    /**
     * Key handler behind the search box's editor actions. It searches with the text of whichever
     * EditTextWithDelete currently has focus, so nothing happens when focus is elsewhere.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {
        @Override
        public void onSingleClick(int keyCode) {
            EditTextWithDelete focusedEditText = findFocusedEditText();
            if (focusedEditText != null) {
                String code = focusedEditText.getText().toString();
                searchOrder(code);
            }
        }
    });


    /**
     * Editor actions are routed to keyUtil, and its result is returned as the listener's handled
     * flag.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> onEditorAction(v, actionId, event);

    @Override
    protected void onParseIntent(Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout before butSoldOut and etSearch are used below.
        ButterKnife.bind(this);
        setTitle("补打条码");
        setTitleBarOverlay(false);
        butSoldOut.setOnClickListener(this);
        ReceivedCodeUtil.reserved();
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.requestFocus();
        // Scanned codes take the same route as typed input, through searchOrder. The beep is
        // played only when the device model string contains "5501".
        ScannerHelper.registerScanReceiver(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String code) {
                searchOrder(code);
                if (Build.MODEL.contains("5501")) {
                    ScanBeepManager.playScanBeep();
                }
            }
        });
        // The hint is loaded once, at creation, and is not refreshed on later searches.
        loadSearchHint();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveState(Bundle outState) {
    }

    /**
     * Returns null when no view has focus or the focused view is some other type; the key callback
     * treats that as nothing to search.
     */
    private EditTextWithDelete findFocusedEditText() {
        View view = getWindow().getDecorView().findFocus();
        if (view instanceof EditTextWithDelete) {
            return (EditTextWithDelete) view;
        }
        return null;
    }

    /**
     * Ignores blank input. Otherwise it empties the box at once so the next scan starts clean, and
     * passes the captured code on to searchByCode after the config request finishes.
     */
    private void searchOrder(String code) {
        if (StringUtil.isBlank(code)) {
            return;
        }
        etSearch.setText("");
        ZData.createMiner(OMSMiners.class).getOrderConfig(new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // If the response carries no config, orderConfig becomes null and the display and
                // print code fall back to name plus spec with no goods code.
                OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                orderConfig = entity.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchByCode(code);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                // A failed config fetch still runs the search, so the search uses whatever
                // orderConfig was loaded earlier.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        searchByCode(code);
                    }
                });
                return false;
            }
        }).execute();

    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    @Override
    public void onClick(View v) {
        // Checks run in order: a search result must exist, then a printer must be connected, then
        // the printer mode picks the path. Mode 0 builds the label locally; any other mode asks
        // the server for render data.
        switch (v.getId()) {
            case R.id.but_sold_out:
                if (null == searchCode) {
                    ToastUtil.showToastAsync(this, "请输入商品唯一码");
                } else {
                    if (!PrinterManager.getInstance().isConnected()) {
                        ToastUtil.showToastAsync(this, "请链接打印机");
                        return;
                    }
                    if (PrinterManager.getInstance().getMode() == 0) {
                        fetchAndPrintBarCodes();
                    } else {
                        //打印服务流程
                        printPrintData();
                    }
                }
                break;
        }
    }

    /**
     * 如果当前连接的打印机是打印服务的话，就走打印服务的流程
     */
    private void printPrintData() {
        // The request body holds one PrintRequestItem carrying the single uniqueCode and
        // searchCode's takeGoodsDetailsIds, under "storeGoodsAdds", with "isError" set to "0".
        ArrayMap<String, Object> arrayMapPrints = new ArrayMap<>();
        List<PrintRequestItem> list = new ArrayList<>();
        PrintRequestItem requestItem = new PrintRequestItem();
        list.add(requestItem);
        List<String> uniqueCodes = new ArrayList<>();
        uniqueCodes.add(uniqueCode);
        requestItem.setUniqueCodes(uniqueCodes);
        requestItem.setTakeGoodsDetailsId(searchCode.getTakeGoodsDetailsIds());
        arrayMapPrints.put("storeGoodsAdds", list);
        arrayMapPrints.put("isError", "0");
        // Logs the request body as JSON before it is sent.
        Log.d("arrayMapPrints", ZJson.toJson(arrayMapPrints));
        ZData.createMiner(StowageMiners.class).fetchPrintData(arrayMapPrints, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                StowageMiners.GetPrintDataEntity data = (StowageMiners.GetPrintDataEntity) miner.getResponse();
                String printData = data.getData();
                // Only a non-empty render string is printed; an empty one ends the flow without a
                // print or a toast.
                if (StringUtil.isNotEmpty(printData)) {
                    PrintDataModel printDataModel = new PrintDataModel();
                    printDataModel.setRenderDataArray(printData);
                    PrinterManager.getInstance().printData(BarCodeActivity.this, printDataModel);
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                ToastUtil.showToastAsync(BarCodeActivity.this, "打印请求失败，请重新打印");
                return false;
            }
        }).showLoading(this, "正在请求打印请稍后").execute();
    }

    /**
     * 查询商品的唯一码条码信息
     */
    private void fetchAndPrintBarCodes() {
        // Looks up label fields by the stored uniqueCode and hands them to printBarCodes, which
        // ignores a null result.
        ZData.createMiner(StowageMiners.class).fetchPrintBarCodeByUniqueCode(uniqueCode, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner miner) {
                StowageMiners.PrintBarCodeEntity printBarCodeEntity = (StowageMiners.PrintBarCodeEntity) miner.getResponse();
                PrintBarCodesModel printBarCodesModel = printBarCodeEntity.getData();
                printBarCodes(printBarCodesModel);
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                ToastUtil.showToastAsync(BarCodeActivity.this, "打印请求失败，请重新打印");
                return false;
            }
        }).showLoading(this, "正在请求打印请稍后").execute();
    }

    /**
     * Builds the search hint from the digits in the user's config value. For example, "1,3" yields
     * "搜索商品唯一码/外部商品标签", and "2" alone yields "搜索商品/店铺订单号". Errors are silenced, leaving the
     * layout's own hint.
     */
    private void loadSearchHint() {//搜索配置
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        DataMiner.DataMinerObserver loadObserver = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null value leaves the hint unchanged.
                        TallyingGoodsMiners.CanMultipleSupplierConfigEntity entity = (TallyingGoodsMiners.CanMultipleSupplierConfigEntity) miner.getResponse();
                        String data = entity.getData();
                        if (data != null) {
                            String hint = "搜索商品";
                            if (data.contains("1")) {
                                hint = "搜索商品" + "唯一码";
                            }
                            if (data.contains("2")) {
                                hint = hint + "/店铺订单号";
                            }
                            if (data.contains("3")) {
                                hint = hint + "/外部商品标签";
                            }
                            etSearch.setHint(hint);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        };

        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(params, loadObserver).setShowErrorToast(false).execute();

    }


    /**
     * 打印条码
     */
    private synchronized void printBarCodes(PrintBarCodesModel printBarCodes) {
        if (printBarCodes != null) {
            if (printBarCodes.getPlatType() == 1) {
                if (printBarCodes.getQmChannel() == 5 || printBarCodes.getQmChannel() == 16) {
                    PrinterManager.printJstWphLabel(this, new BarPrinterBeanForJstWph(
                            printBarCodes.getQmChannel(), printBarCodes.getGoodsUniqueCode(),
                            printBarCodes.getOutOrderSn(), printBarCodes.getGoodsNum(), printBarCodes.getWaveName(),
                            printBarCodes.getWaveType(), printBarCodes.getEcSpuId(), printBarCodes.getDiffDateStr(),
                            printBarCodes.getEcSkuId(), printBarCodes.getGoodsSpce(), printBarCodes.getPrintTime(),
                            printBarCodes.getPickLabel(), printBarCodes.getPlatform(), printBarCodes.getDistributeLine()));
                } else {
                    PrinterManager.printJstLabel(this, new BarPrinterBeanForJST(
                            printBarCodes.getGoodsUniqueCode(), printBarCodes.getOutOrderSn(),
                            printBarCodes.getGoodsNum(), printBarCodes.getWaveName(), printBarCodes.getWaveType(),
                            printBarCodes.getEcSpuId(), printBarCodes.getDiffDateStr(), printBarCodes.getEcSkuId(),
                            printBarCodes.getGoodsSpce(), printBarCodes.getPlatform(), printBarCodes.getPayTime(),
                            printBarCodes.getPrintTime(), printBarCodes.getPickLabel()));
                }
            } else {
                // ecCode stays empty unless the config explicitly enables printing the goods code.
                String ecCode = "";
                String barcodeName;
                // Print flags are honoured only when printConfig is non-blank. For example,
                // printGoodsName true and printGoodsSpce false prints the name alone, and both
                // false prints an empty name. Without config, the name is name plus spec.
                if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getPrintConfig())) {
                    if (orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
                        barcodeName = printBarCodes.getGoodsName() + printBarCodes.getGoodsSpce();
                    } else if (orderConfig.isPrintGoodsName() && !orderConfig.isPrintGoodsSpce()) {
                        barcodeName = printBarCodes.getGoodsName();
                    } else if (!orderConfig.isPrintGoodsName() && orderConfig.isPrintGoodsSpce()) {
                        barcodeName = printBarCodes.getGoodsSpce();
                    } else {
                        barcodeName = "";
                    }
                    if (orderConfig.isPrintGoodsCode()) {
                        ecCode = printBarCodes.getGoodsCode();
                    }
                } else {
                    barcodeName = printBarCodes.getGoodsName() + printBarCodes.getGoodsSpce();
                }
                // The order number is printed with the "订单号" prefix in front of it.
                PrinterManager.printBarcode(this, new BarPrinterBean(
                        printBarCodes.getGoodsUniqueCode(), "订单号" + printBarCodes.getOrderSn(),
                        printBarCodes.getBasketName(), printBarCodes.getGoodsNum(), printBarCodes.getWaveName(),
                        printBarCodes.getWaveType(), barcodeName, printBarCodes.getDiffDateStr(), ecCode,
                        printBarCodes.getOrderChannel(), printBarCodes.getEcStoreName(), printBarCodes.getPrintMark(), printBarCodes.getDistributeLine()));
            }
        }
    }

    private void searchByCode(String scanParam) {
        // Passing -1 for both values means no scanType or omsUuid is sent, which is the first,
        // unqualified search.
        searchByCodeAndType(scanParam, -1, -1);
    }

    /**
     * 根据唯一码搜索商品信息
     *
     * @param scanParam 唯一码
     */
    private void searchByCodeAndType(final String scanParam, int scanType, int omsUuid) {
        if (StringUtil.isNotBlank(scanParam)) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            arrayMap.put("scanParam", scanParam);
            // Both qualifiers are added only together. Only a choice made in the selection dialog
            // supplies real values for them.
            if (scanType != -1 && omsUuid != -1) {
                arrayMap.put("omsUuid", omsUuid);
                arrayMap.put("scanType", scanType);
            }
            ZData.createMiner(StowageMiners.class).searchCodeV3(arrayMap, new DataMiner.DataMinerObserver() {


                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StowageMiners.SearchCodeEntity entity = (StowageMiners.SearchCodeEntity) miner.getResponse();
                            searchCode = entity.getData();
                            // An ambiguous result clears searchCode after its choose list is read,
                            // so printing prompts until a choice is confirmed. uniqueCode is set
                            // only in the else branch.
                            if (searchCode.isNeedChoose()) {
                                // The dialog's view is filled from the choose list before
                                // searchCode is cleared, because the list is read from that
                                // object.
                                BarCodeSelectGoodsView view = new BarCodeSelectGoodsView(BarCodeActivity.this);
                                view.setDataList(searchCode.getChooseList());
                                searchCode = null;
                                ZSelectGoodsDialog.create(BarCodeActivity.this).addContentView(view).setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming without a selection does nothing.
                                        ChooseListModel obj = view.getSelectData();
                                        if (obj != null) {
                                            // Repeats the search with the same code, narrowed by
                                            // the chosen scan type and uuid. That result may fill
                                            // the panel or, in turn, ask for another choice.
                                            searchByCodeAndType(scanParam, obj.getScanTypeEnum(), obj.getUuid());
                                        }
                                    }
                                }).show();
                            } else {
                                uniqueCode = searchCode.getUniqueCode();
                                // An image value containing "http" is loaded as a complete URL.
                                // Any other value is treated as a file name and appended to a
                                // fixed base path after the store id.
                                if (searchCode.getGoodsImage().contains("http")) {
                                    zimgPicture.setCornerRadius(10).loadImage(searchCode.getGoodsImage());
                                } else {
                                    zimgPicture.setCornerRadius(10).loadImage("http://images.example/store/goods/" + searchCode.getStoreId() + "/" + searchCode.getGoodsImage());
                                }
                                ivJd.setVisibility(searchCode.getIsJd() == 1 ? View.VISIBLE : View.GONE);
                                tvBarcodeName.setText(searchCode.getGoodsName());
                                // Mirrors the print-side rules but uses the show flags. The goods
                                // code line appears only when isShowGoodsCode is set; with no show
                                // config, name plus spec is shown and the code line is hidden.
                                if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getShowConfig())) {
                                    if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                                        tvBarcodeName.setText(searchCode.getGoodsName() + searchCode.getGoodsSpec());
                                        tvBarcodeName.setVisibility(View.VISIBLE);
                                    } else if (orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
                                        tvBarcodeName.setText(searchCode.getGoodsName());
                                        tvBarcodeName.setVisibility(View.VISIBLE);
                                    } else if (!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                                        tvBarcodeName.setText(searchCode.getGoodsSpec());
                                        tvBarcodeName.setVisibility(View.VISIBLE);
                                    } else {
                                        tvBarcodeName.setVisibility(View.GONE);
                                    }
                                    if (orderConfig.isShowGoodsCode()) {
                                        tvGoodsNo.setText("编码：" + searchCode.getGoodsCode());
                                        tvGoodsNo.setVisibility(View.VISIBLE);
                                    } else {
                                        tvGoodsNo.setVisibility(View.GONE);
                                    }
                                } else {
                                    tvBarcodeName.setText(searchCode.getGoodsName() + searchCode.getGoodsSpec());
                                    tvBarcodeName.setVisibility(View.VISIBLE);
                                    tvGoodsNo.setVisibility(View.GONE);
                                }
                                // Quantity is shown as "X" plus the total, for example "X3".
                                tvBarcodeNum.setText("X" + searchCode.getTotalNum());
                                tvBarcodeSerial.setText("单个商品单号：" + searchCode.getSkuId());
                                // vphFlag 1 and 2 each pick their own badge text and background
                                // colour; any other value hides the badge.
                                if (searchCode.getVphFlag() == 1) {
                                    tvWphIcon.setVisibility(View.VISIBLE);
                                    tvWphIcon.setText("唯jit");
                                    tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
                                } else if (searchCode.getVphFlag() == 2) {
                                    tvWphIcon.setVisibility(View.VISIBLE);
                                    tvWphIcon.setText("唯jitx");
                                    tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
                                } else {
                                    tvWphIcon.setVisibility(View.GONE);
                                }
                                // The price is formatted with two decimals, so 12.5 shows as
                                // "￥12.50/件".
                                DecimalFormat df = new DecimalFormat("0.00");
                                final String price = df.format(searchCode.getGoodsPrice());
                                tvBarcodePrice.setText("￥" + price + "/件");
                                // The panel becomes visible only after a definite result, never
                                // while a choice is pending.
                                rlLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }

                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    // The panel is hidden and uniqueCode and searchCode are cleared, so the
                    // print button reports an empty search.
                    searchCode = null;
                    uniqueCode = "";
                    rlLayout.setVisibility(View.GONE);
                    return false;
                }
            }).execute();

        } else {
            // Shows the same prompt the print button gives when there is no result.
            ToastUtil.showToastAsync(this, "请输入商品唯一码");
        }
    }
}
