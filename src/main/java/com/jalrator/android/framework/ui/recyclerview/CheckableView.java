/*
 * Contract for item views whose checkable, checked and disabled state the adapter sets and reads.
 */
package com.jalrator.android.framework.ui.recyclerview;

/**
 * 带选择功能的view
 */
public interface CheckableView {
    boolean isDisabled();

    void setCheckable(boolean checkable);

    boolean isChecked();

    void setChecked(boolean b);

    void setDisabled(boolean isDisabled);
}
