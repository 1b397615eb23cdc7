/*
 * Shows a ToStockView for one store, whose id, name, address and phone arrive as string extras.
 * createIntent writes the four values under fixed keys and onParseIntent reads them back under the
 * same keys. onCreate hands them to the view and then refreshes its list.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.stocklist.ToStockView;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class StockListActivity extends TitleBarActivity {

    private String storeId, storeName, address, shopPhone;

    @BindView(R.id.to_stock_view)
    ToStockView toStockView;

    public static Intent createIntent(Context context, String storeId, String storeName, String address, String shopPhone) {
        Intent intent = new Intent(context, StockListActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("address", address);
        intent.putExtra("shopPhone", shopPhone);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        // getStringExtra yields null for any key the caller left out. That null is passed on to
        // setShopInfo unchanged.
        storeId = intent.getStringExtra("storeId");
        storeName = intent.getStringExtra("storeName");
        address = intent.getStringExtra("address");
        shopPhone = intent.getStringExtra("shopPhone");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_list);
        ButterKnife.bind(this);
        setTitle("备货单");
        // The shop info is handed over before refreshList runs, so the refresh sees these four
        // values.
        toStockView.setShopInfo(storeId, storeName, address, shopPhone);
        toStockView.refreshList();
    }

    @Override
    protected void onInitView(Bundle state) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

}
