/*
 * Popup that shows a vertical list of tag strings and records which one the user taps. The static
 * factory inflates the layout and builds the window. The constructor styles the window and
 * installs the adapter, after which setTags feeds rows in. A tap stores that row's text in
 * selectedTag and dismisses the popup, so callers read getSelectedTag after dismissal; it stays
 * null if the popup closes without a tap.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewUtil;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.ui.dialog.ZPopwindow;

import java.util.ArrayList;

public class SelectStoreTagPopupView extends ZPopwindow {


    /**
     * Created in initViews during construction, so it is already set before any caller can reach
     * setTags.
     */
    private RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter;
    public String selectedTag;


    private SelectStoreTagPopupView(Context context, View contentView) {
        super(context, contentView);
        initViews(context, contentView);
    }

    private void initViews(Context context, View contentView) {
        RecyclerView recycle_view_pop = (ZRecyclerView) contentView.findViewById(R.id.recycler_view_pop);
        View cover_view = getContentView().findViewById(R.id.cover_view);
        // The cover view is made transparent, and the content gets 16 dp of padding on every side,
        // converted to pixels for the screen density.
        cover_view.setBackgroundColor(Color.TRANSPARENT);
        int padding = DensityUtil.dip2px(context, 16.0F);
        getContentView().setPadding(padding, padding, padding, padding);

        // Outside touches do not dismiss the popup, and being focusable lets it take input focus.
        setOutsideTouchable(false);
        setFocusable(true);

        recycle_view_pop.setAdapter(adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(View.inflate(parent.getContext(), R.layout.item_select_store_tag_popwindow, null));
            }

            @Override
            protected void bindData(SimpleViewHolder holder, final String item, int position) {
                TextView tx_name = (TextView) holder.itemView.findViewById(R.id.pop_type_name);
                final RelativeLayout rl_layout = (RelativeLayout) holder.itemView.findViewById(R.id.rl_layout);
                tx_name.setText(item);
                // Clicking a row remembers the tag and closes the popup
                rl_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedTag = item;
                        dismiss();
                    }
                });
            }
        });
        RecyclerViewUtil.setupVerticalDivided(recycle_view_pop, context.getResources().getColor(R.color.color_gray_d1));
    }

    /**
     * The only way to build the popup, since the constructor is private.
     */
    public static SelectStoreTagPopupView createPopup(Context context) {
        View contentView = View.inflate(context, R.layout.select_store_tag_popwindow, null);
        return new SelectStoreTagPopupView(context, contentView);
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    public SelectStoreTagPopupView setTags(ArrayList<String> tags) {
        if (adapter != null) {
            // A null list is ignored, which leaves the current rows in place.
            if (tags != null) {
                adapter.setDataAndNotify(tags);
            }
        }
        // Returns itself so that calls can be chained after createPopup.
        return this;
    }

}
