/*
 * Exercises the tabs of the east store's take-goods screen: shortage, labels and exceptions on the
 * to-take list, then the distributed-goods tab and the to-purchase tab. Each test opens the store,
 * ticks rows by id name, and checks exact request lines, printer output, dialogs and toasts.
 * Printing needs connectPrinter first, and the base resets the printer mode after each test. A
 * test that changes data calls reply before the tab or list that loads it.
 */
package com.pririvel.omsapp.stowage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.widget.TextView;

import com.pririvel.omsapp.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shortage, labels, exceptions, distributed goods and goods to purchase. */
@RunWith(RobolectricTestRunner.class)
public class TakeGoodsTabsJobsTest extends StowageTestBase {

    /**
     * Every test here starts from the east store, whose menu row reads 东门店[5].
     */
    private void openEastStore() {
        openMenu("stowage");
        tap("东门店[5]");
    }

    @Test
    public void shortageIsReportedWithTheChosenReason() {
        openEastStore();
        tap("selector_son");
        // Batch shortage opens a reason picker, and the wheel choice becomes errorMsg in the
        // request.
        tap("but_batch_oos");
        assertTrue(dialogText().contains("批量缺货"));
        phone.wheel("后天有货");
        tap("tv_ok");
        assertEquals("POST /zjf-wms/wavesPick/less params= body={\"storeId\":\"S1\",\"errorMsg\":\"后天有货\","
                + "\"storeGoodsAdds\":[{\"takeGoodsDetailsId\":\"D1\"}],\"storeName\":\"东门店\"}", requestLine("POST /zjf-wms/wavesPick/less"));
        assertEquals("状态更改为异常", lastToast());
    }

    @Test
    public void labelsPrintOnlyWithAPrinter() {
        openEastStore();
        tap("selector_son");
        // With no printer connected the screen refuses with a toast and sends no label request.
        tap("but_print");
        assertEquals("请链接打印机", lastToast());
        assertNull(requestLine("POST /zjf-wms/goodsCode/printBarCode"));

        connectPrinter();
        tap("but_print");
        assertTrue(requestLine("POST /zjf-wms/goodsCode/printBarCode").contains("\"takeGoodsDetailsId\":\"D1\""));
        String out = printed();
        // The output must hold the barcode, the code, the order number and the port's print call.
        // Together they show a label was built from the fetched data and sent.
        assertTrue(out, out.contains("barcode") && out.contains("'U101'") && out.contains("'订单号SN001'") && out.contains("PrintPort print 0 1"));
    }

