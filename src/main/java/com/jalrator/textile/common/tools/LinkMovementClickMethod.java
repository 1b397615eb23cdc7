/*
 * A shared movement method that hit-tests each touch against the clickable spans of the text,
 * fires a span's onClick on the finger lifting, and otherwise reports the touch as unhandled.
 */
package com.jalrator.textile.common.tools;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Passes taps on a ClickableSpan to the span, and leaves every other touch to the views around,
 * so a list row holding the text stays clickable.
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
    private static LinkMovementClickMethod instance;

    public static LinkMovementClickMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementClickMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Moves and cancels are never claimed, so the text does not scroll or select under this
        // method.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Turns the touch point into layout coordinates by removing padding and adding the view's
        // scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // No span under the finger: returning false leaves the touch to the enclosing views.
        if (spans.length == 0) {
            return false;
        }
        // Down is claimed so the following up arrives here; only the up clicks, and with
        // overlapping spans only the first gets it.
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        }
        return true;
    }
}
