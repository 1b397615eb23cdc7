/*
 * Both buttons and the text watcher feed changeTo, the one path that clamps, hints and notifies.
 * Text is written back through showCount, whose settingText flag keeps that write from coming back
 * through the watcher as a user entry. The setters for count, min and max apply the bounds
 * silently through clamp.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ToastUtil;

/**
 * Counter of "-", the count and "+". The count stays within min and max whether it is stepped or
 * typed; a step or entry past a bound shows that bound's hint, if one is set. Only the user's
 * changes reach the listener, so setCount, setMin and setMax never call it.
 */
public class CountView extends LinearLayout {

    public interface OnCountChangedListener {
        void onCountChanged(int count);
    }

    private final EditText countText;
    /**
     * Always within min and max after any public call or user change.
     */
    private int count;
    private int min = 0;
    private int max = Integer.MAX_VALUE;
    private String minHint;
    private String maxHint;
    /**
     * True only while showCount writes the text, so the watcher ignores that write.
     */
    private boolean settingText;
    private OnCountChangedListener listener;

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int width = DensityUtil.dip2px(context, 32);
        TextView minus = createButton(context, "-", width);
        countText = new EditText(context);
        countText.setInputType(InputType.TYPE_CLASS_NUMBER);
        countText.setGravity(Gravity.CENTER);
        countText.setMinWidth(width);
        countText.setSingleLine();
        TextView plus = createButton(context, "+", width);
        addView(minus);
        addView(countText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(plus);
        // A step past a bound clamps back, so at max the "+" only shows the max hint and the count
        // stays.
        minus.setOnClickListener(v -> changeTo(count - 1));
        plus.setOnClickListener(v -> changeTo(count + 1));
        countText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int c, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field keeps the last count until a number is typed.
                if (settingText || s.length() == 0) {
                    return;
                }
                long typed;
                try {
                    // Parsed as a long so entries past the int range still parse; e.g.
                    // "99999999999" is cut to Integer.MAX_VALUE and then to max.
                    typed = Long.parseLong(s.toString().trim());
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as a lone "-" or more digits than a long
                    // holds, keeps the count and is rewritten to it below.
                    typed = count;
                }
                changeTo((int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, typed)));
            }
        });
        showCount();
    }

    private TextView createButton(Context context, String text, int width) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(18);
        button.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * A user's step or entry: clamped to the bounds, shown, then reported if it changed.
     */
    private void changeTo(int newCount) {
        // Kept to report only real changes: stepping "+" at max clamps back to the old value and
        // calls no listener.
        int old = count;
        if (newCount > max) {
            newCount = max;
            showHint(maxHint);
        } else if (newCount < min) {
            newCount = min;
            showHint(minHint);
        }
        count = newCount;
        // Rewritten only when the text differs, e.g. typing "25" with max 10 clamps to 10 and
        // replaces "25" with "10"; a matching entry is left alone so the cursor stays.
        if (!String.valueOf(count).equals(countText.getText().toString())) {
            showCount();
        }
        if (count != old && listener != null) {
            listener.onCountChanged(count);
        }
    }

    private void showHint(String hint) {
        if (hint != null) {
            ToastUtil.showToast(getContext(), hint);
        }
    }

    private void showCount() {
        // The flag is set around setText because setText fires afterTextChanged synchronously.
        settingText = true;
        countText.setText(String.valueOf(count));
        // Moves the cursor after the last digit so typing continues at the end.
        countText.setSelection(countText.length());
        settingText = false;
    }

    private void clamp() {
        // Max is applied before min, so with min above max the count ends at min, e.g. min 5, max
        // 3 gives 5.
        count = Math.max(min, Math.min(max, count));
        showCount();
    }

    public int getCount() {
        return count;
    }

    /**
     * Clamped and shown without calling the listener or showing a hint.
     */
    public void setCount(int count) {
        this.count = count;
        clamp();
    }

    public void setMin(int min) {
        this.min = min;
        clamp();
    }

    public void setMax(int max) {
        this.max = max;
        clamp();
    }

    public void setMinHint(String minHint) {
        this.minHint = minHint;
    }

    public void setMaxHint(String maxHint) {
        this.maxHint = maxHint;
    }

    public void setOnCountChangedListener(OnCountChangedListener listener) {
        this.listener = listener;
    }
}
