/*
 * Covers receiving goods without a purchase order in warehouse 3, and the supplier picker it
 * opens. `openAndScan` opens the screen, waits for the history lookup, scans N001 and waits for
 * its single row. The tests then submit the scan, refuse an empty submission, attach a picked
 * supplier, or close the screen and reload the kept scan. Request lines, printed text and the
 * local database are checked against the expected values.
 */
package com.pririvel.omsapp.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jalrator.textile.common.db.GDaoManager;
import com.pririvel.omsapp.activity.NoPurchaseIntoStorageActivity;
import com.pririvel.omsapp.activity.NoPurchaseSelectStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Receiving without a purchase order, and the supplier picker. */
@RunWith(RobolectricTestRunner.class)
public class NoPurchaseJobsTest extends PurchaseTestBase {

    private Activity openAndScan() throws Exception {
        Activity screen = openMenu("NoPurchaseIntoStorageActivity", NoPurchaseIntoStorageActivity.class);
        waitForText(screen, "一号仓");
        // The screen asks for previously kept codes of the warehouse before any scan; waiting for
        // that request keeps it from being confused with the scan request.
        waitForRequest("GET /zjf-wms/nopurchasereceipt/getScannCode params=warehouseId=3");
        scan((EditText) view(screen, "et_code"), "N001");
        assertEquals("GET /zjf-wms/nopurchasereceipt/scannCode params=warehouseId=3&uniqueCode=N001 body=",
                waitForRequest("GET /zjf-wms/nopurchasereceipt/scannCode"));
        waitForText(screen, "牛仔裤");
        waitForRows(screen, "rcv_no_purchase_into_storage", 1);
        return screen;
    }

    @Test
    public void scannedGoodsArePutIntoTheWarehouse() throws Exception {
        Activity screen = openAndScan();
        assertTrue(shownText(screen), shownText(screen).contains("档口己"));
        tap(screen, "btn_into_storage");
        String inStock = waitForRequest("POST /zjf-wms/nopurchasereceipt/inStock");
        assertTrue(inStock, inStock.contains("\"warehouseId\":3") && inStock.contains("\"uniqueCodes\":[\"N001\"]"));
        waitFor(() -> printed().contains("'成功入库1件'"));
        waitFor(() -> !shownText(screen).contains("牛仔裤"));
    }

    @Test
    public void nothingScannedIsNotSubmitted() throws Exception {
        Activity screen = openMenu("NoPurchaseIntoStorageActivity", NoPurchaseIntoStorageActivity.class);
        waitForText(screen, "一号仓");
        tap(screen, "btn_into_storage");
        waitFor(() -> toasts().contains("请先扫描添加入库的商品"));
        // With no scans, submitting only shows a toast and sends no inStock request.
        assertTrue(requestLine("POST /zjf-wms/nopurchasereceipt/inStock") == null);
    }

    @Test
    public void chosenSupplierGoesWithTheReceipt() throws Exception {
        Activity screen = openAndScan();
        tap(screen, "tv_store");
        Activity picker = startNext();
        assertTrue(picker instanceof NoPurchaseSelectStoreActivity);
        waitForText(picker, "外部供应商甲");
        String page = requestLine("GET /blade-goods/externalSuppliers/pageByUuidMobileTerminal");
        // The supplier page query carries platform=20.
        assertTrue(page, page.contains("platform=20"));
        waitForRows(picker, "no_purchase_select_store_list_view", 2);
        tapText(picker, "外部供应商甲");
        // Choosing a supplier finishes the picker at once, and the receipt then carries
        // supplierCode S88 and that supplier's name.
        assertTrue(picker.isFinishing());
        waitForText(screen, "外部供应商甲");
        tap(screen, "btn_into_storage");
        String inStock = waitForRequest("POST /zjf-wms/nopurchasereceipt/inStock");
        assertTrue(inStock, inStock.contains("\"supplierCode\":\"S88\"") && inStock.contains("\"supplierName\":\"外部供应商甲\""));
    }

    @Test
    public void scansAreKeptOnTheDeviceUntilLoadedAgain() throws Exception {
        Activity screen = openAndScan();
        // Closing the screen with unsubmitted scans reports them through noScannCode and also
        // keeps one row in the local database.
        close(screen);
        assertEquals("POST /zjf-wms/nopurchasereceipt/noScannCode params= body={\"uniqueCodes\":[\"N001\"],\"warehouseId\":3}",
                waitForRequest("POST /zjf-wms/nopurchasereceipt/noScannCode"));
        assertEquals(1, GDaoManager.getInstance().getDaoSession().getNoPurchaseIntoStorageStoreModelDao().loadAll().size());

        Activity again = openMenu("NoPurchaseIntoStorageActivity", NoPurchaseIntoStorageActivity.class);
        waitForText(again, "一号仓");
        // On reopening, the kept scan is not shown until tv_load_history_code is tapped; the
        // button becomes visible only after the screen finds kept codes.
        waitFor(() -> view(again, "tv_load_history_code").getVisibility() == android.view.View.VISIBLE);
        assertTrue(!shownText(again).contains("牛仔裤"));
        tap(again, "tv_load_history_code");
        waitForText(again, "牛仔裤");
    }
}
