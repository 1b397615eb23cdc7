/*
 * Custom LinearLayout that, whichever constructor is used, inflates its distribution dialog layout
 * into itself and binds annotated views with ButterKnife, adding no behaviour of its own.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class DistrbutionDialogView extends LinearLayout {



    public DistrbutionDialogView(Context context) {
        this(context, null);
    }

    public DistrbutionDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DistrbutionDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateAndBind();
    }

    private void inflateAndBind() {
        // Passing this as root attaches the inflated children directly, so the binding on the next
        // line can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_distrbution_dialog_view, this);
        ButterKnife.bind(this);
    }



}
