/*
 * Drives the picking list and a single store's take-goods screen through StowageTestBase. Each
 * test opens the menu entry and taps a store row. It then checks the shown text, the request lines
 * the server recorded, toasts and dialogs. A test that needs other data calls reply before the
 * request that reads it, so that path gets the new reply in place of the resource one. Two tests
 * log out and open the login screen first, so the screens' later login check finds no user.
 */
package com.pririvel.omsapp.stowage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.app.Activity;

import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.activity.StowageActivity;
import com.pririvel.omsapp.activity.TakeGoodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Picking list, a store's goods, stock up, and summary payment. */
@RunWith(RobolectricTestRunner.class)
public class TakeGoodsJobsTest extends StowageTestBase {

    @Test
    public void pickingListShowsStoresAndTotals() {
        assertTrue(openMenu("stowage") instanceof StowageActivity);
        String shown = shownText(phone.top());
        assertTrue(shown, shown.contains("东门店[5]") && shown.contains("西门店[3]") && shown.contains("共2家店铺"));
        assertTrue(shown.contains("待拿门店：2") && shown.contains("拿货总计：3") && shown.contains("(王五)"));
        assertTrue(rowsShown("recycler_view") >= 2);
        // The list request is matched on its whole query string. If the parameters or their order
        // change, the test fails even when the right stores show.
        assertNotNull(requestLine("GET /zjf-wms/appTakeGoods/storeList params=unTakeStore=0&isMatchGoods=0&type=0&displayType=1"));
    }

