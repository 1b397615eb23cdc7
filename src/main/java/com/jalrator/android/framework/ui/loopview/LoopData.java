/*
 * Contract for items a wheel picker shows, each rendered as its getName() text.
 */
package com.jalrator.android.framework.ui.loopview;

/**
 * 可在滚轮选择器中显示的数据：显示getName()的文字
 */
public interface LoopData {
    String getName();
}
