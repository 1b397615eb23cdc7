/*
 * Wraps a PurchaseEndListView as a pager Page. The store name, goods code and take date setters
 * pass their values straight to the list, and its next fetch uses them. The list reloads when the
 * page is shown or refresh is called. clearFilters empties all three filters without reloading.
 */
package com.pririvel.omsapp.view.coverlet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.Page;

public class PurchaseEndView extends LinearLayout implements Page {

    @BindView(R.id.purchase_end_list)
    PurchaseEndListView purchaseEndList;

    public PurchaseEndView(Context context) {
        this(context, null);
    }

    public PurchaseEndView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PurchaseEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_purchase_end, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {
        // Showing the page always reloads, so filters set while the page was hidden take effect
        // then.
        purchaseEndList.reload();
    }

    @Override
    public void onPageHide() {

    }

    public void setStoreName(String storeName) {
        purchaseEndList.setStoreName(storeName);
    }

    public void setSysGoodsCode(String sysGoodsCode) {
        purchaseEndList.setSysGoodsCode(sysGoodsCode);
    }

    public void setTakeDate(String takeDate) {
        purchaseEndList.setTakeDate(takeDate);
    }

    /**
     * Stores empty strings, not null. Call refresh afterwards to fetch with the cleared filters.
     */
    public void clearFilters() {
        setStoreName("");
        setSysGoodsCode("");
        setTakeDate("");
    }

    public void refresh() {
        purchaseEndList.reload();
    }
}
