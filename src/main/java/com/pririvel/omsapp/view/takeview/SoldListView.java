/*
 * Shows one store's header (name, address, phone actions) above a StockoutListView, and turns
 * taps, key presses and popup choices into filter settings and reloads on that list. Setters hold
 * the store id, name and address in fields, and only onPageShow pushes them to the views and the
 * list, then starts a reload. The phone number is instead read at the moment dialing or copying is
 * tapped. The two filter popups are built on first use and kept, and each popup's dismiss listener
 * is where the chosen value is applied. The list reports select-all changes and totals back
 * through its OnSendItemData callback, which keeps the local selectAll flag and the footer labels
 * in step with the list.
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
import com.pririvel.omsapp.model.FiltrateTypeModel;
import com.pririvel.omsapp.view.OrderTypeFilterPopupView;
import com.pririvel.omsapp.view.StockoutListView;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.dialog.ZUnTitledDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Page that shows one store's name, address and phone above a StockoutListView, and drives that
 * list's filters, search and select-all. Store values come in through setters and are only applied
 * in onPageShow.
 */
public class SoldListView extends LinearLayout implements Page, View.OnClickListener {

    /**
     * Reaches the list only in onPageShow, so a value set after the page is shown takes effect at
     * the next show.
     */
    private String storeId;

    private String shopName;

    private String address;

