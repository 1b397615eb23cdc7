/*
 * Drives each sales-return screen the way a user would, by menu entry, taps and scans, and then
 * checks the HTTP request lines the app sent (matched by method, path and query or JSON fragments)
 * together with the screen texts, toasts and dialogs. Every test starts from the 销售退货 menu entry
 * and follows one job: order returns of a store, purchase, no-order and offline returns, the scan
 * screens, seller confirmation, QR-code payment and the history lists. The phone, server and
 * helpers come from ReturnsTestBase. Some tests first change a server reply with reply, often
 * built from shipped by string replacement, to set up their case.
 */
package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pririvel.omsapp.activity.NoOrderReturnScanListActivity;
import com.pririvel.omsapp.activity.PurchaseReturnScanActivity;
import com.pririvel.omsapp.activity.QrCodeReturnActivity;
import com.pririvel.omsapp.activity.QrCodeReturnHistoricalRecordActivity;
import com.pririvel.omsapp.activity.QrCodeReturnListActivity;
import com.pririvel.omsapp.activity.SalesReturnActivity;
import com.pririvel.omsapp.activity.SalesReturnDetailActivity;
import com.pririvel.omsapp.activity.SalesReturnListActivity;
import com.pririvel.omsapp.activity.SalesReturnScanListActivity;
import com.pririvel.omsapp.activity.SellerConfirmActivity;
import com.pririvel.omsapp.activity.SellerConfirmListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Sales returns. */
@RunWith(RobolectricTestRunner.class)
public class SalesReturnJobsTest extends ReturnsTestBase {

    @Test
    public void showsTheTotalsAndTheStoresWithPendingReturns() throws Exception {
        openMenu("销售退货");
        assertTop(SalesReturnActivity.class);
        // The first screen loads both the totals and the store list, so both requests are looked
        // for in one read of the new request lines.
        List<String> lines = phone.newRequests();
        request(lines, "GET /zjf-wms/appRefund/returnForm");
        request(lines, "GET /zjf-wms/appRefund/returnFormStore", "refundDisplayType=1");
        assertShows("销售退货", "1280.50", "本月指派", "40", "待退货", "9", "A区", "共1家店铺", "(张三)");
        // Two or more rows show that the store list laid out real items, and onScreen adds that
        // the bracketed name is in view.
        assertTrue(rowsShown("lv_store") >= 2 && onScreen("(张三)"));
    }

