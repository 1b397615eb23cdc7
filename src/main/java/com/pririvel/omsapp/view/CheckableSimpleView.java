/*
 * A LinearLayout that inflates a given layout into itself and meets the CheckableView contract
 * with no state: it always reports unchecked and enabled, and ignores every setter.
 */
package com.pririvel.omsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalrator.android.framework.ui.recyclerview.CheckableView;

public class CheckableSimpleView extends LinearLayout implements CheckableView{

    /**
     * Private, so instances come only from the layout-id constructor, which inflates the content.
     */
    private CheckableSimpleView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CheckableSimpleView(Context context, int layoutId){
        this(context, null);
        inflate(context, layoutId, this);
    }

    /**
     * Calls to setCheckable, setChecked and setDisabled are accepted and discarded, so callers
     * cannot change what this view reports.
     */
    @Override
    public void setCheckable(boolean enable){
    }

    @Override
    public boolean isChecked(){
        return false;
    }

    @Override
    public void setChecked(boolean checked){
    }

    @Override
    public boolean isDisabled(){
        return false;
    }

    @Override
    public void setDisabled(boolean disabled){
    }
}
