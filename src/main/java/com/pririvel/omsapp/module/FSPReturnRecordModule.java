/*
 * Builds an FSPReturnRecordView as the tab's content and keeps it in returnRecordView. The tab
 * uses selector_tab_zj, the same drawable as the other record tabs, with its own title.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.FSPReturnRecordView;
import com.jalrator.textile.common.module.Module;

/**
 * "快销退货记录"Tab 对应的 Module
 */
public class FSPReturnRecordModule extends Module {
    private FSPReturnRecordView returnRecordView;

    @Override
    protected View createView(Context context) {
        returnRecordView = new FSPReturnRecordView(context);
        return returnRecordView;
    }

    @Override
    public int getSortOrder() {
        return R.drawable.selector_tab_zj;
    }

    @Override
    public String getTitle() {
        return "快销退货记录";
    }
}
