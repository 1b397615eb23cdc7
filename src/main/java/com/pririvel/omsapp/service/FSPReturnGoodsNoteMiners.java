/*
 * Declares the bindings for return orders under /new-wms/fmcgreturnorder/app: unique-code lookup,
 * draft save, create, create-and-confirm, batch discard, batch confirm, list query and detail
 * summary. Every method is a POST with a JSON content type and an ArrayMap body, and ends with a
 * DataMiner.DataMinerObserver. The write operations pair with plain BaseDataEntity and so carry no
 * typed payload, while the three queries each have their own nested entity.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.FSPReturnGoodsNotePutInViewItemModel;
import com.pririvel.omsapp.model.FSPReturnOrderDetaileListModel;
import com.pririvel.omsapp.model.FspRetuenGoodsNoteOrderListModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 仓库退货单Api
 */

public interface FSPReturnGoodsNoteMiners extends MinerFactory {


    //查询条码详情
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = SearchCodeEntity.class, uri = "/new-wms/fmcgreturnorder/app/queryFmcgReturnOrderDetailByUniqueCode")
    DataMiner queryDetailByUniqueCode(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Holds one FSPReturnGoodsNotePutInViewItemModel, unlike the list-typed
     * FSPReturnGoodsMiners.SearchCodeEntity. Inside this interface the unqualified name resolves
     * to this class.
     */
    class SearchCodeEntity extends BaseDataEntity<FSPReturnGoodsNotePutInViewItemModel> {
    }

    /**
     * 创建仓库退货单草稿
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/fmcgreturnorder/app/saveFmcgReturnOrder")
    DataMiner saveFmcgReturnOrder(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 创建仓库退货单
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/fmcgreturnorder/app/createFmcgReturnOrder")
    DataMiner createFmcgReturnOrder(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Takes the same map body type as createFmcgReturnOrder and differs only by uri, so both calls
     * need parameter maps built the same way.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/fmcgreturnorder/app/createAndConfirmFmcgReturnOrder")
    DataMiner createAndConfirmFmcgReturnOrder(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //批量作废仓库退货单
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/fmcgreturnorder/app/batchDiscardReturnOrder")
    DataMiner batchDiscardReturnOrder(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 查询退货单列表
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FmcgReturnOrderListEntity.class, uri = "/new-wms/fmcgreturnorder/app/queryFmcgReturnOrderList")
    DataMiner queryFmcgReturnOrderList(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);
    /**
     * The payload is a single FspRetuenGoodsNoteOrderListModel object rather than an ArrayList.
     */
    class FmcgReturnOrderListEntity extends BaseDataEntity<FspRetuenGoodsNoteOrderListModel>{}

    /**
     * 查询退货单详情
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FSPReturnOrderDetaileListEntity.class, uri = "/new-wms/fmcgreturnorder/app/queryFmcgReturnOrderDetailSummary")
    DataMiner queryFmcgReturnOrderDetailSummary(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);
    /**
     * Single-object payload for queryFmcgReturnOrderDetailSummary.
     */
    class FSPReturnOrderDetaileListEntity extends BaseDataEntity<FSPReturnOrderDetaileListModel>{}

    /**
     * Like batchDiscardReturnOrder, it returns only a BaseDataEntity; which orders are confirmed
     * is set entirely by the map passed in.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/fmcgreturnorder/app/batchConfirmReturnOrder")
    DataMiner batchConfirmReturnOrder(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);
}
