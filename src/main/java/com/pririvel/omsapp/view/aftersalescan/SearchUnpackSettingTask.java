/*
 * Runs on the UI thread after the settings fetch. It applies a valid setting to the view and its
 * adapter, then starts the unpack search with the text kept by the observer.
 */
package com.pririvel.omsapp.view.aftersalescan;

import com.pririvel.omsapp.model.FSPAfterSaleScanSetting;
import com.pririvel.omsapp.model.FSPSettingModel;
import com.pririvel.omsapp.service.FSPAfterSaleScanMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.tools.Utils;

class SearchUnpackSettingTask implements Runnable {
    final SearchUnpackObserver outer;
    final DataMiner miner;

    SearchUnpackSettingTask(SearchUnpackObserver outer, DataMiner miner) {
        this.outer = outer;
        this.miner = miner;
    }

    @Override
    public void run() {
        FSPAfterSaleScanMiners.GetSettingEntity entity = miner.getResponse();
        FSPSettingModel data = entity.getData();
        // The parameter must be non-empty and valid JSON; otherwise the view keeps whatever
        // setting it had.
        if (StringUtil.isNotEmpty(data.getParam()) && Utils.isJson(data.getParam())) {
            FSPAfterSaleScanSetting scanSetting = ZJson.parseObject(data.getParam(), FSPAfterSaleScanSetting.class);
            FSPAfterSaleScanPutInView.setScanSetting(outer.view, scanSetting);
        }
        // When an adapter exists, it gets the view's current setting, whether newly parsed or old.
        if (FSPAfterSaleScanPutInView.getAdapter(outer.view) != null) {
            FSPAfterSaleScanPutInView.getAdapter(outer.view).setScanSetting(FSPAfterSaleScanPutInView.getScanSetting(outer.view));
        }
        // Searching last means the list is built under the loaded setting.
        outer.view.searchUnpackList(outer.searchText);
    }
}
