/*
 * Fills the five view fields of a CallCarMapView from the inflated layout and clears them again on
 * unbind; it handles no clicks.
 */
package com.pririvel.omsapp.view.unmannedcarview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class CallCarMapView_ViewBinding implements Unbinder {
    private CallCarMapView target;

    public CallCarMapView_ViewBinding(CallCarMapView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has a different type, and
        // the quoted field name appears in the message.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStartPoint = Utils.findRequiredViewAsType(source, R.id.tv_start_point, "field 'tvStartPoint'", TextView.class);
        target.tvEndPoint = Utils.findRequiredViewAsType(source, R.id.tv_end_point, "field 'tvEndPoint'", TextView.class);
    }

    @Override
    public void unbind() {
        CallCarMapView target = this.target;
        // Repeat unbind calls fail here, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.rlLayout = null;
        target.tvTime = null;
        target.tvStartPoint = null;
        target.tvEndPoint = null;
    }
}
