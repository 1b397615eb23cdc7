/*
 * Declares, as one interface, a set of HTTP endpoints, each as an abstract method that returns a
 * DataMiner. Every method carries @GET or @POST with a uri and a dataType naming its response
 * class, plus @JavaApi, and takes a DataMiner.DataMinerObserver as its last parameter. Request
 * data goes in as named @Param values or as one @MapParam ArrayMap, and every POST declares a JSON
 * content type. Nested classes subclass BaseDataEntity to fix each response's payload type, and
 * several of them serve more than one endpoint, so changing one changes how all of those responses
 * are typed.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.BatteryChargingListModel;
import com.pririvel.omsapp.model.BatteryChargingScanVehicleModel;
import com.pririvel.omsapp.model.BatterySiteModel;
import com.pririvel.omsapp.model.BookingVehicleModel;
import com.pririvel.omsapp.model.CageFrameCrossingBindModel;
import com.pririvel.omsapp.model.ChargingEstimatedCount;
import com.pririvel.omsapp.model.ChargingRecordChargeModel;
import com.pririvel.omsapp.model.ChargingRecordMsgModel;
import com.pririvel.omsapp.model.ChargingRecordSummaryModel;
import com.pririvel.omsapp.model.FindCageFrameCrossingModel;
import com.pririvel.omsapp.model.FindCrossingModel;
import com.pririvel.omsapp.model.LoadUserListModel;
import com.pririvel.omsapp.model.LoadUserListSiteModel;
import com.pririvel.omsapp.model.NeedForceUpdateModel;
import com.pririvel.omsapp.model.ObtainXsqAuthModel;
import com.pririvel.omsapp.model.OrderOpenCageModel;
import com.pririvel.omsapp.model.PendingTaskModel;
import com.pririvel.omsapp.model.PowerStatisticsModel;
import com.pririvel.omsapp.model.PreselectReturnCheckBatteryModel;
import com.pririvel.omsapp.model.RemindLoopModel;
import com.pririvel.omsapp.model.RemindNotifyModel;
import com.pririvel.omsapp.model.ReservationInfoModel;
import com.pririvel.omsapp.model.SelectPageByUserModel;
import com.pririvel.omsapp.model.SelectProceeingOrderModel;
import com.pririvel.omsapp.model.SelectUserOrderTotalModel;
import com.pririvel.omsapp.model.SwapSitesMineModel;
import com.pririvel.omsapp.model.TireInspectionOptionsModel;
import com.pririvel.omsapp.model.TireInspectionPageModel;
import com.pririvel.omsapp.model.TireInspectionPendingCountModel;
import com.pririvel.omsapp.model.UnLoadUserListModel;
import com.pririvel.omsapp.model.UnmannedCarVehicleInfoModel;
import com.pririvel.omsapp.model.UserRoleModel;
import com.pririvel.omsapp.model.VehicleInspectionTaskModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface UnmannedCarMiners2 extends MinerFactory {

    //API地址：/fsd-core/app/admin/car/needForceUpdate  说明：（全局）检查是否需要强制更新
    @GET(uri = "/fsd-core/app/admin/car/needForceUpdate", dataType = NeedForceUpdateEntity.class)
    @JavaApi
    DataMiner checkNeedForceUpdate(@Param("clientType") String clientType, @Param("currentVersionCode") String currentVersionCode, DataMiner.DataMinerObserver observer);

    class NeedForceUpdateEntity extends BaseDataEntity<NeedForceUpdateModel> {

    }

    //API地址：/fsd-core/chargingRecord/titleList  说明：（通用）换电记录标题
    @GET(uri = "/fsd-core/chargingRecord/titleList", dataType = ChargingRecordEntity.class)
    @JavaApi
    DataMiner getChargingRecordTitles(DataMiner.DataMinerObserver observer);

    /**
     * Response for the charging-record title list, typed as a single String payload rather than a
     * model or list, so any structure in the titles reaches the caller as one string.
     */
    class ChargingRecordEntity extends BaseDataEntity<String> {

    }

    //API地址：/fsd-core/takeApp/cageFrame/cageFrameCrossingBind  说明：（牵引控车）笼架口扫码绑车身码
    @POST(uri = "/fsd-core/takeApp/cageFrame/cageFrameCrossingBind", dataType = CageFrameCrossingBindEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner bindCageFrameCrossing(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Typed result of bindCageFrameCrossing as CageFrameCrossingBindModel. The method's ArrayMap
     * keys are chosen entirely by the caller; nothing here constrains them.
     */
    class CageFrameCrossingBindEntity extends BaseDataEntity<CageFrameCrossingBindModel> {

    }

    //API地址：/fsd-core/takeApp/cageFrame/findCageFrameCrossing  说明：（牵引控车）查询笼架对应的口位二维码
    @POST(uri = "/fsd-core/takeApp/cageFrame/findCageFrameCrossing", dataType = FindCageFrameCrossingEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner findCageFrameCrossing(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Response for findCageFrameCrossing, typed as FindCageFrameCrossingModel.
     */
    class FindCageFrameCrossingEntity extends BaseDataEntity<FindCageFrameCrossingModel> {

    }

    //API地址：/fsd-core/takeApp/cageFrame/findCrossing  说明：（牵引控车）车身扫码获取口位和笼架
    @POST(uri = "/fsd-core/takeApp/cageFrame/findCrossing", dataType = FindCrossingEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner findCrossing(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Response for findCrossing, typed as FindCrossingModel, a separate type from the cage-frame
     * lookup above even though both endpoints sit under the same cageFrame path.
     */
    class FindCrossingEntity extends BaseDataEntity<FindCrossingModel> {

    }

    //API地址：/fsd-core/orderApp/departCar/v1/scanCodeOpenCage  说明：（通用）口位和车身码配对打开口位
    @POST(uri = "/fsd-core/orderApp/departCar/v1/scanCodeOpenCage", dataType = OrderOpenCageEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner scanCodeOpenCage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload of scanCodeOpenCage, typed as OrderOpenCageModel. The four calls declared next
     * (hubCageDeparture, closeCageDeparture, submitPreSelectReturn and submitPreselectReturn) name
     * plain BaseDataEntity.class as dataType, so they fix no payload type.
     */
    class OrderOpenCageEntity extends BaseDataEntity<OrderOpenCageModel> {

    }

    //API地址：/fsd-core/orderApp/departCar/hubDelivery/cageDeparture  说明：（通用）集线配送车出库
    @POST(uri = "/fsd-core/orderApp/departCar/hubDelivery/cageDeparture", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner hubCageDeparture(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/orderApp/departCar/closeCageDeparture  说明：（牵引控车）关闭口直接出库
    @POST(uri = "/fsd-core/orderApp/departCar/closeCageDeparture", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner closeCageDeparture(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/takeApp/preSelectReturn  说明：（卸车）确认预选退回
    @POST(uri = "/fsd-core/takeApp/preSelectReturn", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner submitPreSelectReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/takeApp/preselectReturn  说明：（卸车）确认预选退回
    @POST(uri = "/fsd-core/takeApp/preselectReturn", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner submitPreselectReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/takeApp/preselectReturn/checkBattery  说明：（卸车）电池检查
    @POST(uri = "/fsd-core/takeApp/preselectReturn/checkBattery", dataType = PreselectReturnCheckBatteryEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner checkPreselectReturnBattery(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Typed payload for checkPreselectReturnBattery. cancelPreselectReturn, declared right after,
     * shares the preselectReturn path prefix but names plain BaseDataEntity.class and so returns
     * no typed payload.
     */
    class PreselectReturnCheckBatteryEntity extends BaseDataEntity<PreselectReturnCheckBatteryModel> {

    }

    //API地址：/fsd-core/takeApp/preselectReturn/cancel  说明：恢复销售锁车
    @POST(uri = "/fsd-core/takeApp/preselectReturn/cancel", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner cancelPreselectReturn(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fast-core-extend/takeApp/remind/customerNotify  说明：（叫车）提车消息通知
    @GET(uri = "/fast-core-extend/takeApp/remind/customerNotify", dataType = RemindCustomerNotifyEntity.class)
    @JavaApi
    DataMiner getCustomerNotify(@Param("appType") int appType, @Param("uuid") long uuid, DataMiner.DataMinerObserver observer);

    class RemindCustomerNotifyEntity extends BaseDataEntity<ArrayList<RemindNotifyModel>> {

    }

    //API地址：/fsd-core/takeApp/order/selectUserOrderTotal  说明：（通用）待办订单数
    @GET(uri = "/fsd-core/takeApp/order/selectUserOrderTotal", dataType = SelectUserOrderTotalEntity.class)
    @JavaApi
    DataMiner getUserOrderTotal(DataMiner.DataMinerObserver observer);

    /**
     * Response for getUserOrderTotal, typed as SelectUserOrderTotalModel. Compare
     * SelectMyOrderTotalEntity below, which types the other order-count endpoint as a plain
     * String.
     */
    class SelectUserOrderTotalEntity extends BaseDataEntity<SelectUserOrderTotalModel> {

    }

    //API地址：/fsd-core/takeApp/order/selectPageByUser  说明：（通用）我的待办订单分页
    @POST(uri = "/fsd-core/takeApp/order/selectPageByUser", dataType = SelectPageByUserEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner selectPageByUser(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Page of the user's orders, typed as SelectPageByUserModel. Paging inputs travel in the
     * ArrayMap given to selectPageByUser, and the caller sets its keys.
     */
    class SelectPageByUserEntity extends BaseDataEntity<SelectPageByUserModel> {

    }

    //API地址：/fsd-core/takeApp/isAllowRemoteControl  说明：（牵引控车）是否允许远程控车
    @GET(uri = "/fsd-core/takeApp/isAllowRemoteControl", dataType = IsAllowRemoteControlEntity.class)
    @JavaApi
    DataMiner isAllowRemoteControl(DataMiner.DataMinerObserver observer);

    /**
     * Boolean payload for isAllowRemoteControl, which sends nothing besides the observer. Since
     * the payload is a boxed Boolean, any code that unboxes it throws NullPointerException if it
     * is null.
     */
    class IsAllowRemoteControlEntity extends BaseDataEntity<Boolean> {

    }

    //API地址：/fsd-core/takeApp/order/selectMyOrderTotal  说明：（通用）我的订单数
    @GET(uri = "/fsd-core/takeApp/order/selectMyOrderTotal", dataType = SelectMyOrderTotalEntity.class)
    @JavaApi
    DataMiner getMyOrderTotal(DataMiner.DataMinerObserver observer);

    /**
     * String payload for getMyOrderTotal, so the count arrives as text and must be parsed before
     * arithmetic. For example, Integer.parseInt on non-numeric text throws NumberFormatException.
     */
    class SelectMyOrderTotalEntity extends BaseDataEntity<String> {

    }

    //API地址：/fsd-core/takeApp/order/selectProceeingOrder  说明：（通用）当前可进行的订单
    @POST(uri = "/fsd-core/takeApp/order/selectProceeingOrder", dataType = SelectProceeingOrderEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner selectProceedingOrder(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * List payload for selectProceedingOrder. The path, this class and its model use the spelling
     * selectProceeingOrder while the Java method is selectProceedingOrder, so a text search by one
     * spelling misses the other.
     */
    class SelectProceeingOrderEntity extends BaseDataEntity<ArrayList<SelectProceeingOrderModel>> {

    }

    //API地址：/fsd-core/takeApp/callCar/query/reservation/info  说明：（免预约用户）查询预约信息
    @GET(uri = "/fsd-core/takeApp/callCar/query/reservation/info", dataType = ReservationInfoEntity.class)
    @JavaApi
    DataMiner getReservationInfo(DataMiner.DataMinerObserver observer);

    /**
     * Payload of getReservationInfo, typed as ReservationInfoModel; the call takes no arguments
     * besides the observer.
     */
    class ReservationInfoEntity extends BaseDataEntity<ReservationInfoModel> {

    }

    //API地址：/fsd-core/takeApp/callCar/booking/vehicle/detail  说明：（通用）预选车信息
    @GET(uri = "/fsd-core/takeApp/callCar/booking/vehicle/detail", dataType = BookingVehicleEntity.class)
    @JavaApi
    DataMiner getBookingVehicleDetail(DataMiner.DataMinerObserver observer);

    /**
     * Payload of getBookingVehicleDetail, typed as BookingVehicleModel; like the reservation query
     * above, it is a GET with no arguments besides the observer.
     */
    class BookingVehicleEntity extends BaseDataEntity<BookingVehicleModel> {

    }

    //API地址：/fsd-core/orderApp/departCar/getVehicleInfo  说明：（牵引控车）查询车辆绑定的笼架
    @GET(uri = "/fsd-core/orderApp/departCar/getVehicleInfo", dataType = UnmannedCarVehicleInfoEntity.class)
    @JavaApi
    DataMiner getUnmannedVehicleInfo(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    class UnmannedCarVehicleInfoEntity extends BaseDataEntity<UnmannedCarVehicleInfoModel> {

    }

    //API地址：/fsd-core/takeApp/loadUserList  说明：（牵引控车）前驱任务列表
    @POST(uri = "/fsd-core/takeApp/loadUserList", dataType = LoadUserListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner loadUserList(DataMiner.DataMinerObserver observer);

    /**
     * List payload of LoadUserListModel shared by loadUserList and loadUserListByUnloadUser, so
     * editing this class or its model changes what both calls parse. loadUserList declares a JSON
     * content type yet passes no map.
     */
    class LoadUserListEntity extends BaseDataEntity<ArrayList<LoadUserListModel>> {

    }

    //API地址：/fsd-core/takeApp/loadUserListByUnLoadUser  说明：（卸车）前驱人员轨迹
    @POST(uri = "/fsd-core/takeApp/loadUserListByUnLoadUser", dataType = LoadUserListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner loadUserListByUnloadUser(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/takeApp/listLoadUserSite  说明：（牵引控车）列出任务人员最近的上个站点
    @GET(uri = "/fsd-core/takeApp/listLoadUserSite", dataType = LoadUserListSiteEntity.class)
    @JavaApi
    DataMiner listLoadUserSites(DataMiner.DataMinerObserver observer);

    /**
     * List payload of LoadUserListSiteModel for listLoadUserSites, a GET with no arguments besides
     * the observer.
     */
    class LoadUserListSiteEntity extends BaseDataEntity<ArrayList<LoadUserListSiteModel>> {

    }

    //API地址：/fsd-core/takeApp/unloadingUserList  说明：（卸车）后继人员 (卸车)后继人员分页查询 (叫车)根据站点查找人员
    @POST(uri = "/fsd-core/takeApp/unloadingUserList", dataType = UnloadingUserListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner listUnloadingUsers(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/takeApp/unloadingUserList  说明：后继人员（无参数）
    @POST(uri = "/fsd-core/takeApp/unloadingUserList", dataType = UnloadingUserListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner listAllUnloadingUsers(DataMiner.DataMinerObserver observer);

    /**
     * List payload of UnLoadUserListModel shared by listUnloadingUsers and listAllUnloadingUsers.
     * Both post to the same unloadingUserList path and differ only in whether an ArrayMap is sent,
     * so both responses are typed the same way.
     */
    class UnloadingUserListEntity extends BaseDataEntity<ArrayList<UnLoadUserListModel>> {

    }

    //API地址：/fsd-core/orderApp/departCar/departure  说明：（通用）SaaS系统出库
    @POST(uri = "/fsd-core/orderApp/departCar/departure", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner submitDeparture(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/orderApp/departCar/orderCloseCage  说明：（通用）关闭口直接出库
    @POST(uri = "/fsd-core/orderApp/departCar/orderCloseCage", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner closeOrderCage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/orderApp/departCar/scanCodeCloseCage  说明：扫码关闭口位
    @POST(uri = "/fsd-core/orderApp/departCar/scanCodeCloseCage", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner scanCodeCloseCage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/orderApp/departCar/orderOpenCage  说明：（通用）配送车出库
    @POST(uri = "/fsd-core/orderApp/departCar/orderOpenCage", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner orderOpenCage(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/orderApp/departCar/orderPause  说明：（通用）SaaS系统暂停
    @POST(uri = "/fsd-core/orderApp/departCar/orderPause", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner pauseOrder(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/orderApp/departCar/obtainXsqAuth  说明：（叫车）重算小三期授权码
    @POST(uri = "/fsd-core/orderApp/departCar/obtainXsqAuth", dataType = ObtainXsqAuthEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner obtainXsqAuth(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload of obtainXsqAuth, typed as ObtainXsqAuthModel. It is the only typed result among the
     * departCar calls from submitDeparture through returnVehicle; submitDeparture, closeOrderCage,
     * scanCodeCloseCage, orderOpenCage, pauseOrder and returnVehicle all name plain
     * BaseDataEntity.class.
     */
    class ObtainXsqAuthEntity extends BaseDataEntity<ObtainXsqAuthModel> {

    }

    //API地址：/fsd-core/orderApp/departCar/return/vehicle  说明：（叫车）叫车退回客户操作
    @POST(uri = "/fsd-core/orderApp/departCar/return/vehicle", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner returnVehicle(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/takeApp/callCar/cancelAppointment  说明：取消拟单和预约
    @POST(uri = "/fsd-core/takeApp/callCar/cancelAppointment", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner cancelAppointment(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/takeApp/callCar/callCar  说明：叫车
    @POST(uri = "/fsd-core/takeApp/callCar/callCar", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner callCar(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/cs/tireInspection/pendingCount  说明：轮胎检查待扫描数量
    @GET(uri = "/fsd-core/cs/tireInspection/pendingCount", dataType = TireInspectionPendingCountEntity.class)
    @JavaApi
    DataMiner getTireInspectionPendingCount(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload of getTireInspectionPendingCount, typed as TireInspectionPendingCountModel rather
     * than a bare number. cancelAppointment and callCar just above name plain
     * BaseDataEntity.class, so they fix no payload type.
     */
    class TireInspectionPendingCountEntity extends BaseDataEntity<TireInspectionPendingCountModel> {

    }

    //API地址：/fsd-core/cs/tireInspection/options  说明：轮胎检查选项清单
    @GET(uri = "/fsd-core/cs/tireInspection/options", dataType = TireInspectionOptionsEntity.class)
    @JavaApi
    DataMiner getTireInspectionOptions(DataMiner.DataMinerObserver observer);

    /**
     * Payload of getTireInspectionOptions, a GET sending nothing besides the observer.
     */
    class TireInspectionOptionsEntity extends BaseDataEntity<TireInspectionOptionsModel> {

    }

    //API地址：/fsd-core/cs/tireInspection/scan  说明：轮胎检查扫码
    @POST(uri = "/fsd-core/cs/tireInspection/scan", dataType = TireInspectionScanEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner scanTireInspection(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Response of scanTireInspection, typed as VehicleInspectionTaskModel, so a scan yields an
     * inspection task object. The class name does not match its model's name, so trace usages by
     * the model type as well.
     */
    class TireInspectionScanEntity extends BaseDataEntity<VehicleInspectionTaskModel> {

    }

    //API地址：/fsd-core/cs/tireInspection/submit  说明：轮胎检查提交
    @POST(uri = "/fsd-core/cs/tireInspection/submit", dataType = TireInspectionSubmitEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner submitTireInspection(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Boolean payload for submitTireInspection. As with the remote-control check, unboxing a null
     * Boolean throws NullPointerException.
     */
    class TireInspectionSubmitEntity extends BaseDataEntity<Boolean> {

    }

    //API地址：/fsd-core/cs/tireInspection/list  说明：轮胎检查任务分页
    @POST(uri = "/fsd-core/cs/tireInspection/list", dataType = TireInspectionListEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner listTireInspections(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Result of listTireInspections, typed as TireInspectionPageModel: a single page object rather
     * than an ArrayList, unlike most list responses here.
     */
    class TireInspectionListEntity extends BaseDataEntity<TireInspectionPageModel> {

    }

    //API地址：/fast-core-extend/takeApp/remind/list  说明：（通用）信息提醒列表
    @GET(uri = "/fast-core-extend/takeApp/remind/list", dataType = RemindListEntity.class)
    @JavaApi
    DataMiner listRemind(DataMiner.DataMinerObserver observer);

    /**
     * List payload of RemindLoopModel for listRemind, which with getCustomerNotify is one of the
     * two endpoints here under /fast-core-extend.
     */
    class RemindListEntity extends BaseDataEntity<ArrayList<RemindLoopModel>> {

    }

    //API地址：/fsd-core/batteryCharging/checkPendingTask  说明：换电申请
    @GET(uri = "/fsd-core/batteryCharging/checkPendingTask", dataType = CheckPendingTaskEntity.class)
    @JavaApi
    DataMiner checkPendingTask(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload of checkPendingTask, typed as PendingTaskModel. The scan, complete and exchange
     * calls that follow post to batteryCharging paths and name plain BaseDataEntity.class.
     */
    class CheckPendingTaskEntity extends BaseDataEntity<PendingTaskModel> {

    }

    //API地址：/fsd-core/batteryCharging/scan  说明：换电扫码
    @POST(uri = "/fsd-core/batteryCharging/scan", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner scanBatteryCharging(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/batteryCharging/complete  说明：完成作业
    @POST(uri = "/fsd-core/batteryCharging/complete", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner completeBatteryCharging(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/batteryCharging/exchange  说明：换电
    @POST(uri = "/fsd-core/batteryCharging/exchange", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner exchangeBattery(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/batteryCharging/list  说明：换电跟单列表
    @GET(uri = "/fsd-core/batteryCharging/list", dataType = BatteryChargingListEntity.class)
    @JavaApi
    DataMiner listBatteryCharging(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * List payload of BatteryChargingListModel for listBatteryCharging, a GET taking its inputs as
     * an ArrayMap.
     */
    class BatteryChargingListEntity extends BaseDataEntity<ArrayList<BatteryChargingListModel>> {

    }

    //API地址：/fsd-core/batteryCharging/scanVehicle 说明：跟单扫码查询车辆信息
    @GET(uri = "/fsd-core/batteryCharging/scanVehicle", dataType = BatteryChargingScanVehicleEntity.class)
    @JavaApi
    DataMiner scanBatteryChargingVehicle(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload of scanBatteryChargingVehicle, typed as BatteryChargingScanVehicleModel; the scanned
     * code travels in the caller's ArrayMap.
     */
    class BatteryChargingScanVehicleEntity extends BaseDataEntity<BatteryChargingScanVehicleModel> {

    }

    //API地址：/fsd-core/chargingRecord/swapSites/mine  说明：（换电记录）我的站点
    @GET(uri = "/fsd-core/chargingRecord/swapSites/mine", dataType = GetSwapSitesMineEntity.class)
    @JavaApi
    DataMiner listMySwapSites(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * List payload of SwapSitesMineModel for listMySwapSites, a GET whose inputs come from the
     * caller's ArrayMap.
     */
    class GetSwapSitesMineEntity extends BaseDataEntity<ArrayList<SwapSitesMineModel>> {

    }

    //API地址：/fsd-core/batteryCharging/chargingEstimatedCount  说明：（换电）电池充电预判
    @GET(uri = "/fsd-core/batteryCharging/chargingEstimatedCount", dataType = ChargingEstimatedCountEntity.class)
    @JavaApi
    DataMiner getChargingEstimatedCount(DataMiner.DataMinerObserver observer);

    /**
     * Payload of getChargingEstimatedCount, a GET with no arguments besides the observer, typed as
     * ChargingEstimatedCount.
     */
    class ChargingEstimatedCountEntity extends BaseDataEntity<ChargingEstimatedCount> {

    }

    //API地址：/fsd-core/chargingRecord/vehicle/inSwapSite  说明：（通用）车是否在换电站内
    @GET(uri = "/fsd-core/chargingRecord/vehicle/inSwapSite", dataType = inSwapSiteEntity.class)
    @JavaApi
    DataMiner queryInSwapSite(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Boolean payload for queryInSwapSite. The class name starts with a lower-case letter and is
     * referenced exactly that way in the dataType attribute, so a rename must change both.
     */
    class inSwapSiteEntity extends BaseDataEntity<Boolean> {

    }

    /**
     * Wraps an ArrayList of BatterySiteModel as a typed response class.
     */
    class BatterySiteEntity extends BaseDataEntity<ArrayList<BatterySiteModel>> {

    }

    //API地址：/fsd-core/chargingRecord/powerOn/v2  说明：（通用）上电扫码验证功能车身码
    @POST(uri = "/fsd-core/chargingRecord/powerOn/v2", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner powerOnChargingRecord(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/chargingRecord/charge/v2  说明：（一键下电）验证电池码扫码
    @POST(uri = "/fsd-core/chargingRecord/charge/v2", dataType = BaseDataEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner chargeVehicle(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/chargingRecord/summaryV2  说明：（通用）换电记录汇总
    @POST(uri = "/fsd-core/chargingRecord/summaryV2", dataType = ChargingRecordSummaryEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner summarizeChargingRecord(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    /**
     * Payload typed as ChargingRecordSummaryModel, shared by summarizeChargingRecord (a POST) and
     * searchChargingRecordVehicle (a GET), so both responses parse into one model and a change
     * affects both. The powerOn and charge v2 calls above name plain BaseDataEntity.class.
     */
    class ChargingRecordSummaryEntity extends BaseDataEntity<ChargingRecordSummaryModel> {

    }

    //API地址：/fsd-core/chargingRecord/searchVehicle  说明：查询车辆详细信息，包括系统信息，车辆信息，最新换电信息
    @GET(uri = "/fsd-core/chargingRecord/searchVehicle", dataType = ChargingRecordSummaryEntity.class)
    @JavaApi
    DataMiner searchChargingRecordVehicle(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);

    //API地址：/fsd-core/chargingRecord/msg  说明：换电信息验证
    @POST(uri = "/fsd-core/chargingRecord/msg", dataType = ChargingRecordMsgEntity.class, contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner fetchChargingRecordMsg(DataMiner.DataMinerObserver observer);

    /**
     * List payload of ChargingRecordMsgModel for fetchChargingRecordMsg, a POST that declares a
     * JSON content type while sending no map.
     */
    class ChargingRecordMsgEntity extends BaseDataEntity<ArrayList<ChargingRecordMsgModel>> {

    }

    /**
     * Wraps PowerStatisticsModel as a typed response class.
     */
    class PowerStatisticsEntity extends BaseDataEntity<PowerStatisticsModel> {

    }

    //API地址：/fsd-core/takeApp/getUserRole  说明：查询叫车工分类
    @GET(uri = "/fsd-core/takeApp/getUserRole", dataType = UserRoleEntity.class)
    @JavaApi
    DataMiner getUserRole(DataMiner.DataMinerObserver observer);

    /**
     * Payload of getUserRole, typed as UserRoleModel; the call is a GET with no arguments besides
     * the observer.
     */
    class UserRoleEntity extends BaseDataEntity<UserRoleModel> {

    }

    /**
     * Wraps ChargingRecordChargeModel as a typed response class, with the same single-model shape
     * as the other non-list entities here.
     */
    class ChargingRecordPowerOnEntity extends BaseDataEntity<ChargingRecordChargeModel> {

    }

}
