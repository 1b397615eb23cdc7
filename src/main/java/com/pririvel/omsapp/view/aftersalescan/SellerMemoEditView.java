/*
 * Memo editor with a text field and a yes/no pair of checked options that behave like radio
 * buttons: clicking either one checks it and unchecks the other.
 */
package com.pririvel.omsapp.view.aftersalescan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririvel.omsapp.R;

public class SellerMemoEditView extends LinearLayout {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ct_yes)
    CheckedTextView ctYes;
    @BindView(R.id.ct_no)
    CheckedTextView ctNo;

    public SellerMemoEditView(Context context) {
        this(context, null);
    }

    public SellerMemoEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellerMemoEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as the root, the layout is attached directly, and ButterKnife.bind needs
        // that to find et_content and the two options.
        LayoutInflater.from(getContext()).inflate(R.layout.view_seller_memo_edit, this);
        ButterKnife.bind(this);
    }

    /**
     * Until one option is clicked, the checked states are whatever the layout sets; after that,
     * exactly one of the pair is checked.
     */
    @OnClick({R.id.ct_yes, R.id.ct_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_yes:
                ctYes.setChecked(true);
                ctNo.setChecked(false);
                break;
            case R.id.ct_no:
                ctYes.setChecked(false);
                ctNo.setChecked(true);
                break;
        }
    }
}
