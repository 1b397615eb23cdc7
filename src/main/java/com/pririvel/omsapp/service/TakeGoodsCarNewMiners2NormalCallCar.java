/*
 * Declares the store-app vehicle calls under /fsd-core/storeApp. They cover finding the delivery
 * user and loading sites, and checking load rights and whether a car may be called. They also
 * cover calling, booking and cancelling cars; departing, pausing and closing cages; opening a cage
 * by scanned code; returning vehicles; and order totals and pages. Every GET takes only the
 * observer. Every POST declares a JSON content type and carries an ArrayMap through @MapParam,
 * except one postUnloadingUserList overload that takes only the observer. Calls naming raw
 * BaseDataEntity as dataType fix no payload type; the nested classes bind the models the other
 * calls expect.
 */
package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.AvailableBookingTimeModelNormalCallCar;
import com.pririvel.omsapp.model.BookingVehicleModelNormalCallCar;
import com.pririvel.omsapp.model.CallCarHubDeliveryUserModelNormalCallCar;
import com.pririvel.omsapp.model.CarNoticeModelNormalCallCar;
import com.pririvel.omsapp.model.CloseCageAndDepartCarVehicleCheckModelNormalCallCar;
import com.pririvel.omsapp.model.DepartCarCageCheckModelNormalCallCar;
import com.pririvel.omsapp.model.IsLoadUserModelNormalCallCar;
import com.pririvel.omsapp.model.ListLoadUserSiteModelNormalCallCar;
import com.pririvel.omsapp.model.LoadUserListModelNormalCallCar;
import com.pririvel.omsapp.model.NeedForceUpdateModelNormalCallCar;
import com.pririvel.omsapp.model.ObtainXsqAuthModelNormalCallCar;
import com.pririvel.omsapp.model.SelectPageByUserModelNormalCallCar;
import com.pririvel.omsapp.model.SelectUserOrderTotalModelNormalCallCar;
import com.pririvel.omsapp.model.UnLoadUserListModelNormalCallCar;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;

/**
 * @desc TakeGoodsCarNewMiners
 */
