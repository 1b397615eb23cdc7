/*
 * Declares the single request for the privacy agreement: a GET on one endpoint whose response is
 * parsed into PrivacyStateDetailEntity, with an implementation obtained through ZData.createMiner.
 */
package com.dorrodor.textile.user.service;

import com.dorrodor.textile.user.model.PrivacyStateDetailModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

public interface PrivacyStateMiners extends MinerFactory {
  @GET(uri = "/blade-user/privacyAgreement", dataType = PrivacyStateDetailEntity.class)
  @JavaApi
  DataMiner loadPrivacyAgreement(DataMiner.DataMinerObserver observer);

  class PrivacyStateDetailEntity extends BaseDataEntity<PrivacyStateDetailModel> {

  }
}
