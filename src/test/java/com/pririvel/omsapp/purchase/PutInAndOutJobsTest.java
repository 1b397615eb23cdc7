/*
 * Exercises the production put-in and take-out screen: put-in scans with their blank, refused and
 * choose-one paths, the handover staff's take-out, cage and check tabs, taking up an unfinished
 * cage from saved settings, and the put-in and take-out record screens. Each test opens the screen
 * through open, which waits for the user config read so that scans reach a loaded screen. Marking
 * the user with setIs_zjf changes the endpoint a put-in scan posts to and makes the take-out tab
 * usable, so tests that need it set it before open. Checks pair what the screen shows or prints
 * with the request bodies.
 */
package com.pririvel.omsapp.purchase;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.jalrator.textile.common.user.LoginManager;

import com.pririvel.omsapp.activity.PutInAndOutOfStorageActivity;
import com.pririvel.omsapp.activity.PutInAndOutOfStorageRecordActivity;
import com.pririvel.omsapp.activity.ScanOutOfStorageListActivity;
import com.pririvel.omsapp.view.PutInAndOutOfStorageView.ScanOutOfStorageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Production in/out handover, cage outbound, in/out records. */
@RunWith(RobolectricTestRunner.class)
public class PutInAndOutJobsTest extends PurchaseTestBase {

    private Activity open() throws Exception {
        Activity screen = openMenu("PutInAndOutOfStorageActivity", PutInAndOutOfStorageActivity.class);
        // Waiting for this read means the screen's start-up requests are done before a test scans.
        waitForRequest("GET /zjf-wms/userCommonConfig/getValue");
        return screen;
    }

    @Test
    public void scannedGoodsArePutIn() throws Exception {
        Activity screen = open();
        // Without the handover flag the take-out tab is not visible.
        assertTrue(view(screen, "ll_tab_outof").getVisibility() != android.view.View.VISIBLE);
        scan((EditText) view(screen, "et_search"), "P001");
        String in = waitForRequest("POST /zjf-wms/appDaiNaOutboundAndInbound/outboundOrInbound/v3");
        // operationType 10 marks a put-in; the cage take-out below sends 20 instead.
        assertTrue(in, in.contains("\"operationType\":10") && in.contains("\"scanParam\":\"P001\""));
        waitForText(screen, "商品唯一码：P001");
        waitForRows(screen, "zRecy_scan_putin", 1);
        assertTrue(shownText(screen), shownText(screen).contains("入库成功"));
        // later lets the delayed work run, after which the printed text for the put-in appears.
        later();
        waitFor(() -> printed().contains("'小王一件'"));
    }

    @Test
    public void blankAndRefusedCodesAreNotPutIn() throws Exception {
        Activity screen = open();
        // A single space counts as blank: the empty-code dialog shows and no put-in request is
        // sent.
        scan((EditText) view(screen, "et_search"), " ");
        waitForDialogText("商品唯一码不能为空");
        assertTrue(requestLine("POST /zjf-wms/appDaiNaOutboundAndInbound/outboundOrInbound/v3") == null);
        dialogs().get(0).dismiss();

        // A reply with success false shows the server's message in a dialog, prints the failure
        // text and adds no success line.
        reply("zjf-wms/appDaiNaOutboundAndInbound/outboundOrInbound/v3",
                "{\"code\":500,\"success\":false,\"msg\":\"唯一码不存在\",\"data\":null}");
        scan((EditText) view(screen, "et_search"), "P404");
        waitForDialogText("唯一码不存在");
        waitFor(() -> printed().contains("'入库失败'"));
        assertTrue(shownText(screen), !shownText(screen).contains("入库成功"));
    }

