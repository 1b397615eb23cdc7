/*
 * Declares the tallying calls under /zjf-wms. They cover reading a whitelist and one user config
 * value, updating that config, scanning a code and submitting. They also cover counting and
 * listing unpicked and picked records with their details, and container statistics. Map-based
 * calls take an ArrayMap<String, Object> through @MapParam, while getNotInstockNum and
 * getRecordDetail pass int ids by name through @Param. postScanCode is the only POST that declares
 * no content type; every other POST declares JSON. Each call returns a DataMiner and reports
 * through the observer passed last.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.NotInstockNumModel;
import com.pririvel.omsapp.model.TallyingGoodsListModel;
import com.pririvel.omsapp.model.TallyingGoodsPutInViewItemModel;
import com.pririvel.omsapp.model.TallyingGoodsRecordDetailModel;
import com.pririvel.omsapp.model.TallyingGoodsRecordModel;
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
 * 理货
 */
public interface TallyingGoodsMiners extends MinerFactory {
    /**
     * 查询落地拣货接口权限
     */
    @GET(uri = "/zjf-wms/merchant/app/v2/whiteList",
            dataType = TallyingGoodsMiners.WhiteListEntity.class)
    @JavaApi
    DataMiner getWhiteList(DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getWhiteList, holding the whitelist as an ArrayList<String>.
     */
    class WhiteListEntity extends BaseDataEntity<ArrayList<String>> {
    }

    /**
     * 查询免拣货单柜内柜外配置接口
     */
    @GET(uri = "/zjf-wms/userCommonConfig/getValue",
            dataType = TallyingGoodsMiners.CanMultipleSupplierConfigEntity.class)
    @JavaApi
    DataMiner getUserCommonConfigValue(@MapParam ArrayMap<String , Object> arrayMap,DataMiner.DataMinerObserver observer);

    /**
     * Declares a String payload for getUserCommonConfigValue. The config key is chosen by the
     * caller's ArrayMap, so the same entity serves whatever value that key selects.
     */
    class CanMultipleSupplierConfigEntity extends BaseDataEntity<String> {
    }

    /**
     * 修改免拣货单柜内柜外配置接口
     */
    @POST(uri = "/zjf-wms/userCommonConfig/updateConfig",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postUpdateConfig(@MapParam ArrayMap<String,Object> arrayMap,DataMiner.DataMinerObserver observer);


    /**
     * 扫码接口
     */
    @POST(uri = "/zjf-wms/clickGoodsInstock/scanCode/v2",
            dataType = SearchCodeEntity.class)
    @JavaApi
    DataMiner postScanCode(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by postScanCode, reading the scan result as one
     * TallyingGoodsPutInViewItemModel.
     */
    class SearchCodeEntity extends BaseDataEntity<TallyingGoodsPutInViewItemModel> {

    }

    /**
     * 提交接口
     */
    @POST(uri = "/zjf-wms/clickGoodsInstock/submit/v2",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postSubmit(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * 未拣货单数量
     */
    @GET(uri = "/zjf-wms/clickgoodsoutbound/notInstockNum",
            dataType = TallyingGoodsMiners.NotInstockNumModelEntity.class)
    @JavaApi
    DataMiner getNotInstockNum(@Param("omsUuid") int omsUuid,
                               @Param("storeId") int storeId,
                               DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getNotInstockNum, which sends the int omsUuid and storeId as named
     * parameters.
     */
    class NotInstockNumModelEntity extends BaseDataEntity<NotInstockNumModel> {

    }

    /**
     * 已拣货记录详情
     */
    @GET(uri = "/zjf-wms/clickGoodsInstock/recordDetail",
            dataType = TallyingGoodsMiners.TallyingGoodsRecordDetailEntity.class)
    @JavaApi
    DataMiner getRecordDetail(@Param("instockId") int instockId,
                              DataMiner.DataMinerObserver observer);

    /**
     * Holds an ArrayList<TallyingGoodsRecordDetailModel>, so the single instockId sent by
     * getRecordDetail yields a list of detail rows.
     */
    class TallyingGoodsRecordDetailEntity extends BaseDataEntity<ArrayList<TallyingGoodsRecordDetailModel>> {

    }


    /**
     * 已拣货列表
     */
    @POST(uri = "/zjf-wms/clickGoodsInstock/storeRecord",
            dataType = TallyingGoodsMiners.TallyingGoodsRecordListEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postStoreRecord(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by postStoreRecord, reading an ArrayList<TallyingGoodsRecordModel> from a
     * JSON POST whose filters travel in the ArrayMap.
     */
    class TallyingGoodsRecordListEntity
            extends BaseDataEntity<ArrayList<TallyingGoodsRecordModel>> {
    }

    /**
     * 未拣货列表
     */
    @GET(uri = "/zjf-wms/clickGoodsInstock/scaningCode/v2",
            dataType = ScaningCodeEntity.class)
    @JavaApi
    DataMiner getScaningCode(DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getScaningCode, which takes only the observer and reads an
     * ArrayList<TallyingGoodsListModel>.
     */
    class ScaningCodeEntity extends BaseDataEntity<ArrayList<TallyingGoodsListModel>> {

    }

    /**
     * 容器拣货统计
     */
    @POST(uri = "/zjf-wms/clickGoodsInstock/statistics",
            dataType = TallyingGoodsMiners.ClickGoodsInstockTotalEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postStatistics(@MapParam ArrayMap<String , Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by postStatistics, binding its container statistics to
     * ClickGoodsInstockTotalModel.
     */
    class ClickGoodsInstockTotalEntity extends BaseDataEntity<ClickGoodsInstockTotalModel> {

    }
}
