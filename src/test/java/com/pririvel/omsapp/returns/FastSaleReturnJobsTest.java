package com.pririvel.omsapp.returns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ActivitiesManager;
import com.jalrator.textile.common.user.LoginManager;
import com.pririvel.omsapp.activity.FSPReturnGoodsActivity;
import com.pririvel.omsapp.activity.FSPOutOfStorageReturnGoodsListActivity;
import com.pririvel.omsapp.activity.FSPReturnGoodsListActivity;
import com.pririvel.omsapp.activity.FSPStoreAuditGoodsListActivity;
import com.pririvel.omsapp.activity.FSPStoreAuditHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Fast-sale and outbound-order returns. */
@RunWith(RobolectricTestRunner.class)
public class FastSaleReturnJobsTest extends ReturnsTestBase {

    /**
     * Opening the fast-sale entry loads the supplier list, its totals, the audit count and the
     * supplier show type all at once.
     */
    @Test
    public void showsTheSuppliersWithReturnsTheirTotalAndTheAuditCount() throws Exception {
        openMenu("快销退货");
        assertTop(FSPReturnGoodsActivity.class);
        // request() searches the whole list for each path, so these checks pass whatever order the
        // four requests went out in.
        List<String> lines = phone.newRequests();
        request(lines, "POST /new-wms/fmcgreturn/app/supplier/list/V2", "\"supplierShowType\":0");
        request(lines, "POST /new-wms/fmcgreturn/app/supplier/stat/V2");
        request(lines, "GET /new-wms/fmcgreturn/app/audit/count");
        request(lines, "GET /new-common/userConfig/getSupplierShowType");
        assertShows("档口甲[3]", "一楼区", "共1家店铺", "退货单总价: ¥240.0", "商户审核中(2)", "展示档口名称");
        // At least two rows must be laid out, so a list that draws only its first row fails.
        assertTrue(rowsShown("lv_store") >= 2);
    }

    /**
     * Pays for a supplier's selected goods by QR code: selecting all, previewing, fetching the
     * payment code and polling the payment status.
     */
    @Test
    public void returnsASuppliersGoodsByAPaymentQrCode() throws Exception {
        openMenu("快销退货");
        tap("档口甲[3]");
        assertTop(FSPReturnGoodsListActivity.class);
        List<String> lines = phone.newRequests();
        request(lines, "GET /zjf-wms/store/detail", "storeId=401");
        request(lines, "POST /new-wms/fmcgreturn/app/list/V2", "\"supplierId\":401");
        assertShows("夹克", "规格：黑/XL", "档口甲", "一楼A12", "退货总数: 0");
        // The shipped list holds one jacket worth 80.00, so selecting all moves the return count
        // from 0 to 1.
        tap("全选");
        assertShows("退货总数: 1", "退货总金额：¥80.00");
        tap("二维码退货");
        // Lets the preview, the QR code request and the status poll finish before the requests and
        // the dialog are read.
        phone.settle();
        lines = phone.newRequests();
        request(lines, "POST /new-wms/fmcgreturn/app/previewBeforeRefund", "\"uniqueCodes\":[\"F6001\"]", "\"supplierId\":401");
        request(lines, "POST /new-wms/fmcgreturn/app/get/pay/qrcodeV2", "\"uniqueCodes\":[\"F6001\"]");
        // The status poll carries the trade number that the QR code reply returned.
        request(lines, "POST /new-wms/fmcgreturn/app/get/pay/status", "\"tradeNo\":\"TR700\"");
        // Decodes the QR bitmap in the dialog, so this checks the encoded payment text and not
        // just that an image is present.
        assertEquals("https://pay.example/qr/fmcg", qrCodeText("ziv_qr_code"));
        assertDialogShows("80.00", "支付成功", "注：请使用支付宝或者微信进行扫码付款");
    }

