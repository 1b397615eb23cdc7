/*
 * Declares the bindings for inbound stock without a purchase order: a unique-code scan, a
 * per-warehouse goods fetch, two stock-in submissions and a supplier page lookup. The scan, fetch
 * and supplier calls use @GET; the two submissions use @POST with a JSON ArrayMap body.
 * warehouseId is a primitive long wherever it appears, so it cannot be sent as null.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.NoPurchaseStoreListModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.model.nopurchaseintostorage.NoPurchaseIntoStorageGoodsModel;

import java.util.ArrayList;

/**
 * 无单入库相关Api
 */

public interface NoPurchaseIntoStorageMiners extends MinerFactory {

    /**
     * 根据仓库id/标识码获取可上架商品
     */
    @JavaApi
    @GET(dataType = NoPurchaseScanCodeEntity.class, uri = "/zjf-wms/nopurchasereceipt/scannCode")
    DataMiner scanCode(@Param("uniqueCode") String uniqueCode, @Param("warehouseId") long warehouseId, DataMiner.DataMinerObserver observer);

    /***
     * 根据仓库id获取可上架商品
     */
    @JavaApi
    @GET(dataType = NoPurchaseScanCodeDataEntity.class, uri = "/zjf-wms/nopurchasereceipt/getScannCode")
    DataMiner getScanCodeGoods(@Param("warehouseId") long warehouseId, DataMiner.DataMinerObserver observer);

    /**
     * 提交上架商品
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/zjf-wms/nopurchasereceipt/inStock")
    DataMiner  submitInStock(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 提交上架无标识商品
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/zjf-wms/nopurchasereceipt/noScannCode")
    DataMiner  submitNoScanInStock(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取无订单供应商列表
     */
    @JavaApi
    @GET(dataType = NoPurchaseStoreListDataEntity.class, uri = "/blade-goods/externalSuppliers/pageByUuidMobileTerminal")
    DataMiner getSuppliersPage(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);
    class NoPurchaseStoreListDataEntity extends BaseDataEntity<NoPurchaseStoreListModel> {}
    /**
     * One NoPurchaseIntoStorageGoodsModel for the goods matched by scanCode's uniqueCode and
     * warehouseId.
     */
    class NoPurchaseScanCodeEntity extends BaseDataEntity<NoPurchaseIntoStorageGoodsModel> {}
    /**
     * List form of the same model type, returned by getScanCodeGoods, which takes only a
     * warehouseId.
     */
    class NoPurchaseScanCodeDataEntity extends BaseDataEntity<ArrayList<NoPurchaseIntoStorageGoodsModel>> {}

}
