/*
 * Walks the in-warehouse check: the stores of warehouse 3, then one store's purchase orders, then
 * checking order PO9 into stock. `openStores` waits for store 门店庚, and `openOrders` taps it and
 * returns the order list, so each test starts one level deeper as needed. The checks cover the
 * exact query parameters, empty or null replies shown as an empty list, and a two-step confirm of
 * the counted items.
 */
package com.pririvel.omsapp.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pririvel.omsapp.activity.InWarehouseCheckActivity;
import com.pririvel.omsapp.activity.PurchaseOrderListActivity;
import com.pririvel.omsapp.activity.WaitCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In-warehouse check by store, a store's purchase orders, checking an order in. */
@RunWith(RobolectricTestRunner.class)
public class InWarehouseCheckJobsTest extends PurchaseTestBase {

    private Activity openStores() throws Exception {
        Activity screen = openMenu("InWarehouseCheckActivity", InWarehouseCheckActivity.class);
        waitForText(screen, "门店庚[2]");
        return screen;
    }

    private Activity openOrders() throws Exception {
        Activity screen = openStores();
        tapText(screen, "门店庚[2]");
        Activity orders = startNext();
        assertTrue(orders instanceof PurchaseOrderListActivity);
        waitForText(orders, "PO9");
        return orders;
    }

    @Test
    public void storesOfTheWarehouseAndScannedQuery() throws Exception {
        Activity screen = openStores();
        assertTrue(shownText(screen), shownText(screen).contains("一号仓"));
        waitForRows(screen, "flowlayout", 2);
        assertTrue(requests().toString(), requests().contains("GET /zjf-wms/purchasetake/getStoreOrPurchaseTake params=query=&warehouseId=3 body="));
        scan("PO9");
        waitFor(() -> requests().contains("GET /zjf-wms/purchasetake/getStoreOrPurchaseTake params=query=PO9&warehouseId=3 body="));
    }

    @Test
    public void aWarehouseWithNoStoresShowsAnEmptyList() throws Exception {
        reply("zjf-wms/purchasetake/getStoreOrPurchaseTake", ok("{\"stores\":[]}"));
        Activity screen = openMenu("InWarehouseCheckActivity", InWarehouseCheckActivity.class);
        waitForText(screen, "暂无数据");
    }

    @Test
    public void aReplyWithoutDataShowsAnEmptyList() throws Exception {
        reply("zjf-wms/purchasetake/getStoreOrPurchaseTake", ok("null"));
        Activity screen = openMenu("InWarehouseCheckActivity", InWarehouseCheckActivity.class);
        waitForText(screen, "暂无数据");
    }

    @Test
    public void purchaseOrdersOfTheStore() throws Exception {
        Activity orders = openOrders();
        String shown = shownText(orders);
        assertTrue(shown, shown.contains("门店庚(一号仓)"));
        assertTrue(shown, shown.contains("未入库总数：2"));
        // The list's header and its two orders.
        waitForRows(orders, "purchase_order_list_view", 3);
        String request = requestLine("GET /zjf-wms/purchasetake/getStorePurchaseTake");
        // The order list query carries both the warehouse and the store that was tapped, id 51.
        assertTrue(request, request.contains("warehouseId=3") && request.contains("storeId=51"));
    }

    @Test
    public void countedItemsAreConfirmedIntoStock() throws Exception {
        Activity orders = openOrders();
        tapText(orders, "PO9");
        Activity check = startNext();
        assertTrue(check instanceof WaitCheckActivity);
        waitForText(check, "风衣卡其 M");
        assertEquals("GET /zjf-wms/purchasetake/getPurchaseTakeDetailVOByOrderSn params=orderSn=PO9 body=",
                requestLine("GET /zjf-wms/purchasetake/getPurchaseTakeDetailVOByOrderSn"));
        // The list's header and the order's two items.
        waitForRows(check, "wait_check_list_view", 3);

        tap(check, "tv_confirm_in_warehouse");
        // With nothing counted the confirm refuses with a dialog, which is dismissed so the later
        // dialog-text wait finds the next dialog.
        waitForDialogText("本次采购数不能为0！");
        dialogs().get(0).dismiss();
        // Each scan of G71 counts one item, so two scans give num 2 for item id 61 in the money
        // preview.
        scan("G71");
        scan("G71");
        tap(check, "tv_confirm_in_warehouse");
        String money = waitForRequest("POST /zjf-wms/purchasetake/ordinaryMoneyView");
        assertTrue(money, money.contains("\"id\":61") && money.contains("\"num\":2"));
        waitForDialogText("入库商品总数：2");
        tapInDialog("tv_ok");
        String confirm = waitForRequest("POST /zjf-wms/v2/purchasetake/confirmInventory");
        // The final confirm after tv_ok sends id 71 and ends with the success toast.
        assertTrue(confirm, confirm.contains("\"id\":71"));
        waitFor(() -> toasts().contains("本次采购完成，入库成功。"));
    }
}
