/*
 * A float position is the shared state of this wheel. Drags in onScroll change it directly. Fling,
 * tap and the end of a plain drag all call settle, which animates position to a whole row and then
 * reports the resting index. onDraw turns position into rows placed around the centre band.
 * setCurrentItem jumps position at once and reports nothing. Any new touch or jump first stops a
 * running settle through stopAnimation, which also keeps the stopped settle from reporting.
 */
package com.jalrator.textile.common.ui.wheelview.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.jalrator.textile.common.ui.wheelview.adapter.WheelAdapter;
import com.jalrator.textile.common.ui.wheelview.interfaces.IPickerViewData;
import com.jalrator.textile.common.ui.wheelview.listener.OnFlingListener;
import com.jalrator.textile.common.ui.wheelview.listener.OnItemSelectedListener;

/**
 * Picker wheel: the adapter's items in rows, the centre row (between the dividers) is the
 * selected one. Dragging moves the rows, a fling lets them run on, a tap on a row brings it to the
 * centre; when the wheel comes to rest on a row the OnItemSelectedListener gets its index.
 * setCurrentItem moves the wheel without calling it. A cyclic wheel wraps from the last item to
 * the first.
 */
public class WheelView extends View {

    /**
     * FILL: the dividers span the whole width.
     */
    public enum DividerType {
        FILL
    }

    /**
     * The centre paint draws only the row within half a row of the centre; the outer paint draws
     * every other row.
     */
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintIndicator = new Paint();
    private final Paint paintSelectBg = new Paint();
    private final GestureDetector gestureDetector;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnFlingListener onFlingListener;
    private DividerType dividerType = DividerType.FILL;
    /**
     * Row height is the text size in px times this factor. For example, text of 32px gives rows
     * 51.2px tall.
     */
    private float lineSpacingMultiplier = 1.6f;
    /**
     * When cyclic, position is never bounded, and indexes wrap with floorMod instead.
     */
    private boolean isLoop = true;
    private int itemsVisible = 5;
    /**
     * The item at the centre; fractional while the wheel moves.
     */
    private float position;
    /**
     * This is non-null only while a settle animation runs; onTouchEvent checks it before settling
     * on release.
     */
    private ValueAnimator animator;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        setTextColorOut(0xFFA8A8A8);
        setTextColorCenter(0xFF2A2A2A);
        setDividerColor(0xFFD5D5D5);
        setTextSize(16);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous y minus the current y. Dragging up therefore moves to
                // later items: with 50px rows, a 25px drag adds 0.5.
                position = bound(position + distanceY / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (onFlingListener != null) {
                    onFlingListener.onFling(e1, e2, velocityX, velocityY);
                }
                // The wheel runs on as far as the speed carries it in a fifth of a second.
                settle(Math.round(position - velocityY * 0.2f / itemHeight()));
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tap's distance from the centre is counted in rows. With 50px rows, a tap
                // 100px below the centre settles two rows further on.
                settle(Math.round(position) + Math.round((e.getY() - getHeight() / 2f) / itemHeight()));
                return true;
            }
        });
    }

    /**
     * Having no adapter counts as having no items, so touch and draw both bail out.
     */
    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paintCenterText.getTextSize() * lineSpacingMultiplier;
    }

    /**
     * With zero items in a non-cyclic wheel, the clamp ends at 0.
     */
    private float bound(float p) {
        return isLoop ? p : Math.max(0, Math.min(count() - 1, p));
    }

    private void stopAnimation() {
        if (animator != null) {
            // Listeners go first because cancel would otherwise run onAnimationEnd, which snaps
            // position and reports a selection.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Moves the wheel to the given row, then reports the item resting there.
     */
    private void settle(int target) {
        stopAnimation();
        // For a cyclic wheel, end may lie outside 0..count-1; it is wrapped only when the
        // animation ends.
        final int end = (int) bound(target);
        animator = ValueAnimator.ofFloat(position, end);
        // Each row travelled adds 40ms to a 150ms base, capped at 600ms. For example, 3 rows take
        // 270ms and 12 rows take 600ms.
        animator.setDuration(Math.min(600, 150 + (long) (40 * Math.abs(end - position))));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                int count = count();
                // For example, end -1 with 10 items gives index 9. Resetting position to the
                // wrapped index keeps it small without any visible jump, because the same row
                // stays centred.
                int index = isLoop && count > 0 ? Math.floorMod(end, count) : end;
                position = index;
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the touch is not consumed, so it stays free for the parent.
        if (count() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAnimation();
            if (getParent() != null) {
                // This keeps a scrolling parent from taking over the wheel's vertical drags.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // A drag that ends without a fling settles on the nearest row.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !handled && animator == null) {
            settle(Math.round(position));
        }
        // Every event is consumed, so the wheel receives the rest of the gesture.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        // The width is that of the widest item's text, measured over all items with the centre
        // paint.
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, (int) paintCenterText.measureText(getContentText(adapter.getItem(i))));
        }
        // For example, 5 rows of 51.2px give a height of 256px.
        int height = (int) Math.ceil(itemHeight() * itemsVisible);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private String getContentText(Object item) {
        // A null item becomes "null" through String.valueOf, while a null picker text becomes
        // empty.
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return text == null ? "" : text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawRect(0, top, getWidth(), bottom, paintSelectBg);
        if (dividerType == DividerType.FILL) {
            canvas.drawLine(0, top, getWidth(), top, paintIndicator);
            canvas.drawLine(0, bottom, getWidth(), bottom, paintIndicator);
        }
        // The loop draws rows from half above to half+1 below the base. The extra row covers the
        // fractional part: at position 2.4 with 5 visible rows, k runs from -3 to 4, and each
        // row's y is centerY + (k - 0.4) × rowHeight.
        int base = (int) Math.floor(position);
        int half = itemsVisible / 2 + 1;
        for (int k = -half; k <= half + 1; k++) {
            int index = base + k;
            if (isLoop) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (base + k - position) * itemHeight;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            canvas.drawText(getContentText(adapter.getItem(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /**
     * The position is kept. A relayout is asked for because the width depends on the items' text.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        // Any running settle is dropped without reporting, and position is taken as given, with no
        // bounding or wrapping.
        stopAnimation();
        position = currentItem;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintIndicator.setColor(dividerColor);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /**
     * The rows shown; an even count is raised to the next odd one so a row sits at the centre.
     */
    public void setItemsVisibleCount(int count) {
        // For example, 4 becomes 5 and 7 stays 7.
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setSelectBgColor(int selectBgColor) {
        paintSelectBg.setColor(selectBgColor);
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        paintCenterText.setColor(textColorCenter);
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        paintOuterText.setColor(textColorOut);
        invalidate();
    }

    /**
     * Size in sp.
     */
    public void setTextSize(float textSize) {
        // Both paints get the same size, so row height and measured width follow it after the
        // relayout.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setOnFlingListener(OnFlingListener onFlingListener) {
        this.onFlingListener = onFlingListener;
    }
}
