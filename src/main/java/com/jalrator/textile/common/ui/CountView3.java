package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The counter as laid out in list rows; it behaves as {@link CountView}.
 */
public class CountView3 extends CountView {

    public CountView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
