/*
 * Declares app-level GET requests on the JavaApi backend. They read and update a user's
 * wait-charging notice setting, fetch a release detail by appId and fetch an app key. Each reports
 * through the observer it is passed.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.FindAppKeyModel;
import com.pririvel.omsapp.model.UpdateModel;
import com.dorrodor.textile.user.model.UserWaitChargingNoticeModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface AppMiners extends MinerFactory {

    /**
     * The notice setting goes out as an int; the reply carries no typed data.
     */
    @GET(uri = "/blade-user/user/updateWaitChargingNotice", dataType = BaseDataEntity.class)
    @JavaApi
    DataMiner updateWaitChargingNotice(@Param("userId") String userId,
                                       @Param("waitChargingNotice") int waitChargingNotice,
                                       DataMiner.DataMinerObserver observer);

    /**
     * The reply is typed so that its data parses into UserWaitChargingNoticeModel.
     */
    @GET(uri = "/blade-user/user/getUserWaitChargingNotice", dataType = UserWaitChargingNoticeEntity.class)
    @JavaApi
    DataMiner getUserWaitChargingNotice(@Param("userId") String userId, DataMiner.DataMinerObserver observer);

    /**
     * The uri ends in a slash, and appId is sent as a named param rather than as a path segment.
     */
    @GET(uri = "/blade-system/apprelease/detail/", dataType = UpdateInfoEntity.class)
    @JavaApi
    DataMiner getUpdateInfo(@Param("appId") String appId, DataMiner.DataMinerObserver observer);

    /**
     * Takes no request values besides the observer.
     */
    @GET(uri = "/blade-user/wx/move/findAppKey", dataType = FindAppKeyEntity.class)
    @JavaApi
    DataMiner findAppKey(DataMiner.DataMinerObserver observer);

    /**
     * Concrete subclasses fix the generic types so that their Class can be named in a dataType.
     */
    class UserWaitChargingNoticeEntity extends BaseDataEntity<UserWaitChargingNoticeModel> {}

    class FindAppKeyEntity extends BaseDataEntity<FindAppKeyModel> {}

    class UpdateInfoEntity extends BaseDataEntity<UpdateModel> {}
}
