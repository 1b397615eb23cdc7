/*
 * Builds a two-tab screen whose tabs are each backed by a Module: the module's page view is
 * created the first time its tab is selected and is swapped into mainContent.
 * setHomeDeliveryServiceStock must be called once after construction, since it creates the
 * modules, tabs and search listeners that every other method relies on. The search box, the
 * search-type menus, the date picker and the status and warehouse filters all write shared fields:
 * searchKeyword, storeDate, currentTab and the two search-type ids. applySearch pushes those
 * fields to the modules. OrderPreparedEvent messages from the event bus update the totals shown
 * for the current tab.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.event.OrderPreparedEvent;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.SearchTypeBean;
import com.pririvel.omsapp.module.coverletmodule.ForSingleModule;
import com.pririvel.omsapp.module.coverletmodule.PurchaseEndDainaModule;
import com.pririvel.omsapp.module.coverletmodule.PurchaseEndModule;
import com.pririvel.omsapp.util.DateUtil;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.SearchTypePopupWindow;
import com.pririvel.omsapp.view.coverlet.ForSingleKey;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.eventbus.EventBusHelper;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view is both a Page for its host and the click handler for the search-type label and icon,
 * both filter bars and the date bar.
 */
public class CompleteView extends LinearLayout implements Page, View.OnClickListener {
    @BindView(R.id.img_search_type)
    ImageView imgSearchType;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_warehouse_type)
    LinearLayout llWarehouseType;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.iv_warehouse)
    ImageView ivWarehouse;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_layout_totle_view)
    LinearLayout llLayoutTotleView;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.main_nav_bar)
    LinearLayout mainNavBar;
    @BindView(R.id.tv_time_screen)
    TextView tvTimeScreen;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.main_content)
    LinearLayout mainContent;

    /**
     * The list type passed to setHomeDeliveryServiceStock. A value of 2 selects
     * PurchaseEndDainaModule for the second tab, the warehouse filter and the wider purchase
     * search types. A value of 0 adds the three extra entries to the status filter.
     */
    private int homeDeliveryType;
    /**
     * Always holds exactly two modules once setHomeDeliveryServiceStock has run, matching the
     * two-slot tabViews and pageViews arrays. It is null before then.
     */
    private Module[] modules;

    private OrderTypeFilterPopupView statusFilterPopup;
    private OrderTypeFilterPopupView warehouseFilterPopup;
    /**
     * Page views that implement this interface are given calendar's time when created and again
     * whenever they are shown, if their date differs.
     */
    public interface OnDateChangeListener {
        void setDate(Date date);

        Date getDate();
    }

    /**
     * The search type used on tab 0 and whenever homeDeliveryType is not 2. The product menu sets
     * it to 1 or 2.
     */
    private int productSearchTypeId = 1;

    /**
     * The search type used on tab 1 when homeDeliveryType is 2. The purchase menu sets it to a
     * value from 3 to 10.
     */
    private int purchaseSearchTypeId = 3;

    /**
     * These default beans carry the same ids as the two default type ids, so the label shown by
     * selectTab matches the id sent by applySearch until a menu item is picked.
     */
    SearchTypeBean productSearchType = new SearchTypeBean("商品唯一码", 1L);
    SearchTypeBean purchaseSearchType = new SearchTypeBean("包裹码", 3L);

    public CompleteView(Context context) {
        this(context, null);
    }

    public CompleteView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated with this view as its root, so the ButterKnife bindings on the
        // next line can find their views.
        LayoutInflater.from(getContext()).inflate(R.layout.complete_view, this, true);
        ButterKnife.bind(this);
        // Registers this view so that OrderPrepared receives events on the main thread.
        EventBusHelper.registerWithActivity(getContext(), this);
        // The search date starts as today's date in datePattern. initSearchListeners writes the
        // same string into tvTimeScreen, so the label and the key agree until a date is picked.
        storeDate = DateTimeUtils.formatNow(DateTimeUtils.datePattern);
        llLayout.setOnClickListener(this);
    }

    /**
     * Inflates a tab with no parent, so it must be given explicit layout params. Here the
     * unqualified LayoutParams resolves to LinearLayout.LayoutParams, because this class extends
     * LinearLayout.
     */
    private View createTabView(Module module) {
        View view = View.inflate(getContext(), R.layout.take_goods_tab_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.tab_iv);
        TextView textView = (TextView) view.findViewById(R.id.tab_tv);
        imageView.setImageResource(module.getSortOrder());
        textView.setText(module.getTitle());
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private Calendar calendar;

    /**
     * Called after initTabs, so the setText("") inside that first selectTab call does not trigger
     * the watcher.
     */
    private void initSearchListeners() {
        tvTimeScreen.setText(DateTimeUtils.formatNow(DateTimeUtils.datePattern));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit stores the normalized keyword and pushes it to the modules without
                // refreshing them. Only the IME search action, a date change or a tab or type
                // change triggers a reload.
                searchKeyword = StringUtil.trimOrNull(s.toString() + "");
                applySearch(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // The keyword is captured for every editor action, but only IME_ACTION_SEARCH
                // submits it and hides the keyboard. Returning false for other actions leaves them
                // to the default handling.
                searchKeyword = StringUtil.trimOrNull(view.getText().toString());
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    applySearch(true);
                    KeyboardUtil.hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }

        });
    }

    /**
     * Has two slots, indexed like modules. A modules array longer than two would overflow it in
     * initTabs.
     */
    private View tabViews[] = new View[2];

    private void initTabs() {
        // calendar must be set before selectTab runs below, because selectTab reads
        // calendar.getTime() for OnDateChangeListener pages.
        calendar = Calendar.getInstance();
        for (int i = 0; i < modules.length; i++) {
            modules[i].context = getContext();
        }
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finds the index of the clicked tab by comparing view identity with the stored
                // tab views.
                for (int i = 0; i < tabViews.length; i++) {
                    if (view == tabViews[i]) {
                        selectTab(i);
                    }
                }
            }
        };
        LinearLayout navbar = (LinearLayout) ViewUtil.findChildViewById(this, R.id.main_nav_bar);
        for (int i = 0; i < modules.length; i++) {
            tabViews[i] = createTabView(modules[i]);
            tabViews[i].setOnClickListener(listener);
            navbar.addView(tabViews[i]);
        }
        // Selects tab 0 on first setup, because currentTab starts at 0. This builds and attaches
        // that tab's page.
        selectTab(currentTab);
        llFilterType.setOnClickListener(this);
        llWarehouseType.setOnClickListener(this);
        tvSearchType.setOnClickListener(this);
        imgSearchType.setOnClickListener(this);
    }

    public String getStoreDate() {
        return storeDate;
    }

    /**
     * The index of the shown tab, 0 or 1. applySearch, both filters and the search-type menu use
     * it to pick the module and the set of search types.
     */
    private int currentTab = 0;

    /**
     * Holds each tab's page view once built, so switching back to a tab reuses its view instead of
     * rebuilding it.
     */
    private View pageViews[] = new View[2];
    private String storeDate;

    private TimePickerDialog datePickerDialog;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search_type:
            case R.id.tv_search_type: {
                // The purchase search-type menu is offered only where applySearch sends
                // purchaseSearchTypeId, that is on tab 1 with homeDeliveryType 2. Every other case
                // gets the product menu.
                if (homeDeliveryType == 2 && currentTab == 1) {
                    showPurchaseSearchTypeMenu(tvSearchType);
                } else {
                    showProductSearchTypeMenu(tvSearchType);
                }
                break;
            }
            case R.id.ll_filter_type: {
                showStatusFilter();
                break;
            }
            case R.id.ll_warehouse_type: {
                showWarehouseFilter();
                break;
            }
            case R.id.ll_layout: {
                if (getContext() instanceof AppCompatActivity) {
                    AppCompatActivity activity = (AppCompatActivity) getContext();
                    if (activity != null) {
                        // The picker is created once and starts at the current time. Later
                        // openings reuse it.
                        if (datePickerDialog == null) {
                            datePickerDialog = DateUtil.createDatePickerDialog(activity, new OnDateSetListener() {
                                @Override
                                public void onDateSet(TimePickerDialog timePickerDialog, long l) {
                                    // Stores the chosen date as a datePattern string and reloads
                                    // the modules with it. For example, a pick on some day becomes
                                    // that day's formatted date, both in the label and as the
                                    // key's date.
                                    storeDate = DateTimeUtils.formatMillis(l, DateTimeUtils.datePattern);
                                    tvTimeScreen.setText(storeDate);
                                    applySearch(true);
                                }
                            }, System.currentTimeMillis());
                        }
                        // Skips show while the dialog fragment is already added, so a double tap
                        // does not add it twice.
                        if (!datePickerDialog.isAdded()) {
                            datePickerDialog.show(activity.getSupportFragmentManager(), "ALL");
                        }
                    }
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrderPrepared(OrderPreparedEvent event) {
        if (event == null) {
            return;
        }
        // The totals change only when the event's getPreparedCount() equals the current tab index.
        // Other events are ignored.
        if (currentTab == event.getPreparedCount()) {
            tvNum.setText("" + event.getTotalCount());
            tvPrice.setText("" + event.getAmount());
        }
    }

    /**
     * Refreshes the pages with the current search; before setHomeDeliveryServiceStock has built
     * the modules there is nothing to refresh.
     */
    public void refresh() {
        if (modules != null) {
            applySearch(true);
        }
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

    /**
     * Calls onHide only on modules that report they are initialized. modules must already exist.
     */
    public void pauseModules() {
        for (int i = 0; i < modules.length; i++) {
            if (modules[i].isInitialized()) {
                modules[i].onHide();
            }
        }
    }

    private String searchKeyword;

    /**
     * Sends each ForSingleKey module the search type, keyword and date. The type is the purchase
     * id on tab 1 with homeDeliveryType 2, and the product id otherwise. The modules reload only
     * when submit is true.
     */
    public void applySearch(boolean submit) {
        for (int i = 0; i < modules.length; i++) {
            if (modules[i] instanceof ForSingleKey) {
                ForSingleKey forSingleKey = (ForSingleKey) this.modules[i];
                if (homeDeliveryType == 2 && currentTab == 1) {
                    forSingleKey.submitKey(purchaseSearchTypeId, searchKeyword, storeDate);
                    Logger.logError("CompleteView", "searchType2  " + purchaseSearchTypeId);
                } else {
                    forSingleKey.submitKey(productSearchTypeId, searchKeyword, storeDate);
                    Logger.logError("CompleteView", "searchType  " + productSearchTypeId);
                }
                if (submit) {
                    forSingleKey.refresh();
                }
            }
        }
    }

    /**
     * Sets up the whole view for a list type, so this must run before selectTab, applySearch,
     * pauseModules or any filter.
     */
    public void setHomeDeliveryServiceStock(int listType) {
        this.homeDeliveryType = listType;
        if (this.homeDeliveryType == 2) {
            // Only the second tab's module depends on the list type. The first tab is always a
            // ForSingleModule.
            modules = new Module[]{new ForSingleModule(), new PurchaseEndDainaModule()};
        } else {
            modules = new Module[]{new ForSingleModule(), new PurchaseEndModule()};
        }
        // initTabs runs first so that the watcher added by initSearchListeners is not fired by the
        // setText("") in the initial selectTab.
        initTabs();
        initSearchListeners();
        // The first tab's module already got setServiceStock inside selectTab when it was
        // initialized. This loop passes the list type to every module that accepts it.
        for (Module module : modules) {
            if (module instanceof StowageActivity.IHomeDeliveryServiceStock) {
                ((StowageActivity.IHomeDeliveryServiceStock) module).setServiceStock(listType);
            }
        }
        // Matches what the initial selectTab set for tab 0: the warehouse filter shows only for
        // list type 2.
        llWarehouseType.setVisibility(listType == 2 ? View.VISIBLE : View.GONE);
        tvFilter.setText(listType == 2 ? "分拣状态" : "状态");
    }

    /**
     * Switches tabs in a fixed order: update the search hint and label, clear the keyword, push
     * and reload the search, set which filter bars show, and mark the tab. Then detach the other
     * page, and build and attach the selected one.
     */
    public void selectTab(int i) {
        currentTab = i;
        // The hint and search-type label are only updated for list type 2. For other types they
        // keep their previous text.
        if (homeDeliveryType == 2) {
            if (i == 0) {
                if (productSearchTypeId == 1) {
                    etSearch.setHint("请输入商品唯一码");
                } else if (productSearchTypeId == 2) {
                    etSearch.setHint("请输入店铺名称");
                }
                tvSearchType.setText(productSearchType.getSearchTypeStr());
            } else {
                if (purchaseSearchTypeId == 3) {
                    etSearch.setHint("请输入包裹码");
                } else if (purchaseSearchTypeId == 4) {
                    etSearch.setHint("请输入采购单号");
                } else if (purchaseSearchTypeId == 5) {
                    etSearch.setHint("请输入入库单号");
                } else if (purchaseSearchTypeId == 6) {
                    etSearch.setHint("请输入门店名称");
                } else if (purchaseSearchTypeId == 7) {
                    etSearch.setHint("请输入系统商品编码");
                } else if (purchaseSearchTypeId == 8) {
                    etSearch.setHint("请输入用户名");
                } else if (purchaseSearchTypeId == 9) {
                    etSearch.setHint("请输入用户简称");
                } else if (purchaseSearchTypeId == 10) {
                    etSearch.setHint("请输入备注");
                }
                tvSearchType.setText(purchaseSearchType.getSearchTypeStr());
            }
        }
        // Clearing the text means each tab starts with an empty keyword. Once the watcher is
        // attached, this also pushes a null or empty keyword before the reload below.
        etSearch.setText("");
        applySearch(true);
        // The status filter and, for list type 2, the totals row only apply to tab 0.
        llFilterType.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        if (homeDeliveryType == 2) {
            llLayoutTotleView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
        llWarehouseType.setVisibility(i == 0 && homeDeliveryType == 2 ? View.VISIBLE : View.GONE);
        updateTabSelection(i);
        // The selected page is already attached: nothing to switch
        for (int j = 0; j < modules.length; j++) {
            View view = pageViews[j];
            // The early return happens when the selected page is already attached. Any other page
            // visited earlier in the loop has already been removed by then.
            if (j == i && (view != null && view.getParent() != null)) {
                return;
            }
            // Detaches any other attached page and tells it that it is hidden. Its view stays in
            // pageViews for reuse.
            if (j != i && view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                if (view instanceof Page) {
                    ((Page) view).onPageHide();
                }
            }
        }
        View view = pageViews[i];
        // On the first visit to a tab, the module is initialized before getView is called. The
        // list type is also passed to it before getView, and the view is then cached.
        if (view == null) {
            Module module = modules[i];
            module.initialize(getContext());
            if (module instanceof StowageActivity.IHomeDeliveryServiceStock) {
                ((StowageActivity.IHomeDeliveryServiceStock) module).setServiceStock(homeDeliveryType);
            }
            view = module.getView();
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pageViews[i] = view;
            if (view instanceof OnDateChangeListener) {
                ((OnDateChangeListener) view).setDate(calendar.getTime());
            }
            if (view instanceof Page) {
                ((Page) view).onPageCreate();
            }
        }
        // The page view is attached only here, after any other page has been detached above.
        mainContent.addView(view);
        // The date check is done both before and after onPageShow, so the page still ends up with
        // calendar's time if onPageShow changes its date.
        if (view instanceof OnDateChangeListener) {
            if (calendar.getTime().getTime() != ((OnDateChangeListener) view).getDate().getTime()) {
                ((OnDateChangeListener) view).setDate(calendar.getTime());
            }
        }
        if (view instanceof Page) {
            ((Page) view).onPageShow();
        }
        if (view instanceof OnDateChangeListener) {
            if (calendar.getTime().getTime() != ((OnDateChangeListener) view).getDate().getTime()) {
                ((OnDateChangeListener) view).setDate(calendar.getTime());
            }
        }
    }

    /**
     * The popup and its two entries are built once. Later clicks reuse them.
     */
    private void showProductSearchTypeMenu(View view) {
        if (productSearchTypePopup == null) {
            productSearchTypePopup = new SearchTypePopupWindow(getContext());
            productSearchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean model) {
                    // Ids 1 and 2 are the only entries in this menu. Each sets both the hint and
                    // productSearchTypeId before the search is reapplied.
                    if (model.getId() == 1) {
                        etSearch.setHint("请输入商品唯一码");
                        productSearchTypeId = 1;
                    } else if (model.getId() == 2) {
                        etSearch.setHint("请输入店铺名称");
                        productSearchTypeId = 2;
                    }
                    // The chosen bean is kept so that selectTab can restore its label when
                    // returning to tab 0.
                    productSearchType = model;
                    etSearch.setText("");
                    tvSearchType.setText(model.getSearchTypeStr());
                    applySearch(true);
                }
            });
            ArrayList<SearchTypeBean> orderModels = new ArrayList<>();
            SearchTypeBean model1 = new SearchTypeBean("商品唯一码", 1L);
            SearchTypeBean model2 = new SearchTypeBean("店铺名称", 2L);
            orderModels.add(model1);
            orderModels.add(model2);
            productSearchTypePopup.setSearchTypes(orderModels);
        }
        productSearchTypePopup.show(view);
    }

    private SearchTypePopupWindow productSearchTypePopup;

    /**
     * Built once with ids 3 to 10. These match the branches here and the hint branches in
     * selectTab.
     */
    private void showPurchaseSearchTypeMenu(View view) {
        if (purchaseSearchTypePopup == null) {
            purchaseSearchTypePopup = new SearchTypePopupWindow(getContext());
            purchaseSearchTypePopup.setOnItemClickListener(new SearchTypePopupWindow.OnItemClickListener() {
                @Override
                public void onItemClick(View view, SearchTypeBean model) {
                    if (model.getId() == 3) {
                        etSearch.setHint("请输入包裹码");
                        purchaseSearchTypeId = 3;
                    } else if (model.getId() == 4) {
                        etSearch.setHint("请输入采购单号");
                        purchaseSearchTypeId = 4;
                    } else if (model.getId() == 5) {
                        etSearch.setHint("请输入入库单号");
                        purchaseSearchTypeId = 5;
                    } else if (model.getId() == 6) {
                        etSearch.setHint("请输入门店名称");
                        purchaseSearchTypeId = 6;
                    } else if (model.getId() == 7) {
                        etSearch.setHint("请输入系统商品编码");
                        purchaseSearchTypeId = 7;
                    } else if (model.getId() == 8) {
                        etSearch.setHint("请输入用户名");
                        purchaseSearchTypeId = 8;
                    } else if (model.getId() == 9) {
                        etSearch.setHint("请输入用户简称");
                        purchaseSearchTypeId = 9;
                    } else if (model.getId() == 10) {
                        etSearch.setHint("请输入备注");
                        purchaseSearchTypeId = 10;
                    }
                    // The chosen bean is kept so that selectTab can restore its label when
                    // returning to tab 1.
                    purchaseSearchType = model;
                    etSearch.setText("");
                    tvSearchType.setText(model.getSearchTypeStr());
                    applySearch(true);
                }
            });
            ArrayList<SearchTypeBean> searchTypeBeanList = new ArrayList<>();
            SearchTypeBean model1 = new SearchTypeBean("包裹码", 3L);
            SearchTypeBean model2 = new SearchTypeBean("采购单号", 4L);
            SearchTypeBean model3 = new SearchTypeBean("入库单号", 5L);
            SearchTypeBean model4 = new SearchTypeBean("门店名称", 6L);
            SearchTypeBean model5 = new SearchTypeBean("系统商品编码", 7L);
            SearchTypeBean model7 = new SearchTypeBean("用户名", 8L);
            SearchTypeBean model8 = new SearchTypeBean("用户简称", 9L);
            SearchTypeBean model9 = new SearchTypeBean("备注", 10L);
            searchTypeBeanList.add(model1);
            searchTypeBeanList.add(model2);
            searchTypeBeanList.add(model3);
            searchTypeBeanList.add(model4);
            searchTypeBeanList.add(model5);
            searchTypeBeanList.add(model7);
            searchTypeBeanList.add(model8);
            searchTypeBeanList.add(model9);
            purchaseSearchTypePopup.setSearchTypes(searchTypeBeanList);
        }
        purchaseSearchTypePopup.show(view);
    }

    private SearchTypePopupWindow purchaseSearchTypePopup;

    /**
     * The entry list is built on the first opening only, so the user and homeDeliveryType at that
     * moment fix its contents for the life of this view.
     */
    private void showStatusFilter() {
        User user = LoginManager.getCurrentUser();
        if (statusFilterPopup == null) {
            ArrayList<FiltrateTypeModel> typeModels = new ArrayList<>();
            // Types 1 and 2 appear only when there is no current user or getIs_zjf() is false.
            // Types 3 and 4 are always present.
            if (user == null || !user.getIs_zjf()) {
                FiltrateTypeModel typeModel1 = new FiltrateTypeModel();
                typeModel1.setTypeStr("未入库");
                typeModel1.setType(1);
                typeModels.add(typeModel1);
                FiltrateTypeModel typeModel2 = new FiltrateTypeModel();
                typeModel2.setTypeStr("已入库");
                typeModel2.setType(2);
                typeModels.add(typeModel2);
            }
            FiltrateTypeModel typeModel3 = new FiltrateTypeModel();
            typeModel3.setTypeStr("未分拣");
            typeModel3.setType(3);
            typeModels.add(typeModel3);
            FiltrateTypeModel typeModel4 = new FiltrateTypeModel();
            typeModel4.setTypeStr("已分拣");
            typeModel4.setType(4);
            typeModels.add(typeModel4);
            // Types 5 to 7 appear only for list type 0. For example, list type 2 with such a user
            // yields just types 3 and 4.
            if (homeDeliveryType == 0) {
                FiltrateTypeModel typeModel5 = new FiltrateTypeModel();
                typeModel5.setTypeStr("未发货");
                typeModel5.setType(5);
                typeModels.add(typeModel5);
                FiltrateTypeModel typeModel6 = new FiltrateTypeModel();
                typeModel6.setTypeStr("已发货");
                typeModel6.setType(6);
                typeModels.add(typeModel6);
                FiltrateTypeModel model7 = new FiltrateTypeModel();
                model7.setTypeStr("已取消");
                model7.setType(7);
                typeModels.add(model7);
            }
            statusFilterPopup = OrderTypeFilterPopupView.create(getContext());
            statusFilterPopup.setData(typeModels);
            statusFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss, a selected type sets the label, turns on the selected state and
                    // supplies its type. Otherwise the default label returns and a null status is
                    // sent.
                    FiltrateTypeModel typeModel = statusFilterPopup.getSelectedType();
                    Integer status = null;
                    if (typeModel != null) {
                        tvFilter.setText(typeModel.getTypeStr());
                        llFilterType.setSelected(true);
                        tvFilter.setSelected(true);
                        ivFilter.setSelected(true);
                        status = typeModel.getType();
                    } else {
                        tvFilter.setText(homeDeliveryType == 2 ? "分拣状态" : "状态");
                        llFilterType.setSelected(false);
                        tvFilter.setSelected(false);
                        ivFilter.setSelected(false);
                    }
                    // The filter is applied only if the current tab's module is a ForSingleModule,
                    // and that module is then reloaded.
                    if (modules[currentTab] instanceof ForSingleModule) {
                        ForSingleModule forSinglePageModule = (ForSingleModule) modules[currentTab];
                        forSinglePageModule.applyState(status);
                        forSinglePageModule.refresh();
                    }
                }
            });
        }
        statusFilterPopup.showAsDropDown(llFilterType, 0, 0);
    }

    /**
     * The entry list is built once, with the fixed types 0, 10 and 20.
     */
    private void showWarehouseFilter() {
        if (warehouseFilterPopup == null) {
            ArrayList<FiltrateTypeModel> typeModels = new ArrayList<>();
            FiltrateTypeModel typeModel1 = new FiltrateTypeModel();
            typeModel1.setTypeStr("未入库");
            typeModel1.setType(0);
            typeModels.add(typeModel1);
            FiltrateTypeModel typeModel2 = new FiltrateTypeModel();
            typeModel2.setTypeStr("已入库");
            typeModel2.setType(10);
            typeModels.add(typeModel2);
            FiltrateTypeModel typeModel3 = new FiltrateTypeModel();
            typeModel3.setTypeStr("已出库");
            typeModel3.setType(20);
            typeModels.add(typeModel3);
            warehouseFilterPopup = OrderTypeFilterPopupView.create(getContext());
            warehouseFilterPopup.setData(typeModels);
            warehouseFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On dismiss, a selected type sets the label and selected state. Otherwise the
                    // default label returns and the status stays null.
                    FiltrateTypeModel typeModel = warehouseFilterPopup.getSelectedType();
                    Integer status = null;
                    if (typeModel != null) {
                        tvWarehouse.setText(typeModel.getTypeStr());
                        llWarehouseType.setSelected(true);
                        tvWarehouse.setSelected(true);
                        ivWarehouse.setSelected(true);
                        status = typeModel.getType();
                    } else {
                        tvWarehouse.setText("出入库状态");
                        llWarehouseType.setSelected(false);
                        tvWarehouse.setSelected(false);
                        ivWarehouse.setSelected(false);
                    }
                    // Applies the warehouse state, or null, and reloads only when the current
                    // tab's module is a ForSingleModule.
                    if (modules[currentTab] instanceof ForSingleModule) {
                        ForSingleModule Module = (ForSingleModule) modules[currentTab];
                        Module.applyWarehouseState(status);
                        Module.refresh();
                    }
                }
            });
        }
        warehouseFilterPopup.showAsDropDown(llWarehouseType, 0, 0);
    }

    /**
     * Marks just the tab at the given index as selected and clears the others. This needs tabViews
     * to be filled by initTabs.
     */
    private void updateTabSelection(int currentTab) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == currentTab);
        }
    }
}