    @Test
    public void chosenGoodsAreSentAgainWhenTheCodeIsShared() throws Exception {
        String path = "zjf-wms/appDaiNaOutboundAndInbound/outboundOrInbound/v3";
        // The success reply is read before it is replaced, so it can be put back for the second
        // send.
        String ok = new String(java.nio.file.Files.readAllBytes(new java.io.File(folder.getRoot(), path + ".json").toPath()), "UTF-8");
        // needChoose with two rows sharing code P001 makes the screen ask which one is meant
        // instead of putting it in.
        reply(path, "{\"code\":200,\"success\":true,\"data\":{\"needChoose\":true,\"chooseList\":["
                + "{\"uniqueCode\":\"P001\",\"uuid\":5,\"outUniqueTag\":\"TAG1\",\"goodsImage\":\"a.jpg\"},"
                + "{\"uniqueCode\":\"P001\",\"uuid\":6,\"outUniqueTag\":\"TAG2\",\"goodsImage\":\"b.jpg\"}]}}");
        Activity screen = open();
        scan((EditText) view(screen, "et_search"), "P001");
        // The rows' tags show once the user unfolds them.
        waitFor(() -> dialogView("tv_change_show_info") != null);
        tapInDialog("tv_change_show_info");
        waitForDialogText("外部商品标签: TAG2");
        android.view.ViewGroup rows = (android.view.ViewGroup) dialog().findViewById(com.pririvel.omsapp.R.id.recycler_view);
        // Picks the second row (uuid 6, tag TAG2); the resend must carry that row's uuid as
        // omsUuid, scanType 1 and its tag.
        view(rows.getChildAt(1), "selector_button").performClick();
        // The success reply goes back in so the resend shows the code on the screen.
        reply(path, ok);
        tapInDialog("tv_ok");
        waitForText(screen, "商品唯一码：P001");
        // The last recorded request is the resend made after the choice.
        String again = server.requests().get(server.requests().size() - 1);
        assertTrue(again, again.contains("\"omsUuid\":6") && again.contains("\"scanType\":1") && again.contains("\"outUniqueTag\":\"TAG2\""));
    }

    @Test
    public void handoverStaffPutInShipAndCollate() throws Exception {
        // With the handover flag the same scan posts to the record endpoint rather than the v3
        // one.
        LoginManager.getCurrentUser().setIs_zjf(true);
        Activity screen = open();
        scan((EditText) view(screen, "et_search"), "P001");
        String in = waitForRequest("POST /zjf-wms/outboundAndInboundRecord/app/outboundOrInbound");
        assertTrue(in, in.contains("\"operationType\":10") && in.contains("\"scanParam\":\"P001\""));
        waitForText(screen, "商品唯一码：P001");

        // tapTab draws frames so the pager actually reaches the take-out page before its summary
        // is read.
        tapTab(screen, "ll_tab_outof", "view_pager");
        waitForText(screen, "用户名: wang01");
        assertTrue(shownText(screen), shownText(screen).contains("商品数: 3"));
        waitForRows(screen, "scan_outof_storage_listview", 2);
        // The summary page is asked for put-ins, operationType 10.
        assertTrue(requestLine("POST /zjf-wms/appDaiNaOutboundAndInbound/pageOfOutboundOrInboundSummary").contains("\"operationType\":10"));

        // The check tab hears the PDA scanner as soon as it shows.
        tap(screen, "ll_tab_putin_collate");
        // A scan with a code but no field goes through the scanner path that the check tab listens
        // to.
        scan("C001");
        String check = waitForRequest("POST /zjf-wms/appDaiNaOutboundAndInbound/warehousingCheck/v3");
        assertTrue(check, check.contains("\"scanParam\":\"C001\""));
        waitFor(() -> printed().contains("'wang01'"));
    }

    @Test
    public void cageIsFilledAndFinished() throws Exception {
        LoginManager.getCurrentUser().setIs_zjf(true);
        Activity screen = open();
        tap(screen, "ll_tab_outof");
        waitForText(screen, "用户名: wang01");
        tapText(screen, "用户名: wang01");
        Activity cage = startNext();
        assertTrue(cage instanceof ScanOutOfStorageListActivity);
        // The cage number is checked with the server first; only then does a goods scan send a
        // take-out bound to that cage.
        scan((EditText) view(cage, "edit_cage_code"), "CAGE1");
        assertTrue(waitForRequest("GET /zjf-wms/appDaiNaOutboundAndInbound/cageRegister/check").contains("cageFrameNo=CAGE1"));
        waitForText(cage, "笼筐编号：CAGE1");
        scan((EditText) view(cage, "edit_only_code"), "P001");
        String out = waitForRequest("POST /zjf-wms/appDaiNaOutboundAndInbound/outboundOrInbound/v3");
        assertTrue(out, out.contains("\"operationType\":20") && out.contains("\"cageFrameNo\":\"CAGE1\"") && out.contains("\"omsUuid\":77"));
        // Finishing asks for confirmation, and only the confirmed tap sends the finish request
        // with the cage number.
        tap(cage, "btn_out_of_storage");
        waitForDialogText("是否结束当前笼筐商品的出库");
        tapInDialog("tv_ok");
        String finish = waitForRequest("POST /zjf-wms/appDaiNaOutboundAndInbound/cageRegister/finish");
        assertTrue(finish, finish.contains("\"cageFrameNo\":\"CAGE1\"") && finish.contains("\"uuid\":77"));
    }

