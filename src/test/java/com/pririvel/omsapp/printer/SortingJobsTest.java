package com.pririvel.omsapp.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.jalrator.textile.common.db.GDaoManager;
import com.jalrator.textile.common.model.SortingRecordModel;
import com.pririvel.omsapp.activity.RecordActivity;
import com.pririvel.omsapp.activity.SoldOutActivity;
import com.pririvel.omsapp.activity.SortingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Sorting scan, sorting records, finishing sorted orders. */
@RunWith(RobolectricTestRunner.class)
public class SortingJobsTest extends AreaTestBase {

    @Test
    public void scanShowsWhereToSortSpeaksItAndKeepsARecord() throws Exception {
        SortingActivity screen = openMenu("sorting", SortingActivity.class);
        EditText search = (EditText) view(screen, "et_search");
        // Waiting for the search hint confirms the screen has finished setting up before any scan
        // is fed in.
        waitFor(() -> "请输入唯一码/外部商品标签".equals(String.valueOf(search.getHint())));

        scan("U100");
        waitForText(screen, "系统订单号：W1001");
        String shown = shownText(screen);
        assertTrue(shown, shown.contains("商品唯一码：U100"));
        assertTrue(shown, shown.contains("店铺订单号：T88"));
        assertTrue(shown, shown.contains("纯棉T恤白色 L"));
        assertTrue(shown, shown.contains("编码: G-7"));
        assertTrue(shown, shown.contains("订单×3"));
        // Matching "单" and "A12" each followed by a newline checks that the wave type and the slot
        // stand as whole lines, not only as parts of longer text.
        assertTrue(shown, shown.contains("单\n"));
        assertTrue(shown, shown.contains("A12\n"));
        assertTrue(shown, shown.contains("外部商品标签: EXT-1") && shown.contains("Temu"));
        // A request line has the form method, path, then params and body; for this GET the scanned
        // code travels as scanParam and the body stays empty.
        assertEquals("GET /zjf-wms/pick/distribute/v3 params=scanParam=U100 body=",
                requestLine("GET /zjf-wms/pick/distribute/v3"));
        assertTrue(requestLine("GET /zjf-wms/wmsorderconfig/getOwnWmsOrderConfig") != null);
        // The voice text names the slot with the 号位 suffix, so A12 is spoken as 'A12号位'.
        assertTrue(printed().contains("'A12号位'"));

        // Exactly one row after one scan shows that each successful scan stores one record, with
        // the scanned unique code and its slot.
        List<SortingRecordModel> records = GDaoManager.getInstance().getDaoSession().getSortingRecordModelDao().loadAll();
        assertEquals(1, records.size());
        assertEquals("U100", records.get(0).getGoodsUniqueCode());
        assertEquals("A12", records.get(0).getStockNum());

        // A second parcel (its own reply) without an external tag leaves none of the first one's showing.
        scan("U101");
        waitForText(screen, "商品唯一码：U101");
        shown = shownText(screen);
        assertFalse(shown, shown.contains("外部商品标签") || shown.contains("Temu"));

        tap(screen, "tv_record");
        Activity record = startNext();
        assertTrue(record instanceof RecordActivity);
        waitForText(record, "商品唯一码：U100");
        // The list holds both the U100 scan and the U101 scan, so it must show at least two rows.
        assertTrue(rowsShown(listIn(record)) >= 2);
        assertTrue(shownText(record).contains("货号A12号位"));
        assertTrue(shownText(record).contains("波次类型：单"));
    }

    @Test
    public void severalCandidatesArePickedAndQueriedAgain() throws Exception {
        // With needChoose true and two entries in chooseList, the screen does not show an order;
        // it opens a dialog to pick one candidate.
        reply("zjf-wms/pick/distribute/v3", "{\"code\":200,\"success\":true,\"data\":{\"needChoose\":true,\"chooseList\":["
                + "{\"uniqueCode\":\"U100\",\"goodsName\":\"T恤\",\"goodsImage\":\"a.jpg\",\"storeId\":\"S1\",\"scanTypeEnum\":2,\"uuid\":55},"
                + "{\"uniqueCode\":\"U101\",\"goodsName\":\"裤子\",\"goodsImage\":\"b.jpg\",\"storeId\":\"S1\",\"scanTypeEnum\":3,\"uuid\":56}]}}");
        SortingActivity screen = openMenu("sorting", SortingActivity.class);
        scan((EditText) view(screen, "et_search"), "T88");
        waitFor(() -> dialogView("tv_change_show_info") != null);

        // Confirming the dialog sends the query again for the chosen candidate, which is the first
        // one: uuid 55 becomes omsUuid=55 and scanTypeEnum 2 becomes scanType=2, and the original
        // scanParam T88 is kept.
        tapInDialog("tv_ok");
        waitFor(() -> requests().stream().filter(l -> l.startsWith("GET /zjf-wms/pick/distribute/v3")).count() == 2);
        // Reducing to the last matching line picks the second distribute request, the one sent
        // after the choice.
        String second = requests().stream().filter(l -> l.startsWith("GET /zjf-wms/pick/distribute/v3")).reduce((a, b) -> b).get();
        assertTrue(second, second.contains("scanParam=T88"));
        assertTrue(second, second.contains("omsUuid=55"));
        assertTrue(second, second.contains("scanType=2"));
    }

