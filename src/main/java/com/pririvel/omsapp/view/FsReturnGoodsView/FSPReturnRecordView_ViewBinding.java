/*
 * Binds FSPReturnRecordView's record list field to its layout child and clears it on unbind.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class FSPReturnRecordView_ViewBinding implements Unbinder {
    private FSPReturnRecordView target;

    public FSPReturnRecordView_ViewBinding(FSPReturnRecordView target, View source) {
        this.target = target;

        target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordListView'", FSPReturnRecordListView.class);
    }

    @Override
    public void unbind() {
        FSPReturnRecordView target = this.target;
        // Unbind may run only once per binding. A second call throws, because target has already
        // been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordListView = null;
    }
}
