/*
 * Runs one store's goods-taking page: a header with the store's name, address and phone, a
 * TakeGoodsListView, a row of dropdown filters, a name-or-code search box and a bar of
 * batch-action buttons. Each dropdown is built on first tap and reused; when it closes, the
 * handler writes the chosen value (or null for "no choice") into the list view and asks it to
 * reload. The list view reports back through OnSendItemData, which drives the select-all icon, the
 * count and total labels, and which batch buttons are visible. The host calls the setters for
 * store data and flags before onPageShow, which passes them to the list and loads it. At
 * construction a whitelist lookup may also chain into a config request that decides whether the
 * designate button shows.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.TakeGoodsActivity;
import com.pririvel.omsapp.dialog.GoodsListRightPopWindow;
import com.pririvel.omsapp.model.DesignateUserConfigModel;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.model.GoodsListBean;
import com.pririvel.omsapp.service.StowageMiners;
import com.pririvel.omsapp.service.TallyingGoodsMiners;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.TakeGoodsListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZUnTitledDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Page whose own state is mostly view flags; the goods rows, their check state and every filter
 * value live in takeGoodsList and are only forwarded from here.
 */
public class GoodsListView extends LinearLayout implements Page, View.OnClickListener {
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.take_goods_list)
    TakeGoodsListView takeGoodsList;
    @BindView(R.id.btn_batch_assign)
    Button btnBatchAssign;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_Jit)
    TextView tvJit;
    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.btn_batch_assign_sum_pay)
    Button btnBatchAssignSumPay;
    @BindView(R.id.btn_batch_assign_offline)
    Button btnBatchAssignOffline;
    @BindView(R.id.tv_boci_type)
    TextView tvNum;
    @BindView(R.id.tv_wph)
    TextView tvWph;
    @BindView(R.id.iv_jd)
    ImageView ivJd;
    @BindView(R.id.but_batch_oos)
    Button butBatchOos;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    @BindView(R.id.but_print)
    Button butPrint;
    @BindView(R.id.but_displace)
    Button butDisplace;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.tv_print_filter)
    TextView tvPrintFilter;
    @BindView(R.id.iv_print_filter)
    ImageView ivPrintFilter;
    @BindView(R.id.ll_print_filter_type)
    LinearLayout llPrintFilterType;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.tv_time_filter)
    TextView tvTimeFilter;
    @BindView(R.id.iv_time_filter)
    ImageView ivTimeFilter;
    @BindView(R.id.ll_time_filter_type)
    LinearLayout llTimeFilterType;
    @BindView(R.id.tv_priority)
    TextView tvPriority;
    @BindView(R.id.iv_priority)
    ImageView ivPriority;
    @BindView(R.id.ll_priority_layout)
    LinearLayout llPriorityLayout;
    @BindView(R.id.et_goods_info)
    EditText etGoodsInfo;
    @BindView(R.id.iv_goods_info_search)
    ImageView ivGoodsInfoSearch;
    @BindView(R.id.iv_change_store_filter)
    ImageView ivChangeStoreFilter;
    @BindView(R.id.tv_change_store_filter)
    TextView tvChangeStoreFilter;
    @BindView(R.id.ll_change_store_filter)
    LinearLayout llChangeStoreFilter;
    @BindView(R.id.tv_seller_remark_filter)
    TextView tvSellerRemarkFilter;
    @BindView(R.id.iv_seller_remark_filter)
    ImageView ivSellerRemarkFilter;
    @BindView(R.id.ll_seller_remark_filter_type)
    LinearLayout llSellerRemarkFilterType;
    @BindView(R.id.iv_initial_price_filter)
    ImageView ivInitialPriceFilter;
    @BindView(R.id.tv_initial_price_filter)
    TextView tvInitialPriceFilter;
    @BindView(R.id.ll_initial_price_filter_type)
    LinearLayout llInitialPriceFilterType;
    @BindView(R.id.but_designate)
    Button butDesignate;
    @BindView(R.id.tv_goods_info_filter_type)
    TextView tvGoodsInfoFilterType;
    @BindView(R.id.ll_more_filter)
    LinearLayout llMoreFilter;
    @BindView(R.id.tv_more_filter)
    TextView tvMoreFilter;

    /**
     * Dropdown popups, each null until its first tap; after that the same instance, with its last
     * selection, is shown again rather than rebuilt.
     */
    private OrderTypeFilterPopupView timeSortFilter;
    private OrderTypeFilterPopupView orderTypeFilter;
    private OrderTypeFilterPopupView sellerRemarkFilter;
    private OrderTypeFilterPopupView printFilter;
    private OrderTypeFilterPopupView priorityFilter;
    private OrderTypeFilterPopupView initialPriceFilter;
    private OrderTypeFilterPopupView changeSupplierFilter;
    private OrderTypeFilterPopupView goodsInfoFilter;
    /**
     * Number of checked rows as last reported by onSumChanged; passed to showTransferDialog when
     * the designate button is tapped.
     */
    int selectedCount;
    /**
     * Given by setFromType; at construction it decides whether the whitelist lookup starts, and in
     * updateButtonVisibility the value 2 keeps butDisplace hidden.
     */
    private int fromType;
    /**
     * Mirror of the list's select-all state, updated both by taps on the checkbox and by the
     * list's onCheckAll callback so the two stay in step.
     */
    private boolean allChecked = false;
    /**
     * Set from the list's onCheckChanged callback; when true, only the offline batch button is
     * shown among the three batch-assign buttons and butDisplace is hidden.
     */
    private boolean offlineMode = false;
    private String shopPhone;
    private String address;
    private String storeId;
    private String storeName;
    /**
     * Logged-in user read once in the constructor; null means butDisplace stays hidden and the
     * whitelist result is ignored.
     */
    private User user;

    public GoodsListView(Context context) {
        this(context, null);
    }

    public GoodsListView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GoodsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept in takeGoodsActivity; the cast fails for any context that is not that activity,
        // including a wrapped context.
        takeGoodsActivity =(TakeGoodsActivity)context;
        LayoutInflater.from(context).inflate(R.layout.take_goods_view, this, true);
        // Binds the @BindView fields against the views just inflated into this layout, which is
        // why it has to come right after inflate.
        ButterKnife.bind(this);
        takeGoodsList.setIsMatchGoods(0);
        takeGoodsList.setDelayFlay(0);
        dialing.setOnClickListener(this);
        copy.setOnClickListener(this);
        checkboxSelectAllGoods.setOnClickListener(this);
        btnBatchAssignOffline.setOnClickListener(this);
        btnBatchAssign.setOnClickListener(this);
        butPrint.setOnClickListener(this);
        butDisplace.setOnClickListener(this);
        ivPrint.setOnClickListener(this);
        llFilterType.setOnClickListener(this);
        llPrintFilterType.setOnClickListener(this);
        llTimeFilterType.setOnClickListener(this);
        llPriorityLayout.setOnClickListener(this);
        tvWph.setOnClickListener(this);
        butBatchOos.setOnClickListener(this);
        tvGoodsInfoFilterType.setOnClickListener(this);
        ivGoodsInfoSearch.setOnClickListener(this);
        llSellerRemarkFilterType.setOnClickListener(this);
        llInitialPriceFilterType.setOnClickListener(this);
        tvMoreFilter.setOnClickListener(this);
        butDesignate.setOnClickListener(this);
        btnBatchAssignSumPay.setOnClickListener(this);
        // Enter on the search box applies the typed text right away. The text itself is already
        // stored by the TextWatcher below, so this only reloads.
        etGoodsInfo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_UP is handled, so one press of Enter reloads once and not twice for
                // the down and up events.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    takeGoodsList.loadGoodsSpecs();
                    takeGoodsList.refresh();
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter the way it normally would.
                return false;
            }
        });
        etGoodsInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                String text = editable.toString().trim();
                // Exactly one of name and code is set and the other is cleared. goodsInfoType 1
                // routes the trimmed text to the name, and any other value, such as 2, routes it
                // to the code; for example "  ab " with type 2 becomes code "ab" and name null.
                if (goodsInfoType == 1) {
                    takeGoodsList.setGoodsCode(null);
                    takeGoodsList.setGoodsName(text);
                } else {
                    takeGoodsList.setGoodsCode(text);
                    takeGoodsList.setGoodsName(null);
                }
            }
        });
        // Callbacks by which the list pushes selection changes back into this page's labels and
        // buttons.
        takeGoodsList.setOnSendItemData(new TakeGoodsListView.OnSendItemData() {
            @Override
            public void onCheckAll(boolean bool) {
                // Stores the list's select-all state before updating the icon, so the next
                // checkbox tap toggles from the state the list actually has.
                allChecked = bool;
                updateSelectAllIcon(allChecked);
            }

            @Override
            public void onCheckChanged(boolean bool) {
                // A change in offline mode rearranges the batch buttons at once through
                // updateButtonVisibility.
                offlineMode = bool;
                updateButtonVisibility();
            }

            @Override
            public void onSumChanged(final int num, final BigDecimal decimal) {
                // Rounds the total to two decimals, half up, by way of its string form; for
                // example 12.345 gives "12.35" and 12.344 gives "12.34". A null decimal becomes
                // the string "null", which the BigDecimal constructor rejects with
                // NumberFormatException.
                final BigDecimal bigDecimal = new BigDecimal(String.valueOf(decimal)).setScale(2, RoundingMode.HALF_UP);
                // The label update is posted through runOnUiThread, so onSumChanged can be called
                // from any thread; selectedCount is also written there, on the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedCount = num;
                        tvIsallCheck.setText("全选 (" + num + ")");
                        tvNum.setText("¥" + String.valueOf(bigDecimal));
                    }
                });
            }
        });
        // The user has to be read before updateButtonVisibility, which checks it for butDisplace,
        // and before the whitelist result, which matches on its uuid.
        user = LoginManager.getCurrentUser();
        // Sets the first button layout from the default flags: offlineMode false and checkPayTime
        // 0 show btnBatchAssign and hide the other two.
        updateButtonVisibility();
        // Starts the whitelist lookup that may end up showing butDesignate; with any other
        // fromType the button keeps its layout visibility.
        if (fromType == 0) {
            getWhiteList();
        }
    }

    /**
     * Seller-remark filter with options 1 and 0; each time the popup closes, the choice or its
     * absence is applied and the list reloads.
     */
    private void showSellerRemarkFilter() {
        if (sellerRemarkFilter == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            final FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("包含");
            model1.setType(1);
            list.add(model1);
            final FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("未包含");
            model2.setType(0);
            list.add(model2);
            sellerRemarkFilter = OrderTypeFilterPopupView.create(getContext());
            sellerRemarkFilter.setData(list);
            // The dismiss handler runs every time the popup closes, whether or not a choice
            // changed, so closing it without change still triggers a reload.
            sellerRemarkFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = sellerRemarkFilter.getSelectedType();
                    // A selection highlights the filter's container, text and icon through
                    // setSelected and passes the type to the list; null restores the default label
                    // and clears the filter.
                    if (selectedType != null) {
                        tvSellerRemarkFilter.setText(selectedType.getTypeStr());
                        llSellerRemarkFilterType.setSelected(true);
                        tvSellerRemarkFilter.setSelected(true);
                        ivSellerRemarkFilter.setSelected(true);
                        takeGoodsList.setHasSellerRemark(selectedType.getType());
                    } else {
                        tvSellerRemarkFilter.setText("卖家备注");
                        llSellerRemarkFilterType.setSelected(false);
                        tvSellerRemarkFilter.setSelected(false);
                        ivSellerRemarkFilter.setSelected(false);
                        takeGoodsList.setHasSellerRemark(null);
                    }
                    // loadGoodsSpecs comes before refresh, as in the other content filters; the
                    // time-sort and priority handlers call only refresh.
                    takeGoodsList.loadGoodsSpecs();
                    takeGoodsList.refresh();
                    // This filter is also shown as part of the "more" group, so the more-filter
                    // highlight is recomputed after it changes.
                    updateMoreFilterState();
                }
            });
        }
        // Shown under its own row on every tap, including the first, when it was just built above.
        sellerRemarkFilter.showAsDropDown(llSellerRemarkFilterType, 0, 0);
    }

    /**
     * Sort dropdown with types 1 and 2 for created-time ascending and descending; null means no
     * explicit sort.
     */
    private void showTimeSortFilter() {
        if (timeSortFilter == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            final FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("创建时间从早到晚");
            model1.setType(1);
            list.add(model1);
            final FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("创建时间从晚到早");
            model2.setType(2);
            list.add(model2);
            timeSortFilter = OrderTypeFilterPopupView.create(getContext());
            timeSortFilter.setData(list);
            timeSortFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = timeSortFilter.getSelectedType();
                    if (selectedType != null) {
                        tvTimeFilter.setText(selectedType.getTypeStr());
                        llTimeFilterType.setSelected(true);
                        tvTimeFilter.setSelected(true);
                        ivTimeFilter.setSelected(true);
                        takeGoodsList.setTimeSort(selectedType.getType());
                    } else {
                        tvTimeFilter.setText("排序");
                        llTimeFilterType.setSelected(false);
                        tvTimeFilter.setSelected(false);
                        ivTimeFilter.setSelected(false);
                        takeGoodsList.setTimeSort(null);
                    }
                    // Only refresh is called; changing the sort order does not reload the specs
                    // the way the content filters do.
                    takeGoodsList.refresh();
                }
            });
        }
        timeSortFilter.showAsDropDown(llTimeFilterType, 0, 0);
    }

    /**
     * The "more" label is highlighted when any one of seller remark, initial price or priority is
     * active, judged by each container's selected state set in the dismiss handlers.
     */
    private void updateMoreFilterState() {
        tvMoreFilter.setSelected(llSellerRemarkFilterType.isSelected() || llInitialPriceFilterType.isSelected() || llPriorityLayout.isSelected());
    }

    /**
     * Decides which batch buttons show from user, offlineMode, fromType, checkPayTime and isTake.
     * It runs only from the constructor and onCheckChanged, so a new checkPayTime or isTake
     * appears in the buttons after the next call.
     */
    private void updateButtonVisibility() {
        // butDisplace first follows user and mode; some checkPayTime branches below then hide it
        // again, so the order of these two blocks matters.
        if (user != null && !user.getIs_zjf() && !offlineMode && fromType != 2) {
            butDisplace.setVisibility(VISIBLE);
        } else {
            butDisplace.setVisibility(GONE);
        }
        // In offline mode only the offline batch button stays among the three assign buttons,
        // whatever checkPayTime is.
        if (offlineMode) {
            btnBatchAssignOffline.setVisibility(VISIBLE);
            btnBatchAssign.setVisibility(GONE);
            btnBatchAssignSumPay.setVisibility(GONE);
        } else {
            btnBatchAssignOffline.setVisibility(GONE);
            // checkPayTime 0 uses the plain batch button; 1 and 4 are handled below, and any other
            // value leaves btnBatchAssign and btnBatchAssignSumPay as they were.
            if (checkPayTime == 0) {
                btnBatchAssign.setVisibility(VISIBLE);
                btnBatchAssignSumPay.setVisibility(GONE);
            } else if (checkPayTime == 1) {
                btnBatchAssign.setVisibility(GONE);
                // With checkPayTime 1 and isTake 1 the plain batch button comes back with the
                // settlement label; any other isTake switches to the sum-pay button and also hides
                // butDisplace.
                if (isTake == 1) {
                    btnBatchAssignSumPay.setVisibility(GONE);
                    btnBatchAssign.setVisibility(VISIBLE);
                    btnBatchAssign.setText("仓内\n结算");
                } else {
                    // For example checkPayTime 1 and isTake 0 end with btnBatchAssign hidden,
                    // btnBatchAssignSumPay visible with the settlement label, and butDisplace
                    // hidden.
                    btnBatchAssignSumPay.setVisibility(VISIBLE);
                    butDisplace.setVisibility(GONE);
                    btnBatchAssignSumPay.setText("仓内\n结算");

                }
            } else if (checkPayTime == 4) {
                butDisplace.setVisibility(GONE);
                btnBatchAssign.setVisibility(GONE);
                btnBatchAssignSumPay.setVisibility(VISIBLE);
                btnBatchAssignSumPay.setText("汇总\n付款");
            }
        }
    }

    /**
     * Dropdown for whether a supplier can be changed, options 1 and 0; it is anchored under the
     * priority row and, on close, sets canChangeSupplier on the list and reloads.
     */
    private void showChangeSupplierFilter() {
        if (changeSupplierFilter == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            final FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("是");
            model1.setType(1);
            list.add(model1);
            final FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("否");
            model2.setType(0);
            list.add(model2);
            changeSupplierFilter = OrderTypeFilterPopupView.create(getContext());
            changeSupplierFilter.setData(list);
            changeSupplierFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = changeSupplierFilter.getSelectedType();
                    if (selectedType != null) {
                        tvPrintFilter.setText(selectedType.getTypeStr());
                        llChangeStoreFilter.setSelected(true);
                        tvChangeStoreFilter.setSelected(true);
                        ivChangeStoreFilter.setSelected(true);
                        takeGoodsList.setCanChangeSupplier(selectedType.getType());
                    } else {
                        tvPrintFilter.setText("是否支持换厂家");
                        llChangeStoreFilter.setSelected(false);
                        tvChangeStoreFilter.setSelected(false);
                        ivChangeStoreFilter.setSelected(false);
                        takeGoodsList.setCanChangeSupplier(null);
                    }
                    takeGoodsList.loadGoodsSpecs();
                    takeGoodsList.refresh();
                }
            });
        }
        changeSupplierFilter.showAsDropDown(llPriorityLayout, 0, 0);
    }

    /**
     * Order-type dropdown; the types passed to setVphFlag are 3, 1, 2, 0, 4 and 5, listed in that
     * order, so the list's order does not follow the type numbers.
     */
    private void showOrderTypeFilter() {
        if (orderTypeFilter == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            final FiltrateTypeModel model3 = new FiltrateTypeModel();
            model3.setTypeStr("分销订单");
            model3.setType(3);
            list.add(model3);
            final FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("唯品会jit");
            model1.setType(1);
            list.add(model1);
            final FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("唯品会jitx");
            model2.setType(2);
            list.add(model2);
            final FiltrateTypeModel model0 = new FiltrateTypeModel();
            model0.setTypeStr("非唯品会商品");
            model0.setType(0);
            list.add(model0);
            final FiltrateTypeModel model5 = new FiltrateTypeModel();
            model5.setTypeStr("京东云仓商品");
            model5.setType(4);
            list.add(model5);
            final FiltrateTypeModel model6 = new FiltrateTypeModel();
            model6.setTypeStr("Temu JIT");
            model6.setType(5);
            list.add(model6);
            orderTypeFilter = OrderTypeFilterPopupView.create(getContext());
            orderTypeFilter.setData(list);
            orderTypeFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = orderTypeFilter.getSelectedType();
                    if (selectedType != null) {
                        tvFilter.setText(selectedType.getTypeStr());
                        llFilterType.setSelected(true);
                        tvFilter.setSelected(true);
                        ivFilter.setSelected(true);
                        // The chosen type goes into setVphFlag as is; null removes the order-type
                        // filter.
                        takeGoodsList.setVphFlag(selectedType.getType());
                    } else {
                        tvFilter.setText("订单类型");
                        llFilterType.setSelected(false);
                        tvFilter.setSelected(false);
                        ivFilter.setSelected(false);
                        takeGoodsList.setVphFlag(null);
                    }
                    takeGoodsList.loadGoodsSpecs();
                    takeGoodsList.refresh();
                }
            });
        }
        orderTypeFilter.showAsDropDown(llFilterType, 0, 0);
    }

    /**
     * Picks whether the search box means goods name (1) or goods code (2); unlike the others it
     * does not reload on close and only changes how later text is sent.
     */
    private void showGoodsInfoFilter() {
        if (goodsInfoFilter == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            final FiltrateTypeModel model0 = new FiltrateTypeModel();
            model0.setTypeStr("商品名称");
            model0.setType(1);
            list.add(model0);
            final FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("商品编码");
            model1.setType(2);
            list.add(model1);
            // setSingleSelect(true) is set only on this popup; the others use the popup's default
            // selection mode.
            goodsInfoFilter = OrderTypeFilterPopupView.create(getContext()).setData(list).setSingleSelect(true);
            goodsInfoFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = goodsInfoFilter.getSelectedType();
                    // Closing with no selection leaves goodsInfoType, the hint and the text as
                    // they were.
                    if (selectedType != null) {
                        tvGoodsInfoFilterType.setText(selectedType.getTypeStr());
                        // Clearing the text runs the TextWatcher at once while goodsInfoType still
                        // holds the old type, so the old field is set to "" and the other to null;
                        // later typing then goes to the new field.
                        if (goodsInfoType != selectedType.getType()) {
                            etGoodsInfo.setText("");
                        }
                        // The hint follows the new type, and the list is told the type so it can
                        // read the matching field.
                        goodsInfoType = selectedType.getType();
                        etGoodsInfo.setHint(goodsInfoType == 1 ? "请输入商品名称" : "请输入商品编码");
                        takeGoodsList.setGoodsInfoType(goodsInfoType);
                    }
                }
            });
        }
        goodsInfoFilter.showAsDropDown(llSearch, 0, 0);
    }

    /**
     * Initial-price filter with options 1 and 0, applied through setHasInitPrice; it is one of the
     * three that feed the "more" highlight.
     */
    private void showInitialPriceFilter() {
        if (initialPriceFilter == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            final FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("包含");
            model1.setType(1);
            list.add(model1);
            final FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("未包含");
            model2.setType(0);
            list.add(model2);
            initialPriceFilter = OrderTypeFilterPopupView.create(getContext());
            initialPriceFilter.setData(list);
            initialPriceFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = initialPriceFilter.getSelectedType();
                    if (selectedType != null) {
                        tvInitialPriceFilter.setText(selectedType.getTypeStr());
                        llInitialPriceFilterType.setSelected(true);
                        tvInitialPriceFilter.setSelected(true);
                        ivInitialPriceFilter.setSelected(true);
                        takeGoodsList.setHasInitPrice(selectedType.getType());
                    } else {
                        tvInitialPriceFilter.setText("初始价格");
                        llInitialPriceFilterType.setSelected(false);
                        tvInitialPriceFilter.setSelected(false);
                        ivInitialPriceFilter.setSelected(false);
                        takeGoodsList.setHasInitPrice(null);
                    }
                    takeGoodsList.loadGoodsSpecs();
                    takeGoodsList.refresh();
                    updateMoreFilterState();
                }
            });
        }
        initialPriceFilter.showAsDropDown(llInitialPriceFilterType, 0, 0);
    }

    /**
     * Priority filter with options 1 and 0; on close it sets the priority state and only
     * refreshes, without loadGoodsSpecs.
     */
    private void showPriorityFilter() {
        if (priorityFilter == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            final FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("是");
            model1.setType(1);
            list.add(model1);
            final FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("否");
            model2.setType(0);
            list.add(model2);
            priorityFilter = OrderTypeFilterPopupView.create(getContext());
            priorityFilter.setData(list);
            priorityFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = priorityFilter.getSelectedType();
                    if (selectedType != null) {
                        tvPriority.setText(selectedType.getTypeStr());
                        llPriorityLayout.setSelected(true);
                        tvPriority.setSelected(true);
                        ivPriority.setSelected(true);
                        takeGoodsList.setPriorityState(selectedType.getType());
                    } else {
                        tvPriority.setText("是否优先");
                        llPriorityLayout.setSelected(false);
                        tvPriority.setSelected(false);
                        ivPriority.setSelected(false);
                        takeGoodsList.setPriorityState(null);
                    }
                    // The priority row's selected state feeds updateMoreFilterState, so that call
                    // has to follow the setSelected calls above.
                    takeGoodsList.refresh();
                    updateMoreFilterState();
                }
            });
        }
        priorityFilter.showAsDropDown(llPriorityLayout, 0, 0);
    }

    /**
     * Print-state dropdown, printed as 1 and not printed as 0; null clears the filter and restores
     * the default label.
     */
    private void showPrintFilter() {
        if (printFilter == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            final FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("已打印");
            model1.setType(1);
            list.add(model1);
            final FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("未打印");
            model2.setType(0);
            list.add(model2);
            printFilter = OrderTypeFilterPopupView.create(getContext());
            printFilter.setData(list);
            printFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = printFilter.getSelectedType();
                    if (selectedType != null) {
                        tvPrintFilter.setText(selectedType.getTypeStr());
                        llPrintFilterType.setSelected(true);
                        tvPrintFilter.setSelected(true);
                        ivPrintFilter.setSelected(true);
                        takeGoodsList.setPrintState(selectedType.getType());
                    } else {
                        tvPrintFilter.setText("打印状态");
                        llPrintFilterType.setSelected(false);
                        tvPrintFilter.setSelected(false);
                        ivPrintFilter.setSelected(false);
                        takeGoodsList.setPrintState(null);
                    }
                    takeGoodsList.loadGoodsSpecs();
                    takeGoodsList.refresh();
                }
            });
        }
        printFilter.showAsDropDown(llPrintFilterType, 0, 0);
    }

    /**
     * Current search mode read by the TextWatcher: 1 routes text to the goods name and anything
     * else to the goods code; it starts at 1, the name mode.
     */
    int goodsInfoType = 1;

    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onPageHide() {

    }

    /**
     * Passes store id and name to the list and loads it, so setStoreId, setName and setAddress
     * have to be called before the page is shown, or nulls are passed and shown.
     */
    @Override
    public void onPageShow() {
        takeGoodsList.setStoreId(storeId);
        takeGoodsList.setStoreName(storeName);
        nameOfShop.setText(storeName);
        storeAddress.setText(address);
        takeGoodsList.loadData();

    }

    /**
     * Routes every click this view listens to. The batch buttons call requestBatchStockUp with
     * their own code: 1 batch assign, 2 displace, 3 offline, 4 batch out of stock.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_select_all_goods:
                // Toggles from the stored flag, not the icon, then updates the icon and pushes the
                // new state into the list.
                allChecked = !allChecked;
                updateSelectAllIcon(allChecked);
                takeGoodsList.setAllChecked(allChecked);
                break;
            case R.id.btn_batch_assign_offline:
                takeGoodsList.requestBatchStockUp(3);
                break;
            case R.id.btn_batch_assign:
                takeGoodsList.requestBatchStockUp(1);
                break;
            case R.id.btn_batch_assign_sum_pay:
                takeGoodsList.showSelectedSumPay();
                break;
            case R.id.but_batch_oos:
                takeGoodsList.requestBatchStockUp(4);
                break;
            case R.id.but_print:
                takeGoodsList.printSelected();
                break;
            case R.id.but_displace:
                takeGoodsList.requestBatchStockUp(2);
                break;
            case R.id.iv_print:
                // Info-only dialog with the OK button hidden and one close button.
                ZUnTitledDialog.create(getContext()).addMessage("注释：该门店已配置了商户打印机，可由门店打印拿货条码")
                        .hideOkButton().setCancelText("关闭").show();
                break;
            case R.id.ll_filter_type:
                showOrderTypeFilter();
                break;
            case R.id.ll_print_filter_type:
                showPrintFilter();
                break;
            case R.id.ll_time_filter_type:
                showTimeSortFilter();
                break;
            case R.id.ll_priority_layout:
                showPriorityFilter();
                break;
            case R.id.tv_wph:
                ZUnTitledDialog.create(getContext()).addMessage("注释：以下商品中含有唯品会的商品，并且商品会显示在最前列")
                        .hideOkButton().setCancelText("关闭").show();
                break;
            // Search icon applies the stored search text the same way Enter does.
            case R.id.iv_goods_info_search:
                takeGoodsList.loadGoodsSpecs();
                takeGoodsList.refresh();
                break;
            case R.id.tv_goods_info_filter_type:
                showGoodsInfoFilter();
                break;
            case R.id.ll_seller_remark_filter_type:
                showSellerRemarkFilter();
                break;
            case R.id.ll_initial_price_filter_type:
                showInitialPriceFilter();
                break;
            case R.id.ll_change_store_filter:
                showChangeSupplierFilter();
                break;
            case R.id.tv_more_filter:
                // Fills the size options only when the list has none yet and a size string exists;
                // on later opens the existing beans are reused, so their check states carry over.
                if (ListUtil.isEmptyList(takeGoodsList.getSizeBean()) && StringUtil.isNotEmpty(takeGoodsList.getReturnSizes())) {
                    // Sizes are joined by ",,,"; for example "S,,,M,,,L" gives three unchecked
                    // beans named S, M and L, in that order.
                    String[] sizes = takeGoodsList.getReturnSizes().split(",,,");
                    for (int i = 0; i < sizes.length; i++) {
                        GoodsListBean sizeBean = new GoodsListBean();
                        sizeBean.setCheck(false);
                        sizeBean.setName(sizes[i]);
                        takeGoodsList.addSizeBean(sizeBean);
                    }
                }

                // Colours are built the same way from their own string, split on the same
                // separator, and only when the colour list is empty.
                if (ListUtil.isEmptyList(takeGoodsList.getColoursBean()) && StringUtil.isNotEmpty(takeGoodsList.getReturnColours())) {
                    String[] sizes = takeGoodsList.getReturnColours().split(",,,");
                    for (int i = 0; i < sizes.length; i++) {
                        GoodsListBean sizeBean = new GoodsListBean();
                        sizeBean.setCheck(false);
                        sizeBean.setName(sizes[i]);
                        takeGoodsList.addColoursBean(sizeBean);
                    }

                }
                // Side panel seeded with the list's current priority, seller-remark and
                // initial-price values and with the size and colour beans.
                GoodsListRightPopWindow pop = new GoodsListRightPopWindow(getContext());
                pop.setFilters(takeGoodsList.getPriorityState(),takeGoodsList.getHasSellerRemark(),takeGoodsList.getHasInitPrice());
                pop.setItems(takeGoodsList.getSizeBean(),takeGoodsList.getColoursBean());
                // On confirm, the panel's choices replace the list's size and colour beans and
                // strings and the three filters, then the list reloads.
                pop.setOnConfirmListener(new GoodsListRightPopWindow.mOnConfirmListener() {
                    @Override
                    public void onConfirm(Integer priorityFilterState,Integer sellerRemark,Integer initialPriceFilterState, String goodsSize,String goodColours,List<GoodsListBean> sizeBean,List<GoodsListBean>GoodsListBean) {
                        takeGoodsList.setSizeBean(sizeBean);
                        takeGoodsList.setColoursBean(GoodsListBean);
                        takeGoodsList.setColours(goodColours);
                        takeGoodsList.setSizes(goodsSize);
                        takeGoodsList.setHasInitPrice(initialPriceFilterState);
                        takeGoodsList.setHasSellerRemark(sellerRemark);
                        takeGoodsList.setPriorityState(priorityFilterState);
                        takeGoodsList.loadGoodsSpecs();
                        takeGoodsList.refresh();
                        // The dropdown rows' selected states are left as they were, so the
                        // more-filter highlight here is recomputed from those.
                        updateMoreFilterState();
                    }
                });

                break;
            case R.id.dialing:
                // A null or empty phone shows a toast rather than calling; the copy case below
                // uses the same check.
                if (shopPhone == null || shopPhone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.callPhone(getContext(), shopPhone);
                }
                break;
            case R.id.copy:
                if (shopPhone == null || shopPhone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.copyText(shopPhone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                break;
            // Passes the last count reported by onSumChanged, which is 0 until the list first
            // reports a sum.
            case R.id.but_designate:
                takeGoodsList.showTransferDialog(selectedCount);
                break;
        }
    }

    /**
     * Swaps the select-all image between its checked and unchecked icons; called from both the
     * click handler and onCheckAll.
     */
    public void updateSelectAllIcon(boolean selected) {
        if (selected) {
            checkboxSelectAllGoods.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            checkboxSelectAllGoods.setImageResource(R.mipmap.unselected_icon);
        }
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setName(String storeName) {
        this.storeName = storeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private int checkPayTime;

    /**
     * Stores the mode for updateButtonVisibility and forwards it to the list; the buttons are not
     * rearranged here.
     */
    public void setCheckPayTime(int checkPayTime) {
        this.checkPayTime = checkPayTime;
        takeGoodsList.setCheckPayTime(checkPayTime);
    }

    private int isTake;

    /**
     * Like setCheckPayTime, this only stores and forwards; isTake matters when checkPayTime is 1.
     */
    public void setIsTake(int isTake) {
        this.isTake = isTake;
        takeGoodsList.setIsTake(isTake);
    }

    /**
     * "1" shows the icon and "0" hides it; null or any other value leaves the visibility
     * unchanged. The print, wph and jit setters below follow the same rule.
     */
    public void setJdFlag(String jdflag) {
        if (jdflag != null) {
            if (StringUtil.equalsNullSafe(jdflag, "1")) {
                ivJd.setVisibility(VISIBLE);
            } else if (StringUtil.equalsNullSafe(jdflag, "0")) {
                ivJd.setVisibility(GONE);
            }
        }
    }

    public void setPrintFlag(String printFlag) {
        if (printFlag != null) {
            if (StringUtil.equalsNullSafe(printFlag, "1")) {
                ivPrint.setVisibility(VISIBLE);
            } else if (StringUtil.equalsNullSafe(printFlag, "0")) {
                ivPrint.setVisibility(GONE);
            }
        }
    }

    public void setIsWph(String isWph) {
        if (isWph != null) {
            if (StringUtil.equalsNullSafe(isWph, "1")) {
                tvWph.setVisibility(VISIBLE);
            } else if (StringUtil.equalsNullSafe(isWph, "0")) {
                tvWph.setVisibility(GONE);
            }

        }
    }

    public void setIsJit(String isJit) {
        if (isJit != null) {
            if (StringUtil.equalsNullSafe(isJit, "1")) {
                tvJit.setVisibility(VISIBLE);
            } else if (StringUtil.equalsNullSafe(isJit, "0")) {
                tvJit.setVisibility(GONE);
            }

        }
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    /**
     * Fetches the whitelist without a loading indicator. On success, and only when the current
     * user's uuid is in the list, it chains into loadDesignateConfig with the user id; on error
     * nothing changes.
     */
    public void getWhiteList() {
        ZData.createMiner(TallyingGoodsMiners.class)
                .getWhiteList(new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                TallyingGoodsMiners.WhiteListEntity entity = (TallyingGoodsMiners.WhiteListEntity) miner.getResponse();
                                ArrayList<String> data = entity.getData();
                                // A null data list, a null user or a uuid that is not listed
                                // leaves butDesignate with its layout visibility.
                                if (data != null && user != null && data.contains(user.getUuid())) {
                                    loadDesignateConfig(user.getUser_id());
                                }
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        return false;
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Requests the designate config for operateId without a loading indicator; the result decides
     * butDesignate's visibility on the UI thread.
     */
    public void loadDesignateConfig(String operateId) {
        ZData.createMiner(StowageMiners.class)
                .fetchDesignateUserConfig(operateId, new DataMiner.DataMinerObserver() {
                    @Override
                    public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                        // A failed request hides the designate button.
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                butDesignate.setVisibility(View.GONE);
                            }
                        });
                        return false;
                    }

                    @Override
                    public void onDataSuccess(final DataMiner miner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DesignateUserConfigModel data = ((StowageMiners.DesignateUserConfigEntity) miner.getResponse()).getData();
                                // transferTask 1 shows the button and any other value hides it;
                                // null data leaves it as it was.
                                if (data != null) {
                                    butDesignate.setVisibility(data.getTransferTask() == 1 ? View.VISIBLE : View.GONE);
                                }
                            }
                        });
                    }
                })
                .setShowLoading(false)
                .execute();
    }

    /**
     * Stores fromType and forwards it to the list when the list is bound; the whitelist check in
     * the constructor has already run by the time this can be called.
     */
    public void setFromType(int fromType) {
        this.fromType = fromType;
        if (takeGoodsList != null) {
            takeGoodsList.setFromType(fromType);
        }
    }

    /**
     * Host activity cast from the constructor's context.
     */
    TakeGoodsActivity takeGoodsActivity;
}
