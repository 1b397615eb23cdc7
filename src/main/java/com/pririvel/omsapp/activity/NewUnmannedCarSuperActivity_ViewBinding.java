/*
 * Connects the five @BindView fields of NewUnmannedCarSuperActivity to views found under a given
 * root, and clears them on unbind. Each lookup requires the view to exist with the stated type.
 * The footer views and the normal-call-car link are not covered here; the activity looks them up
 * itself.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.newunmannedcarview2.UnmannedCarMemoView;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class NewUnmannedCarSuperActivity_ViewBinding implements Unbinder {
    private NewUnmannedCarSuperActivity target;

    public NewUnmannedCarSuperActivity_ViewBinding(NewUnmannedCarSuperActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.vgTitle = Utils.findRequiredViewAsType(source, R.id.vg_title, "field 'vgTitle'", LinearLayout.class);
        target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", ZRecyclerView.class);
        target.vfList = Utils.findRequiredViewAsType(source, R.id.vf_list, "field 'vfList'", UnmannedCarMemoView.class);
    }

    @Override
    public void unbind() {
        NewUnmannedCarSuperActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind can succeed only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.title = null;
        target.vgTitle = null;
        target.rcvContent = null;
        target.vfList = null;
    }
}
