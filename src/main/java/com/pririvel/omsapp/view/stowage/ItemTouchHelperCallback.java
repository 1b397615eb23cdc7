/*
 * Drives drag reordering for a RecyclerView through ItemTouchHelper: each swap is passed to the
 * listener as it happens, and the end of a drag reports whether the item moved and where it
 * started. A selection change signals drag start, records the position, resets the moved flag and
 * starts or stops the AutoScrollHelper. Drawing sets the flag, and clearView reports the result
 * and stops scrolling. Long-press dragging and swiping stay off until the setters enable them.
 */
package com.pririvel.omsapp.view.stowage;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表拖拽操作的回调
 */
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * 拖拽事件的回调接口
     */
    private final ItemTouchHelperInterface listener;
    /**
     * 用于处理拖拽时的列表自动滚动
     */
    private final AutoScrollHelper autoScrollHelper;
    /**
     * 列表是否移动过，用于标识是否执行拖拽操作
     */
    private boolean moved = false;
    /**
     * 被拖拽的列表position标识
     */
    private int draggedPosition;

    /**
     * 长按拖拽操作的开关标识，默认关闭
     */
    private boolean longPressDragEnabled = false;
    /**
     * 侧滑操作的开关标识，默认关闭
     */
    private boolean swipeEnabled = false;

    public ItemTouchHelperCallback(ItemTouchHelperInterface listener, AutoScrollHelper autoScrollHelper) {
        this.listener = listener;
        this.autoScrollHelper = autoScrollHelper;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        recyclerView.getLayoutManager();
        // All four directions are allowed for dragging and the swipe flags are 0, so no swipe
        // direction is offered.
        int dragFlags = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        return dragFlags;
    }

    /**
     * Read through isLongPressDragEnabled each time ItemTouchHelper checks, so a change applies to
     * the next gesture.
     */
    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.longPressDragEnabled = longPressDragEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        //通知列表item位置发生了移动
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true accepts every target, so the listener receives each intermediate swap and
        // must keep its data in step.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnabled;
    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Runs on every selection change, including when the drag ends, so onDragStart is also
        // called at that point.
        super.onSelectedChanged(viewHolder, actionState);
        //通知列表开始拖拽
        listener.onDragStart();
        // A null holder leaves draggedPosition at its last recorded value.
        if (null != viewHolder) {
            //记录被拖动的position
            draggedPosition = viewHolder.getAdapterPosition();
        }
        //置为false，表示刚开始拖动，未曾向列表中的其他view移动过
        moved = false;
        // Auto scroll follows the dragged item only in the drag state; any other state stops it.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && null != viewHolder) {
            //为拖拽的recyclerView开启自动滚动
            autoScrollHelper.startAutoScroll(viewHolder.itemView);
        } else {
            autoScrollHelper.stopAutoScroll();
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Once moved is true, it stays true until the next reset in onSelectedChanged. The threshold is more than 10
     * on either axis: dX = 12 counts, while dX = 8 with dY = -9 does not.
     */
    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (moved) {
            return;
        }
        //水平或垂直方向移动的距离超过10时认为有过移动
        if (Math.abs(dX) > 10 || Math.abs(dY) > 10) {
            moved = true;
        } else {
            moved = false;
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Reports the moved flag and the recorded start position to the listener, then stops auto
        // scroll.
        super.clearView(recyclerView, viewHolder);
        //通知列表拖拽结束
        listener.onDragEnd(moved, draggedPosition);
        //停止自动滚动
        autoScrollHelper.stopAutoScroll();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
