/*
 * Declares a data-miner interface whose one GET call fetches a print template from a Java API
 * endpoint and declares PrintTemplateEntity as its response data type.
 */
package com.jalrator.textile.common.service;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 打印模板相关接口
 */
public interface PrinterTempletMiners extends MinerFactory {

    /**
     * 获取打印模板
     */
    @GET(dataType = PrintTemplateEntity.class, uri = "/zjf-wms/kuaimaiprint/getPrintTemplate")
    @JavaApi
    DataMiner getPrintTemplate(DataMiner.DataMinerObserver obs);

    /**
     * Response entity for getPrintTemplate whose data payload is a String, as the BaseDataEntity
     * type argument gives, and which adds no members.
     */
    class PrintTemplateEntity extends BaseDataEntity<String> {

    }
}
