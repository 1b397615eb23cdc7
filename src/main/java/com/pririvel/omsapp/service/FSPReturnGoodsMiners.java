/*
 * Declares the client bindings for return-goods screens. Each abstract method carries @JavaApi
 * plus @POST or @GET with a relative uri and a dataType entity class. It takes request data either
 * as an ArrayMap passed through @MapParam or as named @Param values, always ends with a
 * DataMiner.DataMinerObserver, and returns a DataMiner. The uris fall into two families,
 * /new-wms/outboundorder/return/app and /new-wms/fmcgreturn/app. Several calls come in pairs that
 * share the same parameters and entity, such as supplier list, supplier stat, pay QR code, pay
 * status and delivery record page. The nested entity classes are implicitly public static, being
 * interface members, and each only fixes BaseDataEntity's type argument for its endpoints.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.ChangeRefundPriceModel;
import com.pririvel.omsapp.model.FSPReturnGoodsListTotalModel;
import com.pririvel.omsapp.model.FSPReturnGoodsModel;
import com.pririvel.omsapp.model.FSPReturnGoodsPutInViewItemModel;
import com.pririvel.omsapp.model.FSPReturnGoodsStoreModel;
import com.pririvel.omsapp.model.FSPReturnRecordModel;
import com.pririvel.omsapp.model.FSPStorageReturnGoodsModel;
import com.pririvel.omsapp.model.FSPStoreAuditGoodsModel;
import com.pririvel.omsapp.model.FSPStoreAuditStoreModel;
import com.pririvel.omsapp.model.FmcgreturnQrCodeModel;
import com.pririvel.omsapp.model.CashierDeskAmountModel;
import com.pririvel.omsapp.model.FspPreviewRefundModel;
import com.pririvel.omsapp.model.FspRefundModel;
import com.pririvel.omsapp.model.InventoryGoodsModel;
import com.pririvel.omsapp.model.OOSRefundViewModel;
import com.pririvel.omsapp.model.OutboundorderGoodsSkuByIdsModel;
import com.pririvel.omsapp.model.RefreturnReasonModel;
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
 * Extends MinerFactory, so every binding below is declared on that factory type. Bindings differ
 * only in annotations and parameters, which means changing an endpoint means editing its uri,
 * dataType or parameter annotations here.
 */
public interface FSPReturnGoodsMiners extends MinerFactory {


    /**
     * Wraps a list of ChangeRefundPriceModel, so changeRefundPrice yields one model per item
     * rather than a single total.
     */
    class ChangeRefundPriceEntity extends BaseDataEntity<ArrayList<ChangeRefundPriceModel>>{}

    /**
     * Shared by getSupplierStat, getSupplierStatV2 and getAuditStat, so changing
     * FSPReturnGoodsListTotalModel affects all three stat endpoints at once.
     */
    class FSPListTotalEntity extends BaseDataEntity<FSPReturnGoodsListTotalModel> {
    }

    /**
     * The type argument is the raw BaseDataEntity itself, so matchGoodsSku's payload has no
     * specific model type for callers to read.
     */
    class SkuMatchEntity extends BaseDataEntity<BaseDataEntity> {}

    /**
     * List payload for getInventoryGoods, the only endpoint that names it.
     */
    class InventoryGoodsEntity extends BaseDataEntity<ArrayList<InventoryGoodsModel>> {}

    //获取仓库退货供应商列表
    class StoreListEntity extends BaseDataEntity<ArrayList<FSPReturnGoodsStoreModel>> {
    }

    //审核商品数量
    class AuditCountEntity extends BaseDataEntity<Integer> {
    }

    //获取待审核的供应商列表
    class AuditStoreListEntity extends BaseDataEntity<ArrayList<FSPStoreAuditStoreModel>> {
    }

    //获取待审核的商品列表
    class AuditGoodsListEntity extends BaseDataEntity<ArrayList<FSPStoreAuditGoodsModel>> {
    }

    //获取待放入商品信息
    class GoodsListEntity extends BaseDataEntity<ArrayList<FSPReturnGoodsModel>> {
    }

    //获取退货成功和二维码内容
    class FmcgreturnQrCodeEntity extends BaseDataEntity<FmcgreturnQrCodeModel> {
    }

    /**
     * Holds one FSPReturnRecordModel rather than a list. Both getOutboundDeliveryRecordPage and
     * getFmcgDeliveryRecordPage use it, so the two record pages must keep returning the same
     * shape.
     */
    class FSPRecordListEntity extends BaseDataEntity<FSPReturnRecordModel> {
    }

    //获取商品返现信息
    class OOSRefundViewEntity extends BaseDataEntity<OOSRefundViewModel> {
    }

