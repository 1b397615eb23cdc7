/*
 * Builds styled text with RxTextTool's chained builder and checks exactly which characters each
 * span covers. Each style call applies to the piece appended just before it. Empty and null pieces
 * add no span. into() puts the result into a TextView.
 */
package com.jalrator.textile.common.tools;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The styled store names, counts and notices of the list screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxTextToolTest {

    @Test
    public void eachStyleTakesThePieceAppendedLast() {
        ColorDrawable icon = new ColorDrawable(Color.BLUE);
        icon.setBounds(0, 0, 15, 15);
        // Offsets of the pieces: "剩余" 0–2, "3km" 2–5, the empty piece 5–5, "图片" 5–7, "到达" 7–9.
        // Each span is checked against these offsets.
        SpannableStringBuilder text = RxTextTool.of("剩余").append("3km").setForegroundColor(Color.RED)
                .append("").setDrawable(icon)
                .append("图片").setDrawable(icon)
                .append("到达").setBold()
                .create();
        assertEquals("剩余3km图片到达", text.toString());

        ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Only "3km" is coloured; the opening "剩余" gets no colour span.
        assertEquals(1, colours.length);
        assertEquals(Color.RED, colours[0].getForegroundColor());
        assertSpan(text, colours[0], 2, 5);

        // The empty piece gets no icon; the icon covers its placeholder text.
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, images.length);
        assertSpan(text, images[0], 5, 7);

        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        // The bold span covers only the last piece, "到达", not the whole text.
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertSpan(text, bold[0], 7, 9);
    }

    @Test
    public void intoShowsTheTextAndNullPiecesAddNothing() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // The null piece adds no characters, so the colour set after it has nothing to cover and
        // no colour span is made.
        RxTextTool.of("车辆正在【A】，已停留").append(null).setForegroundColor(Color.RED).into(view);
        Spanned shown = (Spanned) view.getText();
        assertEquals("车辆正在【A】，已停留", shown.toString());
        assertEquals(0, shown.getSpans(0, shown.length(), ForegroundColorSpan.class).length);
    }

    /**
     * Compares the character range the span is attached to, so a span that is present but too wide
     * or too narrow still fails.
     */
    private static void assertSpan(Spanned text, Object span, int start, int end) {
        assertEquals(start, text.getSpanStart(span));
        assertEquals(end, text.getSpanEnd(span));
    }
}
