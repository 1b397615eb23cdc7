/*
 * Drives the purchase stock-in screens through three flows: listing orders filtered by the
 * signed-in picker and by typed order numbers, receiving a checked order into a warehouse picked
 * in a dialog, and saving the stock-in display setting. Every test starts from openOrders, which
 * returns only once the first order shows, so later checks read a loaded list. Each flow checks
 * both what the screens show and the bodies of the requests they send.
 */
package com.pririvel.omsapp.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pririvel.omsapp.activity.FSPPurchaseInStockConfirmGoodsActivity;
import com.pririvel.omsapp.activity.FSPPurchaseInStockOrderListActivity;
import com.pririvel.omsapp.activity.FSPPurchaseInStockSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase stock-in orders, goods received into a warehouse, stock-in setting. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseInStockJobsTest extends PurchaseTestBase {

    /**
     * Waits for order PO7 before returning, so the list reply has been applied before any test
     * reads rows or taps.
     */
    private Activity openOrders() throws Exception {
        Activity screen = openMenu("FSPPurchaseInStockOrderListActivity", FSPPurchaseInStockOrderListActivity.class);
        waitForText(screen, "PO7");
        return screen;
    }

    @Test
    public void ordersOfThePickerAndByOrderNumbers() throws Exception {
        Activity screen = openOrders();
        String shown = shownText(screen);
        // The first order's store, total purchased and picker name are read from the list reply as
        // shown.
        assertTrue(shown, shown.contains("档口戊") && shown.contains("采购总数：3") && shown.contains("拿货员：张三"));
        // The picker shows as nick name followed by account in parentheses, both as set on the
        // user in logIn.
        assertTrue(shown, shown.contains("小张(zhang3)"));
        assertTrue(shown, shown.contains("已采购待入库数：2"));
        waitForRows(screen, "fsp_purchase_in_stock_order_list_view", 2);
        String page = requestLine("POST /new-wms/purchase/app/warehouse/purchase/order/page");
        // The page request filters by the signed-in user's id, 9, as its only picker.
        assertTrue(page, page.contains("\"pickerIdList\":[9]"));

        EditText numbers = (EditText) view(screen, "et_tv_purchase_no");
        // The two numbers are joined by a full-width comma, yet the request must carry them as a
        // two-element list, so the screen has to split on that separator.
        scan(numbers, "PO7，PO8");
        waitFor(() -> requests().toString().contains("\"purchaseOrderNoList\":[\"PO7\",\"PO8\"]"));
    }

    @Test
    public void checkedOrderIsReceivedIntoTheChosenWarehouse() throws Exception {
        Activity screen = openOrders();
        // Lets the tap guard time pass so the checkbox tap below counts as a new tap.
        later();
        // The stock-in button stays disabled while no order is checked and turns enabled once one
        // is.
        assertTrue(!view(screen, "btn_in_stock").isEnabled());
        tap(screen, "ctv_check");
        assertTrue(view(screen, "btn_in_stock").isEnabled());
        tap(screen, "btn_in_stock");
        Activity confirm = startNext();
        assertTrue(confirm instanceof FSPPurchaseInStockConfirmGoodsActivity);
        waitForText(confirm, "卫衣");
        String detail = requestLine("POST /new-wms/purchase/app/warehouse/purchase/order/detail/list");
        assertTrue(detail, detail.contains("PO7"));
        waitForRows(confirm, "fsp_purchase_in_stock_confirm_goods_list_view", 2);

        // Confirming before a warehouse is chosen is refused with a toast.
        tap(confirm, "tv_quote_num");
        tap(confirm, "tv_sure");
        waitForToast("请选择入库仓库");
        tap(confirm, "tv_select_stash");
        waitForDialogText("二号仓");
        ViewGroup rows = (ViewGroup) dialog().findViewById(com.pririvel.omsapp.R.id.recycler_view_pop);
        // The dialog's list needs at least two rows laid out before its second row can be ticked.
        waitFor(() -> rowsShown(rows) >= 2);
        view(rows.getChildAt(1), "checkbox").performClick();
        tapInDialog("tv_ok");
        waitForText(confirm, "二号仓");
        tap(confirm, "tv_sure");
        waitForDialogText("是否确认收货");
        tapInDialog("tv_ok");
        // The receipt carries the chosen warehouse id 4, the changed actual quantity 2 and the
        // order code, and the screen closes only after it is sent.
        String receipt = waitForRequest("POST /new-wms/purchase/app/warehouse/purchase/order/confirm/receipt");
        assertTrue(receipt, receipt.contains("\"warehouseId\":4") && receipt.contains("\"changeActualNum\":2")
                && receipt.contains("\"codes\":\"PO7\""));
        waitFor(confirm::isFinishing);
    }

    @Test
    public void stockInSettingIsSaved() throws Exception {
        // The stored config has stockPending 1, which the setting screen must show as its
        // pending-count option checked when it opens.
        reply("new-common/common/config/get", "{\"code\":200,\"success\":true,\"data\":{\"param\":\"{\\\"stockPending\\\":1}\"}}");
        Activity screen = openOrders();
        tapTitleMenu(screen);
        Activity setting = startNext();
        assertTrue(setting instanceof FSPPurchaseInStockSettingActivity);
        waitFor(() -> ((android.widget.CheckedTextView) view(setting, "ctv_has_purchase_in_stock_num")).isChecked());
        tapText(setting, "已采购待入库数");
        android.widget.CheckedTextView option = (android.widget.CheckedTextView) findText(setting, "已采购待入库数");
        assertTrue(option.isChecked() && option.getCheckMarkDrawable() != null);
        // Saving after the tap sends stockPending 2 at scope 1, so the tap moves the stored value
        // from 1 to 2.
        tapText(setting, "保存");
        String save = waitForRequest("POST /new-common/common/config/saveOrUpdate");
        assertTrue(save, save.contains("\"param\":\"{\\\"stockPending\\\":2}\"") && save.contains("\"scope\":1"));
        waitFor(setting::isFinishing);
    }
}
