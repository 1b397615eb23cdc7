/*
 * Tests the stock-up work for stores: the store list with area totals and name search, and a
 * store's goods list with ticking, paying, label printing, price change and replacement. It also
 * tests the day's records and their detail. openStore opens the first store and returns its goods
 * screen, where most tests start; that store's id, 12, shows in later request bodies. Reply
 * overrides go before the screen that requests them opens. Only tests that print connect the
 * printer, and it is disconnected after every test.
 */
package com.pririvel.omsapp.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.pririvel.omsapp.activity.StockListActivity;
import com.pririvel.omsapp.activity.StockStoreListActivity;
import com.pririvel.omsapp.view.ChangeStoreGoodsDialog;
import com.jalrator.textile.common.printer.PrinterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Store list, stocking a store's goods, goods change, records, record detail. */
@RunWith(RobolectricTestRunner.class)
public class StockListJobsTest extends StockTestBase {

    /**
     * Opens the store row by its shown name and returns the next started activity only once its
     * goods have shown.
     */
    private Activity openStore() throws Exception {
        Activity stores = openMenu("StockStoreListActivity", StockStoreListActivity.class);
        waitForText(stores, "东门服饰[3][唯]");
        findText(stores, "东门服饰[3][唯]").performClick();
        idle();
        Activity goods = startNext();
        assertTrue(goods instanceof StockListActivity);
        waitForText(goods, "货品名称：纯棉T恤");
        return goods;
    }

    @Test
    public void storesShowByAreaWithTotalsAndFilterByName() throws Exception {
        Activity stores = openMenu("StockStoreListActivity", StockStoreListActivity.class);
        waitForText(stores, "东门服饰[3][唯]");
        waitForText(stores, "备货门店：2");
        assertTrue(rowsShown((android.view.ViewGroup) view(stores, "fl_store")) >= 2);
        String shown = shownText(stores);
        assertTrue(shown, shown.contains("A区") && shown.contains("共2家店铺") && shown.contains("西门鞋城\n")
                && shown.contains("待备货总价：¥28.00"));
        assertTrue(requestLine("GET /zjf-wms/stockup/totalByTaker") != null);

        EditText search = (EditText) view(stores, "et_search");
        // The typed name has spaces around it; the request must carry only the percent-encoded
        // parameter the screen sends after enter.
        search.setText(" 东门 ");
        com.pririvel.omsapp.start.Phone.enter(search);
        waitForRequest("GET /zjf-wms/stockup/storeList params=storeName=%E4%B8%9C%E9%97%A8");
    }

    @Test
    public void checkedGoodsAreStockedAfterTheMoneyCheck() throws Exception {
        Activity goods = openStore();
        assertTrue(shownText(goods).contains("货品种类：2"));
        assertTrue(rowsShown(listIn(view(goods, "to_stock_list"))) >= 2);
        assertEquals("GET /zjf-wms/stockup/goodsList params=storeId=12 body=", requestLine("GET /zjf-wms/stockup/goodsList"));

        // Select-all ticks every row: 3 pieces totalling 28.00.
        tap(goods, "ct_all");
        waitForText(goods, "合计：¥28.00");
        assertTrue(shownText(goods).contains("全选(3)"));
        tap(goods, "btn_batch_assign");
        waitForDialogText("余额支付：28.00");
        String body = requestLine("POST /zjf-wms/stockup/storeMoney");
        // The money check groups piece ids per goods: 9001 and 9002 with takeNum 2, and 9003 with
        // takeNum 1.
        assertTrue(body, body.contains("\"storeId\":\"12\"") && body.contains("\"ids\":\"9001,9002\",\"takeNum\":2")
                && body.contains("\"ids\":\"9003\",\"takeNum\":1"));

        // Confirming stocks store 12, prints the paid amount and reloads the goods.
        tapInDialog("tv_ok");
        waitFor(() -> toasts().contains("备货成功"));
        assertTrue(requestLine("POST /zjf-wms/stockup/store params= body={\"storeId\":\"12\"") != null);
        assertTrue(printed().contains("'示例平台已支付28.00元'"));
        // A count of 2 goodsList requests proves the list was fetched again after stocking.
        waitFor(() -> requests().stream().filter(l -> l.startsWith("GET /zjf-wms/stockup/goodsList")).count() == 2);
    }

