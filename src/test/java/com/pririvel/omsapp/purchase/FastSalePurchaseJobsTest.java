/*
 * Exercises the fast-sale supplier list and the screens opened from it. These are the supplier's
 * goods with stock-up and payment, returns and refusals, moving goods to another supplier,
 * purchase exceptions, scan-based stock-up, take records and the stocked list. Most tests open
 * supplier 档口甲 through `openSupplierGoods`, which finds supplier id 11 in every request body
 * checked. Each test drives the UI, then checks exact request lines, dialog text, toasts and
 * printed voice text. Canned replies set with `reply` before the screen opens replace the default
 * answer for one path, so a test can reshape the goods or payment data it starts from.
 */
package com.pririvel.omsapp.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.jalrator.textile.common.router.Router;
import com.pririvel.omsapp.R;
import com.pririvel.omsapp.activity.FSPGoodsActivity;
import com.pririvel.omsapp.activity.FsPurchaseActivity;
import com.pririvel.omsapp.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The fast-sale supplier list and the screens opened from it. */
@RunWith(RobolectricTestRunner.class)
public class FastSalePurchaseJobsTest extends PurchaseTestBase {

    @Test
    public void suppliersTotalsAndDisplayType() throws Exception {
        Activity screen = openMenu("FsPurchaseActivity", FsPurchaseActivity.class);
        // The totals, the list and the day's pick-ups arrive by separate requests, in any order.
        for (String text : new String[] {"本月完成\n31", "档口甲[3][2]", "A区\n共2家店铺", "档口乙[1]", "备货门店：2", "¥128.5"}) {
            waitForText(screen, text);
        }
        waitForRows(screen, "fl_store", 2);
        assertTrue(shownText(screen), !shownText(screen).contains("B区"));

        tap(screen, "tv_store_show_type");
        // A popup menu cannot be tapped through the view tree, so the latest popup is fetched from
        // Robolectric's shadow and its click listener is called directly with the store_no item.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.store_no));
        // Choosing that item first saves supplierShowType 1 to the user config and then reloads
        // the supplier list with the same type; both requests are awaited in this order.
        waitForRequest("POST /new-common/userConfig/updateSupplierShowType params= body={\"supplierShowType\":1}");
        waitForRequest("POST /new-wms/takegoods/app/supplier/list params= body={\"isPurchaseExc\":0,\"supplierShowType\":1}");
    }

    /** Opens supplier 档口甲 from the supplier list. */
    private Activity openSupplierGoods() throws Exception {
        // The default text is the first goods name, so the call returns only once the goods list
        // has loaded.
        return openSupplierGoods("纯棉T恤");
    }

    /**
     * The `shown` parameter lets a caller wait for other text when a canned reply replaces the
     * default goods, as `openReturns` does with its empty goods list.
     */
    private Activity openSupplierGoods(String shown) throws Exception {
        Activity list = openMenu("FsPurchaseActivity", FsPurchaseActivity.class);
        waitForText(list, "档口甲[3][2]");
        // `tapText` matches the row's whole shown text, which here is the supplier label followed
        // by two 图片 texts.
        tapText(list, "档口甲[3][2]图片图片");
        Activity goods = startNext();
        assertTrue(goods instanceof FSPGoodsActivity);
        waitForText(goods, shown);
        return goods;
    }

    @Test
    public void theSupplierListChecksTheLoginAgainAfterALoginScreenClosed() {
        // The supplier list is started through the router by its href name, the same way the menu
        // opens it.
        loginCheckedAgainAfterALoginScreenClosed(FsPurchaseActivity.class, Router.resolveIntent(app, Router.hrefOf("FsPurchaseActivity")));
    }

    @Test
    public void theGoodsScreenChecksTheLoginAgainAfterALoginScreenClosed() {
        // Supplier id 11 matches the supplierId that every goods request in this class carries.
        loginCheckedAgainAfterALoginScreenClosed(FSPGoodsActivity.class, FSPGoodsActivity.createIntent(app, 11, 0, 0, 0));
    }

