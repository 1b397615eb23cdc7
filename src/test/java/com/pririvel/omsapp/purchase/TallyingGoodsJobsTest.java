/*
 * Covers tallying goods into storage: a scanned code is tallied and then submitted, a refused code
 * is printed and shown without being counted, and the records screen lists tallies by store and
 * opens one tally's detail. Each test opens the tally screen from the menu and waits for its
 * in-progress list request before it scans or taps.
 */
package com.pririvel.omsapp.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pririvel.omsapp.activity.TallyingGoodsInActivity;
import com.pririvel.omsapp.activity.TallyingGoodsRecordActivity;
import com.pririvel.omsapp.activity.TallyingGoodsRecordDetailActivity;
import com.pririvel.omsapp.start.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tallying goods into storage, and tallying records. */
@RunWith(RobolectricTestRunner.class)
public class TallyingGoodsJobsTest extends PurchaseTestBase {

    @Test
    public void scannedCodesAreTalliedIn() throws Exception {
        Activity screen = openMenu("TallyingGoodsInActivity", TallyingGoodsInActivity.class);
        waitForRequest("GET /zjf-wms/clickGoodsInstock/scaningCode/v2");
        Phone.drain();
        scan((EditText) view(screen, "et_search"), "T001");
        String scan = waitForRequest("POST /zjf-wms/clickGoodsInstock/scanCode/v2");
        // The scan is sent as a form body, not JSON, so its line ends with scanParam=T001.
        assertTrue(scan, scan.endsWith("body=scanParam=T001"));
        // After a scan the screen asks for the not-in-stock count of the signed-in user's uuid,
        // 501, as set in logIn.
        assertTrue(waitForRequest("GET /zjf-wms/clickgoodsoutbound/notInstockNum").contains("omsUuid=501"));
        waitForText(screen, "T恤衫");
        assertTrue(shownText(screen), shownText(screen).contains("已清点1件"));
        waitForRows(screen, "zRecy_list", 2);

        // Submitting needs the dialog's confirm; the body lists the tallied codes and the tallied
        // goods leave the screen afterwards.
        tap(screen, "btn_submit");
        tapInDialog("tv_ok");
        String submit = waitForRequest("POST /zjf-wms/clickGoodsInstock/submit/v2");
        assertTrue(submit, submit.contains("\"uniqueCodes\":[\"T001\"]"));
        waitFor(() -> !shownText(screen).contains("T恤衫"));
    }

    @Test
    public void refusedCodeIsSpokenAndShown() throws Exception {
        // The refusal reply is set before the screen opens, so the first scan already gets it.
        reply("zjf-wms/clickGoodsInstock/scanCode/v2", "{\"code\":500,\"success\":false,\"msg\":\"该唯一码已入库\",\"data\":null}");
        Activity screen = openMenu("TallyingGoodsInActivity", TallyingGoodsInActivity.class);
        waitForRequest("GET /zjf-wms/clickGoodsInstock/scaningCode/v2");
        Phone.drain();
        scan((EditText) view(screen, "et_search"), "T009");
        waitForDialogText("该唯一码已入库");
        waitFor(() -> printed().contains("'扫描失败'"));
        // A refused code adds nothing to the tallied count.
        assertTrue(shownText(screen), !shownText(screen).contains("已清点1件"));
    }

    @Test
    public void recordsByStoreAndTheirDetail() throws Exception {
        Activity screen = openMenu("TallyingGoodsInActivity", TallyingGoodsInActivity.class);
        waitForRequest("GET /zjf-wms/clickGoodsInstock/scaningCode/v2");
        tapTitleMenu(screen);
        Activity records = startNext();
        assertTrue(records instanceof TallyingGoodsRecordActivity);
        waitForText(records, "2024-05-08 15:00");
        String shown = shownText(records);
        assertTrue(shown, shown.contains("全部(5)") && shown.contains("门店辛(5)"));
        waitForRows(records, "viewpager", 2);
        // The statistics request must start from today, so the expected date is formatted at run
        // time with the same yyyy-MM-dd pattern and default locale.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date());
        String statistics = requestLine("POST /zjf-wms/clickGoodsInstock/statistics");
        assertTrue(statistics, statistics.contains("\"startTime\":\"" + today + "\""));

        tapText(records, "2024-05-08 15:00");
        Activity detail = startNext();
        assertTrue(detail instanceof TallyingGoodsRecordDetailActivity);
        // Tapping a record opens its detail with a GET carrying that record's instockId 81 and an
        // empty body.
        assertEquals("GET /zjf-wms/clickGoodsInstock/recordDetail params=instockId=81 body=",
                waitForRequest("GET /zjf-wms/clickGoodsInstock/recordDetail"));
        waitForText(detail, "T恤衫");
        waitForRows(detail, "tallying_goods_record_detail_goods_view", 2);
    }
}
