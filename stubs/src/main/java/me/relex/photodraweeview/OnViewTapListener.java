// Stand-in for PhotoDraweeView's OnViewTapListener (me.relex.photodraweeview, not served by
// Maven Central): told of a single tap anywhere on the view.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    /**
     * x and y are the tap's place in the view, in pixels.
     */
    void onViewTap(View view, float x, float y);
}
