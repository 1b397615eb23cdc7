/*
 * Builds a PMPurchaseRecordView as the tab's content and keeps it in purchaseRecordView. The tab
 * uses the selector_tab_zj drawable shared with the other record tabs and adds no lifecycle
 * handling of its own.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.purMenuPurchase.PMPurchaseRecordView;
import com.jalrator.textile.common.module.Module;

/**
 * "采购记录"Tab 对应的 Module
 */
public class PurMenuPurchaseRecordModule extends Module{

    private PMPurchaseRecordView purchaseRecordView;


    @Override
    protected View createView(Context context) {
        purchaseRecordView=new PMPurchaseRecordView(context);
        return purchaseRecordView;
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_zj;
    }

    @Override
    public String getTitle() {
        return "采购记录";
    }
}
