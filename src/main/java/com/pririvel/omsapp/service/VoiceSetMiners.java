package com.pririvel.omsapp.service;

import androidx.collection.ArrayMap;

import com.pririvel.omsapp.model.QueryMerchantAppDeviceModel;
import com.pririvel.omsapp.model.QueryMerchantAppSceneModel;
import com.pririvel.omsapp.model.QueryVoiceBroadcastSettingModel;
import com.pririvel.omsapp.model.VoiceConfigModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 语音播报设置行为列表
 */
public interface VoiceSetMiners extends MinerFactory {

    /**
     * 获取用户语音配置
     *
     * @return miner
     */
    @GET(uri = "/zjf-wms/userConfigKV/voiceConfigList", dataType = VoiceConfigEntity.class)
    @JavaApi
    DataMiner getVoiceConfigList(@Param("configType") String configType,
                                 DataMiner.DataMinerObserver observer);

    /**
     * 编辑播报设备
     */
    @POST(uri = "/fsd-core/merchantApp/broadcast/device/edit",
            contentType = "application/json; charset=utf-8",
            dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner editBroadcastDevice(@MapParam ArrayMap<String, Object> params,
                                  DataMiner.DataMinerObserver observer);

    /**
     * 查询未加载的设备----含语音（自己设备管理使用）
     *
     * @param observer 响应观察者
     * @return DataMiner
     */
    @JavaApi
    @GET(uri = "/fsd-core/merchantApp/broadcast/device/unload/self",
            dataType = QueryMerchantAppDeviceEntity.class)
    DataMiner queryUnloadSelfDevice(DataMiner.DataMinerObserver observer);

    /**
     * 编辑播报场景
     */
    @POST(uri = "/fsd-core/merchantApp/broadcast/scene/edit",
            contentType = "application/json; charset=utf-8",
            dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner editBroadcastScene(@MapParam ArrayMap<String, Object> params,
                                 DataMiner.DataMinerObserver observer);

    /**
     * 查询未加载的场景----含语音（自己设置管理使用）
     *
     * @param observer 响应观察者
     * @return DataMiner
     */
    @JavaApi
    @GET(uri = "/fsd-core/merchantApp/broadcast/scene/unload/self",
            dataType = QueryMerchantAppSceneEntity.class)
    DataMiner queryUnloadSelfScene(DataMiner.DataMinerObserver observer);

    /**
     * 删除门店语音配置
     *
     * @param params   params
     * @param observer observer
     * @return DataMiner
     */
    @JavaApi
    @POST(uri = "/new-common/storeVoiceConfig/delete",
            contentType = "application/json; charset=utf-8",
            dataType = BaseDataEntity.class)
    DataMiner deleteStoreVoiceConfig(@MapParam ArrayMap<String, Object> params,
                                     DataMiner.DataMinerObserver observer);

    /**
     * 新增门店语音配置
     *
     * @param params   params
     * @param observer observer
     * @return DataMiner
     */
    @JavaApi
    @POST(uri = "/new-common/storeVoiceConfig/insert",
            contentType = "application/json; charset=utf-8",
            dataType = BaseDataEntity.class)
    DataMiner insertStoreVoiceConfig(@MapParam ArrayMap<String, Object> params,
                                     DataMiner.DataMinerObserver observer);

    /**
     * 根据uuid获取门店语音配置
     *
     * @param params   params
     * @param observer observer
     * @return DataMiner
     */
    @JavaApi
    @GET(uri = "/new-common/storeVoiceConfig/selectByUuid",
            dataType = QueryVoiceBroadcastSettingEntity.class)
    DataMiner selectStoreVoiceConfigByUuid(@MapParam ArrayMap<String, Object> params,
                                           DataMiner.DataMinerObserver observer);

    /**
     * 查询门店语音播报状态
     *
     * @param params   params
     * @param observer observer
     * @return DataMiner
     */
    @JavaApi
    @POST(uri = "/new-common/storeVoiceConfig/selectStatus",
            contentType = "application/json; charset=utf-8",
            dataType = QueryBroadcastStateEntity.class)
    DataMiner queryBroadcastState(@MapParam ArrayMap<String, Object> params,
                                  DataMiner.DataMinerObserver observer);

    /**
     * 更新配置
     */
    @POST(uri = "/zjf-wms/userConfigKV/voiceConfigUpdate",
            contentType = "application/json; charset=utf-8",
            dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner updateVoiceConfig(@MapParam ArrayMap<String, Object> params,
                                DataMiner.DataMinerObserver observer);


    /**
     * 获取用户语音配置
     */
    class VoiceConfigEntity extends BaseDataEntity<VoiceConfigModel> {
    }

    /**
     * 查询未加载的设备----含语音
     */
    class QueryMerchantAppDeviceEntity extends BaseDataEntity<QueryMerchantAppDeviceModel> {
    }

    /**
     * 查询未加载的场景----含语音
     */
    class QueryMerchantAppSceneEntity extends BaseDataEntity<QueryMerchantAppSceneModel> {
    }

    /**
     * 查询门店语音配置
     */
    class QueryVoiceBroadcastSettingEntity extends BaseDataEntity<QueryVoiceBroadcastSettingModel> {
    }

    /**
     * 查询语音播报状态
     */
    class QueryBroadcastStateEntity extends BaseDataEntity<Integer> {
    }
}
