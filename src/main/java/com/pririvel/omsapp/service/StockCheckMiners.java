/*
 * Declares three stock-check calls under /zjf-wms/checkgoodsuniquecode: an overall total, one page
 * of checks chosen by current and size, and a check of a single unique code. Each method's @GET
 * annotation pairs its URI with an entity class. Each method takes a DataMiner.DataMinerObserver
 * as its last argument and returns a DataMiner. The nested entity classes bind BaseDataEntity to
 * the model each call expects.
 */
package com.pririvel.omsapp.service;

import com.pririvel.omsapp.model.StockCheckListModel;
import com.pririvel.omsapp.model.StockCheckStaticsModel;
import com.pririvel.omsapp.model.StockScanCheckModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.Param;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

/**
 * 盘库数据接口
 */
public interface StockCheckMiners extends MinerFactory {
    /**
     * 商品盘库总统计
     *
     * <pre>
     *          url:/checkgoodsuniquecode/checkTotal
     * </pre>
     */
    @GET(uri = "/zjf-wms/checkgoodsuniquecode/checkTotal", dataType = StockCheckEntity.class)
    @JavaApi
    DataMiner getCheckTotal(DataMiner.DataMinerObserver observer);

    /**
     * 查询盘库列表
     *
     * <pre>
     *          url:/checkgoodsuniquecode/checkPage
     * </pre>
     */
    @GET(uri = "/zjf-wms/checkgoodsuniquecode/checkPage", dataType = StockCheckListEntity.class)
    @JavaApi
    DataMiner getCheckPage(@Param("current")
                                int current,
                           @Param("size")
                                int size, DataMiner.DataMinerObserver observer);



    /**
     * 盘库
     *
     * <pre>
     *          url:/checkgoodsuniquecode/check
     * </pre>
     */
    @GET(uri = "/zjf-wms/checkgoodsuniquecode/check", dataType = StockScanCheckEntity.class)
    @JavaApi
    DataMiner checkUniqueCode(@Param("uniqueCode")
                                   String uniqueCode, DataMiner.DataMinerObserver observer);


    /**
     * Named as dataType by checkUniqueCode. The empty subclass keeps StockScanCheckModel in its
     * generic superclass, which a class literal of raw BaseDataEntity cannot carry.
     */
    class StockScanCheckEntity extends BaseDataEntity<StockScanCheckModel> {
    }

    /**
     * Named as dataType by getCheckTotal, fixing its payload type to StockCheckStaticsModel.
     */
    class StockCheckEntity extends BaseDataEntity<StockCheckStaticsModel> {
    }

    /**
     * Named as dataType by getCheckPage, holding the StockCheckListModel for the page picked by
     * current and size.
     */
    class StockCheckListEntity extends BaseDataEntity<StockCheckListModel> {
    }

}