    @BindView(R.id.img_buck)
    ImageView imgBuck;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.img_site)
    ImageView imgSite;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.stock_out_list)
    StockoutListView stockOutList;
    @BindView(R.id.checkbox_select_all_goods)
    ImageView checkboxSelectAllGoods;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.tv_boci_type)
    TextView tvBociType;
    @BindView(R.id.btn_batch_sold)
    Button btnBatchSold;
    @BindView(R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.ll_filter_type)
    LinearLayout llFilterType;
    @BindView(R.id.tv_wph)
    TextView tvWph;
    @BindView(R.id.tv_Jit)
    TextView tvJit;
    @BindView(R.id.tv_goods_info_filter_type)
    TextView tvGoodsInfoFilterType;
    @BindView(R.id.et_goods_info)
    EditText etGoodsInfo;
    @BindView(R.id.iv_goods_info_search)
    ImageView ivGoodsInfoSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_jd)
    ImageView ivJd;

    /**
     * Read at tap time by the dial and copy actions, so it needs no onPageShow to apply; null or
     * empty makes both actions show a toast instead.
     */
    private String shopPhone;

    /**
     * Local copy of the select-all state; onAllCheckChanged overwrites it from the list, so the
     * next checkbox tap toggles from the list's real state rather than a stale one.
     */
    private boolean selectAll = false;

    public SoldListView(Context context) {
        this(context, null);
    }

    public SoldListView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SoldListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this layout the parent of the inflated views,
        // which ButterKnife.bind(this) on the next line needs to find every bound id; binding
        // first would fail on the first required view.
        LayoutInflater.from(context).inflate(R.layout.sold_list_view, this, true);
        ButterKnife.bind(this);
        // The list is configured here, before its first reload, which only happens in
        // onPageShow.
        stockOutList.setDelayFlay(0);
        stockOutList.setIsMatchGoods(2);
        checkboxSelectAllGoods.setOnClickListener(this);
        dialing.setOnClickListener(this);
        copy.setOnClickListener(this);
        btnBatchSold.setOnClickListener(this);
        ivPrint.setOnClickListener(this);
        llFilterType.setOnClickListener(this);
        tvWph.setOnClickListener(this);
        tvGoodsInfoFilterType.setOnClickListener(this);
        ivGoodsInfoSearch.setOnClickListener(this);
        etGoodsInfo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter delivers both a down and an up event, and reloading only on ACTION_UP
                // gives one reload per press; returning false lets the EditText still handle the
                // key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if(event.getAction()==KeyEvent.ACTION_UP){
                        stockOutList.reload();
                    }
                }
                return false;
            }
        });
        etGoodsInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only records the search term on the list; no reload happens here, the search
                // icon or Enter starts it.
                if(s==null){
                    return;
                }
                String text=s.toString().trim();
                // goodsInfoType 1 means name search, any other value means code search, and the
                // unused field is set to null so the list filters on one field; typing "  ab " in
                // name mode gives name "ab" and code null.
                if(goodsInfoType==1){
                    stockOutList.setGoodsCode(null);
                    stockOutList.setGoodsName(text);
                }else{
                    stockOutList.setGoodsCode(text);
                    stockOutList.setGoodsName(null);
                }
            }
        });
        stockOutList.setOnSendItemData(new StockoutListView.OnSendItemData() {
            @Override
            public void onAllCheckChanged(boolean isAllCheck) {
                // Keeps the flag in step so onClick's toggle starts from the list's state, e.g.
                // after the list itself unchecks one item.
                selectAll = isAllCheck;
                updateSelectAllIcon(selectAll);
            }

            @Override
            public void onTotalChanged(int count, BigDecimal money) {
                // Rounds half up to two places for display: 12.345 becomes 12.35 and 7 becomes
                // 7.00.
                BigDecimal newMoney=new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP);
                // TaskUtil.runOnUiThread moves the label updates onto the UI thread; the Runnable
                // captures count and newMoney.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvIsallCheck.setText("全选 (" + count + ")");
                        tvBociType.setText("¥" + String.valueOf(newMoney));
                    }
                });
            }
        });
    }

    /**
     * Only swaps the checkbox image; it neither changes selectAll nor informs the list, so callers
     * must keep those in step themselves.
     */
    public void updateSelectAllIcon(boolean selectAll) {
        if (selectAll) {
            checkboxSelectAllGoods.setImageResource(R.mipmap.pitch_on_icon);
        } else {
            checkboxSelectAllGoods.setImageResource(R.mipmap.unselected_icon);
        }
    }

    @Override
    public void onPageShow() {
        // Store id is set before reload so the request uses this page's store; name and address
        // labels are refreshed on every show.
        stockOutList.setStoreId(storeId);
        nameOfShop.setText(shopName);
        storeAddress.setText(address);
        stockOutList.reload();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.checkbox_select_all_goods:
                // The local flag is flipped and the icon updated first, then the new state is
                // pushed to every item through setAllChecked.
                selectAll = !selectAll;
                updateSelectAllIcon(selectAll);
                stockOutList.setAllChecked(selectAll);
                break;
            case R.id.dialing:
                // Same empty-phone check as the copy case; a non-empty number is passed straight
                // to Utils.callPhone.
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
            // Delegates entirely to the list's cancelAbnormalGoods; no label or flag on this view
            // changes here.
            case R.id.btn_batch_sold:
                stockOutList.cancelAbnormalGoods();
                break;
            case R.id.iv_print:
                // Information-only dialog: the OK button is hidden, leaving just the close button.
                ZUnTitledDialog.create(getContext())
                        .addMessage("注释：该门店已配置了商户打印机，可由门店打印拿货条码")
                        .hideOkButton()
                        .setCancelText("关闭")
                        .show();
                break;
            case R.id.ll_filter_type: {
                showFilterTypePopup();
            }
            break;
            case R.id.tv_wph: {
                ZUnTitledDialog.create(getContext())
                        .addMessage("注释：以下商品中含有唯品会的商品，并且商品会显示在最前列")
                        .hideOkButton()
                        .setCancelText("关闭")
                        .show();
            }
            break;
            case R.id.tv_goods_info_filter_type: {
                showGoodsInfoTypePopup();
            }
            break;
            case R.id.iv_goods_info_search: {
                // Reloads with whatever name or code the text watcher last pushed to the list.
                stockOutList.reload();
            }
            break;
        }
    }

    /**
     * Built on first open and reused, so item lists and dismiss listeners are attached once and
     * the previous selection stays inside the popup.
     */
    private OrderTypeFilterPopupView filterTypePopup;
    private OrderTypeFilterPopupView goodsInfoTypePopup;

    private void showFilterTypePopup() {

        if (filterTypePopup == null) {
            // Items are shown in this order, each carrying the type id that the dismiss listener
            // passes to setOrderType.
            ArrayList<FiltrateTypeModel> filtrateTypeModels = new ArrayList<>();
            {
                FiltrateTypeModel model = new FiltrateTypeModel();
                model.setTypeStr("分销订单");
                model.setType(3);
                filtrateTypeModels.add(model);
            }

            {
                FiltrateTypeModel model = new FiltrateTypeModel();
                model.setTypeStr("唯品会jit");
                model.setType(1);
                filtrateTypeModels.add(model);
            }

            {
                FiltrateTypeModel model = new FiltrateTypeModel();
                model.setTypeStr("唯品会jitx");
                model.setType(2);
                filtrateTypeModels.add(model);
            }

            {
                FiltrateTypeModel model = new FiltrateTypeModel();
                model.setTypeStr("非唯品会商品");
                model.setType(0);
                filtrateTypeModels.add(model);
            }

            {
                FiltrateTypeModel model = new FiltrateTypeModel();
                model.setTypeStr("Temu JIT");
                model.setType(5);
                filtrateTypeModels.add(model);
            }

            filterTypePopup = OrderTypeFilterPopupView.create(getContext());
            filterTypePopup.setData(filtrateTypeModels);
            filterTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // A selection sets the label text and marks the header selected; no selection
                    // restores the default label and clears the order type filter with null.
                    FiltrateTypeModel model = filterTypePopup.getSelectedType();
                    if (model != null) {
                        tvFilter.setText(model.getTypeStr());
                        llFilterType.setSelected(true);
                        tvFilter.setSelected(true);
                        ivFilter.setSelected(true);
                        stockOutList.setOrderType(model.getType());
                    } else {
                        tvFilter.setText("订单类型");
                        llFilterType.setSelected(false);
                        tvFilter.setSelected(false);
                        ivFilter.setSelected(false);
                        stockOutList.setOrderType(null);
                    }
                    // Reload runs on every dismiss, even when the selection did not change.
                    stockOutList.reload();
                }
            });
        }
        filterTypePopup.showAsDropDown(llFilterType, 0, 0);
    }

    /**
     * Search mode shared by the text watcher and the mode popup: 1 is name, 2 is code, matching
     * the popup items and the hint; the default 1 matches the first item.
     */
    int goodsInfoType = 1;

    private void showGoodsInfoTypePopup() {
        if (goodsInfoTypePopup == null) {
            ArrayList<FiltrateTypeModel> filtrateTypeModels = new ArrayList<>();

            {
                FiltrateTypeModel model = new FiltrateTypeModel();
                model.setTypeStr("商品名称");
                model.setType(1);
                filtrateTypeModels.add(model);
            }

            {
                FiltrateTypeModel model = new FiltrateTypeModel();
                model.setTypeStr("商品编码");
                model.setType(2);
                filtrateTypeModels.add(model);
            }
            // Single-select, so getSelectedType on dismiss returns one mode or null.
            goodsInfoTypePopup = OrderTypeFilterPopupView.create(getContext())
                    .setData(filtrateTypeModels)
                    .setSingleSelect(true);
            goodsInfoTypePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FiltrateTypeModel model = goodsInfoTypePopup.getSelectedType();
                    // A dismiss with no selection leaves label, hint and mode as they were.
                    if (model != null) {
                        {
                            tvGoodsInfoFilterType.setText(model.getTypeStr());
                            // Switching mode clears the box; setText("") runs afterTextChanged
                            // while goodsInfoType still holds the old mode, so going from 1 to 2
                            // sets name "" and code null before the new mode is stored. No reload
                            // follows.
                            if(goodsInfoType!=model.getType()){
                                etGoodsInfo.setText("");
                            }
                            goodsInfoType = model.getType();
                            etGoodsInfo.setHint(goodsInfoType == 1 ? "请输入商品名称" : "请输入商品编码");
                            stockOutList.setGoodsInfoType(goodsInfoType);
                        }
                    }
                }
            });
        }
        // Anchored under the search row rather than under the mode label.
        goodsInfoTypePopup.showAsDropDown(llSearch, 0, 0);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * stockOutList is null after unbind, and this setter skips the call in that state.
     */
    public void setFromType(int type) {
        if (stockOutList != null) {
            stockOutList.setFromType(type);
        }
    }

    /**
     * "1" shows the label, "0" hides it, and null or any other value leaves its visibility
     * unchanged; unlike the store fields this applies at once.
     */
    public void setIsJit(String isJit) {
        if (isJit != null) {
            if (StringUtil.equalsNullSafe(isJit, "1")) {
                tvJit.setVisibility(VISIBLE);
            } else if (StringUtil.equalsNullSafe(isJit, "0")) {
                tvJit.setVisibility(GONE);
            }
        }

    }

    /**
     * Same "1"/"0" rule as setIsJit; tvWph is also the view whose tap opens the explanatory
     * dialog.
     */
    public void setIsWph(String isWph) {
        if (isWph != null) {
            if (StringUtil.equalsNullSafe(isWph, "1")) {
                tvWph.setVisibility(VISIBLE);
            } else if (StringUtil.equalsNullSafe(isWph, "0")) {
                tvWph.setVisibility(GONE);
            }
        }
    }

    /**
     * Same "1"/"0" rule as setIsJit, applied to the ivJd icon.
     */
    public void setJdFlag(String jdFlag) {
        if (jdFlag != null) {
            if (StringUtil.equalsNullSafe(jdFlag, "1")) {
                ivJd.setVisibility(VISIBLE);
            } else if (StringUtil.equalsNullSafe(jdFlag, "0")) {
                ivJd.setVisibility(GONE);
            }
        }
    }

    /**
     * Shown in nameOfShop only at the next onPageShow.
     */
    public void setName(String name) {
        this.shopName = name;
    }

    /**
     * Same "1"/"0" rule as setIsJit; hiding ivPrint also removes the only way to open the print
     * note dialog.
     */
    public void setPrintFlag(String printFlag) {
        if (printFlag != null) {
            if (StringUtil.equalsNullSafe(printFlag, "1")) {
                ivPrint.setVisibility(VISIBLE);
            } else if (StringUtil.equalsNullSafe(printFlag, "0")) {
                ivPrint.setVisibility(GONE);
            }
        }
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * Both lifecycle hooks do nothing; the list is not reloaded or cleared when the page hides.
     */
    @Override
    public void onPageHide() {

    }

    @Override
    public void onPageDestroy() {

    }
}
