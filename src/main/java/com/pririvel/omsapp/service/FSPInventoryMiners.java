/*
 * Declares the inventory calls as annotated methods returning a DataMiner, with results reported
 * to the observer passed last. They cover the history list, unique-code scan completion, cached
 * inventory info, completion, wait counts and config read and write. Request maps are
 * androidx.collection.ArrayMap, and the nested entity classes fix each reply's payload type.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.FSPPurchaseInStockConfigModel;
import com.pririvel.omsapp.model.FspScanCheckGoodsPutInViewItemModel;
import com.pririvel.omsapp.model.InventoryRecordListModel;
import com.pririvel.omsapp.model.WaitCountListStoreModel;
import com.pririvel.omsapp.model.WaitCountModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 库存记录miner接口
 */

public interface FSPInventoryMiners extends MinerFactory {
    @POST(uri = "/new-wms/historycountingdetails/app/list", dataType = InventoryRecordListEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner listHistoryCountingDetails(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @GET(uri = "/new-wms/app/arrival/makeinventory/scanUnique/complete", dataType = SearchCodeEntity.class)
    @JavaApi
    DataMiner scanUniqueComplete(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @GET(uri = "/new-wms/app/arrival/makeinventory/getMakeInventoryInfoCach", dataType = InventoryInfoCachEntity.class)
    @JavaApi
    DataMiner getMakeInventoryInfoCache(DataMiner.DataMinerObserver observer);

    /**
     * Sends no params and declares only BaseDataEntity, so the caller gets no payload model back.
     */
    @POST(uri = "/new-wms/app/arrival/makeinventory/complete", dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner completeMakeInventory(DataMiner.DataMinerObserver observer);


    /**
     * Reads from the same config uri that FSPAfterSaleScanMiners uses, but declares
     * FSPInventoryAndSortingEntity as the reply type.
     */
    @POST(uri = "/new-common/common/config/get", dataType = FSPInventoryAndSortingEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getInventorySortingConfig(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Takes only the observer and yields one WaitCountModel. getWaitCountList below takes a map
     * and yields a list of store models.
     */
    @POST(uri = "/new-wms/app/arrival/makeinventory/waitCount", dataType = WaitCountEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getWaitCount(DataMiner.DataMinerObserver observer);


    @POST(uri = "/new-wms/app/arrival/makeinventory/waitCountList", dataType = WaitCountListEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getWaitCountList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Posts to the same saveOrUpdate uri as saveOrUpdateSettingConfig in FSPAfterSaleScanMiners,
     * but with an androidx ArrayMap.
     */
    @POST(uri = "/new-common/common/config/saveOrUpdate", dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner saveOrUpdateInventoryConfig(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Empty subclasses that give each dataType a class literal with a concrete payload type, since
     * a class literal cannot carry generic arguments.
     */
    class InventoryRecordListEntity extends BaseDataEntity<ArrayList<InventoryRecordListModel>> {
    }

    class SearchCodeEntity extends BaseDataEntity<FspScanCheckGoodsPutInViewItemModel> {
    }

    class InventoryInfoCachEntity extends BaseDataEntity<ArrayList<FspScanCheckGoodsPutInViewItemModel>> {
    }

    class FSPInventoryAndSortingEntity extends BaseDataEntity<FSPPurchaseInStockConfigModel> {
    }

    class WaitCountEntity extends BaseDataEntity<WaitCountModel> {
    }

    class WaitCountListEntity extends BaseDataEntity<ArrayList<WaitCountListStoreModel>> {
    }
}
