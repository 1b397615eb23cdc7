/*
 * Declares calls for pack-number lookups, error marks on a cgSn, stock-in of all or selected
 * goods, outbound or inbound submission, cage registration and record pages. Map-based calls take
 * any java.util.Map through @MapParam rather than an ArrayMap. Every POST here declares a JSON
 * contentType, while the GETs send query fields. Two submission paths, outboundOrInbound/v3 and
 * outboundAndInboundRecord/app/outboundOrInbound, share PutInOutOfStorageEntity, and two record
 * pages share PutInOutOfStorageRecordEntity, so a change to either model touches both calls. Each
 * call reports through the observer passed last.
 */
package com.pririvel.omsapp.service;

import com.pririvel.omsapp.model.CageRegisterCheckModel;
import com.pririvel.omsapp.model.OutOfUserListModel;
import com.pririvel.omsapp.model.PurchasetakedainaappGoodsListModel;
import com.pririvel.omsapp.model.PurchasetakedainaappMoneyViewModel;
import com.pririvel.omsapp.model.PutInOutOfStorageModel;
import com.pririvel.omsapp.model.PutInOutOfStorageRecordModel;
import com.pririvel.omsapp.model.ScanPutInStorageCollateModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.Map;

/**
 * The nested entity classes below have no modifiers, yet as members of an interface they are
 * implicitly public and static, like the explicitly static ones elsewhere. getOutOfUserSummaryPage
 * sends its query argument under the key ownerShortName, and checkCageRegister sends uuid as an
 * int.
 */
public interface PutInOutOfStorageMiners extends MinerFactory {

