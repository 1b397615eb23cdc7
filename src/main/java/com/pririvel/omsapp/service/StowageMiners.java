/*
 * Declares the remote endpoints used for pickup, store receipt checks, order transfer, supplier
 * changes, purchase taking and barcode printing, as annotated interface methods with no bodies.
 * Each method pairs an HTTP verb and path with an entity class named as dataType, and that entity
 * wraps the expected payload in BaseDataEntity. Callers pass arguments as individually keyed
 * @Param values or as a prebuilt ArrayMap through @MapParam, plus a DataMiner.DataMinerObserver,
 * and get a DataMiner back. The key sent is the name inside @Param, not the Java parameter name;
 * appendSellerRemark, for example, sends its orderId argument under orderGoodsId. The nested
 * entity classes add no members; each only fixes BaseDataEntity's type argument so an annotation
 * can name a concrete class.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.AliPayBillModel;
import com.pririvel.omsapp.model.AlterPriceResultModel;
import com.pririvel.omsapp.model.BatchCertPreviewModel;
import com.pririvel.omsapp.model.ChangeStoreGoodsModel;
import com.pririvel.omsapp.model.ChangeStoreGoodsPreModel;
import com.pririvel.omsapp.model.ChildUsersModel;
import com.pririvel.omsapp.model.DesignateUserConfigModel;
import com.pririvel.omsapp.model.ForSingleModel;
import com.pririvel.omsapp.model.FspChangeStoreGoodsModel;
import com.pririvel.omsapp.model.GetCanReplaceGoodsListModel;
import com.pririvel.omsapp.model.GoodsListModel;
import com.pririvel.omsapp.model.GoodsListTotalModel;
import com.pririvel.omsapp.model.GoodsRecordModel;
import com.pririvel.omsapp.model.GoodsSpecEnumModel;
import com.pririvel.omsapp.model.MoneyViewModel;
import com.pririvel.omsapp.model.OrderListModel;
import com.pririvel.omsapp.model.PostPurchaseStoreModel;
import com.pririvel.omsapp.model.PostStoreValidateModel;
import com.pririvel.omsapp.model.PrintBarCodesModel;
import com.pririvel.omsapp.model.PurchaseEndDainaModel;
import com.pririvel.omsapp.model.PurchaseEndModel;
import com.pririvel.omsapp.model.SearchCodeModel;
import com.pririvel.omsapp.model.Seller;
import com.pririvel.omsapp.model.StoreConfigModel;
import com.pririvel.omsapp.model.StoreListDragModel;
import com.pririvel.omsapp.model.StoredTotalModel;
import com.pririvel.omsapp.model.SummaryPayModel;
import com.pririvel.omsapp.model.SupplierConfigModel;
import com.pririvel.omsapp.model.SupplierShowTypeModel;
import com.pririvel.omsapp.model.ToPurchaseModel;
import com.pririvel.omsapp.model.TransferStoreListModel;
import com.pririvel.omsapp.model.TransferTaskDetailModel;
import com.pririvel.omsapp.model.TransferTaskModel;
import com.pririvel.omsapp.model.TransferTaskTotalModel;
import com.pririvel.omsapp.model.UserCfgConfigModel;
import com.pririvel.omsapp.model.model;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.math.BigDecimal;
import java.util.ArrayList;

public interface StowageMiners extends MinerFactory {

    /**
     * Sends storeId and type as two separate keys rather than a map; the declared result is a
     * single GoodsListTotalModel.
     */
    @JavaApi
    @GET(dataType = GoodsListTotalEntity.class, uri = "/zjf-wms/appTakeGoods/goodsListTotal")
    DataMiner fetchGoodsListTotal(@Param("storeId") String storeId, @Param("type") int type, DataMiner.DataMinerObserver observer);

    /**
     * The caller builds the ArrayMap, so the keys sent are exactly what the caller puts in it and
     * nothing here checks them; the declared result is a list of StoreListDragModel.
     */
    @JavaApi
    @GET(dataType = StoreListEntity.class, uri = "/zjf-wms/appTakeGoods/storeList")
    DataMiner fetchStoreList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 我的-已取商品-查询
     */
    @JavaApi
    @GET(dataType = StoredTotalEntity.class, uri = "/zjf-wms/takegoodsrecord/storedTotal")
    DataMiner fetchStoredTotal(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 我的-已取商品-查询
     */
    @JavaApi
    @POST(dataType = ForSingleEntity.class, uri = "/zjf-wms/takegoodsrecord/storedPage")
    DataMiner fetchStoredPage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Declares a JSON content type, unlike POSTs such as fetchStoredPage or updateOrderRemark that
     * name none, so a map argument here goes out under a different declared encoding.
     */
    @JavaApi
    @POST(dataType = BatchCertPreviewEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/overallPay/batchCertPreview")
    DataMiner previewBatchCert(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 添加备注
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, uri = "/zjf-wms/appTakeGoods/updateOrderRemark")
    DataMiner updateOrderRemark(@Param("orderId") String orderId, @Param("orderRemark") String orderRemark, DataMiner.DataMinerObserver observer);

    /**
     * 加卖家备注
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/appendJstOrderSellerRemark")
    DataMiner appendSellerRemark(@Param("orderGoodsId") String orderId, @Param("remark") String orderRemark, DataMiner.DataMinerObserver observer);

    /**
     * List-of-strings payload declared by fetchLabelNames, which takes no arguments besides the
     * observer.
     */
    class ListLabelNameEntity extends BaseDataEntity<ArrayList<String>> {

    }

    /**
     * 标签 - 列表
     */
    @JavaApi
    @POST(dataType = ListLabelNameEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/store/listLabelName")
    DataMiner fetchLabelNames(DataMiner.DataMinerObserver observer);

    /**
     * 订单列表查询
     *
     * @param type           // 1：可取货状态的订单,2：已取货的转单,3:未采购完的订单,4:已取货的订单
     * @param orderedDetailId // 订单id
     * @param isMatchGoods   // 是否匹配商品：0不匹配；1匹配
     * @param uniqueCode     // 唯一码
     * @param printState     // 打印状态：0未打印，1已打印
     * @param timeSort       // 时间排序：0倒序、1正序
     */
    @JavaApi
    @POST(dataType = OrderListEntity.class, uri = "/zjf-wms/appTakeGoods/v2/orderList")
    DataMiner fetchOrderList(@Param("type") int type, @Param("takeGoodsDetailIds") String orderedDetailId,
                             @Param("isMatchGoods") Integer isMatchGoods, @Param("uniqueCode") String uniqueCode,
                             @Param("printState") Integer printState, @Param("timeSort") Integer timeSort,
                             DataMiner.DataMinerObserver observer);

    /**
     * SKU 查询订单列表
     *
     * @param skuId          // SKU
     * @param isMatchGoods   // 是否匹配商品：0不匹配；1匹配
     * @param uniqueCode     // 唯一码
     */
    @GET(dataType = OrderListEntity.class, uri = "/zjf-wms/appTakeGoods/orderList")
    @JavaApi
    DataMiner fetchOrderListBySku(@Param("skuId") String skuId, @Param("isMatchGoods") Integer isMatchGoods,
                                  @Param("uniqueCode") String uniqueCode,
                                  DataMiner.DataMinerObserver observer);

    /**
     * Wraps one GoodsListTotalModel for fetchGoodsListTotal.
     */
    class GoodsListTotalEntity extends BaseDataEntity<GoodsListTotalModel> {
    }

    /**
     * Payload for fetchStoredTotal; fetchStoredPage carries the same doc comment but declares
     * ForSingleEntity instead, so the two calls yield different models.
     */
    class StoredTotalEntity extends BaseDataEntity<StoredTotalModel> {
    }

    /**
     * Payload for previewBatchCert.
     */
    class BatchCertPreviewEntity extends BaseDataEntity<BatchCertPreviewModel> {
    }

    /**
     * Payload for fetchStoredPage, the POST call that pairs with the GET totals call above it.
     */
    class ForSingleEntity extends BaseDataEntity<ForSingleModel> {
    }

    /**
     * The payload is a list rather than a single model, so fetchTransferStoreList can yield any
     * number of TransferStoreListModel entries, including none.
     */
    class TransferStoreListEntity extends BaseDataEntity<ArrayList<TransferStoreListModel>> {

    }

    /**
     * Payload for fetchTransferTask, a single TransferTaskModel, unlike the list-valued
     * TransferTaskDetailEntity.
     */
    class TransferTaskEntity extends BaseDataEntity<TransferTaskModel> {
    }

    /**
     * 搜索转单门店
     */
    @JavaApi
    @POST(dataType = TransferStoreListEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/transfer/transferStoreList")
    DataMiner fetchTransferStoreList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload for summarizePay.
     */
    class SummaryPaymentEntity extends BaseDataEntity<SummaryPayModel> {
    }

    /**
     * summarizePay and summaryPayReview post to sibling wavesPick paths with the same map
     * argument, yet name different entities, so their result shapes differ.
     */
    @JavaApi
    @POST(dataType = SummaryPaymentEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/summaryPay")
    DataMiner summarizePay(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * The dataType comes from FSPMiners, another interface referenced here without an import, so
     * it lives in this package; changing StockUpValidateEntity there changes what this call
     * declares.
     */
    @JavaApi
    @POST(dataType = FSPMiners.StockUpValidateEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/summaryPayReview")
    DataMiner summaryPayReview(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Declares plain BaseDataEntity, so no payload type beyond the base entity is named for this
     * call.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/takegoodsrecord/operateTicket")
    DataMiner operateTicket(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    class CanDedutionEntity extends BaseDataEntity<BigDecimal> {
    }

    /**
     * Names MoneyViewEntity, which is declared further down the interface; Java allows an
     * annotation to refer to a nested class declared later.
     */
    @JavaApi
    @POST(dataType = MoneyViewEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/purchasetakedetail/moneyView")
    DataMiner fetchMoneyView(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 转单
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/transfer/transferTo")
    DataMiner transferTo(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * List payload for fetchTransferTaskDetail, which takes its filters as a caller-built map.
     */
    class TransferTaskDetailEntity extends BaseDataEntity<ArrayList<TransferTaskDetailModel>> {
    }

    /**
     * Single-model payload for fetchTransferTaskTotal, which takes no arguments besides the
     * observer.
     */
    class TransferTaskTotalEntity extends BaseDataEntity<TransferTaskTotalModel> {
    }

    /**
     * 查询转单明细
     */
    @JavaApi
    @GET(dataType = TransferTaskDetailEntity.class, uri = "/zjf-wms/appTakeGoods/transfer/bTransferTaskDetail")
    DataMiner fetchTransferTaskDetail(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * 查询转单任务
     */
    @JavaApi
    @GET(dataType = TransferTaskTotalEntity.class, uri = "/zjf-wms/appTakeGoods/transfer/bTransferTaskTotal")
    DataMiner fetchTransferTaskTotal(DataMiner.DataMinerObserver observer);


    /**
     * Payload for fetchDesignateUserConfig, whose path sits under /blade-user rather than
     * /zjf-wms.
     */
    class DesignateUserConfigEntity extends BaseDataEntity<DesignateUserConfigModel> {
    }

    /**
     * 信任状态
     */
    @JavaApi
    @GET(dataType = DesignateUserConfigEntity.class, uri = "/blade-user/user/getUserConfig")
    DataMiner fetchDesignateUserConfig(@Param("userId") String userId, DataMiner.DataMinerObserver observer);

    /**
     * rollBackCancelStore and cancelStore post the same single key, takeGoodsUniqueCodeId, to
     * sibling wavesPick paths, and neither names a content type, unlike the map-based wavesPick
     * calls around them.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, uri = "/zjf-wms/wavesPick/rollBackCancelStore")
    DataMiner rollBackCancelStore(@Param("takeGoodsUniqueCodeId") String takeGoodsUniqueCodeId, DataMiner.DataMinerObserver observer);

    /**
     * 接货取消设置
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/xiaJia")
    DataMiner xiaJia(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Pairs with xiaJia above: same map argument, same JSON content type and same wavesPick path
     * family.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/searchXiaJia")
    DataMiner searchXiaJia(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Counterpart of rollBackCancelStore; both send only the takeGoodsUniqueCodeId key and declare
     * plain BaseDataEntity.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, uri = "/zjf-wms/wavesPick/cancelStore")
    DataMiner cancelStore(@Param("takeGoodsUniqueCodeId") String takeGoodsUniqueCodeId, DataMiner.DataMinerObserver observer);

    /**
     * Sends a caller-built map as JSON and declares no typed payload, so success is read from the
     * base entity alone.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/putTakenFlag")
    DataMiner putTakenFlag(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * validateStore declares only BaseDataEntity, while validateStoreV2 below declares
     * PostStoreValidateEntity, so switching a caller between them changes the payload it can read.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/storeValidate")
    DataMiner validateStore(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Declares PostStoreValidateEntity, shared with searchStoreValidate on the neighbouring v2
     * path.
     */
    @JavaApi
    @POST(dataType = PostStoreValidateEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/v2/storeValidate")
    DataMiner validateStoreV2(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Same entity and argument shape as validateStoreV2, on the search variant of the path.
     */
    @JavaApi
    @POST(dataType = PostStoreValidateEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/v2/searchStoreValidate")
    DataMiner searchStoreValidate(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * searchStore and fetchStore both declare StoreEntity, so each yields an AliPayBillModel.
     */
    @JavaApi
    @POST(dataType = StoreEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/searchStore")
    DataMiner searchStore(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Non-search counterpart of searchStore with the same map argument and entity.
     */
    @JavaApi
    @POST(dataType = StoreEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/store")
    DataMiner fetchStore(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Wraps AliPayBillModel, the same model AliPayRecordEntity wraps, for searchStore and
     * fetchStore.
     */
    class StoreEntity extends BaseDataEntity<AliPayBillModel> {
    }

    /**
     * Takes no arguments besides the observer; the declared result is a StoreConfigModel.
     */
    @JavaApi
    @GET(dataType = StoreConfigEntity.class, uri = "/zjf-wms/appTakeGoods/getUserStoreConfig")
    DataMiner fetchUserStoreConfig(DataMiner.DataMinerObserver observer);

    /**
     * cancelException targets /zjf-wms while cancelExp below targets /zjf-oms with the same
     * wavesPick tail style and the same map argument.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/cancelException")
    DataMiner cancelException(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Posts to the /zjf-oms prefix, not /zjf-wms like most calls here.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-oms/wavesPick/cancelExp")
    DataMiner cancelExp(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Sends a caller-built map as JSON and declares no typed payload.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/updateSort")
    DataMiner updateSort(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * fetchLess and searchLess both declare modelEntity and differ only in path.
     */
    @JavaApi
    @POST(dataType = modelEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/less")
    DataMiner fetchLess(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Search variant of fetchLess, sharing its entity and map argument.
     */
    @JavaApi
    @POST(dataType = modelEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/searchLess")
    DataMiner searchLess(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload for validateStoreV2 and searchStoreValidate.
     */
    class PostStoreValidateEntity extends BaseDataEntity<PostStoreValidateModel> {
    }

    /**
     * Wraps the class named model from the model package, for fetchLess and searchLess.
     */
    class modelEntity extends BaseDataEntity<model> {
    }


    /**
     * 我的-已取商品-查询
     */
    @JavaApi
    @GET(dataType = GoodsRecordEntity.class, uri = "/zjf-wms/takegoodsrecord/page")
    DataMiner fetchGoodsRecordPage(@Param("current") int current, @Param("size") int size, @Param("goodsSrc") int goodsSrc,
                                   @Param("type") int type, DataMiner.DataMinerObserver observer);

    /**
     * Payload for fetchGoodsRecordPage, which pages with current and size alongside goodsSrc and
     * type, all sent as int.
     */
    class GoodsRecordEntity extends BaseDataEntity<GoodsRecordModel> {
    }

    /**
     * Sends a caller-built map as JSON and declares no typed payload.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/takegoodsrecord/updateGoodsAllTakeStatus")
    DataMiner updateGoodsAllTakeStatus(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Payload is a list of Integer for fetchUnTakeStoreStatistics, which takes no arguments
     * besides the observer.
     */
    class UnTakeStoreStatisticsEntity extends BaseDataEntity<ArrayList<Integer>> {
    }

    /**
     * 我的-未取商品-统计
     */
    @JavaApi
    @GET(dataType = UnTakeStoreStatisticsEntity.class, uri = "/zjf-wms/appTakeGoods/unTakeStoreStatistics")
    DataMiner fetchUnTakeStoreStatistics(DataMiner.DataMinerObserver observer);

    /**
     * Boolean payload for fetchHasTakeProgressWhiteList.
     */
    class HasTakeProgressWhiteListEntity extends BaseDataEntity<Boolean> {
    }

    /**
     * Takes no arguments besides the observer; the result is read as a Boolean.
     */
    @JavaApi
    @GET(dataType = HasTakeProgressWhiteListEntity.class, uri = "/zjf-wms/storetakegoodsstatistics/whiteList")
    DataMiner fetchHasTakeProgressWhiteList(DataMiner.DataMinerObserver observer);

    /**
     * Shared by searchCodeV3 and searchCode, which call different paths, goodsCode/searchCode/v3
     * and appTakeGoods/v5/searchCode, but declare the same single SearchCodeModel.
     */
    class SearchCodeEntity extends BaseDataEntity<SearchCodeModel> {
    }

    /**
     * 通过uniqueCode  查取商品
     */
    @JavaApi
    @GET(dataType = SearchCodeEntity.class, uri = "/zjf-wms/goodsCode/searchCode/v3")
    DataMiner searchCodeV3(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 通过uniqueCode  查取商品
     */
    @JavaApi
    @GET(dataType = SearchCodeEntity.class, uri = "/zjf-wms/appTakeGoods/v5/searchCode")
    DataMiner searchCode(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * 取消接货任务
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, uri = "/zjf-wms/appTakeGoods/v2/cancelSearchCode")
    DataMiner cancelSearchCode(@Param("uniqueCodes") String uniqueCodes, DataMiner.DataMinerObserver observer);

    /**
     * Declares a list of the same SearchCodeModel that searchCode returns singly; cancelSearchCode
     * above sends all its codes in one String under the plural key uniqueCodes.
     */
    @JavaApi
    @POST(dataType = SearchCodeTakingListEntity.class, uri = "/zjf-wms/appTakeGoods/v2/searchCodeTakingList")
    DataMiner fetchSearchCodeTakingList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * List payload for fetchSearchCodeTakingList.
     */
    class SearchCodeTakingListEntity extends BaseDataEntity<ArrayList<SearchCodeModel>> {
    }

    /**
     * Posts a caller-built map as JSON to a daina path and declares no typed payload.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/purchase/instock/daina/app/updateReceipt")
    DataMiner updateDainaReceipt(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * fetchUuidWhiteList and fetchWhiteList both declare WhiteListEntity; only fetchWhiteList
     * sends a key, redisKey.
     */
    @JavaApi
    @GET(dataType = WhiteListEntity.class, uri = "/zjf-wms/storeAppTakenGoods/uuidWhiteList")
    DataMiner fetchUuidWhiteList(DataMiner.DataMinerObserver observer);

    /**
     * List-of-strings payload shared by the two white-list calls.
     */
    class WhiteListEntity extends BaseDataEntity<ArrayList<String>> {

    }

    /**
     * Sends one String under the key redisKey; the path differs from fetchUuidWhiteList, though
     * the entity is the same.
     */
    @GET(dataType = WhiteListEntity.class, uri = "/zjf-wms/merchant/app/v2/allWhiteList")
    @JavaApi
    DataMiner fetchWhiteList(@Param("redisKey") String redisKey, DataMiner.DataMinerObserver observer);

    /**
     * 大宗取货完成
     */
    @JavaApi
    @POST(dataType = PurchaseEndDainaEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/purchasetakedetail/takeList")
    DataMiner fetchPurchaseTakeList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 非大宗取货完成
     */
    @GET(dataType = PurchaseEndEntity.class, uri = "/zjf-wms/purchasetakedetail/takeList")
    @JavaApi
    DataMiner fetchPurchaseTakeListPage(@Param("type") int type, @Param("current") int current, @Param("size") int size,
                                        @Param("takeDate") String takeDate, @Param("sysGoodsCode") String sysGoodsCode,
                                        @Param("storeName") String storeName, DataMiner.DataMinerObserver observer);

    /**
     * 大宗取货-再次取货
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/purchasetakedainaapp/takeAgain")
    DataMiner takeAgain(@Param("isTakeAgain") boolean isTakeAgain, @Param("purchaseOrderSn") String purchaseOrderSn,
                        DataMiner.DataMinerObserver observer);

    /**
     * fetchPurchaseTakeList and fetchPurchaseTakeListPage share the path
     * /zjf-wms/purchasetakedetail/takeList but differ in verb (POST map versus GET with six keys),
     * so each gets its own entity: this one for the POST call.
     */
    class PurchaseEndDainaEntity extends BaseDataEntity<PurchaseEndDainaModel> {
    }

    /**
     * Payload for the GET takeList call, which pages with current and size and filters by
     * takeDate, sysGoodsCode and storeName.
     */
    class PurchaseEndEntity extends BaseDataEntity<PurchaseEndModel> {
    }

    /**
     * List of AlterPriceResultModel, declared by both updateOmsPrice on /zjf-oms and
     * updateWavesPickPrice on /zjf-wms.
     */
    class UpdataPriceEntity extends BaseDataEntity<ArrayList<AlterPriceResultModel>> {
    }

    /**
     * Sends the single key taskNo; the result is an AliPayBillModel.
     */
    @JavaApi
    @GET(dataType = AliPayRecordEntity.class, uri = "/zjf-wms/takegoodsrecord/getAliPayRecord")
    DataMiner fetchAliPayRecord(@Param("taskNo") String taskNo, DataMiner.DataMinerObserver observer);

    /**
     * Payload for fetchAliPayRecord.
     */
    class AliPayRecordEntity extends BaseDataEntity<AliPayBillModel> {
    }

    /**
     * 确认接货后 价格的改变
     */
    @JavaApi
    @POST(dataType = UpdataPriceEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-oms/wavesPick/v2/updatePrice")
    DataMiner updateOmsPrice(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 大次采购 确认接货后 价格的改变
     */
    @JavaApi
    @POST(dataType = UpdataPriceEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/wavesPick/updatePrice")
    DataMiner updateWavesPickPrice(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * List payload for fetchPurchaseGoodsList, which sends only storeId.
     */
    class ToPurchaseEntity extends BaseDataEntity<ArrayList<ToPurchaseModel>> {
    }

    /**
     * 大次采购 待采购商品列表
     */
    @GET(dataType = ToPurchaseEntity.class, uri = "/zjf-wms/purchasetakedetail/goodsList")
    @JavaApi
    DataMiner fetchPurchaseGoodsList(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    /**
     * 大次采购 采购
     */
    @JavaApi
    @POST(dataType = PostPurchaseStoreEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/purchasetakedetail/store")
    DataMiner storePurchaseDetail(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload for storePurchaseDetail.
     */
    class PostPurchaseStoreEntity extends BaseDataEntity<PostPurchaseStoreModel> {
    }

    /**
     * Payload for fetchMoneyView.
     */
    class MoneyViewEntity extends BaseDataEntity<MoneyViewModel> {
    }

    /**
     * Payload for fetchUserStoreConfig.
     */
    class StoreConfigEntity extends BaseDataEntity<StoreConfigModel> {

    }

    /**
     * Payload for fetchStoreList.
     */
    class StoreListEntity extends BaseDataEntity<ArrayList<StoreListDragModel>> {
    }

    /**
     * Payload for fetchGoodsListV2.
     */
    class GoodsListEntity extends BaseDataEntity<ArrayList<GoodsListModel>> {
    }

    /**
     * printBarCodes and fetchPrintBarCodesByStockUp declare the list entity PrintBarCodesEntity,
     * while fetchPrintBarCodeByUniqueCode declares the single-model PrintBarCodeEntity; the two
     * class names differ by one letter.
     */
    @JavaApi
    @POST(dataType = PrintBarCodesEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/goodsCode/printBarCode")
    DataMiner printBarCodes(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Same entity and argument shape as printBarCodes, on the stock-up variant of the path.
     */
    @JavaApi
    @POST(dataType = PrintBarCodesEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/goodsCode/printBarCodeByStockUpList")
    DataMiner fetchPrintBarCodesByStockUp(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * String payload for fetchPrintData.
     */
    class GetPrintDataEntity extends BaseDataEntity<String> {
    }

    /**
     * Posts a caller-built map as JSON; the declared result is a String.
     */
    @JavaApi
    @POST(dataType = GetPrintDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/kuaimaiprint/getPrintData")
    DataMiner fetchPrintData(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * List form, used by the two map-based barcode calls.
     */
    class PrintBarCodesEntity extends BaseDataEntity<ArrayList<PrintBarCodesModel>> {
    }

    /**
     * Single form, used by fetchPrintBarCodeByUniqueCode.
     */
    class PrintBarCodeEntity extends BaseDataEntity<PrintBarCodesModel> {
    }

    /**
     * Wraps Seller for fetchTotal.
     */
    class SellerEntity extends BaseDataEntity<Seller> {
    }

    /**
     * type is a String here, while fetchGoodsListTotal, fetchOrderList and fetchGoodsRecordPage
     * take type as int; goodsSrc stays int.
     */
    @GET(dataType = SellerEntity.class, uri = "/zjf-wms/appTakeGoods/getTotal")
    @JavaApi
    DataMiner fetchTotal(@Param("type") String type, @Param("goodsSrc") int goodsSrc, DataMiner.DataMinerObserver observer);


    /**
     * Sends one uniqueCode and declares one PrintBarCodesModel.
     */
    @GET(dataType = PrintBarCodeEntity.class, uri = "/zjf-wms/goodsCode/printBarCodeByUniqueCode")
    @JavaApi
    DataMiner fetchPrintBarCodeByUniqueCode(@Param("uniqueCode") String uniqueCode, DataMiner.DataMinerObserver observer);


    /**
     * GET with a caller-built map; the declared result is a list of GoodsListModel.
     */
    @GET(dataType = GoodsListEntity.class, uri = "/zjf-wms/appTakeGoods/v2/goodsList")
    @JavaApi
    DataMiner fetchGoodsListV2(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Declares goodsSpecEnumEntity, named with a lowercase initial and defined just below.
     */
    @GET(dataType = goodsSpecEnumEntity.class, uri = "/zjf-wms/appTakeGoods/v2/goodsSpecEnum")
    @JavaApi
    DataMiner fetchGoodsSpecEnum(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload for fetchGoodsSpecEnum.
     */
    class goodsSpecEnumEntity extends BaseDataEntity<GoodsSpecEnumModel> {
    }

    /**
     * Shared by fetchOrderList (POST, v2 path) and fetchOrderListBySku (GET, older path);
     * fetchOrderList takes isMatchGoods, printState and timeSort as Integer, so callers can pass
     * null there.
     */
    class OrderListEntity extends BaseDataEntity<ArrayList<OrderListModel>> {
    }

    /**
     * Declared by fetchAppChildUsers (POST map, /blade-user/app/childUsers) and fetchChildUsers
     * (GET, sending currentPage as current and pageSize as size).
     */
    class ChildUsersEntity extends BaseDataEntity<ArrayList<ChildUsersModel>> {
    }

    /**
     * 子账号列表
     */
    @JavaApi
    @POST(dataType = ChildUsersEntity.class, contentType = "application/json; charset=utf-8", uri = "/blade-user/app/childUsers")
    DataMiner fetchAppChildUsers(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * 子账号列表
     *
     * @param isApp
     * @param businessType
     * @param currentPage
     * @param pageSize
     * @param observer
     */
    @JavaApi
    @GET(dataType = ChildUsersEntity.class, uri = "/blade-user/childUsers")
    DataMiner fetchChildUsers(@Param("isApp") String isApp, @Param("businessType") int businessType,
                              @Param("current") int currentPage, @Param("size") int pageSize, DataMiner.DataMinerObserver observer);

    /**
     * 获取当前账号的取货配置
     */
    class UserCfgConfigEntity extends BaseDataEntity<UserCfgConfigModel> {
    }

    /**
     * Takes no arguments besides the observer; the result is read as UserCfgConfigEntity.
     */
    @JavaApi
    @GET(dataType = UserCfgConfigEntity.class, uri = "/blade-user/usercfg/getUserCfgConfig")
    DataMiner fetchUserCfgConfig(DataMiner.DataMinerObserver observer);

    /**
     * 卖家展示级别设置
     * # 供货商展示级别 0:等级图标, 1供货商名称, 2:等级名称
     */
    @JavaApi
    @GET(dataType = SupplierShowTypeEntity.class, uri = "/new-common/userConfig/getSupplierShowType")
    DataMiner fetchSupplierShowType(DataMiner.DataMinerObserver observer);

    /**
     * Sends the show-type code under supplierShowType; the codes are those listed in the doc
     * comment on fetchSupplierShowType.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/new-common/userConfig/updateSupplierShowType")
    DataMiner updateSupplierShowType(@Param("supplierShowType") int supplierShowType, DataMiner.DataMinerObserver observer);

    /**
     * Payload for fetchSupplierShowType.
     */
    class SupplierShowTypeEntity extends BaseDataEntity<SupplierShowTypeModel> {
    }

    /**
     * 查询当前转单信息
     */
    @JavaApi
    @GET(dataType = TransferTaskEntity.class, uri = "/zjf-wms/appTakeGoods/transfer/getTransferTask")
    DataMiner fetchTransferTask(DataMiner.DataMinerObserver observer);


    /**
     * batchRejectTransfer and batchAcceptTransfer each bind one String argument to the plural key
     * batchNos, and differ only in the reject or accept path.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/transfer/batchReject")
    DataMiner batchRejectTransfer(@Param("batchNos") String batchNo, DataMiner.DataMinerObserver observer);

    /**
     * 转单确认接收 批量接收
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/transfer/batchAccept")
    DataMiner batchAcceptTransfer(@Param("batchNos") String batchNo, DataMiner.DataMinerObserver observer);

    /**
     * 查询换货商品列表
     */
    @JavaApi
    @POST(dataType = GetChangeSupplierGoodsListEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/v2/getChangeSupplierGoodsList")
    DataMiner fetchChangeSupplierGoodsList(@Param("goodsCode") String goodsCode, @Param("storeId") String storeId, @Param("takeGoodsDetailsIds") String sysGoodsCodeIds, DataMiner.DataMinerObserver observer);

    /**
     * Payload for fetchChangeSupplierGoodsList, which sends its sysGoodsCodeIds argument under the
     * key takeGoodsDetailsIds.
     */
    class GetChangeSupplierGoodsListEntity extends BaseDataEntity<ArrayList<ChangeStoreGoodsModel>> {
    }

    /**
     * 查询换货支付金额信息
     */
    @JavaApi
    @POST(dataType = GetChangeSupplierPayInfoEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/v2/getChangeSupplierPayInfo")
    DataMiner fetchChangeSupplierPayInfo(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Declared by both fetchChangeSupplierPayInfo and fetchReplaceGoodsMoneyView, so both paths
     * yield ChangeStoreGoodsPreModel.
     */
    class GetChangeSupplierPayInfoEntity extends BaseDataEntity<ChangeStoreGoodsPreModel> {
    }

    /**
     * Posts a caller-built map as JSON and declares no typed payload.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/appTakeGoods/v2/changeGoodsSupplier")
    DataMiner changeGoodsSupplier(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 查询匹配的供货商商品
     */
    @JavaApi
    @POST(dataType = GetMatchSupplierGoodsListEntity.class, contentType = "application/json; charset=utf-8", uri = "/new-wms/takegoods/app/take/good/getMatchSupplier")
    DataMiner fetchMatchSupplierGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload for fetchMatchSupplierGoods under /new-wms; changeTakeGoodsSupplier posts to the
     * same /new-wms path family.
     */
    class GetMatchSupplierGoodsListEntity extends BaseDataEntity<ArrayList<FspChangeStoreGoodsModel>> {
    }


    /**
     * 更新
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/new-wms/takegoods/app/take/good/changeSupplier")
    DataMiner changeTakeGoodsSupplier(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * 确认接货查询换货商品列表
     */
    @JavaApi
    @POST(dataType = GetCanReplaceGoodsListEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/stockup/canReplaceGoodsList")
    DataMiner fetchCanReplaceGoodsList(@Param("goodsId") String goodsId, @Param("goodsName") String goodsName,
                                       @Param("storeId") String storeId, @Param("storeName") String storeName,
                                       @Param("ids") String ids, DataMiner.DataMinerObserver observer);


    /**
     * Payload for fetchCanReplaceGoodsList, which sends goodsId, goodsName, storeId, storeName and
     * ids as separate keys rather than a map.
     */
    class GetCanReplaceGoodsListEntity extends BaseDataEntity<GetCanReplaceGoodsListModel> {
    }

    /**
     * 查询换货支付金额信息
     */
    @JavaApi
    @POST(dataType = GetChangeSupplierPayInfoEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/stockup/replaceGoodsMoneyView")
    DataMiner fetchReplaceGoodsMoneyView(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Posts a caller-built map as JSON and declares no typed payload.
     */
    @JavaApi
    @POST(dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/stockup/replaceGoods")
    DataMiner replaceGoods(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Payload for fetchSupplierConfigList, which takes storeId as long and uuid as int, unlike the
     * String storeId used by other calls here.
     */
    class QuerySupplierConfigEntity extends BaseDataEntity<ArrayList<SupplierConfigModel>> {
    }

    /**
     * 获取商家列表
     */
    @JavaApi
    @POST(dataType = QuerySupplierConfigEntity.class, contentType = "application/json; charset=utf-8", uri = "/zjf-wms/kx/supplier/list")
    DataMiner fetchSupplierConfigList(@Param("storeId") long storeId, @Param("uuid") int uuid, DataMiner.DataMinerObserver observer);

    /**
     * Boolean payload for fetchOfflinePaySwitch.
     */
    class QueryOfflinePaySwitchEntity extends BaseDataEntity<Boolean> {
    }

    /**
     * Sends storeId as a String; the result is read as a Boolean.
     */
    @JavaApi
    @GET(dataType = QueryOfflinePaySwitchEntity.class, uri = "/zjf-wms/store/queryOfflinePaySwitch")
    DataMiner fetchOfflinePaySwitch(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    /**
     * fetchRePrintPackNo and addAndPrintPackNo share the rkSn key, the GET verb and
     * RePrintPackNoEntity; this one sends a start and end pair, the other an addNum count.
     */
    @JavaApi
    @GET(dataType = RePrintPackNoEntity.class, uri = "/zjf-wms/purchasetakedainaapp/rePrintPackNo")
    DataMiner fetchRePrintPackNo(@Param("rkSn") String rkSn, @Param("start") int start,
                                 @Param("end") int end, DataMiner.DataMinerObserver observer);

    /**
     * Sends rkSn and addNum; the result is read as a String.
     */
    @JavaApi
    @GET(dataType = RePrintPackNoEntity.class, uri = "/zjf-wms/purchasetakedainaapp/addAndPrintPackNo")
    DataMiner addAndPrintPackNo(@Param("rkSn") String rkSn, @Param("addNum") int addNum, DataMiner.DataMinerObserver observer);

    /**
     * String payload shared by the two pack-number calls.
     */
    class RePrintPackNoEntity extends BaseDataEntity<String> {
    }

}
