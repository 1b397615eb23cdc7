/*
 * Shows one store's offline returns: shop name and address, a contact phone, a list of returnable
 * items and a summary bar. It inflates its layout into itself, binds fields, and routes every
 * button click through one onClick handler. The list view reports amount, count and all-checked
 * state through a statistics listener, which updates the select-all check and the refund total;
 * bindData passes the store to the list and reloads it.
 */
package com.pririvel.omsapp.view.salesreturn;

import android.content.Context;
import android.text.TextUtils;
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

public class OfflineReturnListParentView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.dialing)
    ImageView dialing;
    @BindView(R.id.purchase_return_list_view)
    OfflineReturnListView purchaseReturnListView;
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

    /**
     * Set by bindData; dial and copy are refused while it is null or empty.
     */
    String phoneNumber;

    public OfflineReturnListParentView(Context context) {
        this(context, null);
    }

    public OfflineReturnListParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineReturnListParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // The layout must be inflated into this view before binding, or the bound views would not
        // be found.
        LayoutInflater.from(getContext()).inflate(R.layout.view_offline_return, this);
        ButterKnife.bind(this);
        ctAll.setOnClickListener(this);
        dialing.setOnClickListener(this);
        butPurchaseReturn.setOnClickListener(this);
        btnRejectReturn.setOnClickListener(this);
        copy.setOnClickListener(this);
        // Keeps the select-all check, count label and red refund total in step with the list's
        // selection.
        purchaseReturnListView.setStatisticsListener(new OfflineReturnListView.StatisticsListener() {
            @Override
            public void onStatisticsChanged(BigDecimal amount, int totalNum, boolean isAllChecked) {
                ctAll.setChecked(isAllChecked);
                tvIsallCheck.setText("全选（" + totalNum + "）");
                CharSequence charSequence = CharSequenceUtil.colorAll("¥" + amount, ColorUtil.parseColor("#FC4260"));
                tvTotalAmount.setText(TextUtils.concat("退款：", charSequence));
            }
        });
    }

    /**
     * Gives the store id to the list before refresh so the reload is for this store; page_no is
     * not used.
     */
    public void bindData(String shopName, String shopAddress, String phone, final String storeId, int page_no) {
        phoneNumber = phone;
        purchaseReturnListView.setStoreId(storeId);
        purchaseReturnListView.refresh();
        nameOfShop.setText(shopName);
        storeAddress.setText(shopAddress);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ct_all:
                // The check is flipped here by hand, then the new state is pushed to every row in
                // the list.
                ctAll.setChecked(!ctAll.isChecked());
                purchaseReturnListView.setAllChecked(ctAll.isChecked());
                break;
            case R.id.dialing:
                // Both dial and copy share this check and toast when no phone number is stored.
                if (phoneNumber == null || phoneNumber.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.callPhone(getContext(), phoneNumber);
                }
                break;
            case R.id.copy:
                if (phoneNumber == null || phoneNumber.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.copyText(phoneNumber, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                break;
            case R.id.but_purchase_return:
                // The return and reject buttons only forward to the list view, which handles them.
                purchaseReturnListView.onDiscountReturnClick();
                break;
            case R.id.btn_reject_return:
                purchaseReturnListView.onRejectClick();
                break;
        }
    }
}
