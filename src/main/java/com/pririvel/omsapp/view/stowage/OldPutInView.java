/*
 * Drives a scan-based stock-up screen. On page show it loads the order config and the current
 * taking list into searchCodeList, a three-level tree of groups, their orders and each order's
 * unique codes. Each scan runs two chained requests: a code lookup that finds or inserts the group
 * row, then an order lookup that merges the order and code into that row. Nested adapters render
 * the tree, and check marks cascade down the levels and are recomputed upward. Stock-up,
 * out-of-stock, other-error, delete and price-change actions send the selected codes and prune the
 * rows on success. On destroy, every listed code is saved to a local history table and cancelled
 * on the server.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.PutInRefreshEvent;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.OrderListModel.UniqueCodeListModel;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.pririvel.omsapp.view.DisplaceStockUpView;
import com.pririvel.omsapp.view.RemarkStockUpView;
import com.pririvel.omsapp.view.WheelViewDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.db.HistoryUniqueCodeDao;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.image.PreviewImageActivity;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements Page, so the hosting pager drives its lifecycle through onPageShow, onPageHide and
 * onPageDestroy. As the OnClickListener it serves the top selector, the three batch buttons and
 * the history-reload button through one switch on the view id.
 */
public class OldPutInView extends LinearLayout implements View.OnClickListener, Page {
    /**
     * Set from the first row of the taking list or from each scan reply. It is sent as the store
     * name in the batch stock-up payload built by submitSelectedStockUp.
     */
    private String storeName;
    /**
     * Only flips the flag. The selector icon catches up when updateSelectorButton runs, which
     * bindData does on every outer row bind and which the destroy and empty-list paths call
     * directly.
     */
    public void setAll(boolean all) {
        allChecked = all;
    }
    /**
     * Stores the text in searchCode but starts no lookup. scanCode works from its own argument,
     * not from this field.
     */
    public void setCode(String code) {
        searchCode = code;
    }

