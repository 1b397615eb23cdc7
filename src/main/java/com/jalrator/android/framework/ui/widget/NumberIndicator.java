/*
 * TextView that shows the 0-based position and the page count as one-based text, rewriting it
 * whenever either value is set.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 数字页码指示器，显示“当前页/总页数”，如 2/5（position从0开始）
 */
public class NumberIndicator extends TextView {
    private int count;
    private int position;

    public NumberIndicator(Context context) {
        this(context, null);
    }

    public NumberIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setCount(int count) {
        this.count = count;
        update();
    }

    public void setPosition(int position) {
        this.position = position;
        update();
    }

    private void update() {
        // count starts at 0, so setting only position 0 shows 1/0 until setCount runs.
        setText((position + 1) + "/" + count);
    }
}
