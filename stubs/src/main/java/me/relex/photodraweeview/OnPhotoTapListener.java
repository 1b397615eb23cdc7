// Stand-in for PhotoDraweeView's OnPhotoTapListener (me.relex.photodraweeview, not served by
// Maven Central): told of a single tap inside the shown photo.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    /**
     * x and y are the tap's place in the photo, 0 to 1 from its left and top edges.
     */
    void onPhotoTap(View view, float x, float y);
}