    @Test
    public void goodsListedAndStockedUpThroughTheCashierDesk() throws Exception {
        Activity goods = openSupplierGoods();
        String shown = shownText(goods);
        assertTrue(shown, shown.contains("待采购(2)"));
        assertTrue(shown, shown.contains("欠条 20.00"));
        assertTrue(shown, shown.contains("规格：白色 L"));
        waitForRows(goods, "rcv_purchase_goods", 2);
        assertTrue(requestLine("POST /new-wms/takegoods/app/V3/product/list params= body={\"isPurchaseExc\":0,\"supplierId\":11}") != null);

        tap(goods, "ct_all");
        later();
        tap(goods, "btn_batch_assign");
        // Stock-up is two steps: a confirm request returns the amount shown in the dialog, here
        // ¥59.8, and only btn_sure sends the stockUp request carrying the tradeNo T100 from that
        // confirm.
        waitFor(() -> requestLine("POST /new-wms/takegoods/app/V2/confirm/stockUp") != null);
        waitForDialogText("¥59.8");
        tapInDialog("btn_sure");
        String stockUp = waitForRequest("POST /new-wms/takegoods/app/V2/stockUp");
        assertTrue(stockUp, stockUp.contains("\"tradeNo\":\"T100\"") && stockUp.contains("\"code\":\"U001\""));
        waitFor(() -> printed().contains("示例平台已付款59.80元"));
        assertTrue(toasts().contains("备货成功"));
    }

    @Test
    public void aLoneDotInTheZeroAmountBecomesZeroDot() throws Exception {
        Activity goods = openSupplierGoods();
        view(goods, "tv_zero").performClick();
        idle();
        android.widget.EditText amount = (android.widget.EditText) dialogView("et_amount");
        // The text is set and the main looper idled so the field's own rewrite has run before the
        // check; a lone "." becomes "0.".
        amount.setText(".");
        idle();
        assertEquals("0.", amount.getText().toString());
    }

    @Test
    public void nothingSelectedIsNeitherStockedUpNorMarkedOutOfStock() throws Exception {
        Activity goods = openSupplierGoods();
        tap(goods, "btn_batch_assign");
        waitFor(() -> toasts().contains("请选择采购商品！"));
        later();
        tap(goods, "btn_stockout");
        waitFor(() -> toasts().contains("请选择采购商品标记缺货"));
        String sent = requests().toString();
        assertTrue(sent, !sent.contains("stockUp") && !sent.contains("/outStock"));
    }

    @Test
    public void inWarehouseSettlementPaysTheSummary() throws Exception {
        // This supplier reply, with offlinePaySwitch 0 and checkPayTime 1, makes the summary-pay
        // button open a dialog with three choices instead of paying directly.
        reply("zjf-wms/kx/supplier/list", "{\"code\":200,\"success\":true,\"data\":[{\"offlinePaySwitch\":0,\"checkPayTime\":1}]}");
        Activity goods = openSupplierGoods();
        tap(goods, "ct_all");
        later();
        tap(goods, "btn_batch_assign_sum_pay");
        assertTrue(dialogText(), dialogText().contains("59.80"));
        assertTrue(dialogText(), dialogText().contains("取消\n货未拿全\n货已拿全"));
        later();
        tapTextInDialog("货已拿全");
        String pay = waitForRequest("POST /new-wms/takegoods/app/summaryPayment");
        // Answering 货已拿全 sends todayPickerType 0 with the summary payment.
        assertTrue(pay, pay.contains("\"todayPickerType\":0") && pay.contains("\"supplierId\":11"));
        waitFor(() -> printed().contains("示例平台已付款59.80元"));
        assertTrue(toasts().toString(), toasts().contains("示例平台已付款：\u00a559.80"));
    }

