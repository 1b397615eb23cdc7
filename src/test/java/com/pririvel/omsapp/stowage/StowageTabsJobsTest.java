/*
 * Drives the normal stowage flow through three tabs. On the scan tab, scanned unique codes are
 * gathered and stocked up. The take-goods records can show their Alipay bill. On the
 * stocked-orders tab an order can be cancelled and given a ticket photo. TAKING is the
 * codes-being-taken list: two goods groups in store S1, with U101 and U102 under detail D1 at
 * 20.00 and U201 under D2 at 30.00. Tests replace that reply, scan or tap, and assert exact
 * request lines with their JSON or form bodies, plus toasts, dialogs and printed text.
 */
package com.pririvel.omsapp.stowage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.pririvel.omsapp.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scan to stock up, take-goods records, and stocked orders with the ticket photo. */
@RunWith(RobolectricTestRunner.class)
public class StowageTabsJobsTest extends StowageTestBase {
    private static final String TAKING = "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":[{\"groupCode\":\"G1\",\"storeId\":\"S1\","
            + "\"storeName\":\"东门店\",\"goodsName\":\"纯棉T恤\",\"goodsSpec\":\"白色 L\",\"goodsImage\":\"t100.jpg\",\"goodsCodelist\":[\"U101\"],"
            + "\"orderList\":[{\"id\":\"D1\",\"orderId\":\"O1\",\"omsUuid\":\"M1\",\"shortName\":\"小李\",\"goodsPrice\":20.0,\"codeOpen\":true,"
            + "\"uniqueCodeList\":[{\"uniqueCode\":\"U101\"},{\"uniqueCode\":\"U102\"}],\"uniqueCodes\":[\"U101\",\"U102\"]}]},"
            + "{\"groupCode\":\"G2\",\"storeId\":\"S1\",\"storeName\":\"东门店\",\"goodsName\":\"牛仔裤\",\"goodsSpec\":\"蓝色 M\",\"goodsImage\":\"j200.jpg\","
            + "\"goodsCodelist\":[\"U201\"],\"orderList\":[{\"id\":\"D2\",\"orderId\":\"O2\",\"omsUuid\":\"M2\",\"shortName\":\"小王\",\"goodsPrice\":30.0,"
            + "\"codeOpen\":true,\"uniqueCodeList\":[{\"uniqueCode\":\"U201\"}],\"uniqueCodes\":[\"U201\"]}]}]}";

    private void scanU101AndU102() throws Exception {
        openMenu("stowage");
        tap("扫码");
        reply("zjf-wms/appTakeGoods/v2/searchCodeTakingList", TAKING);
        scan("U101");
        scan("U102");
    }

    @Test
    public void scannedCodeIsListedAndStockedUp() throws Exception {
        scanU101AndU102();
        assertTrue(requestLine("GET /zjf-wms/appTakeGoods/v5/searchCode").contains("scanParam=U101"));
        // Two codes at 20.00 each give the total 2件共计：¥40.00.
        assertTrue(shownText(phone.top()).contains("商品唯一码:U102") && shownText(phone.top()).contains("2件共计：¥40.00") && shownText(phone.top()).contains("2/2"));
        assertTrue(rowsShown("zRecy_list") >= 2);
        tap("selector_image");
        assertTrue(shownText(phone.top()).contains("全选(2)"));
        tap("tv_prepare_goods");
        // The same body goes first to the validation call and, after 确定, to searchStore. It groups
        // the ticked codes under detail D1, with type 1 and goodsSrc 1.
        String body = "{\"storeId\":\"S1\",\"type\":1,\"storeGoodsAdds\":[{\"uniqueCodes\":[\"U101\",\"U102\"],\"takeGoodsDetailsId\":\"D1\"}],\"storeName\":\"东门店\",\"goodsSrc\":1}";
        assertEquals("POST /zjf-wms/wavesPick/v2/searchStoreValidate params= body=" + body, requestLine("POST /zjf-wms/wavesPick/v2/searchStoreValidate"));
        tap("确定");
        assertEquals("POST /zjf-wms/wavesPick/searchStore params= body=" + body, requestLine("POST /zjf-wms/wavesPick/searchStore"));
        assertEquals("备货成功", lastToast());
        // Stocked codes leave the scan list.
        assertTrue(!shownText(phone.top()).contains("商品唯一码:U101"));
    }

    @Test
    public void daifaStockUpAnnouncesTheBalanceLeftAfterItsDeduction() throws Exception {
        // A balance of 40.00 less the daifa deduction of 10.00 gives 余额支付：¥30.00 in the dialog.
        // The same 30.00 is printed after confirming.
        reply("zjf-wms/wavesPick/v2/searchStoreValidate", ok("{\"totalAmount\":40.00,\"balanceAmount\":40.00,\"isDaifa\":1,"
                + "\"daifaDeductionAmount\":10.00,\"deductionAmount\":50.00}"));
        scanU101AndU102();
        tap("selector_image");
        tap("tv_prepare_goods");
        assertTrue(dialogText(), dialogText().contains("余额支付：¥30.00"));
        tap("确定");
        assertTrue(printed().contains("'示例商城已支付30.00元'"));
    }

    @Test
    public void scanWithoutGoodsKeepsTheListAndTheFieldWorking() throws Exception {
        reply("zjf-wms/appTakeGoods/v2/searchCodeTakingList", TAKING);
        // A search answer with null data leaves the loaded list in place.
        reply("zjf-wms/appTakeGoods/v5/searchCode", ok("null"));
        openMenu("stowage");
        tap("扫码");
        scan("U999");
        assertTrue(requestLine("GET /zjf-wms/appTakeGoods/v5/searchCode").contains("scanParam=U999"));
        assertTrue(shownText(phone.top()).contains("商品唯一码:U101"));
    }

    @Test
    public void codesLeftOnTheScanTabAreAllCancelled() throws Exception {
        // The first code holds the second one as its start.
        reply("zjf-wms/appTakeGoods/v2/searchCodeTakingList", TAKING.replace("{\"uniqueCode\":\"U101\"},{\"uniqueCode\":\"U102\"}",
                "{\"uniqueCode\":\"U1011\"},{\"uniqueCode\":\"U101\"}"));
        openMenu("stowage");
        tap("扫码");
        assertTrue(shownText(phone.top()).contains("商品唯一码:U1011"));
        phone.back();
        assertTrue(dialogText().contains("已扫描数据清空"));
        // The screen closes: its codes are given back.
        Phone.click(phone.find("确定"));
        phone.settle();
        // Closing posts the listed codes as one comma-joined form field, U1011, U101 and U201,
        // with the commas encoded as %2C.
        assertEquals("POST /zjf-wms/appTakeGoods/v2/cancelSearchCode params= body=uniqueCodes=U1011%2CU101%2CU201",
                requestLine("POST /zjf-wms/appTakeGoods/v2/cancelSearchCode"));
    }

    @Test
    public void stockUpWithoutATickedCodeIsRefused() throws Exception {
        scanU101AndU102();
        tap("tv_prepare_goods");
        // Stocking up with no code ticked is refused before the validation call.
        assertEquals("请选择备货商品！", lastToast());
        assertNull(requestLine("POST /zjf-wms/wavesPick/v2/searchStoreValidate"));
    }

    @Test
    public void recordsExpandAndShowTheAlipayBill() {
        openMenu("stowage");
        tap("拿货记录");
        assertTrue(shownText(phone.top()).contains("拿货2件") && shownText(phone.top()).contains("40.00"));
        tap("明细");
        assertTrue(shownText(phone.top()).contains("已备货") && shownText(phone.top()).contains("撤销备货") && shownText(phone.top()).contains("唯jit"));
        assertTrue(rowsShown("list") >= 2);
        tap("支付宝账单");
        // The Alipay bill is looked up by the record's taskNo.
        assertTrue(requestLine("GET /zjf-wms/takegoodsrecord/getAliPayRecord").contains("taskNo=T20261215001"));
        assertTrue(dialogText().contains("东门档口"));
    }

    @Test
    public void stockedOrderIsCancelled() {
        openMenu("stowage");
        tap("已备单");
        assertTrue(shownText(phone.top()).contains("商品唯一码:U101") && shownText(phone.top()).contains("¥40.00"));
        assertTrue(rowsShown("for_single_list") >= 2);
        // The stocked list is fetched with a storeDate filter.
        assertTrue(requestLine("POST /zjf-wms/takegoodsrecord/storedPage").contains("storeDate="));
        tap("取消备货");
        assertTrue(dialogText().contains("是否确定取消备货"));
        tap("确定");
        // The cancel request carries 41 from the stocked record.
        assertTrue(requestLine("POST /zjf-wms/wavesPick/cancelStore").contains("41"));
        assertEquals("取消备货成功", lastToast());
    }

    @Test
    public void ticketPhotoIsAttachedToAStockedOrder() throws Exception {
        // The ticket strip shows only to pickers on the actual-payment whitelist.
        reply("zjf-wms/merchant/app/v2/allWhiteList", "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":[\"900\"]}");
        openMenu("stowage");
        tap("已备单");
        tap("上传小票");
        pickPhoto(1000);
        // The photo for request code 1000 is uploaded as ticket.jpg. Its returned URL is saved
        // with operateType 1, and the strip then shows 小票1.
        assertTrue(requestLine("POST /zjf-oms/files/uploadFile").contains("filename=\"ticket.jpg\""));
        assertEquals("POST /zjf-wms/takegoodsrecord/operateTicket params= body={\"tickets\":[\"http://qiniu.image-host.example/receipts/t1.png\"],"
                + "\"operateType\":1}", requestLine("POST /zjf-wms/takegoodsrecord/operateTicket"));
        assertTrue(shownText(phone.top()).contains("小票1"));
    }
}
