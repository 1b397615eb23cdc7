package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Popup of a "more" menu: a vertical list the OnMorePopupAction fills (parent) when it is shown.
 */
public class MorePopupView extends PopupWindow {

    public interface OnMorePopupAction {
        void onAction(MorePopupView view, ViewGroup parent);
    }

    public MorePopupView(Context context) {
        super(new LinearLayout(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((LinearLayout) getContentView()).setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }
}
