/*
 * Declares the warehouse receipt calls: listing and detailing inbound purchase orders, listing
 * warehouses and child users, reading and saving configuration, and confirming a receipt. Each
 * method pairs a path with a dataType entity in the same annotated style as the other miners. Its
 * parameters arrive either as android.util.ArrayMap or as a plain Map. getPurchaseInStockConfig
 * and getPurchaseInStockSetting post to the same config path and differ only in the entity they
 * decode into. That means the request map decides what comes back, while the declared entity
 * decides how it is read; saveConfig writes settings back through the saveOrUpdate path.
 */
package com.pririvel.omsapp.service;

import android.util.ArrayMap;

import com.pririvel.omsapp.model.FDPPurchaseInStockOrderListModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockConfigModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockOrderDetailesListModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockSettingModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockShowConfigModel;
import com.pririvel.omsapp.model.FSPPurchaseInStockwarehouseListModel;
import com.pririvel.omsapp.model.SelectPickerModel;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.MinerFactory;
import com.jalrator.android.framework.data.annotation.GET;
import com.jalrator.android.framework.data.annotation.JavaApi;
import com.jalrator.android.framework.data.annotation.MapParam;
import com.jalrator.android.framework.data.annotation.POST;
import com.jalrator.android.framework.data.entity.BaseDataEntity;

import java.util.ArrayList;
import java.util.Map;

/**
 * 入库操作类
 */
public interface FSPPurchaseInStockMiners extends MinerFactory {

    /**
     * A GET whose map entries form the query; the child users come back as a list of
     * SelectPickerModel.
     */
    @GET(uri = "/blade-user/childUsers", dataType = GetPickerListEntity.class)
    @JavaApi
    DataMiner getChildUsers(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * 入库配置
     */
    @JavaApi
    @POST(uri = "/new-common/common/config/get", contentType = "application/json; charset=utf-8", dataType = FSPPurchaseInStockConfigEntity.class)
    DataMiner getPurchaseInStockConfig(@MapParam Map<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * 入库单明细列表
     */
    @JavaApi
    @POST(uri = "/new-wms/purchase/app/warehouse/purchase/order/detail/list", contentType = "application/json; charset=utf-8", dataType = FSPPurchaseInStockOrderDetailesListEntity.class)
    DataMiner getOrderDetailList(@MapParam Map<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * 仓库列表
     */
    @JavaApi
    @POST(uri = "/new-wms/inventory/warehouse-list", contentType = "application/json; charset=utf-8", dataType = FSPPurchaseInStockwarehouseListEntity.class)
    DataMiner getWarehouseList(@MapParam Map<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * 入库单列表
     */
    @JavaApi
    @POST(uri = "/new-wms/purchase/app/warehouse/purchase/order/page", contentType = "application/json; charset=utf-8", dataType = FSPPurchaseInStockOrderListEntity.class)
    DataMiner getOrderPage(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * 入库设置
     */
    @JavaApi
    @POST(uri = "/new-common/common/config/get", contentType = "application/json; charset=utf-8", dataType = FSPPurchaseInStockSettingEntity.class)
    DataMiner getPurchaseInStockSetting(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);


    /**
     * 保存入库单配置
     */
    @JavaApi
    @POST(uri = "/new-common/common/config/saveOrUpdate", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner saveConfig(@MapParam ArrayMap<String, Object> param, DataMiner.DataMinerObserver observer);

    /**
     * 入库单配置
     */
    @GET(uri = "/new-common/purchase-settings/getSettings", dataType = FSPPurchaseInStockShowConfigEntity.class)
    @JavaApi
    DataMiner getShowConfig(DataMiner.DataMinerObserver observer);

    /**
     * 确认入库
     */
    @JavaApi
    @POST(uri = "/new-wms/purchase/app/warehouse/purchase/order/confirm/receipt", contentType = "application/json; charset=utf-8", dataType = BaseDataEntity.class)
    DataMiner confirmReceipt(@MapParam Map<String, Object> param, DataMiner.DataMinerObserver observer);


    /**************************** Entity *******************************/

    class FSPPurchaseInStockShowConfigEntity extends BaseDataEntity<FSPPurchaseInStockShowConfigModel> {
    }

    /**
     * List payload of SelectPickerModel, read by getChildUsers.
     */
    class GetPickerListEntity extends BaseDataEntity<ArrayList<SelectPickerModel>> {
    }

    /**
     * Read from the same config path as FSPPurchaseInStockSettingEntity, but bound to a different
     * model, so the two must not be swapped between the calls.
     */
    class FSPPurchaseInStockConfigEntity extends BaseDataEntity<FSPPurchaseInStockConfigModel> {
    }

    /**
     * The warehouse list payload is an ArrayList, so an empty result is a list with no entries
     * rather than a single model.
     */
    class FSPPurchaseInStockwarehouseListEntity extends BaseDataEntity<ArrayList<FSPPurchaseInStockwarehouseListModel>> {
    }

    /**
     * The counterpart of FSPPurchaseInStockConfigEntity on the shared config path.
     */
    class FSPPurchaseInStockSettingEntity extends BaseDataEntity<FSPPurchaseInStockSettingModel> {
    }

    /**
     * ArrayList payload of order detail rows, whereas the order page entity below holds a single
     * model.
     */
    class FSPPurchaseInStockOrderDetailesListEntity extends BaseDataEntity<ArrayList<FSPPurchaseInStockOrderDetailesListModel>> {
    }

    /**
     * Single-model payload for the paged order list, unlike the detail list entity above.
     */
    class FSPPurchaseInStockOrderListEntity extends BaseDataEntity<FDPPurchaseInStockOrderListModel> {
    }


}
