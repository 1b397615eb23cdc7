package com.jalrator.textile.common.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the filter popups: the given view, as wide as the screen and as tall as it needs, over
 * a see-through background. Subclasses set touch and focus behaviour.
 */
public class ZPopwindow extends PopupWindow {

    public ZPopwindow(Context context, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
