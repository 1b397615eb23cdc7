/*
 * Covers taking goods for others, opened through FOR_OTHERS, and the purchased records of the
 * normal service. Tests open a store or a tab, change counts and confirm through dialogs. They
 * then assert the exact purchasetakedainaapp requests, the toasts and the printed package codes.
 * Where the first screen or a later step depends on a particular server answer, the test replaces
 * that reply before opening the menu. The count tests type 99999999999 to check the existing count
 * survives a value beyond the int range.
 */
package com.pririvel.omsapp.stowage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Taking goods for others (menu path stowage?homeDeliveryServiceStock=2): purchase,
 * purchase anomalies, package scan, purchase receipts with the ticket photo; and the
 * purchased records of the normal service.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseForOthersJobsTest extends StowageTestBase {
    /**
     * The query flag on the menu path picks the for-others service; plain "stowage" opens the
     * normal service.
     */
    private static final String FOR_OTHERS = "stowage?homeDeliveryServiceStock=2";

    @Test
    public void orderIsPurchasedWithItsCount() {
        openMenu(FOR_OTHERS);
        tap("东门店[5]");
        assertTrue(shownText(phone.top()).contains("代拿货列表") && shownText(phone.top()).contains("采购异常(0)"));
        tap("待采购(2)");
        // The 待采购 tab lists store S1's goods with isMatchGoods 3 and type 0.
        assertEquals("POST /zjf-wms/purchasetakedainaapp/goodsList params= body={\"storeId\":\"S1\",\"isMatchGoods\":3,\"type\":0}",
                requestLine("POST /zjf-wms/purchasetakedainaapp/goodsList"));
        assertTrue(shownText(phone.top()).contains("CG001") && shownText(phone.top()).contains("采购价格:¥50.00"));
        assertTrue(rowsShown("take_goods_list") >= 2);
        tap("iv_add");
        tap("iv_add");
        tap("确定采购(2)");
        // Two taps on iv_add make the count 2. The confirm button shows it and moneyView receives
        // it as receiveNum.
        assertTrue(requestLine("POST /zjf-wms/purchasetakedainaapp/moneyView").contains("\"receiveNum\":2"));
        tap("今日还需拿货");
        String store = requestLine("POST /zjf-wms/purchasetakedainaapp/store");
        // The stored purchase is 2 pieces at 50.00, giving purchaseAmount "100.00". The chosen
        // 今日还需拿货 is sent as needTake 1.
        assertTrue(store, store.contains("\"purchaseNum\":2") && store.contains("\"needTake\":1") && store.contains("\"purchaseAmount\":\"100.00\""));
    }

    @Test
    public void storeOpensOnThePurchaseTabEachTime() throws Exception {
        openMenu(FOR_OTHERS);
        tap("tv_type");
        tap("待采购");
        tap("东门店[5]");
        // Although the list was filtered to 待采购 through tv_type, the store opens with the type
        // extra "2".
        assertEquals("2", phone.top().getIntent().getStringExtra("type"));
        // A failing store-list reply when coming back must not change the tab: the next open still
        // carries type "2".
        reply("zjf-wms/appTakeGoods/storeList", "{\"code\":500,\"success\":false,\"msg\":\"网络繁忙\"}");
        phone.back();
        tap("东门店[5]");
        assertEquals("2", phone.top().getIntent().getStringExtra("type"));
    }

    @Test
    public void countBeyondTheIntRangeKeepsTheCount() {
        openMenu(FOR_OTHERS);
        tap("东门店[5]");
        tap("待采购(2)");
        tap("iv_add");
        type("et_count", "99999999999");
        phone.enter("et_count");
        settle();
        // 99999999999 is larger than 2147483647, so the typed value is not taken. The count stays
        // at the 1 from the single iv_add tap, and the button still reads 确定采购(1).
        assertEquals("1", ((TextView) phone.find("et_count")).getText().toString());
        assertTrue(shownText(phone.top()), shownText(phone.top()).contains("确定采购(1)"));
    }

    @Test
    public void orderIsReportedAbnormal() {
        openMenu(FOR_OTHERS);
        tap("东门店[5]");
        tap("待采购(2)");
        tap("采购异常");
        assertTrue(dialogText().contains("采购异常"));
        tap("确定");
        // Reporting an anomaly sends the order's cgSn CG001 with error=1 as query parameters.
        assertEquals("GET /zjf-wms/purchasetakedainaapp/addError params=cgSn=CG001&error=1 body=", requestLine("GET /zjf-wms/purchasetakedainaapp/addError"));
        assertEquals("操作成功", lastToast());
    }

    @Test
    public void anomalyIsCancelled() {
        openMenu(FOR_OTHERS);
        tap("东门店[5]");
        tap("采购异常(0)");
        // The anomaly tab lists with isMatchGoods 4 instead of the 3 used by 待采购.
        assertTrue(requestLine("POST /zjf-wms/purchasetakedainaapp/goodsList").contains("\"isMatchGoods\":4"));
        assertTrue(rowsShown("take_goods_list") >= 2);
        tap("取消异常");
        assertEquals("GET /zjf-wms/purchasetakedainaapp/cancelError params=cgSn=CG001 body=", requestLine("GET /zjf-wms/purchasetakedainaapp/cancelError"));
        assertEquals("取消异常成功", lastToast());
    }

    @Test
    public void refusedCancelIsExplained() throws Exception {
        // The cancel reply is a failure whose msg is 无异常.
        reply("zjf-wms/purchasetakedainaapp/cancelError", "{\"code\":500,\"success\":false,\"msg\":\"无异常\",\"data\":null}");
        openMenu(FOR_OTHERS);
        tap("东门店[5]");
        tap("采购异常(0)");
        tap("取消异常");
        // The server's reason shows after the screen's own explanation.
        assertEquals("无异常", lastToast());
        assertTrue(toasts().toString(), toasts().contains("取消异常失败：采购任务无异常"));
    }

    @Test
    public void scanTabOffersNoDisplaceStockUp() {
        openMenu(FOR_OTHERS);
        tap("扫码");
        // The for-others scan tab offers 备货 but not the 置换备货 variant.
        assertTrue(shownText(phone.top()), shownText(phone.top()).contains("备货") && !shownText(phone.top()).contains("置换备货"));
    }

    @Test
    public void scannedPackageIsPutIntoStorage() {
        openMenu(FOR_OTHERS);
        tap("扫码");
        tap("包裹码扫描");
        typeAndEnter("et_search", "PK1");
        // The package is looked up by its packNo in the query.
        assertEquals("GET /zjf-wms/purchasetakedainaapp/getByPackNo params=packNo=PK1 body=", requestLine("GET /zjf-wms/purchasetakedainaapp/getByPackNo"));
        // The flat list holds the user, each order and its footer: both served orders show.
        assertTrue(shownText(phone.top()).contains("包裹数：1") && shownText(phone.top()).contains("CG001") && shownText(phone.top()).contains("CG002"));
        tap("linear_unfold");
        tap("iv_add");
        // tv_submit sits at the end of the list, so the list is scrolled there before tapping it.
        scrollToEnd("take_goods_list");
        tap("tv_submit");
        tap("今日还需拿货");
        String store = requestLine("POST /zjf-wms/purchasetakedainaapp/storeWithPackNos");
        // Storing sends the scanned package numbers as an array, with the order's count of 1 as
        // receiveNum.
        assertTrue(store, store.contains("\"packNos\":[\"PK1\"]") && store.contains("\"receiveNum\":1"));
    }

    @Test
    public void overlongCountAndEmptyPackageCountAreRefused() {
        openMenu(FOR_OTHERS);
        tap("扫码");
        tap("包裹码扫描");
        typeAndEnter("et_search", "PK1");
        tap("linear_unfold");
        type("et_count", "99999999999");
        phone.enter("et_count");
        settle();
        tap("iv_add");
        scrollToEnd("take_goods_list");
        tap("tv_submit");
        type("et_count", "");
        tap("今日无需拿货");
        // Clearing et_count leaves no package count. That is refused as below 1, and no store
        // request is recorded.
        assertEquals("包裹数不能小于1", lastToast());
        assertNull(requestLine("POST /zjf-wms/purchasetakedainaapp/storeWithPackNos"));
    }

    @Test
    public void packageNeedingAReceiptIsNotPutInWithoutOne() throws Exception {
        // A moneyView answer with needReceipt 1 makes a receipt photo a condition for storing.
        reply("zjf-wms/purchasetakedainaapp/moneyView", "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":{\"totalAmount\":50.00,\"takeNum\":1,\"needReceipt\":1}}");
        openMenu(FOR_OTHERS);
        tap("扫码");
        tap("包裹码扫描");
        typeAndEnter("et_search", "PK1");
        tap("linear_unfold");
        tap("iv_add");
        scrollToEnd("take_goods_list");
        tap("tv_submit");
        tap("今日还需拿货");
        assertEquals("请上传小票后提交", lastToast());
        assertNull(requestLine("POST /zjf-wms/purchasetakedainaapp/storeWithPackNos"));
    }

    @Test
    public void receiptPhotoIsUploadedAndSaved() throws Exception {
        openMenu(FOR_OTHERS);
        tap("已备单");
        tap("已采购");
        // The for-others purchased list is a POST with type 2, whereas the normal service sends a
        // GET with takeDate.
        assertTrue(requestLine("POST /zjf-wms/purchasetakedetail/takeList").contains("\"type\":2"));
        assertTrue(shownText(phone.top()).contains("用户: buyer01") && shownText(phone.top()).contains("¥56.00"));
        assertTrue(rowsShown("purchase_end_list") >= 2);
        tap("上传小票");
        // The photo is picked for request code 1001 and uploaded as ticket.jpg. The URL from the
        // upload reply is then saved as the receipt of order CG001.
        pickPhoto(1001);
        assertTrue(requestLine("POST /zjf-oms/files/uploadFile").contains("filename=\"ticket.jpg\""));
        assertEquals("POST /zjf-wms/purchase/instock/daina/app/updateReceipt params= body={\"orderSn\":\"CG001\","
                + "\"receipts\":[\"http://qiniu.image-host.example/receipts/t1.png\"]}", requestLine("POST /zjf-wms/purchase/instock/daina/app/updateReceipt"));
    }

    @Test
    public void payStateIsConfirmedAndPackageCodesReprintOnlyOnACustomLabelPrinter() {
        openMenu(FOR_OTHERS);
        tap("已备单");
        tap("已采购");
        tap("今日还需拿货");
        // On a purchased order 今日还需拿货 posts takeAgain true for CG001.
        assertEquals("POST /zjf-wms/purchasetakedainaapp/takeAgain params= body={\"isTakeAgain\":true,\"purchaseOrderSn\":\"CG001\"}",
                requestLine("POST /zjf-wms/purchasetakedainaapp/takeAgain"));
        connectPrinter();
        tap("补打包裹码");
        // With the printer connected by connectPrinter() the package-code reprint is refused. Only
        // after connectPrinter(1) does it go ahead.
        assertEquals("此功能仅支持自定义标签打印", lastToast());
        connectPrinter(1);
        tap("补打包裹码");
        type("et_count", "1");
        type("et_count_end", "1");
        tap("打印");
        // The typed start and end, 1 and 1, are sent with the order number as rkSn.
        assertEquals("GET /zjf-wms/purchasetakedainaapp/rePrintPackNo params=end=1&rkSn=CG001&start=1 body=",
                requestLine("GET /zjf-wms/purchasetakedainaapp/rePrintPackNo"));
        assertTrue(printed(), printed().contains("'packNo：PK1'"));
    }

    @Test
    public void purchasedRecordsShow() {
        openMenu("stowage");
        tap("已备单");
        tap("已采购");
        // The normal service asks for its purchased records by takeDate.
        assertTrue(requestLine("GET /zjf-wms/purchasetakedetail/takeList").contains("takeDate="));
        assertTrue(shownText(phone.top()).contains("牛仔裤") && shownText(phone.top()).contains("商品编码：SYS-9") && shownText(phone.top()).contains("CG001"));
        assertTrue(rowsShown("purchase_end_list") >= 2);
    }
}
