package com.pririvel.omsapp.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a scan input to the code alone: spaces and line breaks that a scanner in keyboard mode
 * types with a code are taken out as they arrive.
 */
public class TextChangedListener implements TextWatcher {

    public static void attach(EditText editText) {
        editText.addTextChangedListener(new TextChangedListener());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = s.length() - 1; i >= 0; i--) {
            if (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                s.delete(i, i + 1);
            }
        }
    }
}
