/*
 * Scan-driven purchase-return screen: a search box fed by a barcode scanner passes each code to a
 * PurchaseReturnScanView. That view reports totals, the store of the scanned goods and an emptied
 * list back through a callback. The callback fills or hides the store header and redraws the
 * select-all box and the refund total, while the bulk buttons call the scan view's batch actions.
 * Store data arrives only through that callback or a direct setStoreData call, and the phone it
 * carries drives the copy button.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.SalesReturnStoreInfoModel;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.RxTextTool;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import java.math.BigDecimal;

public class PurchaseReturnScanParentView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.purchase_return_list_view)
    PurchaseReturnScanView purchaseReturnListView;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.but_purchase_return)
    Button butPurchaseReturn;
    @BindView(R.id.btn_reject_return)
    Button btnRejectReturn;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.but_offline_return)
    Button butOfflineReturn;

    /**
     * Phone from the last non-null store data passed to setStoreData; when it is null or empty,
     * the copy button shows a toast instead.
     */
    String storePhone;
    /**
     * Icons appended after the store name when the store has the matching switch set to 1; they
     * are sized once in initView.
     */
    private Drawable deductionIcon;
    private Drawable aliPayIcon;


    public PurchaseReturnScanParentView(Context context) {
        this(context, null);
    }

    public PurchaseReturnScanParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseReturnScanParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_purchase_return_scan_parent, this);
        ButterKnife.bind(this);
        ctAll.setOnClickListener(this);
        butPurchaseReturn.setOnClickListener(this);
        btnRejectReturn.setOnClickListener(this);
        copy.setOnClickListener(this);
        butOfflineReturn.setOnClickListener(this);
        // onPurchseStoreInfo and onListEmptied together control the store header: it is shown when
        // store data arrives and hidden again once the scan view reports its list is empty.
        purchaseReturnListView.setCallBack(new PurchaseReturnScanView.CallBack() {
            @Override
            public void onTotalChanged(BigDecimal totalAmount, int checkedCount, boolean isAllCheck) {
                ctAll.setChecked(isAllCheck);
                tvIsallCheck.setText("全选（" + checkedCount + "）");
                CharSequence amount = CharSequenceUtil.colorAll("¥" + totalAmount,
                        ColorUtil.parseColor("#FC4260"));
                tvTotalAmount.setText(TextUtils.concat("退款：", amount));
                ctAll.setChecked(isAllCheck);
            }

            @Override
            public void onPurchseStoreInfo(SalesReturnStoreInfoModel storeInfo) {
                setStoreData(storeInfo);
            }

            @Override
            public void onListEmptied() {
                llStore.setVisibility(GONE);
            }
        });

        // Focus goes to the search box at start so that scanner keystrokes land in it without a
        // tap.
        etSearch.requestFocus();
        // Scanner input ends with an enter key or an unknown key code
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on ENTER or UNKNOWN for any action other than ACTION_UP, so a key press
                // triggers a scan on key down but not again on key up. post() defers reading the
                // text until the current event has been handled. Returning false leaves the key to
                // the box's normal handling.
                if (event.getAction() != KeyEvent.ACTION_UP
                        && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN)) {
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String code = etSearch.getText().toString();
                            purchaseReturnListView.scanGoods(etSearch, code);
                        }
                    });
                }
                return false;
            }
        });

        // Bounds are set to a 15dp square so that each drawable has a size when it is placed in
        // the name text; a drawable's bounds are empty until they are set.
        deductionIcon = getContext().getResources().getDrawable(R.mipmap.di_icon);
        deductionIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15.0F), DensityUtil.dip2px(getContext(), 15.0F));
        aliPayIcon = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        aliPayIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15.0F), DensityUtil.dip2px(getContext(), 15.0F));
    }

    /**
     * Reports empty when the scan view is not bound, and also when ListUtil.isEmptyList finds no
     * list data.
     */
    public boolean isListEmpty() {
        return purchaseReturnListView == null ? true : ListUtil.isEmptyList(purchaseReturnListView.getListData());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy: {
                if (storePhone == null || storePhone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.copyText(storePhone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                break;
            }
            // Flips the box itself first, then passes its new state to the scan view's
            // setAllChecked.
            case R.id.ct_all:
                ctAll.setChecked(!ctAll.isChecked());
                purchaseReturnListView.setAllChecked(ctAll.isChecked());
                break;
            case R.id.but_purchase_return:
                purchaseReturnListView.onBatchConfirm();
                break;
            case R.id.but_offline_return:
                purchaseReturnListView.onBatchOfflineReturn();
                break;
            case R.id.btn_reject_return:
                purchaseReturnListView.onBatchReject();
                break;
        }
    }

    /**
     * A null argument leaves the header untouched. Otherwise the header is shown and the phone,
     * name and address are replaced. When the name is not empty, RxTextTool rebuilds the name
     * text, replacing the plain name set just before it: a placeholder segment with aliPayIcon is
     * added when getAliPaySwitch() is 1, and one with deductionIcon when getDeductionSwitch() is
     * 1.
     */
    public void setStoreData(SalesReturnStoreInfoModel storeData) {
        if (storeData != null) {
            llStore.setVisibility(VISIBLE);
            storePhone = storeData.getStorePhone();
            nameOfShop.setText(storeData.getStoreName());
            storeAddress.setText(storeData.getStoreAddress());
            if (StringUtil.isNotEmpty(storeData.getStoreName())) {
                RxTextTool.of(storeData.getStoreName()).append(storeData.getAliPaySwitch() == 1 ? "图片" : "").setDrawable(aliPayIcon)
                        .append(storeData.getDeductionSwitch() == 1 ? "图片" : "").setDrawable(deductionIcon).into(nameOfShop);
            }

        }
    }

}
