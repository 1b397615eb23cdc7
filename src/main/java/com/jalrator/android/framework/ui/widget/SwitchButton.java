/*
 * SwitchView that toggles itself on click and reports the new state to its own listener before
 * super.performClick passes the click on to View's OnClickListener.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 点击即切换的开关。用户点击切换后回调OnCheckedChangeListener；setChecked只改变状态，不回调。
 */
public class SwitchButton extends SwitchView {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton button, boolean isChecked);
    }

    private OnCheckedChangeListener onCheckedChangeListener;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // The toggle runs first, so the listener and any OnClickListener both read the new
        // isChecked value.
        setChecked(!isChecked());
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, isChecked());
        }
        return super.performClick();
    }
}
