package com.jalrator.textile.common.service;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;
import com.jalrator.textile.common.h5.H5PayInfo;

import java.util.Map;

/**
 * Payment info for an order an H5 page hands over: the page's query parameters go to the payment
 * service, which answers the pay type and the third-party payment code.
 */
public interface H5PayMiners extends MinerFactory {

    @POST(uri = "/v1/payment/pay", dataType = OldPayInfoEntity.class)
    @NodeJS
    DataMiner getPayInfo(@MapParam Map<String, String> params, DataMiner.DataMinerObserver observer);

    class OldPayInfoEntity extends BaseDataEntity<H5PayInfo> {}
}
