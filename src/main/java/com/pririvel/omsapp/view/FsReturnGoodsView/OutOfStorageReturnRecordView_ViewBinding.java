/*
 * Binds and clears the record list field of OutOfStorageReturnRecordView; the required-view lookup
 * throws if the layout has no record_list view.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririvel.omsapp.R;

public class OutOfStorageReturnRecordView_ViewBinding implements Unbinder {
    private OutOfStorageReturnRecordView target;

    public OutOfStorageReturnRecordView_ViewBinding(OutOfStorageReturnRecordView target, View source) {
        this.target = target;

        target.recordListView = Utils.findRequiredViewAsType(source, R.id.record_list, "field 'recordListView'", OutOfStorageReturnRecordListView.class);
    }

    @Override
    public void unbind() {
        OutOfStorageReturnRecordView target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recordListView = null;
    }
}
