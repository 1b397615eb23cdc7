/*
 * Draws a single 1dp grey line with 3dp dashes and 3dp gaps, running the full height at the
 * horizontal centre. The paint and path are built once and reused on every draw.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalrator.android.framework.util.DensityUtil;

/**
 * A dashed line drawn down the middle of the view, top to bottom.
 */
public class VerticalDashedLine extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public VerticalDashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dash and gap are both this length, so the pattern repeats every 6dp.
        float dash = DensityUtil.dip2px(context, 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFCCCCCC);
        paint.setStrokeWidth(DensityUtil.dip2px(context, 1));
        paint.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width, so the stroke is centred in the view whatever its width.
        float x = getWidth() / 2f;
        // Without the reset, each draw would add another segment to the shared path.
        path.reset();
        path.moveTo(x, 0);
        path.lineTo(x, getHeight());
        canvas.drawPath(path, paint);
    }
}
