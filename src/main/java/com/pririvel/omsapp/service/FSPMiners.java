/*
 * Declares the remote calls for the take-goods, stock-up, payment, supplier and return screens as
 * annotated interface methods, together with the response entity classes they decode into. Every
 * method carries @JavaApi and either @POST with a JSON content type or @GET with none, plus a path
 * and a dataType naming one of the nested entities. Request data goes in either as a whole
 * ArrayMap marked @MapParam or as single values marked @Param with their wire name. Each method
 * takes a DataMinerObserver last and returns a DataMiner. The nested classes only bind
 * BaseDataEntity to a concrete payload type, so changing one payload model changes the result of
 * every call that shares that entity.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.model.FSPCompletedModel;
import com.pririvel.omsapp.model.FSPGoodsListTotalModel;
import com.pririvel.omsapp.model.FSPGoodsModel;
import com.pririvel.omsapp.model.FSPGoodsShowConfigModel;
import com.pririvel.omsapp.model.FSPListTotalModel;
import com.pririvel.omsapp.model.FSPPayTypeModel;
import com.pririvel.omsapp.model.FSPPutInViewItemModel;
import com.pririvel.omsapp.model.FSPRecordModel;
import com.pririvel.omsapp.model.FSPStoreDetailModel;
import com.pririvel.omsapp.model.FSPStoreModel;
import com.pririvel.omsapp.model.FSPToPurchasedGoodsListModel;
import com.pririvel.omsapp.model.FSPUpdatePriceModel;
import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;
import com.pririvel.omsapp.model.KXStockUpModel;
import com.pririvel.omsapp.model.PickerOperatedDataModel;
import com.pririvel.omsapp.model.SummaryPaymentModel;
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
 * Holds only abstract annotated methods and static nested classes, so the verb, path and payload
 * type of each call are fixed entirely by its annotations.
 */
public interface FSPMiners extends MinerFactory {

