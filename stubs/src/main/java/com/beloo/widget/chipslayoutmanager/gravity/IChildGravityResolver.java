// Stand-in for ChipsLayoutManager's IChildGravityResolver (com.beloo.widget.chipslayoutmanager.gravity,
// not served by Maven Central).
package com.beloo.widget.chipslayoutmanager.gravity;

/** The horizontal Gravity of the row that starts with the item at a position. */
public interface IChildGravityResolver {
    int getItemGravity(int position);
}
