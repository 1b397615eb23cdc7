/*
 * Tests arrival counting by scanned unique code, the list of goods still to count, and the
 * counting history, each entered through the counting screen. openCounting waits for the pending
 * total and then polls a private flag of the put-in view. The tests scan codes into the search
 * field and check shown text, rows, printed() lines, toasts, dialogs and the requests sent.
 * Failing replies are set with reply before the screen opens, keyed by path, with an @code suffix
 * for one code.
 */
package com.pririvel.omsapp.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jalrator.android.framework.ui.widget.SwitchButton;
import com.pririvel.omsapp.activity.FspScanInventoryActivity;
import com.pririvel.omsapp.activity.InventoryNumListActivity;
import com.pririvel.omsapp.activity.InventoryRecordListActivity;
import com.pririvel.omsapp.view.fspInventory.putinview.FspScanInventoryPutInView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Arrival counting by scan, goods waiting to be counted, counting history. */
@RunWith(RobolectricTestRunner.class)
public class InventoryJobsTest extends StockTestBase {

    /**
     * Returns only once both the pending total shows and dataLoaded is true, so every scan that
     * follows counts.
     */
    private Activity openCounting() throws Exception {
        Activity screen = openMenu("FspScanInventoryActivity", FspScanInventoryActivity.class);
        waitForText(screen, "待清点数量：9");
        // Scans are dropped until the cached count has loaded.
        final java.lang.reflect.Field loaded = FspScanInventoryPutInView.class.getDeclaredField("dataLoaded");
        // The flag is private, so it is read by reflection on the view found by id; access is
        // opened once and the same Field is read on every poll.
        loaded.setAccessible(true);
        waitFor(() -> loaded.getBoolean(view(screen, "put_in_view")));
        return screen;
    }

    @Test
    public void scannedCodesAreCountedSpokenAndSubmitted() throws Exception {
        Activity screen = openCounting();
        // The switch turns on once the sorting config arrives; that config request names
        // APP_MAKE_INVENTORY_SORTING_CONFIG.
        waitFor(() -> ((SwitchButton) view(screen, "btn_switch")).isChecked());
        assertTrue(requestLine("POST /new-common/common/config/get").contains("\"name\":\"APP_MAKE_INVENTORY_SORTING_CONFIG\""));

        // A first scan of U700 shows the code, its basket, a count of 1 and its supplier. It sends
        // the scan-complete request with uniqueCode as its only parameter.
        scan((EditText) view(screen, "et_search"), "U700");
        waitForText(screen, "商品唯一码:U700");
        String shown = shownText(screen);
        assertTrue(shown, shown.contains("3号筐") && shown.contains("本次清点数量：1") && shown.contains("供应商：南门厂"));
        assertTrue(rowsShown((android.view.ViewGroup) view(screen, "zRecy_list")) >= 2);
        assertEquals("GET /new-wms/app/arrival/makeinventory/scanUnique/complete params=uniqueCode=U700 body=",
                requestLine("GET /new-wms/app/arrival/makeinventory/scanUnique/complete"));
        // printed() must hold the basket phrase in quotes.
        assertTrue(printed().contains("'分拣筐号3号筐'"));
        // Once a code is counted the switch is locked, so the sorting mode cannot change
        // mid-count; it unlocks after submission.
        assertFalse(view(screen, "btn_switch").isEnabled());

        // Submit first asks in a dialog; only after tv_ok is complete sent, the success toast
        // shown and the count reset to 0.
        tap(screen, "btn_submit");
        waitForDialogText("对当前清点成功的唯一码进行确认并生成清点单据");
        tapInDialog("tv_ok");
        waitFor(() -> toasts().contains("清点完成！"));
        assertTrue(requestLine("POST /new-wms/app/arrival/makeinventory/complete") != null);
        assertTrue(shownText(screen).contains("本次清点数量：0"));
        assertTrue(view(screen, "btn_switch").isEnabled());
    }

