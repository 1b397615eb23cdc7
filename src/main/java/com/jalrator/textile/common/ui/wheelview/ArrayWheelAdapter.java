package com.jalrator.textile.common.ui.wheelview;

import com.jalrator.textile.common.ui.wheelview.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items from a list, kept by reference. An index outside the list gives an empty item.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<Object> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }
}
