/*
 * Wraps a ForSingleListView as a pager Page: showing the page reloads the list, and the setters
 * pass filter values straight through to it. The print text forwards taps to the list's
 * onPrintClick. It is hidden or shown according to the stock value passed to
 * setHomeDeliveryServiceStock. The setters do not reload by themselves; a reload happens when the
 * page is shown or refresh is called.
 */
package com.pririvel.omsapp.view.coverlet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.viewpager.Page;

public class ForSingleView extends LinearLayout implements Page{

    @BindView(R.id.for_single_list)
    ForSingleListView forSingleList;
    @BindView(R.id.tv_print)
    TextView tvPrint;

    public ForSingleView(Context context) {
        this(context, null);
    }

    public ForSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ForSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.for_single_view, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageCreate() {

    }

    @Override
    public void onPageShow() {
        forSingleList.reload();
    }

    @Override
    public void onPageHide() {

    }

    @OnClick(R.id.tv_print)
    public void onViewClicked() {
        // Skips the call when forSingleList is null, as it is after unbind clears the bound
        // fields.
        if (forSingleList != null) forSingleList.onPrintClick();
    }

    public void setHomeDeliveryServiceStock(int stock) {
        if (forSingleList != null) forSingleList.setHomeDeliveryServiceStock(stock);
        // The print text is hidden only for stock 2; 0, 1 or any other value shows it.
        if (tvPrint != null) tvPrint.setVisibility((stock != 2) ? VISIBLE : GONE);
    }

    public void setState(Integer state) {
        if (forSingleList != null) forSingleList.setState(state);
    }

    public void setStoreDate(String storeDate) {
        forSingleList.setStoreDate(storeDate);
    }

    public void setStoreName(String storeName) {
        forSingleList.setStoreName(storeName);
    }

    public void setUniqueCode(String uniqueCode) {
        forSingleList.setUniqueCode(uniqueCode);
    }

    public void setWarehouseState(Integer state) {
        if (forSingleList!=null)forSingleList.setWarehouseState(state);
    }

    /**
     * Resets only the unique-code and store-name filters to empty strings. Other values set
     * through this view are kept, and no reload is started here.
     */
    public void clearFilters() {
        setUniqueCode("");
        setStoreName("");
    }

    public void refresh() {
        forSingleList.reload();
    }
}
