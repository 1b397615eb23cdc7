package com.jalrator.android.framework.ui.data;

/**
 * A view that shows one item it is given.
 */
public interface Bindable<T> {
    void bind(T data);
}