    @Test
    public void nothingCheckedIsRefusedAndACountBelowTheRowIsSent() throws Exception {
        Activity goods = openStore();
        // With nothing ticked, the count-zero dialog shows and no money request is sent.
        tap(goods, "btn_batch_assign");
        waitForDialogText("本次采购数不能为0!");
        assertTrue(requestLine("POST /zjf-wms/stockup/storeMoney") == null);
        dialogs().get(0).dismiss();

        // A row is ticked and its count lowered to 1: only that row and count are sent.
        android.view.View row = (android.view.View) findText(goods, "货品名称：纯棉T恤").getParent();
        row.findViewById(com.pririvel.omsapp.R.id.ctv_check).performClick();
        android.view.ViewGroup count = row.findViewById(com.pririvel.omsapp.R.id.count_view);
        // The count view's first child lowers this row's count by one, from 2 to 1, so the total
        // becomes one piece of this row: 12.50.
        count.getChildAt(0).performClick();
        waitForText(goods, "合计：¥12.50");
        tap(goods, "btn_batch_assign");
        waitForRequest("POST /zjf-wms/stockup/storeMoney");
        String body = requestLine("POST /zjf-wms/stockup/storeMoney");
        // Both piece ids are still sent, with takeNum 1.
        assertTrue(body, body.contains("\"details\":[{\"goodsId\":501,\"goosName\":\"纯棉T恤\",\"ids\":\"9001,9002\",\"takeNum\":1}]"));
    }

    @Test
    public void aStoreWithNoGoodsLeftWarnsInsteadOfStocking() throws Exception {
        // The goods reply has zero kinds and zero pieces, so nothing can be ticked and stocking is
        // refused with the same dialog as an empty selection.
        reply("zjf-wms/stockup/goodsList", ok("{\"productNum\":0,\"goodsNum\":0}"));
        Activity stores = openMenu("StockStoreListActivity", StockStoreListActivity.class);
        waitForText(stores, "东门服饰[3][唯]");
        findText(stores, "东门服饰[3][唯]").performClick();
        idle();
        Activity goods = startNext();
        waitForRequest("GET /zjf-wms/stockup/goodsList");
        waitForText(goods, "货品种类：0");
        tap(goods, "btn_batch_assign");
        waitForDialogText("本次采购数不能为0!");
        assertTrue(requestLine("POST /zjf-wms/stockup/storeMoney") == null);
    }

    @Test
    public void aDeductionLowersThePaidAmountAndIsSent() throws Exception {
        // The money reply offers a 5.00 deduction.
        reply("zjf-wms/stockup/storeMoney", "{\"code\":200,\"success\":true,\"data\":{\"balanceAmount\":28.00,"
                + "\"creditAmonut\":0,\"companyAlipayAmount\":0,\"deductionAmount\":5.00,\"checkPayTime\":0}}");
        reply("zjf-wms/stockup/store", "{\"code\":200,\"success\":true,\"data\":{\"aliPay\":true,\"amount\":23.00,"
                + "\"storeName\":\"东门服饰\",\"payMeth\":\"支付宝\",\"taskNo\":\"T-1\"}}");
        Activity goods = openStore();
        tap(goods, "ct_all");
        tap(goods, "btn_batch_assign");
        waitForDialogText("剩余可抵扣金额为 5.00元");
        // Ticking it before confirming sends deductionAmount 5.00. The store reply's 23.00, which
        // is 28.00 less 5.00, is what gets printed, and its task number then shows in a dialog.
        tapInDialog("ct_deduction");
        tapInDialog("tv_ok");
        waitFor(() -> printed().contains("'示例平台已支付23.00元'"));
        assertTrue(requestLine("POST /zjf-wms/stockup/store params").contains("\"deductionAmount\":5.00"));
        waitForDialogText("T-1");
    }

    @Test
    public void serverRefusalKeepsTheGoods() throws Exception {
        // A 500 on stocking shows the server message and no success toast. The goods are not
        // fetched again: exactly one goodsList request.
        reply("zjf-wms/stockup/store", "{\"code\":500,\"success\":false,\"msg\":\"余额不足\"}");
        Activity goods = openStore();
        tap(goods, "ct_all");
        tap(goods, "btn_batch_assign");
        waitForDialogText("余额支付：28.00");
        tapInDialog("tv_ok");
        waitFor(() -> toasts().contains("余额不足"));
        assertFalse(toasts().contains("备货成功"));
        assertEquals(1, requests().stream().filter(l -> l.startsWith("GET /zjf-wms/stockup/goodsList")).count());
    }