    @Test
    public void cageIsNeededBeforeFinishing() throws Exception {
        LoginManager.getCurrentUser().setIs_zjf(true);
        Activity screen = open();
        tap(screen, "ll_tab_outof");
        // Reaches the cage screen through the take-out view's scan icon rather than a row of the
        // list.
        view(find(screen.getWindow().getDecorView(), ScanOutOfStorageView.class), "iv_scan_code").performClick();
        Activity cage = startNext();
        // An empty cage code is refused locally: the dialog shows, the finish button stays hidden
        // and no check request is sent.
        scan((EditText) view(cage, "edit_cage_code"), "");
        waitForDialogText("笼筐编号不能为空");
        assertTrue(view(cage, "btn_out_of_storage").getVisibility() != View.VISIBLE);
        assertTrue(requestLine("GET /zjf-wms/appDaiNaOutboundAndInbound/cageRegister/check") == null);
    }

    @Test
    public void anUnfinishedCageIsTakenUpAgain() throws Exception {
        LoginManager.getCurrentUser().setIs_zjf(true);
        // These three settings describe a cage bound earlier with two codes scanned but not
        // finished; opening the take-out tab must offer to carry on with it.
        com.jalrator.textile.common.setting.SettingManager.putString("cageFrameNo", "CAGE9");
        com.jalrator.textile.common.setting.SettingManager.putString("cageBindAt", "2024-05-09 10:00:00");
        com.jalrator.textile.common.setting.SettingManager.putString("cageUniqueCodes", "[\"P001\",\"P002\"]");
        Activity screen = open();
        tap(screen, "ll_tab_outof");
        waitForDialogText("有未出库的笼框数据,请继续出库");
        tapInDialog("tv_ok");
        Activity cage = startNext();
        waitForText(cage, "笼筐编号：CAGE9");
        // The resumed cage lists both saved codes, shows the finish button and asks for their
        // scanned list using exactly the saved codes.
        waitForRows(cage, "zRecy_list", 2);
        assertTrue(view(cage, "btn_out_of_storage").getVisibility() == View.VISIBLE);
        String list = waitForRequest("POST /zjf-wms/appDaiNaOutboundAndInbound/cageRegister/scannedList");
        assertTrue(list, list.contains("\"uniqueCodeList\":[\"P001\",\"P002\"]"));
    }

    @Test
    public void putInRecords() throws Exception {
        Activity screen = open();
        tap(screen, "tv_record");
        Activity records = startNext();
        assertTrue(records instanceof PutInAndOutOfStorageRecordActivity);
        waitForText(records, "入库时间: 2024-05-09 09:00");
        assertTrue(shownText(records), shownText(records).contains("用户简称: 小王"));
        // The list's header and the two records.
        android.view.ViewGroup list = (android.view.ViewGroup) find(records.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // Waits for at least three rows to be laid out in the list.
        waitFor(() -> rowsShown(list) >= 3);
        String page = requestLine("POST /zjf-wms/outboundAndInboundRecord/app/page");
        // The records screen first asks for page 1.
        assertTrue(page, page.contains("\"current\":1"));
    }

    @Test
    public void outRecordsOfTheHandoverStaff() throws Exception {
        LoginManager.getCurrentUser().setIs_zjf(true);
        Activity screen = open();
        tap(screen, "ll_tab_outof");
        view(find(screen.getWindow().getDecorView(), ScanOutOfStorageView.class), "tv_record").performClick();
        Activity records = startNext();
        assertTrue(records instanceof PutInAndOutOfStorageRecordActivity);
        waitForText(records, "出库时间: 2024-05-09 18:00");
        String page = waitForRequest("POST /zjf-wms/appDaiNaOutboundAndInbound/pageOfOutboundOrInboundRecords");
        // Take-out records are asked for with operationType 20 somewhere among the sent requests.
        assertTrue(requests().toString(), requests().toString().contains("\"operationType\":20"));
        assertTrue(page, page.contains("\"current\":1"));
    }
}
