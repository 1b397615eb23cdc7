/*
 * Declares the stock-in calls: storing goods and splitting amounts, updating prices, listing
 * pending goods and stores, totals, stock-in records with details, and fetching print barcodes.
 * Every POST here declares a JSON content type. Most calls take their arguments as one
 * ArrayMap<String, Object> through @MapParam, so callers choose the key names and this interface
 * does not fix them. getStoreList is the only call with a named @Param, and getTotalByTaker takes
 * only the observer. Each call returns a DataMiner and reports through the observer passed last.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.DoStockMoneyModel;
import com.pririvel.omsapp.model.StockListTotalModel;
import com.pririvel.omsapp.model.StockRecordsModel;
import com.pririvel.omsapp.model.StoreListModel;
import com.pririvel.omsapp.model.ToStockListModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * @classname StockListMiners
 */
public interface StockListMiners extends MinerFactory {

    /**
     * 入库操作
     */
    @POST(uri = "/zjf-wms/stockup/store",
            dataType = DoStockEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postStore(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by postStore, so the stock-in result is read as an AliPayBillModel. Being
     * an interface member, the class is implicitly public and static.
     */
    class DoStockEntity extends BaseDataEntity<AliPayBillModel> {
    }

    ;

    /**
     * 入库拆分金额
     */
    @POST(uri = "/zjf-wms/stockup/storeMoney",
            dataType = DoStockMoneyEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postStoreMoney(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Binds DoStockMoneyModel for postStoreMoney. postUpdatePrice, by contrast, names raw
     * BaseDataEntity and so declares no typed payload.
     */
    class DoStockMoneyEntity extends BaseDataEntity<DoStockMoneyModel> {
    }

    ;


    /**
     * 修改价格
     */
    @POST(uri = "/zjf-wms/stockup/updatePrice",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postUpdatePrice(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * 查询待入库列表的数据
     */
    @GET(uri = "/zjf-wms/stockup/goodsList",
            dataType = StockListMiners.ToStockListEntity.class)
    @JavaApi
    DataMiner getGoodsList(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getGoodsList, whose filter keys come entirely from the caller's
     * ArrayMap.
     */
    class ToStockListEntity extends BaseDataEntity<ToStockListModel> {
    }

    /**
     * 根据店铺名称获取店铺列表
     */
    @GET(uri = "/zjf-wms/stockup/storeList",
            dataType = StoreListEntity.class)
    @JavaApi
    DataMiner getStoreList(@Param("storeName") String storeName, DataMiner.DataMinerObserver observer);

    /**
     * Holds an ArrayList<StoreListModel>, because getStoreList returns every store matching the
     * storeName it sends.
     */
    class StoreListEntity extends BaseDataEntity<ArrayList<StoreListModel>> {
    }

    /**
     * 获取入库商品总数
     */
    @GET(uri = "/zjf-wms/stockup/totalByTaker",
            dataType = StockListTotalEntity.class)
    @JavaApi
    DataMiner getTotalByTaker(DataMiner.DataMinerObserver observer);

    /**
     * Binds StockListTotalModel for getTotalByTaker, the one call here that sends nothing but the
     * observer.
     */
    class StockListTotalEntity extends BaseDataEntity<StockListTotalModel> {
    }

    ;


    /**
     * 获取打印条码
     */

    @POST(uri = "/zjf-wms/stockup/kuaimaiPrintUniqueCode",
            dataType = StockPrintEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postKuaimaiPrintUniqueCode(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);


    /**
     * Declares a plain String payload. It is shared by postKuaimaiPrintUniqueCode under stockup
     * and postKuaiMaiPrintUniqueCode under appStockUpTakeRecordGoods. The two default-print calls
     * instead name StowageMiners.PrintBarCodesEntity from another interface.
     */
    class StockPrintEntity extends BaseDataEntity<String> {
    }

    ;


    /**
     * 获取入库记录
     */
    @GET(uri = "/zjf-wms/appStockUpTakeRecordGoods/page",
            dataType = StockListMiners.StockRecordsEntity.class)
    @JavaApi
    DataMiner getRecordPage(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getRecordPage; the paging and filter keys travel in its ArrayMap.
     */
    class StockRecordsEntity extends BaseDataEntity<StockRecordsModel> {
    }

    ;

    /**
     * 获取入库记录详情
     */
    @GET(uri = "/zjf-wms/appStockUpTakeRecordGoods/detail",
            dataType = StockListMiners.StockRecordDetailEntity.class)
    @JavaApi
    DataMiner getRecordDetail(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Binds the nested StockRecordsModel.RecordsBean, so getRecordDetail reads a single record
     * into the bean type declared inside the page model.
     */
    class StockRecordDetailEntity extends BaseDataEntity<StockRecordsModel.RecordsBean> {
    }

    ;


    /**
     * 获取打印条码
     */
    @POST(uri = "/zjf-wms/appStockUpTakeRecordGoods/kuaiMaiPrintUniqueCode",
            dataType = StockPrintEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postKuaiMaiPrintUniqueCode(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * 获取打印条码
     */
    @POST(uri = "/zjf-wms/stockup/defaultPrintUniqueCode",
            dataType = StowageMiners.PrintBarCodesEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postDefaultPrintUniqueCode(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * 获取打印条码
     */
    @POST(uri = "/zjf-wms/appStockUpTakeRecordGoods/defaultPrintUniqueCode",
            dataType = StowageMiners.PrintBarCodesEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postRecordDefaultPrintUniqueCode(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

}
