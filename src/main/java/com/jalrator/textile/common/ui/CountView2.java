package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The counter as laid out in the print-count dialog; it behaves as {@link CountView}.
 */
public class CountView2 extends CountView {

    public CountView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
