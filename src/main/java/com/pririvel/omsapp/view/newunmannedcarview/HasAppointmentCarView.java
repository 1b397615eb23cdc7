/*
 * Compound LinearLayout that inflates the has-appointment-car layout into itself and binds its
 * content text and icon through ButterKnife. Both shorter constructors delegate to the
 * three-argument one, which inflates before binding.
 */
package com.pririvel.omsapp.view.newunmannedcarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class HasAppointmentCarView extends LinearLayout {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    public HasAppointmentCarView(Context context) {
        this(context, null);
    }

    public HasAppointmentCarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HasAppointmentCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_has_appointment_car, this);
        // The bound fields are package-private, so only code in this package can set the text or
        // icon.
        ButterKnife.bind(this);
    }
}
