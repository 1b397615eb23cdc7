/*
 * Shows the stock store list screen. It inflates the layout, binds the list view through
 * ButterKnife, then asks that view to refresh at once. The status bar is tinted with the app's
 * main colour. The three remaining lifecycle hooks are left empty.
 */
package com.pririvel.omsapp.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.stocklist.StockListHomeView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.BaseActivity;

public class StockStoreListActivity extends BaseActivity {
    @BindView(R.id.stock_list_home_view)
    StockListHomeView stockListHomeView;

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        // Runs after the base setup, so this colour is applied last and replaces whatever the base
        // class set.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_color),0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_store_list);
        // Binding must follow setContentView, because it looks the view up in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        // The field is only filled by the bind call above, so the refresh has to come after it or
        // it would hit a null field.
        stockListHomeView.refresh();
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onParseIntent(Intent intent) {

    }
}
