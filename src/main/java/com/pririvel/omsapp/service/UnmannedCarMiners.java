/*
 * Declares the client-side contract for the unmanned vehicle backend: each abstract method stands
 * for one HTTP endpoint, and the nested entity classes fix the type that endpoint's reply is bound
 * to. A caller passes either query values or a request map, plus a DataMiner.DataMinerObserver,
 * and gets a DataMiner back. No method has a body, so everything a request needs is carried by the
 * annotations: @GET or @POST with a uri and dataType, @JavaApi, @Param and @MapParam. Data flows
 * one way per call: arguments go into the annotated request, the reply is bound to the dataType
 * class, and the observer receives it. No state is shared between methods, and nothing here
 * enforces an order of calls, even where one endpoint is described as a check run before another.
 */
package com.pririvel.omsapp.service;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.AppUerTypeModel;
import com.pririvel.omsapp.model.AppointmentCarDetailModel;
import com.pririvel.omsapp.model.AvailableCarNumModel;
import com.pririvel.omsapp.model.CageFrameCrossingBindModel;
import com.pririvel.omsapp.model.CallCarNoticeModel;
import com.pririvel.omsapp.model.CarInfoModel;
import com.pririvel.omsapp.model.CarTaskStatisticsModel;
import com.pririvel.omsapp.model.ChargingRecordListEightyModel;
import com.pririvel.omsapp.model.ChargingRecordListModel;
import com.pririvel.omsapp.model.ChargingRecordMsgModel;
import com.pririvel.omsapp.model.ChargingRecordSummaryModel;
import com.pririvel.omsapp.model.CheckLoadUserIsRefundModel;
import com.pririvel.omsapp.model.CurrentLoadUserSiteModel;
import com.pririvel.omsapp.model.DepartCarListModel;
import com.pririvel.omsapp.model.DestinationListModel;
import com.pririvel.omsapp.model.FindCageFrameCrossingModel;
import com.pririvel.omsapp.model.FindCrossingModel;
import com.pririvel.omsapp.model.LoadingUserListModel;
import com.pririvel.omsapp.model.MyCarTaskListModel;
import com.pririvel.omsapp.model.MyTaskDetailesModel;
import com.pririvel.omsapp.model.NeedForceUpdateModel;
import com.pririvel.omsapp.model.NewTakeGoodsCarInfoModel;
import com.pririvel.omsapp.model.NewUnmannedCarDetailesModel;
import com.pririvel.omsapp.model.PortsModel;
import com.pririvel.omsapp.model.PowerStatisticsModel;
import com.pririvel.omsapp.model.RefuseDeliveryUsersModel;
import com.pririvel.omsapp.model.RoutModel;
import com.pririvel.omsapp.model.ScanCodeForSupplierModel;
import com.pririvel.omsapp.model.StartSitePageModel;
import com.pririvel.omsapp.model.TakeGoodsCarInfoModel;
import com.pririvel.omsapp.model.UnloadingUserListModel;
import com.pririvel.omsapp.model.UnmannedCarCaskCountModel;
import com.pririvel.omsapp.model.UnmannedCarDetailesModel;
import com.pririvel.omsapp.model.UnmannedCarModel;
import com.pririvel.omsapp.model.UnmannedCarNewModel;
import com.pririvel.omsapp.model.UnmannedCarPickUpStationListModel;
import com.pririvel.omsapp.model.UnmannedCarTaskRecordsModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

