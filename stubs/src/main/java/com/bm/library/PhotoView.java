// Stand-in for PhotoView (com.bm.library, not served by Maven Central): an ImageView; after
// setupDefaults it shows its picture whole, fitted and centred. Callers load into it with Glide.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupDefaults() {
        setScaleType(ScaleType.FIT_CENTER);
    }
}