    @Test
    public void exceptionOrdersLoadAndTheExceptionIsCancelled() throws Exception {
        openEastStore();
        // Set after the store opened, this reply serves the exception tab's goods list, with D1 as
        // its only detail id.
        reply("zjf-wms/appTakeGoods/v2/goodsList", "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":[{\"skuId\":\"K1\","
                + "\"goodsName\":\"纯棉T恤\",\"goodsImage\":\"t.jpg\",\"goodsNum\":2,\"goodsTotalPrice\":40,\"takeGoodsDetailsIds\":\"D1\"}]}");
        // The tab is found by the label it shows before loading, with a count of 0.
        tap("拿货异常 (0)");
        // Unfolding the goods row loads its orders, and that request must name D1.
        tap("linear_unfold");
        assertTrue(requestLine("POST /zjf-wms/appTakeGoods/v2/orderList").contains("D1"));
        assertTrue(shownText(phone.top()), shownText(phone.top()).contains("缺货待补") && shownText(phone.top()).contains("商品唯一码:U102"));
        assertTrue(rowsShown("ll_linear") >= 2);
        tap("selector_button");
        // Here btn_batch_sold cancels the exception, and the request goes to zjf-oms rather than
        // zjf-wms.
        tap("btn_batch_sold");
        assertEquals("POST /zjf-oms/wavesPick/cancelExp params= body={\"data\":[{\"takeGoodsDetailsIds\":\"D1\"}]}",
                requestLine("POST /zjf-oms/wavesPick/cancelExp"));
        assertEquals("取消成功", lastToast());
    }

    @Test
    public void distributedGoodsAreSubmittedAfterValidation() {
        openEastStore();
        tap("已配货(1)");
        // The tab total is 3 pieces for ¥60.00 from the default reply.
        assertTrue(shownText(phone.top()).contains("3件共计：￥60.00"));
        tap("linear_unfold");
        assertTrue(rowsShown("ll_linear") >= 2);
        // With nothing ticked, this stock-up button is refused like the others.
        tap("tv_outofstock");
        assertEquals("请选择备货商品！", lastToast());
        tap("selector_button");
        // The ticked goods' labels print from the page's print button (default printing) and
        // from the row's (custom printing: the fetched labels as print data).
        connectPrinter();
        tap("but_print");
        assertTrue(requestLine("POST /zjf-wms/goodsCode/printBarCode").contains("\"skuId\":\"K1\""));
        // Splitting on the order text and subtracting one counts how often it appears. Exactly one
        // label for SN001 must print.
        assertEquals(1, printed().split("'订单号SN001'", -1).length - 1);
        // Mode 1 switches to custom templates, so the row button prints the fetched labels as
        // key-value texts.
        connectPrinter(1);
        tap("tv_prepare_goods");
        assertTrue(printed(), printed().contains("'goodsUniqueCode：U101'") && printed().contains("'orderSn：SN001'"));
        tap("tv_outofstock");
        // The goods row sends its details joined as D1,D2 with its skuId. The same body goes to
        // validate and to store.
        String body = "{\"storeId\":\"S1\",\"storeGoodsAdds\":[{\"takeGoodsDetailsIds\":\"D1,D2\",\"skuId\":\"K1\"}],\"storeName\":\"东门店\"}";
        assertEquals("POST /zjf-wms/wavesPick/storeValidate params= body=" + body, requestLine("POST /zjf-wms/wavesPick/storeValidate"));
        // The validate reply splits the amount into a balance of 40.00 and credit of 20.00, shown
        // before confirming.
        assertTrue(dialogText(), dialogText().contains("余额支付：40.00") && dialogText().contains("账期支付：20.00"));
        tap("确定");
        assertEquals("POST /zjf-wms/wavesPick/store params= body=" + body, requestLine("POST /zjf-wms/wavesPick/store params"));
        // The select-all count is back at zero once stock-up completes.
        assertTrue(shownText(phone.top()).contains("全选(0)"));
    }

    /** The page's print and stock-up buttons send each ticked goods once, with its own orders. */
    @Test
    public void tickedGoodsArePrintedAndStockedOnceFromThePageButtons() {
        openEastStore();
        tap("已配货(1)");
        tap("selector_button");
        connectPrinter();
        tap("but_print");
        // The print body carries the goods once, with both its orders joined as O1,O2.
        assertEquals("POST /zjf-wms/goodsCode/printBarCode params= body={\"printBarCodeDtoList\":[{\"skuId\":\"K1\",\"orderIds\":\"O1,O2\"}]}",
                requestLine("POST /zjf-wms/goodsCode/printBarCode"));
        tap("btn_batch_assign");
        String body = "{\"storeId\":\"S1\",\"storeGoodsAdds\":[{\"takeGoodsDetailsIds\":\"D1,D2\",\"skuId\":\"K1\"}],\"storeName\":\"东门店\"}";
        assertEquals("POST /zjf-wms/wavesPick/storeValidate params= body=" + body, requestLine("POST /zjf-wms/wavesPick/storeValidate"));
    }

    @Test
    public void goodsWithoutATotalPriceCanBeTicked() throws Exception {
        openEastStore();
        // This reply leaves out goodsTotalPrice, so ticking has to cope with a missing total.
        reply("zjf-wms/appTakeGoods/v2/goodsList", "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":[{\"skuId\":\"K1\","
                + "\"goodsName\":\"纯棉T恤\",\"goodsImage\":\"t.jpg\",\"goodsNum\":2,\"takeGoodsDetailsIds\":\"D1\"}]}");
        tap("已配货(1)");
        tap("selector_button");
        // Both pieces count in select all: goodsNum 2 gives 全选(2).
        assertTrue(shownText(phone.top()), shownText(phone.top()).contains("全选(2)"));
    }

    /** A count typed for the second code of an order is priced by that code's own detail. */
    @Test
    public void typedCountIsPricedByItsOwnCode() throws Exception {
        // One goods row whose two details share order SN005 but carry codes SYS-9 and SYS-10,
        // priced 30 and 25.
        reply("zjf-wms/purchasetakedetail/goodsList", ok("[{\"goodsId\":5,\"goodsName\":\"牛仔裤\",\"goodsImage\":\"j1.jpg\",\"goodsNum\":4,\"sysGoodsCode\":\"SYS-9\",\"details\":["
                + "{\"id\":71,\"orderSn\":\"SN005\",\"sysGoodsCode\":\"SYS-9\",\"goodsNum\":2,\"goodsPrice\":30,\"goodsVipPrice\":28},"
                + "{\"id\":73,\"orderSn\":\"SN005\",\"sysGoodsCode\":\"SYS-10\",\"goodsNum\":2,\"goodsPrice\":25,\"goodsVipPrice\":0}]}]"));
        openEastStore();
        tap("待采购(2)");
        tap("linear_unfold");
        // The screen's search field comes first, then the count fields of SYS-9 and SYS-10.
        TextView second = (TextView) phone.find("et_search", 3);
        Phone.click(second);
        second.setText("2");
        tap("et_search");
        String shown = shownText(phone.top());
        // Two pieces of SYS-10 at 25 give 2 × 25 = 50. Pricing them by SYS-9 would give 60.
        assertTrue(shown, shown.contains("本次采购总额：¥50.00") && shown.contains("合计：¥50.0"));
    }

    @Test
    public void scannedGoodsArePurchased() {
        openEastStore();
        tap("待采购(2)");
        assertTrue(rowsShown("take_goods_list") >= 2);
        tap("btn_batch_assign");
        // With no scanned count the purchase is refused in a dialog, which iv_close then
        // dismisses.
        assertTrue(dialogText().contains("本次采购数不能为0!"));
        tap("iv_close");
        typeAndSearch("et_search", "SYS-9");
        // Scanning SYS-9 sets its count to 1, and the total shows its vip price of 28.
        assertTrue(shownText(phone.top()).contains("本次采购数：1") && shownText(phone.top()).contains("合计：¥28.0"));
        tap("btn_batch_assign");
        // The body names only detail 71, the one scanned, with receiveNum 1. moneyView and store
        // get the same body.
        String body = "{\"storeId\":\"S1\",\"details\":[{\"orderSn\":\"SN005\",\"id\":71,\"receiveNum\":1}],\"storeName\":\"东门店\"}";
        assertEquals("POST /zjf-wms/purchasetakedetail/moneyView params= body=" + body, requestLine("POST /zjf-wms/purchasetakedetail/moneyView"));
        // The amount due comes from the moneyView reply, not from the shown total.
        assertTrue(dialogText().contains("应付金额：30.00元"));
        tap("确定");
        assertEquals("POST /zjf-wms/purchasetakedetail/store params= body=" + body, requestLine("POST /zjf-wms/purchasetakedetail/store"));
    }
}
