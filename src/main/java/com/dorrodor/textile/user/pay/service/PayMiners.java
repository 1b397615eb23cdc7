/*
 * Declares the payment requests as annotated MinerFactory methods. Each one posts to a payment uri
 * marked @NodeJS, sends its @Param values under the given keys along with the @MapParam map, and
 * reports through the observer it is passed.
 */
package com.dorrodor.textile.user.pay.service;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.user.pay.model.PayInfo;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.NodeJS;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface PayMiners extends MinerFactory {

    /**
     * The reply is typed as PayInfoEntity, so its data is a PayInfo whose payment code can then be
     * parsed lazily.
     */
    @POST(uri = "/v1/payment/pay", dataType = PayInfoEntity.class)
    @NodeJS
    DataMiner createPayment(@Param("getpaymentcode") String getpaymentcode,
                            @MapParam ArrayMap<String, String> params,
                            DataMiner.DataMinerObserver observer);

    /**
     * The uri holds a :pay_sn segment under the same name as the key of the first parameter; the
     * reply is a plain BaseDataEntity with no typed data.
     */
    @POST(uri = "/v1/payment/passwordpay/:pay_sn", dataType = BaseDataEntity.class)
    @NodeJS
    DataMiner passwordPay(@Param(":pay_sn")String pay_sn,
                          @Param("pay_key")String paykey,
                          @Param("paytype")String paytype,
                          @MapParam ArrayMap<String, String> params,
                          DataMiner.DataMinerObserver observer);

    /**
     * A concrete subclass fixes the generic type to PayInfo, because the annotation takes a Class
     * and generic arguments are erased at runtime.
     */
    class PayInfoEntity extends BaseDataEntity<PayInfo> {}
}
