package com.pririvel.omsapp.view.stowage;

/**
 * onDragEnd reports isMoved and the position where the drag began.
 */
public interface ItemTouchHelperInterface {
    /**
     * 通知列表fromPos位置的item移动到了toPos
     *
     * @param fromPos 移动前的位置
     * @param toPos   移动后的位置
     */
    void onItemMove(int fromPos, int toPos);
    /**
     * 通知列表开始拖拽
     */
    void onDragStart();

    /**
     * 通知列表拖拽结束
     */
    void onDragEnd(boolean isMoved, int draggedPosition);

}
