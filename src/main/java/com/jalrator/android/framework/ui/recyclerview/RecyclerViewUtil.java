/*
 * Configures a RecyclerView as a linear list, grid or staggered grid in one call. Each public
 * entry returns at once on a null view and then hands off to one of three workers:
 * applyGridLayout, setupLinearList or setupStaggeredGrid. Each worker lets a ZRecyclerView run
 * prepareLayoutManager first, then sets the layout manager and its orientation and enables the
 * scroll bar for the scrolling direction. It then installs a DefaultItemAnimator and adds the
 * decoration if one is given. Because addItemDecoration appends, running setup twice on one view
 * stacks decorations. Setting up before RecyclerView.setAdapter lets
 * RecyclerViewBaseAdapter.onAttachedToRecyclerView find a grid manager and give headers and
 * footers full rows.
 */
package com.jalrator.android.framework.ui.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtil {
    /**
     * 设置GridLayoutManager列表的配置，内置了DefaultItemAnimator
     */
    private static void applyGridLayout(RecyclerView rv,
                                        GridLayoutManager gridLayoutManager,
                                        int orientation,
                                        int spanCount,
                                        RecyclerView.ItemDecoration itemDecoration) {
        if(rv instanceof ZRecyclerView) {
            ((ZRecyclerView) rv).prepareLayoutManager();
        }
        // A supplied manager keeps its own span count and the spanCount argument goes unused; only
        // a newly created manager takes it.
        if(gridLayoutManager == null) {
            gridLayoutManager = new GridLayoutManager(rv.getContext(), spanCount);
        }
        // The requested orientation replaces whatever orientation a supplied manager had.
        gridLayoutManager.setOrientation(orientation);

        rv.setLayoutManager(gridLayoutManager);
        if(orientation == LinearLayoutManager.HORIZONTAL) {
            rv.setHorizontalScrollBarEnabled(true);
        } else {
            rv.setVerticalScrollBarEnabled(true);
        }
        rv.setItemAnimator(new DefaultItemAnimator());
        if(itemDecoration != null) {
            rv.addItemDecoration(itemDecoration);
        }
    }

    public static void setupVerticalGrid(RecyclerView recyclerView, int spanCount) {
        if(recyclerView == null) {
            return;
        }
        // Always builds a new GridLayoutManager from spanCount and adds no decoration.
        setupGrid(recyclerView, null, LinearLayoutManager.VERTICAL, spanCount);
    }

    private static void setupGrid(RecyclerView rv, GridLayoutManager glm, int dir, int spanCount) {
        applyGridLayout(rv, glm, dir, spanCount, null);
    }

    public static void setupVerticalGridDecorated(RecyclerView recyclerView,
                                                  GridLayoutManager gridLayoutManager,
                                                  int spanCount,
                                                  RecyclerView.ItemDecoration itemDecoration) {
        if(recyclerView == null) {
            return;
        }
        applyGridLayout(recyclerView,
                        gridLayoutManager,
                        GridLayoutManager.VERTICAL,
                        spanCount,
                        itemDecoration);
    }

    public static void setupHorizontalGridDecorated(RecyclerView recyclerView,
                                                    GridLayoutManager gridLayoutManager,
                                                    int spanCount,
                                                    RecyclerView.ItemDecoration itemDecoration) {

        if(recyclerView == null) {
            return;
        }
        applyGridLayout(recyclerView,
                        gridLayoutManager,
                        GridLayoutManager.HORIZONTAL,
                        spanCount,
                        itemDecoration);
    }

    public static void setupHorizontalDivided(RecyclerView rv, int dividerColor) {
        if(rv == null) {
            return;
        }
        setupLinearWithDivider(rv, dividerColor, LinearLayoutManager.HORIZONTAL);
    }

    public static void setupHorizontalStaggered(RecyclerView rv, int spanCount) {
        if(rv == null) {
            return;
        }
        setupStaggeredGrid(rv, LinearLayoutManager.HORIZONTAL, spanCount, null);
    }

    public static void setupVerticalDivided(RecyclerView rv, int dividerColor) {
        if(rv == null) {
            return;
        }
        setupLinearWithDivider(rv, dividerColor, LinearLayoutManager.VERTICAL);
    }

    private static void setupLinearWithDivider(RecyclerView rv, int dividerColor, int orientation) {
        ListDivider listDivider = null;
        // A color of 0 means no divider. Otherwise ListDivider uses its default 0.5 dp thickness
        // and checks the orientation.
        if(dividerColor != 0) {
            Context context = rv.getContext();
            listDivider = new ListDivider(context, orientation, dividerColor);
        }
        setupLinearList(rv, orientation, listDivider);
    }

    public static void setupLinearList(RecyclerView rv,
                                       int orientation,
                                       RecyclerView.ItemDecoration itemDecoration) {
        if(rv == null) {
            return;
        }
        if(rv instanceof ZRecyclerView) {
            ((ZRecyclerView) rv).prepareLayoutManager();
        }
        Context context = rv.getContext();
        // Orientation must be HORIZONTAL or VERTICAL; LinearLayoutManager throws for any other
        // value.
        RecyclerView.LayoutManager linearlayoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) linearlayoutManager).setOrientation(orientation);
        rv.setLayoutManager(linearlayoutManager);
        if(orientation == LinearLayoutManager.HORIZONTAL) {
            rv.setHorizontalScrollBarEnabled(true);
        } else {
            rv.setVerticalScrollBarEnabled(true);
        }
        rv.setItemAnimator(new DefaultItemAnimator());
        if(itemDecoration != null) {
            rv.addItemDecoration(itemDecoration);
        }
    }

    /**
     * 设置成StaggeredGridLayoutManager列表形式。
     * 内置DefaultItemAnimator
     */
    private static void setupStaggeredGrid(RecyclerView recyclerView,
                                           int oritentation,
                                           int spanCount,
                                           RecyclerView.ItemDecoration itemDecoration) {
        if(recyclerView instanceof ZRecyclerView) {
            ((ZRecyclerView) recyclerView).prepareLayoutManager();
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                spanCount,
                oritentation);
        // GAP_HANDLING_NONE keeps the manager from re-laying out items to close gaps between
        // spans.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        if(oritentation == LinearLayoutManager.HORIZONTAL) {
            recyclerView.setHorizontalScrollBarEnabled(true);
        } else {
            recyclerView.setVerticalScrollBarEnabled(true);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if(itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    public static void setupVerticalStaggered(RecyclerView rv,
                                              int spanCount,
                                              RecyclerView.ItemDecoration itemDecoration) {
        if(rv == null) {
            return;
        }
        // Unlike the horizontal variant, which never adds a decoration, this one passes the
        // caller's decoration through.
        setupStaggeredGrid(rv, LinearLayoutManager.VERTICAL, spanCount, itemDecoration);
    }
}
