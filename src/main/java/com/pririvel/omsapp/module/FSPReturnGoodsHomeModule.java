/*
 * Hosts an FSPReturnGoodsHomeView and lets FSPReturnGoodsActivity.IFromType callers pass a
 * fromType value down to it. The view is reloaded through onPageShow both from refresh and from
 * onDestroy2, after the base-class handling.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.FSPReturnGoodsActivity;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPReturnGoodsHomeView;
import com.jalrator.textile.common.module.Module;

/**
 * "退货单"Tab 对应的 Module
 */
public class FSPReturnGoodsHomeModule extends Module implements FSPReturnGoodsActivity.IFromType {
    private FSPReturnGoodsHomeView returnGoodsHomeView;

    /**
     * Ignored while the view does not exist; the value is not stored here, so a call before
     * createView is lost.
     */
    @Override
    public void setFromType(int fromType) {
        if(returnGoodsHomeView!=null){
            returnGoodsHomeView.setFromType(fromType);
        }
    }

    @Override
    protected View createView(Context context) {
        returnGoodsHomeView = new FSPReturnGoodsHomeView(context);
        return returnGoodsHomeView;
    }

    @Override
    public void onDestroy2() {
        super.onDestroy2();
        returnGoodsHomeView.onPageShow();
    }

    public void refresh() {
        returnGoodsHomeView.onPageShow();
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_nh;
    }

    @Override
    public String getTitle() {
        return "退货单";
    }
}
