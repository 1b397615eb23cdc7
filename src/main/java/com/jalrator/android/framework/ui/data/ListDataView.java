/*
 * Concrete list data view whose content view is a RecyclerView inflated from a layout, with the
 * adapter attached when it is created. Because the content view is the RecyclerView itself,
 * toRecyclerView just casts it, and the base class applies the chosen layout afterwards.
 */
package com.jalrator.android.framework.ui.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;

/**
 * recyclerview 列表展示
 */
public abstract class ListDataView<Data>
        extends AdapterDataView<Data> {
    public ListDataView(Context context) {
        super(context);
    }

    public ListDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createContentView(RecyclerViewBaseAdapter<Data, ?> adapter) {
        RecyclerView recyclerview = (RecyclerView) RelativeLayout.inflate(getContext(), R.layout.recyclerview, null);
        recyclerview.setAdapter(adapter);
        return recyclerview;
    }

    @Override
    protected RecyclerView toRecyclerView(View contentView) {
        return (RecyclerView) contentView;
    }
}
