package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a delete icon at its right end. The icon shows while the field has focus and
 * holds text; tapping it empties the field.
 */
public class EditTextWithDelete extends AppCompatEditText {

    /**
     * onDeleteClick runs when the icon is tapped, before the text is emptied; onAfterDelete runs
     * after.
     */
    public interface DeleteListener {
        void onAfterDelete();

        void onDeleteClick();
    }

    private final Drawable deleteIcon;
    private DeleteListener deleteListener;

    public EditTextWithDelete(Context context, AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_delete);
        deleteIcon.setBounds(0, 0, deleteIcon.getIntrinsicWidth(), deleteIcon.getIntrinsicHeight());
        updateDeleteIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDeleteIcon();
            }
        });
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private void updateDeleteIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteIcon : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that ends on the icon clears the text instead of moving the cursor.
        if (getCompoundDrawables()[2] != null && event.getX() >= getWidth() - getTotalPaddingRight()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick();
                }
                setText("");
                if (deleteListener != null) {
                    deleteListener.onAfterDelete();
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
