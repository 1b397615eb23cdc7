/*
 * Declares a PopupWindow subclass that adds no members of its own.
 */
package com.pririvel.omsapp.view;

import android.widget.PopupWindow;

public class TakeGoodsMorePopupView extends PopupWindow {
}
