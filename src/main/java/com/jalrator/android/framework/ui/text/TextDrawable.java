/*
 * Drawable that fills its bounds with an oval or a rectangle, adds an optional darker stroke
 * inside it, and centres white text scaled to the bounds. Builder collects the border width and
 * shape, and build(text, color) passes them with the colour to the private constructor, which sets
 * up the three paints once. draw() reads the current bounds on each call, so the same drawable
 * rescales to whatever size it is given.
 */
package com.jalrator.android.framework.ui.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 文字头像：纯色底（圆形或矩形）上居中画一段白色文字，可带深色描边。
 * TextDrawable.builder() starts a builder, beginConfig() begins the configuration, withBorder(width)
 * sets the border width in pixels, endConfig() ends the configuration, round() picks the round
 * shape, and build(text, color) builds the drawable.
 */
public class TextDrawable extends Drawable {

    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder implements IBuilder {
        private int borderWidth;
        private boolean round;

        public Builder beginConfig() {
            return this;
        }

        public Builder withBorder(int borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        /**
         * Returns this builder typed as IBuilder, so only build can be chained after round().
         */
        public IBuilder round() {
            round = true;
            return this;
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(text, color, borderWidth, round);
        }
    }

    private final String text;
    private final boolean round;
    private final int borderWidth;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(String text, int color, int borderWidth, boolean round) {
        this.text = text;
        this.round = round;
        this.borderWidth = borderWidth;
        fillPaint.setColor(color);
        // The border is the fill colour darkened by a tenth.
        borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9f),
                (int) (Color.green(color) * 0.9f), (int) (Color.blue(color) * 0.9f)));
        borderPaint.setStyle(Paint.Style.STROKE);
        // Paint treats stroke width 0 as a hairline, but draw() skips the border entirely when
        // borderWidth is 0.
        borderPaint.setStrokeWidth(borderWidth);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        RectF area = new RectF(r);
        if (round) {
            canvas.drawOval(area, fillPaint);
        } else {
            canvas.drawRect(area, fillPaint);
        }
        if (borderWidth > 0) {
            // A stroke is centred on its path, so shrinking the rect by half the width keeps the
            // whole border inside the bounds; with width 4 on 0..100 the path runs at 2..98 and
            // the stroke covers 0..100.
            area.inset(borderWidth / 2f, borderWidth / 2f);
            if (round) {
                canvas.drawOval(area, borderPaint);
            } else {
                canvas.drawRect(area, borderPaint);
            }
        }
        // Text size follows the smaller side: 120x80 bounds give size 40.
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        // ascent is negative and descent positive, so their mean is the offset from the baseline
        // to the middle of the glyph box; subtracting it from the centre puts the text's vertical
        // middle on the centre of the bounds.
        float baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the fill paint takes the filter; the border and text keep their colours.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