    @Test
    public void refusesWithAPickedTypeAndRefundsTheCheckedOrderReturnsOfAStore() throws Exception {
        openMenu("销售退货");
        tap("鑫鑫服饰[2]图片");
        assertTop(SalesReturnListActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appRefund/returnList", "storeId=301");
        assertShows("鑫鑫服饰", "A区1号", "纯棉T恤", "1件共计：￥59.00");
        assertTrue(rowsShown("sales_return_list") >= 2);
        // Checking all rows and refusing without a type picked must stop at a toast, and the
        // assertion below shows that no refusal request left the phone.
        tap("ct_all");
        tap("btn_reject_return");
        tap("确定");
        assertToast("清先选择异常类型");
        assertTrue(!phone.newRequests().toString().contains("/appRefund/refusal"));
        tap("请选择异常类型");
        tap("非本店商品");
        tap("确定");
        // The picked 非本店商品 goes out as type 2, and each checked row is sent as its orderSn and
        // skuId pair.
        request(phone.newRequests(), "POST /zjf-wms/appRefund/refusal", "\"type\":2", "{\"orderSn\":\"SO8001\",\"skuId\":5001}");
        assertToast("拒退成功");

        // The second ct_all tap leads into the refund, and the dialog total of 95.50 is 59.00 for
        // 纯棉T恤 plus 36.50 for the second goods row.
        tap("ct_all");
        tap("but_sales_return");
        assertDialogShows("退款金额：95.50");
        tap("tv_ok");
        // Both checked orders, SO8001 and SO8002, travel in the one appReturnGoodss array.
        request(phone.newRequests(), "POST /zjf-wms/appRefund/returnOfGoods",
                "\"appReturnGoodss\":[{\"orderSn\":\"SO8001\"", "\"skuId\":5001", "\"orderSn\":\"SO8002\"");
        assertToast("成功");
    }

    @Test
    public void aRowsReturnSendsEachCheckedOrderOfItsGoods() throws Exception {
        // Replacing the boundary between the first and second goods with a comma merges the second
        // goods' order list into the first, so one row now holds both SO8001 and SO8002.
        reply("zjf-wms/appRefund/returnList", shipped("zjf-wms/appRefund/returnList")
                .replace("}]},{\"skuId\":5002,\"goodsName\":\"真丝衬衫\",\"goodsImage\":\"c.jpg\",\"refundAmount\":36.50,"
                        + "\"realRefundAmount\":36.50,\"total\":1,\"goodsFlags\":[2],\"apprefundListGoodsVOS\":[", "},"));
        openMenu("销售退货");
        tap("鑫鑫服饰[2]图片");
        // selector_button checks the single row and tv_return_of_goods returns it; the sum stays
        // 95.50 because both orders now sit under that row.
        tap("selector_button");
        tap("tv_return_of_goods");
        assertDialogShows("退款金额：95.50");
        tap("tv_ok");
        request(phone.newRequests(), "POST /zjf-wms/appRefund/returnOfGoods",
                "\"orderSn\":\"SO8001\"", "\"orderSn\":\"SO8002\"");
    }

    @Test
    public void refundsAStoresPurchaseReturnsByAPaymentQrCodePolledUntilPaid() throws Exception {
        openMenu("销售退货");
        tap("鑫鑫服饰[2]图片");
        // Opening the store's purchase-return tab loads its goods list and the store's payment
        // methods together.
        tap("采购退货");
        List<String> lines = phone.newRequests();
        request(lines, "GET /zjf-wms/purchaseRefundTakeApp/refundGoodsList", "storeId=301");
        request(lines, "GET /zjf-wms/purchaseRefundTakeApp/getRefundPayMeth", "storeId=301");
        // The total of 160.00 is the 80.00 unit price times two pieces.
        assertShows("牛仔裤", "退货单价：¥80.00", "本次退货总额：¥160.00", "商品编码：G100");
        assertTrue(rowsShown("purchase_return_list_view") >= 2);
        tap("全选");
        assertShows("全选（3）");
        tap("二维码退货");
        // settle lets the queued work run, so both the QR request and the payment-state poll are
        // recorded before they are read.
        phone.settle();
        lines = phone.newRequests();
        // The one request carries ids grouped per row, 7001,7002 for one row and 7003 for another,
        // with payMeth 2 and the store id as a string.
        request(lines, "POST /zjf-wms/purchaseRefundTakeApp/qrCodeRefund", "\"payMeth\":2", "\"storeId\":\"301\"",
                "\"refundGoodsIds\":\"7001,7002\"", "\"refundGoodsIds\":\"7003\"");
        // The task number T900 from the QR reply is what the payment-state poll asks about, and
        // the paid state then raises the success dialog checked below.
        request(lines, "GET /zjf-wms/storeapprefundgoods/getPayState", "taskNo=T900");
        assertEquals("https://pay.example/qr/abc", qrCodeText("ziv_qr_code"));
        assertDialogShows("支付成功", "确定");
    }

    @Test
    public void refundsAStoresNoOrderReturnsToDeduction() throws Exception {
        openMenu("销售退货");
        tap("鑫鑫服饰[2]图片");
        tap("无订单退货");
        request(phone.newRequests(), "GET /zjf-wms/appNoOrderRefund/refundGoodsList", "storeId=301");
        assertShows("无头件围巾", "无头件编码：H001", "退款价格：¥25.00", "退货抵扣");
        assertTrue(rowsShown("no_order_return_list_view") >= 2);
        tap("全选");
        // Two checked rows give 30.00, of which 25.00 is the 无头件围巾 row.
        assertShows("全选（2）", "退款：¥30.00");
        tap("退货抵扣");
        // 退货抵扣 asks first with a dialog repeating the same 30.00, before anything is sent.
        assertDialogShows("退款金额：30.00");
        tap("tv_ok");
        List<String> lines = phone.newRequests();
        request(lines, "POST /zjf-wms/appNoOrderRefund/refundByDeduction", "\"ids\":[9001,9002]", "\"storeId\":\"301\"");
        // After the deduction succeeds, the list is fetched again for the same store.
        request(lines, "GET /zjf-wms/appNoOrderRefund/refundGoodsList", "storeId=301");
        assertToast("成功");
    }

    @Test
    public void refusesWithAPickedTypeAndReturnsByQrCode() throws Exception {
        openMenu("销售退货");
        tap("鑫鑫服饰[2]图片");
        tap("无订单退货");
        tap("拒退");
        // The top 拒退 button with nothing checked only toasts; the row's own 拒退 inside the list
        // view then opens the refusal popup for that row, id 9001.
        assertToast("请选择商品！");
        tapText(phone.find("no_order_return_list_view"), "拒退");
        PopupWindow refuse = popup();
        // Tapping layout opens the type picker, whose 非本店商品 entry sits in a second popup, and the
        // reason is typed straight into the refusal popup's editText.
        tapIn(refuse, "layout");
        tapInPopup("非本店商品");
        ((EditText) view(refuse.getContentView(), "editText")).setText("吊牌缺失");
        tapIn(refuse, "tv_ok");
        // The row id, the picked type as 2 and the typed reason all go in one refuse request.
        request(phone.newRequests(), "POST /zjf-wms/appNoOrderRefund/refuse", "\"ids\":[9001]", "\"refuseType\":2",
                "\"refuseReason\":\"吊牌缺失\"");
        assertToast("拒退成功");

        tap("全选");
        tap("二维码退货");
        phone.settle();
        List<String> lines = phone.newRequests();
        // Both checked rows go to preRefund with payMeth 2, and the returned task number T901 is
        // then polled.
        request(lines, "POST /zjf-wms/appNoOrderRefund/preRefund", "\"payMeth\":2", "\"ids\":[9001,9002]");
        request(lines, "GET /zjf-wms/storeapprefundgoods/getPayState", "taskNo=T901");
        assertEquals("https://pay.example/qr/noorder", qrCodeText("ziv_qr_code"));
        assertDialogShows("30.00", "支付成功");
    }

    @Test
    public void refundsAnOfflineReturnAfterTheServersMoneyPreview() throws Exception {
        openMenu("销售退货");
        tap("鑫鑫服饰[2]图片");
        // The tab, below the order returns' own 线下退货 button.
        tapText(phone.find("main_nav_bar"), "线下退货");
        phone.settle();
        request(phone.newRequests(), "GET /zjf-wms/offlinereturnorderapp/refundGoodsList", "storeId=301");
        assertShows("羊毛衫", "商品编码：G200");
        assertTrue(rowsShown("purchase_return_list_view") >= 2);
        tap("tv_return_of_goods");
        // The server's preview for id 7101 supplies the figures shown in the confirm dialog,
        // before any refund is sent.
        request(phone.newRequests(), "POST /zjf-wms/offlinereturnorderapp/moenyView", "\"storeId\":\"301\"", "\"refundGoodsIds\":\"7101\"");
        // 126.00 is 120.00 for the goods plus 6.00 for invoicing.
        assertDialogShows("退货数量：1", "退货金额：126.00(商品: 120.00; 开票: 6.00)");
        tap("tv_ok");
        // Confirming sends the same id 7101 to refund.
        request(phone.newRequests(), "POST /zjf-wms/offlinereturnorderapp/refund", "\"refundGoodsIds\":\"7101\"");
        assertToast("成功");
    }

    @Test
    public void scansAnOrderReturnAndRefundsIt() throws Exception {
        openMenu("销售退货");
        tap("btn_scan");
        assertTop(SalesReturnScanListActivity.class);
        // The scan screen posts for the refund settings on opening, before any scan.
        request(phone.newRequests(), "POST /zjf-wms/appRefund/refundConfig");
        scan("et_search", "U5001");
        List<String> lines = phone.newRequests();
        // A scanned unique code is looked up first, and the store of the found return is then
        // fetched by its id 301.
        request(lines, "GET /zjf-wms/appRefund/scannCodeRefund", "uniqueCode=U5001");
        request(lines, "GET /zjf-wms/appRefund/getRefundStoreByStoreId", "storeId=301");
        assertShows("鑫鑫服饰图片", "纯棉T恤", "仓库订单号：SO8001", "商品唯一码:U5001", "全选(1)");
        assertTrue(rowsShown("zRecy_list") >= 2);
        tap("退货");
        assertDialogShows("退款金额：59.00");
        tap("tv_ok");
        request(phone.newRequests(), "POST /zjf-wms/appRefund/returnOfGoods", "\"orderSn\":\"SO8001\"");
        // After the refund, the returned row is taken off the scan list.
        assertTrue(!phone.texts().contains("纯棉T恤"));
    }

    @Test
    public void leavingWithScannedReturnsAsksFirstAndAnUnknownCodeIsRefused() throws Exception {
        // For code X1 the server answers with an empty data object, so that scan must add no row.
        reply("zjf-wms/appRefund/scannCodeRefund@X1", "{\"code\":200,\"success\":true,\"msg\":\"\",\"data\":{}}");
        openMenu("销售退货");
        tap("btn_scan");
        scan("et_search", "X1");
        assertTrue(!phone.texts().contains("纯棉T恤"));
        // With nothing held, back leaves at once without asking.
        phone.back();
        assertTop(SalesReturnActivity.class);

        // Clearing the recorded requests starts the second half with no leftovers from the first.
        server.requests().clear();
        tap("btn_scan");
        scan("et_search", "U5001");
        phone.back();
        // Once a row is held, back asks before discarding it, and tv_ok confirms leaving.
        assertDialogShows("退出将清空当前页面数据，是否退出");
        tap("tv_ok");
        assertTop(SalesReturnActivity.class);
    }

    @Test
    public void scansPurchaseReturnsAndRefundsThem() throws Exception {
        openMenu("销售退货");
        // tv_type switches the home screen to 采购退货, which reloads the store list for that kind.
        tap("tv_type");
        tap("采购退货");
        request(phone.newRequests(), "GET /zjf-wms/purchaseRefundTakeApp/refundStoreList");
        tap("btn_scan");
        assertTop(PurchaseReturnScanActivity.class);
        scan("et_search", "G100");
        List<String> lines = phone.newRequests();
        // Purchase goods are scanned by goods code, and then the store and its payment methods are
        // fetched, as on the store tab.
        request(lines, "GET /zjf-wms/purchaseRefundTakeApp/scannCodeRefundGoods", "goodsCode=G100");
        request(lines, "GET /zjf-wms/appRefund/getRefundStoreByStoreId", "storeId=301");
        request(lines, "GET /zjf-wms/purchaseRefundTakeApp/getRefundPayMeth", "storeId=301");
        assertShows("牛仔裤", "鑫鑫服饰图片", "本次退货总额：¥80.00", "全选（1）");
        // The new reply swaps K100 for K101 and the ids for 7003, so scanning G100 again yields a
        // second row rather than a repeat.
        reply("zjf-wms/purchaseRefundTakeApp/scannCodeRefundGoods", shipped("zjf-wms/purchaseRefundTakeApp/scannCodeRefundGoods")
                .replace("K100", "K101").replace("7001,7002", "7003"));
        scan("et_search", "G100");
        assertTrue(rowsShown("rcv_scan") >= 2);
        tap("退货");
        // Two scanned rows give a count of 2 and 160.00, twice the 80.00 shown after the first
        // scan.
        assertDialogShows("退货数量：2", "退货金额：160.00");
        tap("tv_ok");
        request(phone.newRequests(), "POST /zjf-wms/purchaseRefundTakeApp/refund", "\"storeId\":\"301\"", "\"refundGoodsIds\":\"7003\"", "\"refundGoodsIds\":\"7001,7002\"");
        assertToast("成功");
        assertTrue(!phone.texts().contains("牛仔裤"));
    }

    @Test
    public void anOfflineRefundTappedTwiceIsSentOnce() throws Exception {
        openMenu("销售退货");
        tap("tv_type");
        tap("采购退货");
        tap("btn_scan");
        scan("et_search", "G100");
        // tv_offline_return opens a confirm dialog, and its tv_ok is clicked twice in a row before
        // anything settles.
        tap("tv_offline_return");
        View ok = phone.find("tv_ok");
        ok.performClick();
        ok.performClick();
        phone.settle();
        // The trailing space in the prefix limits the match to this exact path.
        assertEquals(1, phone.newRequests().stream()
                .filter(l -> l.startsWith("POST /zjf-wms/purchaseRefundTakeApp/offlineRefund ")).count());
    }

    @Test
    public void scansNoOrderReturnsAndRefundsThemByQrCode() throws Exception {
        openMenu("销售退货");
        tap("tv_type");
        tap("无订单退货");
        tap("btn_scan");
        assertTop(NoOrderReturnScanListActivity.class);
        scan("et_search", "H001");
        List<String> lines = phone.newRequests();
        request(lines, "GET /zjf-wms/appNoOrderRefund/scannCodeRefundGoods", "headCode=H001");
        request(lines, "GET /zjf-wms/appRefund/getRefundStoreByStoreId", "storeId=301");
        assertShows("无头件围巾", "无头件编码：H001", "全选（1）");
        scan("et_search", "H001");
        // Scanning the same code a second time is refused with a toast.
        assertToast("已扫描选择，请勿重复搜索");
        // Changing the id to 9002 and the code to H002 gives a distinct second item.
        reply("zjf-wms/appNoOrderRefund/scannCodeRefundGoods", shipped("zjf-wms/appNoOrderRefund/scannCodeRefundGoods")
                .replace("9001", "9002").replace("H001", "H002"));
        scan("et_search", "H002");
        assertTrue(rowsShown("rcv_scan") >= 2);
        tap("二维码退货");
        phone.settle();
        lines = phone.newRequests();
        // Ids are listed newest scan first, 9002 then 9001.
        request(lines, "POST /zjf-wms/appNoOrderRefund/preRefund", "\"payMeth\":2", "\"ids\":[9002,9001]", "\"storeId\":\"301\"");
        request(lines, "GET /zjf-wms/storeapprefundgoods/getPayState", "taskNo=T901");
        assertEquals("https://pay.example/qr/noorder", qrCodeText("ziv_qr_code"));
        assertDialogShows("支付成功");
    }

    @Test
    public void afterAPaidQrRefundTheNextScanStartsANewStore() throws Exception {
        openMenu("销售退货");
        tap("tv_type");
        tap("无订单退货");
        tap("btn_scan");
        scan("et_search", "H001");
        tap("二维码退货");
        phone.settle();
        assertDialogShows("支付成功");
        tap("确定");
        // Discards the requests made so far, so the next read holds only those of the new scan.
        phone.newRequests();
        scan("et_search", "H001");
        List<String> lines = phone.newRequests();
        String line = request(lines, "GET /zjf-wms/appNoOrderRefund/scannCodeRefundGoods", "headCode=H001");
        // After a paid QR refund the store is reset, so the new lookup carries no storeId=301, and
        // the store is then fetched again for the scanned item.
        assertTrue(line, !line.contains("storeId=301"));
        request(lines, "GET /zjf-wms/appRefund/getRefundStoreByStoreId", "storeId=301");
    }

    @Test
    public void qrRefundNeedsEveryRowCheckedAndRefusalSendsThePickedType() throws Exception {
        openMenu("销售退货");
        tap("tv_type");
        tap("无订单退货");
        tap("btn_scan");
        scan("et_search", "H001");
        // ctv_check unticks the one scanned row, so the QR return is refused because it needs
        // every row checked.
        tap("ctv_check");
        tap("二维码退货");
        assertToast("请全选商品操作二维码退货！");
        tap("btn_reject_return");
        assertToast("请选择商品！");
        // The row's own 拒退 works without a check mark; picking 商品破损 sends refuseType 1, and the
        // refused row leaves the list.
        tapText(phone.find("rcv_scan"), "拒退");
        PopupWindow refuse = popup();
        tapIn(refuse, "layout");
        tapInPopup("商品破损");
        tapIn(refuse, "tv_ok");
        request(phone.newRequests(), "POST /zjf-wms/appNoOrderRefund/refuse", "\"ids\":[9001]", "\"refuseType\":1");
        assertTrue(!phone.texts().contains("无头件围巾"));
    }

    @Test
    public void showsTheOrderAndPurchaseReturnHistory() throws Exception {
        openMenu("销售退货");
        tap("退货明细");
        assertTop(SalesReturnDetailActivity.class);
        // History pages start at current 1 with a page size of 10.
        request(phone.newRequests(), "GET /zjf-wms/appRefund/returnDetails", "current=1", "size=10");
        assertShows("鑫鑫服饰", "+95.5", "退货1件", "2026-12-14 16:00");
        assertTrue(rowsShown("main_content") >= 2);
        // 更多 expands a record into its goods lines, and the button then reads 收起.
        tap("更多");
        assertShows("商品编号:5001", "仓库订单号SO8001", "共1件", "收起");
        tap("采购退货");
        request(phone.newRequests(), "GET /zjf-wms/purchaseRefundTakeApp/refundDetail", "current=1");
        assertShows("+160.00", "退货2件", "2026-12-13 11:00");
        assertTrue(rowsShown("main_content") >= 2);
    }

    @Test
    public void revokesAReturnWaitingForTheSellerAndCancelsAPurchaseReturn() throws Exception {
        openMenu("销售退货");
        tap("待商家确认");
        assertTop(SellerConfirmActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appRefund/waitCheckStore");
        assertTrue(rowsShown("main_content") >= 2);
        tap("鑫鑫服饰[1]");
        assertTop(SellerConfirmListActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appRefund/waitCheckList", "storeId=301");
        assertShows("纯棉T恤", "1件共计：", "¥59.00");
        assertTrue(rowsShown("seller_confirm_list") >= 2);
        // 撤销 with no row selected only toasts; after selector_button picks a row, the revoke goes
        // out and the list reloads.
        tap("撤销");
        assertToast("请选择商品！");
        tap("selector_button");
        tap("撤销");
        List<String> lines = phone.newRequests();
        request(lines, "POST /zjf-wms/appRefund/revoke", "\"list\":[{\"orderSn\":\"SO8001\",\"skuId\":5001}]");
        request(lines, "GET /zjf-wms/appRefund/waitCheckList", "storeId=301");
        assertToast("撤销成功");

        phone.back();
        tap("采购退货");
        request(phone.newRequests(), "GET /zjf-wms/purchaseRefundTakeApp/checkStoreList");
        assertTrue(rowsShown("main_content") >= 2);
        tap("鑫鑫服饰[1]");
        request(phone.newRequests(), "GET /zjf-wms/purchaseRefundTakeApp/checkGoodsList", "storeId=301");
        assertShows("牛仔裤", "商品编码：G100");
        assertTrue(rowsShown("purchase_confirm_list") >= 2);
        tap("撤销退货");
        lines = phone.newRequests();
        // The two record ids go as one comma-joined query value, URL-encoded as %2C, and the list
        // reloads afterwards.
        request(lines, "GET /zjf-wms/purchaseRefundTakeApp/cancelRefund", "refundRcdIds=7001%2C7002");
        request(lines, "GET /zjf-wms/purchaseRefundTakeApp/checkGoodsList");
    }

    @Test
    public void returnsTheCheckedGoodsOfAStoreByAPaymentQrCode() throws Exception {
        openMenu("销售退货");
        tap("二维码退货");
        assertTop(QrCodeReturnActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appRefund/qrcodeReturnFormStore");
        assertTrue(rowsShown("view_qr_code_return") >= 2);
        tap("鑫鑫服饰[1]");
        assertTop(QrCodeReturnListActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appRefund/qrCodeReturnList", "storeId=301");
        assertShows("纯棉T恤", "1件共计：", "￥59.00", "全选(0)");
        assertTrue(rowsShown("qr_code_return_list") >= 2);
        // 二维码收款 needs at least one checked row, and nothing is checked at first, as 全选(0) showed.
        tap("二维码收款");
        assertToast("请选择商品！");
        tap("checkbox_select_all_goods");
        // Selecting all checks two items worth 59.00 and 36.50, 95.5 in all.
        assertShows("全选(2)", "￥95.5");
        tap("二维码收款");
        phone.settle();
        List<String> lines = phone.newRequests();
        // Order QR returns send unique codes rather than order and sku pairs, and the task T902 is
        // then polled.
        request(lines, "POST /zjf-wms/appRefund/preRefund", "\"uniqueCodes\":[\"U5001\",\"U5002\"]", "\"storeId\":\"301\"");
        request(lines, "GET /zjf-wms/storeapprefundgoods/getPayState", "taskNo=T902");
        assertEquals("https://pay.example/qr/order", qrCodeText("ziv_qr_code"));
        assertDialogShows("95.50", "支付成功", "确定");
    }

    @Test
    public void showsTheQrCodeReturnHistory() throws Exception {
        openMenu("销售退货");
        tap("二维码退货");
        tap("历史记录");
        assertTop(QrCodeReturnHistoricalRecordActivity.class);
        request(phone.newRequests(), "GET /zjf-wms/appRefund/qrcodeReturnDetails", "current=1", "size=10");
        // The flow number T902 matches the task number of the QR refund above.
        assertShows("流水单号:T902", "+95.5", "鑫鑫服饰", "退货1件", "2026-12-12 15:00");
        assertTrue(rowsShown("tv_historical_record") >= 2);
        tap("更多");
        assertShows("商品编号:G500", "仓库订单号SO8001", "共1件");
    }
}
