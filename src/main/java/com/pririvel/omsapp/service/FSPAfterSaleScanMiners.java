/*
 * Declares the after-sale calls as annotated methods. They cover unique-code lookup, config read
 * and write, print lists, supplier info, logistics registration, unpack lists, receipt
 * confirmation and SKU lists, and each returns a DataMiner that reports through the observer
 * passed last. Most take an android.util.ArrayMap, not the androidx.collection.ArrayMap used by
 * the other two miner interfaces, so callers must build the matching map type. The nested entity
 * classes bind each response to its model type.
 */
package com.pririvel.omsapp.service;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.CompanyByLogisticsNoModel;
import com.pririvel.omsapp.model.ConfirmReceiptForAppModel;
import com.pririvel.omsapp.model.FSPSettingModel;
import com.pririvel.omsapp.model.IsCanPrintModel;
import com.pririvel.omsapp.model.LogisticsCompanyModel;
import com.pririvel.omsapp.model.RegistToDayModel;
import com.pririvel.omsapp.model.SelectGoodsListModel;
import com.pririvel.omsapp.model.UnpackAfterSaleGoodsListModel;
import com.pririvel.omsapp.model.UnpackAfterSaleListModel;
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
 * 售后逆向管理miner接口
 */

public interface FSPAfterSaleScanMiners extends MinerFactory {
    /**
     * Sends code and an int searchType as query params. The result entity holds a single
     * UnpackAfterSaleGoodsListModel, not a list.
     */
    @GET(uri = "/new-wms/uniquecodes/selectByCodeForAfter", dataType = SelectByCodeForAfterEntity.class)
    @JavaApi
    DataMiner selectUniqueCodeForAfterSale(@Param("code")String code, @Param("searchType")int searchType, DataMiner.DataMinerObserver observer);

    /**
     * Shares its uri with getLogisticsCompanyConfig, and the two differ only in the declared
     * entity class. The method a caller picks therefore decides which model type the reply is
     * declared as.
     */
    @POST(uri = "/new-common/common/config/get", dataType = GetSettingEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getSettingConfig(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Declared with FSPPrintEntity, whose payload is a plain String rather than a model.
     */
    @POST(uri = "/new-wms/kuaimai/getProductReturnPrintListForApp", dataType = FSPPrintEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getProductReturnPrintList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * The reply entity is declared as a list of IsCanPrintModel items.
     */
    @POST(uri = "/new-wms/supplierInfo/listV2", dataType = IsCanPrintEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner listSupplierInfo(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Posts to the saveOrUpdate counterpart of the uri that getSettingConfig reads.
     * FSPInventoryMiners posts to this same uri too.
     */
    @POST(uri = "/new-common/common/config/saveOrUpdate", dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner saveOrUpdateSettingConfig(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    @POST(uri = "/new-wms/returnSupplierConfiguration/saveOrUpdate", dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner saveOrUpdateReturnSupplierConfiguration(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Takes only the observer, and the reply entity holds one RegistToDayModel.
     */
    @GET(uri = "/new-wms/stockrefundlogisticsreg/registToDay", dataType = RegistToDayEntity.class)
    @JavaApi
    DataMiner getRegistToDay( DataMiner.DataMinerObserver observer);

    @GET(uri = "/new-oms-ec/afterSale/getCompanyByLogisticsNo", dataType = CompanyByLogisticsNoEntity.class)
    @JavaApi
    DataMiner getCompanyByLogisticsNo(@MapParam ArrayMap<String, Object> params,DataMiner.DataMinerObserver observer);


    @POST(uri = "/new-wms/stockrefundlogisticsreg/save", dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner saveStockRefundLogisticsReg(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    @POST(uri = "/new-wms/salesAfter/getUnpackAfterSaleList", dataType = UnpackAfterSaleListEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getUnpackAfterSaleList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * The reply is a ConfirmReceiptForAppModel, while the other save calls here only declare
     * BaseDataEntity.
     */
    @POST(uri = "/new-wms/salesAfter/confirmReceiptForApp", dataType = ConfirmReceiptForAppEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner confirmReceiptForApp(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @POST(uri = "/new-goods/goods/sku/list", dataType = GetGoodsInfoEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getGoodsSkuList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @POST(uri = "/new-common/common/config/get", dataType = LogisticsCompanyEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner getLogisticsCompanyConfig(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Each empty subclass exists only so that a dataType attribute, which takes a class literal,
     * can name BaseDataEntity with a fixed payload type.
     */
    class SelectByCodeForAfterEntity extends BaseDataEntity<UnpackAfterSaleGoodsListModel> {
    }

    class GetSettingEntity extends BaseDataEntity<FSPSettingModel> {
    }

    class FSPPrintEntity extends BaseDataEntity<String> {
    }

    class IsCanPrintEntity extends BaseDataEntity<ArrayList<IsCanPrintModel>> {
    }

    class RegistToDayEntity extends BaseDataEntity<RegistToDayModel> {
    }

    class CompanyByLogisticsNoEntity extends BaseDataEntity<CompanyByLogisticsNoModel> {
    }

        class UnpackAfterSaleListEntity extends BaseDataEntity<ArrayList<UnpackAfterSaleListModel>> {
    }

    class ConfirmReceiptForAppEntity extends BaseDataEntity<ConfirmReceiptForAppModel> {
    }

    class GetGoodsInfoEntity extends BaseDataEntity<SelectGoodsListModel> {
    }

    //物流
    class LogisticsCompanyEntity extends BaseDataEntity<LogisticsCompanyModel> {
    }
}
