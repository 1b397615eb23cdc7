/*
 * Places a tab strip above a pager in a vertical layout and links the tabs to the pager. The
 * pager's adapter holds two TestPage views that log their page callbacks into events. After the
 * first layout the test taps the second tab and checks the callback order. It also checks that the
 * adapter hands back the same view for a position, and each tab's title and selected state.
 */
package com.jalrator.android.framework.ui.viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Tabbed screens (put-in / out-of-storage, order lists): the pager creates each Page view once,
 *  shows the first, and a tap on a tab hides the current page and shows the tapped one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasePagerAdapterTest {
    /**
     * Shared log that every TestPage appends to, in call order.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * An inner class, so its callbacks can reach events; the page's text is its name and appears
     * in each log entry.
     */
    private class TestPage extends TextView implements Page {
        TestPage(Context context, String name) {
            super(context);
            setText(name);
        }

        @Override public void onPageCreate() { events.add("create " + getText()); }
        @Override public void onPageShow() { events.add("show " + getText()); }
        @Override public void onPageHide() { events.add("hide " + getText()); }
    }

    @Test
    public void createsPagesOnceAndSwitchesOnTabTap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZViewPager pager = new ZViewPager(activity);
        ZTabLayout tabs = new ZTabLayout(activity);
        android.widget.LinearLayout root = new android.widget.LinearLayout(activity);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT, and the fixed heights give both views room to lay out.
        root.addView(tabs, -1, 100);
        root.addView(pager, -1, 400);
        activity.setContentView(root);
        final String[] titles = {"入库", "出库"};
        BasePagerAdapter adapter = new BasePagerAdapter() {
            @Override protected View createView(Context context, int position) {
                return new TestPage(context, titles[position]);
            }
            @Override public int getCount() { return titles.length; }
            @Override public CharSequence getPageTitle(int position) { return titles[position]; }
        };
        pager.setAdapter(adapter);
        tabs.setTabProvider(new ZTabLayout.BqTabProvider() {
            @Override public View createTabView(Context context, int index) { return new TextView(context); }
            @Override public void bindTitle(View view, int index, CharSequence title) { ((TextView) view).setText(title); }
            @Override public void onSelected(View view, int index) { view.setSelected(true); }
            @Override public void onUnselected(View view, int index) { view.setSelected(false); }
        });
        // Linked last, after both the adapter and the tab provider are in place.
        tabs.setupWithViewPage(pager);
        shadowOf(Looper.getMainLooper()).idle();
        // List.remove(Object) drops only the first matching entry, so the log keeps the first
        // page's creation and the later events.
        events.remove("create 出库"); // the neighbour page is built ahead, unseen

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, pager.getCurrentItem());
        // The first page is created and shown; then the tap hides it and shows the second. The
        // second page's own creation was removed above.
        assertEquals("[create 入库, show 入库, hide 入库, show 出库]", events.toString());
        // Two calls for position 1 return one instance, so a page is built once and kept.
        assertSame(adapter.getItemView(activity, 1), adapter.getItemView(activity, 1));
        assertEquals("出库", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(true, tabs.getChildAt(1).isSelected());
        assertEquals(false, tabs.getChildAt(0).isSelected());
    }
}