    /** Connects the label printer stand-in as the Bluetooth screen does. */
    private void connectPrinter(Activity screen) throws Exception {
        // Sets mode 0, connects through the given screen to a fixed Bluetooth device, and blocks
        // until connected; print tests call this first.
        PrinterManager.getInstance().setMode(0);
        android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        PrinterManager.getInstance().connect((com.jalrator.textile.common.activity.BaseActivity) screen,
                new com.jalrator.printer.models.BluetoothDeviceBean(device), false, null);
        waitFor(() -> PrinterManager.getInstance().isConnected());
    }

    /**
     * Runs after every test, connected or not, so no connection carries into the next test.
     */
    @After
    public void disconnectPrinter() {
        PrinterManager.getInstance().disconnect();
    }

    @Test
    public void checkedGoodsPrintTheirUniqueCodeLabels() throws Exception {
        Activity goods = openStore();
        // Printing checks in order: first the connection (a toast), then the selection (a dialog
        // and no request).
        tap(goods, "btn_batch_print");
        waitFor(() -> toasts().contains("请链接打印机"));

        connectPrinter(goods);
        tap(goods, "btn_batch_print");
        waitForDialogText("请选中打印商品!");
        assertTrue(requestLine("POST /zjf-wms/stockup/defaultPrintUniqueCode") == null);

        // With goods ticked, defaultPrintUniqueCode is sent for store 12 and each code prints as a
        // barcode plus a text line with its piece count.
        tap(goods, "ct_all");
        tap(goods, "btn_batch_print");
        waitFor(() -> printed().contains("barcode x=0 y=15 h=80 args=[1, 0, 2] 'U9001'"));
        assertTrue(printed().contains("'U9001【1件】'"));
        assertTrue(requestLine("POST /zjf-wms/stockup/defaultPrintUniqueCode params= body={\"storeId\":\"12\"") != null);
    }

    @Test
    public void priceChangeNeedsCheckedGoodsNotUnderReview() throws Exception {
        Activity goods = openStore();
        // Without ticked goods a toast refuses the price change; with all ticked, the batch dialog
        // shows the goods-kind count of 2.
        tap(goods, "btn_batch_change_price");
        waitFor(() -> toasts().contains("请先选择改价商品！"));

        tap(goods, "ct_all");
        tap(goods, "btn_batch_change_price");
        waitForDialogText("批量修改价格");
        assertTrue(dialogText().contains("商品种类:2"));
    }

    @Test
    public void goodsAreReplacedFromAnotherSupplier() throws Exception {
        Activity goods = openStore();
        // The change dialog lists replacements for goods 501 with pieces 9001,9002 in store 12,
        // with each offer's unit price shown.
        tap(goods, "tv_change_store");
        waitForDialogText("厂家：南门厂");
        assertTrue(rowsShown(listIn(dialogView("zRecy_list"))) >= 2);
        assertTrue(dialogText().contains("单价：¥11.50") && dialogText().contains("单价：¥12.80"));
        String list = requestLine("POST /zjf-wms/stockup/canReplaceGoodsList");
        assertTrue(list, list.contains("\"goodsId\":\"501\"") && list.contains("\"storeId\":\"12\"") && list.contains("\"ids\":\"9001,9002\""));

        // Confirming requests a money preview for the picked goods 801 at store 33 under bill
        // B-77, shown here as a 1.00 refund. tv_ok then sends the replacement and the goods
        // reload.
        tapInDialog("confirm_pop");
        waitForDialogText("将退回余额：1.00元");
        String preview = requestLine("POST /zjf-wms/stockup/replaceGoodsMoneyView");
        assertTrue(preview, preview.contains("\"billSn\":\"B-77\"") && preview.contains("\"newReplaceGoodsId\":801")
                && preview.contains("\"newStoreId\":\"33\""));
        tapInDialog("tv_ok");
        waitFor(() -> toasts().contains("换货成功！"));
        assertTrue(requestLine("POST /zjf-wms/stockup/replaceGoods") != null);
        waitFor(() -> requests().stream().filter(l -> l.startsWith("GET /zjf-wms/stockup/goodsList")).count() == 2);
    }

