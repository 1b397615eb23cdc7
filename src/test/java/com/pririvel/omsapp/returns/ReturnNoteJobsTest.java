/*
 * Drives the return-order screens through the Phone that ReturnsTestBase signs in with. The order
 * list is queried for the signed-in user's id, 900. The orders checked on that list are confirmed
 * or discarded in batch by their business numbers, and discarding first asks in a dialog. Tapping
 * an order opens its detail, where scanned unique codes are added and saved together with the
 * order's existing codes. The scan entry builds a new order from scanned codes and confirms it in
 * one request. Replies come from shipped files. Tests that need another reply override it before
 * the screen opens, such as a refusal or an already confirmed order.
 */
package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertTrue;


import android.app.Activity;

import com.dorrodor.textile.user.activities.LoginActivity;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.activity.FSPReturnGoodsNoteListActivity;
import com.pririvel.omsapp.activity.FsReturnGoodsNoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Return orders (生产加工退货单). */
@RunWith(RobolectricTestRunner.class)
public class ReturnNoteJobsTest extends ReturnsTestBase {

    @Test
    public void confirmsAndDiscardsCheckedReturnOrders() throws Exception {
        openMenu("退货单");
        assertTop(FsReturnGoodsNoteActivity.class);
        // pickerId "900" is the user id that signIn sets.
        request(phone.newRequests(), "POST /new-wms/fmcgreturnorder/app/queryFmcgReturnOrderList", "\"pickerId\":\"900\"");
        assertShows("一楼", "共1家供应商", "档口甲[1]", "TH20261201", "退货单: 2", "退货总价: 220.00");
        assertTrue(rowsShown("fs_return_goods_note_store_list_view") >= 2);
        // Checking the order and confirming sends its number with status CONFIRMED. Its box is
        // checked again below, before the discard.
        tap("checkbox");
        tap("确认");
        request(phone.newRequests(), "POST /new-wms/fmcgreturnorder/app/batchConfirmReturnOrder", "\"status\":\"CONFIRMED\"",
                "\"bizNoList\":[\"TH20261201\"]");
        assertToast("已确认");
        tap("checkbox");
        tap("作废");
        // Discarding asks first, because it cannot be undone. The discard request goes out only
        // after tv_ok.
        assertDialogShows("作废退货单不可逆,请确定");
        tap("tv_ok");
        request(phone.newRequests(), "POST /new-wms/fmcgreturnorder/app/batchDiscardReturnOrder", "\"status\":\"DISCARDED\"",
                "\"bizNoList\":[\"TH20261201\"]");
        assertToast("已作废");
    }

    /**
     * The login ran out and the login screen is open (the app's start keeps the open screens) when
     * the delayed check of a return to the screen comes; once the user has left the login screen,
     * the next return to the screen asks for the login again.
     */
    @Test
    public void theLoginIsCheckedAgainAfterALoginScreenClosed() throws Exception {
        // Registers the tracking of open screens that the login screen's start relies on to keep
        // the return-order screen.
        ActivitiesManager.init(app);
        openMenu("退货单");
        LoginManager.logout();
        Activity login = start(Router.resolveIntent(app, Router.hrefOf("LoginActivity")));
        // Covering the screen with a blank one and going back makes a return whose delayed check
        // finds the login screen open.
        phone.launch(Activity.class);
        phone.back();
        close(login);
        phone.launch(Activity.class);
        phone.back();
        // After the login screen has closed, the next return opens the login screen again.
        assertTop(LoginActivity.class);
    }

    @Test
    public void aFailedDiscardSaysWhy() throws Exception {
        // A discard reply with success false shows its message as a toast.
        reply("new-wms/fmcgreturnorder/app/batchDiscardReturnOrder", "{\"code\":500,\"success\":false,\"msg\":\"退货单已出库\"}");
        openMenu("退货单");
        tap("checkbox");
        tap("作废");
        tap("tv_ok");
        assertToast("退货单已出库");
    }

    @Test
    public void aConfirmedOrderIsNotConfirmedAgain() throws Exception {
        // Every "UNCONFIRMED" in the shipped list becomes "CONFIRMED", so the checked order is
        // already confirmed.
        reply("new-wms/fmcgreturnorder/app/queryFmcgReturnOrderList",
                shipped("new-wms/fmcgreturnorder/app/queryFmcgReturnOrderList").replace("UNCONFIRMED", "CONFIRMED"));
        openMenu("退货单");
        tap("checkbox");
        phone.newRequests();
        tap("确认");
        assertToast("退货单状态为已确认");
        // The app sends nothing when it refuses to confirm again, so the requests since the tap
        // are empty.
        assertTrue(phone.newRequests().isEmpty());
    }

    @Test
    public void addsAScannedCodeToAReturnOrderAndSavesIt() throws Exception {
        openMenu("退货单");
        // Tapping the order's number opens its detail, which is queried by that number.
        tap("TH20261201");
        assertTop(FSPReturnGoodsNoteListActivity.class);
        request(phone.newRequests(), "POST /new-wms/fmcgreturnorder/app/queryFmcgReturnOrderDetailSummary", "\"bizNo\":\"TH20261201\"");
        assertShows("档口甲", "一楼A12", "未确认", "夹克", "商品编码：SKU601");
        // The scanned code is looked up within this order.
        scan("F6002");
        request(phone.newRequests(), "POST /new-wms/fmcgreturnorder/app/queryFmcgReturnOrderDetailByUniqueCode",
                "\"uniqueCodeList\":[\"F6002\"]", "\"bizNo\":\"TH20261201\"");
        assertShows("风衣", "商品唯一码:F6002", "合计: ¥90.00");
        assertTrue(rowsShown("zRecy_list") >= 2);
        tap("保存");
        // The save sends the new scan before the code the order already held, and then returns to
        // the order list.
        request(phone.newRequests(), "POST /new-wms/fmcgreturnorder/app/saveFmcgReturnOrder", "\"bizNo\":\"TH20261201\"",
                "\"uniqueCodeList\":[\"F6002\",\"F6001\"]");
        assertToast("已保存");
        assertTop(FsReturnGoodsNoteActivity.class);
    }

    /**
     * The scan entry makes an order from scanned codes, with no business number checked in the
     * lookup.
     */
    @Test
    public void createsAndConfirmsAReturnOrderFromScannedCodes() throws Exception {
        openMenu("退货单");
        tap("扫码");
        phone.newRequests();
        scan("F6002");
        request(phone.newRequests(), "POST /new-wms/fmcgreturnorder/app/queryFmcgReturnOrderDetailByUniqueCode", "\"uniqueCodeList\":[\"F6002\"]");
        assertShows("风衣", "商品唯一码:F6002", "全选 (1)", "合计: ¥90.00");
        assertTrue(rowsShown("zRecy_list") >= 2);
        tap("保存并确认");
        request(phone.newRequests(), "POST /new-wms/fmcgreturnorder/app/createAndConfirmFmcgReturnOrder", "\"uniqueCodeList\":[\"F6002\"]");
        assertToast("已保存");
        // After the save, the scanned list is cleared, so the coat's name no longer shows.
        assertTrue(!phone.texts().contains("风衣"));
    }
}
