/*
 * Receives the result of the settings fetch made before an unpack search. On success it hands the
 * response to a SearchUnpackSettingTask on the UI thread, along with the view and the search text.
 */
package com.pririvel.omsapp.view.aftersalescan;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.TaskUtil;

class SearchUnpackObserver implements DataMiner.DataMinerObserver {

    final FSPAfterSaleScanPutInView view;
    final String searchText;

    SearchUnpackObserver(FSPAfterSaleScanPutInView view, String searchText) {
        this.view = view;
        this.searchText = searchText;
    }

    @Override
    public void onDataSuccess(final DataMiner miner) {
        TaskUtil.runOnUiThread(new SearchUnpackSettingTask(this, miner));
    }

    @Override
    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
        // Errors are ignored, so a failed fetch never starts the search.
        return false;
    }
}