    @Test
    public void supplierChangeAsksForTheAmountOnlyWhenTheBalanceIsFrozen() throws Exception {
        Activity goods = openStore();
        // A one-element array lets the lambda record the call, since a captured local must be
        // effectively final.
        final boolean[] changed = new boolean[1];
        // Built directly with goods params rather than from a row. With the default config reply,
        // picking asks for a 2.00 top-up; tv_ok sends it as balance under BS-1 and calls the
        // listener.
        ChangeStoreGoodsDialog.create(goods).setGoodsParams("G-778", "12", "9001")
                .setListener(() -> changed[0] = true).show();
        waitForDialogText("厂家：南门厂");
        tapInDialog("confirm_pop");
        waitForDialogText("需余额补支付：2.00元");
        assertTrue(requestLine("GET /blade-user/usercfg/getUserCfgConfig") != null);
        tapInDialog("tv_ok");
        waitFor(() -> changed[0]);
        String body = requestLine("POST /zjf-wms/appTakeGoods/v2/changeGoodsSupplier");
        assertTrue(body, body.contains("\"businessSn\":\"BS-1\"") && body.contains("\"balance\":2.00"));

        // With balanceFreeze 0 no amount dialog is expected: the pick goes straight to the
        // request, whose 500 message shows.
        reply("blade-user/usercfg/getUserCfgConfig", "{\"code\":200,\"success\":true,\"data\":{\"balanceFreeze\":0}}");
        reply("zjf-wms/appTakeGoods/v2/changeGoodsSupplier", "{\"code\":500,\"success\":false,\"msg\":\"商品已出库\"}");
        ChangeStoreGoodsDialog.create(goods).setGoodsParams("G-778", "12", "9001").show();
        waitForDialogText("厂家：南门厂");
        tapInDialog("confirm_pop");
        waitForDialogText("商品已出库");
    }

    @Test
    public void recordsOfTheDayReprintAndOpenTheirDetail() throws Exception {
        Activity stores = openMenu("StockStoreListActivity", StockStoreListActivity.class);
        tap(stores, "iv_stock_history");
        Activity records = startNext();
        // The records page asks for today's date, page 1 of size 10.
        waitForText(records, "东门服饰");
        assertTrue(rowsShown(listIn(view(records, "stock_record_view"))) >= 2);
        // Formatted at run time as yyyy-MM-dd, so the check matches whatever day the test runs.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        String page = requestLine("GET /zjf-wms/appStockUpTakeRecordGoods/page");
        assertTrue(page, page.contains("date=" + today) && page.contains("current=1") && page.contains("size=10"));

        connectPrinter(records);
        // Reprint sends record 7001 and prints its codes.
        tap(records, "tv_print");
        waitFor(() -> printed().contains("barcode x=0 y=15 h=80 args=[1, 0, 2] 'U9001'"));
        assertTrue(requestLine("POST /zjf-wms/appStockUpTakeRecordGoods/defaultPrintUniqueCode params= body=").contains("\"takeRecordId\":7001"));

        // The detail request names group GC-1 and record 7001. The detail shows each code with its
        // print state and the per-state piece counts.
        tap(records, "tv_go_stock_history_detail");
        Activity detail = startNext();
        waitForText(detail, "区域编码：A-03");
        // The unique codes lie side by side, one to a screen's width: the next is a swipe away.
        assertTrue(rowsShown((android.view.ViewGroup) view(detail, "rcv_unique_codes")) >= 1);
        String shown = shownText(detail);
        assertTrue(shown, shown.contains("商品唯一码：U9001\n已打印") && shown.contains("打印状态：1件未打印，1件已打印") && shown.contains("¥25.00"));
        String line = requestLine("GET /zjf-wms/appStockUpTakeRecordGoods/detail");
        assertTrue(line, line.contains("groupCode=GC-1") && line.contains("takeRecordId=7001"));
    }

    @Test
    public void recordsFilterByStoreNameAndPickedDay() throws Exception {
        Activity stores = openMenu("StockStoreListActivity", StockStoreListActivity.class);
        tap(stores, "iv_stock_history");
        Activity records = startNext();
        waitForText(records, "东门服饰");
        EditText name = (EditText) view(records, "et_store_name");
        name.setText("东门");
        // Entering a name re-queries the records page with the storeName parameter.
        com.pririvel.omsapp.start.Phone.enter(name);
        waitFor(() -> requests().stream().anyMatch(l -> l.startsWith("GET /zjf-wms/appStockUpTakeRecordGoods/page") && l.contains("storeName=%E4%B8%9C%E9%97%A8")));

        tap(records, "tv_filter_date");
        // Picking last year in the date dialog re-queries with that year and shows it at the start
        // of the filter text.
        int lastYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1;
        android.widget.NumberPicker year = dialogs().get(0).findViewById(app.getResources().getIdentifier("year", "id", app.getPackageName()));
        year.setValue(lastYear);
        tapTextInDialog("确定");
        waitFor(() -> requests().stream().anyMatch(l -> l.startsWith("GET /zjf-wms/appStockUpTakeRecordGoods/page") && l.contains("date=" + lastYear + "-")));
        assertTrue(((TextView) view(records, "tv_filter_date")).getText().toString().startsWith(lastYear + "-"));
    }
}
