/*
 * Drives the unique-code detail screen through three outcomes of one scan: the supplier lookup
 * answers, the supplier lookup fails and the goods-code lookup answers, or neither lookup yields
 * anything. Each test opens the screen from the menu and scans into et_search. It then checks the
 * listed text, the recorded request lines and the store name captured by printed().
 */
package com.pririvel.omsapp.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pririvel.omsapp.activity.UniqueCodeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A scanned unique code is looked up by supplier first, then by goods code. */
@RunWith(RobolectricTestRunner.class)
public class UniqueCodeDetailJobTest extends StockTestBase {

    @Test
    public void supplierLookupListsAndSpeaksTheStore() throws Exception {
        Activity screen = openMenu("UniqueCodeDetailActivity", UniqueCodeDetailActivity.class);
        // The lookup result comes after the scan returns, so the test waits for the store name
        // before asserting.
        scan((EditText) view(screen, "et_search"), "U555");
        waitForText(screen, "东门服饰(东门)");
        // Each lookup lists the one store the code was taken for.
        assertTrue(rowsShown((android.view.ViewGroup) view(screen, "recyclerView")) >= 1);
        String shown = shownText(screen);
        assertTrue(shown, shown.contains("唯一码：U555") && shown.contains("商品编码：G-778") && shown.contains("拿货价：¥ 8.50"));
        // The supplier lookup sends the scanned code as the query parameter code, with no body.
        assertEquals("GET /new-wms/takegoods/app/code/scanCodeForSupplier params=code=U555 body=",
                requestLine("GET /new-wms/takegoods/app/code/scanCodeForSupplier"));
        assertTrue(printed().contains("'东门'"));
        // A successful supplier lookup must not be followed by the goods-code lookup.
        assertTrue(requestLine("GET /zjf-wms/goodsCode/appQueryCode") == null);
    }

    @Test
    public void fallsBackToTheGoodsCodeWhenTheSupplierLookupFails() throws Exception {
        // A reply with code 500 and success false counts as a failed supplier lookup. The screen
        // then asks the goods-code lookup, which takes the code as uniqueCode rather than code.
        reply("new-wms/takegoods/app/code/scanCodeForSupplier", "{\"code\":500,\"success\":false,\"msg\":\"无记录\"}");
        Activity screen = openMenu("UniqueCodeDetailActivity", UniqueCodeDetailActivity.class);
        scan((EditText) view(screen, "et_search"), "U556");
        waitForText(screen, "西门鞋城(西门)");
        assertEquals("GET /zjf-wms/goodsCode/appQueryCode params=uniqueCode=U556 body=",
                requestLine("GET /zjf-wms/goodsCode/appQueryCode"));
        assertTrue(printed().contains("'西门'"));
    }

    @Test
    public void nothingFoundIsToldAndAnEmptyResultAlsoFallsBack() throws Exception {
        // Success with null data is also treated as a miss and falls back.
        reply("new-wms/takegoods/app/code/scanCodeForSupplier", "{\"code\":200,\"success\":true,\"data\":null}");
        // Deleting the goods-code reply leaves the fallback with nothing to show. The delete must
        // succeed, so the file has to be there beforehand.
        assertTrue(new File(folder.getRoot(), "zjf-wms/goodsCode/appQueryCode.json").delete());
        Activity screen = openMenu("UniqueCodeDetailActivity", UniqueCodeDetailActivity.class);
        scan((EditText) view(screen, "et_search"), "U557");
        waitFor(() -> toasts().contains("查询不到唯一码"));
        assertTrue(requestLine("GET /zjf-wms/goodsCode/appQueryCode params=uniqueCode=U557") != null);
        assertFalse(shownText(screen).contains("唯一码："));
    }
}
