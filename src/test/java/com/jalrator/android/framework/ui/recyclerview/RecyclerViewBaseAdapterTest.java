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

    @Test
    public void bindsRowsAndReportsTheTappedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZRecyclerView list = new ZRecyclerView(activity);
        activity.setContentView(list);
        RecyclerViewUtil.setupVerticalDivided(list, 0xffdddddd);
        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter =
                new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
                    @Override
                    protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                        return new SimpleViewHolder(new TextView(parent.getContext()));
                    }

                    @Override
                    protected void bindData(SimpleViewHolder holder, String item, int position) {
                        ((TextView) holder.itemView).setText(item);
                    }
                };
        final ArrayList<String> tapped = new ArrayList<>();
        adapter.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(android.view.View view, String item, int position) {
                tapped.add(item + "@" + position);
            }
        });
        list.setAdapter(adapter);
        adapter.setDataAndNotify(new ArrayList<>(Arrays.asList("A-01", "B-02", "C-03")));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, list.getChildCount());
        assertEquals("B-02", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(2).performClick();
        assertEquals(Arrays.asList("C-03@2"), tapped);
    }
}
