/*
 * Runs a scan-driven stock-up page: a scanned code goes through onSearchCode, resetSortAndSearch
 * and searchCode to the server, and fetchSearchCodeTakingList then refills searchCodeList, which
 * the adapter rows read directly. Selection has three levels (row, order, unique code).
 * checkOrderState, checkModelState and checkAllState roll it upward, and updateSelectedSummary
 * totals it. Selected codes are packed into storeGoodsAdds entries for stock-up (validateStockUp,
 * then showStockUpConfirm, then stockUp), out-of-stock or other-exception requests. On success the
 * handled rows are pruned locally and a PutInRefreshEvent is posted. onPageShow must run first to
 * attach the adapter and load config and the list, and searchEnabled gates scans until that first
 * list load returns. onPageDestroy saves every code to local history and releases them on the
 * server.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.graphics.Point;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.PutInRefreshEvent;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.AlterPriceTypeBean;
import com.pririvel.omsapp.model.ChooseListModel;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.service.OMSMiners;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.util.BaiDuAi;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.view.AlterPriceDialog;
import com.pririvel.omsapp.view.DisplaceStockUpView;
import com.pririvel.omsapp.view.IouDeductionView;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.UploadReceiptView;
import com.pririvel.omsapp.view.WheelViewDialog;
import com.pririvel.omsapp.view.coverlet.UploadReceiptEvent;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.HistoryUniqueCode;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.ui.dialog.ZDiscountEditDialog;
import com.jalrator.textile.common.ui.dialog.ZSelectGoodsDialog;
import com.jalrator.textile.common.ui.dialog.ZUnTitledDialog;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.wheelview.view.WheelView;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.AbstractDao;

/**
 * A Page that also serves as the click listener for its own batch buttons and selector, and for
 * the title views handed in through setTitleViews.
 */
public class PutInView extends LinearLayout implements Page, View.OnClickListener {

    @BindView(R.id.btn_batch_displace)
    TextView btnBatchDisplace;

