package com.jalrator.textile.common.ui.wheelview.adapter;

/**
 * Items of a WheelView. An item that is an IPickerViewData shows its picker text, any other its
 * toString().
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
