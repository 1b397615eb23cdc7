package com.jalrator.android.framework.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * 加载网络、本地文件或资源图片的控件（Fresco），可设圆角、解码尺寸和固定大小。需先调用ZImage.init。
 */
public class ZImageView extends SimpleDraweeView {
    private ResizeOptions resizeOptions;
    private int fixedSize;
    private String imageUri;

    public ZImageView(Context context) {
        super(context);
    }

    public ZImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads an http(s) url, a file path or any other uri; null or "" shows only the placeholder.
     */
    public void loadImage(String url) {
        imageUri = url;
        if (TextUtils.isEmpty(url)) {
            setImageURI((Uri) null);
            return;
        }
        Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(resizeOptions)
                .build();
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(getController())
                .build());
    }

    /**
     * The url last given to loadImage.
     */
    public String getImageUri() {
        return imageUri;
    }

    public void loadResource(int resId) {
        setActualImageResource(resId);
    }

    /**
     * Rounds the corners by radius pixels.
     */
    public ZImageView setCornerRadius(int radius) {
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
        return this;
    }

    /**
     * Images loaded afterwards are decoded down to about this size.
     */
    public void setResizeSize(int width, int height) {
        resizeOptions = new ResizeOptions(width, height);
    }

    /**
     * The view measures as a square of size pixels, whatever its layout params say.
     */
    public void setFixedSize(int size) {
        fixedSize = size;
        requestLayout();
    }

    public void setPlaceholderDrawable(Drawable drawable) {
        getHierarchy().setPlaceholderImage(drawable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedSize > 0) {
            setMeasuredDimension(fixedSize, fixedSize);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
