/*
 * Binds DepartCarConfirmDialogView's icon and four text views from the source view. unbind sets
 * all five fields back to null and drops the target, so a second unbind throws.
 */
package com.pririvel.omsapp.view.newunmannedcarview2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class DepartCarConfirmDialogView_ViewBinding implements Unbinder {
    private DepartCarConfirmDialogView target;

    public DepartCarConfirmDialogView_ViewBinding(DepartCarConfirmDialogView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another view type, naming the field in
        // the message.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCageframe = Utils.findRequiredViewAsType(source, R.id.tv_cageframe, "field 'tvCageframe'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSelectUser = Utils.findRequiredViewAsType(source, R.id.tv_select_user, "field 'tvSelectUser'", TextView.class);
    }

    @Override
    public void unbind() {
        DepartCarConfirmDialogView target = this.target;
        // target is set to null on the first unbind, so this check makes a repeated unbind fail
        // instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
        target.tvCageframe = null;
        target.tvName = null;
        target.tvSelectUser = null;
    }
}
