/*
 * Builds a ZRecyclerView on a live activity through textRows, with an adapter whose rows are plain
 * TextViews. Each test sets the data, runs the main looper so the rows are laid out, and then taps
 * a row. One test checks that the item click listener gets the tapped row's item and index. The
 * other checks that single choice mode alone reports no check when a plain row is tapped.
 */
package com.jalrator.android.framework.ui.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Lists in every screen: a ZRecyclerView set up by RecyclerViewUtil binds one row per item
 *  through SimpleViewHolder, and a tap reports the row's item and index. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerViewBaseAdapterTest {

    /**
     * Set by textRows, so textRows must run before the list is used.
     */
    private ZRecyclerView list;

    /** A list on a screen with an adapter that shows each item as a text row. */
    private RecyclerViewBaseAdapter<String, SimpleViewHolder> textRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ZRecyclerView(activity);
        activity.setContentView(list);
        RecyclerViewUtil.setupVerticalDivided(list, 0xffdddddd);
        return new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(new TextView(parent.getContext()));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, String item, int position) {
                ((TextView) holder.itemView).setText(item);
            }
        };
    }

    @Test
    public void bindsRowsAndReportsTheTappedItem() {
        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = textRows();
        final ArrayList<String> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(android.view.View view, String item, int position) {
                tapped.add(item + "@" + position);
            }
        });
        list.setAdapter(adapter);
        adapter.setDataAndNotify(new ArrayList<>(Arrays.asList("A-01", "B-02", "C-03")));
        // Runs the pending main-looper work so the rows exist as children before they are counted
        // and tapped.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        assertEquals("B-02", ((TextView) list.getChildAt(1)).getText().toString());
        // The third row has index 2, so the listener records "C-03@2".
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList("C-03@2"), tapped);
    }

    @Test
    public void tapInChoiceModeWithPlainRowsAndNoClickListenerDoesNothing() {
        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = textRows();
        final ArrayList<String> checked = new ArrayList<>();
        // Only a check listener is set; no item click listener is registered.
        adapter.setSingleChoiceMode(new RecyclerViewBaseAdapter.OnItemCheckListener<String>() {
            @Override
            public void onItemCheck(int position, String item, boolean isChecked) {
                checked.add(item);
            }
        });
        list.setAdapter(adapter);
        adapter.setDataAndNotify(new ArrayList<>(Arrays.asList("A-01", "B-02")));
        shadowOf(Looper.getMainLooper()).idle();

        list.getChildAt(1).performClick();
        // A tap on a plain row gives no check callback, so the list stays empty.
        assertEquals(0, checked.size());
    }
}
