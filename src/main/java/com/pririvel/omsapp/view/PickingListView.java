/*
 * Shows a pull-to-refresh list of stores to pick goods from, grouped under area title rows, with a
 * summary grid, filter popups, drag-to-reorder and a banner for transferred tasks. Filter state
 * kept in fields (status code, page type, display type, order type, untaken-only flag, store name,
 * prep state, priority) is read by createDataMiner on every reload, and onBindData flattens the
 * response into title and store rows for TakeGoodsStoreAdapter. getTotal fetches the summary
 * separately into seller, which updateSellerStats renders. The instance initializer builds the
 * views and starts the side requests before any constructor body, and page type changes only
 * through setHomeDeliveryServiceStock afterwards. Drag results and taps on stores go back to the
 * server through StowageMiners calls.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.ReceiveDesignateTaskActivity;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.Seller;
import com.pririvel.omsapp.model.SellerModel;
import com.pririvel.omsapp.model.StoreConfigModel;
import com.pririvel.omsapp.model.StoreListDragModel;
import com.pririvel.omsapp.model.TransferTaskModel;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.view.fastsalespurchase.DistrbutionDialogView;
import com.pririvel.omsapp.view.stowage.AutoScrollHelper;
import com.pririvel.omsapp.view.stowage.ItemTouchHelperCallback;
import com.pririvel.omsapp.view.stowage.TakeGoodsStoreAdapter;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.OnRefreshListener;
import com.jalrator.android.framework.ui.data.PTRDataView;
import com.jalrator.android.framework.ui.data.SimpleDataView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.eventbus.StowageEvent;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.setting.SettingManager;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.ui.SimpleGridView;
import com.jalrator.textile.common.ui.SortButton;
import com.jalrator.textile.common.ui.dialog.ZAlertDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The superclass is typed on the list of areas, each carrying its stores; the view also acts as
 * click listener for the take-progress label.
 */
public class PickingListView extends PTRDataView<ArrayList<StoreListDragModel>> implements View.OnClickListener{
    private TextView totalRefreshText;
    private SortButton typeButton;
    private SortButton showTypeButton;
    private LinearLayout orderTypeFilterLayout;
    private LinearLayout distributionFilterLayout;
    private LinearLayout priorityFilterLayout;
    private TextView filterText;
    private TextView distributionFilterText;
    private TextView priorityFilterText;
    private ImageView filterIcon;
    private ImageView distributionFilterIcon;
    private ImageView priorityFilterIcon;
    private TextView totalPriceText;
    private TextView takeProgressView;
    private ZRecyclerView recyclerView;
    private SimpleGridView sellerGrid;
    private AutoScrollHelper autoScrollHelper;

    /**
     * The three filter popups are built lazily on first open and then reused, so each keeps its
     * last selection between openings.
     */
    private OrderTypeFilterPopupView orderTypeFilterPopup;
    private OrderTypeFilterPopupView priorityFilterPopup;
    private OrderTypeFilterPopupView deliveryFilterPopup;
    private String matchGoodsType = "0";//拿货类型(1:已配货，0:待拿货,2:异常订单，3:待采购)
    /**
     * Selects which summary getTotal asks for; it is set together with matchGoodsType: "0" or "1"
     * on the ordinary pages, "2" or "3" when pageType is 2.
     */
    private String totalType = "0";//汇总类型
    /**
     * Takes 0, 1 or 2 here: 2 remaps status codes and uses its own menu, 1 changes the summary
     * source in getTotal, and only 0 shows the display-type button, priority filter and
     * untaken-store label.
     */
    private int pageType=0;//页面类型
    private int displayType = 1;//展示档口类型 1名称2编码3简称
    /**
     * -1 means no order-type filter; createDataMiner then leaves the key out of the query.
     */
    private int orderType = -1;//订单类型
    private int unTakeStore = 0;//是否是今日未拿的门店，0否，1是
    private NestedScrollView scrollView;
    private String storeName;
    /**
     * Size of the list last returned by the untaken-store statistics request, shown in the
     * progress label.
     */
    private int unTakeStoreCount = 0;
    private RelativeLayout tabLayout;
    /**
     * Receives the store-count label after each bind and a clear signal on pull-to-refresh; may be
     * null, so every use checks it.
     */
    OnSendStoreSum sendStoreSumListener;
    boolean showStoreShowType;
    boolean hasWhiteList = false;
    private LinearLayout designateLayout;
    private TextView designateMemoView;
    private TextView lookDetailsView;
    /**
     * Lets setHomeDeliveryServiceStock restore the saved pageType-2 status on its first such call
     * only.
     */
    private boolean needRestoreFilter = true;
    /**
     * null means no prep-state filter; otherwise 1 or 0 from the delivery popup.
     */
    private Integer storePrepareGoodsState;
    /**
     * null means the priority filter is off; otherwise 1 or 0 from the priority popup.
     */
    private Integer priority;//是否优先
    TakeGoodsStoreAdapter adapter;
    private Seller seller;
    /**
     * Bumped by every getTotal call so that only the newest summary response is applied.
     */
    private int totalRequestSeq = 0;
    User user = LoginManager.getCurrentUser();

    {
        // Instance initializers run after the superclass constructor returns and after the field
        // initializers above. showTypeButton is assigned only in createContentView, so that method
        // runs first here. pageType is still its initial 0 here, so showStoreShowType starts true;
        // setHomeDeliveryServiceStock recomputes it later.
        createContentViewNow();
        // The view starts in the empty state; data appears only after the first load binds it.
        showEmptyState();
        // Pull-to-refresh also refetches the summary and tells the listener to clear its count;
        // onLoadMore is empty, so there is no paging.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onLoadMore(SimpleDataView view) {

            }

