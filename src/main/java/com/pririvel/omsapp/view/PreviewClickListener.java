/*
 * Opens the image preview activity for one bill item's images when its picture area is clicked.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import com.jalrator.textile.common.ui.image.PreviewImageActivity;

import java.util.ArrayList;

class PreviewClickListener implements View.OnClickListener {
    final TakeGoodsListView.BillItemHolder.ItemOnClickListener parent;
    final ArrayList images;

    PreviewClickListener(TakeGoodsListView.BillItemHolder.ItemOnClickListener parent, ArrayList images) {
        this.parent = parent;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        TakeGoodsListView view = parent.view;
        // The image list given to the constructor is passed on as it stands, with 0 and false as
        // the remaining arguments.
        view.getContext().startActivity(
                PreviewImageActivity.createIntentWithSave(view.getContext(),images,0,false)
        );
    }
}
