/*
 * Wraps a FsReturnGoodsNoteHomeView as a tab module and reloads it on refresh and when onDestroy2
 * runs.
 */
package com.pririvel.omsapp.module.fsreturngoodsnotemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsNoteView.FsReturnGoodsNoteHomeView;
import com.jalrator.textile.common.module.Module;

public class FSRetunrnGoodsNoteModule extends Module {
    private FsReturnGoodsNoteHomeView homeView;
    @Override
    protected View createView(Context context) {
        homeView=new FsReturnGoodsNoteHomeView(context);
        return homeView;
    }

    /**
     * Calls super first and then refreshes the view. homeView is set only in createView, so this
     * method and refresh both need the view to exist.
     */
    @Override
    public void onDestroy2() {
        super.onDestroy2();
        homeView.refresh();
    }

    public void refresh() {
        homeView.refresh();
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