    /**
     * The fields below are filled by ButterKnife.bind in the constructor, so each id has to exist
     * in the put_in_view layout inflated just before that call.
     */
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.selector_button)
    ImageView selectorButton;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.btn_batch_assign)
    TextView btnBatchAssign;
    @BindView(R.id.btn_batch_displace)
    TextView btnBatchDisplace;
    @BindView(R.id.btn_batch_assign_offline)
    TextView btnBatchAssignOffline;
    @BindView(R.id.ll_bottom_container)
    RelativeLayout llBottomContainer;
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout mTakingTip;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.tv_load_history_code)
    TextView tvLoadHistoryCode;

    /**
     * Holds only the most recent price-change dialog. showAlterPriceDialog replaces it each time
     * it runs.
     */
    private AlterPriceDialog alterPriceDialog;
    /**
     * Starts true, matching the taking-list load that marks every row, order and code as selected.
     * The selector button toggles it, and updateAllChecked recomputes it from the rows' codeCheck
     * flags.
     */
    private boolean allChecked = true;
    private User loginUser;
    /**
     * Last text read from the search box by the key listener, or given through setCode.
     */
    private String searchCode;
    /**
     * The one list instance behind the outer adapter. Scans, deletes, stock-ups and the
     * taking-list load all edit it in place and never replace it, so the adapter, the totals and
     * the collect helpers all see the same data.
     */
    private ArrayList<SearchCodeModel> searchCodeList = new ArrayList<>();
    /**
     * Holds the reply of the latest code lookup. The order-stage callback in requestSearchCode
     * reads it again to place the new group's orders.
     */
    private SearchCodeModel searchCodeModel;
    /**
     * Group code of the latest successful lookup. Both adapters compare each row's group code with
     * it to pick the highlighted background.
     */
    private String currentGroupCode;
    /**
     * Sent with every code lookup. Whenever a reply carries a different store id, it is replaced
     * and the offline-pay switch is queried again. It is reset to an empty value when the list
     * empties, so the next reply always counts as a store change.
     */
    private String storeId;
    /**
     * Guards scanCode and the onClick batch actions. It turns true only inside the taking-list
     * success callback, even when that list is empty, and onEmptyData turns it back to false.
     */
    private boolean takingListLoaded = false;
    private boolean offlinePaySwitch;//是否线下支付
    /**
     * Null until a getOrderConfig call succeeds. While it is null, or its show config is blank,
     * bindData falls back to name plus spec and hides the goods code.
     */
    private OrderConfigModel orderConfig;
    /**
     * Rows from the local history table. The history button loads it fresh, and
     * searchNextHistoryCode walks it using historyIndex as the cursor.
     */
    private List<HistoryUniqueCode> historyCodeList;

    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;

    /**
     * Delegates to the two-argument constructor, which in turn passes -1 as defStyleAttr to the
     * full constructor.
     */
    public OldPutInView(Context context) {
        this(context, null);
    }

    public OldPutInView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * All setup happens here. Field initializers, including searchCodeAdapter, have already run by
     * the time this body starts after super.
     */
    public OldPutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot true before ButterKnife.bind. The bound views only exist once
        // the layout is attached to this view.
        LayoutInflater.from(getContext()).inflate(R.layout.put_in_view, this, true);
        ButterKnife.bind(this);
        loginUser = LoginManager.getCurrentUser();
        // At this point offlinePaySwitch is still false, so the online stock-up button shows. The
        // displace button shows only for a logged-in user whose getIs_zjf is false.
        refreshBatchButtons();
        etSearch.requestFocus();
        // Keycode ENTER or KEYCODE_UNKNOWN starts a scan of whatever text the box holds. The
        // listener never consumes the event.
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // The key action is not checked, so both down and
                // up events reach this point.
                if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_UNKNOWN) {
                    // Posting defers reading the text until after the current key event has been
                    // handled by the view, so the read sees the box's final content.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            searchCode = etSearch.getText().toString();
                            Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " etSearch  code:  " + searchCode);
                            scanCode(searchCode);
                        }
                    });
                }
                // Returning false leaves the event unconsumed, so the EditText still processes the
                // key itself.
                return false;
            }
        });
        // Each registration below routes to onClick, which tells the buttons apart by view id.
        selectorButton.setOnClickListener(this);
        btnBatchAssign.setOnClickListener(this);
        btnBatchDisplace.setOnClickListener(this);
        btnBatchAssignOffline.setOnClickListener(this);
        tvLoadHistoryCode.setOnClickListener(this);
    }

    /**
     * Picks the visible batch buttons. Example: a logged-in user with getIs_zjf false and the
     * switch off sees displace and online stock-up. With the switch on, only offline stock-up
     * shows, and displace is hidden for every user.
     */
    private void refreshBatchButtons() {
        if (loginUser != null && !loginUser.getIs_zjf() && !offlinePaySwitch) {
            btnBatchDisplace.setVisibility(VISIBLE);
        } else {
            btnBatchDisplace.setVisibility(GONE);
        }
        if (offlinePaySwitch) {
            btnBatchAssignOffline.setVisibility(VISIBLE);
            btnBatchAssign.setVisibility(GONE);
        } else {
            btnBatchAssignOffline.setVisibility(GONE);
            btnBatchAssign.setVisibility(VISIBLE);
        }
    }

    /**
     * Loads the rows already being worked on. It runs from onPageShow after the config request
     * finishes either way, and again from the retry button after an error.
     */
    private void getSearchCodeTakingList() {
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " getSearchCodeTakingList  start");
        ((StowageMiners) ZData.createMiner(StowageMiners.class)).a(new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // The callback is switched to the UI thread because the code below edits
                // searchCodeList and the views.
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Set before the emptiness check, so scanning and the batch buttons become
                        // active even when no rows come back.
                        takingListLoaded = true;
                        StowageMiners.SearchCodeTakingListEntity listEntity = (StowageMiners.SearchCodeTakingListEntity) dataMiner.getResponse();
                        ArrayList<SearchCodeModel> searchCodeTakingList = (ArrayList<SearchCodeModel>) listEntity.getData();
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getSearchCodeTakingList  success");
                        if (searchCodeTakingList != null && searchCodeTakingList.size() > 0) {
                            Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " searchCodeTakingList: " + ZJson.toJson(searchCodeTakingList));
                            // Marks every loaded row, order and unique code as selected, and
                            // expands every order's code list. This matches allChecked starting as
                            // true.
                            for (SearchCodeModel searchCodeModel : searchCodeTakingList) {
                                if (searchCodeModel != null) {
                                    searchCodeModel.setCodeCheck(true);
                                    if (searchCodeModel.getOrderList() != null) {
                                        for (OrderListModel orderListModel : searchCodeModel.getOrderList()) {
                                            if (orderListModel != null) {
                                                orderListModel.setOrderCheck(true);
                                                //唯一码列表展开
                                                orderListModel.setCodeOpen(true);
                                            }
                                            // The row is flagged red when any order's price
                                            // differs from the row's own goods price. bindData
                                            // then paints the product name red.
                                            if (orderListModel.getGoodsPrice() != searchCodeModel.getGoodsPrice()) {
                                                searchCodeModel.setIsred(true);
                                            }
                                            if (orderListModel.getUniqueCodeList() != null) {
                                                for (UniqueCodeListModel uniqueCode : orderListModel.getUniqueCodeList()) {
                                                    if (uniqueCode != null) {
                                                        uniqueCode.setSelectCode(true);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Clears and refills the existing list instead of assigning a new one,
                            // because the adapter and every helper hold this instance.
                            searchCodeList.clear();
                            searchCodeList.addAll(searchCodeTakingList);
                            // Only the first row sets storeId and storeName for the whole screen.
                            // The switch query runs only when the id actually changes.
                            if (searchCodeTakingList.get(0) != null) {
                                if(!StringUtil.equalsNullSafe(storeId, searchCodeTakingList.get(0).getStoreId())) {
                                    storeId = searchCodeTakingList.get(0).getStoreId();
                                    queryOfflinePaySwitch(storeId);
                                }
                                storeName = searchCodeTakingList.get(0).getStoreName();
                            }
                            // Pushes the data, reattaches the adapter and reapplies the divider.
                            // The same three steps follow a scan merge.
                            searchCodeAdapter.setDataAndNotify(searchCodeList);
                            zRecyList.setAdapter(searchCodeAdapter);
                            RecyclerViewUtil.setupVerticalDivided(zRecyList, 0);
                        } else {
                            // With no server rows, the locally saved history codes are offered
                            // instead. The reload button shows only when the history table holds
                            // at least one row.
                            Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " searchCodeTakingList为空");
                            HistoryUniqueCodeDao historyCodeDao = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao();
                            historyCodeList = historyCodeDao.loadAll();
                            tvLoadHistoryCode.setVisibility(ListUtil.isNotEmptyList(historyCodeList) ? VISIBLE : GONE);
                        }
                    }
                });
            }

            // On failure, takingListLoaded stays false, so scans and batch actions stay disabled
            // until a retry succeeds.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getSearchCodeTakingList  error");
                        mTakingTip.setVisibility(VISIBLE);
                        // The retry listener is set again on every error. A click hides the tip
                        // and repeats the whole load.
                        tvOk.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                mTakingTip.setVisibility(GONE);
                                getSearchCodeTakingList();
                            }
                        });
                    }
                });
                return false;
            }
        }).b(false).execute();
    }

    /**
     * An error is ignored, and a null data value leaves the previous switch in place. A non-null
     * value rebinds the rows, which changes the stock-up label, and refreshes the batch buttons.
     */
    private void queryOfflinePaySwitch(String storeId) {
        ((StowageMiners) ZData.createMiner(StowageMiners.class)).fetchOfflinePaySwitch(storeId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.QueryOfflinePaySwitchEntity entity = (StowageMiners.QueryOfflinePaySwitchEntity) dataMiner.getResponse();
                        if(entity.getData() != null) {
                            offlinePaySwitch = entity.getData();
                            // bindData reads offlinePaySwitch to label each row's stock-up button,
                            // so every row is rebound here.
                            searchCodeAdapter.notifyDataSetChanged();
                            refreshBatchButtons();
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
     * Public entry for a scanned or typed code. Codes arriving before the taking list has loaded
     * are dropped, and the box is not cleared. Otherwise the order config is refreshed, then
     * searchCode runs whether or not that refresh succeeded. After a failed refresh, the previous
     * orderConfig stays in use.
     */
    public void scanCode(final String barcode) {
        // Hidden even for a scan that the guard below then drops.
        tvLoadHistoryCode.setVisibility(GONE);//隐藏加载历史条码按钮
        if (!takingListLoaded) {
            return;
        }
        if (etSearch != null) {
            // Cleared right away. The code travels on as the barcode argument, so the box is ready
            // for the next scan while the requests run.
            etSearch.setText("");
        }
        ZData.createMiner(OMSMiners.class).getOrderConfig(new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                OMSMiners.OrderConfigEntity orderConfigEntity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                orderConfig = orderConfigEntity.getData();
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        searchCode(barcode);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        searchCode(barcode);
                    }
                });
                return false;
            }
        }).execute();
    }

    /**
     * Reloads history codes one at a time. Each lookup ends by running the continuation, which
     * advances historyIndex and recurses until the list runs out, then dismisses the loading
     * dialog. A null record or a blank code is skipped without a request. historyCodeList must
     * already be loaded, which the history button does.
     */
    public void searchNextHistoryCode(final HistoryUniqueCode historyUniqueCode) {
        if (historyUniqueCode != null && StringUtil.isNotBlank(historyUniqueCode.getUniqueCode())) {
            // Passing the record lets requestSearchCode delete it from the local table once its
            // merge succeeds. Passing the Runnable replaces the focus request with the next step.
            requestSearchCode(historyUniqueCode.getUniqueCode(), historyUniqueCode, new Runnable() {

                @Override
                public void run() {
                    //继续加载下一个历史唯一码
                    historyIndex++;
                    // Example with three records: after record 0 finishes, the index becomes 1 and
                    // 1 < 3, so record 1 runs. After record 2, the index becomes 3, the test fails
                    // and the dialog closes.
                    if (historyCodeList.size() > historyIndex) {
                        searchNextHistoryCode(historyCodeList.get(historyIndex));
                    } else {
                        //全部加载完毕，关闭加载框
                        LoadingDialog.dismiss();
                    }
                }
            });
        } else {
            // historyIndex is a field shared by the whole chain. It is reset only by onPageShow() and by
            // the history button.
            historyIndex++;
            if (historyCodeList.size() > historyIndex) {
                searchNextHistoryCode(historyCodeList.get(historyIndex));
            } else {
                //全部加载完毕，关闭加载框
                LoadingDialog.dismiss();
            }
        }
    }

    /**
     * Index of the history record being processed. It is package-private and starts at 0.
     */
    int historyIndex = 0;

    /**
     * Manual path. With no history record and no continuation, every finished lookup returns focus
     * to the search box.
     */
    private void searchCode(String code) {
        requestSearchCode(code, null, null);
    }

    /**
     * Two chained requests. A code lookup by storeId and code places or finds the group row, then
     * an order lookup merges the order and the code into it. Each reply path, success, empty or
     * error, runs the Runnable when one is given, and otherwise refocuses the box.
     */
    private void requestSearchCode(final String code, final HistoryUniqueCode historyUniqueCode, final Runnable runnable) {
        // Returns before any request, so a supplied Runnable is not run. searchNextHistoryCode
        // only gets here with non-blank codes.
        if (code == null || code.equals("")) {
            etSearch.requestFocus();
            return;
        }
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " getSearchCode start code: " + code);
        ((StowageMiners) ZData.createMiner(StowageMiners.class)).d(storeId, code, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getSearchCode onDataSuccess code: " + code);
                        StowageMiners.SearchCodeEntity searchCodeEntity = (StowageMiners.SearchCodeEntity) dataMiner.getResponse();
                        // Overwrites the shared field. The order-stage callback below reads this
                        // same field.
                        searchCodeModel = searchCodeEntity.getData();
                        // Not found: the list is left untouched, and the chain continues or the
                        // box refocuses.
                        if (searchCodeModel == null) {
                            if(runnable != null) {
                                runnable.run();
                            }else{
                                etSearch.requestFocus();
                            }
                            return;
                        }
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getSearchCode data: " + ZJson.toJson(searchCodeModel));
                        // Updated before the merge, so the rebind after the order stage highlights
                        // the scanned group.
                        currentGroupCode = searchCodeModel.getGroupCode();
                        if(!StringUtil.equalsNullSafe(storeId, searchCodeModel.getStoreId())) {
                            storeId = searchCodeModel.getStoreId();
                            queryOfflinePaySwitch(storeId);
                        }
                        storeName = searchCodeModel.getStoreName();
                        // Merge rule for a group that is already listed: every listed group whose
                        // groupCode equals the new one is flagged with setContentGoods(true), so
                        // the order stage can find it. groupCodeExist then skips the insertion
                        // below. scrollPosition is set here and read again after the order request
                        // returns.
                        boolean groupCodeExist = false;
                        for (int i = 0; i < searchCodeList.size(); i++) {
                            SearchCodeModel searchModel = searchCodeList.get(i);
                            if (searchModel != null && searchModel.getGroupCode().equals(currentGroupCode)) {
                                Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " groupCode已存在: " + currentGroupCode);
                                searchModel.setContentGoods(true);
                                // A listed row that lacks the flag takes it from the reply and
                                // moves to the top. Example: rows [A,B,C], a match at index 2 with
                                // a new non-zero flag gives [C,A,B] and scrollPosition 0. Without
                                // the flag change, the row stays put and scrollPosition is its
                                // index.
                                if(searchModel.getVphFlag() == 0 && searchCodeModel.getVphFlag() != 0) {
                                    searchModel.setVphFlag(searchCodeModel.getVphFlag());
                                    scrollPosition = 0;
                                    searchCodeList.add(scrollPosition, searchCodeList.remove(i));
                                } else {
                                    scrollPosition = i;
                                }
                                // A blank goods code in the reply never overwrites the listed one.
                                if (StringUtil.isNotBlank(searchCodeModel.getGoodsCode())) {
                                    searchModel.setGoodsCode(searchCodeModel.getGoodsCode());
                                }
                                groupCodeExist = true;
                            }
                        }
                        //没有groupCode
                        if (!groupCodeExist) {
                            // Placement of a new group. Flagged groups go to index 0. Unflagged
                            // groups go right after the last flagged row. Example: flags [1,2,0,0]
                            // give getLastWphIndex 1, so the new row is inserted at 2. With no
                            // flagged rows it goes to 0.
                            if (searchCodeList.size() == 0) {
                                //新扫商品
                                scrollPosition = 0;
                            } else {
                                //新扫商品
                                if (searchCodeModel.getVphFlag() == 0) {
                                    if (getLastWphIndex() < 0) {
                                        scrollPosition = 0;
                                    } else {
                                        scrollPosition = getLastWphIndex() + 1;
                                    }
                                } else {
                                    scrollPosition = 0;
                                }
                            }
                            // The reply object itself becomes the row. Its order list is filled in
                            // the order stage, and until then bindData skips it because
                            // getOrderList is null.
                            searchCodeList.add(scrollPosition, searchCodeModel);
                        }
                        try {
                            // This first jump uses a strict upper bound that excludes the last
                            // item. Any exception from the cast or the scroll is ignored.
                            if (scrollPosition > 0 && scrollPosition < searchCodeAdapter.getItemCount() - 1) {
                                ((LinearLayoutManager) zRecyList.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, 0);
                            }
                        } catch (Exception e) {

                        }
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getSearchCodeOrderList start code: " + code);
                        // Copied into a final local so the anonymous observer below can read the
                        // flag.
                        final boolean finalGroupCodeExist = groupCodeExist;
                        ((StowageMiners) ZData.createMiner(StowageMiners.class)).f(searchCodeModel.getTakeGoodsDetailsIds(), code, new DataMiner.DataMinerObserver() {

                            @Override
                            public void onDataSuccess(DataMiner dataMiner) {
                                TaskUtil.runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) +  " getSearchCodeOrderList onDataSuccess code: " + code);
                                        StowageMiners.OrderListEntity responseModels = (StowageMiners.OrderListEntity) dataMiner.getResponse();
                                        ArrayList<OrderListModel> data = (ArrayList<OrderListModel>) responseModels.getData();
                                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getSearchCodeOrderList data: " + ZJson.toJson(data));
                                        // A null or empty order reply ends the merge before the
                                        // finally block, so the continuation or the focus call
                                        // runs here instead.
                                        if (data == null || data.size() <= 0) {
                                            if(runnable != null) {
                                                runnable.run();
                                            }else{
                                                etSearch.requestFocus();
                                            }
                                            return;
                                        }
                                        // Only the first order of the reply is merged. Any further
                                        // entries are ignored.
                                        OrderListModel orderListModel = data.get(0);
                                        if (finalGroupCodeExist) {
                                            //根据code来获取orderList，订单是否存在
                                            for (int i = 0; i < searchCodeList.size(); i++) {
                                                SearchCodeModel searchModel = searchCodeList.get(i);
                                                if (searchModel.isContentGoods()) {
                                                    boolean orderSnExist = false;
                                                    if (searchModel.getOrderList() != null) {
                                                        for (int j = 0; j < searchModel.getOrderList().size(); j++) {
                                                            OrderListModel orderModel = searchModel.getOrderList().get(j);
                                                            orderModel.setCodeOpen(true);
                                                            if (orderModel.getOrderSn().equals(orderListModel.getOrderSn())) {
                                                                orderModel.setContentOrder(true);
                                                                orderSnExist = true;
                                                            }
                                                        }
                                                    }
                                                    //如果订单存在, 添加uniqueCodeListModel
                                                    if (orderSnExist) {

                                                        // One code object is created and, within this row,
                                                        // added to each flagged order that does not already
                                                        // hold the code.
                                                        UniqueCodeListModel uniqueCodeListModel = new UniqueCodeListModel();
                                                        if (searchModel.getOrderList() != null) {
                                                            for (int j = 0; j < searchModel.getOrderList().size(); j++) {
                                                                OrderListModel orderModel = searchModel.getOrderList().get(j);
                                                                if (orderModel.isContentOrder()) {
                                                                    // A duplicate scan gets a toast and the repeat beep,
                                                                    // and both flags are cleared. The break stops at
                                                                    // this order, the code is not added, and the rebind
                                                                    // and continuation below still run.
                                                                    if (orderModel.getOrderCodeList().contains(code)) {
                                                                        ToastUtil.showToastAsync(getContext(), "重复扫码");
                                                                        ScanBeepManager.playSound(ScanBeepManager.scanRepeatSoundId);
                                                                        orderModel.setContentOrder(false);
                                                                        searchModel.setContentGoods(false);
                                                                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 重复扫码code: " + code);
                                                                        break;
                                                                    }
                                                                    // The code is appended selected. The flags are
                                                                    // cleared so the next scan starts from a clean
                                                                    // state, and the totals refresh at once.
                                                                    ArrayList<UniqueCodeListModel> uniqueCodeList = orderModel.getUniqueCodeList();
                                                                    //扫到订单和商品了，更新contentGoods为false
                                                                    orderModel.setContentOrder(false);
                                                                    searchModel.setContentGoods(false);
                                                                    uniqueCodeListModel.setUniqueCode(code);
                                                                    //该code为选中状态
                                                                    uniqueCodeListModel.setSelectCode(true);
                                                                    uniqueCodeList.add(uniqueCodeListModel);
                                                                    orderModel.setUniqueCodeList(uniqueCodeList);
                                                                    updateTotals();

                                                                    Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 添加code: " + code + "  到orderSn " + orderModel.getOrderSn());
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        //新增订单
                                                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 新增orderSn:  " + orderListModel.getOrderSn());
                                                        // A group seen before gets a new order. A flagged
                                                        // order goes first and others are appended. If the
                                                        // reply order carries codes, only the scanned one is
                                                        // selected. Otherwise a one-code list is built.
                                                        if (searchModel.getOrderList() == null) {
                                                            searchModel.setOrderList(new ArrayList<OrderListModel>());
                                                        }
                                                        if (orderListModel.getVphFlag() != 0) {
                                                            searchModel.getOrderList().add(0, orderListModel);
                                                        } else {
                                                            searchModel.getOrderList().add(orderListModel);
                                                        }
                                                        searchModel.setContentGoods(false);
                                                        ArrayList<UniqueCodeListModel> uniqueCodeList = orderListModel.getUniqueCodeList();
                                                        //选中扫到的唯一码
                                                        if (uniqueCodeList != null && uniqueCodeList.size() > 0) {
                                                            for (UniqueCodeListModel uniqueCode : uniqueCodeList) {
                                                                if (code.equals(uniqueCode.getUniqueCode())) {
                                                                    uniqueCode.setSelectCode(true);
                                                                }
                                                            }
                                                        } else {
                                                            uniqueCodeList = new ArrayList<>();
                                                            UniqueCodeListModel uniqueCodeListModel = new UniqueCodeListModel();
                                                            uniqueCodeListModel.setUniqueCode(code);
                                                            //该code为选中状态
                                                            uniqueCodeListModel.setSelectCode(true);
                                                            uniqueCodeList.add(uniqueCodeListModel);
                                                            orderListModel.setUniqueCodeList(uniqueCodeList);
                                                        }
                                                        // With more than one order, the red flag is set when
                                                        // any order's price differs from the row's price. It
                                                        // is only ever set here, never cleared.
                                                        if (searchModel.getOrderList().size() > 1) {
                                                            for (int j = 0; j < searchModel.getOrderList().size(); j++) {
                                                                if (searchModel.getOrderList().get(j).getGoodsPrice() != searchModel.getGoodsPrice()) {
                                                                    searchModel.setIsred(true);
                                                                }
                                                            }
                                                        }
                                                        //订单默认选中
                                                        orderListModel.setOrderCheck(true);
                                                        updateCodeCheck(searchModel);
                                                        //判断selectAll的状态进行全选
                                                        updateAllChecked(searchCodeList);
                                                    }
                                                }
                                            }
                                        } else {
                                            Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 新增groupCode:  " + searchCodeModel.getGroupCode());
                                            // New group: its single order is built from the reply
                                            // and holds the single scanned code, with the code,
                                            // the order and the row all checked.
                                            ArrayList<OrderListModel> orderList = new ArrayList<>();
                                            orderList.add(orderListModel);
                                            //赋值orderList
                                            searchCodeModel.setOrderList(orderList);
                                            ArrayList<UniqueCodeListModel> uniqueCodeList = new ArrayList<>();
                                            UniqueCodeListModel uniqueCodeListModel = new UniqueCodeListModel();
                                            //该code为选中状态
                                            uniqueCodeListModel.setSelectCode(true);
                                            uniqueCodeListModel.setUniqueCode(code);
                                            uniqueCodeList.add(uniqueCodeListModel);
                                            orderListModel.setUniqueCodeList(uniqueCodeList);
                                            //checkbox单选框，选中
                                            searchCodeModel.setCodeCheck(true);
                                            orderListModel.setOrderCheck(true);
                                            //判断收纳品类是否全选
                                            updateCodeCheck(searchCodeModel);
                                            //判断selectAll的状态进行全选
                                            updateAllChecked(searchCodeList);
                                        }

                                        // Rebinds the whole outer list after either merge branch,
                                        // using the same three steps as the taking-list load.
                                        searchCodeAdapter.setDataAndNotify(searchCodeList);
                                        zRecyList.setAdapter(searchCodeAdapter);
                                        RecyclerViewUtil.setupVerticalDivided(zRecyList, 0);

                                        try {
                                            // Unlike the first jump, this bound includes the last
                                            // index. Scroll failures are ignored so that the
                                            // finally block still runs.
                                            if (scrollPosition > 0 && scrollPosition <= searchCodeAdapter.getItemCount() - 1) {
                                                ((LinearLayoutManager) zRecyList.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, 0);
                                            }
                                        } catch (Exception e) {
                                        }finally {
                                            //移除历史保存的正在进行状态的code
                                            if(historyUniqueCode != null) {
                                                // The history record is removed only on this path. A
                                                // lookup that ends empty or with an error keeps the
                                                // record for a later reload.
                                                GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao().delete(historyUniqueCode);
                                            }
                                            //有回调时继续执行，否则输入框重新获取焦点
                                            if(runnable != null) {
                                                runnable.run();
                                            }else{
                                                etSearch.requestFocus();
                                            }
                                            Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getOrderlist onDataSuccess requestFocus");
                                        }
                                    }
                                });
                            }

                            @Override
                            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                TaskUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //有回调时继续执行，否则输入框重新获取焦点
                                        if(runnable != null) {
                                            runnable.run();
                                        }else{
                                            etSearch.requestFocus();
                                        }
                                        // The spoken message is "唯一码不存在" only when StringUtil.equalsNullSafe
                                        // accepts the error text against that string. Any other
                                        // error falls back to "扫码失败".
                                        String msg = StringUtil.equalsNullSafe("唯一码不存在", dataMinerError.getMessage()) ? "唯一码不存在" : "扫码失败";
                                        BaiDuAi.getInstance().speak(getContext(), msg);
                                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getSearchCodeOrderList onDataError code: " + code);
                                    }
                                });
                                return false;
                            }
                        }).execute();
                    }
                });
            }

            @Override
            public boolean onDataError(final DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        //有回调时继续执行，否则输入框重新获取焦点
                        if(runnable != null) {
                            runnable.run();
                        }else{
                            etSearch.requestFocus();
                        }
                        final String errorMsg = StringUtil.equalsNullSafe("唯一码不存在", dataMinerError.getMessage()) ? "唯一码不存在" : "扫码失败";
                        BaiDuAi.getInstance().speak(getContext(), errorMsg);
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getSearchCode onDataError requestFocus");
                    }
                });
                return false;
            }
        }).execute();
    }

    //RecyclerView的滑动位置
    private int scrollPosition = 0;

    /**
     * Index of the last row with a non-zero flag, or -1 when there is none. Example: flags
     * [0,2,0,1,0] give 3.
     */
    private int getLastWphIndex() {
        int maxIndex = -1;
        for(int i=0;i<searchCodeList.size();i++) {
            SearchCodeModel  searchCodeModel = searchCodeList.get(i);
            if(searchCodeModel != null && searchCodeModel.getVphFlag() != 0) {
                maxIndex = i;
            }
        }
        return maxIndex;
    }

    /**
     * Per-row action. It builds one entry per order that has selected codes, holding the order id
     * as takeGoodsDetailsId and its selected codes. Orders without selected codes are left out.
     * type 1 is stock-up, 2 is out of stock and 3 is other errors. Example: orders A with x and y
     * selected and B with none give a single entry for A.
     */
    private void submitStockUp(SearchCodeModel searchCodeModel, int type, int position) {
        ArrayList arrayList = new ArrayList();
        if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
            for (OrderListModel orderListModel : searchCodeModel.getOrderList()) {
                if (orderListModel == null || orderListModel.getUniqueCodeList() == null) {
                    continue;
                }
                ArrayMap map = new ArrayMap();
                ArrayList codelist = new ArrayList();
                for (UniqueCodeListModel uniqueCodeListModel : orderListModel.getUniqueCodeList()) {
                    if (uniqueCodeListModel != null && uniqueCodeListModel.isSelectCode()) {
                        codelist.add(uniqueCodeListModel.getUniqueCode());
                    }
                }
                if (codelist.size() > 0) {
                    map.put("takeGoodsDetailsId", orderListModel.getId());
                    map.put("uniqueCodes", codelist);
                    arrayList.add(map);
                }
            }
        }
        // Nothing selected: a toast for the requested action and no request.
        if (arrayList.size() == 0) {
            if (type == 1) {
                ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
            } else if (type == 2) {
                ToastUtil.showToastAsync(getContext(), "请选择缺货商品！");
            } else if (type == 3) {
                ToastUtil.showToastAsync(getContext(), "请选择其他异常商品！");
            }
        } else {
            ArrayMap arrayMapStockUp = new ArrayMap();
            arrayMapStockUp.put("storeGoodsAdds", arrayList);
            // The store id and name come from this row, not from the storeId and storeName fields
            // used by the batch path.
            arrayMapStockUp.put("storeId", searchCodeModel.getStoreId());
            arrayMapStockUp.put("storeName", searchCodeModel.getStoreName());
            Logger.logDebug("PutInView", Utils.getIdentityHash(this) + "  arrayMapStockUp  " + ZJson.toJson(arrayMapStockUp));
            if ( type == 1) {
                // Stock-up from a row sends only this row's group code, so only this group is
                // pruned on success. The offline switch picks validate type 3 over 1.
                List groupCodeArray = new ArrayList();
                groupCodeArray.add(searchCodeModel.getGroupCode());
                if (offlinePaySwitch) {
                    //线下支付
                    validateStockUp(arrayMapStockUp, groupCodeArray, 3);
                } else {
                    validateStockUp(arrayMapStockUp, groupCodeArray, 1);
                }
            } else if (type == 3) {
                // The position from bindData goes on to the dialogs, which read the row at that
                // index when they act.
                showOtherErrorDialog(arrayMapStockUp, position);
            } else if (type == 2) {
                showOutOfStockDialog(arrayMapStockUp, position);
            }
        }
    }

    /**
     * Outer adapter over searchCodeList. It is created during field initialization, so it exists
     * before the constructor body and the first page show use it.
     */
    final RecyclerViewBaseAdapter<SearchCodeModel, SimpleViewHolder> searchCodeAdapter = new RecyclerViewBaseAdapter<SearchCodeModel, SimpleViewHolder>() {

        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int viewType) {
            View inflate = View.inflate(viewGroup.getContext(), R.layout.sweep_yards_goods_view, null);
            SimpleViewHolder simpleViewHolder = new SimpleViewHolder(inflate);
            return simpleViewHolder;
        }

        @Override
        protected void bindData(SimpleViewHolder simpleViewHolder, final SearchCodeModel searchCodeModel, final int position) {
            // A row whose order list is still null is left unbound.
            if (searchCodeModel.getOrderList() == null) {
                return;
            }
            BigDecimal totalValue = new BigDecimal(0);
            TextView tvProductName = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_sweep_product_name);
            TextView tvAlterPrice = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_alter_the_price);
            if (searchCodeModel.isIsred()) {
                tvProductName.setTextColor(Color.RED);
                tvProductName.setText(searchCodeModel.getGoodsName());
            } else {
                tvProductName.setTextColor(Color.parseColor("#ff4a4a4a"));
                tvProductName.setText(searchCodeModel.getGoodsName());
            }
            final TextView tvGoodsNo = simpleViewHolder.itemView.findViewById(R.id.tv_goods_no);
            // With a non-blank show config, the name line shows name plus spec, name only, spec
            // only, or nothing, depending on the two flags. The goods code line appears only when
            // its flag is set.
            if (orderConfig != null && StringUtil.isNotBlank(orderConfig.getShowConfig())) {
                if (orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                    tvProductName.setText(searchCodeModel.getGoodsName() + searchCodeModel.getGoodsSpec());
                    tvProductName.setVisibility(VISIBLE);
                } else if (orderConfig.isShowGoodsName() && !orderConfig.isShowGoodsSpce()) {
                    tvProductName.setText(searchCodeModel.getGoodsName());
                    tvProductName.setVisibility(VISIBLE);
                } else if (!orderConfig.isShowGoodsName() && orderConfig.isShowGoodsSpce()) {
                    tvProductName.setText(searchCodeModel.getGoodsSpec());
                    tvProductName.setVisibility(VISIBLE);
                } else {
                    tvProductName.setVisibility(GONE);
                }
                if (orderConfig.isShowGoodsCode()) {
                    tvGoodsNo.setText("编码：" + searchCodeModel.getGoodsCode());
                    tvGoodsNo.setVisibility(VISIBLE);
                } else {
                    tvGoodsNo.setVisibility(GONE);
                }
            } else {
                tvProductName.setText(searchCodeModel.getGoodsName() + searchCodeModel.getGoodsSpec());
                tvProductName.setVisibility(VISIBLE);
                tvGoodsNo.setVisibility(GONE);
            }

            final TextView tvGoodsPrice = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_sweep_product_price);
            // Row total = sum over orders of price × count of all codes, selected or not, each
            // product rounded half-up to two places. Example: price 12.5 with 3 codes gives 37.5,
            // which adds 37.50.
            for(int i = 0; i < searchCodeModel.getOrderList().size(); i++) {
                final OrderListModel orderListModel = searchCodeModel.getOrderList().get(i);
                float singleValue = orderListModel.getGoodsPrice() * orderListModel.getUniqueCodeList().size();
                totalValue = totalValue.add( new BigDecimal(String.valueOf(singleValue)).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            TextView tvGoodsNum = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_sweep_product_num);
            // The piece count and the price text come from goodsCodelist. When it is null, both
            // views keep their earlier text.
            if(searchCodeModel.getGoodsCodelist() != null) {
                tvGoodsNum.setText("×" + searchCodeModel.getGoodsCodelist().size());
                tvGoodsPrice.setText(searchCodeModel.getGoodsCodelist().size() + "件共计：¥" + totalValue);
            }
            final ZImageView ivGoods = (ZImageView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.zimg_sweep_goods);
            // 商品图片
            final String goodsImgUrl = searchCodeModel.getGoodsImage().contains("http")
                    ? searchCodeModel.getGoodsImage() : "http://images.example/store/goods/"
                    + searchCodeModel.getStoreId() + "/" + searchCodeModel.getGoodsImage();
            // The image path is used as is when it contains http. Otherwise it is joined to a
            // fixed base address with the store id and the image name. The same address feeds the
            // full-screen preview.
            ivGoods.loadImage(goodsImgUrl);
            //点击查看大图
            final ArrayList<String> imgList = new ArrayList<>();
            imgList.add(goodsImgUrl);
            ivGoods.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    getContext().startActivity(PreviewImageActivity.createIntentWithSave(getContext(), imgList, 0, false));
                }
            });

            //与当前扫码的收纳品类相同，则变色
            if(searchCodeModel.getGroupCode().equals(currentGroupCode)) {
                // The scanned group's row uses the tinted backgrounds and every other row uses
                // white, so a rebind moves the highlight.
                simpleViewHolder.itemView.findViewById(R.id.ll_gone).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_radius_e4eff3));
                simpleViewHolder.itemView.findViewById(R.id.ll_control).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_below_half_e4eff3));
            } else {
                simpleViewHolder.itemView.findViewById(R.id.ll_gone).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_top_radius_white));
                simpleViewHolder.itemView.findViewById(R.id.ll_control).setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_below_half_white));
            }

            //收纳品类区域 选中图标
            final ImageView codeSelectorImage = (ImageView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.selector_image);

            //设置扫码商品选中状态
            if (searchCodeModel.isCodeCheck()) {
                codeSelectorImage.setImageResource(R.mipmap.pitch_on_icon);
            } else {
                codeSelectorImage.setImageResource(R.mipmap.unselected_icon);
            }
            // Totals are recomputed on every row bind, so they follow any change that triggers a
            // rebind.
            updateTotals();

            //收纳品类区域 选中按钮
            codeSelectorImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Toggling a row cascades down: each order gets the row's state and each code
                    // gets its order's state. This assumes every order's code list is non-null.
                    // Then the top selector and the totals are recomputed.
                    searchCodeModel.setCodeCheck(!searchCodeModel.isCodeCheck());
                    if (searchCodeModel.getOrderList() != null) {
                        for ( int j = 0; j < searchCodeModel.getOrderList().size(); j++) {
                            searchCodeModel.getOrderList().get(j).setOrderCheck(searchCodeModel.isCodeCheck());
                            for(int k = 0; k < searchCodeModel.getOrderList().get(j).getUniqueCodeList().size(); k++) {
                                searchCodeModel.getOrderList().get(j).getUniqueCodeList().get(k).setSelectCode(searchCodeModel.getOrderList().get(j).isOrderCheck());
                            }
                        }
                    }
                    //判断selectAll的状态进行全选
                    updateAllChecked(searchCodeList);
                    updateTotals();
                    notifyDataSetChanged();
                }
            });
            // Called on each bind, so the top selector icon always matches allChecked after a
            // rebind.
            updateSelectorButton(allChecked);
            ZRecyclerView orderList = (ZRecyclerView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.recycler_view);

            final TextView tvPrepareGoods = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_prepare_goods);
            // The label follows the offline switch, which is why queryOfflinePaySwitch rebinds all
            // rows.
            tvPrepareGoods.setText(offlinePaySwitch ? "线下备货" : "备货");
            final TextView tvOutofstock = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_outofstock);
            final TextView tvOffTheShelf = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_off_the_shelf);
            final TextView tvGoodsCount = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_goods_count);

            // position is captured at bind time. markOutOfStock, takeOffShelf and the delete dialog
            // take the row's group from it when their request starts.
            tvPrepareGoods.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    //“备货”按钮
                    submitStockUp(searchCodeModel, 1, position);
                }
            });
            tvOutofstock.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    //“缺货”按钮
                    submitStockUp(searchCodeModel, 2, position);
                }
            });
            tvGoodsCount.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    //“其他异常”按钮
                    submitStockUp(searchCodeModel, 3, position);
                }
            });
            tvOffTheShelf.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Delete is allowed when any order is checked or any code of an unchecked
                    // order is selected. The row-level flag counts only when the order list is
                    // null.
                    boolean select = false;
                    if (searchCodeModel.getOrderList() != null ) {
                        for (int i = 0; i < searchCodeModel.getOrderList().size(); i++) {
                            OrderListModel orderListModel = searchCodeModel.getOrderList().get(i);
                            if (orderListModel.isOrderCheck()) {
                                select = true;
                                continue;
                            }
                            if (orderListModel.getUniqueCodeList() == null) {
                                continue;
                            }
                            for ( int j = 0; j < orderListModel.getUniqueCodeList().size(); j++) {
                                if (orderListModel.getUniqueCodeList().get(j).isSelectCode()) {
                                    select = true;
                                }
                            }
                        }
                    } else {
                        if (searchCodeModel.isCodeCheck()) {
                            select = true;
                        }
                    }
                    if (select) {
                        //“删除”按钮
                        confirmDeleteSearchCode(position);
                    } else {
                        ToastUtil.showToastAsync(getContext(), "请选择删除商品！");
                    }
                }
            });

            tvAlterPrice.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Collects the checked orders into comma-joined order ids and
                    // takeGoodsDetailsIds plus distinct omsUuids. Example: checked orders with ids
                    // 11 and 12 sharing uuid u1 give "11,12" and "u1". A checked order without a
                    // uuid aborts with a toast.
                    ArrayMap<String, Object> arrayMapAlterPrice = new ArrayMap<>();
                    boolean isCodeCheck = false;
                    String orderIds = "";
                    if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
                        String gdiStr = "";
                        String uuid = "";
                        for (int i = 0; i < searchCodeModel.getOrderList().size(); i++) {
                            OrderListModel orderListModel = searchCodeModel.getOrderList().get(i);
                            if (orderListModel == null) {
                                continue;
                            }
                            if (orderListModel.isOrderCheck()) {
                                orderIds = orderIds + (StringUtil.isNotEmpty(orderIds) ? ("," + orderListModel.getOrderId()) : ( orderListModel.getOrderId()));
                                gdiStr = gdiStr + (StringUtil.isNotEmpty(gdiStr) ? ("," + orderListModel.getId()) : (orderListModel.getId()));
                                if (orderListModel.getOmsUuid() != null) {
                                    if(!uuid.contains(orderListModel.getOmsUuid())) {
                                        uuid = uuid + (StringUtil.isNotEmpty(uuid) ? ("," + orderListModel.getOmsUuid()) : (orderListModel.getOmsUuid()));
                                    }
                                } else {
                                    ToastUtil.showToastAsync(getContext(), "参数缺失");
                                    return;
                                }
                                arrayMapAlterPrice.put("takeGoodsDetailsIds", gdiStr);
                                arrayMapAlterPrice.put("omsUuid", uuid);
                            } else {
                                // An unchecked order with any selected code sets isCodeCheck,
                                // which blocks the change. A price change applies to whole orders
                                // only.
                                if (orderListModel.getUniqueCodeList() == null) {
                                    continue;
                                }
                                for (int j = 0; j < orderListModel.getUniqueCodeList().size(); j++) {
                                    if (orderListModel.getUniqueCodeList().get(j).isSelectCode()) {
                                        isCodeCheck = true;
                                    }
                                }
                            }
                        }
                    }
                    // Partial selection is reported first, then no checked order. Only a clean set
                    // of whole orders opens the dialog.
                    if (isCodeCheck) {
                        ToastUtil.showToastAsync(OldPutInView.this.getContext(), "请勾选全选按钮后操作改价");
                    } else if (arrayMapAlterPrice.size() == 0) {
                        ToastUtil.showToastAsync(OldPutInView.this.getContext(), "请先选中订单");
                    } else {
                        // The inner order list and the button are passed along so applyAlterPrices
                        // can scroll the first failed order under the button.
                        showAlterPriceDialog(arrayMapAlterPrice, searchCodeModel, orderIds, orderList, tvAlterPrice);
                    }
                }
            });
            // A new order adapter is built on every outer bind. Inside it, an unqualified
            // notifyDataSetChanged refers to this inner adapter, not to searchCodeAdapter.
            RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder> orderListAdapter = new RecyclerViewBaseAdapter<OrderListModel, SimpleViewHolder>() {

                @Override
                protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                    View inflate = View.inflate(viewGroup.getContext(), R.layout.putin_order_view, null);
                    SimpleViewHolder simpleViewHolder = new SimpleViewHolder(inflate);
                    return simpleViewHolder;
                }

                @Override
                protected void bindData(final SimpleViewHolder simpleViewHolder, final OrderListModel orderListModel, final int j) {
                    TextView tvUserName = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_sweep_user_name);
                    TextView tvUserPhone = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_sweep_user_phone);
                    TextView tvOrderNumber = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_order_number);
                    TextView tvOrderPrice = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_order_price);
                    TextView tvOrderNum = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_sweep_order_num);
                    TextView tvOrderRemark = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_order_remark);
                    TextView tvSellerRemark = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_seller_remark);
                    TextView tvBuyerRemark = (TextView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.tv_buyer_remark);
                    ImageView selectorButtonSon = (ImageView) ViewUtil.findChildViewById(simpleViewHolder.itemView, R.id.selector_son);
                    ImageView imgPayment = (ImageView) simpleViewHolder.itemView.findViewById(R.id.image_payment);
                    ZRecyclerView goodsCodeList = (ZRecyclerView) simpleViewHolder.itemView.findViewById(R.id.recycler_code_list);
                    TextView goodsCodeOpen = (TextView) simpleViewHolder.itemView.findViewById(R.id.goods_code_open);
                    TextView tvWphIcon =  simpleViewHolder.itemView.findViewById(R.id.tv_wph_icon);
                    // Flag 1 and flag 2 each get their own label and background. Any other value
                    // hides the tag.
                    if(orderListModel.getVphFlag() == 1) {
                        tvWphIcon.setVisibility(VISIBLE);
                        tvWphIcon.setText("唯jit");
                        tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_6c63ff);
                    } else if(orderListModel.getVphFlag() == 2) {
                        tvWphIcon.setVisibility(VISIBLE);
                        tvWphIcon.setText("唯jitx");
                        tvWphIcon.setBackgroundResource(R.drawable.bg_round_0000_5_solid_1981fb);
                    } else {
                        tvWphIcon.setVisibility(GONE);
                    }
                    ImageView ivAuditIcon = (ImageView) simpleViewHolder.itemView.findViewById(R.id.iv_audit_icon);

                    TextView tvVipIcon = (TextView)simpleViewHolder.itemView.findViewById(R.id.tv_vip_icon);
                    if(orderListModel.isVipPrice()) {
                        tvVipIcon.setVisibility(VISIBLE);
                    } else {
                        tvVipIcon.setVisibility(GONE);
                    }
                    if (searchCodeModel.getGroupCode().equals(currentGroupCode)) {
                        simpleViewHolder.itemView.findViewById(R.id.ll_layout).setBackgroundColor(ColorUtil.parseColor("#E4EFF3"));
                    } else {
                        simpleViewHolder.itemView.findViewById(R.id.ll_layout).setBackgroundColor(ColorUtil.parseColor("#ffffff"));
                    }

                    // Pay method 6 shows the payment icon. Every other value hides it.
                    if (orderListModel.getPayMeth() == 6) {
                        imgPayment.setVisibility(VISIBLE);
                    } else {
                        imgPayment.setVisibility(GONE);
                    }
                    String account = orderListModel.getAccount();
                    tvUserName.setText(!StringUtil.c(orderListModel.getShortName()) ? orderListModel.getShortName() : account);
                    tvUserPhone.setText(orderListModel.getMobile());
                    tvOrderNumber.setText("全选");
                    int alterPriceStatus = orderListModel.getAlterPriceStatus();
                    // Status 0 shows the price in red with no icon. Status 2 shows grey with the
                    // audit icon. Any other non-zero status shows grey without the icon.
                    if(alterPriceStatus != 0) {
                        if(alterPriceStatus == 2) {
                            tvOrderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                            ivAuditIcon.setVisibility(VISIBLE);
                        } else {
                            tvOrderPrice.setTextColor(ColorUtil.parseColor("#999999"));
                            ivAuditIcon.setVisibility(GONE);
                        }
                    } else  {
                        //订单价格 醒目红色
                        tvOrderPrice.setTextColor(ColorUtil.parseColor("#FC4260"));
                        ivAuditIcon.setVisibility(GONE);
                    }

                    tvOrderPrice.setText("¥" + new BigDecimal(String.valueOf(orderListModel.getGoodsPrice())).setScale(2, BigDecimal.ROUND_HALF_UP));
                    // Shows codes held over codes expected. Example: 2 held out of 5 expected
                    // reads 2/5.
                    tvOrderNum.setText(orderListModel.getUniqueCodeList().size() + "/" + orderListModel.getUniqueCodes().size());
                    tvOrderRemark.setText(orderListModel.getOrderRemark());
                    tvSellerRemark.setText(orderListModel.getSellerRemark());
                    tvBuyerRemark.setText(orderListModel.getBuyerMessage());
                    //商品选中状态
                    if (orderListModel.isOrderCheck()) {
                        selectorButtonSon.setImageResource(R.mipmap.pitch_on_icon);
                    } else {
                        selectorButtonSon.setImageResource(R.mipmap.unselected_icon);
                    }

                    tvUserPhone.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup offers copy, call and cancel for the order's mobile
                            // number. Copy and call do nothing while the number is null.
                            View contentView = View.inflate(getContext(), R.layout.bottom_select_popwindow, null);
                            LinearLayout linearLayout1 = contentView.findViewById(R.id.copy_layout);
                            LinearLayout linearLayout2 = contentView.findViewById(R.id.phone_layout);
                            TextView textPhone = contentView.findViewById(R.id.tv_user_phone);
                            LinearLayout linearLayout3 = contentView.findViewById(R.id.cancel_layout);
                            String s = "呼叫 ";
                            String number = s + orderListModel.getMobile();
                            textPhone.setText(number);
                            // The popup covers the window.
                            final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                            mPopWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                            mPopWindow.showAsDropDown(contentView, 100, 100);
                            mPopWindow.setOutsideTouchable(false);
                            mPopWindow.setFocusable(false);

                            linearLayout1.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (orderListModel.getMobile() != null) {
                                        Utils.copyText(orderListModel.getMobile(), getContext());
                                        ToastUtil.showToastAsync(getContext(), "复制成功");
                                        mPopWindow.dismiss();
                                    }
                                }
                            });
                            linearLayout2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (orderListModel.getMobile() != null) {
                                        Utils.callPhone(getContext(), orderListModel.getMobile());
                                        mPopWindow.dismiss();
                                    }
                                }
                            });
                            linearLayout3.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPopWindow.dismiss();
                                }
                            });
                        }
                    });

                    selectorButtonSon.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Toggling an order sets each of its codes to the same state. The row
                            // is then recomputed from its orders, and the top selector from the
                            // rows.
                            orderListModel.setOrderCheck(!orderListModel.isOrderCheck());
                            if (orderListModel.getUniqueCodeList() != null) {
                                for (int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                                    orderListModel.getUniqueCodeList().get(k).setSelectCode(orderListModel.isOrderCheck());
                                }
                            }
                            updateCodeCheck(searchCodeModel);
                            //判断selectAll的状态进行全选
                            updateAllChecked(searchCodeList);
                            updateTotals();
                            // Inside the inner adapter this call refreshes only the order list.
                            // The totals are updated just before it.
                            notifyDataSetChanged();
                        }
                    });
                    // Each order keeps its own expand state in codeOpen. The taking-list load and
                    // every order-stage merge set it to open.
                    if (orderListModel.isCodeOpen()) {
                        goodsCodeList.setVisibility(VISIBLE);
                        goodsCodeOpen.setText("收起");
                    }else {
                        goodsCodeList.setVisibility(GONE);
                        goodsCodeOpen.setText("展开");
                    }
                    goodsCodeOpen.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //唯一码列表展开   收起
                            orderListModel.setCodeOpen(!orderListModel.isCodeOpen());
                            // Refreshes only the inner order adapter, so the outer row is not
                            // rebound.
                            notifyDataSetChanged();
                        }
                    });
                    tvOrderNumber.setOnLongClickListener(new OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            //复制订单号
                            if (!StringUtil.c(orderListModel.getOrderSn())) {
                               Utils.copyText(orderListModel.getOrderSn(), getContext());
                               ToastUtil.showToastAsync(getContext(), "复制成功");
                            } else {
                                ToastUtil.showToastAsync(getContext(), "仓库订单号为空");
                            }
                            return true;
                        }
                    });

                    TextView btnBuyer = simpleViewHolder.itemView.findViewById(R.id.btn_buyer);
                    btnBuyer.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                        ZDiscountEditDialog.create(getContext(), 100).setTitle("订单备注")
                                                .setTitle("订单备注").setInputText(orderListModel.getOrderRemark())
                                                .setHint2("请输入原因")
                                                .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                                            @Override
                                            public void onSure(View view1, final String monetary) {
                                                // A non-blank remark is sent for the order id. On
                                                // success it is stored on the model and shown, and
                                                // the order list refreshes. Errors are dropped
                                                // silently, and blank input gets a toast.
                                                if(StringUtil.isNotBlank(monetary)) {
                                                    //修改订单备注
                                                    ZData.createMiner(StowageMiners.class)
                                                            .updateOrderRemark(orderListModel.getOrderId(), monetary, new DataMiner.DataMinerObserver() {
                                                                @Override
                                                                public void onDataSuccess(DataMiner dataMiner) {
                                                                    TaskUtil.runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            ToastUtil.showToastAsync(getContext(), "操作成功");
                                                                            orderListModel.setOrderRemark(monetary);
                                                                            tvOrderRemark.setText(monetary);
                                                                            notifyDataSetChanged();
                                                                        }
                                                                    });
                                                                }

                                                                @Override
                                                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                                                    return false;
                                                                }
                                                            })
                                                            .execute();
                                                } else {
                                                    ToastUtil.showToastAsync(getContext(), "不能为空");
                                                }
                                            }
                                        }).show();
                                }
                            });

                    TextView btnBuyerVendor = (TextView) simpleViewHolder.itemView.findViewById(R.id.btn_buyer_vendor);
                    btnBuyerVendor.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The buyer message dialog opens only for a non-null, non-empty
                            // message. The seller remark button below follows the same rule.
                            if (orderListModel.getBuyerMessage() != null && !orderListModel.getBuyerMessage().equals("")) {
                                ZAlertDialog.create(simpleViewHolder.itemView.getContext())
                                        .setTitle("买家备注")
                                        .addMessage((CharSequence) orderListModel.getBuyerMessage())
                                        .setCancelText("关闭")
                                        .hideOkButton().show();
                            }
                        }
                    });
                    TextView btnVendor = (TextView) simpleViewHolder.itemView.findViewById(R.id.btn_vendor);
                    btnVendor.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            if (orderListModel.getSellerRemark() != null && !orderListModel.getSellerRemark().equals("")) {
                                ZAlertDialog.create(simpleViewHolder.itemView.getContext())
                                        .setTitle("卖家备注")
                                        .addMessage((CharSequence) orderListModel.getSellerRemark())
                                        .setCancelText("关闭")
                                        .hideOkButton().show();
                            }
                        }
                    });
                    // Code-level adapter, rebuilt on each order bind over that order's own unique
                    // code list.
                    RecyclerViewBaseAdapter<UniqueCodeListModel, SimpleViewHolder> goodsCodeAdapter = new RecyclerViewBaseAdapter<UniqueCodeListModel, SimpleViewHolder>() {

                        @Override
                        protected SimpleViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
                            View inflate = View.inflate(viewGroup.getContext(), R.layout.take_goods_code_view, null);
                            return new SimpleViewHolder(inflate);
                        }

                        @Override
                        protected void bindData(SimpleViewHolder simpleViewHolder, final UniqueCodeListModel uniqueCodeListModel, int n) {
                            ImageView selectorCodeButton = (ImageView) simpleViewHolder.itemView.findViewById(R.id.selector_code);
                            TextView tvGoodsNo = (TextView) simpleViewHolder.itemView.findViewById(R.id.tv_goods_code);
                            //商品唯一码
                            tvGoodsNo.setText("商品唯一码:" + uniqueCodeListModel.getUniqueCode());
                            tvGoodsNo.setOnLongClickListener(new OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View view) {
                                    Utils.copyText(uniqueCodeListModel.getUniqueCode(), getContext());
                                    ToastUtil.showToastAsync(getContext(), "复制成功");
                                    return true;
                                }
                            });

                            //当订单被选中之后，其下的code均为选中状态
                            if (orderListModel.isOrderCheck()) {
                                // This only forces codes on. An unchecked order leaves each code's
                                // own state alone, which is how partial selection survives a
                                // rebind.
                                uniqueCodeListModel.setSelectCode(orderListModel.isOrderCheck());
                            }
                            if (uniqueCodeListModel.isSelectCode()) {
                                selectorCodeButton.setImageResource(R.mipmap.pitch_on_icon);
                            } else {
                                selectorCodeButton.setImageResource(R.mipmap.unselected_icon);
                            }

                            selectorCodeButton.setOnClickListener(new OnClickListener() {

                                @Override
                                public void onClick(View view) {
                                    // Toggling a code recomputes upward: the order is checked only
                                    // if all its codes are, the row only if all its orders are,
                                    // then the top selector. The whole outer list then rebinds.
                                    uniqueCodeListModel.setSelectCode(!uniqueCodeListModel.isSelectCode());
                                    updateOrderCheck(orderListModel);
                                    updateCodeCheck(searchCodeModel);
                                    //判断selectAll的状态进行全选
                                    updateAllChecked(searchCodeList);
                                    updateTotals();
                                    searchCodeAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    goodsCodeAdapter.setDataAndNotify(orderListModel.getUniqueCodeList());
                    goodsCodeList.setAdapter(goodsCodeAdapter);
                    RecyclerViewUtil.setupVerticalDivided(goodsCodeList, 0);
                }
            };
            orderListAdapter.setDataAndNotify(searchCodeModel.getOrderList());
            orderList.setAdapter(orderListAdapter);
            RecyclerViewUtil.setupVerticalDivided(orderList, 0);
        }
    };

    /**
     * Sets one state on every row, order and code, then refreshes the totals and rebinds. Every
     * order must have a non-null code list.
     */
    public void selectAllCodes(boolean b) {
        if (searchCodeList == null) {
            return;
        }
        for (int i = 0; i < searchCodeList.size(); i++) {
            searchCodeList.get(i).setCodeCheck(b);
            ArrayList<OrderListModel> orderList = searchCodeList.get(i).getOrderList();
            if (orderList != null) {
                for (int j = 0; j < orderList.size(); j++) {
                    OrderListModel listModel = orderList.get(j);
                    listModel.setOrderCheck(b);
                    for (int k = 0; k < listModel.getUniqueCodeList().size(); k++) {
                        listModel.getUniqueCodeList().get(k).setSelectCode(b);
                    }
                }
            }
        }
        updateTotals();
        searchCodeAdapter.notifyDataSetChanged();
    }

    /**
     * Evaluates to true only when every row is code-checked, so an empty list counts as all
     * checked. Example: three rows with one unchecked give false. The rebind lets bindData update
     * the icon.
     */
    private void updateAllChecked(ArrayList<SearchCodeModel> searchCodeModelArrayList) {
        boolean allSelect = true;
        for (int k = 0; k < searchCodeModelArrayList.size(); k++) {
            SearchCodeModel searchCodeModel1 = searchCodeModelArrayList.get(k);
            if (!searchCodeModel1.isCodeCheck()) {
                allSelect = searchCodeModel1.isCodeCheck();
            }
        }
        //判断selectAll的状态进行全选
        if (allSelect) {
            setAll(true);
        } else {
            setAll(false);
        }
        searchCodeAdapter.notifyDataSetChanged();
    }

    /**
     * A row counts as checked only when all its orders are checked. An empty order list leaves it
     * checked, and a null list leaves the row untouched.
     */
    private void updateCodeCheck(SearchCodeModel searchCodeModel1) {
        //判断收纳品类是否全选
        if (searchCodeModel1.getOrderList() != null) {
            boolean checked = true;
            for (int j = 0; j < searchCodeModel1.getOrderList().size(); j++) {
                OrderListModel orderListModel = searchCodeModel1.getOrderList().get(j);
                if (!orderListModel.isOrderCheck()) {
                    checked = false;
                }
            }
            searchCodeModel1.setCodeCheck(checked);
            searchCodeAdapter.notifyDataSetChanged();

        }
    }

    /**
     * An order counts as checked only when all its codes are selected. Unlike updateCodeCheck, it
     * triggers no rebind itself.
     */
    private void updateOrderCheck(OrderListModel orderListModel) {
        //判断订单是否全选
        if (orderListModel.getUniqueCodeList() != null) {
            boolean checked = true;
            for (int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                UniqueCodeListModel uniqueCodeListModel = orderListModel.getUniqueCodeList().get(k);
                if (!uniqueCodeListModel.isSelectCode()) {
                    checked = false;
                }
            }
            orderListModel.setOrderCheck(checked);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 选中对勾按钮
            case R.id.selector_button:
                // Ignored until the taking list has loaded. The icon is updated first, then every
                // level takes the new state.
                if (takingListLoaded) {
                    allChecked = !allChecked;
                    updateSelectorButton(allChecked);
                    selectAllCodes(allChecked);
                }
                break;
            //线下备货
            case R.id.btn_batch_assign_offline:{
                if (takingListLoaded) {
                    submitSelectedStockUp(3);
                }
                break;
            }
            //备货
            case R.id.btn_batch_assign: {
                if (takingListLoaded) {
                    submitSelectedStockUp(1);
                }
                break;
            }
            // 置换备货
            case R.id.btn_batch_displace:
                if (takingListLoaded) {
                    submitSelectedStockUp(2);
                }
                break;
            // Starts a fresh pass over the whole history table from index 0. The loading dialog
            // stays up until searchNextHistoryCode reaches the end.
            case R.id.tv_load_history_code:
                //逐个重新查询本地保存的历史唯一码
                historyIndex = 0;
                historyCodeList = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao().loadAll();
                if (historyCodeList != null && historyCodeList.size() > historyIndex) {
                    LoadingDialog.show(getContext(), "正在加载历史数据,请稍后操作");
                    searchNextHistoryCode(historyCodeList.get(historyIndex));
                }else{
                    ToastUtil.showToastAsync(getContext(),"历史数据已经全部加载");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Batch action over all rows. It sends every order that has selected codes and records each
     * contributing group code once. Example: G1 with a selected and b not, plus G2 with nothing,
     * gives groups [G1] and one entry holding [a].
     */
    public void submitSelectedStockUp(final int status) {
        if (searchCodeList == null) {
            return;
        }
        List groupCodeArray = new ArrayList();
        ArrayList arrayList = new ArrayList();
        if (searchCodeList != null && searchCodeList.size() > 0) {
            for (int i = 0; i < searchCodeList.size(); i++) {
                SearchCodeModel searchCodeModel = searchCodeList.get(i);
                if (searchCodeModel == null || searchCodeModel.getOrderList() == null) {
                    continue;
                }
                ArrayList<OrderListModel> orderList = searchCodeModel.getOrderList();
                for (int j = 0; j < orderList.size(); j++) {
                    OrderListModel orderListModel = orderList.get(j);
                    if(orderListModel == null || orderListModel.getUniqueCodeList() == null) {
                        continue;
                    }
                    ArrayMap map = new ArrayMap();
                    ArrayList arrayList2 = new ArrayList();
                    for(int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                        UniqueCodeListModel uniqueCodeListModel = orderListModel.getUniqueCodeList().get(k);
                        if (uniqueCodeListModel != null && uniqueCodeListModel.isSelectCode()) {
                            if (!groupCodeArray.contains(searchCodeModel.getGroupCode())) {
                                groupCodeArray.add(searchCodeModel.getGroupCode());
                            }
                            arrayList2.add(uniqueCodeListModel.getUniqueCode());
                        }
                    }
                    if (arrayList2.size() > 0) {
                        map.put("takeGoodsDetailsId", orderListModel.getId());
                        map.put("uniqueCodes", arrayList2);
                        arrayList.add(map);
                    }
                }
            }
        }
        // The same toast is shown for every status when nothing is selected.
        if( arrayList.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
        } else {
            ArrayMap arrayMapStockUp = new ArrayMap();
            arrayMapStockUp.put("storeGoodsAdds", arrayList);
            // Unlike the per-row path, store id and name come from the fields set by the latest
            // load or scan.
            arrayMapStockUp.put("storeId", storeId);
            arrayMapStockUp.put("storeName", storeName);
            Logger.logDebug("PutInView", Utils.getIdentityHash(this) + "  arrayMapStockUp  " + ZJson.toJson(arrayMapStockUp));
            validateStockUp(arrayMapStockUp, groupCodeArray, status);
        }
    }

    public void updateSelectorButton(boolean allCheck) {
        if (allCheck) {
            selectorButton.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            selectorButton.setImageResource(R.mipmap.unselected_icon);
        }
    }

    /**
     * Writes the status into the caller's payload as type, then validates. A null result stops
     * silently. A non-empty goods list first needs a non-blank note, added as note, before the
     * confirmation dialog opens. Otherwise the confirmation opens directly.
     */
    private void validateStockUp(final ArrayMap arrayMapStockUp, final List<String> groupCodeArray, final int status) {
        //1备货,2置换备货,3线下备货
        arrayMapStockUp.put("type", status);
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " stockUpValidate start" + ZJson.toJson(arrayMapStockUp));
        ((StowageMiners) ZData.createMiner(StowageMiners.class)).n(arrayMapStockUp, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " stockUpValidate onDataSuccess" + ZJson.toJson(arrayMapStockUp));
                        StowageMiners.PostStoreValidateEntity storeValidateEntity = (StowageMiners.PostStoreValidateEntity) dataMiner.getResponse();
                        final PostStoreValidateModel postStoreValidateModel = storeValidateEntity.getData();
                        if (postStoreValidateModel == null) {
                            return;
                        }
                        if (ListUtil.isNotEmptyList(postStoreValidateModel.getGoodss())) {
                            RemarkStockUpView remarkStockUpView = new RemarkStockUpView(getContext());
                            remarkStockUpView.setRemarkGoods(postStoreValidateModel.getGoodss());
                            ZAlertDialog.create(getContext())
                                    .setTitle("备注备货")
                                    .addContentView(remarkStockUpView)
                                    .setCancelText("取消备货")
                                    .setOkText("继续备货")
                                    .setOkListener(new OnClickListener() {

                                        @Override
                                        public void onClick(View view) {
                                            ZDiscountEditDialog.create(getContext(), 30).setTitle("备注备货")
                                                    .setCancelText("取消备货").setSureText("备注备货")
                                                    .setHint2("请输入备注内容")
                                                    .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                                                        @Override
                                                        public void onSure(View view, String text) {
                                                            if (StringUtil.c(text)) {
                                                                ToastUtil.showToastAsync(getContext(), "备注内容不能为空");
                                                                return;
                                                            }
                                                            arrayMapStockUp.put("note", text);
                                                            showStockUpDialog(postStoreValidateModel, arrayMapStockUp, groupCodeArray, status);
                                                        }
                                                    }).show();
                                        }
                                    }).show();
                        } else {
                            showStockUpDialog(postStoreValidateModel, arrayMapStockUp, groupCodeArray, status);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Validation failures show the server message in a warning dialog. Unlike
                        // the other error handlers here, this one returns true.
                        ZWarnDialog.create(getContext())
                                .setContent((CharSequence) dataMinerError.getMessage())
                                .show();
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " stockUpValidate onDataError" + ZJson.toJson(arrayMapStockUp));
                    }
                });
                return true;
            }
        }).execute();
    }

    private void showStockUpDialog(final PostStoreValidateModel postStoreValidateModel, final ArrayMap arrayMapStockUp, final List<String> groupCodeArray, final int status) {
        // compareTo == 1 means strictly greater than zero. So displacement with a positive
        // refundable amount opens the amount dialog, and everything else gets the summary dialog.
        if (status == 2 && postStoreValidateModel.getCanRefundAmount().compareTo(new BigDecimal(0)) == 1) {
            final DisplaceStockUpView displaceStockUpView = new DisplaceStockUpView(getContext());
            displaceStockUpView.setDisplaceData(postStoreValidateModel.getTotalAmount(), postStoreValidateModel.getCanRefundAmount(), postStoreValidateModel.getOfflineAmount());
            final ZAlertDialog cancelbtn = ZAlertDialog.create(getContext()).setTitle("置换备货")
                    .addContentView(displaceStockUpView)
                    .setCancelText("取消置换")
                    .setOkText("置换备货");
            cancelbtn.setOkListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no amount, a toast appears and the dialog stays open because
                    // dismiss-on-ok is off. Otherwise refundAmount is added and the dialog is
                    // closed here.
                    BigDecimal amount = displaceStockUpView.getInputDisplaceAmount();
                    if (amount == null) {
                        ToastUtil.showToastAsync(getContext(), "请输入置换金额");
                        return;
                    }
                    arrayMapStockUp.put("refundAmount", amount.toString());
                    arrayMapStockUp.put("type", status);
                    confirmStockUp(arrayMapStockUp, groupCodeArray);
                    cancelbtn.dismiss();
                }
            });
            cancelbtn.setDismissOnOk(false);
            cancelbtn.show();

        } else {
            arrayMapStockUp.put("type", status);
            String title = "备货";
            BigDecimal zero = new BigDecimal(0);
            BigDecimal credit = new BigDecimal(String.valueOf(postStoreValidateModel.getCreditAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal balance = new BigDecimal(String.valueOf(postStoreValidateModel.getBalanceAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
            BigDecimal offline = new BigDecimal(String.valueOf(postStoreValidateModel.getOfflineAmount())).setScale(2, BigDecimal.ROUND_HALF_UP);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            if(status == 3) {
                //线下备货
                title = "线下备货";
                if (balance.compareTo(zero) == 1) {
                    stringBuilder.append("余额支付：" + balance + "\n");
                }
                if (credit.compareTo(zero) == 1) {
                    stringBuilder.append("账期支付：" + credit + "\n");
                }
                stringBuilder.append("线下支付：" + offline);
                stringBuilder.append(CharSequenceUtil.colorRange("\n\n注意：线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
            } else {
                stringBuilder.append("余额支付：" + balance + "\n" + "账期支付：" + credit);
                if (offline.compareTo(zero) == 1) {
                    stringBuilder.append("\n线下支付：" + offline);
                    stringBuilder.append(CharSequenceUtil.colorRange("\n\n注意：部分商品之前已经线下支付过，所以此次也必须线下支付。线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
                }
            }

            ZAlertDialog.create(getContext()).setTitle(title)
                    .addMessage(stringBuilder)
                    .setOkListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmStockUp(arrayMapStockUp, groupCodeArray);
                        }
                    }).show();
        }
        // Displacement with no positive refundable amount shows this toast in addition to the
        // summary dialog opened above.
        if(status == 2 && postStoreValidateModel.getCanRefundAmount().compareTo(new BigDecimal(0)) != 1) {
            ToastUtil.showToastAsync(getContext(), "商品不可置换");
        }
    }

    /**
     * Sends the final payload. Success plays the success beep, prunes each sent group through
     * removeGroup, refreshes totals and rebinds. Failure shows the server message or a fallback
     * text, plus the failure beep.
     */
    private void confirmStockUp(final ArrayMap arrayMapStockUp, final List<String> groupCodeArray) {
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " 备货 " + ZJson.toJson(arrayMapStockUp));
        ((StowageMiners) ZData.createMiner(StowageMiners.class)).m(arrayMapStockUp, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        ScanBeepManager.playSound(ScanBeepManager.stockSuccessSoundId);
                        for (int j = 0; j < groupCodeArray.size(); j++) {
                            removeGroup(groupCodeArray.get(j));
                        }
                        updateTotals();
                        ToastUtil.showToastAsync(getContext(), "备货成功");
                        searchCodeAdapter.notifyDataSetChanged();
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 备货成功 " + ZJson.toJson(arrayMapStockUp));
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (StringUtil.c(dataMinerError.getMessage())) {
                            ZWarnDialog.create(getContext())
                                    .setDialogTitle("注意")
                                    .setContent((CharSequence) "备货失败")
                                    .show();
                        } else {
                            ZWarnDialog.create(getContext())
                                    .setDialogTitle("注意")
                                    .setContent((CharSequence) dataMinerError.getMessage())
                                    .show();
                        }
                        ScanBeepManager.playSound(ScanBeepManager.stockFailureSoundId);
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 备货失败 " + ZJson.toJson(arrayMapStockUp));
                    }
                });
                return false;
            }

        }).b(false).execute();
    }

    /**
     * The target row is captured when the request starts, and deleteItemOf later finds it by
     * identity. Rows shifting in the meantime do not change which row is pruned, and a row already
     * gone is skipped. Errors are only logged.
     */
    private void markOutOfStock(final ArrayMap arrayMapStockUp, final int p) {
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " 缺货 OOS  " + ZJson.toJson(arrayMapStockUp));
        final SearchCodeModel target = searchCodeList.get(p);
        ((StowageMiners) ZData.createMiner(StowageMiners.class)).l(arrayMapStockUp, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 缺货 success  " + ZJson.toJson(arrayMapStockUp));
                        deleteItemOf(target);
                        updateTotals();
                        ToastUtil.showToastAsync(getContext(), "状态更改为缺货");
                        searchCodeAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 缺货 OOS  error" + ZJson.toJson(arrayMapStockUp));
                return false;
            }
        }).execute();
    }

    /**
     * Same capture-and-prune pattern as markOutOfStock, for the other-error request.
     */
    private void takeOffShelf(final ArrayMap arrayMapStockUp, final int p) {
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " 下架 xiajia  " + ZJson.toJson(arrayMapStockUp));
        final SearchCodeModel target = searchCodeList.get(p);
        ((StowageMiners) ZData.createMiner(StowageMiners.class)).k(arrayMapStockUp, new DataMiner.DataMinerObserver() {

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 下架 xiajia  success" + ZJson.toJson(arrayMapStockUp));
                        deleteItemOf(target);
                        updateTotals();
                        ToastUtil.showToastAsync(getContext(), "操作成功");
                        searchCodeAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " 下架 xiajia  error" + ZJson.toJson(arrayMapStockUp));
                return false;
            }
        }).execute();
    }

    private void confirmDeleteSearchCode(final int position) {
        ZAlertDialog.create(getContext())
                .setTitle("删除")
                .addMessage((CharSequence) "是否确定删除")
                .setOkListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Only the selected codes of this row are cancelled. With none selected,
                        // the OK press does nothing. On success, the row captured here is pruned
                        // by identity.
                        final String uniqueCodes = collectUniqueCodesOf(true, position);
                        final SearchCodeModel target = searchCodeList.get(position);
                        if (StringUtil.isNotBlank(uniqueCodes)) {
                            //得到选中的 uniqueCodes, 请求
                            Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " delete操作 cancelSearchCode uniqueCodes  " + uniqueCodes);
                            ((StowageMiners) ZData.createMiner(StowageMiners.class)).cancelSearchCode(uniqueCodes, new DataMiner.DataMinerObserver() {

                                @Override
                                public void onDataSuccess(DataMiner dataMiner) {
                                    TaskUtil.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " delete操作 cancelSearchCode 成功 uniqueCodes  " + uniqueCodes);
                                            deleteItemOf(target);
                                            ToastUtil.showToastAsync(getContext(), "删除成功");
                                            updateTotals();
                                            searchCodeAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                                @Override
                                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                                    ToastUtil.showToastAsync(getContext(), "删除失败");
                                    Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " delete操作失败 uniqueCodes  " + uniqueCodes);
                                    return false;
                                }
                            }).b(false).execute();
                        }
                    }
                }).show();
    }

    /**
     * Removes the whole row when it is code-checked. Otherwise it removes checked orders and the
     * selected codes of unchecked ones. Example: A checked, and B with x selected and y not,
     * leaves only B holding y. An empty list afterwards resets storeId and clears the selector.
     */
    private void deleteItem(int i) {
        SearchCodeModel searchCodeModel = searchCodeList.get(i);
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem searchCodeModel  " + ZJson.toJson(searchCodeModel));
        // i is the current index of the row, looked up again by the callers when their request
        // completes.
        if (searchCodeModel.isCodeCheck()) {
            Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem searchCodeModel.isCodeCheck()  true");
            searchCodeList.remove(i);
        } else {
            Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem searchCodeModel.isCodeCheck()  false");
            ArrayList<OrderListModel> orderList = searchCodeModel.getOrderList();
            // Returns without the empty-list reset when the order list is null.
            if (orderList == null || orderList.iterator() == null) {
                return;
            }
            Iterator<OrderListModel> iterator = orderList.iterator();
            while(iterator.hasNext()) {
                OrderListModel orderListModel = iterator.next();
                if(orderListModel == null) {
                    continue;
                }
                if (orderListModel.isOrderCheck()) {
                    iterator.remove();
                    Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem orderListModel删除订单  orderSn  " + orderListModel.getOrderSn());
                    continue;
                }
                ArrayList<UniqueCodeListModel> uniqueCodeList = orderListModel.getUniqueCodeList();
                if (uniqueCodeList == null) {
                    continue;
                }
                Iterator<UniqueCodeListModel> codeListModelIterator = uniqueCodeList.iterator();
                while(codeListModelIterator.hasNext()) {
                    UniqueCodeListModel uniqueCodeListModel =codeListModelIterator.next();
                    if(uniqueCodeListModel == null) {
                        continue;
                    }
                    if (uniqueCodeListModel.isSelectCode()) {
                        codeListModelIterator.remove();
                        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem orderListModel删除唯一码  orderSn  " + orderListModel.getOrderSn()+"  uniqueCode  "+uniqueCodeListModel.getUniqueCode());
                    }
                }
            }
        }
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " 页面现存 uniqueCodes  " + ZJson.toJson(searchCodeList));
        if (searchCodeList.size() == 0) {
            storeId = "";
            setAll(false);
            updateSelectorButton(allChecked);
        }
    }

    /**
     * Prunes the row that currently holds target, if it is still listed.
     */
    private void deleteItemOf(SearchCodeModel target) {
        for (int i = 0; i < searchCodeList.size(); i++) {
            if (searchCodeList.get(i) == target) {
                deleteItem(i);
                return;
            }
        }
    }

    /**
     * Same pruning as deleteItem, located by group code. When several rows share the code, the
     * last one found is used. A code no longer listed is ignored.
     */
    private void removeGroup(String groupCode) {
        int position = 0;
        SearchCodeModel searchCodeModel = null;
        for(int i = 0; i < searchCodeList.size(); i++) {
            if(searchCodeList.get(i).getGroupCode().equals(groupCode)) {
                searchCodeModel = searchCodeList.get(i);
                position = i;
            }
        }
        if (searchCodeModel == null) {
            return;
        }
        if (searchCodeModel.isCodeCheck()) {
            searchCodeList.remove(position);
        } else {
            ArrayList<OrderListModel> orderList = searchCodeModel.getOrderList();
            if (orderList == null || orderList.iterator() == null) {
                return;
            }
            Iterator<OrderListModel> iterator = orderList.iterator();
            while(iterator.hasNext()) {
                OrderListModel orderListModel = iterator.next();
                if(orderListModel == null) {
                    continue;
                }
                if (orderListModel.isOrderCheck()) {
                    iterator.remove();
                    continue;
                }
                ArrayList<UniqueCodeListModel> uniqueCodeList = orderListModel.getUniqueCodeList();
                if (uniqueCodeList == null) {
                    continue;
                }
                Iterator<UniqueCodeListModel> codeListModelIterator = uniqueCodeList.iterator();
                while(codeListModelIterator.hasNext()) {
                    UniqueCodeListModel uniqueCodeListModel =codeListModelIterator.next();
                    if(uniqueCodeListModel == null) {
                        continue;
                    }
                    if (uniqueCodeListModel.isSelectCode()) {
                        codeListModelIterator.remove();
                    }
                }
            }
        }
        if (searchCodeList.size() == 0) {
            storeId = "";
            setAll(false);
            updateSelectorButton(allChecked);
        }
    }

    /**
     * Offers three adjustment types: set to, raise and lower. Results are handed to
     * applyAlterPrices together with the row and views captured when the dialog opened.
     */
    private void showAlterPriceDialog(ArrayMap<String, Object> arrayMap, SearchCodeModel searchCodeModel, String finalOrderIds, ZRecyclerView orderList, TextView tvAlterPrice) {
        List<AlterPriceTypeBean> list = new ArrayList<>();
        list.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
        list.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
        list.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));

        alterPriceDialog = AlterPriceDialog.create(getContext())
                .a(arrayMap)
                .setPriceTypes(list)
                .setCyclic2(false)
                .setCurrentIndex(0)
                .setVisibleItemCount(list.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16.0F)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacing(2.5f)
                .setPriceSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<AlterPriceResultModel> successModels) {
                        applyAlterPrices(successModels, searchCodeModel, finalOrderIds, orderList, tvAlterPrice);
                    }
                });
        alterPriceDialog.show();
    }

    /**
     * Matches each result to an order by takeGoodsDetailsId against the order id, only for orders
     * whose id is in finalOrderIds. Status 1 applies the new price. The first status 0 records its
     * index, and every status is stored on the order. Example: statuses [1,0,0] give a
     * partial-failure warning and a scroll to index 1.
     */
    private void applyAlterPrices(List<AlterPriceResultModel> successModels, SearchCodeModel searchCodeModel, String finalOrderIds, ZRecyclerView orderList, TextView tvAlterPrice) {
        if (searchCodeModel == null || successModels == null || successModels.size() <= 0) {
            return;
        }
        boolean isAlterPriceFailure = false;
        boolean isAlterPriceSuccess = false;
        int scrollY = -1;
        ArrayList<OrderListModel> orderList1 = searchCodeModel.getOrderList();
        if (orderList1 != null && orderList1.size() > 0) {
            for (int j = 0; j < orderList1.size(); j++) {
                OrderListModel orderListModel = orderList1.get(j);
                if (orderListModel == null) {
                    continue;
                }
                for (AlterPriceResultModel alterPriceResultModel : successModels) {
                    if (alterPriceResultModel == null || alterPriceResultModel.getTakeGoodsDetailsId() == null) {
                        continue;
                    }
                    if (StringUtil.equalsNullSafe(alterPriceResultModel.getTakeGoodsDetailsId(), orderListModel.getId())) {
                        //判断为选中的状态
                        if (finalOrderIds.contains(orderListModel.getOrderId())) {
                            //0不通过；1通过；2待校验
                            switch (alterPriceResultModel.getStatus()) {
                                case 1:
                                    isAlterPriceSuccess = true;
                                    //改价成功，修改价格
                                    orderListModel.setGoodsPrice(alterPriceResultModel.getNewPrice());
                                    break;
                                case 0:
                                    if (!isAlterPriceFailure) {
                                        //记录第一个改价失败的商品
                                        scrollY = j;
                                        isAlterPriceFailure = true;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            orderListModel.setAlterPriceStatus(alterPriceResultModel.getStatus());
                        }
                    }
                }
            }
        }
        // Rebinds and refreshes the totals before any dialog, so new prices show even when some
        // orders failed.
        searchCodeAdapter.notifyDataSetChanged();
        updateTotals();
        if (scrollY != -1) {
            commitValue(scrollY, orderList, tvAlterPrice);
        }
        // Mixed results get the partial-failure warning and beep. When every matched order failed,
        // the next block shows the full-failure warning instead.
        if (scrollY != -1 && isAlterPriceSuccess) {
            ZWarnDialog dialog = ZWarnDialog.create(getContext()).setContent((CharSequence) "部分改价失败");
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            ScanBeepManager.playSound(ScanBeepManager.partChangePriceFailureSoundId);
        }
        if (scrollY != -1 && !isAlterPriceSuccess) {
            ZWarnDialog dialog = ZWarnDialog.create(getContext()).setContent((CharSequence) "改价失败");
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            ScanBeepManager.playSound(ScanBeepManager.changePriceFailureSoundId);
        }
    }

    /**
     * 滚动到改价按钮和所选中商品改价行重合地方
     *
     * @param scrollY
     * @param orderList  外面的控件
     * @param tvAlterPrice 改价按钮
     */
    private void commitValue(int scrollY, ZRecyclerView orderList, TextView tvAlterPrice) {
        //改价按钮位置
        Point alterPrice = ViewUtil.getScreenLocation(tvAlterPrice);
        // 获得children
        int childCount = orderList.getChildCount();
        // A child is picked only when the index is within the children currently attached to the
        // inner list.
        View childAt = null;
        if (scrollY >= 0 && scrollY < childCount) {
            childAt = orderList.getChildAt(scrollY);
        }
        Point pointGoodsPrice = ViewUtil.getScreenLocation(childAt);
        // The scroll distance is the child's screen y minus the button's. Example: a child at 900
        // and the button at 400 scroll the outer list by 500 pixels. Focus returns to the box even
        // if scrolling throws.
        int scroll = pointGoodsPrice.y - alterPrice.y;
        try {
            zRecyList.scrollBy(0, scroll);
        } catch (Exception e) {} finally {
            etSearch.requestFocus();
            Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + " getOrderlist onDataSuccess requestFocus");
        }
    }

    /**
     * Checked rows count every order at price × code count, and their piece count is taken from
     * goodsCodelist. Unchecked rows count checked orders in full and otherwise add one unit price
     * per selected code. Example: price 9.90 with 2 of 3 codes selected adds 19.80 and a count of
     * 2.
     */
    private void updateTotals() {
        BigDecimal totalAmount = new BigDecimal(0);
        int codeNum = 0;
        for (int i = 0; i < searchCodeList.size(); i++) {
            SearchCodeModel searchCodeModel1 = searchCodeList.get(i);
            if (searchCodeModel1.isCodeCheck()) {
                if (searchCodeModel1.getOrderList() != null) {
                    for (int j = 0; j < searchCodeModel1.getOrderList().size(); j++) {
                        OrderListModel orderListModel = searchCodeModel1.getOrderList().get(j);
                        float singleValue = orderListModel.getGoodsPrice() * orderListModel.getUniqueCodeList().size();
                        totalAmount = totalAmount.add( new BigDecimal(String.valueOf(singleValue)).setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                    codeNum += searchCodeModel1.getGoodsCodelist().size();
                }
            } else {
                if (searchCodeModel1.getOrderList() != null) {
                    for (int j = 0; j < searchCodeModel1.getOrderList().size(); j++) {
                        OrderListModel orderListModel = searchCodeModel1.getOrderList().get(j);
                        if (orderListModel.isOrderCheck()) {
                            float singleValue = orderListModel.getGoodsPrice() * orderListModel.getUniqueCodeList().size();
                            totalAmount = totalAmount.add( new BigDecimal(String.valueOf(singleValue)).setScale(2, BigDecimal.ROUND_HALF_UP));
                            codeNum += orderListModel.getUniqueCodeList().size();
                        } else {
                            if (orderListModel.getUniqueCodeList() != null) {
                                for ( int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                                    if (orderListModel.getUniqueCodeList().get(k).isSelectCode()) {
                                        totalAmount = totalAmount.add(orderListModel.getGoodsPrice_BigDecimal());
                                        codeNum++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        showTotals(totalAmount, codeNum);
    }

    /**
     * Writes the amount and the selected-piece count into the bottom bar.
     */
    private void showTotals(BigDecimal totalAmount, int codeNum) {
        tvSumPrice.setText("￥" + totalAmount);
        tvIsallCheck.setText("全选(" + codeNum + ")");
    }

    /**
     * Index 0 asks for a free-text reason. Any other index sends that list entry as errorMsg and
     * marks the row out of stock.
     */
    private void showOutOfStockDialog(final ArrayMap arrayMapStockUp, final int p) {
        //缺货弹窗
        final List qhList = new ArrayList();
        qhList.add("其他原因");
        qhList.add("明天有货");
        qhList.add("后天有货");
        qhList.add("三天后有货");
        qhList.add("不确定何时有货");
        final WheelViewDialog dialog = WheelViewDialog.create(getContext());
        dialog.setTitle("缺货");
        dialog.setCurrentItem3(1);
        dialog.setCyclic4(false);
        dialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        dialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        dialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        dialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        dialog.setItemsVisibleCount3(3);
        dialog.setTextSize4(16.0F);
        dialog.setDividerType4(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier3(2.5f);
        dialog.setOkListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.logDebug("TakeGoodsListView", dialog.getCurrentItem() + "timeDialog");
                //判断选择的有货时间
                if (dialog.getCurrentItem() == 0) {
                    //如果选择为 “其他原因”，弹出原因输入框
                    showOutOfStockReason(arrayMapStockUp, p);
                } else {
                    arrayMapStockUp.put("errorMsg", qhList.get(dialog.getCurrentItem()));
                    markOutOfStock(arrayMapStockUp, p);
                }
            }
        });
        dialog.setItems(qhList);
        dialog.show();
    }

    /**
     * Whatever text onSure delivers is sent as errorMsg, followed by the same request as a wheel
     * choice.
     */
    private void showOutOfStockReason(final ArrayMap arrayMapStockUp, final int p) {
        //缺货原因弹窗
        ZDiscountEditDialog.create(getContext(), 100).setTitle("缺货原因")
                .setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
                    @Override
                    public void onSure(View view, String searchContent) {
                        arrayMapStockUp.put("errorMsg", searchContent);
                        markOutOfStock(arrayMapStockUp, p);
                    }
                }).show();
    }

    /**
     * The chosen index is sent as otherErrorType after a second confirmation. The colour ranges
     * 6–10 and 6–13 cover exactly the quoted name, including its quote marks, in each confirmation
     * text.
     */
    private void showOtherErrorDialog(final ArrayMap arrayMapStockUp, final int p) {
        //其他异常弹窗
        final WheelViewDialog dialog = WheelViewDialog.create(getContext());
        final List otherList = new ArrayList();
        otherList.add("下架");
        otherList.add("门店未开门");
        dialog.setTitle("其他异常");
        dialog.setCurrentItem3(1);
        dialog.setCyclic4(false);
        dialog.setTextColorCenter4(ColorUtil.parseColor("#333333"));
        dialog.setTextColorOut4(ColorUtil.parseColor("#999999"));
        dialog.setSelectBgColor4(ColorUtil.parseColor("#fff1e9"));
        dialog.setDividerColor4(ColorUtil.parseColor("#00ffffff"));
        dialog.setItemsVisibleCount3(2);
        dialog.setTextSize4(16.0F);
        dialog.setDividerType4(WheelView.DividerType.FILL);
        dialog.setLineSpacingMultiplier3(2.5f);
        dialog.setOkListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence charSequence;
                if (dialog.getCurrentItem() == 0) {
                    charSequence = CharSequenceUtil.colorRange("是否确定标记“下架”异常", ColorUtil.parseColor("#FC4260"), 6, 10);
                } else {
                    charSequence = CharSequenceUtil.colorRange("是否确定标记“门店未开门”异常", ColorUtil.parseColor("#FC4260"), 6, 13);
                }
                ZAlertDialog.create(getContext())
                        .setTitle("注意")
                        .addMessage(charSequence)
                        .setOkListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Logger.logDebug("TakeGoodsListView", dialog.getCurrentItem() + "otherDialog");
                                arrayMapStockUp.put("otherErrorType", dialog.getCurrentItem());
                                takeOffShelf(arrayMapStockUp, p);
                            }
                        }).show();
            }
        });
        dialog.setItems(otherList);
        dialog.show();
    }

    /**
     * Hiding the page changes nothing. Clearing and server-side cancellation happen only in
     * onPageDestroy.
     */
    @Override
    public void onPageHide() {
    }

    /**
     * Empties the list, reattaches the adapter and resets the history cursor. The taking list
     * loads after the config request finishes, whether or not that request succeeds.
     */
    @Override
    public void onPageShow() {
        searchCodeList.clear();
        zRecyList.setAdapter(searchCodeAdapter);
        RecyclerViewUtil.setupVerticalDivided(zRecyList, 0);
        searchCodeAdapter.setDataAndNotify(searchCodeList);
        historyIndex = 0;

        ZData.createMiner(OMSMiners.class).getOrderConfig(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                getSearchCodeTakingList();
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                OMSMiners.OrderConfigEntity orderConfigEntity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                orderConfig = orderConfigEntity.getData();
                getSearchCodeTakingList();
            }
        }).execute();
    }

    @Override
    public void onPageDestroy() {
        // Clears the data first, so the totals recomputed below read as zero. The posted event
        // then signals other screens to refresh.
        onEmptyData();
        setAll(false);
        updateSelectorButton(allChecked);
        updateTotals();
        EventBus.getDefault().post(new PutInRefreshEvent());
    }


    /**
     * Disables scanning, saves every listed code to the local history table, and then asks the
     * server to cancel all of them, selected or not. The list is cleared without waiting for that
     * reply, whose outcome is only logged.
     */
    public void onEmptyData() {
        takingListLoaded = false;
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " onEmptyData  start");
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " goodslist  " + ZJson.toJson(searchCodeList));

        saveHistoryCodes();

        String uniqueCodes = collectUniqueCodes(false);
        if (StringUtil.isNotBlank(uniqueCodes)) {
            Logger.logDebug("PutInView", Utils.getIdentityHash(this) + "onEmptyData cancelSearchCode start uniqueCodes  " + uniqueCodes);
            ((StowageMiners) ZData.createMiner(StowageMiners.class)).cancelSearchCode(uniqueCodes, new DataMiner.DataMinerObserver() {

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + "onEmptyData cancelSearchCode success uniqueCodes  " + uniqueCodes);
                }

                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    Logger.logDebug("PutInView", Utils.getIdentityHash(OldPutInView.this) + "onEmptyData cancelSearchCode error uniqueCodes  " + uniqueCodes);
                    return false;
                }
            }).b(false).execute();
        }
        searchCodeList.clear();
        storeId = "";
        searchCodeAdapter.notifyDataSetChanged();
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " onEmptyData  end");
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " goodslist  " + ZJson.toJson(searchCodeList));
    }

    private void saveHistoryCodes() {
        // An empty list returns before deleteAll, so history saved earlier survives a destroy with
        // no rows.
        if (ListUtil.isEmptyList(searchCodeList)) {
            return;
        }
        HistoryUniqueCodeDao historyCodeDao = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao();
        historyCodeDao.deleteAll();
        List<HistoryUniqueCode> historyCodes = new ArrayList<>();
        for (SearchCodeModel item : searchCodeList) {
            if(item == null || item.getOrderList() == null) {
                continue;
            }
            for (OrderListModel order : item.getOrderList()) {
                if (order == null || order.getUniqueCodeList() == null) {
                    continue;
                }
                for (UniqueCodeListModel code : order.getUniqueCodeList()) {
                    if (code != null && StringUtil.isNotBlank(code.getUniqueCode())) {
                        HistoryUniqueCode historyUniqueCode = new HistoryUniqueCode();
                        historyUniqueCode.setUniqueCode(code.getUniqueCode());
                        // The duplicate check relies on HistoryUniqueCode's equals. The whole
                        // batch is then written in one transaction.
                        if (!historyCodes.contains(historyUniqueCode)) {
                            historyCodes.add(historyUniqueCode);
                        }
                    }
                }
            }
        }
        historyCodeDao.saveInTx(historyCodes);
    }

    /**
     * Joins distinct codes across all rows with commas, either all codes or only selected ones.
     * Example: codes a, b, a give "a,b".
     */
    private String collectUniqueCodes(boolean select) {
        String gdiStr = "";
        for (int i = 0; i < searchCodeList.size(); i++) {
            SearchCodeModel searchCodeModel = searchCodeList.get(i);
            if (searchCodeModel == null || searchCodeModel.getOrderList() == null) {
                continue;
            }
            for (int j = 0; j < searchCodeModel.getOrderList().size(); j++) {
                OrderListModel orderListModel = searchCodeModel.getOrderList().get(j);
                if (orderListModel == null || orderListModel.getUniqueCodeList() == null) {
                    continue;
                }
                for (int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                    UniqueCodeListModel uniqueCodeListModel = orderListModel.getUniqueCodeList().get(k);
                    if(uniqueCodeListModel == null) {
                        continue;
                    }
                    String uniqueCode = uniqueCodeListModel.getUniqueCode();
                    if(StringUtil.isNotBlank(uniqueCode)) {
                        if(select) {
                            if (uniqueCodeListModel.isSelectCode()) {
                                // The duplicate check compares whole codes in the string built so
                                // far.
                                if (containsCode(gdiStr, uniqueCode)) {
                                    continue;
                                }
                                gdiStr = gdiStr + (StringUtil.isNotEmpty(gdiStr) ? ("," + uniqueCode) : (uniqueCode));
                            }
                        } else {
                            if (containsCode(gdiStr, uniqueCode)) {
                                continue;
                            }
                            gdiStr = gdiStr + (StringUtil.isNotEmpty(gdiStr) ? ("," + uniqueCode) : (uniqueCode));
                        }
                    }
                }
            }
        }
        return gdiStr;
    }

    /**
     * True when code is one of the comma-separated entries of joined.
     */
    private boolean containsCode(String joined, String code) {
        // Compares whole entries, so "a1" is found in "a1,a12" but "a" is not.
        return Arrays.asList(joined.split(",")).contains(code);
    }

    /**
     * Same joining as collectUniqueCodes, limited to the row at the given index.
     */
    private String collectUniqueCodesOf(boolean select, int position) {
        String gdiStr = "";
        SearchCodeModel searchCodeModel = searchCodeList.get(position);
        if (searchCodeModel == null || searchCodeModel.getOrderList() == null) {
            return gdiStr;
        }
        for (int j = 0; j < searchCodeModel.getOrderList().size(); j++) {
            OrderListModel orderListModel = searchCodeModel.getOrderList().get(j);
            if (orderListModel == null || orderListModel.getUniqueCodeList() == null) {
                continue;
            }
            for (int k = 0; k < orderListModel.getUniqueCodeList().size(); k++) {
                UniqueCodeListModel uniqueCodeListModel = orderListModel.getUniqueCodeList().get(k);
                if(uniqueCodeListModel == null) {
                    continue;
                }
                String uniqueCode = uniqueCodeListModel.getUniqueCode();
                if(StringUtil.isNotBlank(uniqueCode)) {
                    if(select) {
                        if (uniqueCodeListModel.isSelectCode()) {
                            if (containsCode(gdiStr, uniqueCode)) {
                                continue;
                            }
                            gdiStr = gdiStr + (StringUtil.isNotEmpty(gdiStr) ? ("," + uniqueCode) : (uniqueCode));
                        }
                    } else {
                        if (containsCode(gdiStr, uniqueCode)) {
                            continue;
                        }
                        gdiStr = gdiStr + (StringUtil.isNotEmpty(gdiStr) ? ("," + uniqueCode) : (uniqueCode));
                    }
                }
            }
        }
        return gdiStr;
    }
}
