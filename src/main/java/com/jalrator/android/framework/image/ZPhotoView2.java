/*
 * Zoomable image view that loads a URI string into itself with Glide and remembers the last string
 * passed to loadUri, which getUri returns unchanged.
 */
package com.jalrator.android.framework.image;

import android.content.Context;
import android.util.AttributeSet;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

public class ZPhotoView2 extends PhotoView {
    private String uri;

    public ZPhotoView2(Context context) {
        super(context);
    }

    public ZPhotoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getUri() {
        return this.uri;
    }

    public void loadUri(String uri) {
        this.uri = uri;
        Glide.with(getContext()).load(uri).into(this);
    }
}
