/*
 * Compound view that inflates its own layout and binds two text views with ButterKnife; the
 * shorter constructors chain to the three-argument one, so every path does both steps.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririvel.omsapp.R;

public class ReceiveDesignateView extends LinearLayout
{

    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_look_detaile)
    TextView tvLookDetaile;

    public ReceiveDesignateView(Context context)
    {
        this(context, null);
    }

    public ReceiveDesignateView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ReceiveDesignateView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_receive_designate, this);
        // Must run after inflation, because binding looks up the ids among the children that were
        // just added.
        ButterKnife.bind(this);
    }
}
