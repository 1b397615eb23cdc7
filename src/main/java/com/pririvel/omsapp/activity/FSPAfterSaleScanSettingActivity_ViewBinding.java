/*
 * Links FSPAfterSaleScanSettingActivity's rcvSetting field to the rcv_setting view found under the
 * given root view, and clears it on unbind. It must run after the content view is set, because the
 * required lookup fails when that view is missing.
 */
package com.pririvel.omsapp.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;

public class FSPAfterSaleScanSettingActivity_ViewBinding implements Unbinder {
    private FSPAfterSaleScanSettingActivity target;

    public FSPAfterSaleScanSettingActivity_ViewBinding(FSPAfterSaleScanSettingActivity target, View source) {
        this.target = target;

        target.rcvSetting = Utils.findRequiredViewAsType(source, R.id.rcv_setting, "field 'rcvSetting'", ZRecyclerView.class);
    }

    @Override
    public void unbind() {
        FSPAfterSaleScanSettingActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvSetting = null;
    }
}
