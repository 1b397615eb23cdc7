/*
 * Declares the unloading and returned-parcel calls under /zjf-fsd/app. The two GETs each take a
 * single int id, and the four POSTs take a caller-built android.util.ArrayMap through @MapParam.
 * Three of the POSTs declare a JSON contentType, and getUnloadingUserList declares none. Each call
 * reports through the observer passed last and names a static nested BaseDataEntity subclass as
 * its reply type.
 */
package com.pririvel.omsapp.service;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.PackingReturnModel;
import com.pririvel.omsapp.model.SiteByMainTaskIdModel;
import com.pririvel.omsapp.model.SiteByMainTaskModel;
import com.pririvel.omsapp.model.TaskingListModel;
import com.pririvel.omsapp.model.TaskingListingModel;
import com.pririvel.omsapp.model.UnLoadCarTaskStatisticsModel;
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
 * Extends MinerFactory like the other miner interfaces; it has no fields, so its calls share no
 * state here.
 */
public interface PackingReturnMiners extends MinerFactory {


    /**
     * 获取卸车用户列表信息
     *
     * @param params   params
     * @param observer observer
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/app/unmannedVehicle/loadUserListByUnLoadUser", dataType = UnloadingUserEntity.class)
    DataMiner getUnloadingUserList(@MapParam ArrayMap<String, Object> params, DataMiner.DataMinerObserver observer);
    /**
     * 获取退件上报信息
     * @param id  id
     * @param observer observer
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/app/catTaskEvent/refundDetail", dataType = MySiteByMainTaskIdEntity.class)
    DataMiner getRefundDetail(@Param("id") int id,DataMiner.DataMinerObserver observer);


    /**
     * 获取关联卸车主任务以及卸车用户的站点信息
     * @param mainTaskId  mainTaskId
     * @param observer observer
     */
    @JavaApi
    @GET(uri = "/zjf-fsd/app/unmannedVehicle/getSiteByMainTaskId", dataType = SiteByMainTaskEntity.class)
    DataMiner getSiteByMainTaskId(@Param("mainTaskId") int mainTaskId,DataMiner.DataMinerObserver observer);

    /**
     * 获取我的车任务列表信息
     * @param params  params
     * @param observer observer
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/app/task/myCarTaskIngList", dataType = TaskingListingEntity.class,contentType = "application/json; charset=utf-8")
    DataMiner getMyCarTaskIngList(@MapParam ArrayMap<String,Object> params,DataMiner.DataMinerObserver observer);

    /**
     * 获取我的车任务列表信息
     * @param params  params
     * @param observer observer
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/app/task/myCarTaskList", dataType = TaskingListEntity.class,contentType = "application/json; charset=utf-8")
    DataMiner getMyCarTaskList(@MapParam ArrayMap<String,Object> params,DataMiner.DataMinerObserver observer);

    /**
     * 获取卸车任务统计信息
     * @param params  params
     * @param observer observer
     */
    @JavaApi
    @POST(uri = "/zjf-fsd/app/task/unLoadCarTaskStatistics", dataType = unLoadCarTaskStatisticsEntity.class,contentType = "application/json; charset=utf-8")
    DataMiner getUnLoadCarTaskStatistics(@MapParam ArrayMap<String,Object> params,DataMiner.DataMinerObserver observer);


/**
 * Reply type of getUnLoadCarTaskStatistics, one UnLoadCarTaskStatisticsModel.
 */
public static class unLoadCarTaskStatisticsEntity extends BaseDataEntity<UnLoadCarTaskStatisticsModel>{}

    /**
     * Reply type of getMyCarTaskIngList, an ArrayList of TaskingListingModel.
     */
    public static class TaskingListingEntity extends BaseDataEntity<ArrayList<TaskingListingModel>>{}

    /**
     * Reply type of getMyCarTaskList, a single TaskingListModel, whereas the similarly named
     * getMyCarTaskIngList gets a list.
     */
    public static class TaskingListEntity extends BaseDataEntity<TaskingListModel>{}

    /**
     * Reply type of getSiteByMainTaskId; it wraps SiteByMainTaskIdModel, while
     * MySiteByMainTaskIdEntity wraps the other model.
     */
    public static class SiteByMainTaskEntity extends BaseDataEntity<SiteByMainTaskIdModel>{}

    /**
     * Reply type of getRefundDetail, looked up by int id, wrapping SiteByMainTaskModel; the
     * pairing of class and model names is crossed with SiteByMainTaskEntity above.
     */
    public static class MySiteByMainTaskIdEntity extends BaseDataEntity<SiteByMainTaskModel>{}

    /**
     * Reply type of getUnloadingUserList, an ArrayList of PackingReturnModel.
     */
    public static class UnloadingUserEntity extends BaseDataEntity<ArrayList<PackingReturnModel>>{}



}
