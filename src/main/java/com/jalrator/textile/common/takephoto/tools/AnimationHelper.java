package com.jalrator.textile.common.takephoto.tools;

import android.view.View;

/**
 * A short press animation for the camera screen's buttons: the view shrinks and springs back.
 */
public class AnimationHelper {

    private static final AnimationHelper instance = new AnimationHelper();

    public static AnimationHelper getInstance() {
        return instance;
    }

    public void animate(final View view) {
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
            }
        });
    }
}
