/*
 * Inflates the account layout into this page, and hands work to its one bound TakeGoodSrecordView
 * child. A stock count is passed straight through, and each time the page is shown the child is
 * told to refresh; the create and destroy hooks do nothing.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.TakeGoodSrecordView;
import com.jalrator.android.framework.ui.viewpager.Page;

public class AccountView extends LinearLayout implements Page {
    @BindView(R.id.take_good_srecord)
    TakeGoodSrecordView takeGoodSrecord;

    public AccountView(Context context) {
        this(context, null);
    }

    public AccountView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AccountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attach set to true puts the layout's children inside this view, and
        // binding must come after it so the child id can be found.
        LayoutInflater.from(context).inflate(R.layout.account_view, this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageCreate() {

    }

    public void setHomeDeliveryServiceStock(int num) {
        if (takeGoodSrecord != null) {
            takeGoodSrecord.setHomeDeliveryServiceStock(num);
        }
    }

    @Override
    public void onPageDestroy() {

    }

    @Override
    public void onPageShow() {
        takeGoodSrecord.refresh();
    }
}
