/*
 * Supplies the body of the submit confirmation dialog. It inflates a tip text and a check item
 * into itself, lets the user toggle the check item by tapping it, and reports its state through
 * getCheck.
 */
package com.pririvel.omsapp.view.tallyinggoods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

/**
 * 提交确认提示布局，带一个勾选项
 */

public class TallyingGoodsSubmitTipLayout extends LinearLayout {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ctv_check)
    CheckedTextView ctvCheck;

    public TallyingGoodsSubmitTipLayout(Context context) {
        this(context, null);
    }

    public TallyingGoodsSubmitTipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so inflation and binding run once whichever constructor created
     * the view.
     */
    public TallyingGoodsSubmitTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tallying_goods_submit_tip, this);

        // Binding must come after inflation, because the bound ids exist only in the inflated
        // layout.
        ButterKnife.bind(this);

        ctvCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckedTextView does not toggle itself on click, so each tap flips the state
                // here.
                ctvCheck.setChecked(!ctvCheck.isChecked());
            }
        });
    }

    public boolean getCheck() {
        return ctvCheck.isChecked();
    }
}
