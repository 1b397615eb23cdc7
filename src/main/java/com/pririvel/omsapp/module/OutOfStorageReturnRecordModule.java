/*
 * Builds an OutOfStorageReturnRecordView as the tab's content, keeps it in outOfStorageRecordView,
 * and gives the tab the selector_tab_zj drawable and its own title. It adds no lifecycle handling
 * beyond the base Module.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.OutOfStorageReturnRecordView;
import com.jalrator.textile.common.module.Module;

/**
 * "出库单退货记录"Tab 对应的 Module
 */
public class OutOfStorageReturnRecordModule extends Module {

    private OutOfStorageReturnRecordView outOfStorageRecordView;

    @Override
    protected View createView(Context context) {
        outOfStorageRecordView = new OutOfStorageReturnRecordView(context);
        return outOfStorageRecordView;
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_zj;
    }

    @Override
    public String getTitle() {
        return "出库单退货记录";
    }
}
