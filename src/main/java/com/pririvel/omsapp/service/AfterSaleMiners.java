/*
 * Declares the app's refund and return HTTP calls as abstract, annotated methods with no bodies.
 * Each method names its endpoint with @GET or @POST and the response entity class through
 * dataType, and JSON posts also give a content type. Callers pass arguments either as named @Param
 * values or as one whole @MapParam map, put a DataMiner.DataMinerObserver last, and get a
 * DataMiner back. The nested entity classes hold no code; each only fixes the type argument of
 * BaseDataEntity, so the class named in dataType also names the payload model. Several entity
 * classes are shared by more than one endpoint, so changing one entity's model changes the parsed
 * result of every method that names it.
 */
package com.pririvel.omsapp.service;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.ExpressListModel;
import com.pririvel.omsapp.model.HasPendingRefundModel;
import com.pririvel.omsapp.model.NoOrderReturnListModel;
import com.pririvel.omsapp.model.NoOrderReturnOfGoodsModel;
import com.pririvel.omsapp.model.NoOrderReturnScanModel;
import com.pririvel.omsapp.model.OfflineReturnModel;
import com.pririvel.omsapp.model.OfflineReturnOrderPreviewModel;
import com.pririvel.omsapp.model.PreRefundModel;
import com.pririvel.omsapp.model.PurchaseReturnListModel;
import com.pririvel.omsapp.model.PurchaseSalesReturnDetailModel;
import com.pririvel.omsapp.model.PurchasecheckGoodsListModel;
import com.pririvel.omsapp.model.PutawayRecordModel;
import com.pririvel.omsapp.model.QrCodeReturnDetailesModel;
import com.pririvel.omsapp.model.QrCodeReturnListModel;
import com.pririvel.omsapp.model.QrcodeReturnStoreModel;
import com.pririvel.omsapp.model.RefuseTypeEnumsModel;
import com.pririvel.omsapp.model.RegisterEntranceModel;
import com.pririvel.omsapp.model.ReturnConfigModel;
import com.pririvel.omsapp.model.ReturnDetailsModel;
import com.pririvel.omsapp.model.ReturnFormModel;
import com.pririvel.omsapp.model.ReturnFormStoreModel;
import com.pririvel.omsapp.model.ReturnOfGoodsModel;
import com.pririvel.omsapp.model.SalesReturnListModel;
import com.pririvel.omsapp.model.SalesReturnStoreInfoModel;
import com.pririvel.omsapp.model.SearchSalesReturnModel;
import com.pririvel.omsapp.model.WaitCheckListModel;
import com.pririvel.omsapp.model.WaitCheckStoreModel;
import com.pririvel.omsapp.model.WarehouseStatisticsModel;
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
 * Adds only abstract annotated methods and nested entity classes to MinerFactory. Endpoints group
 * by URI prefix: appRefund, offlinereturnorderapp, purchaseRefundTakeApp and appNoOrderRefund
 * under zjf-wms, plus single endpoints under blade-logistics, new-wms, storeapprefundgoods and
 * appTakeGoods.
 */
public interface AfterSaleMiners extends MinerFactory {
    /**
     * Takes no request arguments besides the observer; the payload is parsed as a list of
     * RegisterEntranceModel through RegisterEntranceEntity.
     */
    @GET(uri = "/zjf-wms/appRefund/registLogisticsCodeRecode", dataType = RegisterEntranceEntity.class)
    @JavaApi
    DataMiner searchRegisterLogistics(DataMiner.DataMinerObserver observer);

    /**
     * Paged query: current selects the page and size the page length, both sent as named
     * parameters; the payload is a single WarehouseStatisticsModel, not a list.
     */
    @GET(uri = "/zjf-wms/appRefund/registUniqueCodeRecode", dataType = WarehouseStatisticsEntity.class)
    @JavaApi
    DataMiner searchRegisterUniqueCode(@Param("current") int current, @Param("size") int size, DataMiner.DataMinerObserver observer);

