/*
 * OK-button listener for the refused-receivers dialog in NewUnmannedCarActivity$29$1. Tapping
 * continue departure makes the same invokeHandleMapResult call that the no-refusal path makes
 * directly, using the scan code, operation, car model and bundle held by
 * NewUnmannedCarActivity$29.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

class NewUnmannedCarActivity$29$1$1 implements View.OnClickListener {
    final NewUnmannedCarActivity$29$1 parent;

    NewUnmannedCarActivity$29$1$1(NewUnmannedCarActivity$29$1 NewUnmannedCarActivity$29$1_this) {
        parent = NewUnmannedCarActivity$29$1_this;
    }

    @Override
    public void onClick(View view) {
        NewUnmannedCarActivity.invokeHandleMapResult(parent.parent.activity, parent.parent.scanCode, parent.parent.operation, parent.parent.model, parent.parent.bundle);
    }
}
