/*
 * One filled path draws the whole shape: a rounded rectangle for the body starting arrowHeight
 * down, plus a triangle above it whose base sits on the body's top edge. The setters only store
 * values and repaint. setArrowHeight also pushes the children down by that height through the top
 * padding.
 */
package com.jalrator.textile.common.ui.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

/**
 * Rounded bubble with an arrow on its top edge; its children sit below the arrow. The arrow's
 * left edge is at arrowPosition (px from the bubble's left).
 */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private ArrowDirection arrowDirection = ArrowDirection.TOP;
    private int arrowHeight;
    private int arrowWidth;
    private int arrowPosition;
    private int cornersRadius;

    public BubbleLayout(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; without this line the bubble would never be
        // painted.
        setWillNotDraw(false);
    }

    public void setArrowDirection(ArrowDirection arrowDirection) {
        this.arrowDirection = arrowDirection;
        invalidate();
    }

    public void setArrowHeight(int arrowHeight) {
        this.arrowHeight = arrowHeight;
        // This also sets left, right and bottom padding to zero. Only the top keeps a gap, so
        // children start just below the arrow's tip row.
        setPadding(0, arrowDirection == ArrowDirection.TOP ? arrowHeight : 0, 0, 0);
    }

    public void setArrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowPosition(int arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setCornersRadius(int cornersRadius) {
        this.cornersRadius = cornersRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The body starts at arrowHeight, so the triangle fills the band above it.
        rect.set(0, arrowHeight, getWidth(), getHeight());
        path.addRoundRect(rect, cornersRadius, cornersRadius, Path.Direction.CW);
        // For example, with arrowPosition 20, width 16 and height 10, the base runs from (20,10)
        // to (36,10) and the tip sits at (28,0).
        path.moveTo(arrowPosition, arrowHeight);
        path.lineTo(arrowPosition + arrowWidth / 2f, 0);
        path.lineTo(arrowPosition + arrowWidth, arrowHeight);
        path.close();
        // Drawn in onDraw, so the children are painted over the bubble afterwards.
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
