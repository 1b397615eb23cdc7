/*
 * Draws a stroked arc centred in the view. When not spinning, the arc sweeps progress times 3.6
 * degrees from the top. When spinning, a 270-degree arc is redrawn each animation frame, its start
 * advanced 10 degrees.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring of the pull-to-refresh header: filled to the pull progress (0-100), turning while the
 * list refreshes.
 */
public class CircleProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private boolean spinning;
    /**
     * In Canvas arcs -90 degrees is twelve o'clock, so progress fills clockwise from the top;
     * stopSpinning restores it.
     */
    private float startAngle = -90;

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        paint.setColor(Color.GRAY);
    }

    public void setProgress(int progress) {
        // Keeps the sweep within 0..360 degrees; for example, 130 becomes 100, a full ring.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void startSpinning() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        startAngle = -90;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40dp; resolveSize caps it at an AT_MOST limit or replaces it with an EXACTLY
        // size.
        int size = (int) (getResources().getDisplayMetrics().density * 40);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the shorter side, so a 40x40 view draws a ring 20 pixels
        // across.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        oval.set(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius, getHeight() / 2f + radius);
        canvas.drawArc(oval, startAngle, spinning ? 270 : progress * 3.6f, false, paint);
        if (spinning) {
            // The modulo keeps the angle below 360, and each frame schedules the next until
            // stopSpinning clears the flag.
            startAngle = (startAngle + 10) % 360;
            postInvalidateOnAnimation();
        }
    }
}
