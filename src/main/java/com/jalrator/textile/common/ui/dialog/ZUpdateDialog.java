/*
 * Builds an update dialog whose bottom row is filled at runtime by addButton and whose content
 * area gets text lines from addMessage. One button can be marked as the status button; it is kept
 * in progressButton and receives the update flag and progress values. The flag is stored in
 * updateStatus, so it can be set before that button exists and is applied once the button is
 * added. The builder-style methods return the dialog so calls can be chained.
 */
package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.ui.ProgressButton;

public class ZUpdateDialog extends DialogView {
    private Context context2;
    private boolean updateStatus;
    private LinearLayout buttonLayout;
    private ProgressButton progressButton;
    private String updateButtonText;

    /**
     * Uses the default theme and update layout, centred with a fade animation; the three-argument
     * constructor applies neither the animation nor the gravity.
     */
    public ZUpdateDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.dialog_update);
        context2 = context;
        buttonLayout = (LinearLayout) getContentView().findViewById(R.id.button_layout);
        setWindowAnim(R.style.CenterFadeAnim);
        setGravity(Gravity.CENTER);
    }

    public ZUpdateDialog(Context context, int styleId, int layoutId) {
        super(context, styleId, layoutId);
        context2 = context;
        buttonLayout = (LinearLayout) getContentView().findViewById(R.id.button_layout);
    }

    /**
     * Adds a 1px line only when the layout already has a child, so the first button gets no
     * divider and each later button is separated from the one before it.
     */
    private void addDivider() {
        if (buttonLayout.getChildCount() > 0) {
            // add divider
            View divider = new View(this.context);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            divider.setBackgroundResource(R.color.common_bg_dark);
            divider.setLayoutParams(dividerParams);
            buttonLayout.addView(divider);
        }
    }

    /**
     * add button to the bottom
     */
    public ZUpdateDialog addButton(String buttonName, View.OnClickListener listener, boolean isStatusButton) {
        // Each button is full width with 15sp blue text and 15dp padding on all sides; the divider
        // is added before the button, so children alternate button, divider, button.
        ProgressButton button = new ProgressButton(context);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setTextColor(context.getResources().getColor(R.color.common_blue));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(buttonParams);
        button.setText(buttonName);
        int padding = DensityUtil.dip2px(context2, 15);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);

        addDivider();
        buttonLayout.addView(button);
        // A status button replaces any earlier one and records its label for resetButton.
        // Reapplying the stored flag means a setUpdateStatus(true) made before addButton still
        // reaches the button.
        if (isStatusButton) {
            this.updateButtonText = buttonName;
            this.progressButton = button;
            setUpdateStatus(updateStatus);
        }
        return this;
    }

    /**
     * Needs a status button added through addButton; until then progressButton is null.
     */
    public boolean isButtonBusy() {
        return progressButton.isUpdating();
    }

    /**
     * Clears the stored flag, marks the button unfinished and restores the label saved by
     * addButton; like isButtonBusy, it needs a status button to exist.
     */
    public void resetButton() {
        updateStatus = false;
        progressButton.setFinish(false);
        progressButton.setText(updateButtonText);
    }
    /**
     * add normal message
     */
    public ZUpdateDialog addMessage(String messageText) {
        // Each call appends one left-aligned gray line to the content view, so messages appear in
        // call order; a blank message is shown as empty text.
        TextView messageView = new TextView(this.context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(context.getResources().getColor(R.color.common_text_gray));
        messageView.setGravity(Gravity.LEFT);
        ViewGroup.LayoutParams messageParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageView.setLayoutParams(messageParams);
        messageView.setText(StringUtil.isBlank(messageText) ? "" : messageText);

        ViewGroup content = (ViewGroup) getContentView().findViewById(R.id.content);
        content.addView(messageView);
        return this;
    }

    public void setProgress(int progress) {
        // Ignored until a status button has been added.
        if (progressButton != null) {
            progressButton.setProgress(progress);
        }
    }

    public ZUpdateDialog setDialogTitle(String newTitle) {
        TextView titleView = (TextView) getContentView().findViewById(R.id.tv_title);
        titleView.setText(newTitle);
        return this;
    }

    public void setUpdateStatus(boolean isUpdate) {
        // Stored even without a button so addButton can apply it later.
        updateStatus = isUpdate;
        if (progressButton != null){
            progressButton.setUpdateStatus(isUpdate);
        }

    }

}