            @Override
            public void onRefresh(SimpleDataView view) {
                getTotal();
                if (sendStoreSumListener != null){
                    sendStoreSumListener.onSumCleared();
                }
            }
        });
        showStoreShowType = pageType ==0;
        showTypeButton.setVisibility(showStoreShowType?View.VISIBLE:View.GONE);
        // The whitelist, display-config and untaken-statistics requests run in parallel; each
        // updates its own views on the main thread whenever its answer arrives.
        getHasTakeProgressWhiteList();
        if (showStoreShowType){
            // The display-type config is only requested while its button is visible.
            getDisplayType();
        }
        loadUnTakeStatistics();
    }

    /**
     * Both constructors reach the superclass, after which the instance initializer has already
     * built the content and started its requests, so every view field is set before any public
     * setter is called.
     */
    public PickingListView(Context context) {
        this(context, null);
    }

    public PickingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies a status code from a StowageEvent: sets matchGoodsType, the type button title and
     * totalType, refetches the summary and reloads the list. On pageType 2 the incoming code is
     * shifted, and each check tests the original status, so "1" becomes "2" without cascading on
     * to "3".
     */
    private void applyTakeStatus(String status) {
        matchGoodsType = status;
        if(pageType == 2) {
            if ("1".equals(status)) {
                matchGoodsType = "2";
            }
            if("2".equals(status)){
               matchGoodsType = "3";
            }
            if("3".equals(status)){
               matchGoodsType = "4";
            }

            // Example: status "2" on pageType 2 becomes matchGoodsType "3", titled as pending
            // purchase with totalType "3". A code outside 0–3 keeps its value and leaves totalType
            // as it was.
            if(StringUtil.equalsNullSafe("0", matchGoodsType)){//待拿货
                typeButton.setTitle("待拿货");
                totalType = "2";
            }else if(StringUtil.equalsNullSafe("2", matchGoodsType)){//拿货异常
                typeButton.setTitle("拿货异常");
                totalType = "2";
            }else if(StringUtil.equalsNullSafe("3", matchGoodsType)){//待采购
                typeButton.setTitle("待采购");
                totalType = "3";
            }else if(StringUtil.equalsNullSafe("4", matchGoodsType)){//采购异常
                typeButton.setTitle("采购异常");
                totalType = "3";
            }
            getTotal();
        }else{
            // Outside pageType 2 the code is used unchanged; only "3" switches the summary to
            // totalType "1", and every other value uses "0".
            if ("0".equals(status)) {
                typeButton.setTitle("待拿货");
            } else if ("1".equals(status)) {
                typeButton.setTitle("已配货");
            } else if ("2".equals(status)) {
                typeButton.setTitle("拿货异常");
            } else if ("3".equals(status)) {
                typeButton.setTitle("待采购");
            }
            if (StringUtil.equalsNullSafe(matchGoodsType, "3")) {
                totalType = "1";
                getTotal();
            } else {
                totalType = "0";
                getTotal();
            }
        }
        // reload starts after getTotal, so the list and summary requests are in flight at the same
        // time and may finish in either order.
        reload();
    }

    /**
     * Lets the user pick how stores are labelled: the store_name item gives 1, store_no gives 2
     * and any other item 3. The choice lives only in displayType, not in SettingManager, and takes
     * effect through reload, which sends it to the server and hands it to the adapter at bind.
     */
    private void showDisplayTypeMenu(final SortButton anchor){
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
            popupMenu.getMenuInflater().inflate(R.menu.pending_show_store_type_filter_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                anchor.setTitle(item.getTitle());
                if (item.getItemId() == R.id.store_name) {
                    displayType = 1;
                }
                else if (item.getItemId() == R.id.store_no) {
                    displayType = 2;
                } else {
                    displayType = 3;
                }
                reload();
                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Status picker. pageType 2 inflates its own menu with codes 0, 2, 3 and 4 and saves the pick
     * under "dainatype" for setHomeDeliveryServiceStock to restore; other pages use codes 0–3 and
     * save nothing.
     */
    private void showStatusMenu(final SortButton anchor) {
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        if(pageType == 2){
            popupMenu.getMenuInflater().inflate(R.menu.pending_filter_menu3, popupMenu.getMenu());
        }else{
            popupMenu.getMenuInflater().inflate(R.menu.pending_filter_menu, popupMenu.getMenu());

        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                anchor.setTitle(item.getTitle());
                // Pending pickup and pickup exception share totalType "2"; the two purchase states
                // share "3".
                if(pageType == 2){
                    if (item.getItemId() == R.id.pending) {//待拿货
                        matchGoodsType = "0";
                        totalType = "2";
                    } else if (item.getItemId() == R.id.soldout) {//拿货异常
                        matchGoodsType = "2";
                        totalType = "2";
                    } else if (item.getItemId() == R.id.purchase) {//待采购
                        matchGoodsType = "3";
                        totalType = "3";
                    }else if(item.getItemId() == R.id.purchaseanomaly){//采购异常
                        matchGoodsType = "4";
                        totalType = "3";
                    }
                    SettingManager.putString("dainatype",matchGoodsType);
                    getTotal();
                }else{
                    if (item.getItemId() == R.id.pending) {
                        matchGoodsType = "0";
                    } else if (item.getItemId() == R.id.allocation) {
                        matchGoodsType = "1";
                    } else if (item.getItemId() == R.id.soldout) {
                        matchGoodsType = "2";
                    } else if (item.getItemId() == R.id.purchase) {
                        matchGoodsType = "3";
                    }
                    // An unknown item id leaves matchGoodsType as it was, but totalType is still
                    // recomputed from it.
                    if (StringUtil.equalsNullSafe(matchGoodsType, "3")) {
                        totalType = "1";
                        getTotal();
                    } else {
                        totalType = "0";
                        getTotal();
                    }
                }
                // Returning false after reload leaves the click unconsumed for the menu's own
                // handling.
                reload();
                return false;
            }
        });
        popupMenu.show();
    }


    /**
     * Shows the untaken-store label only on pageType 0, for a whitelisted user, with pending
     * status "0". Text and selected state are refreshed even while hidden, so the label is current
     * when it appears; selected marks the untaken-only filter as on.
     */
    private void updateTakeProgress() {
        if (pageType == 0 && hasWhiteList && StringUtil.equalsNullSafe("0",matchGoodsType) ) {
            takeProgressView.setVisibility(View.VISIBLE);
        } else {
            takeProgressView.setVisibility(View.GONE);
        }
        takeProgressView.setText(String.format("今日未拿：%s家", unTakeStoreCount));
        takeProgressView.setSelected(unTakeStore == 1);
    }

    /**
     * Renders seller into totalPriceText and a 3-column grid of six tiles, so two rows. Nothing is
     * drawn while seller is null, which holds until the first getTotal response is applied.
     */
    private void updateSellerStats() {
        final ArrayList<SellerModel> sellerModels = new ArrayList<>();
        if (seller != null){
            // Status "3" swaps the total label and the fifth tile to the purchase wording; tile
            // order and the values shown stay the same.
            if (StringUtil.equalsNullSafe(matchGoodsType, "3")) {
                totalPriceText.setText("待采购总计：" + seller.getTakeGoods());
                SellerModel sellerModel = new SellerModel("本月指派",seller.getMonthAssign());
                sellerModels.add(sellerModel);
                SellerModel sellerModel1 = new SellerModel("本月完成",seller.getMonthFinish());
                sellerModels.add(sellerModel1);
                SellerModel sellerModel2 = new SellerModel("绩效",seller.getPerformance());
                sellerModels.add(sellerModel2);
                SellerModel sellerModel6 = new SellerModel("当日指派",seller.getDayAssign());
                sellerModels.add(sellerModel6);
                SellerModel sellerModel3 = new SellerModel("待采购",seller.getWaitTakeGoods());
                sellerModels.add(sellerModel3);
                SellerModel sellerModel5 = new SellerModel("当日完成",seller.getDayFinish());
                sellerModels.add(sellerModel5);
            } else{
                totalPriceText.setText("拿货总计：" + seller.getTakeGoods());
                SellerModel sellerModel = new SellerModel("本月指派",seller.getMonthAssign());
                sellerModels.add(sellerModel);
                SellerModel sellerModel1 = new SellerModel("本月完成",seller.getMonthFinish());
                sellerModels.add(sellerModel1);
                SellerModel sellerModel2 = new SellerModel("绩效",seller.getPerformance());
                sellerModels.add(sellerModel2);
                SellerModel sellerModel5 = new SellerModel("当日指派",seller.getDayAssign());
                sellerModels.add(sellerModel5);
                SellerModel sellerModel3 = new SellerModel("待拿货",seller.getWaitTakeGoods());
                sellerModels.add(sellerModel3);
                SellerModel sellerModel6 = new SellerModel("当日完成",seller.getDayFinish());
                sellerModels.add(sellerModel6);
            }
            // A new grid adapter is set on each call and captures the list built just above.
            sellerGrid.setAdapter(new SimpleGridView.Adapter() {
                @Override
                public int getColumnCount() {
                    return 3;
                }

                @Override
                public int getCount() {
                    return ListUtil.sizeOf(sellerModels);
                }

                @Override
                public View getView(Context context, int position) {
                    SellerModel sellerModel = sellerModels.get(position);
                    // Each tile inflates a fresh item view; this adapter reuses none.
                    View view = View.inflate(context, R.layout.item_seller_nh, null);
                    TextView title = ViewUtil.findChildViewById(view, R.id.tv_title);
                    TextView value = ViewUtil.findChildViewById(view, R.id.tv_value);
                    title.setText(sellerModel.title);
                    value.setText(sellerModel.value);
                    return view;
                }
            });
        }

    }

    /**
     * Prep-state filter with two options, 1 and 0. On dismiss the selected option, or none, is
     * written to storePrepareGoodsState and to the selected look of the label, text and icon; null
     * clears the filter so createDataMiner omits the key.
     */
    private void showDeliveryFilter(){
        if (deliveryFilterPopup == null) {
            ArrayList<FiltrateTypeModel> oranges = new ArrayList<>();
            FiltrateTypeModel filtrateTypeModel = new FiltrateTypeModel();
            filtrateTypeModel.setTypeStr("已配货");
            filtrateTypeModel.setType(1);//是 配好货
            oranges.add(filtrateTypeModel);
            FiltrateTypeModel filtrateTypeModel1 = new FiltrateTypeModel();
            filtrateTypeModel1.setTypeStr("未配货");
            filtrateTypeModel1.setType(0);
            oranges.add(filtrateTypeModel1);

            deliveryFilterPopup = OrderTypeFilterPopupView.create(getContext());
            deliveryFilterPopup.setData(oranges);
            deliveryFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel filtrateTypeModel2 = deliveryFilterPopup.getSelectedType();
                    if (filtrateTypeModel2 != null) {
                        distributionFilterText.setText(filtrateTypeModel2.getTypeStr());
                        distributionFilterText.setText(filtrateTypeModel2.getTypeStr());
                        distributionFilterLayout.setSelected(true);
                        distributionFilterText.setSelected(true);
                        distributionFilterIcon.setSelected(true);
                        storePrepareGoodsState = filtrateTypeModel2.getType();
                    } else {
                        distributionFilterText.setText("是否配货");
                        distributionFilterLayout.setSelected(false);
                        distributionFilterText.setSelected(false);
                        distributionFilterIcon.setSelected(false);
                        storePrepareGoodsState = null;
                    }
                    // Every dismissal ends with showErrorState, whether or not the selection
                    // changed.
                    showErrorState();
                }
            });
        }
        deliveryFilterPopup.showAsDropDown(distributionFilterLayout, 0, 0);

    }
    /**
     * Order-type filter with five options carrying codes 3, 1, 2, 0 and 4 in display order; the
     * selected code is sent as orderType. With nothing selected the label resets and orderType
     * returns to -1.
     */
    private void showOrderTypeFilter() {
        if (orderTypeFilterPopup == null) {
            ArrayList<FiltrateTypeModel> oranges = new ArrayList<>();
            FiltrateTypeModel model = new FiltrateTypeModel();
            model.setTypeStr("分销订单");
            model.setType(3);
            oranges.add(model);
            FiltrateTypeModel model0 = new FiltrateTypeModel();
            model0.setTypeStr("唯品会jit");
            model0.setType(1);
            oranges.add(model0);
            FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("唯品会jitx");
            model1.setType(2);
            oranges.add(model1);
            FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("非唯品会商品");
            model2.setType(0);
            oranges.add(model2);
            FiltrateTypeModel model6 = new FiltrateTypeModel();
            model6.setTypeStr("京东云仓商品");
            model6.setType(4);
            oranges.add(model6);

            orderTypeFilterPopup = OrderTypeFilterPopupView.create(getContext());
            orderTypeFilterPopup.setData(oranges);
            orderTypeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel filtrateTypeModel = orderTypeFilterPopup.getSelectedType();
                    if (filtrateTypeModel != null) {
                        filterText.setText(filtrateTypeModel.getTypeStr());
                        orderTypeFilterLayout.setSelected(true);
                        filterText.setSelected(true);
                        filterIcon.setSelected(true);
                        orderType = filtrateTypeModel.getType();
                    } else {
                        filterText.setText("订单类型");
                        orderTypeFilterLayout.setSelected(false);
                        filterText.setSelected(false);
                        filterIcon.setSelected(false);
                        orderType = -1;
                    }
                    showErrorState();
                }
            });
        }
        orderTypeFilterPopup.showAsDropDown(orderTypeFilterLayout, 0, 0);

    }

    /**
     * Yes/no priority filter with codes 1 and 0; priority becomes null when nothing is selected.
     * The layout it opens from is shown or hidden by createContentView and
     * setHomeDeliveryServiceStock depending on pageType.
     */
    private void showPriorityFilter(){
        if (priorityFilterPopup == null) {
            ArrayList<FiltrateTypeModel> oranges = new ArrayList<>();
            FiltrateTypeModel filtrateTypeModel = new FiltrateTypeModel();
            filtrateTypeModel.setTypeStr("是");
            filtrateTypeModel.setType(1);
            oranges.add(filtrateTypeModel);
            FiltrateTypeModel filtrateTypeModel1 = new FiltrateTypeModel();
            filtrateTypeModel1.setTypeStr("否");
            filtrateTypeModel1.setType(0);
            oranges.add(filtrateTypeModel1);

            priorityFilterPopup = OrderTypeFilterPopupView.create(getContext());
            priorityFilterPopup.setData(oranges);
            priorityFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel filtrateTypeModel2 = priorityFilterPopup.getSelectedType();
                    if (filtrateTypeModel2 != null) {
                        priorityFilterText.setText(filtrateTypeModel2.getTypeStr());
                        priorityFilterLayout.setSelected(true);
                        priorityFilterText.setSelected(true);
                        priorityFilterIcon.setSelected(true);
                        priority = filtrateTypeModel2.getType();
                    } else {
                        priorityFilterText.setText("是否优先");
                        priorityFilterLayout.setSelected(false);
                        priorityFilterText.setSelected(false);
                        priorityFilterIcon.setSelected(false);
                        priority = null;
                    }
                    showErrorState();
                }
            });
        }
        priorityFilterPopup.showAsDropDown(priorityFilterLayout, 0, 0);
    }

    /**
     * Fetches the list of untaken stores without a loading indicator and keeps only its size.
     * Errors are ignored, so the count keeps its last value. The response is read on the main
     * thread, just before the label is redrawn.
     */
    private void loadUnTakeStatistics(){
        ZData.createMiner(StowageMiners.class)
                .fetchUnTakeStoreStatistics(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<Integer> unTakeList = ((StowageMiners.UnTakeStoreStatisticsEntity)dataMiner.getResponse()).getData();
                                unTakeStoreCount = ListUtil.sizeOf(unTakeList);
                                updateTakeProgress();
                            }
                        });
                    }
                })
                .setShowLoading(false).execute();
    }

    /**
     * Sends the reorder built in onMoveEnd through updateSort. Both outcomes call showErrorState
     * on the main thread; success also shows a toast.
     */
    private void updateStoreStatus(final ArrayMap<String,Object> data) {
        ZData.createMiner(StowageMiners.class)
                .updateSort(data, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showErrorState();
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToastAsync(getContext(), "操作成功");
                                showErrorState();
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /** Titles the display-type button after displayType. */
    private void showDisplayTypeTitle(){
        if(1==displayType){
            showTypeButton.setTitle("展示档口名称");
        }else if(2==displayType){
            showTypeButton.setTitle("展示档口编码");
        }else{
            showTypeButton.setTitle("展示档口简称");
        }
    }

    /**
     * Shows the locally saved display type at once (default 1), then asks the server for the
     * user's store config. Only a differing server value is saved, retitled and followed by
     * showErrorState, so an unchanged value causes no extra work; errors keep the cached value.
     */
    private void getDisplayType(){
        displayType = SettingManager.getIntOrDefault("displayType",1);
        showDisplayTypeTitle();
        ZData.createMiner(StowageMiners.class)
                .fetchUserStoreConfig(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StoreConfigModel storeConfigModel = ((StowageMiners.StoreConfigEntity)dataMiner.getResponse()).getData();
                                if (displayType != storeConfigModel.getDisplayType()) {
                                    displayType = storeConfigModel.getDisplayType();
                                    //存储当前门店展示设置
                                    SettingManager.putInt("displayType",displayType);
                                    showDisplayTypeTitle();
                                    showErrorState();
                                }
                            }
                        });
                    }
                })
                .execute();
    }

    /**
     * Unwraps the area list from the fetchStoreList response for onBindData.
     */
    @Override
    protected ArrayList<StoreListDragModel> extractData(DataMiner dataMiner) {
        StowageMiners.StoreListEntity storeListEntity = (StowageMiners.StoreListEntity) dataMiner.getResponse();
        return storeListEntity.getData();
    }

    /**
     * Pushes the current displayType, pageType and status into the adapter, then flattens the
     * areas into rows: one title row per area followed by one row per store. Example: areas with 3
     * and 2 stores give 7 rows, namely title, 3 stores, title, 2 stores.
     */
    @Override
    protected void onBindData(View target, final ArrayList<StoreListDragModel>storeList) {
        // The summary is redrawn from whatever seller holds now, which may come from an earlier
        // getTotal than this list.
        updateSellerStats();
        adapter.setDisplayMode(displayType);
        adapter.setSelectType(pageType);
        adapter.setTabType(matchGoodsType);
        int sum =0;

        ArrayList<StoreListDragModel> newList = new ArrayList<>();
        for (StoreListDragModel storeListDragModel:storeList){
            StoreListDragModel storeListDragModel1 = new StoreListDragModel();
            storeListDragModel1.setTitle(true);
            storeListDragModel1.setShopArea(storeListDragModel.getShopArea());
            // The title row keeps the area's store list as well as its name.
            storeListDragModel1.setStores(storeListDragModel.getStores());
            newList.add(storeListDragModel1);
            ArrayList<StoreListDragModel.DataBaseX> listDragModelStores = storeListDragModel.getStores();
            // An area with a null store list still gets its title row but adds no stores and
            // nothing to sum.
            if (listDragModelStores != null) {
                int listDragModelCount = ListUtil.sizeOf(listDragModelStores);
                // Stores are counted only for pending pickup "0" and pending purchase "3"; with
                // the example above sum is 5.
                if (StringUtil.equalsNullSafe(matchGoodsType, "3") || StringUtil.equalsNullSafe(matchGoodsType, "0")) {
                    sum += listDragModelCount;
                }


                for (StoreListDragModel.DataBaseX storeListDragDatabaseX : listDragModelStores) {
                    StoreListDragModel storeListDragModel2 = new StoreListDragModel();
                    storeListDragModel2.setDelayFlag(storeListDragDatabaseX.getDelayFlag());
                    storeListDragModel2.setIsWph(storeListDragDatabaseX.getIsWph());
                    storeListDragModel2.setIsFx(storeListDragDatabaseX.getIsFx());
                    storeListDragModel2.setIsJit(storeListDragDatabaseX.getIsJit());
                    storeListDragModel2.setIsJd(storeListDragDatabaseX.getIsJd());
                    storeListDragModel2.setShopAddress(storeListDragDatabaseX.getShopAddress());
                    storeListDragModel2.setShopName(storeListDragDatabaseX.getShopName());
                    storeListDragModel2.setShortName(storeListDragDatabaseX.getShortName());
                    storeListDragModel2.setShopCode(storeListDragDatabaseX.getShopCode());
                    storeListDragModel2.setShopPhone(storeListDragDatabaseX.getShopPhone());
                    // Each store row copies, one by one, the DataBaseX fields the adapter reads; a
                    // new DataBaseX field reaches the list only once it is copied here.
                    storeListDragModel2.setStoreId(storeListDragDatabaseX.getStoreId());
                    storeListDragModel2.setTotalGoodsNums(storeListDragDatabaseX.getTotalGoodsNums());
                    storeListDragModel2.setGoodsTags(storeListDragDatabaseX.getGoodsTags());
                    storeListDragModel2.setPrintFlag(storeListDragDatabaseX.getPrintFlag());
                    storeListDragModel2.setOpenAccountType(storeListDragDatabaseX.getOpenAccountType());
                    storeListDragModel2.setDeductionSwitch(storeListDragDatabaseX.getDeductionSwitch());
                    storeListDragModel2.setDaifaDeductionFlag(storeListDragDatabaseX.getDaifaDeductionFlag());
                    storeListDragModel2.setCheckPayTime(storeListDragDatabaseX.getCheckPayTime());
                    storeListDragModel2.setIsZifa(storeListDragDatabaseX.getIsZifa());
                    storeListDragModel2.setOrderBy(storeListDragDatabaseX.getOrderBy());
                    storeListDragModel2.setShopAreaId(storeListDragDatabaseX.getShopAreaId());
                    storeListDragModel2.setHaveTakenFlag(storeListDragDatabaseX.getHaveTakenFlag());
                    //是否配货
                    storeListDragModel2.setStorePrepareGoodsState(storeListDragDatabaseX.getStorePrepareGoodsState());
                    storeListDragModel2.setIsTake(storeListDragDatabaseX.getIsTake());
                    storeListDragModel2.setIsBig(storeListDragDatabaseX.isBig());
                    storeListDragModel2.setIsPei(storeListDragDatabaseX.getIsPei());
                    storeListDragModel2.setPeiUserCount(storeListDragDatabaseX.getPeiUserCount());
                    newList.add(storeListDragModel2);

                }
            }
        }
        adapter.setData(newList);

        // For statuses other than "0" and "3" txt stays empty, and the listener still receives
        // that empty string.
        String txt = "";
        if (StringUtil.equalsNullSafe(matchGoodsType, "3")){
            txt = "待采门店：" + sum;
        }else if(StringUtil.equalsNullSafe(matchGoodsType, "0")){
            txt = "待拿门店：" + sum;
        }
        if (sendStoreSumListener != null){
            sendStoreSumListener.onSumChanged(txt);
        }

    }

    /**
     * Builds the store-list query from the filter fields on every load. type is "2" on pageType 2
     * and "0" otherwise, so pageType 1 queries like 0. storeName goes in as it is, null included,
     * while the three optional filters are added only when set.
     */
    @Override
    protected DataMiner createDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("isMatchGoods", matchGoodsType);
        params.put("type", pageType ==2?"2":"0");
        params.put("displayType", displayType);
        params.put("unTakeStore", unTakeStore);
        params.put("storeName", storeName);

        //订单类型
        if (orderType != -1) {
            params.put("orderType", orderType);
        }
        //配货状态
        if (storePrepareGoodsState != null) {
            params.put("storePrepareGoodsState", storePrepareGoodsState);
        }
        //是否优先
        if (priority != null) {
            params.put("priority", priority);
        }

        DataMiner dataMiner = ZData.createMiner(StowageMiners.class).fetchStoreList(params, dataMinerObserver);
        return dataMiner;
    }

    /**
     * Shows or hides the transfer banner. The text names the users and highlights the store and
     * item counts in ARGB 0xFFFC4260; e.g. 3 stores and 12 items give the span "3家12件". A null
     * model keeps the previous text and only changes visibility.
     */
    public void showDesignateTask(boolean isShow, TransferTaskModel model) {
        if (model != null){
            RxTextTool.of("“" + model.getUserNames() + "”" + "向你转交 “")
                    .append(model.getStoreNum() + "家" + model.getGoodsNum() + "件")
                    .setForegroundColor(0xFFFC4260)
                    .append("”的采购任务，是否接受")
                    .into(designateMemoView);
        }
       designateLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Last status code received from a StowageEvent.
     */
    String eventStatus;
    /**
     * Delivered on the main thread, so applyTakeStatus can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Stowage(StowageEvent event) {
        eventStatus = event.getType();
        applyTakeStatus(eventStatus);
    }


    /**
     * Inflates the layout, finds every view and wires the click handlers, the adapter and drag
     * support. Run from the instance initializer, it sees the initial field values, pageType 0 and
     * status "0", so the else branch titles the button and the priority filter is visible.
     */
    @Override
    protected View createContentView(Context context) {
        final View view = View.inflate(context, R.layout.pick_list_view, null);
        // Registration is tied to the host activity through EventBusHelper, which is what lets the
        // Stowage method receive StowageEvents.
        EventBusHelper.registerWithActivity(getContext(), this);
        scrollView = ViewUtil.findChildViewById(view, R.id.scroll_view);
        totalRefreshText = ViewUtil.findChildViewById(view, R.id.tv_total_refresh_time);
        typeButton = ViewUtil.findChildViewById(view, R.id.tv_type);
        showTypeButton = ViewUtil.findChildViewById(view, R.id.tv_store_show_type);
        orderTypeFilterLayout = ViewUtil.findChildViewById(view, R.id.ll_filter_type);
        filterText = ViewUtil.findChildViewById(view, R.id.tv_filter);
        filterIcon = ViewUtil.findChildViewById(view, R.id.iv_filter);
        distributionFilterLayout = ViewUtil.findChildViewById(view, R.id.ll_distribution_filter_type);
        distributionFilterText = ViewUtil.findChildViewById(view, R.id.tv_distribution_filter);
        distributionFilterIcon = ViewUtil.findChildViewById(view, R.id.iv_distribution_filter);
        priorityFilterLayout = ViewUtil.findChildViewById(view, R.id.ll_priority_filter_type);
        priorityFilterText = ViewUtil.findChildViewById(view, R.id.tv_priority_filter);
        priorityFilterIcon = ViewUtil.findChildViewById(view, R.id.iv_priority_filter);
        totalPriceText = ViewUtil.findChildViewById(view, R.id.tv_total_price);
        takeProgressView = ViewUtil.findChildViewById(view, R.id.tv_take_progress_view);
        sellerGrid = ViewUtil.findChildViewById(view, R.id.grid_seller);
        tabLayout = ViewUtil.findChildViewById(view, R.id.rl_tab);
        // The progress label uses this view's own onClick to toggle the untaken-only filter.
        takeProgressView.setOnClickListener(this);
        designateLayout = ViewUtil.findChildViewById(view, R.id.ll_designate_layout);
        designateMemoView = ViewUtil.findChildViewById(view, R.id.tv_designate_memo);
        lookDetailsView = ViewUtil.findChildViewById(view, R.id.tv_look_detailes);

        lookDetailsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(ReceiveDesignateTaskActivity.createIntent(getContext()));
            }
        });
        // Titles the status button from matchGoodsType with the same code sets used by
        // applyTakeStatus and showStatusMenu.
        if(pageType == 2){
            if(StringUtil.equalsNullSafe("0", matchGoodsType)){//待拿货
                typeButton.setTitle("待拿货");
            }else if(StringUtil.equalsNullSafe("2", matchGoodsType)){//拿货异常
                typeButton.setTitle("拿货异常");
            }else if(StringUtil.equalsNullSafe("3", matchGoodsType)){//待采购
                typeButton.setTitle("待采购");
            }else if(StringUtil.equalsNullSafe("4", matchGoodsType)){//采购异常
                typeButton.setTitle("采购异常");
            }
        }else{
            if (StringUtil.equalsNullSafe("0", matchGoodsType)) {
                typeButton.setTitle("待拿货");
            } else if (StringUtil.equalsNullSafe("1", matchGoodsType)) {
                typeButton.setTitle("已配货");
            } else if (StringUtil.equalsNullSafe("2", matchGoodsType)) {
                typeButton.setTitle("拿货异常");
            } else if (StringUtil.equalsNullSafe("3", matchGoodsType)) {
                typeButton.setTitle("待采购");
            }
            showTypeButton.setVisibility(showStoreShowType?View.VISIBLE:View.GONE);
            updateTakeProgress();

        }
        if (pageType == 0) {
            if (!StringUtil.equalsNullSafe("3", matchGoodsType)) {
                priorityFilterLayout.setVisibility(View.VISIBLE);
           } else {
                priorityFilterLayout.setVisibility(View.GONE);
            }
        } else {
            priorityFilterLayout.setVisibility(View.GONE);
        }
        showDisplayTypeTitle();
        typeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showStatusMenu(typeButton);
            }
        });

        showTypeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDisplayTypeMenu(showTypeButton);
            }
        });

        orderTypeFilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrderTypeFilter();
            }
        });

        distributionFilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeliveryFilter();
            }
        });

        priorityFilterLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPriorityFilter();
            }
        });

        recyclerView = ViewUtil.findChildViewById(view, R.id.recycler_view);
        adapter = new TakeGoodsStoreAdapter();


        // At most one view per row, each left aligned, so the chips manager lays rows out as a
        // plain list.
        ChipsLayoutManager chipsLayoutManager  = ChipsLayoutManager.newBuilder(getContext()).setChildGravity(Gravity.TOP).setScrollingEnabled(true)
                //set gravity resolver where you can determine gravity for item in position.
                //This method should return gravity for desired position
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.LEFT;
                    }
                }).setMaxViewsInRow(1)
                .setOrientation(1)
                .withLastRow(true)
                .build();

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(chipsLayoutManager);
        // onDragStart and onMoveEnd bracket one gesture: refresh is disabled and auto-scroll
        // started at the start, and both are undone at the end before any early return.
        adapter.setMoveEndListener(new TakeGoodsStoreAdapter.IonMoveEnd() {
            @Override
            public void onMoveEnd(ArrayList<StoreListDragModel> data, int oldPosition, boolean isSelect, int selectPosition) {
                setRefreshEnable(true);
                if (autoScrollHelper != null) {
                    autoScrollHelper.stopAutoScroll();
                }
                StoreListDragModel selectModel = data.get(selectPosition);
               // Title rows never trigger a tap action or a reorder.
               if (selectModel!= null && selectModel.isTitle()){
                   return;
               }
                // isSelect false is a tap: the accept dialog opens only for a store whose prep
                // state is not 0 and whose taken flag is not 1.
                if (isSelect == false) {
                    //单击门店
                    if (selectModel == null){
                        return;
                    }
                    if (selectModel.getStorePrepareGoodsState()!=0 && selectModel.getHaveTakenFlag()!=1){
                        showAcceptStoreDialog(selectModel.getStoreId());
                    }
                    return;
                }
                // A store dropped at position 0 has no row above it; returning here also keeps
                // oldPosition-1 below from going negative.
                if (oldPosition==0){
                    return;
                }
                ArrayMap<String, Object> map = new ArrayMap<>();
                String storeId = null;//当前拖拽门店id
                String lastStoreId = null;//前一个门店id
                String nextStoreId = null;//下一个未拿货门店id
                String shopAreaId = null;
                ArrayList<String> beforeStoreIds = new ArrayList<>();//拖拽位置之前的所有未拿货门店集合，传后台
                ArrayList<String> storeIds = new ArrayList<>();//所有未拿货的门店集合
                try {
                    if (ListUtil.isNotEmptyList(data)){
                        StoreListDragModel dataStoreId = null;
                        if (data.get(oldPosition) != null ){
                            dataStoreId = data.get(oldPosition);
                            storeId = dataStoreId.getStoreId();

                        }
                        StoreListDragModel nextIdModel = null;
                        // The row below supplies nextStoreId and shopAreaId unless it is a title
                        // or the drop was on the last row.
                        if (oldPosition < data.size()-1){//若所拖拽到的门店不为最后一个门店，传该门店的下一个门店id
                            nextIdModel = data.get(oldPosition + 1);
                            if(nextIdModel != null && !nextIdModel.isTitle()){
                                nextStoreId = nextIdModel.getStoreId();
                                shopAreaId = nextIdModel.getShopAreaId();
                            }

                        }
                        //上一个门店不是标题时，传该门店的上一个门店id
                        StoreListDragModel lastIdModel = null;
                        // The row above, if it is a store, overrides shopAreaId, so the area comes
                        // from the row above when both neighbours are stores.
                        if (data.get(oldPosition-1)!=null){
                            lastIdModel = data.get(oldPosition-1);
                            if (lastIdModel != null && !lastIdModel.isTitle()) {
                                lastStoreId = lastIdModel.getStoreId();//该门店的上一个门店id
                                shopAreaId = lastIdModel.getShopAreaId();
                            }
                        }
                        // Walks upward from the row above until the first title, collecting the
                        // stores between that area's heading and the dropped one, nearest first.
                        // Example: rows title, A, B, then C dropped at 3 give beforeStoreIds [B,
                        // A].
                        for (int i = oldPosition-1;i>=0;i--) {
                            StoreListDragModel storeId1 = null;
                            if (data.get(i)!=null){
                                storeId1 = data.get(i);
                                if (storeId1 != null && !storeId1.isTitle()){
                                    beforeStoreIds.add(storeId1.getStoreId());
                                }else {
                                    break;
                                }
                            }
                        }
                        // Collects every store id in the list from the bottom up, across all
                        // areas, skipping titles; rows title, A, title, B give [B, A].
                        for (int j = data.size()-1;j>=0;j--){
                            StoreListDragModel storeId2 = null;
                            if (data.get(j) != null){
                                storeId2 = data.get(j);
                                if (storeId2 != null && !storeId2.isTitle()) {
                                    storeIds.add(storeId2.getStoreId());
                                }
                            }
                        }
                    }

                }catch (Exception e){

                }

                // lastStoreId and nextStoreId are added only when non-empty, while shopAreaId and
                // storeId are always put, possibly as null.
                map.put("beforeStoreIds", beforeStoreIds);
                if (StringUtil.isNotEmpty(lastStoreId)){
                    map.put("lastStoreId", lastStoreId);
                }
                if (StringUtil.isNotEmpty(nextStoreId)){
                    map.put("nextStoreId",nextStoreId);
                }
                map.put("shopAreaId", shopAreaId);
                map.put("storeId", storeId);
                map.put("storeIds", storeIds);
                updateStoreStatus(map);
            }

            @Override
            public void onDragStart() {
                // Pull-to-refresh is turned off during a drag so the pull gesture does not compete
                // with moving a row.
                setRefreshEnable(false);
                if (autoScrollHelper != null && scrollView != null) {
                    autoScrollHelper.startAutoScroll(scrollView);
                }
            }
        });



        // The same helper is attached to the outer scroll view, handed to the touch callback, and
        // started and stopped by the drag listener above.
        autoScrollHelper = new AutoScrollHelper(getContext());
        autoScrollHelper.attachToScrollView(scrollView);
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(adapter,autoScrollHelper);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        // Swipe is off and a long press starts a drag, so taps and drags are the only row
        // gestures.
        callback.setSwipeEnabled(false);
        callback.setLongPressDragEnabled(true);
        touchHelper.attachToRecyclerView(recyclerView);
        return view;
    }

    /**
     * Confirms marking one store as taken. On OK the id is parsed to an int and sent as a
     * one-element list under "data" via putTakenFlag; storeId must be a decimal integer string, or
     * parseInt throws inside the click handler. Success calls showErrorState, errors are ignored.
     */
    public void showAcceptStoreDialog(final String storeId){
        DistrbutionDialogView view = new DistrbutionDialogView(getContext());
        final ZAlertDialog dialog = ZAlertDialog.create(getContext());
        dialog.setTitle("提示")
                .addContentView(view)
                .setOkText("确定")
                .setCancelText("取消")
                .setOkListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayMap<String ,Object> map = new ArrayMap<>();
                        ArrayList<Integer> list = new ArrayList<>();
                        list.add(Integer.parseInt(storeId));
                        map.put("data", list);
                        ZData.createMiner(StowageMiners.class)
                                .putTakenFlag(map, new DataMiner.DataMinerObserver() {
                                    @Override
                                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                                        return false;
                                    }

                                    @Override
                                    public void onDataSuccess(DataMiner dataMiner) {
                                        TaskUtil.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                showErrorState();
                                            }
                                        });
                                    }
                                })
                                .execute();
                    }
                })
                .show();
    }

    /**
     * Hands the superclass the scroll view found in the layout instead of the given content view,
     * and falls back to the superclass choice when it was not found.
     */
    @Override
    protected View getContentView(View contentView) {
        if (scrollView != null) {
            return scrollView;
        }
        return super.getContentView(contentView);
    }

    /**
     * Asks whether the user may see take progress and applies the answer on the main thread
     * through setWhiteList; on error hasWhiteList keeps its value, false at first.
     */
    public void getHasTakeProgressWhiteList() {
        ZData.createMiner(StowageMiners.class)
                .fetchHasTakeProgressWhiteList(new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                StowageMiners.HasTakeProgressWhiteListEntity HasTakeProgressWhiteListEntity = (StowageMiners.HasTakeProgressWhiteListEntity)dataMiner.getResponse();
                                boolean hasTakeProgressWhiteList = HasTakeProgressWhiteListEntity.getData();
                                setWhiteList(hasTakeProgressWhiteList);
                            }
                        });
                    }
                })
                .setShowLoading(false).execute();
    }

    /**
     * Fetches the summary for totalType with a source of 3 on pageType 1 and 1 otherwise. Each
     * call takes a new sequence number: if calls A (1) and B (2) overlap and A answers last, A
     * sees 1 != 2 and is dropped. Errors are ignored, leaving the previous summary on screen.
     */
    public void getTotal(){
        final int requestSeq = ++totalRequestSeq;
        int totalSource =1;
        if(pageType == 1){
            totalSource =3;
        }
        ZData.createMiner(StowageMiners.class)
                .fetchTotal(totalType, totalSource,new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError e) {
                        return false;
                    }

                    @Override
                    public void onDataSuccess(DataMiner dataMiner) {
                        // seller and the views are updated on the main thread, and only for the
                        // latest request.
                        final StowageMiners.SellerEntity totalEntity = (StowageMiners.SellerEntity)dataMiner.getResponse();
                            TaskUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (requestSeq != totalRequestSeq) {
                                        return;
                                    }
                                    seller = totalEntity.getData();
                                    // The time shown is when the response was applied on the
                                    // device, not a server time.
                                    String update = DateTimeUtils.formatMillis(System.currentTimeMillis(),
                                            "yyyy年MM月dd日 HH:mm");
                                    totalRefreshText.setText("注：汇总数据更新于" + update);
                                    updateSellerStats();
                                }
                            });
                    }
                }).execute();
    }

    /**
     * Toggles the untaken-only filter between 0 and 1, refreshes the count and reloads the list
     * with the new unTakeStore.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_take_progress_view) {
            unTakeStore = unTakeStore == 1 ? 0 : 1;
            loadUnTakeStatistics();
            reload();
        }

    }

    /**
     * Switches the page type after construction. Tab and list are shown for types 0 and 2, the
     * display-type button and priority filter for 0 only. It calls neither reload nor getTotal.
     */
    public void setHomeDeliveryServiceStock(int pageType) {
        this.pageType = pageType;
        if (tabLayout != null){
            tabLayout.setVisibility(pageType == 0 || pageType == 2 ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null){
            recyclerView.setVisibility(pageType == 0 || pageType ==  2 ? View.VISIBLE : View.GONE);
        }
        this.showStoreShowType = pageType ==0;
        showTypeButton.setVisibility(this.showStoreShowType?View.VISIBLE:View.GONE);

        // Restores the status saved by showStatusMenu on the first pageType-2 call only; an empty
        // or missing saved value keeps the current matchGoodsType, and a saved "0" titles as
        // pending pickup with totalType "2".
        if(pageType == 2&&needRestoreFilter){
            String matchGoodsType2  = SettingManager.getString("dainatype");
            if(StringUtil.isNotEmpty(matchGoodsType2)){
                matchGoodsType = matchGoodsType2;
            }
            if(StringUtil.equalsNullSafe("0", matchGoodsType)){//待拿货
                typeButton.setTitle("待拿货");
                totalType = "2";
            }else if(StringUtil.equalsNullSafe("2", matchGoodsType)){//拿货异常
                typeButton.setTitle("拿货异常");
                totalType = "2";
            }else if(StringUtil.equalsNullSafe("3", matchGoodsType)){//待采购
                typeButton.setTitle("待采购");
                totalType = "3";
            }else if(StringUtil.equalsNullSafe("4", matchGoodsType)){//采购异常
                typeButton.setTitle("采购异常");
                totalType = "3";
            }
            needRestoreFilter = false;
        }
        priorityFilterLayout.setVisibility(pageType == 0 ? View.VISIBLE :View.GONE );
    }

    /**
     * Listener for the store-count label; passing null stops the callbacks.
     */
    public void setOnSendStoreSum(OnSendStoreSum sum){
        this.sendStoreSumListener = sum;
    }
    /**
     * Read by the next load as storeName; setting it does not reload by itself.
     */
    public void setStoreName(String storeName){
        this.storeName = storeName;
    }
    /**
     * onSumChanged gets the count label built in onBindData, empty for statuses other than "0" and
     * "3"; onSumCleared fires on each pull-to-refresh.
     */
    public interface OnSendStoreSum{
        void onSumChanged(String sum);
        void onSumCleared();
    }

    /**
     * Called with the server's whitelist answer; stores the flag and redraws the progress label so
     * its visibility follows.
     */
    public void setWhiteList(boolean flag){
        hasWhiteList = flag;
        updateTakeProgress();
    }


}
