/*
 * Drives the after-sale unpacking screen in two stages. First a tracking number or after-sale
 * number is scanned or typed; this loads the scan setting from the server and then the matching
 * after-sale orders. Then goods barcodes or unique codes are scanned to count unpacked items.
 * Adapter callbacks and dialogs edit the shared `unpackList`, and each edit calls `refresh`, which
 * recomputes the totals and may submit on its own. `submit` builds the confirm-receipt payload;
 * after the server confirms, return labels can be printed, the label request is stored for
 * reprinting, and `reset` returns the screen to the filter stage.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.FSPAfterSaleSelectGoodsActivity;
import com.pririvel.omsapp.activity.FSPExchangeGoodsActivity;
import com.pririvel.omsapp.event.FSPAfterSaleScanSettingEvent;
import com.pririvel.omsapp.event.SelectGoodsEvent;
import com.pririvel.omsapp.model.ConfirmReceiptForAppModel;
import com.pririvel.omsapp.model.FSPAfterSaleScanSetting;
import com.pririvel.omsapp.model.FSPSettingModel;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.SelectGoodsListModel;
import com.pririvel.omsapp.model.UnpackAfterSaleGoodsListModel;
import com.pririvel.omsapp.model.UnpackAfterSaleListModel;
import com.pririvel.omsapp.service.FSPAfterSaleScanMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.aftersalescan.aftersalescanadapter.FSPAftersalescanAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.PrintDataModel;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.ActivityFunction;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.CommonPopWindow;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A layout inflated into itself that owns one unpacking session: the loaded orders in
 * `unpackList`, the totals and the active scan setting. Only one of the two input rows is enabled
 * at a time: the filter row before orders are loaded, and the code row after.
 */
