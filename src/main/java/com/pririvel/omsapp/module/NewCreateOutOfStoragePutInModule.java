/*
 * Hosts a NewCreateOutOfStoragePutInView and gives callers two checks on it: whether its
 * selectedGoods list is empty, and whether it is submitting. The lifecycle overrides only call the
 * base class.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.outofstorageputinview.NewCreateOutOfStoragePutInView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.module.Module;

/**
 * "新建出库单"Tab 对应的 Module
 */
public class NewCreateOutOfStoragePutInModule extends Module {

    private NewCreateOutOfStoragePutInView newCreateView;

    @Override
    protected View createView(Context context) {
        newCreateView = new NewCreateOutOfStoragePutInView(context);
        return newCreateView;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    /**
     * Treats a missing view as an empty list, so this returns true before createView has run.
     */
    public boolean isListEmpty() {
        return newCreateView != null ? ListUtil.isEmptyList(newCreateView.selectedGoods) : true;
    }

    /**
     * Returns the view's isSubmitting result and saves nothing itself; it needs createView to have
     * run.
     */
    public boolean trySave() {
        return newCreateView.isSubmitting();
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_new_creat_out_of_storage;
    }

    @Override
    public String getTitle() {
        return "新建出库单";
    }

}
