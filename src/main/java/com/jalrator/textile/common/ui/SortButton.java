package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Filter/sort button of a list's header: shows the chosen option's title in the given colour.
 */
public class SortButton extends AppCompatTextView {

    public SortButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setTitle(CharSequence title) {
        setText(title);
    }

    public void setTitleColor(int color) {
        setTextColor(color);
    }
}
