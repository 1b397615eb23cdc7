/*
 * Covers purchase by supplier: the supplier list with totals, one supplier's purchase list with
 * confirm and pay, the purchase records, and scans the order does not allow. Each test starts from
 * the no-argument `openMenu`, which waits for supplier 档口丁. Request bodies, dialog text and
 * printed voice text are checked against the canned data.
 */
package com.pririvel.omsapp.purchase;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jalrator.textile.common.router.Router;
import com.pririvel.omsapp.activity.PMPurchaseListActivity;
import com.pririvel.omsapp.activity.PurMenuPurchaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase orders by supplier, a supplier's purchase list and payment, records. */
@RunWith(RobolectricTestRunner.class)
public class PurMenuPurchaseJobsTest extends PurchaseTestBase {

    /**
     * This no-argument overload opens the purchase menu entry and waits for supplier 档口丁 before
     * returning.
     */
    private Activity openMenu() throws Exception {
        Activity screen = openMenu("PurMenuPurchaseActivity", PurMenuPurchaseActivity.class);
        waitForText(screen, "档口丁[2]");
        return screen;
    }

    @Test
    public void suppliersWithTotals() throws Exception {
        Activity screen = openMenu();
        waitForText(screen, "¥44.0");
        String shown = shownText(screen);
        assertTrue(shown, shown.contains("C区\n共2家店铺"));
        waitForRows(screen, "fl_store", 2);
        assertTrue(shown, shown.contains("采购单\n采购记录"));
        // The first list load sends supplierShowType 0.
        assertTrue(requestLine("POST /new-wms/purchase/app/supplier/list params= body={\"supplierShowType\":0}") != null);
    }

    @Test
    public void theLoginIsCheckedAgainAfterALoginScreenClosed() {
        loginCheckedAgainAfterALoginScreenClosed(PurMenuPurchaseActivity.class, Router.resolveIntent(app, Router.hrefOf("PurMenuPurchaseActivity")));
    }

    @Test
    public void scannedGoodsArePurchasedAndPaid() throws Exception {
        Activity screen = openMenu();
        tapText(screen, "档口丁[2]");
        Activity list = startNext();
        assertTrue(list instanceof PMPurchaseListActivity);
        waitForText(list, "货品名称：衬衫");
        // Here supplierId is sent as the string "21", unlike the numeric supplierId in the
        // fast-sale requests.
        assertTrue(requestLine("POST /new-wms/purchase/app/list params= body={\"supplierId\":\"21\"}") != null);

        assertTrue(shownText(list), shownText(list).contains("本次采购数：2"));
        waitForRows(list, "pmp_to_purchase_list_view", 2);
        tap(list, "btn_batch_assign");
        String confirm = waitForRequest("POST /new-wms/purchase/app/confirm");
        // The confirm sends order PO1 with count 2, the 本次采购数 shown on the list; its reply gives
        // the ¥22 shown in the dialog.
        assertTrue(confirm, confirm.contains("\"purchaseOrderNo\":\"PO1\"") && confirm.contains("\"count\":2"));
        waitForDialogText("¥22");
        tapInDialog("btn_sure");
        String pay = waitForRequest("POST /new-wms/purchase/app/pay");
        // Paying uses the tradeNo T300 from the confirm step, and the voice text then reports
        // 22.00 paid.
        assertTrue(pay, pay.contains("\"tradeNo\":\"T300\""));
        waitFor(() -> printed().contains("示例平台已支付22.00元"));
    }

    @Test
    public void purchaseRecords() throws Exception {
        Activity screen = openMenu();
        tapText(screen, "采购记录");
        waitForText(screen, "2024-05-07 09:00");
        assertTrue(shownText(screen), shownText(screen).contains("共2件"));
        waitForRows(screen, "record_list", 2);
        assertTrue(requestLine("POST /new-wms/purchase/app/purchaseRecord/page") != null);
    }

    @Test
    public void scansBeyondTheOrderAreRefused() throws Exception {
        Activity screen = openMenu();
        tapText(screen, "档口丁[2]");
        Activity list = startNext();
        waitForText(list, "货品名称：衬衫");
        // SKU9 is refused as a code not in this order, while SKU5 is in the order but its scan
        // would exceed the order's purchase count.
        scan((EditText) view(list, "et_search"), "SKU9");
        waitForDialogText("不是本采购单内的条码");
        scan((EditText) view(list, "et_search"), "SKU5");
        waitForDialogText("扫描商品数量已超过采购数");
    }
}
