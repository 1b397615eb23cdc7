/*
 * Binds CloseBoxDepartCarConfirmView's checkbox and two text views from the source view. unbind
 * sets them back to null and drops the target.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class CloseBoxDepartCarConfirmView_ViewBinding implements Unbinder {
    private CloseBoxDepartCarConfirmView target;

    public CloseBoxDepartCarConfirmView_ViewBinding(CloseBoxDepartCarConfirmView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another view type, naming the field in
        // the message.
        target.cbConfirm = Utils.findRequiredViewAsType(source, R.id.cb_confirm, "field 'cbConfirm'", CheckBox.class);
        target.tvVehicleNo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_no, "field 'tvVehicleNo'", TextView.class);
        target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    }

    @Override
    public void unbind() {
        CloseBoxDepartCarConfirmView target = this.target;
        // target is set to null on the first unbind, so a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbConfirm = null;
        target.tvVehicleNo = null;
        target.tvRoute = null;
    }
}
