package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button of the update dialog. Behind its label it fills from the left as a download's progress
 * (0 to 100) comes in. The update status says the download is there: isUpdating answers it.
 */
public class ProgressButton extends AppCompatTextView {

    private final Paint progressPaint = new Paint();
    private int progress;
    private boolean updating;

    public ProgressButton(Context context) {
        super(context);
        progressPaint.setColor(0x332196F3);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setUpdateStatus(boolean updating) {
        this.updating = updating;
    }

    public boolean isUpdating() {
        return updating;
    }

    /**
     * true: the download is complete; false: back to the start, with no progress and no status.
     */
    public void setFinish(boolean finish) {
        setProgress(finish ? 100 : 0);
        setUpdateStatus(finish);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progress > 0) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