    /**
     * Sends its ArrayMap as the JSON request body and pairs the response with
     * InventoryGoodsEntity. The keys the map must contain are not fixed by this declaration.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = InventoryGoodsEntity.class, uri = "/new-wms/outboundorder/return/app/inventoryGoods")
    DataMiner getInventoryGoods(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //进货单扫码退货接口
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = SearchCodeEntity.class, uri = "/new-wms/fmcgreturn/app/scanCode/V2")
    DataMiner scanCodeV2(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);


    /**
     * Referenced by scanCodeV2 above its own declaration, which Java allows for members of the
     * same type. It differs from FSPReturnGoodsNoteMiners.SearchCodeEntity, which holds a single
     * model rather than this list, so imports of the name need the enclosing interface.
     */
    class SearchCodeEntity extends BaseDataEntity<ArrayList<FSPReturnGoodsPutInViewItemModel>> {
    }

    /**
     * Holds one OutboundorderGoodsSkuByIdsModel rather than a list, even though getGoodsSkuByIds
     * looks up several ids.
     */
    class OutboundorderGoodsSkuByIdsEntity extends BaseDataEntity<OutboundorderGoodsSkuByIdsModel>{}

    //获取出库单商品列表
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = OutboundorderGoodsSkuByIdsEntity.class, uri = "/new-wms/outboundorder/return/app/getGoodsSkuByIds")
    DataMiner getGoodsSkuByIds(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //商品SKU匹配
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = SkuMatchEntity.class, uri = "/new-goods/goods/sku/match")
    DataMiner matchGoodsSku(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);


    //获取仓库退货供应商列表
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = StoreListEntity.class, uri = "/new-wms/outboundorder/return/app/supplier/list")
    DataMiner getSupplierList(@Param("supplierName") String supplierName, @Param("supplierShowType") Integer supplierShowType, DataMiner.DataMinerObserver observer);
    /**
     * Same parameters and StoreListEntity as getSupplierList, but under the fmcgreturn path.
     * supplierShowType is a boxed Integer and so may be passed as null, unlike the primitive long
     * supplierId used later.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = StoreListEntity.class, uri = "/new-wms/fmcgreturn/app/supplier/list/V2")
    DataMiner getSupplierListV2(@Param("supplierName") String supplierName, @Param("supplierShowType") Integer supplierShowType, DataMiner.DataMinerObserver observer);


    //供应商统计
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FSPListTotalEntity.class, uri = "/new-wms/outboundorder/return/app/supplier/stat")
    DataMiner getSupplierStat(DataMiner.DataMinerObserver observer);
    /**
     * Takes no request data, only the observer, and shares FSPListTotalEntity with
     * getSupplierStat.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FSPListTotalEntity.class, uri = "/new-wms/fmcgreturn/app/supplier/stat/V2")
    DataMiner getSupplierStatV2(DataMiner.DataMinerObserver observer);

    /**
     * Integer payload shared by getOutboundPayStatus and getFmcgReturnPayStatus, both keyed by a
     * single tradeNo parameter.
     */
    class GetPayStateEntity extends BaseDataEntity<Integer> {
    }

    //扣款退货直接完成
    @JavaApi
    @POST(dataType = BaseDataEntity.class, uri = "/new-wms/outboundorder/return/app/deductionRefund")
    DataMiner submitDeductionRefund(@Param("tradeNo") String tradeNo, DataMiner.DataMinerObserver observer);

    //仓库退货货款直接抵扣
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/outboundorder/return/app/reductionRefund")
    DataMiner submitReductionRefund(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //获取支付二维码
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FmcgreturnQrCodeEntity.class, uri = "/new-wms/outboundorder/return/app/get/pay/qrcode")
    DataMiner getOutboundPayQrCode(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Fmcgreturn counterpart of getOutboundPayQrCode, with the same map body and
     * FmcgreturnQrCodeEntity payload.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FmcgreturnQrCodeEntity.class, uri = "/new-wms/fmcgreturn/app/get/pay/qrcodeV2")
    DataMiner getPayQrCodeV2(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);



    //获取支付状态
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = GetPayStateEntity.class, uri = "/new-wms/outboundorder/return/app/get/pay/status")
    DataMiner getOutboundPayStatus(@Param("tradeNo") String tradeNo, DataMiner.DataMinerObserver observer);

    //往来账户预览
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FspPreviewRefundEntity.class, uri = "/new-wms/fmcgreturn/app/previewBeforeRefund")
    DataMiner previewRefund(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);
    /**
     * Takes the same map argument as previewRefund but is paired with a different entity, so the
     * two preview calls cannot share response-handling code.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = PreviewRefundV2Entity.class, uri = "/new-wms/fmcgreturn/app/V2/previewBeforeRefund")
    DataMiner previewRefundV2(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload of previewRefund.
     */
    class FspPreviewRefundEntity extends BaseDataEntity<FspPreviewRefundModel> {

    }

    /**
     * Payload of previewRefundV2: the cashier amounts with the refund outcome.
     */
    class PreviewRefundV2Entity extends BaseDataEntity<CashierDeskAmountModel> {
    }


    //退货成功
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FspRefundEntity.class, uri = "/new-wms/fmcgreturn/app/refund")
    DataMiner submitRefund(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);
    /**
     * Shares FspRefundEntity with submitRefund, so both refund submissions are read through
     * FspRefundModel.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FspRefundEntity.class, uri = "/new-wms/fmcgreturn/app/V2/refund")
    DataMiner submitRefundV2(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //修改退款价格
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = ChangeRefundPriceEntity.class, uri = "/new-wms/fmcgreturn/app/changeRefundPrice")
    DataMiner changeRefundPrice(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //折扣退款
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/fmcgreturn/app/discountRefund")
    DataMiner submitDiscountRefund(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload type for both submitRefund and submitRefundV2; it adds nothing beyond fixing the
     * model type.
     */
    class FspRefundEntity extends BaseDataEntity<FspRefundModel> {

    }

    //仓库退货单首页列表
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = OutStorageGoodsListEntity.class, uri = "/new-wms/outboundorder/return/app/list")
    DataMiner getOutStorageGoodsList(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * List payload used only by getOutStorageGoodsList, the outbound return home list.
     */
    class OutStorageGoodsListEntity extends BaseDataEntity<ArrayList<FSPStorageReturnGoodsModel>> {
    }

    //放入商品弹框获取
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = GoodsListEntity.class, uri = "/new-wms/fmcgreturn/app/list/V2")
    DataMiner getGoodsListV2(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //OOS商品返现信息
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = OOSRefundViewEntity.class, uri = "/new-wms/outboundorder/return/app/deductionRefundView")
    DataMiner getDeductionRefundView(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //配货单扫码分页
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FSPRecordListEntity.class, uri = "/new-wms/outboundorder/return/app/deliveryRecord/page")
    DataMiner getOutboundDeliveryRecordPage(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Fmcgreturn twin of getOutboundDeliveryRecordPage, with the same map parameters and
     * FSPRecordListEntity.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FSPRecordListEntity.class, uri = "/new-wms/fmcgreturn/app/deliveryRecord/page")
    DataMiner getFmcgDeliveryRecordPage(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Fmcgreturn twin of getOutboundPayStatus, with the same tradeNo parameter and Integer
     * payload.
     */
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = GetPayStateEntity.class, uri = "/new-wms/fmcgreturn/app/get/pay/status")
    DataMiner getFmcgReturnPayStatus(@Param("tradeNo") String tradeNo, DataMiner.DataMinerObserver observer);

    //OOS 仓库退货生成出库单
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/outboundorder/return/app/createProductOutboundOrder")
    DataMiner OOSRefundCreateStockingOrder(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    /**
     * List payload for getRefreturnReasonList, which takes no request data beyond the observer.
     */
    class RefreturnReasonEntity extends BaseDataEntity<ArrayList<RefreturnReasonModel>>{}
    //获取退货原因列表
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = RefreturnReasonEntity.class, uri = "/new-wms/constant/app/get/refreturn/list")
    DataMiner getRefreturnReasonList( DataMiner.DataMinerObserver observer);

    //获取待审核商品列表
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = AuditGoodsListEntity.class, uri = "/new-wms/fmcgreturn/app/audit/list/detail")
    DataMiner getAuditGoodsList(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //获取待审核供应商列表
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = AuditStoreListEntity.class, uri = "/new-wms/fmcgreturn/app/audit/list")
    DataMiner getAuditStoreList(@Param("supplierName") String supplierName, @Param("supplierShowType") Integer supplierShowType, DataMiner.DataMinerObserver observer);

    //审核统计
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = FSPListTotalEntity.class, uri = "/new-wms/fmcgreturn/app/audit/stat")
    DataMiner getAuditStat(DataMiner.DataMinerObserver observer);

    //审核数量统计
    @JavaApi
    @GET(dataType = AuditCountEntity.class, uri = "/new-wms/fmcgreturn/app/audit/count")
    DataMiner getAuditCount(DataMiner.DataMinerObserver observer);

    //审核驳回仓库单商品
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/outboundorder/return/app/refuse/return/goods")
    DataMiner refuseOutboundReturnGoods(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);

    //审核驳回进货单商品
    @JavaApi
    @POST(contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class, uri = "/new-wms/fmcgreturn/app/refuse/return/goods")
    DataMiner refuseFmcgReturnGoods(@MapParam ArrayMap<String,Object> params, DataMiner.DataMinerObserver observer);
    //判断是否可做仓库退货
    @JavaApi
    @GET(dataType = TakeAndReturnSwitchEntity.class, uri = "/new-wms/fmcgreturn/app/supplier/takeAndReturn/switch")
    DataMiner getTakeAndReturnSwitch(@Param("supplierId") long supplierId, DataMiner.DataMinerObserver observer);

    /**
     * Boolean payload for getTakeAndReturnSwitch. That call's supplierId is a primitive long, so a
     * caller cannot send it as null.
     */
    class TakeAndReturnSwitchEntity extends BaseDataEntity<Boolean> {}
}