public interface UnmannedCarMiners extends MinerFactory {
    //无人车
    /**
     * 叫车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/callCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner callCar(@MapParam ArrayMap<String,Object> body, final DataMiner.DataMinerObserver callback);

    /**
     * 无人车列表
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/carList", dataType = NewTakeGoodsCarEntity.class)
    @JavaApi
    DataMiner carList(@MapParam ArrayMap<String,Object> paramesMap,final DataMiner.DataMinerObserver callback);

    /**
     *无人车呼车推送消息
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/callCarNotice", dataType = CallCarNoticeEntity.class)
    @JavaApi
    DataMiner callCarNotice(final DataMiner.DataMinerObserver callback);


    /**
     * 公共货舱开关门接口
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/openCloseCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner openCloseCar(@MapParam ArrayMap<String,Object> body, final DataMiner.DataMinerObserver callback);


    /**
     * 隔断开关门接口
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/openClosePauseDoor", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner openClosePauseDoor(@MapParam ArrayMap<String,Object> body, final DataMiner.DataMinerObserver callback);


    /**
     * 撤回接口
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/recall", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner recall(@MapParam ArrayMap<String,Object> body, final DataMiner.DataMinerObserver callback);


    /**
     * 扫地址获取数据接口
     * @param os 页数
     * @param size 每页显示条数
     * @param keyWord 查询关键字
     *
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/site/startSitePage", dataType =StartSitePageEntity.class)
    @JavaApi
    DataMiner startSitePage(@Param(value = "current")int os, @Param(value = "size")int size, @Param(value = "keyWord")String keyWord,final DataMiner.DataMinerObserver callback);

    /**
     * 扫目的地获取数据接口
     * @param os 页数
     * @param size 每页显示条数
     * @param addressName 查询关键字
     *
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/site/admin/page", dataType =StartSitePageEntity.class)
    @JavaApi
    DataMiner adminSitePage(@Param(value = "current")int os, @Param(value = "size")int size, @Param(value = "addressName")String addressName,final DataMiner.DataMinerObserver callback);



    /*
     充电信息列表接口
     */
    @GET(uri = "/zjf-fsd/chargingRecord/list", dataType = ChargingRecordListEntity.class)
    @JavaApi
    DataMiner chargingRecordList(final DataMiner.DataMinerObserver callback);


    /**
     *保存充电数据
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/chargingRecord/save", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner saveChargingRecord(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);



    /**
     *无人车任务列表
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/drivingRecordPage", dataType = UnmannedCarTaskRecordsEntity.class)
    @JavaApi
    DataMiner drivingRecordPage(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 车辆仓盖控制
     * @param id id
     * @param volume 仓盖状态
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/volumeControl", dataType = VolumeControlEntity.class)
    @JavaApi
    DataMiner volumeControl(@Param(value = "id")int id, @Param(value = "volume")int volume, final DataMiner.DataMinerObserver callback);

    /**
     * 取消某个车上的任务
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/cancelTask", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner cancelTask(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 车辆任务统计
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/carTaskStatistics", dataType = CarTaskStatisticsEntity.class)
    @JavaApi
    DataMiner carTaskStatistics(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 目的地列表
     */
    @GET(uri = "/zjf-fsd/app/pickUpStation/destinationList", dataType = DestinationListEntity.class)
    @JavaApi
    DataMiner destinationList(final DataMiner.DataMinerObserver callback);

    /**
     * 按地址名称查询目的地列表
     * @param addressName 地址名称
     */
    @GET(uri = "/zjf-fsd/app/pickUpStation/destinationList", dataType = DestinationListEntity.class)
    @JavaApi
    DataMiner destinationListByAddress(@Param(value = "addressName")String addressName, final DataMiner.DataMinerObserver callback);

    /**
     * 判断车子是否在当前装货点
     * @param carId 车id
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/verifyVehicleAtCurrentLoadingPoint", dataType = VolumeControlEntity.class)
    @JavaApi
    DataMiner verifyVehicleAtCurrentLoadingPoint(@Param(value = "carId")int carId,final DataMiner.DataMinerObserver callback);

    /**
     * 接驳口列表
     * @param bindUuid 绑定id
     */
    @GET(uri = "/zjf-fsd/app/pickUpStation/list", dataType = UnmannedCarPickUpStationListEntity.class)
    @JavaApi
    DataMiner pickUpStationList(@Param(value = "bindUuid")int bindUuid,final DataMiner.DataMinerObserver callback);

    /**
     * 返程发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/returnDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner returnDepartCar(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 获取用户类型
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/getAppUerType", dataType = AppUerTypeEntity.class)
    @JavaApi
    DataMiner getAppUerType(final DataMiner.DataMinerObserver callback);
    /**
     * 获取可用车辆数量
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/booking/vehicle/availableCarNum", dataType = AvailableCarNumEntity.class)
    @JavaApi
    DataMiner availableCarNum(@MapParam ArrayMap<String, Object> body, final DataMiner.DataMinerObserver callback);

    /**
     * 获取空闲接驳口信息
     */
    @GET(uri = "/zjf-fsd/app/booking/vehicle/availablePorts", dataType = PortsEntity.class)
    @JavaApi
    DataMiner availablePorts(final DataMiner.DataMinerObserver callback);