    /**
     * 根据包号获取商品
     *
     * @param params
     * @param observer
     */
    @GET(uri = "/zjf-wms/purchasetakedainaapp/getByPackNo", dataType = PurchaseTakeDainaAppGoodsScanEntity.class)
    @JavaApi
    DataMiner getByPackNo(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * 添加异常标记
     *
     * @param observer
     */
    @GET(uri = "/zjf-wms/purchasetakedainaapp/addError", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner addError(@Param("cgSn") String cgSn, @Param("error") int error, DataMiner.DataMinerObserver observer);

    /**
     * 取消异常标记
     *
     * @param observer
     */
    @GET(uri = "/zjf-wms/purchasetakedainaapp/cancelError", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner cancelError(@Param("cgSn") String cgSn, DataMiner.DataMinerObserver observer);

    /**
     * 出库或入库
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/appDaiNaOutboundAndInbound/outboundOrInbound/v3", contentType = "application/json; charset=utf-8", dataType = PutInOutOfStorageEntity.class)
    @JavaApi
    DataMiner getOutboundOrInboundV3(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取笼车登记已扫描列表
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/appDaiNaOutboundAndInbound/cageRegister/scannedList", contentType = "application/json; charset=utf-8", dataType = RecoverCageOutboundListEntity.class)
    @JavaApi
    DataMiner getScannedCageOutboundList(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 出库或入库
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/outboundAndInboundRecord/app/outboundOrInbound", contentType = "application/json; charset=utf-8", dataType = PutInOutOfStorageEntity.class)
    @JavaApi
    DataMiner getOutboundOrInbound(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取目标出库代纳记录
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/appDaiNaOutboundAndInbound/pageOfOutboundOrInboundRecords", contentType = "application/json; charset=utf-8", dataType = PutInOutOfStorageRecordEntity.class)
    @JavaApi
    DataMiner getOutboundOrInboundRecordPage(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取出入库记录
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/outboundAndInboundRecord/app/page", contentType = "application/json; charset=utf-8", dataType = PutInOutOfStorageRecordEntity.class)
    @JavaApi
    DataMiner getRecordPage(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 获取可出库汇总列表
     *
     * @param operationType
     * @param query
     * @param current
     * @param size
     * @param observer
     */
    @POST(uri = "/zjf-wms/appDaiNaOutboundAndInbound/pageOfOutboundOrInboundSummary", contentType = "application/json; charset=utf-8", dataType = OutOfUserListEntity.class)
    @JavaApi
    DataMiner getOutOfUserSummaryPage(@Param("operationType") int operationType, @Param("ownerShortName") String query, @Param("current") int current, @Param("size") int size, DataMiner.DataMinerObserver observer);


    /**
     * 全部商品入库
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/purchasetakedainaapp/store", contentType = "application/json; charset=utf-8", dataType = PurchasetakedainaappMoneystoreEntity.class)
    @JavaApi
    DataMiner storeGoods(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 已选商品入库
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/purchasetakedainaapp/storeWithPackNos", contentType = "application/json; charset=utf-8", dataType = PurchasetakedainaappMoneystoreEntity.class)
    @JavaApi
    DataMiner storeWithPackNos(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 检测代纳包号出库或入库的正确性
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/appDaiNaOutboundAndInbound/warehousingCheck/v3", contentType = "application/json; charset=utf-8", dataType = ScanPutInStorageCollateEntity.class)
    @JavaApi
    DataMiner checkWarehousing(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * 检查笼车登记
     *
     * @param uuid
     * @param cageFrameNo
     * @param observer
     */
    @GET(uri = "/zjf-wms/appDaiNaOutboundAndInbound/cageRegister/check", dataType = CageRegisterCheckEntity.class)
    @JavaApi
    DataMiner checkCageRegister(@Param("uuid") int uuid, @Param("cageFrameNo") String cageFrameNo, DataMiner.DataMinerObserver observer);

    /**
     * 完成笼车登记
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/appDaiNaOutboundAndInbound/cageRegister/finish", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner finishCageRegister(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * 获取统计相应
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/purchasetakedainaapp/moneyView", contentType = "application/json; charset=utf-8", dataType = PurchasetakedainaappMoneyViewEntity.class)
    @JavaApi
    DataMiner getMoneyView(@MapParam Map<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * 列表展示商品详情
     *
     * @param isMatchGoods
     * @param storeId
     * @param type
     * @param value
     * @param observer
     */
    @POST(uri = "/zjf-wms/purchasetakedainaapp/goodsList", contentType = "application/json; charset=utf-8", dataType = PurchasetakedainaappGoodsListEntity.class)
    @JavaApi
    DataMiner getGoodsList(@Param("isMatchGoods") int isMatchGoods, @Param("storeId") String storeId, @Param("type") int type, @Param("value") String value, DataMiner.DataMinerObserver observer);

    /**
     * Reply type of getByPackNo, a single PurchasetakedainaappGoodsListModel; getGoodsList returns
     * the same model as a list.
     */
    class PurchaseTakeDainaAppGoodsScanEntity extends BaseDataEntity<PurchasetakedainaappGoodsListModel> {
    }

    /**
     * Reply type shared by getOutboundOrInboundV3 and getOutboundOrInbound, each reading back one
     * PutInOutOfStorageModel.
     */
    class PutInOutOfStorageEntity extends BaseDataEntity<PutInOutOfStorageModel> {
    }

    /**
     * Reply type of getScannedCageOutboundList: an ArrayList of the same PutInOutOfStorageModel
     * that outbound or inbound submission returns singly.
     */
    class RecoverCageOutboundListEntity extends BaseDataEntity<ArrayList<PutInOutOfStorageModel>> {
    }

    /**
     * Reply type shared by getOutboundOrInboundRecordPage and getRecordPage, one
     * PutInOutOfStorageRecordModel per page request.
     */
    class PutInOutOfStorageRecordEntity extends BaseDataEntity<PutInOutOfStorageRecordModel> {
    }

    /**
     * Reply type of getGoodsList, which posts its int isMatchGoods and type and its String storeId
     * and value as named fields.
     */
    class PurchasetakedainaappGoodsListEntity extends BaseDataEntity<ArrayList<PurchasetakedainaappGoodsListModel>> {
    }

    /**
     * Reply type of getOutOfUserSummaryPage, one OutOfUserListModel for the page chosen by current
     * and size under the given operationType.
     */
    class OutOfUserListEntity extends BaseDataEntity<OutOfUserListModel> {
    }

    /**
     * Reply type of getMoneyView, one PurchasetakedainaappMoneyViewModel for the posted Map.
     */
    class PurchasetakedainaappMoneyViewEntity extends BaseDataEntity<PurchasetakedainaappMoneyViewModel> {
    }

    /**
     * Reply type of both storeGoods and storeWithPackNos; the payload is a plain String rather
     * than a model.
     */
    class PurchasetakedainaappMoneystoreEntity extends BaseDataEntity<String> {
    }

    /**
     * Reply type of checkWarehousing, one ScanPutInStorageCollateModel for the posted Map.
     */
    class ScanPutInStorageCollateEntity extends BaseDataEntity<ScanPutInStorageCollateModel> {
    }

    /**
     * Reply type of checkCageRegister, one CageRegisterCheckModel for the uuid and cageFrameNo
     * sent; finishCageRegister, by contrast, names plain BaseDataEntity.
     */
    class CageRegisterCheckEntity extends BaseDataEntity<CageRegisterCheckModel> {
    }

}
