/*
 * A static panel that inflates its memo layout into itself; the ButterKnife.bind call has nothing
 * to attach, since the class declares no bound fields or click handlers.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class NoReturnGoodsMemoView extends LinearLayout {

    public NoReturnGoodsMemoView(Context context) {
        this(context, null);
    }

    public NoReturnGoodsMemoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoReturnGoodsMemoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_no_return_goods_memo, this);
        ButterKnife.bind(this);
    }

}
