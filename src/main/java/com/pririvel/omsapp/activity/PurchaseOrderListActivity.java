/*
 * Lists purchase orders for one warehouse and store. The list may start filtered by an order
 * number, and a keyword can narrow it later. A caller builds the intent with one of the two
 * factories, onParseIntent copies its extras into fields, and onCreate configures
 * PurchaseOrderListView from them and loads it. After that, pressing Enter, clearing the box or
 * scanning a code all go through searchOrders, which sets the keyword filter and reloads. An
 * InWarehouseSuccessEvent reloads the list with whatever filter is current.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.InWarehouseSuccessEvent;
import com.pririvel.omsapp.util.ScannerHelper;
import com.pririvel.omsapp.view.PurchaseOrderListView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.eventbus.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseOrderListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the sortType extra; onCreate uses them to pick the first filter.
     */
    public static final int SEARCH_BY_ORDER_SN = 1; //根据单号搜索
    public static final int SEARCH_BY_STORE = 2;  //根据仓库搜索

    @BindView(R.id.purchase_order_list_view)
    PurchaseOrderListView purchaseOrderListView;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_out)
    ImageView ivOut;

    private long warehouseId;
    private long storeId;
    private String orderSn;

    /**
     * 0 when the extra is missing. onCreate treats 0 like SEARCH_BY_STORE.
     */
    private int sortType;

    /**
     * A launch filtered by store. It sends no orderSn, so the search box starts empty.
     */
    public static Intent newWarehouseIntent(Context context, long warehouseId, long storeId) {
        Intent intent = new Intent(context, PurchaseOrderListActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("storeId", storeId);
        intent.putExtra("sortType", PurchaseOrderListActivity.SEARCH_BY_STORE);
        return intent;
    }

    /**
     * A launch filtered by order number. The orderSn is also put into the search box in onCreate.
     */
    public static Intent newOrderSnIntent(Context context, long warehouseId, String orderSn, long storeId) {
        Intent intent = new Intent(context, PurchaseOrderListActivity.class);
        intent.putExtra("warehouseId", warehouseId);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("storeId", storeId);
        intent.putExtra("sortType", PurchaseOrderListActivity.SEARCH_BY_ORDER_SN);
        return intent;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {
        // Missing numeric extras read as 0, and a missing orderSn reads as null.
        sortType = intent.getIntExtra("sortType", 0);
        storeId = intent.getLongExtra("storeId", 0);
        warehouseId = intent.getLongExtra("warehouseId", 0);
        orderSn = intent.getStringExtra("orderSn");
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color),0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_out:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order_list);
        ButterKnife.bind(this);


        // Registers this activity for the @Subscribe handler at the bottom.
        EventBusHelper.registerWithActivity(this, this);

        // Any other sortType, including the default 0, starts with only the store and warehouse
        // filter.
        if (sortType == PurchaseOrderListActivity.SEARCH_BY_ORDER_SN) {//根据单号进去
            purchaseOrderListView.setStoreWarehouseKeyword(warehouseId, storeId, orderSn);
        }else {
            purchaseOrderListView.setStoreAndWarehouse(warehouseId,storeId);
        }

        ivOut.setOnClickListener(this);

        // The first load runs before the search box is wired up.
        purchaseOrderListView.refresh();

        purchaseOrderListView.setEditText(etSearch);
        etSearch.requestFocus();
        // The box is filled before the TextWatcher is added, so filling it starts no extra search.
        if(!StringUtil.isEmpty(orderSn)) {
            etSearch.setText(orderSn);
            etSearch.setSelection(orderSn.length());
        }
        //键盘上回车外部接管继续处理逻辑
        etSearch.setOnKeyListener(new View.OnKeyListener() {

            // Acting only on ACTION_UP gives one search per Enter press, not one for down and one
            // for up. The post runs the search after the key event has been handled.
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                //回车键抬起时才执行搜索
                if(keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP){
                    //执行搜索请求
                    etSearch.post(new Runnable() {
                        @Override
                        public void run() {
                            searchOrders(StringUtil.emptyIfBlank(etSearch.getText().toString()).trim());
                        }
                    });
                }
                // Returning false does not consume the key, so the EditText still gets its default
                // handling.
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable==null) {
                    return;
                }
                //输入框清空时重新搜索
                if(StringUtil.isEmpty(editable.toString())) {
                    // Only an emptied box starts a search. Typed text waits for Enter or a scan.
                    searchOrders("");
                }
            }
        });

        ScannerHelper.register(this, new ScannerHelper.OnCallBack() {
            @Override
            public void onScanResult(String code) {
                if(Build.MODEL.contains("5501")) {
                    //发出声音
                    ScanBeepManager.playScanBeep();
                }
                // The scanned code becomes the keyword but is not written into the search box.
                searchOrders(code);
            }
        });

    }

    /**
     * Replaces orderSn and always switches to the keyword filter, even on a screen launched by
     * store. An empty keyword is passed on as it is.
     */
    private void searchOrders(String keyword) {
        this.orderSn = keyword;
        purchaseOrderListView.setStoreWarehouseKeyword(warehouseId, storeId,keyword);
        purchaseOrderListView.refresh();
    }

    /**
     * Runs on the main thread and reloads the list with the filter set last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInWarehouseSuccessEvent(InWarehouseSuccessEvent event) {
        purchaseOrderListView.refresh();
    }
}