    @Test
    public void multiItemWaveWithoutShelvingSaysSo() throws Exception {
        // waveType "1" together with shelveNeedFlag false is the multi-item wave that needs no
        // shelving, so the screen says 不用上架 instead of showing the slot.
        reply("zjf-wms/pick/distribute/v3", "{\"code\":200,\"success\":true,\"msg\":\"ok\",\"data\":{\"needChoose\":false,"
                + "\"orderSn\":\"W1002\",\"goodsUniqueCode\":\"U102\",\"waveType\":\"1\",\"stockNum\":\"B7\","
                + "\"shelfIsOpen\":false,\"shelveNeedFlag\":false,\"voice\":\"\",\"goodsName\":\"裤子\","
                + "\"goodsImage\":\"http://img.example/u102.jpg\",\"storeId\":\"S1\",\"orderGoodsCount\":1}}");
        SortingActivity screen = openMenu("sorting", SortingActivity.class);
        scan("U102");
        waitForText(screen, "系统订单号：W1002");
        String shown = shownText(screen);
        assertTrue(shown, shown.contains("不用上架"));
        // B7 must not appear as a line of its own, since there is no slot to sort into.
        assertFalse(shown, shown.contains("B7\n"));
    }

    @Test
    public void blankScanAndServerRefusalWarn() throws Exception {
        SortingActivity screen = openMenu("sorting", SortingActivity.class);
        // The request count is taken before the blank scan so the check below can prove nothing
        // was sent for it.
        int sent = requests().size();
        scan(" ");
        waitForDialogText("内容不能为空");
        assertEquals(sent, requests().size());

        scan("U100");
        waitForText(screen, "系统订单号：W1001");
        // This override is registered only after the first scan has succeeded, so only the U404
        // scan gets the code-500 refusal whose msg is shown in the dialog.
        reply("zjf-wms/pick/distribute/v3", "{\"code\":500,\"success\":false,\"msg\":\"该唯一码未分配\"}");
        scan("U404");
        waitForDialogText("该唯一码未分配");
        // Nothing of the earlier parcel (order, goods, tag, slot) stays beside the error.
        String shown = shownText(screen);
        for (String earlier : new String[]{"W1001", "T88", "纯棉T恤", "G-7", "订单×3", "EXT-1", "Temu", "A12"}) {
            assertFalse(shown, shown.contains(earlier));
        }
        // The count stays at 1: the refused scan adds no sorting record.
        assertEquals(1, GDaoManager.getInstance().getDaoSession().getSortingRecordModelDao().count());
    }

    @Test
    public void checkedOrdersAreFinished() throws Exception {
        SortingActivity sorting = openMenu("sorting", SortingActivity.class);
        // The 下架 entry opens the sold-out order list.
        tapText(sorting, "下架");
        Activity screen = startNext();
        assertTrue(screen instanceof SoldOutActivity);
        waitForText(screen, "订单编号：W9");
        assertTrue(rowsShown(listIn(screen)) >= 2);
        assertTrue(shownText(screen).contains("货号A3号位"));

        tap(screen, "but_sold_out");
        waitForToast("请选择下架订单");
        assertEquals(null, requestLine("GET /zjf-wms/pick/orderPickFinish"));

        androidx.recyclerview.widget.RecyclerView list = listIn(screen);
        // Checking the first two rows sends their ids in row order joined by a comma, which is
        // URL-encoded as %2C, so ids 7 and 9 become orderIds=7%2C9.
        list.getChildAt(0).findViewById(id("is_check")).performClick();
        list.getChildAt(1).findViewById(id("is_check")).performClick();
        tap(screen, "but_sold_out");
        waitForToast("下架成功");
        assertEquals("GET /zjf-wms/pick/orderPickFinish params=orderIds=7%2C9 body=",
                requestLine("GET /zjf-wms/pick/orderPickFinish"));
    }
}
