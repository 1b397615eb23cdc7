package com.jalrator.textile.common.tools;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last, e.g.
 * {@code RxTextTool.of("剩余").append("3km").setForegroundColor(red).into(textView)} colours
 * only "3km".
 */
public class RxTextTool {

    public static Builder of(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        private int pieceStart;

        private Builder(CharSequence first) {
            append(first);
        }

        /**
         * Starts a new piece; null appends nothing.
         */
        public Builder append(CharSequence piece) {
            pieceStart = text.length();
            if (piece != null) {
                text.append(piece);
            }
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        /**
         * Shows the drawable (its bounds set by the caller) in place of the last piece's text.
         */
        public Builder setDrawable(Drawable drawable) {
            return span(new ImageSpan(drawable));
        }

        /**
         * Makes the last piece clickable; the TextView needs a link movement method to pass taps.
         */
        public Builder setClickSpan(ClickableSpan clickableSpan) {
            return span(clickableSpan);
        }

        /**
         * An empty piece takes no style.
         */
        private Builder span(Object span) {
            if (text.length() > pieceStart) {
                text.setSpan(span, pieceStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return this;
        }

        public SpannableStringBuilder create() {
            return text;
        }

        public void into(TextView textView) {
            textView.setText(text);
        }
    }
}
