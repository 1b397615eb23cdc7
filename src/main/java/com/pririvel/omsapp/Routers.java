/*
 * Builds the app's route table by binding short string keys to screen classes through Router, so
 * that a page can be opened by key rather than by class. registerRouters is the only entry point,
 * and BaseApplication.onCreate calls it once during startup, after the saved user and token are
 * loaded. Any lookup before that call finds none of the keys registered here. This module's keys
 * come first, and the user module's own table is added last through UserRouter.
 */
package com.pririvel.omsapp;

import com.pririvel.omsapp.activity.ChangeBatteryActivity;
import com.pririvel.omsapp.activity.ChargingManagementActivity;
import com.pririvel.omsapp.activity.EXExternalReturnActivity;
import com.pririvel.omsapp.activity.EXExternalReturnTimeSetActivity;
import com.pririvel.omsapp.activity.FSPAfterSaleScanActivity;
import com.pririvel.omsapp.activity.FSPAfterSaleSelectGoodsActivity;
import com.pririvel.omsapp.activity.FSPExpressRegistrationActivity;
import com.pririvel.omsapp.activity.FSPPurchaseInStockOrderListActivity;
import com.pririvel.omsapp.activity.FSPReturnGoodsActivity;
import com.pririvel.omsapp.activity.FsPurchaseActivity;
import com.pririvel.omsapp.activity.FsReturnGoodsNoteActivity;
import com.pririvel.omsapp.activity.FspScanInventoryActivity;
import com.pririvel.omsapp.activity.InWarehouseCheckActivity;
import com.pririvel.omsapp.activity.InfiniteDoverActivity;
import com.pririvel.omsapp.activity.MainActivity;
import com.pririvel.omsapp.activity.MessageRemindActivity;
import com.pririvel.omsapp.activity.NewTakeGoodsCarListActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarActivity;
import com.pririvel.omsapp.activity.NewUnmannedCarSuperActivity;
import com.pririvel.omsapp.activity.NoPurchaseIntoStorageActivity;
import com.pririvel.omsapp.activity.PickUpOuterActivity;
import com.pririvel.omsapp.activity.PurMenuPurchaseActivity;
import com.pririvel.omsapp.activity.PutInAndOutOfStorageActivity;
import com.pririvel.omsapp.activity.ReturnPutawayActivity;
import com.pririvel.omsapp.activity.ReturnRegistrationActivity;
import com.pririvel.omsapp.activity.ReturnSoldOutActivity;
import com.pririvel.omsapp.activity.SalesReturnActivity;
import com.pririvel.omsapp.activity.ScanActivity;
import com.pririvel.omsapp.activity.ScanSendOutGoodsActivity;
import com.pririvel.omsapp.activity.ScanSettingsActivity;
import com.pririvel.omsapp.activity.SortingActivity;
import com.pririvel.omsapp.activity.StockCheckStaticsActivity;
import com.pririvel.omsapp.activity.StockHistoryCheckActivity;
import com.pririvel.omsapp.activity.StockListActivity;
import com.pririvel.omsapp.activity.StockScanCheckActivity;
import com.pririvel.omsapp.activity.StockStoreListActivity;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.activity.TallyingGoodsInActivity;
import com.pririvel.omsapp.activity.UniqueCodeDetailActivity;
import com.pririvel.omsapp.activity.UnmannedCarVoiceActivity;
import com.pririvel.omsapp.activity.VoiceSetListActivity;
import com.dorrodor.textile.user.UserRouter;
import com.jalrator.textile.common.h5.H5Activity;
import com.jalrator.textile.common.printer.ConnectBluetoothActivity;
import com.jalrator.textile.common.router.Router;

/**
 * The class is package-private and has only static members, so only classes in
 * com.pririvel.omsapp, such as BaseApplication, can trigger registration.
 */
class Routers {

