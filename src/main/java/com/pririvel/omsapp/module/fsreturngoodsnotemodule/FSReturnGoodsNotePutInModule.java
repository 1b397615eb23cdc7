/*
 * Wraps a FSPReturnGoodsNotePutInView as a scan tab. Scanned codes are logged with this instance's
 * identity hash and handed to the view's search submit. The view's change flag and busy state are
 * read through to callers.
 */
package com.pririvel.omsapp.module.fsreturngoodsnotemodule;

import android.content.Context;
import android.view.View;

import com.pririvel.omsapp.R;
import com.pririvel.omsapp.view.FsReturnGoodsNoteView.putinview.FSPReturnGoodsNotePutInView;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.module.Module;
import com.jalrator.textile.common.tools.Utils;

public class FSReturnGoodsNotePutInModule extends Module {
    private FSPReturnGoodsNotePutInView view5;
    @Override
    protected View createView(Context context) {
        view5=new FSPReturnGoodsNotePutInView(context);
        return view5;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
    }

    @Override
    public void onShow() {
        Logger.logInfo("FSReturnGoodsNotePutInModule", Utils.getIdentityHash(this)+" onDestroy");
        super.onShow();

    }

    /**
     * Returns the view's hasChanged field directly. There is no null check, so createView must
     * have run.
     */
    public boolean isInputEnabled() {
        return view5.hasChanged;

    }

    /**
     * True while the view reports itself busy. Like isInputEnabled, it needs the view to exist.
     */
    public boolean hasPendingInput() {
        return view5.isBusy();
    }

    public void handleScanResult(String s) {
        // Logging comes before the null check, so a scan is recorded even when no view exists yet
        // to receive it.
        Logger.logInfo("FSReturnGoodsNotePutInModule", Utils.getIdentityHash(this)+" onScanner  code:  "+s);
        if (view5 != null) {
            view5.onSearchSubmitted(s);
        }
    }




    @Override
    public int getSortOrder() {
        return R.mipmap.ic_tab_sanner;
    }

    @Override
    public String getTitle() {
        return "扫码";
    }
}
