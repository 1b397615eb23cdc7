/*
 * Connects VehicleInspectionConfirmView to its inflated layout. The constructor looks up each
 * child by id, stores it in the target's fields and sends photo-button clicks to onViewClicked;
 * unbind undoes all of this. Every lookup is required, so a layout missing any of these ids fails
 * at bind time rather than leaving a null field.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class VehicleInspectionConfirmView_ViewBinding implements Unbinder {
    private VehicleInspectionConfirmView target;

    private View photoButtonView;

    public VehicleInspectionConfirmView_ViewBinding(final VehicleInspectionConfirmView target, View source) {
        this.target = target;

        View view;
        target.tvVehicleNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_no, "field 'tvVehicleNo'", TextView.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // The photo button is both a field and a click target, so it is fetched once as a plain
        // View, cast for the field and kept in photoButtonView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_photo_button, "field 'tvPhotoButton' and method 'onViewClicked'");
        target.tvPhotoButton = Utils.castView(view, R.id.tv_photo_button, "field 'tvPhotoButton'", TextView.class);
        photoButtonView = view;
        // The debouncing listener ignores quick repeated taps, so one double tap does not start
        // the permission request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.rgInspectionResult = Utils.findRequiredViewAsType(source, R.id.rg_inspection_result, "field 'rgInspectionResult'", RadioGroup.class);
        target.rbResultRepaired = Utils.findRequiredViewAsType(source, R.id.rb_result_repaired, "field 'rbResultRepaired'", RadioButton.class);
        target.rbResultHandled = Utils.findRequiredViewAsType(source, R.id.rb_result_handled, "field 'rbResultHandled'", RadioButton.class);
        target.rbResultNormal = Utils.findRequiredViewAsType(source, R.id.rb_result_normal, "field 'rbResultNormal'", RadioButton.class);
    }

    @Override
    public void unbind() {
        VehicleInspectionConfirmView target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVehicleNo = null;
        target.tvSiteName = null;
        target.etRemark = null;
        target.tvPhotoButton = null;
        target.rgInspectionResult = null;
        target.rbResultRepaired = null;
        target.rbResultHandled = null;
        target.rbResultNormal = null;

        // Removing the listener stops a view that is still held elsewhere from calling into the
        // released target.
        photoButtonView.setOnClickListener(null);
        photoButtonView = null;
    }
}
