/*
 * Shows one store's goods waiting for confirmation. createIntent packs the store's id, name,
 * phone, address and a confirm type into extras, and onParseIntent reads them back into fields.
 * onCreate uses that type to show one of two list views, gives it the store id and refreshes it,
 * then fills in the name and address labels. The phone and copy buttons dial or copy the stored
 * phone number, or show a toast when there is none.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.model.WaitCheckStoreModel;
import com.pririvel.omsapp.view.SellerConfirmListView;
import com.pririvel.omsapp.view.salesreturn.PurchaseConfirmListView;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.tools.Utils;

/*
 * 商家待确认商品
 * */
public class SellerConfirmListActivity extends TitleBarActivity {

    @BindView(R.id.store_address)
    TextView tvStoreAddress;
    @BindView(R.id.purchase_confirm_list)
    PurchaseConfirmListView purchaseConfirmList;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.seller_confirm_list)
    SellerConfirmListView sellerConfirmList;

    private String storeId;
    private String storeName;
    private String storeAddress;
    private String storePhone;
    /**
     * 0 selects the seller list and any other value selects the purchase list; it stays 0 unless
     * onParseIntent sets it.
     */
    int confirmType = 0;

    /**
     * The extra keys must match those read in onParseIntent; detail must not be null, since its
     * getters are called directly.
     */
    public static Intent createIntent(Context context, WaitCheckStoreModel.DetailBean detail, int confirmType) {
        Intent intent = new Intent(context, SellerConfirmListActivity.class);
        intent.putExtra("storeId", detail.getStoreId());
        intent.putExtra("storeName", detail.getStoreName());
        intent.putExtra("storePhone", detail.getStorePhone());
        intent.putExtra("storeAddress", detail.getStoreAddress());
        intent.putExtra("type", confirmType);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        storeId = intent.getStringExtra("storeId");
        storeName = intent.getStringExtra("storeName");
        storeAddress = intent.getStringExtra("storeAddress");
        storePhone = intent.getStringExtra("storePhone");
        // A missing "type" extra falls back to 0, so the seller list is shown.
        confirmType = intent.getIntExtra("type", 0);
        Log.d("getStoreId", String.valueOf(storeId));
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seller_confirm_list);
        setTitle("待确认商品");
        // This must follow setContentView so the annotated fields can find their views; until it
        // runs they are null.
        ButterKnife.bind(this);
        if (confirmType == 0) {
            sellerConfirmList.setVisibility(View.VISIBLE);
            purchaseConfirmList.setVisibility(View.GONE);
            sellerConfirmList.setStoreId(storeId);
            sellerConfirmList.refresh();
            // The count callback is empty, so changes in the item count have no effect on this
            // screen.
            sellerConfirmList.setIsallnum(new SellerConfirmListView.IsAllNum() {
                @Override
                public void onNumChanged(int num) {
                }
            });
        } else {
            sellerConfirmList.setVisibility(View.GONE);
            purchaseConfirmList.setVisibility(View.VISIBLE);
            // The purchase list gets the same store id, so both branches depend on storeId having
            // been parsed.
            purchaseConfirmList.setStoreId(storeId);
            purchaseConfirmList.refresh();
        }
        tvStoreAddress.setText(StringUtil.emptyIfBlank(storeAddress));
        tvShopName.setText(StringUtil.emptyIfBlank(storeName));
    }

    @Override
    protected void onSaveState(Bundle outState) {
    }

    @OnClick({R.id.iv_phone, R.id.copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone: {
                // A null or empty phone only shows a toast, and nothing is dialled.
                if (storePhone == null || storePhone.equals("")) {
                    ToastUtil.showToastAsync(this, "该商家尚未添加手机号");
                } else {
                    Utils.callPhone(this, storePhone);
                }
                break;
            }
            case R.id.copy: {
                if (storePhone == null || storePhone.equals("")) {
                    ToastUtil.showToastAsync(this, "该商家尚未添加手机号");
                } else {
                    // The number is copied only after the same null and empty check, then a toast
                    // confirms the copy.
                    Utils.copyText(storePhone, this);
                    ToastUtil.showToastAsync(this, "复制成功");
                }
                break;
            }
        }
    }
}
