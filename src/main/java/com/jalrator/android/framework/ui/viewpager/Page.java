package com.jalrator.android.framework.ui.viewpager;

/**
 * 作为页面显示的view：宿主（BasePagerAdapter或切换页面的Activity）在页面创建、显示、隐藏、销毁时回调。
 * 页面只需实现用到的回调，其余为空操作。
 */
public interface Page {

    /**
     * Once, after the host has created the page view.
     */
    default void onPageCreate() {
    }

    /**
     * Each time the page becomes the visible one.
     */
    default void onPageShow() {
    }

    /**
     * Each time the page stops being the visible one.
     */
    default void onPageHide() {
    }

    default void onPageDestroy() {
    }
}