    /**
     * Rejects two selected goods after checking both guards: nothing selected, then no reason type
     * picked.
     */
    @Test
    public void rejectsWithAPickedReasonAndItsMessage() throws Exception {
        String goods = shipped("new-wms/fmcgreturn/app/list/V2");
        // Takes everything between the first '[' and the last ']', meaning all elements of the
        // goods array.
        String jacket = goods.substring(goods.indexOf('[') + 1, goods.lastIndexOf(']'));
        // Appends a copy of the elements with id 1→2 and the codes and name changed. For a
        // one-element array "[{A}]" this gives "[{A},{A'}]", a second, distinct row.
        reply("new-wms/fmcgreturn/app/list/V2", goods.replace(jacket, jacket + "," + jacket.replace("\"id\":1", "\"id\":2")
                .replace("S601", "S603").replace("F6001", "F6003").replace("夹克", "大衣")));
        openMenu("快销退货");
        tap("档口甲[3]");
        assertTrue(rowsShown("fsp_return_goods_listview") >= 2);
        // With nothing selected, the reject tap only shows a toast.
        tap("拒绝退货");
        assertToast("请选择商品！");
        tap("全选");
        tap("拒绝退货");
        // The refusal reasons are fetched when the reject dialog opens.
        request(phone.newRequests(), "POST /new-wms/constant/app/get/refreturn/list");
        assertDialogShows("拒退");
        tap("tv_ok");
        assertToast("请选择拒退类型");
        tap("tv_name");
        assertDialogShows("原因类型", "取消");
        // Confirming the reason picker without moving it keeps the entry that the later request
        // sends as returnType 2.
        tap("确定");
        phone.type("editText", "吊牌已剪");
        tap("tv_ok");
        // Both selected unique codes go in one refusal. Here the supplierId is sent as a string,
        // while other requests send it as a number.
        request(phone.newRequests(), "POST /new-wms/fmcgreturn/app/refuse/return/goods", "\"returnType\":2",
                "\"returnMsg\":\"吊牌已剪\"", "\"supplierId\":\"401\"", "F6001", "F6003");
    }

    /**
     * On the scan tab, a scanned unique code is looked up and then refunded by QR code, without a
     * preview request being checked.
     */
    @Test
    public void scansFastSaleReturnsAndRefundsThemByQrCode() throws Exception {
        openMenu("快销退货");
        tap("扫码退货");
        // Drops the requests made by opening the tab, so the check below finds the scan's own
        // request.
        phone.newRequests();
        scan("F6001");
        request(phone.newRequests(), "POST /new-wms/fmcgreturn/app/scanCode/V2", "\"searchKey\":\"F6001\"");
        assertShows("夹克", "商品唯一码:F6001", "退货总数：1", "退货总金额：¥80.00");
        assertTrue(rowsShown("zRecy_list") >= 2);
        tap("二维码退货");
        phone.settle();
        List<String> lines = phone.newRequests();
        request(lines, "POST /new-wms/fmcgreturn/app/get/pay/qrcodeV2", "\"uniqueCodes\":[\"F6001\"]", "\"supplierId\":401");
        request(lines, "POST /new-wms/fmcgreturn/app/get/pay/status", "\"tradeNo\":\"TR700\"");
        assertEquals("https://pay.example/qr/fmcg", qrCodeText("ziv_qr_code"));
        assertDialogShows("支付成功");
    }