public class FSPAfterSaleScanPutInView extends LinearLayout {
    /**
     * First-stage input; Enter clears it and starts the order search, and `searchUnpackList`
     * disables it once orders load.
     */
    @BindView(R.id.et_filter)
    EditTextWithDelete etFilter;
    /**
     * Shows the label of the search type chosen in the filter popup.
     */
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Anchor and click target for the search-type popup.
     */
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_tracking_code_filter)
    LinearLayout llTrackingCodeFilter;
    /**
     * Camera scan button for the first stage; enabled and disabled together with `etFilter`.
     */
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Second-stage input for goods barcodes or unique codes; it only has an effect once
     * `unpackList` holds orders.
     */
    @BindView(R.id.et_code)
    EditTextWithDelete etCode;
    /**
     * Camera scan button for the second stage; disabled in the constructor and by `reset` until
     * orders load.
     */
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.ll_code_layout)
    LinearLayout llCodeLayout;
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    /**
     * Shows the sum of `goodsNum` over all goods, written by `refresh`.
     */
    @BindView(R.id.tv_return_goods_num)
    TextView tvReturnGoodsNum;
    /**
     * Shows the sum of `inPutCount` over all goods, written by `refresh`.
     */
    @BindView(R.id.tv_unpack_num)
    TextView tvUnpackNum;
    @BindView(R.id.view)
    View viewLine;
    /**
     * Opens the popup with add goods, add custom goods, reprint and reset.
     */
    @BindView(R.id.tv_controls)
    TextView tvControls;
    /**
     * Manual submit; runs the same `submit` that `refresh` may call automatically.
     */
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Shared by `toJsonString` and `parseJsonList`, which store and restore the last label request
     * for reprinting.
     */
    private static final Gson gson = new Gson();
    /**
     * Starts as a default instance. `searchFilterSetting` replaces it before every order search,
     * and `showConfig` copies display flags into it. `refresh`, `submit`, `buildSubmitParams` and
     * the confirm flow all read its flags.
     */
    private FSPAfterSaleScanSetting scanSetting = new FSPAfterSaleScanSetting();

    /**
     * Stays null when no user is logged in; it is sent with requests and forms part of
     * `reprintKey`.
     */
    String uuid = null;
    /**
     * Starts at 1 to match the option that the filter popup pre-checks; the popup sets it to 1 or
     * 4.
     */
    int searchType = 1;
    private FSPAftersalescanAdapter adapter;
    /**
     * Null before a search and after `reset`. Goods that match no loaded entry are always appended
     * to the goods list of its first order.
     */
    private ArrayList<UnpackAfterSaleListModel> unpackList;
    /**
     * Sum of `inPutCount`, recomputed only inside the delayed `refresh` runnable; `submit` reads
     * it, so it lags an edit by about 200 ms.
     */
    private int unpackCount;
    /**
     * Sum of `goodsNum`, recomputed alongside `unpackCount`.
     */
    private int requestCount;
    /**
     * Built on first use and then reused, so the last chosen option stays checked between
     * openings.
     */
    private OrderTypeFilterPopupView orderTypeFilterPopup;
    /**
     * Shared by the seller memo, custom goods and change supplier dialogs; OK handlers dismiss
     * whichever one was assigned last.
     */
    private ZAlertDialog alertDialog;
    /**
     * Kept so that `forwardActivityResult` can hand a picked image to the custom goods form that
     * is open.
     */
    private AfterSaleAddGoodsView addGoodsView;
    /**
     * Per-user preference key for the JSON of the last label request.
     */
    private String reprintKey;

    public FSPAfterSaleScanPutInView(Context context) {
        this(context, null);
    }

    public FSPAfterSaleScanPutInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout before `ButterKnife.bind`, because the bound views come from that
     * layout. It then registers with the event bus so that `showConfig` and `AddGoods` receive
     * events, and wires up both inputs and the adapter.
     */
    public FSPAfterSaleScanPutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_fsp_after_sale_scan, this, true);
        ButterKnife.bind(this);
        EventBusHelper.registerWithActivity(getContext(), this);
        etFilter.requestFocus();
        // Treats Enter or an unknown key code as the end of an entry. Reading the text inside
        // `post` defers it until the current key event has been handled. Returning false leaves
        // normal key handling to the field. The action is not checked, so a key down and its key
        // up both post; the second post finds the field already cleared and only requests focus
        // again.
        etFilter.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etFilter.post(new Runnable() {
                        @Override
                        public void run() {
                            String filter = etFilter.getText().toString();
                            onScanFilterResult(filter);
                        }
                    });
                }
                return false;
            }
        });
        etCode.requestFocus();
        // Same end-of-entry handling as the filter field, routed to the code lookup instead of the
        // order search.
        etCode.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etCode.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etCode.getText().toString();
                            onScanCodeResult(code);
                        }
                    });
                }
                return false;
            }
        });

        // Every count-changing callback below edits the goods model in place, then calls
        // `notifyDataSetChanged` and `refresh(true)`, so any edit can trigger an automatic submit.
        adapter = new FSPAftersalescanAdapter();
        zRecyList.setLayoutManager(new LinearLayoutManager(context));
        zRecyList.setAdapter(adapter);
        adapter.setStatisticsListener(new FSPAftersalescanAdapter.StatisticsListener() {
            @Override
            public void onStatisticsChanged() {
            }

            @Override
            public void onGoodsViewClick(TextView et, UnpackAfterSaleGoodsListModel goodsModel) {
                showReturnDestinationPopup(et, goodsModel);
            }

            // Reconciles the selected unique codes with the current `inPutCount`. The target is
            // `unpackNum`, capped at the number of codes, and `i` is the target minus
            // `inPutCount`. When `i` is positive, selected codes are cleared from the end of the
            // list; when it is negative, unselected codes are selected from the start. For
            // example, `unpackNum` 3 with five codes and `inPutCount` 1 gives `i` = 2, so two
            // selected codes are cleared, walking down from index 4.
            @Override
            public void onGoodsRefundClick(UnpackAfterSaleGoodsListModel goodsModel) {
                List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> uniqueList = goodsModel.getUniqueCodeList();
                int tempCount = goodsModel.getInPutCount();
                int count = goodsModel.getUnpackNum();
                if (ListUtil.isNotEmptyList(uniqueList)) {
                    if (count > uniqueList.size()) {
                        count = uniqueList.size();
                        tempCount = goodsModel.getInPutCount();
                    }
                    int i = count - tempCount;
                    if (i > 0) {
                        i = Math.abs(i);
                        // While walking backwards, every visited code that carries a defect tag
                        // loses it and lowers the defective count, even when that code was not
                        // selected; the loop stops once `i` reaches 0 or the list runs out.
                        for (int index = uniqueList.size() - 1; index >= 0; index--) {
                            UnpackAfterSaleGoodsListModel.UniqueCodeListBean uniqueCodeListBean = uniqueList.get(index);
                            if (uniqueCodeListBean.isSelected()) {
                                uniqueCodeListBean.setSelected(false);
                                i--;
                            }
                            if (uniqueCodeListBean.isTagSelected()) {
                                uniqueCodeListBean.setTagSelected(false);
                                goodsModel.setInPutDefectiveCount(goodsModel.getInPutDefectiveCount() - 1);
                            }
                            if (i == 0) {
                                break;
                            }
                        }
                        // Keeps the defective count no higher than the input count after the
                        // deselection above.
                        if (goodsModel.getInPutDefectiveCount() >= goodsModel.getInPutCount()) {
                            goodsModel.setInPutDefectiveCount(goodsModel.getInPutCount());
                        }
                    } else if (i < 0) {
                        // Selects unselected codes from the front until `i` climbs back to 0; if
                        // too few are unselected, it stops at the end of the list.
                        for (UnpackAfterSaleGoodsListModel.UniqueCodeListBean uniqueCodeListBean : uniqueList) {
                            if (!uniqueCodeListBean.isSelected()) {
                                uniqueCodeListBean.setSelected(true);
                                i++;
                            }
                            if (i == 0) {
                                break;
                            }
                        }
                    }
                } else {
                    // Without unique codes, only the defective count is clamped to the input
                    // count.
                    if (goodsModel.getInPutDefectiveCount() >= goodsModel.getInPutCount()) {
                        goodsModel.setInPutDefectiveCount(goodsModel.getInPutCount());
                    }
                }
                adapter.notifyDataSetChanged();
                refresh(true);
            }

            @Override
            public void onGoodsExchangeClick(UnpackAfterSaleGoodsListModel goodsModel) {
                showChangeSupplierDialog(goodsModel);
            }

            // Lowers `inPutCount` by one and never below zero; `unpackNum` is not changed here.
            // When codes exist and the new count is below their number, `unpackNum` minus the new
            // count codes are cleared from the end. For example, `unpackNum` 3 and count 3→2 with
            // four codes gives `j` = 1, so the last selected code is cleared.
            @Override
            public void onGoodsRepairClick(UnpackAfterSaleGoodsListModel goodsModel) {
                if (goodsModel.getInPutCount() == 0) {
                    return;
                }
                goodsModel.setInPutCount(goodsModel.getInPutCount() - 1);
                List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> uniqueList = goodsModel.getUniqueCodeList();
                if (ListUtil.isNotEmptyList(uniqueList)) {
                    if (goodsModel.getInPutCount() < uniqueList.size()) {
                        int i = goodsModel.getUnpackNum();
                        if (i > goodsModel.getInPutCount()) {
                            int j = i - goodsModel.getInPutCount();
                            for (int index = uniqueList.size() - 1; index >= 0; index--) {
                                UnpackAfterSaleGoodsListModel.UniqueCodeListBean uniqueCodeListBean = uniqueList.get(index);
                                if (uniqueCodeListBean.isSelected()) {
                                    uniqueCodeListBean.setSelected(false);
                                    j--;
                                }
                                // Defect tags are cleared on each visited code, as in the refund
                                // callback, so the defective count falls with them.
                                if (uniqueCodeListBean.isTagSelected()) {
                                    uniqueCodeListBean.setTagSelected(false);
                                    goodsModel.setInPutDefectiveCount(goodsModel.getInPutDefectiveCount() - 1);
                                }
                                if (j == 0) {
                                    break;
                                }
                            }
                        }
                    } else {
                        // When the count still covers every code, no selection changes; only the
                        // defective count is clamped.
                        if (goodsModel.getInPutDefectiveCount() >= goodsModel.getInPutCount()) {
                            goodsModel.setInPutDefectiveCount(goodsModel.getInPutCount());
                        }
                    }
                } else {
                    if (goodsModel.getInPutDefectiveCount() >= goodsModel.getInPutCount()) {
                        goodsModel.setInPutDefectiveCount(goodsModel.getInPutCount());
                    }
                }
                adapter.notifyDataSetChanged();
                refresh(true);
            }

            // Raises `inPutCount` by one with no upper bound. When `unpackNum` is below the number
            // of codes, it selects unselected codes from the front, `j` = new count − `unpackNum`
            // of them. For example, `unpackNum` 1 with three codes and a count of 1→2 gives `j` =
            // 1, so the first unselected code becomes selected.
            @Override
            public void onGoodsDetailClick(UnpackAfterSaleGoodsListModel goodsModel) {
                goodsModel.setInPutCount(goodsModel.getInPutCount() + 1);
                List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> uniqueList = goodsModel.getUniqueCodeList();
                if (uniqueList != null) {
                    int i = goodsModel.getUnpackNum();
                    if (i < uniqueList.size()) {
                        int j = goodsModel.getInPutCount() - i;
                        for (UnpackAfterSaleGoodsListModel.UniqueCodeListBean uniqueCodeListBean : uniqueList) {
                            if (!uniqueCodeListBean.isSelected()) {
                                uniqueCodeListBean.setSelected(true);
                                j--;
                            }
                            if (j == 0) {
                                break;
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                refresh(true);
            }

            // Opens the exchange screen with the order's store id and reissue goods; nothing in
            // this view changes.
            @Override
            public void onBarterClick(UnpackAfterSaleListModel listModel) {
                getContext().startActivity(FSPExchangeGoodsActivity.getStartIntent(getContext(), listModel.getEcStoreId(), listModel.getReissueGoodsList()));
            }

            // Opens the memo editor for the order; saving it changes what `submit` sends as
            // `sellerRemarks` and `isFeedBack`.
            @Override
            public void onSellerRemarkClick(UnpackAfterSaleListModel listModel) {
                showSellerMemoDialog(listModel);
            }

            @Override
            public void onExpressCompanyClick(UnpackAfterSaleListModel listModel, View v) {
                showExpressCompanyPopup(v, listModel);
            }

            // Asks for confirmation before removing item `p` from the list passed by the adapter,
            // then re-renders and recounts; cancelling leaves the list untouched.
            @Override
            public void onGoodsPositionClick(List<UnpackAfterSaleGoodsListModel> data, int p) {
                ZAlertDialog.create(context).setTitle("提示").addMessage("是否对当前的商品进行删除").setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ListUtil.isNotEmptyList(data)) {
                            data.remove(p);
                        }
                        adapter.notifyDataSetChanged();
                        refresh(true);
                    }
                }).show();
            }
        });
        // With no user, `uuid` stays null, and string concatenation then gives the key a literal
        // "null" suffix.
        User user = LoginManager.getCurrentUser();
        if (user != null) {
            uuid = user.getUuid();
        }
        reprintKey = "fspAfterSaleScanReprint" + uuid;
        // The code-stage scan button stays disabled until `searchUnpackList` loads orders.
        ivScanCode.setEnabled(false);
    }

    /**
     * Called on the main thread through the event bus. It copies only the five display flags into
     * the current setting, leaving the submit and auto-fill flags untouched, then pushes the
     * setting to the adapter and redraws. It does nothing if the adapter is not ready or the event
     * carries no setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showConfig(FSPAfterSaleScanSettingEvent event) {
        FSPAfterSaleScanSetting scanSetting = event.getSetting();
        if (adapter == null || scanSetting == null) {
            return;
        }
        if (this.scanSetting == null) {
            return;
        }
        this.scanSetting.setShowOutOrderSn(scanSetting.isShowOutOrderSn());
        this.scanSetting.setShowReason(scanSetting.isShowReason());
        this.scanSetting.setShowRefundRemarks(scanSetting.isShowRefundRemarks());
        this.scanSetting.setShowSellerRemarks(scanSetting.isShowSellerRemarks());
        this.scanSetting.setShowStoreName(scanSetting.isShowStoreName());
        adapter.setScanSetting(this.scanSetting);
        adapter.notifyDataSetChanged();
    }

    /**
     * The host activity must call this from its result callback so that an image picked for a
     * custom good reaches the form; it does nothing if that dialog was never opened.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (addGoodsView != null) {
            addGoodsView.handlePickedImage(requestCode, resultCode, data);
        }
    }

    /**
     * Drops the loaded orders and clears the adapter. `refresh(true)` then shows both totals as 0;
     * if auto-submit is on, it calls `submit`, which returns at once on the empty list. Finally it
     * swaps the enabled inputs back to the filter stage.
     */
    public void reset() {
        unpackList = null;
        if (adapter != null) {
            adapter.setDataAndNotify(null);
        }
        refresh(true);
        etCode.setEnabled(false);
        ivScanCode.setEnabled(false);
        etFilter.setEnabled(true);
        ivScan.setEnabled(true);
        etFilter.requestFocus();
    }

    /**
     * Returns the live list, not a copy, and null when nothing is loaded; changes by the caller
     * show up in later counts and submits.
     */
    public ArrayList<UnpackAfterSaleListModel> getData() {
        return unpackList;
    }

    @OnClick({R.id.ll_filter_type, R.id.iv_scan, R.id.tv_controls, R.id.tv_sure, R.id.iv_scan_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_type:
                showFilterPopup();
                break;
            case R.id.iv_scan:
                // Casting requires the host context to be a `BaseActivity`. Request code 100 is
                // checked again in the callback, and the scanned text is read from the
                // `SCAN_RESULT` extra.
                ActivityFunction.requestCameraScan(((BaseActivity) getContext()), 100, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                            String scanResult = data.getStringExtra("SCAN_RESULT");
                            onScanFilterResult(scanResult);
                        }
                    }
                });
                break;
            case R.id.tv_controls:
                showControlsPopup(tvControls);
                break;
            case R.id.tv_sure:
                submit();
                break;
            case R.id.iv_scan_code:
                // Same camera flow as the filter scan, but the result goes to the code lookup.
                ActivityFunction.requestCameraScan(((BaseActivity) getContext()), 100, new BaseActivity.OnActivityResultListener() {
                    @Override
                    public void deliverResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                            String scanResult = data.getStringExtra("SCAN_RESULT");
                            onScanCodeResult(scanResult);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Clears the field before searching so the next scan starts empty; it is public so a host can
     * feed scan results in directly.
     */
    public void onScanFilterResult(String filter) {
        if (etFilter != null) {
            etFilter.setText("");
        }
        retrieveUnpack(filter);
    }

    public void onScanCodeResult(String code) {
        if (etCode != null) {
            etCode.setText("");
        }
        retrieveByCode(code);
    }

    /**
     * An empty entry only returns focus to the filter field; a non-empty one first loads the scan
     * setting, and the order search follows from there.
     */
    private void retrieveUnpack(String filter) {
        if (StringUtil.isNotEmpty(filter)) {
            searchFilterSetting(filter);
        } else {
            etFilter.requestFocus();
        }
    }

    /**
     * An empty entry only refocuses the code field; otherwise the code is looked up on the server.
     */
    private void retrieveByCode(String code) {
        if (StringUtil.isNotEmpty(code)) {
            selectByCode(code);
        } else {
            etCode.requestFocus();
        }
    }

    /**
     * Posts the work 200 ms later on a `Handler` tied to the calling thread. Both totals are
     * summed over every goods entry, and `allMatched` turns false only when some `inPutCount` is
     * below its `goodsNum`, so over-counting still counts as matched. For example, goods with
     * `goodsNum` 2 and 1 and counts 2 and 1 give totals 3 and 3; with `commit` true and
     * whole-number submit enabled, this calls `submit`.
     */
    @SuppressLint("SetTextI18n")
    private void refresh(boolean commit) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                unpackCount = 0;
                requestCount = 0;
                boolean allMatched = true;
                if (unpackList != null) {
                    for (UnpackAfterSaleListModel item : unpackList) {
                        List<UnpackAfterSaleGoodsListModel> goodsList = item.getGoodsList();
                        if (goodsList != null) {
                            for (UnpackAfterSaleGoodsListModel goods : goodsList) {
                                unpackCount = unpackCount + goods.getInPutCount();
                                requestCount = requestCount + goods.getGoodsNum();
                                if (goods.getInPutCount() < goods.getGoodsNum()) {
                                    allMatched = false;
                                }
                            }
                        }
                    }
                }
                tvReturnGoodsNum.setText("申请总数: " + requestCount);
                tvUnpackNum.setText("本次拆包总数: " + unpackCount);
                if (commit && allMatched && scanSetting.isWholeGoodsNumSubmit()) {
                    submit();
                }
            }
        }, 200);

    }

    /**
     * The two options map the tracking number to type 1 and the after-sale number to type 4.
     * Closing the popup with a choice clears the filter text, updates the label and sets
     * `searchType` for the next `searchUnpackList`.
     */
    private void showFilterPopup() {
        if (orderTypeFilterPopup == null) {
            ArrayList<FiltrateTypeModel> filterList = new ArrayList<>();
            FiltrateTypeModel item = new FiltrateTypeModel();
            item.setTypeStr("快递单号");
            item.setType(1);
            item.setCheck(true);
            filterList.add(item);
            item = new FiltrateTypeModel();
            item.setTypeStr("售后单号");
            item.setType(4);
            filterList.add(item);
            orderTypeFilterPopup = OrderTypeFilterPopupView.create(getContext());
            orderTypeFilterPopup.setData(filterList);
            orderTypeFilterPopup.setSingleSelect(true);
            orderTypeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectType = orderTypeFilterPopup.getSelectedType();
                    if (selectType != null) {
                        etFilter.setText("");
                        tvFilter.setText(selectType.getTypeStr());
                        searchType = selectType.getType();
                    }
                }
            });
        }
        orderTypeFilterPopup.showAsDropDown(llFilterType, 0, 0);
    }

    /**
     * The popup is half the screen wide. Add goods opens the goods picker only when orders are
     * loaded, and the picker's choice comes back through `AddGoods`. Reprint asks for confirmation
     * only when a stored request exists. Each action closes the popup.
     */
    private void showControlsPopup(View view) {
        int width = DensityUtil.getScreenWidth(getContext());
        CommonPopWindow.ViewClickListener listener = new CommonPopWindow.ViewClickListener() {
            @Override
            public void onViewClick(PopupWindow popupWindow, View view, int layoutResId) {
                TextView tvAddGoods = (TextView) view.findViewById(R.id.tv_add_goods);
                TextView tvAddCustomGoods = (TextView) view.findViewById(R.id.tv_add_custom_goods);
                TextView tvReprint = (TextView) view.findViewById(R.id.tv_reprint);
                TextView tvReset = (TextView) view.findViewById(R.id.tv_reset);
                tvAddGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ListUtil.isNotEmptyList(unpackList)) {
                            getContext().startActivity(FSPAfterSaleSelectGoodsActivity.getSelectGoodsIntent(getContext()));
                        }
                        CommonPopWindow.dismiss();
                    }
                });
                tvAddCustomGoods.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAddCustomGoodsDialog();
                        CommonPopWindow.dismiss();
                    }
                });
                tvReset.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reset();
                        CommonPopWindow.dismiss();
                    }
                });
                tvReprint.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored JSON is the label request written after the last confirmed
                        // receipt under this user's key.
                        String jsonData = SettingManager.getString(reprintKey);
                        if(StringUtil.isNotEmpty(jsonData)){
                            confirmReprint(jsonData);
                        }
                        CommonPopWindow.dismiss();
                    }
                });
            }
        };

        CommonPopWindow.getBuilder().setView(R.layout.controls_popwindow)
                .setAnimationStyle(R.style.style_base).setSize(width / 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(listener).setOutsideTouchable(false).setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999)).build(getContext())
                .showAt(view, Gravity.LEFT | Gravity.BOTTOM, 0, 0);
    }

    /**
     * Serializes a label request list so it can be stored as one preference string.
     */
    public static String toJsonString(ArrayList<ArrayMap<String, Object>> paramList) {
        // 将对象转为JSON字符串
        return gson.toJson(paramList);
    }

    /**
     * The `TypeToken` keeps the generic element types during parsing. Gson reads untyped JSON
     * numbers as `Double` by default, so a restored value such as 2 comes back as 2.0.
     */
    public static ArrayList<ArrayMap<String, Object>> parseJsonList(String jsonString) {
        // 将JSON字符串转为对象
        Type listType = new TypeToken<ArrayList<ArrayMap<String, Object>>>(){}.getType();
        ArrayList<ArrayMap<String, Object>> list = gson.fromJson(jsonString, listType);
        return list;
    }

    /**
     * Builds the `createAfterSaleOrder` part for one order: a header map carrying the order fields
     * and a `goodsList`. Goods whose `inPutCount` is 0 are left out, and if none remain the
     * returned list is empty. Here `isAutoExchangeOrder` and `autoRefund` are sent as 1 or 0
     * rather than as booleans.
     */
    private ArrayList<ArrayMap<String, Object>> buildSubmitParams(UnpackAfterSaleListModel item,
            List<UnpackAfterSaleGoodsListModel> data, String uuid) {
        ArrayList<ArrayMap<String, Object>> paramList = new ArrayList<>();
        ArrayMap<String, Object> it = new ArrayMap<>();
        it.put("isAutoExchangeOrder", scanSetting.isSubmitToCreateRefundMenu() ? 1 : 0);
        it.put("afterSaleId", item.getAfterSaleId());
        it.put("afterSaleSn", item.getAfterSaleSn());
        it.put("outOrderSn", item.getOutOrderSn());
        it.put("orderSn", item.getOrderSn());
        it.put("afterType", item.getAfterType());
        it.put("reason", item.getReason());
        it.put("ecStoreId", item.getEcStoreId());
        it.put("ecStoreName", item.getEcStoreName());
        it.put("refundRemarks", item.getRefundRemarks());
        it.put("refundLogisticsNo", item.getRefundLogisticsNo());
        it.put("refundLogisticsCompany", item.getRefundLogisticsCompany());
        it.put("refundLogisticsId", item.getRefundLogisticsId());
        it.put("refundLogisticsCode", item.getRefundLogisticsCode());
        it.put("sellerRemarks", item.getSellerRemarks());
        it.put("orderChannel", item.getOrderChannel());
        FSPAfterSaleScanSetting.SubmitToRefundment submitToRefundMent = scanSetting.getSubmitToRefundment();
        if (submitToRefundMent != null) {
            it.put("autoRefund", submitToRefundMent.isOpen() ? 1 : 0);
        }
        ArrayList<ArrayMap<String, Object>> goodsList = new ArrayList<>();
        for (UnpackAfterSaleGoodsListModel goods : data) {
            if (goods == null) continue;
            ArrayMap<String, Object> goodsItem = new ArrayMap<>();
            goodsItem.put("uuid", uuid);
            goodsItem.put("afterSaleGoodsId", goods.getAfterSaleGoodsId());
            goodsItem.put("orderSn", goods.getOrderSn());
            goodsItem.put("orderId", goods.getOrderId());
            goodsItem.put("orderGoodsId", goods.getOrderGoodsId());
            goodsItem.put("goodsNum", goods.getGoodsNum());
            goodsItem.put("ecGoodsName", goods.getEcGoodsName());
            goodsItem.put("ecGoodsSpec", goods.getEcGoodsSpec());
            goodsItem.put("ecGoodsImage", goods.getEcGoodsImage());
            goodsItem.put("ecSkuId", goods.getEcSkuId());
            goodsItem.put("ecSpuId", goods.getEcSpuId());
            goodsItem.put("ecGoodsPrice", goods.getEcGoodsPrice());
            goodsItem.put("outGoodsSn", goods.getOutGoodsSn());
            goodsItem.put("outOrderSn", goods.getOutOrderSn());
            goodsItem.put("sysGoodsName", goods.getSysGoodsName());
            goodsItem.put("sysGoodsSpec", goods.getSysGoodsSpec());
            goodsItem.put("sysGoodsImage", goods.getSysGoodsImage());
            goodsItem.put("sysSkuCode", goods.getSysSkuCode());
            goodsItem.put("sysSpuCode", goods.getSysSpuCode());
            // newly added goods are priced by unit price times the unpacked count
            if (goods.isNewAdd()) {
                // For example, a unit price of 12.50 with `inPutCount` 3 gives 37.50.
                goodsItem.put("sysGoodsPrice", goods.getGoodsPrice().multiply(new BigDecimal(goods.getInPutCount())));
            } else {
                goodsItem.put("sysGoodsPrice", goods.getSysGoodsPrice());
            }
            goodsItem.put("sysGoodsId", goods.getSysGoodsId());
            goodsItem.put("sysSpuId", goods.getSysSpuId());
            goodsItem.put("storeId", goods.getStoreId());
            goodsItem.put("checkedStoreId", goods.getCheckedStoreId());
            goodsItem.put("storeName", goods.getStoreName());
            goodsItem.put("checkedStoreName", goods.getCheckedStoreName());
            goodsItem.put("goodsName", goods.getGoodsName());
            goodsItem.put("goodsId", goods.getGoodsId());
            goodsItem.put("goodsSpec", goods.getGoodsSpec());
            goodsItem.put("spu", goods.getSpu());
            goodsItem.put("goodsPrice", goods.getGoodsPrice());
            goodsItem.put("unpackNum", goods.getUnpackNum());
            goodsItem.put("unpackDefectiveNum", goods.getUnpackDefectiveNum());
            goodsItem.put("returnDestination", goods.getReturnDestination());
            goodsItem.put("checkGoodsNum", goods.getCheckGoodsNum());
            goodsItem.put("refundGoodsNum", goods.getRefundGoodsNum());
            goodsItem.put("supplierId", goods.getSupplierId());
            goodsItem.put("supplierName", goods.getSupplierName());
            goodsItem.put("groupId", goods.getGroupId());
            List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> uniqueCodeListBeans = goods.getUniqueCodeList();
            // Each unique code becomes `value`, `status` (2 when tagged defective, otherwise 1)
            // and `selected`. `defectiveNum` is added only when a code list exists.
            if (uniqueCodeListBeans != null) {
                ArrayList<ArrayMap<String, Object>> uniqueCodes = new ArrayList<>();
                for (UnpackAfterSaleGoodsListModel.UniqueCodeListBean codeListBean : uniqueCodeListBeans) {
                    ArrayMap<String, Object> code = new ArrayMap<>();
                    code.put("value", codeListBean.getCode());
                    code.put("status", codeListBean.isTagSelected() ? 2 : 1);
                    code.put("selected", codeListBean.isSelected());
                    uniqueCodes.add(code);
                }
                goodsItem.put("defectiveNum", goods.getInPutDefectiveCount());
                goodsItem.put("uniqueCodes", uniqueCodes);
            }
            if (goods.getInPutCount() != 0) {
                goodsList.add(goodsItem);
            }
        }
        it.put("goodsList", goodsList);
        // An order contributes a header only when at least one of its goods has a non-zero input
        // count.
        if (goodsList.size() > 0) {
            paramList.add(it);
        }
        return paramList;
    }

    /**
     * Requires a loaded list and a positive `unpackCount` from the last `refresh`. Each order
     * becomes a map with its header fields and a `goodsDTOList` of goods whose `unpackNum` is
     * non-zero; orders with no such goods are dropped. Here `allMatched` fails on any `inPutCount`
     * different from `goodsNum`, in either direction, and a mismatch asks the user to confirm
     * first.
     */
    public void submit() {
        if (ListUtil.isEmptyList(unpackList)) return;
        if (unpackCount <= 0) {
            ToastUtil.showToastAsync(getContext(), "本次拆包数不能为0");
            return;
        }
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        ArrayList<ArrayMap<String, Object>> paramList = new ArrayList<>();
        boolean allMatched = true;
        for (UnpackAfterSaleListModel item : unpackList) {
            if (item == null) continue;
            ArrayMap<String, Object> it = new ArrayMap<>();
            it.put("uuid", uuid);
            it.put("isAutoExchangeOrder", scanSetting.isSubmitToCreateRefundMenu()?1:0);
            it.put("salesAfterOrderId", item.getAfterSaleId());
            it.put("salesAfterOrderNo", item.getAfterSaleSn());
            it.put("refundRemarks", item.getRefundRemarks());
            it.put("shopName", item.getEcStoreName());
            // The first entry of the order number list is sent as both the order number and the
            // order id.
            if (ListUtil.isNotEmptyList(item.getOrderSn())) {
                it.put("orderNo", item.getOrderSn().get(0));
                it.put("orderId", item.getOrderSn().get(0));
            }
            it.put("isConfirm", true);
            it.put("refundLogisticsNo", item.getRefundLogisticsNo());
            it.put("sellerRemarks", item.getSellerRemarks());
            it.put("refundLogisticsCompany", item.getRefundLogisticsCompany());
            it.put("ecStoreId", item.getEcStoreId());
            it.put("afterType", item.getAfterType());
            it.put("isFeedBack", item.isFeedBack());
            it.put("ecStoreName", item.getEcStoreName());
            it.put("refundLogisticsCode", item.getRefundLogisticsCode());
            it.put("refundLogisticsId",item.getRefundLogisticsId());
            // In this payload `autoRefund` is a boolean and comes with its type; both are omitted
            // when no refund setting exists.
            FSPAfterSaleScanSetting.SubmitToRefundment submitToRefundMent = scanSetting.getSubmitToRefundment();
            if(submitToRefundMent != null){
                it.put("autoRefund",submitToRefundMent.isOpen());
                it.put("autoRefundType",submitToRefundMent.getType());
            }
            // Only after-sale type 10 gets pre-inbound details. When no courier company is set on
            // the order, the one picked in the courier popup is sent instead, without a code or
            // id.
            if (item.getAfterType() == 10) {
                ArrayMap<String, Object> preInboundOrderInfo = new ArrayMap<>();
                preInboundOrderInfo.put("buyerName", item.getBuyerName());
                preInboundOrderInfo.put("buyerNickName", item.getBuyerNickName());
                preInboundOrderInfo.put("buyerPhone", item.getBuyerPhone());
                if (StringUtil.isNotEmpty(item.getRefundLogisticsCompany())) {
                    preInboundOrderInfo.put("refundLogisticsCode", item.getRefundLogisticsCode());
                    preInboundOrderInfo.put("refundLogisticsCompany", item.getRefundLogisticsCompany());
                    preInboundOrderInfo.put("refundLogisticsId", item.getRefundLogisticsId());
                } else {
                    preInboundOrderInfo.put("refundLogisticsCompany", item.getInputRefundLogisticsCompany());
                }

                preInboundOrderInfo.put("refundLogisticsNo", item.getRefundLogisticsNo());
                preInboundOrderInfo.put("remark", item.getRemark());
                it.put("preInboundOrderInfo", preInboundOrderInfo);
            }
            List<UnpackAfterSaleGoodsListModel> data = item.getGoodsList();
            ArrayList<ArrayMap<String, Object>> goodsDTOList = new ArrayList<>();
            if (data != null) {
                for (UnpackAfterSaleGoodsListModel goods : data) {
                    if (goods == null) continue;
                    ArrayMap<String, Object> goodsItem = new ArrayMap<>();
                    goodsItem.put("unpackingNum", goods.getUnpackNum());
                    goodsItem.put("storeId", goods.getStoreId());
                    goodsItem.put("storeName", goods.getStoreName());
                    goodsItem.put("groupId", goods.getGroupId());
                    goodsItem.put("returnDestination", goods.getReturnDestination());
                    goodsItem.put("supplierId", goods.getSupplierId());
                    goodsItem.put("supplierName", goods.getSupplierName());

                    goodsItem.put("goodsId", goods.getGoodsId());
                    goodsItem.put("goodsName", goods.getGoodsName());
                    goodsItem.put("goodsSpec", goods.getGoodsSpec());
                    goodsItem.put("spuCode", goods.getSpu());

                    goodsItem.put("sysGoodsId", goods.getSysGoodsId());
                    goodsItem.put("sysGoodsImage", goods.getSysGoodsImage());
                    goodsItem.put("sysGoodsName", goods.getSysGoodsName());
                    goodsItem.put("sysGoodsSpec", goods.getSysGoodsSpec());
                    goodsItem.put("sysSkuCode", goods.getSysSkuCode());
                    goodsItem.put("sysSpuCode", goods.getSysSpuCode());
                    goodsItem.put("afterSaleGoodsId", goods.getAfterSaleGoodsId());
                    goodsItem.put("orderGoodsId", goods.getOrderGoodsId());

                    goodsItem.put("isCustomizedProducts", goods.isCustomAdd());
                    goodsItem.put("sysGoodsPrice", goods.getSysGoodsPrice());
                    // Falls back to `sysGoodsId` when the goods carries no `skuId`.
                    goodsItem.put("skuId",StringUtil.isNotEmpty(goods.getSkuId())?goods.getSkuId():goods.getSysGoodsId());

                    // A code is normal when it is selected and untagged, and defective whenever it
                    // is tagged, whether selected or not; untagged unselected codes are left out.
                    // For example, A selected, B selected and tagged, C tagged only, and D neither
                    // gives normal [A] and defective [B, C].
                    ArrayList<String> normalUniqueCodes = new ArrayList<>();
                    ArrayList<String> defectiveUniqueCodes = new ArrayList<>();
                    List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> uniqueCodeListBeans = goods.getUniqueCodeList();
                    if (uniqueCodeListBeans != null) {
                        for (UnpackAfterSaleGoodsListModel.UniqueCodeListBean codeListBean : uniqueCodeListBeans) {
                            if (codeListBean.isSelected() && !codeListBean.isTagSelected()) {
                                normalUniqueCodes.add(codeListBean.getCode());
                            } else if (codeListBean.isTagSelected()) {
                                defectiveUniqueCodes.add(codeListBean.getCode());
                            }
                        }
                    }
                    goodsItem.put("defectiveNum", goods.getInPutDefectiveCount());
                    goodsItem.put("defectiveUniqueCodes", defectiveUniqueCodes);
                    goodsItem.put("normalUniqueCodes", normalUniqueCodes);
                    goodsItem.put("isNoCheck", goods.isNoNeedInspection()?1:0);
                    if (goods.getUnpackNum() != 0) {
                        goodsDTOList.add(goodsItem);
                    }
                    if (goods.getInPutCount() != goods.getGoodsNum()) {
                        allMatched = false;
                    }
                }
                it.put("goodsDTOList", goodsDTOList);
                // The create-order part is attached only when this order has goods to confirm,
                // although it is built either way.
                ArrayList<ArrayMap<String, Object>> goodsList = buildSubmitParams(item, data, uuid);
                if (goodsDTOList.size() > 0) {
                    it.put("createAfterSaleOrder", goodsList);
                }
            }
            if (goodsDTOList.size() > 0) {
                paramList.add(it);
            }
        }
        params.put("paramList", paramList);
        // Cancelling the mismatch prompt does nothing, so counts can be corrected and submitted
        // again.
        if (!allMatched) {
            ZAlertDialog.create(getContext()).setTitle("提示").addMessage("拆包数量与申请退货数量不一致，是否确认收货").setOkListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmReceipt(params);
                }
            }).setCancelListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            }).show();
        } else {
            confirmReceipt(params);
        }
    }

    /**
     * Receives the goods picked on the selection screen through the event bus. For each pick, the
     * first goods entry in any order whose `sysSkuCode` equals the pick's sku code gets its count
     * raised by one, with `unpackNum` kept equal. The labelled break stops the search after the
     * first hit. Unmatched picks are appended to the first order's goods list, but only when that
     * list exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddGoods(SelectGoodsEvent event) {
        if (event == null) return;
        ArrayList<SelectGoodsListModel.RecordsBean> selectedGoods = event.getGoodsList();
        if (ListUtil.isNotEmptyList(selectedGoods)) {
            for (SelectGoodsListModel.RecordsBean goods : selectedGoods) {
                boolean added = false;
                Loop:
                for (UnpackAfterSaleListModel unpackModel : unpackList) {
                    List<UnpackAfterSaleGoodsListModel> dataList = unpackModel.getGoodsList();
                    if (dataList != null) {
                        for (UnpackAfterSaleGoodsListModel model : dataList) {
                            if (model.getSysSkuCode().equals(goods.getSkuCode())) {
                                model.setInPutCount(model.getInPutCount() + 1);
                                model.setUnpackNum(model.getInPutCount());
                                added = true;
                                break Loop;
                            }
                        }
                    }
                }
                if (!added) {
                    List<UnpackAfterSaleGoodsListModel> dataList = unpackList.get(0).getGoodsList();
                    if (dataList != null) {
                        UnpackAfterSaleGoodsListModel model = new UnpackAfterSaleGoodsListModel();
                        model.setNewAdd(true);
                        model.setInPutCount(1);
                        model.setUnpackNum(1);
                        // The picked record's id becomes the `groupId`, which `confirmReceipt`
                        // later matches against the codes the server returns.
                        model.setGroupId(goods.getId()+"");
                        model.setSysGoodsImage(goods.getImage());
                        model.setSysSkuCode(goods.getSkuCode());
                        model.setSysGoodsSpec(goods.getColorSpecifications());
                        model.setSysGoodsName(goods.getSkuName());
                        model.setGoodsPrice(goods.getPurchasePrice());
                        model.setAfterSaleGoodsId(goods.getId());
                        model.setSpu(goods.getSpuCode());
                        model.setGoodsPrice(goods.getPurchasePrice());
                        model.setSupplierId(goods.getSupplierId());
                        model.setGoodsId(goods.getSupplierId());
                        model.setGoodsName(goods.getSupplierSkuName());
                        model.setGoodsSpec(goods.getSupplierSkuSpecs());
                        model.setSysGoodsId(goods.getId()+"");
                        model.setSysGoodsName(goods.getSkuName());
                        model.setSysSpuCode(goods.getSpuCode());
                        // The first match decides the destination: `isDefault` 1 gives 2 (return
                        // to supplier), anything else gives 1 (sales return into the warehouse),
                        // and the warehouse flag is set to the opposite of that default test.
                        // `skuId` comes from the first match whose `isDefault` is 1.
                        List<SelectGoodsListModel.RecordsBean.GoodsSkuMatchesBean> matches = goods.getGoodsSkuMatches();
                        if (ListUtil.isNotEmptyList(matches)) {
                            if (matches.size() > 0) {
                                SelectGoodsListModel.RecordsBean.GoodsSkuMatchesBean defaultBean = matches.get(0);
                                if (defaultBean != null) {
                                    model.setReturnDestination(defaultBean.getIsDefault() == 1 ? 2 : 1);
                                    model.setFirstSalesReturnWarehouse(defaultBean.getIsDefault() != 1);
                                    model.setSupplierName(defaultBean.getSupplierName());
                                }
                                SelectGoodsListModel.RecordsBean.GoodsSkuMatchesBean bean = null;
                                Iterator<SelectGoodsListModel.RecordsBean.GoodsSkuMatchesBean> iterator = matches.iterator();
                                while (iterator.hasNext()) {
                                    bean = iterator.next();
                                    if (bean != null && bean.getIsDefault() == 1) {
                                        model.setSkuId(bean.getSkuId());
                                        break;
                                    }
                                }
                            }
                        }else {
                            // Without supplier matches, the goods go to the warehouse by default.
                            model.setReturnDestination(1);
                            model.setFirstSalesReturnWarehouse(true);
                        }
                        // A destination given on the pick itself overrides both defaults above.
                        if(null != goods.getReturnDestination()){
                            model.setFirstSalesReturnWarehouse(goods.getReturnDestination() == 1);
                            model.setReturnDestination(goods.getReturnDestination());
                        }
                        // Adding at `size()` appends, so the new goods appear last in the first
                        // order.
                        dataList.add(dataList.size(), model);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            refresh(true);
        }
    }

    /**
     * Pre-fills the editor from the order, with the cursor at the end of the remark. Saving writes
     * the feedback flag and the trimmed remark back to the order model; cancelling leaves the
     * model as it was.
     */
    public void showSellerMemoDialog(UnpackAfterSaleListModel model) {
        final SellerMemoEditView scrapEditView = new SellerMemoEditView(getContext());
        scrapEditView.ctYes.setChecked(model.isFeedBack());
        scrapEditView.ctNo.setChecked(!model.isFeedBack());
        scrapEditView.etContent.setText(model.getSellerRemarks());
        scrapEditView.etContent.requestFocus();
        scrapEditView.etContent.setSelection(scrapEditView.etContent.getText().length());
        alertDialog = ZAlertDialog.create(getContext()).setTitle("卖家备注").addContentView(scrapEditView).setOkText("保存").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                model.setFeedBack(scrapEditView.ctYes.isChecked());
                model.setSellerRemarks(scrapEditView.etContent.getText().toString().trim());
                adapter.notifyDataSetChanged();
            }
        });
        alertDialog.show();
    }

    /**
     * `setDismissOnOk(false)` keeps the dialog open while validation fails. The checks run in
     * order: goods code, a non-zero quantity, then a supplier. On success the goods is appended to
     * the first order, and its goods list is created if missing. With no orders loaded, the dialog
     * just closes and nothing is added.
     */
    private void showAddCustomGoodsDialog() {
        addGoodsView = new AfterSaleAddGoodsView(getContext());
        alertDialog = ZAlertDialog.create(getContext()).setTitle("添加自定义商品").addContentView(addGoodsView).setDismissOnOk(false)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (StringUtil.isEmpty(addGoodsView.getGoodsCode())) {
                            ToastUtil.showToastAsync(getContext(), "自定义商品的商品编码不能为空");
                            return;
                        } else if (addGoodsView.getNum() == 0) {
                            ToastUtil.showToastAsync(getContext(), "数量不能小于1");
                            return;
                        } else if (addGoodsView.getSelectSupplierId() == 0) {
                            ToastUtil.showToastAsync(getContext(), "自定义商品的供应商不能为空");
                            return;
                        }
                        if (ListUtil.isNotEmptyList(unpackList)) {
                            List<UnpackAfterSaleGoodsListModel> dataList = unpackList.get(0).getGoodsList();
                            if (dataList == null) {
                                dataList = new ArrayList<>();
                                unpackList.get(0).setGoodsList(dataList);
                            }
                            UnpackAfterSaleGoodsListModel model = new UnpackAfterSaleGoodsListModel();
                            model.setCustomAdd(true);
                            model.setInPutCount(addGoodsView.getNum());
                            model.setUnpackNum(addGoodsView.getNum());
                            // The current time in milliseconds serves as the `groupId`, so each
                            // custom goods gets its own group.
                            model.setGroupId(System.currentTimeMillis()+"");
                            model.setSysGoodsImage(addGoodsView.getImageUrl());
                            model.setSysSkuCode(addGoodsView.getGoodsCode());
                            // Missing colour or spec values fall back to the goods code, joined
                            // with "$$". For example, colour empty, spec "L" and code "X1" give
                            // "X1$$L".
                            model.setSysGoodsSpec((StringUtil.isEmpty(addGoodsView.getColor())?addGoodsView.getGoodsCode():addGoodsView.getColor())+"$$"+(StringUtil.isEmpty(addGoodsView.getSpec())?addGoodsView.getGoodsCode():addGoodsView.getSpec()));
                            model.setSysGoodsName(StringUtil.isEmpty(addGoodsView.getGoodsName())?addGoodsView.getGoodsCode():addGoodsView.getGoodsName());
                            // Custom goods carry a zero price and are routed to return to the
                            // supplier (destination 2).
                            model.setGoodsPrice(new BigDecimal("0.00"));
                            model.setReturnDestination(2);
                            //退货供应商
                            model.setSupplierName(addGoodsView.getSelectSupplier());
                            model.setSupplierId(addGoodsView.getSelectSupplierId());

                            model.setGoodsName(StringUtil.isEmpty(addGoodsView.getGoodsName())?addGoodsView.getGoodsCode():addGoodsView.getGoodsName());
                            model.setGoodsSpec((StringUtil.isEmpty(addGoodsView.getColor())?addGoodsView.getGoodsCode():addGoodsView.getColor())+"$$"+(StringUtil.isEmpty(addGoodsView.getSpec())?addGoodsView.getGoodsCode():addGoodsView.getSpec()));
                            model.setSysSpuCode(StringUtil.isEmpty(addGoodsView.getSpuCode())?addGoodsView.getGoodsCode():addGoodsView.getSpuCode());
                            dataList.add(dataList.size(), model);
                        }
                        alertDialog.dismiss();
                        adapter.notifyDataSetChanged();
                        refresh(true);
                    }
                });
        alertDialog.show();
    }

    /**
     * Sends the supplier ids collected by `confirmReceipt` to the supplier info request; the
     * response content is not read. On success it finishes the receipt just as `confirmReceipt`
     * does when no ids were collected: optional printing, storing the request for reprint, then
     * `reset`. On failure it only closes the loading dialog and shows the error, so the orders
     * stay on screen.
     */
    public void batchUpdateSuppliers(final ArrayList<Integer> ids, ArrayList<UnpackAfterSaleListModel> lists, ArrayList<ArrayMap<String, Object>> paramLists) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("ids", ids);
        ZData.createMiner(FSPAfterSaleScanMiners.class).listSupplierInfo(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        ToastUtil.showToastAsync(getContext(), error.getMessage());
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.post(new Runnable() {

                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        if (scanSetting.isSubmitToPrint()) {
                            printReturnLabels(paramLists);
                        }
                        try {
                            SettingManager.putString(reprintKey, toJsonString(paramLists));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        reset();
                    }
                });
            }
        }).execute();
    }

    /**
     * Shows a loading dialog that stays up until a later branch dismisses it. A failure keeps
     * `unpackList` so the user can retry, and speaks a failure phrase. On success, the server's
     * code lists are merged into the goods, and one label entry is built for each warehouse-bound
     * goods that needs inspection.
     */
    public void confirmReceipt(ArrayMap<String, Object> params) {
        LoadingDialog.show(getContext(), "正在确认收货...");
        ZData.createMiner(FSPAfterSaleScanMiners.class).confirmReceiptForApp(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                        ToastUtil.showToastAsync(getContext(), error.getMessage());
                        BaiDuAi.getInstance().speak(getContext(), "收货失败");
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                ConfirmReceiptForAppModel data = ((FSPAfterSaleScanMiners.ConfirmReceiptForAppEntity) dataMiner.getResponse()).getData();
                TaskUtil.post(new Runnable() {

                    @Override
                    public void run() {
                        BaiDuAi.getInstance().speak(getContext(), "收货成功");
                        ToastUtil.showToastAsync(getContext(), "收货成功!");
                        if (data != null) {
                            ArrayList<ArrayMap<String, Object>> paramList = new ArrayList<>();
                            ArrayList<Integer> goodsIds = new ArrayList<>();
                            List<ConfirmReceiptForAppModel.SalesOrderDisposeCodeListBean> list = data.getSalesOrderDisposeCodeList();
                            if (list != null) {
                                for (UnpackAfterSaleListModel listModel : unpackList) {
                                    if (listModel != null) {
                                        List<UnpackAfterSaleGoodsListModel> goodsModels = listModel.getGoodsList();
                                        if (goodsModels != null) {
                                            for (UnpackAfterSaleGoodsListModel model : goodsModels) {
                                                // Only goods with a positive input count are
                                                // processed. The server's codes for this goods'
                                                // `groupId` are appended as selected codes; a fresh
                                                // list is stored on the model only when some codes
                                                // matched.
                                                if (model != null && model.getInPutCount() > 0) {
                                                    List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> codeList = model.getUniqueCodeList();
                                                    if (codeList == null) {
                                                        codeList = new ArrayList<>();
                                                    }
                                                    for (ConfirmReceiptForAppModel.SalesOrderDisposeCodeListBean RemarksListBean : list) {
                                                        if (RemarksListBean != null) {
                                                            if (model.getGroupId().equals(RemarksListBean.getGroupId())) {
                                                                ArrayList<String> codes = RemarksListBean.getCodeList();
                                                                if (codes != null) {
                                                                    for (String sn : codes) {
                                                                        UnpackAfterSaleGoodsListModel.UniqueCodeListBean code = new UnpackAfterSaleGoodsListModel.UniqueCodeListBean();
                                                                        code.setSelected(true);
                                                                        code.setCode(sn);
                                                                        codeList.add(code);
                                                                    }
                                                                    model.setUniqueCodeList(codeList);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Goods returned to the supplier (destination 2) add
                                                    // only their supplier id, and other goods add a
                                                    // print entry built from their selected codes. Goods
                                                    // that need no inspection add neither.
                                                    if (model.getReturnDestination() == 2) {
                                                        if(!model.isNoNeedInspection()){
                                                            goodsIds.add(model.getSupplierId());
                                                        }
                                                    } else {
                                                        if(!model.isNoNeedInspection()){
                                                            ArrayMap<String, Object> item = new ArrayMap<>();
                                                            item.put("afterSaleSn", listModel.getAfterSaleSn());
                                                            item.put("orderSn", model.getOrderSn());
                                                            ArrayList<String> codeSns = new ArrayList<>();
                                                            if(model.getUniqueCodeList() != null){
                                                                for(UnpackAfterSaleGoodsListModel.UniqueCodeListBean bean : model.getUniqueCodeList()){
                                                                    if(bean != null && bean.isSelected()){
                                                                        codeSns.add(bean.getCode());
                                                                    }
                                                                }
                                                            }
                                                            item.put("codes", codeSns);
                                                            item.put("returnDestination", model.getReturnDestination());
                                                            item.put("skuId", model.getSysGoodsId());
                                                            item.put("outOrderSn",listModel.getOutOrderSn());
                                                            item.put("skuQuantity",model.getGoodsNum());
                                                            item.put("ecGoodsName",model.getEcGoodsName());
                                                            item.put("ecGoodsSpec",model.getEcGoodsSpec());
                                                            item.put("ecGoodsImage",model.getEcGoodsImage());
                                                            item.put("ecGoodsPrice",model.getEcGoodsPrice());
                                                            item.put("ecStoreName",listModel.getEcStoreName());
                                                            item.put("ecStoreId",listModel.getEcStoreId());
                                                            item.put("ecSkuId",model.getEcSkuId());
                                                            item.put("unpackNum",model.getUnpackNum());
                                                            item.put("supplierId",model.getSupplierId());
                                                            paramList.add(item);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // When supplier ids exist, printing, storing and resetting all wait
                            // for `batchUpdateSuppliers`, including the warehouse label entries
                            // already built.
                            if (ListUtil.isNotEmptyList(goodsIds)) {
                                batchUpdateSuppliers(goodsIds,unpackList,paramList);
                            } else {
                                LoadingDialog.dismiss();
                                if (scanSetting.isSubmitToPrint()) {
                                    printReturnLabels(paramList);
                                }
                                // The request is stored even when printing is off or the list is
                                // empty, so reprint later sends exactly this list.
                                try {
                                    SettingManager.putString(reprintKey, toJsonString(paramList));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                reset();
                            }
                        } else {
                            // With no response data there is nothing to print, so the session
                            // simply resets.
                            LoadingDialog.dismiss();
                            reset();
                        }
                    }
                });
            }
        }).execute();
    }

    /**
     * Confirms before printing the stored request again; a parse or print exception is caught and
     * only logged.
     */
    public void confirmReprint(String jsonData){
        ZAlertDialog.create(getContext()).setTitle("提示").addMessage("是否补打上一个售后单的退货标签").setOkListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    printReturnLabels(parseJsonList(jsonData));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setCancelListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }).show();
    }

    /**
     * Needs a connected printer whose mode is not 0, and otherwise shows a prompt instead. The
     * server renders the label data, and a non-empty result is printed; this requires the context
     * to be an `Activity`. Errors from the request are ignored without notice.
     */
    public void printReturnLabels(ArrayList<ArrayMap<String, Object>> paramList) {
        if (!PrinterManager.getInstance().isConnected()) {
            ToastUtil.showToastAsync(getContext(), "请链接打印机");
        } else if (PrinterManager.getInstance().getMode() == 0) {
            ToastUtil.showToastAsync(getContext(), "请使用自定义模版打印");
        } else {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("codeReturnPrintList", paramList);
            ZData.createMiner(FSPAfterSaleScanMiners.class).getProductReturnPrintList(params, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner miner) {
                    TaskUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            String data = ((FSPAfterSaleScanMiners.FSPPrintEntity) miner.getResponse()).getData();
                            if (StringUtil.isNotEmpty(data)) {
                                PrintDataModel printDataModel = new PrintDataModel();
                                printDataModel.setRenderDataArray(data);
                                PrinterManager.getInstance().printData(((Activity) getContext()), printDataModel);
                            }
                        }
                    });
                }
            }).execute();
        }
    }

    /**
     * Loads the named scan setting before each order search, because `searchUnpackList` reads the
     * auto-fill and auto-submit flags. If loading fails, the search still runs with the current
     * setting.
     */
    private void searchFilterSetting(String filter) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("name", "FSPAfterSaleScanSetting");
        params.put("scope", 1);
        ZData.createMiner(FSPAfterSaleScanMiners.class).getSettingConfig(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        searchUnpackList(filter);
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                // The setting comes as JSON text in param, read as the settings screen reads it;
                // without one the current setting is kept.
                FSPSettingModel model = ((FSPAfterSaleScanMiners.GetSettingEntity) miner.getResponse()).getData();
                FSPAfterSaleScanSetting config = model != null && StringUtil.isNotEmpty(model.getParam()) && Utils.isJson(model.getParam())
                        ? ZJson.parseObject(model.getParam(), FSPAfterSaleScanSetting.class) : scanSetting;
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        // Replacing the whole object also replaces any display flags set earlier
                        // by `showConfig`.
                        scanSetting = config;
                        adapter.setScanSetting(scanSetting);
                        searchUnpackList(filter);
                    }
                });
            }
        }).execute();
    }

    /**
     * Sends the same entry under all four number keys together with `searchType`. On success,
     * `unpackList` is replaced by the response even when it is empty. A non-empty result is
     * normalised, shown and switches the screen to the code stage; an empty one leaves the filter
     * stage active and beeps an error.
     */
    public void searchUnpackList(String filter) {
        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
        params.put("uuid", uuid);
        params.put("logisticsNo", filter);
        params.put("orderSn", filter);
        params.put("afterSaleSn", filter);
        params.put("outOrderSn", filter);
        params.put("searchType", searchType);
        params.put("searchUnPack", 1);
        ZData.createMiner(FSPAfterSaleScanMiners.class).getUnpackAfterSaleList(params, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(getContext(), error.getMessage());
                        ScanBeepManager.playErrorBeep();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity entity = (FSPAfterSaleScanMiners.UnpackAfterSaleListEntity) miner.getResponse();
                        unpackList = (ArrayList<UnpackAfterSaleListModel>) entity.getData();
                        if (ListUtil.isNotEmptyList(unpackList)) {
                            boolean hasSellerRemark = false;
                            for (UnpackAfterSaleListModel listModel : unpackList) {
                                if (listModel != null) {
                                    if (!TextUtils.isEmpty(listModel.getSellerRemarks()) || !TextUtils.isEmpty(listModel.getRefundRemarks())) {
                                        hasSellerRemark = true;
                                    }
                                    List<UnpackAfterSaleGoodsListModel> goodsModels = listModel.getGoodsList();
                                    if (goodsModels != null) {
                                        for (UnpackAfterSaleGoodsListModel model : goodsModels) {
                                            if (model != null) {
                                                // Keeps the server's original unpack number
                                                // alongside the one that scanning changes.
                                                model.setUnpackNum2(model.getUnpackNum());
                                                List<UnpackAfterSaleGoodsListModel.GoodsLabelInfoListBean> codeList = model.getGoodsLabelInfoList();
                                                if (codeList != null) {
                                                    // A label with id 1 marks the goods as needing no
                                                    // quality inspection.
                                                    for (UnpackAfterSaleGoodsListModel.GoodsLabelInfoListBean RemarksListBean : codeList) {
                                                        //是否不需要质检
                                                        if (RemarksListBean.getId() == 1) {
                                                            model.setNoNeedInspection(true);
                                                            break;
                                                        }
                                                    }
                                                }
                                                List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> uniqueCodeListBeans = model.getUniqueCodeList();
                                                // When goods-count input is enabled or no inspection
                                                // is needed, all codes are selected and both counts
                                                // are set to `goodsNum`; for example, `goodsNum` 3
                                                // gives `inPutCount` 3 and `unpackNum` 3.
                                                if (scanSetting.isInputGoodsNum()||model.isNoNeedInspection()) {
                                                    if (uniqueCodeListBeans != null) {
                                                        for (UnpackAfterSaleGoodsListModel.UniqueCodeListBean codeListBean : uniqueCodeListBeans) {
                                                            codeListBean.setSelected(true);
                                                        }
                                                    }
                                                    model.setInPutCount(model.getGoodsNum());
                                                    model.setUnpackNum(model.getGoodsNum());
                                                }
                                                // The warehouse flag follows destination 1 as loaded
                                                // from the server.
                                                model.setFirstSalesReturnWarehouse(model.getReturnDestination() == 1);
                                            }
                                        }
                                    }
                                }
                            }
                            etCode.setEnabled(true);
                            ivScanCode.setEnabled(true);
                            etFilter.setEnabled(false);
                            ivScan.setEnabled(false);
                            adapter.setDataAndNotify(unpackList);
                            // Passes false so the load itself does not auto-submit; the 300 ms
                            // submit below runs after the 200 ms count, so `unpackCount` is
                            // already current when it starts.
                            refresh(false);
                            if (scanSetting.isWholeGoodsNumSubmit() && scanSetting.isInputGoodsNum()) {
                                new android.os.Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        submit();
                                    }
                                }, 300);
                            }
                            ScanBeepManager.playScanBeep();
                            if(hasSellerRemark){
                                // With a 500 ms total and a 1000 ms interval, there are no ticks;
                                // the spoken reminder about remarks comes once, after about half a
                                // second.
                                new CountDownTimer(500, 1000) {

                                    @Override
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        BaiDuAi.getInstance().speak(getContext(), "存在备注");
                                    }
                                }.start();
                            }
                        } else {
                            // Nothing matched, so the inputs stay in the filter stage.
                            ToastUtil.showToastAsync(getContext(), "未找到相关联的售后单");
                            ScanBeepManager.playErrorBeep();
                        }

                    }
                });
            }
        }).execute();
    }

    /**
     * Looks up a scanned code and applies it to the loaded orders. When the response has no unique
     * codes, the code counts at sku level. Otherwise the scanned code is searched among the known
     * unique codes. Either kind of hit raises the matching goods' count by one; a miss appends the
     * response as new goods on the first order.
     */
    public void selectByCode(final String code) {
        ZData.createMiner(FSPAfterSaleScanMiners.class).selectUniqueCodeForAfterSale(code, 0, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                TaskUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastAsync(getContext(), error.getMessage());
                        ScanBeepManager.playErrorBeep();
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner miner) {
                final UnpackAfterSaleGoodsListModel data = ((FSPAfterSaleScanMiners.SelectByCodeForAfterEntity) miner.getResponse()).getData();
                TaskUtil.post(new Runnable() {

                    @Override
                    public void run() {
                        // With no response data or no loaded orders, nothing changes, but the
                        // success beep and the recount still run.
                        if (data != null && ListUtil.isNotEmptyList(unpackList)) {
                            if (!ListUtil.isNotEmptyList(data.getUniqueCodes())) {
                                boolean added = false;
                                Loop:
                                for (UnpackAfterSaleListModel unpackModel : unpackList) {
                                    List<UnpackAfterSaleGoodsListModel> dataList = unpackModel.getGoodsList();
                                    if (dataList != null) {
                                        for (UnpackAfterSaleGoodsListModel model : dataList) {
                                            // The first goods entry with the same `sysSkuCode`,
                                            // across all orders, takes the count; the labelled
                                            // break ends every loop.
                                            if (model.getSysSkuCode().equals(data.getSysSkuCode())) {
                                                model.setInPutCount(model.getInPutCount() + 1);
                                                model.setUnpackNum(model.getInPutCount());
                                                added = true;
                                                break Loop;
                                            }
                                        }
                                    }
                                }
                                if (!added) {
                                    List<UnpackAfterSaleGoodsListModel> dataList = unpackList.get(0).getGoodsList();
                                    if (dataList == null) {
                                        dataList = new ArrayList<>();
                                        unpackList.get(0).setGoodsList(dataList);
                                    }
                                    List<UnpackAfterSaleGoodsListModel.GoodsLabelInfoListBean> codeList = data.getGoodsLabelInfoList();
                                    if (codeList != null) {
                                        for (UnpackAfterSaleGoodsListModel.GoodsLabelInfoListBean RemarksListBean : codeList) {
                                            //是否不需要质检
                                            if (RemarksListBean.getId() == 1) {
                                                data.setNoNeedInspection(true);
                                                break;
                                            }
                                        }
                                    }
                                    data.setNewAdd(true);
                                    // Unmatched goods that need no inspection start at their full
                                    // `goodsNum`; other goods start at 1.
                                    data.setInPutCount(data.isNoNeedInspection() ? data.getGoodsNum() : 1);
                                    data.setUnpackNum(data.isNoNeedInspection() ? data.getGoodsNum() : 1);
                                    data.setFirstSalesReturnWarehouse(data.getReturnDestination() == 1);
                                    dataList.add(dataList.size(), data);
                                }
                            } else {
                                boolean added = false;
                                for (UnpackAfterSaleListModel unpackModel : unpackList) {
                                    List<UnpackAfterSaleGoodsListModel> dataList = unpackModel.getGoodsList();
                                    if (dataList != null) {
                                        for (UnpackAfterSaleGoodsListModel model : dataList) {
                                            List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> codeList = model.getUniqueCodeList();
                                            if (codeList != null) {
                                                for (UnpackAfterSaleGoodsListModel.UniqueCodeListBean codeListBean : codeList) {

                                                    // An already selected code changes no count, so
                                                    // scanning it twice has no further effect. The break
                                                    // leaves only the code loop, so the remaining goods
                                                    // and orders are still searched.
                                                    if (code.equals(codeListBean.getCode())) {
                                                        if (!codeListBean.isSelected()) {
                                                            codeListBean.setSelected(true);
                                                            model.setInPutCount(model.getInPutCount() + 1);
                                                            model.setUnpackNum(model.getInPutCount());
                                                        }
                                                        added = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!added) {
                                    List<UnpackAfterSaleGoodsListModel> dataList = unpackList.get(0).getGoodsList();
                                    if (dataList == null) {
                                        dataList = new ArrayList<>();
                                        unpackList.get(0).setGoodsList(dataList);
                                    }
                                    // A code missing from every loaded goods is added with count 1
                                    // and its first code selected. The no-inspection flag is set
                                    // after the counts, so it does not raise them.
                                    data.setInPutCount(1);
                                    data.setUnpackNum(1);
                                    data.setFirstSalesReturnWarehouse(data.getReturnDestination() == 1);

                                    List<UnpackAfterSaleGoodsListModel.UniqueCodeListBean> codeListBeans = data.getUniqueCodeList();
                                    if (ListUtil.isNotEmptyList(codeListBeans)) {
                                        UnpackAfterSaleGoodsListModel.UniqueCodeListBean codeListBean = codeListBeans.get(0);
                                        codeListBean.setSelected(true);
                                    }
                                    List<UnpackAfterSaleGoodsListModel.GoodsLabelInfoListBean> codeList = data.getGoodsLabelInfoList();
                                    if (codeList != null) {
                                        for (UnpackAfterSaleGoodsListModel.GoodsLabelInfoListBean RemarksListBean : codeList) {
                                            //是否不需要质检
                                            if (RemarksListBean.getId() == 1) {
                                                data.setNoNeedInspection(true);
                                                break;
                                            }
                                        }
                                    }
                                    dataList.add(dataList.size(), data);
                                }
                            }
                        }

                        ScanBeepManager.playScanBeep();
                        adapter.notifyDataSetChanged();
                        refresh(true);
                    }
                });
            }
        }).execute();
    }

    /**
     * Offers a fixed list of courier names plus an "other" entry, all with type 1. Choosing one
     * stores the name as the manually picked company, which `submit` uses for type 10 orders that
     * have no company, and sets `refundLogisticsId` to 1. The list is capped at 200 dp high.
     */
    private void showExpressCompanyPopup(final View view, final UnpackAfterSaleListModel model) {
        ArrayList<FiltrateTypeModel> returnDestinationList = new ArrayList<>();
        returnDestinationList.add(new FiltrateTypeModel(1, "中通快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "申通快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "顺丰快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "圆通快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "韵达快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "京东快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "邮政快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "丰网快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "百世汇通快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "天天快递"));
        returnDestinationList.add(new FiltrateTypeModel(1, "德邦物流"));
        returnDestinationList.add(new FiltrateTypeModel(1, "其他"));
        CommonPopWindow.ViewClickListener listener = new CommonPopWindow.ViewClickListener() {
            @Override
            public void onViewClick(PopupWindow popupWindow, View view, int layoutResId) {
                ZRecyclerView recyclerViewPop = (ZRecyclerView) view.findViewById(R.id.recycler_view_pop);
                RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder> mAdapter = new RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        View view = View.inflate(parent.getContext(), R.layout.item_return_goods_direction_popwindow, null);
                        return new SimpleViewHolder(view);
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, final FiltrateTypeModel data, int position) {
                        TextView typeNanme = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                        RelativeLayout rlLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
                        typeNanme.setText(data.getTypeStr());
                        rlLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                model.setInputRefundLogisticsCompany(data.getTypeStr());
                                model.setRefundLogisticsId(data.getType());
                                adapter.notifyDataSetChanged();
                                CommonPopWindow.dismiss();
                            }
                        });
                    }
                };
                recyclerViewPop.setAdapter(mAdapter);
                RecyclerViewUtil.setupHorizontalDivided(recyclerViewPop, getContext().getResources().getColor(R.color.color_gray_d1));
                mAdapter.setDataAndNotify(returnDestinationList);
            }
        };
        CommonPopWindow.getBuilder().setView(R.layout.select_express_company_popwindow)
                .setAnimationStyle(R.style.style_base).setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(getContext(), 200.0F))
                .setViewOnclickListener(listener).setOutsideTouchable(true).setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999)).build(getContext()).showBelow(view);
    }

    /**
     * Offers destination 2 (return to supplier) and 1 (sales return into the warehouse). Choosing
     * one changes `returnDestination`, which `confirmReceipt` uses to split supplier ids from
     * label entries; the warehouse flag is not updated here.
     */
    private void showReturnDestinationPopup(final View view, final UnpackAfterSaleGoodsListModel goodsModel) {
        ArrayList<FiltrateTypeModel> returnDestinationList = new ArrayList<>();
        FiltrateTypeModel item = new FiltrateTypeModel();
        item.setType(2);
        item.setTypeStr("退回供应商");
        returnDestinationList.add(item);
        item = new FiltrateTypeModel();
        item.setType(1);
        item.setTypeStr("销退入库");
        returnDestinationList.add(item);
        CommonPopWindow.ViewClickListener listener = new CommonPopWindow.ViewClickListener() {
            @Override
            public void onViewClick(PopupWindow popupWindow, View view, int layoutResId) {
                ZRecyclerView recyclerViewPop = (ZRecyclerView) view.findViewById(R.id.recycler_view_pop);
                RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder> mAdapter = new RecyclerViewBaseAdapter<FiltrateTypeModel, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        View view = View.inflate(parent.getContext(), R.layout.item_return_goods_direction_popwindow, null);
                        return new SimpleViewHolder(view);
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, final FiltrateTypeModel data, int position) {
                        TextView typeNanme = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                        RelativeLayout rlLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
                        typeNanme.setText(data.getTypeStr());
                        rlLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                goodsModel.setReturnDestination(data.getType());
                                adapter.notifyDataSetChanged();
                                CommonPopWindow.dismiss();
                            }
                        });
                    }
                };
                recyclerViewPop.setAdapter(mAdapter);
                RecyclerViewUtil.setupHorizontalDivided(recyclerViewPop, getContext().getResources().getColor(R.color.color_gray_d1));
                mAdapter.setDataAndNotify(returnDestinationList);
            }
        };
        CommonPopWindow.getBuilder().setView(R.layout.return_goods_direction_popwindow)
                .setAnimationStyle(R.style.style_base).setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setViewOnclickListener(listener).setOutsideTouchable(true).setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999)).build(getContext()).showBelow(view);
    }

    /**
     * `setDismissOnOk(false)` leaves closing to the handler, which closes the dialog whether or
     * not a supplier was chosen. The chosen record's store id and name become the goods' supplier.
     * With remember checked, the sku-to-supplier pairing is also saved on the server; only a
     * failure is shown to the user.
     */
    private void showChangeSupplierDialog(final UnpackAfterSaleGoodsListModel goodsModel) {
        final ChangeSupplierView supplierView = new ChangeSupplierView(getContext());
        alertDialog = ZAlertDialog.create(getContext()).setTitle("修改供应商").addContentView(supplierView).setDismissOnOk(false)
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (supplierView.selectedRecord != null) {
                            goodsModel.setSupplierId(supplierView.selectedRecord.getStoreId());
                            goodsModel.setSupplierName(supplierView.selectedRecord.getStoreName());
                            adapter.notifyDataSetChanged();
                            if (supplierView.ctRemember.isChecked()) {
                                ArrayMap<String, Object> params = new ArrayMap<String, Object>();
                                params.put("skuId", goodsModel.getSysGoodsId());
                                params.put("supplierId", goodsModel.getSupplierId());
                                ZData.createMiner(FSPAfterSaleScanMiners.class).saveOrUpdateReturnSupplierConfiguration(params, new DataMiner.DataMinerObserver() {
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

                                    @Override
                                    public void onDataSuccess(DataMiner miner) {
                                        TaskUtil.post(new Runnable() {
                                            @Override
                                            public void run() {

                                            }
                                        });
                                    }
                                }).execute();
                            }
                        }
                        alertDialog.dismiss();
                    }
                });
        alertDialog.show();
    }
}
