/*
 * Provides a lazily created shared instance that runs a circular reveal from the center of a view.
 */
package com.jalrator.textile.common.tools;

import android.animation.Animator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;

import com.jalrator.textile.common.tools.animation.animationUtils.ViewAnimationCompatUtils;

public class AnimationUtil {

    private static AnimationUtil instance;
    private final BounceInterpolator bounceInterpolator;
    private final OvershootInterpolator overshootInterpolator;

    public static AnimationUtil getInstance() {
        if (instance == null) {
            instance = new AnimationUtil();
        }
        return instance;
    }

    public AnimationUtil() {
        this.bounceInterpolator = new BounceInterpolator();
        this.overshootInterpolator = new OvershootInterpolator();
    }

    public void startCircularReveal(View view, long duration, Animator.AnimatorListener listener) {
        int cX = view.getWidth() / 2;
        int cY = view.getHeight() / 2;
        // max(width, height) always reaches the farthest corner from the center: for a 200 by 100
        // view the corner is about 112 away and the radius is 200. A view not yet laid out has
        // zero size and reveals nothing.
        int radius = Math.max(view.getWidth(), view.getHeight());
        Animator anim = ViewAnimationCompatUtils.createCircularReveal(view, cX, cY, 0, radius);
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateInterpolator());
        if (listener != null) {
            anim.addListener(listener);
        }
        // The view is made visible just before the animation starts, so it appears through the
        // growing circle.
        view.setVisibility(View.VISIBLE);
        anim.start();

    }
}
