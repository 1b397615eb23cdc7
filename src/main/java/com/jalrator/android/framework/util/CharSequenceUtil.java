/*
 * Builds colored copies of text: each method copies the input into a new SpannableStringBuilder
 * and attaches one ForegroundColorSpan to it, and colorAll hands the whole string's range to
 * colorRange.
 */
package com.jalrator.android.framework.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class CharSequenceUtil {

    public static CharSequence colorFrom(CharSequence charSequence, int color, int start) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // The span runs from start to the end of the text, so start must lie within 0..length or
        // setSpan throws.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, charSequence.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static CharSequence colorRange(CharSequence charSequence, int color, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public static CharSequence colorAll(String charSequence, int color) {
        // An empty string gives an empty 0..0 span, which setSpan accepts.
        return colorRange(charSequence, color, 0, charSequence.length());
    }
}