    /**
     * 获取某个车辆装货点
     *
     * @param id 车辆id
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/getCurrentLoadUserSite", dataType = CurrentLoadUserSiteEntity.class)
    @JavaApi
    DataMiner getCurrentLoadUserSite(@Param(value = "id")int id,final DataMiner.DataMinerObserver callback);
    /**
     * 获取车辆路线
     *
     * @param carId 车id
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/carRouting", dataType = RoutEntity.class)
    @JavaApi
    DataMiner carRouting(@Param(value = "carId")int carId,final DataMiner.DataMinerObserver callback);
    /**
     * 卸货点列表
     *
     * @param keyWord 查询关键字
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/unloadingUserList", dataType = UnloadingUserListEntity.class)
    @JavaApi
    DataMiner unloadingUserListByKeyWord(@Param(value = "keyWord")String keyWord,final DataMiner.DataMinerObserver callback);

    /**
     * 判断该车是否允许该操作
     *
     * @param carCode 车编号
     * @param operateType 操作类型
     */
    @GET(uri = "/zjf-fsd/app/admin/car/operate/check", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner checkOperateCar(@Param(value = "carNo")String carCode,@Param(value = "operateType")int operateType,final DataMiner.DataMinerObserver callback);

    /**
     * 判断车辆是否属于当前装货用户
     *
     * @param carId 车id
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/singleVerifyVehicleIsSelfLoadUser", dataType = SingleVerifyVehicleIsSelfLoadUserEntity.class)
    @JavaApi
    DataMiner singleVerifyVehicleIsSelfLoadUser(@Param(value = "carId")int carId, final DataMiner.DataMinerObserver callback);

    /**
     * 返回所有装货点
     */
    @POST(uri = "/zjf-fsd/app/unmannedVehicle/allLoadUserList", dataType = LoadUserListEntity.class)
    @JavaApi
    DataMiner allLoadUserList(@MapParam ArrayMap<String, Object> body, final DataMiner.DataMinerObserver callback);

    /**
     * 装货点列表
     * @param id id
     */
    @POST(uri = "/zjf-fsd/app/unmannedVehicle/loadUserList", dataType = LoadUserListEntity.class)
    @JavaApi
    DataMiner loadUserList(@Param(value = "id")int id, final DataMiner.DataMinerObserver callback);
    /**
     * 根据id取消任务
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/cancelTaskById", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner cancelTaskById(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     *我的任务详情
     *
     * @param  id  主任务id
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/getSiteByMainTaskId", dataType = MyTaskDetailesEntity.class)
    @JavaApi
    DataMiner getSiteByMainTaskId(@Param(value = "mainTaskId")int id,final DataMiner.DataMinerObserver callback);

    /**
     *车属地的卸货点
     *
     * @param  keyWord  查询关键字
     * @param  id  id
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/unloadingUserList", dataType = UnloadingUserListEntity.class)
    @JavaApi
    DataMiner unloadingUserListByKeyWordAndId(@Param(value = "keyWord")String keyWord,@Param(value = "id")int id,final DataMiner.DataMinerObserver callback);

    /**
     * 获取车辆实时信息
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/getActualInfo/v2", dataType = GetCarInfoEntity.class)
    @JavaApi
    DataMiner checkCarStatusV2(@MapParam ArrayMap<String, Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 获取车辆详情
     * @param id 车辆id
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/getCarInfo", dataType = NewUnmannedCarDetailesEntity.class)
    @JavaApi
    DataMiner getCarInfo(@Param(value = "id")int id,final DataMiner.DataMinerObserver callback);

    /**
     * 设定是否开启接单
     * @param status 接单状态
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/deliverySetting", dataType = DeliverySettingEntity.class)
    @JavaApi
    DataMiner deliverySetting(@Param(value = "status")String status,final DataMiner.DataMinerObserver callback);

    /**
     * 获取接单设置
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/getDeliverySetting", dataType = DeliverySettingEntity.class)
    @JavaApi
    DataMiner getDeliverySetting(final DataMiner.DataMinerObserver callback);

    /**
     * (拒绝送货的用户接口)查看拒绝接单用户
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/getRefuseDeliveryUsers", dataType = RefuseDeliveryUsersEntity.class)
    @JavaApi
    DataMiner getRefuseDeliveryUsers(@MapParam ArrayMap<String, Object> body, final DataMiner.DataMinerObserver callback);


    /**
     * (提醒装货)是否已开门或发车
     * @param scanCode 扫码内容
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/getSyncDepartCarStatus", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner getSyncDepartCarStatus(@Param(value = "scanCode")String scanCode, final DataMiner.DataMinerObserver callback);

    /**
     * 我的车辆任务列表
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/myCarTaskList", dataType = MyCarTaskListEntity.class)
    @JavaApi
    DataMiner myCarTaskList(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 更新任务详情
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/updateTaskDetail", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner updateTaskDetailesById(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/departCar/v1", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner departCar(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 关笼发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/closeCageDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner closeCageDepartCar(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 返程关笼发车前校验
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/check/returnCloseCageDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner checkReturnCloseCageDepartCar(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 返程关笼发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/returnCloseCageDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner returnCloseCageDepart(@MapParam ArrayMap<String, Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 换电发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/batterySwapDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner batterySwapDepartCar(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 换电关笼发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/batterySwapCloseCageDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner batterySwapCloseCageDepart(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 判断当前车的装货用户是否拒收
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/checkLoadUser/isRefund", dataType = CheckLoadUserIsRefundEntity.class)
    @JavaApi
    DataMiner checkLoadUserIsRefund(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 关笼发车前校验电量
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/check/checkBatteryBeforeCloseCageDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner checkBatteryBeforeCloseCageDepartCar(@MapParam ArrayMap<String,Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 代采关笼发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/deputePurchaseCloseCageDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner deputePurchaseCloseCageDepartCar(@MapParam ArrayMap<String, Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 代采发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/deputePurchaseDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner deputePurchaseDepartCar(@MapParam ArrayMap<String, Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 还车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/returnTheCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner returnTheCar(@MapParam ArrayMap<String, Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 接驳口车辆任务
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/pickUpStation/car/task", dataType = UnmannedCarTaskRecordsEntity.class)
    @JavaApi
    DataMiner pickUpStationCarTask(@MapParam ArrayMap<String, Object> body, final DataMiner.DataMinerObserver callback);


    /**
     * 筐数查询
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/pickUpStation/caskCount", dataType = UnmannedCarCaskCountEntity.class)
    @JavaApi
    DataMiner pickUpStationCaskCount(@MapParam ArrayMap<String, Object> body, final DataMiner.DataMinerObserver callback);

    /**
     * 单车判断是否在当前装货点
     * @param carId 车id
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/singleVerifyVehicleAtCurrentLoadingPoint", dataType = VolumeControlEntity.class)
    @JavaApi
    DataMiner singleVerifyVehicleAtCurrentLoadingPoint(@Param(value = "carId")int carId,final DataMiner.DataMinerObserver callback);

    /**
     * 校验车辆关笼状态
     * @param carId 车id
     */
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/verifyVehicleCloseCageStatus", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner verifyVehicleCloseCageStatus(@Param(value = "carId")int carId,final DataMiner.DataMinerObserver callback);

     /**
     * 管理员发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/managerDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner managerDepartCar(@MapParam ArrayMap<String, Object> body, final DataMiner.DataMinerObserver callback);

    /**
     * 管理员关笼发车
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/managerCloseCageDepartCar", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner managerCloseCageDepart(@MapParam ArrayMap<String, Object> body, final DataMiner.DataMinerObserver callback);



    /**
     * 供应商扫码
     * @param code 扫码内容
     */
    @GET(uri = "/new-wms/takegoods/app/code/scanCodeForSupplier", dataType = scanCodeForSupplierEntity.class)
    @JavaApi
    DataMiner scanCodeForSupplier(@Param(value = "code")String code,final DataMiner.DataMinerObserver callback);

    /**
     * 查询货品码
     * @param stringList 货品码
     */
    @GET(uri = "/zjf-wms/goodsCode/appQueryCode", dataType = appQueryCodeEntity.class)
    @JavaApi
    DataMiner queryGoodsCode(@Param(value = "uniqueCode")String stringList,final DataMiner.DataMinerObserver callback);

    /**
     * 返回车相关装货统计新接口
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/drivingRecordCount", dataType = UnmannedCarCaskCountEntity.class)
    @JavaApi
    DataMiner drivingRecordCount(@MapParam ArrayMap<String, Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * 扫码开门
     */
    @POST(contentType = "application/json; charset=utf-8", uri = "/zjf-fsd/app/unmannedVehicle/scanCodeOpenDoor", dataType = UnmannedCarNewEntity.class)
    @JavaApi
    DataMiner scanCodeOpenDoor(@MapParam ArrayMap<String, Object> body,final DataMiner.DataMinerObserver callback);

    /**
     * Each nested class below is implicitly public and static, as every class declared in an
     * interface is, so it can be named as UnmannedCarMiners.X without any instance. Each one fixes
     * BaseDataEntity's type argument in its superclass signature, which a raw BaseDataEntity.class
     * literal cannot carry. The endpoints that pass BaseDataEntity.class directly (recall,
     * saveChargingRecord, cancelTask, cancelTaskById and updateTaskDetailesById) therefore declare
     * no typed payload. This class holds one ChargingRecordSummaryModel.
     */
    class ChargingRecordSummaryEntity extends BaseDataEntity<ChargingRecordSummaryModel> {}

    class PowerStatisticsEntity extends BaseDataEntity<PowerStatisticsModel> {}

    /**
     * Wraps an ArrayList of ChargingRecordMsgModel, so the payload is a list and code reading it
     * must cope with zero entries.
     */
    class ChargingRecordMsgEntity extends BaseDataEntity<ArrayList<ChargingRecordMsgModel>> {}

    /**
     * Its payload is a plain String with no model class around it, so how that text is read is
     * left to the caller.
     */
    class ChargingRecordEntity extends BaseDataEntity<String> {}

    /**
     * Reply type of availableCarNum, which posts the caller's map as JSON. The result arrives as
     * one AvailableCarNumModel object rather than as a bare number.
     */
    class AvailableCarNumEntity extends BaseDataEntity<AvailableCarNumModel> {}

    /**
     * Reply type of availablePorts, a GET with no parameters on the same booking/vehicle path
     * family as availableCarNum. Its payload is a list of PortsModel, and an empty list is a reply
     * the caller must handle.
     */
    class PortsEntity extends BaseDataEntity<ArrayList<PortsModel>> {}

    class AppointmentCarDetailEntity extends BaseDataEntity<AppointmentCarDetailModel> {}

    /**
     * Unlike ChargingRecordListEntity below, this wraps a single ChargingRecordListEightyModel
     * rather than a list, so the two cannot be swapped as a dataType.
     */
    class ChargingRecordListEightyEntity extends BaseDataEntity<ChargingRecordListEightyModel> {}

    /**
     * Reply type of chargingRecordList, a GET with no parameters whose payload is a list of
     * ChargingRecordListModel. saveChargingRecord, on the neighbouring /chargingRecord/save path,
     * returns only the untyped BaseDataEntity.
     */
    class ChargingRecordListEntity extends BaseDataEntity<ArrayList<ChargingRecordListModel>> {}

    /**
     * Reply type of checkLoadUserIsRefund. Its answer is carried in a CheckLoadUserIsRefundModel
     * object, not in a bare Boolean as with checks such as singleVerifyVehicleIsSelfLoadUser.
     */
    class CheckLoadUserIsRefundEntity extends BaseDataEntity<CheckLoadUserIsRefundModel> {}

    /**
     * Reply type of queryGoodsCode, which calls /zjf-wms rather than /zjf-fsd. It reuses
     * ScanCodeForSupplierModel, so any change to that model alters this reply and
     * scanCodeForSupplier's reply alike.
     */
    class appQueryCodeEntity extends BaseDataEntity<ScanCodeForSupplierModel> {}

    /**
     * Reply type of scanCodeForSupplier on /new-wms, which sends the scanned text under the code
     * key. It differs from appQueryCodeEntity only by name, since both bind
     * ScanCodeForSupplierModel.
     */
    class scanCodeForSupplierEntity extends BaseDataEntity<ScanCodeForSupplierModel> {}

    /**
     * Single-object wrapper for FindCrossingModel; it and the two cage-frame crossing classes that
     * follow each hold one model, not a list.
     */
    class FindCrossingEntity extends BaseDataEntity<FindCrossingModel> {}

    class CageFrameCrossingBindEntity extends BaseDataEntity<CageFrameCrossingBindModel> {}

    class FindCageFrameCrossingEntity extends BaseDataEntity<FindCageFrameCrossingModel> {}

    /**
     * Wraps a NeedForceUpdateModel object rather than a Boolean, so any decision must be read from
     * that model's fields instead of from the payload itself.
     */
    class NeedForceUpdateEntity extends BaseDataEntity<NeedForceUpdateModel> {}

    /**
     * Despite the List in its name, the payload is one DepartCarListModel object, not an
     * ArrayList.
     */
    class DepartCarListEntity extends BaseDataEntity<DepartCarListModel> {}

    /**
     * Reply type of carRouting, which sends the car id under carId; the route comes back as one
     * RoutModel.
     */
    class RoutEntity extends BaseDataEntity<RoutModel> {}

    /**
     * Reply type of getRefuseDeliveryUsers, which posts a caller-built JSON map. Although the
     * endpoint concerns several users, the payload is one RefuseDeliveryUsersModel, not a list.
     */
    class RefuseDeliveryUsersEntity extends BaseDataEntity<RefuseDeliveryUsersModel> {}

    /**
     * Shared by deliverySetting, which sends status as a String query value, and by
     * getDeliverySetting, which sends nothing. Both receive a bare String payload, so the setting
     * is read as whatever text the server returns.
     */
    class DeliverySettingEntity extends BaseDataEntity<String> {}

    /**
     * Reply type of getAppUerType, a GET with no parameters; the user type arrives as an
     * AppUerTypeModel object.
     */
    class AppUerTypeEntity extends BaseDataEntity<AppUerTypeModel> {}

    /**
     * Reply type of getSiteByMainTaskId, whose int argument is keyed mainTaskId; one
     * MyTaskDetailesModel comes back for that main task.
     */
    class MyTaskDetailesEntity extends BaseDataEntity<MyTaskDetailesModel> {}

    /**
     * Reply type of myCarTaskList, which posts the caller's map. The payload is one
     * MyCarTaskListModel object even though the endpoint lists tasks.
     */
    class MyCarTaskListEntity extends BaseDataEntity<MyCarTaskListModel> {}

    /**
     * Reply type of carTaskStatistics, posted with a caller-built JSON map and answered with one
     * CarTaskStatisticsModel.
     */
    class CarTaskStatisticsEntity extends BaseDataEntity<CarTaskStatisticsModel> {}

    /**
     * Reply type of callCarNotice, the only POST in this interface that takes neither a request
     * map nor a parameter, just the observer.
     */
    class CallCarNoticeEntity extends BaseDataEntity<CallCarNoticeModel> {}

    /**
     * Its payload is a bare Boolean with no model around it.
     */
    class IsNewVersionEntity extends BaseDataEntity<Boolean> {}

    /**
     * Shared by startSitePage and adminSitePage, which post to different paths. Both send the page
     * number as current and the page size as size, and they differ only in the filter key: keyWord
     * for the first, addressName for the second. For example, startSitePage(2, 20, text, observer)
     * requests current 2 and size 20 with keyWord text.
     */
    class StartSitePageEntity extends BaseDataEntity<StartSitePageModel> {}

    /**
     * Reply type of singleVerifyVehicleIsSelfLoadUser, which sends carId. The payload is a Boolean
     * object rather than a primitive, so unboxing it without a null check throws if it is null.
     */
    class SingleVerifyVehicleIsSelfLoadUserEntity extends BaseDataEntity<Boolean> {}

    /**
     * Shared by allLoadUserList, which posts a caller-built map, and loadUserList, which sends
     * only an id. Neither POST sets a content type, and both are bound to a list of
     * LoadingUserListModel.
     */
    class LoadUserListEntity extends BaseDataEntity<ArrayList<LoadingUserListModel>> {}

    /**
     * Shared by unloadingUserListByKeyWord and unloadingUserListByKeyWordAndId, which GET the same
     * unloadingUserList path. The second only adds the id query value, so both parse into the same
     * list of UnloadingUserListModel.
     */
    class UnloadingUserListEntity extends BaseDataEntity<ArrayList<UnloadingUserListModel>> {}

    /**
     * Reply type of getCurrentLoadUserSite, which takes the vehicle id under the id key; the site
     * comes back as one CurrentLoadUserSiteModel.
     */
    class CurrentLoadUserSiteEntity extends BaseDataEntity<CurrentLoadUserSiteModel> {}

    /**
     * Reply type of getCarInfo. getCarInfo binds to this class, while GetCarInfoEntity further
     * down is the one used by checkCarStatusV2.
     */
    class NewUnmannedCarDetailesEntity extends BaseDataEntity<NewUnmannedCarDetailesModel> {}

    /**
     * Bare Boolean payload, the same shape as VolumeControlEntity and
     * SingleVerifyVehicleIsSelfLoadUserEntity.
     */
    class UnmannedVehicleIsLoadUserEntity extends BaseDataEntity<Boolean> {}

    /**
     * Reply type of carList, a GET whose query values come from the caller's map. Although the
     * endpoint lists cars, the payload is one NewTakeGoodsCarInfoModel object.
     */
    class NewTakeGoodsCarEntity extends BaseDataEntity<NewTakeGoodsCarInfoModel> {}

    /**
     * The most widely shared reply type, bound by twenty calls: callCar, both door endpoints,
     * every depart and close-cage depart variant, the two pre-depart checks, returnTheCar,
     * checkOperateCar, getSyncDepartCarStatus, verifyVehicleCloseCageStatus and scanCodeOpenDoor.
     * Any change to UnmannedCarNewModel alters the parsed result of all twenty at once, GETs and
     * POSTs alike.
     */
    class UnmannedCarNewEntity extends BaseDataEntity<UnmannedCarNewModel> {}

    /**
     * Reply type of pickUpStationList, whose bindUuid argument is an int. The payload is a list of
     * UnmannedCarPickUpStationListModel.
     */
    class UnmannedCarPickUpStationListEntity extends BaseDataEntity<ArrayList<UnmannedCarPickUpStationListModel>> {}

    /**
     * Shared by pickUpStationCaskCount and drivingRecordCount, so both counting endpoints, though
     * on different paths, parse into the same UnmannedCarCaskCountModel.
     */
    class UnmannedCarCaskCountEntity extends BaseDataEntity<UnmannedCarCaskCountModel> {}

    /**
     * Shared by drivingRecordPage and pickUpStationCarTask. Both post a caller-built map and both
     * parse into one UnmannedCarTaskRecordsModel.
     */
    class UnmannedCarTaskRecordsEntity extends BaseDataEntity<UnmannedCarTaskRecordsModel> {}

    /**
     * Bare Boolean reply shared by three calls. volumeControl sends id and volume as ints, while
     * verifyVehicleAtCurrentLoadingPoint and singleVerifyVehicleAtCurrentLoadingPoint each send
     * carId on their own paths.
     */
    class VolumeControlEntity extends BaseDataEntity<Boolean> {}

    /**
     * Its payload is an Integer, the only numeric scalar payload among these classes.
     */
    class CheckCarStatusV2Entity extends BaseDataEntity<Integer> {}

    /**
     * Boolean payload, whereas CheckCarStatusV2Entity above carries an Integer, so the two are not
     * interchangeable.
     */
    class CheckCarStatusEntity extends BaseDataEntity<Boolean> {}

    /**
     * Holds one UnmannedCarDetailesModel, a different model from the NewUnmannedCarDetailesModel
     * that getCarInfo is bound to.
     */
    class UnmannedCarDetailesEntity extends BaseDataEntity<UnmannedCarDetailesModel> {}

    /**
     * Holds one TakeGoodsCarInfoModel, distinct from the NewTakeGoodsCarInfoModel that carList
     * parses into.
     */
    class TakeGoodsCarEntity extends BaseDataEntity<TakeGoodsCarInfoModel> {}

    /**
     * Holds one UnmannedCarModel, distinct from the UnmannedCarNewModel behind the widely shared
     * UnmannedCarNewEntity.
     */
    class UnmannedCarEntity extends BaseDataEntity<UnmannedCarModel> {}

    /**
     * Reply type of checkCarStatusV2, a GET on getActualInfo/v2 whose query values come from the
     * caller's map; the payload is one CarInfoModel.
     */
    class GetCarInfoEntity extends BaseDataEntity<CarInfoModel> {}

    /**
     * Shared by destinationList and destinationListByAddress, which GET the same path. The second
     * only adds addressName, so both yield a list of DestinationListModel, and an empty list is a
     * possible answer.
     */
    class DestinationListEntity extends BaseDataEntity<ArrayList<DestinationListModel>> {}
}