    @BindView(R.id.btn_batch_assign)
    TextView btnBatchAssign;
    @BindView(R.id.btn_batch_out_of_stock)
    TextView btnBatchOutOfStock;
    /**
     * Scan input. A search clears it before sending, and most server replies hand focus back to it
     * so the next scan lands here.
     */
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    /**
     * Shows searchCodeAdapter only after onPageShow attaches it. The constructor does not set an
     * adapter.
     */
    @BindView(R.id.zRecy_list)
    ZRecyclerView zRecyList;
    /**
     * Written only by updateSumPrice, together with the count label tvIsallCheck.
     */
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.btn_batch_assign_offline)
    TextView btnBatchAssignOffline;
    @BindView(R.id.selector_button)
    ImageView selectorButton;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @BindView(R.id.ll_bottom_container)
    RelativeLayout llBottomContainer;
    @BindView(R.id.ll_layout_taking_Tip)
    LinearLayout mTakingTip;

    /**
     * Title-bar views owned by the host and passed in through setTitleViews. Until then they are
     * null, so every use checks them first.
     */
    TextView tvHistoryEntry;
    TextView tvModeTitle;
    TextView tvSort;
    TextView tvFilter;

    /**
     * Read once in the constructor, used for button visibility and handed to each row.
     * showStockUpConfirm reads the logged-in user again instead of using this field.
     */
    private User currentUser;
    /**
     * The single list behind the adapter. bindData reads rows from it by position, so it is
     * cleared and refilled in place instead of being replaced.
     */
    private ArrayList<SearchCodeModel> searchCodeList = new ArrayList<>();
    /**
     * False until the first list fetch returns (success or error) and false again after
     * clearSearchCodes. While false, scans and batch or selector clicks are ignored.
     */
    private boolean searchEnabled = false;
    /**
     * Taken from the first row after each successful search and sent with scans and batch
     * requests. It is reset to "" whenever the list becomes empty.
     */
    private String storeId;
    private String storeName;
    /**
     * Set by a row's onAlterPrice just before the price dialog opens. alterPricePosition is later
     * used by applyAlterPriceResults to scroll back to that row.
     */
    private SearchCodeModel alterPriceModel;
    private String alterPriceCode;
    private int alterPricePosition = 0;
    private int operatePosition;

    /**
     * Each row view gets its model plus the shared state: last flagged row index, service type,
     * offline flag, user, white list and order config. Its listener captures the bound position.
     */
    final RecyclerViewBaseAdapter<SearchCodeModel, SimpleViewHolder> searchCodeAdapter = new RecyclerViewBaseAdapter<SearchCodeModel, SimpleViewHolder>() {
        @Override
        protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(new SearchCodeItemView(parent.getContext()));
        }

        @Override
        protected void bindData(SimpleViewHolder holder, SearchCodeModel data, final int position) {
            // Reads from searchCodeList rather than the data argument, so the list must stay in
            // step with what the adapter was given.
            final SearchCodeModel searchCodeModel = searchCodeList.get(position);
            SearchCodeItemView itemView = (SearchCodeItemView) holder.itemView;
            // getLastWphIndex scans the whole list again for every bound row.
            itemView.setData(searchCodeModel, position, getLastWphIndex(), serviceType, offlineMode, currentUser, whiteList, orderConfig);
            itemView.setOnItemActionListener(new SearchCodeItemView.OnItemActionListener() {
                @Override
                public void onOrderCheckChanged(OrderListModel orderModel) {
                    // A change rolls up in this order: the order from its codes, the row from its
                    // orders, then all rows. Each step reads the flag set by the step before, so
                    // reordering these calls would leave stale checks.
                    checkOrderState(orderModel);
                    checkModelState(searchCodeModel);
                    checkAllState(searchCodeList);
                    updateSelectorImage(allChecked);
                    updateSelectedSummary();
                }

                @Override
                public void onAlterPrice(ArrayMap<String, Object> map) {
                    // Captures the row, all of its codes (selected or not, via false) and its
                    // position before the dialog opens, so the result handler can match orders and
                    // scroll back.
                    alterPriceModel = searchCodeModel;
                    alterPriceCode = getUniqueCodesOfItem(false, position);
                    alterPricePosition = position;
                    showAlterPriceDialog(map, alterPriceModel, alterPriceCode, zRecyList, etSearch);
                }

                @Override
                public void onDelete() {
                    // Deletion is local only; showDeleteDialog refuses while a stock-up request is
                    // pending.
                    showDeleteDialog(position);
                }

                @Override
                public void onOperate(int type, int index) {
                    // type selects the action in operateItem: 1 stock-up, 2 out-of-stock, 3 other
                    // exception. index is passed through to the exception path.
                    operatePosition = position;
                    operateItem(searchCodeModel, type, index);
                }
            });
        }
    };

    public PutInView(Context context) {
        this(context, null);
    }

    public PutInView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs, -1);
    }

    public PutInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating into this view with attach set to true must come before ButterKnife.bind; the
        // bound fields are null until both have run.
        LayoutInflater.from(getContext()).inflate(R.layout.put_in_view, this, true);
        ButterKnife.bind(this);
        // Registration is what lets onUploadReceiptEvent receive receipt uploads.
        EventBusHelper.registerWithActivity(context, this);
        currentUser = LoginManager.getCurrentUser();
        // Runs with the field defaults (serviceType 0, offlineMode false).
        // setHomeDeliveryServiceStock and queryOfflinePaySwitch call it again when either value
        // changes.
        updateButtonVisibility();
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Either key code triggers a search. Reading the text is posted to the view's
                // queue, so it runs after the current key event has been handled.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN) {
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            final String code = etSearch.getText().toString();
                            Logger.logDebug("PutInView", Utils.getIdentityHash(PutInView.this) + " etSearch  code:  " + code);
                            onSearchCode(code);
                        }
                    });
                }
                // Returning false leaves the key event unconsumed, so the field still processes it
                // normally.
                return false;
            }
        });

        selectorButton.setOnClickListener(this);
        btnBatchAssign.setOnClickListener(this);
        btnBatchDisplace.setOnClickListener(this);
        btnBatchAssignOffline.setOnClickListener(this);
        btnBatchOutOfStock.setOnClickListener(this);
        // Two background loads start at construction: the row white list and the scan-field hint
        // text. Both fill fields silently, with no loading indicator.
        getWhiteList();
        loadScanFieldHint();
    }

    private void updateButtonVisibility() {
        // Displace needs a known user with getIs_zjf false, online mode, and serviceType other
        // than 2. For example, serviceType 2 hides it even for an eligible user.
        if (currentUser != null && !currentUser.getIs_zjf() && !offlineMode && serviceType != 2) {
            btnBatchDisplace.setVisibility(VISIBLE);
        } else {
            btnBatchDisplace.setVisibility(GONE);
        }
        // Exactly one of the two assign buttons is visible at any time, chosen by offlineMode.
        if (offlineMode) {
            btnBatchAssignOffline.setVisibility(VISIBLE);
            btnBatchAssign.setVisibility(GONE);
        } else {
            btnBatchAssignOffline.setVisibility(GONE);
            btnBatchAssign.setVisibility(VISIBLE);
        }
    }

    /**
     * Set through setHomeDeliveryServiceStock. Requests send goodsSrc 3 when it is 1 (otherwise
     * 1), and type 2 when it is 2 (otherwise 0).
     */
    private int serviceType = 0;
    private boolean offlineMode;
    /**
     * Both are null when no filter or sort is active, and null values are left out of the list
     * request entirely.
     */
    private Integer oneCentFilter = null;
    private Integer sortType = null;

    /**
     * Reloads the whole pending list for the current mode, filter and sort. On success or error it
     * sets searchEnabled and then runs runnable on the UI thread, so callers can chain work after
     * it.
     */
    private void fetchSearchCodeTakingList(final Runnable runnable) {
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " getSearchCodeTakingList  start");
        // 送货上门模式的商品来源为 3，其余为 1
        int goodsSrc = serviceType == 1 ? 3 : 1;
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("goodsSrc", goodsSrc);
        if (oneCentFilter != null) {
            arrayMap.put("isOneCent", oneCentFilter);
        }
        if (sortType != null) {
            arrayMap.put("sort", sortType);
        }
        arrayMap.put("type", serviceType == 2 ? 2 : 0);
        ZData.createMiner(StowageMiners.class)
                .fetchSearchCodeTakingList(arrayMap, new DataMiner.DataMinerObserver() {

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // On error the existing list is kept unchanged. Only the enable flag and
                        // the follow-up run.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                searchEnabled = true;
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                BaseDataEntity entity = (BaseDataEntity) dataMiner.getResponse();
                                ArrayList<SearchCodeModel> goodsList = (ArrayList<SearchCodeModel>) entity.getData();
                                // A reply with null data empties the list instead of keeping the
                                // old rows.
                                searchCodeList.clear();
                                if (goodsList != null) {
                                    searchCodeList.addAll(goodsList);
                                }
                                searchEnabled = true;
                                // For a non-empty list, checkAllState recomputes allChecked and
                                // notifies the adapter. For an empty list only the adapter is
                                // notified, so allChecked keeps its previous value for the
                                // selector image.
                                if (ListUtil.isNotEmptyList(searchCodeList)) {
                                    checkAllState(searchCodeList);
                                } else {
                                    searchCodeAdapter.notifyDataSetChanged();
                                }
                                updateSelectorImage(allChecked);
                                updateSelectedSummary();
                                Logger.logDebug("PutInView", Utils.getIdentityHash(PutInView.this) + " getSearchCodeTakingList  end");
                                // runnable runs last, after the list, selector and summary are
                                // updated, so follow-ups such as searchCode's read the fresh list.
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }
                        });
                    }
                }).setShowErrorToast(false).execute();
    }

    /**
     * The same refresh with no follow-up. Sorting, filtering and price-dialog refreshes use it.
     */
    private void getSearchCodeTakingList() {
        fetchSearchCodeTakingList(null);
    }

    /**
     * The list scrolls by the vertical distance between the anchor and the row at adapter position
     * index. Focus is returned to the field even if scrolling throws.
     */
    private void scrollToItem(int index, ZRecyclerView recyclerView, final TextView anchorView) {
        Point recPoint = ViewUtil.getScreenLocation(anchorView);
        final View tempView = recyclerView.getLayoutManager() != null
                ? recyclerView.getLayoutManager().findViewByPosition(index)
                : null;
        Point recPoint2 = ViewUtil.getScreenLocation(tempView);
        // Example: if the anchor sits at screen y 200 and the row at y 850, offsetY is 650 and
        // scrolling by it brings the row up to the anchor's height.
        final int offsetY = recPoint2.y - recPoint.y;
        try {
            zRecyList.scrollBy(0, offsetY);
        } catch (Exception e) {
            // 滚动失败时忽略，仍需恢复输入框焦点
        } finally {
            etSearch.requestFocus();
            Logger.logError("PutInView", Utils.getIdentityHash(this) + " getOrderlist onDataSuccess requestFocus");
        }
    }

    /**
     * These values are sent to the server as type by validateStockUp and compared in
     * showStockUpConfirm. OUT_OF_STOCK never reaches validation, because batchStockUp sends it to
     * the reason dialog instead.
     */
    private class MODE {
        private static final int OUT_OF_STOCK = 0;//缺货模式
        private static final int ASSIGN = 1;//备货模式
        private static final int DISPLACE = 2; //置换模式
        private static final int ASSIGN_OFFLINE = 3; //线下备货模式
    }

    /**
     * True once an order config reply arrives, in either onPageShow or onSearchCode. While false,
     * each scan fetches config first.
     */
    private boolean configLoaded;

    public boolean hasSearchCodes() {
        return ListUtil.isNotEmptyList(this.searchCodeList);
    }

    /**
     * 逐条加载历史唯一码，全部加载完后关闭加载框
     */
    public void loadHistoryCode(final HistoryUniqueCode historyCode) {
        // Null or blank entries are skipped without a request and do not delete anything from the
        // database. The walk then moves to the next index, or closes the loading dialog at the
        // end.
        if (historyCode == null || !StringUtil.isNotBlank(historyCode.getUniqueCode())) {
            historyLoadIndex++;
            if (historyCodes.size() > historyLoadIndex) {
                loadHistoryCode(historyCodes.get(historyLoadIndex));
            } else {
                LoadingDialog.dismiss();
            }
            return;
        }
        // The next code starts only from this runnable, so history codes are searched one at a
        // time. searchCode runs its runnable on error, on empty data, on a multi-match and after
        // success, so the chain continues and the entry is deleted whatever the search outcome.
        searchCode(historyCode.getUniqueCode(), null, null, new Runnable() {
            @Override
            public void run() {
                if (historyCode != null) {
                    GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao().delete(historyCode);
                }
                historyLoadIndex++;
                // Example with three stored codes: after index 2 is handled the index becomes 3, 3
                // > 3 is false, and the loading dialog shown by the click handler is dismissed.
                if (historyCodes.size() > historyLoadIndex) {
                    loadHistoryCode(historyCodes.get(historyLoadIndex));
                } else {
                    LoadingDialog.dismiss();
                }
            }
        });
    }

    public void onSearchCode(final String code) {
        // The history entry is hidden on every scan, including scans that are then ignored.
        if (tvHistoryEntry != null) {
            tvHistoryEntry.setVisibility(GONE);
        }
        // A scan arriving before the first list load returns is dropped, and its text stays in the
        // field because the field is cleared only after this check.
        if (!searchEnabled) {
            return;
        }
        if (etSearch != null) {
            etSearch.setText("");
        }

        // Either config outcome continues to the search. A failure leaves configLoaded false, so
        // the next scan tries the config again.
        if (!configLoaded) {
            ZData.createMiner(OMSMiners.class)
                    .getOrderConfig(new DataMiner.DataMinerObserver() {

                        @Override
                        public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                            resetSortAndSearch(code);
                            return false;
                        }

                        @Override
                        public void onDataSuccess(DataMiner dataMiner) {
                            OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                            orderConfig = entity.getData();
                            configLoaded = true;
                            resetSortAndSearch(code);
                        }
                    }).execute();
        } else {
            resetSortAndSearch(code);
        }
    }

    private void resetSortAndSearch(final String code) {
        // A scan cancels any active sort or price filter and resets their labels and selections.
        // The unsorted list is reloaded first, and the search starts from that reload's follow-up.
        if (sortType != null || oneCentFilter != null) {
            sortType = null;
            oneCentFilter = null;
            priceFilterList.clear();
            if (tvSort != null) {
                tvSort.setText("排序");
            }
            if (orderTypeFilterView != null) {
                orderTypeFilterView.clearSelection();
            }
            fetchSearchCodeTakingList(new Runnable() {
                @Override
                public void run() {
                    searchCode(code, null, null, null);
                }
            });
        } else {
            searchCode(code, null, null, null);
        }
    }

    /**
     * scanType and omsUuid are non-null only on the second pass from showSelectGoodsDialog, and
     * only non-null values are added to the request.
     */
    private void searchCode(final String code, Integer scanType, Integer omsUuid, final Runnable runnable) {
        // An empty code returns without running runnable. loadHistoryCode filters blank codes
        // before calling, so its chain does not stall here.
        if (code == null || code.equals("")) {
            etSearch.requestFocus();
            return;
        }
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " getSearchCode start code: " + code);
        int goodsSrc = serviceType == 1 ? 3 : 1;
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("storeId", storeId);
        arrayMap.put("scanParam", code);
        arrayMap.put("goodsSrc", goodsSrc);
        if (scanType != null) {
            arrayMap.put("scanType", scanType);
        }
        if (omsUuid != null) {
            arrayMap.put("omsUuid", omsUuid);
        }
        arrayMap.put("type", serviceType == 2 ? 2 : 0);
        ZData.createMiner(StowageMiners.class).searchCode(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etSearch.requestFocus();
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity entity = (BaseDataEntity) dataMiner.getResponse();
                        // A reply without data ends the search as an error does, so history loading
                        // goes on.
                        if (entity.getData() == null) {
                            etSearch.requestFocus();
                            if (runnable != null) {
                                runnable.run();
                            }
                            return;
                        }
                        // The reply data is cast to SearchCodeModel. Only its choose list is read
                        // here; the displayed rows come from the list refetch below.
                        ArrayList<ChooseListModel> chooseList = ((SearchCodeModel) entity.getData()).getChooseList();
                        // 一个码对应多件商品时先让用户选择
                        if (ListUtil.sizeOf(chooseList) > 1) {
                            showSelectGoodsDialog(chooseList, code);
                            if (runnable != null) {
                                runnable.run();
                            }
                            return;
                        }
                        // A single match means the server took the code, so the whole list is
                        // refetched instead of adding the row locally.
                        fetchSearchCodeTakingList(new Runnable() {
                            @Override
                            public void run() {
                                if (ListUtil.isNotEmptyList(searchCodeList)) {
                                    // The store comes from the first row. The offline-pay switch
                                    // for that store may then change offlineMode and the button
                                    // set.
                                    storeId = searchCodeList.get(0).getStoreId();
                                    storeName = searchCodeList.get(0).getStoreName();
                                    queryOfflinePaySwitch(storeId);
                                }
                                // Focus returns to the field only when no enclosing container is
                                // found or the container reports the put-in tab.
                                if (isContainerEnabled()) {
                                    etSearch.requestFocus();
                                }
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }
                        });
                    }
                });
            }
        }).execute();
    }

    /**
     * Built on the first showSortPopup call and reused afterwards. resetSortAndSearch clears its
     * selection when it exists.
     */
    private OrderTypeFilterPopupView orderTypeFilterView;

    private static boolean containsCode(String joined, String code) {
        // Wrapping both sides in commas matches whole entries only. Example: with joined "A12,B3",
        // the code "B" is not found because ",A12,B3," has no ",B,", while "B3" is found. An empty
        // joined string matches nothing.
        return ("," + joined + ",").contains("," + code + ",");
    }

    /**
     * 拼接列表中的唯一码，以逗号分隔
     *
     * @param selectItem 是否只取选中的子项
     */
    private String getUniqueCodesString(boolean selectItem) {
        // Walks every row, order and code, skipping nulls and blank codes, and keeps the first
        // occurrence of each code. Example: codes A, B, A give "A,B".
        String uniqueCodes = "";
        if (ListUtil.isEmptyList(searchCodeList)) {
            return "";
        }
        for (final SearchCodeModel searchCodeModel : searchCodeList) {
            if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
                for (final OrderListModel orderModel : searchCodeModel.getOrderList()) {
                    if (orderModel != null && orderModel.getUniqueCodeList() != null) {
                        for (final OrderListModel.UniqueCodeListModel codeModel : orderModel.getUniqueCodeList()) {
                            if (codeModel != null && StringUtil.isNotBlank(codeModel.getUniqueCode())) {
                                if (selectItem) {
                                    if (codeModel.isSelectCode() && !containsCode(uniqueCodes, codeModel.getUniqueCode())) {
                                        uniqueCodes = uniqueCodes + (StringUtil.isNotEmpty(uniqueCodes) ? "," + codeModel.getUniqueCode() : codeModel.getUniqueCode());
                                    }
                                } else {
                                    if (!containsCode(uniqueCodes, codeModel.getUniqueCode())) {
                                        uniqueCodes = uniqueCodes + (StringUtil.isNotEmpty(uniqueCodes) ? "," + codeModel.getUniqueCode() : codeModel.getUniqueCode());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return uniqueCodes;
    }

    /**
     * 拼接指定条目中的唯一码，以逗号分隔
     *
     * @param selectItem 是否只取选中的子项
     */
    private String getUniqueCodesOfItem(boolean selectItem, int position) {
        // A position at or past the list size yields "". Otherwise the walk and de-duplication
        // match getUniqueCodesString, limited to one row.
        String uniqueCodes = "";
        final int size = searchCodeList.size();
        if (position < size) {
            SearchCodeModel searchCodeModel = searchCodeList.get(position);
            if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
                for (final OrderListModel orderModel : searchCodeModel.getOrderList()) {
                    if (orderModel != null && orderModel.getUniqueCodeList() != null) {
                        for (final OrderListModel.UniqueCodeListModel codeModel : orderModel.getUniqueCodeList()) {
                            if (codeModel != null && StringUtil.isNotBlank(codeModel.getUniqueCode())) {
                                if (selectItem) {
                                    if (codeModel.isSelectCode() && !containsCode(uniqueCodes, codeModel.getUniqueCode())) {
                                        uniqueCodes = uniqueCodes + (StringUtil.isNotEmpty(uniqueCodes) ? "," + codeModel.getUniqueCode() : codeModel.getUniqueCode());
                                    }
                                } else {
                                    if (!containsCode(uniqueCodes, codeModel.getUniqueCode())) {
                                        uniqueCodes = uniqueCodes + (StringUtil.isNotEmpty(uniqueCodes) ? "," + codeModel.getUniqueCode() : codeModel.getUniqueCode());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return uniqueCodes;
    }

    private void operateItem(SearchCodeModel searchCodeModel, int type, int index) {
        // Builds one entry per order that has at least one selected code, holding
        // takeGoodsDetailsId and that order's selected codes. Orders with nothing selected are
        // left out.
        ArrayList<Object> uniqueCodes = new ArrayList<>();
        if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
            for (OrderListModel orderModel : searchCodeModel.getOrderList()) {
                if (orderModel != null && orderModel.getUniqueCodeList() != null) {
                    android.util.ArrayMap<String, Object> orderMap = new android.util.ArrayMap<>();
                    ArrayList<String> uniqueList = new ArrayList<>();
                    for (OrderListModel.UniqueCodeListModel uniqueCodeModel : orderModel.getUniqueCodeList()) {
                        if (uniqueCodeModel != null && uniqueCodeModel.isSelectCode()) {
                            uniqueList.add(uniqueCodeModel.getUniqueCode());
                        }
                    }
                    if (uniqueList.size() > 0) {
                        orderMap.put("takeGoodsDetailsId", orderModel.getId());
                        orderMap.put("uniqueCodes", uniqueList);
                        uniqueCodes.add(orderMap);
                    }
                }
            }
        }
        // With nothing selected, only a toast for types 1 to 3 is shown and no request is made.
        if (uniqueCodes.size() == 0) {
            if (type == 1) {
                ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
            } else if (type == 2) {
                ToastUtil.showToastAsync(getContext(), "请选择缺货商品！");
            } else if (type == 3) {
                ToastUtil.showToastAsync(getContext(), "请选择其他异常商品！");
            }
            return;
        }
        ArrayMap<String, Object> arrayMapStockUp = new ArrayMap<>();
        arrayMapStockUp.put("storeGoodsAdds", uniqueCodes);
        // Store fields come from this row itself, whereas batchStockUp uses the storeId and
        // storeName fields.
        arrayMapStockUp.put("storeId", searchCodeModel.getStoreId());
        arrayMapStockUp.put("storeName", searchCodeModel.getStoreName());
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + "  arrayMapStockUp  " + ZJson.toJson(arrayMapStockUp));
        if (type == 1) {
            List<String> groupCodes = new ArrayList<>();
            groupCodes.add(searchCodeModel.getGroupCode());
            // A single-row stock-up uses ASSIGN_OFFLINE when offline payment is on; its group code
            // is kept so the row can be pruned after success.
            validateStockUp(arrayMapStockUp, groupCodes, !offlineMode ? MODE.ASSIGN : MODE.ASSIGN_OFFLINE);
        } else if (type == 3) {
            // The exception path sends no group codes; offShelf later removes the item at index
            // instead.
            showExceptionDialog(arrayMapStockUp, index);
        } else if (type == 2) {
            List<String> groupCodes = new ArrayList<>();
            groupCodes.add(searchCodeModel.getGroupCode());
            showOutOfStockReasonDialog(arrayMapStockUp, groupCodes);
        }
    }

    private void checkAllState(ArrayList<SearchCodeModel> list) {
        // An empty list counts as all checked. Only the flag is set here; callers update the
        // selector image themselves.
        boolean all = true;
        for (int i = 0; i < list.size(); i++) {
            SearchCodeModel searchCodeModel = list.get(i);
            if (!searchCodeModel.isCodeCheck()) {
                all = false;
            }
        }
        setAll(all);
        searchCodeAdapter.notifyDataSetChanged();
    }

    private void checkModelState(SearchCodeModel searchCodeModel) {
        // A row is checked only when every order is checked, and an empty order list counts as
        // checked. A null order list leaves the row flag as it was.
        if (searchCodeModel.getOrderList() != null) {
            boolean all = true;
            for (int i = 0; i < searchCodeModel.getOrderList().size(); i++) {
                if (!searchCodeModel.getOrderList().get(i).isOrderCheck()) {
                    all = false;
                }
            }
            searchCodeModel.setCodeCheck(all);
            searchCodeAdapter.notifyDataSetChanged();
        }
    }

    private void checkOrderState(OrderListModel orderModel) {
        // This step does not notify the adapter; checkModelState, which the row listener calls
        // next, does.
        if (orderModel.getUniqueCodeList() != null) {
            boolean all = true;
            for (int i = 0; i < orderModel.getUniqueCodeList().size(); i++) {
                if (!orderModel.getUniqueCodeList().get(i).isSelectCode()) {
                    all = false;
                }
            }
            orderModel.setOrderCheck(all);
        }
    }

    /**
     * trackingNos are group codes used to prune rows after success. The wheel starts on item 1.
     */
    private void showOutOfStockReasonDialog(final ArrayMap<String, Object> arrayMap, final List<String> trackingNos) {
        final List<String> timeTemp = new ArrayList<>();
        timeTemp.add("其他原因");
        timeTemp.add("明天有货");
        timeTemp.add("后天有货");
        timeTemp.add("三天后有货");
        timeTemp.add("不确定何时有货");
        final WheelViewDialog dialog = WheelViewDialog.create(getContext());
        //设置滚轮数据和默认选项
        dialog.setTitle("缺货")
                .setCurrentItem3(1)
                .setCyclic4(false)
                .setTextColorCenter4(ColorUtil.parseColor("#333333"))
                .setTextColorOut4(ColorUtil.parseColor("#999999"))
                .setSelectBgColor4(ColorUtil.parseColor("#fff1e9"))
                .setDividerColor4(ColorUtil.parseColor("#00ffffff"))
                .setItemsVisibleCount3(3)
                .setTextSize4(16.0F)
                .setDividerType4(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier3(2.5f)
                .setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Logger.logError("TakeGoodsListView", dialog.getCurrentItem() + "timeDialog");
                        // Item 0 asks for free text. Any other item puts its own label in
                        // errorMsg; for example, picking item 2 sends "后天有货".
                        if (dialog.getCurrentItem() == 0) {
                            showCustomReasonDialog(arrayMap, trackingNos);
                        } else {
                            arrayMap.put("errorMsg", timeTemp.get(dialog.getCurrentItem()));
                            outOfStock(arrayMap, trackingNos);
                        }
                    }
                }).setItems(timeTemp).show();

    }

    /**
     * index is passed unchanged to offShelf, which removes the item at that position on success.
     */
    private void showExceptionDialog(final ArrayMap<String, Object> map, final int index) {
        final WheelViewDialog wheelViewDialog = WheelViewDialog.create(getContext());
        List<String> items = new ArrayList<>();
        items.add("下架");
        items.add("门店未开门");
        wheelViewDialog.setTitle("其他异常").setCurrentItem3(1).setCyclic4(false).setTextColorCenter4(ColorUtil.parseColor("#333333")).setTextColorOut4(ColorUtil.parseColor("#999999")).setSelectBgColor4(ColorUtil.parseColor("#fff1e9")).setDividerColor4(ColorUtil.parseColor("#00ffffff"))
                .setItemsVisibleCount3(2).setTextSize4(16.0F).setDividerType4(WheelView.DividerType.FILL).setLineSpacingMultiplier3(2.5f).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Item 0 sends the first label as reason; every other position sends the second.
                if (wheelViewDialog.getCurrentItem() == 0) {
                    map.put("reason", "下架");
                } else {
                    map.put("reason", "门店未开门");
                }
                offShelf(map, index);
            }
        }).setItems(items).show();
    }

    private void showCustomReasonDialog(final ArrayMap<String, Object> arrayMap, final List<String> trackingNos) {
        ZDiscountEditDialog dialog = ZDiscountEditDialog.create(getContext(), 100);
        dialog.setTitle("缺货原因");
        // The typed text goes into errorMsg unchecked and the request is sent at once.
        dialog.setSureListener(new ZDiscountEditDialog.OnSureClickListener() {
            @Override
            public void onSure(View view, String input) {
                arrayMap.put("errorMsg", input);
                outOfStock(arrayMap, trackingNos);
            }
        });
        dialog.show();
    }

    /**
     * Holds the filter view's selections. The OK handler replaces it with the view's list; reset
     * and scan clear it.
     */
    private ArrayList<Integer> priceFilterList = new ArrayList<>();

    private void showPriceFilterDialog() {
        final PutInViewPriceFilterView filterView = new PutInViewPriceFilterView(getContext());
        filterView.setFilterList(priceFilterList);
        ZUnTitledDialog.create(getContext()).addContentView(filterView).setCancelText("重置").setCancelListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the selections, but refetches the list only when a filter was
                // active.
                filterView.clearSelection();
                priceFilterList.clear();
                if (oneCentFilter != null) {
                    oneCentFilter = null;
                    getSearchCodeTakingList();
                }
            }
        }).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                priceFilterList = filterView.getFilterList();
                Integer oldOneCent = oneCentFilter;
                // A filter value is sent only when exactly one option is picked. Example: [1]
                // gives 1, while none or two picks give null, which drops the parameter. The list
                // is refetched only when the value changes.
                Integer newOneCent = ListUtil.sizeOf(priceFilterList) == 1 ? priceFilterList.get(0) : null;
                if ((oldOneCent != newOneCent)) {
                    oneCentFilter = newOneCent;
                    getSearchCodeTakingList();
                }
            }
        }).show();
    }

    /**
     * True from the moment stockUp sends until its reply comes back on the UI thread. While it is
     * true, row deletion is refused.
     */
    boolean stockUpInProgress = false;

    public boolean isStockUpInProgress() {
        return stockUpInProgress;
    }

    private void validateStockUp(final ArrayMap<String, Object> arrayMap, final List<String> trackingNos, final int type) {
        // type is put before logging and goodsSrc after, so the logged payload lacks goodsSrc.
        arrayMap.put("type", type);
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " stockUpValidate start" + ZJson.toJson(arrayMap));
        arrayMap.put("goodsSrc", serviceType == 1 ? 3 : 1);
        ZData.createMiner(StowageMiners.class).searchStoreValidate(arrayMap, new DataMiner.DataMinerObserver() {

            // On error nothing local happens; the user simply gets no confirm dialog.
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseDataEntity entity = (BaseDataEntity) dataMiner.getResponse();
                        PostStoreValidateModel data = (PostStoreValidateModel) entity.getData();
                        // A reply with null data also ends the flow with no dialog.
                        if (data != null) {
                            showStockUpConfirm(data, arrayMap, trackingNos, type);
                        }
                    }
                });
            }
        }).execute();
    }

    private void showStockUpConfirm(final PostStoreValidateModel model, final ArrayMap<String, Object> arrayMap, final List<String> trackingNos, final int type) {
        // compareTo(...) == 1 means strictly greater than zero. A displace with a refundable
        // amount shows the amount-entry dialog; any other case takes the payment summary path.
        if (type == MODE.DISPLACE && model.getCanRefundAmount().compareTo(new BigDecimal(0)) == 1) {
            final DisplaceStockUpView displaceView = new DisplaceStockUpView(getContext());
            displaceView.setDisplaceData(model.getTotalAmount(), model.getCanRefundAmount(), model.getOfflineAmount());
            final ZAlertDialog dialog = ZAlertDialog.create(getContext());
            dialog.setTitle("置换备货");
            dialog.addContentView(displaceView);
            dialog.setCancelText("取消置换");
            dialog.setOkText("置换备货");
            dialog.setOkListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigDecimal inputAmount = displaceView.getInputDisplaceAmount();
                    // setDismissOnOk(false) keeps the dialog open while the amount is empty. It is
                    // dismissed by hand only after the request is sent, and displace requests have
                    // no arrival voice.
                    if (inputAmount == null) {
                        ToastUtil.showToast(getContext(), "请输入置换金额");
                    } else {
                        arrayMap.put("refundAmount", inputAmount.toString());
                        arrayMap.put("type", type);
                        stockUp(arrayMap, trackingNos, null);
                        dialog.dismiss();
                    }
                }
            });
            dialog.setDismissOnOk(false);
            dialog.show();
        } else {
            arrayMap.put("type", type);
            final BigDecimal creditBalance = model.getCreditAmount();
            BigDecimal moneyBalance = model.getBalanceAmount();
            final BigDecimal alipayAmountBigDecimal = model.getAlipayAmount();
            BigDecimal offlineAmount = model.getOfflineAmount();
            BigDecimal deductionAmount = model.getDeductionAmount();
            BigDecimal daifaDeductionAmount = model.getDaifaDeductionAmount();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            boolean showDeduction = false;
            // Offline mode lists only the positive amounts, always shows the offline line, and
            // ends with a red settlement note.
            if (type == MODE.ASSIGN_OFFLINE) {
                if (moneyBalance.compareTo(new BigDecimal(0)) == 1) {
                    sb.append("余额支付：" + moneyBalance + "\n");
                }
                if (creditBalance.compareTo(new BigDecimal(0)) == 1) {
                    sb.append("账期支付：" + creditBalance + "\n");
                }
                if (alipayAmountBigDecimal.compareTo(new BigDecimal(0)) == 1) {
                    sb.append("支付宝：" + alipayAmountBigDecimal + "\n");
                }
                sb.append("线下支付：" + offlineAmount);
                sb.append(CharSequenceUtil.colorAll("\n\n注意：线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
            } else {
                // The deduction view needs a positive balance or positive alipayAmountBigDecimal,
                // a positive deduction of the relevant kind, and no offline amount. Example:
                // balance 50, deduction 10, offline 0 shows it; offline 5 hides it.
                if ((moneyBalance.compareTo(new BigDecimal(0)) == 1) || (alipayAmountBigDecimal.compareTo(new BigDecimal(0)) == 1)) {
                    showDeduction = true;
                }
                // For daifa orders the daifa deduction decides; otherwise the plain deduction
                // does. "< 1" means zero or less.
                if (model.getIsDaifa() == 1 ? daifaDeductionAmount.compareTo(new BigDecimal(0)) < 1
                        : deductionAmount.compareTo(new BigDecimal(0)) < 1) {
                    showDeduction = false;
                }
                if (offlineAmount.compareTo(new BigDecimal(0)) == 1) {
                    showDeduction = false;
                }
                if (model.getIsDaifa() == 1 && showDeduction) {
                    // Example: a balance of 100 and a daifa deduction of 30 show and total as 70.
                    // This happens only when the deduction view will appear.
                    moneyBalance = moneyBalance.subtract(model.getDaifaDeductionAmount());
                }
                // When the tax amount is positive, the balance line also shows goods and tax
                // parts; otherwise it just ends the line.
                String promotionTxt = (model.getGoodsTaxAmount().compareTo(new BigDecimal(0)) == 1) ? ("(商品: " + model.getGoodsTotalAmount() + "; 开票: " + model.getGoodsTaxAmount() + ")\n") : "\n";
                sb.append("余额支付：");
                sb.append(CharSequenceUtil.colorAll("¥" + moneyBalance + promotionTxt, ColorUtil.parseColor("#FC4260")));
                sb.append("账期支付：");
                sb.append(CharSequenceUtil.colorAll("¥" + creditBalance, ColorUtil.parseColor("#FC4260")));
                if (alipayAmountBigDecimal.compareTo(new BigDecimal(0)) == 1) {
                    sb.append("\n支付宝：" + alipayAmountBigDecimal);
                }
                if (offlineAmount.compareTo(new BigDecimal(0)) == 1) {
                    sb.append("\n线下支付：" + offlineAmount);
                    sb.append(CharSequenceUtil.colorAll("\n\n注意：部分商品之前已经线下支付过，所以此次也必须线下支付。线下支付的商品金额记得与商户结算", ColorUtil.parseColor("#FC4260")));
                }
            }

            if (showDeduction) {
                // Example: balance 70, credit 20 and alipayAmountBigDecimal 10 give 100, which
                // also goes to setDeductionInfo.
                final BigDecimal totalAmount = moneyBalance.add(creditBalance).add(alipayAmountBigDecimal);
                iouDeductionView = new IouDeductionView(getContext());
                iouDeductionView.setPriceInfo(model.getIsDaifa() == 1, model.getDaifaDeductionAmount());
                iouDeductionView.setUpLoadReceiptUuidList(uploadReceiptUuidList);
                final ZAlertDialog dialog = ZAlertDialog.create(getContext()).setTitle(type == MODE.ASSIGN_OFFLINE ? "线下备货" : "备货").setOkListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final BigDecimal amount;
                        // When deduction is ticked and positive, the non-daifa deduction is
                        // subtracted from the total and sent as deductionAmount to the server;
                        // the daifa deduction is already in the reduced balance.
                        if (iouDeductionView.isDeductionChecked() && iouDeductionView.getDeductionAmount().compareTo(new BigDecimal("0.00")) > 0) {
                            if (model.getIsDaifa() == 1) {
                                amount = totalAmount;
                            } else {
                                arrayMap.put("deductionAmount", iouDeductionView.getDeductionAmount());
                                amount = totalAmount.subtract(iouDeductionView.getDeductionAmount());
                            }
                            Logger.logDebug("PutInView", "余额加账期减掉抵扣金额: " + amount);
                        } else {
                            amount = totalAmount;
                            Logger.logDebug("PutInView", "余额加账期加用户支付宝: " + amount);
                        }
                        // The receipt path set through onUploadReceiptEvent is sent as tickets
                        // when present.
                        if (StringUtil.isNotEmpty(iouDeductionView.imagePath)) {
                            List<String> imagePathList = new ArrayList<>();
                            imagePathList.add(iouDeductionView.imagePath);
                            arrayMap.put("tickets", imagePathList);
                        }
                        final User currentUser = LoginManager.getCurrentUser();
                        // checkPrice and refundRemark are sent only for users in
                        // uploadReceiptUuidList, which onPageShow loads only when serviceType is
                        // 0.
                        if (currentUser != null && ListUtil.isNotEmptyList(uploadReceiptUuidList) && uploadReceiptUuidList.contains(currentUser.getUuid())) {
                            arrayMap.put("checkPrice", iouDeductionView.getCheckPrice());
                            arrayMap.put("refundRemark", iouDeductionView.getRefundRemark());
                        }
                        stockUp(arrayMap, trackingNos, buildArrivalVoiceText(amount));
                    }
                });

                // Example: for a daifa order with deduction 50 and daifa deduction 30, the view is
                // told 20.
                BigDecimal debtAmount = model.getIsDaifa() == 1
                        ? deductionAmount.subtract(model.getDaifaDeductionAmount()) : deductionAmount;
                iouDeductionView.setDeductionInfo(sb, debtAmount, totalAmount, false);
                dialog.addContentView(iouDeductionView);
                dialog.show();

            } else {
                uploadReceiptView = new UploadReceiptView(getContext());
                uploadReceiptView.tvContent.setText(sb);
                uploadReceiptView.setUpLoadReceiptUuidList(uploadReceiptUuidList);
                // moneyBalance may have been reassigned above, so a final copy is needed for the
                // anonymous listener to capture it.
                final BigDecimal toTalFinalMoneyBalance = moneyBalance;
                ZAlertDialog.create(getContext()).setTitle(type == MODE.ASSIGN_OFFLINE ? "线下备货" : "备货").addContentView(uploadReceiptView).setOkListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        final BigDecimal amount = toTalFinalMoneyBalance.add(creditBalance).add(alipayAmountBigDecimal);
                        Logger.logDebug("PutInView", "余额加账期加用户支付宝: " + amount);
                        if (StringUtil.isNotEmpty(uploadReceiptView.imageUrl)) {
                            List<String> imagePathList = new ArrayList<>();
                            imagePathList.add(uploadReceiptView.imageUrl);
                            arrayMap.put("tickets", imagePathList);
                        }
                        final User currentUser = LoginManager.getCurrentUser();
                        if (currentUser != null && ListUtil.isNotEmptyList(uploadReceiptUuidList) && uploadReceiptUuidList.contains(currentUser.getUuid())) {
                            arrayMap.put("checkPrice", uploadReceiptView.getCheckPrice());
                            arrayMap.put("refundRemark", uploadReceiptView.getRefundRemark());
                        }
                        stockUp(arrayMap, trackingNos, buildArrivalVoiceText(amount));
                    }
                }).show();
            }
        }
        // A displace without a refundable amount shows both the ordinary confirm dialog from the
        // summary path and this toast.
        if (type == MODE.DISPLACE && model.getCanRefundAmount().compareTo(new BigDecimal(0)) != 1) {
            ToastUtil.showToast(getContext(), "商品不可置换");
        }
    }

    private String buildArrivalVoiceText(BigDecimal amount) {
        String text = null;
        // Returns null for zero or negative amounts, so stockUp stays silent. Example: 80.00
        // yields text ending in "80.00元".
        if (amount.compareTo(new BigDecimal(0)) == 1) {
            text = "示例商城已支付" + (amount.toString()) + "元";
        }
        Logger.logDebug("PutInView", "到账语音提醒: " + text);
        return text;
    }

    private void stockUp(final ArrayMap<String, Object> arrayMap, final List<String> trackingNos, final String voiceText) {
        // Set before the request so the delete dialog is blocked at once. Both callbacks clear it
        // on the UI thread.
        stockUpInProgress = true;
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " 备货 " + ZJson.toJson(arrayMap));
        // goodsSrc is put again for the displace path, whose payload came through validateStockUp
        // with the same value.
        arrayMap.put("goodsSrc", serviceType == 1 ? 3 : 1);
        ZData.createMiner(StowageMiners.class).searchStore(arrayMap, new DataMiner.DataMinerObserver() {

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stockUpInProgress = false;
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stockUpInProgress = false;
                        if (StringUtil.isNotEmpty(voiceText)) {
                            BaiDuAi.getInstance().speak(getContext(), voiceText);
                        }
                        ToastUtil.showToast(getContext(), "备货成功");
                        // Each group code prunes its row as deleteByGroupCode decides. Selector
                        // state changes only if the list becomes empty.
                        if (trackingNos != null) {
                            for (String groupCode : trackingNos) {
                                deleteByGroupCode(groupCode);
                            }
                        }
                        searchCodeAdapter.notifyDataSetChanged();
                        updateSelectedSummary();
                        // Other screens learn of the change through this event. No list refetch is
                        // done here.
                        EventBus.getDefault().post(new PutInRefreshEvent());
                    }
                });
            }
        }).setShowErrorToast(false).showLoading(getContext(), "备货中").execute();
    }

    /**
     * Unlike stock-up, no goodsSrc or type is added, and a failure leaves the list untouched.
     */
    private void outOfStock(final ArrayMap<String, Object> arrayMap, final List<String> trackingNos) {
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " 缺货 OOS  " + ZJson.toJson(arrayMap));
        ZData.createMiner(StowageMiners.class).searchLess(arrayMap, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getContext(), "缺货成功");
                        if (trackingNos != null) {
                            for (String groupCode : trackingNos) {
                                deleteByGroupCode(groupCode);
                            }
                        }
                        searchCodeAdapter.notifyDataSetChanged();
                        updateSelectedSummary();
                        EventBus.getDefault().post(new PutInRefreshEvent());
                    }
                });
            }
        }).execute();
    }

    private void offShelf(final ArrayMap<String, Object> map, final int index) {
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " 下架 xiajia  " + ZJson.toJson(map));
        ZData.createMiner(StowageMiners.class).searchXiaJia(map, new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(getContext(), "商品已下架");
                        // Removes by position instead of group code, then refreshes the list and
                        // summary the same way.
                        deleteItem(index);
                        searchCodeAdapter.notifyDataSetChanged();
                        updateSelectedSummary();
                        EventBus.getDefault().post(new PutInRefreshEvent());
                    }
                });
            }
        }).execute();
    }

    private int getLastWphIndex() {
        // Index of the last row with a non-zero getVphFlag, or -1 when there is none. Example:
        // flags 1, 0, 1, 0 give 2.
        int lastWphIndex = -1;
        for (int i = 0; i < searchCodeList.size(); i++) {
            SearchCodeModel searchCodeModel = searchCodeList.get(i);
            if (searchCodeModel != null && searchCodeModel.getVphFlag() != 0) {
                lastWphIndex = i;
            }
        }
        return lastWphIndex;
    }

    private void showSelectGoodsDialog(ArrayList<ChooseListModel> chooseListModels, final String code) {
        final PutInViewSelectGoodsView goodsView = new PutInViewSelectGoodsView(getContext());
        goodsView.setDataList(chooseListModels);
        ZSelectGoodsDialog.create(getContext()).addContentView(goodsView).setOkListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseListModel selectedItem = goodsView.getSelectData();
                // The same code is searched again with the chosen candidate's scan type and uuid.
                // Closing with nothing chosen does nothing, and no follow-up runnable is passed.
                if (selectedItem != null) {
                    searchCode(code, selectedItem.getScanTypeEnum(), selectedItem.getUuid(), null);
                }
            }
        }).show();
    }

    private void showDeleteDialog(final int position) {
        // Blocked while a stock-up reply is pending, since that reply prunes rows by group code.
        if (stockUpInProgress) {
            ToastUtil.showToast(getContext(), "您有商品正在备货中,请稍后操作!");
            return;
        }
        ZAlertDialog.create(getContext()).setTitle("删除").addMessage("是否确定删除")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(position);
                        searchCodeAdapter.notifyDataSetChanged();
                        updateSelectedSummary();
                    }
                }).show();
    }

    private void deleteItem(int position) {
        // An out-of-range position is ignored.
        if (position >= searchCodeList.size()) {
            return;
        }
        SearchCodeModel searchCodeModel = searchCodeList.get(position);
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem searchCodeModel  " + ZJson.toJson(searchCodeModel));
        // A checked row is removed whole. Otherwise checked orders are removed and selected codes
        // inside unchecked orders are removed; orders left without codes stay. Example: O1
        // checked, O2 holding a (selected) and b, leaves only O2 with b.
        if (searchCodeModel.isCodeCheck()) {
            Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem searchCodeModel.isCodeCheck()  true");
            searchCodeList.remove(position);
        } else {
            Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem searchCodeModel.isCodeCheck()  false");
            if (searchCodeModel.getOrderList() == null || searchCodeModel.getOrderList().iterator() == null) {
                return;
            }
            Iterator<OrderListModel> orderIterator = searchCodeModel.getOrderList().iterator();
            while (orderIterator.hasNext()) {
                OrderListModel orderModel = orderIterator.next();
                if (orderModel != null) {
                    if (orderModel.isOrderCheck()) {
                        orderIterator.remove();
                        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem orderListModel删除订单  orderSn  " + orderModel.getOrderSn());
                        continue;
                    }
                    if (orderModel.getUniqueCodeList() != null) {
                        Iterator<OrderListModel.UniqueCodeListModel> codeIterator = orderModel.getUniqueCodeList().iterator();
                        while (codeIterator.hasNext()) {
                            OrderListModel.UniqueCodeListModel codeModel = codeIterator.next();
                            if (codeModel != null && codeModel.isSelectCode()) {
                                codeIterator.remove();
                                Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " deleteItem orderListModel删除唯一码  orderSn  "
                                        + orderModel.getOrderSn() + "  uniqueCode  " + codeModel.getUniqueCode());
                            }
                        }
                    }
                }
            }
        }
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " 页面现存 uniqueCodes  " + ZJson.toJson(searchCodeList));
        // Once the list is empty, storeId is cleared and the selector shows unselected.
        if (searchCodeList.size() == 0) {
            storeId = "";
            setAll(false);
            updateSelectorImage(allChecked);
        }
    }

    private void deleteByGroupCode(String groupCode) {
        SearchCodeModel searchCodeModel = null;
        int position = 0;
        // The loop does not stop at a match, so the last row with this group code is the one
        // pruned. A null group code on any row would throw here.
        for (int i = 0; i < searchCodeList.size(); i++) {
            if (searchCodeList.get(i).getGroupCode().equals(groupCode)) {
                searchCodeModel = searchCodeList.get(i);
                position = i;
            }
        }
        // When no row matches, nothing changes. The pruning below mirrors deleteItem without
        // logging.
        if (searchCodeModel == null) {
            return;
        }
        if (searchCodeModel.isCodeCheck()) {
            searchCodeList.remove(position);
        } else {
            if (searchCodeModel.getOrderList() == null || searchCodeModel.getOrderList().iterator() == null) {
                return;
            }
            Iterator<OrderListModel> orderIterator = searchCodeModel.getOrderList().iterator();
            while (orderIterator.hasNext()) {
                OrderListModel orderModel = orderIterator.next();
                if (orderModel != null) {
                    if (orderModel.isOrderCheck()) {
                        orderIterator.remove();
                        continue;
                    }
                    if (orderModel.getUniqueCodeList() != null) {
                        Iterator<OrderListModel.UniqueCodeListModel> codeIterator = orderModel.getUniqueCodeList().iterator();
                        while (codeIterator.hasNext()) {
                            OrderListModel.UniqueCodeListModel codeModel = codeIterator.next();
                            if (codeModel != null && codeModel.isSelectCode()) {
                                codeIterator.remove();
                            }
                        }
                    }
                }
            }
        }
        if (searchCodeList.size() == 0) {
            storeId = "";
            setAll(false);
            updateSelectorImage(allChecked);
        }
    }

    private void saveHistoryUniqueCodes() {
        // With an empty list the stored history stays intact; otherwise it is replaced wholesale.
        if (ListUtil.isEmptyList(searchCodeList)) {
            return;
        }
        AbstractDao dao = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao();
        dao.deleteAll();
        List<HistoryUniqueCode> historyList = new ArrayList<>();
        for (SearchCodeModel searchCodeModel : searchCodeList) {
            if (searchCodeModel != null && searchCodeModel.getOrderList() != null) {
                for (OrderListModel orderModel : searchCodeModel.getOrderList()) {
                    if (orderModel != null && orderModel.getUniqueCodeList() != null) {
                        // Every code is stored, selected or not. Duplicates are dropped only as
                        // far as HistoryUniqueCode.equals compares them.
                        for (OrderListModel.UniqueCodeListModel codeModel : orderModel.getUniqueCodeList()) {
                            if (codeModel != null && StringUtil.isNotBlank(codeModel.getUniqueCode())) {
                                HistoryUniqueCode historyCode = new HistoryUniqueCode();
                                historyCode.setUniqueCode(codeModel.getUniqueCode());
                                if (!historyList.contains(historyCode)) {
                                    historyList.add(historyCode);
                                }
                            }
                        }
                    }
                }
            }
        }
        dao.saveInTx(historyList);
    }

    public void clearSearchCodes() {
        // Disabling first drops scans during teardown. History must be saved before the list is
        // cleared.
        searchEnabled = false;
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " onEmptyData  start");
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " goodslist  " + ZJson.toJson(searchCodeList));
        // 保存当前唯一码作为历史数据
        saveHistoryUniqueCodes();

        // The joined string is built before the clear, so the asynchronous release request does
        // not depend on the list. Its outcome is only logged.
        final String uniqueCodes = getUniqueCodesString(false);
        if (StringUtil.isNotBlank(uniqueCodes)) {
            Logger.logDebug("PutInView", Utils.getIdentityHash(this) + "onEmptyData cancelSearchCode start uniqueCodes  " + uniqueCodes);
            ZData.createMiner(StowageMiners.class).cancelSearchCode(uniqueCodes, new DataMiner.DataMinerObserver() {
                @Override
                public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                    Logger.logDebug("PutInView", Utils.getIdentityHash(PutInView.this) + "onEmptyData cancelSearchCode error uniqueCodes  " + uniqueCodes);
                    return false;
                }

                @Override
                public void onDataSuccess(DataMiner dataMiner) {
                    Logger.logDebug("PutInView", Utils.getIdentityHash(PutInView.this) + "onEmptyData cancelSearchCode success uniqueCodes  " + uniqueCodes);
                }
            }).setShowErrorToast(false).execute();
        }

        searchCodeList.clear();
        // The list and store are cleared at once, without waiting for the release reply.
        storeId = "";
        searchCodeAdapter.notifyDataSetChanged();
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " onEmptyData  end");
        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + " goodslist  " + ZJson.toJson(searchCodeList));
    }

    @Override
    public void onPageDestroy() {
        // Also resets the selector, zeroes the summary and tells listeners to refresh.
        clearSearchCodes();
        setAll(false);
        updateSelectorImage(allChecked);
        updateSelectedSummary();
        EventBus.getDefault().post(new PutInRefreshEvent());
    }

    private void getAllWhiteList() {
        // The reply replaces uploadReceiptUuidList on the UI thread; a failure leaves the previous
        // value.
        ZData.createMiner(StowageMiners.class).fetchWhiteList("zjf:wms:ACTUAL_PAYMENT_KEY", new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.WhiteListEntity entity = (StowageMiners.WhiteListEntity) dataMiner.getResponse();
                        uploadReceiptUuidList = entity.getData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    private void queryOfflinePaySwitch(String storeId) {
        ZData.createMiner(StowageMiners.class).fetchOfflinePaySwitch(storeId, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        StowageMiners.QueryOfflinePaySwitchEntity entity = (StowageMiners.QueryOfflinePaySwitchEntity) dataMiner.getResponse();
                        // A null switch value keeps the current mode. Otherwise rows are rebound
                        // and buttons re-shown for the new mode.
                        if (entity.getData() != null) {
                            offlineMode = entity.getData();
                            searchCodeAdapter.notifyDataSetChanged();
                            updateButtonVisibility();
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

    private void updateSelectedSummary() {
        // Each selected code adds its order's price once. Example: an order priced 12.50 with
        // three selected codes adds 37.50 and counts 3.
        int originAll = 0;
        BigDecimal origin = new BigDecimal(0);
        for (int indexCode = 0; indexCode < searchCodeList.size(); indexCode++) {
            final SearchCodeModel tempModel = searchCodeList.get(indexCode);
            if (tempModel != null && ListUtil.isNotEmptyList(tempModel.getOrderList())) {
                for (int orderIndex = 0; orderIndex < tempModel.getOrderList().size(); orderIndex++) {
                    final OrderListModel tempOrderModel = tempModel.getOrderList().get(orderIndex);
                    if (tempOrderModel != null && tempOrderModel.getUniqueCodeList() != null) {
                        for (int indexCodeList = 0; indexCodeList < tempOrderModel.getUniqueCodeList().size(); indexCodeList++) {
                            OrderListModel.UniqueCodeListModel tempuniqueCodeListModel = tempOrderModel.getUniqueCodeList().get(indexCodeList);
                            if (tempuniqueCodeListModel.isSelectCode()) {
                                origin = origin.add(tempOrderModel.getHasAfterDiffGoodsPrice_BigDecimal());
                                originAll++;
                            }
                        }
                    }
                }
            }
        }
        updateSumPrice(origin, originAll);
    }

    private void updateSumPrice(BigDecimal sumPrice, int all) {
        // The BigDecimal string is shown as is, so its scale comes from the summed prices.
        tvSumPrice.setText("￥" + sumPrice);
        tvIsallCheck.setText("全选(" + all + ")");
    }

    private void showAlterPriceDialog(final ArrayMap<String, Object> map, final SearchCodeModel searchCodeModel, final String code, final ZRecyclerView recyclerView, final TextView anchorView) {
        final List<AlterPriceTypeBean> alterPriceTypeBeans = new ArrayList<>();
        alterPriceTypeBeans.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_TO_PRICE, "统一改为"));
        alterPriceTypeBeans.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_UP_PRICE, "统一上调"));
        alterPriceTypeBeans.add(new AlterPriceTypeBean(AlterPriceTypeBean.UPDATE_DOWN_PRICE, "统一下调"));
        // The dialog is kept in a field; serviceType is passed as its submit mode. Its refresh
        // callback reloads the list without a follow-up.
        alterPriceDialog = AlterPriceDialog.create(getContext())
                .setParams(map)
                .setPriceTypes(alterPriceTypeBeans)
                .setSubmitMode(serviceType)
                .setCyclic2(false)
                .setCurrentIndex(0)
                .setVisibleItemCount(alterPriceTypeBeans.size())
                .setTextColorCenter2(ColorUtil.parseColor("#333333"))
                .setTextColorOut2(ColorUtil.parseColor("#999999"))
                .setSelectBgColor2(ColorUtil.parseColor("#ffffebef"))
                .setDividerColor2(ColorUtil.parseColor("#00ffffff"))
                .setTextSize2(16.0F)
                .setDividerType2(WheelView.DividerType.FILL)
                .setLineSpacing(2.5f)
                .setPriceSuccessListener(new AlterPriceDialog.AlterPriceSuccessListener() {
                    @Override
                    public void onSuccess(List<AlterPriceResultModel> newPrices) {
                        applyAlterPriceResults(newPrices, searchCodeModel, code, recyclerView, anchorView);
                    }
                })
                .setRefreshListener(new AlterPriceDialog.onRefreshDataListener() {
                    @Override
                    public void onRefresh() {
                        //刷新订单的逻辑
                        getSearchCodeTakingList();
                    }
                });
        alterPriceDialog.show();
    }

    private void applyAlterPriceResults(final List<AlterPriceResultModel> newPrices, final SearchCodeModel searchCodeModel, final String code,
                                        final ZRecyclerView recyclerView, final TextView anchorView) {
        // Does nothing for a null row or an empty result list, so the adapter is not refreshed
        // either.
        if (searchCodeModel == null || newPrices == null || newPrices.size() <= 0) {
            return;
        }
        final List<OrderListModel> orderListModels = searchCodeModel.getOrderList();
        int firstIndex = -1;
        boolean hasSuccess = false;
        if (orderListModels != null && orderListModels.size() > 0) {
            boolean returnFirstIndex = false;
            for (int j = 0; j < orderListModels.size(); j++) {
                final OrderListModel orderListModel = orderListModels.get(j);
                if (orderListModel != null) {
                    for (AlterPriceResultModel model : newPrices) {
                        // A result applies to an order when the takeGoodsDetailsId values match
                        // and the row's joined code string contains the order's orderId as a
                        // substring.
                        if (model != null && model.getTakeGoodsDetailsId() != null && StringUtil.equalsNullSafe(model.getTakeGoodsDetailsId(), orderListModel.getId())) {
                            if (code.contains(orderListModel.getOrderId())) {
                                // Status 0 records the first failing order index, and status 1
                                // updates the price. Every matched result, whatever its status,
                                // has its status stored on the order.
                                final int status = model.getStatus();
                                switch (status) {
                                    case 0:
                                        //失败
                                        if (!returnFirstIndex) {
                                            returnFirstIndex = true;
                                            firstIndex = j;
                                        }
                                        break;
                                    case 1:
                                        //成功
                                        if (orderListModel.getAfterDiffGoodsPrice() != null) {
                                            // Going through a string avoids binary-double digits,
                                            // and rounding is up to 2 places. Example: 12.341
                                            // becomes 12.35, and with a diff price of 1.00 the
                                            // shown price is 13.35.
                                            final BigDecimal newGoodsPrice = new BigDecimal("" + model.getNewPrice());
                                            final BigDecimal newAfterDiffGoods = newGoodsPrice.setScale(2, RoundingMode.UP);
                                            orderListModel.setAfterDiffGoodsPrice(newAfterDiffGoods);

                                            // 更新前端显示的价格
                                            BigDecimal price = orderListModel.getAfterDiffGoodsPrice()
                                                    .add(orderListModel.getDiffPrice())
                                                    .setScale(2, RoundingMode.UP);
                                            orderListModel.setGoodsPrice(NumberUtil.parseDouble(price.toString()));
                                        } else {
                                            // 更新前端显示的价格
                                            orderListModel.setGoodsPrice(model.getNewPrice());
                                        }
                                        hasSuccess = true;
                                        break;
                                }
                                //回填orderListModel内的状态
                                orderListModel.setAlterPriceStatus(model.getStatus());
                            }
                        }
                    }
                }
            }
        }
        this.searchCodeAdapter.notifyDataSetChanged();
        updateSelectedSummary();
        //定位到第一个改价失败的位置
        if (firstIndex != -1) {
            scrollToItem(alterPricePosition, recyclerView, anchorView);
        }
        // A mix of failures and successes gets the partial warning and sound, and failures alone
        // get the full-failure ones. All successes show nothing.
        if (firstIndex != -1 && hasSuccess) {
            final DialogView dialog = ZWarnDialog.create(getContext())
                    .setContent("部分改价失败");
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            ScanBeepManager.playSound(ScanBeepManager.partChangePriceFailureSoundId);
        }
        if (firstIndex != -1 && !hasSuccess) {
            final DialogView dialog = ZWarnDialog.create(getContext())
                    .setContent("改价失败");
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            ScanBeepManager.playSound(ScanBeepManager.changePriceFailureSoundId);
        }
    }

    @Override
    public void onPageShow() {
        etSearch.requestFocus();
        // Every show starts empty, and the pending list comes back only from the server.
        searchCodeList.clear();
        zRecyList.setAdapter(searchCodeAdapter);
        RecyclerViewUtil.setupVerticalDivided(zRecyList, 0);
        searchCodeAdapter.setDataAndNotify(searchCodeList);
        // Resets the history walk so a later load starts from the first stored code.
        historyLoadIndex = 0;
        ZData.createMiner(OMSMiners.class)
                .getOrderConfig(new DataMiner.DataMinerObserver() {

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                        // The list is loaded whether or not config arrives; without config, the
                        // next scan fetches it first.
                        getSearchCodeTakingList();
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        OMSMiners.OrderConfigEntity entity = (OMSMiners.OrderConfigEntity) dataMiner.getResponse();
                        orderConfig = entity.getData();
                        configLoaded = true;
                        getSearchCodeTakingList();
                    }
                }).execute();

        // serviceType must be set before this call for the receipt white list to load.
        if (serviceType == 0) {
            getAllWhiteList();
        }
    }

    @Override
    public void onPageHide() {

    }

    private boolean isContainerEnabled() {
        // Walks up the parents to the nearest PutInVieContain and uses its tab state. Without such
        // a container it answers true.
        ViewParent parent = this.getParent();
        while (parent instanceof View) {
            if (parent instanceof PutInVieContain) {
                return ((PutInVieContain) parent).isPutInTab();
            }
            parent = parent.getParent();
        }
        return true;
    }

    private IouDeductionView iouDeductionView;

    public void updateSelectorImage(boolean all) {
        if (all) {
            //全选
            selectorButton.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            //非全选
            selectorButton.setImageResource(R.mipmap.unselected_icon);

        }
    }

    /**
     * Starts true, is recomputed by checkAllState, cleared when the list empties, and flipped by
     * the selector button.
     */
    private boolean allChecked = true;

    public void setAll(boolean all) {
        allChecked = all;
    }

    /**
     * Sets all three levels to the given value and then refreshes the totals. allChecked is left
     * to the caller.
     */
    public void checkAll(boolean checked) {
        if (searchCodeList != null) {
            for (int i = 0; i < searchCodeList.size(); i++) {
                searchCodeList.get(i).setCodeCheck(checked);
                ArrayList<OrderListModel> orderList = searchCodeList.get(i).getOrderList();
                if (orderList != null) {
                    for (int j = 0; j < orderList.size(); j++) {
                        OrderListModel orderModel = orderList.get(j);
                        orderModel.setOrderCheck(checked);
                        // Each order is expected to have a non-null code list, unlike the
                        // null-checked walks elsewhere.
                        for (int k = 0; k < orderModel.getUniqueCodeList().size(); k++) {
                            orderModel.getUniqueCodeList().get(k).setSelectCode(checked);
                        }
                    }
                }
            }
            updateSelectedSummary();
            searchCodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 配置信息
     */
    private OrderConfigModel orderConfig;

    @Override
    public void onClick(View v) {
        // Batch actions and the selector are ignored until searchEnabled. Title-view clicks
        // registered in setTitleViews also arrive here and are not gated.
        switch (v.getId()) {
            case R.id.btn_batch_assign:
                if (searchEnabled) {
                    batchStockUp(MODE.ASSIGN);
                }
                break;
            case R.id.btn_batch_assign_offline:
                if (searchEnabled) {
                    batchStockUp(MODE.ASSIGN_OFFLINE);
                }
                break;
            case R.id.btn_batch_displace:
                if (searchEnabled) {
                    batchStockUp(MODE.DISPLACE);
                }
                break;
            case R.id.btn_batch_out_of_stock:
                if (searchEnabled) {
                    batchStockUp(MODE.OUT_OF_STOCK);
                }
                break;
            case R.id.selector_button:
                if (searchEnabled) {
                    // Flips the remembered state rather than reading the rows, then applies it to
                    // every level.
                    allChecked = !allChecked;
                    updateSelectorImage(allChecked);
                    checkAll(allChecked);
                }
                break;
            case R.id.tv_common_filter:
                showPriceFilterDialog();
                break;

            case R.id.tv_load_history_code:
                historyLoadIndex = 0;
                // History is reloaded from the database on each click. An empty table only shows a
                // toast; otherwise a loading dialog stays up until loadHistoryCode reaches the
                // end.
                historyCodes = GDaoManager.getInstance().getDaoSession().getHistoryUniqueCodeDao().loadAll();
                if (historyCodes == null || historyCodes.size() <= historyLoadIndex) {
                    ToastUtil.showToast(getContext(), "历史数据已经全部加载");
                } else {
                    LoadingDialog.show(getContext(), "正在加载历史数据,请稍后操作");
                    loadHistoryCode(historyCodes.get(historyLoadIndex));
                }
                break;

            case R.id.tv_sort:
                showSortPopup();
                break;

            default:
                break;
        }
    }

    private UploadReceiptView uploadReceiptView;

    private List<HistoryUniqueCode> historyCodes;
    /**
     * 当前加载到的历史唯一码位置
     */
    int historyLoadIndex = 0;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadReceiptEvent(UploadReceiptEvent event) {
        // Only status 0 is used. The path goes to whichever confirm views exist, and each field
        // keeps the last view created.
        if (event != null && event.status == 0) {
            if (uploadReceiptView != null) {
                uploadReceiptView.setImageData(event.receiptPath);
            }
            if (iouDeductionView != null) {
                iouDeductionView.setImageData(event.receiptPath);
            }
        }
    }

    /**
     * mode uses the MODE values. A group code is added once, and
     * only if that group has a selected code. The store comes from the last successful search.
     */
    public void batchStockUp(final int mode) {
        if (searchCodeList == null) {
            return;
        }
        // Example: rows G1 with a selected code and G2 with none give groupCodes [G1] and entries
        // only for G1's orders.
        List<String> groupCodes = new ArrayList<>();
        ArrayList<ArrayMap<String, Object>> uniqueCodes = new ArrayList<>();
        if ((searchCodeList != null) && (searchCodeList.size() > 0)) {
            for (SearchCodeModel searchCodeModel : searchCodeList) {
                if (searchCodeModel == null || (searchCodeModel.getOrderList() == null)) {
                    continue;
                }
                for (OrderListModel orderModel : searchCodeModel.getOrderList()) {
                    if ((orderModel != null) && orderModel.getUniqueCodeList() != null) {
                        ArrayMap<String, Object> orderMap = new ArrayMap<>();
                        ArrayList<String> uniqueList = new ArrayList<>();
                        for (OrderListModel.UniqueCodeListModel uniqueCodeModel : orderModel.getUniqueCodeList()) {
                            if (uniqueCodeModel != null && uniqueCodeModel.isSelectCode()) {
                                if (!groupCodes.contains(searchCodeModel.getGroupCode())) {
                                    groupCodes.add(searchCodeModel.getGroupCode());
                                }
                                uniqueList.add(uniqueCodeModel.getUniqueCode());
                            }
                        }
                        if (uniqueList.size() > 0) {
                            orderMap.put("takeGoodsDetailsId", orderModel.getId());
                            orderMap.put("uniqueCodes", uniqueList);
                            uniqueCodes.add(orderMap);
                        }
                    }
                }
            }
        }
        // With nothing selected, every mode shows the stock-up toast, out-of-stock included.
        if (uniqueCodes.size() == 0) {
            ToastUtil.showToastAsync(getContext(), "请选择备货商品！");
            return;
        }
        ArrayMap<String, Object> arrayMapStockUp = new ArrayMap<>();
        arrayMapStockUp.put("storeGoodsAdds", uniqueCodes);
        arrayMapStockUp.put("storeId", storeId);
        arrayMapStockUp.put("storeName", storeName);

        Logger.logDebug("PutInView", Utils.getIdentityHash(this) + "  arrayMapStockUp  " + ZJson.toJson(arrayMapStockUp));

        // Out-of-stock asks for a reason first; every other mode goes through server validation.
        if (mode == MODE.OUT_OF_STOCK) {
            showOutOfStockReasonDialog(arrayMapStockUp, groupCodes);
        } else {
            validateStockUp(arrayMapStockUp, groupCodes, mode);
        }
    }

    public void setHomeDeliveryServiceStock(int serviceType) {
        this.serviceType = serviceType;
        updateButtonVisibility();
        // Values 0 and 2 share one title and 1 has its own; other values leave the title
        // unchanged.
        if (serviceType == 0 || serviceType == 2) {
            if (tvModeTitle != null) {
                tvModeTitle.setText("扫码备货/缺货");
            }
        } else if (serviceType == 1) {
            if (tvModeTitle != null) {
                tvModeTitle.setText("送货上门-备货");
            }
        }
    }

    public void setTitleViews(TextView modeTitle, TextView historyEntry, TextView sort, TextView filter) {
        this.tvModeTitle = modeTitle;
        this.tvHistoryEntry = historyEntry;
        this.tvSort = sort;
        this.tvFilter = filter;
        // This view becomes their click listener, which routes them through onClick by id.
        if (historyEntry != null) {
            historyEntry.setOnClickListener(this);
        }
        if (tvSort != null) {
            tvSort.setOnClickListener(this);
        }
        if (tvFilter != null) {
            tvFilter.setOnClickListener(this);
        }
        // Reapplies the current mode so the new title view shows the right text.
        setHomeDeliveryServiceStock(serviceType);
        if (sortType == null) {
            if (tvSort != null) {
                tvSort.setText("排序");
            }
        }
    }

    private void showSortPopup() {
        if (tvSort == null) {
            return;
        }
        // The popup and its listener are built once. Later calls only show it again under tvSort.
        if (orderTypeFilterView == null) {
            ArrayList<FiltrateTypeModel> filtrateTypeModels = new ArrayList<>();
            FiltrateTypeModel filtrateTypeModelTemp1 = new FiltrateTypeModel();
            filtrateTypeModelTemp1.setTypeStr("单价从高到低");
            filtrateTypeModelTemp1.setType(1);
            filtrateTypeModels.add(filtrateTypeModelTemp1);
            FiltrateTypeModel filtrateTypeModelTemp2 = new FiltrateTypeModel();
            filtrateTypeModelTemp2.setTypeStr("单价从低到高");
            filtrateTypeModelTemp2.setType(2);
            filtrateTypeModels.add(filtrateTypeModelTemp2);
            orderTypeFilterView = OrderTypeFilterPopupView.create(getContext());
            orderTypeFilterView.setData(filtrateTypeModels);
            orderTypeFilterView.setSingleSelect(false);

            orderTypeFilterView.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The sort is applied when the popup closes, and the list is refetched only
                    // when the choice differs. Example: choosing type 2 while 1 is active sets 2,
                    // relabels and reloads; clearing an active sort reverts to "排序".
                    FiltrateTypeModel filtrateTypeModel = orderTypeFilterView.getSelectedType();
                    if (filtrateTypeModel != null) {
                        if (sortType == null || sortType != filtrateTypeModel.getType()) {
                            sortType = filtrateTypeModel.getType();
                            tvSort.setText(filtrateTypeModel.getTypeStr());
                            // 重新排序
                            getSearchCodeTakingList();
                        }
                    } else {
                        if (sortType != null) {
                            sortType = null;
                            tvSort.setText("排序");
                            // 重新排序
                            getSearchCodeTakingList();
                        }

                    }
                }
            });
        }
        orderTypeFilterView.showAsDropDown(tvSort, 0, 0);
    }

    private void loadScanFieldHint() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("cfgKey", "TAKE_GOODS_SCAN_FIELDS");
        DataMiner.DataMinerObserver observable = new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Builds the hint from which digits appear in the config string. Example:
                        // "1,3" gives "请输入唯一码/外部商品标签". A null value keeps the layout's hint.
                        String hintText = "请输入";
                        TallyingGoodsMiners.CanMultipleSupplierConfigEntity entity = (TallyingGoodsMiners.CanMultipleSupplierConfigEntity) dataMiner.getResponse();
                        String data = entity.getData();
                        if (data != null) {
                            if (data.contains("1")) {
                                hintText += "唯一码";
                            }
                            if (data.contains("2")) {
                                hintText += "/店铺订单号";
                            }
                            if (data.contains("3")) {
                                hintText += "/外部商品标签";
                            }

                            etSearch.setHint(hintText);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        };
        ZData.createMiner(TallyingGoodsMiners.class).getUserCommonConfigValue(arrayMap, observable).setShowLoading(false).execute();
    }

    private AlterPriceDialog alterPriceDialog;

    /**
     * Null until the reply arrives; each row view receives it at bind time.
     */
    private ArrayList<String> whiteList;

    public void getWhiteList() {
        ZData.createMiner(TallyingGoodsMiners.class).getWhiteList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(final DataMiner dataMiner) {
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        final TallyingGoodsMiners.WhiteListEntity entity = (TallyingGoodsMiners.WhiteListEntity) dataMiner.getResponse();
                        whiteList = entity.getData();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
                return false;
            }
        }).setShowLoading(false).execute();
    }

    /**
     * Filled only by getAllWhiteList; while null, no checkPrice or refundRemark is sent with
     * stock-up.
     */
    private ArrayList<String> uploadReceiptUuidList;

}
