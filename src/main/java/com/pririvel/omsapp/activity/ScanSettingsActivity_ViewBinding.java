/*
 * Sets ScanSettingsActivity's annotated view fields from a source view and nulls them again on
 * unbind. Each lookup fails with an exception when its id is missing. verticalDivider is taken as
 * a plain View with no type check, while every other field is cast to its declared type. unbind
 * works only once; a second call throws because the target is already cleared.
 */
package com.pririvel.omsapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;
import com.jalrator.android.framework.ui.widget.FlowLayout;
import com.jalrator.printer.view.bluetooth.PairedDeviceListView;

public class ScanSettingsActivity_ViewBinding implements Unbinder {
    private ScanSettingsActivity target;

    public ScanSettingsActivity_ViewBinding(ScanSettingsActivity target, View source) {
        this.target = target;

        // Must run after the activity's layout is inflated, since every field here has to exist in
        // source.
        target.tvPrinterClose = Utils.findRequiredViewAsType(source, R.id.tv_printer_close, "field 'tvPrinterClose'", TextView.class);
        target.listPaired = Utils.findRequiredViewAsType(source, R.id.list_paired, "field 'listPaired'", PairedDeviceListView.class);
        target.tvScanning = Utils.findRequiredViewAsType(source, R.id.tv_scanning, "field 'tvScanning'", TextView.class);
        target.tvPrinterOri = Utils.findRequiredViewAsType(source, R.id.tv_printer_ori, "field 'tvPrinterOri'", TextView.class);
        target.tvSearchState = Utils.findRequiredViewAsType(source, R.id.tv_search_state, "field 'tvSearchState'", TextView.class);
        target.verticalDivider = Utils.findRequiredView(source, R.id.vertical_divider, "field 'verticalDivider'");
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        ScanSettingsActivity target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrinterClose = null;
        target.listPaired = null;
        target.tvScanning = null;
        target.tvPrinterOri = null;
        target.tvSearchState = null;
        target.verticalDivider = null;
        target.flowlayout = null;
    }
}
