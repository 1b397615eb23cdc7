/*
 * View that draws a pill-shaped track, green when checked and grey when not, with a white round
 * thumb at the matching end; setChecked redraws only when the state changes.
 */
package com.jalrator.android.framework.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关样式的view：只显示开/关状态。点击不会自己切换，由点击监听决定是否调用setChecked。
 */
public class SwitchView extends View {
    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFE5E5E5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Wanted size is 50x30 dp, e.g. 150x90 px at density 3; resolveSize replaces it with an
        // exact size or caps it at an AT_MOST limit.
        setMeasuredDimension(resolveSize(Math.round(50 * density), widthMeasureSpec),
                resolveSize(Math.round(30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), radius = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        if (!isEnabled()) {
            // The half alpha applies to the track only, because the following setColor(WHITE)
            // resets alpha and the thumb stays opaque.
            paint.setAlpha(128);
        }
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The thumb is inset by a fifteenth of the height: at h = 90 the track radius is 45, the
        // inset 6 and the thumb radius 39, centred at x = 45 when off or w - 45 when on.
        float inset = h / 15;
        canvas.drawCircle(checked ? w - radius : radius, radius, radius - inset, paint);
    }
}
