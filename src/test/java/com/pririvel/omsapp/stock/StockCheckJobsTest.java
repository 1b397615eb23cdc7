/*
 * Tests the stock-check totals screen, checking codes by scan, and the paged check history, each
 * opened from its menu entry. Each test scans into the search field or waits for text, then checks
 * shown text, the request line, printed() lines and toasts. Failing replies are set with reply,
 * keyed by path, with an @code suffix for one code.
 */
package com.pririvel.omsapp.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pririvel.omsapp.activity.StockCheckStaticsActivity;
import com.pririvel.omsapp.activity.StockHistoryCheckActivity;
import com.pririvel.omsapp.activity.StockScanCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stock-check totals, scan check, check history. */
@RunWith(RobolectricTestRunner.class)
public class StockCheckJobsTest extends StockTestBase {

    @Test
    public void totalsShowAndLeadToScanAndHistory() throws Exception {
        Activity screen = openMenu("StockCheckStaticsActivity", StockCheckStaticsActivity.class);
        // Waits for the total 12 before checking for 5 and the checkTotal request.
        waitForText(screen, "12");
        assertTrue(shownText(screen).contains("5"));
        assertTrue(requestLine("GET /zjf-wms/checkgoodsuniquecode/checkTotal") != null);

        // The confirm button opens the scan screen and the checked-data row opens the history.
        tap(screen, "tv_sure");
        assertTrue(startNext() instanceof StockScanCheckActivity);
        tap(screen, "rl_has_check_data");
        assertTrue(startNext() instanceof StockHistoryCheckActivity);
    }

    @Test
    public void scannedCodeIsCheckedListedAndSpoken() throws Exception {
        Activity screen = openMenu("StockScanCheckActivity", StockScanCheckActivity.class);
        scan((EditText) view(screen, "et_search"), "U100");
        waitForText(screen, "商品唯一码：U100");
        assertTrue(shownText(screen).contains("纯棉T恤  白色 L"));
        // The view lays its checked codes side by side, one to a screen's width.
        assertTrue(rowsShown((android.view.ViewGroup) view(screen, "zRecy_list")) >= 1);
        // A successful check sends the code as its only parameter, prints the success phrase and
        // clears the field for the next scan.
        assertEquals("GET /zjf-wms/checkgoodsuniquecode/check params=uniqueCode=U100 body=",
                requestLine("GET /zjf-wms/checkgoodsuniquecode/check"));
        assertTrue(printed().contains("'核对成功'"));
        assertEquals("", ((EditText) view(screen, "et_search")).getText().toString());
    }

    @Test
    public void repeatScanOnlyWarnsAndAnEmptyScanSendsNothing() throws Exception {
        Activity screen = openMenu("StockScanCheckActivity", StockScanCheckActivity.class);
        EditText field = (EditText) view(screen, "et_search");
        scan(field, "U100");
        waitForText(screen, "商品唯一码：U100");
        // A repeat scan only toasts and adds no second entry.
        scan(field, "U100");
        waitFor(() -> toasts().contains("重复扫码"));
        // With limit -1 split keeps trailing empties, so parts minus one is the count of
        // occurrences: one shown code gives 2 parts, hence 1.
        assertEquals(1, shownText(screen).split("商品唯一码：U100", -1).length - 1);

        // An empty scan must send nothing; the request count is compared before and after.
        int sent = requests().size();
        scan(field, "");
        idle();
        assertEquals(sent, requests().size());
    }

    @Test
    public void serverRefusalsAreSpoken() throws Exception {
        Activity screen = openMenu("StockScanCheckActivity", StockScanCheckActivity.class);
        EditText field = (EditText) view(screen, "et_search");
        // Every check now answers 400 except U999, which answers 500. The 400 prints the server's
        // message; the 500 prints the generic failure. Neither adds a shown code.
        reply("zjf-wms/checkgoodsuniquecode/check", "{\"code\":400,\"success\":false,\"msg\":\"该唯一码已核对\"}");
        reply("zjf-wms/checkgoodsuniquecode/check@U999", "{\"code\":500,\"success\":false,\"msg\":\"唯一码不存在\"}");
        scan(field, "U100");
        waitFor(() -> printed().contains("'该唯一码已核对'"));

        scan(field, "U999");
        waitFor(() -> printed().contains("'核对失败'"));
        assertFalse(shownText(screen).contains("商品唯一码"));
    }

    @Test
    public void historyListsCheckedDaysByPage() throws Exception {
        Activity screen = openMenu("StockHistoryCheckActivity", StockHistoryCheckActivity.class);
        waitForText(screen, "2024-05-06");
        // The history is a list found inside the window's view tree.
        assertTrue(rowsShown(listIn(screen.getWindow().getDecorView())) >= 2);
        assertTrue(shownText(screen).contains("2件"));
        String line = requestLine("GET /zjf-wms/checkgoodsuniquecode/checkPage");
        // The first page asks for current=1 and size=10; no toast means no error was reported.
        assertTrue(line, line.contains("current=1") && line.contains("size=10"));
        assertTrue(toasts().isEmpty());
    }
}