    /**
     * A typed count that overflows int leaves the last accepted count in place.
     */
    @Test
    public void aSuppliersReturnCountTooLongForANumberIsKept() throws Exception {
        // A line without a unique code is stock, whose count is typed.
        reply("new-wms/fmcgreturn/app/list/V2", shipped("new-wms/fmcgreturn/app/list/V2")
                .replace("\"code\":\"F6001\",", "").replace("\"num\":1", "\"num\":3"));
        openMenu("快销退货");
        tap("档口甲[3]");
        // The row must be expanded before its count field can be found.
        tap("展开");
        phone.type("et_count", "2");
        phone.enter("et_count");
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), so the field cannot hold it
        // as a number.
        phone.type("et_count", "99999999999");
        phone.enter("et_count");
        assertEquals("2", ((TextView) phone.find("et_count")).getText().toString());
    }

    /**
     * After the scan tab is left and cleared, a new scan is sent without the supplier of the
     * earlier scan.
     */
    @Test
    public void backOnTheScanTabAScanIsNotBoundToTheEarlierSupplier() throws Exception {
        openMenu("快销退货");
        tap("扫码退货");
        scan("F6001");
        tap("退货单");
        // Confirming the leave dialog clears the scanned data before the tab is opened again.
        tap("确定");
        tap("扫码退货");
        phone.newRequests();
        scan("F6001");
        String line = request(phone.newRequests(), "POST /new-wms/fmcgreturn/app/scanCode/V2", "\"searchKey\":\"F6001\"");
        // Passing the line as the message shows the whole request when the check fails.
        assertFalse(line, line.contains("supplierId"));
    }

    /**
     * Both switching tabs and pressing back ask before the scanned data is dropped. Cancelling
     * keeps it.
     */
    @Test
    public void leavingTheScanTabAsksFirst() throws Exception {
        openMenu("快销退货");
        tap("扫码退货");
        scan("F6001");
        tap("退货单");
        assertDialogShows("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成退货数据不准确！请谨慎选择！");
        tap("取消");
        assertShows("商品唯一码:F6001");
        phone.back();
        assertDialogShows("确定要退出当前页面么？退出将导致已扫描数据清空，可能造成退货数据不准确！请谨慎选择！");
        tap("确定");
        // Once the dialog is confirmed, the returns screen is no longer on top. phone.top() may be
        // null if no screen is left.
        assertTrue(phone.top() == null || phone.top().getClass() != FSPReturnGoodsActivity.class);
    }

    /**
     * The records screen asks for the first page, ten rows at a time.
     */
    @Test
    public void showsTheFastSaleReturnRecords() throws Exception {
        openMenu("快销退货");
        tap("快销退货记录");
        request(phone.newRequests(), "POST /new-wms/fmcgreturn/app/deliveryRecord/page", "\"pageNum\":1", "\"pageSize\":10");
        assertShows("档口甲", "2026-12-11", "共1件", "80.00");
        assertTrue(rowsShown("record_list") >= 2);
    }

    /**
     * The login ran out and the login screen is open (the app's start keeps the open screens) when
     * the delayed refresh of a return to the screen comes; after the user has logged in there, the
     * next return to the screen reloads the records shown.
     */
    @Test
    public void theRecordsReloadOnAReturnAfterALoginScreenClosed() throws Exception {
        // Registers the tracking of open screens that the app's start relies on to keep them.
        ActivitiesManager.init(app);
        openMenu("快销退货");
        tap("快销退货记录");
        // Keeps the signed-in user so the same user can log back in after the logout.
        User user = LoginManager.getCurrentUser();
        LoginManager.logout();
        Activity login = start(Router.resolveIntent(app, Router.hrefOf("LoginActivity")));
        // Covering the records screen with a blank screen and going back makes a return to it, and
        // that return's delayed refresh finds the login screen open.
        phone.launch(Activity.class);
        phone.back();
        LoginManager.login(user);
        close(login);
        // Drops the requests so far, so only the reload of the second return is checked.
        phone.newRequests();
        phone.launch(Activity.class);
        phone.back();
        request(phone.newRequests(), "POST /new-wms/fmcgreturn/app/deliveryRecord/page", "\"pageNum\":1");
    }

    /**
     * The audit count entry opens the stores in audit. Tapping a store opens the goods it returns.
     */
    @Test
    public void showsTheStoresInAuditAndTheirGoods() throws Exception {
        openMenu("快销退货");
        tap("商户审核中(2)");
        assertTop(FSPStoreAuditHomeActivity.class);
        List<String> lines = phone.newRequests();
        request(lines, "POST /new-wms/fmcgreturn/app/audit/list", "\"supplierShowType\":0");
        request(lines, "POST /new-wms/fmcgreturn/app/audit/stat");
        assertShows("档口甲[1]", "一楼区", "退货总价: ¥80.0");
        assertTrue(rowsShown("lv_store") >= 2);
        tap("档口甲[1]");
        assertTop(FSPStoreAuditGoodsListActivity.class);
        request(phone.newRequests(), "POST /new-wms/fmcgreturn/app/audit/list/detail", "\"supplierId\":401");
        // The shipped detail shows 2 goods returned for this store, while the store row above
        // shows 1.
        assertShows("夹克", "规格：黑/XL", "商品编码：SKU601", "款式编码：SPU60", "退货总数: 2");
        assertTrue(rowsShown("fsp_store_audit_goods_listview") >= 2);
    }

    /**
     * An outbound-order return is refunded by deduction: the list, a preview dialog, then the
     * refund.
     */
    @Test
    public void refundsAnOutboundOrderReturnByDeduction() throws Exception {
        openMenu("出库单退货");
        List<String> lines = phone.newRequests();
        request(lines, "POST /new-wms/outboundorder/return/app/supplier/list", "\"supplierShowType\":0");
        request(lines, "POST /new-wms/outboundorder/return/app/supplier/stat");
        assertShows("退货单总价: ¥100.0", "新建出库单", "出库单退货记录");
        // The supplier is opened by a tap on its image.
        tap("档口乙[2]图片");
        assertTop(FSPOutOfStorageReturnGoodsListActivity.class);
        request(phone.newRequests(), "POST /new-wms/outboundorder/return/app/list", "\"supplierId\":\"402\"");
        assertShows("货品名称: 卫衣", "本次退货数：2", "本次退货总额：¥100.00", "全选（3）");
        assertTrue(rowsShown("fsp_out_of_storage_return_goods_listview") >= 2);
        tap("退货");
        // Tapping return first asks for the deduction preview: type 0 and the outbound order of
        // the listed goods.
        request(phone.newRequests(), "POST /new-wms/outboundorder/return/app/deductionRefundView", "\"supplierId\":\"402\"", "\"type\":0",
                "\"outboundId\":8001");
        assertDialogShows("退货生成抵扣", "退货数量：2", "退货总额：100.00");
        tap("tv_ok");
        // The refund sends the trade number as a parameter, not in the body.
        request(phone.newRequests(), "POST /new-wms/outboundorder/return/app/deductionRefund", "tradeNo=OT1");
        assertToast("操作成功");
    }

    @Test
    public void aSupplierWithNoOutboundReturnsShowsAnEmptyList() throws Exception {
        // ok("[]") replies successfully with an empty data list.
        reply("new-wms/outboundorder/return/app/list", ok("[]"));
        openMenu("出库单退货");
        tap("档口乙[2]图片");
        assertShows("暂无数据");
    }

    /**
     * On an outbound return row, an overlong count confirmed with the done action keeps both the
     * field and the total at 2.
     */
    @Test
    public void aCountTooLongForANumberLeavesTheStoredCount() throws Exception {
        openMenu("出库单退货");
        tap("档口乙[2]图片");
        assertShows("本次退货数：2");
        tap("展开");
        TextView count = (TextView) phone.find("et_search");
        count.setText("99999999999");
        // Calls the done action directly, as the keyboard would when the count is confirmed.
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertShows("本次退货数：2");
        assertEquals("2", ((TextView) phone.find("et_search")).getText().toString());
    }

    @Test
    public void anOutboundReturnReplyWithoutAListShowsAnEmptyList() throws Exception {
        // The reply succeeds but has no data field, and the screen treats this the same as an
        // empty list.
        reply("new-wms/outboundorder/return/app/list", "{\"code\":200,\"success\":true,\"msg\":\"ok\"}");
        openMenu("出库单退货");
        tap("档口乙[2]图片");
        assertShows("暂无数据");
    }

    /**
     * Builds an outbound return order from scanned SKUs: a warehouse and a clerk are picked, one
     * line is moved to another supplier, the order is saved, and goods are searched by typed code.
     */
    @Test
    public void createsAnOutboundReturnOrderFromAScannedSku() throws Exception {
        openMenu("出库单退货");
        tap("新建出库单");
        List<String> lines = phone.newRequests();
        // The clerks are child users of business type 4. The warehouses are listed for the
        // signed-in user's uuid, 501.
        request(lines, "POST /blade-user/app/childUsers", "\"businessType\":4");
        request(lines, "POST /new-wms/inventory/warehouse-list", "\"uuid\":\"501\"");
        assertShows("退货仓", "张三");
        // The warehouse and the clerk are picked by a tap on their row in the list each opens.
        tap("tv_out_of_storage");
        tap("次品仓");
        tap("tv_return_clerk");
        tap("李四");
        assertShows("次品仓", "李四");
        scan("et_search", "SKU701");
        // warehouseId 32 belongs to the warehouse picked above.
        request(phone.newRequests(), "POST /new-wms/outboundorder/return/app/inventoryGoods", "\"goodsCode\":\"SKU701\"", "\"warehouseId\":32");
        assertShows("商品名称: 卫衣", "仓内可用库存:5", "档口乙", "退货总数：1", "退货总金额：¥50.00");
        // The second scan's reply is the first reply with each "701" made "703" and the name,
        // supplier name and supplier id changed, so it adds a second row from a different
        // supplier.
        reply("new-wms/outboundorder/return/app/inventoryGoods", shipped("new-wms/outboundorder/return/app/inventoryGoods")
                .replace("701", "703").replace("卫衣", "长裤").replace("档口乙", "档口丁").replace("402", "404"));
        scan("et_search", "SKU703");
        assertTrue(rowsShown("zRecy_list") >= 2);
        // The sweater goes back to another supplier, found by a search and picked by a tap on its row.
        tap("档口乙");
        phone.type("et_select_supplier", "乙");
        tap("加工厂乙");
        tap("tv_ok");
        // Picking the new supplier matches the SKU against it.
        request(phone.newRequests(), "POST /new-goods/goods/sku/match", "\"supplierId\":601");
        assertShows("加工厂乙");
        tap("保存");
        // The order is saved without audit and carries the picked warehouse, the clerk, the new
        // supplier and both SKUs.
        request(phone.newRequests(), "POST /new-wms/outboundorder/return/app/createProductOutboundOrder", "\"isSaveAndAudit\":0",
                "\"deliveryWarehouseId\":32", "\"pickerId\":901", "\"supplierId\":601", "\"skuCode\":\"SKU701\"", "\"skuCode\":\"SKU703\"");
        assertToast("出库单创建成功");
        // After a successful creation the scanned list is cleared, so the total goes back to 0.
        assertShows("退货总数：0");
        // Goods of the warehouse are searched by a code typed, then Enter, as the scanner's keyboard mode sends it.
        tap("iv_add_goods");
        assertShows("[请输入商品编码]");
        phone.newRequests();
        phone.type("et_search", "SKU902");
        phone.enter("et_search");
        request(phone.newRequests(), "POST /new-wms/outboundorder/return/app/inventoryGoods", "\"goodsCode\":\"SKU902\"",
                "\"warehouseId\":32");
    }

    /**
     * A new outbound order's overlong count leaves the count at 1 and the amount at 50.00.
     */
    @Test
    public void aNewOutboundOrdersCountTooLongForANumberIsKept() throws Exception {
        openMenu("出库单退货");
        tap("新建出库单");
        scan("et_search", "SKU701");
        assertShows("退货总数：1");
        // 99999999999 overflows int, so the scanned count of 1 stays.
        phone.type("et_count", "99999999999");
        phone.enter("et_count");
        assertShows("退货总数：1", "退货总金额：¥50.00");
    }

    /**
     * The outbound records load page 1. Tapping "更多" expands a record into its order number and
     * goods lines.
     */
    @Test
    public void showsTheOutboundOrderReturnRecords() throws Exception {
        openMenu("出库单退货");
        tap("出库单退货记录");
        request(phone.newRequests(), "POST /new-wms/outboundorder/return/app/deliveryRecord/page", "\"pageNum\":1");
        assertShows("档口乙", "2026-12-10", "共2件", "100.00");
        assertTrue(rowsShown("record_list") >= 2);
        tap("更多");
        assertShows("出库单号：RT8001", "商品编号:SKU701", "x2", "50.00", "收起");
    }
}
