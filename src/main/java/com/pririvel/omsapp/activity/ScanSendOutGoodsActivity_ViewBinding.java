/*
 * Connects ScanSendOutGoodsActivity's annotated fields to views found by id in a source view, and
 * clears them again on unbind. The constructor needs that view hierarchy to exist already. unbind
 * works only once: a second call finds the target already cleared and throws.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.ScanSendOutGoodsView;

public class ScanSendOutGoodsActivity_ViewBinding implements Unbinder {
    private ScanSendOutGoodsActivity target;

    public ScanSendOutGoodsActivity_ViewBinding(ScanSendOutGoodsActivity target, View source) {
        this.target = target;
        // Each lookup requires a view with this id and type, so a layout that lacks one of these
        // ids fails here rather than at first use.
        target.tvWeigherConnect = Utils.findRequiredViewAsType(source, R.id.tv_weigher_connect, "field 'tvWeigherConnect'", TextView.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.etCourierNumber = Utils.findRequiredViewAsType(source, R.id.et_courier_number, "field 'etCourierNumber'", EditText.class);
        target.scanSendOutGoodsView = Utils.findRequiredViewAsType(source, R.id.scan_send_out_goods_view, "field 'scanSendOutGoodsView'", ScanSendOutGoodsView.class);
    }

    @Override
    public void unbind() {
        ScanSendOutGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvWeigherConnect = null;
        target.etWeight = null;
        target.etCourierNumber = null;
        target.scanSendOutGoodsView = null;
    }
}
