/*
 * Lets the user pick a supplier from a searchable list. Pressing Enter in the search box passes
 * the trimmed text to the list view and refreshes it. Picking an item posts a SelectStoreEvent
 * carrying the supplier's id and name on the default EventBus, then closes the screen, so the
 * result reaches subscribers rather than returning through the intent.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.event.SelectStoreEvent;
import com.pririvel.omsapp.model.NoPurchaseStoreListModel;
import com.pririvel.omsapp.view.nopurchaseintostorage.NoPurchaseSelectStoreListView;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.EditTextWithDelete;

import org.greenrobot.eventbus.EventBus;

public class NoPurchaseSelectStoreActivity extends TitleBarActivity {
    @BindView(R.id.et_search)
    EditTextWithDelete etSearch;
    @BindView(R.id.no_purchase_select_store_list_view)
    NoPurchaseSelectStoreListView noPurchaseSelectStoreListView;

    public static Intent createIntent(Context context) {
        return new Intent(context, NoPurchaseSelectStoreActivity.class);
    }

    @Override
    protected void onParseIntent(Intent intent) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_purchase_select_store);
        setTitle("选择供应商");
        ButterKnife.bind(this);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Both key-down and key-up reach this listener; acting only on ENTER key-up runs
                // the search once per press.
                if(keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP){
                    String supplierName = NoPurchaseSelectStoreActivity.this.etSearch.getText().toString().trim();
                    noPurchaseSelectStoreListView.setSupplierName(supplierName);
                    noPurchaseSelectStoreListView.refresh();
                }
                // Returning false leaves the key event to the edit text's default handling.
                return false;
            }
        });

        noPurchaseSelectStoreListView.setOnCallBackListener(new NoPurchaseSelectStoreListView.OnCallBackListener() {
            @Override
            public void onItemSelected(NoPurchaseStoreListModel.RecordsBean item) {
                // The event is posted before finish, so it goes out while this activity still
                // exists.
                EventBus.getDefault().post(new SelectStoreEvent(item.getSupplierId(), item.getSupplierName()));
                finish();
            }
        });

        // The first load runs with whatever supplier name the list view already holds, since no
        // search text has been set yet.
        noPurchaseSelectStoreListView.loadData();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }
}
