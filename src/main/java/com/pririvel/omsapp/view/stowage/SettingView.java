/*
 * Settings page for a pager, holding one entry that opens the barcode screen. It implements the
 * page lifecycle hooks as no-ops.
 */
package com.pririvel.omsapp.view.stowage;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.BarCodeActivity;
import com.jalrator.android.framework.ui.viewpager.Page;

public class SettingView extends LinearLayout implements Page
{

    public SettingView(Context context)
    {
        super(context);
        // Only this constructor inflates the layout and attaches the click handler; the
        // attribute-based constructors leave the view empty.
        initView();
    }

    public SettingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SettingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    private void initView()
    {
        inflate(getContext(), R.layout.setting_view, this);
        LinearLayout linearLayout = (LinearLayout)findViewById(R.id.tv_bar_code);
        linearLayout.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each tap launches a new barcode screen from the view's own context.
                getContext().startActivity(new Intent(getContext(), BarCodeActivity.class));
            }
        });

    }

    /**
     * Nothing happens on hide, show or destroy, so the page holds no state to release.
     */
    @Override
    public void onPageHide()
    {

    }

    @Override
    public void onPageShow()
    {

    }

    @Override
    public void onPageDestroy()
    {

    }
}
