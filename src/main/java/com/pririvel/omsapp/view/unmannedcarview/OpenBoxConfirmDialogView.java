/*
 * Inflates layout_open_box_confirm_dialog_view into itself on construction and has no fields or
 * behaviour of its own. Every constructor chains to the three-argument one, which calls initView.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class OpenBoxConfirmDialogView extends LinearLayout {


    public OpenBoxConfirmDialogView(Context context) {
        this(context, null);
    }

    public OpenBoxConfirmDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenBoxConfirmDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();

    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_open_box_confirm_dialog_view, this);
        // No field or method in this class is annotated for binding, so this call attaches no
        // views or listeners.
        ButterKnife.bind(this);
    }
}
