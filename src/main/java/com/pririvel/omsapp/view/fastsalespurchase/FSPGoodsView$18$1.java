/*
 * OK listener for the alert built by FSPGoodsView$18; it submits the exception map that was
 * prepared before the alert opened.
 */
package com.pririvel.omsapp.view.fastsalespurchase;

import android.view.View;

class FSPGoodsView$18$1 implements View.OnClickListener {
    final FSPGoodsView$18 this$1;

    FSPGoodsView$18$1(final FSPGoodsView$18 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onClick(View v) {
        this.this$1.view.submitException(this.this$1.map);
    }
}
