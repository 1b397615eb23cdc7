// Stand-in for the pickerview library's WheelView (com.jzxiang.pickerview.wheel, not served by Maven
// Central): the platform's NumberPicker, telling each listener added with addChangingListener when the user turns it.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {

    private final List<OnWheelChangedListener> listeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldValue, newValue) -> {
            for (OnWheelChangedListener listener : new ArrayList<>(listeners)) {
                listener.onChanged(this, oldValue, newValue);
            }
        });
    }

    /** Adds a listener for the user's turns of this wheel. */
    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }
}