    /**
     * Paged list of stocked records; the paging arguments travel inside the ArrayMap body, and the
     * payload is a single FSPCompletedModel rather than a list.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/stocked/page", contentType = "application/json; charset=utf-8", dataType = FSPCompletedEntity.class)
    DataMiner getStockedPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Decodes into KXStockUpModel, the same entity that stockUpV2 uses, so switching between the
     * two paths does not change how callers handle the result.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/stockUp", contentType = "application/json; charset=utf-8", dataType = StockUpEntity.class)
    DataMiner stockUp(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * V2 path of stockUp with the same parameter shape and result type; only the endpoint differs.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/V2/stockUp", contentType = "application/json; charset=utf-8", dataType = StockUpEntity.class)
    DataMiner stockUpV2(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Confirmation step for a stock-up; its CashierDeskAmountModel payload is shared with
     * confirmStockUpV2 and confirmSummaryPayment.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/confirm/stockUp", contentType = "application/json; charset=utf-8", dataType = StockUpValidateEntity.class)
    DataMiner confirmStockUp(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Same request and result shape as confirmStockUp, sent to the V2 path.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/V2/confirm/stockUp", contentType = "application/json; charset=utf-8", dataType = StockUpValidateEntity.class)
    DataMiner confirmStockUpV2(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Payment summary decoded as SummaryPaymentModel; confirmSummaryPayment posts to the matching
     * confirm path.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/summaryPayment", contentType = "application/json; charset=utf-8", dataType = SummaryPaymentEntity.class)
    DataMiner getSummaryPayment(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * A GET with no contentType declared, whose voucher comes back as a plain String payload
     * rather than a model.
     */
    @GET(uri = "/new-wms/takegoods/app/getSummaryPaymentVoucher", dataType = SummaryPaymentVoucherEntity.class)
    @JavaApi
    DataMiner getSummaryPaymentVoucher(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Like the stock-up confirmations, this yields a CashierDeskAmountModel.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/confirm/summaryPayment", contentType = "application/json; charset=utf-8", dataType = StockUpValidateEntity.class)
    DataMiner confirmSummaryPayment(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Fetches a payment QR code through the V3 path of the return service; cancelQrCode posts to
     * the matching cancel path.
     */
    @JavaApi
    @POST(uri = "/new-wms/fmcgreturn/app/get/pay/qrcodeV3", contentType = "application/json; charset=utf-8", dataType = FmcgreturnQrCodeEntity.class)
    DataMiner getPayQrCode(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Declared with the bare BaseDataEntity, so no payload model is bound and callers get only
     * what BaseDataEntity itself carries.
     */
    @JavaApi
    @POST(uri = "/new-wms/fmcgreturn/app/cancel/qrcode", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner cancelQrCode(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);


    /**
     * Untyped result, like the other state-changing calls below such as deleteTakeGoods,
     * changePickStatus and outStock.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/cancelExc", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner cancelExceptions(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);


    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/delete", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner deleteTakeGoods(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @GET(uri = "/zjf-wms/store/detail", dataType = FSPStoreDetailEntity.class)
    @JavaApi
    DataMiner getStoreDetail(@Param("storeId") String storeId, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/product/list/total", contentType = "application/json; charset=utf-8", dataType = FSPGoodsListTotalEntity.class)
    DataMiner getProductListTotal(@Param("supplierId") String code, DataMiner.DataMinerObserver observer);

    /**
     * Returns a bare list of FSPGoodsModel, while getProductListV3 returns a wrapper model
     * instead, so callers of the two read their results differently.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/product/list", contentType = "application/json; charset=utf-8", dataType = GoodsListEntity.class)
    DataMiner getProductList(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/V3/product/list", contentType = "application/json; charset=utf-8", dataType = GoodsListEntity2.class)
    DataMiner getProductListV3(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/supplier/list", contentType = "application/json; charset=utf-8", dataType = StoreListEntity.class)
    DataMiner getSupplierList(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Takes an int flag under the wire name isPurchaseExc rather than a map; the totals come back
     * as FSPListTotalModel.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/supplier/stat", contentType = "application/json; charset=utf-8", dataType = FSPListTotalEntity.class)
    DataMiner getSupplierStat(@Param("isPurchaseExc") int isPurchaseExc, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/changePickStatus", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner changePickStatus(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/outStock", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner outStock(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Paged delivery records, decoded into a list of FSPRecordModel.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/deliveryRecord/page", contentType = "application/json; charset=utf-8", dataType = RecordListEntity.class)
    DataMiner getDeliveryRecordPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Scan lookup through the V3 path; returns a list of FSPPutInViewItemModel, the same item type
     * as getTakingList, though each call names its own entity class.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/V3/scanCode", contentType = "application/json; charset=utf-8", dataType = SearchCodeEntity.class)
    DataMiner scanCode(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * A POST with no request parameters; the observer is its only argument.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/list", contentType = "application/json; charset=utf-8", dataType = SearchCodeTakingListEntity.class)
    DataMiner getTakingList(DataMiner.DataMinerObserver observer);

    /**
     * Declared with the untyped BaseDataEntity, so no payload model is bound even though this is a
     * query.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/takeRecord/toDayHasPickUp", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner getTodayPickUpRecord(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/stocked/applyCancel", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner applyCancelStocked(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The print template arrives as a String payload through FSPPrintEntity.
     */
    @JavaApi
    @POST(uri = "/new-wms/fmcgpurchases/getAppPrintTemp", contentType = "application/json; charset=utf-8", dataType = FSPPrintEntity.class)
    DataMiner getPrintTemplate(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Parameterless GET decoded into PickerOperatedDataModel.
     */
    @GET(uri = "/new-wms/takegoods/app/take/pickerOperatedData", dataType = PickerOperatedDataEntity.class)
    @JavaApi
    DataMiner getPickerOperatedData(DataMiner.DataMinerObserver observer);

    /**
     * Parameterless GET whose payload is a Boolean.
     */
    @GET(uri = "/new-wms/fmcgreturn/app/allowTruncate", dataType = AllowTruncateEntity.class)
    @JavaApi
    DataMiner getAllowTruncate(DataMiner.DataMinerObserver observer);

    /**
     * The stocked order number is sent under the wire name code.
     */
    @GET(uri = "/new-wms/takegoods/app/stocked/pay/getPayType", dataType = FSPGetPayTypeEntity.class)
    @JavaApi
    DataMiner getPayType(@Param("code") String stockedOrder, DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/stocked/stockedResetCancel", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner resetStockedCancel(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * The price update returns a typed FSPUpdatePriceModel rather than an untyped entity.
     */
    @JavaApi
    @POST(uri = "/new-wms/takegoods/app/updateGoodsPrice", contentType = "application/json; charset=utf-8", dataType = UpdatePriceEntity.class)
    DataMiner updateGoodsPrice(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * Field display settings come from the /new-common service, not from /new-wms.
     */
    @GET(uri = "/new-common/takeFieldSettings/detail", dataType = FSPGoodsShowConfigEntity.class)
    @JavaApi
    DataMiner getGoodsShowConfig(DataMiner.DataMinerObserver observer);

    @JavaApi
    @POST(uri = "/new-wms/fmcgreturn/app/submitSupplierProcess", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner submitSupplierProcess(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**************************** Entity *******************************/
    class FSPGetPayTypeEntity extends BaseDataEntity<FSPPayTypeModel> {
    }

    class StockUpEntity extends BaseDataEntity<KXStockUpModel> {
    }

    class SummaryPaymentEntity extends BaseDataEntity<SummaryPaymentModel> {
    }

    /**
     * The payload is a raw String, with no model mapping.
     */
    class SummaryPaymentVoucherEntity extends BaseDataEntity<String> {
    }

    /**
     * Shared by the three confirmation calls, so a change to CashierDeskAmountModel affects all of
     * them.
     */
    class StockUpValidateEntity extends BaseDataEntity<CashierDeskAmountModel> {
    }

    class StoreListEntity extends BaseDataEntity<ArrayList<FSPStoreModel>> {
    }

    class RecordListEntity extends BaseDataEntity<ArrayList<FSPRecordModel>> {
    }

    class FmcgreturnQrCodeEntity extends BaseDataEntity<FmcgreturnQrCodeModel> {
    }

    /**
     * Same payload type as SearchCodeTakingListEntity, but a distinct class.
     */
    class SearchCodeEntity extends BaseDataEntity<ArrayList<FSPPutInViewItemModel>> {
    }


    class SearchCodeTakingListEntity extends BaseDataEntity<ArrayList<FSPPutInViewItemModel>> {
    }

    class GoodsListEntity extends BaseDataEntity<ArrayList<FSPGoodsModel>> {
    }

    /**
     * Wraps a single FSPToPurchasedGoodsListModel rather than an ArrayList, unlike
     * GoodsListEntity.
     */
    class GoodsListEntity2 extends BaseDataEntity<FSPToPurchasedGoodsListModel> {
    }

    class UpdatePriceEntity extends BaseDataEntity<FSPUpdatePriceModel> {
    }

    class FSPListTotalEntity extends BaseDataEntity<FSPListTotalModel> {
    }

    class FSPCompletedEntity extends BaseDataEntity<FSPCompletedModel> {
    }

    class FSPGoodsListTotalEntity extends BaseDataEntity<FSPGoodsListTotalModel> {
    }

    class FSPPrintEntity extends BaseDataEntity<String> {
    }

    class PickerOperatedDataEntity extends BaseDataEntity<PickerOperatedDataModel> {
    }

    /**
     * Boolean payload read by getAllowTruncate.
     */
    class AllowTruncateEntity extends BaseDataEntity<Boolean> {
    }

    class FSPStoreDetailEntity extends BaseDataEntity<FSPStoreDetailModel> {
    }

    class FSPGoodsShowConfigEntity extends BaseDataEntity<FSPGoodsShowConfigModel> {
    }

    class ChangePriceConfigEntity extends BaseDataEntity<Integer> {
    }
}
