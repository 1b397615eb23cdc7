/*
 * A LinearLayout that inflates the return quantity layout into itself and binds its text and
 * button views. The adapter writes the quantity breakdown into tvText and uses tvBtn to close the
 * dialog.
 */
package com.pririvel.omsapp.view.aftersalescan.aftersalescanadapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class ReturnGoodsNumView extends LinearLayout {

    @BindView(R.id.tv_text)
    public TextView tvText;

    @BindView(R.id.tv_btn)
    public TextView tvBtn;

    public ReturnGoodsNumView(Context context) {
        this(context, null);
    }

    public ReturnGoodsNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReturnGoodsNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before binding, because the binding looks up the two ids in the
        // inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.view_return_goods_num, this);
        ButterKnife.bind(this);
    }
}
