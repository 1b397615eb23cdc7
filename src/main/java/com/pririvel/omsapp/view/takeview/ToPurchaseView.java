/*
 * A store's purchase page: it inflates its layout, binds child views, and shows the store name and
 * address. It passes the search box's keyword to a ToPurchaseListView and confirms the purchase
 * through that list. Callers set store id, name, address and phone through the setters before
 * onPageShow, which hands the id and name to the list and refreshes it. The list reports totals
 * back through the Statistics callback set in the constructor, and the count stored there decides
 * whether the batch button may confirm. The dial and copy buttons act on the stored phone number.
 */
package com.pririvel.omsapp.view.takeview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.util.KeyUtil;
import com.jalrator.android.framework.ui.viewpager.Page;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;

import java.math.BigDecimal;

public class ToPurchaseView extends LinearLayout implements Page, View.OnClickListener {
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_batch_assign)
    Button btnBatchAssign;
    @BindView(R.id.take_goods_list)
    ToPurchaseListView takeGoodsList;

    private String storeName;
    private String storeId;
    private String keyword;
    private String address;
    private String shopPhone;
    /**
     * Item count from the last updateTotals call. It starts at 0, so the confirm button shows the
     * warning dialog until the list reports at least one item.
     */
    private int count = 0;
    /**
     * The callback reads etSearch when the key fires and is skipped when etSearch is null, so it
     * searches whatever text the box holds at that moment.
     */
    private KeyUtil keyUtil = new KeyUtil(new KeyUtil.OnCallBack() {

        @Override
        public void onSingleClick(int tag) {
            if (etSearch != null)
                search(etSearch.getText().toString());
        }
    });
    /**
     * Editor actions are handed to keyUtil; its return value tells Android whether the action was
     * consumed.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        return onEditorAction(v, actionId, event);
    };

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return keyUtil.onKey(actionId, event);
    }

    public void search(String keyword) {
        if (etSearch == null) {
            etSearch.setText(keyword);
        } else {
            etSearch.setText("");
        }
        // The keyword is remembered and passed unchanged to the list's onGoodsScanned.
        this.keyword = keyword;
        takeGoodsList.onGoodsScanned(keyword);
    }

    public ToPurchaseView(Context context) {
        this(context, null);
    }

    public ToPurchaseView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors end here, so inflation and binding happen in one place. inflate
     * must precede ButterKnife.bind because bind looks views up in the just-inflated hierarchy,
     * and listeners are set only after bind has filled the fields.
     */
    public ToPurchaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_to_purchase, this, true);
        ButterKnife.bind(this);
        btnBatchAssign.setOnClickListener(this);
        dialing.setOnClickListener(this);
        copy.setOnClickListener(this);
        etSearch.setOnEditorActionListener(editorActionListener);
        // Focus goes to the search box at once so key input lands there without a tap.
        etSearch.requestFocus();

        takeGoodsList.setStatistics(new ToPurchaseListView.Statistics() {
            @Override
            public void updateTotals(Double totalPrice, int count) {
                // Rounds half up to two places before display. For example, 12.345 becomes 12.35
                // and the text reads 合计：¥12.35, while 12 prints as 12.0 because the double is
                // formatted directly. totalPrice must not be null, since valueOf takes a primitive
                // double.
                BigDecimal bigDecimalPrice = BigDecimal.valueOf(totalPrice);
                double price = bigDecimalPrice.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                SpannableString spannableString = new SpannableString("合计：¥" + price);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff2d51"));
                // The span starts at index 3, right after the three-character prefix 合计：, so the ¥
                // sign and the amount are colored and the label is not.
                spannableString.setSpan(colorSpan, 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ToPurchaseView.this.count = count;
                tvAmount.setText(count + "件");
                tvTotalPrice.setText(spannableString);
            }
        });
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {
        // Id and name must reach the list before refresh so the reload uses the current store.
        takeGoodsList.setStoreId(storeId);
        takeGoodsList.setStoreName(storeName);
        nameOfShop.setText(storeName);
        storeAddress.setText(address);
        takeGoodsList.refresh();
    }

    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialing:
                // Null and empty phone numbers both fall through to the toast, so a page whose
                // setShopPhone was never called shows the message instead of attempting a call.
                if (shopPhone != null && !shopPhone.equals("")) {
                    Utils.callPhone(getContext(), shopPhone);
                } else {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                }
                break;
            case R.id.copy:
                if (shopPhone != null && !shopPhone.equals("")) {
                    Utils.copyText(shopPhone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                } else {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                }

                break;
            case R.id.btn_batch_assign://确认采购
                // The check uses the count last pushed by the list through updateTotals, not a
                // fresh query.
                if (count > 0) {
                     takeGoodsList.confirmPurchase();//确认采购
                } else {
                    ZWarnDialog.create(getContext()).setContent("本次采购数不能为0!").show();
                }
                break;
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
