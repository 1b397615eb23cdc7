package com.jalrator.textile.common.activity.titlebar;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One TitleBar item: its own view, or else an icon, or else a title.
 */
public class TitleBarMenuItem {
    private int itemId;
    private CharSequence title;
    private Drawable icon;
    private View actionView;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public CharSequence getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public View getActionView() {
        return actionView;
    }

    public void setActionView(View actionView) {
        this.actionView = actionView;
    }
}
