package com.jalrator.textile.common.activity.titlebar;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The items an activity puts on its TitleBar (see TitleBarActivity.onCreateMenu), in order.
 */
public class TitleBarMenu {
    private final List<TitleBarMenuItem> items = new ArrayList<>();

    public TitleBarMenu(Context context) {
    }

    /**
     * Adds an item shown as the given view.
     */
    public TitleBarMenuItem addMenuView(View view) {
        TitleBarMenuItem item = new TitleBarMenuItem();
        item.setActionView(view);
        items.add(item);
        return item;
    }

    public int size() {
        return items.size();
    }

    public TitleBarMenuItem getItem(int index) {
        return items.get(index);
    }
}
