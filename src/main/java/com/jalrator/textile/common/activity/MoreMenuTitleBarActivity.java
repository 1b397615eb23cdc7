/*
 * Title-bar activity that puts a more-menu view into the title bar menu, opens its popup when that
 * item is selected, and forwards popup actions to onMorePopupAction for subclasses.
 */
package com.jalrator.textile.common.activity;

import android.view.ViewGroup;

import com.jalrator.textile.common.R;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenu;
import com.jalrator.textile.common.activity.titlebar.TitleBarMenuItem;
import com.jalrator.textile.common.ui.MoreMenuView;
import com.jalrator.textile.common.ui.MorePopupView;

/**
 * 基类
 */

public abstract class MoreMenuTitleBarActivity extends TitleBarActivity {
    private MoreMenuView menuView;

    @Override
    public void onCreateMenu(TitleBarMenu menu) {
        // A new menu view is created each time the menus are rebuilt, for example through
        // invalidateMenu.
        menuView = new MoreMenuView(this);
        TitleBarMenuItem item = menu.addMenuView(menuView);
        item.setItemId(R.id.title_bar_more_menu);
        menuView.setOnMorePopupAction(new MorePopupView.OnMorePopupAction() {
            @Override
            public void onAction(MorePopupView view, ViewGroup parent) {
                MoreMenuTitleBarActivity.this.onMorePopupAction(view, parent);
            }
        });
    }

    @Override
    public void onMenuItemSelected(TitleBarMenuItem item) {
        // Other item ids are ignored; the cast holds because this id is only set on the
        // MoreMenuView item added in onCreateMenu.
        if (item.getItemId() == R.id.title_bar_more_menu) {
            MoreMenuView view = (MoreMenuView) item.getActionView();
            view.showPopup();
        }
    }

    /**
     * Empty by default; subclasses override it to react to the popup.
     */
    protected void onMorePopupAction(MorePopupView view, ViewGroup parent) {

    }
}
