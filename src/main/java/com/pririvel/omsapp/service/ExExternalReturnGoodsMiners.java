/*
 * Declares the external-return-goods calls as annotated interface methods. Each method names an
 * HTTP verb, a server uri and a response entity class. It takes its request data as @Param values,
 * an @MapParam map or an @File upload, and returns a DataMiner that reports through the
 * DataMinerObserver passed as its last argument. The nested entity classes at the end are the
 * response types these annotations point to.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.EXScanCodePutInViewItemModel;
import com.pririvel.omsapp.model.FuzzyQueryPageModel;
import com.pririvel.omsapp.model.GetScanTimeModel;
import com.pririvel.omsapp.model.UploadImageModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.annotation.File;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * 外部退货扫描miner接口
 */

public interface ExExternalReturnGoodsMiners extends MinerFactory {
    /**
     * Takes no request data. Its entity carries a list of scan-time models, while setScanTime
     * below sends its values as a JSON map.
     */
    @GET(uri = "/zjf-wms/appExternalRefundGoods/getScanTime", dataType = GetScanTimeEntity.class)
    @JavaApi
    DataMiner getScanTime(DataMiner.DataMinerObserver observer);


    /**
     * Sends the file under the name file, next to a plain type param. It sets no JSON contentType,
     * unlike the map-based calls in this interface.
     */
    @POST(uri = "/zjf-oms/files/uploadFile", dataType = UploadImageEntity.class)
    @JavaApi
    DataMiner uploadFile(@Param("type")String type,@File(value = "file") UploadFile uploadFile, DataMiner.DataMinerObserver observer);

    @POST(uri = "/blade-goods/sysGoodsCommon/saveInApp", dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner saveGoodsInApp(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    @POST(uri = "/zjf-wms/appExternalRefundGoods/create", dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner createExternalRefundGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    @POST(uri = "/zjf-wms/appExternalRefundGoods/scanCode", dataType = EXScanCodeEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner scanExternalRefundCode(@Param("code")String code, DataMiner.DataMinerObserver observer);


    /**
     * Takes the page position as two ints, size and current, next to the storeName filter, and
     * sets no JSON contentType.
     */
    @POST(uri = "/blade-goods/zjfstore/list/fuzzyQueryPageApp", dataType = FuzzyQueryPageEntity.class)
    @JavaApi
    DataMiner fetchFuzzyQueryPage( @Param("storeName")String storeName,
                                                   @Param("size")int size,
                                                   @Param("current")int current,
                                                                         DataMiner.DataMinerObserver observer);

    @POST(uri = "/zjf-wms/appExternalRefundGoods/setScanTime", dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner setScanTime(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Class literals cannot carry type arguments. Each empty subclass therefore fixes the payload
     * type of BaseDataEntity in a concrete class that a dataType attribute can name.
     */
    class GetScanTimeEntity extends BaseDataEntity<ArrayList<GetScanTimeModel>> {
    }

    class UploadImageEntity extends BaseDataEntity<UploadImageModel> {
    }

    class FuzzyQueryPageEntity extends BaseDataEntity<FuzzyQueryPageModel> {
    }

    class EXScanCodeEntity extends BaseDataEntity<EXScanCodePutInViewItemModel> {
    }

}
