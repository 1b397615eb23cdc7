/*
 * Hosts an FSPReturnGoodsPutInView for scan-based returns: each scanned code goes to
 * resetAndSearch, and onShow empties the view's list before the base show logic runs.
 * hasPendingItems asks the view whether it is pending.
 */
package com.pririvel.omsapp.module;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsView.putinview.FSPReturnGoodsPutInView;
import com.jalrator.textile.common.module.Module;

/*
 * "扫码退货"Tab 对应的 Module
 */
public class FSPReturngoodsPutInModule extends Module {
    private FSPReturnGoodsPutInView returnGoodsPutInView;

    @Override
    protected View createView(Context context) {
        returnGoodsPutInView = new FSPReturnGoodsPutInView(context);
        return returnGoodsPutInView;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    @Override
    public void onShow() {
        if (returnGoodsPutInView != null) {
            returnGoodsPutInView.clearList();
        }
        super.onShow();
    }

    /**
     * Reads the view without a null check, so it needs createView to have run; handleScanCode and
     * onShow, by contrast, skip a missing view.
     */
    public boolean hasPendingItems() {
        return returnGoodsPutInView.isPending();
    }

    public void handleScanCode(String code) {
        if (returnGoodsPutInView != null) {
            returnGoodsPutInView.resetAndSearch(code);
        }
    }


    @Override
    public int getSortOrder() {
        return R.mipmap.ic_tab_sanner;
    }

    @Override
    public String getTitle() {
        return "扫码退货";
    }
}
