/*
 * Two mutually exclusive choices between a retail sales return and a supplier return. The choice
 * is exposed as an int code through getSelected. The layout is inflated into this LinearLayout and
 * its views are bound by ButterKnife. A click on either option checks that option, unchecks the
 * other and records code 1 or 2.
 */
package com.pririvel.omsapp.view.externalreturn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;

public class ExExternalReturnSureView extends LinearLayout {

    @BindView(R.id.ct_retail_sales_return)
    CheckedTextView ctRetailSalesReturn;
    @BindView(R.id.ct_supplier_return)
    CheckedTextView ctSupplierReturn;

    /**
     * Starts at 1, the retail sales return, whatever the layout's initial checked states are.
     */
    int selected = 1;

    public ExExternalReturnSureView(Context context) {
        this(context,null);
    }

    public ExExternalReturnSureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExExternalReturnSureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation has to come before the bind, because ButterKnife looks up the two ids among
        // this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_ex_external_return_sure, this);
        ButterKnife.bind(this);
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Both ids route here, and each branch keeps the pair exclusive: for example, tapping the
     * supplier option gives selected 2, with only ctSupplierReturn checked.
     */
    @OnClick({R.id.ct_retail_sales_return, R.id.ct_supplier_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_retail_sales_return:
                ctRetailSalesReturn.setChecked(true);
                ctSupplierReturn.setChecked(false);
                selected=1;
                break;
            case R.id.ct_supplier_return:
                ctRetailSalesReturn.setChecked(false);
                ctSupplierReturn.setChecked(true);
                selected=2;
                break;
        }
    }
}