    /**
     * The reply has an empty take-goods list and two returns: R001 priced 15 and R002 priced 12.
     * Its summary priceCount 15 and purchasedCount 1 give the header 共 1 件, ¥15 that `openReturns`
     * waits for.
     */
    private static final String WITH_RETURNS = "{\"code\":200,\"success\":true,\"data\":{\"takeGoods\":{\"list\":[]},"
            + "\"fmcgReturnApp\":{\"priceCount\":15,\"purchasedCount\":1,\"list\":[{\"skuName\":\"退货裤\",\"skuSpec\":\"黑 M\","
            + "\"purchasePrice\":15,\"inPutPurchasePrice\":15,\"purchasedCount\":1,\"uniqueCodeList\":[{\"code\":\"R001\",\"type\":1}]},"
            + "{\"skuName\":\"退货衫\",\"purchasePrice\":12,\"purchasedCount\":1,\"uniqueCodeList\":[{\"code\":\"R002\",\"type\":1}]}]}}}";

    /** Opens the supplier's goods with two returns on them, the first selected and shown. */
    private Activity openReturns() throws Exception {
        reply("new-wms/takegoods/app/V3/product/list", WITH_RETURNS);
        Activity goods = openSupplierGoods("共 1 件, ¥15");
        tap(goods, "tv_return");
        waitForText(goods, "退货裤");
        waitForRows(goods, "rcv_return_goods", 2);
        // Looking up the checkbox inside the return list reaches the first row, so R001 is the
        // selected return.
        View row = view(goods, "rcv_return_goods");
        tap(view(row, "ctv_check"));
        return goods;
    }

    @Test
    public void returnIsRefundedAfterThePreview() throws Exception {
        Activity goods = openReturns();
        view(view(goods, "rcv_return_goods"), "tv_return_goods").performClick();
        String preview = waitForRequest("POST /new-wms/fmcgreturn/app/V2/previewBeforeRefund");
        // The preview carries the selected code R001 and its price 15 as returnPrice, and the
        // dialog then shows 15 as the refund.
        assertTrue(preview, preview.contains("\"code\":\"R001\"") && preview.contains("\"returnPrice\":15"));
        waitForDialogText("退款金额：15");
        tapInDialog("tv_ok");
        String refund = waitForRequest("POST /new-wms/fmcgreturn/app/V2/refund");
        assertTrue(refund, refund.contains("\"supplierId\":11"));
    }

    @Test
    public void rejectedReturnSendsTheReason() throws Exception {
        Activity goods = openReturns();
        view(view(goods, "rcv_return_goods"), "tv_reject_return").performClick();
        waitForRequest("POST /new-wms/constant/app/get/refreturn/list");
        waitForDialogText("拒退");
        // The refusal dialog is held here because the reason picker opens another dialog on top,
        // and the text and button checks below must reach this one.
        View reject = dialog();
        tapInDialog("tv_ok");
        // Confirming before a reason type is chosen only warns, and the dialog stays open.
        assertTrue(toasts().contains("请选择拒退类型"));
        tapInDialog("layout");
        waitForDialogText("原因类型");
        tapInDialog("tv_ok");
        // Confirming the picker without a change keeps its first type, 非本店商品, which goes out as
        // returnType 2 with the typed reason and the code R001.
        assertTrue(shownText(reject).contains("非本店商品"));
        ((android.widget.EditText) reject.findViewById(R.id.editText)).setText("污渍洗不掉");
        tap(view(reject, "tv_ok"));
        String refuse = waitForRequest("POST /new-wms/fmcgreturn/app/refuse/return/goods");
        assertTrue(refuse, refuse.contains("\"returnType\":2") && refuse.contains("污渍洗不掉") && refuse.contains("\"code\":\"R001\""));
    }

