/*
 * Wraps a NoOrderReturnListView with a store header and a bottom action bar, sending each tap to
 * the list and showing the totals it reports. setShopInfo gives the list its store id and
 * deduction switch and starts a refresh. The list answers through a StatisticsListener that
 * updates the select-all label, the red refund total and the select-all check. The phone number
 * saved by setShopInfo is used by both the call and copy actions.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;

import java.math.BigDecimal;

public class NoOrderReturnListParentView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.no_order_return_list_view)
    NoOrderReturnListView noOrderReturnListView;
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
    @BindView(R.id.but_qr_code_return)
    Button butQrCodeReturn;
    @BindView(R.id.dialing)
    ImageView dialing;
    /**
     * Null until setShopInfo runs; dialing and copy treat null and empty alike and show a toast
     * instead.
     */
    String mPhoneNumber;

    public NoOrderReturnListParentView(Context context) {
        this(context,null);
    }

    public NoOrderReturnListParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here, so every construction path inflates and binds.
     */
    public NoOrderReturnListParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout must be inflated into this view before bind, because the generated binding
        // looks up each child by id and throws if one is missing.
        LayoutInflater.from(getContext()).inflate(R.layout.view_no_order_return, this);
        ButterKnife.bind(this);
        ctAll.setOnClickListener(this);
        dialing.setOnClickListener(this);
        butPurchaseReturn.setOnClickListener(this);
        btnRejectReturn.setOnClickListener(this);
        butQrCodeReturn.setOnClickListener(this);
        copy.setOnClickListener(this);
        // Runs whenever the list's selection changes; for example, refundMoney 12.50 and num 3
        // show 3 in the select-all label and "¥12.50" in red after the refund label.
        noOrderReturnListView.setStatisticsListener(new NoOrderReturnListView.StatisticsListener() {
            @Override
            public void onStatisticsChanged(BigDecimal refundMoney, int num, boolean isAllChecked) {
                tvIsallCheck.setText("全选（" + num + "）");
                CharSequence totalAmount = CharSequenceUtil.colorAll("\u00A5" + refundMoney, ColorUtil.parseColor("#FC4260"));
                tvTotalAmount.setText(new SpannableStringBuilder("退款：").append(totalAmount));
                ctAll.setChecked(isAllChecked);
            }
        });
    }

    /**
     * Stops the list's polling; the null check covers a list field that an unbind has cleared.
     */
    public void resetList() {
        if (noOrderReturnListView!=null){
            noOrderReturnListView.stopPolling();
        }
    }


    /**
     * The store id and switch reach the list before refreshList, so the reload uses them. The
     * purchase-return button is shown only when deductionSwitch is 1.
     */
    public void setShopInfo(String name, String address, String phoneNumber, String storeId, int deductionSwitch) {
        mPhoneNumber = phoneNumber;
        noOrderReturnListView.setStoreId(storeId);
        noOrderReturnListView.setDeductionSwitch(deductionSwitch);
        noOrderReturnListView.refreshList();
        nameOfShop.setText(name);
        storeAddress.setText(address);
        butPurchaseReturn.setVisibility(deductionSwitch == 1 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ct_all:
                // CheckedTextView does not toggle itself on click, so the state is flipped here
                // and then pushed to every row through checkAll.
                ctAll.setChecked(!ctAll.isChecked());
                noOrderReturnListView.checkAll(ctAll.isChecked());
                break;
            case R.id.dialing:
                if (mPhoneNumber != null && !mPhoneNumber.equals("")) {
                    Utils.callPhone(getContext(), mPhoneNumber);
                } else {
                    ToastUtil.showToastAsync(getContext(),"该商家尚未添加手机号");
                }
                break;
            case R.id.but_purchase_return:
                noOrderReturnListView.refundSelected();
                break;
            case R.id.btn_reject_return:
                noOrderReturnListView.refuseSelected();
                break;
            case R.id.but_qr_code_return:
                noOrderReturnListView.qrCodeReturnSelected();
                break;
            case R.id.copy:
                if (mPhoneNumber != null && !mPhoneNumber.equals("")) {
                    Utils.copyText(mPhoneNumber, getContext());
                    ToastUtil.showToastAsync(getContext(),"复制成功");
                }else {
                    ToastUtil.showToastAsync(getContext(),"该商家尚未添加手机号");
                }
                break;
        }
    }
}