    @Test
    public void repeatsAndRefusalsAreToldAndNothingScannedSubmitsNothing() throws Exception {
        // Codes 300 and 500 are handled differently: 300 gives only a toast and no dialog, while
        // 500 opens a dialog and is printed.
        reply("new-wms/app/arrival/makeinventory/scanUnique/complete@U701", "{\"code\":300,\"success\":false,\"msg\":\"非今日到货\"}");
        reply("new-wms/app/arrival/makeinventory/scanUnique/complete@U702", "{\"code\":500,\"success\":false,\"msg\":\"唯一码不存在\"}");
        Activity screen = openCounting();
        // Submitting with nothing scanned only prompts for a scan.
        tap(screen, "btn_submit");
        waitFor(() -> toasts().contains("请扫描唯一码"));

        EditText field = (EditText) view(screen, "et_search");
        scan(field, "U700");
        waitForText(screen, "商品唯一码:U700");
        // A second U700 is refused locally as a repeat.
        scan(field, "U700");
        waitFor(() -> toasts().contains("重复扫码"));

        scan(field, "U701");
        waitFor(() -> toasts().contains("非今日到货"));
        assertTrue(dialogs().isEmpty());

        scan(field, "U702");
        waitForDialogText("唯一码不存在");
        assertTrue(printed().contains("'唯一码不存在'"));
        // Through the repeat and both refusals the count stays at 1, from the single accepted
        // U700.
        assertTrue(shownText(screen).contains("本次清点数量：1"));
    }

    @Test
    public void sortingSwitchIsSavedAndBackAsksToSubmitTheCount() throws Exception {
        Activity screen = openCounting();
        waitFor(() -> ((SwitchButton) view(screen, "btn_switch")).isChecked());
        // Turning the switch off saves param "0" through saveOrUpdate.
        tap(screen, "btn_switch");
        waitForRequest("POST /new-common/common/config/saveOrUpdate");
        assertTrue(requestLine("POST /new-common/common/config/saveOrUpdate").contains("\"param\":\"0\""));

        scan((EditText) view(screen, "et_search"), "U700");
        waitForText(screen, "商品唯一码:U700");
        // With a code counted, back does not leave at once but asks to submit.
        screen.onBackPressed();
        waitForDialogText("退出当前界面并对已清点的唯一码生成清点单据");
        // The screen must still be open while the dialog is up; it finishes only after tv_ok has
        // sent complete.
        assertFalse(screen.isFinishing());
        tapInDialog("tv_ok");
        waitForRequest("POST /new-wms/app/arrival/makeinventory/complete");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void waitingGoodsListAndFilterBySupplier() throws Exception {
        Activity counting = openCounting();
        // Tapping the pending count opens the waiting list.
        tap(counting, "tv_wait_check_num");
        Activity waiting = startNext();
        assertTrue(waiting instanceof InventoryNumListActivity);
        waitForText(waiting, "待清点总数: 8");
        assertTrue(shownText(waiting).contains("南门厂"));
        assertTrue(rowsShown((android.view.ViewGroup) view(waiting, "recycler_view")) >= 2);

        ((EditText) view(waiting, "et_search")).setText("北门");
        waitForRequest("POST /blade-goods/zjfstore/list/fuzzyQueryPageApp");
        waitFor(() -> findText(view(waiting, "recycler_view_pop"), "北门厂") != null);
        assertTrue(rowsShown((android.view.ViewGroup) view(waiting, "recycler_view_pop")) >= 2);
        ((android.view.View) findText(view(waiting, "recycler_view_pop"), "北门厂").getParent()).findViewById(
                app.getResources().getIdentifier("rl_layout", "id", app.getPackageName())).performClick();
        waitForRequest("POST /new-wms/app/arrival/makeinventory/waitCountList params= body={\"supplierId\":34}");
    }

    @Test
    public void historyFromTheTitleMenuFiltersByScannedCode() throws Exception {
        Activity counting = openCounting();
        // History opens from the title menu item by its text; idle lets the click's work run
        // before startNext looks for the new activity.
        findText(counting, "清点记录").performClick();
        idle();
        Activity history = startNext();
        assertTrue(history instanceof InventoryRecordListActivity);
        waitForText(history, "总清点数: 2");
        assertTrue(rowsShown(listIn(view(history, "list_view"))) >= 2);
        assertTrue(shownText(history).contains("南门厂") && shownText(history).contains("总金额: ¥24.00"));
        assertTrue(requestLine("POST /new-wms/historycountingdetails/app/list") != null);

        // Scanning in the history reloads the list with the scanned code as its code field.
        scan((EditText) view(history, "et_search"), "U700");
        waitForRequest("POST /new-wms/historycountingdetails/app/list params= body={\"code\":\"U700\"");

        tap(history, "ll_layout");
        // Derived from the clock, so the test holds in any year. For a current year Y the
        // request's today value must start with Y-1 followed by a dash.
        int lastYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1;
        android.widget.NumberPicker year = dialogs().get(0).findViewById(app.getResources().getIdentifier("year", "id", app.getPackageName()));
        year.setValue(lastYear);
        tapTextInDialog("确定");
        waitFor(() -> requests().stream().anyMatch(l -> l.contains("\"today\":\"" + lastYear + "-")));
    }
}