    @Test
    public void takeGoodsMoveToTheMatchingSupplier() throws Exception {
        Activity goods = openSupplierGoods();
        tap(view(view(goods, "rcv_purchase_goods"), "tv_change_store"));
        String match = waitForRequest("POST /new-wms/takegoods/app/take/good/getMatchSupplier");
        // The match request sends only the codes of the row whose button was tapped, here U001.
        assertTrue(match, match.endsWith("body={\"codeList\":[\"U001\"]}"));
        waitForDialogText("厂家：档口丙");
        waitForRows(dialog(), "zRecy_list", 2);
        int before = requests().size();
        tapInDialog("confirm_pop");
        String change = waitForRequest("POST /new-wms/takegoods/app/take/good/changeSupplier");
        // Confirming the dialog moves U001 to supplier 13.
        assertTrue(change, change.contains("\"supplierId\":13") && change.contains("\"codeList\":[\"U001\"]"));
        waitFor(() -> toasts().contains("换货成功！"));
        waitFor(() -> requests().subList(before, requests().size()).toString().contains("V3/product/list"));
    }

    @Test
    public void purchaseExceptionsAreCancelled() throws Exception {
        Activity goods = openSupplierGoods();
        tapText(goods, "采购异常(2)");
        waitForText(goods, "异常外套");
        waitForRows(goods, "fsp_goods_list_view", 2);
        // The trailing space makes the lookup match this path exactly, so a longer path that
        // begins with product/list is not taken for it.
        String list = requestLine("POST /new-wms/takegoods/app/product/list ");
        assertTrue(list, list.contains("\"isPurchaseExc\":1") && list.contains("\"supplierId\":11"));
        tap(goods, "btn_cancel_exc");
        // Cancelling with nothing selected only warns; after select-all, both exception codes E001
        // and E002 are sent in list order.
        assertTrue(toasts().contains("请选择需要取消异常的商品"));
        tap(goods, "ct_all");
        tap(goods, "btn_cancel_exc");
        assertEquals("POST /new-wms/takegoods/app/cancelExc params= body={\"codeList\":[\"E001\",\"E002\"]}",
                waitForRequest("POST /new-wms/takegoods/app/cancelExc"));
        waitFor(() -> toasts().contains("取消异常成功"));
    }

    @Test
    public void scannedCodesAreStockedUpAndLeavingAsksFirst() throws Exception {
        // The confirm reply sets the amount to 29.9 and the tradeNo to T200, so the dialog and the
        // stockUp body can be checked against them.
        reply("new-wms/takegoods/app/V2/confirm/stockUp", "{\"code\":200,\"success\":true,\"data\":{\"meetTotalAmount\":29.9,"
                + "\"balanceTotalAmount\":29.9,\"isDeductionOpen\":1,\"takeOrReturn\":true,\"tradeNo\":\"T200\"}}");
        // A goods of the supplier was taken before; the scan adds a second one.
        reply("new-wms/takegoods/app/list", "{\"code\":200,\"success\":true,\"data\":[{\"supplierId\":11,\"skuName\":\"牛仔裤\","
                + "\"skuImage\":\"j.jpg\",\"skuSpec\":\"蓝色 M\",\"skuCode\":\"SKU2\",\"skuPrice\":59.9,\"purchasedCount\":1,\"isReturn\":0,"
                + "\"uniqueCodeList\":[{\"uniqueCodeId\":2,\"code\":\"U002\",\"type\":1}]}]}");
        Activity screen = openMenu("FsPurchaseActivity", FsPurchaseActivity.class);
        waitForText(screen, "档口甲[3][2]");
        tapText(screen, "扫码");
        waitForRequest("POST /new-wms/takegoods/app/list");
        Phone.drain();
        scan("U001");
        // The scan request is tied to the opened supplier: supplierId 11 along with the scanned
        // searchKey.
        assertEquals("POST /new-wms/takegoods/app/V3/scanCode params= body={\"supplierId\":11,\"searchKey\":\"U001\"}",
                waitForRequest("POST /new-wms/takegoods/app/V3/scanCode"));
        waitForText(screen, "纯棉T恤");
        // Both served goods show inside the window.
        for (String goods : new String[] {"纯棉T恤", "牛仔裤"}) {
            // `getGlobalVisibleRect` returns true only when some part of the view lies inside the
            // window, so each goods row must be on screen, not just present in the hierarchy.
            waitFor(() -> findText(screen, goods) != null && findText(screen, goods).getGlobalVisibleRect(new android.graphics.Rect()));
        }

        tap(screen, "btn_batch_assign");
        waitForDialogText("¥29.9");
        tapInDialog("btn_sure");
        String stockUp = waitForRequest("POST /new-wms/takegoods/app/V2/stockUp");
        // A stock-up started from the scan view is flagged with fromScan 1 and uses the tradeNo
        // from the confirm reply.
        assertTrue(stockUp, stockUp.contains("\"fromScan\":1") && stockUp.contains("\"tradeNo\":\"T200\""));
        waitFor(() -> toasts().contains("备货成功"));

        tapText(screen, "采购单");
        // Leaving the scan view through the 采购单 tab asks for confirmation first; after tv_ok the
        // scanned goods are no longer shown.
        waitForDialogText("确定要退出当前页面么");
        tapInDialog("tv_ok");
        waitFor(() -> !shownText(screen).contains("纯棉T恤"));
    }

