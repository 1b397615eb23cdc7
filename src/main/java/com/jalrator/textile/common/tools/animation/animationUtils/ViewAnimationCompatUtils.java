package com.jalrator.textile.common.tools.animation.animationUtils;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public class ViewAnimationCompatUtils {

    /**
     * A circle growing (or shrinking) from the centre point over the view; the platform's reveal
     * (Android 5, the app's lowest version, has it).
     */
    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
