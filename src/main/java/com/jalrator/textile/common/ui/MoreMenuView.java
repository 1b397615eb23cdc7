/*
 * A title-bar icon, centred in a frame and replaceable through setIconImageResource, that opens a
 * menu only when a caller invokes showPopup. Nothing in this class calls showPopup. Each call
 * builds a fresh MorePopupView, so entries added by the OnMorePopupAction never pile up between
 * openings.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalrator.textile.common.R;

/**
 * The "more" icon of a title bar. showPopup opens a MorePopupView under it, filled by the
 * OnMorePopupAction; without an action there is nothing to show.
 */
public class MoreMenuView extends FrameLayout {

    private ImageView iconView;
    private MorePopupView.OnMorePopupAction onMorePopupAction;

    public MoreMenuView(Context context) {
        this(context, null);
    }

    public MoreMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        iconView.setImageResource(R.mipmap.menu_more);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setIconImageResource(int resId) {
        iconView.setImageResource(resId);
    }

    public void setOnMorePopupAction(MorePopupView.OnMorePopupAction action) {
        this.onMorePopupAction = action;
    }

    /**
     * Without an action it returns before any popup is created. Otherwise the action fills the
     * popup, and only then is the popup anchored below this view.
     */
    public void showPopup() {
        if (onMorePopupAction == null) {
            return;
        }
        MorePopupView popup = new MorePopupView(getContext());
        // The cast holds because MorePopupView's content view is the vertical LinearLayout it
        // creates itself.
        onMorePopupAction.onAction(popup, (ViewGroup) popup.getContentView());
        popup.showAsDropDown(this);
    }
}
