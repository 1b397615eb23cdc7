/*
 * Shows, for one supplier store, the goods waiting to be picked up (purchase list) and the goods
 * being returned. It drives stock-up, shortage, abnormal, return, price-change, print and payment
 * actions on the unique codes the user selects. Loading is a chain: reloadData fetches the display
 * config, then the supplier config (offline-pay switch and settlement mode), then the product
 * list, which binds both adapters. Selection lives on the FSPUniqueCodeBean objects inside the
 * lists and is mirrored into selectedCodeMap, so it survives a reload. Payment flows go through
 * cashier dialogs and QR codes polled on a Handler, and most end with a reload.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.model.FSPGoodsModel;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPPriceRequest;
import com.pririvel.omsapp.model.FSPStoreDetailModel;
import com.pririvel.omsapp.model.FSPToPurchasedGoodsListModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.model.FSPUpdatePriceModel;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;
import com.pririvel.omsapp.model.RefreturnReasonModel;
import com.pririvel.omsapp.model.StockUpErrorMsgModel;
import com.pririvel.omsapp.model.SummaryPaymentModel;
import com.pririvel.omsapp.model.SupplierConfigModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.service.FSPReturnGoodsMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.util.ClickUtils;
import com.pririvel.omsapp.util.DateUtil;
import com.pririvel.omsapp.util.EncodingUtils;
import com.pririvel.omsapp.util.SalesReturnDialog;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.pririvel.omsapp.view.FSPAlterPriceFailGoodsDialog;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPReturnGoodsRejectReturnDialog;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.StoreDetailDialog;
import com.pririvel.omsapp.view.WheelViewDialog;
import com.pririvel.omsapp.view.fastsalespurchase.fspgoodsadapter.FSPPurchaseGoodsAdapter;
import com.pririvel.omsapp.view.fastsalespurchase.fspgoodsadapter.FSPReturnGoodsAdapter;
import com.pririvel.omsapp.view.fastsalespurchase.putinview.FSPPutInViewDataUtil;
import com.pririvel.omsapp.view.pay.CashierDeskDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.data.DefaultLoadingView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.QrCodeReturnDialog;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Hosts the two goods lists for one supplier and implements Page with empty lifecycle callbacks,
 * so loading is driven only by init, reloadData, the swipe refresh and the action callbacks. The
 * constructor chain ends in init, which already calls reloadData. setStoreParams then sets
 * supplierId, storeType and storeState but fetches only the store detail, so the list for that
 * supplier needs another reloadData.
 */