public interface TakeGoodsCarNewMiners2NormalCallCar extends MinerFactory {
    /**
     * 返回TMS城配配送人
     */
    @GET(uri = "/fsd-core/storeApp/departCar/getCallCarHubDeliveryUser",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.CallCarHubDeliveryUserEntity.class)
    @JavaApi
    DataMiner getCallCarHubDeliveryUser(DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getCallCarHubDeliveryUser, fixing its payload to
     * CallCarHubDeliveryUserModelNormalCallCar. The empty body exists only to keep that type
     * argument in the generic superclass.
     */
    class CallCarHubDeliveryUserEntity
            extends BaseDataEntity<CallCarHubDeliveryUserModelNormalCallCar> {
    }

    /**
     * Binds a boxed Boolean payload. A Boolean may be null, and unboxing a null into a boolean
     * throws NullPointerException.
     */
    class DepartCarPosEntity
            extends BaseDataEntity<Boolean> {
    }

    /**
     * 结束发车
     */
    @POST(uri = "/fsd-core/storeApp/departCar/closeCage",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postCloseCage(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Binds BaseDataEntity to CloseCageAndDepartCarVehicleCheckModelNormalCallCar. postCloseCage
     * itself names raw BaseDataEntity, so its result carries no typed model.
     */
    class CloseCageAndDepartCarVehicleCheckEntity
            extends BaseDataEntity<CloseCageAndDepartCarVehicleCheckModelNormalCallCar> {
    }

    /**
     * Binds a boxed Boolean payload. As with the other Boolean entities here, null is possible
     * alongside true and false.
     */
    class ScanCodeOpenCageEntity
            extends BaseDataEntity<Boolean> {
    }

    /**
     * Binds BaseDataEntity to DepartCarCageCheckModelNormalCallCar, so a call naming it reads that
     * model as its payload.
     */
    class DepartCarCageCheckEntity
            extends BaseDataEntity<DepartCarCageCheckModelNormalCallCar> {
    }

    /**
     * Binds a boxed Boolean payload, declared the same way as the other Boolean entities in this
     * interface.
     */
    class IsNewVersionEntity
            extends BaseDataEntity<Boolean> {
    }

    /**
     * Binds BaseDataEntity to NeedForceUpdateModelNormalCallCar, keeping that type argument
     * available through the generic superclass.
     */
    class NeedForceUpdateEntity
            extends BaseDataEntity<NeedForceUpdateModelNormalCallCar> {
    }

    /**
     * Binds a list payload, ArrayList<CarNoticeModelNormalCallCar>, rather than a single model.
     */
    class CarNoticeListEntity
            extends BaseDataEntity<ArrayList<CarNoticeModelNormalCallCar>> {
    }

    /**
     * 预约车辆详情
     */
    @GET(uri = "/fsd-core/storeApp/callCar/booking/vehicle/detail",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.BookingVehicleEntity.class)
    @JavaApi
    DataMiner getBookingVehicleDetail(DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getBookingVehicleDetail, which sends no arguments beyond the observer.
     */
    class BookingVehicleEntity
            extends BaseDataEntity<BookingVehicleModelNormalCallCar> {
    }


    /**
     * 取消预约
     */
    @POST(uri = "/fsd-core/storeApp/callCar/cancelAppointment",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postCancelAppointment(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * 用户订单统计
     */
    @GET(uri = "/fsd-core/storeApp/order/selectUserOrderTotal",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.SelectUserOrderTotalEntity.class)
    @JavaApi
    DataMiner getSelectUserOrderTotal(DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getSelectUserOrderTotal, which sends no arguments beyond the observer,
     * fixing its payload to SelectUserOrderTotalModelNormalCallCar.
     */
    class SelectUserOrderTotalEntity
            extends BaseDataEntity<SelectUserOrderTotalModelNormalCallCar> {
    }

    /**
     * 按用户分页查询订单
     */
    @POST(uri = "/fsd-core/storeApp/order/selectPageByUser",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.SelectPageByUserEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postSelectPageByUser(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by postSelectPageByUser. That call is a query sent as a JSON POST, so its
     * page and filter keys travel in the ArrayMap body.
     */
    class SelectPageByUserEntity
            extends BaseDataEntity<SelectPageByUserModelNormalCallCar> {
    }

    /**
     * 获取是否有装车权限
     */
    @GET(uri = "/fsd-core/storeApp/v1/isLoadUser",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.IsLoadUserEntity.class)
    @JavaApi
    DataMiner getIsLoadUser(DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getIsLoadUser. The load-rights answer arrives as an
     * IsLoadUserModelNormalCallCar rather than a bare Boolean.
     */
    class IsLoadUserEntity
            extends BaseDataEntity<IsLoadUserModelNormalCallCar> {
    }

    /**
     * 查找哪里可以发车
     */
    @GET(uri = "/fsd-core/storeApp/listLoadUserSite",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.ListLoadUserSiteEntity.class)
    @JavaApi
    DataMiner getListLoadUserSite(DataMiner.DataMinerObserver observer);

    /**
     * Holds an ArrayList<ListLoadUserSiteModelNormalCallCar>, because getListLoadUserSite returns
     * every site from which the car may depart.
     */
    class ListLoadUserSiteEntity
            extends BaseDataEntity<ArrayList<ListLoadUserSiteModelNormalCallCar>> {
    }

    /**
     * 获取授权
     */
    @POST(uri = "/fsd-core/storeApp/departCar/obtainXsqAuth",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.ObtainXsqAuthEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postObtainXsqAuth(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by postObtainXsqAuth, fixing the authorisation result to
     * ObtainXsqAuthModelNormalCallCar.
     */
    class ObtainXsqAuthEntity
            extends BaseDataEntity<ObtainXsqAuthModelNormalCallCar> {
    }

    /**
     * 取消预约呼叫接口
     */
    @POST(uri = "/fsd-core/storeApp/callCar/cancelBookedCall",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.CancelBookedCallEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postCancelBookedCall(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by postCancelBookedCall. Unlike postCancelAppointment, which names raw
     * BaseDataEntity, this call reads a boxed Boolean result.
     */
    class CancelBookedCallEntity
            extends BaseDataEntity<Boolean> {
    }

    /**
     * 获取呼叫车按钮展示情况
     */
    @GET(uri = "/fsd-core/storeApp/getCallCarButtonStatus",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.getCallCarButtonStatusEntity.class)
    @JavaApi
    DataMiner getCallCarButtonStatus(DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getCallCarButtonStatus. The Boolean payload is boxed, so callers must
     * allow for null before unboxing.
     */
    class getCallCarButtonStatusEntity
            extends BaseDataEntity<Boolean> {
    }


    /**
     * 装车用户列表
     */
    class LoadUserListEntity
            extends BaseDataEntity<ArrayList<LoadUserListModelNormalCallCar>> {
    }

    /**
     * 卸货中列表
     */
    @POST(uri = "/fsd-core/storeApp/unloadingUserList",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.UnloadingUserListEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postUnloadingUserList(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);


    /**
     * 卸货中列表
     */
    @POST(uri = "/fsd-core/storeApp/unloadingUserList",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.UnloadingUserListEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postUnloadingUserList(DataMiner.DataMinerObserver observer);

    /**
     * Shared by both postUnloadingUserList overloads, which post to the same URI. One sends an
     * ArrayMap body and the other sends only the observer. Both read an
     * ArrayList<UnLoadUserListModelNormalCallCar>.
     */
    class UnloadingUserListEntity
            extends BaseDataEntity<ArrayList<UnLoadUserListModelNormalCallCar>> {
    }

    /**
     * 未送达
     */
    @POST(uri = "/fsd-core/storeApp/departCar/return/vehicle",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postReturnVehicle(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);


    /**
     * 发车
     */
    @POST(uri = "/fsd-core/storeApp/departCar/departure",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postDeparture(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * 暂停发车
     */
    @POST(uri = "/fsd-core/storeApp/departCar/pause",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postPauseDepartCar(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * 校验是否可以呼叫车辆
     */
    @GET(uri = "/fsd-core/storeApp/callCar/check/callCarMultipleValidate",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.CallCarMultipleValidateEntity.class)
    @JavaApi
    DataMiner getCallCarMultipleValidate(DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getCallCarMultipleValidate. Its boxed Boolean result is the check run
     * before postCallCar, which itself names raw BaseDataEntity.
     */
    class CallCarMultipleValidateEntity
            extends BaseDataEntity<Boolean> {
    }

    /**
     * app扫码开门
     */
    @POST(uri = "/fsd-core/storeApp/departCar/orderScanCodeOpenCage",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postOrderScanCodeOpenCage(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);



    /**
     * 呼叫车接口
     */
    @POST(uri = "/fsd-core/storeApp/callCar/callCar",
            dataType = BaseDataEntity.class,
            contentType = "application/json; charset=utf-8")
    @JavaApi
    DataMiner postCallCar(@MapParam ArrayMap<String, Object> arrayMap, DataMiner.DataMinerObserver observer);

    /**
     * 可预约时间
     */

    @GET(uri = "/fsd-core/storeApp/callCar/availableBookingTime",
            dataType = TakeGoodsCarNewMiners2NormalCallCar.AvailableBookingTimeEntity.class)
    @JavaApi
    DataMiner getAvailableBookingTime(DataMiner.DataMinerObserver observer);

    /**
     * Named as dataType by getAvailableBookingTime, which takes only the observer, fixing its
     * payload to AvailableBookingTimeModelNormalCallCar.
     */
    class AvailableBookingTimeEntity
            extends BaseDataEntity<AvailableBookingTimeModelNormalCallCar> {
    }
}
