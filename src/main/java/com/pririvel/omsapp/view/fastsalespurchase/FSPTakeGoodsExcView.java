/*
 * Hosts a goods list for one supplier and keeps a footer in sync with it: a selected-total price,
 * a select-all checkbox with its count, and two summary counts. A search box and three drop-down
 * filters write query settings into the list and then reload it. The settings are the query type,
 * print status and push status. Batch buttons hand the current selection to the list's submit
 * action. The store-details link fetches store data for the bound supplier and shows it in a
 * dialog. The owner must call bindSupplier before the page is shown, because onPageShow is what
 * triggers loading.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.FSPStoreDetailModel;
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.service.FSPMiners;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.StoreDetailDialog;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Page view for the goods list; every user action ends in a call on fspGoodsListView, which owns
 * the data and the selection.
 */
public class FSPTakeGoodsExcView extends LinearLayout implements Page {
    @BindView(R.id.fsp_goods_list_view)
    FSPTakeGoodsExcListView fspGoodsListView;
    @BindView(R.id.tv_total_price)
    TextView tvCheckPrice;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.tv_total_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_product_num)
    TextView tvProductNum;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.et_filter)
    EditText etFilter;
    @BindView(R.id.btn_batch_assign)
    Button btnBatchAssign;
    @BindView(R.id.tv_print_filter)
    TextView tvPrintFilter;
    @BindView(R.id.iv_print_filter)
    ImageView ivPrintFilter;
    @BindView(R.id.tv_print_push_filter)
    TextView tvPrintPushFilter;
    @BindView(R.id.iv_print_push_filter)
    ImageView ivPrintPushFilter;


    /**
     * The three popups are built lazily on first open and then reused, so the selected entry
     * survives between openings.
     */
    private OrderTypeFilterPopupView typeFilterPopup;
    private OrderTypeFilterPopupView printFilterPopup;
    private OrderTypeFilterPopupView pushFilterPopup;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.ll_print_filter_type)
    LinearLayout llPrintFilterType;
    @BindView(R.id.ll_print_push_filter_type)
    LinearLayout llPrintPushFilterType;


    /**
     * Built once on first display and then reused.
     */
    private StoreDetailDialog storeDetailDialog;

    // 供应商Id
    private long supplierId;
    /**
     * Filled from the store-detail response on the UI thread, just before the dialog is shown.
     */
    private String shopPhone, storeName, shopAddress;
    /**
     * Kept from bindSupplier only so they can be passed to the store dialog.
     */
    private int shopId;
    private int companyId;
    public FSPTakeGoodsExcView(Context context) {
        this(context, null);
    }

    public FSPTakeGoodsExcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FSPTakeGoodsExcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflation must run before ButterKnife.bind, since binding looks the child views up by id
        // in this layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_fsp_take_goods_exc, this, true);
        ButterKnife.bind(this);

        // The list pushes fresh totals here whenever selection or data changes, so this view holds
        // no totals of its own.
        fspGoodsListView.setStatisticsListener(new FSPTakeGoodsExcListView.StatisticsListener() {
            @Override
            public void onSelectionChanged(BigDecimal total, int count, boolean isAllSelected) {
                // The label prefix is four characters, so the span from index 3 covers the
                // currency sign and the amount; for total 12.50 it colours "¥12.50" and leaves the
                // first three characters plain.
                SpannableString string = new SpannableString("合计：¥" + total.toString());
                string.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 3, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCheckPrice.setText(string);
                tvCheckNum.setText("全选(" + count + ")");
                // Mirrors the list's own verdict, so the checkbox also clears when a single row is
                // unticked.
                ctAll.setChecked(isAllSelected);
            }

            @Override
            public void onCountChanged(int poNum, int purOrderNum) {
                // The ints are concatenated into strings on purpose: TextView.setText(int) would
                // treat the number as a string resource id.
                tvProductNum.setText("" + poNum);
                tvGoodsNum.setText("" + purOrderNum);
            }
        });
        etFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; other editor actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String filterText = etFilter.getText().toString().trim();
                    fspGoodsListView.setText(filterText);
                    fspGoodsListView.reload();
                    KeyboardUtil.hideKeyboard(etFilter);
                    return true;
                }
                return false;
            }
        });


    }


    /**
     * Query-type choices are fixed here; the type numbers go to the list unchanged, and the order
     * of adds is the order shown.
     */
    private void showTypeFilter() {
        if (typeFilterPopup == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            FiltrateTypeModel model = new FiltrateTypeModel();
            model.setTypeStr("唯一码");
            model.setType(4);
            list.add(model);
            model = new FiltrateTypeModel();
            model.setTypeStr("款式编码");
            model.setType(1);
            list.add(model);

            model = new FiltrateTypeModel();
            model.setTypeStr("商品编码");
            model.setType(2);
            list.add(model);


            model = new FiltrateTypeModel();
            model.setTypeStr("规格名称");
            model.setType(3);
            list.add(model);
            typeFilterPopup = OrderTypeFilterPopupView.create(getContext());
            typeFilterPopup.setData(list);
            typeFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // A dismiss with no selection leaves the current query type and search text
                    // untouched.
                    FiltrateTypeModel selectedType = typeFilterPopup.getSelectedType();
                    if (selectedType != null) {
                        // The search text is cleared in both the field and the list, so an old
                        // term is not run against the new query type.
                        etFilter.setText("");
                        fspGoodsListView.setText("");
                        tvFilter.setText(selectedType.getTypeStr());
                        fspGoodsListView.setQueryType(selectedType.getType());
                        fspGoodsListView.reload();
                    }
                }
            });
        }
        typeFilterPopup.showAsDropDown(llFilterType, 0, 0);
    }

    /**
     * Print-status choices; a null status passed to the list means no print filter.
     */
    private void showPrintFilter() {
        if (printFilterPopup == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            FiltrateTypeModel model = new FiltrateTypeModel();
            model.setTypeStr("已打印");
            model.setType(1);
            list.add(model);
            model = new FiltrateTypeModel();
            model.setTypeStr("未打印");
            model.setType(0);
            list.add(model);

            printFilterPopup = OrderTypeFilterPopupView.create(getContext());
            printFilterPopup.setData(list);
            printFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = printFilterPopup.getSelectedType();
                    if (selectedType != null) {
                        // Label and selected state of the container, text and icon move together,
                        // so the header looks active while a status is chosen.
                        tvPrintFilter.setText(selectedType.getTypeStr());
                        llPrintFilterType.setSelected(true);
                        tvPrintFilter.setSelected(true);
                        ivPrintFilter.setSelected(true);
                        fspGoodsListView.setPrintStatus(selectedType.getType());
                    } else {
                        tvPrintFilter.setText("打印状态");
                        llPrintFilterType.setSelected(false);
                        tvPrintFilter.setSelected(false);
                        ivPrintFilter.setSelected(false);
                        fspGoodsListView.setPrintStatus(null);
                    }
                    // Reload runs on every dismiss, including one that clears the filter.
                    fspGoodsListView.reload();
                }
            });

        }
        printFilterPopup.showAsDropDown(llPrintFilterType, 0, 0);
    }

    /**
     * Same pattern as the print filter, applied to push status.
     */
    private void showPushFilter() {
        if (pushFilterPopup == null) {
            ArrayList<FiltrateTypeModel> list = new ArrayList<>();
            FiltrateTypeModel model = new FiltrateTypeModel();
            model.setTypeStr("已推送");
            model.setType(1);
            list.add(model);
            model = new FiltrateTypeModel();
            model.setTypeStr("未推送");
            model.setType(0);
            list.add(model);

            pushFilterPopup = OrderTypeFilterPopupView.create(getContext());
            pushFilterPopup.setData(list);
            pushFilterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel selectedType = pushFilterPopup.getSelectedType();
                    if (selectedType != null) {
                        tvPrintPushFilter.setText(selectedType.getTypeStr());
                        llPrintPushFilterType.setSelected(true);
                        tvPrintPushFilter.setSelected(true);
                        ivPrintPushFilter.setSelected(true);
                        fspGoodsListView.setPushStatus(selectedType.getType());
                    } else {
                        tvPrintPushFilter.setText("推送状态");
                        llPrintPushFilterType.setSelected(false);
                        tvPrintPushFilter.setSelected(false);
                        ivPrintPushFilter.setSelected(false);
                        fspGoodsListView.setPushStatus(null);
                    }
                    fspGoodsListView.reload();
                }
            });

        }
        pushFilterPopup.showAsDropDown(llPrintPushFilterType, 0, 0);
    }

    private void showStoreDetail() {
        if (storeDetailDialog == null) {
            // Values are captured only here, when the dialog is created. Later calls to
            // getStoreInfo refresh the fields but not a dialog that already exists.
            storeDetailDialog = StoreDetailDialog.create(getContext()).setStoreInfo(shopPhone, storeName, shopAddress, shopId, companyId);
        }
        storeDetailDialog.show();
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {
        // Loads on every show, so the list refreshes each time the page comes back into view.
        fspGoodsListView.loadData();
    }

    @Override
    public void onPageDestroy() {

    }


    /**
     * Stores the IDs and hands the supplier to the list. Nothing is loaded here; loading happens
     * in onPageShow.
     */
    public void bindSupplier(long supplier, int shopId, int companyId) {
        this.supplierId = supplier;
        this.shopId = shopId;
        this.companyId = companyId;
        fspGoodsListView.setSupplierId(supplierId);
    }

    /**
     * Requests store details keyed by supplierId as a string. The dialog opens only after a
     * response whose data is non-null. So each click on the store-details link costs one request.
     */
    public void getStoreInfo() {
        ZData.createMiner(FSPMiners.class).getStoreDetail(String.valueOf(supplierId), new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final FSPMiners.FSPStoreDetailEntity entity = (FSPMiners.FSPStoreDetailEntity) dataMiner.getResponse();

                // The success callback is not assumed to be on the main thread, so field writes
                // and dialog display are posted to the UI thread.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FSPStoreDetailModel data = entity.getData();
                        if (data != null) {
                            shopPhone = data.getShopPhone();
                            storeName = data.getStoreName();
                            shopAddress = data.getShopAddress();
                            showStoreDetail();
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

    @OnClick({R.id.btn_cancel_exc, R.id.tv_store_details, R.id.ct_all, R.id.ll_filter_type, R.id.btn_batch_assign, R.id.ll_print_filter_type, R.id.ll_print_push_filter_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_type:
                showTypeFilter();
                break;
            case R.id.ll_print_filter_type:
                showPrintFilter();
                break;
            case R.id.ll_print_push_filter_type:
                showPushFilter();
                break;
            case R.id.btn_batch_assign:
                // The action code is passed to the list as it stands; the same call with 2 serves
                // the cancel button below.
                fspGoodsListView.submitSelectedAction(1,-1);
                break;
            case R.id.ct_all:
                // CheckedTextView does not toggle itself on click, so the state is flipped by hand
                // and the new value is pushed to the list.
                ctAll.setChecked(!ctAll.isChecked());
                fspGoodsListView.setAllChecked(ctAll.isChecked());
                break;
            case R.id.tv_store_details:
                FSPTakeGoodsExcView.this.getStoreInfo();
                break;
            case R.id.btn_cancel_exc:
                fspGoodsListView.submitSelectedAction(2, -1);

                break;
        }
    }
}
