/*
 * Declares warehouse-side server calls as a bodiless interface extending MinerFactory. Each
 * annotation pairs a path with GET or POST and a dataType, @Param arguments become named request
 * fields, @MapParam passes a whole android.util.ArrayMap, and the DataMiner.DataMinerObserver
 * argument always comes last. The request key is the @Param string, not the Java parameter name,
 * and some differ: getStorePurchaseTake and getStoreOrPurchaseTake send noteSn as query, and
 * executeTask sends ewbNo as uuid. The nested classes are empty BaseDataEntity subclasses, one per
 * typed response, while calls with no typed result name BaseDataEntity itself. The interface has
 * no fields, so its calls share no state.
 */
package com.pririvel.omsapp.service;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.CheckAddressModel;
import com.pririvel.omsapp.model.DistributeModel;
import com.pririvel.omsapp.model.GetWarehouseListModel;
import com.pririvel.omsapp.model.HomeMenuModel;
import com.pririvel.omsapp.model.InWarehouseCheckModel;
import com.pririvel.omsapp.model.InWarehouseCheckStoreListModel;
import com.pririvel.omsapp.model.OrderConfigModel;
import com.pririvel.omsapp.model.OrdinaryMoneyViewModel;
import com.pririvel.omsapp.model.PickFinisListModel;
import com.pririvel.omsapp.model.PickUpOuterModel;
import com.pririvel.omsapp.model.PurchaseTakeAndStoreInfoVO;
import com.pririvel.omsapp.model.PurchaseTakeDetailModel;
import com.pririvel.omsapp.model.ScanSendOutGoodsModel;
import com.pririvel.omsapp.model.StatisticalDetailModel;
import com.pririvel.omsapp.model.TotalModel;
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
 * 所有接口聚合类
 */

public interface OMSMiners extends MinerFactory {


    /**
     * 获取首页功能列表
     *
     * @param appId    app应用id
     * @param observer observer
     */

    @JavaApi
    @GET(uri = "/blade-system/erpmenu/appHomeMenu", dataType = HomeMenuEntity.class)
    DataMiner getHomeMenu(@Param("appId") Integer appId, DataMiner.DataMinerObserver observer);

    /**
     * 获取站点详情数据
     *
     * @param uuid     uuid
     * @param observer observer
     */
    @JavaApi
    @GET(uri = "/blade-user/detailUserApp", dataType = SiteEntity.class)
    DataMiner getUserDetail(@Param("uuid") String uuid, DataMiner.DataMinerObserver observer);

    /**
     * Takes only the observer, so this GET carries no query fields; its dataType is
     * GetWarehouseListEntity, whose payload is an ArrayList of GetWarehouseListModel.
     */
    @JavaApi
    @GET(uri = "/zjf-wms/warehouse/list", dataType = GetWarehouseListEntity.class)
    DataMiner getWarehouseList(DataMiner.DataMinerObserver observer);

    /**
     * Sends the scanned barCode and a float weight under the keys barCode and weight. Unlike the
     * JSON posts updateUserLocation, confirmInventory and getOrdinaryMoneyView, this POST declares
     * no contentType; its reply type is ScanDeliveryEntity.
     */
    @JavaApi
    @POST(uri = "/zjf-wms/weight/scanDelivery", dataType = ScanDeliveryEntity.class)
    DataMiner scanDelivery(@Param("barCode") String barCode, @Param("weight") float weight, DataMiner.DataMinerObserver observer);

    // ===================== 首页汇总信息 =====================

    /**
     * 获取交接点待交接数据
     *
     * @param handoverUserId 用户id
     * @param observer       observer
     */
    @JavaApi
    @GET(uri = "/zjf-wms/spdHandover/selectHandoverCount", dataType = TotalEntity.class)
    DataMiner getHandoverCount(@Param("handoverUserId") String handoverUserId, DataMiner.DataMinerObserver observer);

