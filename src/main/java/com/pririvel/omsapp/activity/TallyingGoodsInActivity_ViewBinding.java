/*
 * Binds TallyingGoodsInActivity's putInView field to the put_in_view view of its layout and throws
 * at bind time if that view is missing or of another type. unbind clears the field and throws if
 * called a second time.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.tallyinggoods.putinview.TallyingGoodsPutInView;

public class TallyingGoodsInActivity_ViewBinding implements Unbinder {
    private TallyingGoodsInActivity target;

    public TallyingGoodsInActivity_ViewBinding(TallyingGoodsInActivity target, View source) {
        this.target = target;

        target.putInView = Utils.findRequiredViewAsType(source, R.id.put_in_view, "field 'putInView'", TallyingGoodsPutInView.class);
    }

    @Override
    public void unbind() {
        TallyingGoodsInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.putInView = null;
    }
}
