/*
 * Store header and bulk-action bar wrapped around a PurchaseReturnListView for one store's
 * purchase returns. setStoreInfo gives the store id to the inner list and starts its load, then
 * fills in the name and address. The list reports its checked rows back through a statistics
 * listener, which redraws the select-all box, the checked count and the refund amount. Button
 * clicks are passed on to the list's own actions, and the phone kept by setStoreInfo feeds the
 * dial and copy buttons.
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
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.Utils;
import com.jalrator.textile.common.user.LoginManager;

import java.math.BigDecimal;

public class PurchaseReturnListParentView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.nameOfShop)
    TextView nameOfShop;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.copy)
    TextView copy;
    @BindView(R.id.purchase_return_list_view)
    PurchaseReturnListView purchaseReturnListView;
    @BindView(R.id.tv_isall_check)
    TextView tvIsallCheck;
    @BindView(R.id.but_qr_refund)
    Button butQrRefund;
    @BindView(R.id.but_purchase_return)
    Button butPurchaseReturn;
    @BindView(R.id.btn_reject_return)
    Button btnRejectReturn;
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.but_offline_return)
    Button butOfflineReturn;

    /**
     * Phone of the current store, set by setStoreInfo; when it is null or empty, the dial and copy
     * buttons show a toast instead of acting.
     */
    String storePhone;
    @BindView(R.id.dialing)
    ImageView dialing;

    public PurchaseReturnListParentView(Context context) {
        this(context, null);
    }

    public PurchaseReturnListParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchaseReturnListParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The layout is inflated before ButterKnife.bind because binding looks the child views up by
     * id inside it, and every listener below uses those bound fields.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_purchase_return, this);
        ButterKnife.bind(this);
        ctAll.setOnClickListener(this);
        dialing.setOnClickListener(this);
        butQrRefund.setOnClickListener(this);
        butPurchaseReturn.setOnClickListener(this);
        btnRejectReturn.setOnClickListener(this);
        copy.setOnClickListener(this);
        butOfflineReturn.setOnClickListener(this);
        // Keeps the footer in step with the list's checked rows: for example, 3 checked rows with
        // a total of 45.00 put 3 in the select-all label and "¥45.00", coloured, after the refund
        // prefix.
        purchaseReturnListView.setStatisticsListener(new PurchaseReturnListView.StatisticsListener() {
            @Override
            public void onStatisticsChanged(BigDecimal totalAmount, int checkedCount, boolean isAllCheck) {
                ctAll.setChecked(isAllCheck);
                tvIsallCheck.setText("全选（" + checkedCount + "）");
                CharSequence amount = CharSequenceUtil.colorAll("¥" + totalAmount,
                        ColorUtil.parseColor("#FC4260"));
                tvTotalAmount.setText(TextUtils.concat("退款：", amount));
            }
        });
        // The QR refund button is shown only for a logged-in user whose getIs_zjf() is false;
        // otherwise its visibility stays as the layout declares it.
        User user = LoginManager.getCurrentUser();
        if (user != null && !user.getIs_zjf()) {
            butQrRefund.setVisibility(VISIBLE);
        }
    }

    /**
     * The store id goes to the list before loadData so that the load is made for this store; the
     * id is not kept in this view.
     */
    public void setStoreInfo(String storeName, String storeAddress, String storePhone, String storeId) {
        this.storePhone = storePhone;
        purchaseReturnListView.setStoreId(storeId);
        purchaseReturnListView.loadData();
        nameOfShop.setText(storeName);
        this.storeAddress.setText(storeAddress);

    }

    /**
     * Dispatches by view id to the list's action for each button; ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialing: {
                if (storePhone == null || storePhone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.callPhone(getContext(), storePhone);
                }
                break;
            }
            case R.id.copy: {
                if (storePhone == null || storePhone.equals("")) {
                    ToastUtil.showToastAsync(getContext(), "该商家尚未添加手机号");
                } else {
                    Utils.copyText(storePhone, getContext());
                    ToastUtil.showToastAsync(getContext(), "复制成功");
                }
                break;
            }
            // Flips the box itself first, then passes its new state to the list's setAllChecked.
            case R.id.ct_all:
                ctAll.setChecked(!ctAll.isChecked());
                purchaseReturnListView.setAllChecked(ctAll.isChecked());
                break;
            case R.id.but_qr_refund:
                purchaseReturnListView.showQrCodePayment();
                break;
            case R.id.but_purchase_return:
                purchaseReturnListView.showRefundConfirm();
                break;
            case R.id.but_offline_return:
                purchaseReturnListView.submitReturn();
                break;
            case R.id.btn_reject_return:
                purchaseReturnListView.submitRejectReturn();
                break;
        }
    }
}
