/*
 * Links FSPAfterSaleSelectGoodsActivity's kxAfterSaleSelectGoodsView field to the matching view
 * found under the given root. unbind nulls both that field and the stored activity. Calling unbind
 * a second time throws an IllegalStateException, because the first call has already cleared
 * target.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.aftersalescan.FSPAfterSaleSelectGoodsView;

public class FSPAfterSaleSelectGoodsActivity_ViewBinding implements Unbinder {
    private FSPAfterSaleSelectGoodsActivity target;

    public FSPAfterSaleSelectGoodsActivity_ViewBinding(FSPAfterSaleSelectGoodsActivity target, View source) {
        this.target = target;

        target.kxAfterSaleSelectGoodsView = Utils.findRequiredViewAsType(source, R.id
                .kx_after_sale_select_goods_view, "field 'kxAfterSaleSelectGoodsView'", FSPAfterSaleSelectGoodsView.class);
    }

    @Override
    public void unbind() {
        FSPAfterSaleSelectGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kxAfterSaleSelectGoodsView = null;
    }
}
