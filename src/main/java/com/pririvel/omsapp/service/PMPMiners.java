/*
 * Declares the purchasing calls under /new-wms/purchase/app; all six are POST with a JSON
 * contentType, each returns a DataMiner and reports through the observer passed last. Four take an
 * androidx.collection.ArrayMap through @MapParam. That is a different class from the
 * android.util.ArrayMap that OMSMiners uses, so callers must build the androidx kind.
 * getSupplierList sends two named fields, and getSupplierStat sends none. The static nested
 * classes fix each call's reply type.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.model.FSPListTotalModel;
import com.pririvel.omsapp.model.FSPStoreModel;
import com.pririvel.omsapp.model.KXStockUpModel;
import com.pririvel.omsapp.model.PMPPurchaseListModel;
import com.pririvel.omsapp.model.PMPRecordModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 采购中心接口集合
 */

public interface PMPMiners extends MinerFactory {

    /**
     * 获取销售单位列表
     *
     * @param supplierName 供应商名称
     * @param supplierShowType 供应商展示类型
     * @param observer  observer
     */
    @JavaApi
    @POST(uri = "/new-wms/purchase/app/supplier/list",contentType = "application/json; charset=utf-8", dataType = StoreListEntity.class)
    DataMiner getSupplierList(@Param("supplierName") String supplierName,
                              @Param("supplierShowType") Integer supplierShowType,
                              DataMiner.DataMinerObserver observer);

    /**
     * 提交采购单
     *
     * @param params   params
     * @param observer observer
     */
    @JavaApi
    @POST(uri = "/new-wms/purchase/app/pay",contentType = "application/json; charset=utf-8", dataType = PurchasePayEntity.class)
    DataMiner payPurchase(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取采购单列表
     *
     * @param params   params
     * @param observer observer
     */
    @JavaApi
    @POST(uri = "/new-wms/purchase/app/list",contentType = "application/json; charset=utf-8", dataType = PurchaseListEntity.class)
    DataMiner getPurchaseList(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取供应商条目统计
     *
     * @param observer observer
     */
    @JavaApi
    @POST(uri = "/new-wms/purchase/app/supplier/stat",contentType = "application/json; charset=utf-8", dataType = FSPListTotalEntity.class)
    DataMiner getSupplierStat(DataMiner.DataMinerObserver observer);

    /**
     * 获取采购记录列表
     *
     * @param params  params
     * @param observer  observer
     */
    @JavaApi
    @POST(uri = "/new-wms/purchase/app/purchaseRecord/page",contentType = "application/json; charset=utf-8", dataType = RecordListEntity.class)
    DataMiner getPurchaseRecordPage(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 确认采购单，获取收银台金额
     *
     * @param params   params
     * @param observer observer
     */
    @JavaApi
    @POST(uri = "/new-wms/purchase/app/confirm",contentType = "application/json; charset=utf-8", dataType = PMPAmountEntity.class)
    DataMiner confirmPurchase(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Reply type of confirmPurchase, one CashierDeskAmountModel for the posted purchase.
     */
    public static class PMPAmountEntity extends BaseDataEntity<CashierDeskAmountModel>{
    }

    /**
     * Reply type of getPurchaseList, an ArrayList of PMPPurchaseListModel.
     */
    public static class PurchaseListEntity extends BaseDataEntity<ArrayList<PMPPurchaseListModel>>{

    }

    /**
     * Reply type of payPurchase, one KXStockUpModel returned for the submitted purchase.
     */
    public static class PurchasePayEntity extends BaseDataEntity<KXStockUpModel>{

    }

    /**
     * Reply type of getSupplierList, an ArrayList of FSPStoreModel for the supplierName and the
     * Integer supplierShowType sent.
     */
    public static class StoreListEntity extends BaseDataEntity<ArrayList<FSPStoreModel>>{

    }

    /**
     * Reply type of getSupplierStat, one FSPListTotalModel; that call sends no fields.
     */
    public static class FSPListTotalEntity extends BaseDataEntity<FSPListTotalModel>{

    }

    /**
     * Reply type of getPurchaseRecordPage. Unlike PurchaseListEntity, it holds a single
     * PMPRecordModel rather than an ArrayList, so the page arrives as one object.
     */
    public static class RecordListEntity extends BaseDataEntity<PMPRecordModel>{

    }

}
