/*
 * Shows one store's pending stock items: it inflates the layout, binds views through ButterKnife,
 * shows shop name and address, and hands store id and name to the embedded ToStockListView. The
 * list reports totals and selection back through a StatisticsListener, which this view renders as
 * price, checked count, select-all state and product counts. A filter popup chooses the query type
 * and the keyboard search action sets the search key and refreshes the list. One click handler
 * forwards batch confirm, price change, print and select-all to the list, and uses the stored
 * phone for dialing or copying. Call setShopInfo before refreshList so the list knows its store.
 */
package com.pririvel.omsapp.view.stocklist;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.jalrator.android.framework.util.KeyboardUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.printer.PrinterManager;
import com.jalrator.textile.common.tools.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ToStockView extends LinearLayout {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.to_stock_list)
    ToStockListView toStockList;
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
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.et_filter)
    EditText etFilter;


    /**
     * Created on first use in showFilterPopup and reused afterwards, which keeps the last selected
     * type.
     */
    private OrderTypeFilterPopupView filterPopup;
    /**
     * Set by setShopInfo; null or empty blocks dialing and copying with a toast.
     */
    private String phone;

    public ToStockView(Context context) {
        this(context, null);
    }

    public ToStockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToStockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true puts the layout's children under this view, which
        // ButterKnife.bind(this) then searches; the bound fields are used only after the bind.
        LayoutInflater.from(getContext()).inflate(R.layout.view_to_stock, this, true);
        ButterKnife.bind(this);
        toStockList.setStatisticsListener(new ToStockListView.StatisticsListener() {
            @Override
            public void onStatisticsChanged(BigDecimal price, int checkNum, boolean isCheckAll) {
                // The colour span starts at index 3 so the three-character "合计：" keeps its default
                // colour; for a price of 12.50 the text is "合计：¥12.50" and "¥12.50" is red.
                SpannableString spanText = new SpannableString("合计：¥" + price.toString());
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2d51")), 3,
                        spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvCheckPrice.setText(spanText);
                // The select-all label shows the checked count, and the checkbox mirrors the
                // list's all-checked state.
                tvCheckNum.setText("全选(" + checkNum + ")");
                ctAll.setChecked(isCheckAll);
            }

            @Override
            public void onProductCountChanged(int productCount, int goodsCount) {
                tvProductNum.setText("货品种类：" + productCount);
                tvGoodsNum.setText("货品总数：" + goodsCount);
            }
        });
        // Only the search action is consumed; other editor actions return false so default
        // handling still runs.
        etFilter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The trimmed text, possibly empty, becomes the list's key before the refresh.
                    String key = etFilter.getText().toString().trim();
                    toStockList.setText(key);
                    toStockList.refresh();
                    KeyboardUtil.hideKeyboard(etFilter);
                    return true;
                }
                return false;
            }
        });
    }

    private void showFilterPopup() {
        if (filterPopup == null) {
            // Three filter choices with query types 1, 2 and 3, shown by their labels.
            ArrayList<FiltrateTypeModel> data = new ArrayList<>();
            FiltrateTypeModel model1 = new FiltrateTypeModel();
            model1.setTypeStr("款式编码");
            model1.setType(1);
            data.add(model1);
            FiltrateTypeModel model2 = new FiltrateTypeModel();
            model2.setTypeStr("商品编码");
            model2.setType(2);
            data.add(model2);
            FiltrateTypeModel model3 = new FiltrateTypeModel();
            model3.setTypeStr("规格名称");
            model3.setType(3);
            data.add(model3);
            filterPopup = OrderTypeFilterPopupView.create(getContext());
            filterPopup.setData(data);
            // When a type is selected on dismiss, the old search text is cleared and the label and
            // query type are updated; the list itself is not refreshed until the next search.
            filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel model = filterPopup.getSelectedType();
                    if (model != null) {
                        etFilter.setText("");
                        tvFilter.setText(model.getTypeStr());
                        toStockList.setQueryType(model.getType());
                    }
                }
            });
        }
        // Anchored directly below the filter row with no offset.
        filterPopup.showAsDropDown(llFilterType, 0, 0);
    }

    /**
     * Only the phone is stored here; name and address go straight to the views, and id and name to
     * the list.
     */
    public void setShopInfo(String shopId, String shopName, String address, String phone) {
        this.phone = phone;
        nameOfShop.setText(shopName);
        storeAddress.setText(address);
        toStockList.setStoreId(shopId);
        toStockList.setStoreName(shopName);
    }

    public void refreshList() {
        toStockList.refresh();
    }

    /**
     * One handler serves all seven clickable views bound in ToStockView_ViewBinding.
     */
    @OnClick({R.id.btn_batch_assign, R.id.dialing, R.id.ll_filter_type,
            R.id.btn_batch_change_price, R.id.copy, R.id.ct_all, R.id.btn_batch_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_filter_type:
                showFilterPopup();
                break;
            case R.id.dialing:
                if (phone == null || phone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.callPhone(getContext(), phone);
                }
                break;
            case R.id.copy:
                if (phone == null || phone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.copyText(phone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                break;
            case R.id.btn_batch_assign:
                toStockList.confirmStock();
                break;
            case R.id.btn_batch_change_price:
                toStockList.alterPrice();
                break;
            case R.id.btn_batch_print:
                // Printing requires a connected printer; printer mode 0 prints barcode labels, any
                // other mode prints the stock data.
                if (!PrinterManager.getInstance().isConnected()) {
                    ToastUtil.showToastAsync(getContext(), "请链接打印机");
                    return;
                }
                if(PrinterManager.getInstance().getMode()== 0){
                    toStockList.printBarCodeLabels();
                }else {
                    toStockList.printStockData();
                }
                break;
            case R.id.ct_all:
                // CheckedTextView does not toggle on click by itself, so the state is flipped here
                // and the new value pushed to the list.
                ctAll.setChecked(!ctAll.isChecked());
                toStockList.setAllChecked(ctAll.isChecked());
                break;
            default:
                break;
        }
    }

}
