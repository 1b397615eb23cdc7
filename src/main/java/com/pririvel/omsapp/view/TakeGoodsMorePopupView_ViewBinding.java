/*
 * Implements the Unbinder interface for TakeGoodsMorePopupView. The constructor looks up the view
 * with id split2 inside the given view, and unbind always throws IllegalStateException.
 */
package com.pririvel.omsapp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class TakeGoodsMorePopupView_ViewBinding implements Unbinder {

    public TakeGoodsMorePopupView_ViewBinding(TakeGoodsMorePopupView target, View view) {
         Utils.findRequiredView(view, R.id.split2, "field 'split2'");
         throw null;
    }



    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }

}
