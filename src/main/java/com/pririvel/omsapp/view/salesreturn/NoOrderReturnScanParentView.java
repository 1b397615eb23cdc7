/*
 * Runs a scan-to-return screen. Codes typed or scanned into the search field go to the embedded
 * NoOrderReturnScanView, which owns the item list. That child reports back through a
 * StatisticsListener, and this view uses those reports to show the selected count, the refund
 * total, the select-all state and the store header. The select-all, refund, reject and QR-code
 * refund buttons forward to the child list. The copy button puts the store phone on the clipboard.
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

/**
 * Description:扫码收货
 */

public class NoOrderReturnScanParentView extends LinearLayout implements View.OnClickListener {


    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    /**
     * Not bound to a view. Only setStoreData sets it and only the copy click reads it, so it is
     * null until store info has loaded.
     */
    String storePhone;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.no_order_return_scan_view)
    NoOrderReturnScanView noOrderReturnScanView;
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
    /**
     * Built and sized once in initView, then reused as inline icons on every setStoreData call.
     */
    private Drawable deductionIcon;
    private Drawable aliPayIcon;
    @BindView(R.id.but_qr_code_return)
    Button butQrCodeReturn;




    public NoOrderReturnScanParentView(Context context) {
        this(context, null);
    }

    public NoOrderReturnScanParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so inflation and binding happen whichever constructor
     * the layout system calls.
     */
    public NoOrderReturnScanParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the children directly. ButterKnife.bind must
        // come after inflation because it finds the ids in that tree, and every listener set below
        // relies on the bound fields being non-null.
        LayoutInflater.from(getContext()).inflate(R.layout.view_no_order_return_scan_parent, this);
        ButterKnife.bind(this);
        ctAll.setOnClickListener(this);
        //退点
        butPurchaseReturn.setOnClickListener(this);
        //拒收
        btnRejectReturn.setOnClickListener(this);
        copy.setOnClickListener(this);
        butQrCodeReturn.setOnClickListener(this);


        // Example: a totalCount of 3 and a totalAmount of 25.50 show "全选（3）" and "退款：¥25.50", with
        // the amount in red. ctAll follows the child's all-checked flag, so checking items one by
        // one also updates the box.
        noOrderReturnScanView.setStatisticsListener(new NoOrderReturnScanView.StatisticsListener() {
            @Override
            public void onStatisticsChanged(BigDecimal totalAmount, int totalCount, boolean isAllChecked) {
                tvIsallCheck.setText("全选（" + totalCount + "）");
                CharSequence cha = CharSequenceUtil.colorAll("¥" + totalAmount, ColorUtil.parseColor("#FC4260"));
                tvTotalAmount.setText(TextUtils.concat("退款：", cha));
                ctAll.setChecked(isAllChecked);
            }

            @Override
            public void onStoreInfoLoaded(SalesReturnStoreInfoModel salesReturnStoreInfoModel) {
                setStoreData(salesReturnStoreInfoModel);
            }

            @Override
            public void onListCleared() {
                llStore.setVisibility(GONE);
            }
        });

        // Gives the field focus at once so keyboard-style scanner input lands in it without a tap.
        etSearch.requestFocus();
        etSearch.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both Enter and an unknown key code start a scan; the key-up of the same press
                // does not start a second one.
                if (event.getAction() != KeyEvent.ACTION_UP
                        && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_UNKNOWN)) {
                    // The text is read in a posted Runnable, which runs after the current key
                    // event has been dispatched, and it is handed to the child together with the
                    // field.
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            String text = etSearch.getText().toString();
                            noOrderReturnScanView.onScanCode(etSearch, text);
                        }
                    });
                }


                // Returning false leaves the key to the EditText's normal handling.
                return false;
            }
        });

        deductionIcon = getContext().getResources().getDrawable(R.mipmap.di_icon);
        //自定义画笔的时候，必须指定转换icon的大小
        deductionIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));

        aliPayIcon = getContext().getResources().getDrawable(R.mipmap.alipay_icon);
        //自定义画笔的时候，必须指定转换icon的大小
        aliPayIcon.setBounds(0, 0, DensityUtil.dip2px(getContext(), 15), DensityUtil.dip2px(getContext(), 15));

    }

    /**
     * A null child (before binding, or after unbind) and a null or empty list both count as empty.
     */
    public boolean isListEmpty() {
        if (noOrderReturnScanView == null) {
            return true;
        }

        return ListUtil.isEmptyList(noOrderReturnScanView.getListData());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ct_all:
                // CheckedTextView does not toggle itself on click, so the state is flipped here
                // and then pushed to the list.
                ctAll.setChecked(!ctAll.isChecked());
                noOrderReturnScanView.setAllChecked(ctAll.isChecked());
                break;
            case R.id.but_purchase_return:
                noOrderReturnScanView.refundSelected();
                break;
            case R.id.btn_reject_return:
                noOrderReturnScanView.refuseSelected();
                break;
            case R.id.copy:
                // Both a null and an empty phone lead to the toast saying the merchant has no
                // phone number.
                if (storePhone != null && !storePhone.equals("")) {
                    Utils.copyText(storePhone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                } else {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                }
                break;
            case R.id.but_qr_code_return:
                noOrderReturnScanView.refundByQrCode();
            default:
                break;
        }
    }


    /**
     * A null model is ignored, which leaves the header's visibility and text unchanged.
     */
    public void setStoreData(SalesReturnStoreInfoModel salesReturnStoreInfoModel) {
        if (salesReturnStoreInfoModel != null) {
            llStore.setVisibility(VISIBLE);
            storePhone = salesReturnStoreInfoModel.getStorePhone();
            nameOfShop.setText(salesReturnStoreInfoModel.getStoreName());
            storeAddress.setText(salesReturnStoreInfoModel.getStoreAddress());

            // This overwrites the plain name set above with styled text. Each switch equal to 1
            // appends placeholder text shown with its icon, and any other value appends nothing.
            // An empty name keeps the plain text with no icons.
            if (StringUtil.isNotEmpty(salesReturnStoreInfoModel.getStoreName())) {
                RxTextTool.of(salesReturnStoreInfoModel.getStoreName())
                        .append(salesReturnStoreInfoModel.getAliPaySwitch() == 1 ? "图片" : "").setDrawable(aliPayIcon)
                        .append(salesReturnStoreInfoModel.getDeductionSwitch() == 1 ? "图片" : "").setDrawable(deductionIcon)
                        .into(nameOfShop);
            }

        }


    }

}
