/*
 * Wraps a PurchaseEndDainaListView as a pager Page whose work is forwarding. Nine filter setters
 * pass their values straight to the list, and showing the page or calling refresh reloads it.
 * clearFilters empties eight of those filters but leaves the take date, and it does not reload on
 * its own.
 */
package com.pririvel.omsapp.view.coverlet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.Page;

public class PurchaseEndDainaView extends LinearLayout implements Page {

    @BindView(R.id.purchase_end_list)
    PurchaseEndDainaListView purchaseEndList;

    public PurchaseEndDainaView(Context context) {
        this(context, null);
    }

    public PurchaseEndDainaView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PurchaseEndDainaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_purchase_end_daina, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {
        // Each time the page becomes visible, the list reloads with whatever filters are currently
        // set.
        purchaseEndList.reload();
    }

    @Override
    public void onPageHide() {

    }

    public void setAccount(String account) {
        purchaseEndList.setAccount(account);
    }

    public void setCgSn(String cgSn) {
        purchaseEndList.setCgSn(cgSn);
    }

    public void setPackNo(String packNo) {
        purchaseEndList.setPackNo(packNo);
    }

    public void setRemark(String remark) {
        purchaseEndList.setRemark(remark);
    }

    public void setRkSn(String rkSn) {
        purchaseEndList.setRkSn(rkSn);
    }

    public void setShortName(String shortName) {
        purchaseEndList.setShortName(shortName);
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
     * Filters are reset to empty strings, not null. The take date is the one forwarded filter left
     * untouched. A caller that wants fresh results still has to call refresh.
     */
    public void clearFilters() {
        setPackNo("");
        setCgSn("");
        setRkSn("");
        setStoreName("");
        setSysGoodsCode("");
        setAccount("");
        setShortName("");
        setRemark("");
    }

    public void refresh() {
        purchaseEndList.reload();
    }
}