    /**
     * 上传最新地理位置
     *
     * @param position 地理位置 json
     * @param observer observer
     */
    @JavaApi
    @POST(uri = "/zjf-wms/userLocation/update", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner updateUserLocation(@Param("position") String position, DataMiner.DataMinerObserver observer);

    // ===================== 发货作业 =====================

    /**
     * 获取站点的板车列表和配送站列表
     *
     * @param params   params
     * @param observer observer
     */
    @JavaApi
    @GET(uri = "/zjf-wms/pick/distribute/v3", dataType = DistributeEntity.class)
    DataMiner getDistribute(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 拣货完成
     *
     * @param orderIds orderIds
     * @param observer observer
     */
    @JavaApi
    @GET(uri = "/zjf-wms/pick/orderPickFinish", dataType = BaseDataEntity.class)
    DataMiner finishOrderPick(@Param("orderIds") String orderIds, DataMiner.DataMinerObserver observer);

    /**
     * 获取拣货完成中列表
     *
     * @param current  current
     * @param size     size
     * @param observer observer
     */
    @JavaApi
    @GET(uri = "/zjf-wms/pick/pickFinishList", dataType = PickFinisListEntity.class)
    DataMiner getPickFinishList(@Param("current") int current, @Param("size") int size, DataMiner.DataMinerObserver observer);

    /**
     * 获取扫码完成统计信息
     *
     * @param handoverUserId handoverUserId
     * @param observer       observer
     */
    @JavaApi
    @GET(uri = "/zjf-wms/spdHandover/handoverStatiDetails", dataType = StatisticalDetailEntity.class)
    DataMiner getHandoverStatDetails(@Param("handoverUserId") String handoverUserId, DataMiner.DataMinerObserver observer);

    /**
     * 完成交接点交接任务
     *
     * @param ewbNo    运单号
     * @param observer observer
     */
    @JavaApi
    @GET(uri = "/zjf-wms/spdorderwarehouseapp/handoverPickUp", dataType = BaseDataEntity.class)
    DataMiner handoverPickUp(@Param("handoAccount") String handoAccount, @Param("handoverId") String handoverId, @Param("ewbNo") String ewbNo, @Param("uuid") String uuid, DataMiner.DataMinerObserver observer);

    /**
     * 获取出库交接点列表数据
     *
     * @param current current
     * @param size    size
     * @param handoverId handoverId
     * @param execution execution
     * @param observer observer
     */
    @JavaApi
    @GET(uri = "/zjf-wms/spdHandover/page/app/v1", dataType = PickUpOuterEntity.class)
    DataMiner getHandoverPage(@Param("current") int current, @Param("execution") boolean execution, @Param("handoverId") String handoverId, @Param("size") int size, DataMiner.DataMinerObserver observer);

    /**
     * 获取不限次交接
     *
     * @param handoAccount handoAccount
     * @param handoverId handoverId
     * @param ewbNo ewbNo
     * @param observer observer
     */
    @JavaApi
    @GET(uri = "/zjf-wms/spdorderwarehouseapp/unlimitedPickup", dataType = BaseDataEntity.class)
    DataMiner unlimitedPickup(@Param("ewbNo") String ewbNo, @Param("handoAccount") String handoAccount, @Param("handoverId") String handoverId, DataMiner.DataMinerObserver observer);

    // ==================== 采购收货开始 ====================

    /**
     * 在库点收存模块获取部分数据
     *
     * @param warehouseId
     * @param noteSn
     * @param observer
     */
    @GET(uri = "/zjf-wms/purchasetake/getStorePurchaseTake", dataType = GetStorePurchaseTakeEntity.class)
    @JavaApi
    DataMiner getStorePurchaseTake(@Param("warehouseId") long warehouseId,
                                   @Param("storeId") long storeId,
                                   @Param("query") String noteSn,
                                   DataMiner.DataMinerObserver observer);


    /**
     * 在库点收存模块不进行商品信息展示
     *
     * @param warehouseId
     * @param noteSn
     * @param observer
     */
    @GET(uri = "/zjf-wms/purchasetake/getStoreOrPurchaseTake", dataType = GetStoreOrPurchaseTakeEntity.class)
    @JavaApi
    DataMiner getStoreOrPurchaseTake(@Param("warehouseId") long warehouseId,
                                     @Param("query") String noteSn,
                                     DataMiner.DataMinerObserver observer);

    /**
     * 获取采购订单的具体信息
     *
     * @param orderSn
     * @param observer
     */
    @GET(uri = "/zjf-wms/purchasetake/getPurchaseTakeDetailVOByOrderSn", dataType = GetPurchaseTakeDetailVOByOrderSnEntity.class)
    @JavaApi
    DataMiner getPurchaseTakeDetailByOrderSn(@Param("orderSn") String orderSn, DataMiner.DataMinerObserver observer);


    /**
     * 获取用户是否具有开启发货单的权限
     *
     * @param observer
     */
    @GET(uri = "/zjf-wms/nopurchasereceipt/supplierNoteIsOpen", dataType = SupplierNoteIsOpenEntity.class)
    @JavaApi
    DataMiner getSupplierNoteIsOpen(DataMiner.DataMinerObserver observer);

    /**
     * 在库复核提交修改的数量接口
     *
     * @param purchaseTakeDetailVo
     * @param observer
     */
    @POST(uri = "/zjf-wms/v2/purchasetake/confirmInventory", contentType = "application/json; charset=utf-8", dataType = ConfirmInventoryEntity.class)
    @JavaApi
    DataMiner confirmInventory(@MapParam ArrayMap<String, Object> purchaseTakeDetailVo, DataMiner.DataMinerObserver observer);


    /**
     * Reply type of getUserDetail, carrying a CheckAddressModel. Member classes of an interface
     * are implicitly public and static, so this behaves like the explicitly static
     * OrderConfigEntity further down. Its only content is the type argument fixed in its declared
     * superclass, which reflection can still read at run time, whereas a bare BaseDataEntity.class
     * literal carries no type argument because of erasure.
     */
    public class SiteEntity extends BaseDataEntity<CheckAddressModel> {

    }

    /**
     * Wraps one TotalModel as the reply of getHandoverCount, which queries by handoverUserId.
     */
    public class TotalEntity extends BaseDataEntity<TotalModel> {

    }

    /**
     * Reply type of getDistribute, a single DistributeModel; that call's request fields come
     * entirely from the caller's ArrayMap, so this interface fixes none of them.
     */
    public class DistributeEntity extends BaseDataEntity<DistributeModel> {
    }

    /**
     * Reply type of getPickFinishList, a single PickFinisListModel for the page chosen by the
     * current and size arguments.
     */
    public class PickFinisListEntity extends BaseDataEntity<PickFinisListModel> {
    }

    /**
     * Reply type of getHandoverStatDetails; the payload is an ArrayList of StatisticalDetailModel
     * rather than one object, as with HomeMenuEntity.
     */
    public class StatisticalDetailEntity extends BaseDataEntity<ArrayList<StatisticalDetailModel>> {
    }

    /**
     * Reply type of getHandoverPage, one PickUpOuterModel. That method's parameters run current,
     * execution, handoverId, size, which is not the order its doc comment lists, so callers must
     * follow the signature.
     */
    public class PickUpOuterEntity extends BaseDataEntity<PickUpOuterModel> {
    }

    /**
     * Reply type of getHomeMenu, an ArrayList of HomeMenuModel for the Integer appId sent in the
     * query.
     */
    public class HomeMenuEntity extends BaseDataEntity<ArrayList<HomeMenuModel>> {
    }

    // ==================== 采购收货开始 ====================


    public class SupplierNoteIsOpenEntity extends BaseDataEntity<Integer> {
    }

    /**
     * Reply type of getWarehouseList. It is declared after the methods that name it, which Java
     * permits inside an interface; the same holds for every nested entity here.
     */
    public class GetWarehouseListEntity extends BaseDataEntity<ArrayList<GetWarehouseListModel>> {

    }

    /**
     * Reply type of getStoreOrPurchaseTake, one InWarehouseCheckStoreListModel; that call sends
     * only warehouseId and the query string, with no storeId.
     */
    public class GetStoreOrPurchaseTakeEntity extends BaseDataEntity<InWarehouseCheckStoreListModel> {

    }

    /**
     * Reply type of getStorePurchaseTake, one PurchaseTakeAndStoreInfoVO. Both long ids go out
     * under warehouseId and storeId, and the noteSn argument goes out under query, so the server
     * receives the note number as query.
     */
    public class GetStorePurchaseTakeEntity extends BaseDataEntity<PurchaseTakeAndStoreInfoVO> {

    }

    /**
     * Reply type of getPurchaseTakeDetailByOrderSn: an ArrayList of PurchaseTakeDetailModel, so
     * one orderSn can yield several detail rows.
     */
    public class GetPurchaseTakeDetailVOByOrderSnEntity extends BaseDataEntity<ArrayList<PurchaseTakeDetailModel>> {
    }

    /**
     * Reply type of confirmInventory, which posts the caller's ArrayMap with a JSON contentType
     * and reads back one InWarehouseCheckModel.
     */
    public class ConfirmInventoryEntity extends BaseDataEntity<InWarehouseCheckModel> {

    }

    /**
     * Reply type of scanDelivery, one ScanSendOutGoodsModel for the barCode and weight sent.
     */
    public class ScanDeliveryEntity extends BaseDataEntity<ScanSendOutGoodsModel> {
    }



    // ==================== 采购收货结束 ====================

    // ==================== 仓库扫码开始 ====================

    /**
     * 获取用户存点支出管理配置
     *
     * @param observer
     */
    @GET(uri = "/zjf-wms/wmsorderconfig/getOwnWmsOrderConfig", dataType = OrderConfigEntity.class)
    @JavaApi
    DataMiner getOrderConfig(DataMiner.DataMinerObserver observer);


    /**
     * 获取采购收银台的信息
     *
     * @param params
     * @param observer
     */
    @POST(uri = "/zjf-wms/purchasetake/ordinaryMoneyView", contentType = "application/json; charset=utf-8", dataType = OrdinaryMoneyViewEntity.class)
    @JavaApi
    DataMiner getOrdinaryMoneyView(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * 在库至收银台完成
     *
     * @param ewbNo    物流单号
     * @param observer
     */
    @GET(uri = "/zjf-wms/spdorderwarehouseapp/warehousingScanning", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner scanWarehousing(@Param("ewbNo") String ewbNo,
                              @Param("warehouseAccount") String warehouseAccount,
                              @Param("warehouseUserId") String warehouseUserId,
                              DataMiner.DataMinerObserver observer);

    /**
     * 获取待执行任务列表
     *
     * @param observer
     */
    @GET(uri = "/zjf-wms/spdorderwarehouseapp/execute", dataType = com.jalrator.android.framework.data.entity.BaseDataEntity.class)
    @JavaApi
    com.jalrator.android.framework.data.DataMiner executeTask(@Param("uuid") String ewbNo, com.jalrator.android.framework.data.DataMiner.DataMinerObserver observer);

    /**
     * 退货入仓点
     *
     * @param logisticsNo
     * @param observer
     */
    @GET(uri = "/zjf-wms/returnTask/returnExpress", dataType = BaseDataEntity.class)
    @JavaApi
    com.jalrator.android.framework.data.DataMiner returnExpress(@Param("logisticsNo") String logisticsNo, @Param("uuid") String uuid, DataMiner.DataMinerObserver observer);

    // ==================== 仓库扫码结束 ====================


    public static class OrderConfigEntity extends BaseDataEntity<OrderConfigModel> {
    }

    /**
     * Reply type of getOrdinaryMoneyView, which posts its ArrayMap with a JSON contentType. Like
     * OrderConfigEntity, it is declared static explicitly, which makes no difference next to the
     * implicitly static public classes earlier.
     */
    public static class OrdinaryMoneyViewEntity extends BaseDataEntity<OrdinaryMoneyViewModel> {
    }
}