    /**
     * Declared after the method that names it; order inside the interface does not matter to Java,
     * because nested classes are visible throughout the interface body.
     */
    class WarehouseStatisticsEntity extends BaseDataEntity<WarehouseStatisticsModel> {
    }

    class RegisterEntranceEntity extends BaseDataEntity<ArrayList<RegisterEntranceModel>> {
    }

    /**
     * The whole ArrayMap is the request argument and is posted as JSON, so its keys must match the
     * field names the endpoint expects. dataType is the raw BaseDataEntity, so no typed payload
     * model is declared.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appRefund/revoke", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner revokeRefund(@MapParam ArrayMap<String, Object> revokeRefund, DataMiner.DataMinerObserver observer);

    @GET(uri = "/zjf-wms/appRefund/returnForm", dataType = ReturnFormEntity.class)
    @JavaApi
    DataMiner getReturnForm(DataMiner.DataMinerObserver observer);

    /**
     * Takes a store id, which may come from getRefundStoreByStoreId or getReturnFormStore; the
     * result is a list of SalesReturnListModel.
     */
    @GET(uri = "/zjf-wms/appRefund/returnList", dataType = SalesReturnListEntity.class)
    @JavaApi
    DataMiner salesReturnList(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    /**
     * Filters stores by storeName and by an int refundDisplayType; the result is a list of
     * ReturnFormStoreModel, the same entity used by returnFormStore, refundStoreList and
     * noOrderRefundStores.
     */
    @GET(uri = "/zjf-wms/appRefund/returnFormStore", dataType = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner getReturnFormStore(@Param("storeName") String storeName, @Param("refundDisplayType") int refundDisplayType, DataMiner.DataMinerObserver observer);

    /**
     * Shared by four store-list endpoints under different prefixes, so its model must fit all of
     * their responses.
     */
    class ReturnFormStoreEntity extends BaseDataEntity<ArrayList<ReturnFormStoreModel>> {
    }

    /**
     * JSON post of the caller's map with no typed payload, like revokeRefund.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appRefund/tradeInReturn", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner tradeInReturn(@MapParam ArrayMap<String, Object> tradeInReturn, DataMiner.DataMinerObserver observer);

    @GET(uri = "/zjf-wms/appRefund/getRefundStoreByStoreId", dataType = SalesReturnStoreInfoEntity.class)
    @JavaApi
    DataMiner getRefundStoreByStoreId(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    /**
     * Payload is one SalesReturnStoreInfoModel for the storeId passed to getRefundStoreByStoreId.
     */
    class SalesReturnStoreInfoEntity extends BaseDataEntity<SalesReturnStoreInfoModel> {
    }

    class SalesReturnListEntity extends BaseDataEntity<ArrayList<SalesReturnListModel>> {
    }

    /**
     * The response is parsed as a list of ExpressListModel, the same entity used by scanningCode,
     * shelfBatchArrival, outShelfBatchArrival, putOnTheShelfCount and expressList.
     */
    @GET(uri = "/zjf-wms/appRefund/getLocation", dataType = ExpressListEntity.class)
    @JavaApi
    DataMiner locationCode(@Param("locationCode") String locationCode, DataMiner.DataMinerObserver observer);

    /**
     * Six endpoints here name this entity, so any change to ExpressListModel affects all of their
     * parsed results.
     */
    class ExpressListEntity extends BaseDataEntity<ArrayList<ExpressListModel>> {
    }

    /**
     * No arguments; the payload is one HasPendingRefundModel.
     */
    @GET(uri = "/zjf-wms/appRefund/hasPendingRefund", dataType = HasPendingRefundEntity.class)
    @JavaApi
    DataMiner listHasPendingRefund(DataMiner.DataMinerObserver observer);

    class HasPendingRefundEntity extends BaseDataEntity<HasPendingRefundModel> {
    }

    /**
     * Sends one uniqueCode as a named parameter and reads the result through ExpressListEntity.
     */
    @GET(uri = "/zjf-wms/appRefund/uniqueCodeRegistration", dataType = ExpressListEntity.class)
    @JavaApi
    DataMiner scanningCode(@Param("uniqueCode") String uniqueCode, DataMiner.DataMinerObserver observer);

    /**
     * Posts to the offlineReturnV2 path and parses an OfflineReturnModel payload.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appRefund/offlineReturnV2", dataType = OfflineReturnEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner submitOfflineReturnV2(@MapParam ArrayMap<String, Object> submitOfflineReturn, DataMiner.DataMinerObserver observer);

    /**
     * Unlike most posts here, the body map is Map<String, String>, so every value must already be
     * a string before the call.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appRefund/putOnTheShelf", dataType = ExpressListEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner shelfBatchArrival(@MapParam Map<String, String> submitShelfBatchArrival, DataMiner.DataMinerObserver observer);

    /**
     * A GET that sends a single uniqueCode; its response shares ExpressListEntity with the
     * put-on-shelf call above.
     */
    @GET(uri = "/zjf-wms/appRefund/offShelf", dataType = ExpressListEntity.class)
    @JavaApi
    DataMiner outShelfBatchArrival(@Param("uniqueCode") String uniqueCode, DataMiner.DataMinerObserver observer);

    /**
     * Paged like searchRegisterUniqueCode, with current and size; the payload is one
     * ReturnDetailsModel.
     */
    @GET(uri = "/zjf-wms/appRefund/returnDetails", dataType = ReturnDetailsEntity.class)
    @JavaApi
    DataMiner returnDetails(@Param("current") int current, @Param("size") int size, DataMiner.DataMinerObserver observer);

    class ReturnDetailsEntity extends BaseDataEntity<ReturnDetailsModel> {
    }

    /**
     * No arguments; the count response is still parsed through ExpressListEntity.
     */
    @GET(uri = "/zjf-wms/appRefund/putOnTheShelfCount", dataType = ExpressListEntity.class)
    @JavaApi
    DataMiner putOnTheShelfCount(DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-wms/appRefund/putOnTheShelfRecode", dataType = PutawayRecordEntity.class)
    DataMiner putawayRecord(@Param("current") int current, @Param("size") int size, DataMiner.DataMinerObserver observer);

    class PutawayRecordEntity extends BaseDataEntity<PutawayRecordModel> {
    }

    /**
     * Takes a storeId and returns a list of QrCodeReturnListModel.
     */
    @GET(uri = "/zjf-wms/appRefund/qrCodeReturnList", dataType = QrReturnListEntity.class)
    @JavaApi
    DataMiner qrCodeReturnList(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    class QrReturnListEntity extends BaseDataEntity<ArrayList<QrCodeReturnListModel>> {
    }

    /**
     * No arguments; the result is a list of QrcodeReturnStoreModel.
     */
    @GET(uri = "/zjf-wms/appRefund/qrcodeReturnFormStore", dataType = QrcodeReturnStoreEntity.class)
    @JavaApi
    DataMiner qrcodeReturnFormStore(DataMiner.DataMinerObserver observer);

    class QrcodeReturnStoreEntity extends BaseDataEntity<ArrayList<QrcodeReturnStoreModel>> {
    }

    /**
     * Paged with current and size; the payload is one QrCodeReturnDetailesModel.
     */
    @GET(uri = "/zjf-wms/appRefund/qrcodeReturnDetails", dataType = QrCodeReturnDetailesEntity.class)
    @JavaApi
    DataMiner qrcodeReturnDetails(@Param("current") int current, @Param("size") int size, DataMiner.DataMinerObserver observer);

    /**
     * JSON post of the caller's map; the payload is PreRefundModel, the same entity used by
     * qrCodeRefund and noOrderPreRefund.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appRefund/preRefund", dataType = PreRefundEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner preRefund(@MapParam ArrayMap<String, Object> preRefund, DataMiner.DataMinerObserver observer);

    /**
     * Posts to the refusal path; the parameter name revokeRefund is only a Java name and does not
     * affect the request.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appRefund/refusal", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner refuseReturnDetails(@MapParam ArrayMap<String, Object> revokeRefund, DataMiner.DataMinerObserver observer);

    /**
     * A JSON post that takes no body map; the payload is a ReturnConfigModel.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appRefund/refundConfig", dataType = RefundConfigEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner refundConfig(DataMiner.DataMinerObserver observer);

    class PreRefundEntity extends BaseDataEntity<PreRefundModel> {
    }

    class QrCodeReturnDetailesEntity extends BaseDataEntity<QrCodeReturnDetailesModel> {
    }

    @GET(uri = "/zjf-wms/appRefund/scannCodeRefund", dataType = SearchCodeEntity.class)
    @JavaApi
    DataMiner scannCodeRefund(@MapParam ArrayMap<String, Object> scann, DataMiner.DataMinerObserver observer);

    /**
     * JSON post of the caller's map; the payload is one ReturnOfGoodsModel.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appRefund/returnOfGoods", dataType = ReturnOfGoodsEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner returnOfGoods(@MapParam ArrayMap<String, Object> returnGoods, DataMiner.DataMinerObserver observer);

    /**
     * No arguments; the result is a list of WaitCheckStoreModel, an entity that checkStoreList
     * also uses.
     */
    @GET(uri = "/zjf-wms/appRefund/waitCheckStore", dataType = WaitCheckStoreEmtity.class)
    @JavaApi
    DataMiner waitCheckStore(DataMiner.DataMinerObserver observer);

    class WaitCheckStoreEmtity extends BaseDataEntity<ArrayList<WaitCheckStoreModel>> {
    }

    /**
     * Takes a storeId and parses a single WaitCheckListModel, not a list.
     */
    @GET(uri = "/zjf-wms/appRefund/waitCheckList", dataType = SellerConfirmListEmtity.class)
    @JavaApi
    DataMiner waitCheckList(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    class SellerConfirmListEmtity extends BaseDataEntity<WaitCheckListModel> {
    }

    class OfflineReturnEntity extends BaseDataEntity<OfflineReturnModel> {
    }

    class SearchCodeEntity extends BaseDataEntity<SearchSalesReturnModel> {
    }

    class ReturnOfGoodsEntity extends BaseDataEntity<ReturnOfGoodsModel> {
    }

    class RefundConfigEntity extends BaseDataEntity<ReturnConfigModel> {
    }

    /**
     * The only endpoint under the blade-logistics prefix; its result is parsed as a list of
     * ExpressListModel.
     */
    @GET(uri = "/blade-logistics/express/list", dataType = ExpressListEntity.class)
    @JavaApi
    DataMiner expressList(DataMiner.DataMinerObserver observer);

    /**
     * Body is Map<String, String>, so every value must be a string; no typed payload is declared.
     */
    @POST(uri = "/zjf-wms/appRefund/logisticsRegistration", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner logisticsRegistration(@MapParam Map<String, String> map, DataMiner.DataMinerObserver observer);

    class ReturnFormEntity extends BaseDataEntity<ReturnFormModel> {
    }

    /**
     * Same JSON-map post pattern as revokeRefund, under the offlinereturnorderapp prefix.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/offlinereturnorderapp/rejectRefund", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner rejectRefund(@MapParam ArrayMap<String, Object> rejectRefund, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/zjf-wms/offlinereturnorderapp/refund", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner refund(@MapParam ArrayMap<String, Object> refund, DataMiner.DataMinerObserver observer);

    /**
     * The totals response reuses ReturnFormEntity, so it is parsed as a ReturnFormModel.
     */
    @GET(uri = "/zjf-wms/offlinereturnorderapp/purchaseRefundTotal", dataType = ReturnFormEntity.class)
    @JavaApi
    DataMiner purchaseRefundTotal(DataMiner.DataMinerObserver observer);

    /**
     * Filters by supplierName rather than storeName, but returns the same ReturnFormStoreEntity
     * list as the other store lists.
     */
    @GET(uri = "/zjf-wms/offlinereturnorderapp/refundStoreList", dataType = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner returnFormStore(@Param("supplierName") String supplierName, @Param("refundDisplayType") int refundDisplayType, DataMiner.DataMinerObserver observer);

    /**
     * Takes a storeId and returns a list of PurchaseReturnListModel.
     */
    @GET(uri = "/zjf-wms/offlinereturnorderapp/refundGoodsList", dataType = PurchaseReturnListEntity.class)
    @JavaApi
    DataMiner refundGoodsList(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    class PurchaseReturnListEntity extends BaseDataEntity<ArrayList<PurchaseReturnListModel>> {
    }

    /**
     * Has the same type argument as PurchaseReturnListEntity but is a separate class; only
     * checkscannCodeRefundGoods names it.
     */
    class PurchaseReturnScanEntity extends BaseDataEntity<ArrayList<PurchaseReturnListModel>> {
    }

    /**
     * JSON post of the caller's map with no typed payload, under offlinereturnorderapp.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/offlinereturnorderapp/discountRefund", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner discountRefund(@MapParam ArrayMap<String, Object> discountRefund, DataMiner.DataMinerObserver observer);

    /**
     * Same parameters and result entity as getReturnFormStore, but under the purchaseRefundTakeApp
     * prefix.
     */
    @GET(uri = "/zjf-wms/purchaseRefundTakeApp/refundStoreList", dataType = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner refundStoreList(@Param("storeName") String storeName, @Param("refundDisplayType") int refundDisplayType, DataMiner.DataMinerObserver observer);

    /**
     * Same signature and result entity as refundGoodsList, on the purchaseRefundTakeApp path.
     */
    @GET(uri = "/zjf-wms/purchaseRefundTakeApp/refundGoodsList", dataType = PurchaseReturnListEntity.class)
    @JavaApi
    DataMiner onlineRefundGoodsList(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    /**
     * The only endpoint under the new-wms prefix; the body is Map<String, Object> posted as JSON.
     */
    @JavaApi
    @POST(uri = "/new-wms/stockrefundlogisticsreg/save", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner stockrefundlogisticssave(@MapParam Map<String, Object> Map, DataMiner.DataMinerObserver observer);

    /**
     * A GET that passes refundRcdIds as one string parameter and parses the reply as a
     * PurchaseReturnListModel list.
     */
    @GET(uri = "/zjf-wms/purchaseRefundTakeApp/cancelRefund", dataType = PurchaseReturnListEntity.class)
    @JavaApi
    DataMiner cancelRefund(@Param("refundRcdIds") String refundRcdIds, DataMiner.DataMinerObserver observer);

    /**
     * Posts the caller's map as JSON with no typed payload.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/purchaseRefundTakeApp/rejectRefund", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner onlineRejectRefund(@MapParam ArrayMap<String, Object> parm, DataMiner.DataMinerObserver observer);

    /**
     * Posts the caller's map as JSON with no typed payload, like refund under
     * offlinereturnorderapp.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/purchaseRefundTakeApp/refund", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner onlineRefund(@MapParam ArrayMap<String, Object> refund, DataMiner.DataMinerObserver observer);

    /**
     * Mirrors discountRefund but under the purchaseRefundTakeApp prefix.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/purchaseRefundTakeApp/discountRefund", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner onlineDiscountRefund(@MapParam ArrayMap<String, Object> discountRefund, DataMiner.DataMinerObserver observer);

    /**
     * Parsed through ReturnFormEntity, like purchaseRefundTotal.
     */
    @GET(uri = "/zjf-wms/purchaseRefundTakeApp/purchaseRefundTotal", dataType = ReturnFormEntity.class)
    @JavaApi
    DataMiner onlinePurchaseRefundTotal(DataMiner.DataMinerObserver observer);

    /**
     * JSON post whose reply is parsed as PreRefundModel through PreRefundEntity.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/purchaseRefundTakeApp/qrCodeRefund", dataType = PreRefundEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner qrCodeRefund(@MapParam ArrayMap<String, Object> parm, DataMiner.DataMinerObserver observer);

    /**
     * A GET taking a whole map; the reply payload is a bare Integer through RefundPayMethEntity.
     */
    @GET(uri = "/zjf-wms/purchaseRefundTakeApp/getRefundPayMeth", dataType = RefundPayMethEntity.class)
    @JavaApi
    DataMiner getRefundPayMeth(@MapParam ArrayMap<String, Object> parm, DataMiner.DataMinerObserver observer);

    /**
     * Paged with current and size; the payload is one PurchaseSalesReturnDetailModel.
     */
    @GET(uri = "/zjf-wms/purchaseRefundTakeApp/refundDetail", dataType = PurchaseReturnDetailsEntity.class)
    @JavaApi
    DataMiner refundDetail(@Param("current") int current, @Param("size") int size, DataMiner.DataMinerObserver observer);

    /**
     * JSON post of the caller's map with no typed payload.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/purchaseRefundTakeApp/offlineRefund", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner offlineRefund(@MapParam ArrayMap<String, Object> refund, DataMiner.DataMinerObserver observer);


    /**
     * The payload is only an Integer, so callers get no model object from getRefundPayMeth.
     */
    class RefundPayMethEntity extends BaseDataEntity<Integer> {
    }

    /**
     * Payload is one PurchaseSalesReturnDetailModel, read by refundDetail.
     */
    class PurchaseReturnDetailsEntity extends BaseDataEntity<PurchaseSalesReturnDetailModel> {
    }

    /**
     * Reuses WaitCheckStoreEmtity, so the reply is a list of WaitCheckStoreModel, like
     * waitCheckStore.
     */
    @GET(uri = "/zjf-wms/purchaseRefundTakeApp/checkStoreList", dataType = WaitCheckStoreEmtity.class)
    @JavaApi
    DataMiner checkStoreList(DataMiner.DataMinerObserver observer);

    /**
     * Takes a storeId and returns a list of PurchasecheckGoodsListModel.
     */
    @GET(uri = "/zjf-wms/purchaseRefundTakeApp/checkGoodsList", dataType = PurchasecheckGoodsListEntity.class)
    @JavaApi
    DataMiner checkGoodsList(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    class PurchasecheckGoodsListEntity extends BaseDataEntity<ArrayList<PurchasecheckGoodsListModel>> {
    }

    /**
     * Sends both storeId and goodsCode as named parameters; the reply goes through
     * PurchaseReturnScanEntity.
     */
    @GET(uri = "/zjf-wms/purchaseRefundTakeApp/scannCodeRefundGoods", dataType = PurchaseReturnScanEntity.class)
    @JavaApi
    DataMiner checkscannCodeRefundGoods(@Param("storeId") String storeId, @Param("goodsCode") String goodsCode, DataMiner.DataMinerObserver observer);


    //无单退货接口
    @GET(uri = "/zjf-wms/appNoOrderRefund/refundGoodsList", dataType = NoOrderReturnListEntity.class)
    @JavaApi
    DataMiner noOrderRefundGoodsList(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    /**
     * Payload is a list of NoOrderReturnListModel.
     */
    class NoOrderReturnListEntity extends BaseDataEntity<ArrayList<NoOrderReturnListModel>> {
    }

    /**
     * Sends storeId and headCode; unlike the purchase scan above, the payload is one
     * NoOrderReturnScanModel, not a list.
     */
    @GET(uri = "/zjf-wms/appNoOrderRefund/scannCodeRefundGoods", dataType = NoOrderReturnScanEntity.class)
    @JavaApi
    DataMiner noOrderScannCodeRefundGoods(@Param("storeId") String storeId, @Param("headCode") String headCode, DataMiner.DataMinerObserver observer);

    class NoOrderReturnScanEntity extends BaseDataEntity<NoOrderReturnScanModel> {
    }

    /**
     * JSON post sharing PreRefundEntity with preRefund and qrCodeRefund.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appNoOrderRefund/preRefund", dataType = PreRefundEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner noOrderPreRefund(@MapParam ArrayMap<String, Object> preRefund, DataMiner.DataMinerObserver observer);

    /**
     * No arguments; parsed through ReturnFormEntity like getReturnForm.
     */
    @GET(uri = "/zjf-wms/appNoOrderRefund/returnForm", dataType = ReturnFormEntity.class)
    @JavaApi
    DataMiner noOrderReturnForm(DataMiner.DataMinerObserver observer);

    /**
     * Same parameters and entity as getReturnFormStore, on the appNoOrderRefund path.
     */
    @GET(uri = "/zjf-wms/appNoOrderRefund/stores", dataType = ReturnFormStoreEntity.class)
    @JavaApi
    DataMiner noOrderRefundStores(@Param("storeName") String storeName, @Param("refundDisplayType") int refundDisplayType, DataMiner.DataMinerObserver observer);

    /**
     * No arguments; the reply is a list of RefuseTypeEnumsModel.
     */
    @GET(uri = "/zjf-wms/appNoOrderRefund/refuseTypeEnums", dataType = RefuseTypeEnumsEntity.class)
    @JavaApi
    DataMiner refuseTypeEnums(DataMiner.DataMinerObserver observer);

    /**
     * JSON post whose reply is one NoOrderReturnOfGoodsModel.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appNoOrderRefund/refundByDeduction", dataType = NoOrderReturnOfGoodsEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner noOrderRefundByDeduction(@MapParam ArrayMap<String, Object> refundByDeduction, DataMiner.DataMinerObserver observer);

    /**
     * JSON post of the caller's map with no typed payload.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/appNoOrderRefund/refuse", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner refuse(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);


    class RefuseTypeEnumsEntity extends BaseDataEntity<ArrayList<RefuseTypeEnumsModel>> {
    }

    class NoOrderReturnOfGoodsEntity extends BaseDataEntity<NoOrderReturnOfGoodsModel> {
    }

    /**
     * Takes a taskNo and reads back a bare Integer through GetPayStateEntity.
     */
    @GET(uri = "/zjf-wms/storeapprefundgoods/getPayState", dataType = GetPayStateEntity.class)
    @JavaApi
    DataMiner getPayState(@Param("taskNo") String taskNo, DataMiner.DataMinerObserver observer);

    class GetPayStateEntity extends BaseDataEntity<Integer> {
    }


    /**
     * JSON post whose reply is one OfflineReturnOrderPreviewModel; the method name is used as
     * spelled.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/offlinereturnorderapp/moenyView", dataType = OfflineReturnOrderPreviewEntity.class, contentType = "application/json; charset=utf-8")
    DataMiner moenyView(@MapParam ArrayMap<String, Object> onFlineMoenyView, DataMiner.DataMinerObserver observer);

    class OfflineReturnOrderPreviewEntity extends BaseDataEntity<OfflineReturnOrderPreviewModel> {
    }

    /**
     * No arguments; the reply is parsed through AbnormalTypeEntity.
     */
    @GET(uri = "/zjf-wms/appTakeGoods/getAbnormalType", dataType = AbnormalTypeEntity.class)
    @JavaApi
    DataMiner getAbnormalType(DataMiner.DataMinerObserver observer);

    /**
     * Payload is an ArrayMap of string keys to string values rather than a model class.
     */
    class AbnormalTypeEntity extends BaseDataEntity<ArrayMap<String, String>> {
    }

}