    @Test
    public void takeRecordsOfTheDayAndBySupplier() throws Exception {
        Activity screen = openMenu("FsPurchaseActivity", FsPurchaseActivity.class);
        waitForText(screen, "档口甲[3][2]");
        tapText(screen, "拿货记录");
        waitForText(screen, "2024-05-06 10:20");
        assertTrue(shownText(screen), shownText(screen).contains("规格：白色 L"));
        waitForRows(screen, "fs_record_list", 2);
        // Today's date is formatted yyyy-MM-dd in the default locale, because the record page asks
        // for the current day's pickUpTime by default.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        String page = requestLine("POST /new-wms/takegoods/app/deliveryRecord/page");
        assertTrue(page + " " + today, page.contains("\"pickUpTime\":\"" + today));

        android.widget.EditText name = (android.widget.EditText) view(screen, "et_store_name");
        // The surrounding spaces in the typed name are trimmed before it is sent as supplierName.
        name.setText(" 档口甲 ");
        com.pririvel.omsapp.start.Phone.enter(name);
        waitFor(() -> requests().toString().contains("\"supplierName\":\"档口甲\""));
    }

    @Test
    public void stockedListCancelsAStockUpAndMarksTheDay() throws Exception {
        Activity screen = openMenu("FsPurchaseActivity", FsPurchaseActivity.class);
        waitForText(screen, "档口甲[3][2]");
        tapText(screen, "已备单");
        waitForText(screen, "2024-05-06 11:00");
        assertTrue(shownText(screen), shownText(screen).contains("总: 59.8"));
        waitForRows(screen, "fsp_completed_list_view", 2);
        tapText(screen, "展开");
        waitForText(screen, "商品唯一码:U001");

        tapText(screen, "取消备货");
        // Cancelling a stock-up first asks for the pay type of the code U001, then shows the
        // confirmation; the applyCancel request carries that code with payType 2.
        assertEquals("GET /new-wms/takegoods/app/stocked/pay/getPayType params=code=U001 body=",
                waitForRequest("GET /new-wms/takegoods/app/stocked/pay/getPayType"));
        waitForDialogText("是否确定取消备货");
        tapTextInDialog("确定");
        String cancel = waitForRequest("POST /new-wms/takegoods/app/stocked/applyCancel");
        assertTrue(cancel, cancel.contains("\"code\":\"U001\"") && cancel.contains("\"payType\":2"));
        waitFor(() -> toasts().contains("提交申请成功"));

        // The today-take toggle marks supplier 11 with todayPickerType 1.
        tap(screen, "tv_today_take");
        String pick = waitForRequest("POST /new-wms/takegoods/app/changePickStatus");
        assertTrue(pick, pick.contains("\"todayPickerType\":1") && pick.contains("\"supplierId\":11"));
    }
}
