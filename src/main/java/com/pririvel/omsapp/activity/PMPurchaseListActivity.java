/*
 * Shows the purchase list for one supplier. createIntent packs the supplier id and two switch
 * values, onParseIntent reads them back, and onCreate hands them to the purchase view before
 * asking it to reload.
 */
package com.pririvel.omsapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.purMenuPurchase.PMPToPurchaseView;
import com.jalrator.android.framework.util.StatusBarUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;

public class PMPurchaseListActivity extends TitleBarActivity {

    @BindView(R.id.pmp_to_purchase_view)
    PMPToPurchaseView pmpToPurchaseView;

    private String supplierId;
    private int alipaySwitch;
    private int deductionSwitch;

    /**
     * The extra keys must match those read in onParseIntent.
     */
    public static Intent createIntent(Context context, String supplierId, int alipaySwitch, int deductionSwitch) {
        Intent intent = new Intent(context, PMPurchaseListActivity.class);
        intent.putExtra("supplierId", supplierId);
        intent.putExtra("alipaySwitch", alipaySwitch);
        intent.putExtra("deductionSwitch", deductionSwitch);
        return intent;
    }

    @Override
    protected void onParseIntent(Intent intent) {
        supplierId = intent.getStringExtra("supplierId");
        // Missing switch extras fall back to 0; a missing supplierId stays null.
        alipaySwitch = intent.getIntExtra("alipaySwitch", 0);
        deductionSwitch = intent.getIntExtra("deductionSwitch", 0);
    }

    @Override
    protected void setupStatusBar() {
        super.setupStatusBar();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.main_color), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmpurchase_list);
        ButterKnife.bind(this);
        setTitle("采购单");

        // The store data must be set before reload so the first load uses this supplier and these
        // switches.
        pmpToPurchaseView.setStoreData(supplierId,alipaySwitch,deductionSwitch);
        pmpToPurchaseView.reload();
    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }
}
