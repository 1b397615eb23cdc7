package com.jalrator.android.framework.image;

/**
 * 图片加载结果回调
 */
public interface OnImageLoadedListener {
    /**
     * The image arrived; its size in pixels.
     */
    void onImageLoaded(int width, int height);

    void onImageLoadFailed(Throwable throwable);
}