    /**
     * Each call pairs one key with one Activity class, and every key in this method is distinct.
     * Callers name pages only by these strings, so a key must match the caller's text exactly.
     */
    static void registerRouters() {
        // LaunchingActivity, the target of "launcher", lives in this same package, which is why it
        // needs no import.
        Router.registerHref("Home", MainActivity.class);
        // A link that arrives while the app is not running opens this first (RouterHelper.routeWithLauncher).
        Router.registerHref("launcher", LaunchingActivity.class);
        // H5Activity comes from the common library rather than this app, and it is registered
        // under its own simple class name.
        Router.registerHref("H5Activity", H5Activity.class);
        //装卸货
        Router.registerHref("stowage", StowageActivity.class);
        //分拣
        Router.registerHref("sorting", SortingActivity.class);
        // The key is spelled "pinkup" while the class is PickUpOuterActivity, so callers must use
        // the key exactly as written here. In the same way, "barcodescanner" opens
        // ScanSettingsActivity, not ScanActivity, which has the separate key "scan".
        Router.registerHref("pinkup", PickUpOuterActivity.class);
        //打印机连接
        Router.registerHref("print", ConnectBluetoothActivity.class);
        //扫码界面
        Router.registerHref("scan", ScanActivity.class);
        //条码扫描
        Router.registerHref("barcodescanner", ScanSettingsActivity.class);

        //无限滑
        Router.registerHref("Infinite_dover", InfiniteDoverActivity.class);
        //售后 退货登记
        Router.registerHref("ReturnRegistrationActivity", ReturnRegistrationActivity.class);
        //售后 销售退货
        Router.registerHref("SalesReturnActivity", SalesReturnActivity.class);
        //售后 退货上架
        Router.registerHref("ReturnPutawayActivity", ReturnPutawayActivity.class);
        //售后 退货售罄
        Router.registerHref("ReturnSoldOutActivity", ReturnSoldOutActivity.class);
        // 巡检
        Router.registerHref("InWarehouseCheckActivity", InWarehouseCheckActivity.class);
        //发货
        Router.registerHref("ScanSendOutGoodsActivity", ScanSendOutGoodsActivity.class);
        //采购收货
        Router.registerHref("NoPurchaseIntoStorageActivity", NoPurchaseIntoStorageActivity.class);
        //盘点
        Router.registerHref("StockCheckStaticsActivity", StockCheckStaticsActivity.class);
        // These inventory screens are registered under keys identical to their simple class names,
        // the pattern most entries follow after the first block of lowercase keys.
        Router.registerHref("StockHistoryCheckActivity", StockHistoryCheckActivity.class);
        // Not every such key equals its class. "FsReturnGoodsActivity" opens
        // FSPReturnGoodsActivity, "BatterySwappingTaskListActivity" opens
        // ChargingManagementActivity, and "Infinite_dover" opens InfiniteDoverActivity. Renaming a
        // class therefore does not change its key, and searching by key name alone can lead to the
        // wrong screen.
        Router.registerHref("StockScanCheckActivity", StockScanCheckActivity.class);
        Router.registerHref("StockStoreListActivity", StockStoreListActivity.class);
        // StockListActivity and StockStoreListActivity have separate keys. Because keys are plain
        // strings, the compiler cannot check a call site's key against this table.
        Router.registerHref("StockListActivity", StockListActivity.class);
        //采购单 采购收货
        Router.registerHref("FsPurchaseActivity", FsPurchaseActivity.class);
        //语音设置
        Router.registerHref("VoiceSetListActivity", VoiceSetListActivity.class);
        //采购单 生产加工入出库交接单
        Router.registerHref("PutInAndOutOfStorageActivity", PutInAndOutOfStorageActivity.class);
        //采购单 采购交接单
        Router.registerHref("PurMenuPurchaseActivity", PurMenuPurchaseActivity.class);
        // 采购退货
        Router.registerHref("FsReturnGoodsActivity", FSPReturnGoodsActivity.class);
        // 生产加工退货
        Router.registerHref("FsReturnGoodsNoteActivity", FsReturnGoodsNoteActivity.class);
        //理货入库
        Router.registerHref("TallyingGoodsInActivity", TallyingGoodsInActivity.class);
        //外发加工退货
        Router.registerHref("EXExternalReturnActivity", EXExternalReturnActivity.class);
        //采购入库登记
        Router.registerHref("FSPPurchaseInStockOrderListActivity", FSPPurchaseInStockOrderListActivity.class);
        //售后揽件
        Router.registerHref("FSPAfterSaleScanActivity", FSPAfterSaleScanActivity.class);
        //售后揽件提交
        Router.registerHref("FSPAfterSaleSelectGoodsActivity", FSPAfterSaleSelectGoodsActivity.class);
        //快递入库登记
        Router.registerHref("FSPExpressRegistrationActivity", FSPExpressRegistrationActivity.class);
        //扫码盘点
        Router.registerHref("FspScanInventoryActivity", FspScanInventoryActivity.class);

        //外发退货时间设置
        Router.registerHref("EXExternalReturnTimeSetActivity", EXExternalReturnTimeSetActivity.class);
        //新版无人车页面
        Router.registerHref("NewUnmannedCarActivity", NewUnmannedCarActivity.class);
        //新版取货车列表页面
        Router.registerHref("NewTakeGoodsCarListActivity", NewTakeGoodsCarListActivity.class);
        // 换电任务列表
        Router.registerHref("BatterySwappingTaskListActivity", ChargingManagementActivity.class);
        // 换电
        Router.registerHref("ChangeBatteryActivity", ChangeBatteryActivity.class);
        //查看详情
        Router.registerHref("UniqueCodeDetailActivity", UniqueCodeDetailActivity.class);
        //无人车控制语音设置
        Router.registerHref("UnmannedCarVoiceActivity", UnmannedCarVoiceActivity.class);
        //新版无人车超级
        Router.registerHref("NewUnmannedCarSuperActivity", NewUnmannedCarSuperActivity.class);
        //定时消息提醒
        Router.registerHref("MessageRemindActivity", MessageRemindActivity.class);


        // This runs last, after every key of this module. The user module keeps its own route
        // table in UserRouter, so its keys are not listed here.
        UserRouter.registerRoutes();
    }
}
