package com.jalrator.textile.common.ui.wheelview.interfaces;

/**
 * A wheel item that gives the text the wheel shows for it.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
