/*
 * Wires TakePhotoFragment's camera screen. The constructor looks up five required views in the
 * inflated layout and stores the shutter button in the fragment. It then gives each view a
 * debounced click listener that calls the matching fragment method. unbind drops the fragment
 * reference and all five listeners, and may run only once per binding.
 */
package com.jalrator.textile.common.takephoto;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrator.textile.common.R;

/**
 * Binds the shutter and the camera screen's buttons: cancel, switch camera, gallery, flash and
 * shutter.
 */
public class TakePhotoFragment_ViewBinding implements Unbinder {
    private TakePhotoFragment target;
    /**
     * Keeps the five clickable views so unbind can clear their listeners without looking them up
     * again.
     */
    private View[] clickViews;

    public TakePhotoFragment_ViewBinding(final TakePhotoFragment target, View source) {
        this.target = target;
        // A layout without this id fails here with an exception that carries the quoted
        // description.
        View shooting = Utils.findRequiredView(source, R.id.ib_shooting, "field 'ibShooting' and method 'takePhotograph'");
        // Fails at bind time if the shutter view is not an ImageButton.
        target.ibShooting = Utils.castView(shooting, R.id.ib_shooting, "field 'ibShooting'", ImageButton.class);
        View cancel = Utils.findRequiredView(source, R.id.tv_cancle, "method 'cancleTake'");
        View switchCamera = Utils.findRequiredView(source, R.id.iv_takePhotograph, "method 'oerturnPhotograph'");
        View gallery = Utils.findRequiredView(source, R.id.iv_gallery, "method 'pickFromGallery'");
        View flash = Utils.findRequiredView(source, R.id.iv_flash, "method 'setFlash'");
        clickViews = new View[]{shooting, cancel, switchCamera, gallery, flash};
        shooting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.takePhotograph();
            }
        });
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancleTake();
            }
        });
        switchCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is cast to ImageView for the method's parameter, so a view of
                // another type fails on click, not at bind time.
                target.oerturnPhotograph(Utils.castParam(v, "doClick", 0, "oerturnPhotograph", 0, ImageView.class));
            }
        });
        gallery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pickFromGallery(Utils.castParam(v, "doClick", 0, "pickFromGallery", 0, ImageView.class));
            }
        });
        flash.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setFlash(Utils.castParam(v, "doClick", 0, "setFlash", 0, ImageView.class));
            }
        });
    }

    @Override
    public void unbind() {
        TakePhotoFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ibShooting = null;
        // Clearing the listeners drops their captured reference to the fragment.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
