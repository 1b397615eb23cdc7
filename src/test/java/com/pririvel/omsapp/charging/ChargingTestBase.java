package com.pririvel.omsapp.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;


/** Dialog helpers for the charging screens: their scan dialogs hear the PDA scanner. */
public abstract class ChargingTestBase extends ChargeTestBase {

    /** The latest alert dialog (ZAlertDialog) still showing; loading dialogs are passed over. */
    protected View dialogView() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View decor = shown.get(i).getWindow().getDecorView();
            if (shown.get(i).isShowing() && decor.findViewById(com.pririvel.omsapp.R.id.tv_ok) != null) {
                return decor;
            }
        }
        throw new AssertionError("no dialog showing");
    }

    /** The view of the screen's fragment of this class (the charging screen keeps all four tabs alive). */
    protected static View fragmentView(android.app.Activity activity, Class<?> fragmentClass) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no fragment " + fragmentClass.getSimpleName());
    }

    /**
     * Selects the tab with this title in the TabLayout with this id under root, and lets the pagers
     * scroll to its page as a phone's frames do (Robolectric draws none, so the page would stay off
     * the window).
     */
    protected void selectTab(View root, String tabLayoutId, String title) {
        com.google.android.material.tabs.TabLayout tabs = (com.google.android.material.tabs.TabLayout) view(root, tabLayoutId);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
                drawFrames(root.getRootView(), 40);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The most rows that one list (RecyclerView, the rows' own lists aside) under root shows in the window. */
    protected static int rowsShownIn(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            return rowsShown((android.view.ViewGroup) root);
        }
        int most = 0;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                most = Math.max(most, rowsShownIn(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return most;
    }

    /** Whether the view shows inside the window, where a user can see and tap it. */
    protected static boolean inWindow(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /** Picks a site in the open site dialog (SelectBatteryBatterySiteView), once its first load has settled. */
    protected void chooseSite(String name) throws Exception {
        final View dialog = dialogView();
        // the dialog's own first load clears the label; a pick made before it would be undone
        waitFor(() -> textOf(dialog, "tv_select_battery_site").isEmpty());
        tap(view(dialog, "tv_select_battery_site"));
        waitFor(() -> shownText(dialog).contains(name));
        android.view.ViewGroup list = (android.view.ViewGroup) view(dialog, "recycler_view_pop");
        assertEquals("every site shows", list.getChildCount(), rowsShown(list));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shownText(list.getChildAt(i)).contains(name)) {
                tap(view(list.getChildAt(i), "rl_layout"));
                return;
            }
        }
        throw new AssertionError("no site " + name);
    }

    /** Scans a code with the PDA scanner (its broadcast) while the scan dialog is open. */
    protected void scanInDialog(String code) {
        assertTrue(view(dialogView(), "et_code").isShown());
        scan(code);
    }
}
