// Stand-in for PhotoView (com.bm.library, not served by Maven Central): an ImageView that shows
// its picture whole, fitted and centred in the view; callers load into it with Glide.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