public class FSPGoodsView extends LinearLayout implements Page {
    @BindView(R.id.btn_batch_assign)
    Button btnBatchAssign;
    @BindView(R.id.btn_batch_assign_offline)
    Button btnBatchAssignOffline;
    @BindView(R.id.btn_batch_assign_sum_pay)
    Button btnBatchAssignSumPay;
    @BindView(R.id.btn_batch_print)
    Button btnBatchPrint;
    @BindView(R.id.btn_stockout)
    Button btnStockout;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.empty_loading)
    DefaultLoadingView emptyLoading;
    @BindView(R.id.et_filter)
    EditText etFilter;
    @BindView(R.id.iv_address)
    ImageView ivAddress;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.rcv_purchase_goods)
    RecyclerView rcvPurchaseGoods;
    @BindView(R.id.rcv_return_goods)
    RecyclerView rcvReturnGoods;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Bound to tv_total_price but holds the selection summary. updateSelectionSummary writes the
     * selected pick-up amount and count here, plus a second line with the return amount and count
     * unless settlementType is 1 or 4.
     */
    @BindView(R.id.tv_total_price)
    TextView tvCheckPrice;

    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_return_totle)
    TextView tvReturnTotle;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.tv_purchase_totle)
    TextView tvPurchaseTotle;
    @BindView(R.id.tv_title_totle)
    TextView tvTitleTotle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_iou)
    TextView tvIou;

    /**
     * Sent as supplierId in the list, stock-up, return, price-change and summary-payment requests;
     * it stays 0 until setStoreParams runs.
     */
    private long supplierId;
    private int storeType;
    /**
     * Null means no print-status filter, and the print key is then left out of the list request.
     * Otherwise it holds the type of the chosen popup entry: 1 for printed, 0 for not printed.
     */
    private Integer printStatusFilter;
    /**
     * Null means no push-status filter and no pushStatus key in the list request; otherwise 1 for
     * pushed or 0 for not pushed, taken from the popup entry.
     */
    private Integer pushStatusFilter;
    /**
     * In scan mode this holds the scanned text only while matchScanCode runs and is emptied
     * afterwards. In query mode it is sent to the server as searchKey, and while it is non-empty
     * the batch actions refuse to run.
     */
    private String searchKey;

    /**
     * Built on first open and cached, so a popup keeps its selection between opens; resetFilters
     * nulls all three, so the next open starts from a fresh entry list.
     */
    private OrderTypeFilterPopupView filterTypePopup;
    private OrderTypeFilterPopupView printFilterPopup;
    private OrderTypeFilterPopupView pushFilterPopup;

    /**
     * Return section of the last list response. Its purchased count and price total feed the
     * section header and the sticky title, and refreshTotals overwrites its price total with a
     * locally recomputed value.
     */
    private FSPToPurchasedGoodsListModel.FmcgReturnAppBean fmcgReturnApp;
    /**
     * Purchase section of the last list response, read by the purchase header and the sticky title
     * for the count and price total.
     */
    private FSPToPurchasedGoodsListModel.TakeGoodsBean takeGoods;
    /**
     * Same list object the return adapter renders, so selection flags and edited prices written
     * into it appear after notifyDataSetChanged; resetFilters sets it to null until the next load
     * binds a new one.
     */
    private ArrayList<FSPGoodsModel> returnGoodsList;
    /**
     * Same list object the purchase adapter renders; scan matching, select-all and the submit
     * collectors all read and write the beans inside it directly.
     */
    private ArrayList<FSPGoodsModel> purchaseGoodsList;
    private String supplierName;//门店名称
    private String phone;
    private String address;
    /**
     * Rounding-off amount sent as truncateAmount by stockUp and confirmStockUp when non-null. It
     * starts null, and every updateSelectionSummary sets it back to 0.00 through setZeroAmount.
     */
    BigDecimal truncateAmount;//抹零金额
    /**
     * 是否展示离线支付按钮
     */
    private boolean offlinePaySwitch = false;

    /**
     * Display settings from getGoodsShowConfig. The adapters receive it only when they are first
     * created, and a failed config request leaves the previous value, which is null on the first
     * load.
     */
    private FSPGoodsShowConfigModel showConfig;
    /**
     * 结算模式
     * 1 仓内结算
     * 4 汇总付款
     */
    private int settlementType;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.ll_goods_info_filter)
    LinearLayout llGoodsInfoFilter;
    @BindView(R.id.ll_layout_title)
    LinearLayout llLayoutTitle;
    @BindView(R.id.ll_print_filter_type)
    LinearLayout llPrintFilterType;
    @BindView(R.id.ll_print_push_filter_type)
    LinearLayout llPrintPushFilterType;
    @BindView(R.id.ll_product_num)
    LinearLayout llProductNum;
    @BindView(R.id.ll_purchase_layout)
    LinearLayout llPurchaseLayout;
    @BindView(R.id.ll_return_layout)
    LinearLayout llReturnLayout;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_print_filter)
    TextView tvPrintFilter;
    @BindView(R.id.tv_print_push_filter)
    TextView tvPrintPushFilter;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_zero_amount)
    TextView tvZeroAmount;
    @BindView(R.id.iv_print_push_filter)
    ImageView ivPrintPushFilter;
    @BindView(R.id.iv_print_filter)
    ImageView ivPrintFilter;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Holds the last warning dialog built for a structured stock-up error, so the cancel listener
     * can be attached after the branch that built it.
     */
    private ZWarnDialog warnDialog;
    /**
     * Cashier dialog of the normal stock-up flow. showCashierDesk replaces it, and a successful
     * stockUp, refund or seller-audit submission dismisses it.
     */
    private CashierDeskDialog cashierDialog;
    /**
     * Cashier dialog of the summary-payment flow; updateTitledCashierAmounts refreshes its amounts
     * when its deduction switch changes.
     */
    private CashierDeskDialog titledCashierDialog;
    /**
     * Built once on first open with the phone, name, address, storeType and storeState held at
     * that moment, then reused as is.
     */
    private StoreDetailDialog storeDetailDialog;
    /**
     * QR dialog of the current payment; pollPayStatus marks it paid, and cancelQrCodePayment
     * dismisses it after a server-side cancel.
     */
    private QrCodeReturnDialog qrCodeDialog;
    /**
     * Trade number of the QR payment being polled. It is set when a QR is shown and nulled when
     * that dialog closes. pollPayStatus reschedules itself only while this still equals the value
     * it was sent with, so closing or replacing the QR ends the old polling loop.
     */
    private String tradeNo;
    //查询间隔
    private int refreshIntervalMs = 1000;
    /**
     * Runs payStatusPoller every refreshIntervalMs (1000 ms). The no-argument android.os.Handler
     * constructor binds it to the Looper of the thread that constructs this view.
     */
    Handler handler = new Handler();
    /**
     * Passed to the store detail dialog. submitReturnGoods and showRefundConfirm take their
     * deduction-related paths only when it is 1.
     */
    private int storeState;

    public FSPGoodsView(Context context) {
        this(context, null);
    }

    public FSPGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FSPGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {

    }

    @Override
    public void onPageHide() {
    }

    public void setStoreParams(long supplierId, int storeType, int storeState) {
        this.supplierId = supplierId;
        this.storeType = storeType;
        this.storeState = storeState;
        // Only the store detail is requested here; the goods list is not reloaded by this method.
        getStoreInfo();
    }

    /**
     * 当前登录用户
     */
    User currentUser = LoginManager.getCurrentUser();
    /**
     * Created on the first non-empty return bind and reused after that; later binds only hand it
     * the new list through setData2.
     */
    private FSPReturnGoodsAdapter returnGoodsAdapter;
    /**
     * Created on the first non-empty purchase bind with the offlinePaySwitch and showConfig values
     * current then; later binds reuse it with those values.
     */
    private FSPPurchaseGoodsAdapter purchaseAdapter;

    /**
     * 查询模式
     * 1扫描
     * 2查询
     */
    private int filterMode = 1;

    private void init() {
        // Inflates into this layout itself (attachToRoot true), so ButterKnife.bind(this) can then
        // find every bound id among this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_fsp_goods, this, true);
        ButterKnife.bind(this);

        // The keyboard search action is the entry point of both modes. Scan mode ticks matching
        // codes locally, and query mode reloads from the server using searchKey.
        etFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed box text becomes searchKey. Matching compares it with equals, so
                    // a scan only hits codes that equal it exactly.
                    searchKey = etFilter.getText().toString().trim();
                    if (filterMode == 1) {
                        // barcodeMatched is shared by both matchScanCode calls, so it is cleared
                        // first, and a hit in the return list skips the purchase list. Example: a
                        // key that equals a code in both lists only ticks the return one.
                        barcodeMatched = false;
                        matchScanCode(rcvReturnGoods, returnGoodsList, 1);
                        if (!barcodeMatched) {
                            matchScanCode(rcvPurchaseGoods, purchaseGoodsList, 2);
                        }
                        // Emptying the box readies it for the next scan; the text watcher sees the
                        // empty text but reloads nothing because filterMode is 1.
                        etFilter.setText("");
                        searchKey = "";
                    } else {
                        // In query mode the search sends the whole load chain again with searchKey
                        // set, so the server returns a filtered list.
                        reloadData();
                    }
                    KeyboardUtil.hideKeyboard(etFilter);
                    return true;
                }
                return false;
            }
        });

        // Only afterTextChanged acts. In query mode an emptied box clears searchKey and reloads
        // the unfiltered list, so deleting the query text undoes the filter without pressing
        // search.
        etFilter.addTextChangedListener(new TextWatcher() {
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
                if (StringUtil.isEmpty(s.toString().trim())) {
                    if (filterMode == 2) {
                        searchKey = "";
                        reloadData();
                    }
                }
            }
        });
        // Drives the sticky title. Above the top of the purchase section it shows the return
        // header, and from that point down the purchase header, each only when its list is
        // non-empty. If neither case holds, the title keeps its previous text and visibility.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = nestedScrollView.getScrollY();
                if (scrollY < llPurchaseLayout.getTop() && ListUtil.isNotEmptyList(returnGoodsList)) {
                    tvTitle.setText("退货商品");
                    // The selected state mirrors whether that section's list is expanded; the
                    // tv_title click handler toggles whichever section this text names.
                    tvTitle.setSelected(rcvReturnGoods.getVisibility() == VISIBLE);
                    if (null != fmcgReturnApp) {
                        RxTextTool.of("共 ").append(fmcgReturnApp.getPurchasedCount() + "").setForegroundColor(Color.parseColor("#FC4260"))
                                .append(" 件, ").setForegroundColor(Color.parseColor("#333333"))
                                .append("¥" + fmcgReturnApp.getPriceCount()).setForegroundColor(Color.parseColor("#FC4260")).into(tvTitleTotle);
                    }
                    llLayoutTitle.setVisibility(VISIBLE);
                } else if (scrollY >= llPurchaseLayout.getTop() && ListUtil.isNotEmptyList(purchaseGoodsList)) {
                    tvTitle.setText("采购商品");
                    tvTitle.setSelected(rcvPurchaseGoods.getVisibility() == VISIBLE);
                    if (null != takeGoods) {
                        RxTextTool.of("共 ").append(takeGoods.getPurchasedCount() + "").setForegroundColor(Color.parseColor("#FC4260"))
                                .append(" 件, ").setForegroundColor(Color.parseColor("#333333"))
                                .append("¥" + takeGoods.getPriceCount()).setForegroundColor(Color.parseColor("#FC4260")).into(tvTitleTotle);
                    }
                    llLayoutTitle.setVisibility(VISIBLE);
                }
            }
        });
        // The first load runs from the constructor, before setStoreParams can supply supplierId.
        reloadData();

        // Pull-to-refresh calls resetFilters first, which clears filters, the selection cache and
        // the expand states, so no remembered selection is reapplied to the refreshed list.
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetFilters();
                reloadData();
            }
        });
        ivAlipay.setVisibility(storeType == 1 ? VISIBLE : GONE);
    }

    /**
     * 恢复默认
     */
    private void resetFilters() {
        // Clearing selectedCodeMap discards every remembered selection, so applyCachedSelections
        // restores nothing on the next bind. filterMode is set to 1 before the text is cleared, so
        // the text watcher does not start a reload of its own.
        selectedCodeMap.clear();
        purchaseExpanded = true;
        returnExpanded = false;
        // Both lists are nulled, so code that runs before the next response treats both sections
        // as empty.
        returnGoodsList = null;
        purchaseGoodsList = null;
        filterMode = 1;
        searchKey = "";
        etFilter.setHint("唯一码/条码/商品编码");
        etFilter.setText("");
        tvFilter.setText("扫描");
        filterTypePopup = null;
        printFilterPopup = null;
        pushFilterPopup = null;
        pushStatusFilter = null;
        printStatusFilter = null;
        // Labels and selected states return to the unfiltered look; because the popups were nulled
        // above, they are rebuilt with no entry chosen.
        tvPrintFilter.setText("打印状态");
        llPrintFilterType.setSelected(false);
        tvPrintFilter.setSelected(false);
        ivPrintFilter.setSelected(false);


        tvPrintPushFilter.setText("推送状态");
        llPrintPushFilterType.setSelected(false);
        tvPrintPushFilter.setSelected(false);
        ivPrintPushFilter.setSelected(false);
    }

    /**
     * 退货区域是否展开
     */
    boolean returnExpanded = false;
    /**
     * 采购区域是否展开
     */
    boolean purchaseExpanded = true;

    //加载数据
    public void reloadData() {
        // The sticky title is hidden because the section positions it depends on change when the
        // lists are rebound; the next scroll event shows it again.
        llLayoutTitle.setVisibility(GONE);
        getData();
    }

    /**
     * First link of the load chain. Success stores showConfig; on success or failure alike, the
     * chain continues with the supplier config.
     */
    private void getData() {
        ZData.createMiner(FSPMiners.class).getGoodsShowConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                getNoPayTakeGoods();
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                FSPMiners.FSPGoodsShowConfigEntity entity = (FSPMiners.FSPGoodsShowConfigEntity) miner.getResponse();
                // showConfig is stored before the adapters can be created in the bind step, so a
                // first load that gets the config hands it to them.
                showConfig = entity.getData();
                getNoPayTakeGoods();
            }
        }).execute();
    }

    private void getNoPayTakeGoods() {
        // Second link. It reads the supplier config for supplierId and the current user's uuid
        // parsed as an int, or 0 if that is not numeric. The chain goes on to getDataList only
        // when the response holds a non-null first entry; an empty list or an error ends the load
        // here.
        ZData.createMiner(StowageMiners.class).fetchSupplierConfigList(supplierId, StringUtil.toIntOrDefault(currentUser.getUuid(), 0), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.QuerySupplierConfigEntity entity = (StowageMiners.QuerySupplierConfigEntity) miner.getResponse();
                        if (ListUtil.isNotEmptyList(entity.getData())) {
                            ArrayList<SupplierConfigModel> suppliers = entity.getData();
                            // Only the first supplier entry is used; any further entries in the
                            // response are ignored.
                            SupplierConfigModel supplierBean = suppliers.get(0);
                            if (supplierBean != null) {
                                // offlinePaySwitch is true only for the value 1. settlementType
                                // takes checkPayTime as is, and 1 and 4 have the meanings
                                // documented on that field.
                                offlinePaySwitch = supplierBean.getOfflinePaySwitch() == 1;
                                settlementType = supplierBean.getCheckPayTime();
                                // Buttons are updated before the list loads, against the lists
                                // from the previous load; getDataList updates them again after
                                // binding.
                                updateButtonVisibility();
                                getDataList();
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
    }


    /**
     * 根据结算模式和离线支付开关, 更新按钮可见性
     */
    private void updateButtonVisibility() {
        // Offline pay takes priority over the settlement mode: only the offline stock-up button
        // shows, and the return section is hidden. Otherwise settlement 1 or 4 shows the summary
        // button with its label and hides the normal one, any other value shows the normal
        // stock-up button, and the return section shows when returnGoodsList is non-empty.
        if (offlinePaySwitch) {
            btnBatchAssignOffline.setVisibility(VISIBLE);
            btnBatchAssign.setVisibility(GONE);
            llReturnLayout.setVisibility(GONE);
            btnBatchAssignSumPay.setVisibility(GONE);
        } else {
            btnBatchAssignOffline.setVisibility(GONE);
            // 根据结算模式调整备货按钮可见性和文本
            if (settlementType == 1) {
                btnBatchAssignSumPay.setText("仓内\n结算");
                btnBatchAssignSumPay.setVisibility(VISIBLE);
                btnBatchAssign.setVisibility(GONE);
            } else if (settlementType == 4) {
                btnBatchAssignSumPay.setText("汇总\n付款");
                btnBatchAssignSumPay.setVisibility(VISIBLE);
                btnBatchAssign.setVisibility(GONE);
            } else {
                btnBatchAssignSumPay.setVisibility(GONE);
                btnBatchAssign.setVisibility(VISIBLE);
            }
            llReturnLayout.setVisibility(ListUtil.isNotEmptyList(returnGoodsList) ? VISIBLE : GONE);
        }
    }

    private void bindReturnGoods(FSPToPurchasedGoodsListModel dataBean) {
        // returnGoodsList and the section views change only when the response carries a return
        // section; with none, the previous list and views stay as they were.
        fmcgReturnApp = dataBean.getFmcgReturnApp();
        if (fmcgReturnApp != null) {
            returnGoodsList = fmcgReturnApp.getList();
            if (ListUtil.isNotEmptyList(returnGoodsList)) {
                // Seeds the editable return price with the purchase price, so totals and requests
                // start from it; applyCachedSelections may then replace it with a price remembered
                // from before the reload.
                for (FSPGoodsModel returnModel : returnGoodsList) {
                    if (returnModel != null) {
                        returnModel.setInPutPurchasePrice(returnModel.getPurchasePrice());
                    }
                }

                // 应用之前缓存的选中状态
                applyCachedSelections(returnGoodsList);

                // Header text uses the server's purchased count and price total; refreshTotals
                // rewrites it later from local prices.
                RxTextTool.of("共 ").append(fmcgReturnApp.getPurchasedCount() + "").setForegroundColor(Color.parseColor("#FC4260"))
                        .append(" 件, ").setForegroundColor(Color.parseColor("#333333"))
                        .append("¥" + fmcgReturnApp.getPriceCount()).setForegroundColor(Color.parseColor("#FC4260")).into(tvReturnTotle);

                // The adapter and its listener are set up once. The listener routes selection
                // changes to updateSelectionSummary, price edits to refreshTotals and row buttons
                // to onReturnGoodsAction.
                if (returnGoodsAdapter == null) {
                    returnGoodsAdapter = new FSPReturnGoodsAdapter(showConfig);
                    rcvReturnGoods.setAdapter(returnGoodsAdapter);
                    returnGoodsAdapter.setStatisticsListener(new FSPReturnGoodsAdapter.StatisticsListener() {
                        @Override
                        public void onSelectionChanged() {
                            updateSelectionSummary();
                        }

                        @Override
                        public void onPriceChanged() {
                            refreshTotals();
                        }

                        @Override
                        public void onItemAction(int actionType, FSPGoodsModel model) {
                            onReturnGoodsAction(actionType, model);
                        }
                    });

                }
                RecyclerViewUtil.setupVerticalDivided(rcvReturnGoods, 0);
                returnGoodsAdapter.setData2(returnGoodsList);

                // The section is shown whenever the list is non-empty, but updateButtonVisibility,
                // which runs after binding, hides it again when offlinePaySwitch is on.
                llReturnLayout.setVisibility(VISIBLE);
                // The expanded state is kept across reloads in returnExpanded, which starts false,
                // so the return list opens collapsed until the user expands it.
                if (returnExpanded) {
                    rcvReturnGoods.setVisibility(View.VISIBLE);
                    tvReturn.setSelected(true);
                } else {
                    rcvReturnGoods.setVisibility(View.GONE);
                    tvReturn.setSelected(false);
                }
            } else {
                llReturnLayout.setVisibility(View.GONE);
                rcvReturnGoods.setVisibility(View.GONE);
            }
        }
    }

    private void bindPurchaseGoods(FSPToPurchasedGoodsListModel dataBean) {
        // As with returns, purchaseGoodsList and the section views are replaced only when the
        // response carries a purchase section.
        takeGoods = dataBean.getTakeGoods();
        if (takeGoods != null) {
            purchaseGoodsList = takeGoods.getList();
            if (ListUtil.isNotEmptyList(purchaseGoodsList)) {
                // 应用之前缓存的选中状态
                applyCachedSelections(purchaseGoodsList);

                // tvGoodsNum shows the server's purchased count, while tvProductNum counts the
                // goods rows in the list itself.
                tvGoodsNum.setText(takeGoods.getPurchasedCount() + "");
                tvProductNum.setText(purchaseGoodsList.size() + "");
                RxTextTool.of("共 ").append(takeGoods.getPurchasedCount() + "").setForegroundColor(Color.parseColor("#FC4260"))
                        .append(" 件, ").setForegroundColor(Color.parseColor("#333333"))
                        .append("¥" + takeGoods.getPriceCount()).setForegroundColor(Color.parseColor("#FC4260")).into(tvPurchaseTotle);
                // Listener wiring: selection changes refresh the summary, a successful in-row
                // change reloads everything, and a row's stock action calls submitSelected with
                // that row's position as num instead of -1.
                if (purchaseAdapter == null) {
                    purchaseAdapter = new FSPPurchaseGoodsAdapter(offlinePaySwitch, showConfig);
                    rcvPurchaseGoods.setAdapter(purchaseAdapter);
                    purchaseAdapter.setStatisticsListener(new FSPPurchaseGoodsAdapter.StatisticsListener() {
                        @Override
                        public void onSelectionChanged() {
                            updateSelectionSummary();
                        }

                        @Override
                        public void onChangeSucceeded() {
                            reloadData();
                        }

                        @Override
                        public void onStockAction(int actionType, int num) {
                            submitSelected(actionType, num);
                        }
                    });
                }
                // The list is handed over after applyCachedSelections has already restored flags
                // and counts, so the first rendering shows them.
                purchaseAdapter.setData2(purchaseGoodsList);
                RecyclerViewUtil.setupVerticalDivided(rcvPurchaseGoods, 0);

                llPurchaseLayout.setVisibility(VISIBLE);
                // purchaseExpanded starts true, so the purchase list opens expanded, unlike the
                // return list.
                if (purchaseExpanded) {
                    rcvPurchaseGoods.setVisibility(View.VISIBLE);
                    tvPurchase.setSelected(true);
                } else {
                    rcvPurchaseGoods.setVisibility(View.GONE);
                    tvPurchase.setSelected(false);
                }
            } else {
                llPurchaseLayout.setVisibility(View.GONE);
                rcvPurchaseGoods.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 计算总价格和数量
     */
    private void refreshTotals() {
        // Runs through TaskUtil.post and recomputes only the return total; the purchase total
        // stays the server value.
        TaskUtil.post(new Runnable() {
            @Override
            public void run() {
                if (ListUtil.isNotEmptyList(returnGoodsList)) {
                    // The total is rebuilt from zero on each call, so repeated price edits do not
                    // accumulate.
                    BigDecimal newTotal = new BigDecimal("0.00");
                    for (FSPGoodsModel model : returnGoodsList) {
                        if (model != null) {
                            // Each row adds inPutPurchasePrice × purchasedCount, rounded up to two
                            // decimals, before summing. Example: 3.333 × 3 = 9.999 becomes 10.00,
                            // and with a second row of 2.50 × 2 = 5.00 the total is 15.00.
                            newTotal = newTotal.add(model.getInPutPurchasePrice().multiply(new BigDecimal(model.getPurchasedCount())).setScale(2, RoundingMode.UP));
                        }
                    }
                    fmcgReturnApp.setPriceCount(newTotal);
                    RxTextTool.of("共 ").append(fmcgReturnApp.getPurchasedCount() + "").setForegroundColor(Color.parseColor("#FC4260"))
                            .append(" 件, ").setForegroundColor(Color.parseColor("#333333"))
                            .append("¥" + fmcgReturnApp.getPriceCount()).setForegroundColor(Color.parseColor("#FC4260")).into(tvReturnTotle);
                    //同步吸顶标题
                    if (tvTitle.getText().toString().trim().equals("退货商品")) {
                        // The sticky title is rewritten only while it currently shows the return
                        // header, so a visible purchase header is left alone.
                        RxTextTool.of("共 ").append(fmcgReturnApp.getPurchasedCount() + "").setForegroundColor(Color.parseColor("#FC4260"))
                                .append(" 件, ").setForegroundColor(Color.parseColor("#333333"))
                                .append("¥" + fmcgReturnApp.getPriceCount()).setForegroundColor(Color.parseColor("#FC4260")).into(tvTitleTotle);
                    }
                }
                // Called even when there are no returns, so the selection summary and the
                // zero-amount reset still happen.
                updateSelectionSummary();
            }
        });
    }

    /**
     * 统计已选商品的拿货、退货金额和数量，并缓存选中状态
     */
    private void updateSelectionSummary() {
        // Recounts from the code beans instead of keeping running totals, so one call reflects any
        // change to selection, counts or prices. The pick-up amount adds the row's skuPrice once
        // per selected code: a row priced 12.50 with three selected codes adds 37.50 and 3 to the
        // count.
        BigDecimal amount = new BigDecimal("0.00");
        int amountCount = 0;
        if (ListUtil.isNotEmptyList(purchaseGoodsList)) {
            // ctAll reflects purchase rows only, by each row's own check flag; when the purchase
            // list is empty, the box is left as it was.
            boolean allSelected = true;
            for (FSPGoodsModel goodsModel : purchaseGoodsList) {
                if (goodsModel != null) {
                    if (!goodsModel.isCheck()) allSelected = false;
                    List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                    if (codes != null) {
                        for (FSPUniqueCodeBean model : codes) {
                            if (model.isSelectCode()) {
                                amountCount++;
                                amount = amount.add(goodsModel.getSkuPrice());
                                // The row's current input price is copied into the selected code
                                // before caching, so applyCachedSelections can restore an edited
                                // price after a reload. The cache key is the row's uniqueKey
                                // joined directly with the code string, and a deselected code is
                                // removed under the same key.
                                model.setInPutPurchasePrice(goodsModel.getInPutPurchasePrice());
                                selectedCodeMap.put(goodsModel.getUniqueKey() + model.getCode(), model);// 存入缓存
                            } else {
                                selectedCodeMap.remove(goodsModel.getUniqueKey() + model.getCode());// 删除缓存
                            }
                        }
                    }
                }
            }
            // A single unchecked purchase row clears ctAll, so the box shows checked only when
            // every purchase row is checked.
            ctAll.setChecked(allSelected);
        }
        BigDecimal amount1 = new BigDecimal("0.00");
        int amountCount1 = 0;
        if (ListUtil.isNotEmptyList(returnGoodsList)) {
            for (FSPGoodsModel goodsModel : returnGoodsList) {
                if (goodsModel != null) {
                    List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                    if (codes != null) {
                        for (FSPUniqueCodeBean model : codes) {
                            if (model.isSelectCode()) {
                                // Out-of-storage codes count by their entered quantity, and other
                                // codes count as one piece each, both at the row's input price.
                                // Example: an out-of-storage code with inPutCount 2 at 5.00 adds 2
                                // pieces and 10.00, while an in-storage code at 5.00 adds 1 and
                                // 5.00.
                                if (model.isOutOfStorage()) {
                                    amountCount1 += model.getInPutCount();
                                    amount1 = amount1.add(goodsModel.getInPutPurchasePrice().multiply(new BigDecimal(model.getInPutCount())));
                                } else {
                                    amountCount1++;
                                    amount1 = amount1.add(goodsModel.getInPutPurchasePrice());
                                }
                                model.setInPutPurchasePrice(goodsModel.getInPutPurchasePrice());
                                selectedCodeMap.put(goodsModel.getUniqueKey() + model.getCode(), model);// 存入缓存
                            } else {
                                selectedCodeMap.remove(goodsModel.getUniqueKey() + model.getCode());// 删除缓存
                            }
                        }
                    }
                }
            }
        }
        // Settlement modes 1 and 4 show only the pick-up line; other modes add a second line with
        // the return totals.
        if (settlementType == 1 || settlementType == 4) {
            RxTextTool.of("拿货金额：").append("¥" + amount).setForegroundColor(Color.parseColor("#FC4260"))
                    .append("   拿货数：").setForegroundColor(Color.parseColor("#333333"))
                    .append(amountCount + "").setForegroundColor(Color.parseColor("#FC4260")).into(tvCheckPrice);
        } else {
            RxTextTool.of("拿货金额：").append("¥" + amount).setForegroundColor(Color.parseColor("#FC4260"))
                    .append("  拿货数：").setForegroundColor(Color.parseColor("#333333"))
                    .append(amountCount + "").setForegroundColor(Color.parseColor("#FC4260"))
                    .append("\n").append("退货金额：")
                    .append("¥" + amount1).setForegroundColor(Color.parseColor("#FC4260"))
                    .append("  退货数：").setForegroundColor(Color.parseColor("#333333"))
                    .append(amountCount1 + "").setForegroundColor(Color.parseColor("#FC4260")).into(tvCheckPrice);
        }
        // Every summary refresh resets the rounding-off amount to 0.00 and hides its label, so
        // truncateAmount is 0.00 from the first selection change onward.
        setZeroAmount(new BigDecimal("0.00"));
    }

    /**
     * 选中的退货采购商品
     */
    private Map<String, FSPUniqueCodeBean> selectedCodeMap = new HashMap<>();

    /**
     * 应用之前缓存的选中状态
     *
     * @param list
     */
    private void applyCachedSelections(ArrayList<FSPGoodsModel> list) {
        // Re-applies remembered selections to a freshly loaded list by matching uniqueKey plus
        // code. A hit restores the selected flag, the row's input price (the last hit in a row
        // wins) and the entered count capped at the code's current num. Codes without a hit keep
        // the state the server sent.
        for (FSPGoodsModel goodsModel : list) {
            if (goodsModel != null) {
                List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                if (codes != null) {
                    // A row is checked when all its non-null codes are selected; a row whose code
                    // list is empty also ends up checked, because the flag starts true.
                    boolean allSelected = true;
                    for (FSPUniqueCodeBean codeBean : codes) {
                        if (codeBean != null) {
                            FSPUniqueCodeBean cachedBean = selectedCodeMap.get(goodsModel.getUniqueKey() + codeBean.getCode());
                            if (cachedBean != null) {
                                // 恢复缓存的价格和数量
                                goodsModel.setInPutPurchasePrice(cachedBean.getInPutPurchasePrice());
                                codeBean.setSelectCode(cachedBean.isSelectCode());
                                // Caps the restored count at the current num, for example a cached
                                // 5 with num now 3 becomes 3, so a code cannot claim more pieces
                                // than it still holds.
                                codeBean.setInPutCount(Math.min(codeBean.getNum(), cachedBean.getInPutCount()));// 防止数量变小后超出
                            }
                            if (!codeBean.isSelectCode()) {
                                allSelected = false;
                            }
                        }
                    }
                    // 更新父项选中状态
                    goodsModel.setCheck(allSelected);
                }
            }
        }

        // 更新汇总信息
        updateSelectionSummary();
    }

    /**
     * 扫码是否已匹配到商品
     */
    boolean barcodeMatched = false;

    private void matchScanCode(RecyclerView rcvGoods, ArrayList<FSPGoodsModel> list, int type) {
        // Only an expanded list is searched, so a code sitting in a collapsed section is not
        // matched by a scan.
        if (rcvGoods.getVisibility() != VISIBLE) {
            return;
        }
        if (list != null) {
            // 1. 匹配唯一码
            for (FSPGoodsModel groupModel : list) {
                if (groupModel != null) {
                    for (FSPUniqueCodeBean model : groupModel.getUniqueCodeList()) {
                        if (model != null && !model.isOutOfStorage()) {// 未出库
                            if (searchKey.equals(model.getCode())) {

                                // 1.1勾选 唯一码ID
                                model.setSelectCode(true);

                                // 1.2刷新列表
                                if (type == 1) {
                                    returnGoodsAdapter.notifyDataSetChanged();
                                } else {
                                    purchaseAdapter.notifyDataSetChanged();
                                }

                                barcodeMatched = true;
                                // 1.3更新父级 Model 是否选中
                                updateModelCheck(groupModel);
                                // 1.4 同步已选/未选汇总
                                updateSelectionSummary();
                                return;
                            }
                        }
                    }
                }
            }

            // 2. 唯一码未命中，尝试使用商品条码
            if (!barcodeMatched) {
                // Second pass, run only when no unique code matched: every row whose bar code
                // equals the key goes through matchCode. The loop does not stop at a hit, so
                // several rows sharing one bar code each get a code selected or counted.
                for (FSPGoodsModel groupModel : list) {
                    matchCode(groupModel, groupModel.getBarCode(), type);
                }
            }

            // 3. 唯一码和商品条码未命中，尝试使用商品编码
            if (!barcodeMatched) {
                // The third pass, on the SKU code, runs only when neither a unique code nor a bar
                // code matched.
                for (FSPGoodsModel groupModel : list) {
                    matchCode(groupModel, groupModel.getSkuCode(), type);
                }
            }

            // When no pass matched, nothing is selected and a toast reports that no detail was
            // found for the code.
            if (!barcodeMatched) {
                // 条码有误，未找到对应的明细
                ToastUtil.showToastAsync(getContext(), "条码有误，未找到对应的明细");
            }
        }
    }

    /**
     * 按商品条码或编码匹配：已出库的唯一码累加数量，否则勾选第一个未勾选的唯一码
     */
    public void matchCode(FSPGoodsModel groupModel, String code, int type) {
        // Acts only when the given row code equals the key. The first out-of-storage code still
        // below its num is counted up by one and selected, so inPutCount 1 with num 3 becomes 2.
        // If an out-of-storage code is already at num and is the row's only code, the scan counts
        // as matched with no change; otherwise the row falls through to selecting its first free
        // in-storage code.
        if (groupModel != null && searchKey.equals(code)) {
            List<FSPUniqueCodeBean> codes = groupModel.getUniqueCodeList();
            for (FSPUniqueCodeBean model : codes) {
                if (model != null && model.isOutOfStorage()) {
                    if (model.getInPutCount() < model.getNum()) {
                        model.setInPutCount(model.getInPutCount() + 1);
                        model.setSelectCode(true);
                        if (type == 1) {
                            returnGoodsAdapter.notifyDataSetChanged();
                        } else {
                            purchaseAdapter.notifyDataSetChanged();
                        }
                        barcodeMatched = true;
                        updateModelCheck(groupModel);
                        updateSelectionSummary();
                        return;
                    }
                    // A full out-of-storage code in a row with other codes does not end the
                    // search; the loop moves on to later codes and then to the in-storage
                    // fallback.
                    if (codes.size() == 1) {
                        barcodeMatched = true;
                        updateModelCheck(groupModel);
                        updateSelectionSummary();
                        return;
                    }
                }
            }
            selectFirstUnselectedCode(groupModel, codes, type);
            // The scan is marked as matched after the fallback even when every in-storage code was
            // already selected, so the later passes and the not-found toast are skipped.
            barcodeMatched = true;
        }
    }

    /**
     * 勾选第一个未出库且未勾选的唯一码
     */
    public void selectFirstUnselectedCode(FSPGoodsModel groupModel, List<FSPUniqueCodeBean> codes, int type) {
        // Skips null, out-of-storage and already selected codes and selects the first remaining
        // one; when none remain, nothing changes and no refresh is triggered.
        for (FSPUniqueCodeBean model : codes) {
            if (model == null || model.isOutOfStorage() || model.isSelectCode()) {
                continue;
            }
            model.setSelectCode(true);
            if (type == 1) {
                returnGoodsAdapter.notifyDataSetChanged();
            } else {
                purchaseAdapter.notifyDataSetChanged();
            }
            barcodeMatched = true;
            updateModelCheck(groupModel);
            updateSelectionSummary();
            break;
        }
    }

    /**
     * 更新父级 Model 是否选中
     *
     * @param groupModel
     */
    private void updateModelCheck(FSPGoodsModel groupModel) {
        // A row is checked only when every code in its list is selected; a partly selected row is
        // left unchecked.
        if (groupModel.getUniqueCodeList() != null) {
            boolean allSelect = true;
            for (int j = 0; j < groupModel.getUniqueCodeList().size(); j++) {
                if (!groupModel.getUniqueCodeList().get(j).isSelectCode()) {// 判断是否全选
                    allSelect = false;
                }
            }
            // 更新父级 Model 是否选中
            groupModel.setCheck(allSelect);
        }
    }

    @OnClick({R.id.btn_batch_assign, R.id.btn_batch_assign_offline, R.id.btn_batch_assign_sum_pay, R.id.btn_batch_change_price, R.id.btn_batch_print, R.id.btn_stockout, R.id.ct_all, R.id.empty_loading, R.id.iv_address, R.id.iv_phone, R.id.ll_filter_type, R.id.ll_print_filter_type, R.id.ll_print_push_filter_type, R.id.tv_purchase, R.id.tv_return, R.id.tv_title})
    public void onViewClicked(View view) {
        // All bound clicks arrive here. Each batch action repeats the ClickUtils.isFastClick
        // guard, and the sum-pay, price-change and print actions also refuse to run while a
        // query-mode key is active.
        switch (view.getId()) {
            case R.id.ll_filter_type:
                showFilterTypePopup();
                break;
            case R.id.ll_print_push_filter_type:
                showPushFilterPopup();
                break;
            case R.id.ll_print_filter_type:
                showPrintFilterPopup();
                break;
            case R.id.ct_all:
                //是否选中全部商品
                ctAll.setChecked(!ctAll.isChecked());
                selectAll(ctAll.isChecked());
                break;
            case R.id.btn_batch_assign:
            // Normal and offline stock-up share one path over all rows; submitSelected decides
            // from offlinePaySwitch whether to pay through the cashier or submit directly.
            case R.id.btn_batch_assign_offline://离线结算
                //备货
                if (ClickUtils.isFastClick()) return;
                submitSelected(1, -1);
                break;
            case R.id.btn_batch_assign_sum_pay://汇总付款
                if (ClickUtils.isFastClick()) return;
                if (StringUtil.isNotEmpty(searchKey) && filterMode == 2) {
                    ToastUtil.showToast(getContext(), "请清空查询后进行操作");
                    return;
                }
                // Same sum as getPurchasedTotalAmount: the row's skuPrice once per selected
                // purchase code, passed to the dialog as the amount to settle.
                BigDecimal amount = new BigDecimal("0.00");
                if (ListUtil.isNotEmptyList(purchaseGoodsList)) {
                    for (FSPGoodsModel goodsModel : purchaseGoodsList) {
                        if (goodsModel != null) {
                            List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                            if (codes != null) {
                                for (FSPUniqueCodeBean model : codes) {
                                    if (model.isSelectCode()) {
                                        amount = amount.add(goodsModel.getSkuPrice());
                                    }
                                }
                            }
                        }
                    }
                }
                // Only settlement modes 1 and 4 open a dialog, and any other mode does nothing;
                // updateButtonVisibility shows this button only for those two modes.
                if (settlementType == 1) {//仓内结算
                    showSumPayDialog(amount);
                } else if (settlementType == 4) {//汇总付款
                    showSumPayDialogWithCoupon(amount);
                }
                break;
            case R.id.btn_batch_change_price:
                if (ClickUtils.isFastClick()) return;
                if (StringUtil.isNotEmpty(searchKey) && filterMode == 2) {
                    ToastUtil.showToast(getContext(), "请清空查询后进行操作");
                    return;
                }
                // Price changes act on fully checked purchase rows, not on single selected codes.
                batchChangePrice();
                break;
            case R.id.empty_loading:
                reloadData();
                break;
            case R.id.tv_title:
                // Toggles the sticky title and the section its text names, and keeps
                // returnExpanded or purchaseExpanded in step, so the next bind restores the same
                // state.
                tvTitle.setSelected(!tvTitle.isSelected());
                if (this.tvTitle.getText().equals("退货商品")) {
                    tvReturn.setSelected(!tvReturn.isSelected());
                    rcvReturnGoods.setVisibility(tvReturn.isSelected() ? VISIBLE : GONE);
                    returnExpanded = tvReturn.isSelected();
                } else {
                    tvPurchase.setSelected(!tvPurchase.isSelected());
                    rcvPurchaseGoods.setVisibility(tvPurchase.isSelected() ? VISIBLE : GONE);
                    purchaseExpanded = tvPurchase.isSelected();
                }
                break;
            case R.id.tv_purchase:
                tvPurchase.setSelected(!tvPurchase.isSelected());
                rcvPurchaseGoods.setVisibility(tvPurchase.isSelected() ? VISIBLE : GONE);
                purchaseExpanded = tvPurchase.isSelected();
                break;
            case R.id.tv_return:
                tvReturn.setSelected(!tvReturn.isSelected());
                rcvReturnGoods.setVisibility(tvReturn.isSelected() ? VISIBLE : GONE);
                returnExpanded = tvReturn.isSelected();

                break;
            case R.id.btn_batch_print:
                if (ClickUtils.isFastClick()) return;
                if (StringUtil.isNotEmpty(searchKey) && filterMode == 2) {
                    ToastUtil.showToast(getContext(), "请清空查询后进行操作");
                    return;
                }
                // Printing needs a connected printer in a mode other than 0; mode 0 is refused
                // with a prompt to use a custom template.
                if (!PrinterManager.getInstance().isConnected()) {
                    ToastUtil.showToastAsync(getContext(), "请链接打印机");
                    return;
                }
                if (PrinterManager.getInstance().getMode() == 0) {
                    ToastUtil.showToastAsync(getContext(), "请使用自定义模版打印");
                    return;
                }
                printSelected();
                break;
            case R.id.btn_stockout:
                if (ClickUtils.isFastClick()) return;
                submitSelected(2, -1);
                break;
            case R.id.iv_phone:
                // Both a null and an empty phone number are refused; the number comes from
                // getStoreInfo.
                if (phone == null || phone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                    return;
                } else {
                    Utils.callPhone(getContext(), phone);
                }
                break;
            case R.id.iv_address:
                showStoreDetailDialog();
                break;
        }
    }

    /**
     * 全选或取消全选退货、采购商品
     */
    public void selectAll(boolean check) {
        // Sets the row flag and every non-null code in both lists, out-of-storage codes included.
        // It then refreshes each adapter that exists and recounts the summary, which also rewrites
        // selectedCodeMap.
        if (returnGoodsList != null) {
            for (FSPGoodsModel goodsModel : returnGoodsList) {
                if (goodsModel != null) {
                    goodsModel.setCheck(check);
                    List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                    if (codes != null) {
                        for (FSPUniqueCodeBean codeBean : codes) {
                            if (codeBean != null) {
                                codeBean.setSelectCode(check);
                            }
                        }
                    }
                }
            }
            if (returnGoodsAdapter != null) {
                returnGoodsAdapter.notifyDataSetChanged();
            }
        }

        if (purchaseGoodsList != null) {
            for (FSPGoodsModel goodsModel : purchaseGoodsList) {
                if (goodsModel != null) {
                    goodsModel.setCheck(check);
                    List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                    if (codes != null) {
                        for (FSPUniqueCodeBean codeBean : codes) {
                            if (codeBean != null) {
                                codeBean.setSelectCode(check);
                            }
                        }
                    }
                }
            }
            if (purchaseAdapter != null) {
                purchaseAdapter.notifyDataSetChanged();
            }
        }
        updateSelectionSummary();
    }

    /**
     * Null is ignored and leaves the previous amount. Any other value is stored as truncateAmount
     * and shown as a negative figure. A value equal to zero at any scale hides the label, since 0
     * and 0.00 compare equal.
     */
    public void setZeroAmount(BigDecimal amount) {
        if (amount != null) {
            truncateAmount = amount;
            tvZeroAmount.setText("抹零：-" + amount.toString());
            tvZeroAmount.setVisibility(amount.compareTo(new BigDecimal("0.00")) == 0 ? GONE : VISIBLE);
        }
    }

    public void batchChangePrice() {
        // Collects from rows whose check flag is set, which tracks whole-row selection.
        // lowestPrice is the smallest skuPrice among them: 12.00, 9.50 and 10.00 give 9.50, which
        // is passed to the dialog as the base cost.
        BigDecimal lowestPrice = null;//最低采购价
        FSPPriceRequest priceRequestNormal = null;
        FSPPriceRequest priceRequestOther = null;
        List<String> skuCodesNormal = new ArrayList<>();
        List<String> skuCodesOther = new ArrayList<>();
        List<String> uniqueCodeList = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        int itemsNum = 0;
        if (purchaseGoodsList != null) {
            for (FSPGoodsModel goodsModel : purchaseGoodsList) {
                if (goodsModel != null && goodsModel.isCheck()) {
                    //最低采购价，多个取最小
                    if (lowestPrice == null) {
                        lowestPrice = goodsModel.getSkuPrice();
                    } else {
                        if (lowestPrice.compareTo(goodsModel.getSkuPrice()) == 1) {//1，大于，-1小于
                            lowestPrice = goodsModel.getSkuPrice();
                        }
                    }
                    String skuCode = goodsModel.getSkuCode();
                    // Rows with priceType 1 go to the normal request and all others to the second
                    // request. The SKU code lists differ, but both requests share the same id and
                    // unique-code lists covering every checked row.
                    if (goodsModel.getPriceType() == 1) {
                        skuCodesNormal.add(skuCode);
                    } else {
                        skuCodesOther.add(skuCode);
                    }
                    itemsNum++;
                    ids.add(goodsModel.getSkuId());
                    List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                    if (codes != null) {
                        for (FSPUniqueCodeBean model : codes) {
                            // All codes of a checked row are added, regardless of their own
                            // selected flags.
                            uniqueCodeList.add(model.getCode());
                        }
                    }
                }
            }
        }
        // itemsNum counts checked rows and becomes the subtitle's variety count; zero rows stops
        // here with a prompt.
        if (itemsNum == 0) {
            ToastUtil.showToast(getContext(), "请选择采购商品改价");
            return;
        }

        if (ListUtil.isNotEmptyList(skuCodesNormal)) {
            priceRequestNormal = new FSPPriceRequest();
            priceRequestNormal.setSkuCode(skuCodesNormal);
            priceRequestNormal.setUniqueCodeList(uniqueCodeList);
            priceRequestNormal.setIds(ids);
        }
        // A request is built only for a group that has SKU codes, so one of the two may be null
        // when passed on.
        if (ListUtil.isNotEmptyList(skuCodesOther)) {
            priceRequestOther = new FSPPriceRequest();
            priceRequestOther.setSkuCode(skuCodesOther);
            priceRequestOther.setUniqueCodeList(uniqueCodeList);
            priceRequestOther.setIds(ids);
        }
        this.showBatchPriceDialog(lowestPrice, priceRequestNormal, priceRequestOther, itemsNum);
    }

    //批量改价弹窗
    private void showBatchPriceDialog(BigDecimal lowestPrice, FSPPriceRequest priceRequestNormal, FSPPriceRequest priceRequestOther, int itemsNum) {
        // Offers three adjustment kinds (set to, raise by and lower by) with the first
        // preselected; extraParams is passed empty.
        ArrayMap<String, Object> extraParams = new ArrayMap<>();
        List<AlterPriceTypeBean> typeList = new ArrayList<>();
        typeList.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
        typeList.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
        typeList.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
        AlterPriceDialog.create(getContext())
                .setParams(extraParams)
                .setPriceRequests(priceRequestNormal, priceRequestOther, supplierId)
                .setPriceTypes(typeList)
                .setTypeAndCost(2, lowestPrice)
                .setSkuSpuVisible(true)
                .setTitle("批量修改价格")
                .setSubTitle("商品种类:" + itemsNum)
                .setCyclic2(false)
                .setCurrentIndex(0)
                .setVisibleItemCount(typeList.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16.0F)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacing(2.5F)
                .setFspPriceSuccessListener(new AlterPriceDialog.FSPAlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<FSPUpdatePriceModel.ChangePriceRespInfosBean> succeedList,
                                          ArrayList<FSPUpdatePriceModel.ChangePriceRespInfosBean> failedList, String message) {
                        // Failed goods are listed in their own dialog; otherwise the server
                        // message is toasted. The list reloads in both cases so the new prices
                        // show.
                        if (ListUtil.isNotEmptyList(failedList)) {
                            FSPAlterPriceFailGoodsDialog.create(getContext(), failedList).show();
                        } else {
                            ToastUtil.showToastAsync(getContext(), message);
                        }
                        reloadData();
                    }
                }).show();
    }

    /**
     * Builds the reject-return payload for one return row. Selected out-of-storage codes with an
     * entered count become order entries carrying num, the row's input price and their outbound
     * detail ids. Every other selected code, including out-of-storage ones with count 0, is sent
     * by code alone, without a price.
     */
    public void outStockItem(FSPGoodsModel model) {
        List<Map<String, Object>> returnCodeList = new ArrayList<>();
        ArrayList<ArrayMap<String, Object>> returnProductOutbountOrders = new ArrayList<>();
        if (model == null) return;
        List<FSPUniqueCodeBean> codes = model.getUniqueCodeList();
        for (FSPUniqueCodeBean uniqueCode : codes) {
            if (uniqueCode != null && uniqueCode.isSelectCode()) {
                //已出库的商品按数量提交
                if (uniqueCode.isOutOfStorage() && uniqueCode.getInPutCount() > 0) {
                    ArrayMap<String, Object> returnProductOutbountOrder = new ArrayMap<>();
                    List<Map<String, Object>> uniqueCodeList = new ArrayList<>();
                    for (FSPUniqueCodeBean.ProductOutboundInfo infoModel : uniqueCode.getProductOutboundInfoList()) {
                        if (infoModel != null) {
                            Map<String, Object> productOutboundInfo = new ArrayMap<>();
                            productOutboundInfo.put("productOutboundDetailsId", infoModel.getProductOutboundDetailsId());
                            uniqueCodeList.add(productOutboundInfo);
                        }
                    }
                    returnProductOutbountOrder.put("num", uniqueCode.getInPutCount());
                    returnProductOutbountOrder.put("returnPrice", model.getInPutPurchasePrice());
                    returnProductOutbountOrder.put("productOutboundInfoList", uniqueCodeList);
                    returnProductOutbountOrders.add(returnProductOutbountOrder);
                } else {
                    Map<String, Object> uniqueCodeMap = new ArrayMap<>();
                    uniqueCodeMap.put("code", uniqueCode.getCode());
                    returnCodeList.add(uniqueCodeMap);
                }
            }
        }
        // Nothing selected in the row stops here with a prompt; otherwise the reasons are loaded
        // and the reject dialog opens.
        if (ListUtil.isEmptyList(returnCodeList) && ListUtil.isEmptyList(returnProductOutbountOrders)) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        loadRejectReturnReasons(returnCodeList, returnProductOutbountOrders);
    }

    /**
     * @param actionType 1 提交退货, 2 拒绝退货
     * @param model
     */
    public void onReturnGoodsAction(int actionType, FSPGoodsModel model) {
        //若当前为查询状态，则提示：请清空查询后进行操作
        if (StringUtil.isNotEmpty(searchKey) && filterMode == 2) {
            ToastUtil.showToast(getContext(), "请清空查询后进行操作");
            return;
        }
        // actionType 1 submits the row's selected codes as a return, and 2 rejects them through
        // outStockItem; any other value does nothing. Query mode is refused first, as with the
        // batch actions.
        if (actionType == 1) {
            if (model == null) return;
            ArrayList<Map<String, Object>> codeList = new ArrayList<>();
            ArrayList<ArrayMap<String, Object>> returnProductOutbountOrders = new ArrayList<>();
            List<FSPUniqueCodeBean> uniqueCodes = model.getUniqueCodeList();
            for (FSPUniqueCodeBean code : uniqueCodes) {
                if (code.isSelectCode()) {
                    //已出库的商品按数量提交
                    if (code.isOutOfStorage() && code.getInPutCount() > 0) {
                        ArrayMap<String, Object> returnProductOutbountOrder = new ArrayMap<>();
                        List<Map<String, Object>> uniqueCodeList = new ArrayList<>();
                        for (FSPUniqueCodeBean.ProductOutboundInfo infoModel : code.getProductOutboundInfoList()) {
                            if (infoModel != null) {
                                Map<String, Object> productOutboundInfo = new ArrayMap<>();
                                productOutboundInfo.put("productOutboundDetailsId", infoModel.getProductOutboundDetailsId());
                                uniqueCodeList.add(productOutboundInfo);
                            }
                        }
                        returnProductOutbountOrder.put("num", code.getInPutCount());
                        returnProductOutbountOrder.put("returnPrice", model.getInPutPurchasePrice());
                        returnProductOutbountOrder.put("productOutboundInfoList", uniqueCodeList);
                        returnProductOutbountOrders.add(returnProductOutbountOrder);
                    } else {
                        Map<String, Object> uniqueCodeMap = new ArrayMap<>();
                        uniqueCodeMap.put("code", code.getCode());
                        uniqueCodeMap.put("returnPrice", model.getInPutPurchasePrice());
                        codeList.add(uniqueCodeMap);
                    }
                }
            }
            // submitReturnGoods rejects an empty selection itself, so this call is made even when
            // nothing was collected.
            submitReturnGoods(codeList, returnProductOutbountOrders);
        } else if (actionType == 2) {
            outStockItem(model);
        }
    }


    /**
     * @param actionType 1备货2缺货3异常
     * @param num        -1 处理全部商品，否则为商品在列表中的位置
     */
    public void submitSelected(int actionType, int num) {

        //若当前为查询状态，则提示：请清空查询后进行操作
        if (StringUtil.isNotEmpty(searchKey) && filterMode == 2) {
            ToastUtil.showToast(getContext(), "请清空查询后进行操作");
            return;
        }
        // Stock-up (1) builds code maps plus return data and goes to payment, while shortage (2)
        // and abnormal (3) only need plain selected codes and a reason picker.
        ArrayList<String> uniqueCodeList = null;

        ArrayList<Map<String, Object>> codeList = null;
        ArrayList<Map<String, Object>> returnCodeList = null;
        ArrayList<ArrayMap<String, Object>> returnProductOutbountOrders = null;
        //备货1
        if (actionType == 1) {
            // Without offline pay, settlement modes 1 and 4 must use the summary payment button,
            // so the normal stock-up is refused here.
            if (!offlinePaySwitch) {
                if (settlementType == 1 || settlementType == 4) {
                    ToastUtil.showToast(getContext(), "供应商为“供应商节点”，请使用汇总付款进行备货");
                    return;
                }
            }
            //收集 要备货的唯一码
            codeList = collectReturnCodeMaps(purchaseGoodsList, num, 0);

            //收集 要退货的唯一码
            if (num == -1) {
                // Returns are included only in the whole-list stock-up. A single row's action (num
                // not -1) leaves returnCodeList null, and it is still put into postData as a null
                // value.
                returnCodeList = collectReturnCodeMaps(returnGoodsList, num, 1);
                returnProductOutbountOrders = getReturnProductOutbountOrders();
            }

            //判断是否有需要操作的唯一码
            if (codeList.size() == 0) {
                // At least one selected in-storage purchase code is required; selected returns
                // alone do not allow a stock-up.
                ToastUtil.showToastAsync(getContext(), "请选择采购商品！");
                return;
            }
        } else {
            //缺货2、异常3
            uniqueCodeList = collectSelectedCodes(purchaseGoodsList, num);
            // Unlike stock-up, shortage and abnormal marking take selected codes whether or not
            // they are out of storage.
            if (uniqueCodeList.size() == 0) {
                if (actionType == 2) {
                    ToastUtil.showToastAsync(getContext(), "请选择采购商品标记缺货");
                } else if (actionType == 3) {
                    ToastUtil.showToastAsync(getContext(), "请选择采购商品！");
                }
                return;
            }
        }

        ArrayMap<String, Object> postData = new ArrayMap<>();
        if (actionType == 1) {
            postData.put("codeList", codeList);
            postData.put("returnCodeList", returnCodeList);
            postData.put("supplierId", supplierId);
            // Outbound return orders are added only when non-empty, whereas codeList and
            // returnCodeList are always put into the map, possibly null or empty.
            if (ListUtil.isNotEmptyList(returnProductOutbountOrders)) {
                postData.put("returnProductOutbountOrders", returnProductOutbountOrders);
            }
            // Offline pay submits immediately. Otherwise confirmStockUp first asks the server for
            // the amounts and opens the cashier, whose confirm later calls stockUp with this same
            // map.
            if (offlinePaySwitch) {
                stockUp(getContext(), postData);
            } else {
                confirmStockUp(postData, false);
            }
        } else if (actionType == 2) {
            //缺货
            postData.put("codeList", uniqueCodeList);
            // The shortage and abnormal pickers add purchaseExcpMsg and purchaseExcpMsgValue to
            // this map and then call markAbnormal.
            showOutOfStockReasonPicker(postData);
        } else if (actionType == 3) {
            postData.put("codeList", uniqueCodeList);
            showAbnormalReasonPicker(postData);
        }
    }

    //采集已出库退货商品的出库明细
    private ArrayList<ArrayMap<String, Object>> getReturnProductOutbountOrders() {
        // Returns null for an empty return list. Otherwise it returns a list, possibly empty, with
        // one entry per selected out-of-storage code with a positive entered count, carrying num,
        // the row's input price and the outbound detail ids.
        ArrayList<ArrayMap<String, Object>> returnProductOutbountOrders = new ArrayList<>();
        if (ListUtil.isEmptyList(returnGoodsList)) return null;
        for (FSPGoodsModel goodsModel : returnGoodsList) {
            if (goodsModel != null) {
                List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                for (FSPUniqueCodeBean codeModel : codes) {
                    if (codeModel == null) continue;
                    if (codeModel.isSelectCode() && codeModel.isOutOfStorage() && codeModel.getInPutCount() > 0) {
                        ArrayMap<String, Object> returnProductOutbountOrder = new ArrayMap<>();
                        List<Map<String, Object>> uniqueCodeList = new ArrayList<>();
                        for (FSPUniqueCodeBean.ProductOutboundInfo infoModel : codeModel.getProductOutboundInfoList()) {
                            if (infoModel != null) {
                                Map<String, Object> productOutboundInfo = new ArrayMap<>();
                                productOutboundInfo.put("productOutboundDetailsId", infoModel.getProductOutboundDetailsId());
                                uniqueCodeList.add(productOutboundInfo);
                            }
                        }
                        returnProductOutbountOrder.put("num", codeModel.getInPutCount());
                        returnProductOutbountOrder.put("returnPrice", goodsModel.getInPutPurchasePrice());
                        returnProductOutbountOrder.put("productOutboundInfoList", uniqueCodeList);
                        returnProductOutbountOrders.add(returnProductOutbountOrder);
                    }
                }
            }
        }
        return returnProductOutbountOrders;
    }

    /**
     * 收集唯一码
     *
     * @param goodsList
     * @param num       -1 处理全部商品，否则为商品在列表中的位置
     * @param type      0备货 1退货
     * @return
     */
    private ArrayList<Map<String, Object>> collectReturnCodeMaps(ArrayList<FSPGoodsModel> goodsList, int num, int type) {
        // With num -1 it walks every row, sets uniqueCodeId to the code string and adds
        // returnPrice for type 1. With a row position it walks just that row, ignores type and
        // sets uniqueCodeId from getUniqueCodeId. Both skip unselected and out-of-storage codes.
        ArrayList<Map<String, Object>> codeList = new ArrayList<>();
        if (goodsList != null) {
            if (num == -1) {
                for (FSPGoodsModel goodsModel : goodsList) {
                    if (goodsModel != null) {
                        List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                        if (codes != null) {
                            for (FSPUniqueCodeBean model : codes) {
                                if (model != null && model.isSelectCode() && !model.isOutOfStorage()) {
                                    Map<String, Object> uniqueCodeMap = new ArrayMap<>();
                                    uniqueCodeMap.put("code", model.getCode());

                                    if (type == 1) {
                                        uniqueCodeMap.put("returnPrice", goodsModel.getInPutPurchasePrice());
                                        uniqueCodeMap.put("uniqueCodeId", model.getCode());
                                    } else {
                                        uniqueCodeMap.put("uniqueCodeId", model.getCode());
                                    }

                                    codeList.add(uniqueCodeMap);
                                }
                            }
                        }
                    }
                }
            } else {
                // num must be a valid position in goodsList, because ArrayList.get throws
                // IndexOutOfBoundsException otherwise.
                FSPGoodsModel model = goodsList.get(num);
                if (model != null) {
                    List<FSPUniqueCodeBean> codes = model.getUniqueCodeList();
                    if (codes != null) {
                        for (FSPUniqueCodeBean codeBean : codes) {
                            if (codeBean != null && codeBean.isSelectCode() && !codeBean.isOutOfStorage()) {
                                Map<String, Object> uniqueCodeMap = new ArrayMap<>();
                                uniqueCodeMap.put("uniqueCodeId", codeBean.getUniqueCodeId());
                                uniqueCodeMap.put("code", codeBean.getCode());
                                codeList.add(uniqueCodeMap);
                            }
                        }
                    }
                }
            }
        }
        return codeList;
    }

    private ArrayList<String> collectSelectedCodes(ArrayList<FSPGoodsModel> goodsList, int num) {
        // Collects the plain code strings of selected codes, over all rows for num -1 or over one
        // row by position; out-of-storage codes are included.
        ArrayList<String> codeList = new ArrayList<>();
        if (goodsList != null) {
            if (num == -1) {
                for (FSPGoodsModel goodsModel : goodsList) {
                    if (goodsModel != null) {
                        List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                        if (codes != null) {
                            for (FSPUniqueCodeBean model : codes) {
                                if (model != null && model.isSelectCode()) {
                                    codeList.add(model.getCode());
                                }
                            }
                        }
                    }
                }
            } else {
                FSPGoodsModel model = goodsList.get(num);
                if (model != null) {
                    List<FSPUniqueCodeBean> codes = model.getUniqueCodeList();
                    if (codes != null) {
                        for (FSPUniqueCodeBean codeBean : codes) {
                            if (codeBean != null && codeBean.isSelectCode()) {
                                codeList.add(codeBean.getCode());
                            }
                        }
                    }
                }
            }
        }
        return codeList;
    }

    public void printSelected() {
        // Only selected purchase codes are printed; return codes are not sent.
        List<String> codeList = new ArrayList<>();
        if (purchaseGoodsList != null) {
            for (FSPGoodsModel purchaseGoodsModel : purchaseGoodsList) {
                if (purchaseGoodsModel != null) {
                    List<FSPUniqueCodeBean> codes = purchaseGoodsModel.getUniqueCodeList();
                    if (codes != null) {
                        for (FSPUniqueCodeBean codeBean : codes) {
                            if (codeBean != null && codeBean.isSelectCode()) {
                                codeList.add(codeBean.getCode());
                            }
                        }
                    }
                }
            }
        }
        if (codeList.size() <= 0) {
            ToastUtil.showToastAsync(getContext(), "请选择采购商品打印");
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("codes", codeList);

        // The server turns the codes into template render data. An empty response is ignored, and
        // the context is cast to Activity for the printer call, so this view must live in an
        // Activity.
        ZData.createMiner(FSPMiners.class).getPrintTemplate(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                FSPMiners.FSPPrintEntity orderPrintEntity = (FSPMiners.FSPPrintEntity) miner.getResponse();
                String data = orderPrintEntity.getData();
                if (StringUtil.isNotEmpty(data)) {
                    PrintDataModel printDataModel = new PrintDataModel();
                    printDataModel.setRenderDataArray(data);
                    PrinterManager.getInstance().printData((Activity) getContext(), printDataModel);
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).execute();
    }

    public void getDataList() {
        // Third link of the load chain. isPurchaseExc is always 0, and searchKey, print and
        // pushStatus are sent only when set.
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("supplierId", supplierId);
        param.put("isPurchaseExc", 0);
        if (StringUtil.isNotEmpty(searchKey)) {
            param.put("searchKey", searchKey);
        }
        if (printStatusFilter != null) {
            param.put("print", printStatusFilter);//打印状态
        }
        if (pushStatusFilter != null) {
            param.put("pushStatus", pushStatusFilter);//推送状态
        }
        ZData.createMiner(FSPMiners.class).getProductListV3(param, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // On failure only the refresh indicator is stopped; the lists and views keep the
                // previous load.
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        swiperefreshlayout.setRefreshing(false);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                FSPMiners.GoodsListEntity2 orderGoodsOtherHolderEntity = (FSPMiners.GoodsListEntity2) miner.getResponse();
                FSPToPurchasedGoodsListModel dataBean = orderGoodsOtherHolderEntity.getData();
                TaskUtil.post(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        if (dataBean != null) {
                            swiperefreshlayout.setRefreshing(false);
                            FSPToPurchasedGoodsListModel.TakeGoodsSupplierBean takeGoodsSupplier = dataBean.getTakeGoodsSupplier();
                            if (takeGoodsSupplier != null) {
                                // deductionSwitch 1 shows the IOU amount; a missing supplier block
                                // leaves the IOU view as it was.
                                if (takeGoodsSupplier.getDeductionSwitch() == 1) {//显示欠条金额
                                    tvIou.setVisibility(VISIBLE);
                                    tvIou.setText("欠条 " + takeGoodsSupplier.getCurrentAmountYuan());
                                } else {
                                    tvIou.setVisibility(GONE);
                                }
                            }
                            // Order matters: both binds run before the empty check and before
                            // updateButtonVisibility, which may hide the return section again when
                            // offline pay is on.
                            bindReturnGoods(dataBean);
                            bindPurchaseGoods(dataBean);
                            // The empty view shows only when both lists are empty after binding;
                            // one non-empty section is enough to hide it.
                            if (ListUtil.isEmptyList(returnGoodsList) && ListUtil.isEmptyList(purchaseGoodsList)) {
                                emptyLoading.showEmpty();
                                emptyLoading.setVisibility(View.VISIBLE);
                            } else {
                                emptyLoading.setVisibility(GONE);
                            }
                            updateButtonVisibility();
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * Sums the row's skuPrice once per selected purchase code, the same figure the summary pay
     * button computes.
     */
    public BigDecimal getPurchasedTotalAmount() {
        BigDecimal amount = new BigDecimal("0.00");
        if (ListUtil.isNotEmptyList(purchaseGoodsList)) {
            for (FSPGoodsModel goodsModel : purchaseGoodsList) {
                if (goodsModel != null) {
                    List<FSPUniqueCodeBean> codes = goodsModel.getUniqueCodeList();
                    if (codes != null) {
                        for (FSPUniqueCodeBean codeBean : codes) {
                            if (codeBean.isSelectCode()) {
                                amount = amount.add(goodsModel.getSkuPrice());
                            }
                        }
                    }
                }
            }
        }
        return amount;
    }

    /**
     * 获取门店详情
     */
    public void getStoreInfo() {
        // Fills phone, supplierName and address, which the phone button, the store dialog and the
        // summary payment requests use; a failure or null data keeps the old values.
        ZData.createMiner(FSPMiners.class).getStoreDetail(String.valueOf(supplierId), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                FSPMiners.FSPStoreDetailEntity entity = (FSPMiners.FSPStoreDetailEntity) miner.getResponse();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        FSPStoreDetailModel data = entity.getData();
                        if (data != null) {
                            phone = data.getShopPhone();
                            supplierName = data.getStoreName();
                            address = data.getShopAddress();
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

    //正常备货
    public void stockUp(Context context, ArrayMap<String, Object> param) {
        //是否展示离线支付按钮
        param.put("offlinePaySwitch", offlinePaySwitch ? 1 : 0);
        // 是否扫码
        param.put("fromScan", 0);
        //没有抹零金额时不传该字段
        if (truncateAmount != null) param.put("truncateAmount", truncateAmount);

        // The caller's map is changed in place with offlinePaySwitch as 1 or 0, fromScan 0 and,
        // when non-null, truncateAmount. On success the cashier closes, the server's pay or
        // receive text is spoken (or the success beep plays when it is empty), and the list
        // reloads.
        ZData.createMiner(FSPMiners.class).stockUpV2(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cashierDialog != null) {
                            cashierDialog.dismiss();
                        }
                        FSPMiners.StockUpEntity orderOperateMainEntity = (FSPMiners.StockUpEntity) miner.getResponse();
                        String textTemplate = FSPPutInViewDataUtil.getPayOrReceiveText(orderOperateMainEntity.getData());
                        if (StringUtil.isNotEmpty(textTemplate)) {
                            BaiDuAi.getInstance().speak(getContext(), textTemplate);
                        } else {
                            ScanBeepManager.playSound(ScanBeepManager.stockSuccessSoundId);
                        }
                        ToastUtil.showToastAsync(getContext(), "备货成功");
                        reloadData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // An error message that is JSON is parsed for an exception code. Code "1"
                        // shows the voided-goods dialog with a copy button for the message, and
                        // any other code shows a refund notice. Plain-text errors get a warning
                        // dialog, the failure beep and a toast.
                        if (Utils.isJson(error.getMessage())) {
                            StockUpErrorMsgModel stockUpErrorMsgModel = ZJson.parseObject(error.getMessage(), StockUpErrorMsgModel.class);
                            if (stockUpErrorMsgModel != null) {
                                String exceptionCode = stockUpErrorMsgModel.getExceptionCode();
                                String exceptionMsg = stockUpErrorMsgModel.getExceptionMsg();
                                if ("1".equals(exceptionCode)) {
                                    warnDialog = ZWarnDialog.create(getContext())
                                            .setDialogTitle("备货失败")
                                            .setContent("商品“" + exceptionMsg + "”已作废,无法备货")
                                            .setCopyVisible(true)
                                            .setCopyListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (StringUtil.isNotEmpty(exceptionMsg)) {
                                                        Utils.copyText(exceptionMsg, getContext());
                                                        ToastUtil.showToastAsync(getContext(), "唯一码复制成功");
                                                    }
                                                }
                                            }).setCloseListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    reloadData();
                                                }
                                            });
                                    warnDialog.show();
                                    BaiDuAi.getInstance().speak(getContext(), "有退款");
                                } else {
                                    warnDialog = ZWarnDialog.create(getContext())
                                            .setDialogTitle("备货失败")
                                            .setContent("商品有退款，请重试或扫码备货")
                                            .setCopyVisible(false)
                                            .setCloseListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    reloadData();
                                                }
                                            });
                                    warnDialog.show();
                                }
                            }
                            // Cancelling the warning dialog reloads, just as its close button
                            // does, so the list shows the server state after the failed stock-up.
                            warnDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    reloadData();
                                }
                            });
                        } else {
                            // A blank error message falls back to a generic failure text in the
                            // dialog.
                            if (StringUtil.isBlank(error.getMessage())) {
                                ZWarnDialog.create(getContext())
                                        .setDialogTitle("注意")
                                        .setContent("备货失败").show();
                            } else {
                                ZWarnDialog.create(getContext())
                                        .setDialogTitle("注意")
                                        .setContent(error.getMessage()).show();
                            }
                            ScanBeepManager.playSound(ScanBeepManager.stockFailureSoundId);
                            ToastUtil.showToast(getContext(), error.getMessage());
                        }
                    }
                });
                return false;
            }
        }).setCache(false).showLoading(context, "备货中").execute();
    }

    private void showStoreDetailDialog() {
        // The dialog keeps the store values captured when it was first created; later getStoreInfo
        // results are not pushed into it.
        if (storeDetailDialog == null) {
            storeDetailDialog = StoreDetailDialog.create(getContext()).setStoreInfo(phone, supplierName, address, storeType, storeState);
        }
        storeDetailDialog.show();
    }

    /**
     * 标记异常/缺货接口
     *
     * @param param
     */
    public void markAbnormal(ArrayMap<String, Object> param) {
        // Serves both shortage and abnormal marking. On success the list reloads, and in both
        // cases the toast text reports an abnormal-status change.
        ZData.createMiner(FSPMiners.class).outStock(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(getContext(), "状态更改为异常");
                        reloadData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(getContext(), error.getMessage());
                    }
                });
                return false;
            }
        }).execute();
    }

    /**
     * 选择其他异常原因并标记
     *
     * @param postData
     */
    public void showAbnormalReasonPicker(ArrayMap<String, Object> postData) {
        // Both reasons send purchaseExcpMsg "4" plus the chosen label; the picker starts on the
        // second entry and shows two rows.
        WheelViewDialog wheelViewDialog = WheelViewDialog.create(getContext());
        List<String> data = new ArrayList<>();
        data.add("下架");
        data.add("门店未开门");
        wheelViewDialog.setTitle("其他异常");
        wheelViewDialog.setCurrentItem3(1);
        wheelViewDialog.setCyclic4(false);
        wheelViewDialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        wheelViewDialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        wheelViewDialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        wheelViewDialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        wheelViewDialog.setItemsVisibleCount3(2);
        wheelViewDialog.setTextSize4(16.0F);
        wheelViewDialog.setDividerType4((WheelView.DividerType.FILL));
        wheelViewDialog.setLineSpacingMultiplier3(2.5f);
        wheelViewDialog.setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switch lists both indexes explicitly; an index outside them sends nothing.
                switch (wheelViewDialog.getCurrentItem()) {
                    case 0:
                    case 1:
                        postData.put("purchaseExcpMsg", String.valueOf(4));
                        postData.put("purchaseExcpMsgValue", data.get(wheelViewDialog.getCurrentItem()));
                        markAbnormal(postData);
                        break;
                }
            }
        });
        wheelViewDialog.setItems(data);
        wheelViewDialog.show();
    }

    private void showOutOfStockReasonPicker(ArrayMap<String, Object> postData) {
        // All three shortage reasons send purchaseExcpMsg "2"; the picker starts on the second
        // entry and shows three rows.
        List<String> data = new ArrayList<>();
        data.add("其他原因");
        data.add("到货时间");
        data.add("不确定何时有货");
        WheelViewDialog dialog = WheelViewDialog.create(getContext());
        dialog.setTitle("缺货");
        dialog.setCurrentItem3(1);
        dialog.setCyclic4(false);
        dialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        dialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        dialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        dialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        dialog.setItemsVisibleCount3(3);
        dialog.setTextSize4(16.0F);
        dialog.setDividerType4((WheelView.DividerType.FILL));
        dialog.setLineSpacingMultiplier3(2.5f);
        dialog.setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (dialog.getCurrentItem()) {
                    // The arrival-time entry opens a time picker and sends its label, a comma and
                    // the picked time formatted as yyyy/MM/dd HH:mm in the default locale; the
                    // other two entries send their label at once.
                    case 1:
                        //选择到货时间
                        showArrivalTimePicker(new OnDateSetListener() {
                            @Override
                            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                                postData.put("purchaseExcpMsg", String.valueOf(2));
                                postData.put("purchaseExcpMsgValue", data.get(dialog.getCurrentItem()) + ","
                                        + new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(millseconds)));
                                markAbnormal(postData);
                            }
                        });
                        break;
                    default:
                        postData.put("purchaseExcpMsg", String.valueOf(2));
                        postData.put("purchaseExcpMsgValue", data.get(dialog.getCurrentItem()));
                        markAbnormal(postData);
                        break;
                }
            }
        });
        dialog.setItems(data);
        dialog.show();
    }

    //到货时间选择，范围为当前起 24 小时内
    private void showArrivalTimePicker(OnDateSetListener listener) {
        // The picker allows times from now up to 24 hours ahead; the context must be an
        // AppCompatActivity for the cast and its fragment manager.
        Calendar laterCalendar = Calendar.getInstance();
        laterCalendar.setTimeInMillis(System.currentTimeMillis());
        laterCalendar.add(Calendar.HOUR_OF_DAY, 24);
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(System.currentTimeMillis());
        DateUtil.createTimePickerDialog((AppCompatActivity) getContext(), listener, laterCalendar.getTimeInMillis(),
                nowCalendar.getTimeInMillis(), -1L).show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "ALL");
    }

    //生成收款二维码并轮询支付状态
    public void showPayQrCode(ArrayMap<String, Object> param, String topTip) {
        // Requests a QR code, stores its trade number and shows it as a 200 × 200 bitmap with the
        // amount and topTip. Closing the dialog by button or by cancel clears tradeNo, removes
        // pending polls and reloads; polling starts one interval after the dialog shows.
        ZData.createMiner(FSPMiners.class).getPayQrCode(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        FSPMiners.FmcgreturnQrCodeEntity fmcgreturnQrCodeEntity = (FSPMiners.FmcgreturnQrCodeEntity) miner.getResponse();
                        FmcgreturnQrCodeModel fmcgreturnQrCodeModel = fmcgreturnQrCodeEntity.getData();
                        if (fmcgreturnQrCodeModel != null) {
                            tradeNo = fmcgreturnQrCodeModel.getTradeNo();
                            Bitmap bitmap = EncodingUtils.createQrCode(fmcgreturnQrCodeModel.getDimensionalCode(), 200, 200, null);
                            qrCodeDialog = QrCodeReturnDialog.create(getContext());
                            qrCodeDialog.setQrCode(bitmap)
                                    .setPrice(String.valueOf(fmcgreturnQrCodeModel.getPayAmount()))
                                    .setTopTip(topTip)
                                    .setMemo("注：请使用支付宝或者微信进行扫码付款")
                                    .setCancelListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            tradeNo = null;
                                            handler.removeCallbacks(payStatusPoller);
                                            reloadData();
                                        }
                                    })
                                    .show()
                                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                        @Override
                                        public void onCancel(DialogInterface dialog) {
                                            tradeNo = null;
                                            handler.removeCallbacks(payStatusPoller);
                                            reloadData();
                                        }
                                    });
                            //开始轮询支付状态
                            handler.postDelayed(payStatusPoller, refreshIntervalMs);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(getContext(), "正在生成...").execute();
    }

    //生成退款二维码，金额为0时直接退款
    public void requestPayQrCode(ArrayMap<String, Object> param) {
        // Works like showPayQrCode without a top tip, except that a pay amount of zero skips the
        // QR and submits the refund with the same params at once.
        ZData.createMiner(FSPMiners.class).getPayQrCode(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        FSPMiners.FmcgreturnQrCodeEntity fmcgreturnQrCodeEntity = (FSPMiners.FmcgreturnQrCodeEntity) miner.getResponse();
                        FmcgreturnQrCodeModel fmcgreturnQrCodeModel = fmcgreturnQrCodeEntity.getData();
                        if (fmcgreturnQrCodeModel != null) {
                            // The zero test uses compareTo, so 0, 0.0 and 0.00 all take the
                            // direct-refund branch.
                            if (fmcgreturnQrCodeModel.getPayAmount().compareTo(new BigDecimal("0.00")) == 0) {
                                submitRefund(param);
                            } else {
                                tradeNo = fmcgreturnQrCodeModel.getTradeNo();
                                Bitmap bitmap = EncodingUtils.createQrCode(fmcgreturnQrCodeModel.getDimensionalCode(), 200, 200, null);
                                qrCodeDialog = QrCodeReturnDialog.create(getContext());
                                qrCodeDialog.setQrCode(bitmap)
                                        .setPrice(String.valueOf(fmcgreturnQrCodeModel.getPayAmount()))
                                        .setMemo("注：请使用支付宝或者微信进行扫码付款")
                                        .setCancelListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                tradeNo = null;
                                                handler.removeCallbacks(payStatusPoller);
                                                reloadData();
                                            }
                                        })
                                        .show()
                                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                tradeNo = null;
                                                handler.removeCallbacks(payStatusPoller);
                                                reloadData();
                                            }
                                        });
                                //开始轮询支付状态
                                handler.postDelayed(payStatusPoller, refreshIntervalMs);
                            }
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).showLoading(getContext(), "正在生成...").execute();
    }

    /**
     * 备货确认
     *
     * @param param
     * @param payInfo true 时只刷新收银台金额, false 时弹出收银台
     */
    public void confirmStockUp(ArrayMap<String, Object> param, boolean payInfo) {
        //没有抹零金额时不传该字段
        if (truncateAmount != null) param.put("truncateAmount", truncateAmount);
        // Asks the server for the cashier amounts of this stock-up. payInfo true only updates the
        // open cashier after a deduction toggle, and false opens a new cashier bound to the same
        // params map.
        ZData.createMiner(FSPMiners.class).confirmStockUpV2(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                CashierDeskAmountModel amountsBean = (CashierDeskAmountModel) ((BaseDataEntity) miner.getResponse()).getData();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (payInfo) {
                            updateCashierAmounts(amountsBean);
                        } else {
                            showCashierDesk(amountsBean, param);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {

                return false;
            }
        }).showLoading(getContext(), "备货中").execute();
    }

    /**
     * 查询支付状态
     */
    Runnable payStatusPoller = new Runnable() {
        @Override
        public void run() {
            // Wraps the poll so that an exception thrown while starting it is printed instead of
            // escaping the Handler callback.
            try {
                pollPayStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public void pollPayStatus() {
        // The trade number at send time is captured, so a late response can tell whether the same
        // payment is still open.
        final String requestTradeNo = tradeNo;
        ZData.createMiner(FSPReturnGoodsMiners.class).getFmcgReturnPayStatus(tradeNo, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // The next poll is scheduled before the state check; a paid state (data 3)
                        // then removes it again, marks the dialog paid and reloads.
                        if (TextUtils.equals(requestTradeNo, tradeNo)) {
                            handler.postDelayed(payStatusPoller, refreshIntervalMs);
                        }
                        FSPReturnGoodsMiners.GetPayStateEntity payStateEntity = (FSPReturnGoodsMiners.GetPayStateEntity) miner.getResponse();
                        if (payStateEntity.getData() == 3) {
                            handler.removeCallbacks(payStatusPoller);
                            qrCodeDialog.setPayState("支付成功");
                            qrCodeDialog.setCancelText("确定");
                            reloadData();
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // Errors keep polling on the same condition, so a temporary failure does
                        // not end the loop while the QR stays open.
                        if (TextUtils.equals(requestTradeNo, tradeNo)) {
                            handler.postDelayed(payStatusPoller, refreshIntervalMs);
                        }
                    }
                });
                return false;
            }
        }).execute();
    }

    public void cancelQrCodePayment(String qrCodeId) {
        // Asks for confirmation, then cancels the QR on the server and dismisses the QR dialog on
        // success.
        ZAlertDialog.create(getContext()).setTitle("提示").addMessage("关闭二维码退款弹窗，将无法退款，是否确认关闭").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String, Object> param = new ArrayMap<>();
                param.put("qrCodeId", qrCodeId);
                ZData.createMiner(FSPMiners.class).cancelQrCode(param, new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                if (qrCodeDialog != null) {
                                    qrCodeDialog.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }

                }).showLoading(getContext(), "正在取消...").execute();

            }
        }).show();
    }

    /**
     * Settlement mode 1: the dialog's result is sent straight to requestSummaryPayment, with the
     * store balance as storeOpenAmount, without a confirm step or a cashier.
     */
    private void showSumPayDialog(BigDecimal amount) {
        //仓内结算实收款
        SumPayDialog.create(getContext(), 1, supplierName, amount).setCallBackListener(new SumPayDialog.OnCallBackListener() {
            @Override
            public void onResult(int todayPickerType, BigDecimal payableAmount, BigDecimal actuallyPayAmount, BigDecimal couponAmount, BigDecimal storeBalanceAmount, String remark) {
                ArrayMap<String, Object> param = new ArrayMap<>();
                param.put("storeOpenAmount", storeBalanceAmount);
                param.put("supplierId", supplierId);
                param.put("supplierName", supplierName);
                param.put("todayPickerType", todayPickerType);
                if (StringUtil.isNotEmpty(remark)) {
                    param.put("remark", remark);
                }
                requestSummaryPayment(param, "");
            }
        }).show();
    }

    private void showSumPayDialogWithCoupon(BigDecimal amount) {
        // Settlement mode 4 sends the payable, actual and coupon amounts and normally confirms
        // them before paying.
        SumPayDialog.create(getContext(), 4, supplierName, amount).setCallBackListener(new SumPayDialog.OnCallBackListener() {
            @Override
            public void onResult(int todayPickerType, BigDecimal payableAmount, BigDecimal actuallyPayAmount, BigDecimal couponAmount, BigDecimal storeBalanceAmount, String remark) {
                ArrayMap<String, Object> param = new ArrayMap<>();
                param.put("actuallyPayAmount", actuallyPayAmount);//实付金额
                param.put("couponAmount", couponAmount);//优惠券金额
                param.put("payableAmount", payableAmount);//应付金额
                param.put("supplierId", supplierId);
                param.put("supplierName", supplierName);
                param.put("todayPickerType", todayPickerType);
                if (StringUtil.isNotEmpty(remark)) {
                    param.put("remark", remark);
                }
                // When all three amounts are zero or less, no cashier is needed and the payment
                // request goes straight out with a message chosen by todayPickerType. Value 1
                // reports that the actual amount cannot be 0, and other values report that hiding
                // succeeded. Otherwise the amounts are confirmed first and the titled cashier
                // opens.
                if (payableAmount.compareTo(new BigDecimal("0.00")) <= 0 &&
                        actuallyPayAmount.compareTo(new BigDecimal("0.00")) <= 0 &&
                        couponAmount.compareTo(new BigDecimal("0.00")) <= 0) {
                    if (todayPickerType == 1) {
                        requestSummaryPayment(param, "实付金额不能为0");
                    } else {
                        requestSummaryPayment(param, "隐藏成功");
                    }
                } else {
                    //汇总付款需先确认金额
                    if (settlementType == 4) {
                        confirmSummary(param, false);
                    }
                }
            }
        }).show();
    }

    //汇总付款
    private void requestSummaryPayment(ArrayMap<String, Object> param, String message) {
        // On isPaySuccess 1 the paid amounts are spoken, and the toast shows the caller's message
        // if there is one, else the server memo, else a default success text. On any other value
        // settlementType takes payTime, but the reload that follows reads the supplier config
        // again and reassigns it when that request succeeds.
        ZData.createMiner(FSPMiners.class).getSummaryPayment(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        FSPMiners.SummaryPaymentEntity detailsBeanEntity = (FSPMiners.SummaryPaymentEntity) miner.getResponse();
                        SummaryPaymentModel payment = detailsBeanEntity.getData();
                        if (payment != null) {
                            //1调用支付接口成功
                            if (payment.getIsPaySuccess() == 1) {
                                String textTemplate = FSPPutInViewDataUtil.getPaidAmountTextWithUnit(payment.getBalanceTotalAmount(), payment.getCreditTotalAmount());
                                String memo = FSPPutInViewDataUtil.getPaidAmountText(payment.getBalanceTotalAmount(), payment.getCreditTotalAmount());
                                BaiDuAi.getInstance().speak(getContext(), textTemplate);
                                if (StringUtil.isNotEmpty(message)) {
                                    ToastUtil.showToast(getContext(), message);
                                } else if (StringUtil.isNotEmpty(memo)) {
                                    ToastUtil.showToast(getContext(), memo);
                                } else {
                                    ToastUtil.showToast(getContext(), "拿货成功");
                                }
                            } else {//未支付成功时更新结算模式
                                settlementType = payment.getPayTime();
                            }
                        }
                        reloadData();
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
     * 汇总付款确认
     *
     * @param param
     * @param check true 时只刷新收银台金额, false 时弹出收银台
     */
    private void confirmSummary(ArrayMap<String, Object> param, boolean check) {
        // check true only refreshes the open titled cashier after a deduction toggle; false opens
        // a new one bound to params.
        ZData.createMiner(FSPMiners.class).confirmSummaryPayment(param, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                CashierDeskAmountModel amountsBean = (CashierDeskAmountModel) ((BaseDataEntity) miner.getResponse()).getData();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (check) {
                            updateTitledCashierAmounts(amountsBean);
                        } else {
                            showTitledCashierDesk(amountsBean, param);
                        }
                    }
                });
            }
        }).execute();
    }

    //刷新收银台金额
    private void updateCashierAmounts(CashierDeskAmountModel amountsBean) {
        // Does nothing when no cashier dialog exists yet.
        if (cashierDialog != null) {
            cashierDialog.bindAmountsBasic(amountsBean);
        }
    }

    //刷新汇总付款收银台金额
    private void updateTitledCashierAmounts(CashierDeskAmountModel amountsBean) {
        if (titledCashierDialog != null) {
            titledCashierDialog.bindAmountsBasic(amountsBean);
        }
    }

    //显示汇总付款弹窗
    public void showTitledCashierDesk(CashierDeskAmountModel amountsBean, ArrayMap<String, Object> params) {
        // Each call builds a new titled cashier and replaces the field. Confirm stores the first
        // callback value as tradeNo and the int as isDeduction, then pays; a deduction toggle
        // confirms again with check true to refresh the amounts in place.
        titledCashierDialog = CashierDeskDialog.createWithTitle(getContext(), supplierName)
                .bindAmounts(amountsBean)
                .setCallBack(new CashierDeskDialog.ICallBack() {
                    @Override
                    public void onConfirm(String remark, int params2, boolean params3) {
                        params.put("tradeNo", remark);
                        params.put("isDeduction", params2);
                        requestSummaryPayment(params, "");
                    }

                    @Override
                    public void onDeductionChanged(int switchValue) {
                        params.put("isDeduction", switchValue);
                        confirmSummary(params, true);
                    }
                });
        if (!titledCashierDialog.isShowing()) {
            titledCashierDialog.show();
        }
    }

    //显示收银台结账弹窗
    public void showCashierDesk(CashierDeskAmountModel amountsBean, ArrayMap<String, Object> params) {
        // Any previous cashier is dismissed first. Confirm adds tradeNo, isDeduction and
        // takeOrReturn to the shared params and calls stockUp, and a deduction toggle reruns
        // confirmStockUp with payInfo true.
        if (cashierDialog != null) {
            cashierDialog.dismiss();
        }
        cashierDialog = CashierDeskDialog.create(getContext())
                .bindAmounts(amountsBean)
                .setCallBack(new CashierDeskDialog.ICallBack() {

                    @Override
                    public void onConfirm(String remark, int params2, boolean params3) {
                        params.put("tradeNo", remark);
                        params.put("isDeduction", params2);
                        params.put("takeOrReturn", params3);
                        stockUp(getContext(), params);
                    }

                    @Override
                    public void onDeductionChanged(int switchValue) {
                        params.put("isDeduction", switchValue);
                        confirmStockUp(params, true);
                    }
                });
        if (!cashierDialog.isShowing()) {
            cashierDialog.show();
        }
    }

    //加载拒绝退货原因
    public void loadRejectReturnReasons(List<Map<String, Object>> returnCodeList, ArrayList<ArrayMap<String, Object>> returnProductOutbountOrders) {
        // A failed reasons request still opens the reject dialog, with null reasons.
        ZData.createMiner(FSPReturnGoodsMiners.class).getRefreturnReasonList(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        showRejectReturnDialog(null, returnCodeList, returnProductOutbountOrders);
                    }
                });
                return false;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onDataSuccess(DataMiner miner) {
                ArrayList<RefreturnReasonModel> reasons = (ArrayList<RefreturnReasonModel>) ((BaseDataEntity) miner.getResponse()).getData();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        showRejectReturnDialog(reasons, returnCodeList, returnProductOutbountOrders);
                    }
                });
            }
        }).execute();
    }

    //显示退货拒绝弹窗
    private void showRejectReturnDialog(ArrayList<RefreturnReasonModel> reasons, List<Map<String, Object>> returnCodeList, ArrayList<ArrayMap<String, Object>> returnProductOutbountOrders) {
        // Runs in mode 1 with the supplier id as text; success reloads the list and shows a toast.
        FSPReturnGoodsRejectReturnDialog.create(getContext())
                .setSupplierCodesAndOrders(String.valueOf(supplierId), returnCodeList, returnProductOutbountOrders)
                .setMode(1)
                .setReasons(reasons)
                .setSuccessListener(new FSPReturnGoodsRejectReturnDialog.RejectReturnSuccessListener() {
                    @Override
                    public void onSuccess() {
                        reloadData();
                        ToastUtil.showToast(getContext(), "成功");
                    }
                })
                .show();
    }

    //退款
    private void submitRefund(ArrayMap<String, Object> byParams) {
        // Success closes any cashier and reloads; failure only toasts the server message.
        ZData.createMiner(FSPReturnGoodsMiners.class).submitRefundV2(byParams, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        if (cashierDialog != null) {
                            cashierDialog.dismiss();
                        }
                        reloadData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getContext(), error.getMessage());
                    }
                });
                return false;
            }
        }).execute();
    }

    private void submitReturnGoods(ArrayList<Map<String, Object>> uniqueCodeList, ArrayList<ArrayMap<String, Object>> returnProductOutbountOrders) {
        // Needs at least one plain code or one outbound order.
        if (ListUtil.isEmptyList(uniqueCodeList) && ListUtil.isEmptyList(returnProductOutbountOrders)) {
            ToastUtil.showToastAsync(getContext(), "请选择商品！");
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("supplierId", supplierId);
        param.put("returnCodeList", uniqueCodeList);
        if (ListUtil.isNotEmptyList(returnProductOutbountOrders)) {
            param.put("returnProductOutbountOrders", returnProductOutbountOrders);
        }
        ZData.createMiner(FSPReturnGoodsMiners.class).previewRefundV2(param, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                CashierDeskAmountModel returnAmountBean = (CashierDeskAmountModel) ((BaseDataEntity) miner.getResponse()).getData();
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // Branches on the refund preview. An unpaid pick-up asks for confirmation,
                        // refundPay shows the refund amount for confirmation, a zero total refunds
                        // at once, and other totals depend on storeState and on whether refund
                        // tips are present.
                        if (returnAmountBean.isNoRefund()) {
                            //拿货未支付：当前商品未支付，是否退货
                            showNoRefundDialog(param);
                        } else if (returnAmountBean.isRefundPay()) {
                            showRefundConfirm(returnAmountBean.getRefundPayment(), param);
                        } else {
                            BigDecimal returnAmountTotal = returnAmountBean.getReturnAmountTotal();
                            if ((returnAmountTotal.compareTo(new BigDecimal("0.00")) == 0)) {
                                submitRefund(param);
                            } else {
                                // With storeState 1, refund tips lead to the IOU deduction confirm
                                // and no tips lead to the return dialog. With any other state the
                                // return dialog shows only when there are no tips, and with tips
                                // nothing follows.
                                if (storeState == 1) {
                                    if (StringUtil.isNotEmpty(returnAmountBean.getRefundPaymentTips())) {
                                        showDeductionConfirm(returnAmountBean, param);
                                    } else {
                                        showReturnGoodsDialog(returnAmountBean, param);
                                    }
                                } else {
                                    if (StringUtil.isEmpty(returnAmountBean.getRefundPaymentTips())) {
                                        showReturnGoodsDialog(returnAmountBean, param);
                                    }
                                }
                            }

                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getContext(), error.getMessage());
                    }
                });
                return false;
            }
        }).execute();
    }

    /**
     * 拿货未支付时的退货确认
     *
     * @param params
     */
    private void showNoRefundDialog(ArrayMap<String, Object> params) {
        // Asks before returning goods whose pick-up is unpaid, since the dialog states no refund
        // will arrive; confirming submits the refund with the same params.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("当前商品");
        stringBuilder.append(CharSequenceUtil.colorAll("拿货未支付", ColorUtil.parseColor("#fc4260")));
        stringBuilder.append("，退货后");
        stringBuilder.append(CharSequenceUtil.colorAll("没有退款金额到账", ColorUtil.parseColor("#fc4260")));
        stringBuilder.append("，是否退货");
        ZAlertDialog alertDialog = ZAlertDialog.create(getContext());
        alertDialog.setTitle("提示").addMessage(stringBuilder).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRefund(params);
                alertDialog.dismiss();
            }
        }).show();
    }

    /**
     * 退款确认
     *
     * @param params
     */
    private void showRefundConfirm(BigDecimal returnAmount, ArrayMap<String, Object> params) {
        // Shows the refund amount with a reminder to confirm the off-platform payment first;
        // storeState 1 adds a note that the amount becomes a deduction for later purchases.
        SalesReturnDialog.Builder builder = new SalesReturnDialog.Builder(getContext());
        builder.setContent("退款金额：" + returnAmount);
        builder.setTitle("退货");
        builder.setTip("请确认供应商支付站外退货金额后再点击确定！");
        if (storeState == 1) {
            SpannableStringBuilder tipText = new SpannableStringBuilder("确认后这部分金额将成为");
            tipText.append(CharSequenceUtil.colorAll("退款抵扣金额", ColorUtil.parseColor("#fc4260")))
                    .append("，下次采购时可以抵扣。提交后无需商户审核，所以请和商户确认金额无误");
            builder.setDeductionTip(tipText);
        }
        builder.setOkButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                submitRefund(params);
                dialog.dismiss();
            }
        });
        builder.setCancelButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showReturnGoodsDialog(CashierDeskAmountModel returnAmountBean, ArrayMap<String, Object> params) {
        // Selections in the dialog view are reset when the return includes out-of-storage orders.
        // Confirming with seller audit submits the supplier process; otherwise a QR code is
        // requested, which refunds directly when the amount is zero.
        FSPReturnGoodsDialogView dialogView = new FSPReturnGoodsDialogView(getContext());
        //含已出库商品时重置选项
        if (params.containsKey("returnProductOutbountOrders")) {
            dialogView.resetSelection();
        }
        ZAlertDialog.create(getContext())
                .addContentView(dialogView).setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialogView.isSellerAudit()) {
                            //提交供应商审核流程
                            ZData.createMiner(FSPMiners.class)
                                    .submitSupplierProcess(params, new DataMiner.DataMinerObserver() {
                                        @Override
                                        public void onDataSuccess(DataMiner miner) {
                                            TaskUtil.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (cashierDialog != null) {
                                                        cashierDialog.dismiss();
                                                    }
                                                    ToastUtil.showToastAsync(getContext(), "提交审核成功");
                                                    reloadData();
                                                }
                                            });
                                        }

                                        @Override
                                        public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                                            TaskUtil.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtil.showToast(getContext(), error.getMessage());
                                                }
                                            });
                                            return false;
                                        }
                                    }).setCache(false).showLoading(getContext(), "备货中").execute();
                        } else {
                            requestPayQrCode(params);
                        }
                    }
                }).show();
    }

    /**
     * 欠条扣减确认
     *
     * @param amountsBean
     * @param params
     */
    private void showDeductionConfirm(CashierDeskAmountModel amountsBean, ArrayMap<String, Object> params) {
        // States that the return total goes back to the IOU. Confirming sends the preview's trade
        // number, isDeduction 1 and takeOrReturn through stockUp, the same call the stock-up
        // payment uses.
        String title = "退款";
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("您与供应商");
        stringBuilder.append(CharSequenceUtil.colorAll("开通欠条", ColorUtil.parseColor("#fc4260")));
        stringBuilder.append("，超出部分（" + amountsBean.getReturnAmountTotal().toString() + "）将");
        stringBuilder.append(CharSequenceUtil.colorAll("退至欠条", ColorUtil.parseColor("#fc4260")));
        stringBuilder.append("。");
        ZAlertDialog.create(getContext()).setTitle(title).addMessage(stringBuilder)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        params.put("tradeNo", amountsBean.getTradeNo());
                        params.put("isDeduction", 1);
                        params.put("takeOrReturn", amountsBean.isTakeOrReturn());
                        stockUp(getContext(), params);
                    }
                }).show();

    }

    private void showFilterTypePopup() {
        // Single-select popup with scan checked by default. On dismiss with a selection, the mode,
        // hint, label and search key are reset. Scan mode reloads explicitly, and query mode
        // reloads through the text watcher because the box is emptied while filterMode is already
        // 2.
        if (filterTypePopup == null) {
            ArrayList<FiltrateTypeModel> typeList = new ArrayList<>();
            FiltrateTypeModel scanType = new FiltrateTypeModel();
            scanType.setTypeStr("扫描");
            scanType.setType(1);
            scanType.setCheck(true);
            typeList.add(scanType);

            FiltrateTypeModel queryType = new FiltrateTypeModel();
            queryType.setTypeStr("查询");
            queryType.setType(2);
            typeList.add(queryType);

            filterTypePopup = OrderTypeFilterPopupView.create(getContext());
            filterTypePopup.setData(typeList);
            filterTypePopup.setSingleSelect(true);

            filterTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel filtrateTye = filterTypePopup.getSelectedType();
                    if (filtrateTye != null) {
                        filterMode = filtrateTye.getType();
                        etFilter.setHint(filtrateTye.getType() == 1 ? "唯一码/条码/商品编码" : "唯一码/条码/商品编码/款式编码/规格");
                        etFilter.setText("");
                        searchKey = "";
                        tvFilter.setText(filtrateTye.getTypeStr());
                        if (filterMode == 1) {
                            FSPGoodsView.this.reloadData();
                        }
                    }
                }
            });
        }
        filterTypePopup.showAsDropDown(llFilterType, 0, 0);
    }

    private void showPushFilterPopup() {
        // Entries map pushed to 1 and not pushed to 0. Dismissing with a selection applies that
        // value and highlights the filter, and dismissing with none clears it. Every dismiss
        // reloads the list.
        if (pushFilterPopup == null) {
            ArrayList<FiltrateTypeModel> typeList = new ArrayList<>();

            FiltrateTypeModel pushType = new FiltrateTypeModel();
            pushType.setTypeStr("已推送");
            pushType.setType(1);
            typeList.add(pushType);

            FiltrateTypeModel notPushType = new FiltrateTypeModel();
            notPushType.setTypeStr("未推送");
            notPushType.setType(0);
            typeList.add(notPushType);


            pushFilterPopup = OrderTypeFilterPopupView.create(getContext());
            pushFilterPopup.setData(typeList);

            pushFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel filtrateTye = pushFilterPopup.getSelectedType();
                    if (filtrateTye != null) {
                        tvPrintPushFilter.setText(filtrateTye.getTypeStr());
                        llPrintPushFilterType.setSelected(true);
                        tvPrintPushFilter.setSelected(true);
                        ivPrintPushFilter.setSelected(true);
                        pushStatusFilter = filtrateTye.getType();
                    } else {
                        tvPrintPushFilter.setText("推送状态");
                        llPrintPushFilterType.setSelected(false);
                        tvPrintPushFilter.setSelected(false);
                        ivPrintPushFilter.setSelected(false);
                        pushStatusFilter = null;
                    }
                    reloadData();
                }
            });
        }
        pushFilterPopup.showAsDropDown(llPrintFilterType, 0, 0);
    }

    private void showPrintFilterPopup() {
        // Entries map printed to 1 and not printed to 0. Dismissing with a selection applies that
        // value and highlights the filter, and dismissing with none clears it. Every dismiss
        // reloads the list.
        if (printFilterPopup == null) {
            ArrayList<FiltrateTypeModel> typeList = new ArrayList<>();

            FiltrateTypeModel printType = new FiltrateTypeModel();
            printType.setTypeStr("已打印");
            printType.setType(1);
            typeList.add(printType);

            FiltrateTypeModel notPrintType = new FiltrateTypeModel();
            notPrintType.setTypeStr("未打印");
            notPrintType.setType(0);
            typeList.add(notPrintType);


            printFilterPopup = OrderTypeFilterPopupView.create(getContext());
            printFilterPopup.setData(typeList);

            printFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel filtrateTye = printFilterPopup.getSelectedType();
                    if (filtrateTye != null) {
                        tvPrintFilter.setText(filtrateTye.getTypeStr());
                        llPrintFilterType.setSelected(true);
                        tvPrintFilter.setSelected(true);
                        ivPrintFilter.setSelected(true);
                        printStatusFilter = filtrateTye.getType();
                    } else {
                        tvPrintFilter.setText("打印状态");
                        llPrintFilterType.setSelected(false);
                        tvPrintFilter.setSelected(false);
                        ivPrintFilter.setSelected(false);
                        printStatusFilter = null;
                    }
                    reloadData();
                }
            });
        }
        printFilterPopup.showAsDropDown(llPrintFilterType, 0, 0);
    }
}
