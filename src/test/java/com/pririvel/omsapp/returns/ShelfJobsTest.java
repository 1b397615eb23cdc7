/*
 * Covers the two shelf screens reached from the menu: taking returned codes off the shelf, and
 * putting scanned codes onto a scanned location, then viewing the records. Each test scans codes,
 * checks the requests sent with their query or JSON fragments, and checks what the screen, toast
 * or dialog shows; two tests first make the server refuse through reply.
 */
package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertTrue;


import com.pririvel.omsapp.activity.PutawayRecordActivity;
import com.pririvel.omsapp.activity.ReturnPutawayActivity;
import com.pririvel.omsapp.activity.ReturnSoldOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Returned goods off and on the shelf. */
@RunWith(RobolectricTestRunner.class)
public class ShelfJobsTest extends ReturnsTestBase {

    @Test
    public void takesEachScannedCodeOffTheShelf() throws Exception {
        openMenu("退货下架");
        assertTop(ReturnSoldOutActivity.class);
        // The count of goods still to pick is loaded on opening, before any scan.
        request(phone.newRequests(), "GET /zjf-wms/appRefund/putOnTheShelfCount");
        assertShows("需取件商品数：5");
        // Each scan sends its own offShelf request and adds a numbered row with the result.
        scan("U2001");
        request(phone.newRequests(), "GET /zjf-wms/appRefund/offShelf", "uniqueCode=U2001");
        assertShows("1.商品唯一码：", "U2001", "下架成功");
        scan("U2002");
        assertTrue(rowsShown("zRecy_scan") >= 2);
    }

    @Test
    public void aRefusedCodeIsSpokenAndShownWithTheServersMessage() throws Exception {
        // When the server refuses, its msg is shown in a dialog and the code gets no row.
        reply("zjf-wms/appRefund/offShelf", "{\"code\":400,\"success\":false,\"msg\":\"该唯一码无需下架\",\"data\":null}");
        openMenu("退货下架");
        scan("U2002");
        assertDialogShows("该唯一码无需下架");
        assertTrue(!phone.texts().contains("U2002"));
    }

    @Test
    public void putsTheScannedCodesOnTheScannedLocationAndShowsTheRecords() throws Exception {
        openMenu("退货上架");
        assertTop(ReturnPutawayActivity.class);
        // The first scan is taken as the location and checked with getLocation, and later scans
        // are unique codes under it.
        scan("A-01-02");
        request(phone.newRequests(), "GET /zjf-wms/appRefund/getLocation", "locationCode=A-01-02");
        scan("U1001");
        scan("U1002");
        assertShows("A-01-02", "U1001", "U1002", "2.商品唯一码：", "待上架");
        assertTrue(rowsShown("zRecy_list") >= 2);

        tap("tv_putaway");
        // Codes are joined newest first, U1002 then U1001, and the rows clear after success.
        request(phone.newRequests(), "POST /zjf-wms/appRefund/putOnTheShelf", "\"locationCode\":\"A-01-02\"", "\"uniqueCodes\":\"U1002,U1001\"");
        assertToast("上架成功");
        assertTrue(!phone.texts().contains("U1001"));

        tap("tv_putaway_record");
        assertTop(PutawayRecordActivity.class);
        assertShows("今日上架商品数：2", "U1001", "A-01-02", "2026-12-15 09:31");
        assertTrue(rowsShown("register_entrance") >= 2 && onScreen("今日上架商品数：2"));
    }

    @Test
    public void aUniqueCodeNeedsALocationFirstAndABadLocationIsRefused() throws Exception {
        reply("zjf-wms/appRefund/getLocation", "{\"code\":400,\"success\":false,\"msg\":\"库位不存在\",\"data\":null}");
        openMenu("退货上架");
        // Focusing the unique-code field before any location makes the scan a code, which is
        // refused without sending a request.
        phone.find("edit_only_code").requestFocus();
        scan("U1001");
        assertToast("请先扫描库位码");
        assertTrue(phone.newRequests().isEmpty());

        scan("Z-99");
        request(phone.newRequests(), "GET /zjf-wms/appRefund/getLocation", "locationCode=Z-99");
        assertDialogShows("库位不存在");
        // A refused location is not kept, so putaway after closing the dialog still asks for a
        // location.
        tap("iv_close");
        tap("tv_putaway");
        assertToast("请先扫描库位码");
        assertTrue(phone.newRequests().isEmpty());
    }
}