    /** The third store is the last row, cut by the list's bottom edge: the finger presses the part that shows. */
    @Test
    public void storeIsDraggedAheadAndHeldToMarkItTaken() throws Exception {
        // Three stores in one area replace the default reply, so the third row lands at the list's
        // bottom edge.
        reply("zjf-wms/appTakeGoods/storeList", "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":[{\"shopArea\":\"一\",\"shopAreaId\":\"A1\",\"stores\":["
                + "{\"storeId\":\"11\",\"shopName\":\"东门店\",\"shopAreaId\":\"A1\",\"storePrepareGoodsState\":2},"
                + "{\"storeId\":\"12\",\"shopName\":\"西门店\",\"shopAreaId\":\"A1\",\"storePrepareGoodsState\":2},"
                + "{\"storeId\":\"13\",\"shopName\":\"南门店\",\"shopAreaId\":\"A1\",\"storePrepareGoodsState\":2}]}]}");
        openMenu("stowage");
        // Dragging store 13 ahead of store 11 sends one sort request. The assertion fixes the
        // whole body: the next store 11, the empty list of stores before it, and the id order as
        // sent.
        phone.drag("南门店", "东门店");
        assertEquals("POST /zjf-wms/appTakeGoods/updateSort params= body={\"storeId\":\"13\",\"shopAreaId\":\"A1\",\"nextStoreId\":\"11\","
                + "\"beforeStoreIds\":[],\"storeIds\":[\"12\",\"11\",\"13\"]}", requestLine("POST /zjf-wms/appTakeGoods/updateSort"));
        // Holding a row only brings up a prompt. The taken flag is posted after 确定, and the id
        // goes as a number, not a string.
        phone.hold("东门店");
        tap("确定");
        assertEquals("POST /zjf-wms/appTakeGoods/putTakenFlag params= body={\"data\":[11]}", requestLine("POST /zjf-wms/appTakeGoods/putTakenFlag"));
    }

    @Test
    public void storeOpensWithItsGoodsOrdersAndCodes() {
        openMenu("stowage");
        // The row text joins the store name and its count in brackets, and tap looks up exactly
        // that text.
        tap("东门店[5]");
        assertTrue(phone.top() instanceof TakeGoodsActivity);
        String shown = shownText(phone.top());
        assertTrue(shown, shown.contains("待拿货(3)") && shown.contains("已配货(1)") && shown.contains("待采购(2)"));
        assertTrue(shown.contains("小李") && shown.contains("商品唯一码:U102") && shown.contains("小张"));
        assertTrue(rowsShown("rv_list") >= 2);
        // The goods request names storeId S1, the id the default list reply gives this row, not
        // its shown name.
        assertNotNull(requestLine("GET /zjf-wms/appTakeGoods/v2/goodsList params=storeId=S1&delayFlag=0&isMatchGoods=0"));
    }

    /**
     * The user was logged out and the login screen is open (the app's start keeps the open screens)
     * when the screen's delayed login check comes; the user leaves the login screen, and the next
     * return to the screen checks the login again.
     */
    private Activity loginOpenAtTheFirstCheck() {
        // ActivitiesManager is set up to track open screens. Logging out before the menu opens
        // leaves no user for the screen's delayed login check.
        ActivitiesManager.init(app);
        LoginManager.logout();
        return start(Router.resolveIntent(app, Router.hrefOf("LoginActivity")));
    }

    /** Another screen opens in front of the top one and is closed again. */
    private void returnToTheScreen() {
        // A plain Activity is pushed and popped, so the screen below pauses and resumes once.
        phone.launch(Activity.class);
        phone.back();
    }

    @Test
    public void theStoresLoginIsCheckedAgainAfterALoginScreenClosed() {
        // The login screen starts before the stowage screens, so it lies beneath them in the
        // stack.
        Activity login = loginOpenAtTheFirstCheck();
        openMenu("stowage");
        tap("东门店[5]");
        assertTrue(phone.top() instanceof TakeGoodsActivity);
        // Once this login screen is closed, none is open. The last assertion then needs a new
        // login screen on top.
        close(login);
        returnToTheScreen();
        // The top screen goes into the message, so a failure shows where the return ended.
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginActivity);
    }

    @Test
    public void thePickingListsLoginIsCheckedAgainAfterALoginScreenClosed() {
        Activity login = loginOpenAtTheFirstCheck();
        // Same order as the store test, but the check runs on the picking list itself.
        assertTrue(openMenu("stowage") instanceof StowageActivity);
        close(login);
        returnToTheScreen();
        assertTrue(String.valueOf(phone.top()), phone.top() instanceof LoginActivity);
    }

    @Test
    public void orderRowsShowTheirOrderNumbers() {
        openMenu("stowage");
        tap("东门店[5]");
        String shown = shownText(phone.top());
        // Both order numbers of the store's default goods reply must show.
        assertTrue(shown, shown.contains("SN001") && shown.contains("SN002"));
    }

    @Test
    public void selectAllTicksAnOrderThatHasNoCodes() throws Exception {
        // One goods row with one order and no unique codes.
        reply("zjf-wms/appTakeGoods/v2/goodsList", ok("[{\"storeName\":\"东门店\",\"skuId\":\"K1\",\"goodsName\":\"纯棉T恤\","
                + "\"goodsNum\":1,\"goodsTotalPrice\":20.00,\"takeGoodsDetailsIds\":\"D1\",\"orderModels\":[{\"id\":\"D1\",\"orderId\":\"O1\","
                + "\"orderSn\":\"SN001\",\"shortName\":\"小李\",\"goodsPrice\":20.0,\"goodsCount\":1,\"payMeth\":1}]}]"));
        openMenu("stowage");
        tap("东门店[5]");
        // Select all must count this order even though it has no code list, which gives 全选 (1).
        tap("checkbox_select_all_goods");
        assertTrue(shownText(phone.top()), shownText(phone.top()).contains("全选 (1)"));
    }

    @Test
    public void tickedOrderIsStockedAndTheAlipayBillShows() {
        openMenu("stowage");
        tap("东门店[5]");
        // Ticking the first order's box makes the total show ¥40.00 from the default reply.
        tap("selector_son");
        assertTrue(shownText(phone.top()).contains("¥40.00"));
        // Stock-up validates first, then stores, with the same body: detail D1 and type 1.
        tap("btn_batch_assign");
        String body = "{\"storeId\":\"S1\",\"type\":1,\"storeGoodsAdds\":[{\"takeGoodsDetailsId\":\"D1\"}],\"storeName\":\"东门店\"}";
        assertEquals("POST /zjf-wms/wavesPick/v2/storeValidate params= body=" + body, requestLine("POST /zjf-wms/wavesPick/v2/storeValidate"));
        // The prefix ends at params so that storeValidate, whose line also starts with POST
        // /zjf-wms/wavesPick/store, does not match.
        assertEquals("POST /zjf-wms/wavesPick/store params= body=" + body, requestLine("POST /zjf-wms/wavesPick/store params"));
        assertTrue(dialogText().contains("T20261215001") && dialogText().contains("支付宝"));
    }

    @Test
    public void nothingTickedIsRefusedAndAFailedStockUpIsExplained() throws Exception {
        openMenu("stowage");
        tap("东门店[5]");
        tap("btn_batch_assign");
        // With nothing ticked the screen stops before any request, so only the toast shows and no
        // validate line is recorded.
        assertEquals("请选择备货商品！", lastToast());
        assertNull(requestLine("POST /zjf-wms/wavesPick/v2/storeValidate"));

        // Only the store reply now fails with code 500. Validate keeps its default reply, so the
        // failure comes at the second step.
        reply("zjf-wms/wavesPick/store", "{\"code\":500,\"success\":false,\"msg\":\"库存不足\"}");
        // Ticking a unique code instead of the order sends the code list U101.
        tap("selector_code");
        tap("btn_batch_assign");
        assertTrue(requestLine("POST /zjf-wms/wavesPick/store params").contains("\"uniqueCodes\":[\"U101\"]"));
        assertTrue(dialogText().contains("库存不足"));
    }

    @Test
    public void summaryPaymentGoesThroughTheCashierDesk() {
        openMenu("stowage");
        tap("西门店[3]");
        tap("selector_son");
        // Summary payment shows the amount first. 货已拿全 then sends allTake 1 to the review.
        tap("btn_batch_assign_sum_pay");
        assertTrue(dialogText().contains("40.0"));
        tap("货已拿全");
        assertTrue(requestLine("POST /zjf-wms/wavesPick/summaryPayReview").contains("\"allTake\":1"));
        // The review reply splits the amount into ¥30.00 and ¥10.00, and the final toast repeats
        // both.
        assertTrue(dialogText().contains("¥30.00") && dialogText().contains("¥10.00"));
        tap("btn_sure");
        // The trailing space keeps the earlier summaryPayReview line from matching.
        String pay = requestLine("POST /zjf-wms/wavesPick/summaryPay ");
        assertTrue(pay, pay.contains("\"tradeNo\":\"TR9\"") && pay.contains("\"storeAmount\":40.0"));
        // The toast joins the two parts with no separator.
        assertEquals("示例平台已付款：¥30.00示例平台账期付款：¥10.00", lastToast());
    }
}
