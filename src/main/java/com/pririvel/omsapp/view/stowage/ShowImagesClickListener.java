/*
 * Starts the image preview screen for the given images, opening at index 0. The last two arguments
 * go to PreviewImageActivity.createIntentWithSave unchanged.
 */
package com.pririvel.omsapp.view.stowage;

import android.view.View;

import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

class ShowImagesClickListener implements View.OnClickListener {
    final SearchCodeAdapter adapter ;

    /**
     * A raw list passed as-is to the preview intent.
     */
    final ArrayList images ;

    ShowImagesClickListener(SearchCodeAdapter adapter, ArrayList images) {
        this.adapter = adapter;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        adapter.putInView.getContext().startActivity(PreviewImageActivity.createIntentWithSave(adapter.putInView.getContext(),
                images, 0, false));
    }
}
